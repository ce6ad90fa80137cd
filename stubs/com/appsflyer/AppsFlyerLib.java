// Stand-in for the AppsFlyer SDK: keeps settings, ids and logged events in memory; resolves deep links locally from the link's query parameters (nothing is sent).
package com.appsflyer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A single process-wide instance whose state lasts only as long as the process, so the UID is made
 * afresh from the clock and a random number on each run, whereas the SDK keeps one id per install.
 * Each start with a non-empty key counts a session, however soon it follows the last, because
 * minTimeBetweenSessions is stored but never read; the SDK does not count starts closer together
 * than that minimum. Conversion data are always reported as organic, and only on the first start,
 * whereas the SDK gets them from its servers.
 */
public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private final String appsFlyerUid =
            System.currentTimeMillis() + "-" + Math.abs(new SecureRandom().nextLong());
    private final List<LoggedEvent> events = new ArrayList<>();
    private final List<String> oneLinkCustomDomains = new ArrayList<>();
    private boolean debugLog;
    @Nullable private String appInviteOneLinkId;
    private int minTimeBetweenSessions;
    @Nullable private String devKey;
    private boolean started;
    private int sessionCount;
    @Nullable private String customerUserId;
    @Nullable private String uninstallToken;
    @Nullable private AppsFlyerConversionListener conversionListener;
    @Nullable private DeepLinkListener deepLinkListener;
    @Nullable private DeepLinkResult pendingDeepLink;

    protected AppsFlyerLib() {}

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing here reads this flag, so enabling it prints none of the logging the SDK would.
     */
    public synchronized void setDebugLog(boolean shouldEnable) { debugLog = shouldEnable; }

    public synchronized void setOneLinkCustomDomain(String... domains) {
        oneLinkCustomDomains.clear();
        oneLinkCustomDomains.addAll(Arrays.asList(domains));
    }

    public synchronized void setAppInviteOneLink(String oneLinkId) { appInviteOneLinkId = oneLinkId; }

    @Nullable
    public synchronized String getAppInviteOneLink() { return appInviteOneLinkId; }

    public synchronized void setMinTimeBetweenSessions(int seconds) { minTimeBetweenSessions = seconds; }

    public synchronized AppsFlyerLib init(String key, @Nullable AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        if (listener != null) conversionListener = listener;
        return this;
    }

    public synchronized void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
        conversionListener = listener;
    }

    /** Starts the session; the first start reports an organic install to the conversion listener. */
    public void start(Context context, String key, @Nullable AppsFlyerRequestListener listener) {
        AppsFlyerConversionListener conversion;
        boolean firstLaunch;
        synchronized (this) {
            if (key == null || key.isEmpty()) {
                if (listener != null) listener.onError(41, "No dev key");
                return;
            }
            devKey = key;
            firstLaunch = !started;
            started = true;
            sessionCount++;
            conversion = conversionListener;
        }
        if (listener != null) listener.onSuccess();
        if (firstLaunch && conversion != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("af_status", "Organic");
            data.put("is_first_launch", true);
            conversion.onConversionDataSuccess(data);
        }
    }

    /** A result resolved before any listener subscribed is delivered on subscription. */
    public void subscribeForDeepLink(DeepLinkListener listener) {
        DeepLinkResult pending;
        synchronized (this) {
            deepLinkListener = listener;
            pending = pendingDeepLink;
            pendingDeepLink = null;
        }
        if (pending != null) listener.onDeepLinking(pending);
    }

    /** Resolves the intent's link: its query parameters, plus "link" (the whole link), make the click event. */
    public void performOnDeepLinking(Intent intent, Context context) {
        Uri uri = intent.getData();
        DeepLinkResult result;
        if (uri == null) {
            result = new DeepLinkResult(DeepLinkResult.Status.NOT_FOUND, null);
        } else {
            JSONObject clickEvent = new JSONObject();
            try {
                for (String name : uri.getQueryParameterNames()) {
                    String value = uri.getQueryParameter(name);
                    clickEvent.put(name, value == null ? "" : value);
                }
                clickEvent.put("link", uri.toString());
                clickEvent.put("is_deferred", false);
                result = new DeepLinkResult(DeepLinkResult.Status.FOUND, new DeepLink(clickEvent));
            } catch (JSONException | UnsupportedOperationException e) {
                result = new DeepLinkResult(DeepLinkResult.Status.ERROR, null);
            }
        }
        DeepLinkListener listener;
        synchronized (this) {
            listener = deepLinkListener;
            if (listener == null) pendingDeepLink = result;
        }
        if (listener != null) listener.onDeepLinking(result);
    }

    public void logEvent(Context context, String eventName, @Nullable Map<String, Object> eventValues,
            @Nullable AppsFlyerRequestListener listener) {
        if (eventName == null || eventName.isEmpty()) {
            if (listener != null) listener.onError(10, "Event name is empty");
            return;
        }
        synchronized (this) {
            events.add(new LoggedEvent(eventName,
                    eventValues == null ? Collections.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap<>(eventValues)),
                    customerUserId));
        }
        if (listener != null) listener.onSuccess();
    }

    /** Sets the customer user id and, once started, logs a session with it. */
    public synchronized void setCustomerIdAndLogSession(String id, Context context) {
        customerUserId = id;
        if (started) sessionCount++;
    }

    @Nullable
    public synchronized String getCustomerUserId() { return customerUserId; }

    public String getAppsFlyerUID(Context context) {
        return appsFlyerUid;
    }

    public synchronized void updateServerUninstallToken(Context context, String token) { uninstallToken = token; }

    @Nullable
    public synchronized String getUninstallToken() { return uninstallToken; }

    public synchronized int getSessionCount() { return sessionCount; }

    /** The in-app events logged so far, oldest first (for tests). */
    public synchronized List<LoggedEvent> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    public static final class LoggedEvent {
        public final String name;
        public final Map<String, Object> values;
        @Nullable public final String customerUserId;

        LoggedEvent(String name, Map<String, Object> values, @Nullable String customerUserId) {
            this.name = name;
            this.values = values;
            this.customerUserId = customerUserId;
        }
    }
}
