package com.bratevo.bratevo.calls

import android.Manifest
import android.app.Application
import android.content.*
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.compose.rememberNavController
import androidx.paging.*
import com.bratevo.bratevo.AppGraph
import com.bratevo.bratevo.R
import com.bratevo.bratevo.data.remote.response.ChatMessageWrapperEntity
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.phone_number.VerifiedPhoneNumber
import com.bratevo.bratevo.domain.model.messages.*
import com.bratevo.bratevo.presentation.common.*
import com.bratevo.bratevo.presentation.landing.calls_v3.*
import com.bratevo.bratevo.presentation.landing.messages.conversation.*
import com.bratevo.bratevo.presentation.landing.messages.conversations.*
import com.bratevo.bratevo.presentation.landing.messages.details.*
import com.google.gson.Gson
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.collectLatest
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.linphone.core.ChatMessage
import org.linphone.core.Factory
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Contacts and favourites, a conversation thread and its details, with the phone book in a test provider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactsAndConversationTest {
    private val graph = AppGraph()
    private val manager: BratevoLinphoneManager = graph.provided("provideBratevoLinphoneManagerProvider")
    private val bob = "+12025550178"

    @get:Rule
    val compose = createComposeRule()

    /** Logs in, registers the SIP account, puts Bob (phone and e-mail) in the phone book and fetches my numbers. */
    private fun signIn(): CallsV3ViewModel {
        graph.logIn(CallsAndMessagesTest.EMAIL, CallsAndMessagesTest.PASSWORD)
        shadowOf(graph.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY).apply {
            add("7", "Bob Jones", CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+1 202-555-0178", CommonDataKinds.Phone.TYPE_MOBILE)
            add("7", "Bob Jones", CommonDataKinds.Email.CONTENT_ITEM_TYPE, "bob@example.com", CommonDataKinds.Email.TYPE_WORK)
            add("8", "Zoë Adams", CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+44 20 7183 8750", CommonDataKinds.Phone.TYPE_HOME)
        }
        val core = manager.apply { createLinphoneCore() }.core
        core.addAccount(core.createAccount(core.createAccountParams().apply {
            identityAddress = Factory.instance().createAddress("sip:alice@sip.example")
            serverAddress = Factory.instance().createAddress("sip:ess.sip.example;transport=tls")
        }).also { core.defaultAccount = it })
        manager.login()
        return graph.viewModel(CallsV3ViewModel::class.java).apply {
            onIntent(CallsIntent.Common.OnCallsTabInit)
            graph.awaitUntil { uiState.value.userNumbersModelState.userNumbers != null }
        }
    }

    @Test
    fun contactsComeFromThePhoneBookAreSearchedCalledAndMadeFavourites() {
        val vm = signIn()
        // The contacts tab reads the provider: numbers in E.164 without "+", e-mails kept, grouped by initial.
        vm.onIntent(CallsIntent.Contacts.GetContacts)
        graph.awaitUntil { vm.uiState.value.contactsSubTabState.contactList.size == 2 }
        val contact = vm.uiState.value.contactsSubTabState.contactList.first { it.id == "7" }
        assertEquals(listOf("12025550178", "bob@example.com"), contact.phoneNumbers.map { it.formattedPhoneNumber } + contact.emailAddresses.map { it.emailAddress })
        assertEquals(listOf('B', 'Z'), vm.uiState.value.contactsSubTabState.groupedContactList.keys.toList())
        vm.onIntent(CallsIntent.Contacts.OnSearchQueryChanged(TextFieldValue("zoe")))
        assertEquals(listOf("Zoë Adams"), vm.uiState.value.contactsSubTabState.groupedContactList.values.flatten().map { it.name })
        // A call's details show the label the phone book gives its number.
        var label: String? = null
        CoroutineScope(Dispatchers.Default).launch { label = vm.getLabelOfPhoneNumber("442071838750") }
        graph.awaitUntil { label != null }
        assertEquals("Home", label)
        // Harmless mistake: a call before the contact's rates are in starts nothing.
        vm.permissionManager.updateMicPermissionState(PermissionState.GRANTED)
        vm.onIntent(CallsIntent.Contacts.OnContactClick(contact))
        assertEquals(CallTabEvent.OpenContactInfo(contact), vm.uiState.value.event)
        vm.onIntent(CallsIntent.Contacts.OnCallButtonClicked("12025550178"))
        assertEquals(0, manager.core.callsNb)
        // Tapping the contact's e-mail on a device without a mail app does nothing.
        shadowOf(graph.app).checkActivities(true)
        vm.onIntent(CallsIntent.Contacts.OnEmailClick("bob@example.com"))
        shadowOf(graph.app).checkActivities(false)
        vm.onIntent(CallsIntent.Contacts.GetRatesOfContactPhoneNumbers(contact))
        graph.awaitUntil { vm.uiState.value.callRatesV3ModelState.callRateModelV3Model != null }
        assertEquals(listOf("12025550178", "12025550178", "bob@example.com", "bob@example.com"),  // from each of my two lines
            vm.uiState.value.callRatesV3ModelState.callRateModelV3Model!!.rates.map { it.bNumber })
        vm.onIntent(CallsIntent.Contacts.OnCallButtonClicked("12025550178"))
        assertEquals(CallTabEvent.OpenCalling, vm.uiState.value.event)
        assertEquals("Bob Jones", vm.uiState.value.matchedContactInfo!!.name)
        graph.awaitUntil { manager.core.callsNb == 1 }
        // A favourite is stored with the contact's name; an unknown id removes nothing; delete removes it from Room too.
        vm.onIntent(CallsIntent.Favorites.OnAddFavoriteClick("7", "12025550178", ""))
        graph.awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); vm.uiState.value.favoriteSubTabState.favoritesList.isNotEmpty() }
        val favourite = vm.uiState.value.favoriteSubTabState.favoritesList.single()
        assertEquals(listOf("Bob Jones", "7", "12025550178"), listOf(favourite.name, favourite.contactId, favourite.formattedPhoneNumber))
        val crashes = mutableListOf<Throwable>()   // what would end the app: a failure in the view model's scope
        val handler = Thread.currentThread().uncaughtExceptionHandler.also { Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e } }
        vm.onIntent(CallsIntent.Favorites.OnRemoveFavoriteClick("999"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(listOf(favourite), vm.uiState.value.favoriteSubTabState.favoritesList)
        vm.onIntent(CallsIntent.Favorites.OnFavoriteDelete(favourite))
        graph.awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); vm.uiState.value.favoriteSubTabState.favoritesList.isEmpty() }
        // Two favourites deleted one right after the other both go.
        vm.onIntent(CallsIntent.Favorites.OnAddFavoriteClick("7", "12025550178", ""))
        vm.onIntent(CallsIntent.Favorites.OnAddFavoriteClick("8", "442071838750", ""))
        graph.awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); vm.uiState.value.favoriteSubTabState.favoritesList.size == 2 }
        vm.uiState.value.favoriteSubTabState.favoritesList.forEach { vm.onIntent(CallsIntent.Favorites.OnFavoriteDelete(it)) }
        graph.awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); vm.uiState.value.favoriteSubTabState.favoritesList.isEmpty() }
        val fresh = graph.viewModel(CallsV3ViewModel::class.java).apply { onIntent(CallsIntent.Contacts.GetContacts) }
        graph.awaitUntil { fresh.uiState.value.contactsSubTabState.contactList.isNotEmpty() && !fresh.uiState.value.favoriteSubTabState.isLoading }
        assertEquals(0, fresh.uiState.value.favoriteSubTabState.favoritesList.size)
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), crashes)
    }

    private val from = "sip:$bob@${BratevoLinphoneManager.getRemoteAddressURL(false)}"
    private fun wrapped(text: String) = Gson().toJson(ChatMessageWrapperEntity(text, bob, "+12025550123", 1, null, false, "r-$text", null, null))

    /** Bob writes first; his conversation opens from the list the way its screen does. */
    private fun bobsConversationFromTheList(): ConversationScreenType.Existing {
        manager.core.simulateIncomingMessage(from, wrapped("Hi Alice"))
        val list = graph.viewModel(ConversationsViewModel::class.java).apply { onIntent(ConversationsIntent.Init) }
        graph.awaitUntil { list.uiState.value.conversations.size == 1 }
        list.onIntent(ConversationsIntent.OnMessageDetailClick(list.uiState.value.conversations.single()))
        return (list.uiState.value.event as ConversationsEvent.MessageDetail).model.let { ConversationScreenType.Existing(it.domainFriend, it.selectedANumber) }
    }

    /** The thread as its list shows it: the view model's paged messages, newest first, collected in [scope]. */
    private fun thread(vm: ConversationViewModel, scope: CoroutineScope) =
        object : PagingDataPresenter<MessageModel>() { override suspend fun presentPagingDataEvent(event: PagingDataEvent<MessageModel>) = Unit }
            .also { thread -> scope.launch { vm.messages.collectLatest { thread.collectFrom(it) } } }

    @Test
    fun conversationSendsRetriesAndShowsRepliesAndItsDetailsShowRatesAndContact() {
        val calls = signIn()
        // The conversation shows Bob's name from the phone book.
        val target = bobsConversationFromTheList()
        assertEquals("Bob Jones", target.domainFriend.displayName.name)
        val vm = graph.viewModel(ConversationViewModel::class.java)
        val scope = CoroutineScope(Dispatchers.Main)
        val thread = thread(vm, scope)
        fun shown(): List<MessageModel.Chat> = thread.snapshot().items.filterIsInstance<MessageModel.Chat>()
        vm.onIntent(ConversationIntent.Init(target))
        graph.awaitUntil { shown().map { it.body } == listOf("Hi Alice") }
        // Sending: the text goes out trimmed through Bob's room, to his E.164 number, and the thread shows it by itself.
        val room = manager.core.chatRooms.single()
        vm.onIntent(ConversationIntent.OnSendMessage("  See you soon "))
        graph.awaitUntil { room.getHistorySize(2) == 2 }
        assertEquals(bob, Gson().fromJson(room.getLastMessageInHistory()!!.contents.first().utf8Text, ChatMessageWrapperEntity::class.java).to)
        graph.awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shown().firstOrNull()?.body == "See you soon" }
        assertEquals(ChatMessageState.Delivered, shown().first().state)
        // Harmless mistake: a blank message is not sent, its bubble is marked not delivered.
        vm.onIntent(ConversationIntent.OnSendMessage("   "))
        graph.awaitUntil { vm.pendingMessages.value.firstOrNull()?.state == ChatMessageState.NotDelivered }
        assertEquals(2, room.getHistorySize(2))
        // A message reported not delivered is retried from its sheet: sent again under a new id.
        val sent = room.getLastMessageInHistory()!!
        manager.core.simulateMessageStateChanged(sent, ChatMessage.State.NotDelivered)
        thread.refresh()
        graph.awaitUntil { shown().firstOrNull()?.state == ChatMessageState.NotDelivered }
        vm.onIntent(ConversationIntent.OnTryAgainMessageShowBottomSheet(shown().first()))
        vm.onIntent(ConversationIntent.OnTryAgainMessage)
        graph.awaitUntil { room.findMessage(sent.messageId) == null && room.getHistorySize(2) == 2 }
        assertNull(vm.uiState.value.tryAgainMessage)
        assertEquals(ChatMessage.State.Delivered, room.getLastMessageInHistory()!!.state)
        // Bob's reply shows at the top of the thread without a refresh, and the open room is read.
        manager.core.simulateIncomingMessage(from, wrapped("Great"))
        graph.awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shown().map { it.body } == listOf("Great", "See you soon", "Hi Alice") }
        graph.awaitUntil { room.unreadMessagesCount == 0 }
        scope.cancel()
        // A call from the thread dials Bob's number.
        vm.onIntent(ConversationIntent.OnCallClick)
        graph.awaitUntil { manager.core.callsNb == 1 }
        assertEquals(bob, manager.core.currentCall!!.remoteAddress.username)
        // Details show the rates from my number to Bob's, open his contact and call him.
        vm.onIntent(ConversationIntent.OnMessageDetailsClick)
        val details = graph.viewModel(MessageDetailsViewModel::class.java)
        details.onIntent(MessageDetailsIntent.Init((vm.uiState.value.event as ConversationEvent.MessageDetails).screenType))
        graph.awaitUntil { details.uiState.value.smsRate != Dollar(0) }
        assertEquals(listOf(Dollar(0.02), Dollar(0.04), 1), listOf(details.uiState.value.callRate, details.uiState.value.smsRate, details.uiState.value.userNumbers.size))
        details.onIntent(MessageDetailsIntent.OnContactDetailsClick)
        graph.awaitUntil { details.uiState.value.event != null }
        assertEquals("7", (details.uiState.value.event as MessageDetailsEvent.ContactInfo).contact.id)
        details.clearEvent()
        details.onIntent(MessageDetailsIntent.OnCallClick)
        graph.awaitUntil { details.uiState.value.event == MessageDetailsEvent.CallScreen }
        // A new message's details keep the number picked in them, the one whose rates they show and that calls.
        val mine = calls.uiState.value.userNumbersModelState.userNumbers!!.filterIsInstance<UserNumbersModel.HasNumber>().single()
        val other = UserNumbersModel.Verified(VerifiedPhoneNumber(mine.phoneNumber.copy(number = PhoneNumberUtil.getInstance().parse("+12025550124", null)), LocalDateTime.now()))
        val draft = graph.viewModel(MessageDetailsViewModel::class.java)
        draft.onIntent(MessageDetailsIntent.Init(ConversationScreenType.Draft(target.domainFriend, mine)))
        draft.onIntent(MessageDetailsIntent.OnUserNumberChange(other))
        assertEquals(other, draft.uiState.value.screenType!!.selectedANumber)
    }

    @Test
    fun threadScreenShowsASentMessageOnceWhenItReachesThePagedThread() {
        signIn()
        val target = bobsConversationFromTheList()
        val vm = graph.viewModel(ConversationViewModel::class.java)
        val scope = CoroutineScope(Dispatchers.Main)
        val thread = thread(vm, scope)
        compose.setContent { ConversationScreen(rememberNavController(), target, vm) }
        graph.awaitUntil { thread.snapshot().items.isNotEmpty() }
        // The bubble shown at once is replaced by the sent message when the thread reloads, not shown beside it.
        vm.onIntent(ConversationIntent.OnSendMessage("See you soon"))
        val sent = vm.pendingMessages.value.single().uniqueMessageId
        graph.awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); thread.snapshot().items.any { it.uniqueMessageId == sent } }
        compose.onAllNodesWithText("See you soon").assertCountEquals(1)
        // A later report that it was not delivered shows on its bubble, with its retry, without a reload.
        manager.core.simulateMessageStateChanged(manager.core.chatRooms.single().getLastMessageInHistory()!!, ChatMessage.State.NotDelivered)
        graph.awaitUntil { compose.onAllNodesWithText(graph.app.getString(R.string.chat_message_not_delivered)).fetchSemanticsNodes().size == 1 }
        scope.cancel()
    }

    /** The device's contacts provider: its data rows in SQLite, looked up by contact or by a number's digits. */
    class PhoneBook : ContentProvider() {
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE data (contact_id TEXT, display_name TEXT, mimetype TEXT, data1 TEXT, data2 INTEGER, data3 TEXT, digits TEXT)")
        }

        fun add(contactId: String, name: String, mimeType: String, value: String, type: Int) = db.execSQL("INSERT INTO data VALUES (?, ?, ?, ?, ?, NULL, ?)",
            arrayOf<Any?>(contactId, name, mimeType, value, type, value.filter { it.isDigit() }.takeIf { mimeType == CommonDataKinds.Phone.CONTENT_ITEM_TYPE }))

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            if (uri.pathSegments.first() == "phone_lookup") {
                db.rawQuery("SELECT DISTINCT contact_id AS _id FROM data WHERE digits = ?", arrayOf(uri.lastPathSegment!!.filter { it.isDigit() }))
            } else db.query("data", projection, selection, args, null, null, sort)

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null   // the app only reads the phone book
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    companion object {
        @BeforeClass @JvmStatic
        fun start() = CallsAndMessagesTest.start()

        @AfterClass @JvmStatic
        fun stop() = CallsAndMessagesTest.stop()
    }
}
