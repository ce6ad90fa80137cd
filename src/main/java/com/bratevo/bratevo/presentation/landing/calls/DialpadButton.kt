/*
 * Draws one 72dp round dialpad key and forwards taps and long presses to the caller's callbacks. A
 * regular key shows its main text, plus optional smaller secondary text along the bottom edge. A
 * call key instead shows a white phone icon on the success colour.
 */
package com.bratevo.bratevo.presentation.landing.calls

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

/**
 * The main text and secondary text are ignored when callButton is true, since that branch draws
 * only the icon.
 */
@Composable
fun DialpadButton(
    text: String,
    secondaryText: String? = null,
    callButton: Boolean = false,
    onLongPress: () -> Unit,
    onClick: () -> Unit
) {
    val color =
        if (!callButton)
            Design.Colors.Icon.Negative.color
        else Design.Colors.Icon.Semantics.Success.color
    // The clip comes before the background and the click handler, so both the fill and the press
    // feedback stay inside the circle.
    val modifier = Modifier
        .size(72.dp)
        .clip(CircleShape)
        .background(color)
        .combinedClickable(
            onLongClick = { onLongPress() }
        ) {
            onClick()
        }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Both texts fill the parent through matchParentSize, so their alignments are measured
        // against the whole 72dp circle.
        if (!callButton) {
            // Digit keys sit near the top to leave room for the letters below
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .padding(top = if (TextUtils.isDigitsOnly(text)) Design.Spacing.XS.dp else 0.dp),
                contentAlignment = if (TextUtils.isDigitsOnly(text)) Alignment.TopCenter else Alignment.Center
            ) {
                // Font padding is turned off here so that the TopCenter or Center alignment places
                // the visible glyphs rather than extra line spacing.
                Text(
                    text = text,
                    style = Design
                        .StyleBuilder()
                        .size32()
                        .setColor(Design.Colors.Text.Primary)
                        .alignCenter()
                        .build()
                        .copy(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
            }
            // For example, text "2" with "ABC" draws the digit near the top and the letters at the
            // bottom, while "*" with no secondary text is centred alone.
            if (secondaryText != null) {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .padding(bottom = Design.Spacing.S.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Text(
                        text = secondaryText,
                        style = Design
                            .StyleBuilder()
                            .size14()
                            .weightRegular()
                            .setColor(Design.Colors.Text.Passive)
                            .alignCenter()
                            .build()
                            .copy(platformStyle = PlatformTextStyle(includeFontPadding = false))
                    )
                }
            }
        } else {
            // The icon has no content description, so accessibility services get no spoken label
            // for it.
            Icon(
                painter = painterResource(R.drawable.phone_selected),
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Large.dp),
                tint = Color.White
            )
        }


    }

}

/**
 * The preview sets callButton to true, so it renders only the phone icon, and "1" and "ABC" never
 * appear.
 */
@Preview
@Composable
private fun Preview() {
    DialpadButton(
        text = "1",
        secondaryText = "ABC",
        callButton = true,
        onLongPress = {},
        onClick = {}
    )
}
