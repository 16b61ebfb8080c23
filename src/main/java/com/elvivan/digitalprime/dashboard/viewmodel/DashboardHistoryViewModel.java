/*
 * Connects the UI to the shared history repository: the view observes getHistoryObservable and
 * asks for pages with fetchHistory. Every instance of this view model returns the same LiveData,
 * so a newly attached observer first receives the last page loaded.
 */
package com.elvivan.digitalprime.dashboard.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elvivan.digitalprime.dashboard.repository.DashboardHistoryRepository;
import com.elvivan.digitalprime.model.responses.History.HistoryResponse;

public class DashboardHistoryViewModel extends AndroidViewModel {

    private DashboardHistoryRepository dashboardHistoryRepository;

    public DashboardHistoryViewModel(Application application){
        super(application);
        dashboardHistoryRepository = DashboardHistoryRepository.getInstance(application);
    }

    /**
     * Exposed as LiveData so observers cannot set values themselves.
     */
    public LiveData<HistoryResponse> getHistoryObservable(){
        return dashboardHistoryRepository.getHistoryResponseMutableLiveData();
    }

    public void fetchHistory(int pageNum, int size){
        dashboardHistoryRepository.fetchHistory(pageNum, size);
    }
}
