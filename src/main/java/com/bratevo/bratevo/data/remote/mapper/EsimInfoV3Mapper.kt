/*
 * Converts the eSIM info response into domain models. The top-level mapper reads only the first
 * payload entry and fills missing scalars with neutral defaults. It maps each plan or reward entry
 * through the package mapper and drops any entry that comes back null. Package mapping branches
 * first on packet type and then, for rewards, on wallet type. Plans get their coverage from
 * toCoverage, while rewards get theirs from toDestination.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.bratevo.bratevo.data.remote.response.EsimInfoV3Response
import com.bratevo.bratevo.data.remote.response.fromServerId
import com.bratevo.bratevo.domain.model.CoveragePlan
import com.bratevo.bratevo.domain.model.CustomerType
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.esim.EsimInfoV3Model

import java.time.LocalDateTime

/**
 * A region is chosen only when the code list holds two or more entries, so [FR, DE] gives
 * Region(alpha2code, [FR, DE]); a list of one or none falls back to Country built from alpha2code,
 * not from the list.
 */
private fun EsimInfoV3Response.Package.toCoverage(): CoveragePlan = when {
    alpha2codeList.orEmpty().size > 1 -> CoveragePlan.Region(alpha2code.orEmpty(), alpha2codeList.orEmpty())

    else -> CoveragePlan.Country(alpha2code.orEmpty())
}

/**
 * Plans always resolve to a single destination taken from alpha2code. Rewards look at the list
 * instead: two or more codes give Multiple with the label, exactly one gives Single from that list
 * entry, and a null or empty list means Global. A missing packet type yields no destination at
 * all.
 */
fun EsimInfoV3Response.Package.toDestination(): BenefitCode.Destination? = when (this.packetType) {
    null -> null
    EsimInfoV3Response.PackageType.PLAN -> BenefitCode.Destination.Single(alpha2code.orEmpty())
    EsimInfoV3Response.PackageType.REWARD -> {
        when {
            !alpha2codeList.isNullOrEmpty() -> {
                if (alpha2codeList.size > 1) BenefitCode.Destination.Multiple(alpha2codeList, label.orEmpty())
                else BenefitCode.Destination.Single(alpha2codeList.firstOrNull().orEmpty())
            }

            else -> BenefitCode.Destination.Global
        }
    }
}

/**
 * Returns null when the packet type is missing or a reward has no wallet type, so the caller's
 * mapNotNull drops such entries. Missing expiration and issue dates become LocalDateTime.MIN,
 * missing flags become false and missing amounts become zero; only usageStartDate is passed
 * through as it is.
 */
fun EsimInfoV3Response.Package.toModel(): EsimInfoV3Model.Package? {
    return when (packetType) {
        EsimInfoV3Response.PackageType.PLAN -> EsimInfoV3Model.Package.Plan(
            expirationDate = this.expirationDate ?: LocalDateTime.MIN,
            issueDate = this.issueDate ?: LocalDateTime.MIN,
            usageStartDate = this.usageStartDate,
            active = this.active ?: false,
            isExpired = this.expired ?: false,
            coverage = this.toCoverage(),
            totalData = CellularData(amount = this.amount ?: 0.0),
            remainingData = CellularData(amount = this.remainingAmount ?: 0.0),
        )

        EsimInfoV3Response.PackageType.REWARD -> when (walletType) {
            // For credit, as for data, amount holds the original amount and remainingAmount what
            // is left of it.
            EsimInfoV3Response.WalletType.CREDIT -> EsimInfoV3Model.Package.Reward.Credit(
                countryCode = this.alpha2code.orEmpty(),
                countryCodeList = this.alpha2codeList.orEmpty(),
                expirationDate = this.expirationDate ?: LocalDateTime.MIN,
                issueDate = this.issueDate ?: LocalDateTime.MIN,
                usageStartDate = this.usageStartDate,
                active = this.active ?: false,
                isExpired = this.expired ?: false,
                name = this.rewardName.orEmpty(),
                remainingCredit = Dollar(this.remainingAmount ?: 0),
                totalCredit = Dollar(this.amount ?: 0),
                coverage = this.toDestination(),
            )

            EsimInfoV3Response.WalletType.DATA -> EsimInfoV3Model.Package.Reward.Data(
                countryCode = this.alpha2code.orEmpty(),
                countryCodeList = this.alpha2codeList.orEmpty(),
                expirationDate = this.expirationDate ?: LocalDateTime.MIN,
                issueDate = this.issueDate ?: LocalDateTime.MIN,
                usageStartDate = this.usageStartDate,
                active = this.active ?: false,
                isExpired = this.expired ?: false,
                name = this.rewardName.orEmpty(),
                totalData = CellularData(amount = this.amount ?: 0.0),
                remainingData = CellularData(amount = this.remainingAmount ?: 0.0),
                coverage = this.toDestination(),
            )

            null -> null
        }

        null -> null
    }
}

/**
 * Only the first payload element is read, so a null or empty payload still yields a model with
 * zero flex balance, empty strings, a plan count of zero and no packages. The raw esimState string
 * is kept alongside the connection status that fromServerId derives from it.
 */
fun EsimInfoV3Response.toModel(): EsimInfoV3Model {
    val payload = this.payload?.firstOrNull()
    val eSimStatus = payload?.esimState.fromServerId()
    return EsimInfoV3Model(
        eSIMConnectionStatus = eSimStatus,
        userFlexBalance = Dollar(payload?.flexBalance ?: 0),
        flexBalanceActive = payload?.flexBalanceActive ?: false,
        eSIMCurrentCountryCode = payload?.simCountryCode.orEmpty(),
        eSIMCustomerType = CustomerType.find(payload?.eSIMCustomerType),
        esimState = payload?.esimState.orEmpty(),
        totalPlanSize = payload?.totalOwnPlanCount ?: 0,
        networkOperator = payload?.networkOperator.orEmpty(),
        packages = payload?.plansAndRewards?.mapNotNull { it.toModel() }.orEmpty()
    )
}
