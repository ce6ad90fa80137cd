/*
 * Draws a small selectable chip showing a fund value, with a rounded outline. The caller owns the
 * selection state and passes it in as isSelected, and the chip reports taps through onClick.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import com.bratevo.bratevo.ui.theme.textFieldUnfocusedBorderColor

/**
 * Always 40 by 28 dp, so longer fund strings may not fit inside the chip.
 */
@Composable
fun BoxWithFund(
    fundValue: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .width(40.dp)
            .height(28.dp)
            .clickable { onClick() }
            .clip(RoundedCornerShape(4.dp))
            .background(
                color = if (isSelected) bratevoPrimaryColor else Color.White
            )
            .border(
                width = 2.dp,
                color = textFieldUnfocusedBorderColor,
                shape = RoundedCornerShape(4.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = fundValue,
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 21.sp,
                fontFamily = FontFamily(Font(R.font.manrope_regular)),
                fontWeight = FontWeight(400),
                color = if (isSelected) Color.White else Color.Black,
                textAlign = TextAlign.Center,
            )
        )
    }
}
