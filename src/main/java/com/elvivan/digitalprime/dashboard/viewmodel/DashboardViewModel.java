/*
 * Exposes the shared agent-details repository to the UI: getAgentDetailsObservable returns its
 * LiveData as read-only LiveData, and fetchAgentDetails starts a load whose result appears there.
 */
package com.elvivan.digitalprime.dashboard.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elvivan.digitalprime.dashboard.repository.DashboardRepository;
import com.elvivan.digitalprime.model.responses.AgentDetails.AgentDetailsResponse;

public class DashboardViewModel extends AndroidViewModel {

    private DashboardRepository dashboardRepository;

    public DashboardViewModel (Application application){
        super(application);
        // Every DashboardViewModel gets the same repository, so all of them observe one LiveData.
        dashboardRepository = DashboardRepository.getInstance(application);
    }

    public LiveData<AgentDetailsResponse> getAgentDetailsObservable(){
        return dashboardRepository.getAgentDetailsLiveData();
    }

    public void fetchAgentDetails(){
        dashboardRepository.fetchAgentDetails();
    }
}
