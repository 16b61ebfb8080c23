package com.elvivan.digitalprime.model.responses;

/**
 * A login answer type that declares no fields of its own.
 */
public class LoginResponse {
}
