/*
 * Six composable lambdas are held as properties of one object, so each is built once when the
 * object initializes and the same instance is reused wherever a slot takes it. They form
 * text-and-icon pairs: a sign-out action in the primary color, a delete-account action in red, and
 * a search label with its icon. None takes parameters, so each draws the same way every time.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.add_funds

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material.icons.filled.Search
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
import com.bratevo.bratevo.ui.theme.dividerColor
import com.bratevo.bratevo.ui.theme.nonBoldTextColor
import com.bratevo.bratevo.ui.theme.redTextColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor

// Shared composable slots used by the add funds screen.
object `ComposableSingletons$AddFundsScreenKt` {

    /**
     * Label is 12sp bold over an 18sp line, a 1.5 line-height ratio that the delete label repeats.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = "Sign Out",
            style = TextStyle(
                color = bratevoPrimaryColor,
                fontFamily = FontFamily(Font(R.font.manrope_bold)),
                fontWeight = FontWeight(700),
                fontSize = 12.sp,
                lineHeight = 18.sp,
            ),
        )
    }

    /**
     * Fixed 16 by 16 dp icon, tinted with the same primary color as the sign-out label.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Logout,
            contentDescription = "Sign Out",
            modifier = Modifier
                .height(16.dp)
                .width(16.dp),
            tint = bratevoPrimaryColor,
        )
    }

    /**
     * Same 12sp bold metrics as the sign-out label; only the color changes to red.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Text(
            text = "Delete Account",
            style = TextStyle(
                color = redTextColor,
                fontFamily = FontFamily(Font(R.font.manrope_bold)),
                fontWeight = FontWeight(700),
                fontSize = 12.sp,
                lineHeight = 18.sp,
            ),
        )
    }

    /**
     * Red tint matches the delete label, and the size stays 16 dp like the sign-out icon.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "Delete Account",
            modifier = Modifier
                .height(16.dp)
                .width(16.dp),
            tint = redTextColor,
        )
    }

    /**
     * Regular weight at 14sp over a 21sp line, keeping the 1.5 ratio of the action labels.
     */
    internal val lambda_5: @Composable () -> Unit = {
        Text(
            text = "Search",
            style = TextStyle(
                color = nonBoldTextColor,
                fontFamily = FontFamily(Font(R.font.manrope_regular)),
                fontWeight = FontWeight(400),
                fontSize = 14.sp,
                lineHeight = 21.sp,
            ),
        )
    }

    /**
     * Padding comes before size, so the 24dp glyph sits inside a 15dp margin on each side and
     * takes 15 + 24 + 15 = 54dp across.
     */
    internal val lambda_6: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "",
            modifier = Modifier
                .padding(15.dp)
                .size(size = 24.dp),
            tint = dividerColor,
        )
    }
}
