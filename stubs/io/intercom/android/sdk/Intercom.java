// Stand-in for the Intercom Android SDK: keeps the login state, user attributes, visibility and unread count in memory; the messenger shows nothing.
package io.intercom.android.sdk;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {
    public enum Visibility { VISIBLE, GONE }

    public static final Visibility VISIBLE = Visibility.VISIBLE;
    public static final Visibility GONE = Visibility.GONE;

    public static final int ERROR_NOT_LOGGED_IN = 1;
    public static final int ERROR_INVALID_REGISTRATION = 2;

    private static final Intercom CLIENT = new Intercom();
    private static volatile int logLevel;
    @Nullable private static volatile String appId;

    private final List<UnreadConversationCountListener> unreadListeners = new CopyOnWriteArrayList<>();
    private final Map<String, Object> userAttributes = new LinkedHashMap<>();
    private boolean loggedIn;
    @Nullable private String userId;
    @Nullable private String userJwt;
    private Visibility launcherVisibility = Visibility.GONE;
    private Visibility inAppMessageVisibility = Visibility.VISIBLE;
    private int unreadCount;
    private int presentCount;

    protected Intercom() {}

    public static void initialize(Application application, String apiKey, String appId) {
        // Only the app id is kept; the application and API key are ignored, whereas the Intercom
        // SDK uses them to set itself up.
        Intercom.appId = appId;
    }

    public static void setLogLevel(int logLevel) {
        Intercom.logLevel = logLevel;
    }

    public static Intercom client() {
        return CLIENT;
    }

    public synchronized void setLauncherVisibility(Visibility visibility) { launcherVisibility = visibility; }
    public synchronized Visibility getLauncherVisibility() { return launcherVisibility; }
    public synchronized void setInAppMessageVisibility(Visibility visibility) { inAppMessageVisibility = visibility; }
    public synchronized Visibility getInAppMessageVisibility() { return inAppMessageVisibility; }

    /** The listener is told the current count at once, then every change. */
    public void addUnreadConversationCountListener(UnreadConversationCountListener listener) {
        unreadListeners.add(listener);
        listener.onCountUpdate(getUnreadConversationCount());
    }

    public synchronized int getUnreadConversationCount() {
        return unreadCount;
    }

    /** Test hook: the number of unread conversations (as if the Intercom server had pushed it). */
    public void setUnreadConversationCount(int count) {
        synchronized (this) {
            unreadCount = count;
        }
        for (UnreadConversationCountListener listener : unreadListeners) listener.onCountUpdate(count);
    }

    public synchronized boolean isUserLoggedIn() {
        return loggedIn;
    }

    @Nullable public synchronized String getUserId() { return userId; }
    @Nullable public synchronized String getUserJwt() { return userJwt; }
    public synchronized int getPresentCount() { return presentCount; }

    public synchronized Map<String, Object> getUserAttributes() {
        return new LinkedHashMap<>(userAttributes);
    }

    public synchronized void setUserJwt(String jwt) {
        userJwt = jwt;
    }

    /**
     * The callback runs at once on the calling thread, with no server call, whereas the Intercom
     * SDK logs in over the network and answers later.
     */
    public void loginUnidentifiedUser(IntercomStatusCallback callback) {
        synchronized (this) {
            loggedIn = true;
            userId = null;
            userAttributes.clear();
        }
        callback.onSuccess();
    }

    /** Needs a user id; the registration's attributes become the user's. */
    public void loginIdentifiedUser(Registration registration, IntercomStatusCallback callback) {
        String id = registration.getUserId();
        // A registration with only an email fails here, while the Intercom SDK accepts a user id,
        // an email or both.
        if (id == null || id.isEmpty()) {
            callback.onFailure(new IntercomError(ERROR_INVALID_REGISTRATION, "A registration needs a user id"));
            return;
        }
        synchronized (this) {
            loggedIn = true;
            userId = id;
            userAttributes.clear();
            if (registration.getAttributes() != null) merge(registration.getAttributes());
        }
        callback.onSuccess();
    }

    public void updateUser(UserAttributes attributes, IntercomStatusCallback callback) {
        synchronized (this) {
            if (loggedIn) merge(attributes);
        }
        if (isUserLoggedIn()) callback.onSuccess();
        else callback.onFailure(new IntercomError(ERROR_NOT_LOGGED_IN, "No user is logged in"));
    }

    private void merge(UserAttributes attributes) {
        userAttributes.putAll(attributes.getAttributes());
        userAttributes.putAll(attributes.getCustomAttributes());
    }

    /** Would open the messenger; counts the calls instead (no Intercom UI here). */
    public synchronized void present() {
        presentCount++;
    }

    public synchronized void logout() {
        loggedIn = false;
        userId = null;
        userJwt = null;
        userAttributes.clear();
    }
}
