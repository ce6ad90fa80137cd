/*
 * Loads all benefit codes from the ledger repository and maps them to domain models. It then
 * splits them by lifecycle status into submitted, redeemed and expired lists, each sorted newest
 * first. The three lists are emitted once as a Triple in that order.
 */
package com.bratevo.bratevo.domain.usecase.benefif_code

import com.bratevo.bratevo.data.remote.mapper.benefit_code.toModel
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.repository.LedgerRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetAllBenefitCodesUseCase @Inject constructor(
    private val ledgerRepository: LedgerRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(): Flow<Triple<List<BenefitCode>, List<BenefitCode>, List<BenefitCode>>> = flow {
        val response = ledgerRepository.getAllBenefitCodes()
        val model = response.toModel()

        // Codes whose status is none of these three subtypes end up in no list.
        val submitted = model.filter { it.lifeCycleStatus is BenefitCode.LifeCycleStatus.Submitted }
            .sortedByDescending { it.lifeCycleStatus.submittedDate }
        val redeemed = model.filter { it.lifeCycleStatus is BenefitCode.LifeCycleStatus.Redeemed }
            .sortedByDescending { (it.lifeCycleStatus as BenefitCode.LifeCycleStatus.Redeemed).redeemedDate }
        val expired = model.filter { it.lifeCycleStatus is BenefitCode.LifeCycleStatus.Expired }
            .sortedByDescending { it.lifeCycleStatus.expirationDate }
        emit(Triple(submitted, redeemed, expired))
    }.flowOn(dispatcher)
}
