/*
 * Holds stateless helpers for the wallet landing screen. The location permission flow either
 * fetches a location through LocationManager or sets the caller's Compose flags that show or hide
 * a permission dialog. Other helpers find a rate by its alpha2code, turn an amount and a rate into
 * a one-decimal string, and format month names and US-style amounts.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_GRANTED

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bratevo.bratevo.data.remote.dto.selling_price.RateData
import com.bratevo.bratevo.presentation.common.LocationManager

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WalletUtils {

    /**
     * Only fine location is checked here. A call with fromDialog false raises only the dialog
     * flag, and a later call with fromDialog true sends the real request, whose result comes back
     * through the launcher's callback.
     */
    fun checkLocationPermission(
        activity: Activity,
        requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
        locationManager: LocationManager,
        isLocationPermissionChecked: MutableState<Boolean>,
        showLocationPermissionDialog: MutableState<Boolean>,
        fromDialog: Boolean,
        coroutineScope: CoroutineScope
    ) {
        if (ContextCompat.checkSelfPermission(
                activity.baseContext, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // You can use the API that requires the permission.
            locationManager.getLocation(activity)
            isLocationPermissionChecked.value = true
            showLocationPermissionDialog.value = false
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            // When a rationale should be shown, no request is sent: the check is marked done and
            // the dialog stays hidden.
            isLocationPermissionChecked.value = true
            showLocationPermissionDialog.value = false
        } else {
            if(!fromDialog){
                showLocationPermissionDialog.value = true
            }else{
                coroutineScope.launch {
                    requestPermissionLauncher.launch(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                }
            }

        }
    }


     /**
      * True only when both coarse and fine location are granted.
      */
     fun checkPermissions(context: Context): Boolean {
        return ActivityCompat.checkSelfPermission(
            context,
            ACCESS_COARSE_LOCATION
        ) == PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
            context,
            ACCESS_FINE_LOCATION
        ) == PERMISSION_GRANTED
    }

     /**
      * Returns the first entry whose alpha2code matches exactly, so case matters; an empty list or
      * no match gives null.
      */
     fun findRateByAlpha2Code(alpha2code: String, rates: List<RateData>): RateData? {
        for (rateData in rates) {
            if (rateData.alpha2code == alpha2code) {
                return rateData
            }
        }
        return null // Return null if no match is found
    }

     fun calculateValueAndReturnWith1Digits(stringRate: Double, amountValue: Float): String {

        // Divides by 1024*1024*rate and clamps negatives to zero, e.g. 2097152 at rate 1.0 gives
        // "2.0"; 0 over rate 0 is NaN, which max passes through, so the check prints "0.0".
        val dataAmount = max(0.0, amountValue / (1024 * 1024 * stringRate));
        val threeDecimalPlaces = DecimalFormat("0.0")
        return if (dataAmount.isNaN())
            threeDecimalPlaces.format(0.0)
        else
            threeDecimalPlaces.format(dataAmount)
    }

  /**
   * Gives the English month name in the default time zone, e.g. "March".
   */
  fun getCurrentMonthName(): String {
        val currentDate: Date = Date()
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = currentDate
        val dateFormat: SimpleDateFormat = SimpleDateFormat("MMMM", Locale.ENGLISH)
        return dateFormat.format(currentDate)
    }

    fun getLastMonthName(): String {
        val currentDate: Date = Date()
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = currentDate
        // Calendar.add rolls the year back, so January gives "December".
        calendar.add(Calendar.MONTH, -1) // Subtract one month
        val dateFormat: SimpleDateFormat = SimpleDateFormat("MMMM", Locale.ENGLISH)
        return dateFormat.format(calendar.time)
    }

    /**
     * Negatives become zero, and US symbols fix the separators on any device, e.g. 1234.5 gives
     * "1,234.50".
     */
    fun formatNumberWithCommas(number: Float): String {
        val positiveNumber = max(0f, number)
        val formatter = DecimalFormat("#,##0.00").apply {
            decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
        }
        return formatter.format(positiveNumber)
    }
}
