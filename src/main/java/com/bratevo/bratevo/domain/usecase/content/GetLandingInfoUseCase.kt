/*
 * Fetches a landing page by asking ContentEngineUseCase for the LANDING_PAGE type alone, passing
 * the landing id as the campaign id, and emits the landing part of the reply.
 */
package com.bratevo.bratevo.domain.usecase.content

import com.bratevo.bratevo.domain.model.content_engine.ContentEngineType
import com.bratevo.bratevo.domain.model.content_engine.LandingModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetLandingInfoUseCase @Inject constructor(
    private val contentEngineUseCase: ContentEngineUseCase,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(
        landingId: String,
        overrideCountry: String
    ): Flow<LandingModel> =
        flow {
            // An empty landingId is sent as a null campaign id by the inner use case.
            val contentEngineModel =
                contentEngineUseCase(
                    listOf(ContentEngineType.LANDING_PAGE), overrideCountry, landingId
                ).first()
            // If the reply has no landing, the flow fails with a plain Exception instead of
            // emitting, so collectors must catch it.
            emit(contentEngineModel.landing ?: throw Exception())
        }.flowOn(dispatcher)
}
