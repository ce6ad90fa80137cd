/*
 * Keeps two empty composable lambdas as single shared values; the RowScope one is callable only
 * where a RowScope receiver exists.
 */
package com.bratevo.bratevo.presentation.forgot_password

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsForgotPasswordThirdScreen {
    internal val lambda1: @Composable () -> Unit = {}

    internal val lambda2: @Composable RowScope.() -> Unit = {}
}
