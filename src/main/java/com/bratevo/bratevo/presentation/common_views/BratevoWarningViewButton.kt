/*
 * Draws a full-width, 56dp tall warning button: a filled button on the warning background with a
 * red 2dp outline and a red, bold, centred label. Each click is passed straight to the caller's
 * onClick, and the label text comes entirely from buttonText.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.redTextColor
import com.bratevo.bratevo.ui.theme.warningBackgroundColor

@Composable
fun BratevoWarningViewButton(
    buttonText: String,
    onClick: () -> Unit
) {
    Button(
        onClick = { onClick() },
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .border(
                width = 2.dp,
                color = redTextColor,
                shape = RoundedCornerShape(8.dp)
            ),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = warningBackgroundColor
        )
    ) {
        Text(
            text = buttonText,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                color = redTextColor,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
                fontFamily = FontFamily(Font(R.font.manrope_bold))
            )
        )
    }
}
