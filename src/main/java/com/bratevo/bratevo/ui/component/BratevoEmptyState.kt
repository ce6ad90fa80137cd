/*
 * Shows an empty-state block stacked and centered in a Column with S spacing: an optional icon, a
 * title, a description, an optional action button and an optional info inline message. The
 * caller's modifier controls the column's size and background; the preview fills the width on the
 * surface color.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

/**
 * Namespace object so the button settings are written BratevoEmptyState.ButtonConfiguration,
 * matching the composable's name.
 */
data object BratevoEmptyState {
    data class ButtonConfiguration(
        val onClick: () -> Unit,
        val title: String
    )
}

/**
 * There are two icon paths: a non-null iconResource draws an X2Large BratevoIcon, and
 * iconComposable is always invoked right after it. Passing both shows both, while the default
 * empty lambda places nothing and so adds no spaced gap.
 */
@Composable
fun BratevoEmptyState(
    modifier: Modifier = Modifier,
    iconResource: Int? = null, iconComposable: @Composable () -> Unit = {},
    title: String, description: String,
    buttonConfiguration: BratevoEmptyState.ButtonConfiguration? = null,
    inlineMessage: BratevoInlineMessage.Message? = null,
    isButtonOutlined: Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (iconResource != null) {
            BratevoIcon(
                iconSize = Design.IconSize.X2Large,
                resource = iconResource
            )
        }
        iconComposable()
        // Neither Text fills the width, so the block's horizontal centering comes from the
        // column's CenterHorizontally alignment.
        Text(
            text = title,
            modifier = Modifier,
            style = Design.StyleBuilder()
                .size20().weightBold()
                .setColor(Design.Colors.Text.Primary)
                .alignCenter()
                .build()
        )
        Text(
            text = description,
            modifier = Modifier,
            style = Design.StyleBuilder()
                .size16().weightRegular()
                .setColor(Design.Colors.Text.Secondary)
                .alignCenter()
                .build()
        )
        // No configuration means no button; isButtonOutlined true selects the small
        // BratevoButton, false the BratevoTextButton.
        buttonConfiguration?.let { configuration ->
            if (isButtonOutlined) {
                BratevoButton(
                    size = BratevoButton.Size.Small,
                    onClick = configuration.onClick,
                    title = configuration.title
                )
            } else {
                BratevoTextButton(
                    onClick = configuration.onClick,
                    title = configuration.title
                )
            }
        }
        // The inline message is always drawn with the Info type; callers choose only its content,
        // and null omits it.
        inlineMessage?.let { message ->
            BratevoInlineMessage(
                type = BratevoInlineMessage.Type.Info,
                message = message
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    BratevoEmptyState(
        modifier = Modifier
            .fillMaxWidth()
            .background(Design.Colors.Surface.Regular.color),
        iconResource = R.drawable.alert_circle,
        title = "Title",
        description = "Description",
        buttonConfiguration = BratevoEmptyState.ButtonConfiguration(
            onClick = { },
            title = "Label"
        ),
        inlineMessage = BratevoInlineMessage.Message.Default("Informative text goes here")
    )
}
