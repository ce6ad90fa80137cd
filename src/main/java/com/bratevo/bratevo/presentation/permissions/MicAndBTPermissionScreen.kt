/*
 * Asks for microphone access, plus Bluetooth connect access on Android 12 and newer, from a
 * full-screen prompt, and records the user's choice in a shared view model before popping back.
 * The public screen builds the permission list and a system permission launcher, then hands two
 * callbacks to a stateless layout. Continue starts the system request, and its result becomes
 * GRANTED or DENIED_BEFORE. Close, decline and system back all go through one extension that
 * records SKIPPED. Each path then leaves with navigateUp.
 */
package com.bratevo.bratevo.presentation.permissions

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.common.PermissionState
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun MicAndBTPermissionScreen(
    navController: NavController,
    permissionViewModel: PermissionViewModel = hiltViewModel(LocalActivity.current as ComponentActivity)
) {
    // BLUETOOTH_CONNECT is a runtime permission only from API 31 (S), so older devices request
    // just RECORD_AUDIO.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.BLUETOOTH_CONNECT
    ) else arrayOf(
        Manifest.permission.RECORD_AUDIO
    )

    val permissionRequestLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { perms ->
            if (perms.values.reduceOrNull { acc, next -> acc && next } == true) {
                permissionViewModel.updateMicPermission(PermissionState.GRANTED)
                navController.navigateUp()
            } else {
                // The dialog-shown flag is persisted before the state changes, so a denial is
                // remembered across launches, not only in the view model.
                permissionViewModel.sharedPreferencesManager.saveMicPermissionDialogIsShowed(true)
                permissionViewModel.updateMicPermission(PermissionState.DENIED_BEFORE)
                navController.navigateUp()
            }
        }
    )

    // The layout gets only callbacks, so it holds no permission or navigation logic and the
    // preview can reuse it unchanged.
    MicAndBTPermissionCoreScreen(
        onContinue = {
            permissionRequestLauncher.launch(permissions)
        },
        onDismiss = {
            permissionViewModel.dismiss(navController)
        }
    )

    // System back is routed to the same dismissal as the close icon, so leaving this way also
    // records SKIPPED instead of leaving the state unchanged.
    BackHandler(enabled = true) {
        permissionViewModel.dismiss(navController)
    }
}

/**
 * Places the close button in the toolbar and the accept and decline buttons in the bottom bar.
 * Decline and close share onDismiss, so both mean skipping.
 */
@Composable
private fun MicAndBTPermissionCoreScreen(
    onContinue: () -> Unit,
    onDismiss: () -> Unit
) {
    Scaffold(
        topBar = {
            BratevoToolbar(
                backgroundColor = Design.Colors.Surface.Regular,
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(onClick = { onDismiss() })
            )
        },
        bottomBar = {
            BottomContainer(isDividerVisible = false) {
                // The primary button only calls onContinue. The system dialog, and any navigation
                // after it, happen in the launcher callback.
                BratevoButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = BratevoButton.Type.Primary,
                    size = BratevoButton.Size.Regular,
                    title = stringResource(id = R.string.ui2_mic_and_bt_permission_accept_button_label),
                    onClick = onContinue
                )
                Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
                BratevoButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = BratevoButton.Type.Text,
                    size = BratevoButton.Size.Regular,
                    title = stringResource(id = R.string.ui2_mic_and_bt_permission_decline_button_label),
                    onClick = onDismiss
                )
            }
        }
    ) { innerPadding ->
        ComposableSingletonsMicAndBTPermissionScreenKt.`lambda$247666081`(innerPadding)
    }
}

/**
 * Lays out an icon on the left with a bold title over a smaller tertiary-colored description, both
 * left-aligned. The icon has no content description, so screen readers rely on the title text.
 */
@Composable
internal fun PermissionInformationRow (
    painter: Painter,
    title: String,
    info: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.M.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(Design.IconSize.Medium.dp),
            tint = Design.Colors.Icon.Primary.color
        )

        Spacer(modifier = Modifier.width(Design.Spacing.M.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightRegular()
                    .size14()
                    .setColor(Design.Colors.Text.Primary)
                    .alignStart()
                    .build()
            )

            Spacer(modifier = Modifier.height(Design.Spacing.XS.dp))

            Text(
                text = info,
                style = Design.StyleBuilder()
                    .weightRegular()
                    .size12()
                    .setColor(Design.Colors.Text.Tertiary)
                    .alignStart()
                    .build()
            )
        }
    }
}

/**
 * When permission screen is dismissed by back gesture or cross icon,
 * it marked as skipped.
 */

private fun PermissionViewModel.dismiss(controller: NavController) {
    // Close icon, decline button and system back all reach this line, so each of those exits
    // records the same state before leaving.
    this.updateMicPermission(PermissionState.SKIPPED)
    controller.navigateUp()
}

/**
 * Renders only the stateless layout with no-op callbacks, so the preview needs no view model,
 * navigation controller or activity.
 */
@Preview
@Composable
private fun MicAndBTPermissionScreen_Preview() {
    MicAndBTPermissionCoreScreen(
        onContinue = { },
        onDismiss = { }
    )
}
