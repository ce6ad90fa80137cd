/*
 * Builds the data tab model from its response, replacing every absent number with zero and every
 * absent list with an empty one. GB and USD values are wrapped as CellularData and Dollar. Trips
 * go through toTrip, which parses ISO dates and turns bad ones into null. mostRecentTrip picks the
 * latest-starting trip from each trip list. A separate helper builds a localized "updated at"
 * label from the current clock.
 */
package com.bratevo.bratevo.data.remote.mapper

import android.content.Context
import com.bratevo.bratevo.R
import com.bratevo.bratevo.data.remote.response.DataTabResponse
import com.bratevo.bratevo.domain.model.DataTabModel
import com.bratevo.bratevo.domain.model.MonthlyUsageSummaryModel
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

fun DataTabResponse.toModel(): DataTabModel = DataTabModel(
	payload?.flexBalance?.let { Dollar(it) } ?: Dollar(0.0),
	payload?.totalUsage?.let { CellularData(it) } ?: CellularData(0.0),
	payload?.today?.usageGb?.let { CellularData(it) } ?: CellularData(0.0),
	payload?.today?.amountUsd?.let { Dollar(it) } ?: Dollar(0.0),
	payload?.yesterday?.usageGb?.let { CellularData(it) } ?: CellularData(0.0),
	payload?.yesterday?.amountUsd?.let { Dollar(it) } ?: Dollar(0.0),
	payload?.countries ?: 0,
	payload?.daysOfUsage ?: 0,
	payload?.tripSummary?.averageUsagePerTrip?.let { CellularData(it) } ?: CellularData(0.0),
	payload?.tripSummary?.averageUsagePerDay?.let { CellularData(it) } ?: CellularData(0.0),
	payload?.tripSummary?.averageDaysPerTrip ?: 0,
	payload?.tripSummary?.trips.mostRecentTrip(),
	payload?.homeUsageSummary?.trips.mostRecentTrip(),
	payload?.tripSummary?.trips?.map {
		it.toTrip()
	}.orEmpty(),
	payload?.homeUsageSummary?.averageUsagePerDay?.let {
		CellularData(it)
	} ?: CellularData(0.0),
	payload?.homeUsageSummary?.totalUsage?.let {
		CellularData(it)
	} ?: CellularData(0.0),
	payload?.homeUsageSummary?.trips?.map {
		it.toTrip()
	}.orEmpty(),
	payload?.lastThreeMonths?.map {
		// A missing month or year becomes 0 rather than dropping the month entry.
		MonthlyUsageSummaryModel(
			it.month ?: 0,
			it.year ?: 0,
			it.amountUsd ?: 0.0,
			it.usageGb ?: 0.0,
			it.usageVoice ?: 0.0
		)
	}.orEmpty(),
	payload?.plansAndRewards.orEmpty().mapNotNull {
		// Any plan or reward whose conversion yields null is left out of the list.
		it.toModel()
	}
)

/**
 * Uses a 12-hour clock with a marker, so 14:05 formats as 02:05 followed by the locale's PM text,
 * before being placed into the localized label.
 */
fun getFormattedUpdateTime(context: Context): String =
	LocalDateTime.now()
		.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.getDefault()))
		.orEmpty()
		.let {
			context.getString(R.string.ui2_updated_at_today, it)
		}

/**
 * Gives null for a null or empty list. Trips without a parsed start date rank as LocalDate.MIN, so
 * they win only when no trip has a start date.
 */
private fun List<DataTabResponse.Trip>?.mostRecentTrip(): DataTabModel.Trip? =
	this?.map {
		it.toTrip()
	}?.maxByOrNull {
		it.startDate ?: LocalDate.MIN
	}

private fun DataTabResponse.Trip.toTrip(): DataTabModel.Trip =
	DataTabModel.Trip(
		destination = destination.orEmpty(),
		alpha2code = alpha2code.orEmpty(),
		startDate = startDate?.let {
			// A string not in yyyy-MM-dd form makes parse throw; the catch turns it into a null
			// date instead of failing the whole mapping.
			try {
				LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE)
			} catch (e: Throwable) {
				null
			}
		},
		endDate = endDate?.let {
			try {
				LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE)
			} catch (e: Throwable) {
				null
			}
		},
		usage = usageAmountGB?.let {
			CellularData(it)
		} ?: CellularData(0.0),
		cost = usageAmountUSD?.let {
			Dollar(it)
		} ?: Dollar(0.0),
		isCurrentTrip = currentTrip ?: false
	)
