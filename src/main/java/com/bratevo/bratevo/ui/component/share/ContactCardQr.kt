package com.bratevo.bratevo.ui.component.share

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.bratevo.bratevo.ui.icons.BratevoQrLogo
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

/** Fraction of the QR's side that is kept clear for the app logo. */
const val LogoClearSideFraction = 0.3f

private const val LogoDrawSideFraction = 0.3f
private const val LogoCornerFraction = 0.16f

/** Width of the quiet zone around the QR, in modules. */
private const val QuietZoneModules = 1

/** Target size of the rendered QR bitmap. */
private val QrRenderSize = 240.dp

/**
 * Build a [Painter] that renders [content] as a QR code, drawn in app-accent on a tinted card background with the
 * app logo on top.
 *
 * Returns null when [content] is blank or the QR cannot be encoded. Re-encodes when [regenerateKey] changes.
 */
@Composable
fun rememberContactCardQrPainter(
    content: String,
    regenerateKey: Int = 0,
): Painter? {
    // The pixel size follows the current density, so the bitmap is rendered at screen resolution.
    val sizePx = with(LocalDensity.current) { QrRenderSize.roundToPx() }
    val foreground = Design.Colors.Icon.Accents.Accent.color.toArgb()
    val background = Design.Colors.Fill.Accents.Purple.Light.color.toArgb()
    val logoPainter = rememberVectorPainter(Icons.BratevoQrLogo)
    val logoBackdrop = Design.Colors.Fill.Accents.Purple.Light.color
    val bitmap: ImageBitmap? =
        remember(content, regenerateKey, sizePx, foreground, background) {
            // Blank content is rejected here rather than left to the encoder. Any encoding failure
            // below, such as content too long for a QR code, is caught by runCatching and yields
            // null rather than a crash.
            if (content.isBlank() || sizePx <= 0) {
                null
            } else {
                runCatching { encodeQrBitmap(content, sizePx, foreground, background).asImageBitmap() }.getOrNull()
            }
        }
    if (bitmap == null) return null
    // Rebuilt only when the bitmap, logo or backdrop changes, so recomposition keeps the same
    // painter.
    return remember(bitmap, logoPainter, logoBackdrop) {
        ContactCardQrPainter(bitmap, logoPainter, logoBackdrop)
    }
}

/**
 * Render [content] to an ARGB [Bitmap] of at most about [sizePx] wide, with [darkColor] modules on [lightColor].
 *
 * The QR is encoded with a quiet zone of [quietZoneModules] and at a whole-module width so every module covers
 * whole pixels.
 */
@Throws(WriterException::class)
fun encodeQrBitmap(
    content: String,
    sizePx: Int,
    darkColor: Int,
    lightColor: Int,
    errorCorrectionLevel: ErrorCorrectionLevel = ErrorCorrectionLevel.H,
    quietZoneModules: Int = QuietZoneModules,
): Bitmap {
    // Both encodes must use the same hints, or the module count learned from the first would not
    // match the second. Level H, the default, keeps the most error correction, so some modules can
    // be covered and the code still reads.
    val hints =
        mapOf(
            EncodeHintType.ERROR_CORRECTION to errorCorrectionLevel,
            EncodeHintType.MARGIN to quietZoneModules,
        )
    // Encode at minimal size to learn the true module count (version and quiet zone included)...
    val moduleCount =
        QRCodeWriter()
            .encode(content, BarcodeFormat.QR_CODE, 0, 0, hints)
            .width
    // ...then render at the largest whole-module size that fits sizePx (at least one pixel per module).
    val modulePx = (sizePx / moduleCount).coerceAtLeast(1)
    // Requesting an exact multiple of the module count makes QRCodeWriter scale every module by
    // modulePx with no leftover padding. For example, 35 modules and sizePx 720 give modulePx 20,
    // so a 700×700 bitmap. If moduleCount exceeds sizePx, modulePx stays 1 and the bitmap is
    // larger than sizePx.
    val matrix: BitMatrix =
        QRCodeWriter().encode(
            content,
            BarcodeFormat.QR_CODE,
            modulePx * moduleCount,
            modulePx * moduleCount,
            hints,
        )
    val width = matrix.width
    val height = matrix.height
    // Row-major buffer with stride equal to width, matching the setPixels call below.
    val pixels = IntArray(width * height)
    for (y in 0 until height) {
        val row = y * width
        for (x in 0 until width) {
            pixels[row + x] = if (matrix.get(x, y)) darkColor else lightColor
        }
    }
    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
        setPixels(pixels, 0, width, 0, 0, width, height)
    }
}

/** Preview of the contact-card QR. */
@Composable
private fun ContactCardQr_Preview() {
    BratevoPreview {
        Row(
            modifier = Modifier.padding(Design.Spacing.M.dp),
            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.M.dp),
            verticalAlignment = Alignment.Top,
        ) {
            PreviewQrCard(
                label = "Contact QR",
                painter = rememberContactCardQrPainter(content = "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:+44 7700 900123\r\nTEL;TYPE=CELL:+447700900123\r\nEND:VCARD\r\n"),
            )
        }
    }
}

@Composable
private fun PreviewQrCard(
    label: String,
    painter: Painter?,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = label)
        Box(
            modifier =
                Modifier
                    .padding(top = Design.Spacing.S.dp)
                    .clip(RoundedCornerShape(Design.Radius.Large.dp))
                    .background(Design.Colors.Fill.Accents.Purple.Light.color)
                    .border(
                        width = Design.Stroke.Thick.dp,
                        color = Design.Colors.Stroke.Accents.Purple.Regular.color,
                        shape = RoundedCornerShape(Design.Radius.Large.dp),
                    ).padding(Design.Spacing.SM.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            if (painter != null) {
                Image(painter = painter, contentDescription = null, modifier = Modifier.size(160.dp))
            }
        }
    }
}
