/*
 * Provides four ready-made composable slot contents: a "Sign Out" label with a logout icon, and a
 * "Delete Account" label with a trash icon. Sign-out parts are tinted with the primary colour and
 * delete parts with the red text colour, keeping text and icon colours paired. Each lambda is a
 * value in an object, created once when the object first loads and then shared, so passing it into
 * a composable does not allocate a new lambda on each recomposition.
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

object `ComposableSingletons$OneTimeSetupSecondScreenKt` {

    /**
     * Bold 12 sp Manrope text with 18 sp line height; the delete label uses the identical style.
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
     * The logout icon is the auto-mirrored variant, so it flips in right-to-left layouts; 16 by 16
     * dp keeps it beside the 12 sp label.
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
     * Red instead of primary colour signals a destructive action.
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
     * Same 16 dp size as the logout icon so both rows line up.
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
