/*
 * Draws a small centred feature tile with a tinted icon, a fixed gap and a caption, stacked top to
 * bottom in one column. The caller supplies only the painter and the text. Size, colour and text
 * style all come from the Design theme, and the composable holds no state of its own.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale

@Composable
fun FeatureInfoTextView(
    modifier: Modifier = Modifier,
    painter: Painter,
    text: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon has a null content description, so accessibility services skip it and only the
        // caption below is announced.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(
                Design.IconSize.Small.dp
            ),
            tint = Design.Colors.Icon.Secondary.color
        )

        Spacer(
            modifier = Modifier.size(
                Design.Spacing.S.dp
            )
        )

        // minLines and maxLines are both 2, so every caption takes exactly two lines of height. A
        // one-line caption gets a blank second line, and longer text is cut after the second line.
        // Tiles built from this view therefore line up at the same height.
        Text(
            text = text,
            modifier = Modifier,
            maxLines = 2,
            minLines = 2,
            style = Design.StyleBuilder()
                .weightMedium()
                .size12()
                .setColor(Design.Colors.Text.Secondary)
                .alignCenter()
                .build()
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // This provider exists only for the preview. Any code inside the tile that reads LocalLocale
    // sees this locale instead of the default.
    CompositionLocalProvider(LocalLocale provides Locale("tr")) {
        FeatureInfoTextView(
            modifier = Modifier.fillMaxWidth(),
            painter = painterResource(R.drawable.hand_hearth_icon),
            text = "3.775.416 people"
        )
    }
}
