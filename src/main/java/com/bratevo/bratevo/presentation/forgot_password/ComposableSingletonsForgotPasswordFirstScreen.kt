/*
 * Keeps two empty composable lambdas as single shared instances; one takes a RowScope receiver,
 * and invoking either draws nothing.
 */
package com.bratevo.bratevo.presentation.forgot_password

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsForgotPasswordFirstScreen {
    internal val lambda1: @Composable () -> Unit = {}

    internal val lambda2: @Composable RowScope.() -> Unit = {}
}
