/*
 * Holds the fields of a password change sent by HttpHelper.updatePassword; it has only setters
 * because Gson reads the private fields directly when writing the JSON body.
 */
package com.elvivan.digitalprime.model.requests;

public class PasswordUpdateRequest {
    private String agentId;
    private String newPassword;
    private String confirmPassword;
    private String pin;

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
