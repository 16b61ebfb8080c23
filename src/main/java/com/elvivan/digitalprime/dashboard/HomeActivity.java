package com.elvivan.digitalprime.dashboard;

/**
 * The dashboard under the name that some screens open it by.
 */
public class HomeActivity extends DashboardActivity {
}
