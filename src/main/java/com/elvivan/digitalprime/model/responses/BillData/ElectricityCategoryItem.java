package com.elvivan.digitalprime.model.responses.BillData;

import com.elvivan.digitalprime.model.ElectricityCategory;

/**
 * A meter kind; it adds nothing to ElectricityCategory's name and code.
 */
public class ElectricityCategoryItem extends ElectricityCategory {
}
