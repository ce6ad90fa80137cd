/*
 * Builds a warning card that asks for location access and has one action that depends on the
 * current UserCurrentLocation. The button label and the click behaviour are both chosen from that
 * state. A request is sent through onRequestLocationPermission, and a settings opening goes
 * through onOpenSettings, whose Boolean tells the caller which settings case applies. Two previews
 * render the permission-needed and permission-denied states.
 */
package com.bratevo.bratevo.ui.component.home_card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.UserCurrentLocation

@Composable
fun HomeCardLocationPermissionView(
    modifier: Modifier = Modifier,
    onRequestLocationPermission: () -> Unit,
    onOpenSettings: (Boolean) -> Unit,
    userCurrentLocation: UserCurrentLocation
) {

    HomeWarningCard(
        modifier,
        title = stringResource(id = R.string.home_card_location_permission_title),
        description = stringResource(id = R.string.home_card_location_permission_sub_title),
        icon = R.drawable.info_circle,
        primaryAction = ActionConfig(
            label = if (userCurrentLocation == UserCurrentLocation.LocationPermissionNeeded) stringResource(
                id = R.string.ui2_general_continue
            ) else stringResource(id = R.string.home_card_location_permission_open_settings_button),
            onClick = {
                when (userCurrentLocation) {
                    UserCurrentLocation.DeviceLocationIsOff -> {
                        // true marks the case where the device location switch is off, as opposed
                        // to the false sent for a denied permission.
                        onOpenSettings(true)
                    }

                    is UserCurrentLocation.Location -> {
                        // No op
                    }

                    UserCurrentLocation.LocationPermissionDenied -> {
                        onOpenSettings(false)
                    }

                    // The permission request is made only here, while permission has not yet been
                    // asked for or denied.
                    UserCurrentLocation.LocationPermissionNeeded -> {
                        onRequestLocationPermission()
                    }
                }
            }
        ),
    )
}

/**
 * Shows the continue label, which is used for the permission-needed state.
 */
@Preview(group = "Request Permission", name = "English")
@Composable
private fun Request_Permission_Preview() {
    HomeCardLocationPermissionView(
        onRequestLocationPermission = {},
        onOpenSettings = {},
        userCurrentLocation = UserCurrentLocation.LocationPermissionNeeded
    )
}

/**
 * Shows the open-settings label, using the denied state.
 */
@Preview(group = "Open Settings", name = "English")
@Composable
private fun Open_Settings_Preview() {
    HomeCardLocationPermissionView(
        onRequestLocationPermission = {},
        onOpenSettings = {},
        userCurrentLocation = UserCurrentLocation.LocationPermissionDenied
    )
}
