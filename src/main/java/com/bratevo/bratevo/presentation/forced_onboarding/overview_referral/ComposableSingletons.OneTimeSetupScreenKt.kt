/*
 * Supplies four shared composable slot lambdas, a text label and a 16 dp icon for a sign-out
 * action and the same pair for a delete-account action. The sign-out pair uses the primary colour
 * and the delete pair uses the red text colour, so each label matches its icon. The lambdas are
 * stored as values in an object, so each is created once and the same instance is reused on every
 * recomposition.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.redTextColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor

object `ComposableSingletons$OneTimeSetupScreenKt` {

    /**
     * Bold 12 sp Manrope with an 18 sp line height; the delete label repeats this style, so keep
     * the two in step when changing it.
     */
    internal val lambda_1 : @Composable () -> Unit = {
        Text(
            text = "Sign Out",
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.manrope_bold)),
                lineHeight = 18.sp,
                color = bratevoPrimaryColor
            )
        )
    }

    /**
     * Square 16 by 16 dp icon; its description repeats the label text so screen readers announce
     * the action.
     */
    internal val lambda_2 : @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Logout,
            contentDescription = "Sign Out",
            modifier = Modifier.height(16.dp).width(16.dp),
            tint = bratevoPrimaryColor
        )
    }

    /**
     * Same text style as the sign-out label, but red to mark a destructive action.
     */
    internal val lambda_3 : @Composable () -> Unit = {
        Text(
            text = "Delete Account",
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.manrope_bold)),
                lineHeight = 18.sp,
                color = redTextColor
            )
        )
    }

    /**
     * The red tint matches the delete label above so the pair reads as one unit.
     */
    internal val lambda_4 : @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "Delete Account",
            modifier = Modifier.height(16.dp).width(16.dp),
            tint = redTextColor
        )
    }
}
