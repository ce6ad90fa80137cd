/*
 * Turns incoming links into DeeplinkRoute values and then carries those routes out on a
 * NavController. Links come either as plain URI strings through fromString or as AppsFlyer results
 * through parseAppsFlyerDeeplink. processDeeplink then sends each route to a screen, or leaves it
 * unconsumed while the user is logged out. Some routes are not navigated directly; they are
 * published through StateFlows such as targetBottomTab, callRouteProcess, checkoutRouteProcess and
 * conversationProcess for UI code to collect. Each of those flows has a matching consume, clear or
 * reset method. Impact click ids are stored from attribution data and sent once, on the first
 * processDeeplink call made while logged in.
 */
package com.bratevo.bratevo.common

import com.bratevo.bratevo.data.di.ApplicationScope
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import androidx.navigation.NavController
import com.appsflyer.deeplink.DeepLinkResult
import com.bratevo.bratevo.data.remote.request.SubmitBenefitCodeRequest
import com.bratevo.bratevo.domain.model.ProductType
import com.bratevo.bratevo.domain.model.content_engine.ContentEngineLandingSource
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.usecase.deeplink.CheckoutDeeplinkUseCase
import com.bratevo.bratevo.domain.usecase.home.GetUserNumbersUseCase
import com.bratevo.bratevo.domain.usecase.messages.ConversationTypePushNotificationUseCase
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * A singleton, so every collector of these flows sees the same pending route, tab target and
 * process state. The flows launched by the start methods run in the application scope, so they
 * keep writing here after the calling screen is gone.
 */
@Singleton
class DeeplinkManager @Inject constructor(
    @ApplicationScope private val appScope: CoroutineScope,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val checkoutProcessUseCase: CheckoutDeeplinkUseCase,
    private val userNumbersUseCase: GetUserNumbersUseCase,
    private val conversationTypePushNotificationUseCase: ConversationTypePushNotificationUseCase
) {

    /**
     * Holds a single route: a later setDeeplink replaces one that was never consumed, and
     * consumeDeeplink sets it back to null.
     */
    private val _pendingDeeplink = MutableStateFlow<DeeplinkRoute?>(null)
    val pendingDeeplink: StateFlow<DeeplinkRoute?> = _pendingDeeplink

    /**
     * Null means no tab switch is requested; navigateToBottomBar sets it and clearTargetBottomTab
     * resets it.
     */
    private val _targetBottomTab = MutableStateFlow<Screens.BottomTabs?>(null)
    val targetBottomTab: StateFlow<Screens.BottomTabs?> = _targetBottomTab

    /**
     * Only setDeeplink writes this, and nothing in this class sets it back to false.
     */
    private val _shouldSkipWhatsNew = MutableStateFlow(false)
    val shouldSkipWhatsNew: StateFlow<Boolean> = _shouldSkipWhatsNew

    /**
     * These readiness flags only move from false to true; no method here resets them.
     */
    private val _isBottomNavHostReady = MutableStateFlow(false)
    val isBottomNavHostReady: StateFlow<Boolean> = _isBottomNavHostReady

    private val _isNavHostReady = MutableStateFlow(false)
    val isNavHostReady: StateFlow<Boolean> = _isNavHostReady

    private val _isNonLoginReady = MutableStateFlow(false)
    val isNonLoginReady: StateFlow<Boolean> = _isNonLoginReady

    /**
     * The empty string means no call is pending. startGetUserNumberProcess publishes a phone
     * number here, and resetCallRouteProcess clears it.
     */
    private val _callRouteProcess = MutableStateFlow("")
    val callRouteProcess: StateFlow<String> = _callRouteProcess

    /**
     * Reset to DEFAULT on error, on a null use-case result, or by consumeCheckoutRoute; otherwise
     * it carries the loading flag, the payment type and the code name.
     */
    private val _checkoutRouteProcess = MutableStateFlow(CheckoutRouteProcess.DEFAULT)
    val checkoutRouteProcess: StateFlow<CheckoutRouteProcess> = _checkoutRouteProcess

    /**
     * Null means no conversation is waiting to open; startConversationDetailProcess fills it and
     * consumeConversationRoute clears it.
     */
    private val _conversationProcess =
        MutableStateFlow<ConversationScreenType.Existing?>(null)
    val conversationProcess: StateFlow<ConversationScreenType.Existing?> = _conversationProcess

    fun setNavHostReady() {
        _isNavHostReady.value = true
    }

    fun setBottomNavHostReady() {
        _isBottomNavHostReady.value = true
    }

    fun setNonLoginReady() {
        _isNonLoginReady.value = true
    }

    /**
     * Only records the requested tab; it does not touch the NavController, so the switch happens
     * wherever targetBottomTab is collected.
     */
    private fun navigateToBottomBar(route: Screens.BottomTabs) {
        _targetBottomTab.value = route
    }

    fun navigateToMessagesTab() {
        navigateToBottomBar(Screens.BottomTabs.Messages)
    }

    fun clearTargetBottomTab() {
        _targetBottomTab.value = null
    }

    /**
     * The skip flag is set before the route, so any collector reacting to the new route already
     * sees shouldSkipWhatsNew as true.
     */
    fun setDeeplink(route: DeeplinkRoute) {
        _shouldSkipWhatsNew.value = true
        _pendingDeeplink.value = route
    }

    fun consumeDeeplink() {
        _pendingDeeplink.value = null
    }

    fun consumeCheckoutRoute() {
        _checkoutRouteProcess.value = CheckoutRouteProcess.DEFAULT
    }

    fun consumeConversationRoute() {
        _conversationProcess.value = null
    }

    /**
     * Chooses a route key, either the router query parameter (old scheme) or the URI host, and
     * maps it to a RouteIds entry. It then builds the matching DeeplinkRoute from query
     * parameters. Parameter names differ by scheme for AddFunds and Destination only.
     */
    fun fromString(link: String): DeeplinkRoute {
        val uri = link.toUri()
        // Only the presence of the parameter counts, so "?isLocalDeeplink=" with an empty value
        // still yields true.
        val isLocalDeeplink = uri.getQueryParameter("isLocalDeeplink") != null
        val isOldScheme = isOldScheme(uri)
        val routerValue = if (isOldScheme.first) {
            isOldScheme.second
        } else {
            uri.host ?: ""
        }

        // The test is whether a route string contains the key, ignoring case, so a partial key can
        // match a longer route string. When several entries match, the first in RouteIds
        // declaration order wins.
        val currentRouteId = RouteIds.entries.firstOrNull { route ->
            route.routes.any { it.contains(routerValue, ignoreCase = true) }
        }

        return when (currentRouteId) {
            // Any key that matches no entry becomes Default, which processDeeplink ignores.
            null -> DeeplinkRoute.Default(isLocalDeeplink)

            RouteIds.AddFunds -> {
                // The old scheme reads selectedAmount and the new one reads amount. When the
                // relevant parameter is absent, the string "20" is passed to Dollar.fromString.
                DeeplinkRoute.AddFunds(
                    isLocalDeeplink = isLocalDeeplink,
                    amount = Dollar.fromString(
                        (if (isOldScheme.first) uri.getQueryParameter("selectedAmount")
                        else uri.getQueryParameter("amount")) ?: "20"
                    )
                )
            }

            RouteIds.AutoTopUp -> {
                // Unlike AddFunds there is no default here: a missing amount leaves the route's
                // amount null.
                val amount = uri.getQueryParameter("amount")
                DeeplinkRoute.AutoTopUp(
                    isLocalDeeplink = isLocalDeeplink,
                    amount = amount?.let { Dollar.fromString(it) }
                )
            }

            RouteIds.UsePromoCode -> DeeplinkRoute.UseCode(
                isLocalDeeplink = isLocalDeeplink,
                code = uri.getQueryParameter("code") ?: ""
            )

            RouteIds.InviteFriends -> DeeplinkRoute.Invite(isLocalDeeplink)
            RouteIds.InstallESIM -> DeeplinkRoute.InstallESIM(isLocalDeeplink)
            RouteIds.CallsFavorites -> DeeplinkRoute.CallsFavorites(isLocalDeeplink)
            RouteIds.CallsRecents -> DeeplinkRoute.CallsRecents(isLocalDeeplink)
            RouteIds.CallsContacts -> DeeplinkRoute.CallsContacts(isLocalDeeplink)
            RouteIds.CallsKeypad -> DeeplinkRoute.CallsKeypad(isLocalDeeplink)

            // A missing productType passes "" to ProductType.fromServerId. filter stays null when
            // absent.
            RouteIds.DestinationList -> DeeplinkRoute.DestinationList(
                isLocalDeeplink = isLocalDeeplink,
                productType = ProductType.fromServerId(
                    uri.getQueryParameter("productType") ?: ""
                ),
                filter = uri.getQueryParameter("filter")
            )

            // The old scheme takes the code from selectedCountryData and the new one from
            // destinationCode. Missing values become "", and processDeeplink then opens only the
            // destinations list.
            RouteIds.Destination -> DeeplinkRoute.Destination(
                isLocalDeeplink = isLocalDeeplink,
                destinationCode = if (isOldScheme.first) uri.getQueryParameter("selectedCountryData")
                    ?: "" else uri.getQueryParameter("destinationCode") ?: "",
                fixPlanAmount = uri.getQueryParameter("amount") ?: "",
                productType = ProductType.fromServerId(
                    uri.getQueryParameter("productType") ?: ""
                )
            )

            RouteIds.DestinationDetails -> DeeplinkRoute.DestinationDetails(
                isLocalDeeplink = isLocalDeeplink,
                destinationCode = uri.getQueryParameter("destinationCode") ?: ""
            )

            RouteIds.ESIMSettings -> DeeplinkRoute.ESIMSettings(isLocalDeeplink)

            RouteIds.Profile -> DeeplinkRoute.Profile(isLocalDeeplink)
            RouteIds.AccountSettings -> DeeplinkRoute.AccountSettings(isLocalDeeplink)
            RouteIds.TransactionHistory -> DeeplinkRoute.TransactionHistory(isLocalDeeplink)
            RouteIds.FlexHistory -> DeeplinkRoute.FlexHistory(isLocalDeeplink)
            RouteIds.FixHistory -> DeeplinkRoute.FixHistory(isLocalDeeplink)
            RouteIds.CodesHistory -> DeeplinkRoute.CodesHistory(isLocalDeeplink)
            RouteIds.LanguageSelection -> DeeplinkRoute.LanguageSelection(isLocalDeeplink)
            RouteIds.RewardsHistory -> DeeplinkRoute.RewardsHistory(isLocalDeeplink)
            RouteIds.GetHelp -> DeeplinkRoute.GetHelp(isLocalDeeplink)
            RouteIds.WhatsNew -> DeeplinkRoute.WhatsNew(isLocalDeeplink)

            RouteIds.UsageMonths -> DeeplinkRoute.UsageMonths(isLocalDeeplink)
            RouteIds.UsageTrips -> DeeplinkRoute.UsageTrips(isLocalDeeplink)
            RouteIds.DataTab -> DeeplinkRoute.DataTab(isLocalDeeplink)

            // Every missing parameter becomes ""; the whole route is later handed to the checkout
            // use case.
            RouteIds.Checkout -> DeeplinkRoute.Checkout(
                isLocalDeeplink = isLocalDeeplink,
                productTypeId = ProductType.fromServerId(uri.getQueryParameter("productType") ?: ""),
                destinationCode = uri.getQueryParameter("destinationCode") ?: "",
                amount = uri.getQueryParameter("amount") ?: "",
                benefitCodeName = uri.getQueryParameter("code") ?: ""
            )

            // source stays a raw string here. processDeeplink resolves it against
            // ContentEngineLandingSource names and drops the navigation if no name matches.
            RouteIds.ContentEngineLanding -> DeeplinkRoute.ContentEngineLanding(
                isLocalDeeplink = isLocalDeeplink,
                id = uri.getQueryParameter("campaignId") ?: "",
                overrideCountry = uri.getQueryParameter("IN_APP_PARAMETER_OVERRIDE_COUNTRY") ?: "",
                source = uri.getQueryParameter("IN_APP_PARAMETER_SOURCE") ?: ""
            )

            RouteIds.Welcome -> DeeplinkRoute.Welcome(
                isLocalDeeplink = isLocalDeeplink,
                countryCode = uri.getQueryParameter("destinationCode") ?: ""
            )

            // Reads the raw, undecoded query and keeps everything after the first "tel=". If
            // "tel=" is absent, the whole query is used; for example the query "tel=+123 " yields
            // "+123".
            RouteIds.Calling -> DeeplinkRoute.Calling(
                isLocalDeeplink = isLocalDeeplink,
                phoneNumber = uri.query?.substringAfter("tel=")?.trim() ?: ""
            )

            // This route is always marked local whatever the link says, so processDeeplink does
            // not branch on that flag for it.
            RouteIds.Conversation -> DeeplinkRoute.Conversation(
                isLocalDeeplink = true,
                domainFriendJson = uri.getQueryParameter("json") ?: ""
            )
        }
    }

    /**
     * Reads an AppsFlyer result. If the click event carries a router value, or there is no deep
     * link value, its "link" field is parsed by fromString. Otherwise deepLinkValue is matched
     * against RouteIds and the parameters are taken from deep_link_sub1 to deep_link_sub4. Every
     * route built here is non-local except Conversation.
     */
    fun parseAppsFlyerDeeplink(deepLinkResult: DeepLinkResult): DeeplinkRoute {
        val clickEvent = deepLinkResult.deepLink.clickEvent

        val routerValue = clickEvent.optString("router", "")
        if (routerValue.isNotEmpty() || deepLinkResult.deepLink.deepLinkValue == null) {
            return fromString(clickEvent.optString("link", ""))
        }

        // Uses the same containment rule and entry order as fromString.
        val currentRouteId = RouteIds.entries.firstOrNull { route ->
            route.routes.any { it.contains(deepLinkResult.deepLink.deepLinkValue ?: "", ignoreCase = true) }
        }

        return when (currentRouteId) {
            null -> DeeplinkRoute.Default(isLocalDeeplink = false)

            // The sub fields used: sub1 is a code, sub2 a destination or country code, sub3 a
            // product type and sub4 an amount. For AddFunds a missing sub4 passes "" to
            // Dollar.fromString.
            RouteIds.AddFunds -> DeeplinkRoute.AddFunds(
                isLocalDeeplink = false,
                amount = Dollar.fromString(clickEvent.optString("deep_link_sub4", ""))
            )

            RouteIds.AutoTopUp -> {
                val amount = clickEvent.optString("deep_link_sub4", "")
                // optString returns "" when sub4 is absent; ifBlank turns that into null, so the
                // amount is left unset.
                DeeplinkRoute.AutoTopUp(
                    isLocalDeeplink = false,
                    amount = amount.ifBlank { null }?.let { Dollar.fromString(it) }
                )
            }

            RouteIds.UsePromoCode -> DeeplinkRoute.UseCode(
                isLocalDeeplink = false,
                code = clickEvent.optString("deep_link_sub1", "")
            )

            RouteIds.InviteFriends -> DeeplinkRoute.Invite(false)
            RouteIds.InstallESIM -> DeeplinkRoute.InstallESIM(false)
            RouteIds.CallsFavorites -> DeeplinkRoute.CallsFavorites(false)
            RouteIds.CallsRecents -> DeeplinkRoute.CallsRecents(false)
            RouteIds.CallsContacts -> DeeplinkRoute.CallsContacts(false)
            RouteIds.CallsKeypad -> DeeplinkRoute.CallsKeypad(false)

            // A blank sub3 gives a null product type, which processDeeplink treats as the first
            // tab. No filter is read from AppsFlyer.
            RouteIds.DestinationList -> DeeplinkRoute.DestinationList(
                isLocalDeeplink = false,
                productType = clickEvent.optString("deep_link_sub3", "").ifBlank { null }
                    ?.let { ProductType.fromServerId(it) },
                filter = null
            )

            RouteIds.Destination -> DeeplinkRoute.Destination(
                isLocalDeeplink = false,
                destinationCode = clickEvent.optString("deep_link_sub2", ""),
                fixPlanAmount = clickEvent.optString("deep_link_sub4", ""),
                productType = clickEvent.optString("deep_link_sub3", "").ifBlank { null }
                    ?.let { ProductType.fromServerId(it) }
            )

            RouteIds.DestinationDetails -> DeeplinkRoute.DestinationDetails(
                isLocalDeeplink = false,
                destinationCode = clickEvent.optString("deep_link_sub2", "")
            )

            RouteIds.ESIMSettings -> DeeplinkRoute.ESIMSettings(false)

            RouteIds.Profile -> DeeplinkRoute.Profile(false)
            RouteIds.AccountSettings -> DeeplinkRoute.AccountSettings(false)
            RouteIds.TransactionHistory -> DeeplinkRoute.TransactionHistory(false)
            RouteIds.FlexHistory -> DeeplinkRoute.FlexHistory(false)
            RouteIds.FixHistory -> DeeplinkRoute.FixHistory(false)
            RouteIds.CodesHistory -> DeeplinkRoute.CodesHistory(false)
            RouteIds.LanguageSelection -> DeeplinkRoute.LanguageSelection(false)
            RouteIds.RewardsHistory -> DeeplinkRoute.RewardsHistory(false)
            RouteIds.GetHelp -> DeeplinkRoute.GetHelp(isLocalDeeplink = false)
            RouteIds.WhatsNew -> DeeplinkRoute.WhatsNew(false)

            RouteIds.UsageMonths -> DeeplinkRoute.UsageMonths(false)
            RouteIds.UsageTrips -> DeeplinkRoute.UsageTrips(false)
            RouteIds.DataTab -> DeeplinkRoute.DataTab(false)

            RouteIds.Checkout -> DeeplinkRoute.Checkout(
                isLocalDeeplink = false,
                productTypeId = ProductType.fromServerId(
                    clickEvent.optString("deep_link_sub3", "")
                ),
                destinationCode = clickEvent.optString("deep_link_sub2", ""),
                amount = clickEvent.optString("deep_link_sub4", ""),
                benefitCodeName = clickEvent.optString("deep_link_sub1", "")
            )

            // Content landing and calling links are not built from AppsFlyer fields; both become
            // Default and do nothing when processed.
            RouteIds.ContentEngineLanding -> DeeplinkRoute.Default(false)

            RouteIds.Welcome -> DeeplinkRoute.Welcome(
                isLocalDeeplink = false,
                countryCode = clickEvent.optString("deep_link_sub2", "")
            )

            RouteIds.Calling -> DeeplinkRoute.Default(isLocalDeeplink = false)

            // As in fromString, the conversation route is forced to local.
            RouteIds.Conversation -> DeeplinkRoute.Conversation(
                isLocalDeeplink = true,
                domainFriendJson = clickEvent.optString("json", "")
            )
        }
    }

    /**
     * Returns whether the router parameter exists, paired with its value or "". Example:
     * "?router=" gives (true, "").
     */
    fun isOldScheme(uri: Uri): Pair<Boolean, String> {
        val routerValue = uri.getQueryParameter("router")
        return (routerValue != null) to (routerValue ?: "")
    }

    /**
     * Acts on one route. Most routes require a logged-in user: if the route is not local, the back
     * stack is first reset to Landing, and then the route navigates or publishes state. While
     * logged out, those routes leave onDeeplinkConsumed uncalled. Destination, list, details and
     * Welcome routes navigate even when the user is logged out.
     */
    fun processDeeplink(
        deepLinkRoute: DeeplinkRoute,
        navController: NavController,
        isUserLogin: Boolean,
        onDeeplinkConsumed: () -> Unit,
        onGetHelpCalled: () -> Unit,
        onSendImpactClickId: (impactClickId: String) -> Unit,
    ) {
        // Stays true unless a login-gated branch runs while logged out. Default and unknown
        // content sources therefore still count as consumed.
        var shouldConsumeDeeplink = true

        when (deepLinkRoute) {
            is DeeplinkRoute.AddFunds -> {
                if (isUserLogin) {
                    // Links from outside start from a fresh Landing stack, while local links push
                    // onto the current stack.
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    navController.navigate(Screens.AddFunds(preSelectedAmount = deepLinkRoute.amount))
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.AutoTopUp -> {
                if (isUserLogin) {
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    navController.navigate(
                        Screens.AutoTopUpBottomSheet(
                            preSelectedAmount = deepLinkRoute.amount?.toStringTrimZeros()
                        )
                    ) {
                        // launchSingleTop keeps a second copy of the sheet from stacking when the
                        // same route is processed twice in a row.
                        launchSingleTop = true
                    }
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.UseCode -> {
                if (isUserLogin) {
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    navController.navigate(
                        Screens.SubmitBenefitCodeBottomSheet(
                            preSelectedCode = deepLinkRoute.code,
                            shouldShowDetailPageButton = true,
                            channel = SubmitBenefitCodeRequest.Channel.HOME
                        )
                    )
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.Invite -> {
                if (isUserLogin) {
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    navController.navigate(Screens.ReferAFriend) { launchSingleTop = true }
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.ESIMSettings -> {
                if (isUserLogin) {
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    navController.navigate(Screens.ESIMSettings) { launchSingleTop = true }
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.InstallESIM -> {
                if (isUserLogin) {
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    navController.navigate(Screens.ActivateESIMMain) { launchSingleTop = true }
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.CallsFavorites -> {
                if (isUserLogin) {
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    navigateToBottomBar(Screens.BottomTabs.Call(Screens.BottomTabs.Call.SubPage.Favorites))
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.CallsRecents -> {
                if (isUserLogin) {
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    navigateToBottomBar(Screens.BottomTabs.Call(Screens.BottomTabs.Call.SubPage.Recents))
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.CallsContacts -> {
                if (isUserLogin) {
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    navigateToBottomBar(Screens.BottomTabs.Call(Screens.BottomTabs.Call.SubPage.Contacts))
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.CallsKeypad -> {
                if (isUserLogin) {
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    navigateToBottomBar(Screens.BottomTabs.Call(Screens.BottomTabs.Call.SubPage.Keypad))
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.DestinationList -> {
                // Not login-gated: logged-out users get the list too. The stack is only reset for
                // logged-in, non-local links.
                if (isUserLogin && !deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                // The NUMBER product type selects tab index 1; every other type, including null,
                // selects 0.
                navController.navigate(
                    Screens.Destinations(
                        isUserLogin = isUserLogin,
                        preSelectedTabIndex = if (deepLinkRoute.productType == ProductType.NUMBER) 1 else 0,
                        preSelectedFilter = deepLinkRoute.filter
                    )
                )
            }

            is DeeplinkRoute.Destination -> {
                if (isUserLogin && !deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                val countryCode = deepLinkRoute.destinationCode
                // The list is pushed first and the detail screen on top of it, so going back from
                // the detail lands on the list.
                navController.navigate(
                    Screens.Destinations(
                        isUserLogin = isUserLogin,
                        preSelectedTabIndex = if (deepLinkRoute.productType == ProductType.NUMBER) 1 else 0
                    )
                )
                // An empty code stops after the list. A non-empty code opens the number detail for
                // NUMBER, and the country details with the fixed plan amount otherwise.
                if (countryCode.isNotEmpty()) {
                    if (deepLinkRoute.productType == ProductType.NUMBER) {
                        navController.navigate(
                            Screens.BuyNumberDetail(
                                countryCode = countryCode
                            )
                        )
                    } else {
                        navController.navigate(
                            Screens.CountryDetails(
                                countryCode = countryCode,
                                isUserLogin = isUserLogin,
                                preSelectedFixPlanAmount = deepLinkRoute.fixPlanAmount
                            )
                        )
                    }
                }
            }

            is DeeplinkRoute.DestinationDetails -> {
                if (isUserLogin && !deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                navController.navigate(Screens.DestinationInfoDetailsBottomSheet(deepLinkRoute.destinationCode))
            }

            is DeeplinkRoute.Profile -> {
                if (isUserLogin) {
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    navigateToBottomBar(Screens.BottomTabs.Profile)
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.AccountSettings -> {
                if (isUserLogin) {
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    // The Profile tab is requested first, so the pushed screen sits above the
                    // Profile tab rather than whichever tab was shown.
                    navigateToBottomBar(Screens.BottomTabs.Profile)
                    navController.navigate(Screens.AccountSettings) { launchSingleTop = true }
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.TransactionHistory -> {
                if (isUserLogin) {
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    navigateToBottomBar(Screens.BottomTabs.Profile)
                    navController.navigate(Screens.TransactionHistory) { launchSingleTop = true }
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.FlexHistory -> {
                if (isUserLogin) {
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    navigateToBottomBar(Screens.BottomTabs.Profile)
                    navController.navigate(Screens.UserCredits) { launchSingleTop = true }
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.FixHistory -> {
                if (isUserLogin) {
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    navigateToBottomBar(Screens.BottomTabs.Profile)
                    navController.navigate(Screens.UserPlans) { launchSingleTop = true }
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.CodesHistory -> {
                if (isUserLogin) {
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    navigateToBottomBar(Screens.BottomTabs.Profile)
                    navController.navigate(Screens.PromoReferralCodes) { launchSingleTop = true }
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.LanguageSelection -> {
                if (isUserLogin) {
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    navigateToBottomBar(Screens.BottomTabs.Profile)
                    navController.navigate(Screens.ChangeLanguageBottomSheet) { launchSingleTop = true }
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.RewardsHistory -> {
                if (isUserLogin) {
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    navigateToBottomBar(Screens.BottomTabs.Profile)
                    navController.navigate(Screens.Rewards) { launchSingleTop = true }
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.GetHelp -> {
                if (isUserLogin) {
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    onGetHelpCalled()
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.WhatsNew -> {
                if (isUserLogin) {
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    navController.navigate(Screens.WhatsNewMainScreen) { launchSingleTop = true }
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.UsageMonths -> {
                if (isUserLogin) {
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    navController.navigate(Screens.MonthlyUsage) { launchSingleTop = true }
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.UsageTrips -> {
                if (isUserLogin) {
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    navigateToBottomBar(Screens.BottomTabs.UsageData(true))
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.DataTab -> {
                if (isUserLogin) {
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    navigateToBottomBar(Screens.BottomTabs.UsageData())
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.Checkout -> {
                if (isUserLogin) {
                    if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                    startCheckoutProcess(deepLinkRoute)
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.ContentEngineLanding -> {
                if (isUserLogin) {
                    // Matching uses the exact enum name and is case-sensitive, so "foo" does not
                    // match an entry named FOO.
                    val source = ContentEngineLandingSource.entries.firstOrNull {
                        it.name == deepLinkRoute.source
                    }
                    if (source != null) {
                        if (!deepLinkRoute.isLocalDeeplink) popBackStackToLanding(navController)
                        navController.navigate(
                            Screens.ContentEngineLanding(
                                landingId = deepLinkRoute.id,
                                overrideCountryCode = deepLinkRoute.overrideCountry,
                                source = source
                            )
                        )
                    } else {
                        // An unknown source is logged, and the route still counts as consumed, so
                        // it is not retried.
                        Timber.e("Unknown content engine landing source: ${deepLinkRoute.source}")
                    }
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.Welcome -> {
                // Runs for any login state, with no back-stack reset.
                navController.navigate(Screens.Welcome(deepLinkRoute.countryCode))
            }

            is DeeplinkRoute.Calling -> {
                if (isUserLogin) {
                    // Calling resets the stack whatever isLocalDeeplink says, and then waits on
                    // the numbers refresh before publishing the call target.
                    popBackStackToLanding(navController)
                    startGetUserNumberProcess(deepLinkRoute.phoneNumber)
                } else shouldConsumeDeeplink = false
            }

            is DeeplinkRoute.Default -> Unit

            is DeeplinkRoute.Conversation -> {
                if (isUserLogin) {
                    // The stack is reset, the Messages tab is requested, and the conversation
                    // lookup is started; its result arrives later through conversationProcess.
                    popBackStackToLanding(navController)
                    navigateToBottomBar(Screens.BottomTabs.Messages)
                    startConversationDetailProcess(deepLinkRoute.domainFriendJson)
                } else shouldConsumeDeeplink = false
            }
        }

        // Runs on every processDeeplink call made while logged in, including Default routes, and
        // on no call made while logged out.
        if (isUserLogin) {
            val impactClickId = sharedPreferencesManager.getImpactClickId()
            if (impactClickId.isNotEmpty()) {
                // The stored id is cleared before the callback, so a later call finds it empty and
                // the same id is not sent twice.
                sharedPreferencesManager.saveImpactClickId("")
                onSendImpactClickId(impactClickId)
            }
        }

        // When false, the caller is not told, so whatever holds the route can offer it again
        // later.
        if (shouldConsumeDeeplink) onDeeplinkConsumed()
    }

    private fun popBackStackToLanding(navController: NavController) {
        navController.navigate(Screens.Landing) {
            // popUpTo(0) with inclusive clears the whole back stack, so Landing becomes the only
            // entry.
            popUpTo(0) { inclusive = true }
            launchSingleTop = true
        }
    }

    /**
     * Saves the click id only when it is non-empty and media_source has exactly that network
     * value. A null map gives "" for both and saves nothing. Values are compared through toString,
     * so a non-string value is compared by its string form.
     */
    fun saveConversionDataImpactClickIdIfExist(conversionData: Map<String, Any?>?) {
        val clickId = conversionData?.get("clickid") ?: ""
        val networkValue = conversionData?.get("media_source") ?: ""
        if (clickId.toString().isNotEmpty() && networkValue.toString() == "impactradius_int") {
            sharedPreferencesManager.saveImpactClickId(clickId.toString())
        }
    }

    /**
     * Takes "link" from getMediationNetwork and needs a pid parameter to exist; any pid value,
     * even an empty one, passes. Returns true only when a non-empty clickid was saved.
     */
    fun saveImpactClickIdIfExist(deepLinkResult: DeepLinkResult): Boolean {
        val deepLinkStr = deepLinkResult.deepLink.getMediationNetwork?.optString("link", "")
        if (!deepLinkStr.isNullOrEmpty()) {
            val uri = deepLinkStr.toUri()
            val pid = uri.getQueryParameter("pid")
            if (pid != null) {
                val impactId = uri.getQueryParameter("clickid")
                if (!impactId.isNullOrEmpty()) {
                    sharedPreferencesManager.saveImpactClickId(impactId)
                    return true
                }
            }
        }

        return false
    }

    fun resetCallRouteProcess() {
        _callRouteProcess.value = ""
    }

    /**
     * A null intent data URI gives false; only URIs whose string starts with "tel:" count.
     */
    fun isCallingIntent(intent: Intent): Boolean {
        return intent.data?.toString()?.startsWith("tel:") == true
    }

    /**
     * Collects the checkout use case in appScope and writes progress into checkoutRouteProcess.
     * Each call starts another collector, and all of them write to the same state.
     */
    fun startCheckoutProcess(checkout: DeeplinkRoute.Checkout) {
        checkoutProcessUseCase(checkout)
            .onStart {
                _checkoutRouteProcess.update { it.copy(isLoading = true) }
            }
            .onCompletion {
                _checkoutRouteProcess.update { it.copy(isLoading = false) }
            }
            .catch {
                // This catch is upstream of onEach, so it handles failures from the use case,
                // onStart and onCompletion. It calls emit directly on the state flow, which
                // replaces the state with DEFAULT.
                _checkoutRouteProcess.emit(CheckoutRouteProcess.DEFAULT)
            }
            .onEach { type ->
                if (type != null) {
                    // A non-null payment type is kept together with the code name from the route;
                    // isLoading is left as set by onStart.
                    _checkoutRouteProcess.update {
                        it.copy(
                            paymentType = type,
                            benefitCodeName = checkout.benefitCodeName
                        )
                    }
                } else {
                    _checkoutRouteProcess.emit(CheckoutRouteProcess.DEFAULT)
                }
            }
            .launchIn(appScope)
    }

    /**
     * Private and called only from the Calling branch of processDeeplink. The result is seen
     * through callRouteProcess.
     */
    private fun startGetUserNumberProcess(phoneNumber: String) {
        // The user's numbers are refreshed before the call target is published. On an error
        // the error is logged and the call target is still published.
        userNumbersUseCase(includeAnonymous = true)
            .catch { e ->
                Timber.e("startGetUserNumberProcess $e")
                // On failure the number is still published, so the call path continues even when
                // the refresh fails.
                _callRouteProcess.value = phoneNumber
            }
            .onEach {
                // Every emission writes the same number, and StateFlow drops equal values.
                // Collectors see the number again only after resetCallRouteProcess has set the
                // value back to "".
                _callRouteProcess.value = phoneNumber
            }
            .onStart {
            }
            .onCompletion {
            }
            .launchIn(appScope)
    }

    /**
     * Each value the use case emits replaces conversationProcess. Errors are only logged and leave
     * the current value unchanged.
     */
    fun startConversationDetailProcess(domainFriendJson: String) {
        conversationTypePushNotificationUseCase(domainFriendJson)
            .onStart {
            }
            .onCompletion {
            }
            .catch { e ->
                Timber.e("startConversationDetailProcess $e")
            }
            .onEach { type ->
                _conversationProcess.value = type
            }
            .launchIn(appScope)
    }
}
