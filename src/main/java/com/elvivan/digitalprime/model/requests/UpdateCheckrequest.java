/*
 * The device type that HttpHelper.UpdateChecker sends as JSON for the version check.
 */
package com.elvivan.digitalprime.model.requests;

public class UpdateCheckrequest {
    private String devicetype;

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }
}
