/*
 * Draws a full-width error banner: an info icon followed by a localized message on an
 * error-colored background, with thin error-colored lines along the top and bottom edges. The
 * caller passes a string resource id, which is resolved during composition.
 */
package com.bratevo.bratevo.ui.component.loginflow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun TopErrorMessageView(errorMessage: Int) {
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .background(Design.Colors.Fill.Semantics.Error.Regular.color)
                // Top and bottom border lines
                .drawBehind {
                    // drawLine works in pixels, so the dp stroke is converted with the current
                    // density.
                    val strokeWidth = Design.Stroke.Default.dp.toPx()
                    val color = Design.Colors.Stroke.Semantics.Error.Regular.color
                    drawLine(
                        color = color,
                        start = Offset(0f, 0f),
                        end = Offset(size.width, 0f),
                        strokeWidth = strokeWidth
                    )
                    // The bottom line is centered half a stroke above the edge so its full width
                    // stays inside the row; for example, with a height of 40px and a stroke of 2px
                    // it is drawn at y 39 and covers 38 to 40. The top line, centered at y 0,
                    // extends half its width above the row.
                    drawLine(
                        color = color,
                        start = Offset(0f, size.height - strokeWidth / 2),
                        end = Offset(size.width, size.height - strokeWidth / 2),
                        strokeWidth = strokeWidth
                    )
                },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A null description marks the icon as decorative, so accessibility services read only the
        // message.
        Icon(
            painter = painterResource(R.drawable.info_circle),
            contentDescription = null,
            modifier =
                Modifier.padding(
                        start = Design.Spacing.L.dp,
                        top = Design.Spacing.M.dp,
                        bottom = Design.Spacing.M.dp
                    )
                    .size(Design.IconSize.Small.dp),
            tint = Design.Colors.Icon.Semantics.Sensitive.color
        )
        // The top and bottom padding match the icon's, so both start at the same height under
        // Alignment.Top.
        Text(
            stringResource(errorMessage),
            modifier =
                Modifier.padding(
                    start = Design.Spacing.S.dp,
                    end = Design.Spacing.L.dp,
                    top = Design.Spacing.M.dp,
                    bottom = Design.Spacing.M.dp
                ),
            style =
                Design.StyleBuilder()
                    .size12()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build()
        )
    }
}

@Composable
@Preview
private fun Preview() {
    // Uses a real string resource so the preview shows typical message length.
    TopErrorMessageView(R.string.ui2_login_authentication_failed_message)
}
