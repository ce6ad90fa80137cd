/*
 * Renders a refresh icon that, when tapped, opens a small fading tooltip balloon below it with the
 * fixed label "Auto Top-up Payment". The balloon settings are built once through
 * rememberBalloonBuilder and handed to Balloon, which separates the popup body from the anchor
 * content. Balloon passes its window into the anchor lambda, and the icon's click handler uses
 * that window to show the popup on demand.
 */
package com.bratevo.bratevo.presentation.profile.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.theme.Design
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.setBackgroundColor

@Composable
fun FromAutoTopUpInfoView(
    modifier: Modifier = Modifier,
) {
    // Remembering the builder keeps the same balloon configuration across recompositions instead
    // of rebuilding it each time the composable reruns.
    val builder =
        rememberBalloonBuilder {
            setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
            // Int.MIN_VALUE sizes the balloon to its content
            setWidth(Int.MIN_VALUE)
            setHeight(Int.MIN_VALUE)
            setIsVisibleArrow(false)
            setArrowSize(2)
            // Balloon padding is zero because the inner Column supplies the spacing around the
            // label.
            setPadding(0)
            setMarginVertical(0)
            setMarginHorizontal(10)
            setCornerRadius(8f)
            setBackgroundColor(Design.Colors.Fill.Gray.ExtraHigh.color)
            setBalloonAnimation(BalloonAnimation.FADE)
            // Binding a lifecycle owner lets the balloon library dismiss the popup window together
            // with that lifecycle.
            setLifecycleOwner(lifecycleOwner)
        }

    // balloonContent is the popup body, and the trailing lambda is the anchor that stays on screen
    // and receives the balloon window.
    Balloon(
        modifier = modifier,
        builder = builder,
        balloonContent = {
            Column(
                modifier = Modifier.padding(Design.Spacing.SM.dp),
                verticalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "Auto Top-up Payment",
                    style =
                        Design.StyleBuilder()
                            .size12()
                            .weightRegular()
                            .setColor(Design.Colors.Text.Negative)
                            .build(),
                )
            }
        },
    ) { balloonWindow ->
        BratevoIcon(
            modifier =
                Modifier.clickable(onClick = { balloonWindow.showAlignBottom() }),
            iconSize = Design.IconSize.Regular,
            tintColor = Design.Colors.Icon.Tertiary,
            resource = R.drawable.refresh_cw_05,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // Shows only the icon with the default Modifier, since the balloon stays hidden until clicked.
    FromAutoTopUpInfoView()
}
