/*
 * Builds a cold flow that, on each collection, fetches the ledger's credit history, maps it with a
 * Crowdin-wrapped context, sorts it newest first and emits it once on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.payment_history

import android.content.Context
import com.crowdin.platform.Crowdin
import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.model.CreditHistoryDataModel
import com.bratevo.bratevo.domain.repository.LedgerRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CreditHistoryUseCase @Inject constructor(
    private val ledgerRepository: LedgerRepository,
    @ApplicationContext private val context: Context,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(): Flow<CreditHistoryDataModel> =
        flow {
            // Wrapped inside the flow, so every collection wraps the context again before the
            // mapper receives it.
            val crowdinContext = Crowdin.wrapContext(context)

            val creditHistory =
                ledgerRepository
                    .getCreditHistory()
                    .toModel(crowdinContext)
                    .sortedByDescending { it.date }
            emit(CreditHistoryDataModel(creditHistory))
        }.flowOn(dispatcher)
}
