// Stand-in for the Dengage SDK: tracks which activity is in the foreground.
package com.dengage.sdk.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class DengageLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static volatile int startedActivities;
    @Nullable private static volatile WeakReference<Activity> currentActivity;

    public static boolean isAppInForeground() {
        return startedActivities > 0;
    }

    @Nullable
    public static Activity getCurrentActivity() {
        WeakReference<Activity> ref = currentActivity;
        return ref == null ? null : ref.get();
    }

    @Override public void onActivityCreated(Activity activity, @Nullable Bundle savedInstanceState) {}

    @Override public synchronized void onActivityStarted(Activity activity) { startedActivities++; }

    @Override public void onActivityResumed(Activity activity) { currentActivity = new WeakReference<>(activity); }

    @Override public void onActivityPaused(Activity activity) {
        if (getCurrentActivity() == activity) currentActivity = null;
    }

    @Override public synchronized void onActivityStopped(Activity activity) {
        if (startedActivities > 0) startedActivities--;
    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override public void onActivityDestroyed(Activity activity) {}
}
