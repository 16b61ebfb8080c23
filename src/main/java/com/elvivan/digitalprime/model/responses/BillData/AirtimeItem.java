package com.elvivan.digitalprime.model.responses.BillData;

import com.elvivan.digitalprime.model.Service;

/**
 * An airtime provider; it adds nothing to Service's name and code.
 */
public class AirtimeItem extends Service {
}
