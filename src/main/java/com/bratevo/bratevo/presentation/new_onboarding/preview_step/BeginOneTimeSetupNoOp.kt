/*
 * Provides a suspending CoroutineScope extension that returns at once with no side effects.
 */
package com.bratevo.bratevo.presentation.new_onboarding.preview_step

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.BeginOneTimeSetup_NoOp() {
    // Intentionally does nothing.
}
