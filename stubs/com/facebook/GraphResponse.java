// Stand-in for the Facebook SDK: the response of a Graph request (a JSON object or an error message).
package com.facebook;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public final class GraphResponse {
    @Nullable private final JSONObject jsonObject;
    @Nullable private final String errorMessage;

    GraphResponse(@Nullable JSONObject jsonObject, @Nullable String errorMessage) {
        this.jsonObject = jsonObject;
        this.errorMessage = errorMessage;
    }

    @Nullable public JSONObject getJSONObject() { return jsonObject; }
    @Nullable public String getErrorMessage() { return errorMessage; }
}
