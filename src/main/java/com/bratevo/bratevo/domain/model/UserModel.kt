/*
 * Holds a user's profile as immutable values: name, email, home country, account flags, single
 * sign-on links, linked numbers and eSIM details, plus a ready-made eSIM default.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.data.remote.response.ESIMState
import com.bratevo.bratevo.domain.model.dollar.Dollar

/**
 * Domain model for user information.
 */
data class UserModel(
    val firstName: String,
    val lastName: String,
    val homeCountryCode: String,
    val emailAddress: String,
    val analyticsTrackerId: String,
    val isImpactUser: Boolean,
    val isUserPasswordExist: Boolean,
    val ssoInfos: List<SSOInformation>,
    val esimInfo: ESIMInfo,
    val earlySignupBanner: Boolean,
    val isPaidUser: Boolean,
    val userNumbersList: List<UserNumbersModel>
) {
    /**
     * One single sign-on link: the provider and the email address stored with it.
     */
    data class SSOInformation(
        val provider: SSOProvider,
        val emailAddress: String,
    )
    
    /**
     * esimState holds the raw server id string rather than the ESIMState enum itself.
     */
    data class ESIMInfo(
        val flexBalance: Dollar,
        val eSIMCustomerType: CustomerType,
        val eSIMCurrentLocationCountryCode: String,
        val esimState: String,
        val totalPlanSize: Int,
        val networkOperator: String
    ) {
        companion object {
            /**
             * Fallback eSIM value with zero balance and plan size, empty country and operator, and
             * the SIM_NOT_INSTALLED server id as its state.
             */
            val DEFAULT = ESIMInfo(
                flexBalance = Dollar(0),
                eSIMCustomerType = CustomerType.WORKZ_REGULAR,
                eSIMCurrentLocationCountryCode = "",
                esimState = ESIMState.SIM_NOT_INSTALLED.serverId,
                totalPlanSize = 0,
                networkOperator = ""
            )
        }
    }
}
