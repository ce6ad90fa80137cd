// Stand-in for Firebase (common): the default app, holding the application context the other Firebase stand-ins use.
package com.google.firebase;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

public final class FirebaseApp {
    @Nullable
    private static volatile FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /** Called by FirebaseInitProvider at process start; a later call keeps the existing app. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            Context app = context.getApplicationContext();
            defaultApp = new FirebaseApp(app != null ? app : context);
        }
        return defaultApp;
    }

    public static FirebaseApp getInstance() {
        FirebaseApp app = defaultApp;
        if (app != null) return app;
        // Without the init provider (e.g. a test that skips the manifest), fall back to the process' application.
        Application current = currentApplication();
        if (current != null) return initializeApp(current);
        throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                + "Make sure to call FirebaseApp.initializeApp(Context) first.");
    }

    @Nullable
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
