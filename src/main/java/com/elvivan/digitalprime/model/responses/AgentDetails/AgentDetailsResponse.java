/*
 * Agent identity and balances read from the backend's JSON; it has no setters because Gson fills
 * the private fields by name.
 */
package com.elvivan.digitalprime.model.responses.AgentDetails;

public class AgentDetailsResponse {
    private String agentId;
    private String agentName;
    private double walletBalance;
    private double incomeBalance;

    public String getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public double getWalletBalance() {
        return walletBalance;
    }

    public double getIncomeBalance() {
        return incomeBalance;
    }
}
