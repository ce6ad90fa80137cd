/*
 * Shows a phone number in a modal bottom sheet with a QR image of a given text below it, or an
 * error message with a retry button when no image can be made. NumberQrBottomSheet only wraps
 * NumberQrBottomSheetContent in a ModalBottomSheet, and both the swipe or scrim dismissal and the
 * header close button lead to onDismiss. The content calls the injected qrPainter lambda with the
 * QR text and a retry counter, and treats a null painter as failure. Pressing retry increments
 * that counter, which recomposes the sheet and calls the lambda again with the new attempt number.
 */
package com.bratevo.bratevo.ui.component.share

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoBottomSheetHeader
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

/**
 * Bottom sheet that shows the formatted number together with a QR code of [qrContent].
 *
 * The QR is produced by [qrPainter], which by default uses [rememberContactCardQrPainter].
 *
 * When generation fails, an inline retry affords another attempt without forcing the user to
 * close/reopen the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NumberQrBottomSheet(
    formattedNumber: String,
    qrContent: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    qrPainter: @Composable (String, Int) -> Painter? = { content, attempt ->
        rememberContactCardQrPainter(content, attempt)
    },
) {
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-open stop in between.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // statusBarsPadding keeps the fully expanded sheet and its header from sliding under the
    // status bar.
    ModalBottomSheet(
        modifier = modifier.statusBarsPadding(),
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = Design.Radius.Large.dp,
            topEnd = Design.Radius.Large.dp,
        ),
        containerColor = Design.Colors.Surface.Regular.color,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        // qrPainter is passed through unchanged, so callers and previews can swap out QR
        // generation.
        NumberQrBottomSheetContent(
            formattedNumber = formattedNumber,
            qrContent = qrContent,
            onCloseClick = onDismiss,
            qrPainter = qrPainter,
        )
    }
}

@Composable
internal fun NumberQrBottomSheetContent(
    formattedNumber: String,
    qrContent: String,
    onCloseClick: () -> Unit,
    qrPainter: @Composable (String, Int) -> Painter?,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the attempt count through configuration changes. It starts at 0, and
    // each retry tap adds one, so after two failed tries the lambda receives attempt 2.
    val retryCount = rememberSaveable { mutableIntStateOf(0) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Design.Colors.Surface.Regular.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BratevoBottomSheetHeader(
            title = formattedNumber,
            onCloseClick = onCloseClick,
        )
        HorizontalDivider(
            thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Surface.Contrast.Medium.color,
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Design.Colors.Surface.Contrast.Light.color)
                .padding(
                    horizontal = Design.Spacing.M.dp,
                    vertical = Design.Spacing.XL.dp,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Reading retryCount.intValue here ties this Box to the counter, so a retry recomposes
            // this scope and calls the lambda again. Only the attempt argument changes on retry,
            // while qrContent stays the same.
            val painter = qrPainter(qrContent, retryCount.intValue)
            // A null painter is the only failure signal. Any non-null painter is shown as is, with
            // no check of its content.
            if (painter != null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = Design.Colors.Surface.Contrast.Medium.color,
                            shape = RoundedCornerShape(Design.Radius.Large.dp),
                        )
                        .padding(
                            top = Design.Spacing.L.dp,
                            bottom = Design.Spacing.M.dp,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    ContactCardQr(painter = painter)
                }
            } else {
                // The error state takes the place of the whole framed QR block. Its retry lambda
                // only bumps the counter, and the next call to qrPainter decides what happens.
                QrGenerationError(
                    onRetry = { retryCount.intValue += 1 },
                )
            }
        }
    }
}

/**
 * Frames the QR image on a rounded purple card inside the grey panel.
 */
@Composable
private fun ContactCardQr(
    painter: Painter,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. Clipping first keeps the background inside the rounded shape,
    // the border is drawn over the clipped area, and the padding last leaves a gap between the
    // border and the image.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(Design.Colors.Fill.Accents.Purple.Light.color)
            .border(
                width = Design.Stroke.Thick.dp,
                color = Design.Colors.Stroke.Accents.Purple.Regular.color,
                shape = RoundedCornerShape(Design.Radius.Large.dp),
            )
            .padding(Design.Spacing.S.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // A null contentDescription marks the image as decorative, since the number itself is
        // shown as text in the header.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(QrCodeSize),
        )
    }
}

@Composable
private fun QrGenerationError(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Centres the message and the retry button and keeps them evenly spaced.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.M.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.number_qr_error),
            textAlign = TextAlign.Center,
            style = Design.StyleBuilder()
                .size14()
                .weightRegular()
                .setColor(Design.Colors.Text.Primary)
                .build(),
        )
        BratevoButton(
            title = stringResource(R.string.number_qr_retry),
            onClick = onRetry,
        )
    }
}

/**
 * Fixed edge length of the square QR image, applied whatever the painter's own size is.
 */
private val QrCodeSize: Dp = 240.dp

/**
 * Shows the success layout, with a black ColorPainter filling the full 240 dp square in place of a
 * real QR code.
 */
@Preview
@Composable
private fun NumberQrBottomSheet_Preview() {
    BratevoPreview {
        NumberQrBottomSheetContent(
            formattedNumber = "+41 00 000 00 00",
            qrContent = "MECARD:N:0000000000;TEL:0000000000;;",
            onCloseClick = {},
            qrPainter = { _, _ -> ColorPainter(Color.Black) },
        )
    }
}

/**
 * Shows the error layout, because the lambda always returns null and so forces the retry branch.
 */
@Preview
@Composable
private fun NumberQrBottomSheetError_Preview() {
    BratevoPreview {
        NumberQrBottomSheetContent(
            formattedNumber = "+41 00 000 00 00",
            qrContent = "",
            onCloseClick = {},
            qrPainter = { _, _ -> null },
        )
    }
}
