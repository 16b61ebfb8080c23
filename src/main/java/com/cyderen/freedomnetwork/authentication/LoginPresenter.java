package com.cyderen.freedomnetwork.authentication;

import com.elvivan.digitalprime.model.requests.PasswordUpdateRequest;

/**
 * What a screen asks of the login flow: sending a password update.
 */
public interface LoginPresenter {
    void updatePassword(PasswordUpdateRequest passwordUpdateRequest);
}
