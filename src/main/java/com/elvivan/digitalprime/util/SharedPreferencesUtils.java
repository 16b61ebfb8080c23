/*
 * Offers one lazily created instance whose methods each look up the same private preferences file
 * through the application context. They therefore fail if used before
 * DigitalPrimeApplication.onCreate has stored that context.
 */
package com.elvivan.digitalprime.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvivan.digitalprime.application.DigitalPrimeApplication;

/**
 * The app's preferences, in one file of the application's context.
 */
public class SharedPreferencesUtils {

    private static SharedPreferencesUtils sharedPreferencesUtils;

    /**
     * synchronized so that two threads cannot create separate instances.
     */
    public static synchronized SharedPreferencesUtils getInstance() {
        if (sharedPreferencesUtils == null) {
            sharedPreferencesUtils = new SharedPreferencesUtils();
        }
        return sharedPreferencesUtils;
    }

    private SharedPreferences preferences() {
        return DigitalPrimeApplication.getAppContext().getSharedPreferences("digitalprime", Context.MODE_PRIVATE);
    }

    public String getStringValue(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public void setValue(String key, String value) {
        // apply writes to disk asynchronously, but the new value is visible to later reads at
        // once.
        preferences().edit().putString(key, value).apply();
    }

    public void setValue(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
