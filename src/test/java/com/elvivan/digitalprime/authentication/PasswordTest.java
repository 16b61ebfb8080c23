/*
 * Drives the password screen through the UI in two hosts, LoginActivity with tag 124 and
 * ComponentSwitchingActivity with tag 7, against the backend field inherited from BackendTest.
 * Each test types passwords and presses proceed. It then checks both what the app shows next and
 * the password held in the backend's live state, which keeps its starting value unless a request
 * changed it.
 */
package com.elvivan.digitalprime.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cyderen.freedomnetwork.authentication.LoginActivity;
import com.elvivan.digitalprime.BackendTest;
import com.elvivan.digitalprime.R;
import com.elvivan.digitalprime.component_switch.ComponentSwitchingActivity;
import com.elvivan.digitalprime.model.requests.AgentSetupRequest;
import com.elvivan.digitalprime.model.requests.ValidatePin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PasswordTest extends BackendTest {

    /**
     * Opens ResetPassword in the host as the agent setup flow does, types both passwords and
     * presses proceed.
     */
    private static void resetPassword(Class<? extends Activity> host, int tag, String pin, String password, String confirmation) {
        AgentSetupRequest agentSetupRequest = new AgentSetupRequest();
        agentSetupRequest.setAgentId("AG1001");
        // Extras as the setup flow passes them: the setup request carrying agent id AG1001 under
        // "data", the pin under "data_pin" and the screen's tag under "component_tag".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), host)
                .putExtra("data", agentSetupRequest)
                .putExtra("data_pin", new ValidatePin(pin))
                .putExtra("component_tag", tag);
        Activity activity = Robolectric.buildActivity(host, intent).setup().get();
        // Runs work posted during setup before the fields are looked up and filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.input_new_password)).setText(password);
        ((EditText) activity.findViewById(R.id.input_confirm_password)).setText(confirmation);
        activity.findViewById(R.id.button_proceed).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the looper runs
    }

    /**
     * Reads the backend's state after the request, so a change made through the app shows here.
     */
    private String backendPassword() {
        return backend.state().getAsJsonObject("agent").get("password").getAsString();
    }

    @Test
    public void resetWithRightPinChangesPasswordAndOpensLogin() throws Exception {
        resetPassword(LoginActivity.class, 124, "4321", "New#Pass1", "New#Pass1");

        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals("New#Pass1", backendPassword());
    }

    @Test
    public void resetWithWrongPinShowsBackendRefusal() throws Exception {
        resetPassword(LoginActivity.class, 124, "0000", "New#Pass1", "New#Pass1");

        assertEquals("Incorrect pin", messageOf(shownDialog()));
        assertEquals("Start#2024", backendPassword());
    }

    @Test
    public void differentPasswordsShowMismatchAndSendNothing() throws Exception {
        // The mismatch must be caught before any request: no activity starts and the backend keeps
        // its old password.
        resetPassword(LoginActivity.class, 124, "4321", "New#Pass1", "New#Pass2");

        assertEquals("Password does not match", messageOf(shownDialog()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Start#2024", backendPassword());
    }

    @Test
    public void agentSetupSetsPasswordAndOpensLogin() throws Exception {
        // Setup passes an empty pin and still expects the new password to be stored and login to
        // open.
        resetPassword(ComponentSwitchingActivity.class, 7, "", "Setup#Pass1", "Setup#Pass1");

        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals("Setup#Pass1", backendPassword());
    }
}
