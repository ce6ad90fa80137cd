/*
 * Drives the app graph's BratevoLinphoneManager through a phone call and a chat exchange, with the
 * Core's simulate methods playing the remote side. signIn registers the SIP account and checks the
 * account parameters set at login. waitUntil polls through graph.awaitUntil. await runs suspending
 * use cases on Dispatchers.Default while the main looper is turned. In the chat test, the session,
 * the event observer and the message state tracker are linked, and their output is collected into
 * lists on an Unconfined scope so the assertions can read it.
 */
package com.bratevo.bratevo.data

import android.app.Application
import android.os.Looper
import com.bratevo.bratevo.AndroidKeyStoreStandIn
import com.bratevo.bratevo.AppGraph
import com.bratevo.bratevo.common.parseAndFormatPhoneNumber
import com.bratevo.bratevo.data.linphone.ChatMessageSenderImpl
import com.bratevo.bratevo.data.linphone.ChatRoomCreatorImpl
import com.bratevo.bratevo.data.linphone.ChatRoomEventObserverImpl
import com.bratevo.bratevo.data.linphone.ChatRoomSessionFactoryImpl
import com.bratevo.bratevo.data.linphone.ChatRoomSessionImpl
import com.bratevo.bratevo.data.linphone.MessageStateTrackerImpl
import com.bratevo.bratevo.data.linphone.toSnapshot
import com.bratevo.bratevo.data.remote.response.ChatMessageWrapperEntity
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.messages.ChatMessageState
import com.bratevo.bratevo.domain.model.messages.ChatRoomEvent
import com.bratevo.bratevo.domain.model.messages.toChatModel
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumberType
import com.bratevo.bratevo.domain.model.phone_number.VerifiedPhoneNumber
import com.bratevo.bratevo.domain.usecase.messages.CreateChatRoomUseCase
import com.bratevo.bratevo.domain.usecase.messages.SendMessageUseCase
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend
import com.google.gson.Gson
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.core.Call
import org.linphone.core.ChatMessage
import org.linphone.core.Core
import org.linphone.core.RegistrationState
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinphoneCallAndChatTest {
    companion object {
        /**
         * Runs before any instance, and so before the graph and its encrypted token storage are
         * built.
         */
        @BeforeClass @JvmStatic fun keystore() = AndroidKeyStoreStandIn.install()
    }

    private val graph = AppGraph()
    private val manager: BratevoLinphoneManager = graph.provided("provideBratevoLinphoneManagerProvider")
    private val gson = Gson()
    private val ownNumber = "+12025550123"
    /**
     * The friend has no saved contact; the same number is given in both phone fields.
     */
    private val friend = DomainFriend(DomainFriend.DisplayName.NoContact("Bob"), "+12025550178", false, false, "+12025550178")

    /** The SIP account registered the way a restart does, with the params login() patches. */
    private fun signIn(): Core {
        // Registers the account through the graph, then checks the manager reports Ok and the
        // account has CPIM and a conference factory address set.
        val core = graph.registerSipAccount(manager)
        assertEquals(RegistrationState.Ok, manager.registrationStatus.value)
        assertTrue(core.defaultAccount!!.params.isCpimInBasicChatRoomEnabled)
        assertTrue(core.defaultAccount!!.params.conferenceFactoryAddress != null)
        return core
    }

    /**
     * Every wait in this class shares the limit of 5_000.
     */
    private fun waitUntil(condition: () -> Boolean) = graph.awaitUntil(5_000, condition)

    /** Runs a suspending call off the main thread while the main looper keeps turning. */
    private fun <T> await(block: suspend () -> T): Result<T> {
        // Null until the block ends; runCatching stores a failure in the Result so the caller
        // decides whether to throw.
        var result: Result<T>? = null
        // The block runs off the main thread so waitUntil can keep the main looper turning while
        // it waits.
        CoroutineScope(Dispatchers.Default).launch { result = runCatching { block() } }
        waitUntil { result != null }
        return result!!
    }

    @Test
    fun outgoingCallRingsIsAnsweredAndHungUp() {
        val core = signIn()

        // Dialled without a leading plus.
        manager.outgoingCall("12025550178")
        waitUntil { manager.callStatus.value == Call.State.OutgoingRinging }
        val call = core.currentCall!!
        // The remote SIP username carries the plus, while the calling screen keeps the number as
        // dialled.
        assertEquals("+12025550178", call.remoteAddress.username)
        assertEquals("12025550178", manager.callingScreenValues.value!!.formattedPhoneNumber)
        assertTrue(manager.hasConnectingOrActiveCall.value)

        // The state is checked straight after the simulated answer, with no waiting.
        core.simulateRemoteAnswer(call)
        assertEquals(Call.State.StreamsRunning, manager.callStatus.value)

        manager.hangUp()
        // Hanging up is complete only at Released, after which no calls remain.
        waitUntil { manager.callStatus.value == Call.State.Released }
        assertEquals(0, core.callsNb)
        assertFalse(manager.hasConnectingOrActiveCall.value)

        // Harmless mistake: hanging up with no call left does nothing.
        manager.hangUp()
        // Runs any pending main-looper work, so a late state change from the second hangUp would
        // show.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Call.State.Released, manager.callStatus.value)

        // A refused registration is sent again after a pause, not at once.
        core.simulateRegistrationFailure(core.defaultAccount!!)
        // Idling delivers the failure, so the manager reports Failed before any retry.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RegistrationState.Failed, manager.registrationStatus.value)
        // Advancing the looper clock by 5 seconds lets the delayed registration run, which then
        // succeeds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(RegistrationState.Ok, manager.registrationStatus.value)
    }

    @Test
    fun chatMessageIsSentAndAnIncomingOneReachesTheApp() {
        val core = signIn()
        // The sender's own verified number, parsed without a region because it is already in E.164
        // form.
        val aNumber = UserNumbersModel.Verified(VerifiedPhoneNumber(
            PhoneNumber("US", PhoneNumberUtil.getInstance().parse(ownNumber, null), PhoneNumberType.Other),
            LocalDateTime.now()))
        // A Draft screen creates the chat room. The result must be non-null, and it carries the
        // updated friend used for the session.
        val created = await {
            CreateChatRoomUseCase(ChatRoomCreatorImpl(manager, gson), Dispatchers.IO)(ConversationScreenType.Draft(friend, aNumber)).first()
        }.getOrThrow()!!
        val session = ChatRoomSessionFactoryImpl(manager).create(created.updatedDomainFriend)
        // The cast reaches the Linphone room behind the session so its history can be read
        // directly.
        val room = (session as ChatRoomSessionImpl).getOrRefresh()!!

        val tracker = MessageStateTrackerImpl()
        val events = mutableListOf<ChatRoomEvent>()
        val states = mutableListOf<ChatMessageState>()
        // Unconfined starts both collectors at once on this thread, so they are subscribed before
        // anything is sent.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { ChatRoomEventObserverImpl(tracker).observe(session).collect { events += it } }
        scope.launch { tracker.states.collect { states += it.state } }

        val send = SendMessageUseCase(ChatMessageSenderImpl(gson), Dispatchers.IO)
        val screen = ConversationScreenType.Existing(created.updatedDomainFriend, aNumber)
        // The body is sent with surrounding spaces that the sent message no longer has.
        assertTrue(await { send("m-1", " Hello Bob ", screen, session).first() }.getOrThrow())

        val sent = room.lastMessageInHistory!!
        // The simulated remote side has already marked the sent message Delivered.
        assertEquals(ChatMessage.State.Delivered, sent.state)
        val model = sent.toSnapshot()!!.toChatModel()
        assertEquals("Hello Bob", model.body)
        assertEquals("m-1", model.uniqueMessageId)
        // The message's A-number is our own number after formatting, and the Remote-Party-ID
        // header carries it too.
        assertEquals(parseAndFormatPhoneNumber(ownNumber), model.aNumber)
        assertTrue(sent.getCustomHeader("Remote-Party-ID")!!.contains(ownNumber))
        // The tracker's state flow must also report Delivered, not only the Linphone message.
        waitUntil { ChatMessageState.Delivered in states }

        // Harmless mistake: a blank message is refused and nothing more is sent.
        val blank = await { send("m-2", "   ", screen, session).first() }
        // A blank body fails as IllegalArgumentException, caught in the Result by await.
        assertTrue(blank.exceptionOrNull() is IllegalArgumentException)
        // Identity comparison: the history's last message is still the same object, so nothing was
        // added.
        assertTrue(room.lastMessageInHistory === sent)

        // The incoming message is the JSON wrapper, from the friend's number to ours, with id r-1.
        val reply = gson.toJson(ChatMessageWrapperEntity("Hi Alice", friend.phoneNumberE164, ownNumber, 1, null, false, "r-1", null, null))
        // The sender's SIP address is built from the friend's SIP user name and the manager's
        // remote address for false.
        core.simulateIncomingMessage("sip:${friend.sipUserName}@${BratevoLinphoneManager.getRemoteAddressURL(false)}", reply)
        waitUntil { events.any { it.lastReceivedANumber != null } }
        // The observer reports the A-number the message was sent to, which is our own formatted
        // number.
        assertEquals(parseAndFormatPhoneNumber(ownNumber), events.last { it.lastReceivedANumber != null }.lastReceivedANumber)
        assertEquals("Hi Alice", room.lastMessageInHistory!!.toSnapshot()!!.toChatModel().body)
        // Only the received message counts as unread; the sent one does not.
        assertEquals(1, room.unreadMessagesCount)
        // Cancelling stops both collectors.
        scope.cancel()
    }
}
