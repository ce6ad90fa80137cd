/*
 * Shows a full-width modal dialog with an optional image loaded by Coil at the top and up to two
 * actions below it: the positive action as a filled button and the negative action as bold
 * link-colored text. The data object groups the configuration types the composable accepts, and
 * passing null for any of them leaves that part out. Platform dismiss requests such as a back
 * press or an outside tap are forwarded to the caller's onDismissRequest.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil3.compose.AsyncImage
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

data object BratevoSVGDialog {
    /**
     * Only the SVG variant is drawn by the composable; any other implementation, like null, shows
     * no image.
     */
    interface ImageConfiguration {
        data class SVG(val link: String) : ImageConfiguration
    }

    /**
     * Text content as either a styled AnnotatedString or a plain String.
     */
    interface Message {
        data class Annotated(val message: AnnotatedString) : Message
        data class Default(val message: String) : Message
    }

    /**
     * The composable wires onClick straight to the control and adds no dismiss behavior, so the
     * dialog stays open unless the caller's callback changes the state that shows it.
     */
    data class ButtonConfiguration(
        val title: String,
        val onClick: () -> Unit
    )

}

@Composable
fun BratevoSVGDialog(
    imageConfiguration: BratevoSVGDialog.ImageConfiguration?,
    positiveButton: BratevoSVGDialog.ButtonConfiguration?,
    negativeButton: BratevoSVGDialog.ButtonConfiguration?,
    onDismissRequest: () -> Unit,
) {
    // Turning off the platform default width lets the card fill the screen width minus its
    // horizontal padding.
    Dialog(
        onDismissRequest = { onDismissRequest() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {
        // Clipping and the border use the same rounded shape, so the content corners and the
        // stroke line up. IntrinsicSize.Min sizes the card's height from its content's minimum
        // intrinsic height.
        Card(
            modifier = Modifier
                .padding(horizontal = Design.Spacing.L.dp)
                .clip(RoundedCornerShape(Design.Radius.Large.dp))
                .border(
                    Design.Stroke.Default.dp,
                    Design.Colors.Stroke.Gray.Light.color,
                    RoundedCornerShape(Design.Radius.Large.dp),
                )
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            colors = CardDefaults.cardColors(
                containerColor = Design.Colors.Naturals.White.color,
            ),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The link is passed to Coil as the model, and the null contentDescription marks
                // the image as decorative. Without an image, the button column sits at the top of
                // the card.
                when(imageConfiguration) {
                    is BratevoSVGDialog.ImageConfiguration.SVG -> AsyncImage(
                        modifier = Modifier.fillMaxWidth(),
                        model = imageConfiguration.link,
                        contentDescription = null,
                    )
                    else -> {}
                }
                // Padding L surrounds the actions, and each action also adds its own spacer above
                // it, so the first action sits twice L below the image.
                Column(
                    modifier = Modifier
                        .background(Design.Colors.Naturals.White.color)
                        .padding(Design.Spacing.L.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Inside apply, title and onClick refer to the configuration's properties.
                    positiveButton?.apply {
                        Spacer(Modifier.height(Design.Spacing.L.dp))
                        BratevoButton(
                            modifier = Modifier.fillMaxWidth(),
                            size = BratevoButton.Size.Small,
                            onClick = onClick,
                            title = title,
                        )
                    }
                    // Only the text's own bounds are clickable, not the full width of the row.
                    negativeButton?.apply {
                        Spacer(Modifier.height(Design.Spacing.L.dp))
                        Text(
                            text = title,
                            style = Design.StyleBuilder()
                                .size16()
                                .heightRegular()
                                .weightBold()
                                .setColor(Design.Colors.Text.Link.Link_2)
                                .build(),
                            modifier = Modifier.clickable { onClick() },
                        )
                    }
                }
            }
        }
    }
}

/**
 * The preview uses real string resources, and its no-op callbacks are remembered so the same
 * lambda instances are kept across recompositions.
 */
@Preview
@Composable
private fun Preview() {
    val imageConfiguration = BratevoSVGDialog.ImageConfiguration.SVG(
        ""
    )
    val positiveConfiguration = BratevoSVGDialog.ButtonConfiguration(
        stringResource(R.string.ui2_purchase_summary_esim_dialog_positive_button),
        remember { {} },
    )
    val negativeConfiguration = BratevoSVGDialog.ButtonConfiguration(
        stringResource(R.string.ui2_purchase_summary_esim_dialog_negative_button),
        remember { {} },
    )
    BratevoSVGDialog(
        imageConfiguration = imageConfiguration,
        positiveButton = positiveConfiguration,
        negativeButton = negativeConfiguration,
        onDismissRequest = remember { {} },
    )
}
