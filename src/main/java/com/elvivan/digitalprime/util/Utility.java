/*
 * Holds static text helpers; stringify prints into an in-memory writer, so nothing goes to
 * standard error.
 */
package com.elvivan.digitalprime.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Utility {

    /**
     * The exception's stack trace as text.
     */
    public static String stringify(Exception exception) {
        StringWriter writer = new StringWriter();
        exception.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
