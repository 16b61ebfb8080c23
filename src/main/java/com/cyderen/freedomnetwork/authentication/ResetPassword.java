/*
 * Fragment that reads a new password and its confirmation, then sends them on once they match
 * after trimming. onCreateView inflates the layout, reads the "data", "data_pin" and
 * "component_tag" arguments and binds the views; the proceed click then either builds a
 * PasswordUpdateRequest for the presenter or hands the updated AgentSetupRequest to
 * passwordResetCallback. As the presenter's LoginView, it swaps the form for the loader on the UI
 * thread and routes login navigation through mCallback. A listener setter must be called before
 * any click or navigation that uses those callbacks.
 */
package com.cyderen.freedomnetwork.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.agrawalsuneet.dotsloader.loaders.AllianceLoader;
import com.elvivan.digitalprime.R;
import com.elvivan.digitalprime.component_switch.ComponentSwitchingActivity;
import com.elvivan.digitalprime.interfaces.OnPasswordResetSuccess;
import com.elvivan.digitalprime.model.requests.AgentSetupRequest;
import com.elvivan.digitalprime.model.requests.PasswordUpdateRequest;
import com.elvivan.digitalprime.model.requests.ValidatePin;
import com.elvivan.digitalprime.model.responses.LoginResponse;
import com.elvivan.digitalprime.navigate.OnFragmentNavigationRequestListener;
import com.elvivan.digitalprime.util.AlertDialogUtilites;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Collects a new password and its confirmation. The "component_tag" argument picks the path: an
 * update request through the presenter, or the setup request handed to passwordResetCallback.
 */
public class ResetPassword extends Fragment implements LoginView {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound view
     * fields are only usable between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.reset_password_form)
    ConstraintLayout resetPasswordForm;
    @BindView(R.id.img_loader)
    AllianceLoader imgLoader;
    @BindView(R.id.title_reset_password)
    TextView titleResetPassword;
    @BindView(R.id.txt_reset_password_info)
    ImageView txtResetPasswordInfo;
    @BindView(R.id.input_new_password)
    EditText inputNewPassword;
    @BindView(R.id.input_confirm_password)
    EditText inputConfirmPassword;
    @BindView(R.id.button_proceed)
    Button buttonProceed;
    /**
     * Assigned by either setter; navigateToLogin dereferences it, so one setter must have run
     * before the presenter asks for login.
     */
    private OnFragmentNavigationRequestListener mCallback;
    private LoginPresenter presenter;
    /**
     * Held weakly so the fragment does not keep its activity alive; get() can return null once the
     * activity is gone.
     */
    private WeakReference<Activity> activityWeakReference;
    private AgentSetupRequest agentSetupRequest;
    private ValidatePin mValidatePin;
    /**
     * Only set by setOnpasswordResetSuccessListener, yet every click whose tag is not 124
     * dereferences it.
     */
    private OnPasswordResetSuccess passwordResetCallback;

    public static ResetPassword newInstance() {
        return new ResetPassword();
    }

    /**
     * Copied from the "component_tag" argument; 124 selects the presenter update path.
     */
    private int mTag;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_password, container, false);
        activityWeakReference = new WeakReference<>(getActivity());
        presenter = new LoginPresenterImpl(this, new LoginInteractorImpl());
        // getArguments() must be non-null. A missing "data" or "data_pin" entry leaves the field
        // null, and the click handler fails later instead.
        agentSetupRequest = getArguments().getParcelable("data");
        mValidatePin = getArguments().getParcelable("data_pin");
        mTag = getArguments().getInt("component_tag");
        // Binding happens after inflation and before the view is returned, so the annotated fields
        // refer to this layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.button_proceed)
    public void onViewClicked() {
        // Any exception, such as a null request, pin or callback, is caught and printed, and the
        // user gets no message.
        try {
            String repeatPassword = inputConfirmPassword.getText().toString().trim();
            String newPassword = inputNewPassword.getText().toString().trim();
            Log.e("TAG", String.valueOf(mTag));
            // The comparison is exact after trimming, so "abc " matches "abc" but "Abc" does not.
            // Two empty fields also match.
            if (newPassword.equals(repeatPassword)) {
                // Only tag 124 sends agent id, both passwords and the pin to the presenter; other
                // tags need passwordResetCallback set.
                if (mTag == 124) {
                    PasswordUpdateRequest passwordUpdateRequest = new PasswordUpdateRequest();
                    passwordUpdateRequest.setAgentId(agentSetupRequest.getAgentId());
                    passwordUpdateRequest.setNewPassword(newPassword);
                    passwordUpdateRequest.setConfirmPassword(repeatPassword);
                    passwordUpdateRequest.setPin(mValidatePin.getPin());
                    presenter.updatePassword(passwordUpdateRequest);
                } else {
                    agentSetupRequest.setNewPassword(newPassword);
                    passwordResetCallback.onPasswordMatch(agentSetupRequest);
                }
            } else {
                // The action code 201 is passed unchanged to AlertDialogUtilites.
                showAlert("Error", "Password does not match", 201);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnFragmentNavigationRequestListener(LoginActivity callback) {
        this.mCallback = callback;
    }

    /**
     * The same activity fills both callback roles, so one call sets passwordResetCallback and
     * mCallback together.
     */
    public void setOnpasswordResetSuccessListener(ComponentSwitchingActivity listener) {
        this.passwordResetCallback = listener;
        this.mCallback = listener;
    }

    @Override
    public void showToast(String message) {
        AlertDialogUtilites.showToast(getContext(), message, true);
    }

    @Override
    public void showAlert(String title, String message, int action) {
        AlertDialogUtilites.showAlert(activityWeakReference.get(), title, message, action, true);
    }

    @Override
    public void showProgress() {
        // The UI is posted to the main thread so the presenter may call this from a worker thread.
        // requireNonNull throws if the fragment is detached.
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            resetPasswordForm.setVisibility(View.GONE);
            imgLoader.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void hideProgress() {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            imgLoader.setVisibility(View.GONE);
            resetPasswordForm.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onChangeSuccessful(String title, String message, int action, View.OnClickListener listener) {

    }

    @Override
    public void navigateToDashboard(LoginResponse loginResponse) {

    }

    @Override
    public void navigateToChangePassword() {

    }

    @Override
    public void navigateToLogin() {
        // The intent is built from the held activity and passed to mCallback along with the flag
        // true.
        Intent intent = new Intent(activityWeakReference.get(), LoginActivity.class);
        mCallback.navigateActivity(intent, true);
    }

    @Override
    public void navigateToPin() {

    }

    @Override
    public void destroyFragment() {

    }
}
