/*
 * Holds one composable lambda that emits no UI when invoked.
 */
package com.bratevo.bratevo.presentation.new_onboarding.settings_configuration

import androidx.compose.runtime.Composable

internal val lambda1: @Composable () -> Unit = {}
