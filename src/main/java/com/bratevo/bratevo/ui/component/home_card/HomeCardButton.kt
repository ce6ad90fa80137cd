/*
 * Draws a pill-shaped text button for home cards: the text sits centred in a fixed-height, fully
 * rounded purple chip, and the whole chip calls onClick when tapped. The preview fills it with a
 * formatted string resource.
 */
package com.bratevo.bratevo.ui.component.home_card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design
import com.bratevo.bratevo.ui.theme.ThemePreviews

@Composable
fun HomeCardButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {

    // The style is rebuilt on each recomposition. The text colour is the tertiary button's pressed
    // colour, set against the light purple fill below.
    val style = Design.StyleBuilder()
        .size14()
        .weightBold()
        .alignCenter()
        .heightSmall()
        .setColor(Design.Colors.Button.Tertiary.Pressed.Text)
        .build()

    // The caller's modifier goes first. Clip comes before clickable and background, so both the
    // ripple and the fill stay inside the rounded shape. Padding comes after background, so the
    // fill also covers the side padding.
    Text(modifier = modifier
        .height(Design.IconSize.Large.dp)
        .clip(shape = RoundedCornerShape(Design.Radius.Full.dp))
        .clickable { onClick() }
        .background(Design.Colors.Fill.Accents.Purple.Light.color)
        .padding(horizontal = Design.Spacing.M.dp)
        .wrapContentHeight(align = Alignment.CenterVertically),
        text = text,
        style = style)

}

@ThemePreviews
@Composable
fun HomeCardButtonPreview(){

    // "5" is passed as the format argument of the string resource.
    HomeCardButton(text = stringResource(id = R.string.ui3_home_earn_x_dollar_button, "5"), onClick = {})
}
