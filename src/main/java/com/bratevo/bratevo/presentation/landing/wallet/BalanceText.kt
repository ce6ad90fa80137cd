/*
 * Renders the user's wallet balance as a dollar amount in large white Manrope text, read from the
 * usage state so the text recomposes when that state changes; the AnimatedVisibilityScope receiver
 * limits callers to animated-visibility content.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.landing.UserBicsUsageState

@Composable
internal fun AnimatedVisibilityScope.BalanceText(userBicsUsageState: State<UserBicsUsageState>) {
    // When the usage response or its balance is null, the amount falls back to 0f; the number is
    // formatted by WalletUtils before the dollar sign is prepended.
    Text(
        text = "$" + WalletUtils().formatNumberWithCommas(
            userBicsUsageState.value.userBicsUsageResponse?.balance ?: 0f
        ),
        style = TextStyle(
            color = Color.White,
            fontSize = 32.sp,
            fontWeight = FontWeight(500),
            fontFamily = FontFamily(Font(R.font.manrope_regular)),
            lineHeight = 32.sp,
        ),
    )
}
