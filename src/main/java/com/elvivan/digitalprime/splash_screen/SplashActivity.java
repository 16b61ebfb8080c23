/*
 * Startup screen that checks the installed version against the server, then preloads bill data and
 * moves on to either the first-use screen or login. onCreate reads the installed version, and
 * GetLatestVersion fetches the latest version and fee configuration. On a match, FetchBillData
 * caches the bill categories in shared preferences, and navigateToLogin then routes after a delay.
 * A version mismatch shows a non-cancelable update prompt whose Cancel resumes the same path,
 * while a failed or unusable response shows a dialog that can only exit the app.
 */
package com.elvivan.digitalprime.splash_screen;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.elvivan.digitalprime.R;
import com.elvivan.digitalprime.model.requests.UpdateCheckrequest;
import com.elvivan.digitalprime.model.responses.BillData.BillsDataResponse;
import com.elvivan.digitalprime.model.responses.Response;
import com.elvivan.digitalprime.model.responses.SplashDetails.StartUpResponseold;
import com.elvivan.digitalprime.util.DeviceDetails;
import com.elvivan.digitalprime.util.MyExceptionHandler;
import com.elvivan.digitalprime.util.SharedPreferencesUtils;
import com.cyderen.freedomnetwork.authentication.LoginActivity;
import com.cyderen.freedomnetwork.network.HttpHelper;

public class SplashActivity extends AppCompatActivity {
    /**
     * Written by GetLatestVersion on a background thread and returned from it; it stays null if
     * the update check throws.
     */
    Response response=null;
    String packageName;
    String currentVersion;
    String latestVersion;
    Dialog dialog;
    /**
     * Reference to the activity for use inside the anonymous Thread, where this means the thread.
     */
    final SplashActivity splashActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        getCurrentVersion();
    }

    private void navigateToLogin() {
        Thread.setDefaultUncaughtExceptionHandler( new MyExceptionHandler( this,
                SplashActivity.class ) );
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    // Pauses up to 3000 ms on the thread's own monitor before navigating; an
                    // interruption only cuts the pause short.
                    synchronized (this) {
                        wait(3000);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Defaults to true when the key was never written, so the first launch shows
                // MainActivity; once its Get Started button stores false, later launches go to
                // LoginActivity.
                if(SharedPreferencesUtils.getInstance().getBooleanValue(getString(R.string.first_user_key),true)) {
                    Intent intent = new Intent();
                    intent.setClass(splashActivity, MainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.left_in, R.anim.right_out);
                    finish();
                }else{
                    Intent intent = new Intent(splashActivity, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.left_in, R.anim.right_out);
                    finish();
                }
            }
        };

        thread.start();
    }


    private void getCurrentVersion(){
        //get the installed app version
        PackageManager pm = this.getPackageManager();
        PackageInfo pInfo = null;

        try {
            // If the lookup fails, currentVersion stays null, and the later version comparison
            // then throws and shows the network error dialog.
            pInfo =  pm.getPackageInfo(this.getPackageName(),0);
            packageName = pInfo.packageName;
            currentVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        // Started whether or not the version lookup succeeded.
        new GetLatestVersion().execute();
    }

    private class GetLatestVersion extends AsyncTask<String, Void, Response> {

        @Override
        protected Response doInBackground(String... params) {

            try {

                UpdateCheckrequest updateCheckrequest = new UpdateCheckrequest();
                updateCheckrequest.setDevicetype("MOBILE");
                // Assigns the activity field; if the call throws, the field keeps its earlier
                // value, null on the first run, and that value is returned.
                response = HttpHelper.UpdateChecker(updateCheckrequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(Response response) {
            super.onPostExecute(response);
            try {
                // A null response throws here and ends in the catch, which shows the network error
                // dialog.
                if("00".equalsIgnoreCase(response.getRespCode())) {
                    Gson gson = new Gson();
                    // Serialises the generic body back to JSON and parses it as StartUpResponseold
                    // to get typed fields.
                    StartUpResponseold responseBody = gson.fromJson(gson.toJson(response.getRespBody()), StartUpResponseold.class);
                    // Only the first media and config entries are read; an empty list throws and
                    // ends in the network error dialog.
                    latestVersion = responseBody.getMedias().get(0).getAppVersion();
                    // Fee settings are kept in static DeviceDetails fields for the rest of the
                    // process.
                    DeviceDetails.cardFees = responseBody.getConfigs().get(0).getCardRequestFee();
                    DeviceDetails.stanbicCardFee = responseBody.getConfigs().get(0).getCardRequestFee().getSTANBIC();
                    if (latestVersion != null) {
                        // Compared as strings ignoring case, so any difference, such as "1.0.1"
                        // against "1.0.2", brings up the update prompt; only an exact match goes
                        // on to FetchBillData.
                        if (!currentVersion.equalsIgnoreCase(latestVersion)) {
                            // The isFinishing checks keep dialogs off an activity that is already
                            // closing.
                            if (!isFinishing()) {
                                showUpdateDialog();
                            }
                        } else {
                            new FetchBillData().execute();

                        }
                    } else {
                        if (!isFinishing()) {
                            showNetworkErrorDialog();
                        }
                    }
                        Log.e("BODY TO VIEW", responseBody.toString());
                    } else {
                         if (!isFinishing()) {
                             showNetworkErrorDialog();
                         }
                    }
            } catch (Exception e){
                e.printStackTrace();
                showNetworkErrorDialog();
            }
        }

    }
    private void showUpdateDialog(){

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);
        alertDialogBuilder.setTitle("A New Update is Available");
        alertDialogBuilder.setMessage("Visit App store to get the latest app");
        alertDialogBuilder.setPositiveButton("Update",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        try {
                            // Tries the store app through a market URI first, and falls back to
                            // the web page when no activity handles that URI.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        }
                        dialog.dismiss();
                    }
                });

        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel skips the update and continues startup the same way a version
                        // match does.
                        new FetchBillData().execute();
                    }
                });

        // Non-cancelable, so Back or an outside tap cannot dismiss it and the user must choose a
        // button.
        alertDialogBuilder.setCancelable(false);
        dialog = alertDialogBuilder.show();
    }
    private void showNetworkErrorDialog(){

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);
        alertDialogBuilder.setTitle("Network Error");
        alertDialogBuilder.setMessage("Failed to establish connection, please check your network connectivity");
        alertDialogBuilder.setPositiveButton("Close",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                        // Ends the whole process after finishing, so no later startup step runs.
                        System.exit(0);
                    }
                });


        alertDialogBuilder.setCancelable(false);
        dialog = alertDialogBuilder.show();
    }
    private class FetchBillData extends AsyncTask<String, Void, Response> {

        @Override
        protected Response doInBackground(String... params) {
            Response response = null;
            try {
                // Any exception leaves response null, which then throws in onPostExecute and still
                // leads to navigation.
                response = HttpHelper.fetchBills();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(Response response) {
            super.onPostExecute(response);
            try {

                Gson gson = new Gson();
                // Parses the string form of the response body as BillsDataResponse.
                BillsDataResponse billsDataResponse = gson.fromJson(response.getRespBody().toString(), BillsDataResponse.class);
                Log.e("BILLSDATAFETCH", "DATA: " + billsDataResponse.toString());

                // Each category is stored as its own JSON string under a fixed key, so each can be
                // read back and parsed separately.
                SharedPreferencesUtils.getInstance().setValue("airtime_data", gson.toJson(billsDataResponse.getAirtime()));
                SharedPreferencesUtils.getInstance().setValue("cabletv_data", gson.toJson(billsDataResponse.getCable()));
                SharedPreferencesUtils.getInstance().setValue("electricity_data", gson.toJson(billsDataResponse.getElectricity()));
                SharedPreferencesUtils.getInstance().setValue("electricitycat_data", gson.toJson(billsDataResponse.getElectricityCategory()));
                SharedPreferencesUtils.getInstance().setValue("internet_data", gson.toJson(billsDataResponse.getInternet()));

                navigateToLogin();

            } catch (Exception e) {

                e.printStackTrace();
                // Navigation also happens on failure, so a failed bill fetch never blocks startup;
                // the stored preferences keep their earlier values.
                navigateToLogin();
            }
        }
    }
}
