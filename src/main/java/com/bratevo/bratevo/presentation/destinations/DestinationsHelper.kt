/*
 * Answers lookups and list queries over the items of one DestinationModel. Most single-country
 * lookups take the first item whose country matches a code through isSameCountry and read one
 * field from it. When nothing matches, they return Dollar(0), false, -1 or an empty list instead
 * of null. The three rate builders flatten items into NonOriginRatesUIModel rows and sort them by
 * several keys in turn: the displayed base country first, then the current location, then a
 * locale-aware name collation, then destination. The cellular data builder also sorts by rate
 * before the name. The instance ban check gathers the matched destination's lists and hands them
 * to the companion rule.
 */
package com.bratevo.bratevo.presentation.destinations

import com.bratevo.bratevo.common.containsIgnoreCase
import com.bratevo.bratevo.common.findCountry
import com.bratevo.bratevo.common.isSameCountry
import com.bratevo.bratevo.domain.model.Country
import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.domain.model.FakeAlpha2Codes
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.common_views.country_details.CountryDetailsCallUIModel
import com.bratevo.bratevo.presentation.common_views.country_details.CountryDetailsCellularDataUIModel
import com.bratevo.bratevo.presentation.country_details.CountryDetailsPlanModel
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesUIModel
import java.text.Collator
import java.util.Locale

/**
 * Keeps no state besides the model passed in, and every method reads its items list again on each
 * call.
 */
class DestinationsHelper(private val destinationModel: DestinationModel) {

    private fun getCollator(userLocale: Locale): Collator {
        return Collator.getInstance(userLocale)
            .apply {
                // PRIMARY strength compares base letters only, so case and accent differences such
                // as "a" against "Á" count as equal when names are ordered.
                strength = Collator.PRIMARY
            }
    }

    fun getCallNonOriginRates(
        displayedBaseCountry: String,
        userLocale: Locale
    ): List<NonOriginRatesUIModel> {
        val collator = getCollator(userLocale)
        // Each destination yields one row per call. Negating the flags makes flagged rows sort
        // first, because false orders before true. Every row has isCurrentLocation false, so that
        // key never separates rows here.
        return destinationModel.items.flatMap { destination ->
            destination.calls.map { call ->
                NonOriginRatesUIModel(
                    country = destination.country,
                    destination = call.destination,
                    isCurrentLocation = false,
                    rate = call.rate,
                    isDisplayedBaseCountry = if (displayedBaseCountry.isNotEmpty()) {
                        // An empty displayedBaseCountry leaves every row unflagged rather than
                        // comparing codes.
                        destination.country.isoAlpha2Code == displayedBaseCountry
                    } else false,
                )
            }
        }.sortedWith(compareBy<NonOriginRatesUIModel> { !it.isDisplayedBaseCountry }
            .thenBy { !it.isCurrentLocation }
            .thenComparator { o1, o2 ->
                collator.compare(o1.country.name, o2.country.name)
            }.thenBy { it.destination })
    }

    fun getSmsNonOriginRates(
        displayedBaseCountry: String,
        userLocale: Locale
    ): List<NonOriginRatesUIModel> {
        val collator = getCollator(userLocale)
        // Works like the call builder, but compares the base-country code directly, without the
        // emptiness guard.
        return destinationModel.items.flatMap { destination ->
            destination.smsList.map { sms ->
                NonOriginRatesUIModel(
                    country = destination.country,
                    destination = sms.destination,
                    isCurrentLocation = false,
                    rate = sms.rate,
                    isDisplayedBaseCountry = destination.country.isoAlpha2Code == displayedBaseCountry,
                )
            }
        }.sortedWith(compareBy<NonOriginRatesUIModel> { !it.isDisplayedBaseCountry }
            .thenBy { !it.isCurrentLocation }
            .thenComparator { o1, o2 ->
                collator.compare(o1.country.name, o2.country.name)
            }.thenBy { it.destination })
    }

    fun getCellularDataNonOriginRates(
        userCurrentCountry: String,
        displayedBaseCountry: String,
        userLocale: Locale
    ): List<NonOriginRatesUIModel> {
        val collator = getCollator(userLocale)
        // Region items are skipped, and each remaining country gives exactly one row with a blank
        // destination. Below the two flags, rows are ordered by rate first, so the collator only
        // breaks ties between equal rates.
        return destinationModel.items.filter { !it.isRegion }.map { destination ->
            NonOriginRatesUIModel(
                country = destination.country,
                isDisplayedBaseCountry = destination.country.isoAlpha2Code == displayedBaseCountry,
                isCurrentLocation = destination.country.isoAlpha2Code == userCurrentCountry,
                destination = "",
                rate = destination.cellularData.rate,
            )
        }.sortedWith(compareBy<NonOriginRatesUIModel> { !it.isDisplayedBaseCountry }
            .thenBy { !it.isCurrentLocation }
            .thenBy { it.rate }
            .thenComparator { o1, o2 ->
                collator.compare(o1.country.name, o2.country.name)
            }.thenBy { it.destination })
    }

    fun getLowestCallPrice(countryCode: String): Dollar {
        // Items with no calls are removed before the search, so minBy always sees a non-empty
        // list. Rates of 10 and 5 return 5. If no item matches, the result is Dollar(0).
        return destinationModel.items.filter { it.calls.isNotEmpty() }
            .find { it.country.isSameCountry(countryCode = countryCode) }
            ?.calls?.minBy { it.rate }?.rate ?: Dollar(0)
    }

    /**
     * Gives Dollar(0) both when no item matches and when the matched item has no cellularData.
     */
    fun getCellularDataPrice(countryCode: String): Dollar {
        return destinationModel.items
            .find { it.country.isSameCountry(countryCode = countryCode) }?.cellularData?.rate
            ?: Dollar(0)
    }

    fun isDataAvailable(countryCode: String): Boolean {
        return destinationModel.items
            .find { it.country.isSameCountry(countryCode = countryCode) }?.isDataAvailable
            ?: false
    }

    /**
     * Copies each plan field by field, keeping its order. A missing item or missing plans gives an
     * empty list.
     */
    fun getCellularDataPlans(countryCode: String): List<CountryDetailsPlanModel> {
        return (destinationModel.items
            .find { it.country.isSameCountry(countryCode = countryCode) }?.cellularData?.plans ?: listOf())
            .map { plan ->
                CountryDetailsPlanModel(
                    planSize = plan.planSize,
                    pricePerGB = plan.pricePerGB,
                    totalPrice = plan.totalPrice,
                    countryCode = plan.countryCode,
                    customerType = plan.customerType,
                )
            }
    }

    /**
     * Returns only the first match, or null when no country matches.
     */
    fun getDestination(countryCode: String): DestinationModel.Detail? {
        return destinationModel.items.find {
            it.country.isSameCountry(countryCode = countryCode)
        }
    }

    /**
     * Hands back the model's own items list, not a filtered or sorted copy.
     */
    fun getAllDestinations(): List<DestinationModel.Detail> {
        return destinationModel.items
    }

    // Keeps the matching country when sameCountry is true, otherwise keeps every other country
    private fun countryCheck(
        countryCode: String,
        sameCountry: Boolean,
        country: Country
    ) = country.isSameCountry(countryCode = countryCode).let { isSame ->
        when (sameCountry) {
            true -> isSame
            false -> !isSame
        }
    }

    fun getCountryDetailsCalls(
        countryCode: String,
        searchQuery: String,
        checkSameCountry: Boolean
    ): List<CountryDetailsCallUIModel> {
        // Countries are sorted by plain String order here, which is case-sensitive and ignores
        // locale, unlike the collator used by the rate builders. Each country's calls are then
        // sorted by destination and flattened into one list.
        return destinationModel.items
            .filter {
                // A country is kept only when its name matches the search and it passes
                // countryCheck. With checkSameCountry false, the result therefore holds every
                // other matching country's calls.
                findCountry(
                    haystack = it.country.name,
                    needle = searchQuery,
                ) && countryCheck(
                    countryCode,
                    sameCountry = checkSameCountry,
                    country = it.country,
                )
            }
            .sortedBy { it.country.name }
            .map { detail ->
                detail.calls.sortedBy { it.destination }.map { calls ->
                    CountryDetailsCallUIModel(
                        countryCode = detail.country.isoAlpha2Code,
                        destination = calls.destination,
                        rate = calls.rate,
                    )
                }
            }.flatten()
    }

    fun getDestinationNetworkInfos(countryCode: String): CountryDetailsCellularDataUIModel {
        return destinationModel.items
            .find { it.country.isSameCountry(countryCode = countryCode) }
            ?.run {
                // A null cellularData or networkModel falls back to empty networks, tether false
                // and throttleAfter -1. This is the same shape returned when no item matches.
                val networkModel = cellularData?.networkModel
                CountryDetailsCellularDataUIModel(
                    network = DestinationModel.Detail.NetworkModel(
                        networks = networkModel?.networks ?: listOf(),
                        tether = networkModel?.tether ?: false,
                        throttleAfter = networkModel?.throttleAfter ?: -1,
                    )
                )
            } ?: CountryDetailsCellularDataUIModel(
            network = DestinationModel.Detail.NetworkModel(
                networks = listOf(), tether = false, throttleAfter = -1
            )
        )
    }

    /**
     * A missing item or a null availableDestinations both give an empty list.
     */
    fun getDestinationsOfRegion(countryCode: String): List<String> {
        return destinationModel.items
            .find { it.country.isSameCountry(countryCode = countryCode) }?.availableDestinations
            ?: listOf()
    }

    fun getDestinationNetworkInfosOfRegion(countryCode: String): List<Map<String, CountryDetailsCellularDataUIModel>> {
        // Builds one single-entry map per code listed by the region, keyed by that code. The
        // lambda parameter shadows the outer countryCode, so each inner lookup searches for the
        // listed member code, not the region. Codes with no matching item get the default network
        // values.
        return getDestinationsOfRegion(countryCode = countryCode).map { countryCode ->
            mapOf(
                CountryDetailsCellularDataUIModel(
                    network = DestinationModel.Detail.NetworkModel(
                        networks = destinationModel.items
                            .find { it.country.isSameCountry(countryCode = countryCode) }?.cellularData?.networkModel?.networks
                            ?: listOf(),
                        tether = destinationModel.items
                            .find { it.country.isSameCountry(countryCode = countryCode) }?.cellularData?.networkModel?.tether
                            ?: false,
                        throttleAfter = destinationModel.items
                            .find { it.country.isSameCountry(countryCode = countryCode) }?.cellularData?.networkModel?.throttleAfter
                            ?: -1,
                    )
                ).let {
                    countryCode to it
                }
            )
        }
    }

    fun isBannedDestination(
        countryCode: String,
        userLocation: String,
        userLanguage: String
    ): Boolean {
        // If no destination matches, both ban lists are empty, and the companion rule then returns
        // false.
        val destination = getDestination(countryCode = countryCode)
        val bannedLanguages = destination?.bannedLanguages ?: emptyList()
        val bannedLocations = destination?.bannedLocations ?: emptyList()
        return Companion.isBannedDestination(
            bannedLocations = bannedLocations,
            bannedLanguages = bannedLanguages,
            userLocation = userLocation,
            userLanguage = userLanguage,
        )
    }

    fun getAllRegionsContainsThisCountry(countryCode: String): List<DestinationModel.Detail> {
        // Keeps region items whose member list contains the code, ignoring case. A null member
        // list counts as empty, so that region is never returned.
        return destinationModel.items.filter {
            it.isRegion && (it.availableDestinations ?: listOf()).containsIgnoreCase(
                value = countryCode,
            )
        }
    }

    fun getGlobalRegion(): List<DestinationModel.Detail> {
        return destinationModel.items.filter {
            // Matches RegionGlobal's code ignoring case. The result is a list and may be empty or
            // hold several items.
            it.isRegion && it.country.isoAlpha2Code.equals(
                FakeAlpha2Codes.RegionGlobal().alpha2Code,
                ignoreCase = true,
            )
        }
    }

    companion object {
        internal fun isBannedDestination(
            bannedLocations: List<String>,
            bannedLanguages: List<String>,
            userLocation: String,
            userLanguage: String
        ): Boolean {
            // A ban needs the user's location to be listed. An empty language list then bans every
            // language at that location; otherwise the user's language must also be listed. With
            // locations ["XX"] and languages ["en"], "XX" with "en" is banned, while "XX" with
            // "fr" is not.
            if (bannedLocations.containsIgnoreCase(userLocation)) {
                return bannedLanguages.isEmpty() || bannedLanguages.containsIgnoreCase(userLanguage)
            }
            return false
        }
    }
}
