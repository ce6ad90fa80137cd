/*
 * Shows an eSIM settings help page and turns its taps into navigation. ESimSettingsUI2Screen holds
 * the NavController and supplies the five callbacks. Close and the wallet button both pop the back
 * stack, and the three guide rows push Screens.ESIMSettingsGuide with "1", "2" or "3".
 * ESimSettingsUI2CoreScreen keeps no state beyond its scroll position and draws everything from
 * string and drawable resources. Preview renders the core screen with empty lambdas, so it needs
 * no NavController.
 */
package com.bratevo.bratevo.presentation.esim_settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.theme.Design

/**
 * Connects navigation to the core screen's callbacks. The core never sees the NavController, which
 * is what lets Preview call it with no-op lambdas.
 */
@Composable
fun ESimSettingsUI2Screen(
    navController: NavController
) {
    // The guide routes differ only in their String argument, so a new guide row needs its own
    // callback here and its own string. Close and wallet both call popBackStack, so the wallet
    // button goes back to whichever screen pushed this one.
    ESimSettingsUI2CoreScreen(
        onCloseClick = {
            navController.popBackStack()
        },
        onFirstGuideClick = {
            navController.navigate(Screens.ESIMSettingsGuide("1"))
        },
        onSecondGuideClick = {
            navController.navigate(Screens.ESIMSettingsGuide("2"))
        },
        onThirdGuideClick = {
            navController.navigate(Screens.ESIMSettingsGuide("3"))
        },
        onGoToWalletClick = {
            navController.popBackStack()
        }
    )
}

/**
 * Stateless layout: a white Scaffold whose scrolling body holds a title, three tappable guide rows
 * and a gray panel with two info rows and a wallet button. Each callback fires once for each
 * click.
 */
@Composable
private fun ESimSettingsUI2CoreScreen(
    onCloseClick: () -> Unit,
    onFirstGuideClick: () -> Unit,
    onSecondGuideClick: () -> Unit,
    onThirdGuideClick: () -> Unit,
    onGoToWalletClick: () -> Unit
) {
    // The top bar has an empty title and navigation slot, so it shows only the close action on the
    // right. The visible heading is drawn in the scrolling body by BratevoTitle instead.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                  
                },
                navigationIcon = {
                    
                },
                actions = {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = Design.Spacing.ML.dp)
                            .clickable {
                                // padding comes before clickable in the modifier chain, so the end
                                // padding is outside the tap target and only the icon itself
                                // responds. contentDescription is null, so accessibility services
                                // get no label for this action.
                                onCloseClick()
                            },
                        tint = Color.Black
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Design.Colors.Naturals.White.color
                )
            )
        },
        containerColor = Design.Colors.Naturals.White.color
    ) { innerPadding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The heading sits inside the scrolling Column, so it scrolls away with the content
            // instead of staying pinned like the top bar.
            BratevoTitle(
                title = stringResource(R.string.ui2_esim_settings_title)
            )

            // Rows and dividers in this column span the screen width minus L padding on each side,
            // not the full width.
            Column(
                modifier = Modifier
                    .padding(horizontal = Design.Spacing.L.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.ui2_esim_settings_label),
                    style = Design.StyleBuilder()
                        .weightRegular()
                        .heightRegular()
                        .size16()
                        .setColor(Design.Colors.Text.Tertiary)
                        .build()
                )

                // A fixed 12.dp gap rather than a Design.Spacing token, so it won't follow changes
                // to the spacing scale.
                Spacer(modifier = Modifier.height(12.dp))

                // fillMaxWidth comes before padding and padding before clickable, so the row is
                // full width but the M padding above and below is not part of the tap target.
                // SpaceBetween pushes the chevron to the right edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 0.dp,
                            top = Design.Spacing.M.dp,
                            end = 0.dp,
                            bottom = Design.Spacing.M.dp
                        )
                        .clickable {
                            // Through the wrapper this opens the guide with argument "1".
                            onFirstGuideClick()
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // All three guide labels share this exact style, so a style change has to be
                    // made in all three rows.
                    Text(
                        text = stringResource(R.string.ui2_esim_settings_step_1_label),
                        style = Design.StyleBuilder()
                            .weightBold()
                            .heightRegular()
                            .size14()
                            .setColor(Design.Colors.Text.Secondary)
                            .build()
                    )
                    Icon(
                        imageVector = Icons.Default.ChevronRight,
                        contentDescription = null,
                        tint = Design.Colors.Icon.Secondary.color
                    )
                }

                // A divider follows every row, including the last one, so the list ends with a
                // line before the gap.
                HorizontalDivider(
                    thickness = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Light.color
                )

                // Same layout as the first row; only the label and the callback (guide "2")
                // differ.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 0.dp,
                            top = Design.Spacing.M.dp,
                            end = 0.dp,
                            bottom = Design.Spacing.M.dp
                        )
                        .clickable {
                            onSecondGuideClick()
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.ui2_esim_settings_step_2_label),
                        style = Design.StyleBuilder()
                            .weightBold()
                            .heightRegular()
                            .size14()
                            .setColor(Design.Colors.Text.Secondary)
                            .build()
                    )
                    Icon(
                        imageVector = Icons.Default.ChevronRight,
                        contentDescription = null,
                        tint = Design.Colors.Icon.Secondary.color
                    )
                }

                HorizontalDivider(
                    thickness = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Light.color
                )

                // Same layout again, wired to guide "3".
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 0.dp,
                            top = Design.Spacing.M.dp,
                            end = 0.dp,
                            bottom = Design.Spacing.M.dp
                        )
                        .clickable {
                            onThirdGuideClick()
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.ui2_esim_settings_step_3_label),
                        style = Design.StyleBuilder()
                            .weightBold()
                            .heightRegular()
                            .size14()
                            .setColor(Design.Colors.Text.Secondary)
                            .build()
                    )
                    Icon(
                        imageVector = Icons.Default.ChevronRight,
                        contentDescription = null,
                        tint = Design.Colors.Icon.Secondary.color
                    )
                }

                // This closing divider is what separates the list visually from the gray panel
                // below.
                HorizontalDivider(
                    thickness = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Light.color
                )

            }

            // L spacing between the guide list and the gray panel.
            Spacer(modifier = Modifier.height(Design.Spacing.L.dp))

            // background comes before padding, so the gray fill also covers the bottom M padding
            // under the button. The panel is full width, unlike the padded list above.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(Design.Colors.Fill.Gray.Light.color)
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = Design.Spacing.M.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This row has three children under SpaceBetween. Any width left over is split on
                // either side of the Spacer, so a short text column sits at the right edge rather
                // than directly after the 12.dp gap.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Design.Spacing.L.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The tint is forced to black, so the drawable's own colors are replaced by a
                    // single color.
                    Icon(
                        painter = painterResource(R.drawable.simcard),
                        contentDescription = null,
                        modifier = Modifier.size(Design.IconSize.Medium.dp),
                        tint = Color.Black
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Uses the same style as the guide labels, so the panel titles look the
                        // same as the row labels.
                        Text(
                            text = stringResource(R.string.ui2_esim_settings_data_only_title),
                            style = Design.StyleBuilder()
                                .weightBold()
                                .heightRegular()
                                .size14()
                                .setColor(Design.Colors.Text.Secondary)
                                .build()
                        )
                        // Unlike the title, this style doesn't call heightRegular, so it keeps
                        // whatever line height the builder uses by default.
                        Text(
                            text = stringResource(R.string.ui2_esim_settings_data_only_description),
                            style = Design.StyleBuilder()
                                .weightRegular()
                                .size12()
                                .setColor(Design.Colors.Text.Tertiary)
                                .build()
                        )
                    }
                }

                // Same structure as the previous row, with the info drawable and the local
                // operator strings.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Design.Spacing.L.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Black tint and Medium size, matching the sim card icon so the two rows line
                    // up.
                    Icon(
                        painter = painterResource(R.drawable.info),
                        contentDescription = null,
                        modifier = Modifier.size(Design.IconSize.Medium.dp),
                        tint = Color.Black
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.ui2_esim_settings_local_operator_title),
                            style = Design.StyleBuilder()
                                .weightBold()
                                .heightRegular()
                                .size14()
                                .setColor(Design.Colors.Text.Secondary)
                                .build()
                        )
                        Text(
                            text = stringResource(R.string.ui2_esim_settings_local_operator_description),
                            style = Design.StyleBuilder()
                                .weightRegular()
                                .size12()
                                .setColor(Design.Colors.Text.Tertiary)
                                .build()
                        )
                    }
                }

                // This weighted Spacer takes whatever height the panel has left after the two info
                // rows, pushing the button toward the panel's bottom edge.
                Spacer(modifier = Modifier.weight(1f))

                // Despite its label, this button calls onGoToWalletClick, which the wrapper maps
                // to popBackStack, the same action as the close icon.
                BratevoButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = Design.Spacing.L.dp,
                            vertical = Design.Spacing.S.dp
                        ),
                    type = BratevoButton.Type.Secondary,
                    onClick = { onGoToWalletClick() },
                    title = stringResource(R.string.ui2_esim_settings_go_to_wallet_button),
                )

            }

        }

    }
}

/**
 * Preview wires every callback to an empty lambda, so taps in the preview do nothing and no
 * navigation setup is needed to render it.
 */
@Preview
@Composable
private fun Preview() {
    ESimSettingsUI2CoreScreen(
        onCloseClick = {},
        onFirstGuideClick = {},
        onSecondGuideClick = {},
        onThirdGuideClick = {},
        onGoToWalletClick = {}
    )
}
