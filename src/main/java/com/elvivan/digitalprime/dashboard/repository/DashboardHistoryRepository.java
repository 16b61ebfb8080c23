/*
 * Loads one page of transaction history off the main thread and publishes it through a LiveData
 * owned by one shared instance. fetchHistory starts an AsyncTask: its background step calls
 * HttpHelper, and its main-thread step turns a successful response body into a HistoryResponse and
 * sets it on the LiveData. Because the instance is a process-wide singleton, every observer of
 * that LiveData sees the latest page fetched by any caller.
 */
package com.elvivan.digitalprime.dashboard.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.elvivan.digitalprime.model.responses.History.HistoryResponse;
import com.elvivan.digitalprime.model.responses.Response;
import com.cyderen.freedomnetwork.network.HttpHelper;

public class DashboardHistoryRepository {

    private static DashboardHistoryRepository dashboardHistoryRepository;

    private MutableLiveData<HistoryResponse> historyResponseMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<HistoryResponse> getHistoryResponseMutableLiveData() {
        return historyResponseMutableLiveData;
    }

    /**
     * Lazily creates the single instance; synchronized so two threads calling at once cannot each
     * create one.
     */
    public static synchronized DashboardHistoryRepository getInstance(Application application){
        if(dashboardHistoryRepository == null){
            dashboardHistoryRepository = new DashboardHistoryRepository();
        }
        return dashboardHistoryRepository;
    }

    /**
     * Each call needs a new task object because an AsyncTask instance can be executed only once.
     */
    public void fetchHistory(int pageNum, int size){
        new FetchHistory(pageNum, size).execute();
    }

    private class FetchHistory extends AsyncTask<Void, Void, Response> {

      int pageNum;
      int size;

      public FetchHistory(int pageNum, int size) {
        this.pageNum = pageNum;
        this.size = size;
      }
        @Override
        protected Response doInBackground(Void... voids) {
            Response response;
            try {
                response = HttpHelper.fetchTransactionHistory(pageNum, size);

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception becomes a response with code "99", which onPostExecute ignores.
                response = new Response("99", "Error fetching Agent Details", null);
            }
            return response;
        }

        @Override
        protected void onPostExecute(Response response ) {
            super.onPostExecute(response);
            Gson gson = new Gson();
            // Only code "00" updates the LiveData; any other code leaves the previous value in
            // place, and observers get no notification.
            if ("00".equalsIgnoreCase(response.getRespCode())) {
                System.out.println("Dashboard history: " +response.getRespBody());
                // The body is written back to JSON and parsed as HistoryResponse, converting
                // whatever object Gson built for the body into the typed model.
                HistoryResponse historyResponse = gson.fromJson(gson.toJson(response.getRespBody()), HistoryResponse.class);
                historyResponseMutableLiveData.setValue(historyResponse);
            }
        }
    }
}
