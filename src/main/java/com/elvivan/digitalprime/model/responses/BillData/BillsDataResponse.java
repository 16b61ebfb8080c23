/*
 * Gson fills each list from the JSON key of the same name. A key missing from the answer leaves
 * that list null, so callers check before iterating.
 */
package com.elvivan.digitalprime.model.responses.BillData;

import java.util.List;

/**
 * The bill payment providers, one list a kind.
 */
public class BillsDataResponse {
    private List<AirtimeItem> airtime;
    private List<CableItem> cable;
    private List<ElectricityItem> electricity;
    /**
     * Holds meter kinds rather than providers.
     */
    private List<ElectricityCategoryItem> electricityCategory;
    private List<InternetItem> internet;

    public List<AirtimeItem> getAirtime() {
        return airtime;
    }

    public List<CableItem> getCable() {
        return cable;
    }

    public List<ElectricityItem> getElectricity() {
        return electricity;
    }

    public List<ElectricityCategoryItem> getElectricityCategory() {
        return electricityCategory;
    }

    public List<InternetItem> getInternet() {
        return internet;
    }
}
