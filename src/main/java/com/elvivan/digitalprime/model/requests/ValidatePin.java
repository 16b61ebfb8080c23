/*
 * Wraps the agent's pin so it can pass through an intent's extras; the Parcel constructor reads
 * the single string that writeToParcel writes, and CREATOR rebuilds the object on the other side.
 */
package com.elvivan.digitalprime.model.requests;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The agent's pin; travels to ResetPassword as its "data_pin" argument.
 */
public class ValidatePin implements Parcelable {
    private String pin;

    /**
     * The public constructor is for callers; the protected one is only for unparcelling.
     */
    public ValidatePin(String pin) {
        this.pin = pin;
    }

    protected ValidatePin(Parcel in) {
        pin = in.readString();
    }

    public static final Creator<ValidatePin> CREATOR = new Creator<ValidatePin>() {
        @Override
        public ValidatePin createFromParcel(Parcel in) {
            return new ValidatePin(in);
        }

        @Override
        public ValidatePin[] newArray(int size) {
            return new ValidatePin[size];
        }
    };

    public String getPin() {
        return pin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pin);
    }
}
