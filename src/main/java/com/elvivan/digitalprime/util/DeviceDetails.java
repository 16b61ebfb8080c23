package com.elvivan.digitalprime.util;

import com.elvivan.digitalprime.model.responses.SplashDetails.StartUpResponseold;

/**
 * Values kept for the running app: the agent's balances and the card fees from the start-up check.
 */
public class DeviceDetails {
    public static String incomeBalance;
    public static String agentBalance;
    public static StartUpResponseold.CardRequestFee cardFees;
    public static String stanbicCardFee;
}
