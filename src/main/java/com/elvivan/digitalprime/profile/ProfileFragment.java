/*
 * Shows the agent's name and id on a profile screen and turns taps on its rows into navigation
 * requests. newInstance packs the name and id into the fragment arguments. onCreateView reads them
 * back, binds the views through ProfileFragment_ViewBinding and fills the text. The host must set
 * the navigation listener before the view is created, because filling the views hides the toolbar
 * through it. Every click and back press is also forwarded to that listener.
 */
package com.elvivan.digitalprime.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elvivan.digitalprime.R;
import com.elvivan.digitalprime.change_auth.ChangePassword;
import com.elvivan.digitalprime.change_auth.ChangePin;
import com.elvivan.digitalprime.dashboard.DashboardActivity;
import com.elvivan.digitalprime.dashboard.HomeActivity;
import com.elvivan.digitalprime.navigate.OnFragmentNavigationRequestListener;
import com.cyderen.freedomnetwork.authentication.LoginActivity;
import com.cyderen.freedomnetwork.card_funding.all_cards.AllCardsFragment;

import java.lang.ref.WeakReference;

import net.skoumal.fragmentback.BackFragment;

public class ProfileFragment extends Fragment implements BackFragment {

    /**
     * Filled from the fragment arguments in onCreateView; the id is also handed to the
     * change-password and change-PIN screens.
     */
    private String mAgentName;
    private String mAgentId;

    /**
     * Assigned by ProfileFragment_ViewBinding when onCreateView binds and set back to null by
     * unbind in onDestroyView, so these fields are only usable between those two calls.
     */
    @BindView(R.id.text_agent_name)
    TextView textAgentName;
    @BindView(R.id.text_agent_id)
    TextView textAgentId;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.button_change_password)
    RelativeLayout buttonChangePassword;
    @BindView(R.id.button_change_pin)
    RelativeLayout buttonChangePin;
    @BindView(R.id.button_logout)
    RelativeLayout buttonLogout;
    @BindView(R.id.button_all_cards)
    RelativeLayout buttonAllCards;

    /**
     * Held weakly so the fragment does not keep the activity alive; it supplies the Intent context
     * on back and logout, and the activity to finish on logout.
     */
    private WeakReference<Activity> activityWeakReference;
    /**
     * Returned by ButterKnife.bind and used once in onDestroyView; calling unbind a second time
     * throws.
     */
    Unbinder unbinder;

    /**
     * Public no-argument constructor so the framework can recreate the fragment; the agent data
     * travels through the arguments set in newInstance instead.
     */
    public ProfileFragment() {
    }

    public static ProfileFragment newInstance(String agentName, String agentId) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putString("agent_name", agentName);
        args.putString("agent_id", agentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        activityWeakReference = new WeakReference<Activity>(getActivity());

        // Arguments are null only when the fragment was built without newInstance; both fields
        // then stay null and the id line reads "Agent Id: null ".
        if (getArguments() != null) {
            mAgentName = getArguments().getString("agent_name");
            mAgentId = getArguments().getString("agent_id");
        }

        // Binding must come before updateViews, since the TextView fields are null until
        // ButterKnife assigns them.
        unbinder = ButterKnife.bind(this, rootView);
        updateViews();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners so the detached view hierarchy is no longer
        // reachable through this fragment.
        unbinder.unbind();
    }

    /**
     * Set by one of the setOnFragmentNavigationRequestListener overloads and used without a null
     * check, so it must be set before onCreateView runs.
     */
    public OnFragmentNavigationRequestListener mCallback;

    private void updateViews() {
        mCallback.hideToolbar();
        textAgentName.setText(mAgentName);
        // With id A12 the label reads "Agent Id: A12 ", trailing space included.
        textAgentId.setText(String.format("Agent Id: %s ", mAgentId));
    }


    /**
     * Each overload compiles only because that activity implements
     * OnFragmentNavigationRequestListener; both simply store it as the callback.
     */
    public void setOnFragmentNavigationRequestListener(HomeActivity fragmentActivity) {
        mCallback = fragmentActivity;
    }

    public void setOnFragmentNavigationRequestListener(DashboardActivity fragmentActivity) {
        mCallback = fragmentActivity;
    }


    /**
     * Back arrow asks the host to start DashboardActivity and finish the current activity, the
     * same request onBackPressed makes for the hardware back key.
     */
    @OnClick(R.id.back)
    public void onClick() {
        Intent intent = new Intent(activityWeakReference.get(), DashboardActivity.class);

        mCallback.navigateActivity(intent, true);
    }

    @OnClick({R.id.button_change_password, R.id.button_change_pin, R.id.button_logout, R.id.button_all_cards})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_all_cards:
                AllCardsFragment allCardsFragment = AllCardsFragment.newInstance();
                mCallback.navigateFragment(allCardsFragment, null);
                break;
            case R.id.button_change_password:
                // Both credential screens receive the agent id taken from the arguments.
                ChangePassword changePassword = ChangePassword.newInstance(mAgentId);
                mCallback.navigateFragment(changePassword, null);
                break;
            case R.id.button_change_pin:
                ChangePin changePin = ChangePin.newInstance(mAgentId);
                mCallback.navigateFragment(changePin, null);
                break;
            // Logout hands the LoginActivity intent to the host with finishCurrent true, then also
            // finishes the activity held by the weak reference directly.
            case R.id.button_logout:
                Intent intent = new Intent(activityWeakReference.get(), LoginActivity.class);
                mCallback.navigateActivity(intent, true);
                activityWeakReference.get().finish();
                break;
        }
    }

    @Override
    public int getBackPriority() {
        return 0;
    }

    @Override
    public boolean onBackPressed() {
        Intent intent = new Intent(activityWeakReference.get(), DashboardActivity.class);

        mCallback.navigateActivity(intent, true);
        return true; // do not execute other backFragments
    }
}
