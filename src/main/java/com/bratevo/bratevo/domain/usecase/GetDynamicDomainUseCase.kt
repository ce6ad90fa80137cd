/*
 * Works out the API and web-view domains for the user's country and delivers them as a single
 * RemoteConfigDomainModel. invoke returns a cold flow, so nothing runs until it is collected. Each
 * collection repeats the whole sequence: the remote-config fetch, the IP lookup, the location
 * write and the emission. All of it runs on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.bratevo.bratevo.data.data_store.store_interfaces.IpLocationDataStore
import com.bratevo.bratevo.domain.model.RemoteConfigDomainModel
import com.bratevo.bratevo.domain.usecase.location_from_ip.GetLocationFromIpUseCase
import com.bratevo.bratevo.presentation.common.IpLocationManager
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

class GetDynamicDomainUseCase @Inject constructor(
    private val getLocationFromIpUseCase: GetLocationFromIpUseCase,
    internal val remoteConfigManager: RemoteConfigManager,
    internal val locationDataStore: IpLocationDataStore,
    private val ipLocationManager: IpLocationManager,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(): Flow<RemoteConfigDomainModel> = flow {
        // Fetching and activating comes first so that getDomain and getWebViewDomain read the
        // activated values. A failed fetch does not stop the flow.
        waitRemoteConfigInit()

        // Only the first emission is used. If that flow completes without emitting, first() throws
        // NoSuchElementException, and this flow ends with that error.
        val result = getLocationFromIpUseCase.invoke().first()
        // Locale.ROOT makes the result the same on every device locale, so "us" always becomes
        // "US".
        val country = result.countryCode.uppercase(Locale.ROOT)
        val domain = remoteConfigManager.getDomain(country)
        val webViewDomain = remoteConfigManager.getWebViewDomain(country)

        locationDataStore.insertLocation(result)

        ipLocationManager.getLocationFromIp()

        emit(
            RemoteConfigDomainModel(
                domain = domain,
                webViewDomain = webViewDomain,
                isChecked = true
            )
        )
    }.flowOn(dispatcher)

    private suspend fun waitRemoteConfigInit() {
        try {
            val fireBaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // Any error here is logged to Crashlytics and not rethrown, so invoke carries on to
            // the IP lookup even when the fetch fails, for example while offline.
            fireBaseRemoteConfig.fetchAndActivate().await()
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().log("waitRemoteConfigInit error -- $e ")
        }
    }
}
