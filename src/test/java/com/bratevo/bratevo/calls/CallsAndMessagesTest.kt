package com.bratevo.bratevo.calls

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import backend.BackendServer
import backend.VerifiedNumber
import com.bratevo.bratevo.AndroidKeyStoreStandIn
import com.bratevo.bratevo.AppGraph
import com.bratevo.bratevo.data.database.entities.Missed
import com.bratevo.bratevo.data.remote.response.ChatMessageWrapperEntity
import com.bratevo.bratevo.domain.model.messages.ConversationModel
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.common.PermissionState
import com.bratevo.bratevo.presentation.landing.calls_v3.CallTabEvent
import com.bratevo.bratevo.presentation.landing.calls_v3.CallsIntent
import com.bratevo.bratevo.presentation.landing.calls_v3.CallsV3ViewModel
import com.bratevo.bratevo.presentation.landing.messages.MessagesTabIntent
import com.bratevo.bratevo.presentation.landing.messages.MessagesTabScreens
import com.bratevo.bratevo.presentation.landing.messages.MessagesTabViewModel
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType
import com.bratevo.bratevo.presentation.landing.messages.conversations.ConversationsIntent
import com.bratevo.bratevo.presentation.landing.messages.conversations.ConversationsViewModel
import com.bratevo.bratevo.presentation.landing.messages.new_message.NewMessageEvent
import com.bratevo.bratevo.presentation.landing.messages.new_message.NewMessageIntent
import com.bratevo.bratevo.presentation.landing.messages.new_message.NewMessageViewModel
import com.google.gson.Gson
import java.time.Duration
import java.time.LocalDateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.core.AudioDevice
import org.linphone.core.Call
import org.linphone.core.RegistrationState
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Calls and messages through their view models, the backend stand-in and the Linphone stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallsAndMessagesTest {
    private val graph = AppGraph()
    private val manager: BratevoLinphoneManager = graph.provided("provideBratevoLinphoneManagerProvider")
    private lateinit var vm: CallsV3ViewModel

    @get:Rule
    val compose = createComposeRule()

    /** Logs the user in (token saved as the login screen does) and registers the SIP account the way a restart does. */
    private fun signIn() {
        graph.logIn(EMAIL, PASSWORD)
        graph.registerSipAccount(manager)
        assertEquals(RegistrationState.Ok, manager.registrationStatus.value)
        vm = graph.viewModel(CallsV3ViewModel::class.java)
    }

    /** Types [number] on the keypad and waits for the rate of the whole number. */
    private fun type(number: String) {
        number.forEach { vm.onIntent(CallsIntent.Keypad.OnDigitPressed(it.toString())) }
        graph.awaitUntil { vm.uiState.value.callRatesV3ModelState.callRateModelV3Model?.rates?.firstOrNull()?.bNumber == number.drop(1) }
    }

    @Test
    fun keypadCallUsesTheRateAndCallerIdAndInCallControlsDriveTheCalls() {
        signIn()
        // The tab fetches my numbers; the first usable one becomes the caller ID.
        vm.onIntent(CallsIntent.Common.OnCallsTabInit)
        graph.awaitUntil { vm.uiState.value.userNumbersModelState.userNumbers != null }
        assertEquals(2025550123L, (manager.selectedUserNumber.value as UserNumbersModel.Verified).verifiedNumber.phoneNumber.number.nationalNumber)

        type("+12025550178")
        val rate = vm.uiState.value.callRatesV3ModelState.callRateModelV3Model!!.rates.single()
        assertEquals(listOf("12025550123", "12025550178", "US Mobile", "PSTN"), listOf(rate.aNumber, rate.bNumber, rate.destination, rate.bNumberType))

        // Harmless mistake: without the microphone permission no call starts, the permission screen is asked for.
        vm.onIntent(CallsIntent.Keypad.OnCallButtonClicked)
        assertEquals(CallTabEvent.OpenMicAndBluetoothPermission, vm.uiState.value.event)
        assertEquals(0, manager.core.callsNb)

        vm.permissionManager.updateMicPermissionState(PermissionState.GRANTED)
        vm.onIntent(CallsIntent.Keypad.OnCallButtonClicked)
        assertEquals(CallTabEvent.OpenCalling, vm.uiState.value.event)
        graph.awaitUntil { manager.callStatus.value == Call.State.OutgoingRinging }
        val first = manager.core.currentCall!!
        assertEquals("+12025550178", first.remoteAddress.username)
        assertEquals(0.02f, manager.ratePerMin.value.toFloat())
        manager.core.simulateRemoteAnswer(first)

        // Mute, DTMF and speaker act on the running call.
        vm.onIntent(CallsIntent.Calling.OnMicButtonPressed)
        assertFalse(manager.core.isMicEnabled)
        assertEquals(true, vm.uiState.value.callingState.isMicButtonHighlighted)
        vm.onIntent(CallsIntent.Calling.OnDigitPressed("5"))
        vm.onIntent(CallsIntent.Calling.OnDigitPressed("#"))
        assertEquals("5#", first.sentDtmfsForTest())
        assertEquals("5#", vm.uiState.value.callingState.enteredNumberOnCallingScreen)
        vm.onIntent(CallsIntent.Calling.OnSpeakerButtonPressed)
        assertEquals(AudioDevice.Type.Speaker, first.outputAudioDevice.type)
        assertEquals(true, vm.uiState.value.callingState.isSpeakerButtonHighlighted)

        // A second call holds the first; swap resumes it; hanging up one call of two stays on the calling screen.
        vm.onIntent(CallsIntent.Keypad.OnBackspaceLongPressed)
        type("+442071838750")
        vm.onIntent(CallsIntent.Keypad.OnCallButtonClicked)
        graph.awaitUntil { manager.core.callsNb == 2 && manager.core.currentCall !== first }
        val second = manager.core.currentCall!!
        manager.core.simulateRemoteAnswer(second)
        assertEquals(Call.State.Paused, first.state)
        vm.onIntent(CallsIntent.Calling.OnSwapButtonPressed)
        assertEquals(listOf(Call.State.StreamsRunning, Call.State.Paused), listOf(first.state, second.state))
        vm.clearEvent()
        vm.onIntent(CallsIntent.Calling.OnCallEndButtonPressed)
        graph.awaitUntil { manager.core.callsNb == 1 }
        assertNull(vm.uiState.value.event)
        vm.onIntent(CallsIntent.Calling.OnCallEndButtonPressed)
        graph.awaitUntil { manager.core.callsNb == 0 }
        assertEquals(CallTabEvent.NavigateBackAfterCallEnd, vm.uiState.value.event)
        assertTrue(manager.core.isMicEnabled)
    }

    @Test
    fun incomingCallsAreAnsweredDeclinedMissedOrRefusedAndMissedOnesLandInRecents() {
        signIn()
        shadowOf(graph.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val core = manager.core
        val from = "sip:+12025550199@sip.example"
        val notifications = graph.app.getSystemService(NotificationManager::class.java)!!

        // A call the caller gives up on is missed: counted and notified, the notification opens recents.
        val missed = core.simulateIncomingCall("sip:+12025550188@sip.example")
        graph.awaitUntil { manager.incomingCallScreenValues.value != null }   // it rings before the caller gives up
        core.simulateRemoteHangUp(missed)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, manager.missedCallsCount.value)
        val notification = shadowOf(notifications).allNotifications.last()
        assertEquals("+12025550188", shadowOf(notification).contentTitle.toString())
        assertEquals("bratevo://callsRecents", shadowOf(notification.contentIntent).savedIntent.dataString)

        // Answer, then hang up.
        val answered = core.simulateIncomingCall(from)
        graph.awaitUntil { manager.incomingCallScreenValues.value != null }
        vm.onIntent(CallsIntent.Incoming.OnAcceptButtonPressed)
        assertEquals(Call.State.StreamsRunning, answered.state)
        assertEquals(CallTabEvent.OpenCalling, vm.uiState.value.event)
        vm.onIntent(CallsIntent.Calling.OnCallEndButtonPressed)
        graph.awaitUntil { core.callsNb == 0 }

        // Decline.
        val declined = core.simulateIncomingCall(from)
        vm.onIntent(CallsIntent.Incoming.OnDeclineButtonPressed)
        assertEquals(Call.Status.Declined, declined.callLog.status)
        assertEquals(CallTabEvent.NavigateBackAfterCallEnd, vm.uiState.value.event)

        // Do Not Disturb: the call is refused as Busy, unseen.
        notifications.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_NONE)
        val busy = core.simulateIncomingCall(from)
        graph.awaitUntil { busy.state == Call.State.Released || busy.state == Call.State.End }
        assertEquals(486, busy.callLog.errorInfo.protocolCode)
        notifications.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL)

        // Recents hold every call, the missed one marked; opening recents clears the count; delete removes one.
        graph.awaitUntil { vm.onIntent(CallsIntent.Recent.OnRecentInit); vm.uiState.value.recentSubTabState.recentList.size == 4 }
        assertEquals(0, manager.missedCallsCount.value)
        // Recents come unordered (no ORDER BY; the manager's writes may land in any order), so the missed call is found by number.
        val latest = vm.uiState.value.recentSubTabState.recentList.first { it.phoneNumber == "12025550188" }
        assertTrue(latest.callProgressState is Missed)
        vm.onIntent(CallsIntent.Recent.OnRecentDelete(latest))
        graph.awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); vm.uiState.value.recentSubTabState.recentList.size == 3 }
        val fresh = graph.viewModel(CallsV3ViewModel::class.java).apply { onIntent(CallsIntent.Recent.OnRecentInit) }
        graph.awaitUntil { fresh.uiState.value.recentSubTabState.recentList.size == 3 }
        assertFalse(fresh.uiState.value.recentSubTabState.recentList.any { it.id == latest.id })
        // Two deleted one right after the other both go.
        fresh.uiState.value.recentSubTabState.recentList.take(2).forEach { fresh.onIntent(CallsIntent.Recent.OnRecentDelete(it)) }
        graph.awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); fresh.uiState.value.recentSubTabState.recentList.size == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(1, fresh.uiState.value.recentSubTabState.recentList.size)
    }

    @Test
    fun messagesNotifyListSearchStartAndDeleteConversations() {
        signIn()
        shadowOf(graph.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val tab = graph.viewModel(MessagesTabViewModel::class.java)
        // Harmless mistake: with no number of mine and no chat yet, the tab shows the welcome screen.
        tab.onIntent(MessagesTabIntent.Init)
        assertEquals(MessagesTabScreens.WELCOME, tab.uiState.value.screen)

        // A message arriving in the background, a two-part SMS, is notified whole; the notification opens Bob's conversation.
        val bob = "+12025550178"
        fun part(text: String, no: Int) = Gson().toJson(ChatMessageWrapperEntity(text, bob, "+12025550123", 1, null, false, "r-1", 2, no))
        val notifications = shadowOf(graph.app.getSystemService(NotificationManager::class.java)!!)
        manager.core.simulateIncomingMessage("sip:$bob@${BratevoLinphoneManager.getRemoteAddressURL(false)}", part("Hi ", 1))
        graph.awaitUntil { notifications.allNotifications.isNotEmpty() }
        manager.core.simulateIncomingMessage("sip:$bob@${BratevoLinphoneManager.getRemoteAddressURL(false)}", part("Alice", 2))
        graph.awaitUntil { shadowOf(notifications.allNotifications.single()).contentText == "Hi Alice" }
        val uri = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent.data!!
        assertEquals("bratevo://conversation", "${uri.scheme}://${uri.host}")
        assertTrue(uri.getQueryParameter("json")!!.contains(bob))
        tab.onIntent(MessagesTabIntent.Init)
        assertEquals(MessagesTabScreens.LIST, tab.uiState.value.screen)

        // The list shows the conversation; search matches its text or nothing.
        val list = graph.viewModel(ConversationsViewModel::class.java)
        list.onIntent(ConversationsIntent.Init)
        graph.awaitUntil { list.uiState.value.conversations.size == 1 }
        val conversation = list.uiState.value.conversations.single()
        assertEquals("Hi Alice", (conversation.lastMessage as ConversationModel.LastMessage.Default).message)
        assertEquals(2, conversation.unreadMessageCount)   // one a part
        list.onIntent(ConversationsIntent.OnSearchQueryChange(TextFieldValue("zzz")))
        graph.awaitUntil { list.uiState.value.conversations.isEmpty() }
        list.onIntent(ConversationsIntent.OnSearchQueryChange(TextFieldValue("hi a")))
        graph.awaitUntil { list.uiState.value.conversations.size == 1 }

        // With my number fetched, a new message to a new number opens a draft from my number.
        vm.onIntent(CallsIntent.Common.OnCallsTabInit)
        graph.awaitUntil { vm.uiState.value.userNumbersModelState.userNumbers != null }
        val newMessage = graph.viewModel(NewMessageViewModel::class.java)
        newMessage.onIntent(NewMessageIntent.Init(graph.app, "+12025550177"))
        graph.awaitUntil { newMessage.uiState.value.event != null }
        val draft = (newMessage.uiState.value.event as NewMessageEvent.MessageDetail).target as ConversationScreenType.Draft
        assertEquals("+12025550177", draft.domainFriend.phoneNumberE164)
        assertEquals(2025550123L, draft.selectedANumber.phoneNumber.number.nationalNumber)

        // Deleting the conversation removes it from the list and from Linphone.
        list.onIntent(ConversationsIntent.ShowDeleteConversationDialog(conversation.domainFriend))
        list.onIntent(ConversationsIntent.ApproveDeleteConversationDialog)
        graph.awaitUntil { list.uiState.value.conversations.isEmpty() && manager.core.chatRooms.isEmpty() }
    }

    @Test
    fun telLinkPlacesOneCall() {
        signIn()
        vm.onIntent(CallsIntent.Common.OnCallsTabInit)
        graph.awaitUntil { vm.uiState.value.userNumbersModelState.userNumbers != null }
        val links = vm.deeplinkManager
        var sent = 0
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = Screens.Landing) { composable<Screens.Landing> {} }
            // MainActivity's call-route effects (it starts behind Secrets): the pending route is sent again whenever it or the
            // rate model changes, and CallDeeplinkReady is answered (HandleCallTabEvent).
            val route by links.callRouteProcess.collectAsState()
            val state by vm.uiState.collectAsState()
            LaunchedEffect(state.event) { if (state.event == CallTabEvent.CallDeeplinkReady) { vm.clearEvent(); vm.onIntent(CallsIntent.Common.OnCallDeeplinkReady) } }
            LaunchedEffect(route, state.callRatesV3ModelState.callRateModelV3Model) { if (route.isNotEmpty()) { sent++; vm.onIntent(CallsIntent.Common.OnCallDeeplink(route)) } }
        }
        // MainActivity turns "tel:+12025550178" into this link; for a signed-in user it becomes the pending call route.
        compose.runOnUiThread { links.processDeeplink(links.fromString("bratevo://calling?tel=+12025550178"), nav, true, {}, {}, {}) }
        graph.awaitUntil { compose.waitForIdle(); manager.core.callsNb == 1 }   // the effects restart on recomposition, which needs frames
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        compose.waitForIdle()
        assertEquals(listOf(1, 1, ""), listOf(sent, manager.core.callsNb, links.callRouteProcess.value))
        assertEquals("+12025550178", manager.core.currentCall!!.remoteAddress.username)
    }

    companion object {
        const val EMAIL = "caller@example.com"
        const val PASSWORD = "Caller#2024"
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun start() {
            AndroidKeyStoreStandIn.install()
            server = BackendServer.start()
            server.withState {
                newUser(EMAIL).apply { password = PASSWORD; verified = true; verifiedNumbers += VerifiedNumber("12025550123", "US", LocalDateTime.now()) }
            }
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }
}
