/*
 * Looks up the string resource for the display name of a US state, or the District of Columbia,
 * from its ISO 3166-2 subdivision code. One private map holds the 51 pairs. nameResOrNull
 * upper-cases its input before the lookup, so callers may pass codes in any letter case.
 */
package com.bratevo.bratevo.common

import com.bratevo.bratevo.R

object UsStateNames {
    /**
     * Keys must stay upper case with the US- prefix, because lookups use only the upper-cased
     * input, and a lower-case key here could never match.
     */
    private val codeToNameRes = mapOf(
        "US-AL" to R.string.state_us_al,
        "US-AK" to R.string.state_us_ak,
        "US-AZ" to R.string.state_us_az,
        "US-AR" to R.string.state_us_ar,
        "US-CA" to R.string.state_us_ca,
        "US-CO" to R.string.state_us_co,
        "US-CT" to R.string.state_us_ct,
        "US-DE" to R.string.state_us_de,
        "US-FL" to R.string.state_us_fl,
        "US-GA" to R.string.state_us_ga,
        "US-HI" to R.string.state_us_hi,
        "US-ID" to R.string.state_us_id,
        "US-IL" to R.string.state_us_il,
        "US-IN" to R.string.state_us_in,
        "US-IA" to R.string.state_us_ia,
        "US-KS" to R.string.state_us_ks,
        "US-KY" to R.string.state_us_ky,
        "US-LA" to R.string.state_us_la,
        "US-ME" to R.string.state_us_me,
        "US-MD" to R.string.state_us_md,
        "US-MA" to R.string.state_us_ma,
        "US-MI" to R.string.state_us_mi,
        "US-MN" to R.string.state_us_mn,
        "US-MS" to R.string.state_us_ms,
        "US-MO" to R.string.state_us_mo,
        "US-MT" to R.string.state_us_mt,
        "US-NE" to R.string.state_us_ne,
        "US-NV" to R.string.state_us_nv,
        "US-NH" to R.string.state_us_nh,
        "US-NJ" to R.string.state_us_nj,
        "US-NM" to R.string.state_us_nm,
        "US-NY" to R.string.state_us_ny,
        "US-NC" to R.string.state_us_nc,
        "US-ND" to R.string.state_us_nd,
        "US-OH" to R.string.state_us_oh,
        "US-OK" to R.string.state_us_ok,
        "US-OR" to R.string.state_us_or,
        "US-PA" to R.string.state_us_pa,
        "US-RI" to R.string.state_us_ri,
        "US-SC" to R.string.state_us_sc,
        "US-SD" to R.string.state_us_sd,
        "US-TN" to R.string.state_us_tn,
        "US-TX" to R.string.state_us_tx,
        "US-UT" to R.string.state_us_ut,
        "US-VT" to R.string.state_us_vt,
        "US-VA" to R.string.state_us_va,
        "US-WA" to R.string.state_us_wa,
        "US-WV" to R.string.state_us_wv,
        "US-WI" to R.string.state_us_wi,
        "US-WY" to R.string.state_us_wy,
        "US-DC" to R.string.state_us_dc
    )

    /**
     * Returns null for any code missing from the map, such as a bare state code: "ca" becomes "CA"
     * and misses, while "us-ca" becomes "US-CA" and finds R.string.state_us_ca. Kotlin's
     * uppercase() uses the invariant locale, so the result does not depend on the device language.
     */
    fun nameResOrNull(code: String): Int? = codeToNameRes[code.uppercase()]
}
