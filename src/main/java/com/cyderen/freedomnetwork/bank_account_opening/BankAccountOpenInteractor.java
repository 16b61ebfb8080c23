/*
 * Contract for opening bank accounts with several providers, each call taking its own request type
 * plus an AccountOpenFinishedListener. Results come back through the listener's callbacks, not
 * through return values. The Stanbic OTP request and bitmap-to-Base64 conversion report through
 * the same listener.
 */
package com.cyderen.freedomnetwork.bank_account_opening;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.elvivan.digitalprime.base_interfaces.BaseFinishedListener;
import com.elvivan.digitalprime.base_interfaces.BaseInteractor;
import com.elvivan.digitalprime.model.requests.FidelityAcctOpenRequest;
import com.elvivan.digitalprime.model.requests.GtbAccountOpenRequest;
import com.elvivan.digitalprime.model.requests.SanefAccountOpenRequest;
import com.elvivan.digitalprime.model.requests.StanbicAccountOpenRequest;
import com.elvivan.digitalprime.model.requests.StanbicOtpRequest;
import com.elvivan.digitalprime.model.requests.WemaAccountRequest;
import com.elvivan.digitalprime.model.responses.StanbicAcctOpen.StanbicAcctOpenResponse;
import com.elvivan.digitalprime.model.responses.StanbicOtp.StanbicOtpResponse;

public interface BankAccountOpenInteractor extends BaseInteractor {
    void openFidelityAccountOpen(FidelityAcctOpenRequest openRequest, AccountOpenFinishedListener finishedListener);

    void openStanbicAccountOpen(StanbicAccountOpenRequest openRequest, AccountOpenFinishedListener finishedListener);

    void openSanefAccountOpen(SanefAccountOpenRequest openRequest, AccountOpenFinishedListener finishedListener);

    void openGtbankAccountOpen(GtbAccountOpenRequest openRequest, AccountOpenFinishedListener finishedListener);

    void openWemaAccountOpen(WemaAccountRequest openRequest, AccountOpenFinishedListener finishedListener);

    /**
     * Outcome callbacks shared by every operation below; it also inherits whatever
     * BaseFinishedListener declares.
     */
    interface AccountOpenFinishedListener extends BaseFinishedListener {
        void openStanbicAcctOpen();

        void onGtbankAccountOpenFinished(boolean success);

        /**
         * Delivers the OTP response together with a dialog click listener that the receiver can
         * attach to its confirmation prompt.
         */
        void onStanbicOtpFinished(StanbicOtpResponse otpResponse, DialogInterface.OnClickListener confirmListener);

        void destroyFragment();

        void onImageConversionError(String error, String title);

        /**
         * imageIndex has the same name and type as the argument to convertBitmapToBase64, so a
         * caller converting several images can match each result to its source.
         */
        void onImageConversionSuccess(String base64Image, int imageIndex);

        void onStanbicAccountOpenFinished(StanbicAcctOpenResponse openResponse, DialogInterface.OnClickListener clickListener);
    }

    void getStanbicOtp(StanbicOtpRequest otpRequest, AccountOpenFinishedListener finishedListener);

    void convertBitmapToBase64(Bitmap bmImg, int imageIndex, AccountOpenFinishedListener finishedListener);

}
