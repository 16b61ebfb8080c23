/*
 * Carries the agent id and new password between screens as a Parcelable, and to the backend as
 * JSON. The Parcel constructor must read the fields in the order writeToParcel writes them,
 * agentId then newPassword, or the values swap. CREATOR is what Android uses to rebuild the object
 * from an intent's extras.
 */
package com.elvivan.digitalprime.model.requests;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The agent being set up; travels to ResetPassword as its "data" argument.
 */
public class AgentSetupRequest implements Parcelable {
    private String agentId;
    private String newPassword;

    public AgentSetupRequest() {
    }

    protected AgentSetupRequest(Parcel in) {
        agentId = in.readString();
        newPassword = in.readString();
    }

    public static final Creator<AgentSetupRequest> CREATOR = new Creator<AgentSetupRequest>() {
        @Override
        public AgentSetupRequest createFromParcel(Parcel in) {
            return new AgentSetupRequest(in);
        }

        @Override
        public AgentSetupRequest[] newArray(int size) {
            return new AgentSetupRequest[size];
        }
    };

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    @Override
    public int describeContents() {
        // No file descriptors are inside, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agentId);
        dest.writeString(newPassword);
    }
}
