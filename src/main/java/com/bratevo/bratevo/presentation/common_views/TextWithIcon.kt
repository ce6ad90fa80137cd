/*
 * Draws one line of small text led by a status marker: a check mark when isChecked is true, an
 * outlined circle otherwise. The same flag picks both the marker tint and the text color from the
 * theme colors, so the two always match. The marker sits in a 10dp circular box inset 16dp from
 * the start, then a 4dp gap, then 12sp text in the bundled Manrope regular font.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.checkedTextColor
import com.bratevo.bratevo.ui.theme.uncheckedTextColor

@Composable
fun TextWithIcon(text: String, isChecked: Boolean) {
    Row(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only the flag picks the marker and its tint, e.g. isChecked = false gives the outlined
        // circle in uncheckedTextColor.
        val icon = if (isChecked) Icons.Default.Check else Icons.Outlined.Circle
        val iconColor =
            if (isChecked) checkedTextColor else uncheckedTextColor

        // The 10dp size caps the icon's own default size, so the marker draws at 10dp, and the
        // per-child CenterVertically overrides the row's Top alignment.
        Box(
            modifier = Modifier
                .padding(start = 16.dp)
                .size(10.dp) // Adjust the size of the box
                .clip(CircleShape) // Clip the box to a circle shape
                .background(Color.Transparent)
                .align(Alignment.CenterVertically), // Center the box vertically within the row
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {
            // A null content description leaves the marker out of accessibility, so the text alone
            // carries the meaning.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                tint = iconColor
            )
        }

        Spacer(modifier = Modifier.width(4.dp))

        val textColor = if (isChecked) checkedTextColor else uncheckedTextColor
        // CenterVertically keeps the text level with the marker even though the row aligns to Top.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = textColor,
            style = TextStyle(
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.manrope_regular))
            )
        )
    }
}
