/*
 * Renders a welcome-screen section with a bold title and a secondary description above a row of
 * two equal-width action cards: one for credits with a star icon and one for plans with a globe
 * icon. Each card's click goes straight to the matching callback. Both callbacks default to
 * no-ops, so the composable can be called with no arguments.
 */
package com.bratevo.bratevo.presentation.welcome.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoMultilineActionCard
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun WelcomeNeedMoreDataSection(
    modifier: Modifier = Modifier,
    onAddCreditsClick: () -> Unit = {},
    onPlansClick: () -> Unit = {}
) {
    // The caller's modifier comes first and fillMaxWidth is chained after it, so the section
    // always spans the available width.
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(R.string.welcome_screen_add_card_title),
            style = Design.StyleBuilder().size18().weightBold().setColor(Design.Colors.Text.Primary).build()
        )
        Spacer(Modifier.height(Design.Spacing.XS.dp))
        Text(
            text = stringResource(R.string.welcome_screen_add_card_description),
            style = Design.StyleBuilder().size14().weightRegular().setColor(Design.Colors.Text.Secondary).build()
        )
        // The gap between the text block and the cards is the M spacing token, while the title and
        // description are separated only by XS.
        Spacer(Modifier.height(Design.Spacing.M.dp))
        // Top alignment keeps both cards level at the top if their texts wrap to different
        // heights.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Both cards use weight(1f), so they split the row width left after the S spacing in
            // equal halves.
            BratevoMultilineActionCard(
                modifier = Modifier.weight(1f),
                onClick = onAddCreditsClick,
                title = stringResource(R.string.welcome_screen_add_card_credits_title),
                description = stringResource(R.string.welcome_screen_add_card_credits_subtitle),
                leftIconConfiguration = BratevoMultilineActionCard.LeftIconConfiguration.WithContent {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services skip it.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_star),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp)
                    )
                }
            )
            BratevoMultilineActionCard(
                modifier = Modifier.weight(1f),
                onClick = onPlansClick,
                title = stringResource(R.string.welcome_screen_add_card_plans_title),
                description = stringResource(R.string.welcome_screen_add_card_plans_subtitle),
                leftIconConfiguration = BratevoMultilineActionCard.LeftIconConfiguration.WithContent {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_globe),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp)
                    )
                }
            )
        }
    }
}

@Preview
@Composable
private fun WelcomeNeedMoreDataSectionPreview() {
    // Uses the default no-op callbacks, so taps do nothing in the preview.
    WelcomeNeedMoreDataSection()
}
