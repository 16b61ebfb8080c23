/*
 * Keeps screen work behind an interface, so presenters drive dialogs, progress and navigation
 * without touching Android views; LoginPresenterImpl calls only showProgress, hideProgress,
 * showAlert and navigateToLogin.
 */
package com.cyderen.freedomnetwork.authentication;

import android.view.View;

import com.elvivan.digitalprime.model.responses.LoginResponse;

/**
 * What the login presenter asks of its screen.
 */
public interface LoginView {
    void showToast(String message);

    void showAlert(String title, String message, int action);

    void showProgress();

    void hideProgress();

    void onChangeSuccessful(String title, String message, int action, View.OnClickListener listener);

    void navigateToDashboard(LoginResponse loginResponse);

    void navigateToChangePassword();

    void navigateToLogin();

    void navigateToPin();

    void destroyFragment();
}
