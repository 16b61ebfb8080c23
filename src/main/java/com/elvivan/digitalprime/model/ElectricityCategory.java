package com.elvivan.digitalprime.model;

/**
 * A kind of electricity meter that providers bill.
 */
public class ElectricityCategory {
    private String name;
    private String code;
}
