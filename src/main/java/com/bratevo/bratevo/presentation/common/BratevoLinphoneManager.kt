/*
 * Wraps one Linphone Core for SIP calls and chat messages. It builds and starts the core,
 * registers one account per proxy from the stored SIP credentials, and publishes call,
 * registration, audio-device and screen state as StateFlows. The core listener is the hub: each
 * call state change updates the call status, the callId-to-CallInfo map, the screen values, the
 * proximity lock and the pending recent-call records. The public call actions (dial, hang up,
 * accept, swap, mute, speaker, DTMF) hop onto coreDispatcher before they touch the core. Recents
 * are created per call id under recentMutex when a call starts, finalized at End or Error, and
 * written only once no call remains. createLinphoneCore must run on the main thread before login
 * or any call action, because core and both timers are lateinit.
 */
package com.bratevo.bratevo.presentation.common

import android.content.Context
import android.content.Intent
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.compose.runtime.mutableStateOf

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bratevo.bratevo.BratevoApplication
import com.bratevo.bratevo.common.Constants
import com.bratevo.bratevo.common.MessagesNotificationManager
import com.bratevo.bratevo.common.toE164
import com.bratevo.bratevo.common.withPlus
import com.bratevo.bratevo.common.isDeveloperBuild
import com.bratevo.bratevo.data.database.entities.Connected
import com.bratevo.bratevo.data.database.entities.Incoming
import com.bratevo.bratevo.data.database.entities.Missed
import com.bratevo.bratevo.data.database.entities.NoAnswer
import com.bratevo.bratevo.data.database.entities.Outgoing
import com.bratevo.bratevo.data.database.entities.RecentWrapper
import com.bratevo.bratevo.data.linphone.markDuplicatePartsAsRead
import com.bratevo.bratevo.data.linphone.toSnapshot
import com.bratevo.bratevo.domain.model.CallRatesV3Model
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.usecase.messages.GetContactDetailsByEmailUseCase
import com.bratevo.bratevo.domain.usecase.messages.GetContactDetailsByNumberUseCase
import com.bratevo.bratevo.domain.usecase.recent.AddRecentUseCase
import com.bratevo.bratevo.presentation.calling.ContactInfo
import com.bratevo.bratevo.presentation.calling.CustomPayloadType
import com.bratevo.bratevo.presentation.push_notification.CallNotificationService

import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.system.exitProcess

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.linphone.core.Account
import org.linphone.core.Address
import org.linphone.core.AudioDevice
import org.linphone.core.Call
import org.linphone.core.ChatMessage
import org.linphone.core.ChatRoom
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.Factory
import org.linphone.core.GlobalState
import org.linphone.core.LogCollectionState
import org.linphone.core.LogLevel
import org.linphone.core.LoggingService
import org.linphone.core.LoggingServiceListener
import org.linphone.core.Reason
import org.linphone.core.RegistrationState
import org.linphone.core.TransportType

import timber.log.Timber

/**
 * appScope carries every coroutine launched here, both the coreDispatcher hops and the contact
 * lookups on its own dispatcher, so these jobs live as long as that scope and not as long as any
 * screen.
 */
@Singleton
class BratevoLinphoneManager @Inject constructor(
    private val context: Context,
    private val tokenManager: TokenManager,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val userStateManager: UserStateManager,
    private val addRecentUseCase: AddRecentUseCase,
    private val getContactDetailsByNumberUseCase: GetContactDetailsByNumberUseCase,
    private val getContactDetailsByEmailUseCase: GetContactDetailsByEmailUseCase,
    private val messagesNotificationManager: MessagesNotificationManager,
    private val proximityManager: ProximityManager,
    private val appScope: CoroutineScope,
) {
    /**
     * Main.immediate runs a block in place when already on the main thread and posts it there
     * otherwise. assertCoreThread checks the same main looper, so core access is kept on the main
     * thread.
     */
    internal val coreDispatcher = Dispatchers.Main.immediate

    /**
     * Assigned once by createLinphoneCore. Reading it earlier throws
     * UninitializedPropertyAccessException, which is why createLinphoneCore and destroyCore test
     * isInitialized first.
     */
    lateinit var core: Core
    /**
     * Drives callDuration. Each tick reads getCurrentDuration, and on finish the timer resets and
     * starts itself again. StreamsRunning restarts it, and Released or acceptIncomingCall reset it
     * for the tracked call.
     */
    lateinit var timerForCall: BratevoLinphoneTimer
    /**
     * Started once at core creation and restarts itself on finish. Each tick writes a log file
     * only when isUserFromBratevo is true.
     */
    lateinit var timerForLogs: BratevoLinphoneTimer

    /**
     * IncomingReceived from any call always lands here, but other states only from the call that
     * isUiRelevantCall accepts.
     */
    private val mutableCallStatus = MutableStateFlow(Call.State.Idle)
    val callStatus: StateFlow<Call.State> get() = mutableCallStatus

    private val mutableRegistrationStatus = MutableStateFlow(RegistrationState.None)
    val registrationStatus: StateFlow<RegistrationState> get() = mutableRegistrationStatus

    /**
     * Duration in seconds as reported by Call.duration, refreshed on each call-timer tick. Because
     * it comes from getCurrentDuration, it keeps the last positive value after the call stops
     * reporting one.
     */
    private val mutableCallDuration = MutableStateFlow(0)
    val callDuration: StateFlow<Int> get() = mutableCallDuration

    private val mutableLatestAudioDeviceList = MutableStateFlow<List<AudioDevice>>(emptyList())
    val latestAudioDeviceList: StateFlow<List<AudioDevice>> get() = mutableLatestAudioDeviceList

    /**
     * Only the update functions below write destination, rate, total minutes and balance, and this
     * class never reads them back.
     */
    private val mutableDestination = MutableStateFlow("")
    val destination: StateFlow<String> get() = mutableDestination

    private val mutableRatePerMin = MutableStateFlow(Dollar(0.0))
    val ratePerMin: StateFlow<Dollar> get() = mutableRatePerMin

    private val mutableTotalMin = MutableStateFlow(0)
    val totalMin: StateFlow<Int> get() = mutableTotalMin

    private val mutableBalanceInfo = MutableStateFlow(0f)
    val balanceInfo: StateFlow<Float> get() = mutableBalanceInfo

    /**
     * Starts at -1 until a call sets it. It then holds CallCases.DEFAULT.case, or the call's
     * protocolCode when an outgoing call ends, fails or is released with one.
     */
    private val mutableCallCase = MutableStateFlow(-1)
    val callCase: StateFlow<Int> get() = mutableCallCase

    /**
     * Written by updateSelectedUserNumber, which also persists the number, and cleared by
     * clearSelectedUserNumber.
     */
    private val mutableSelectedUserNumber = MutableStateFlow<UserNumbersModel?>(null)
    val selectedUserNumber: StateFlow<UserNumbersModel?> get() = mutableSelectedUserNumber

    /**
     * Set on the core thread by outgoingCall just before the invite, or directly by
     * updateRecentUserNumber.
     */
    private val mutableRecentUserNumber = MutableStateFlow<UserNumbersModel?>(null)
    val recentUserNumber: StateFlow<UserNumbersModel?> get() = mutableRecentUserNumber

    /**
     * Set alongside recentUserNumber in outgoingCall, or directly by updateMessageUserNumber.
     */
    private val mutableMessageUserNumber = MutableStateFlow<UserNumbersModel?>(null)
    val messageUserNumber: StateFlow<UserNumbersModel?> get() = mutableMessageUserNumber

    private val mutableAction = MutableStateFlow("")
    val action: StateFlow<String> get() = mutableAction

    /**
     * Maps a Linphone call id to the CallInfo shown for that call. Each change goes through update
     * with a new map, so collectors see every edit. Entries come from addCallInfoIfAbsent, or from
     * the calling screen values when an outgoing call progresses or rings, and are removed at
     * Released.
     */
    private val mutableCallIdToCallInfoMap = MutableStateFlow<Map<String, CallInfo>>(emptyMap())
    val callIdToCallInfoMap: StateFlow<Map<String, CallInfo>> get() = mutableCallIdToCallInfoMap

    /**
     * Non-null while the incoming-call screen should show. It is set on IncomingReceived when
     * fewer than three calls exist and DND is off. It is cleared on accept, when an incoming call
     * starts streaming, and when the screen is restored to another call.
     */
    private val mutableIncomingCallScreenValues = MutableStateFlow<CallInfo?>(null)
    val incomingCallScreenValues: StateFlow<CallInfo?> get() = mutableIncomingCallScreenValues

    /**
     * CallInfo of the call the calling screen shows. outgoingCall sets it before dialing.
     * StreamsRunning and restoreUiToOngoingCallIfAny move it to the call that now holds the
     * screen.
     */
    private val mutableCallingScreenValues = MutableStateFlow<CallInfo?>(null)
    val callingScreenValues: StateFlow<CallInfo?> get() = mutableCallingScreenValues

    /**
     * Takes the CallInfo of whichever call last entered Pausing, Paused or PausedByRemote, and is
     * null when the map has no entry for it. Nothing here clears it.
     */
    private val mutableSwapCardValues = MutableStateFlow<CallInfo?>(null)
    val swapCardValues: StateFlow<CallInfo?> get() = mutableSwapCardValues

    /**
     * core.callsNb as seen at the last call state change, or -1 before the first one.
     */
    private val mutableCallNumber = MutableStateFlow(-1)
    val callNumber: StateFlow<Int> get() = mutableCallNumber

    /**
     * Recomputed on every call state change: true while any call sits in IncomingReceived.
     */
    private val mutableIsThereAnyIncomingReceived = MutableStateFlow(false)
    val isThereAnyIncomingReceived: StateFlow<Boolean> get() = mutableIsThereAnyIncomingReceived

    /**
     * recentMutex guards both structures below. The queue keeps recents in the order their calls
     * started, and the map finds one by call id for dedup and finalizing. A queued id that is
     * missing from the map is skipped at flush.
     */
    private val recentMutex = Mutex()
    private val pendingRecentQueue = ArrayDeque<PendingRecent>()
    private val pendingRecentMap = mutableMapOf<String, PendingRecent>()

    /**
     * True while any call is dialing, in early media, connected or streaming. A ringing incoming
     * call alone does not count.
     */
    private val mutableHasConnectingOrActiveCall = MutableStateFlow(false)
    val hasConnectingOrActiveCall: StateFlow<Boolean> get() = mutableHasConnectingOrActiveCall

    /**
     * Loaded from shared preferences at login, increased and saved on each missed incoming call,
     * and set to zero by resetMissedCallCount.
     */
    private val mutableMissedCallsCount = MutableStateFlow(0)
    val missedCallsCount: StateFlow<Int> get() = mutableMissedCallsCount

    // Single source of truth for which call the UI is showing.
    private var activeCallId: String? = null

    // Last positive call duration, returned while no call reports one
    private var lastNonZeroDuration = 0

    /**
     * False until login runs isUserFromBratevo(). It gates both the extra log collection enabled
     * at login and the file writes of timerForLogs.
     */
    private val isUserFromBratevo = mutableStateOf(false)

    /**
     * Written only by updateCachedCallRateModelV3Model; this class does not read it.
     */
    private val mutableCachedCallRateModelV3Model = MutableStateFlow<CallRatesV3Model?>(null)
    val cachedCallRateModelV3Model: StateFlow<CallRatesV3Model?> get() = mutableCachedCallRateModelV3Model


    /**
     * Added to the core at creation and removed in destroyCore. Its callbacks read the core and
     * write the state flows directly, without the coreDispatcher hop that the public methods use.
     */
    private val coreListener = object : CoreListenerStub() {

        // Only forwards to the stub; chat room state changes are not acted on.
        override fun onChatRoomStateChanged(core: Core, chatRoom: ChatRoom, state: ChatRoom.State?) {
            super.onChatRoomStateChanged(core, chatRoom, state)
        }

        // Global state changes are logged and nothing else.
        override fun onGlobalStateChanged(core: Core, state: GlobalState?, message: String) {
            super.onGlobalStateChanged(core, state, message)
            Log.i("BratevoLinphone", "onGlobalStateChanged $state message: $message")
        }

        override fun onAccountRegistrationStateChanged(
            core: Core,
            account: Account,
            state: RegistrationState,
            message: String
        ) {
            super.onAccountRegistrationStateChanged(core, account, state, message)
            val logMessage = "[CUSTOM LOG]" + "[On Account Registration State Changed]" + "Registration state changed: $state message: $message"
            Log.i("BratevoLinphone", logMessage)
            // Every registration state is published to registrationStatus; only Failed leads to
            // further work.
            mutableRegistrationStatus.value = state
            when (state) {
                RegistrationState.None -> {}
                RegistrationState.Progress -> {}
                RegistrationState.Ok -> {}
                RegistrationState.Cleared -> {}
                RegistrationState.Failed -> {
                    // Only refresh the registration while the screen is interactive, after a pause,
                    // so a registration the server keeps refusing is not sent again at once.
                    if (isScreenInteractive(context)) {
                        // Runs on coreDispatcher because refreshRegister touches the core.
                        // defaultAccount is read after the delay, so if delete has removed the
                        // account meanwhile the null check skips the refresh.
                        appScope.launch(coreDispatcher) {
                            delay(REGISTRATION_RETRY_DELAY_MS)
                            core.defaultAccount?.refreshRegister()
                        }
                    }
                }
                RegistrationState.Refreshing -> {}
            }
        }

        override fun onCallStateChanged(
            core: Core,
            call: Call,
            state: Call.State?,
            message: String
        ) {
            super.onCallStateChanged(core, call, state, message)

            // The rest of the handler reads callId, direction, number, duration, status, protocol
            // code and isR2R from this snapshot, including inside the coroutines it launches.
            val snapshot = call.toSnapshot()
            // Count and list are read once so every check below sees the same numbers. For
            // example, callsNb = 2 while an incoming call ends means another call still exists.
            val callsNb = core.callsNb
            val calls = core.calls.toList()

            // Ringing incoming calls are left out. For example, one StreamsRunning call plus one
            // IncomingReceived call still gives true, while a lone ringing incoming call gives
            // false and releases the proximity lock.
            val hasUsefulCall = calls.any {
                it.state in setOf(
                    Call.State.OutgoingInit,
                    Call.State.OutgoingProgress,
                    Call.State.OutgoingRinging,
                    Call.State.OutgoingEarlyMedia,
                    Call.State.Connected,
                    Call.State.StreamsRunning
                )
            }

            if (hasUsefulCall) {
                // updateProximity then also checks the current call's state and whether output is
                // on the earpiece before acquiring.
                updateProximity(core)
            } else {
                proximityManager.release()
            }

            val isThereAnyIncomingReceived = calls.any {
                it.state == Call.State.IncomingReceived
            }

            val logMessage =
                "[CUSTOM LOG]" + "[On Call State Changed]" + "Call state changed: $state message: $message protocolCode: ${snapshot.protocolCode}"
            Log.i("BratevoLinphone", logMessage)
            mutableIsThereAnyIncomingReceived.value = isThereAnyIncomingReceived

            // IncomingReceived always reaches callStatus so the ringing UI can appear while
            // another call owns the screen. Other states from a call that is not the tracked one
            // are dropped once activeCallId is set.
            state?.let { newState ->
                if (newState == Call.State.IncomingReceived) {
                    mutableCallStatus.value = newState
                } else if (isUiRelevantCall(snapshot.callId)) {
                    mutableCallStatus.value = newState
                }
            }

            // Runs for every state change, but the contact lookup inside starts only once per call
            // id with a non-empty number.
            addCallInfoIfAbsent(snapshot)
            // callNumber follows the count taken at the top of this callback.
            mutableCallNumber.value = callsNb
            mutableHasConnectingOrActiveCall.value = hasUsefulCall

            // Any incoming call that ends with duration 0 counts as missed, whatever its status. A
            // call declined from the ringing screen therefore also raises the count and shows a
            // notification.
            if (
                state == Call.State.End &&
                snapshot.dir == Call.Dir.Incoming &&
                (snapshot.status == Call.Status.Missed || snapshot.duration == 0)
            ) {
                incrementMissedCallCount()
                // Prefers the number held in the map, which addCallInfoIfAbsent stores without
                // '+', then falls back to the snapshot. Either is passed through withPlus for the
                // notification.
                val callInfo = mutableCallIdToCallInfoMap.value[snapshot.callId]
                val originalPhoneNumber = callInfo?.formattedPhoneNumber
                    ?: snapshot.formattedPhoneNumber
                showMissedCallNotification(
                    context,
                    callerName = callInfo?.contactInfo?.name,
                    callerPhoneNumber = originalPhoneNumber.withPlus()
                )
            }

            when (state) {
                Call.State.OutgoingProgress -> {
                    // Links the calling screen's CallInfo, set by outgoingCall before dialing, to
                    // the new call id and opens the pending recent. If addCallInfoIfAbsent's
                    // lookup finishes later, it finds the key and leaves this entry in place.
                    val finalCaseCallerIsNotV2 = CallCases.DEFAULT
                    mutableCallCase.value = finalCaseCallerIsNotV2.case
                    prepareRecentIfAbsent(snapshot)

                    // link the calling screen values to this call id
                    val callInfo = mutableCallingScreenValues.value
                    val callId = snapshot.callId

                    if (callInfo != null && callId != null) {
                        mutableCallIdToCallInfoMap.update { current ->
                            current.toMutableMap().apply {
                                put(callId, callInfo)
                            }
                        }
                    }
                }

                Call.State.OutgoingRinging -> {
                    // Writes the same link again on ringing. put replaces the value, so the map
                    // ends up with the calling screen's entry either way.
                    val finalCaseCallerIsNotV2 = CallCases.DEFAULT
                    mutableCallCase.value = finalCaseCallerIsNotV2.case
                    val callInfo = mutableCallingScreenValues.value
                    val callId = snapshot.callId

                    if (callInfo != null && callId != null) {
                        mutableCallIdToCallInfoMap.update { current ->
                            current.toMutableMap().apply {
                                put(callId, callInfo)
                            }
                        }
                    }
                }

                Call.State.StreamsRunning -> {
                    // This call becomes the tracked one, and the call timer restarts from zero for
                    // it.
                    activeCallId = snapshot.callId
                    timerForCall.reset()
                    timerForCall.start()

                    val finalCaseCallerIsNotV2 = CallCases.DEFAULT
                    mutableCallCase.value = finalCaseCallerIsNotV2.case

                    // The contact lookup may suspend, so it runs in a coroutine. An existing map
                    // entry wins over a fresh lookup, and the incoming screen is cleared only
                    // after the calling screen has its value.
                    if (snapshot.dir == Call.Dir.Incoming) {
                        appScope.launch {
                            val formattedPhoneNumber = snapshot.formattedPhoneNumber
                            mutableCallingScreenValues.value =
                                mutableCallIdToCallInfoMap.value[snapshot.callId]
                                    ?: CallInfo(
                                        snapshot.dir,
                                        snapshot.isR2R,
                                        formattedPhoneNumber,
                                        getContactInfoFromNumber(formattedPhoneNumber),
                                    )
                            mutableIncomingCallScreenValues.value = null
                        }
                    } else {
                        // Outgoing calls reuse the entry linked at OutgoingProgress or
                        // OutgoingRinging. Without one, the calling screen gets null.
                        mutableCallingScreenValues.value =
                            mutableCallIdToCallInfoMap.value[snapshot.callId]
                    }
                }

                Call.State.Pausing, Call.State.Paused, Call.State.PausedByRemote -> {
                    // The swap card shows whichever call was put on hold, by either side.
                    mutableSwapCardValues.value =
                        mutableCallIdToCallInfoMap.value[snapshot.callId]
                }

                Call.State.Released -> {
                    // flushPendingRecentsSuspend does nothing while callsNb > 0, so with another
                    // call still up the recents wait for a later End, Error or Released.
                    appScope.launch {
                        flushPendingRecentsSuspend(callsNb)
                    }
                    if (snapshot.dir == Call.Dir.Outgoing) {
                        // Example: an outgoing snapshot with protocolCode 404 sets callCase to
                        // 404, and a null code sets the default case.
                        val outgoingFinalCaseSnapShot =
                            snapshot.protocolCode ?: CallCases.DEFAULT.case
                        mutableCallCase.value = outgoingFinalCaseSnapShot
                    }

                    // Turns the microphone back on so that a mute made during this call does not
                    // carry into the next one.
                    core.setMicEnabled(true)
                    removeCallInfo(snapshot.callId)
                    // When an incoming call goes away while others remain, the screen returns to a
                    // call that is still running.
                    if (snapshot.dir == Call.Dir.Incoming && callsNb > 0) {
                        restoreUiToOngoingCallIfAny()
                    }

                    // Only the tracked call clears the timer and the stored duration. Releasing a
                    // background call leaves the active call's timer running.
                    if (snapshot.callId == activeCallId) {
                        timerForCall.reset()
                        lastNonZeroDuration = 0
                        activeCallId = null
                    }
                }

                Call.State.Error, Call.State.End -> {
                    // Stops CallNotificationService for any call that ends or fails, even while
                    // another call remains.
                    context.stopService(Intent(context, CallNotificationService::class.java))
                    // finalizeRecentSuspend runs before the flush in the same coroutine, so the
                    // stored recent carries the final state and duration rather than the initial
                    // NoAnswer. It starts undispatched, so it reads the call info before Released
                    // removes it and flushes.
                    appScope.launch(start = CoroutineStart.UNDISPATCHED) {
                        finalizeRecentSuspend(snapshot)
                        flushPendingRecentsSuspend(callsNb)
                    }

                    // Only outgoing calls carry their protocol code into callCase; incoming calls
                    // always reset it to the default.
                    if (snapshot.dir == Call.Dir.Outgoing) {
                        val finalCaseSnapShot = snapshot.protocolCode ?: CallCases.DEFAULT.case
                        mutableCallCase.value = finalCaseSnapShot
                    } else {
                        mutableCallCase.value = CallCases.DEFAULT.case
                    }

                    // Same restore as at Released, done here as soon as the incoming call ends.
                    if (snapshot.dir == Call.Dir.Incoming && callsNb > 0) {
                        restoreUiToOngoingCallIfAny()
                        return
                    }
                }

                Call.State.IncomingReceived -> {
                    // The recent is prepared before the busy check, so a call declined as Busy
                    // below also gets a recent record.
                    prepareRecentIfAbsent(snapshot)

                    // A third simultaneous call, or any call while DND is on, is declined as Busy.
                    // With two calls already up, callsNb is 3 here, because the count includes
                    // this incoming call.
                    val isDndEnabled = checkIsDndEnabled(context)
                    if (callsNb < 3 && !isDndEnabled) {
                        appScope.launch {
                            val formattedPhoneNumber = snapshot.formattedPhoneNumber
                            mutableIncomingCallScreenValues.value = CallInfo(
                                snapshot.dir,
                                snapshot.isR2R,
                                formattedPhoneNumber,
                                getContactInfoFromNumber(formattedPhoneNumber),
                            )
                        }
                    } else {
                        appScope.launch {
                            // decline touches the core, hence the hop to coreDispatcher.
                            withContext(coreDispatcher) {
                                call.decline(Reason.Busy)
                            }
                        }
                    }
                }

                else -> {}
            }
        }

        override fun onDtmfReceived(core: Core, call: Call, dtmf: Int) {
            super.onDtmfReceived(core, call, dtmf)
            val message = "[CUSTOM LOG]" + "[On Dtmf Received]" + " Dtmf Received: $dtmf"
            Log.i("BratevoLinphone", message)
        }

        override fun onAudioDeviceChanged(core: Core, audioDevice: AudioDevice) {
            super.onAudioDeviceChanged(core, audioDevice)
            val logMessage =
                "[CUSTOM LOG]" + "[On Audio Device Changed]" + "Audio Device changed: ${audioDevice.deviceName} name: ${audioDevice.type.name} capabilities.name: ${audioDevice.capabilities.name}"
            Log.i("BratevoLinphone", logMessage)

            // The device list is rebuilt, and proximity is checked again because moving between
            // earpiece and speaker changes whether the sensor lock is held.
            mutableLatestAudioDeviceList.value = collectListableDevices()
            updateProximity(core)
        }

        override fun onAudioDevicesListUpdated(core: Core) {
            super.onAudioDevicesListUpdated(core)
            Log.i(
                "BratevoLinphone",
                "[CUSTOM LOG]" + "[On Audio Devices List Updated]" + " Audio Device List changed",
            )
            core.audioDevices.forEach {
                val message =
                    "[CUSTOM LOG]" + "[On Audio Devices List Updated]" + "Current Audio Devices: ${it.deviceName} type.name: ${it.type.name} capabilities.name: ${it.capabilities.name}"
                Log.i("BratevoLinphone", message)
            }
            // Route audio to a connected headset or Bluetooth device.
            val newDevices = collectListableDevices()
            // Every headset or Bluetooth device found is set in turn, so when both are present the
            // one that comes last in the list stays selected.
            newDevices.forEach { device ->
                if (device.type == AudioDevice.Type.Headset || device.type == AudioDevice.Type.Bluetooth) {
                    setAudioDeviceOnCoreThread(device)
                }
            }
            mutableLatestAudioDeviceList.value = newDevices
        }

        override fun onMessageReceived(core: Core, chatRoom: ChatRoom, message: ChatMessage) {
            super.onMessageReceived(core, chatRoom, message)
        }

        override fun onMessagesReceived(
            core: Core,
            chatRoom: ChatRoom,
            messages: Array<out ChatMessage>
        ) {
            super.onMessagesReceived(core, chatRoom, messages)
            val allMessages = messages.toList()
            val chatRoomSnapshot = chatRoom.toSnapshot()
            // This runs before unreadHistory is read, so anything it marks as read stays out of
            // the notification.
            allMessages.markDuplicatePartsAsRead()
            val unreadMessageSnapshots =
                chatRoom.unreadHistory.mapNotNull { it.toSnapshot() }

            Timber.tag("_ALEX_").e("onMessagesReceived ${unreadMessageSnapshots.size}")
            // No notification when the room snapshot is null, the app is in the foreground or
            // nothing is unread. Otherwise the notification covers the room's whole unread
            // history, not only this batch.
            if (
                chatRoomSnapshot == null ||
                BratevoApplication.isForeground ||
                unreadMessageSnapshots.isEmpty()
            ) {
                return
            }

            messagesNotificationManager.notify(chatRoomSnapshot, unreadMessageSnapshots)


        }
    }

    private fun collectListableDevices(): List<AudioDevice> {
        // Filters core.audioDevices with isListableDevice; this list feeds latestAudioDeviceList.
        return core.audioDevices.filter { it.isListableDevice() }
    }

    /**
     * Sets the output audio device on both the current call and the core.
     */
    private fun setAudioDeviceOnCoreThread(audioDevice: AudioDevice) {
        // Without a current call only the core-level output device is set.
        core.currentCall?.outputAudioDevice = audioDevice
        core.outputAudioDevice = audioDevice
    }

    private fun assertCoreThread() {
        // Throws IllegalStateException off the main looper. createLinphoneCore and login call it
        // because they use the core without the coreDispatcher hop.
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "This method must be called on the main (core) thread, " +
                    "but was called on ${Thread.currentThread().name}"
        }
    }

    /**
     * A second call only logs. Order matters on the first call: the log listener and log
     * collection are set on the factory before the core exists, codecs are chosen before
     * core.start, and the timers are built after start because their ticks read the core.
     */
    fun createLinphoneCore() {
        assertCoreThread()

        if (!this::core.isInitialized) {
            addCrashlyticsLogging()
            val logMessage = "[CUSTOM LOG]" + "[On Core Creation]"
            Log.i("BratevoLinphone", logMessage)
            val factory = Factory.instance()
            // Debug mode is turned on for every build, unlike log collection just below.
            factory.setDebugMode(true, "BratevoLinphone")

            // Builds the core's config from the two file paths given by Constants.Linphone for
            // this context.
            val config = Factory.instance().createConfigWithFactory(
                Constants.Linphone.configPath(context),
                Constants.Linphone.factoryConfigPath(context),
            )

            val cacheDir = File(context.cacheDir, "linphone_logs")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs() // create subdirectories if needed
            }

            // Linphone SDK log collection path inside the app's cache
            factory.setLogCollectionPath(cacheDir.absolutePath)
            // At creation, log collection is turned on only for developer builds. login turns it
            // on later for users matched by isUserFromBratevo.
            if (isDeveloperBuild()) {
                factory.enableLogCollection(LogCollectionState.Enabled)
            }

            // The listener is added right after creation so that no state change from start onward
            // is missed.
            core = factory.createCoreWithConfig(config, context)
            core.addListener(coreListener)

            // enable callkit, disable video capture and display
            core.isCallkitEnabled = true
            core.isVideoCaptureEnabled = false
            core.isVideoDisplayEnabled = false

            // enable ice and stun
            val natPolicy = core.natPolicy ?: core.createNatPolicy()
            natPolicy.isIceEnabled = true
            natPolicy.isStunEnabled = true
            natPolicy.stunServer = Constants.Linphone.STUN_SERVER_URL
            core.natPolicy = natPolicy

            core.isAdaptiveRateControlEnabled = true
            // IPv6 is off and DNS SRV lookups are on for server resolution.
            core.setIpv6Enabled(false)
            core.isDnsSrvEnabled = true

            // enable push notifications, disable lime x3dh
            core.isPushNotificationEnabled = true
            core.isLimeX3DhEnabled = false

            // Don't accept video automatically
            val policy = core.videoActivationPolicy.clone().apply {
                automaticallyAccept = false
            }
            core.videoActivationPolicy = policy

            core.incTimeout = 46
            core.isNativeRingingEnabled = true

            // Every audio codec is switched off, then only those that match an entry of
            // availableAudioPayloadList by MIME type and clock rate are switched back on.
            disableAllPayloads()
            val audioPayloads = availableAudioPayloadList
            audioPayloads.forEach {
                enablePayload(it)
            }
            core.start()
            // Registers the Android audio device callback once, together with the core.
            addAudioDeviceCallback()

            timerForCall = object : BratevoLinphoneTimer() {
                override fun onTimerTick(millisUntilFinished: Long) {
                    // getCurrentDuration keeps the last positive value, so callDuration does not
                    // drop to 0 between calls being swapped.
                    val duration = getCurrentDuration()
                    mutableCallDuration.value = duration
                }

                override fun onTimerFinish() {
                    timerForCall.reset()
                    timerForCall.start() // restart to keep going
                }
            }
            // Logs are written to file on each tick only for users flagged by isUserFromBratevo.
            timerForLogs = object : BratevoLinphoneTimer() {
                override fun onTimerTick(millisUntilFinished: Long) {
                    if (isUserFromBratevo.value) {
                        saveLogsToTxtFile()
                    }
                }

                override fun onTimerFinish() {
                    timerForLogs.reset()
                    timerForLogs.start()
                }
            }
            timerForLogs.start()
            Log.i("BratevoLinphone", "[CUSTOM LOG]" + "[On Core Creation Done]")
        } else {
            Log.i(
                "BratevoLinphone",
                "[CUSTOM LOG]" + "[On Core Creation]" + " Core already Active"
            )
        }
    }

    /**
     * Needs createLinphoneCore first. If an account already exists it only patches its params and
     * returns, so the credentials from tokenManager are read only on a first login. Missing
     * credentials become empty strings, which still yields an auth info and an identity.
     */
    fun login() {
        assertCoreThread()
        isUserFromBratevo()
        if (isUserFromBratevo.value) {
            Factory.instance().enableLogCollection(LogCollectionState.Enabled)
        }

        val savedCount = sharedPreferencesManager.getMissedCallCount()
        mutableMissedCallsCount.value = savedCount
        Log.i("BratevoLinphone", "[CUSTOM LOG]" + "[On Login]")

        if (core.defaultAccount != null) {
            updateAccountParamsIfNeeded()
            return
        }

        val userName = tokenManager.getUserSipCredentialsUsername() ?: ""
        val userPassword = tokenManager.getUserSipCredentialsPassword() ?: ""
        val userDomain = tokenManager.getUserSipCredentialsDomain() ?: ""
        val transportType = TransportType.Tls

        // Only username, password and domain are given; userid, ha1, realm and algorithm stay
        // null.
        val authInfo = Factory.instance().createAuthInfo(
            userName,
            null,
            userPassword,
            null,
            null,
            userDomain,
            null
        )
        core.addAuthInfo(authInfo)

        // Builds one account per proxy, all with the same identity and TLS transport, and makes
        // the first one added the default.
        val proxyList = Constants.getProxyList()

        proxyList.forEach { serverUrl ->
            val params = core.createAccountParams()
            val identity =
                Factory.instance().createAddress("sip:" + userName + "@" + userDomain)
            params.identityAddress = identity

            // createAddress returns null for a string it cannot parse. The transport is then
            // skipped and that account gets no server address.
            val address: Address? = Factory.instance().createAddress("sip:${serverUrl}")
            address?.transport = transportType

            params.serverAddress = address
            params.isRegisterEnabled = true
            params.isPushNotificationAllowed = true
            params.isRemotePushNotificationAllowed = true
            // 30 days in seconds: 30 × 86,400 = 2,592,000, which fits an Int.
            params.setExpires(TimeUnit.DAYS.toSeconds(30).toInt())
            params.conferenceFactoryAddress =
                Factory.instance().createAddress(Constants.Linphone.getConferenceFactoryAddressUrl())
            params.isInstantMessagingEncryptionMandatory = false
            val account = core.createAccount(params)
            core.addAccount(account)
        }

        // With an empty proxy list no account exists and no default is set.
        if (core.accountList.isNotEmpty()) {
            core.defaultAccount = core.accountList.first()
        }
        Log.i("BratevoLinphone", "[CUSTOM LOG]" + "[On Login Done]")
    }

    /**
     * Compares each account's conference factory URI and CPIM flag with the wanted values. A
     * cloned params object is written back only when at least one differs, so accounts that
     * already match are left untouched.
     */
    private fun updateAccountParamsIfNeeded() {
        val urlToUse = Constants.Linphone.getConferenceFactoryAddressUrl()
        core.accountList.forEach { account ->
            // Get account params and clone to modify
            val currentParams = account.params
            val updatedParams = currentParams.clone()

            var shouldUpdate = false

            // --- Check conference URL ---
            val currentUrl = currentParams.conferenceFactoryAddress?.asStringUriOnly()
            if (currentUrl != urlToUse) {
                Log.i(
                    "BratevoLinphone",
                    "[CUSTOM LOG]" + "[Conference Url Factory Updated]" + " url: $urlToUse",
                )
                val address = Factory.instance().createAddress(urlToUse)
                updatedParams.conferenceFactoryAddress = address
                shouldUpdate = true
            }

            // --- Check C-pim in basic chat room ---
            val isCpimEnabled: Boolean = currentParams.isCpimInBasicChatRoomEnabled
            if (!isCpimEnabled) {
                Log.i("BratevoLinphone", "C-pim in basic chat room enabled")
                updatedParams.isCpimInBasicChatRoomEnabled = true
                shouldUpdate = true
            }

            // --- Update account only if necessary ---
            if (shouldUpdate) {
                account.params = updatedParams
            }
        }
    }

    /**
     * callNumber is given without '+'. It is saved as '+callNumber' and dialed as '+callNumber',
     * unless isR2R is set, in which case sipUsername is the user part. For example, callNumber
     * '15551234' with isR2R false dials 'sip:+15551234@' plus getRemoteAddressURL(false) plus
     * ';transport=tls'.
     */
    fun outgoingCall(
        callNumber: String,
        isR2R: Boolean = false,
        sipUsername: String = "",
        recentUserNumber: UserNumbersModel? = null,
        forMessageUserNumber: UserNumbersModel? = null,
    ) {
        // Resolve the contact info first, then show the calling screen.
        appScope.launch {
            // The lookup may suspend, so the calling screen appears and the call is placed only
            // after it returns.
            val contactInfo = getContactInfoFromNumber(callNumber)

            // Show calling screen before placing the call
            mutableCallingScreenValues.value = CallInfo(Call.Dir.Outgoing, isR2R, callNumber, contactInfo)
            sharedPreferencesManager.deleteLastCalledNumber()
            sharedPreferencesManager.saveLastCalledNumber("+$callNumber")

            // Place the call on the core thread
            val address = if (isR2R) sipUsername else "+$callNumber"
            // The user-number flows are set on the core thread right before the invite. If
            // createAddress returns null, no call is placed even though the calling screen is
            // already showing.
            withContext(coreDispatcher) {
                mutableRecentUserNumber.value = recentUserNumber
                mutableMessageUserNumber.value = forMessageUserNumber
                val remoteAddress = Factory.instance().createAddress(getFullAddress(address, isR2R))
                if (remoteAddress != null) {
                    core.inviteAddress(remoteAddress)
                }
            }
        }
    }

    /**
     * Disables every audio codec the core knows; enablePayload then turns the chosen ones back on.
     */
    private fun disableAllPayloads() {
        val audioPayloads = core.audioPayloadTypes
        audioPayloads.forEach { it.enable(false) }
    }

    /**
     * Matches on both MIME type and clock rate. For example, a codec offered at two clock rates is
     * enabled only at the rate given.
     */
    private fun enablePayload(audioPayload: CustomPayloadType) {
        val audioPayloads = core.audioPayloadTypes
        audioPayloads.forEach {
            if (it.mimeType == audioPayload.mimeType && it.clockRate == audioPayload.clockRate) {
                it.enable(true)
            }
        }
    }

    /**
     * With isIncomingCall only a ringing call is declined. Otherwise the current call, or the
     * first call when none is current, is terminated. With no calls nothing happens.
     */
    fun hangUp(isIncomingCall: Boolean = false) {
        appScope.launch(coreDispatcher) {
            if (core.callsNb == 0) return@launch
            if (isIncomingCall) {
                val incomingCall = core.calls.firstOrNull { it.state == Call.State.IncomingReceived }
                incomingCall?.decline(Reason.Declined)
                return@launch
            }
            (core.currentCall ?: core.calls.firstOrNull())?.terminate()
        }
    }

    /**
     * Only one live call is kept. A streaming, connected or dialing call is terminated before the
     * ringing one is accepted, so accepting ends the first call instead of holding it. If the
     * terminated call was the tracked one, the timer state is cleared, and the accepted call
     * becomes tracked before its StreamsRunning arrives.
     */
    fun acceptIncomingCall() {
        appScope.launch(coreDispatcher) {
            val inComingCall = core.calls.firstOrNull { it.state == Call.State.IncomingReceived }
                ?: return@launch

            val currentCall = core.calls.firstOrNull {
                it.state == Call.State.StreamsRunning ||
                        it.state == Call.State.Connected ||
                        it.state == Call.State.OutgoingProgress
            }

            currentCall?.let {
                if (it.callLog.callId == activeCallId) {
                    timerForCall.reset()
                    lastNonZeroDuration = 0
                    activeCallId = null
                }
                it.terminate()
            }

            inComingCall.accept()

            activeCallId = inComingCall.callLog.callId

            // swap: UI switches to active call screen
            mutableIncomingCallScreenValues.value = null
        }
    }

    /**
     * Pauses the current call first when it is a different one, so only the resumed call stays
     * active.
     */
    fun resumeCall(call: Call) {
        appScope.launch(coreDispatcher) {
            val currentCall = core.currentCall
            if (currentCall != null && currentCall != call) {
                currentCall.pause()
            }
            call.resume()
        }
    }

    /**
     * Speaker on switches to the first earpiece. Any other output, or no current call, picks the
     * first speaker. With no current call the assignment through core.currentCall does nothing.
     */
    fun toggleSpeaker() {
        appScope.launch(coreDispatcher) {
            val currentCall = core.currentCall
            val currentAudioDevice = currentCall?.outputAudioDevice
            val speakerEnabled = currentAudioDevice?.type == AudioDevice.Type.Speaker
            for (audioDevice in core.audioDevices) {
                when {
                    speakerEnabled && audioDevice.type == AudioDevice.Type.Earpiece -> {
                        core.currentCall?.outputAudioDevice = audioDevice
                        break
                    }

                    !speakerEnabled && audioDevice.type == AudioDevice.Type.Speaker -> {
                        core.currentCall?.outputAudioDevice = audioDevice
                        break
                    }
                }
            }
        }
    }

    fun setAudioDevice(audioDevice: AudioDevice) {
        appScope.launch(coreDispatcher) {
            setAudioDeviceOnCoreThread(audioDevice)
        }
    }

    /**
     * Flips the core-wide mic state. Released sets it back to enabled.
     */
    fun toggleMicrophone() {
        appScope.launch(coreDispatcher) {
            val isMicEnabled = !core.isMicEnabled
            core.isMicEnabled = isMicEnabled
            Log.i(
                "BratevoLinphone",
                "[CUSTOM LOG]" + "[On Mute Pressed]" + " Mute pressed: isMicEnabled ----- ${core.isMicEnabled}"
            )
        }
    }

    /**
     * Example: a call reporting 42 returns 42 and stores it. If the next read finds no call or a
     * duration of 0, 42 is still returned until Released or acceptIncomingCall resets
     * lastNonZeroDuration.
     */
    fun getCurrentDuration(): Int {
        val call = core.currentCall ?: core.calls.firstOrNull()
        if (call == null) {
            return lastNonZeroDuration
        }
        val duration = call.duration
        if (duration > 0) {
            lastNonZeroDuration = duration
        }
        return lastNonZeroDuration
    }

    /**
     * With no tracked call every call counts; once one is tracked, only that id does. A null
     * callId matches only when nothing is tracked.
     */
    private fun isUiRelevantCall(callId: String?) = activeCallId == null || callId == activeCallId

    /**
     * Picks the first call that is streaming, connected, dialing or ringing out and makes it the
     * tracked one. With none, only the incoming screen is cleared.
     */
    private fun restoreUiToOngoingCallIfAny() {
        val remaining = core.calls.firstOrNull { call ->
            call.state in setOf(
                Call.State.StreamsRunning, Call.State.Connected,
                Call.State.OutgoingProgress, Call.State.OutgoingRinging
            )
        }
        if (remaining == null) {
            mutableIncomingCallScreenValues.value = null
            return
        }
        activeCallId = remaining.callLog.callId
        // Falls back to '' so the map lookup below misses for a call without an id.
        val callId = remaining.callLog.callId ?: ""
        mutableCallingScreenValues.value = mutableCallIdToCallInfoMap.value[callId]
            ?: run {
                val snapshot = remaining.toSnapshot()
                addCallInfoIfAbsent(snapshot)
                appScope.launch {
                    val formattedPhoneNumber = snapshot.formattedPhoneNumber
                    mutableCallingScreenValues.value =
                        mutableCallIdToCallInfoMap.value[callId]
                            ?: CallInfo(
                                snapshot.dir,
                                snapshot.isR2R,
                                formattedPhoneNumber,
                                getContactInfoFromNumber(formattedPhoneNumber),
                            )
                }
                mutableCallingScreenValues.value
            }
        mutableIncomingCallScreenValues.value = null
        // Set directly because the remaining call may not report a new state that would reach
        // callStatus on its own.
        mutableCallStatus.value = remaining.state
    }

    /**
     * Declines only a ringing call and returns the screen to whatever call is still running. With
     * no calls or no ringing call, nothing happens.
     */
    fun declineIncomingCallAndRestoreUi() {
        appScope.launch(coreDispatcher) {
            if (core.callsNb == 0) return@launch
            val incomingCall = core.calls.firstOrNull { it.state == Call.State.IncomingReceived }
                ?: return@launch
            incomingCall.decline(Reason.Declined)
            restoreUiToOngoingCallIfAny()
        }
    }

    /**
     * Reads the live count, unlike callNumber, which holds the count from the last state change.
     */
    fun getCurrentCallNumber(): Int {
        return core.callsNb
    }

    /**
     * Sends to the current call, or to the first call when none is current. A failure is logged
     * and not rethrown.
     */
    fun sendDTMF(c: Char) {
        appScope.launch(coreDispatcher) {
            if (core.callsNb == 0) return@launch
            val call = core.currentCall ?: core.calls.firstOrNull() ?: return@launch
            try {
                call.sendDtmf(c)
                Log.i(
                    "BratevoLinphone",
                    "[CUSTOM LOG]" + "[On Dtmf Pressed]" + " Dtmf Pressed Success: $c"
                )
            } catch (e: Exception) {
                Timber.e("Can not send DTMF: $e")
                Log.i(
                    "BratevoLinphone",
                    "[CUSTOM LOG]" + "[On Dtmf Pressed]" + " Dtmf Pressed Failed: $c"
                )
            }
        }
    }

    /**
     * Needs at least two calls, with one StreamsRunning and one Paused or Pausing. Each step has
     * its own try, so a failed pause still lets the resume run.
     */
    fun swapCalls() {
        appScope.launch(coreDispatcher) {
            if (core.callsNb < 2) return@launch

            val activeCall = core.calls.find { it.state == Call.State.StreamsRunning }
            val pausedCall = core.calls.find { it.state == Call.State.Paused || it.state == Call.State.Pausing }

            if (activeCall != null && pausedCall != null) {
                // Swap calls
                try {
                    activeCall.pause()
                } catch (e: Exception) {
                    Log.e("LinphoneCallManager", "Error while pausing active call", e)
                }
                try {
                    pausedCall.resume()
                } catch (e: Exception) {
                    Log.e("LinphoneCallManager", "Error while resuming paused call", e)
                }
            }
        }
    }

    /**
     * Accounts and auth info stay in place, and only their registration is withdrawn, unlike
     * delete.
     */
    fun unregister() {
        appScope.launch(coreDispatcher) {
            for (account in core.accountList) {
                val params = account.params.clone()
                params.expires = 0 // Unregister
                account.params = params

                // This triggers REGISTER with expires=0
                account.refreshRegister()
            }
        }
    }

    /**
     * Returns early when there is no default account, which leaves any other accounts and the auth
     * info in place.
     */
    fun delete() {
        appScope.launch(coreDispatcher) {
            val account = core.defaultAccount ?: return@launch
            core.removeAccount(account)
            core.clearAccounts()
            core.clearAllAuthInfo()
        }
    }

    /**
     * The number is stored without '+': '+4420' becomes '4420'. The key is checked twice, before
     * the lookup and again inside update, because another writer such as the outgoing link can add
     * the id while the lookup suspends.
     */
    private fun addCallInfoIfAbsent(snapshot: CallSnapshot) {
        val callId = snapshot.callId ?: return
        if (mutableCallIdToCallInfoMap.value.containsKey(callId)) return

        val formattedPhoneNumber = snapshot.formattedPhoneNumber.replace("+", "")
        if (formattedPhoneNumber.isEmpty()) return

        appScope.launch {
            val info = getContactInfoFromNumber(formattedPhoneNumber)
            mutableCallIdToCallInfoMap.update { current ->
                if (current.containsKey(callId)) {
                    return@update current
                }
                current.toMutableMap().apply {
                    put(
                        callId,
                        CallInfo(snapshot.dir, snapshot.isR2R, formattedPhoneNumber, info),
                    )
                }
            }
        }
    }

    private fun removeCallInfo(callId: String?) {
        if (callId == null) return
        // Returns the same map when the id is absent, so no new map is built.
        mutableCallIdToCallInfoMap.update { current ->
            if (!current.containsKey(callId)) return@update current
            current.toMutableMap().apply { remove(callId) }
        }
    }

    /**
     * The lock is released while the contact lookup suspends, so the id is checked again before
     * inserting. That way, two state changes for one call produce a single record. The record
     * starts as NoAnswer with duration 0, the current date and id -1.
     */
    private fun prepareRecentIfAbsent(snapshot: CallSnapshot) {
        val callId = snapshot.callId ?: return
        appScope.launch {
            if (recentMutex.withLock { pendingRecentMap.containsKey(callId) }) return@launch

            val isIncoming = snapshot.dir == Call.Dir.Incoming
            val contactInfo = getContactInfoFromNumber(snapshot.formattedPhoneNumber)

            val recentWrapper = RecentWrapper(
                id = -1,
                trackerId = userStateManager.user.analyticsTrackerId,
                targetId = contactInfo?.id ?: -1,
                callState = if (isIncoming) Incoming() else Outgoing(),
                callProgressState = NoAnswer(), // initial value
                name = contactInfo?.name ?: "",
                phoneNumber = snapshot.formattedPhoneNumber,
                date = Date(),
                duration = 0,
                aNumber = snapshot.aNumber,
                isR2R = snapshot.isR2R,
            )

            recentMutex.withLock {
                if (pendingRecentMap.containsKey(callId)) return@launch
                val p = PendingRecent(callId, System.currentTimeMillis(), recentWrapper)
                pendingRecentQueue.addLast(p)
                pendingRecentMap[callId] = p
            }
        }
    }

    internal suspend fun finalizeRecentSuspend(snapshot: CallSnapshot) {
        val callId = snapshot.callId ?: return
        recentMutex.withLock {
            // Without a pending record nothing happens, for example when prepareRecentIfAbsent's
            // coroutine has not inserted one yet.
            val pending = pendingRecentMap[callId] ?: return

            val isIncoming = snapshot.dir == Call.Dir.Incoming
            val info = mutableCallIdToCallInfoMap.value[callId]
            val finalState = when {
                // Example: incoming with duration 0 becomes Missed, outgoing with 0 becomes
                // NoAnswer, and any duration above 0 becomes Connected.
                snapshot.duration == 0 -> if (isIncoming) Missed() else NoAnswer()
                else -> Connected()
            }

            // Name, number and contact id are taken again from the map. When the map has no entry,
            // they become '', '' and -1, replacing what was prepared.
            pendingRecentMap[callId] = pending.copy(
                recentWrapper = pending.recentWrapper.copy(
                    targetId = info?.contactInfo?.id ?: -1,
                    callState = if (isIncoming) Incoming() else Outgoing(),
                    callProgressState = finalState,
                    name = info?.contactInfo?.name ?: "",
                    phoneNumber = info?.formattedPhoneNumber ?: "",
                    duration = snapshot.duration,
                    isR2R = snapshot.isR2R,
                )
            )
        }
    }

    /**
     * Acts only when the core exists and is On; otherwise it logs and returns. Both timers are
     * reset and the listener removed before stop, then the process exits, so no code after this
     * call runs.
     */
    fun destroyCore() {
        if (!this::core.isInitialized) return

        val state = core.globalState

        if (state != GlobalState.On) {
            Log.w("BratevoLinphone", "Core state: $state, skipping destroy")
            return
        }

        timerForCall.reset()
        timerForLogs.reset()

        core.removeListener(coreListener)
        core.stop()

        Log.i("BratevoLinphone", "Core stopped, killing process")

        // Kill the process once the core is stopped.
        exitProcess(0)
    }

    internal suspend fun flushPendingRecentsSuspend(callsNb: Int) {
        // Nothing is written while calls remain; later calls to this method pick the records up.
        if (callsNb > 0) return

        recentMutex.withLock {
            // Drains in call-start order. Each write is launched through addRecent as its own
            // coroutine, so the lock is not held across the database call.
            while (pendingRecentQueue.isNotEmpty()) {
                val head = pendingRecentQueue.removeFirst()
                val pending = pendingRecentMap.remove(head.callId) ?: continue
                addRecent(pending.recentWrapper)
            }
        }
    }

    private fun addRecent(recentWrapper: RecentWrapper) {
        appScope.launch {
            addRecentUseCase.invoke(recentWrapper)
        }
    }

    fun updateDestination(newDestination: String) {
        mutableDestination.value = newDestination
    }

    fun updateRatePerMin(newRatePerMin: Dollar) {
        mutableRatePerMin.value = newRatePerMin
    }

    fun updateTotalMin(newTotalMin: Int) {
        mutableTotalMin.value = newTotalMin
    }

    fun updateBalanceInfo(newBalanceInfo: Float) {
        mutableBalanceInfo.value = newBalanceInfo
    }

    /**
     * Persists the selected number in E.164 without '+'. For example, if toE164 yields '+4912345',
     * '4912345' is stored. Anonymous and null store an empty string.
     */
    fun updateSelectedUserNumber(newItem: UserNumbersModel?) {
        mutableSelectedUserNumber.value = newItem

        val number = when (newItem) {
            is UserNumbersModel.BratevoNumber -> newItem.phoneNumber.number.toE164().removePrefix("+")
            is UserNumbersModel.Verified -> newItem.phoneNumber.number.toE164().removePrefix("+")
            UserNumbersModel.Anonymous -> ""
            null -> ""
        }
        sharedPreferencesManager.saveSelectedANumber(number)
    }

    /**
     * Also clears the persisted selection, so the stored value matches the null flow.
     */
    fun clearSelectedUserNumber() {
        mutableSelectedUserNumber.value = null
        sharedPreferencesManager.saveSelectedANumber("")
    }

    fun updateRecentUserNumber(newItem: UserNumbersModel?) {
        mutableRecentUserNumber.value = newItem
    }

    fun updateMessageUserNumber(newItem: UserNumbersModel?) {
        mutableMessageUserNumber.value = newItem
    }

    /**
     * Each missed call both raises the flow and saves the new total, so the count survives a
     * restart and is reloaded at login.
     */
    private fun incrementMissedCallCount() {
        val next = mutableMissedCallsCount.value + 1
        mutableMissedCallsCount.value = next
        sharedPreferencesManager.saveMissedCallCount(next)
    }

    fun resetMissedCallCount() {
        mutableMissedCallsCount.value = 0
        sharedPreferencesManager.saveMissedCallCount(0)
    }

    fun updateAction(newAction: String) {
        mutableAction.value = newAction
    }

    /**
     * Puts status and case back to their idle defaults; callCase then holds CallCases.DEFAULT.case
     * rather than -1.
     */
    fun resetCallState() {
        mutableCallStatus.value = Call.State.Idle
        mutableCallCase.value = CallCases.DEFAULT.case
    }

    fun resetCallCase() {
        mutableCallCase.value = CallCases.DEFAULT.case
    }

    fun updateCachedCallRateModelV3Model(callRateModelV3Model: CallRatesV3Model) {
        mutableCachedCallRateModelV3Model.value = callRateModelV3Model
    }

    companion object {
        /**
         * Wait before refreshing a failed registration, in milliseconds.
         */
        private const val REGISTRATION_RETRY_DELAY_MS = 5_000L

        /**
         * The host depends on isR2R and, in developer builds, on a '-ref' variant. getFullAddress
         * and isAddressR2R both rely on it.
         */
        fun getRemoteAddressURL(isR2R: Boolean): String {
            return "${if (isR2R) "ess" else "oss"}${if (isDeveloperBuild()) "-ref" else ""}.voip-host.example"
        }

        /**
         * Example: userName '+123' with isR2R false gives 'sip:+123@' plus
         * getRemoteAddressURL(false) plus ';transport=tls'. Passing false for the last argument
         * drops the suffix.
         */
        fun getFullAddress(userName: String, isR2R: Boolean, shouldAddTlsSuffix: Boolean = true): String {
            return "sip:$userName@${getRemoteAddressURL(isR2R)}${if (shouldAddTlsSuffix) ";transport=tls" else ""}"
        }

        /**
         * Compares the domain with the isR2R host for the current build type, so a developer build
         * matches only its '-ref' host. A null address, or one without a domain, gives false.
         */
        fun isAddressR2R(address: Address?): Boolean = address?.domain == getRemoteAddressURL(true)
    }

    /**
     * Forwards every Linphone log line, tagged with its domain, to the Crashlytics log. If adding
     * the listener throws, only that failure is logged.
     */
    private fun addCrashlyticsLogging() {
        try {
            val loggingServiceListener = object : LoggingServiceListener {
                override fun onLogMessageWritten(
                    logService: LoggingService,
                    domain: String,
                    level: LogLevel,
                    message: String
                ) {
                    FirebaseCrashlytics.getInstance().log("[$domain] $message")
                }
            }
            Factory.instance().loggingService.addListener(loggingServiceListener)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("Linphone log creation is failed: ${e.message}")
        }
    }

    /**
     * Runs on Dispatchers.IO. The file comes from getAvailableLogFile, the output of saveLog is
     * appended, and then the logcat buffer is cleared through a shell process that is awaited and
     * destroyed. runCatching drops any failure in these steps.
     */
    private fun saveLogsToTxtFile() {
        appScope.launch(Dispatchers.IO) {
            val file = getAvailableLogFile(context)
            runCatching {
                file.createNewFile()
                val logContent = saveLog().toString()
                file.appendText(logContent)
                val process = Runtime.getRuntime().exec("logcat -c")
                try {
                    process.waitFor()
                } finally {
                    process.destroy()
                }
            }
        }
    }

    /**
     * Android reports device changes on the main looper through the handler. Each one rebuilds
     * latestAudioDeviceList from the core on coreDispatcher, also between calls.
     */
    private fun addAudioDeviceCallback() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val handler = Handler(Looper.getMainLooper())

        audioManager.registerAudioDeviceCallback(
            object : AudioDeviceCallback() {
                override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
                    val productNames = addedDevices?.map { it.productName }
                    Log.i(
                        "BratevoLinphone",
                        "[CUSTOM LOG]" + "[AudioDeviceCallback] Devices added: $productNames",
                    )
                    appScope.launch(coreDispatcher) {
                        mutableLatestAudioDeviceList.value = collectListableDevices()
                    }
                }

                override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
                    val productNames = removedDevices?.map { it.productName }
                    Log.i(
                        "BratevoLinphone",
                        "[CUSTOM LOG]" + "[AudioDeviceCallback] Devices removed: $productNames",
                    )
                    appScope.launch(coreDispatcher) {
                        mutableLatestAudioDeviceList.value = collectListableDevices()
                    }
                }
            },
            handler,
        )
    }

    /**
     * Holds the proximity lock only when the current call is dialing, ringing out, in early media,
     * connected or streaming, and the output is the earpiece. Speaker, headset or no call releases
     * it.
     */
    private fun updateProximity(
        core: Core,
    ) {
        val isInActiveCall = core.currentCall?.state in setOf(
            Call.State.StreamsRunning,
            Call.State.Connected,
            Call.State.OutgoingProgress,
            Call.State.OutgoingRinging,
            Call.State.OutgoingEarlyMedia
        )

        val isCallOnEarpiece =
            core.outputAudioDevice?.type == AudioDevice.Type.Earpiece

        if (isInActiveCall && isCallOnEarpiece) {
            proximityManager.acquire()
        } else {
            proximityManager.release()
        }
    }

    /**
     * Runs during login, and the flag keeps its value until the next login.
     */
    private fun isUserFromBratevo() {
        val userEmail = userStateManager.user.emailAddress
        // True when the user's email ends with any entry of BRATEVO_IDENTIFIERS.
        this.isUserFromBratevo.value = BRATEVO_IDENTIFIERS.any { userEmail.endsWith(it) }
    }

    /**
     * An '@' in the string selects the email lookup; otherwise the number is looked up through
     * withPlus. Only the first emission of each flow is used. With no contact the result is null.
     */
    suspend fun getContactInfoFromNumber(formattedPhoneNumber: String): ContactInfo? {
        val contact = if (formattedPhoneNumber.contains("@")) {
            getContactDetailsByEmailUseCase.invoke(formattedPhoneNumber).first()
        } else {
            getContactDetailsByNumberUseCase.invoke(formattedPhoneNumber.withPlus()).first()
        }

        return contact?.let { contact ->
            if (formattedPhoneNumber.contains("@")) {
                // The label is the one whose stored email equals the string exactly, or '' when
                // none matches.
                val emailLabel = contact.emailAddresses.find { it.emailAddress == formattedPhoneNumber }
                ContactInfo(
                    id = contact.id.toInt(),
                    name = contact.name,
                    label = emailLabel?.emailLabel ?: "",
                )
            } else {
                // The label match compares the string as passed, without withPlus, to each stored
                // formattedPhoneNumber. When no stored number is equal, the label is ''.
                val phoneLabel = contact.phoneNumbers.find { it.formattedPhoneNumber == formattedPhoneNumber }
                ContactInfo(
                    id = contact.id.toInt(),
                    name = contact.name,
                    label = phoneLabel?.phoneLabel ?: "",
                )
            }
        }
    }
}
