/*
 * Holds fixed composable lambdas for the user credits screen. The first renders
 * UserCreditsCoreScreen with three sample history entries, an 11.76 balance, the default auto
 * top-up state and three no-op callbacks. The second draws a full-size body with the title above a
 * default error view. The third renders ErrorCoreScreen with a no-op callback. Each lambda is a
 * stored value on a single object, so every use gets the same instance rather than a new one per
 * composition.
 */
package com.bratevo.bratevo.presentation.profile.ui2.user_credits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.AutoTopUpState
import com.bratevo.bratevo.domain.model.CreditHistoryModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.DefaultErrorView
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.theme.Design
import java.time.LocalDateTime

internal object `ComposableSingletons$UserCreditsScreenKt` {
    // Preview content with sample credit history
    internal val `lambda$688736839`: @Composable ColumnScope.() -> Unit = {
        UserCreditsCoreScreen(
            listOf(
                CreditHistoryModel.Credit(
                    LocalDateTime.now(),
                    Dollar(10.0)
                ),
                CreditHistoryModel.Reward(
                    LocalDateTime.now(),
                    Dollar(10.0),
                    "WINTER25 Bonus"
                ),
                CreditHistoryModel.Credit(
                    LocalDateTime.now(),
                    Dollar(-0.01)
                )
            ),
            Dollar(11.76),
            AutoTopUpState.Default,
            {},
            {},
            {}
        )
    }

    /**
     * Padding is applied after the background, so the surface color fills the whole area while the
     * title and error view stay inside the host's insets.
     */
    internal val `lambda$-621011431`: @Composable (PaddingValues) -> Unit = { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Design.Colors.Surface.Regular.color)
                .padding(innerPadding)
        ) {
            // Column stacks its children top to bottom, so the title sits above the error view.
            BratevoTitle(
                title = stringResource(R.string.credit_history_screen_title)
            )
            DefaultErrorView()
        }
    }

    /**
     * The empty lambda is ErrorCoreScreen's only argument, so that callback does nothing here.
     */
    internal val `lambda$1378144857`: @Composable ColumnScope.() -> Unit = {
        ErrorCoreScreen({})
    }
}
