/*
 * Derives the home card's data figures and UI models from eSIM packages and pay-as-you-go data.
 * Credit rewards are turned into data with CellularDataCalculator at the current location rate,
 * while plans and data rewards report their remaining data directly. The class holds no state, so
 * its methods can be called in any order. The remaining data and next item it computes are meant
 * to be passed on to createSourceExpandable and mapPackageToSource. mapPackagesToSources shows
 * that chain for a whole list.
 */
package com.bratevo.bratevo.domain.usecase.home

import com.bratevo.bratevo.common.ExpireDateFormatter
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataCalculator
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.esim.EsimInfoV3Model
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

class HomeCardDataCalculator @Inject constructor() {
    fun calculateTotalCellularData(
        packages: List<EsimInfoV3Model.Package>,
        possiblePayGData: CellularData,
        currentRateBasedOnCurrentLocation: Dollar
    ): CellularData {
        // Each package is converted to a CellularData amount and summed from a 0 GB start, e.g. a
        // 2 GB plan plus a 0.5 GB data reward gives 2.5 GB.
        return packages.map { p ->
            when (p) {
                is EsimInfoV3Model.Package.Plan -> p.remainingData
                is EsimInfoV3Model.Package.Reward.Credit -> 
                    CellularDataCalculator(currentRateBasedOnCurrentLocation).maxData(p.remainingCredit)
                is EsimInfoV3Model.Package.Reward.Data -> p.remainingData
            }
        }.fold(CellularData(0.0, CellularData.Unit.GB)) { a, b -> a + b }
            .let { totalPackageData ->
                if (possiblePayGData.isNotEmpty) {
                    // Pay-as-you-go data is added only when it is not empty; with 1 GB of it, the
                    // 2.5 GB example becomes 3.5 GB.
                    possiblePayGData + totalPackageData
                } else {
                    totalPackageData
                }
            }
    }

    fun calculatePackageRemainingData(
        packageItem: EsimInfoV3Model.Package?,
        currentRateBasedOnCurrentLocation: Dollar,
        possiblePayGData: CellularData
    ): CellularData {
        // Plan, Credit and Data are the only package types matched without else elsewhere in this
        // class, so else here is reached only for a null package, which falls back to
        // pay-as-you-go data.
        return when (packageItem) {
            is EsimInfoV3Model.Package.Plan -> packageItem.remainingData
            is EsimInfoV3Model.Package.Reward.Credit -> 
                CellularDataCalculator(currentRateBasedOnCurrentLocation).maxData(packageItem.remainingCredit)
            is EsimInfoV3Model.Package.Reward.Data -> packageItem.remainingData
            else -> possiblePayGData
        }
    }

    fun calculateTotalExpandable(totalCellularData: CellularData): HomeCardUiModel.TotalExpandable? {
        // Rounds to one decimal, half up, before banding, e.g. 0.04 GB becomes 0.0 and 0.45 GB
        // becomes 0.5.
        val totalGb = BigDecimal.valueOf(totalCellularData.toGb()).setScale(1, RoundingMode.HALF_UP).toDouble()
        // The ranges share endpoints and the first matching branch wins: 0.2 gives
        // AlmostOutOfData, 0.3 to 0.5 give DataRunningLowAlert, 0.6 to 1.0 give DataRunningLow,
        // and 1.1 or any negative total gives null.
        return when {
            totalGb == 0.0 -> HomeCardUiModel.TotalExpandable.NoAvailableData
            totalGb in 0.0..0.25 -> HomeCardUiModel.TotalExpandable.AlmostOutOfData
            totalGb in 0.25..0.5 -> HomeCardUiModel.TotalExpandable.DataRunningLowAlert()
            totalGb in 0.5..1.0 -> HomeCardUiModel.TotalExpandable.DataRunningLow()
            else -> null
        }
    }

    fun createSourceExpandableNextItem(
        nextPackage: EsimInfoV3Model.Package?,
        possiblePayGData: CellularData,
        currentRateBasedOnCurrentLocation: Dollar
    ): HomeCardUiModel.SourceExpandable.NextItem {
        return when (nextPackage) {
            is EsimInfoV3Model.Package.Plan -> HomeCardUiModel.SourceExpandable.NextItem.Plan(
                nextPackage.coverage,
                nextPackage.remainingData
            )
            is EsimInfoV3Model.Package.Reward.Credit -> HomeCardUiModel.SourceExpandable.NextItem.Reward(
                CellularDataCalculator(currentRateBasedOnCurrentLocation).maxData(nextPackage.remainingCredit)
            )
            is EsimInfoV3Model.Package.Reward.Data -> HomeCardUiModel.SourceExpandable.NextItem.Reward(
                nextPackage.remainingData
            )
            // A missing next package means pay-as-you-go is next, shown with the possible
            // pay-as-you-go data.
            null -> HomeCardUiModel.SourceExpandable.NextItem.PayG(
                possiblePayGData
            )
        }
    }

    fun createSourceExpandable(
        mainPackage: EsimInfoV3Model.Package?,
        mainPackageRemainingData: CellularData,
        nextItem: HomeCardUiModel.SourceExpandable.NextItem
    ): HomeCardUiModel.SourceExpandable? {
        // Without a main package there is no expandable at all.
        return mainPackage?.let { p ->
            val lowDataAlert = mainPackageRemainingData.toGb().let {
                // This check uses the unrounded GB value and includes 0.5, so 0.5 GB raises the
                // alert and 0.51 GB does not.
                if (it in 0.0..0.5) HomeCardUiModel.LowDataAlert() else null
            }
            
            val expirationAlert = p.expirationDate.let { expireDate ->
                val result = ExpireDateFormatter.formatExpireDateRaw(expireDate)
                // Only expiries formatted as today, tomorrow or a day count raise an alert; a full
                // date means no expiration alert.
                when (result.type) {
                    ExpireDateFormatter.ExpireDateFormatType.Today -> HomeCardUiModel.ExpirationAlert.Today(result.value)
                    ExpireDateFormatter.ExpireDateFormatType.Tomorrow -> HomeCardUiModel.ExpirationAlert.Tomorrow(result.value)
                    ExpireDateFormatter.ExpireDateFormatType.DaysLeft -> HomeCardUiModel.ExpirationAlert.In(result.value)
                    ExpireDateFormatter.ExpireDateFormatType.FullDate -> null
                }
            }
            
            // The expandable exists only when at least one alert is present, and it is then
            // created already expanded.
            if (lowDataAlert != null || expirationAlert != null) {
                HomeCardUiModel.SourceExpandable(
                    lowDataAlert = lowDataAlert,
                    expirationAlert = expirationAlert,
                    isExpanded = true,
                    nextItem = nextItem
                )
            } else null
        }
    }

    fun mapPackageToSource(
        packageItem: EsimInfoV3Model.Package?,
        isInUse: Boolean,
        remainingData: CellularData,
        sourceExpandable: HomeCardUiModel.SourceExpandable?,
        userBalance: Dollar,
        currentRateBasedOnCurrentLocation: Dollar
    ): HomeCardUiModel.Source? {
        // For the three package types, isInUse comes from the package's own active flag, and the
        // isInUse parameter is used only in the pay-as-you-go branch.
        return when (packageItem) {
            is EsimInfoV3Model.Package.Plan -> HomeCardUiModel.Source.Plan(
                isInUse = packageItem.active,
                coverage = packageItem.coverage,
                totalData = packageItem.totalData,
                remainingData = remainingData,
                sourceExpandable = sourceExpandable,
                isExpired = packageItem.isExpired,
                issueDate = packageItem.issueDate,
                expirationDate = packageItem.expirationDate,
                usageStartDate = packageItem.usageStartDate
            )

            is EsimInfoV3Model.Package.Reward.Credit -> HomeCardUiModel.Source.Reward.Credit(
                isInUse = packageItem.active,
                rewardName = packageItem.name,
                remainingCredit = packageItem.remainingCredit,
                totalCredit = packageItem.totalCredit,
                data = remainingData,
                sourceExpandable = sourceExpandable,
                issueDate = packageItem.issueDate,
                expirationDate = packageItem.expirationDate,
                isExpired = packageItem.isExpired,
                coverage = packageItem.coverage
            )

            is EsimInfoV3Model.Package.Reward.Data -> HomeCardUiModel.Source.Reward.Data(
                isInUse = packageItem.active,
                rewardName = packageItem.name,
                totalData = packageItem.totalData,
                remainingData = remainingData,
                sourceExpandable = sourceExpandable,
                issueDate = packageItem.issueDate,
                expirationDate = packageItem.expirationDate,
                isExpired = packageItem.isExpired,
                coverage = packageItem.coverage
            )

            else -> remainingData.takeIf { it.isNotEmpty }?.let {
                // This branch handles a null package and yields a pay-as-you-go source only when
                // remainingData is not empty; otherwise the result is null.
                HomeCardUiModel.Source.PayG(
                    isInUse = isInUse,
                    credit = userBalance,
                    data = remainingData,
                    currentRate = currentRateBasedOnCurrentLocation
                )
            }
        }
    }

    fun mapPackagesToSources(
        packages: List<EsimInfoV3Model.Package>,
        isInUse: Boolean,
        currentRateBasedOnCurrentLocation: Dollar,
        userBalance: Dollar,
        possiblePayGData: CellularData
    ): List<HomeCardUiModel.Source> {
        // Each package gets its remaining data from calculatePackageRemainingData and is mapped
        // with no source expandable, so the resulting sources carry no alerts.
        return packages.mapNotNull { item ->
            val remainingData = calculatePackageRemainingData(item, currentRateBasedOnCurrentLocation, possiblePayGData)
            mapPackageToSource(item, isInUse, remainingData, null, userBalance, currentRateBasedOnCurrentLocation)
        }
    }
}
