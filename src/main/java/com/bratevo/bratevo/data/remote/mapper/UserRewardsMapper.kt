/*
 * Builds a purchased reward model from a raw eSIM package using the home card calculator: first
 * the remaining data, then the expandable section, and finally the reward card source. The package
 * must convert to a Reward model and the source must be a Reward, or the casts throw. Whether
 * remaining data can be determined depends on the reward kind and the user's current country. When
 * it can't be determined, the low-data alert is removed.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.bratevo.bratevo.data.remote.response.EsimInfoV3Response
import com.bratevo.bratevo.domain.model.PurchasedUserRewardModel
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.esim.EsimInfoV3Model
import com.bratevo.bratevo.domain.usecase.home.HomeCardDataCalculator
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel

fun EsimInfoV3Response.Package.toPurchasedUserRewardModel(
    userCurrentCountryCode: String,
    currentRateBasedOnCurrentLocation: Dollar,
    homeCardDataCalculator: HomeCardDataCalculator,
): PurchasedUserRewardModel {
    val packageModel = this.toModel() as EsimInfoV3Model.Package.Reward
    val remainingDataDetermined = packageModel.isRemainingDataDetermined(userCurrentCountryCode)
    // The package's active flag is what the source later receives as isInUse.
    val hasAutopay = packageModel.active
    val remainingData =
        homeCardDataCalculator.calculatePackageRemainingData(
            packageItem = packageModel,
            currentRateBasedOnCurrentLocation = currentRateBasedOnCurrentLocation,
            possiblePayGData = CellularData.EMPTY,
        )
    val sourceExpandable =
        homeCardDataCalculator.createSourceExpandable(
            mainPackage = packageModel,
            mainPackageRemainingData = remainingData,
            nextItem = HomeCardUiModel.SourceExpandable.NextItem.PayG(CellularData.EMPTY),
        )?.let {
            // Without determined remaining data, the low-data alert is cleared, but any expiration
            // alert stays.
            if (remainingDataDetermined) {
                it
            } else {
                it.copy(lowDataAlert = null)
            }
        }

    // The expandable section is attached only while it still carries a low-data or expiration
    // alert. Balance and rate are zero here, although the real rate was used for remaining data
    // above.
    val source =
        homeCardDataCalculator.mapPackageToSource(
        packageItem = packageModel,
        isInUse = hasAutopay,
        remainingData = remainingData,
        sourceExpandable =
            sourceExpandable.takeIf { sourceExpandable?.lowDataAlert != null || sourceExpandable?.expirationAlert != null },
            userBalance = Dollar(0),
            currentRateBasedOnCurrentLocation = Dollar(0),
        ) as HomeCardUiModel.Source.Reward
    return PurchasedUserRewardModel(
        reward = source,
        isRemainingDataDetermined = remainingDataDetermined,
    )
}

/**
 * Data rewards and single-destination credits always count as determined. Global credits need a
 * known current country. Multiple-destination credits need that country in their list: "FR" with
 * coverage ["FR","DE"] gives true, and "US" gives false.
 */
fun EsimInfoV3Model.Package.Reward.isRemainingDataDetermined(userCurrentCountryCode: String): Boolean =
    when (this) {
        is EsimInfoV3Model.Package.Reward.Data -> true
        is EsimInfoV3Model.Package.Reward.Credit -> {
            when (this.coverage) {
                is BenefitCode.Destination.Global -> userCurrentCountryCode.isNotEmpty()
                is BenefitCode.Destination.Multiple ->
                    userCurrentCountryCode.isNotEmpty() &&
                        (this.coverage as BenefitCode.Destination.Multiple).countryCodes
                            .contains(
                                userCurrentCountryCode,
                            )

                is BenefitCode.Destination.Single -> true
                // A credit with no coverage is never determined.
                null -> false
            }
        }
    }
