/*
 * Drives the home tab and data tab view models from an AppGraph against a BackendServer, reading
 * the state they publish once loading finishes. Each test writes its user and usage rows into
 * server state inside withState, signs in through logIn, sends an intent and then polls with
 * graph.awaitUntil, because the view models load asynchronously and the assertions dereference
 * models with !!. The server lives in the companion, so all tests in the class share one instance,
 * and each test signs in with its own email. The @BeforeClass hook calls
 * AndroidKeyStoreStandIn.install() before BackendServer.start(), and @AfterClass stops the server.
 */
package com.bratevo.bratevo.esim

import android.app.Application
import backend.BackendServer
import com.bratevo.bratevo.AndroidKeyStoreStandIn
import com.bratevo.bratevo.AppGraph
import com.bratevo.bratevo.presentation.common.TokenManager
import com.bratevo.bratevo.presentation.landing.data.DataTabIntent
import com.bratevo.bratevo.presentation.landing.data.DataViewModel
import com.bratevo.bratevo.presentation.landing.home.HomeTabEvent
import com.bratevo.bratevo.presentation.landing.home.HomeTabIntent
import com.bratevo.bratevo.presentation.landing.home.HomeTabViewModel
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home dashboard, the data tab's usage and trips, and the monthly usage history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeAndUsageTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own AppGraph; a
     * test that never calls logIn starts without a session, which dataTabWithoutSessionShowsError
     * relies on.
     */
    private val graph = AppGraph()

    /** A verified US user with [balance] in the backend, signed in through the app's repository and TokenManager. */
    private fun logIn(email: String, balance: Double) {
        // The user has to exist in server state before graph.logIn runs, since sign-in checks this
        // password. this.balance is needed because the parameter balance shadows the property
        // inside apply.
        server.withState { newUser(email).apply { password = "Usage#2024"; verified = true; homeCountry = "US"; this.balance = balance } }
        graph.logIn(email, "Usage#2024")
    }

    @Test
    fun homeDashboardShowsBalanceBannersAndLocalRate() {
        // The balance of 20.0 written here is what userBalance reports below as 20f.
        logIn("home@example.com", 20.0)
        val vm = graph.viewModel(HomeTabViewModel::class.java)
        vm.onIntent(HomeTabIntent.Init)
        // Polls until the model is loaded; the !! on the next line depends on this wait.
        graph.awaitUntil { vm.homeState.value.homeTabModel != null }
        val home = vm.homeState.value.homeTabModel!!
        assertEquals(20f, home.userBalance.toFloat())
        // Discover items are compared by file name: substringAfterLast('/') then
        // substringBefore('.'), so a url ending in /home-1.png yields home-1.
        assertEquals(listOf("home-1", "home-2"), home.discoverItems.map { it.url.substringAfterLast('/').substringBefore('.') })
        // US is the homeCountry that logIn sets on the user.
        assertEquals("US", home.cardDataModel!!.countryCode)

        // "Add credit" carries the country and its pay-as-you-go rate from the loaded card.
        vm.onIntent(HomeTabIntent.OnAddCreditClick)
        // The event is read right after onIntent with no wait, so the click must set it
        // synchronously; any other event type fails the cast.
        val event = vm.homeState.value.event as HomeTabEvent.OpenAddFundsWithCountry
        assertEquals("US", event.countryCode)
        assertEquals(4.5f, event.rate.toFloat())
    }

    @Test
    fun dataTabSummarisesTripsAndMonthlyUsage() {
        val email = "usage@example.com"
        logIn(email, 50.0)
        val today = LocalDate.now()
        // Going back 13 months always lands in an earlier calendar year (one year back, or two
        // when today is in January), so the monthly model has at least two years to group.
        val yearAgo = today.minusMonths(13)
        // Two MX rows on consecutive days make one trip abroad; the two US rows are home use, one
        // over a year old and one today.
        server.withState {
            addUsage(email, "MX", 512.0, today.minusDays(10))
            addUsage(email, "MX", 512.0, today.minusDays(9))
            addUsage(email, "US", 1024.0, yearAgo)
            addUsage(email, "US", 1024.0, today)
        }
        val vm = graph.viewModel(DataViewModel::class.java)
        vm.onIntent(DataTabIntent.TabInit)
        graph.awaitUntil { vm.uiState.value.tabState.dataUsage != null }
        val usage = vm.uiState.value.tabState.dataUsage!!
        // Two distinct countries, MX and US, across the four rows.
        assertEquals(2, usage.countries)
        // Each of the four rows falls on a different day, so four days of usage.
        assertEquals(4, usage.daysOfUsage)
        // The last trip abroad spans its two days (counted inclusively); home use is today's.
        assertEquals("MX", usage.lastTrip!!.countryCode)
        // today minus 10 and today minus 9 days, counted inclusively, give 2.
        assertEquals(2, usage.lastTrip!!.periodDays)
        // Home usage starts at the newest US row, today, and not at the one from over a year ago.
        assertEquals(today, usage.homeUsage!!.startDate)
        // Home trips group by year, newest year first.
        assertEquals(listOf(today.year, yearAgo.year).distinct(),
            vm.uiState.value.tabState.homeCountryUsage!!.yearGroups.map { it.year }.distinct())

        // Monthly usage is loaded by a separate intent and lands in tripDataAllMonthsState, not in
        // tabState.
        vm.onIntent(DataTabIntent.MonthlyUsageInit)
        graph.awaitUntil { vm.uiState.value.tripDataAllMonthsState.tripDataAllMonthsModel != null }
        // buildMonthlyUsageModel is called directly with Locale.US, so month labels do not depend
        // on the device locale.
        val monthly = vm.buildMonthlyUsageModel(vm.uiState.value.tripDataAllMonthsState.tripDataAllMonthsModel!!, Locale.US)
        // Bars run oldest to newest; year groups newest first; the title spans the first to the last month.
        assertEquals("${yearAgo.month.getDisplayName(TextStyle.SHORT, Locale.US)} ${yearAgo.year}", monthly.barMarks.first().monthYearLabel)
        // Each element of months pairs a year with its entries; first is the year.
        assertEquals(today.year, monthly.months.first().first)
        assertEquals(yearAgo.year, monthly.months.last().first)
        // The title starts with the older year followed by " - " and ends with the current year.
        assert(monthly.barChartTitle.endsWith("${today.year}") && monthly.barChartTitle.contains("${yearAgo.year} - "))
    }

    @Test
    fun dataTabWithoutSessionShowsError() {
        // No logIn call here, so this graph holds no token and the load must end in errorModel.
        val vm = graph.viewModel(DataViewModel::class.java)
        vm.onIntent(DataTabIntent.TabInit)
        graph.awaitUntil { vm.uiState.value.tabState.errorModel != null }
        assertNull(vm.uiState.value.tabState.dataUsage)
    }

    companion object {
        /**
         * lateinit: set by startBackend before any test runs; reading it earlier throws.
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
