package com.elvivan.digitalprime.base_interfaces;

public interface BaseFinishedListener {
    /**
     * The backend refused the request, or could not be reached.
     */
    void onError(String message);
}
