package com.bratevo.bratevo.presentation.common

import android.content.SharedPreferences

/**
 * Counter backed by an injected [SharedPreferences] instance. When [prefs] is null,
 * nothing is stored and [isUnderLimit] returns false.
 */
class IncrementalCounter(private val prefs: SharedPreferences?) {

    /**
     * apply() writes to disk asynchronously, but the in-memory value changes at once, so the next
     * getInt sees the new count.
     */
    fun increment(key: String) {
        prefs ?: return
        val currentCount = prefs.getInt(key, 0)
        prefs.edit().apply {
            putInt(key, currentCount + 1)
            apply()
        }
    }

    fun isUnderLimit(key: String, limit: Int): Boolean {
        // With no prefs, callers always see the limit as reached.
        prefs ?: return false
        val currentCount = prefs.getInt(key, 0)
        return currentCount < limit
    }

    fun reset(key: String) {
        // Once the key is removed, getInt falls back to 0.
        prefs?.edit()?.apply {
            remove(key)
            apply()
        }
    }
}
