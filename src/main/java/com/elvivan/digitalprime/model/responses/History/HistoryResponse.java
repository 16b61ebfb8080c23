/*
 * Gson fills content from the page's JSON; a missing key leaves it null.
 */
package com.elvivan.digitalprime.model.responses.History;

import java.util.List;

/**
 * One page of the agent's transactions.
 */
public class HistoryResponse {
    private List<Transaction> content;

    public List<Transaction> getContent() {
        return content;
    }

    public static class Transaction {
        private String reference;
        private String type;
        private double amount;
        private String date;

        @Override
        public String toString() {
            // The fields are separated by two spaces, and an amount of 1500 prints as 1500.00.
            return String.format("%s  %s  %s  %.2f", date, reference, type, amount);
        }
    }
}
