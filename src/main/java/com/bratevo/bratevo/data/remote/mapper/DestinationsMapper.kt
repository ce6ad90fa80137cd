package com.bratevo.bratevo.data.remote.mapper

import android.content.Context
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.common.removeDecimalIfPossible
import com.bratevo.bratevo.data.remote.response.DestinationsResponse
import com.bratevo.bratevo.domain.model.Country
import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.common.LocalizationManager
import java.util.Locale

fun DestinationsResponse.toModel(
    context: Context,
    localizationManager: LocalizationManager
): DestinationModel {
    return payload.toModel(context, localizationManager)
}

/**
 * A null payload still yields a model, with both lists empty, so callers never need a null check.
 */
fun DestinationsResponse.Payload?.toModel(
    context: Context,
    localizationManager: LocalizationManager
): DestinationModel {
    val userLocale = localizationManager.getUserLocale()
    val categories = this?.destinationCategories

    // Every destination gets the full category list so that its detail can name the categories
    // that list its code.
    val destinations = this?.destinations?.map { destination ->
        destination.toModel(context, userLocale, categories)
    } ?: emptyList()

    val destinationCategories = this?.destinationCategories?.map { category ->
        DestinationModel.DestinationCategory(
            categoryName = category.name ?: "",
            destinations = category.destinations ?: emptyList()
        )
    } ?: emptyList()

    return DestinationModel(
        destinations = destinations,
        destinationCategories = destinationCategories
    )
}

private fun DestinationsResponse.Destination.toModel(
    context: Context,
    userLocale: Locale?,
    destinationCategories: List<DestinationsResponse.DestinationCategory>?
): DestinationModel.Detail {
    // Only the first data entry supplies rates, networks and plans, while hasData below reflects
    // the whole list.
    val dataDetail = data?.firstOrNull()
    val countryCode = alpha2Code ?: ""
    val countryName = getCountryName(countryCode, context, userLocale)

    return DestinationModel.Detail(
        country = Country(code = countryCode, name = countryName),
        isRegion = destinationType == "REGION",
        destinationCategories = destinationCategories?.filter {
            // A category with no destinations list never matches.
            it.destinations?.contains(alpha2Code) == true
        }?.mapNotNull { it.name } ?: emptyList(),
        calls = voice?.map {
            DestinationModel.Detail.Calls(
                callRate = Dollar(it.rate ?: 0),
                connectionName = it.destination ?: ""
            )
        } ?: emptyList(),
        sms = sms?.map {
            DestinationModel.Detail.Sms(
                smsRate = Dollar(it.rate ?: 0),
                connectionName = it.destination ?: ""
            )
        } ?: emptyList(),
        data = DestinationModel.Detail.CellularData(
            cellularDataDollar = Dollar(dataDetail?.rate ?: 0.0),
            networkModel = DestinationModel.Detail.NetworkModel(
                networks = dataDetail?.dataProperties?.network?.map {
                    DestinationModel.Detail.NetworkModel.Network(
                        name = it.name ?: "",
                        coverage = it.coverage ?: emptyList()
                    )
                } ?: emptyList(),
                hotspotPolicy = dataDetail?.dataProperties?.additional?.tether == true,
                fup = dataDetail?.dataProperties?.additional?.throttleAfter ?: -1
            ),
            plans = dataDetail?.plans?.map {
                DestinationModel.Detail.CellularData.Plan(
                    destinationCode = alpha2Code ?: "",
                    amount = Dollar(it.rate ?: 0.0),
                    perGbAmount = Dollar(it.gbRate ?: 0.0),
                    customerType = it.customerType ?: "",
                    dataCap = "${(it.dataCapGb ?: 1).removeDecimalIfPossible()} GB"
                )
            } ?: emptyList()
        ),
        availableDestinations = availableDestinations,
        hasData = !data.isNullOrEmpty(),
        notAllowedToUseBratevo = bannedLocations ?: emptyList(),
        notAllowedDueToLanguage = bannedLanguages ?: emptyList()
    )
}
