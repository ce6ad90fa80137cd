/*
 * Exposes the referral code as a flow that emits once: it fetches the code from the ledger
 * repository, maps it to a ReferralCodeModel and runs that work on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.referral_code

import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.model.ReferralCodeModel
import com.bratevo.bratevo.domain.repository.LedgerRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetReferralCodeUseCase @Inject constructor(
    private val repository: LedgerRepository,
    private val dispatcher: CoroutineDispatcher
) {

    operator fun invoke(): Flow<ReferralCodeModel> = flow {
        // If the fetch fails, the error reaches the collector as an exception and nothing is
        // emitted.
        emit(repository.getReferralCode().toModel())
    }.flowOn(dispatcher)

}
