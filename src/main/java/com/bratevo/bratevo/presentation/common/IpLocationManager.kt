/*
 * Loads a saved IP-based location through the use case on a background IO scope and publishes it
 * as state. Each getLocationFromIp call starts one load and returns its Job, and ipLocationState
 * holds a default IPLocationResponse until a load yields a non-null result.
 */
package com.bratevo.bratevo.presentation.common

import com.bratevo.bratevo.data.remote.response.location_from_ip.IPLocationResponse
import com.bratevo.bratevo.domain.usecase.location_from_ip.GetSavedLocationFromIpUseCase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Singleton
@Deprecated(message = "Do not use")
class IpLocationManager @Inject constructor(
    private val getSavedLocationFromIpUseCase: GetSavedLocationFromIpUseCase
) {
    /**
     * The SupervisorJob keeps one failed load from cancelling the scope for later calls.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val _ipLocationState = MutableStateFlow(IPLocationResponse())
    val ipLocationState: StateFlow<IPLocationResponse> = _ipLocationState.asStateFlow()

    fun getLocationFromIp(): Job = coroutineScope.launch {
        val ipLocationResponse = getSavedLocationFromIpUseCase()
        // A null result skips the emit, so observers keep the previous location.
        if (ipLocationResponse != null) {
            _ipLocationState.emit(ipLocationResponse)
        }
    }
}
