package com.bratevo.bratevo.presentation.common

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale
import javax.inject.Inject

/**
 * Detects the device's country as an ISO 3166 alpha-2 code: the SIM's country first, then the
 * mobile network's, then the country of the default locale.
 */
class CountryCodePicker @Inject constructor() {

    fun getDetectedCountry(context: Context): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val simCountry = telephonyManager?.simCountryIso.orEmpty()
        if (simCountry.length == 2) return simCountry
        // The network country is unreliable on CDMA phones, so it is only the second choice.
        val networkCountry = if (telephonyManager?.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
            telephonyManager?.networkCountryIso.orEmpty()
        } else {
            ""
        }
        if (networkCountry.length == 2) return networkCountry
        return Locale.getDefault().country
    }
}
