// Stand-in for Firebase Remote Config: values from the app's XML defaults and from a test's own setTestValue calls; fetches change nothing.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> values = new HashMap<>();
    @Nullable private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {}

    /**
     * Unlike Firebase, this works before any FirebaseApp exists. The real getInstance() goes
     * through FirebaseApp.getInstance() and throws if the default app is not initialised.
     * setDefaultsAsync here still needs that app.
     */
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are only stored, for getConfigSettings to return. fetch here never reads
        // the timeout or the interval, whereas the real client applies them to its fetches.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    @Nullable
    public synchronized FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /** Reads {@code <defaultsMap><entry><key/><value/></entry>...} from the XML resource through FirebaseApp's context. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed;
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
            parsed = readDefaults(parser);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    static Map<String, String> readDefaults(XmlPullParser parser) throws XmlPullParserException, IOException {
        Map<String, String> parsed = new HashMap<>();
        String tag = null;
        String key = null;
        String value = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
            } else if (event == XmlPullParser.TEXT && tag != null) {
                if (tag.equals("key")) key = parser.getText().trim();
                else if (tag.equals("value")) value = parser.getText();
            } else if (event == XmlPullParser.END_TAG) {
                if (parser.getName().equals("entry")) {
                    if (key != null) parsed.put(key, value == null ? "" : value);
                    key = null;
                    value = null;
                }
                tag = null;
            }
        }
        return parsed;
    }

    /** No Remote Config server here: a fetch succeeds and brings nothing new. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        if (minimumFetchIntervalInSeconds < 0) {
            return Tasks.forException(new IllegalArgumentException("minimumFetchIntervalInSeconds must be >= 0"));
        }
        return Tasks.forResult(null);
    }

    /** Completes with false: there were no fetched values to activate. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /**
     * This always completes with false and changes no values. The real call completes with true
     * when it activated newly fetched values.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** Test hook: overrides a key (as if the server had sent it); a null value removes the override. */
    public synchronized void setTestValue(String key, @Nullable String value) {
        if (value == null) values.remove(key);
        else values.put(key, value);
    }

    /** Test hook: drops every override set with setTestValue. */
    public synchronized void clearTestValues() {
        values.clear();
    }

    @Nullable
    private synchronized String raw(String key) {
        String value = values.get(key);
        return value != null ? value : defaults.get(key);
    }

    public String getString(String key) {
        String value = raw(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = raw(key);
        return value != null && TRUE.matcher(value).matches();
    }

    public double getDouble(String key) {
        String value = raw(key);
        try {
            return value == null ? 0d : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public long getLong(String key) {
        String value = raw(key);
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
