package com.elvivan.digitalprime.application;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application; keeps its context for the code that has no Context of its own.
 */
public class DigitalPrimeApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
