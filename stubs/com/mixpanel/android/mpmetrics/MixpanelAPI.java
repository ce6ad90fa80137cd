// Stand-in for the Mixpanel Android SDK (analytics client of a server that can't be had): one instance per token,
// keeping the identity and the events it is given in memory; flush() moves queued events to the sent list.
package com.mixpanel.android.mpmetrics;

import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public final class MixpanelAPI {
    private static final Map<String, MixpanelAPI> INSTANCES = new HashMap<>();

    private final String token;
    private MixpanelOptions options;
    private String distinctId;
    private final List<String> queued = new ArrayList<>();
    private final List<String> sent = new ArrayList<>();

    private MixpanelAPI(String token) {
        this.token = token;
    }

    public static synchronized MixpanelAPI getInstance(Context context, String token, boolean trackAutomaticEvents) {
        return INSTANCES.computeIfAbsent(token, MixpanelAPI::new);
    }

    public static synchronized MixpanelAPI getInstance(Context context, String token, boolean trackAutomaticEvents,
            MixpanelOptions options) {
        MixpanelAPI api = getInstance(context, token, trackAutomaticEvents);
        api.options = options;
        return api;
    }

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public synchronized String getDistinctId() {
        return distinctId;
    }

    public synchronized void track(String eventName, JSONObject properties) {
        queued.add(eventName + (properties == null ? "" : " " + properties));
    }

    public synchronized void flush() {
        sent.addAll(queued);
        queued.clear();
    }

    public synchronized void reset() {
        distinctId = null;
        queued.clear();
    }

    /** What a test can read: events tracked and not yet flushed, then those flushed. */
    public synchronized List<String> getQueuedEvents() {
        return new ArrayList<>(queued);
    }

    public synchronized List<String> getSentEvents() {
        return new ArrayList<>(sent);
    }

    public MixpanelOptions getOptions() {
        return options;
    }
}
