/*
 * Fetches trip data for all months from the repository and maps the response to
 * TripDataAllMonthsModel, emitting that model once.
 */
package com.bratevo.bratevo.domain.usecase.trip_data

import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.model.TripDataAllMonthsModel
import com.bratevo.bratevo.domain.repository.BratevoRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class TripDataAllMonthsUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Declared without operator, so callers must write .invoke() explicitly; the shorthand
     * useCase() does not compile.
     */
    fun invoke(): Flow<TripDataAllMonthsModel> {
        return flow {
            val response = repository.tripDataAllMonths()
            // The mapping sits inside the flow block, so it also runs on dispatcher rather than
            // the collector's thread.
            val model = response.toModel()
            emit(model)
        }.flowOn(dispatcher)
    }
}
