/*
 * Carries a user's profile as an immutable value: only the email address and first and last names
 * are non-null, so callers must handle null for every other field, including the numbers kept as
 * one JSON string.
 */
package com.bratevo.bratevo.data.database.entities

data class UserEntity(
    val emailAddress: String,
    val firstName: String,
    val lastName: String,
    val countryCode: String?,
    val analyticsTrackerId: String?,
    val isImpactUser: Boolean?,
    val oneSignalSyncIdStatus: String?,
    val isUserPasswordExist: Boolean?,
    val customerType: String?,
    val profileAssigned: Boolean?,
    val profileActivated: Boolean?,
    val eSIMCurrentLocationCountryCode: String?,
    val flexBalance: Float?,
    val esimState: String?,
    val earlySignupBanner: Boolean?,
    val totalPlanSize: Int?,
    val isPaidUser: Boolean?,

    val userNumbersJson: String?,

)
