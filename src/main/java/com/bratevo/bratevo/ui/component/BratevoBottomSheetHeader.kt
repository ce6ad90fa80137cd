package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design
import com.bratevo.bratevo.ui.theme.ThemePreviews

/**
 * A component representing the header of a bottom sheet within the Bratevo App.
 *
 * This header comprises a title positioned at the start and a close button positioned at the end.
 *
 * @param modifier The [Modifier] to be applied to the header.
 * @param onCloseClick A lambda to be invoked when the close button is clicked.
 * This is a required parameter as the header should provide a way to close the bottom sheet.
 * @param title A string representing the title of the bottom sheet.
 * This is a required parameter as the title provides context for the content of the bottom sheet.
 * @param spacing The bottom spacing of the header. Defaults to [Design.Spacing.L].
 */
@Composable
fun BratevoBottomSheetHeader(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
    title: String,
    spacing: Design.Spacing = Design.Spacing.L,
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .padding(
            start = Design.Spacing.M.dp,
            top = Design.Spacing.XL.dp,
            end = Design.Spacing.M.dp,
            bottom = spacing.dp,
        ),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
) {
    // The style is fixed here rather than passed in, so every sheet header's title is size 20,
    // bold, in the primary text colour.
    Text(
        text = title,
        style = Design.StyleBuilder().size20().weightBold().setColor(Design.Colors.Text.Primary).build(),
    )
    // Only the close icon's bounds respond to taps. SpaceBetween in the Row keeps this Box at the
    // end, whatever the title's width.
    Box(
        modifier = Modifier.clickable { onCloseClick() },
        contentAlignment = Alignment.TopStart,
    ) {
        BratevoIcon(
            resource = R.drawable.x_close,
        )
    }
}

/**
 * The header draws no background of its own, so the preview supplies a surface colour to show the
 * title and icon against.
 */
@ThemePreviews
@Composable
private fun Preview() {
    BratevoBottomSheetHeader(
        modifier = Modifier.background(Design.Colors.Surface.Regular.color),
        onCloseClick = {},
        title = "Your feedbacks are important",
    )
}
