/*
 * Bundles a float balance with paired usage and volume strings for several time periods.
 */
package com.bratevo.bratevo.domain.model

/**
 * Only totalVolume is a non-null string; every other usage or volume figure may be absent.
 */
data class UserBicsUsageResponse(

    val balance: Float,

    val totalUsage: String?,

    val totalVolume: String,

    val todayUsage: String?,

    val todayVolume: String?,

    val lastSevenDaysUsage: String?,

    val lastSevenDaysVolume: String?,

    val thisMonthUsage: String?,

    val thisMonthVolume: String?,

    val lastMonthUsage: String?,

    val lastMonthVolume: String?

)
