/*
 * Shows a blocking no-internet dialog over the current screen, driven by the connectivity state
 * that MainActivityViewModel exposes. NoInternetView turns each connectivity status into two
 * flags, which decide whether the dialog appears and whether it shows the Wi-Fi section. It passes
 * those flags and its callbacks to NoInternetViewCoreScreen, which only draws the dialog. A tap on
 * close latches a flag that keeps the dialog hidden for the rest of the composable's life. The
 * three previews each render one of the dialog's body sections.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.AirplanemodeActive
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.InternetStatus
import com.bratevo.bratevo.MainActivityViewModel
import com.bratevo.bratevo.NetworkType
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.isAirplaneModeOn
import com.bratevo.bratevo.common.isOnThisScreen
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.theme.Design
import kotlinx.coroutines.launch

/**
 * Asks the view model for a fresh connectivity check, then recomputes the dialog flags from the
 * collected state on every recomposition. The state writes in the `when` block happen during
 * composition, after the dialog check has already read the flags. A change therefore takes effect
 * on the recomposition that the write schedules.
 */
@Composable
fun NoInternetView(mainActivityViewModel: MainActivityViewModel, navController: NavController) {
    // With a Unit key this runs once each time the view enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        mainActivityViewModel.checkInternetConnectivityStatus()
    }
    val isTroubleshootClicked = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Despite its name, true means the dialog is hidden, unless the Wi-Fi error flag forces it
    // open. It starts true, so nothing shows until a status arrives.
    val isNoInternetShown = remember { mutableStateOf(true) }
    // Nothing in this composable sets it back to false. Once the close icon is tapped, every
    // offline branch below keeps the dialog hidden until the view leaves composition and the
    // remembered value is lost.
    val isCloseClicked = remember { mutableStateOf(false) }
    val isWifiErrorVisible = remember { mutableStateOf(false) }
    // Collection follows the lifecycle, so updates are only taken while the lifecycle is at least
    // started.
    val internetState = mainActivityViewModel.internetConnectivityState.collectAsStateWithLifecycle()

    // The dialog is shown when isNoInternetShown is false or isWifiErrorVisible is true. For
    // example, (false, false) shows the generic body, (true, true) shows the Wi-Fi body, and
    // (true, false) shows nothing.
    if (isNoInternetShown.value && !isWifiErrorVisible.value) Unit else {
        // Both positional flags are false, so back presses and outside taps do not dismiss the
        // dialog. The close icon, the troubleshoot link or a status change are the ways it goes
        // away.
        Dialog(
            onDismissRequest = { isNoInternetShown.value = true },
            properties = DialogProperties(false, false)
        ) {
            // Airplane mode is read from the system settings at composition time and is not
            // observed. The section only updates when this content recomposes for another reason.
            NoInternetViewCoreScreen(
                onCloseClick = { isCloseClicked.value = true },
                onTryAgainClick = { scope.launch { mainActivityViewModel.connectivityObserver.tryPingServer() } },
                onTroubleShootClick = {
                    isTroubleshootClicked.value = true
                    navController.navigate(Screens.TroubleshootOptions)
                },
                isAirPlainModeOn = context.isAirplaneModeOn(),
                isErrorWifiSectionVisible = isWifiErrorVisible.value
            )
        }
    }

    // Unknown statuses leave both flags unchanged, so the dialog keeps whatever state the last
    // known status produced.
    when (internetState.value.internetStatus) {
        is InternetStatus.InternetConnected -> {
            // Being connected hides the dialog and clears a Wi-Fi error, but it does not reset
            // isCloseClicked.
            isNoInternetShown.value = true
            isWifiErrorVisible.value = false
        }

        is InternetStatus.InternetDisconnected -> {
            // With no current destination there is no screen to check, so only the close latch
            // decides. Unless closed, the dialog shows.
            if (navController.currentBackStackEntry?.destination == null) {
                isNoInternetShown.value = isCloseClicked.value
            } else {
                // Once a destination exists, the dialog hides after a close or while the user is
                // on either troubleshoot screen. For example, a disconnected status on any other
                // screen with no close sets the flag to false and shows the dialog.
                // isWifiErrorVisible is not touched here, so an earlier Wi-Fi error still keeps
                // the dialog open.
                if (isCloseClicked.value) isNoInternetShown.value = true else {
                    isNoInternetShown.value =
                        navController.isOnThisScreen(Screens.TroubleshootOptions::class) ||
                                navController.isOnThisScreen(
                                    Screens.TroubleshootOptionDetails::class
                                )
                }
            }
        }

        is InternetStatus.NetworkConnectionChanged -> {
            // The status is re-read through the State's value, which cannot be smart cast, so it
            // is cast explicitly to reach networkType.
            when (val networkType =
                (internetState.value.internetStatus as InternetStatus.NetworkConnectionChanged).networkType) {
                is NetworkType.WIFI -> {
                    // An online Wi-Fi network hides the dialog and drops the Wi-Fi section.
                    if (networkType.isOnline) {
                        isWifiErrorVisible.value = false
                        isNoInternetShown.value = true
                    } else {
                        // Offline Wi-Fi shows the dialog with the Wi-Fi section unless the close
                        // icon was tapped.
                        isWifiErrorVisible.value = !isCloseClicked.value
                        // For example, offline Wi-Fi with no close gives wifi=true and
                        // shown=false, so the Wi-Fi body appears. After a close this becomes false
                        // and true, and the dialog is hidden.
                        isNoInternetShown.value = isCloseClicked.value
                    }
                }

                is NetworkType.MOBILE -> {
                    // Online mobile data hides the dialog just like a connected status.
                    if (networkType.isOnline) {
                        isNoInternetShown.value = true
                        isWifiErrorVisible.value = false
                    } else {
                        // A Wi-Fi error set earlier is cleared. The dialog is hidden after a close
                        // or on the two troubleshoot screens.
                        isWifiErrorVisible.value = false
                        // For example, offline mobile on a home screen with no close sets this to
                        // false, so the dialog shows the generic or airplane body.
                        isNoInternetShown.value = isCloseClicked.value ||
                                navController.isOnThisScreen(Screens.TroubleshootOptions::class) ||
                                navController.isOnThisScreen(Screens.TroubleshootOptionDetails::class)
                    }
                }

                // An unknown network type leaves both flags as they were.
                NetworkType.Unknown -> Unit
            }
        }

        InternetStatus.Unknown -> Unit
    }
}

/**
 * Draws only the dialog card and holds no state; all visibility decisions come from its two flags
 * and its callbacks. The body below the try-again button shows one of three sections.
 */
@Composable
private fun NoInternetViewCoreScreen(
    onCloseClick: () -> Unit,
    onTryAgainClick: () -> Unit,
    onTroubleShootClick: () -> Unit,
    isAirPlainModeOn: Boolean,
    isErrorWifiSectionVisible: Boolean
) {
    Box(contentAlignment = Alignment.TopStart) {
        Surface(shape = RoundedCornerShape(Design.Radius.Regular.dp), color = Color.White) {
            Column(
                modifier = Modifier.padding(
                    horizontal = Design.Spacing.XL.dp,
                    vertical = Design.Spacing.ML.dp
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Close is an icon image with a click handler and no content description, aligned
                // to the end of the column.
                Image(
                    Icons.Default.Close,
                    modifier = Modifier
                        .align(Alignment.End)
                        .clickable(onClick = onCloseClick), contentDescription = null
                )
                Spacer(modifier = Modifier.height(10.dp))
                Image(
                    painter = painterResource(id = R.drawable.warning_icon),
                    contentDescription = stringResource(R.string.no_internet_view_cd),
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
                Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
                Text(
                    text = stringResource(R.string.no_internet_view_title),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = Design.StyleBuilder(
                    ).size20().weightBold().setColor(Design.Colors.Text.Primary).build()
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = stringResource(R.string.no_internet_view_message),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = Design.StyleBuilder().size16().weightRegular().alignCenter()
                        .setColor(Design.Colors.Text.Primary).build()
                )
                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
                // Try again only launches the server ping in the remembered scope. That coroutine
                // is cancelled if the view leaves composition.
                BratevoButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    type = BratevoButton.Type.Secondary,
                    size = BratevoButton.Size.XSmall,
                    onClick = onTryAgainClick,
                    title = stringResource(R.string.no_internet_view_try_again_button)
                )
                Spacer(modifier = Modifier.height(Design.Spacing.XL.dp))
                // The divider fills whatever maximum width it is given, so it measures 60dp wider
                // than the column allows. Compose clamps the reported width back to the
                // constraints and centres the oversized content, so the line overhangs about 30dp
                // on each side into the column padding. Because the clamped width equals maxWidth,
                // the divider also stretches the column to its full allowed width.
                HorizontalDivider(
                    Modifier.layout { measurable, constraints ->
                        // Measure this composable with extra width
                        val placeable = measurable.measure(
                            constraints.copy(
                                maxWidth = constraints.maxWidth + 60.dp.roundToPx()
                            )
                        )
                        layout(placeable.width, placeable.height) {
                            placeable.place(0.dp.roundToPx(), 0)
                        }
                    },
                    thickness = Design.Stroke.Thick.dp,
                    color = Design.Colors.Stroke.Gray.Light.color,
                )
                // Picks the section: generic fixes when neither flag is set, the Wi-Fi section
                // whenever its flag is set, and the airplane section otherwise. With both flags
                // true, the Wi-Fi section wins and the airplane message is not shown.
                if (!isErrorWifiSectionVisible && !isAirPlainModeOn) {
                    Spacer(modifier = Modifier.height(Design.Spacing.L.dp))
                    Text(
                        text = stringResource(R.string.no_internet_view_solution_1_title),
                        style = Design.StyleBuilder().size12().weightBold().heightRegular()
                            .setColor(Design.Colors.Text.Primary).build()
                    )
                    Spacer(
                        modifier =
                        Modifier.height(Design.Spacing.S.dp)
                    )
                    Text(
                        text = stringResource(R.string.no_internet_view_solution_1_message),
                        style = Design.StyleBuilder().size12().weightRegular()
                            .setColor(Design.Colors.Text.Primary).build()
                    )
                    Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
                    // Only the generic section offers the troubleshoot link. The caller navigates
                    // to the troubleshoot screen, and the disconnected branch then hides the
                    // dialog while that screen is current.
                    Text(
                        text = stringResource(R.string.no_internet_view_solution_1_button),
                        modifier = Modifier.clickable(onClick = onTroubleShootClick),
                        style = Design.StyleBuilder().weightBold().size12().decorationUnderline()
                            .build().copy(color = Design.Colors.Text.Link.Link_2.color)
                    )

                    Spacer(modifier = Modifier.height(Design.Spacing.L.dp))
                    // Widened exactly like the first divider, so the separators between the three
                    // fixes line up with it.
                    HorizontalDivider(
                        Modifier
                            .layout { measurable, constraints ->
                                // Measure this composable with extra width
                                val placeable = measurable.measure(
                                    constraints.copy(
                                        maxWidth = constraints.maxWidth + 60.dp.roundToPx()
                                    )
                                )
                                layout(placeable.width, placeable.height) {
                                    placeable.place(0.dp.roundToPx(), 0)
                                }
                            },
                        thickness = Design.Stroke.Thick.dp,
                        color = Design.Colors.Stroke.Gray.Light.color,
                    )

                    Spacer(modifier = Modifier.height(Design.Spacing.L.dp))
                    Text(
                        text = stringResource(R.string.no_internet_view_solution_2_title),
                        style = Design.StyleBuilder().size12().weightBold()
                            .setColor(Design.Colors.Text.Primary).build()
                    )
                    Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
                    Text(
                        text = stringResource(R.string.no_internet_view_solution_2_message),
                        style = Design.StyleBuilder().size12().weightRegular()
                            .setColor(Design.Colors.Text.Tertiary).build()
                    )
                    Spacer(modifier = Modifier.height(Design.Spacing.L.dp))
                    // Same widening as the dividers above.
                    HorizontalDivider(
                        Modifier
                            .layout { measurable, constraints ->
                                // Measure this composable with extra width
                                val placeable = measurable.measure(
                                    constraints.copy(
                                        maxWidth = constraints.maxWidth + 60.dp.roundToPx()
                                    )
                                )
                                layout(placeable.width, placeable.height) {
                                    placeable.place(0.dp.roundToPx(), 0)
                                }
                            },
                        thickness = Design.Stroke.Thick.dp,
                        color = Design.Colors.Stroke.Gray.Light.color,
                    )
                    Spacer(modifier = Modifier.height(Design.Spacing.L.dp))
                    Text(
                        text = stringResource(R.string.no_internet_view_solution_3_title),
                        style = Design.StyleBuilder().size12().weightBold()
                            .setColor(Design.Colors.Text.Primary).build()
                    )
                    Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
                    Text(
                        text = stringResource(R.string.no_internet_view_solution_3_message),
                        style = Design.StyleBuilder().size12().weightRegular().heightRegular()
                            .setColor(Design.Colors.Text.Tertiary).build()
                    )
                } else if (isErrorWifiSectionVisible) {
                    // Shown for an offline Wi-Fi network, taking the place of the generic fixes
                    // and the troubleshoot link.
                    Spacer(modifier = Modifier.height(Design.Spacing.L.dp))
                    Image(
                        painter = painterResource(id = R.drawable.wifi),
                        contentDescription = stringResource(R.string.no_internet_view_wifi_cd)
                    )
                    Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
                    Text(
                        text = stringResource(R.string.no_internet_view_wifi_title),
                        style = Design.StyleBuilder().size16().weightBold()
                            .setColor(Design.Colors.Text.Primary).build()
                    )
                    Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
                    Text(
                        text = stringResource(R.string.no_internet_view_wifi_message),
                        style = Design.StyleBuilder().size14()
                            .setColor(Design.Colors.Text.Primary).alignStart().build()
                    )
                } else {
                    // Reached only when airplane mode is on and no Wi-Fi error is flagged. The
                    // icon is tinted black on the white card.
                    Spacer(modifier = Modifier.height(Design.Spacing.L.dp))
                    Icon(
                        imageVector = Icons.Outlined.AirplanemodeActive,
                        contentDescription = stringResource(R.string.no_internet_view_airplane_cd),
                        modifier = Modifier
                            .size(Design.IconSize.Medium.dp), tint = Color.Black
                    )
                    Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
                    Text(
                        text = stringResource(R.string.no_internet_view_airplane_title),
                        style = Design.StyleBuilder().size16().weightBold()
                            .setColor(Design.Colors.Text.Primary).build()
                    )
                    Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
                    Text(
                        text = stringResource(R.string.no_internet_view_airplane_message),
                        style = Design.StyleBuilder().size14().setColor(Design.Colors.Text.Tertiary)
                            .build()
                    )
                }
            }
        }
    }
}

/**
 * Previews the Wi-Fi error body. The airplane flag is false here, but the Wi-Fi flag would win
 * even if it were true.
 */
@Composable
@Preview
private fun Wifi_Preview() {
    NoInternetViewCoreScreen(
        onCloseClick = { },
        onTryAgainClick = { },
        onTroubleShootClick = { },
        isAirPlainModeOn = false,
        isErrorWifiSectionVisible = true
    )
}

/**
 * Previews the generic body with the three fixes and the troubleshoot link, since neither flag is
 * set.
 */
@Composable
@Preview
private fun No_Wifi_Preview() {
    NoInternetViewCoreScreen(
        onCloseClick = { },
        onTryAgainClick = { },
        onTroubleShootClick = { },
        isAirPlainModeOn = false,
        isErrorWifiSectionVisible = false
    )
}

/**
 * Previews the airplane-mode body. This needs the Wi-Fi flag to be false, because the Wi-Fi
 * section takes priority.
 */
@Composable
@Preview
private fun AirPlain_Mode_Preview() {
    NoInternetViewCoreScreen(
        onCloseClick = { },
        onTryAgainClick = { },
        onTroubleShootClick = { },
        isAirPlainModeOn = true,
        isErrorWifiSectionVisible = false
    )
}
