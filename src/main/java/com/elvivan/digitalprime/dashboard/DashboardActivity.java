/*
 * Builds the dashboard from two ViewModels. Observers are registered before each fetch, so results
 * land in the balance and history TextViews, and the last agent details are kept for the profile
 * button. Fragments opened from here go onto the back stack with this activity as their navigation
 * listener, and Back is first offered to the shown fragment.
 */
package com.elvivan.digitalprime.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.elvivan.digitalprime.R;
import com.elvivan.digitalprime.dashboard.viewmodel.DashboardHistoryViewModel;
import com.elvivan.digitalprime.dashboard.viewmodel.DashboardViewModel;
import com.elvivan.digitalprime.model.responses.AgentDetails.AgentDetailsResponse;
import com.elvivan.digitalprime.navigate.OnFragmentNavigationRequestListener;
import com.elvivan.digitalprime.profile.ProfileFragment;
import com.elvivan.digitalprime.util.DeviceDetails;

import net.skoumal.fragmentback.BackFragment;

/**
 * The agent's home: balances and the first page of transactions from the backend, and the screens
 * opened from it.
 */
public class DashboardActivity extends AppCompatActivity implements OnFragmentNavigationRequestListener {

    /**
     * The size of the single page requested at start; only page 0 is fetched here.
     */
    private static final int HISTORY_PAGE_SIZE = 10;

    private Toolbar toolbar;
    /**
     * Null until the first details arrive; the profile button does nothing before then.
     */
    private AgentDetailsResponse agentDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        toolbar = findViewById(R.id.toolbar);
        TextView textWalletBalance = findViewById(R.id.text_wallet_balance);
        TextView textIncomeBalance = findViewById(R.id.text_income_balance);
        TextView textHistory = findViewById(R.id.text_history);

        // A ViewModelProvider scoped to this activity returns the same ViewModel after a rotation,
        // but onCreate asks it to fetch again each time.
        DashboardViewModel dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        // The response is kept so that the profile button can pass the agent's name and id.
        dashboardViewModel.getAgentDetailsObservable().observe(this, agentDetailsResponse -> {
            agentDetails = agentDetailsResponse;
            textWalletBalance.setText(String.format("Wallet Balance: %s", DeviceDetails.agentBalance));
            textIncomeBalance.setText(String.format("Income Balance: %s", DeviceDetails.incomeBalance));
        });
        dashboardViewModel.fetchAgentDetails();

        DashboardHistoryViewModel historyViewModel = new ViewModelProvider(this).get(DashboardHistoryViewModel.class);
        // Each transaction becomes one line, rendered by its toString as date, reference, type and
        // the amount to two decimals.
        historyViewModel.getHistoryObservable().observe(this, historyResponse ->
                textHistory.setText(TextUtils.join("\n", historyResponse.getContent())));
        historyViewModel.fetchHistory(0, HISTORY_PAGE_SIZE);

        findViewById(R.id.button_profile).setOnClickListener(v -> {
            // Taps before the details arrive are ignored.
            if (agentDetails != null) {
                ProfileFragment profileFragment = ProfileFragment.newInstance(agentDetails.getAgentName(), agentDetails.getAgentId());
                // Set before navigating, so the profile screen can ask this activity to navigate
                // or hide the toolbar.
                profileFragment.setOnFragmentNavigationRequestListener(this);
                navigateFragment(profileFragment, null);
            }
        });
    }

    @Override
    public void navigateFragment(Fragment targetFragment, Object bundle) {
        // addToBackStack lets Back pop the opened screen and return to the dashboard instead of
        // closing the activity; the bundle argument is ignored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, targetFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void navigateActivity(Intent intent, boolean finishCurrent) {
        startActivity(intent);
        if (finishCurrent) {
            finish();
        }
    }

    @Override
    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * A shown BackFragment takes the press first; it goes no further when the fragment handles it.
     */
    @Override
    public void onBackPressed() {
        // Whatever currently occupies fragment_container, or null.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof BackFragment && ((BackFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
