/*
 * Looks up the device's location from one randomly chosen IP lookup service, stores the result
 * through the data store and emits it once. Any failure in the block, including a null response,
 * re-runs the whole block after a short delay, up to a fixed retry limit.
 */
package com.bratevo.bratevo.domain.usecase.location_from_ip

import com.bratevo.bratevo.data.data_store.store_interfaces.IpLocationDataStore
import com.bratevo.bratevo.data.database.entities.IpLocationEntity
import com.bratevo.bratevo.data.database.entities.toIpLocationEntity
import com.bratevo.bratevo.data.remote.response.location_from_ip.IPLocationResponse
import com.bratevo.bratevo.domain.repository.LocationRepository
import javax.inject.Inject
import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen

class GetLocationFromIpUseCase @Inject constructor(
    private val locationRepository: LocationRepository,
    private val locationDataStore: IpLocationDataStore,
    private val dispatcher: CoroutineDispatcher
) {
    private companion object {
        const val MAX_RETRY_COUNT = 3
    }

    // One of these lookups is picked at random per attempt.
    private val apiList: List<suspend () -> IPLocationResponse?> = listOf(
        { locationRepository.getIpApiLocation() },
        { locationRepository.getIpBaseLocation() },
        { locationRepository.getIpApiIsLocation() },
        { locationRepository.getIpWhoisLocation() },
        { locationRepository.getGeolocationDbLocation() },
    )

    operator fun invoke(): Flow<IpLocationEntity> = flow {
        // retryWhen re-collects the whole block, so each attempt draws a new index and may hit the
        // same service or a different one.
        val keyIndex = Random.nextInt(apiList.size)
        // A null response is turned into an exception so that it goes through the retry path.
        val body = apiList[keyIndex].invoke() ?: throw Exception("Parse error")
        val entity = body.toIpLocationEntity()
        // The entity is stored before it is emitted, and a failing insert also triggers a retry.
        locationDataStore.insertLocation(entity)
        emit(entity)
    }.retryWhen { _, attempt ->
        if (attempt < MAX_RETRY_COUNT) {
            delay(500.milliseconds)
            true
        } else {
            false
        }
    }.flowOn(dispatcher)
}
