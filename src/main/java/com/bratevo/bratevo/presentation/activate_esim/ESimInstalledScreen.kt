/*
 * Shows the screen reached once an eSIM is installed and turns its taps into navigation.
 * ESimInstalledScreen sets the shared download status back to Default when it appears. It then
 * hands five callbacks to the stateless ESimInstalledCoreScreen, which lays out a close icon,
 * three guide rows, two notes and a wallet button. Close, wallet and system back all return to
 * Landing and drop the entries above it. Each guide row opens the settings guide with its step
 * number as a string argument. The preview drives the core screen with no-op callbacks, so it
 * renders without a NavController or a view model.
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.activity.compose.BackHandler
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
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
import com.bratevo.bratevo.presentation.landing.LandingViewModel
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.theme.Design
import kotlinx.coroutines.launch

/**
 * Route-level wrapper that owns the NavController and LandingViewModel, so the layout function
 * below depends on neither and only receives plain lambdas.
 */
@Composable
fun ESimInstalledScreen(
    navController: NavController,
    landingViewModel: LandingViewModel,
) {
    // The scope is tied to this composable's time in composition, and the back handler launches
    // its navigation in it. Work still pending in the scope is cancelled when the screen leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so the body runs once each time the screen enters composition and not again
    // on recomposition.
    LaunchedEffect(Unit) {
        // Writes Default into the view model that was passed in, so anything else reading
        // landingViewModel's download status sees the reset value from here on.
        landingViewModel.updateESimDownloadStatus(ESimDownloadStatus.Default)
    }

    // Every action is a navigation call made here; the core screen never touches the
    // NavController. The guide destination takes its step as a string, "1" to "3", matching the
    // top-to-bottom order of the three rows.
    ESimInstalledCoreScreen(
        onCloseClick = {
            navController.navigate(Screens.Landing) {
                // inclusive = true also pops the existing Landing entry itself before a fresh
                // Landing is pushed, so back from Landing does not return into these eSIM screens.
                // Unlike the back handler, launchSingleTop is not set here.
                popUpTo(Screens.Landing) { inclusive = true }
            }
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
            navController.navigate(Screens.Landing) {
                // The wallet button leads to Landing exactly like the close icon, with the same
                // pop of every entry down to and including the old Landing.
                popUpTo(Screens.Landing) { inclusive = true }
            }
        },
    )

    // System back uses the same popUpTo as the close and wallet actions, so this install flow is
    // removed from the back stack. launchSingleTop avoids a second Landing when it is on top.
    BackHandler {
        // Navigation starts from a coroutine in the remembered scope instead of being called
        // directly inside the back callback.
        coroutineScope.launch {
            navController.navigate(Screens.Landing) {
                popUpTo(Screens.Landing) { inclusive = true }
                launchSingleTop = true
            }
        }
    }
}

/**
 * Stateless layout: all behaviour arrives through the five lambdas, which is what lets the preview
 * call it with empty ones. It reads only string and drawable resources and Design tokens.
 */
@Composable
private fun ESimInstalledCoreScreen(
    onCloseClick: () -> Unit,
    onFirstGuideClick: () -> Unit,
    onSecondGuideClick: () -> Unit,
    onThirdGuideClick: () -> Unit,
    onGoToWalletClick: () -> Unit,
) {
    // The top bar and the body share the white container colour, so the bar blends into the
    // content. Its only element is the close icon in actions, which gets its end padding before
    // clickable, so the padding itself does not react to taps.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {},
                navigationIcon = {},
                actions = {
                    Icon(
                        modifier = Modifier
                            .padding(end = Design.Spacing.ML.dp)
                            .clickable { onCloseClick() },
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        tint = Color.Black,
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Design.Colors.Naturals.White.color,
                ),
            )
        },
        containerColor = Design.Colors.Naturals.White.color,
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // title
            BratevoTitle(
                title = stringResource(id = R.string.ui2_esim_installed_title),
            )

            // step list
            Column(
                modifier = Modifier
                    .padding(horizontal = Design.Spacing.L.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // esim settings
                Text(
                    text = stringResource(id = R.string.ui2_esim_settings_label),
                    style = Design.StyleBuilder()
                        .weightRegular()
                        .heightRegular()
                        .size16()
                        .setColor(Design.Colors.Text.Tertiary)
                        .build(),
                )

                // A fixed 12.dp gap between the section label and the first row, a raw value
                // rather than a Design spacing token.
                Spacer(Modifier.height(12.dp))

                // first guide
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = Design.Spacing.M.dp)
                        .clickable { onFirstGuideClick() },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // In the enclosing row, vertical padding is applied before clickable, so the
                    // tap area excludes that Design.Spacing.M padding. SpaceBetween places this
                    // label at the start and the chevron at the far end of the full-width row.
                    Text(
                        text = stringResource(id = R.string.ui2_esim_settings_step_1_label),
                        style = Design.StyleBuilder()
                            .weightBold()
                            .heightRegular()
                            .size14()
                            .setColor(Design.Colors.Text.Secondary)
                            .build(),
                    )
                    // Decorative chevron with a null contentDescription, so accessibility services
                    // skip it and announce only the step label.
                    Icon(
                        imageVector = Icons.Default.ChevronRight,
                        tint = Design.Colors.Icon.Secondary.color,
                        contentDescription = null,
                    )
                }

                // A divider follows every guide row, including the third, so the list ends with a
                // line before the spacer and the gray panel.
                HorizontalDivider(
                    thickness = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Light.color,
                )

                // second guide
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = Design.Spacing.M.dp)
                        .clickable { onSecondGuideClick() },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Second step label, in the same bold size14 style as the first. Tapping the
                    // row calls onSecondGuideClick, which opens the guide with argument "2".
                    Text(
                        text = stringResource(id = R.string.ui2_esim_settings_step_2_label),
                        style = Design.StyleBuilder()
                            .weightBold()
                            .heightRegular()
                            .size14()
                            .setColor(Design.Colors.Text.Secondary)
                            .build(),
                    )
                    // Same decorative chevron as in the first row.
                    Icon(
                        imageVector = Icons.Default.ChevronRight,
                        tint = Design.Colors.Icon.Secondary.color,
                        contentDescription = null,
                    )
                }

                HorizontalDivider(
                    thickness = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Light.color,
                )

                // third guide
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = Design.Spacing.M.dp)
                        .clickable { onThirdGuideClick() },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Third step label. Its row calls onThirdGuideClick, which opens the guide
                    // with argument "3".
                    Text(
                        text = stringResource(id = R.string.ui2_esim_settings_step_3_label),
                        style = Design.StyleBuilder()
                            .weightBold()
                            .heightRegular()
                            .size14()
                            .setColor(Design.Colors.Text.Secondary)
                            .build(),
                    )
                    Icon(
                        imageVector = Icons.Default.ChevronRight,
                        tint = Design.Colors.Icon.Secondary.color,
                        contentDescription = null,
                    )
                }

                // Closing divider under the last guide row.
                HorizontalDivider(
                    thickness = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Light.color,
                )
            } // end of step list

            // Separates the step list from the gray panel by the large Design spacing.
            Spacer(modifier = Modifier.height(Design.Spacing.L.dp))

            // background comes before padding in the modifier chain, so the gray fill also covers
            // the bottom padding of the panel.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(Design.Colors.Fill.Gray.Light.color)
                    .fillMaxWidth()
                    .padding(bottom = Design.Spacing.M.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // data only
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Design.Spacing.L.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Sized by Design.IconSize.Medium. Unlike the vector icons above, this one is
                    // drawn from a drawable resource, and tint forces it to black.
                    Icon(
                        modifier = Modifier.size(Design.IconSize.Medium.dp),
                        painter = painterResource(id = R.drawable.simcard),
                        tint = Color.Black,
                        contentDescription = null,
                    )
                    // Same raw 12.dp gap as under the section label, here between the icon and its
                    // text.
                    Spacer(modifier = Modifier.width(12.dp))
                    // Title and description sit in their own column, so the description stacks
                    // under the title to the right of the icon.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(id = R.string.ui2_esim_settings_data_only_title),
                            style = Design.StyleBuilder()
                                .weightBold()
                                .heightRegular()
                                .size14()
                                .setColor(Design.Colors.Text.Secondary)
                                .build(),
                        )
                        // Unlike the title, the description omits heightRegular and uses the
                        // smaller size12 in the tertiary text colour.
                        Text(
                            text = stringResource(id = R.string.ui2_esim_settings_data_only_description),
                            style = Design.StyleBuilder()
                                .weightRegular()
                                .size12()
                                .setColor(Design.Colors.Text.Tertiary)
                                .build(),
                        )
                    }
                }

                // local operator
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Design.Spacing.L.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Same layout as the data-only row, with the info drawable in place of the SIM
                    // card one.
                    Icon(
                        modifier = Modifier.size(Design.IconSize.Medium.dp),
                        painter = painterResource(id = R.drawable.info),
                        tint = Color.Black,
                        contentDescription = null,
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    // Stacks the local operator title over its description, mirroring the
                    // data-only note.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(id = R.string.ui2_esim_settings_local_operator_title),
                            style = Design.StyleBuilder()
                                .weightBold()
                                .heightRegular()
                                .size14()
                                .setColor(Design.Colors.Text.Secondary)
                                .build(),
                        )
                        // Uses the same size12 tertiary style as the data-only description.
                        Text(
                            text = stringResource(id = R.string.ui2_esim_settings_local_operator_description),
                            style = Design.StyleBuilder()
                                .weightRegular()
                                .size12()
                                .setColor(Design.Colors.Text.Tertiary)
                                .build(),
                        )
                    }
                }

                Spacer(modifier = Modifier.weight(1f))

                // A Secondary-type button. onGoToWalletClick is passed straight through as
                // onClick, so no other logic runs between the tap and the navigation set up by the
                // caller.
                BratevoButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = Design.Spacing.L.dp,
                            vertical = Design.Spacing.S.dp,
                        ),
                    type = BratevoButton.Type.Secondary,
                    onClick = onGoToWalletClick,
                    title = stringResource(id = R.string.ui2_esim_settings_go_to_wallet_button),
                )
            }
        }
    }
}

/**
 * Design-time preview only; showBackground draws a background behind the screen in the preview
 * pane.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    // The no-op lambdas mean taps in the preview do nothing, and no navigation or view model is
    // involved.
    ESimInstalledCoreScreen(
        onCloseClick = {},
        onFirstGuideClick = {},
        onSecondGuideClick = {},
        onThirdGuideClick = {},
        onGoToWalletClick = {},
    )
}
