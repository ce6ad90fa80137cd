// Stand-in for the Facebook SDK: login; the user cancels (no account here) unless a test supplied an account.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.annotation.Nullable;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;

import org.json.JSONObject;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    @Nullable private static volatile AccessToken testAccessToken;

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new WeakHashMap<>();

    private LoginManager() {}

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Test hook: the account that logs in from now on, with its Graph profile (fields such as id, name,
     * first_name, last_name, email). A null token removes it.
     */
    public static void setTestAccount(@Nullable AccessToken accessToken, @Nullable JSONObject profile) {
        testAccessToken = accessToken;
        if (accessToken != null) GraphRequest.setTestProfile(accessToken.getToken(), profile == null ? new JSONObject() : profile);
    }

    public synchronized void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    public synchronized void unregisterCallback(CallbackManager callbackManager) {
        callbacks.remove(callbackManager);
    }

    /** Delivers the result on the main thread to the callback registered with callbackManager at that time. */
    public void logIn(ActivityResultRegistryOwner activityResultRegistryOwner, CallbackManager callbackManager,
            Collection<String> permissions) {
        AccessToken token = testAccessToken;
        Set<String> granted = Collections.unmodifiableSet(new LinkedHashSet<>(permissions));
        new Handler(Looper.getMainLooper()).post(() -> {
            FacebookCallback<LoginResult> callback;
            synchronized (this) {
                callback = callbacks.get(callbackManager);
            }
            if (callback == null) return;
            if (token == null) callback.onCancel();
            else callback.onSuccess(new LoginResult(token, granted, Collections.emptySet()));
        });
    }
}
