/*
 * Builds a DomainProvider over a real GetDynamicDomainUseCase whose IP lookups all throw and whose
 * store holds nothing, so the domain must come from the default locale's country. Domains are
 * supplied as Firebase Remote Config test values under "domain_" and "web_domain_" plus that
 * country's code. One StandardTestDispatcher backs both the use case and the TestScope, so the
 * provider's work runs only when the test advances the scheduler. setUp sets the locale and the
 * config before each test, and tearDown clears the config and restores the locale.
 */
package com.bratevo.bratevo.common

import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.bratevo.bratevo.data.data_store.store_interfaces.IpLocationDataStore
import com.bratevo.bratevo.data.database.entities.IpLocationEntity
import com.bratevo.bratevo.data.remote.response.location_from_ip.IPLocationResponse
import com.bratevo.bratevo.domain.repository.LocationRepository
import com.bratevo.bratevo.domain.usecase.GetDynamicDomainUseCase
import com.bratevo.bratevo.domain.usecase.location_from_ip.GetLocationFromIpUseCase
import com.bratevo.bratevo.domain.usecase.location_from_ip.GetSavedLocationFromIpUseCase
import com.bratevo.bratevo.presentation.common.IpLocationManager
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The domain choice when the IP lookup fails, and how a configured domain becomes the base URL.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DomainProviderTest {

    /**
     * The use case and the provider both use this dispatcher, so advancing one scheduler runs all
     * of their coroutines.
     */
    private val dispatcher = StandardTestDispatcher()
    private val scope = TestScope(dispatcher)
    /**
     * The test values set on this instance are the ones the resolved domains below are checked
     * against.
     */
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Saved before setUp changes the locale, so that tearDown can put it back.
     */
    private val defaultLocale = Locale.getDefault()

    /** Every IP-location service is unreachable. */
    private val offlineLocations = object : LocationRepository {
        // Each lookup throws instead of returning null, so every service takes its failure path.
        override suspend fun getGeolocationDbLocation(): IPLocationResponse? = throw IOException("offline")
        override suspend fun getIpApiIsLocation(): IPLocationResponse? = throw IOException("offline")
        override suspend fun getIpApiLocation(): IPLocationResponse? = throw IOException("offline")
        override suspend fun getIpBaseLocation(): IPLocationResponse? = throw IOException("offline")
        override suspend fun getIpWhoIsLocation(): IPLocationResponse? = throw IOException("offline")
        override suspend fun getIpWhoisLocation(): IPLocationResponse? = throw IOException("offline")
    }

    /** Nothing has been saved from an earlier lookup. */
    private val emptyStore = object : IpLocationDataStore {
        override suspend fun insertLocation(entity: IpLocationEntity) = Unit
        override suspend fun getIpLocation(): IPLocationResponse? = null
    }

    private fun provider(): DomainProvider {
        // The same emptyStore serves as the use case's data store and as the source of the
        // saved-location use case.
        val useCase = GetDynamicDomainUseCase(
            getLocationFromIpUseCase = GetLocationFromIpUseCase(offlineLocations, emptyStore, dispatcher),
            remoteConfigManager = RemoteConfigManager(),
            locationDataStore = emptyStore,
            ipLocationManager = IpLocationManager(GetSavedLocationFromIpUseCase(emptyStore)),
            dispatcher = dispatcher,
        )
        return DomainProvider(useCase, dispatcher, scope)
    }

    @Before
    fun setUp() {
        Locale.setDefault(Locale.GERMANY)
        remoteConfig.setTestValue("domain_DE", "http://127.0.0.1:8080")
        remoteConfig.setTestValue("web_domain_DE", "http://127.0.0.1:8081")
        // The US entry has no scheme, for the second test.
        remoteConfig.setTestValue("domain_US", "us.service.example")
    }

    @After
    fun tearDown() {
        remoteConfig.clearTestValues()
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun failedIpLookupFallsBackToTheLocaleCountryDomain() {
        val domainProvider = provider()
        // isChecked is null until a refresh has run.
        assertNull(domainProvider.domainFlow.value.isChecked)

        // refresh only queues work on the StandardTestDispatcher; advanceUntilIdle then runs it
        // and everything it starts.
        domainProvider.refresh()
        scope.testScheduler.advanceUntilIdle()

        val resolved = domainProvider.domainFlow.value
        assertEquals(true, resolved.isChecked)
        assertEquals("http://127.0.0.1:8080", resolved.domain)
        assertEquals("http://127.0.0.1:8081", resolved.webViewDomain)
    }

    @Test
    fun domainWithSchemeIsUsedAsIsAndBareDomainGetsHttps() {
        // Before any refresh the locale country's domain is used.
        val domainProvider = provider()
        // Even before any refresh, getBaseUrl gives the locale country's domain, unchanged because
        // it already has a scheme.
        assertEquals("http://127.0.0.1:8080", domainProvider.getBaseUrl())
        assertEquals(domainProvider.getBaseUrl(), domainProvider.staticBaseUrl)

        Locale.setDefault(Locale.US)
        assertEquals("https://us.service.example/", provider().getBaseUrl())
        assertTrue(provider().baseUrl.startsWith("https://"))
    }
}
