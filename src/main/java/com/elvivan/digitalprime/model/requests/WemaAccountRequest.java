/*
 * A request type with no fields or methods declared in it.
 */
package com.elvivan.digitalprime.model.requests;

public class WemaAccountRequest {
}
