/*
 * Lays out one row of a two-column comparison table: a title cell on the left, then two
 * equal-width colored cells that show content passed in by the caller. The outer Row takes its
 * minimum intrinsic height, so both colored cells stretch to the tallest child. The top and bottom
 * flags round the ends of the cells, so a caller can stack rows into unbroken rounded columns. An
 * optional info icon beside the title is wrapped in a Balloon that holds a tooltip string. A
 * light/dark preview renders a row with default arguments.
 */
package com.bratevo.bratevo.ui.component.comparison

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setBackgroundColor

/**
 * Each divider flag is checked on its own, so a caller can hide the line under the title or under
 * either cell separately, for example on the last row of a stacked group.
 */
@Composable
fun ComparisonItemWithContent(
    title: String,
    shouldShowCallInfoButton: Boolean = false,
    isTopRounded: Boolean = false,
    isBottomRounded: Boolean = false,
    isTitleDividerVisible: Boolean = true,
    isFirstDividerVisible: Boolean = true,
    isSecondDividerVisible: Boolean = true,
    firstItemColor: Design.Colors = Design.Colors.Surface.Blue,
    secondItemColor: Design.Colors = Design.Colors.Surface.Purple,
    contentFirst: @Composable () -> Unit,
    contentSecond: @Composable () -> Unit,
) {
    // IntrinsicSize.Min gives fillMaxHeight in both cells a finite height to fill, so the colored
    // cells match whichever child is tallest instead of only wrapping their own content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Weights 2f, 1f and 1f split the width left after the two S spacers, so the title gets
        // half of it and each cell a quarter. With 320dp left over, that is 160dp, 80dp and 80dp.
        Column(
            modifier = Modifier.weight(2f),
        ) {
            // Equal L spacers above and below the title set the row's height whenever the cell
            // content is shorter than the title block.
            Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = title,
                    style = Design.StyleBuilder().size14()
                        .weightMedium()
                        .setColor(Design.Colors.Text.Primary)
                        .build(),
                )
                if (shouldShowCallInfoButton) {
                    // The XS gap exists only together with the button, so a title without the icon
                    // has no trailing space.
                    Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
                    InfoButton()
                }
            }
            Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
            // This divider spans only the title column, because each colored cell draws its own.
            if (isTitleDividerVisible) {
                HorizontalDivider(
                    thickness = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Light.color,
                )
            }
        }

        // Fixed S spacers are measured before the weights are applied, so they never shrink with
        // the weighted columns.
        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

        // The clips come before background so the color takes the rounded shape. When both flags
        // are true, the two clips apply in sequence and all four corners are rounded.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .fillMaxHeight()
                .then(if (isTopRounded) Modifier.clip(RoundedCornerShape(topStart = Design.Radius.Large.dp, topEnd = Design.Radius.Large.dp)) else Modifier)
                .then(if (isBottomRounded) Modifier.clip(RoundedCornerShape(bottomEnd = Design.Radius.Large.dp, bottomStart = Design.Radius.Large.dp)) else Modifier)
                .background(firstItemColor.color),
            contentAlignment = Alignment.Center,
        ) {
            contentFirst()

            // The divider is drawn after the content and aligned to BottomCenter, so it overlays
            // the cell's bottom edge and takes no layout space.
            if (isFirstDividerVisible) {
                HorizontalDivider(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    thickness = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Regular.color,
                )
            }
        }

        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

        // Same structure as the first cell, but with the second color and a purple accent divider.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .fillMaxHeight()
                .then(if (isTopRounded) Modifier.clip(RoundedCornerShape(topStart = Design.Radius.Large.dp, topEnd = Design.Radius.Large.dp)) else Modifier)
                .then(if (isBottomRounded) Modifier.clip(RoundedCornerShape(bottomEnd = Design.Radius.Large.dp, bottomStart = Design.Radius.Large.dp)) else Modifier)
                .background(secondItemColor.color),
            contentAlignment = Alignment.Center,
        ) {
            contentSecond()

            if (isSecondDividerVisible) {
                HorizontalDivider(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    thickness = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Accents.Purple.Light.color,
                )
            }
        }
    }
}

@Composable
private fun InfoButton(modifier: Modifier = Modifier) {
    val builder =
        rememberBalloonBuilder {
            setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
            setWidth(BalloonSizeSpec.WRAP)
            setHeight(BalloonSizeSpec.WRAP)
            setIsVisibleArrow(false)
            setArrowSize(2)
            setPadding(0)
            setMarginVertical(0)
            // A 10-unit horizontal margin keeps the balloon away from the screen's side edges.
            setMarginHorizontal(10)
            setCornerRadius(8f)
            setBackgroundColor(Design.Colors.Fill.Gray.ExtraHigh.color)
            setBalloonAnimation(BalloonAnimation.FADE)
            // lifecycleOwner comes from the builder scope and ties the balloon window to that
            // lifecycle.
            setLifecycleOwner(lifecycleOwner)
        }

    Balloon(
        modifier = modifier,
        builder = builder,
        balloonContent = {
            Text(
                text = stringResource(id = R.string.comparison_tooltip),
                style = Design.StyleBuilder().size12()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Primary)
                    .build(),
                modifier = Modifier.padding(8.dp),
            )
        },
    ) {
        // The 12dp icon is the Balloon's anchor content, placed right after the title text.
        Icon(
            painter = painterResource(com.bratevo.bratevo.R.drawable.ic_info),
            contentDescription = null,
            tint = Design.Colors.Icon.Tertiary.color,
            modifier = Modifier.size(12.dp),
        )
    }
}

/**
 * The preview uses every default: no info button, no rounded corners, and all three dividers
 * visible.
 */
@PreviewLightDark
@Composable
private fun Preview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Design.Colors.Surface.Regular.color),
    ) {
        ComparisonItemWithContent(
            title = "Title",
            contentFirst = { Text("Content 1") },
            contentSecond = { Text("Content 2") },
        )
    }
}
