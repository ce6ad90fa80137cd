package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The font sizes a label may use, from [min] up to [max]; [step] is how much each retry shrinks.
 */
data class FontSizeRange(
    val min: TextUnit,
    val max: TextUnit,
    val step: TextUnit = 1.sp,
)

/**
 * Text that starts at [fontSizeRange] max and shrinks by its step until the text fits in
 * [maxLines] without overflowing, never going below the min. Nothing is drawn until a fitting
 * size is found, so the label does not flash at the larger size.
 */
@Composable
fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = TextStyle.Default,
) {
    var fontSize by remember(text, fontSizeRange) { mutableStateOf(fontSizeRange.max) }
    var readyToDraw by remember(text, fontSizeRange) { mutableStateOf(false) }

    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        maxLines = maxLines,
        overflow = overflow,
        style = style.copy(fontSize = fontSize),
        onTextLayout = { result ->
            val next = fontSize.value - fontSizeRange.step.value
            if (result.didOverflowHeight || result.didOverflowWidth || result.hasVisualOverflow) {
                if (next >= fontSizeRange.min.value) {
                    fontSize = next.sp
                } else {
                    fontSize = fontSizeRange.min
                    readyToDraw = true
                }
            } else {
                readyToDraw = true
            }
        },
    )
}
