/*
 * Loads the sellable states per country from the repository and emits them once as a list, working
 * on the injected dispatcher. Countries or states without a code are dropped. Each state name
 * comes from a localized string resource when UsStateNames has one for the code, and otherwise
 * falls back to the code itself.
 */
package com.bratevo.bratevo.domain.usecase.number

import android.content.Context
import com.crowdin.platform.Crowdin
import com.bratevo.bratevo.common.UsStateNames
import com.bratevo.bratevo.domain.model.phone_number.SellableCountryStates
import com.bratevo.bratevo.domain.model.phone_number.SellableState
import com.bratevo.bratevo.domain.repository.BratevoRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetSellableStatesUseCase @Inject constructor(
    private val repository: BratevoRepository,
    @ApplicationContext private val context: Context,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(): Flow<List<SellableCountryStates>> = flow {
        // If wrapping throws, the plain application context is used, so names still resolve from
        // the standard resources.
        val localizedContext = runCatching { Crowdin.wrapContext(context) }.getOrDefault(context)
        val countries = repository.sellableStates()
            .payload
            ?.countries
            ?.mapNotNull { country ->
                val countryCode = country.countryCode ?: return@mapNotNull null
                SellableCountryStates(
                    countryCode = countryCode,
                    states = country.states?.mapNotNull { state ->
                        val code = state.code ?: return@mapNotNull null
                        SellableState(
                            code = code,
                            name = UsStateNames.nameResOrNull(code)?.let { localizedContext.getString(it) }
                                ?: code,
                        )
                    } ?: emptyList(),
                )
            }
            ?: emptyList()

        // A null payload or a null countries list yields an empty list rather than no emission.
        emit(countries)
    }.flowOn(dispatcher)
}
