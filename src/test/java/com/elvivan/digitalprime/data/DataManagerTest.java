/*
 * Checks where DataManager's five bill lists come from. With nothing stored, they equal the JSON
 * assets bundled with the app. After the splash screen's fetch, they equal the backend's bills.
 * Lists are compared as Gson trees, so every field the app parses must serialize back to the same
 * JSON.
 */
package com.elvivan.digitalprime.data;

import static org.junit.Assert.assertEquals;

import com.elvivan.digitalprime.BackendTest;
import com.elvivan.digitalprime.splash_screen.SplashActivity;
import com.elvivan.digitalprime.util.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.util.List;

public class DataManagerTest extends BackendTest {

    private static final Gson gson = new Gson();

    /**
     * Serializes a list with Gson so it compares as JSON rather than by object equality.
     */
    private static JsonElement json(List<?> list) {
        return gson.toJsonTree(list);
    }

    private static JsonElement asset(String name) throws Exception {
        return JsonParser.parseReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open(name)));
    }

    @Test
    public void withNothingStoredTheBundledListsAreGiven() throws Exception {
        assertEquals(asset("airtime.json"), json(DataManager.getAirtimeServices()));
        assertEquals(asset("internet.json"), json(DataManager.getInternetServiceProviders()));
        assertEquals(asset("cable_tv.json"), json(DataManager.getCableTVServiceProviders()));
        assertEquals(asset("electricity.json"), json(DataManager.getElectricityServiceProviders()));
        assertEquals(asset("electricity_category.json"), json(DataManager.getElectricityCategory()));
    }

    @Test
    public void afterLaunchTheBackendsListsAreGiven() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits until the internet list is stored, the point at which this test takes the fetched
        // lists to be saved.
        waitFor(() -> SharedPreferencesUtils.getInstance().getStringValue("internet_data", null));

        // Backend keys such as cable and electricityCategory are matched one to one with the
        // getters' lists.
        JsonObject bills = backend.state().getAsJsonObject("bills");
        assertEquals(bills.get("airtime"), json(DataManager.getAirtimeServices()));
        assertEquals(bills.get("internet"), json(DataManager.getInternetServiceProviders()));
        assertEquals(bills.get("cable"), json(DataManager.getCableTVServiceProviders()));
        assertEquals(bills.get("electricity"), json(DataManager.getElectricityServiceProviders()));
        assertEquals(bills.get("electricityCategory"), json(DataManager.getElectricityCategory()));
    }
}
