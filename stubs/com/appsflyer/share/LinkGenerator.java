// Stand-in for the AppsFlyer SDK: builds an invite OneLink locally from its parameters.
package com.appsflyer.share;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the long query-string link itself and answers the listener before generateLink returns,
 * whereas the SDK asks its servers for a short invite link.
 */
public class LinkGenerator {
    private final String oneLinkId;
    private final String referrerUid;
    private final Map<String, String> parameters = new LinkedHashMap<>();
    private String brandDomain = "app.onelink.me";
    @Nullable private String campaign;
    @Nullable private String channel;

    LinkGenerator(String oneLinkId, String referrerUid) {
        this.oneLinkId = oneLinkId;
        this.referrerUid = referrerUid;
    }

    public LinkGenerator addParameter(String key, String value) {
        parameters.put(key, value);
        return this;
    }

    public LinkGenerator setCampaign(String campaign) {
        this.campaign = campaign;
        return this;
    }

    public LinkGenerator setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public LinkGenerator setBrandDomain(String domain) {
        brandDomain = domain;
        return this;
    }

    /** Answers with https://<domain>/<OneLink id>?pid=af_app_invites&af_referrer_uid=...&c=...&af_channel=...&<parameters>. */
    public void generateLink(Context context, ResponseListener listener) {
        if (oneLinkId.isEmpty()) {
            listener.onResponseError("No app invite OneLink id is set");
            return;
        }
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(brandDomain).appendPath(oneLinkId)
                .appendQueryParameter("pid", "af_app_invites")
                .appendQueryParameter("af_referrer_uid", referrerUid);
        if (campaign != null) builder.appendQueryParameter("c", campaign);
        if (channel != null) builder.appendQueryParameter("af_channel", channel);
        for (Map.Entry<String, String> e : parameters.entrySet()) builder.appendQueryParameter(e.getKey(), e.getValue());
        listener.onResponse(builder.build().toString());
    }

    public interface ResponseListener {
        void onResponse(@Nullable String link);

        void onResponseError(@Nullable String error);
    }
}
