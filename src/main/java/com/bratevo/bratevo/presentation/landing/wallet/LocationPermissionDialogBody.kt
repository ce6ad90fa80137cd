/*
 * Draws the content of a dialog that asks for location access: a title, an explanation, an
 * illustration and one confirm button. The body keeps no state of its own. The two MutableState
 * flags, the permission launcher, the activity, the location manager and the coroutine scope all
 * belong to the caller and are only passed through. Pressing the button first asks the caller to
 * hide the dialog through setShowDialog. It then hands those dependencies to
 * WalletUtils().checkLocationPermission, so any change the check makes to the shared flags is seen
 * by the caller's composition.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import android.app.Activity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.common.LocationManager
import com.bratevo.bratevo.presentation.common_views.BratevoButton
import com.bratevo.bratevo.ui.theme.boldTextColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import kotlinx.coroutines.CoroutineScope

/**
 * None of the parameters are read while drawing. All of them except setShowDialog are forwarded
 * unchanged to the permission check when the button is pressed.
 */
@Composable
fun LocationPermissionDialogBody(
    setShowDialog: (Boolean) -> Unit,
    activity: Activity,
    requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    locationManager: LocationManager,
    isLocationPermissionChecked: MutableState<Boolean>,
    showLocationPermissionDialog: MutableState<Boolean>,
    coroutineScope: CoroutineScope
) {
    Box(
        contentAlignment = Alignment.Center
    ) {
        // The padding is 24dp on every side, and the children stack from the top, aligned to the
        // start edge.
        Column(
            modifier = Modifier
                .padding(
                    top = 24.dp,
                    bottom = 24.dp,
                    start = 24.dp,
                    end = 24.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                "Location Permission",
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.manrope_bold)),
                    color = bratevoPrimaryColor
                )
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                "Please allow Bratevo to access your location ‘while using the app’ so that we can show you how much data you get for your balance based on where you are :)",
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 21.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.manrope_regular)),
                    color = boldTextColor
                )
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Because contentDescription is null, screen readers skip the illustration. It
            // stretches across the available width at a fixed 124dp height.
            Image(
                painter = painterResource(id = R.drawable.aircraft),
                contentDescription = null,
                modifier = Modifier
                    .height(124.dp)
                    .fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(24.dp))

            BratevoButton(
                text = "Got it"
            ) {
                // The dialog is asked to close before the permission check starts, so the check
                // runs after the hide request has already been made.
                setShowDialog(false)
                // A new WalletUtils instance is created on every press. On this path fromDialog is
                // always true.
                WalletUtils().checkLocationPermission(
                    activity = activity,
                    requestPermissionLauncher = requestPermissionLauncher,
                    locationManager = locationManager,
                    isLocationPermissionChecked = isLocationPermissionChecked,
                    showLocationPermissionDialog = showLocationPermissionDialog,
                    fromDialog = true,
                    coroutineScope = coroutineScope
                )
            }
        }
    }
}
