/*
 * Checks whether location permission is granted and whether device location is on, and opens the
 * system settings screens through a Compose activity-result launcher the caller owns, so the
 * caller gets a result callback when the user comes back.
 */
package com.bratevo.bratevo.common

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityCompat
import timber.log.Timber

val LOCATION_PERMISSIONS = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION
)

/**
 * True when either the fine or the coarse permission is granted, so a grant of approximate
 * location alone still counts.
 */
fun isAnyLocationPermissionsGranted(context: Context): Boolean {
    return LOCATION_PERMISSIONS.any {
        ActivityCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
}

/**
 * Location counts as on when either the GPS or the network provider is enabled; it is off only
 * when both are disabled.
 */
fun isDeviceLocationEnabled(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    return gpsEnabled || networkEnabled
}

fun openGeneralAppSettings(appSettingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", "com.bratevo.bratevo", null)
    )

    // If no activity can handle the app-details intent, the failure is logged instead of crashing
    // the caller.
    runCatching { appSettingsLauncher.launch(intent) }.onFailure {
        Timber.e(("openGeneralAppSettings: Settings activity not found $it"))
    }
}

fun openDeviceLocationSettings(appSettingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
    appSettingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
}
