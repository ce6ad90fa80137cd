/*
 * Holds one snapshot of an eSIM as immutable data: connection status, Flex balance and its active
 * flag, current country, customer type, operator and a list of packages. Every package is a Plan
 * or one of the two Reward variants, Data or Credit. The sealed Package interface gives them
 * shared dates and flags, so a `when` over a package can cover each case without an else branch.
 */
package com.bratevo.bratevo.domain.model.esim

import com.bratevo.bratevo.domain.model.CoveragePlan
import com.bratevo.bratevo.domain.model.CustomerType
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar

import java.time.LocalDateTime

/**
 * totalPlanSize is stored apart from packages and is not derived from the list's size.
 */
data class EsimInfoV3Model(
    val eSIMConnectionStatus: ESIMConnectionStatus,
    val userFlexBalance: Dollar,
    val flexBalanceActive: Boolean,
    val eSIMCurrentCountryCode: String,
    val eSIMCustomerType: CustomerType,
    val esimState: String,
    val totalPlanSize: Int,
    val networkOperator: String,
    val packages: List<Package>
)
{
    /**
     * Represents a [Package] interface that defines the common properties for package types.
     */
    sealed interface Package {
        val expirationDate: LocalDateTime
        val issueDate: LocalDateTime
        /**
         * Unlike the other two dates, this one is nullable, so a package can have no usage start.
         */
        val usageStartDate: LocalDateTime?
        val active: Boolean
        /**
         * Stored apart from expirationDate; nothing here checks one against the other.
         */
        val isExpired: Boolean

        /**
         * Sealed, so Data and Credit are its only variants; Plan uses a CoveragePlan instead of
         * this nullable destination.
         */
        sealed interface Reward: Package {
            val coverage: BenefitCode.Destination?
            val countryCode: String
            val countryCodeList: List<String>

            data class Data(
                override val countryCode: String,
                override val countryCodeList: List<String>,
                override val expirationDate: LocalDateTime,
                override val issueDate: LocalDateTime,
                override val usageStartDate: LocalDateTime?,
                override val active: Boolean,
                override val isExpired: Boolean,
                val name: String,
                val totalData: CellularData,
                val remainingData: CellularData,
                override val coverage: BenefitCode.Destination?
            ): Reward

            /**
             * remainingCredit comes before totalCredit, the reverse of Data's order; this matters
             * for positional constructor calls and destructuring.
             */
            data class Credit(
                override val countryCode: String,
                override val countryCodeList: List<String>,
                override val expirationDate: LocalDateTime,
                override val issueDate: LocalDateTime,
                override val usageStartDate: LocalDateTime?,
                override val active: Boolean,
                override val isExpired: Boolean,
                val name: String,
                val remainingCredit: Dollar,
                val totalCredit: Dollar,
                override val coverage: BenefitCode.Destination?
            ): Reward

        }

        /**
         * Has no name or country codes, and its coverage can't be null.
         */
        data class Plan(
            override val expirationDate: LocalDateTime,
            override val issueDate: LocalDateTime,
            override val usageStartDate: LocalDateTime?,
            override val active: Boolean,
            override val isExpired: Boolean,
            val coverage: CoveragePlan,
            val totalData: CellularData,
            val remainingData: CellularData
        ): Package
    }


}
