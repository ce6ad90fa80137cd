/*
 * Encodes a string as a QR code bitmap and draws that bitmap in a fixed-size white box.
 * rememberQrBitmap returns null at first, runs the ZXing encoding on a background dispatcher and
 * then stores the finished bitmap in Compose state, which causes a recomposition. A caller shows
 * QrCodeImage only once that returned value is non-null.
 */
package com.bratevo.bratevo.presentation.common_views

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun QrCodeImage(modifier: Modifier = Modifier, qrBitmap: Bitmap, size: Dp) {
    Box(modifier.size(size).background(Color.White), contentAlignment = Alignment.Center) {
        // The painter is rebuilt only when a different bitmap instance is passed, not on every
        // recomposition.
        val painter = remember(qrBitmap) {
            BitmapPainter(qrBitmap.asImageBitmap())
        }

        // FillBounds stretches the bitmap to exactly this square, even if the encoded matrix is a
        // few pixels off.
        Image(painter = painter, contentDescription = null, modifier = Modifier.size(size), contentScale = ContentScale.FillBounds)
    }
}

@Composable
fun rememberQrBitmap(content: String, size: Dp): Bitmap? {
    val density = LocalDensity.current
    // Pixels are rounded to whole pixels so the matrix maps one-to-one onto bitmap pixels; e.g.
    // 200 dp at density 2.0 gives 400.
    val sizePx = with(density) { size.roundToPx() }

    // Keyed on content only, so new text resets this to null and triggers a fresh encode; a size
    // change alone keeps the old bitmap.
    var qrBitmap by remember(content) { mutableStateOf<Bitmap?>(null) }

    // Keyed on the bitmap, content and size: storing the result restarts this effect once, and the
    // null check below ends that run.
    LaunchedEffect(qrBitmap, content, sizePx) {
        if (qrBitmap != null) return@LaunchedEffect
        if (content.isBlank()) return@LaunchedEffect
        if (sizePx <= 0) return@LaunchedEffect

        // This child job of the effect scope is cancelled when a key changes or the composable
        // leaves.
        launch(Dispatchers.IO) {
            try {
                // A margin of 0 requests no quiet-zone border, so the modules reach the bitmap
                // edges.
                val bits: BitMatrix? = QRCodeWriter().encode(
                    content,
                    BarcodeFormat.QR_CODE,
                    sizePx,
                    sizePx,
                    mutableMapOf(EncodeHintType.MARGIN to 0),
                )
                val width = bits?.width ?: sizePx
                val height = bits?.height ?: sizePx

                val result: Bitmap = Bitmap.createBitmap(bits?.width ?: sizePx, bits?.height ?: sizePx, Bitmap.Config.ARGB_8888).also { bitmap ->
                    // Pixels are stored row by row: index = y * width + x
                    val offset = IntArray(width * height)
                    for (x in 0 until width) {
                        for (y in 0 until height) {
                            // For example, with width 400 the pixel x=3, y=2 lands at index 803.
                            offset[y * width + x] = if (bits?.get(x, y) == true) android.graphics.Color.BLACK else android.graphics.Color.WHITE
                        }
                    }
                    bitmap.setPixels(offset, 0, width, 0, 0, width, height)
                }

                // Writing state from the IO thread still schedules recomposition, which returns
                // the new bitmap.
                qrBitmap = result
            } catch (e: Exception) {
                // Any failure, such as content too long for a QR code, leaves the result null.
                e.printStackTrace()
            }
        }
    }

    return qrBitmap
}
