/*
 * Renders the welcome screen's tips section: a bold heading above a rounded panel that holds two
 * tip blocks split by a dashed divider. WelcomeTipsTricksSection reads every string from resources
 * and hands each block an icon, a title and a list of bullet strings. TipsCard lays these out as
 * an icon beside a column of title and bullets, turning each string into a one-part
 * BulletItemUIModel for BulletItemView. The preview wraps the section in a Surface so it draws on
 * a themed background.
 */
package com.bratevo.bratevo.presentation.welcome.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.country_details.BulletItemUIModel
import com.bratevo.bratevo.presentation.country_details.TextPartUIModel
import com.bratevo.bratevo.presentation.country_details.views.BulletItemView
import com.bratevo.bratevo.ui.component.DashedHorizontalDivider
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun WelcomeTipsTricksSection(
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes only on this outer column. The inner panel has no width modifier
    // of its own, but it still spans the full width because each TipsCard fills the maximum width.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .fillMaxWidth(),
    ) {

        Text(
            text = stringResource(R.string.welcome_screen_tips_card_title),
            style = Design.StyleBuilder()
                .size18()
                .weightBold()
                .setColor(Design.Colors.Text.Primary)
                .build(),
        )

        Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .clip(RoundedCornerShape(Design.Radius.Large.dp))
                .background(Design.Colors.Surface.Regular.color)
        ) {

            // TipsCard pads only horizontally, so this spacer and the one at the end give the
            // panel its top and bottom inner space.
            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

            // FIRST CARD

            TipsCard(
                iconRes = R.drawable.simcard,
                title = stringResource(R.string.welcome_screen_tips_card_esim_title),
                bulletPoints = listOf(
                    stringResource(R.string.welcome_screen_tips_card_esim_description),
                )
            )

            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

            DashedHorizontalDivider()

            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

            // SECOND CARD

            TipsCard(
                iconRes = R.drawable.info_circle,
                title = stringResource(R.string.welcome_screen_tips_card_avoid_item),
                bulletPoints = listOf(
                    stringResource(R.string.welcome_screen_tips_card_avoid_first),
                    stringResource(R.string.welcome_screen_tips_card_avoid_second),
                    stringResource(R.string.welcome_screen_tips_card_avoid_third),
                )
            )

            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
        }
    }
}

/**
 * Stacks one icon-led tip. The bullet spacing assumes the list is non-empty, because an empty list
 * would make last() throw.
 */
@Composable
private fun TipsCard(
    @DrawableRes iconRes: Int,
    title: String,
    bulletPoints: List<String>,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp)
    ) {
        Row(verticalAlignment = Alignment.Top) {

            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it and read only the title and bullets.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = Design.Colors.Icon.Primary.color,
            )
            // In a Row the width of this square spacer sets the gap between the icon and the text.
            Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))

            // The weight makes the text column take the width left after the icon and the gap, so
            // long text wraps instead of overflowing.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = title,
                    style = Design.StyleBuilder()
                        .size14()
                        .weightBold()
                        .setColor(Design.Colors.Text.Primary)
                        .build()
                )
                Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

                // Each string becomes a bullet with one text part, built with the flag false.
                // textSize gets the builder set to size 12 rather than a built style.
                bulletPoints.forEach { bulletPoint ->
                    BulletItemView(
                        bullet = BulletItemUIModel(
                            parts = listOf(TextPartUIModel(bulletPoint, false))
                        ),
                        textSize = Design.StyleBuilder().size12(),
                    )

                    // The spacer goes between bullets but not after the final one. Because strings
                    // are compared by value, a bullet whose text equals the last bullet's text
                    // also gets no spacer after it.
                    if (bulletPoint != bulletPoints.last()) {
                        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
                    }
                }
            }
        }

    }
}

@Preview(
    showBackground = true,
)
@Composable
private fun WelcomeTipsTricksSectionPreview() {
    Surface {
        WelcomeTipsTricksSection()
    }
}
