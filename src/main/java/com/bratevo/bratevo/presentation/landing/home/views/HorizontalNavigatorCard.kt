/*
 * Draws a full-width, 48dp-tall tappable card with a leading icon and label on the left and a
 * chevron on the right. The caller supplies the icon, text and click action, and the card holds no
 * state of its own. While isLoading is true, the card shimmers and ignores taps. This lets the
 * same composable act as a placeholder first and then become a working navigation row once the
 * caller sets the flag to false.
 */
package com.bratevo.bratevo.presentation.landing.home.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design
import com.valentinilk.shimmer.shimmer

@Composable
fun HorizontalNavigatorCard(
    painter: Painter,
    text: String,
    onClick: () -> Unit,
    isLoading: Boolean,
) {
    // The shimmer is added through then(), so when isLoading is false an empty Modifier leaves the
    // chain unchanged. Passing enabled = !isLoading to clickable means onClick is never invoked
    // while loading, even though the card is drawn.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .then(if (isLoading) Modifier.shimmer() else Modifier).clickable(
                enabled = !isLoading,
                onClick = onClick,
            ),
        colors = CardDefaults.cardColors(
            containerColor = Design.Colors.Surface.Regular.color,
        ),
        border = BorderStroke(Design.Stroke.Default.dp, color = Design.Colors.Stroke.Gray.Light.color),
        shape = RoundedCornerShape(12.dp),
    ) {
        // With SpaceBetween, the inner icon-and-label Row sits at the start and the chevron at the
        // end, however long the label is. The horizontal padding keeps both away from the card's
        // rounded edges.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Design.Spacing.M.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The contentDescription is null, so the icon is treated as decorative and the
                // Text label carries the meaning.
                Icon(
                    painter = painter,
                    contentDescription = null,
                    tint = Design.Colors.Icon.Secondary.color,
                    modifier = Modifier.size(Design.IconSize.Medium.dp),
                )
                Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
                Text(
                    text = text,
                    style = Design.StyleBuilder()
                        .weightRegular()
                        .heightRegular()
                        .size14()
                        .setColor(Design.Colors.Text.Secondary)
                        .alignLeft()
                        .build(),
                )
            }
            // The trailing chevron uses the small icon size, which keeps it visually lighter than
            // the medium leading icon.
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                tint = Design.Colors.Text.Passive.color,
                modifier = Modifier.size(Design.IconSize.Small.dp),
            )
        }
    }
}

/**
 * The preview passes isLoading = true, so it shows the shimmering, non-clickable state rather than
 * the interactive one.
 */
@Preview
@Composable
private fun Preview() {
    HorizontalNavigatorCard(
        painter = painterResource(R.drawable.card_icon),
        text = stringResource(R.string.ui2_home_tab_referral_promo_code_label),
        onClick = {},
        isLoading = true,
    )
}
