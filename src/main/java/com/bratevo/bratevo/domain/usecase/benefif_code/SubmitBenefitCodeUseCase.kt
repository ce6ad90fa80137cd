package com.bratevo.bratevo.domain.usecase.benefif_code

import com.bratevo.bratevo.data.remote.mapper.benefit_code.toBenefitCode
import com.bratevo.bratevo.data.remote.request.SubmitBenefitCodeRequest
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.repository.LedgerRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Redeems a promo, referral or benefit code and emits the code as the ledger now holds it. A code
 * the ledger refuses fails the flow with the server's error.
 */
class SubmitBenefitCodeUseCase @Inject constructor(
    private val ledgerRepository: LedgerRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(request: SubmitBenefitCodeRequest): Flow<BenefitCode> = flow {
        emit(ledgerRepository.submitBenefitCode(request).toBenefitCode())
    }.flowOn(dispatcher)
}
