/*
 * Wraps the repository's number listing in a cold flow that runs on the injected dispatcher and
 * emits one pair, splitting the mapped numbers by expiry status.
 */
package com.bratevo.bratevo.domain.usecase.number

import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.domain.repository.BratevoRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ListBratevoNumbersUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    // Emits (non-expired numbers, expired numbers)
    operator fun invoke(): Flow<Pair<List<PurchasedPhoneNumber>, List<PurchasedPhoneNumber>>> = flow {
        emit(repository.listBratevoNumbers().toModel().let {
            // Two filter passes over the same mapped list keep the repository order within each
            // half, and a number lands in the second list only when its status is Expired.
            Pair(it.filter { phone -> phone.status !is PurchasedPhoneNumber.Status.Expired }, it.filter { phone -> phone.status is PurchasedPhoneNumber.Status.Expired })
        })
    }.flowOn(dispatcher)
}
