/*
 * Each public method maps one backend action to a path and hands it to send. send builds the URL
 * from the base_url resource, writes any request as JSON and parses the reply into a Response.
 * Calls block, so they run off the main thread, as in LoginInteractorImpl, and they need
 * DigitalPrimeApplication to have stored its context.
 */
package com.cyderen.freedomnetwork.network;

import com.elvivan.digitalprime.R;
import com.elvivan.digitalprime.application.DigitalPrimeApplication;
import com.elvivan.digitalprime.model.requests.AgentSetupRequest;
import com.elvivan.digitalprime.model.requests.PasswordUpdateRequest;
import com.elvivan.digitalprime.model.requests.UpdateCheckrequest;
import com.elvivan.digitalprime.model.responses.Response;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Calls to the agent API server, whose base address is the base_url setting. Each sends JSON and
 * returns the server's answer; it throws when no answer comes.
 */
public class HttpHelper {

    /**
     * Gson instances are thread-safe, so one serves every background call.
     */
    private static final Gson gson = new Gson();

    public static Response UpdateChecker(UpdateCheckrequest updateCheckrequest) throws IOException {
        return send("app/version", updateCheckrequest);
    }

    public static Response fetchBills() throws IOException {
        return send("bills", null);
    }

    public static Response getAgentDetails() throws IOException {
        return send("agent/details", null);
    }

    public static Response fetchTransactionHistory(int pageNum, int size) throws IOException {
        // Paging goes in the query string; for example, page 0 and size 10 give
        // transactions?page=0&size=10.
        return send("transactions?page=" + pageNum + "&size=" + size, null);
    }

    public static Response updatePassword(PasswordUpdateRequest passwordUpdateRequest) throws IOException {
        return send("agent/password", passwordUpdateRequest);
    }

    public static Response setupAgent(AgentSetupRequest agentSetupRequest) throws IOException {
        return send("agent/setup", agentSetupRequest);
    }

    /**
     * POSTs the request as JSON, or GETs when there is none.
     */
    private static Response send(String path, Object request) throws IOException {
        String baseUrl = DigitalPrimeApplication.getAppContext().getString(R.string.base_url);
        // The path is appended as it stands, so base_url must end with a slash for the two to
        // join.
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Setting doOutput makes HttpURLConnection send a POST; without a body, the default
            // GET is sent.
            if (request != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(gson.toJson(request).getBytes(StandardCharsets.UTF_8));
                }
            }
            // A status of 400 or above makes getInputStream throw an IOException, so such replies
            // reach callers as exceptions rather than as a Response.
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return gson.fromJson(reader, Response.class);
            }
        } finally {
            // Runs even when writing or reading throws.
            connection.disconnect();
        }
    }
}
