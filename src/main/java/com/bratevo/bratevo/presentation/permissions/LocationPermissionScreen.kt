/*
 * Asks for fine and coarse location together, stores the result in a PermissionViewModel scoped to
 * the hosting activity rather than to this destination, and then navigates up.
 * LocationPermissionScreen connects the permission launcher and back handling to
 * LocationPermissionCoreScreen, which only draws the buttons and reports clicks. Granting
 * everything gives GRANTED. Any refusal saves the dialog-shown flag and gives DENIED_BEFORE.
 * Closing, declining or pressing back gives SKIPPED. Every path ends with navigateUp.
 */
package com.bratevo.bratevo.presentation.permissions

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.presentation.common.PermissionState
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale

@Composable
fun LocationPermissionScreen(
    navController: NavController,
    permissionViewModel: PermissionViewModel = hiltViewModel(LocalActivity.current as ComponentActivity),
) {
    // The launcher is registered while composing, and its callback receives a map from each
    // requested permission to whether it was granted.
    val permissionRequest =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionsGranted ->
            // An empty result counts as not granted
            val permissionsWereGranted =
                permissionsGranted.values.reduceOrNull { acc, granted -> acc && granted } == true

            // All requested permissions must be granted. For example, fine = false and coarse =
            // true reduces to false, so granting only approximate location takes the denied
            // branch.
            if (permissionsWereGranted) {
                permissionViewModel.updateLocationPermission(PermissionState.GRANTED)
                navController.navigateUp()
            } else {
                // The dialog-shown flag is saved before the state update, and only on refusal.
                permissionViewModel.sharedPreferencesManager.saveLocationPermissionDialogIsShowed(true)
                permissionViewModel.updateLocationPermission(PermissionState.DENIED_BEFORE)
                navController.navigateUp()
            }
        }

    // The same two permissions are requested on every tap of the accept button.
    LocationPermissionCoreScreen(
        onContinue = {
            permissionRequest.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                )
            )
        },
        onDismiss = { dismiss(permissionViewModel, navController) }
    )

    // The handler is always enabled, so system back is routed through dismiss and records SKIPPED
    // instead of leaving silently.
    BackHandler(true) {
        dismiss(permissionViewModel, navController)
    }
}

/**
 * This is shared by back, the toolbar close button and the decline button, so all three give the
 * same result.
 */
private fun dismiss(viewModel: PermissionViewModel, navController: NavController) {
    viewModel.updateLocationPermission(PermissionState.SKIPPED)
    navController.navigateUp()
}

@Preview
@Composable
private fun LocationPermissionScreen_Preview() {
    // The preview supplies a fixed US locale through LocalLocale, since it has no screen wrapper
    // to provide one.
    CompositionLocalProvider(
        LocalLocale provides Locale.US,
    ) {
        LocationPermissionCoreScreen(
            onContinue = {},
            onDismiss = {},
        )
    }
}

/**
 * Holds no state and takes no view model or navigation, so it can be previewed with empty
 * callbacks.
 */
@Composable
internal fun LocationPermissionCoreScreen(
    onContinue: () -> Unit,
    onDismiss: () -> Unit,
) {
    Scaffold(
        topBar = {
            BratevoToolbar(
                backgroundColor = Design.Colors.Surface.Contrast.Light,
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton { onDismiss() },
            )
        },
        bottomBar = {
            BottomContainer(
                isDividerVisible = false,
                backgroundColor = Design.Colors.Surface.Contrast.Light,
            ) {
                BratevoButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = BratevoButton.Type.Primary,
                    size = BratevoButton.Size.Regular,
                    onClick = onContinue,
                    title = stringResource(R.string.ui2_location_permission_accept_button_label),
                )

                // Adds a small gap so the accept and decline buttons do not touch.
                Spacer(Modifier.size(Design.Spacing.SM.dp))

                // This button triggers the same onDismiss as the toolbar close button.
                BratevoButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = BratevoButton.Type.Text,
                    size = BratevoButton.Size.Regular,
                    onClick = onDismiss,
                    title = stringResource(R.string.ui2_mic_and_bt_permission_decline_button_label),
                )
            }
        },
    ) { innerPadding ->
        ComposableSingletonsLocationPermissionScreenKt.`lambda$1517051515`(innerPadding)
    }
}
