/*
 * Keeps one composable lambda that calls VerifyNumberCoreScreen with five remembered no-op
 * callbacks, a remembered no-op String handler, then fixed strings, false flags and a null, so the
 * screen draws in one set state.
 */
package com.bratevo.bratevo.presentation.verify_number.verify

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object ComposableSingletonsVerifyNumberScreenKt {
    // Sample content for the verify number screen preview
    internal val `lambda$-657676263`: @Composable () -> Unit = {
        VerifyNumberCoreScreen(
            remember { {} },
            remember { {} },
            remember { {} },
            remember { {} },
            remember { {} },
            remember { { _: String -> } },
            "",
            "US",
            "1",
            false,
            false,
            null,
            false
        )
    }
}
