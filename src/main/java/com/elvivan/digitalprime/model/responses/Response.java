package com.elvivan.digitalprime.model.responses;

import com.google.gson.JsonElement;

/**
 * The agent API server's answer: a code ("00" is success), its description, and the body, kept as
 * JSON so that both gson.toJson(getRespBody()) and getRespBody().toString() give the body's JSON.
 */
public class Response {
    private String respCode;
    private String respDescription;
    private JsonElement respBody;

    public Response(String respCode, String respDescription, JsonElement respBody) {
        this.respCode = respCode;
        this.respDescription = respDescription;
        this.respBody = respBody;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespDescription() {
        return respDescription;
    }

    public JsonElement getRespBody() {
        return respBody;
    }
}
