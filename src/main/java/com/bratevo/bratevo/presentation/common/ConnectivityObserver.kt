/*
 * Reports internet reachability as a flow of InternetState built from two sources: system
 * callbacks for the default network, and the result of an HTTP request to the configured base URL.
 * The callback source first emits connected or disconnected based on whether an active network
 * exists. It then updates on availability, loss and capability changes, and keeps the latest
 * network type for later events. The ping source changes only when tryPingServer is called, so
 * callers must invoke it to get a server-checked state.
 */
package com.bratevo.bratevo.presentation.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import com.bratevo.bratevo.InternetState
import com.bratevo.bratevo.InternetStatus
import com.bratevo.bratevo.NetworkType
import com.bratevo.bratevo.common.DomainProvider
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.merge

class ConnectivityObserver @Inject constructor(
    context: Context,
    val domainProvider: DomainProvider
){

    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
    /**
     * Holds the latest ping result. It starts as Unknown, so a new collector gets that value at
     * once. StateFlow skips a value equal to the current one.
     */
    private val pingFlow = MutableStateFlow(InternetState(InternetStatus.Unknown))

    fun observeConnectivity(): Flow<InternetState> {
        // The two sources interleave with no ordering, so a later callback event can supersede an
        // earlier ping result for the collector, and the reverse.
        return merge(
            observeConnectivityManager(),
            pingFlow
        )
    }

    private fun observeConnectivityManager(): Flow<InternetState> {
        return callbackFlow {
            // Events carry Unknown until the first onCapabilitiesChanged. After that, every event
            // reuses the last type, even after the network is lost.
            var networkType: NetworkType = NetworkType.Unknown
            // This checks only that an active network exists, not that it is validated.
            if (connectivityManager.activeNetwork == null) {
                trySend(InternetState(InternetStatus.InternetDisconnected(networkType)))
            } else {
                trySend(InternetState(InternetStatus.InternetConnected(networkType)))
            }

            val networkCallback = object : ConnectivityManager.NetworkCallback() {

                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    launch {
                        trySend(InternetState(InternetStatus.InternetConnected(networkType)))
                    }
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    launch {
                        trySend(InternetState(InternetStatus.InternetDisconnected(networkType)))
                    }
                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    launch {
                        trySend(InternetState(InternetStatus.InternetDisconnected(networkType)))
                    }
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    // This is assigned before sending, so the following connected or lost events
                    // report the new type.
                    networkType = getNetworkType(networkCapabilities)
                    launch {
                        trySend(InternetState(InternetStatus.NetworkConnectionChanged(networkType)))
                    }
                }

            }

            // Only the system default network is tracked. awaitClose keeps the flow open until
            // collection is cancelled, then unregisters the callback.
            connectivityManager.registerDefaultNetworkCallback(networkCallback)

            awaitClose {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            }
        }.distinctUntilChanged().catch {
            Log.d("ConnectivityObserver", "Exception : ${it.message}")
        }
    }

    suspend fun tryPingServer(){
        withContext(Dispatchers.IO){
            val connection = connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork
            )

            // Falls back to Unknown when there is no active network or no capabilities for it.
            val networkType = if (connection == null) { NetworkType.Unknown } else { getNetworkType(connection) }

            try {
                val url = URL(domainProvider.baseUrl)
                val urlConnection: HttpURLConnection =
                    url.openConnection() as HttpURLConnection
                urlConnection.setRequestProperty("User-Agent", "ConnectionTest");
                urlConnection.setRequestProperty("Connection", "close");
                // The 1000 ms limit applies only to connecting, since no read timeout is set.
                urlConnection.connectTimeout = 1000
                val responseCode = try {
                    urlConnection.connect()
                    urlConnection.responseCode
                } finally {
                    urlConnection.disconnect()
                }
                // Only exactly 200 counts as connected; a 204 or 301 reports disconnected.
                if (responseCode == 200) {
                    pingFlow.emit(InternetState(InternetStatus.InternetConnected(networkType)))
                } else {
                    pingFlow.emit(InternetState(InternetStatus.InternetDisconnected(networkType)))
                }

            } catch (e: IOException) {
                // An invalid base URL throws MalformedURLException, which is an IOException, so it
                // is also reported as disconnected.
                pingFlow.emit(InternetState(InternetStatus.InternetDisconnected(networkType)))
            }
        }
    }

    // An unmetered network is treated as Wi-Fi; the flag passed on is whether the network is validated.
    fun getNetworkType(networkCapabilities: NetworkCapabilities): NetworkType {
        val isWifi = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        val isValidated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

        if (isWifi)
            return NetworkType.WIFI(isValidated)
        else
            return NetworkType.MOBILE(isValidated)
    }

}
