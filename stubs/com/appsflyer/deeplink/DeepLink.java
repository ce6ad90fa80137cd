// Stand-in for the AppsFlyer SDK: a resolved deep link; its click event holds the link's query parameters and the link itself ("link").
package com.appsflyer.deeplink;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public final class DeepLink {
    private final JSONObject clickEvent;

    public DeepLink(JSONObject clickEvent) {
        this.clickEvent = clickEvent;
    }

    public JSONObject getClickEvent() {
        return clickEvent;
    }

    @Nullable
    public String getDeepLinkValue() {
        return clickEvent.has("deep_link_value") ? clickEvent.optString("deep_link_value") : null;
    }

    /**
     * The click data of the network the link came through, holding its "link". The app reads it as the
     * Kotlin property getMediationNetwork, hence this getter's name.
     */
    @Nullable
    public JSONObject getGetMediationNetwork() {
        return clickEvent.has("link") ? clickEvent : null;
    }
}
