/*
 * Shows a full-height modal sheet that lists the user's active sessions and lets them sign out of
 * this device or of all devices, with a confirmation dialog in between. LogoutBottomSheet holds
 * the state: it asks the view model for sessions once, splits the session list into the current
 * device and the rest, and hands both to the stateless LogoutBottomSheetCore, which draws each
 * session with DeviceView. Both logout buttons only record which scope was chosen and open the
 * dialog, and the dialog's confirm button is what calls logoutUser with that scope. When the
 * observed state reports a completed logout, the back stack is rebuilt as the launcher with the
 * login screen on top.
 */
package com.bratevo.bratevo.presentation.profile.ui2.logout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.DeviceModel
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoCardBullet
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

/**
 * Stateful entry point: it owns the view model, the dialog flags and navigation, and passes only
 * plain values and callbacks down to LogoutBottomSheetCore. The view model defaults to the Hilt
 * instance scoped to the current navigation entry or owner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LogoutBottomSheet(
    viewModel: LogoutViewModel = hiltViewModel(),
    navController: NavController,
    onDismiss: () -> Unit
) {
    // Skipping the partially expanded stop makes the sheet open straight to full height, which
    // matches the fillMaxHeight scaffold inside it.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // Collection pauses while the lifecycle is below STARTED. Each new state value recomposes the
    // sheet and, if it differs, restarts the effect keyed on logoutState below.
    val logoutState by viewModel.logoutState.collectAsStateWithLifecycle()
    // Plain remember, so the flag survives recomposition but not a configuration change. The
    // MutableState itself is passed to BratevoDialog as isVisible.
    val showLogoutDialog = remember { mutableStateOf(false) }
    // Records which button opened the dialog, and is read only when the user confirms. Cancelling
    // leaves the old value in place, but it is harmless because both buttons overwrite it before
    // the dialog opens again.
    val logoutAllDevices = remember { mutableStateOf(false) }

    // The constant key runs the session fetch once each time the sheet enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.getActiveSessions()
    }

    // Restarts whenever logoutState changes by equality. A repeated, equal logged-out state does
    // not navigate twice.
    LaunchedEffect(logoutState) {
        if (logoutState.isLoggedOut) {
            // Clear the whole back stack, then show login on top of the launcher
            navController.navigate(Screens.Launcher) {
                popUpTo(0) {
                    inclusive = true
                }
            }
            // The order matters: the launcher must already be on the stack so that
            // popUpTo(Screens.Launcher) finds it. Otherwise the pop target would be missing and
            // the login screen would not sit directly above it.
            navController.navigate(Screens.Login) {
                // Not inclusive keeps the launcher under the login screen, so going back from
                // login lands on the launcher rather than closing the stack.
                popUpTo(Screens.Launcher) {
                    inclusive = false
                }
            }
        }
    }

    // Swiping down or tapping the scrim calls the same onDismiss as the close button. The empty
    // dragHandle removes the handle, and statusBarsPadding keeps the full-height sheet below the
    // status bar.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Design.Colors.Surface.Regular.color,
        dragHandle = {},
        modifier = Modifier
            .statusBarsPadding()
    ) {
        // currentDevice is the first session flagged current, or null if none is. deviceList keeps
        // every unflagged session in its original order. If several sessions are flagged current,
        // only the first is shown and the others appear in neither place.
        LogoutBottomSheetCore(
            isLoading = logoutState.isLoading,
            currentDevice = logoutState.deviceList.firstOrNull { it.isCurrent },
            deviceList = logoutState.deviceList.filter { !it.isCurrent },
            onCloseClick = onDismiss,
            onLogoutThisDevice = {
                logoutAllDevices.value = false
                showLogoutDialog.value = true
            },
            onLogoutAllDevices = {
                logoutAllDevices.value = true
                showLogoutDialog.value = true
            }
        )
    }

    // The dialog is composed only while the flag is true. Confirming starts logoutUser with the
    // recorded scope and hides the dialog, while cancel and outside dismissal only hide it.
    if (showLogoutDialog.value) {
        BratevoDialog(
            isVisible = showLogoutDialog,
            title = stringResource(R.string.ui2_logout_dialog_title),
            description = BratevoDialog.Message.Default(
                message = stringResource(R.string.ui2_logout_dialog_description)
            ),
            imageConfiguration = BratevoDialog.ImageConfiguration(
                painter = painterResource(
                    id = R.drawable.alert_circle
                )
            ),
            positiveButton = BratevoDialog.ButtonConfiguration(
                title = stringResource(R.string.ui2_logout_dialog_positive_button),
                onClick = {
                    viewModel.logoutUser(logoutAllDevices.value)
                    showLogoutDialog.value = false
                }
            ),
            negativeButton = BratevoDialog.ButtonConfiguration(
                title = stringResource(R.string.ui2_general_cancel),
                onClick = {
                    showLogoutDialog.value = false
                }
            ),
            onDismissRequest = {
                showLogoutDialog.value = false
            }
        )
    }
}

/**
 * Stateless body of the sheet that receives all data and callbacks as parameters, which lets the
 * preview below render it without a view model.
 */
@Composable
private fun LogoutBottomSheetCore(
    isLoading: Boolean,
    currentDevice: DeviceModel?,
    deviceList: List<DeviceModel>,
    onCloseClick: () -> Unit,
    onLogoutThisDevice: () -> Unit,
    onLogoutAllDevices: () -> Unit
) {
    // The top bar is always composed, so the close button stays reachable while loading. The
    // bottom bar and content switch on isLoading.
    Scaffold(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        topBar = {
            Column(
                modifier = Modifier.background(Design.Colors.Surface.Regular.color)
            ) {
                Spacer(
                    modifier = Modifier.size(Design.Spacing.SM.dp)
                )
                // Zero window insets mean the toolbar adds no top inset of its own beyond the
                // sheet's statusBarsPadding.
                BratevoToolbar(
                    rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(
                        onClick = onCloseClick
                    ),
                    windowInsets = WindowInsets(top = 0)
                )
            }
        },
        bottomBar = {
            if (!isLoading) {
                // The action buttons exist only while isLoading is false, so neither logout path
                // can be started while the loading view is shown.
                Column(
                    modifier = Modifier
                        .background(Design.Colors.Surface.Regular.color)
                ) {
                    HorizontalDivider(
                        color = Design.Colors.Stroke.Gray.Light.color
                    )
                    Spacer(
                        modifier = Modifier.size(Design.Spacing.SM.dp)
                    )
                    // Primary button for ending only this session. It leads to the dialog with
                    // logoutAllDevices set to false.
                    BratevoButton(
                        title = stringResource(R.string.ui2_logout_from_this_device),
                        onClick = onLogoutThisDevice,
                        size = BratevoButton.Size.Small,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Design.Spacing.L.dp)
                    )
                    Spacer(
                        modifier = Modifier.size(Design.Spacing.SM.dp)
                    )
                    // Tertiary styling visually separates the broader all-devices action from the
                    // primary one.
                    BratevoButton(
                        title = stringResource(R.string.ui2_logout_from_all_devices),
                        onClick = onLogoutAllDevices,
                        type = BratevoButton.Type.Tertiary,
                        size = BratevoButton.Size.Small,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Design.Spacing.L.dp)
                    )
                    Spacer(
                        modifier = Modifier.size(Design.Spacing.SM.dp)
                    )
                }
            }
        },
        containerColor = Design.Colors.Surface.Regular.color
    ) { innerPadding ->
        if (isLoading) {
            // The loading view replaces the whole content area, including the device list.
            LoadingView()
        } else {
            // innerPadding keeps the content from sliding under the top and bottom bars.
            Column(
                modifier = Modifier
                    .padding(innerPadding)
            ) {
                BratevoTitle(
                    title = stringResource(R.string.ui2_logout_title)
                )
                Text(
                    text = stringResource(R.string.ui2_logout_description),
                    style = Design.StyleBuilder()
                        .size16()
                        .heightRegular()
                        .weightRegular()
                        .setColor(Design.Colors.Text.Secondary)
                        .build(),
                    modifier = Modifier
                        .padding(horizontal = Design.Spacing.L.dp)
                )
                Spacer(
                    modifier = Modifier.size(Design.Spacing.SM.dp)
                )
                // The current-device block and its trailing spacer are skipped entirely when no
                // session is flagged current.
                currentDevice?.let {
                    DeviceView(
                        deviceType = it.type,
                        deviceName = it.name,
                        isCurrentDevice = it.isCurrent,
                        deviceLocation = it.location,
                        timeAgo = it.lastTimeAgoString
                    )
                    Spacer(
                        modifier = Modifier.size(Design.Spacing.L.dp)
                    )
                }
                // The "other devices" header and list appear only when at least one non-current
                // session exists.
                if (deviceList.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.ui2_logout_other_devices),
                        style = Design.StyleBuilder()
                            .size16()
                            .heightRegular()
                            .weightMedium()
                            .setColor(Design.Colors.Text.Secondary)
                            .build(),
                        modifier = Modifier
                            .padding(horizontal = Design.Spacing.L.dp)
                    )
                    Spacer(
                        modifier = Modifier.size(Design.Spacing.XS.dp)
                    )
                    // As the last child of the Column, the lazy list gets the leftover height and
                    // scrolls within it, while the title and current device stay fixed above.
                    LazyColumn {
                        // The index is ignored and no key is given, so rows are identified by
                        // position in the list.
                        itemsIndexed(deviceList) { _, device ->
                            DeviceView(
                                deviceType = device.type,
                                deviceName = device.name,
                                isCurrentDevice = device.isCurrent,
                                deviceLocation = device.location,
                                timeAgo = device.lastTimeAgoString
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one session as two lines: icon, name and an optional "this device" badge, then location
 * and relative time separated by a bullet. A divider is drawn under every row, including the last.
 */
@Composable
internal fun DeviceView(
    deviceType: DeviceModel.DeviceType,
    deviceName: String,
    isCurrentDevice: Boolean,
    deviceLocation: String,
    timeAgo: String
) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = Design.Spacing.L.dp
            )
    ) {
        Spacer(
            modifier = Modifier.height(Design.Spacing.SM.dp)
        )
        // Android and Apple get their own logos, and every other device type falls back to the web
        // logo.
        val icon = when(deviceType) {
            DeviceModel.DeviceType.Android -> painterResource(id = R.drawable.android_logo)
            DeviceModel.DeviceType.Apple -> painterResource(id = R.drawable.apple_icon)
            else -> painterResource(id = R.drawable.web_logo)
        }
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null content description marks the icon as decorative, so accessibility services
            // read only the device name next to it.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(Design.IconSize.Small.dp),
                tint = Design.Colors.Text.Passive.color
            )
            Spacer(
                modifier = Modifier.size(Design.Spacing.S.dp)
            )
            Text(
                text = deviceName,
                style = Design.StyleBuilder()
                    .size14()
                    .heightRegular()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build()
            )
            Spacer(
                modifier = Modifier
                    .size(Design.Spacing.S.dp)
            )
            // Only the current-device block passes true here, because the list rows come from
            // sessions already filtered to non-current ones.
            if (isCurrentDevice) {
                // Clip comes before background so the fill takes the pill shape. Padding comes
                // after background so the coloured area includes the padding around the text.
                Text(
                    text = stringResource(R.string.ui2_logout_this_device),
                    style = Design.StyleBuilder()
                        .size12()
                        .weightBold()
                        .setColor(Design.Colors.Text.Semantics.Success)
                        .build(),
                    modifier = Modifier
                        .clip(
                            shape = RoundedCornerShape(
                                Design.Radius.Full.dp
                            )
                        )
                        .background(
                            color = Design.Colors.Fill.Semantics.Success.Light.color
                        )
                        .padding(
                            horizontal = Design.Spacing.SM.dp,
                            vertical = Design.Spacing.XS.dp
                        )
                )
            }
        }
        Spacer(
            modifier = Modifier
                .size(Design.Spacing.XS.dp)
        )
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = deviceLocation,
                style = Design.StyleBuilder()
                    .size12()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Tertiary)
                    .build()
            )
            // A fixed 4 dp unselected bullet separates location from time.
            BratevoCardBullet(
                isSelected = false,
                size = 4.dp
            )
            Text(
                text = timeAgo,
                style = Design.StyleBuilder()
                    .size12()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Tertiary)
                    .build()
            )
        }
        Spacer(
            modifier = Modifier.size(Design.Spacing.SM.dp)
        )
        HorizontalDivider(
            color = Design.Colors.Stroke.Gray.Light.color
        )
    }
}

/**
 * Sample data split the same way as the real sheet, except that first requires a current entry to
 * exist, where the real code uses firstOrNull.
 */
@Preview
@Composable
private fun Preview() {
    val devices = listOf(
        DeviceModel(
            type = DeviceModel.DeviceType.Android,
            name = "Alex’s iPhone",
            location = "Izmir, Turkey",
            isCurrent = true,
            lastTimeAgoString = "2 hours ago"
        ),
        DeviceModel(
            type = DeviceModel.DeviceType.Apple,
            name = "Apple Macintosh",
            location = "İstanbul, Turkey",
            isCurrent = false,
            lastTimeAgoString = "3 days ago"
        )
    )
    LogoutBottomSheetCore(
        isLoading = false,
        currentDevice = devices.first { it.isCurrent },
        deviceList = devices.filter { !it.isCurrent },
        onCloseClick = {},
        onLogoutThisDevice = {},
        onLogoutAllDevices = {}
    )
}
