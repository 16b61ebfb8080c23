package com.elvivan.digitalprime.interfaces;

import com.elvivan.digitalprime.model.requests.AgentSetupRequest;

/**
 * Told by ResetPassword when the two passwords match, with the new password set on the request.
 */
public interface OnPasswordResetSuccess {
    void onPasswordMatch(AgentSetupRequest agentSetupRequest);
}
