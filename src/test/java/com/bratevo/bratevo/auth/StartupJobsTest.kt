/*
 * Checks the start-up and marketing entry view models: the connector's login and first-launch
 * inputs, the remote-config forced update, the welcome page and the campaign landing. Like the
 * auth tests, each test takes view models from a fresh AppGraph and runs against one BackendServer
 * started per class. The welcome and campaign tests poll awaitUntil for a success or error model.
 * Navigation events are then asserted straight after onIntent, with no waiting.
 */
package com.bratevo.bratevo.auth

import android.app.Application
import backend.BackendServer
import com.bratevo.bratevo.AndroidKeyStoreStandIn
import com.bratevo.bratevo.AppGraph
import com.bratevo.bratevo.common.isMinVersionGreaterThanCurrentVersion
import com.bratevo.bratevo.domain.model.content_engine.ContentEngineLandingSource
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common.TokenManager
import com.bratevo.bratevo.presentation.connector.ConnectorViewModel
import com.bratevo.bratevo.presentation.content_engine.ContentEngineLandingScreenIntent
import com.bratevo.bratevo.presentation.content_engine.ContentEngineLandingViewModel
import com.bratevo.bratevo.presentation.welcome.WelcomeEvent
import com.bratevo.bratevo.presentation.welcome.WelcomeIntent
import com.bratevo.bratevo.presentation.welcome.WelcomeViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Start-up and marketing entry jobs through the view models Hilt hands out, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupJobsTest {

    /**
     * A fresh graph per test method, so first-launch flags and tokens start unset.
     */
    private val graph = AppGraph()

    /** ConnectorScreen's inputs: a stored token sends to LoginFlowDecision, else first launch decides slides or launcher. */
    @Test
    fun connectorSeesTheStoredTokenAndTheFirstLaunchFlag() {
        // The view model reads the same token store the graph provides, so saving a token there
        // turns isUserLogin true.
        val vm = graph.viewModel(ConnectorViewModel::class.java)
        assertFalse(vm.isUserLogin())
        assertTrue(vm.sharedPreferencesManager.isFirstTimeLaunch())
        vm.sharedPreferencesManager.saveFirstTimeLaunch(false)      // as the launcher's Login / Create account do
        assertFalse(vm.sharedPreferencesManager.isFirstTimeLaunch())
        graph.provided<TokenManager>("provideTokenManagerProvider").saveToken("t-stored")
        assertTrue(vm.isUserLogin())
    }

    /** MainActivity.CheckForForceAppUpdate's decision: remote config asks for a minimum version above 2.2.0. */
    @Test
    fun forcedUpdateFollowsTheRemoteMinimumVersion() {
        val config = FirebaseRemoteConfig.getInstance()
        try {
            config.setTestValue("android_isForceUpdateEnabled", "true")
            // "2.10" is chosen because it sorts below "2.2.0" as text, yet must count as higher,
            // so the comparison has to be numeric per component.
            config.setTestValue("android_minVersion", "2.10")
            val remote: RemoteConfigManager = graph.provided("provideRemoteConfigManagerProvider")
            assertTrue(remote.isForceUpdateEnabled())
            assertTrue("2.2.0".isMinVersionGreaterThanCurrentVersion(remote.getMinVersion()))
            // An equal version with a missing trailing component is not greater.
            assertFalse("2.2.0".isMinVersionGreaterThanCurrentVersion("2.2"))
            // 2.9.9 against current 2.10.1 is lower, so no forced update.
            assertFalse("2.10.1".isMinVersionGreaterThanCurrentVersion("2.9.9"))
        } finally {
            // Cleared in finally so the test values never leak into other tests.
            config.clearTestValues()
        }
    }

    @Test
    fun welcomePageLoadsTheCountryAndLeadsToItsOffers() {
        val vm = graph.viewModel(WelcomeViewModel::class.java)
        vm.onIntent(WelcomeIntent.Init("GB"))
        graph.awaitUntil { vm.uiState.value.successModel != null }
        val model = vm.uiState.value.successModel!!.model
        assertEquals("GB", model.countryCode)
        // The offered data rate must be the catalog's GB rate wrapped in Dollar.
        assertEquals(Dollar(server.withState { catalog.find("GB")!!.dataRate }), model.destination!!.cellularData!!.rate)

        vm.onIntent(WelcomeIntent.OnNeedFundsClick)
        // The event is set synchronously and carries the country and its data rate.
        assertEquals(WelcomeEvent.NavigateToAddFunds("GB", model.destination!!.cellularData!!.rate), vm.uiState.value.event)
        // Clears the first event so the next assertion can only see the plan event.
        vm.clearEvent()
        vm.onIntent(WelcomeIntent.OnNeedPlanClick)
        assertEquals(WelcomeEvent.NavigateToCountryDetail("GB", false), vm.uiState.value.event)
    }

    @Test
    fun campaignLandingLoadsItsCodeAndAnUnknownOneFails() {
        val vm = graph.viewModel(ContentEngineLandingViewModel::class.java)
        // Loads by id with an empty second argument.
        vm.onIntent(ContentEngineLandingScreenIntent.InitialLoad("summer", "", ContentEngineLandingSource.BANNER))
        graph.awaitUntil { vm.uiState.value.successModel != null }
        val landing = vm.uiState.value.successModel!!
        // The campaign "summer" carries its promo code and the CTA value.
        assertEquals(listOf("summer", "SUMMER10", "useCode"), listOf(landing.id, landing.code, landing.ctaModel.value))

        // A failed load must also drop the earlier success model.
        vm.load("no-such-campaign", "")
        graph.awaitUntil { vm.uiState.value.errorModel != null }
        assertEquals(null, vm.uiState.value.successModel)
    }

    companion object {
        /**
         * Set in startBackend and shared by every test in the class.
         */
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() = AndroidKeyStoreStandIn.install().also { server = BackendServer.start() }

        @AfterClass
        @JvmStatic
        fun stopBackend() = server.stop()
    }
}
