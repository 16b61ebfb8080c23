/*
 * Builds lists of Service objects for airtime, internet, cable TV and electricity, plus a list of
 * ElectricityCategory objects. Every getter follows the same two-source path. A JSON array saved
 * in shared preferences under that list's key takes priority, and a bundled asset file is read
 * only when the key is absent. Saved entries are parsed into their response item type, then
 * converted to the model type by a Gson round trip, so only fields whose JSON names match carry
 * over. All methods share one static Gson instance and keep no other state.
 */
package com.elvivan.digitalprime.data;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvivan.digitalprime.application.DigitalPrimeApplication;
import com.elvivan.digitalprime.model.ElectricityCategory;
import com.elvivan.digitalprime.model.Service;
import com.elvivan.digitalprime.model.responses.BillData.AirtimeItem;
import com.elvivan.digitalprime.model.responses.BillData.CableItem;
import com.elvivan.digitalprime.model.responses.BillData.ElectricityCategoryItem;
import com.elvivan.digitalprime.model.responses.BillData.ElectricityItem;
import com.elvivan.digitalprime.model.responses.BillData.InternetItem;
import com.elvivan.digitalprime.util.SharedPreferencesUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DataManager {
    private static final String TAG  = "DataManager";

    /**
     * Reused by every method; a Gson instance can serve many calls.
     */
    static Gson gson = new Gson();

    /**
     * Returns airtime providers from the saved "airtime_data" JSON, or from the airtime.json asset
     * when nothing is saved. On a caught error it returns an empty list.
     */
    public static List<Service> getAirtimeServices() {
        List<AirtimeItem> airtimeItemList = null;
        List<Service> list = new ArrayList<>();

        String airtimeList = SharedPreferencesUtils.getInstance().getStringValue("airtime_data", null);
        Type listType = new TypeToken<List<AirtimeItem>>(){}.getType();
        // This parse runs before the null check. Gson returns null for a null string, while a
        // malformed saved string throws here, outside any try, so the exception reaches the
        // caller.
        airtimeItemList = gson.fromJson(airtimeList, listType);
        if (airtimeList != null) {
            try {
                Type serviceListType = new TypeToken<ArrayList<Service>>(){}.getType();
                // Round trip: the AirtimeItem list is written back to JSON and read as Service
                // objects. A field whose JSON name matches a Service field is copied; a field
                // Service lacks is dropped; a Service field with no match keeps its default.
                list = gson.fromJson(gson.toJson(airtimeItemList), serviceListType);
                Log.e(TAG, "Airtime Service List: "+list.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            BufferedReader reader = null;
            try {
                InputStream is = DigitalPrimeApplication.getAppContext().getAssets().open("airtime.json");
                reader =  new BufferedReader(new InputStreamReader(is));
                Type serviceListType = new TypeToken<ArrayList<Service>>(){}.getType();
                // The asset must already hold a JSON array shaped like Service. An IOException
                // leaves the empty list, but malformed asset JSON is not an IOException and
                // propagates.
                list = gson.fromJson(reader, serviceListType);
            } catch(IOException e) {
                e.printStackTrace();
            } finally {
                // reader is still null if opening the asset failed, so there is nothing to close.
                if(reader != null){
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return list;
    }

    /**
     * Same flow as getAirtimeServices, using the "internet_data" key, InternetItem and the
     * internet.json asset.
     */
    public static List<Service> getInternetServiceProviders() {
        List<InternetItem> internetItemList = null;
        List<Service> list = new ArrayList<>();

        String internetList = SharedPreferencesUtils.getInstance().getStringValue("internet_data", null);
        Type listType = new TypeToken<List<InternetItem>>(){}.getType();
        internetItemList = gson.fromJson(internetList, listType);
        if (internetList != null) {
            try {
                Type serviceListType = new TypeToken<ArrayList<Service>>(){}.getType();
                // Converts InternetItem entries to Service by matching JSON field names, as in the
                // airtime case.
                list = gson.fromJson(gson.toJson(internetItemList), serviceListType);
                Log.e(TAG, "Internet Service List: "+list.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            BufferedReader reader = null;
            try {
                InputStream is = DigitalPrimeApplication.getAppContext().getAssets().open("internet.json");
                reader =  new BufferedReader(new InputStreamReader(is));
                Type serviceListType = new TypeToken<ArrayList<Service>>(){}.getType();
                // Read failures fall back to the empty list; parse failures are not caught here.
                list = gson.fromJson(reader, serviceListType);
            } catch(IOException e) {
                e.printStackTrace();
            } finally {
                if(reader != null){
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return list;
    }

    /**
     * Same flow as getAirtimeServices, using the "cabletv_data" key, CableItem and the
     * cable_tv.json asset.
     */
    public static List<Service> getCableTVServiceProviders() {
        List<CableItem> cableItemList = null;
        List<Service> list = new ArrayList<>();

        String cableTvList = SharedPreferencesUtils.getInstance().getStringValue("cabletv_data", null);
        Type listType = new TypeToken<List<CableItem>>(){}.getType();
        // A malformed saved string throws here, before the try below.
        cableItemList = gson.fromJson(cableTvList, listType);
        if (cableTvList != null) {
            try {
                Type serviceListType = new TypeToken<ArrayList<Service>>(){}.getType();
                // Converts CableItem entries to Service by matching JSON field names.
                list = gson.fromJson(gson.toJson(cableItemList), serviceListType);
                Log.e(TAG, "CableTv Service List: "+list.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            BufferedReader reader = null;
            try {
                InputStream is = DigitalPrimeApplication.getAppContext().getAssets().open("cable_tv.json");
                reader =  new BufferedReader(new InputStreamReader(is));
                Type serviceListType = new TypeToken<ArrayList<Service>>(){}.getType();
                list = gson.fromJson(reader, serviceListType);
            } catch(IOException e) {
                e.printStackTrace();
            } finally {
                if(reader != null){
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return list;
    }

    /**
     * Same flow as getAirtimeServices, using the "electricity_data" key, ElectricityItem and the
     * electricity.json asset.
     */
    public static List<Service> getElectricityServiceProviders() {
        List<ElectricityItem> electricityItemList = null;
        List<Service> list = new ArrayList<>();

        String electricityList = SharedPreferencesUtils.getInstance().getStringValue("electricity_data", null);
        Type listType = new TypeToken<List<ElectricityItem>>(){}.getType();
        electricityItemList = gson.fromJson(electricityList, listType);
        if (electricityList != null) {
            try {
                Type serviceListType = new TypeToken<ArrayList<Service>>(){}.getType();
                // Converts ElectricityItem entries to Service by matching JSON field names.
                list = gson.fromJson(gson.toJson(electricityItemList), serviceListType);
                Log.e(TAG, "Electricity Service List: "+list.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            BufferedReader reader = null;
            try {
                InputStream is = DigitalPrimeApplication.getAppContext().getAssets().open("electricity.json");
                reader =  new BufferedReader(new InputStreamReader(is));
                Type serviceListType = new TypeToken<ArrayList<Service>>(){}.getType();
                list = gson.fromJson(reader, serviceListType);
            } catch(IOException e) {
                e.printStackTrace();
            } finally {
                // Closing the BufferedReader also closes the wrapped asset stream.
                if(reader != null){
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return list;
    }

    /**
     * Same two-source flow, but it yields ElectricityCategory objects, using the
     * "electricitycat_data" key and the electricity_category.json asset.
     */
    public static List<ElectricityCategory> getElectricityCategory() {
        List<ElectricityCategoryItem> electricityCategoryItems = null;
        List<ElectricityCategory> electricityCategories = new ArrayList<>();

        String electricityCatList = SharedPreferencesUtils.getInstance().getStringValue("electricitycat_data", null);
        Type listType = new TypeToken<List<ElectricityCategoryItem>>(){}.getType();
        // As in the other getters, Gson returns null for a missing value, and malformed saved JSON
        // throws here to the caller.
        electricityCategoryItems = gson.fromJson(electricityCatList, listType);
        if (electricityCatList != null) {
            try {
                Type categoryListType = new TypeToken<ArrayList<ElectricityCategory>>(){}.getType();
                // Converts ElectricityCategoryItem entries to ElectricityCategory by matching JSON
                // field names; on failure the empty list is returned.
                electricityCategories = gson.fromJson(gson.toJson(electricityCategoryItems), categoryListType);
                Log.e(TAG, "Electricity Category List: "+electricityCategories.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            BufferedReader reader = null;
            try {
                InputStream is = DigitalPrimeApplication.getAppContext().getAssets().open("electricity_category.json");
                reader =  new BufferedReader(new InputStreamReader(is));
                Type categoryListType = new TypeToken<ArrayList<ElectricityCategory>>(){}.getType();
                // The asset must hold an array already shaped like ElectricityCategory.
                electricityCategories = gson.fromJson(reader, categoryListType);
            } catch(IOException e) {
                e.printStackTrace();
            } finally {
                if(reader != null){
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return electricityCategories;
    }
}
