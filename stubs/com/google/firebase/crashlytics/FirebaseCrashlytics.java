// Stand-in for Firebase Crashlytics: keeps logs, custom keys, the user id and recorded exceptions in memory (nothing is sent).
package com.google.firebase.crashlytics;

import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseCrashlytics {
    private static final int MAX_LOG_LINES = 500;
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Deque<String> logs = new ArrayDeque<>();
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private final List<RecordedException> exceptions = new ArrayList<>();
    private String userId = "";

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Keeps the most recent log lines, the oldest dropped first, as the SDK's bounded log does. */
    public synchronized void log(String message) {
        logs.addLast(message);
        if (logs.size() > MAX_LOG_LINES) logs.removeFirst();
    }

    /** Keeps the exception with the logs, keys and user id current at the time (a null throwable is ignored). */
    public synchronized void recordException(@Nullable Throwable throwable) {
        if (throwable == null) return;
        exceptions.add(new RecordedException(throwable, new ArrayList<>(logs), new LinkedHashMap<>(customKeys), userId));
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier == null ? "" : identifier;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized List<String> getLogs() {
        return new ArrayList<>(logs);
    }

    public synchronized Map<String, String> getCustomKeys() {
        return new LinkedHashMap<>(customKeys);
    }

    /** The exceptions recorded so far, oldest first (for tests). */
    public synchronized List<RecordedException> getRecordedExceptions() {
        return new ArrayList<>(exceptions);
    }

    public static final class RecordedException {
        public final Throwable throwable;
        public final List<String> logs;
        public final Map<String, String> customKeys;
        public final String userId;

        RecordedException(Throwable throwable, List<String> logs, Map<String, String> customKeys, String userId) {
            this.throwable = throwable;
            this.logs = logs;
            this.customKeys = customKeys;
            this.userId = userId;
        }
    }
}
