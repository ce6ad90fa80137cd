/*
 * Flattens the monthly usage block of a trip data response into a domain model by copying each
 * month's summary along with the total and average figures. Any missing value, at any nesting
 * level, becomes zero or an empty list, so the model holds no nulls.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.bratevo.bratevo.data.remote.response.TripDataAllMonthsResponse
import com.bratevo.bratevo.domain.model.MonthlyUsageSummaryModel
import com.bratevo.bratevo.domain.model.TripDataAllMonthsModel

fun TripDataAllMonthsResponse.toModel(): TripDataAllMonthsModel {
    val monthlyUsage =
        payload?.monthly?.monthlyUsage?.map { item ->
            MonthlyUsageSummaryModel(
                month = item.month ?: 0,
                year = item.year ?: 0,
                totalAmount = item.amountUsd ?: 0.0,
                usageGb = item.usageGb ?: 0.0,
                usageVoice = item.usageVoice ?: 0.0,
            )
        } ?: emptyList()

    // A missing monthly block gives 0.0 for both figures, just as an explicit zero would.
    val totalUsageMonthly = payload?.monthly?.totalUsageMonthly ?: 0.0
    val averageUsageMonthly = payload?.monthly?.averageUsageMonthly ?: 0.0

    return TripDataAllMonthsModel(
        monthlyUsageSummary = monthlyUsage,
        totalUsageMonthly = totalUsageMonthly,
        averageUsageMonthly = averageUsageMonthly,
    )
}
