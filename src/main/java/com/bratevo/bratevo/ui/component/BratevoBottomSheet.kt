/*
 * Shows a modal result sheet with an icon, a centred title, up to two optional descriptions and
 * one primary button. The icon comes from a success, security, error or custom type. The public
 * BratevoBottomSheet function wraps the private content composable in a Material 3
 * ModalBottomSheet. The content looks up its icon through getIconConfiguration from the chosen
 * Type. The dismiss callback goes both to the sheet's dismiss request and to the header's close
 * button, so either path ends in the same handler.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.icons.AlertCircleWithBorder
import com.bratevo.bratevo.ui.icons.CheckCirclePurple
import com.bratevo.bratevo.ui.icons.ShieldTick
import com.bratevo.bratevo.ui.theme.Design

data object BratevoBottomSheet {
    /**
     * Sealed, so the when in getIconConfiguration stays exhaustive and a new variant fails to
     * compile until it gets its own branch there.
     */
    sealed interface Type {
        data object Success : Type
        data object Security : Type
        data object Error : Type
        /**
         * The constructor is private, so instances can only be made by code inside Custom;
         * getIconConfiguration copies its three values into the icon configuration as they are.
         */
        data class Custom private constructor(
            val imageVector: ImageVector,
            val iconTint: Color,
            val backgroundColor: Color,
        ) : Type
    }
}

/**
 * ModalBottomSheet is marked experimental in Material 3, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BratevoBottomSheet(
    type: BratevoBottomSheet.Type,
    title: String,
    description: AnnotatedString? = null,
    secondaryDescription: AnnotatedString? = null,
    buttonTitle: String,
    onDismiss: () -> Unit,
    onButtonClick: () -> Unit
) {
    // skipPartiallyExpanded = true opens the sheet straight to full height with no half-open stop,
    // and the empty dragHandle lambda draws no handle at the top. The status and navigation bar
    // paddings keep the sheet's content clear of the system bars.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White,
        dragHandle = { }
    ) {
        // The sheet stays shown while it is in composition, so hiding it after onDismiss or
        // onButtonClick is up to the caller's state.
        BratevoBottomSheetContent(
            type = type,
            title = title,
            description = description,
            secondaryDescription = secondaryDescription,
            buttonTitle = buttonTitle,
            onDismiss = onDismiss,
            onButtonClick = onButtonClick
        )
    }
}

@Composable
private fun BratevoBottomSheetContent(
    type: BratevoBottomSheet.Type,
    title: String,
    description: AnnotatedString?,
    secondaryDescription: AnnotatedString?,
    buttonTitle: String,
    onDismiss: () -> Unit,
    onButtonClick: () -> Unit,
) {
    // Resolved from type on each composition; only its imageVector is read in the layout below.
    val iconConfiguration = getIconConfiguration(type)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Design.Colors.Naturals.White.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is empty, so the header shows just its close button at the end, and a tap on
        // it calls the same onDismiss as a swipe or scrim tap.
        BratevoBottomSheetHeader(onCloseClick = onDismiss, title = "")
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Design.Spacing.M.dp)
                .padding(
                    bottom = Design.Spacing.S.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null, so accessibility services skip the icon and reach the
            // title instead; it is drawn at a fixed 72 dp whatever the vector's own size.
            Image(imageVector = iconConfiguration.imageVector, contentDescription = null, modifier = Modifier.size(72.dp))
            Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = Design.StyleBuilder().size32().weightBold().setColor(color = Design.Colors.Text.Primary).alignCenter().build(),
                textAlign = TextAlign.Center
            )
            // A null description skips both the spacer and the text. For example, PreviewSuccess
            // passes only a secondary description, which then sits an M gap below the title with
            // nothing in between.
            description?.let { text ->
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    style = Design.StyleBuilder().size18().weightRegular().heightRegular().setColor(color = Design.Colors.Text.Tertiary).alignCenter().build(),
                    textAlign = TextAlign.Center
                )
            }
            // Separated by the larger M gap, where the first description uses S, so the two
            // paragraphs read as distinct blocks.
            secondaryDescription?.let { text ->
                Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    style = Design.StyleBuilder().size18().weightRegular().heightRegular().setColor(color = Design.Colors.Text.Tertiary).alignCenter().build(),
                    textAlign = TextAlign.Center
                )
            }
        }
        BottomContainer(Modifier.fillMaxWidth(), false) {
            BratevoButton(
                modifier = Modifier.fillMaxWidth(),
                type = BratevoButton.Type.Primary,
                size = BratevoButton.Size.Regular,
                onClick = onButtonClick,
                title = buttonTitle
            )
        }
    }
}

/**
 * Maps each Type to an icon and a background colour. The three fixed variants use design-system
 * assets and leave iconTint at IconConfiguration's default. Custom passes its own image,
 * background and tint through unchanged.
 */
private fun getIconConfiguration(type: BratevoBottomSheet.Type): IconConfiguration {
    return when (type) {
        BratevoBottomSheet.Type.Success -> IconConfiguration(
            imageVector = Icons.CheckCirclePurple,
            backgroundColor = Design.Colors.Fill.Accents.Purple.Light.color
        )
        BratevoBottomSheet.Type.Error -> IconConfiguration(
            imageVector = Icons.AlertCircleWithBorder,
            backgroundColor = Design.Colors.Fill.Semantics.Error.Regular.color
        )
        BratevoBottomSheet.Type.Security -> IconConfiguration(
            imageVector = Icons.ShieldTick,
            backgroundColor = Design.Colors.Fill.Gray.Regular.color
        )
        is BratevoBottomSheet.Type.Custom -> IconConfiguration(
            imageVector = type.imageVector,
            backgroundColor = type.backgroundColor,
            iconTint = type.iconTint
        )
    }
}

/**
 * The previews call the content composable directly, so they show the layout without the modal
 * sheet, its scrim or the system bar padding.
 */
@Preview
@Composable
private fun PreviewSuccess() {
    BratevoBottomSheetContent(
        type = BratevoBottomSheet.Type.Success,
        title = "Payment successful",
        description = null,
        secondaryDescription = AnnotatedString(
            text = "$6.95 payment received"
        ),
        buttonTitle = "Done",
        onDismiss = {},
        onButtonClick = {},
    )
}

@Preview
@Composable
private fun PreviewError() {
    BratevoBottomSheetContent(
        type = BratevoBottomSheet.Type.Error,
        title = "Payment method change failed",
        description = AnnotatedString(
            text = "Your last payment method will be selected automatically."
        ),
        secondaryDescription = null,
        buttonTitle = "Okay",
        onDismiss = {},
        onButtonClick = {},
    )
}

@Preview
@Composable
private fun PreviewSecurity() {
    BratevoBottomSheetContent(
        type = BratevoBottomSheet.Type.Security,
        title = "Security check needed",
        description = AnnotatedString(
            text = "You will be redirected to the 3D Secure to verify your payment method. "
        ),
        secondaryDescription = AnnotatedString(
            text = "Your card will not be charged."
        ),
        buttonTitle = "Okay",
        onDismiss = {},
        onButtonClick = {},
    )
}
