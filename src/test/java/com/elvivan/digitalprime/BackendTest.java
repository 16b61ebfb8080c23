/*
 * Base for Robolectric tests that drive app code against a stub backend, started before each test
 * and stopped after it. Network work runs on background threads and posts results to the main
 * looper. The helpers therefore poll for a started activity or a showing dialog, idling the looper
 * between tries, and read the dialog's text.
 */
package com.elvivan.digitalprime;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

/**
 * Runs each test against a fresh stub backend on the app's base_url.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected StubBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StubBackend.start(RuntimeEnvironment.getApplication().getString(R.string.base_url));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Runs the main looper until the value is there (background work posts back to it), for at
     * most 10 s; returns the value.
     */
    public static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        T result;
        // Null and false both mean not ready; for example, a supplier that returns null twice and
        // then a dialog loops twice, about 40 ms, and then returns the dialog.
        while ((result = value.get()) == null || Boolean.FALSE.equals(result)) {
            // Checked before sleeping, so the test fails once 10 s have passed.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    public static Intent nextStartedActivity() throws InterruptedException {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start.
        return waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    public static Dialog shownDialog() throws InterruptedException {
        return waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
    }

    public static String titleOf(Dialog dialog) {
        // The title uses the AppCompat id because the alerts are androidx AlertDialogs.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    public static String messageOf(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
