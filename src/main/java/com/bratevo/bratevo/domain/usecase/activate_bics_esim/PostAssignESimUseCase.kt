/*
 * Posts the eSIM activation through the repository and emits the response mapped to
 * AssignESimModel as a single value. The call runs when the flow is collected, on the injected
 * dispatcher. Repository errors reach the collector unchanged.
 */
package com.bratevo.bratevo.domain.usecase.activate_bics_esim

import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.model.AssignESimModel
import com.bratevo.bratevo.domain.repository.BratevoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PostAssignESimUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(): Flow<AssignESimModel> {
        return flow {
            repository.postActivateBicsESim().also {
                emit(
                    it.toModel()
                )
            }
        }.flowOn(dispatcher)
    }
}
