package com.elvivan.digitalprime.model.responses.StanbicOtp;

/**
 * A response type with no fields or methods declared in it.
 */
public class StanbicOtpResponse {
}
