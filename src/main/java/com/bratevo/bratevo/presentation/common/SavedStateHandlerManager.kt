/*
 * Keeps one SavedStateHandle for the whole injected graph; clearing swaps in a new empty handle,
 * while clearing one string key overwrites it rather than removing it.
 */
package com.bratevo.bratevo.presentation.common

import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SavedStateHandlerManager @Inject constructor() {
    var savedStateHandle = SavedStateHandle()

    fun clearSavedStateHandler() {
        savedStateHandle = SavedStateHandle()
    }

    fun clearStringSavedState(key: String, defaultValue: String?) {
        savedStateHandle[key] = defaultValue ?: ""
    }
}
