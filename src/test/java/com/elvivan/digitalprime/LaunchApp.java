/*
 * Walks the app from its splash screen through whatever it opens next, polling Robolectric's main
 * looper every 50 ms. Each poll runs pending main-thread work, then handles at most one event. An
 * explicit activity start is built and set up, so its own screens follow. An intent without a
 * component is only printed, and a newly shown dialog is printed once. Any event pushes the
 * 5-second deadline forward; a poll with none leaves it, so the loop ends after 5 s of quiet.
 */
package com.elvivan.digitalprime;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.elvivan.digitalprime.splash_screen.SplashActivity;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Security;

/**
 * The app's start here: starts the stub backend and launches SplashActivity under Robolectric, then
 * prints each screen the app reaches (activity, or dialog title) until none comes for 5 s.
 * Run with: mvn -q test -Dtest=LaunchApp
 */
public class LaunchApp extends BackendTest {

    @Test
    public void launch() throws Exception {
        Security.addProvider(new BouncyCastleProvider()); // "BC", as Android's platform provides it
        System.out.println("screen: activity " + SplashActivity.class.getName());
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog shownDialog = null;
        long quietUntil = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < quietUntil) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each start is handled once.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (intent != null && intent.getComponent() != null) {
                System.out.println("screen: activity " + intent.getComponent().getClassName());
                Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            } else if (intent != null) {
                System.out.println("screen: " + intent.getAction() + " " + intent.getDataString());
            } else if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
                // Kept so the same dialog, while it stays the latest, is not printed again on
                // every poll.
                shownDialog = dialog;
                System.out.println("screen: dialog \"" + titleOf(dialog) + "\"");
            } else {
                continue;
            }
            quietUntil = System.currentTimeMillis() + 5000;
        }
    }
}
