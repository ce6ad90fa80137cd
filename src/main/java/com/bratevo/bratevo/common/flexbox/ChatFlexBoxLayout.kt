package com.bratevo.bratevo.common.flexbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.TextLayoutResult
import kotlin.math.ceil

/**
 * What the message text's layout reported: its width, the width of its last line and its line
 * count. The text fills it while being measured; ChatFlexBoxLayout reads it right after.
 */
class ChatRowData {
    var textWidth: Int = 0
    var lastLineWidth: Int = 0
    var lineCount: Int = 0
}

fun ChatRowData.measureText(textLayoutResult: TextLayoutResult) {
    lineCount = textLayoutResult.lineCount
    textWidth = textLayoutResult.size.width
    lastLineWidth = if (lineCount > 0) {
        val last = lineCount - 1
        ceil(textLayoutResult.getLineRight(last) - textLayoutResult.getLineLeft(last)).toInt()
    } else {
        0
    }
}

/**
 * Lays out a message text and its signature (time and delivery status): the signature goes at the
 * end of the text's last line when it fits there, otherwise on a line of its own below, aligned to
 * the end. content and signature each emit one layout node.
 */
@Composable
fun ChatFlexBoxLayout(
    modifier: Modifier,
    content: @Composable () -> Unit,
    signature: @Composable () -> Unit,
    data: ChatRowData,
) {
    Layout(
        modifier = modifier,
        content = {
            content()
            signature()
        }
    ) { measurables, constraints ->
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val text = measurables[0].measure(looseConstraints)
        val sign = measurables[1].measure(looseConstraints)
        val maxWidth = constraints.maxWidth

        val lastLineWidth = if (data.lineCount > 0) data.lastLineWidth else text.width
        val fitsOnLastLine = lastLineWidth + sign.width <= maxWidth
        val width: Int
        val height: Int
        val signX: Int
        val signY: Int
        if (fitsOnLastLine) {
            width = maxOf(text.width, lastLineWidth + sign.width)
            height = maxOf(text.height, sign.height)
            signX = width - sign.width
            signY = height - sign.height
        } else {
            width = maxOf(text.width, sign.width)
            height = text.height + sign.height
            signX = width - sign.width
            signY = text.height
        }
        val layoutWidth = width.coerceIn(constraints.minWidth, maxWidth)
        val layoutHeight = height.coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(layoutWidth, layoutHeight) {
            text.placeRelative(0, 0)
            sign.placeRelative(signX - (width - layoutWidth), signY)
        }
    }
}
