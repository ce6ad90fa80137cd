/*
 * Stores one composable lambda that draws VerifiedNumberSuccessScreenCoreScreen with a remembered
 * no-op callback, a fixed number string and "gb".
 */
package com.bratevo.bratevo.presentation.verify_number.success

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object ComposableSingletonsVerifiedNumberSuccessScreenKt {
    // Sample content for the success screen preview
    internal val `lambda$1013944265`: @Composable () -> Unit = {
        VerifiedNumberSuccessScreenCoreScreen(
            remember { {} },
            "+447700900123",
            "gb"
        )
    }
}
