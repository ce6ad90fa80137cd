/*
 * Builds a content engine request for the requested content types, adds the user's chosen location
 * and language, and emits the repository's reply mapped to a domain model against the static base
 * URL. Each collection reads the first value of the location flow before the call, so the request
 * uses the location known at that moment. All work runs on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.content

import com.bratevo.bratevo.common.DomainProvider
import com.bratevo.bratevo.data.remote.mapper.content_engine.toModel
import com.bratevo.bratevo.data.remote.request.ContentEngineRequest
import com.bratevo.bratevo.domain.model.content_engine.ContentEngineModel
import com.bratevo.bratevo.domain.model.content_engine.ContentEngineType
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.usecase.location.UserDecidedCurrentLocationUseCase
import com.bratevo.bratevo.presentation.common.LocalizationManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ContentEngineUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val userDecidedCurrentLocation: UserDecidedCurrentLocationUseCase,
    private val localizationManager: LocalizationManager,
    private val domainProvider: DomainProvider,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * The returned flow is cold: nothing is fetched until it is collected, and each collection
     * repeats the lookup and the request.
     */
    operator fun invoke(
        types: List<ContentEngineType>,
        overrideCountry: String,
        campaignId: String
    ): Flow<ContentEngineModel> = flow {
        // first() suspends until the location flow emits, then takes only that value.
        val location = UserDecidedCurrentLocationUseCase.getLocationIfAvailable(
            userDecidedCurrentLocation().first()
        )
        val languageCode = localizationManager.getUserLanguageAsAlpha2Code()

        // Emits exactly one model per collection. Types are sent by enum name, so renaming a
        // ContentEngineType constant changes the request. Any repository or mapping failure ends
        // the flow with that exception.
        emit(
            repository.contentEngine(
                "2.2.0",
                "797",
                "android",
                ContentEngineRequest(
                    types.map { type -> type.name },
                    location,
                    languageCode,
                    // Empty values are sent as null
                    overrideCountry.ifEmpty { null },
                    campaignId.ifEmpty { null }
                )
            ).toModel(domainProvider.staticBaseUrl)
        )
    }.flowOn(dispatcher)
}
