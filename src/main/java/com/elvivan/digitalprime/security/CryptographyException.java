/*
 * A checked exception that wraps another exception as its cause.
 */
package com.elvivan.digitalprime.security;

public class CryptographyException extends Exception {
    public CryptographyException(Exception cause) {
        super(cause);
    }
}
