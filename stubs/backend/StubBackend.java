/*
 * Stand-in for the agent API server, which can't be had here. It serves, in-process, the calls that
 * HttpHelper makes, on the address of the app's base_url setting, and keeps its state from
 * backend.json beside this file: the app version, the card fees, the bill lists, one agent and that
 * agent's transactions. Every answer is {respCode, respDescription, respBody}; "00" is success.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class StubBackend {

    private final HttpServer server;
    private final String basePath;
    private final JsonObject state;

    private StubBackend(String baseUrl, String dataFile) throws IOException {
        state = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        URI uri = URI.create(baseUrl);
        basePath = uri.getPath();
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(basePath, this::handle);
        server.start();
    }

    /**
     * Starts a backend with the state of stubs/backend/backend.json (relative to the project root).
     */
    public static StubBackend start(String baseUrl) throws IOException {
        return new StubBackend(baseUrl, "stubs/backend/backend.json");
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The backend's current state, as changed by the requests it served.
     */
    public JsonObject state() {
        return state;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject request = null;
        if ("POST".equals(exchange.getRequestMethod())) {
            request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
            }
        }
        JsonObject answer;
        synchronized (state) {
            answer = answer(exchange.getRequestURI().getPath().substring(basePath.length()), query, request);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, Map<String, String> query, JsonObject request) {
        JsonObject agent = state.getAsJsonObject("agent");
        switch (path) {
            case "app/version": {
                JsonObject media = new JsonObject();
                media.add("appVersion", state.get("appVersion"));
                JsonObject config = new JsonObject();
                config.add("cardRequestFee", state.get("cardRequestFee"));
                JsonObject startUp = new JsonObject();
                startUp.add("medias", arrayOf(media));
                startUp.add("configs", arrayOf(config));
                return answer("00", "Successful", startUp);
            }
            case "bills":
                return answer("00", "Successful", state.get("bills"));
            case "agent/details": {
                JsonObject details = agent.deepCopy();
                details.remove("password");
                details.remove("pin");
                return answer("00", "Successful", details);
            }
            case "transactions":
                return transactionPage(query);
            case "agent/password":
                if (!agent.get("agentId").equals(request.get("agentId"))) {
                    return answer("01", "Unknown agent", null);
                }
                if (!agent.get("pin").equals(request.get("pin"))) {
                    return answer("02", "Incorrect pin", null);
                }
                if (request.get("newPassword") == null || !request.get("newPassword").equals(request.get("confirmPassword"))) {
                    return answer("03", "Passwords do not match", null);
                }
                agent.add("password", request.get("newPassword"));
                return answer("00", "Password changed", null);
            case "agent/setup":
                if (!agent.get("agentId").equals(request.get("agentId"))) {
                    return answer("01", "Unknown agent", null);
                }
                if (request.get("newPassword") == null) {
                    return answer("03", "No password given", null);
                }
                agent.add("password", request.get("newPassword"));
                return answer("00", "Agent set up", null);
            default:
                return answer("99", "Unknown request: " + path, null);
        }
    }

    /**
     * Page "page" (from 0) of "size" transactions, with the total count and number of pages.
     */
    private JsonObject transactionPage(Map<String, String> query) {
        int page;
        int size;
        try {
            page = Integer.parseInt(query.get("page"));
            size = Integer.parseInt(query.get("size"));
        } catch (NumberFormatException e) {
            return answer("04", "Page and size must be numbers", null);
        }
        if (page < 0 || size < 1) {
            return answer("04", "Invalid page or size", null);
        }
        JsonArray transactions = state.getAsJsonArray("transactions");
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min((page + 1) * size, transactions.size()); i++) {
            content.add(transactions.get(i));
        }
        JsonObject history = new JsonObject();
        history.add("content", content);
        history.addProperty("totalElements", transactions.size());
        history.addProperty("totalPages", (transactions.size() + size - 1) / size);
        return answer("00", "Successful", history);
    }

    private static JsonArray arrayOf(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static JsonObject answer(String respCode, String respDescription, JsonElement respBody) {
        JsonObject answer = new JsonObject();
        answer.addProperty("respCode", respCode);
        answer.addProperty("respDescription", respDescription);
        answer.add("respBody", respBody);
        return answer;
    }
}
