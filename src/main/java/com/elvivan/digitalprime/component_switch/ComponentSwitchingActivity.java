package com.elvivan.digitalprime.component_switch;

import android.content.Intent;

import com.cyderen.freedomnetwork.authentication.LoginActivity;
import com.cyderen.freedomnetwork.authentication.LoginInteractorImpl;
import com.cyderen.freedomnetwork.authentication.ResetPassword;
import com.elvivan.digitalprime.interfaces.OnPasswordResetSuccess;
import com.elvivan.digitalprime.model.requests.AgentSetupRequest;
import com.elvivan.digitalprime.util.AlertDialogUtilites;

/**
 * Hosts the agent setup screens as LoginActivity hosts its own; when ResetPassword reports a
 * matching password, the setup request goes to the backend and login follows.
 */
public class ComponentSwitchingActivity extends LoginActivity
        implements OnPasswordResetSuccess, LoginInteractorImpl.OnRequestFinishedListener {

    @Override
    protected void setListenerOf(ResetPassword resetPassword) {
        resetPassword.setOnpasswordResetSuccessListener(this);
    }

    @Override
    public void onPasswordMatch(AgentSetupRequest agentSetupRequest) {
        new LoginInteractorImpl().setupAgent(agentSetupRequest, this);
    }

    @Override
    public void onSuccess() {
        navigateActivity(new Intent(this, LoginActivity.class), true);
    }

    @Override
    public void onError(String message) {
        AlertDialogUtilites.showAlert(this, "Error", message, 201, true);
    }
}
