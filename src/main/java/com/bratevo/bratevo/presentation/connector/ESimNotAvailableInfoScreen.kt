/*
 * Shows an information screen made of a title, an error banner, a list of available items, one
 * not-compatible item and a styled explanatory paragraph, with a single button fixed at the
 * bottom. The public entry composable reads a first-launch flag from the view model's shared
 * preferences and wires navigation and analytics into callbacks. The private core screen takes
 * only that flag and two lambdas, so the preview can render it without a view model or a
 * NavController. Pressing the button sends two analytics events, waits 100 ms and then navigates
 * to the launcher screen. InformativeFrame draws each icon-and-title block followed by its bullet
 * rows.
 */
package com.bratevo.bratevo.presentation.connector

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.component.BratevoBannerNotification
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.icons.AlertCircleSolid
import com.bratevo.bratevo.ui.icons.AlertTriangleSolid
import com.bratevo.bratevo.ui.icons.CheckCircle
import com.bratevo.bratevo.ui.theme.Design
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Entry point wired into navigation: it turns the view model and NavController into the plain
 * values and callbacks that the stateless core screen needs.
 */
@Composable
fun ESimNotAvailableInfoScreen(
    navController: NavController,
    viewModel: ConnectorViewModel = hiltViewModel()
) {
    // The scope belongs to this composition, so Compose cancels any coroutine still running in it
    // (for example, during the 100 ms delay) once the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Read directly during composition and not wrapped in remember, so the preferences manager is
    // queried again on every recomposition of this function.
    val isFirstTimeLaunch = viewModel.sharedPreferencesManager.isFirstTimeLaunch()

    // The flag only decides whether the toolbar shows a close button; the continue callback does
    // the same work whatever its value.
    ESimNotAvailableInfoCoreScreen(
        isFirstTimeLaunch = isFirstTimeLaunch,
        onBackClick = { navController.navigateUp() },
        onContinueButtonClick = {
            coroutineScope.launch {
                // Both events go out in order inside one coroutine, each with an empty parameter
                // map and a different destination frequency. Each button tap launches its own
                // coroutine, so a second tap sends both events again.
                viewModel.sendAnalyticsEvent(
                    eventName = BratevoEventNames.E_SIM_NOT_CAPABLE_FIREBASE,
                    hashMapOf(),
                    eventFrequency = EventFrequency.PostToFirebase
                )
                viewModel.sendAnalyticsEvent(
                    eventName = BratevoEventNames.E_SIM_NOT_CAPABLE_AF,
                    hashMapOf(),
                    eventFrequency = EventFrequency.PostToAppsFlyer
                )
                // Navigation starts only after both send calls have returned and a further 100 ms
                // pause has passed.
                delay(100.toDuration(DurationUnit.MILLISECONDS))
                // launchSingleTop stops a second Launcher entry from being stacked if Launcher is
                // already at the top of the back stack, for example after two quick taps.
                navController.navigate(Screens.Launcher) {
                    launchSingleTop = true
                }
            }
        }
    )

    // Handles the system back gesture by popping the back stack. The toolbar close button calls
    // navigateUp instead, so the two exits can lead to different places depending on how the back
    // stack was built.
    BackHandler {
        coroutineScope.launch {
            navController.popBackStack()
        }
    }
}

/**
 * Stateless layout. Every text comes from string resources read during composition, so it follows
 * the current locale and configuration.
 */
@Composable
@Suppress("NullableToStringCall")
private fun ESimNotAvailableInfoCoreScreen(
    isFirstTimeLaunch: Boolean,
    onBackClick: () -> Unit,
    onContinueButtonClick: () -> Unit
) {
    // Five bullet texts for the first InformativeFrame, kept in this order.
    val availableItems = listOf(
        stringResource(R.string.ui2_esim_not_supported_available_item_1),
        stringResource(R.string.ui2_esim_not_supported_available_item_2),
        stringResource(R.string.ui2_esim_not_supported_available_item_3),
        stringResource(R.string.ui2_esim_not_supported_available_item_4),
        stringResource(R.string.ui2_esim_not_supported_available_item_5)
    )

    // Holds a single entry but uses the same list-based frame as the longer list, so more items
    // can be added here without changing the layout.
    val notCompatibleItems = listOf(
        stringResource(R.string.ui2_esim_not_supported_not_compatible_item),
    )

    Scaffold(
        topBar = {
            BratevoToolbar(
                rightSideConfiguration = if (isFirstTimeLaunch) {
                    BratevoToolbar.RightSideConfiguration.CloseButton(onClick = onBackClick)
                } else {
                    null
                },
                backgroundColor = Design.Colors.Surface.Regular
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Design.Colors.Surface.Regular.color)
                .padding(paddingValues),
        ) {
            // The title sits outside the scrolling column, so it stays visible while the body
            // scrolls.
            BratevoTitle(title = stringResource(R.string.ui2_esim_not_supported_title))

            // weight(1f) gives this column all the height the title and footer leave free. It
            // therefore scrolls inside that space, and the footer stays pinned at the bottom
            // instead of being pushed off screen.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
            ) {
                // Inline error banner with a solid alert icon, placed above the explanation text.
                BratevoBannerNotification(
                    message = BratevoBannerNotification.Message.Default(
                        message = stringResource(
                            R.string.ui2_esim_not_supported_banner_message
                        )
                    ),
                    status = BratevoBannerNotification.Status.Error,
                    shape = BratevoBannerNotification.Shape.Inline,
                    iconConfiguration = BratevoBannerNotification.IconConfiguration.ImageVector(
                        imageVector = Icons.AlertCircleSolid
                    ),
                )

                // Tertiary-colored lead-in label, padded to line up with the rest of the page.
                Text(
                    text = stringResource(R.string.ui2_esim_not_supported_label),
                    style = Design.StyleBuilder()
                        .weightRegular()
                        .heightRegular()
                        .size14()
                        .setColor(Design.Colors.Text.Tertiary)
                        .build(),
                    modifier = Modifier.padding(
                        horizontal = Design.Spacing.L.dp,
                        vertical = Design.Spacing.SM.dp
                    )
                )

                // Each divider uses the regular gray stroke and separates one section of the list
                // from the next.
                HorizontalDivider(color = Design.Colors.Stroke.Gray.Regular.color)

                // tint is null, so the check icon is drawn with its own colors and no filter.
                InformativeFrame(
                    imageVector = Icons.CheckCircle,
                    tint = null,
                    title = stringResource(R.string.ui2_esim_not_supported_available_title),
                    items = availableItems
                )

                HorizontalDivider(color = Design.Colors.Stroke.Gray.Regular.color)

                // Extra XS space above the second frame, on top of that frame's own M padding.
                Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))

                // Same frame as above, now with the warning icon and the one-item list.
                InformativeFrame(
                    imageVector = Icons.AlertTriangleSolid,
                    tint = null,
                    title = stringResource(R.string.ui2_esim_not_supported_not_compatible_title),
                    items = notCompatibleItems
                )

                // S-sized gap before the divider that opens the information block.
                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

                HorizontalDivider(color = Design.Colors.Stroke.Gray.Regular.color)

                // Padding is uneven on purpose: the start and bottom use M, the top uses S and the
                // end uses L.
                Column(
                    modifier = Modifier.padding(
                        start = Design.Spacing.M.dp,
                        top = Design.Spacing.S.dp,
                        end = Design.Spacing.L.dp,
                        bottom = Design.Spacing.M.dp
                    )
                ) {
                    // spacedBy puts an SM gap between the icon, the title and the paragraph, and
                    // Start keeps all three aligned to the left edge.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(Design.Spacing.SM.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Decorative icon with contentDescription set to null, so accessibility
                        // services skip it.
                        Icon(
                            painter = painterResource(R.drawable.info_circle_custom_solid),
                            contentDescription = null,
                            modifier = Modifier.size(Design.IconSize.Regular.dp),
                            tint = Design.Colors.Icon.Tertiary.color
                        )
                        Text(
                            text = stringResource(R.string.ui2_esim_not_supported_info_title),
                            style = Design.StyleBuilder()
                                .weightBold()
                                .heightRegular()
                                .size16()
                                .setColor(Design.Colors.Text.Primary)
                                .build()
                        )
                        // Seven resource strings are joined with nothing between them, so every
                        // space or line break between the parts has to be inside the strings
                        // themselves. The outer style supplies the base of regular weight, size 12
                        // and start alignment. Each span then replaces weight and color for its
                        // own run: the first run is Secondary and regular, and the rest are
                        // Tertiary and switch between bold and regular.
                        Text(
                            text = buildAnnotatedString {
                                withStyle(
                                    Design.StyleBuilder()
                                        .weightRegular()
                                        .size12()
                                        .setColor(Design.Colors.Text.Secondary)
                                        .build()
                                        .toSpanStyle()
                                ) {
                                    append(stringResource(R.string.ui2_esim_not_supported_info_message_paragraph1_1))
                                }
                                // From this span onward the text is Tertiary. This one is bold,
                                // like the next span, so parts 1_2 and 2_1 read as one continuous
                                // bold run.
                                withStyle(
                                    Design.StyleBuilder()
                                        .weightBold()
                                        .size12()
                                        .setColor(Design.Colors.Text.Tertiary)
                                        .build()
                                        .toSpanStyle()
                                ) {
                                    append(stringResource(R.string.ui2_esim_not_supported_info_message_paragraph1_2))
                                }
                                withStyle(
                                    Design.StyleBuilder()
                                        .weightBold()
                                        .size12()
                                        .setColor(Design.Colors.Text.Tertiary)
                                        .build()
                                        .toSpanStyle()
                                ) {
                                    append(stringResource(R.string.ui2_esim_not_supported_info_message_paragraph2_1))
                                }
                                // Regular weight picks up again here and carries through part 3_1.
                                withStyle(
                                    Design.StyleBuilder()
                                        .weightRegular()
                                        .size12()
                                        .setColor(Design.Colors.Text.Tertiary)
                                        .build()
                                        .toSpanStyle()
                                ) {
                                    append(stringResource(R.string.ui2_esim_not_supported_info_message_paragraph2_2))
                                }
                                withStyle(
                                    Design.StyleBuilder()
                                        .weightRegular()
                                        .size12()
                                        .setColor(Design.Colors.Text.Tertiary)
                                        .build()
                                        .toSpanStyle()
                                ) {
                                    append(stringResource(R.string.ui2_esim_not_supported_info_message_paragraph3_1))
                                }
                                // Only part 3_2 is bold inside the third paragraph, so it stands
                                // out between two regular runs.
                                withStyle(
                                    Design.StyleBuilder()
                                        .weightBold()
                                        .size12()
                                        .setColor(Design.Colors.Text.Tertiary)
                                        .build()
                                        .toSpanStyle()
                                ) {
                                    append(stringResource(R.string.ui2_esim_not_supported_info_message_paragraph3_2))
                                }
                                withStyle(
                                    Design.StyleBuilder()
                                        .weightRegular()
                                        .size12()
                                        .setColor(Design.Colors.Text.Tertiary)
                                        .build()
                                        .toSpanStyle()
                                ) {
                                    append(stringResource(R.string.ui2_esim_not_supported_info_message_paragraph3_3))
                                }
                            },
                            style = Design.StyleBuilder()
                                .weightRegular()
                                .size12()
                                .alignStart()
                                .build()
                        )
                    }
                }
            }

            // Footer outside the scrolling column. It always stays visible below the weighted
            // scroll area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // Light gray divider, unlike the regular gray ones in the body, marking off the
                // button area.
                HorizontalDivider(color = Design.Colors.Stroke.Gray.Light.color)

                // The lambda wrapper only forwards the click; all the analytics and navigation
                // work lives in the caller's onContinueButtonClick.
                BratevoButton(
                    onClick = { onContinueButtonClick() },
                    title = stringResource(R.string.ui2_esim_not_supported_understand_button),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Design.Spacing.L.dp,
                            top = Design.Spacing.M.dp,
                            end = Design.Spacing.L.dp,
                            bottom = Design.Spacing.M.dp
                        )
                )
            }
        }
    }
}

/**
 * Draws a header row with an icon and a bold title, then one bullet row for each item, all inside
 * M padding with SM spacing between rows.
 */
@Composable
private fun InformativeFrame(
    imageVector: ImageVector,
    tint: Design.Colors? = null,
    title: String,
    items: List<String>
) {
    Column(
        modifier = Modifier
            .padding(Design.Spacing.M.dp),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.SM.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                imageVector = imageVector,
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Regular.dp),
                colorFilter = tint?.let {
                    ColorFilter.tint(it.color)
                }
            )
            // Fixed S-sized gap between the icon and the title.
            Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
            Text(
                text = title,
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightRegular()
                    .size16()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )
        }

        // One row for each string, in list order. An empty list renders only the header row.
        items.forEach { item ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
                    .padding(start = Design.Spacing.XS.dp)
            ) {
                // The bullet is its own Text, so a long item wraps in the space to the right of
                // the bullet and not underneath it. CenterVertically centers the bullet against
                // the whole wrapped block of item text.
                Text(
                    text = "•",
                    modifier = Modifier.padding(end = Design.Spacing.S.dp),
                    style = Design.StyleBuilder()
                        .weightRegular()
                        .heightRegular()
                        .size14()
                        .setColor(Design.Colors.Text.Secondary)
                        .build()
                )
                Text(
                    text = item,
                    style = Design.StyleBuilder()
                        .weightRegular()
                        .heightRegular()
                        .size14()
                        .setColor(Design.Colors.Text.Secondary)
                        .build()
                )
            }
        }
    }
}

/**
 * Renders the first-launch variant, so the toolbar close button shows, with callbacks that do
 * nothing.
 */
@Preview
@Composable
private fun ESimNotAvailableInfoScreenPreview() {
    ESimNotAvailableInfoCoreScreen(
        isFirstTimeLaunch = true,
        onBackClick = { },
        onContinueButtonClick = {}
    )
}
