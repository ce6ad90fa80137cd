// Stand-in for Firebase Analytics: checks and keeps logged events and the user id in memory (nothing is sent).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public final class FirebaseAnalytics {
    private static final Pattern EVENT_NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]{0,39}");
    private static final String[] RESERVED_PREFIXES = {"firebase_", "google_", "ga_"};

    @Nullable
    private static FirebaseAnalytics instance;

    private final List<LoggedEvent> events = Collections.synchronizedList(new ArrayList<>());
    @Nullable
    private volatile String userId;

    private FirebaseAnalytics() {}

    /**
     * The context is ignored.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /** Keeps the event; like the SDK, an invalid or reserved name is dropped. */
    public void logEvent(String name, @Nullable Bundle params) {
        if (name == null || !EVENT_NAME.matcher(name).matches()) return;
        for (String prefix : RESERVED_PREFIXES) {
            if (name.startsWith(prefix)) return;
        }
        // Unlike the SDK, params are not checked: names, value lengths and the 25-parameter limit
        // all pass unfiltered into the copy.
        events.add(new LoggedEvent(name, params == null ? new Bundle() : new Bundle(params)));
    }

    public void setUserId(@Nullable String id) {
        userId = id;
    }

    @Nullable
    public String getUserId() {
        return userId;
    }

    /** The events logged so far, oldest first (for tests). */
    public List<LoggedEvent> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    /**
     * Only a few of the SDK's event and param constants exist here.
     */
    public static class Event {
        public static final String VIEW_ITEM = "view_item";

        protected Event() {}
    }

    public static class Param {
        public static final String CURRENCY = "currency";
        public static final String VALUE = "value";
        public static final String ITEMS = "items";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String ITEM_BRAND = "item_brand";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_CATEGORY2 = "item_category2";
        public static final String ITEM_CATEGORY4 = "item_category4";
        public static final String QUANTITY = "quantity";

        protected Param() {}
    }
}
