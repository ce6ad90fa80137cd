package com.bratevo.bratevo.common

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner
import com.bratevo.bratevo.data.di.ApplicationScope
import com.bratevo.bratevo.domain.model.RemoteConfigDomainModel
import com.bratevo.bratevo.domain.usecase.GetDynamicDomainUseCase
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds the API and WebView domains chosen from remote config for the user's IP country.
 * isChecked stays null until a refresh (MainActivity runs one on every start) has resolved them.
 */
@Singleton
class DomainProvider @Inject constructor(
    private val dynamicDomainUseCase: GetDynamicDomainUseCase,
    private val dispatcher: CoroutineDispatcher,
    @ApplicationScope private val appScope: CoroutineScope,
) {
    private val _domainFlow = MutableStateFlow(
        RemoteConfigDomainModel(domain = "", webViewDomain = "", isChecked = null)
    )
    val domainFlow: StateFlow<RemoteConfigDomainModel> = _domainFlow.asStateFlow()

    private var refreshJob: Job? = null

    // Named apart on the JVM: the getter would otherwise clash with getBaseUrl().
    @get:JvmName("getBaseUrlValue")
    val baseUrl: String get() = getBaseUrl()

    /** Base URL for static content (images): relative image paths are appended to the API base. */
    val staticBaseUrl: String get() = getBaseUrl()

    /**
     * "https://<domain>/"; a domain that already carries a scheme (e.g. "http://127.0.0.1:8080")
     * is used as is. Before the first refresh resolves, the remote-config domain for the device
     * locale's country is used.
     */
    fun getBaseUrl(): String {
        val domain = domainFlow.value.domain.ifEmpty { localeDomain() }
        return toBaseUrl(domain)
    }

    /**
     * Resolves the domains again; a refresh still running is cancelled. If the IP-location lookup
     * fails, the saved IP location's country is used, else the device locale's country.
     */
    fun refresh() {
        refreshJob?.cancel()
        refreshJob = appScope.launch(dispatcher) {
            dynamicDomainUseCase()
                .onEach { _domainFlow.value = it }
                .catch { error ->
                    Timber.e(error, "Domain lookup failed, using the saved or locale country")
                    val savedCountry = runCatching {
                        dynamicDomainUseCase.locationDataStore.getIpLocation()?.countryCode
                    }.getOrNull()
                    val country = savedCountry?.takeIf { it.isNotEmpty() } ?: Locale.getDefault().country
                    _domainFlow.value = domainsFor(country)
                }
                .collect()
        }
    }

    /**
     * Keeps the resolved domains in the activity's saved state, so a recreated activity starts
     * with them instead of waiting for the next refresh.
     */
    fun attachSavedState(owner: SavedStateRegistryOwner) {
        val registry = owner.savedStateRegistry
        registry.consumeRestoredStateForKey(SAVED_STATE_KEY)?.let { bundle ->
            val domain = bundle.getString(KEY_DOMAIN).orEmpty()
            if (domainFlow.value.isChecked == null && domain.isNotEmpty()) {
                _domainFlow.value = RemoteConfigDomainModel(
                    domain = domain,
                    webViewDomain = bundle.getString(KEY_WEB_VIEW_DOMAIN).orEmpty(),
                    isChecked = true
                )
            }
        }
        if (registry.getSavedStateProvider(SAVED_STATE_KEY) == null) {
            registry.registerSavedStateProvider(SAVED_STATE_KEY) {
                Bundle().apply {
                    val value = domainFlow.value
                    if (value.isChecked == true) {
                        putString(KEY_DOMAIN, value.domain)
                        putString(KEY_WEB_VIEW_DOMAIN, value.webViewDomain)
                    }
                }
            }
        }
    }

    private fun domainsFor(countryCode: String): RemoteConfigDomainModel {
        val country = countryCode.uppercase(Locale.ROOT)
        val remoteConfigManager = dynamicDomainUseCase.remoteConfigManager
        return RemoteConfigDomainModel(
            domain = remoteConfigManager.getDomain(country),
            webViewDomain = remoteConfigManager.getWebViewDomain(country),
            isChecked = true
        )
    }

    private fun localeDomain(): String = domainsFor(Locale.getDefault().country).domain

    private fun toBaseUrl(domain: String): String =
        if (domain.contains("://")) domain else "https://$domain/"

    private companion object {
        const val SAVED_STATE_KEY = "DomainProvider"
        const val KEY_DOMAIN = "domain"
        const val KEY_WEB_VIEW_DOMAIN = "webViewDomain"
    }
}
