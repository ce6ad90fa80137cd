/*
 * Holds two shared composable lambdas: the first draws the toolbar on a white background, and the
 * second draws nothing.
 */
package com.bratevo.bratevo.presentation.forgot_password.ui2.set_password

import androidx.compose.runtime.Composable
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

@Suppress("ktlint:standard:backing-property-naming")
object `ComposableSingletons$ForgotPasswordSetPasswordUI2ScreenKt` {
    @Suppress("ktlint:standard:property-naming", "ktlint:standard:backing-property-naming")
    internal val `lambda$1670189955`: @Composable () -> Unit = {
        BratevoToolbar(
            backgroundColor = Design.Colors.Naturals.White
        )
    }

    /**
     * Its body is empty, so calling it adds no UI at all.
     */
    @Suppress("ktlint:standard:property-naming", "ktlint:standard:backing-property-naming")
    internal val `lambda$-1723709406`: @Composable () -> Unit = {
    }
}
