/*
 * Builds one snapshot for the destinations screen. It reads the user's chosen location, then
 * fetches default or logged-in destinations depending on whether a token exists. It maps them into
 * localized models and groups them into data-tab categories that put the current location first,
 * and it collects the members of each region. For logged-in users it also loads the
 * number-purchase countries. All steps run in order inside one cold flow on the injected
 * dispatcher, which emits a single DestinationUseCaseModel when no step throws.
 */
package com.bratevo.bratevo.domain.usecase.destinations

import com.crowdin.platform.Crowdin
import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.model.Country
import com.bratevo.bratevo.domain.model.DestinationCategories
import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.domain.model.DestinationUseCaseModel
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.usecase.location.UserDecidedCurrentLocationUseCase
import com.bratevo.bratevo.domain.usecase.number.NumberPurchaseCountriesUseCase
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.TokenManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.destinations.DestinationUI2ScreenCountryModel
import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject
import kotlin.comparisons.compareByDescending
import kotlin.comparisons.thenBy

class DestinationsUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val tokenManager: TokenManager,
    private val userStateManager: UserStateManager,
    private val userDecidedCurrentLocation: UserDecidedCurrentLocationUseCase,
    private val numberPurchaseCountriesUseCase: NumberPurchaseCountriesUseCase,
    private val dispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context,
    private val localizationManager: LocalizationManager
) {
    /**
     * Each collection repeats the location, token and repository calls. Only the number-tab lookup
     * is caught, so any other failure reaches the collector with nothing emitted.
     */
    operator fun invoke(): Flow<DestinationUseCaseModel> = flow {
        // The same wrapped context feeds both the response mapping and the category names, so all
        // visible strings resolve through it.
        val crowdinContext = Crowdin.wrapContext(context)

        val userDecidedLocation = userDecidedCurrentLocation().first()
        // Uppercased so it matches the uppercased keys of allDestinationsMap; for example "de"
        // becomes "DE".
        val currentCountryCode = UserDecidedCurrentLocationUseCase.getLocationIfAvailable(userDecidedLocation).uppercase()

        // Login is judged only by a non-empty token. An empty token selects the default
        // destinations and leaves the number tab empty.
        val loggedIn = tokenManager.getToken().isNotEmpty()

        val apiDestinationsResponse =
            if (!loggedIn) repository.getDefaultDestinations()
            else repository.getLoggedInDestinations(customerType = userStateManager.user.esimInfo.eSIMCustomerType)

        val fixedDestinations = apiDestinationsResponse.toModel(crowdinContext, localizationManager)
        val allDestinations = fixedDestinations.items
        // associateBy keeps the last item when two destinations share a code.
        val allDestinationsMap = allDestinations.associateBy { it.country.isoAlpha2Code.uppercase() }
        // This is null when the user's country is not among the destinations, and then Popular
        // gets no pinned entry.
        val currentLocationCountry = allDestinationsMap[currentCountryCode]?.toModel(currentCountryCode)
        val dataTabCategories = apiDestinationsResponse
            .payload
            ?.destinationCategories
            ?.map { category ->
                val backendRepresentation = DestinationCategories.find(category.name ?: "")
                val id = backendRepresentation.serverId
                val translatedName = crowdinContext.getString(backendRepresentation.stringResourceId)
                // The All category ignores category.destinations and lists every destination, with
                // the current location first and the rest sorted by name.
                val countries = if (id == DestinationCategories.All().serverId) {
                    // "All" category
                    allDestinations
                        .map { it.toModel(currentCountryCode) }
                        .sortedWith(
                            compareByDescending<DestinationUI2ScreenCountryModel> {
                                it.isCurrentLocation
                            }.thenBy { it.country.name }
                        )
                } else {
                    // Codes missing from the map are dropped silently. A category with null
                    // destinations ends up with an empty list.
                    val categoryCountries = category.destinations
                        ?.mapNotNull { allDestinationsMap[it.uppercase()] }
                        ?.map {
                            it.toModel(currentCountryCode)
                        }
                        ?.sortedWith(
                            compareByDescending<DestinationUI2ScreenCountryModel> {
                                it.isCurrentLocation
                            }.thenBy {
                                // For Popular the second key is the constant true, so ties keep
                                // the server's order because sortedWith is stable. Other
                                // categories sort by name.
                                if (id == DestinationCategories.Popular().serverId) true else it.country.name
                            }
                        )
                        ?: emptyList()
                    // "Popular" shows the user's current country first
                    if (id == DestinationCategories.Popular().serverId && currentLocationCountry != null) {
                        // Pins the current country at the head even if the server's Popular list
                        // left it out. The filter stops it appearing twice when it was listed.
                        listOf(currentLocationCountry).plus(categoryCountries.filter { !it.isCurrentLocation })
                    } else {
                        categoryCountries
                    }
                }

                DestinationUseCaseModel.DataTab.DestinationCategory(
                    id = id,
                    translatedName = translatedName,
                    countries = countries
                )
            } ?: emptyList()
        // Maps each region's code, not uppercased here, to its member destinations, with null
        // becoming an empty list.
        val locationManager = allDestinations
            .filter { it.isRegion }
            .associateBy({ it.country.isoAlpha2Code }, { it.availableDestinations ?: emptyList() })

        // The chips keep the same order as the categories.
        val searchableCategories = dataTabCategories.map { it.id to it.translatedName }

        val numberTabCountries = if (!loggedIn) {
            emptyList()
        } else {
            // Any exception from the lookup becomes an empty list, including the one first()
            // throws when the flow ends without a value.
            kotlin.runCatching {
                numberPurchaseCountriesUseCase().first()
            }.getOrDefault(
                emptyList()
            )
        }

        val dataTab = DestinationUseCaseModel.DataTab(
            categories = dataTabCategories,
            selectableChips = searchableCategories,
            regionCountriesMap = locationManager
        )

        // Search appears only above 10 countries, so 11 gives true and 10 gives false. An empty
        // list hides the feature, which covers both logged-out users and a failed lookup.
        val numberTab = DestinationUseCaseModel.NumberTab(
            destinations = numberTabCountries,
            isSearchVisible = numberTabCountries.size > 10,
            isFeatureAvailable = numberTabCountries.isNotEmpty()
        )

        emit(
            DestinationUseCaseModel(
                dataTab = dataTab,
                numberTab = numberTab,
            )
        )
    }.flowOn(dispatcher)

    /**
     * The comparison ignores case, so the current-location flag does not depend on the code's
     * casing.
     */
    private fun DestinationModel.Detail.toModel(userCurrentLocationCountryCode: String) = DestinationUI2ScreenCountryModel(
        country = Country(
            this.country.isoAlpha2Code,
            this.country.name
        ),
        isRegion = this.isRegion,
        isCurrentLocation = this.country.isoAlpha2Code.equals(userCurrentLocationCountryCode, true)
    )
}
