/*
 * Renders a modal card dialog whose visibility is read from a caller-owned MutableState, together
 * with the small configuration types callers pass in to describe its image, description text,
 * alignment and buttons. When the state is false, the composable emits nothing. Otherwise it opens
 * a Compose Dialog with the platform width disabled and stacks an optional gray icon band above a
 * white content column. Each button slot is nullable and is drawn only when given, and a missing
 * button type falls back to a default style for that slot. The shown code never writes isVisible,
 * so onDismissRequest and the button lambdas must update that state for the dialog to close.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.bratevo.bratevo.ui.theme.Design
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.annotatedStringResource

/**
 * Namespace object that groups the dialog's configuration types under the composable's own name,
 * so callers write BratevoDialog.Message, BratevoDialog.ButtonConfiguration and so on.
 */
data object BratevoDialog {
    /**
     * The description is either a plain String or an AnnotatedString; the composable converts both
     * to an AnnotatedString before drawing.
     */
    sealed interface Message {
        data class Default(val message: String) : Message
        data class Annotated(val message: AnnotatedString) : Message
    }

    /**
     * Image for the top band, drawn through Icon. The default Color.Unspecified tint applies no
     * color filter, so the painter keeps its own colors, and the default modifier sizes it to the
     * XLarge icon size.
     */
    data class ImageConfiguration(
        val painter: Painter,
        val contentDescription: String? = null,
        val tint: Color = Color.Unspecified,
        val modifier: Modifier = Modifier.size(Design.IconSize.XLarge.dp)
    )

    /**
     * Separate alignments for the title and the description; both default to centered.
     */
    data class TextAlignConfiguration(
        val titleAlign: TextAlign = TextAlign.Center,
        val descriptionAlign: TextAlign = TextAlign.Center
    )

    /**
     * A null type selects the slot's default style: Primary for the positive button, Secondary for
     * the secondary one and Text for the negative one.
     */
    data class ButtonConfiguration(
        val title: String,
        val onClick: () -> Unit,
        val type: BratevoButton.Type? = null
    )
}

/**
 * 컨텐츠 성격에 따라서 Image, Title, Description, PositiveButton, SecondaryButton, NegativeButton 순으로 내용을 쌓는다
 * */
@Composable
fun BratevoDialog(
    isVisible: MutableState<Boolean>,
    title: String,
    description: BratevoDialog.Message,
    imageConfiguration: BratevoDialog.ImageConfiguration?,
    positiveButton: BratevoDialog.ButtonConfiguration?,
    secondaryButton: BratevoDialog.ButtonConfiguration? = null,
    negativeButton: BratevoDialog.ButtonConfiguration?,
    textAlignConfiguration: BratevoDialog.TextAlignConfiguration = BratevoDialog.TextAlignConfiguration(),
    onDismissRequest: () -> Unit,
) {
    // Reading .value here subscribes this composable to the state, so flipping it to false on
    // recomposition removes the Dialog window entirely.
    if (isVisible.value.not()) return
    // usePlatformDefaultWidth = false lets the card take the full window width minus its own
    // horizontal padding, instead of the platform's default dialog width; onDismissRequest
    // receives back presses and outside taps.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // Padding is applied before clip, so the rounded clip shapes the inset area and leaves
        // L-spaced gaps on both sides. IntrinsicSize.Min sizes the card's height to its content's
        // minimum intrinsic height.
        Card(
            modifier = Modifier
                .padding(horizontal = Design.Spacing.L.dp)
                .clip(RoundedCornerShape(Design.Radius.Large.dp))
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            colors = CardDefaults.cardColors(
                containerColor = Design.Colors.Fill.Gray.Light.color,
            )
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // With no image configuration the whole gray band is skipped, and the title sits
                // at the top of the white column.
                imageConfiguration?.let {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Design.Colors.Fill.Gray.Light.color)
                            .padding(Design.Spacing.XL.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            painter = it.painter,
                            contentDescription = it.contentDescription,
                            modifier = it.modifier,
                            tint = it.tint,
                        )
                    }
                }
                // The white background is applied before padding, so the white fill covers the
                // padded area. With an image, this block sits below a band drawn in the same gray
                // as the card's container.
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(Design.Spacing.L.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = textAlignConfiguration.titleAlign,
                        style = Design.StyleBuilder()
                            .size18()
                            .weightBold()
                            .setColor(Design.Colors.Text.Primary)
                            .build(),
                    )
                    Spacer(Modifier.height(Design.Spacing.M.dp))
                    // Wrapping a Default message with buildAnnotatedString lets one Text call
                    // serve both Message variants. Because Message is sealed, this when is
                    // exhaustive, and adding a new variant forces a new branch here.
                    Text(
                        text = when (description) {
                            is BratevoDialog.Message.Annotated -> description.message
                            is BratevoDialog.Message.Default -> buildAnnotatedString { append(description.message) }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = textAlignConfiguration.descriptionAlign,
                        style = Design.StyleBuilder()
                            .size14()
                            .weightRegular()
                            .setColor(Design.Colors.Text.Secondary)
                            .build()
                    )
                    // Each button brings its own spacer, so an absent button leaves no extra gap.
                    // The positive button is separated from the description by an M spacer, while
                    // the later buttons use SM spacers.
                    positiveButton?.let {
                        Spacer(Modifier.height(Design.Spacing.M.dp))
                        BratevoButton(
                            type = it.type ?: BratevoButton.Type.Primary,
                            title = it.title,
                            size = BratevoButton.Size.Small,
                            modifier = Modifier.fillMaxWidth(),
                            onClick = it.onClick,
                        )
                    }
                    secondaryButton?.let {
                        Spacer(Modifier.height(Design.Spacing.SM.dp))
                        BratevoButton(
                            type = it.type ?: BratevoButton.Type.Secondary,
                            title = it.title,
                            size = BratevoButton.Size.Small,
                            modifier = Modifier.fillMaxWidth(),
                            onClick = it.onClick,
                        )
                    }
                    negativeButton?.let {
                        Spacer(Modifier.height(Design.Spacing.SM.dp))
                        // The negative button uses the XSmall size while the positive and
                        // secondary buttons use Small; all three fill the column's width.
                        BratevoButton(
                            type = it.type ?: BratevoButton.Type.Text,
                            title = it.title,
                            size = BratevoButton.Size.XSmall,
                            modifier = Modifier.fillMaxWidth(),
                            onClick = it.onClick,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview with an image, a positive and a negative button, and no secondary button, using an
 * annotated description loaded from resources.
 */
@Preview
@Composable
private fun BratevoDialogPreview() {
    BratevoDialog(
        isVisible = remember { mutableStateOf(true) },
        title = stringResource(R.string.ui2_purchase_summary_esim_dialog_title),
        description = BratevoDialog.Message.Annotated(annotatedStringResource(R.string.ui2_purchase_summary_esim_info_dialog_message)),
        imageConfiguration = BratevoDialog.ImageConfiguration(
            painter = painterResource(R.drawable.alert_circle)
        ),
        positiveButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(R.string.ui2_purchase_summary_esim_dialog_positive_button),
            onClick = {},
        ),
        negativeButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(R.string.ui2_purchase_summary_esim_dialog_negative_button),
            onClick = {},
        ),
        onDismissRequest = {},
    )
}

/**
 * Same setup as the first preview plus a secondary button that reuses the positive button's
 * string, for checking the three-button stack and its spacing.
 */
@Preview
@Composable
private fun SecondaryButton_Preview() {
    BratevoDialog(
        isVisible = remember { mutableStateOf(true) },
        title = stringResource(R.string.ui2_purchase_summary_esim_dialog_title),
        description = BratevoDialog.Message.Annotated(annotatedStringResource(R.string.ui2_purchase_summary_esim_info_dialog_message)),
        imageConfiguration = BratevoDialog.ImageConfiguration(
            painter = painterResource(R.drawable.alert_circle)
        ),
        positiveButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(R.string.ui2_purchase_summary_esim_dialog_positive_button),
            onClick = {},
        ),
        secondaryButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(R.string.ui2_purchase_summary_esim_dialog_positive_button),
            onClick = {},
        ),
        negativeButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(R.string.ui2_purchase_summary_esim_dialog_negative_button),
            onClick = {},
        ),
        onDismissRequest = {},
    )
}
