package com.bratevo.bratevo.data.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bratevo.bratevo.domain.tracker.CrashReporter

/**
 * Thin facade over Firebase Crashlytics. Errors are tagged under a single
 * "error_context" key. Every call is wrapped in `runCatching` so crash
 * reporting never crashes the app.
 */
class FirebaseCrashReporter : CrashReporter {

    override fun recordError(throwable: Throwable, context: String) {
        runCatching {
            // The key is set before recordException so this report carries the context, and later
            // calls overwrite it.
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey(KEY_ERROR_CONTEXT, context)
                recordException(throwable)
            }
        }
    }

    override fun setUser(id: String) {
        // A blank id is ignored and leaves the current user in place, so use clearUser to reset
        // it.
        if (id.isBlank()) return
        runCatching {
            FirebaseCrashlytics.getInstance().setUserId(id)
        }
    }

    override fun clearUser() {
        runCatching {
            // An empty id clears the user identity.
            FirebaseCrashlytics.getInstance().setUserId("")
        }
    }

    private companion object {
        const val KEY_ERROR_CONTEXT = "error_context"
    }
}
