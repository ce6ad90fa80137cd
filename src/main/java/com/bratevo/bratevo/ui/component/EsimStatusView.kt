/*
 * Renders an eSIM status row from a BratevoOnlineView.Type and reports taps on its install link
 * through onInstallNowClick. Only the NotInstalled case draws anything: a small warning-colored
 * dot, a tertiary notice text and a clickable link text. Online and Offline emit no UI. The link
 * label depends on whether the NotInstalled value carries a reward amount, and the previews cover
 * each of these cases.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.theme.Design

/**
 * The function holds no remembered state, so each recomposition rebuilds the row from type alone
 * and the caller owns whatever the click triggers.
 */
@Deprecated(message = "Do not use, will be deleted with v3")
@Composable
fun EsimStatusView(
    type: BratevoOnlineView.Type,
    onInstallNowClick: () -> Unit
) {
    // Online and Offline are matched by equality, while NotInstalled is matched by type check,
    // which smart-casts type so rewardAmount can be read in that branch.
    when (type) {
        BratevoOnlineView.Type.Online -> {
            // Nothing is shown - same view as offline
        }
        BratevoOnlineView.Type.Offline -> {
            // Nothing is shown - same view as online
        }
        is BratevoOnlineView.Type.NotInstalled -> {
            // The outer row fills the width inside large horizontal padding, left-aligns its
            // children and centers them vertically so the dot and both texts line up.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(PaddingValues(horizontal = Design.Spacing.L.dp)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 8dp dot is centered inside a slot sized like a small icon, so it takes the
                // same room an icon would.
                Row(
                    modifier = Modifier
                        .size(Design.IconSize.Small.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .background(
                                color = Design.Colors.Fill.Semantics.Warning.High.color,
                                shape = CircleShape
                            )
                    )
                }

                // A small gap follows the dot slot, and an extra-small gap separates the notice
                // from the link.
                Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

                Text(
                    text = stringResource(R.string.ui2_home_tab_esim_not_installed),
                    style = Design.StyleBuilder()
                        .weightRegular()
                        .heightRegular()
                        .size14()
                        .setColor(Design.Colors.Text.Tertiary)
                        .alignCenter()
                        .build()
                )

                Spacer(modifier = Modifier.width(Design.Spacing.XS.dp))

                // With a non-null rewardAmount, as in NotInstalled(Dollar(1.45)), the reward
                // string gets the amount's signed text as its argument. With null, the elvis
                // operator falls back to the plain button string. Only this text is clickable, not
                // the whole row.
                Text(
                    text = type.rewardAmount?.let {
                        stringResource(
                            R.string.ui2_home_tab_esim_not_installed_can_reward_button,
                            it.toStringWithSign()
                        )
                    } ?: stringResource(R.string.ui2_home_tab_esim_not_installed_button),
                    modifier = Modifier
                        .clickable(
                            onClick = { onInstallNowClick() }
                        ),
                    color = Design.Colors.Text.Link.Link_2.color,
                    style = Design.StyleBuilder()
                        .weightBold()
                        .heightRegular()
                        .size14()
                        .setColor(Design.Colors.Text.Link.Link_2)
                        .alignCenter()
                        .build()
                )
            }
        }
    }
}

/**
 * The Online and Offline previews render nothing visible, since those branches emit no UI.
 */
@Preview
@Composable
private fun Online_Preview() {
    EsimStatusView(
        type = BratevoOnlineView.Type.Online,
        onInstallNowClick = {}
    )
}

@Preview
@Composable
private fun Offline_Preview() {
    EsimStatusView(
        type = BratevoOnlineView.Type.Offline,
        onInstallNowClick = {}
    )
}

/**
 * This preview covers the reward-label branch with a non-null amount.
 */
@Preview
@Composable
private fun NotInstalled_WithPrice_Preview() {
    EsimStatusView(
        type = BratevoOnlineView.Type.NotInstalled(Dollar(1.45)),
        onInstallNowClick = {}
    )
}

/**
 * The null reward amount here makes the label fall back to the plain button string.
 */
@Preview
@Composable
private fun NotInstalled_Preview() {
    EsimStatusView(
        type = BratevoOnlineView.Type.NotInstalled(null),
        onInstallNowClick = {}
    )
}
