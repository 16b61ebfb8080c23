/*
 * Sits between a LoginView and a LoginInteractorImpl and passes itself as the interactor's
 * listener, so each reply arrives back here on the main thread.
 */
package com.cyderen.freedomnetwork.authentication;

import com.elvivan.digitalprime.model.requests.PasswordUpdateRequest;

/**
 * Shows progress while the interactor talks to the backend, then sends the screen to login, or
 * shows the backend's refusal.
 */
public class LoginPresenterImpl implements LoginPresenter, LoginInteractorImpl.OnRequestFinishedListener {

    private final LoginView loginView;
    private final LoginInteractorImpl loginInteractor;

    public LoginPresenterImpl(LoginView loginView, LoginInteractorImpl loginInteractor) {
        this.loginView = loginView;
        this.loginInteractor = loginInteractor;
    }

    @Override
    public void updatePassword(PasswordUpdateRequest passwordUpdateRequest) {
        loginView.showProgress();
        loginInteractor.updatePassword(passwordUpdateRequest, this);
    }

    @Override
    public void onSuccess() {
        // Progress is hidden before either outcome, so the spinner does not outlive the request.
        loginView.hideProgress();
        loginView.navigateToLogin();
    }

    @Override
    public void onError(String message) {
        loginView.hideProgress();
        // The action code 201 is passed to the view unchanged.
        loginView.showAlert("Error", message, 201);
    }
}
