/*
 * Checks the dashboard against the backend's agent: the balances it shows and stores in
 * DeviceDetails, and history paging through DashboardHistoryViewModel. It also checks the profile
 * screen, the fragments its buttons open, and the ways out through logout, the back view and the
 * back key. Views are read by id, and each click is followed by idling the main looper, so its
 * effects are in place before the next assertion.
 */
package com.elvivan.digitalprime.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.cyderen.freedomnetwork.authentication.LoginActivity;
import com.cyderen.freedomnetwork.card_funding.all_cards.AllCardsFragment;
import com.elvivan.digitalprime.BackendTest;
import com.elvivan.digitalprime.R;
import com.elvivan.digitalprime.change_auth.ChangePassword;
import com.elvivan.digitalprime.change_auth.ChangePin;
import com.elvivan.digitalprime.dashboard.viewmodel.DashboardHistoryViewModel;
import com.elvivan.digitalprime.model.responses.History.HistoryResponse;
import com.elvivan.digitalprime.util.DeviceDetails;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DashboardTest extends BackendTest {

    private static String text(DashboardActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(DashboardActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the looper runs
    }

    private static Fragment shownFragment(DashboardActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Waits for the wallet balance text before opening the profile, so the profile opens on a
     * dashboard whose agent data has arrived.
     */
    private static DashboardActivity dashboardWithProfile() throws InterruptedException {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitFor(() -> !text(activity, R.id.text_wallet_balance).isEmpty());
        click(activity, R.id.button_profile);
        return activity;
    }

    @Test
    public void dashboardShowsTheBackendAgentsBalances() throws Exception {
        // DeviceDetails keeps the balances in static fields; clearing them first keeps a value
        // from an earlier test from satisfying the wait.
        DeviceDetails.agentBalance = null;
        DeviceDetails.incomeBalance = null;
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        waitFor(() -> DeviceDetails.agentBalance);
        assertEquals("152300.5", DeviceDetails.agentBalance);
        assertEquals("8450.25", DeviceDetails.incomeBalance);
        assertEquals("Wallet Balance: 152300.5", text(activity, R.id.text_wallet_balance));
        assertEquals("Income Balance: 8450.25", text(activity, R.id.text_income_balance));
    }

    @Test
    public void historyShowsThePageAskedFor() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Waits until the dashboard's own history load has filled five lines before asking for a
        // page itself.
        waitFor(() -> text(activity, R.id.text_history).split("\n").length == 5);

        DashboardHistoryViewModel viewModel = new ViewModelProvider(activity).get(DashboardHistoryViewModel.class);
        // Page 1 of size 2, counting pages from 0, starts at entry 1 × 2 = 2 and stops before 4,
        // giving the third and fourth transactions, as secondPage below expects.
        viewModel.fetchHistory(1, 2);
        LiveData<HistoryResponse> history = viewModel.getHistoryObservable();
        waitFor(() -> history.getValue().getContent().size() == 2);

        JsonArray transactions = backend.state().getAsJsonArray("transactions");
        JsonArray secondPage = new JsonArray();
        secondPage.add(transactions.get(2));
        secondPage.add(transactions.get(3));
        // Compared as Gson trees, so the app's parsed transactions must serialize back to exactly
        // the backend's JSON.
        assertEquals(secondPage, new Gson().toJsonTree(history.getValue().getContent()));
    }

    @Test
    public void profileShowsTheAgentAndOpensItsScreens() throws Exception {
        DashboardActivity activity = dashboardWithProfile();

        assertEquals("Chidinma Okafor", text(activity, R.id.text_agent_name));
        assertEquals("Agent Id: AG1001 ", text(activity, R.id.text_agent_id));
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
        // Parallel arrays: index i pairs a profile button with the fragment class it opens and the
        // title that fragment's view shows.
        int[] buttons = {R.id.button_change_password, R.id.button_change_pin, R.id.button_all_cards};
        Class<?>[] screens = {ChangePassword.class, ChangePin.class, AllCardsFragment.class};
        String[] titles = {"Change Password", "Change Pin", "All Cards"};
        for (int i = 0; i < buttons.length; i++) {
            click(activity, buttons[i]);
            Fragment screen = shownFragment(activity);
            assertEquals(screens[i], screen.getClass());
            assertEquals(titles[i], ((TextView) screen.getView()).getText().toString());
            // Only the password and pin screens are checked for the agent_id argument.
            if (i < 2) {
                assertEquals("AG1001", screen.getArguments().getString("agent_id"));
            }
            // Back pops the fragment, so the next button is pressed on the profile again; idling
            // runs the pop.
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void logoutOpensLoginAndBackOpensDashboard() throws Exception {
        DashboardActivity activity = dashboardWithProfile();
        click(activity, R.id.button_logout);
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A fresh dashboard, since the first one is finishing; its back view starts the dashboard
        // again.
        click(dashboardWithProfile(), R.id.back);
        assertEquals(DashboardActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        activity = dashboardWithProfile();
        // Down and up are both sent, making one whole press of the back key.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(DashboardActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
