/*
 * Turns the ledger's transaction history into a one-shot flow that emits a single mapped model per
 * collection.
 */
package com.bratevo.bratevo.domain.usecase.payment_history

import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.model.TransactionHistoryDataModel
import com.bratevo.bratevo.domain.repository.LedgerRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetTransactionHistoryUseCase @Inject constructor(
    private val repository: LedgerRepository,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(): Flow<TransactionHistoryDataModel> = flow {
        // The fetch runs on the injected dispatcher, and any repository exception propagates to
        // the collector instead of being emitted.
        emit(
            repository.getTransactionHistory().toModel()
        )
    }.flowOn(dispatcher)
}
