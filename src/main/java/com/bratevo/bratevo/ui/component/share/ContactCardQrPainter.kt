package com.bratevo.bratevo.ui.component.share

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/**
 * A [Painter] that draws a pre-rendered QR [ImageBitmap] with the app logo
 * sitting on a rounded backing plate at its center.
 *
 * @param qr The QR bitmap, drawn without filtering.
 * @param logo The logo vector, drawn centered over the backing plate.
 * @param backgroundColor The plate color drawn behind [logo].
 */
internal class ContactCardQrPainter(
    private val qr: ImageBitmap,
    private val logo: VectorPainter,
    private val backgroundColor: Color,
) : Painter() {

    /**
     * Intrinsic size is the bitmap's pixel size, so intrinsic-sized layouts draw one screen pixel
     * per bitmap pixel.
     */
    override val intrinsicSize: Size =
        Size(qr.width.toFloat(), qr.height.toFloat())

    override fun DrawScope.onDraw() {
        // 1. The QR bitmap, stretched to the draw size. FilterQuality.None keeps
        //    every QR module edge sharp instead of blurring it with bilinear filtering.
        drawImage(
            image = qr,
            dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt()),
            filterQuality = FilterQuality.None,
        )

        // Square patch sized from the shorter side, so it stays square on non-square draw sizes;
        // e.g. 300x200 gives a 60x60 patch.
        val patch = size.minDimension * LOGO_SCALE

        // 2. The solid backing plate, centered, so the logo lands on a clean,
        //    high-contrast area of the code.
        val cornerRadius = patch * LOGO_PLATE_CORNER_FRACTION
        // Drawn before the logo so the logo paints over it; swapping the order would hide the
        // logo.
        drawRoundRect(
            color = backgroundColor,
            topLeft = Offset((size.width - patch) / 2, (size.height - patch) / 2),
            size = Size(patch, patch),
            cornerRadius = CornerRadius(cornerRadius),
        )

        // 3. The logo itself, drawn at the plate's size and translated onto the
        //    plate so its own coordinates land where we want them.
        val logoOriginX = (size.width - patch) / 2
        val logoOriginY = (size.height - patch) / 2
        // Painter.draw takes only a size and paints from the current origin, so the translate is
        // what positions the logo on the plate.
        translate(logoOriginX, logoOriginY) {
            with(logo) {
                draw(
                    size = Size(patch, patch),
                    alpha = DefaultAlpha,
                    colorFilter = null,
                )
            }
        }
    }

    private companion object {
        /**
         * Fraction of the shorter side covered by plate and logo; raising it hides more QR
         * modules.
         */
        const val LOGO_SCALE = 0.30f

        /** The logo plate's corner rounding, as a fraction of the plate's side. */
        const val LOGO_PLATE_CORNER_FRACTION = 0.16f
    }
}
