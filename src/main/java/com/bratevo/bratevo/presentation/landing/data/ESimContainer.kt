/*
 * Renders an eSIM status card with an optional network line beneath it, switching between an
 * installed and a not-installed layout. ESimContainer picks the variant from isEsimInstalled, and
 * both variants hand a subtitle and their own bottom content to the private ESimCard, which draws
 * the rounded, bordered, clickable frame and the shared ESimHeader above that content. The
 * not-installed variant fills the bottom with a status row holding a warning-coloured dot and an
 * install button; the installed variant passes nothing. No state is held here: booleans, text and
 * callbacks flow straight down from the caller, and the two previews exercise both branches.
 */
package com.bratevo.bratevo.presentation.landing.data

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.icons.ChevronRightThin
import com.bratevo.bratevo.ui.icons.BratevoLetterLogoWhite
import com.bratevo.bratevo.ui.theme.Design

/**
 * The caller's modifier styles the outer Column that wraps both the card and the network line, not
 * the card alone.
 */
@Composable
fun ESimContainer(
    isEsimInstalled: Boolean,
    lastConnectedNetwork: String?,
    onInstallClicked: () -> Unit,
    onContainerClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Exactly one card variant is drawn; onInstallClicked reaches only the not-installed
        // variant, so in the installed state it is never invoked.
        if (isEsimInstalled) {
            ESimInstalledContainer(onContainerClicked = onContainerClicked)
        } else {
            ESimNotInstalledContainer(
                onInstallClicked = onInstallClicked,
                onContainerClicked = onContainerClicked
            )
        }
        // isNullOrEmpty smart-casts the value to String for the call below; null and "" both hide
        // the line, while a blank string such as " " still shows it.
        if (!lastConnectedNetwork.isNullOrEmpty()) {
            LastConnectedNetwork(
                operator = lastConnectedNetwork,
                modifier = Modifier.padding(
                    top = Design.Spacing.SM.dp,
                )
            )
        }
    }
}

@Composable
fun ESimNotInstalledContainer(
    onInstallClicked: () -> Unit,
    onContainerClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole card is clickable via onContainerClicked, while the install button inside it
    // carries its own onInstallClicked handler.
    ESimCard(
        subtitle = stringResource(R.string.data_tab_esim_container_not_installed_label),
        modifier = modifier,
        onContainerClicked = onContainerClicked,
    ) {
        // Modifier order matters: the first XS padding leaves an untinted margin inside the card,
        // clip and background then tint only the rounded inner area, and the final horizontal
        // padding insets the row's content within that tint.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Design.Spacing.XS.dp)
                .clip(RoundedCornerShape(Design.Radius.Medium.dp))
                .background(color = Design.Colors.Surface.Contrast.Light.color)
                .padding(
                    horizontal = Design.Spacing.SM.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.data_tab_esim_container_status),
                style = Design.StyleBuilder()
                    .weightMedium()
                    .heightXSmall()
                    .setColor(Design.Colors.Text.Primary)
                    .size12()
                    .build()
            )
            Spacer(Modifier.width(Design.Spacing.SM.dp))
            // The dot uses the high warning fill to mark the not-installed status next to its
            // label.
            StatusDot(
                color = Design.Colors.Fill.Semantics.Warning.High.color
            )
            Spacer(Modifier.width(Design.Spacing.XS.dp))
            Text(
                text = stringResource(R.string.data_tab_esim_container_not_installed_status),
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightXSmall()
                    .setColor(Design.Colors.Text.Secondary)
                    .size12()
                    .build()
            )
            // Taking all leftover width pushes the button to the row's right end, whatever the
            // text lengths are.
            Spacer(Modifier.weight(1f))
            BratevoButton(
                size = BratevoButton.Size.XSmall,
                onClick = onInstallClicked,
                title = stringResource(R.string.data_tab_esim_container_not_installed_install_button)
            )
        }
    }
}

@Composable
fun ESimInstalledContainer(
    onContainerClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Empty bottom content leaves this card showing only the header with the installed subtitle.
    ESimCard(
        subtitle = stringResource(R.string.data_tab_esim_container_installed_label),
        modifier = modifier,
        onContainerClicked = onContainerClicked,
    ) {
        // Intentionally empty!
    }
}

/**
 * Shared frame for both variants: bottomContent is drawn directly under the header inside the same
 * clickable column, so any content passed in inherits the border, clip and white background.
 */
@Composable
private fun ESimCard(
    subtitle: String,
    onContainerClicked: () -> Unit,
    modifier: Modifier = Modifier,
    bottomContent: @Composable () -> Unit,
) {
    // Clipping comes before background and clickable, so the white fill and the click area follow
    // the large rounded corners; the border uses the same shape so its outline matches the clip.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .border(
                width = Design.Stroke.Default.dp,
                color = Design.Colors.Stroke.Gray.Regular.color,
                shape = RoundedCornerShape(Design.Radius.Large.dp)
            )
            .background(color = Color.White)
            .clickable(onClick = onContainerClicked),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ESimHeader(subtitle = subtitle)
        bottomContent()
    }
}

@Composable
private fun ESimHeader(
    subtitle: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(Design.Spacing.M.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Fixed-size rounded tile with a purple background that centres the white letter logo.
        Box(
            modifier = Modifier
                .size(Design.IconSize.XLarge.dp)
                .clip(RoundedCornerShape(Design.Radius.Regular.dp))
                .background(color = Design.Colors.Avatar.Text.Purple.color),
            contentAlignment = Alignment.Center
        ) {
            // A null contentDescription leaves the logo without an accessibility label.
            Image(
                imageVector = Icons.BratevoLetterLogoWhite,
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Medium.dp),
            )
        }
        Spacer(Modifier.width(Design.Spacing.M.dp))
        // Weight 1f gives the text column all width left after the logo, so the chevron stays
        // pinned to the right edge even with long text.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.data_tab_esim_container_bratevo_esim),
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightSmall()
                    .setColor(Design.Colors.Text.Primary)
                    .size14()
                    .build()
            )
            Spacer(Modifier.height(Design.Spacing.X2S.dp))
            // The subtitle is the only part of the header that differs between the installed and
            // not-installed cards.
            Text(
                text = subtitle,
                style = Design.StyleBuilder()
                    .weightMedium()
                    .heightXSmall()
                    .setColor(Design.Colors.Text.Tertiary)
                    .size12()
                    .build()
            )
        }
        // The chevron has no click handler of its own; taps on it fall to the card's clickable.
        Icon(
            painter = rememberVectorPainter(Icons.ChevronRightThin),
            contentDescription = null,
            tint = Design.Colors.Icon.Tertiary.color
        )
    }
}

/**
 * Shows a fixed label followed by the operator text in bolder, darker type; it is only reached
 * with a non-empty operator.
 */
@Composable
private fun LastConnectedNetwork(
    operator: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.data_tab_esim_container_last_connected_network),
            style = Design.StyleBuilder()
                .weightMedium()
                .heightXSmall()
                .setColor(Design.Colors.Text.Tertiary)
                .size12()
                .build()
        )
        Spacer(modifier = Modifier.width(Design.Spacing.X2S.dp))
        Text(
            text = operator,
            style = Design.StyleBuilder()
                .weightBold()
                .heightXSmall()
                .setColor(Design.Colors.Text.Secondary)
                .size12()
                .build()
        )
    }
}

/**
 * A fixed 6 dp circle: clip to CircleShape before background so the fill is round rather than
 * square.
 */
@Composable
private fun StatusDot(color: Color) {
    Box(
        modifier = Modifier
            .size(6.dp)
            .clip(CircleShape)
            .background(color = color)
    )
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFF6F9F2,
)
@Composable
private fun ESimNotInstalledPreview() {
    // Null lastConnectedNetwork here exercises the branch that hides the network line.
    ESimContainer(
        isEsimInstalled = false,
        lastConnectedNetwork = null,
        onInstallClicked = {},
        onContainerClicked = {},
        modifier = Modifier.padding(Design.Spacing.M.dp)
    )
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFF6F9F2,
)
@Composable
private fun ESimInstalledPreview() {
    // A non-empty network value makes this preview show the installed card together with the
    // last-connected line.
    ESimContainer(
        isEsimInstalled = true,
        lastConnectedNetwork = "Germany Vodafone",
        onInstallClicked = {},
        onContainerClicked = {},
        modifier = Modifier.padding(Design.Spacing.M.dp)
    )
}
