/*
 * Renders one row of the add-funds country list. The left side shows a flag emoji built from the
 * rate's two-letter country code, followed by the country name. The right side shows how much data
 * the entered amount converts to at that country's rate. The composable keeps no state of its own:
 * it reads the RateData and amount it is given and recomputes the GB text through the private
 * helper on every recomposition.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.add_funds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.countryCodeToEmojiFlag
import com.bratevo.bratevo.data.remote.dto.selling_price.RateData
import com.bratevo.bratevo.ui.theme.boldTextColor
import java.text.DecimalFormat

@Composable
fun CountryListItem(rate: RateData, enteredAmount:Float) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Flag and name are grouped in their own row, so SpaceBetween in the outer row splits
        // space only between this group and the volume text.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(
                text = countryCodeToEmojiFlag(rate.alpha2code),
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 21.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_regular)),
                    fontWeight = FontWeight(400),
                )
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = rate.country,
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 21.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_regular)),
                    fontWeight = FontWeight(400),
                    color = boldTextColor
                ),
            )
        }


        // wrapContentSize with CenterEnd keeps the figure right-aligned inside whatever width the
        // outer row gives it.
        Text(
            text = calculateValue(rate.rate,enteredAmount),
            modifier = Modifier.wrapContentSize(Alignment.CenterEnd),
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 21.sp,
                fontFamily = FontFamily(Font(R.font.manrope_bold)),
                fontWeight = FontWeight(700),
                color = boldTextColor
            )
        )
    }
}

// Data volume, in GB, that the entered amount buys at the given rate.
private fun calculateValue(stringRate:Double, amountValue:Float):String{
    // The rate is multiplied by 1024*1024 before dividing, and DecimalFormat then rounds to one
    // decimal. For example, 2048 / (0.001 * 1048576) ≈ 1.95, which formats as "2.0". A zero rate
    // yields an infinite double rather than an exception.
    val rate=DecimalFormat("0.0").format(amountValue/(stringRate*1024*1024))
    return "$rate GB"
}
