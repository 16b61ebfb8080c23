package com.elvivan.digitalprime.model;

/**
 * A bill payment provider.
 */
public class Service {
    private String name;
    private String code;
}
