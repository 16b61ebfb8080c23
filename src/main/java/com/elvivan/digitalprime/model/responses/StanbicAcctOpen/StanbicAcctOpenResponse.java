package com.elvivan.digitalprime.model.responses.StanbicAcctOpen;

/**
 * A response type that declares no fields or methods of its own.
 */
public class StanbicAcctOpenResponse {
}
