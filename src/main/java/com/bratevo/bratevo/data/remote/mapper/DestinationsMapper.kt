/*
 * Converts a destinations API response into the app's DestinationModel, using empty strings, empty
 * lists, zero rates, false or -1 wherever a field is missing. The public entry delegates to the
 * Payload mapper. That mapper resolves the user locale once and maps each destination through a
 * private helper, which also gets the raw category list so it can derive its own category names.
 * Country names are localized through the Context and that locale.
 */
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
    // Payload may be null, and the nullable receiver below then returns a model with two empty
    // lists.
    return payload.toModel(context, localizationManager)
}

fun DestinationsResponse.Payload?.toModel(
    context: Context,
    localizationManager: LocalizationManager
): DestinationModel {
    val userLocale = localizationManager.getUserLocale()
    // The raw categories are kept so each destination can test its own code against each
    // category's membership list.
    val categories = this?.destinationCategories

    val destinations = this?.destinations?.map { destination ->
        destination.toModel(context, userLocale, categories)
    } ?: emptyList()

    val destinationCategories = this?.destinationCategories?.map { category ->
        DestinationModel.DestinationCategory(
            name = category.name ?: "",
            destinations = category.destinations ?: emptyList()
        )
    } ?: emptyList()

    return DestinationModel(
        items = destinations,
        destinationCategories = destinationCategories
    )
}

private fun DestinationsResponse.Destination.toModel(
    context: Context,
    userLocale: Locale,
    destinationCategories: List<DestinationsResponse.DestinationCategory>?
): DestinationModel.Detail {
    // Only the first data entry feeds cellular rates, networks and plans, and any later entries
    // are ignored.
    val dataDetail = data?.firstOrNull()
    val countryCode = alpha2Code ?: ""
    val countryName = countryCode.getCountryName(context, userLocale)

    return DestinationModel.Detail(
        country = Country(isoAlpha2Code = countryCode, name = countryName),
        isRegion = destinationType == "REGION",
        categoryIds = destinationCategories?.filter {
            // Comparing to true makes a category whose destinations list is null count as not
            // containing this code.
            it.destinations?.contains(alpha2Code) == true
        }?.mapNotNull { it.name } ?: emptyList(),
        calls = voice?.map {
            DestinationModel.Detail.Calls(
                rate = Dollar(it.rate ?: 0),
                destination = it.destination ?: ""
            )
        } ?: emptyList(),
        smsList = sms?.map {
            DestinationModel.Detail.Sms(
                rate = Dollar(it.rate ?: 0),
                destination = it.destination ?: ""
            )
        } ?: emptyList(),
        cellularData = DestinationModel.Detail.CellularData(
            rate = Dollar(dataDetail?.rate ?: 0.0),
            networkModel = DestinationModel.Detail.NetworkModel(
                networks = dataDetail?.dataProperties?.network?.map {
                    DestinationModel.Detail.NetworkModel.Network(
                        name = it.name ?: "",
                        capabilities = it.coverage ?: emptyList()
                    )
                } ?: emptyList(),
                tether = dataDetail?.dataProperties?.additional?.tether == true,
                throttleAfter = dataDetail?.dataProperties?.additional?.throttleAfter ?: -1
            ),
            plans = dataDetail?.plans?.map {
                DestinationModel.Detail.CellularData.Plan(
                    countryCode = alpha2Code ?: "",
                    totalPrice = Dollar(it.rate ?: 0.0),
                    pricePerGB = Dollar(it.gbRate ?: 0.0),
                    customerType = it.customerType ?: "",
                    planSize = "${removeDecimalIfPossible(it.dataCapGb ?: 1)} GB"
                )
            } ?: emptyList()
        ),
        availableDestinations = availableDestinations,
        isDataAvailable = !data.isNullOrEmpty(),
        bannedLocations = bannedLocations ?: emptyList(),
        bannedLanguages = bannedLanguages ?: emptyList()
    )
}
