/*
 * Fetches purchase details for a number in one country, optionally narrowed to a state, as a cold
 * single-value Flow; the repository call and the mapping run on the injected dispatcher only once
 * the flow is collected.
 */
package com.bratevo.bratevo.domain.usecase.number

import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.data.remote.request.NumberPurchaseDetailRequest
import com.bratevo.bratevo.domain.model.NumberDetailModel
import com.bratevo.bratevo.domain.repository.BratevoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BuyNumberDetailUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(countryCode: String, state: String? = null): Flow<NumberDetailModel> =
        flow {
            // The request's second argument is always null here, so only the country code and the
            // state vary per call.
            val response = repository.numberPurchaseDetail(
                request = NumberPurchaseDetailRequest(
                    countryCode,
                    null,
                    state
                )
            )

            emit(response.toModel(countryCode))
        }.flowOn(context = dispatcher)
}
