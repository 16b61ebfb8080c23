/*
 * Loads the agent's details off the main thread, copies the two balances into DeviceDetails and
 * publishes the full details through LiveData on one shared instance. Callers observe
 * getAgentDetailsLiveData and start a load with fetchAgentDetails.
 */
package com.elvivan.digitalprime.dashboard.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.elvivan.digitalprime.model.responses.AgentDetails.AgentDetailsResponse;
import com.elvivan.digitalprime.model.responses.Response;
import com.elvivan.digitalprime.util.DeviceDetails;
import com.cyderen.freedomnetwork.network.HttpHelper;

public class DashboardRepository {

    private static DashboardRepository dashboardRepository;

    private MutableLiveData<AgentDetailsResponse> agentDetailsLiveData = new MutableLiveData<>();

    public MutableLiveData<AgentDetailsResponse> getAgentDetailsLiveData() {
        return agentDetailsLiveData;
    }

    /**
     * The constructor is private, so the only way to get an instance is getInstance, which creates
     * it once under a lock.
     */
    private DashboardRepository(){
    }

    public static synchronized DashboardRepository getInstance(Application application){
        if(dashboardRepository == null){
            dashboardRepository = new DashboardRepository();
        }
        return dashboardRepository;
    }

    public void fetchAgentDetails(){
        // Each call starts a separate task, so repeated calls can overlap, and the last successful
        // one to finish sets the value.
        new FetchAgentDetails().execute();
    }

    private class FetchAgentDetails extends AsyncTask<Void, Void, Response>{

        @Override
        protected Response doInBackground(Void... voids) {
            Response response;
            try {
                response = HttpHelper.getAgentDetails();

            } catch (Exception e) {
                e.printStackTrace();
                // A thrown exception becomes a code 99 response that onPostExecute skips, so
                // observers receive nothing on failure.
                response = new Response("99", "Error fetching Agent Details", null);
            }
            return response;
        }

        @Override
        protected void onPostExecute(Response response ) {
            super.onPostExecute(response);
            Gson gson = new Gson();
            if ("00".equalsIgnoreCase(response.getRespCode())) {
                System.out.println("Agent Details: " +response.getRespBody());
                AgentDetailsResponse agentDetailsResponse = gson.fromJson(gson.toJson(response.getRespBody()), AgentDetailsResponse.class);
                // The balances are stored before setValue so that observers reading DeviceDetails
                // in their callback see the new values.
                DeviceDetails.incomeBalance = String.valueOf(agentDetailsResponse.getIncomeBalance());
                DeviceDetails.agentBalance = String.valueOf(agentDetailsResponse.getWalletBalance());
                agentDetailsLiveData.setValue(agentDetailsResponse);
            }
        }

    }
}
