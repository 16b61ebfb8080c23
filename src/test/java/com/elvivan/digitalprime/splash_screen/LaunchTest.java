/*
 * Covers the splash screen's three outcomes against the backend. With a matching app version it
 * stores the card fee and bill lists and opens MainActivity on first use. With another version it
 * shows the update dialog, and with no backend it shows a network error. MainActivity's buttons
 * are checked too: get started clears the first-use flag and opens login, which later launches go
 * to directly.
 */
package com.elvivan.digitalprime.splash_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.cyderen.freedomnetwork.authentication.LoginActivity;
import com.elvivan.digitalprime.BackendTest;
import com.elvivan.digitalprime.R;
import com.elvivan.digitalprime.util.DeviceDetails;
import com.elvivan.digitalprime.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends BackendTest {

    /**
     * Null when nothing is stored under the key.
     */
    private static String stored(String key) {
        return SharedPreferencesUtils.getInstance().getStringValue(key, null);
    }

    @Test
    public void sameVersionStoresBillsAndCardFeesThenOpensMainActivityOnFirstUse() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals("1500", DeviceDetails.stanbicCardFee);
        // The fee must appear in both the static field and the card fees object.
        assertEquals("1500", DeviceDetails.cardFees.getSTANBIC());
        // Airtime is compared with the exact JSON text the backend holds; the other four lists are
        // only checked to be stored.
        assertEquals(backend.state().getAsJsonObject("bills").get("airtime").toString(), stored("airtime_data"));
        for (String key : new String[]{"cabletv_data", "electricity_data", "electricitycat_data", "internet_data"}) {
            assertNotNull(key, stored(key));
        }
    }

    @Test
    public void getStartedIsRememberedAndLaunchThenOpensLogin() throws Exception {
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mainActivity.findViewById(R.id.getStarted_button).performClick();

        // Defaulting to true makes a missing value fail the check, so only a stored false passes.
        assertFalse(SharedPreferencesUtils.getInstance().getBooleanValue(mainActivity.getString(R.string.first_user_key), true));
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // A second launch now skips MainActivity because the flag was saved.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void becomeAnAgentOpensTheSignUpAddress() throws Exception {
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mainActivity.findViewById(R.id.becomeAnAgent_button).performClick();

        Intent intent = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.agent-signup.example/get-started.php", intent.getDataString());
    }

    @Test
    public void otherVersionShowsUpdateDialogAndCancelFetchesBills() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // Changes the installed versionName through the shadow package manager, so the splash
        // compares a version other than the backend's.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(packageName).versionName = "0.9";
        Robolectric.buildActivity(SplashActivity.class).setup();

        Dialog dialog = shownDialog();
        assertEquals("A New Update is Available", titleOf(dialog));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> stored("internet_data"));
    }

    @Test
    public void noBackendShowsNetworkError() throws Exception {
        // Stopped before launch, so the splash screen's first request cannot connect.
        backend.stop();
        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals("Network Error", titleOf(shownDialog()));
    }
}
