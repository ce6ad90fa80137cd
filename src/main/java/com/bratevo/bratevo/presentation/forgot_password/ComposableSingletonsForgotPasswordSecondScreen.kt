/*
 * Keeps two shared, empty composable lambdas, one plain and one with a RowScope receiver; neither
 * emits any UI when invoked.
 */
package com.bratevo.bratevo.presentation.forgot_password

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsForgotPasswordSecondScreen {
    internal val lambda1: @Composable () -> Unit = {}

    internal val lambda2: @Composable RowScope.() -> Unit = {}
}
