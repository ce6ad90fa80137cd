/*
 * Renders a clickable rounded auto top-up card that switches between a promotional layout and a
 * compact status layout, driven by one AutoTopUpBannerState. AutoTopUpBanner builds the outer row
 * with a leading visual and a gap, then hands the rest of the row to DefaultContent or
 * StatusContent. Both are RowScope extensions so they can use weight to claim the remaining width.
 * Four separate checks against Default (padding, leading visual, gap size, content) must stay in
 * agreement, and StatusContent relies on the outer function never passing it Default.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

/**
 * Auto top-up banner.
 *
 * - [AutoTopUpBannerState.Default] shows an illustration, title + new badge,
 *   chevron, and a subtitle.
 * - [AutoTopUpBannerState.On] / [Off] / [Failed] hide the illustration and
 *   subtitle, and render a status dot and label alongside the title and chevron.
 */
@Suppress("FunctionNaming")
@Composable
fun AutoTopUpBanner(
    state: AutoTopUpBannerState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The modifier order matters. The clip comes before the background so the fill is rounded, and
    // before the clickable so the ripple stays within the shape. The padding comes last so the
    // inset sits inside both the tinted and the clickable area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(Design.Colors.Surface.Contrast.Light.color)
            .clickable(onClick = onClick)
            .padding(
                horizontal = Design.Spacing.M.dp,
                vertical = if (state == AutoTopUpBannerState.Default) {
                    // The Default layout, with its XLarge illustration and two text lines, uses
                    // the larger M vertical inset. The single-line status layouts use SM.
                    Design.Spacing.M.dp
                } else {
                    Design.Spacing.SM.dp
                },
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (state == AutoTopUpBannerState.Default) {
            Image(
                painter = painterResource(R.drawable.auto_top_up),
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.XLarge.dp),
            )
        } else {
            // The status states replace the illustration with a Regular-size refresh icon in the
            // tertiary tint.
            BratevoIcon(
                iconSize = Design.IconSize.Regular,
                tintColor = Design.Colors.Icon.Tertiary,
                resource = R.drawable.refresh_cw_05,
            )
        }
        // Inside a Row only the width of this square spacer separates the items. The gap is SM
        // beside the illustration and S beside the refresh icon.
        Spacer(
            modifier = Modifier.size(
                if (state == AutoTopUpBannerState.Default) Design.Spacing.SM.dp else Design.Spacing.S.dp,
            ),
        )
        if (state == AutoTopUpBannerState.Default) {
            DefaultContent()
        } else {
            StatusContent(state)
        }
    }
}

@Composable
private fun RowScope.DefaultContent() {
    // Weight 1f gives the column all the width left after the leading visual and spacer, so its
    // chevron can sit at the card's end.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // This weighted inner row takes the free width, which pushes the chevron to the right
            // edge while the title and badge stay packed to the start.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.auto_top_up_banner_view_title),
                    style = Design.StyleBuilder()
                        .size14()
                        .weightBold()
                        .setColor(Design.Colors.Text.Primary)
                        .build(),
                )
                Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
                BratevoBadge(
                    title = stringResource(R.string.suggestion_view_new_sticker),
                    type = BratevoBadge.Type.Promotional,
                    style = BratevoBadge.Style.Solid,
                )
            }
            BratevoIcon(
                iconSize = Design.IconSize.Regular,
                tintColor = Design.Colors.Icon.Tertiary,
                resource = R.drawable.chevron_right,
            )
        }
        // An XS gap separates the title row from the smaller, tertiary-coloured subtitle.
        Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
        Text(
            text = stringResource(R.string.auto_top_up_banner_view_default_type_subtitle),
            style = Design.StyleBuilder()
                .size12()
                .weightMedium()
                .setColor(Design.Colors.Text.Tertiary)
                .build(),
        )
    }
}

@Composable
private fun RowScope.StatusContent(state: AutoTopUpBannerState) {
    // Each status maps to a Pair of string resource and fill token, destructured here. The token's
    // color property tints the status dot below.
    val (textRes, colors) = when (state) {
        AutoTopUpBannerState.On -> R.string.auto_top_up_banner_view_on to Design.Colors.Fill.Semantics.Success.High
        AutoTopUpBannerState.Off -> R.string.auto_top_up_banner_view_off to Design.Colors.Fill.Gray.Medium
        AutoTopUpBannerState.Failed -> R.string.auto_top_up_banner_view_failed to Design.Colors.Fill.Semantics.Error.High
        // The when expression must cover every state, so Default needs a branch. It throws
        // IllegalStateException, which can only happen if StatusContent is called with Default,
        // since AutoTopUpBanner routes Default to DefaultContent.
        AutoTopUpBannerState.Default -> error("Default state must be handled by DefaultContent")
    }
    // The weighted title absorbs the spare width, keeping the status indicator and chevron pinned
    // to the trailing edge.
    Text(
        text = stringResource(R.string.auto_top_up_banner_view_title),
        modifier = Modifier.weight(1f),
        style = Design.StyleBuilder()
            .size14()
            .weightMedium()
            .setColor(Design.Colors.Text.Primary)
            .build(),
    )
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The status dot reuses the S spacing token as its diameter and is clipped to a circle
        // before being filled with the state's colour.
        Box(
            modifier = Modifier
                .size(Design.Spacing.S.dp)
                .clip(CircleShape)
                .background(colors.color),
        )
        Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
        Text(
            text = stringResource(textRes),
            style = Design.StyleBuilder()
                .size12()
                .weightBold()
                .setColor(Design.Colors.Text.Secondary)
                .build(),
        )
    }
    // An XS gap keeps the status label from touching the trailing chevron.
    Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
    BratevoIcon(
        iconSize = Design.IconSize.Regular,
        tintColor = Design.Colors.Icon.Tertiary,
        resource = R.drawable.chevron_right,
    )
}

/**
 * Stacks all four states with X1 gaps so every layout variant can be compared in one preview.
 */
@Preview(showBackground = true, name = "AutoTopUpBanner - All States")
@Composable
fun AutoTopUpBannerAllStatesPreview() {
    BratevoPreview {
        Column {
            AutoTopUpBanner(state = AutoTopUpBannerState.Default)
            Spacer(modifier = Modifier.size(Design.Spacing.X1.dp))
            AutoTopUpBanner(state = AutoTopUpBannerState.On)
            Spacer(modifier = Modifier.size(Design.Spacing.X1.dp))
            AutoTopUpBanner(state = AutoTopUpBannerState.Off)
            Spacer(modifier = Modifier.size(Design.Spacing.X1.dp))
            AutoTopUpBanner(state = AutoTopUpBannerState.Failed)
        }
    }
}
