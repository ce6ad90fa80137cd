/*
 * Draws a "continue learning" section: a title above a bordered, rounded card that holds an image,
 * a label and a link-styled call to action with a chevron. The caller supplies all text, the image
 * painter and the click callback, so the layout holds no state and is not tied to any resource. A
 * tap anywhere on the card runs the one callback. A preview at the end fills it with packaged
 * drawable and string resources.
 */
package com.bratevo.bratevo.presentation.whats_new

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

/**
 * Stateless: each call renders only its parameters, and the one way to react to input is
 * onLearnMoreClick.
 */
@Composable
internal fun ContinueLearningContent(
    painter: Painter,
    title: String,
    label: String,
    buttonText: String,
    onLearnMoreClick: () -> Unit
) {
    // Fills all available space and paints the surface colour, so the section covers whatever sits
    // behind it in its container.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Design.Colors.Surface.Regular.color)
            .padding(horizontal = Design.Spacing.L.dp, vertical = Design.Spacing.L.dp)
    ) {
        Text(
            text = title,
            style = Design.StyleBuilder()
                .weightBold()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Text.Secondary)
                .build(),
        )

        Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

        // The card's fill is the same colour as the outer column, so only this stroke sets the
        // card apart from the page.
        val shape = RoundedCornerShape(20.dp)
        val stroke = BorderStroke(
            width = Design.Stroke.Thick.dp,
            color = Design.Colors.Stroke.Gray.Light.color
        )
        val backgroundColor = Design.Colors.Surface.Regular.color

        // The click is attached as a modifier on the whole card rather than on the button text, so
        // taps on the image, label or chevron all trigger onLearnMoreClick.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onLearnMoreClick),
            shape = shape,
            colors = CardDefaults.cardColors(
                containerColor = backgroundColor
            ),
            border = stroke
        ) {
            Row(
                modifier = Modifier
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null content description marks the image as decorative, so screen readers skip
                // it and rely on the label and button text. It is drawn as a fixed 102 dp square
                // with its own 16 dp corners inside the card's 20 dp corners.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(102.dp)
                        .clip(RoundedCornerShape(16.dp))
                )

                Spacer(modifier = Modifier.width(16.dp))

                // Has no width modifier, so it gets whatever width the row has left after the
                // image and the 16 dp spacer; a long label wraps inside that space.
                Column()
                {
                    Text(
                        text = label,
                        style = Design.StyleBuilder()
                            .weightBold()
                            .heightRegular()
                            .size16()
                            .setColor(Design.Colors.Text.Secondary)
                            .build(),
                    )

                    Spacer(modifier = Modifier.height(Design.Spacing.XS.dp))

                    // Looks like a button, but it is only styled text plus an icon with no click
                    // handler of its own; it relies on the card-wide click.
                    Row(
                        modifier = Modifier.padding(vertical = Design.Spacing.XS.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = buttonText,
                            style = Design.StyleBuilder()
                                .weightBold()
                                .heightRegular()
                                .size14()
                                .setColor(
                                    color = Design.Colors.Text.Link.Link_2
                                )
                                .build()
                        )

                        // Decorative like the image, with a null description, and tinted with the
                        // accent colour rather than the link text colour.
                        Icon(
                            imageVector = Icons.Default.ChevronRight,
                            contentDescription = null,
                            modifier = Modifier.size(Design.IconSize.Small.dp),
                            tint = Design.Colors.Icon.Accents.Accent.color
                        )
                    }
                }
            }

        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The click lambda is empty, so tapping the card in the preview does nothing.
    ContinueLearningContent(
        painter = painterResource(
            id = R.drawable.continue_learning_flex_fix_reward_logo
        ),
        title = stringResource(R.string.ui2_whats_new_flex_fix_reward_card_continue_learning_title),
        label = stringResource(R.string.ui2_whats_new_flex_fix_reward_card_continue_learning_card_label),
        buttonText = stringResource(R.string.ui2_whats_new_flex_fix_reward_card_continue_learning_card_button),
        onLearnMoreClick = {

        }
    )
}
