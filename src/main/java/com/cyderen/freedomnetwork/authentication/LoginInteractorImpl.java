/*
 * Runs each backend call as a Callable inside a fresh AsyncTask, so the HTTP work happens on a
 * background thread and the result is judged on the main thread. The two public methods differ
 * only in which HttpHelper call they wrap. A thrown exception becomes a local response with code
 * 99, and only code 00 reaches onSuccess.
 */
package com.cyderen.freedomnetwork.authentication;

import android.os.AsyncTask;

import com.cyderen.freedomnetwork.network.HttpHelper;
import com.elvivan.digitalprime.base_interfaces.BaseFinishedListener;
import com.elvivan.digitalprime.base_interfaces.BaseInteractor;
import com.elvivan.digitalprime.model.requests.AgentSetupRequest;
import com.elvivan.digitalprime.model.requests.PasswordUpdateRequest;
import com.elvivan.digitalprime.model.responses.Response;

import java.util.concurrent.Callable;

/**
 * Sends password requests to the backend off the main thread; the listener hears the outcome on the
 * main thread.
 */
public class LoginInteractorImpl implements BaseInteractor {

    public interface OnRequestFinishedListener extends BaseFinishedListener {
        void onSuccess();
    }

    public void updatePassword(PasswordUpdateRequest passwordUpdateRequest, OnRequestFinishedListener finishedListener) {
        // A new task is built for each call, since an AsyncTask can be executed only once.
        new SendRequest(() -> HttpHelper.updatePassword(passwordUpdateRequest), finishedListener).execute();
    }

    public void setupAgent(AgentSetupRequest agentSetupRequest, OnRequestFinishedListener finishedListener) {
        new SendRequest(() -> HttpHelper.setupAgent(agentSetupRequest), finishedListener).execute();
    }

    private static class SendRequest extends AsyncTask<Void, Void, Response> {

        private final Callable<Response> call;
        private final OnRequestFinishedListener finishedListener;

        SendRequest(Callable<Response> call, OnRequestFinishedListener finishedListener) {
            this.call = call;
            this.finishedListener = finishedListener;
        }

        @Override
        protected Response doInBackground(Void... voids) {
            // Any exception, including the IOException that HttpHelper throws when no answer
            // comes, is turned into a failure response, so the listener hears an error instead of
            // nothing.
            try {
                return call.call();
            } catch (Exception e) {
                e.printStackTrace();
                return new Response("99", "Failed to establish connection, please check your network connectivity", null);
            }
        }

        @Override
        protected void onPostExecute(Response response) {
            // The literal comes first so that a missing code compares false and goes to onError.
            if ("00".equalsIgnoreCase(response.getRespCode())) {
                finishedListener.onSuccess();
            } else {
                finishedListener.onError(response.getRespDescription());
            }
        }
    }
}
