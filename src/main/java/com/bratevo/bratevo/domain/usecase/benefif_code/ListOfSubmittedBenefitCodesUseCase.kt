/*
 * Fetches the submitted benefit codes that match the given request from the ledger repository and
 * emits the mapped domain list once, on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.benefif_code

import com.bratevo.bratevo.data.remote.mapper.benefit_code.toModel
import com.bratevo.bratevo.data.remote.request.ListOfSubmittedBenefitCodesRequest
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.repository.LedgerRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ListOfSubmittedBenefitCodesUseCase @Inject constructor(
    private val ledgerRepository: LedgerRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * The request is passed through unchanged. Each collection repeats the repository call, and
     * failures reach the collector uncaught.
     */
    operator fun invoke(request: ListOfSubmittedBenefitCodesRequest): Flow<List<BenefitCode>> = flow {
        val response = ledgerRepository.listOfSubmittedCodes(request).toModel()
        emit(response)
    }.flowOn(dispatcher)
}
