// Stand-in for the Linphone SDK (org.linphone.core): the SIP engine in memory (accounts, calls, audio, chat rooms).
package org.linphone.core;

import android.content.Context;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listener callbacks run synchronously on the calling thread. The remote side of calls and chats
 * is played by the simulate* test hooks.
 */
public class Core {
    private final List<CoreListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Account> accounts = new CopyOnWriteArrayList<>();
    private final List<AuthInfo> authInfos = new CopyOnWriteArrayList<>();
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private final List<ChatRoom> chatRooms = new CopyOnWriteArrayList<>();
    private final List<AudioDevice> audioDevices = new CopyOnWriteArrayList<>();
    private final PayloadType[] audioPayloadTypes = {
        new PayloadType("opus", 48000), new PayloadType("speex", 16000), new PayloadType("speex", 8000),
        new PayloadType("PCMU", 8000), new PayloadType("PCMA", 8000), new PayloadType("GSM", 8000),
        new PayloadType("G722", 8000)
    };
    private GlobalState globalState = GlobalState.Off;
    private Account defaultAccount;
    private Call currentCall;
    private AudioDevice outputAudioDevice;
    private NatPolicy natPolicy;
    private VideoActivationPolicy videoActivationPolicy = new VideoActivationPolicy();
    private boolean callkitEnabled;
    private boolean videoCaptureEnabled = true;
    private boolean videoDisplayEnabled = true;
    private boolean adaptiveRateControlEnabled = true;
    private boolean ipv6Enabled = true;
    private boolean dnsSrvEnabled = true;
    private boolean pushNotificationEnabled;
    private boolean limeX3DhEnabled;
    private boolean nativeRingingEnabled;
    private boolean micEnabled = true;
    private int incTimeout = 30;

    Core(Config config, Context context) {
        AudioDevice.Capabilities play = AudioDevice.Capabilities.CapabilityPlay;
        audioDevices.add(new AudioDevice("Earpiece", AudioDevice.Type.Earpiece, play));
        audioDevices.add(new AudioDevice("Speaker", AudioDevice.Type.Speaker, play));
        audioDevices.add(
                new AudioDevice("Microphone", AudioDevice.Type.Microphone, AudioDevice.Capabilities.CapabilityRecord));
        outputAudioDevice = audioDevices.get(0);
    }

    // ---- listeners and life cycle ----

    public void addListener(CoreListener listener) {
        listeners.add(listener);
    }

    public void removeListener(CoreListener listener) {
        listeners.remove(listener);
    }

    public GlobalState getGlobalState() { return globalState; }

    /** Starts the Core (Startup then On) and registers the accounts already added. */
    public int start() {
        if (globalState == GlobalState.On) return 0;
        setGlobalState(GlobalState.Startup, "Starting up");
        setGlobalState(GlobalState.On, "Ready");
        for (Account account : accounts) {
            account.updateRegistration(false);
        }
        return 0;
    }

    /** Stops the Core: calls are terminated, registrations cleared, then Shutdown and Off. */
    public void stop() {
        if (globalState != GlobalState.On) return;
        for (Call call : calls) {
            call.terminate();
        }
        for (Account account : accounts) {
            account.clearRegistration();
        }
        setGlobalState(GlobalState.Shutdown, "Shutting down");
        setGlobalState(GlobalState.Off, "Off");
        Factory.instance().onCoreStopped(this);
    }

    boolean isStarted() {
        return globalState == GlobalState.On;
    }

    // ---- settings ----

    public boolean isCallkitEnabled() { return callkitEnabled; }
    public void setCallkitEnabled(boolean enabled) { callkitEnabled = enabled; }
    public boolean isVideoCaptureEnabled() { return videoCaptureEnabled; }
    public void setVideoCaptureEnabled(boolean enabled) { videoCaptureEnabled = enabled; }
    public boolean isVideoDisplayEnabled() { return videoDisplayEnabled; }
    public void setVideoDisplayEnabled(boolean enabled) { videoDisplayEnabled = enabled; }
    public boolean isAdaptiveRateControlEnabled() { return adaptiveRateControlEnabled; }
    public void setAdaptiveRateControlEnabled(boolean enabled) { adaptiveRateControlEnabled = enabled; }
    public boolean isIpv6Enabled() { return ipv6Enabled; }
    public void setIpv6Enabled(boolean enabled) { ipv6Enabled = enabled; }
    public boolean isDnsSrvEnabled() { return dnsSrvEnabled; }
    public void setDnsSrvEnabled(boolean enabled) { dnsSrvEnabled = enabled; }
    public boolean isPushNotificationEnabled() { return pushNotificationEnabled; }
    public void setPushNotificationEnabled(boolean enabled) { pushNotificationEnabled = enabled; }
    public boolean isLimeX3DhEnabled() { return limeX3DhEnabled; }
    public void setLimeX3DhEnabled(boolean enabled) { limeX3DhEnabled = enabled; }
    public boolean isNativeRingingEnabled() { return nativeRingingEnabled; }
    public void setNativeRingingEnabled(boolean enabled) { nativeRingingEnabled = enabled; }
    public boolean isMicEnabled() { return micEnabled; }
    public void setMicEnabled(boolean enabled) { micEnabled = enabled; }
    public int getIncTimeout() { return incTimeout; }
    public void setIncTimeout(int seconds) { incTimeout = seconds; }
    public NatPolicy getNatPolicy() { return natPolicy; }
    public void setNatPolicy(NatPolicy policy) { natPolicy = policy; }
    public NatPolicy createNatPolicy() { return new NatPolicy(); }
    public VideoActivationPolicy getVideoActivationPolicy() { return videoActivationPolicy; }
    public void setVideoActivationPolicy(VideoActivationPolicy policy) { videoActivationPolicy = policy.clone(); }
    public PayloadType[] getAudioPayloadTypes() { return audioPayloadTypes.clone(); }

    // ---- accounts ----

    public AccountParams createAccountParams() { return new AccountParams(); }
    public Account createAccount(AccountParams params) { return new Account(this, params); }

    /** Adds the account; it registers now if the Core is started, else when it starts. */
    public int addAccount(Account account) {
        if (accounts.contains(account)) return -1;
        accounts.add(account);
        account.updateRegistration(false);
        return 0;
    }

    public void removeAccount(Account account) {
        if (!accounts.remove(account)) return;
        if (defaultAccount == account) defaultAccount = null;
        account.clearRegistration();
    }

    public void clearAccounts() {
        for (Account account : accounts) {
            removeAccount(account);
        }
    }

    public Account[] getAccountList() { return accounts.toArray(new Account[0]); }
    public Account getDefaultAccount() { return defaultAccount; }
    public void setDefaultAccount(Account account) { defaultAccount = account; }

    boolean hasAccount(Account account) {
        return accounts.contains(account);
    }

    /** Re-sends REGISTER for every account (what a push wake-up does). */
    public void refreshRegisters() {
        for (Account account : accounts) {
            account.refreshRegister();
        }
    }

    public void addAuthInfo(AuthInfo info) {
        authInfos.add(info);
    }

    public void clearAllAuthInfo() {
        authInfos.clear();
    }

    public AuthInfo[] getAuthInfoList() { return authInfos.toArray(new AuthInfo[0]); }

    // ---- calls ----

    /** Places a call; a running call is paused first. Null when the Core isn't started. */
    public Call inviteAddress(Address address) {
        if (address == null || !isStarted()) return null;
        Call call = new Call(this, Call.Dir.Outgoing, address, address, outputAudioDevice);
        calls.add(call);
        makeCurrent(call);
        call.setState(Call.State.OutgoingInit, "Starting outgoing call");
        call.setState(Call.State.OutgoingProgress, "Outgoing call in progress");
        call.setState(Call.State.OutgoingRinging, "Remote ringing");
        return call;
    }

    public Call[] getCalls() { return calls.toArray(new Call[0]); }
    public int getCallsNb() { return calls.size(); }

    /** The call being talked on or placed; null while only ringing-in or paused calls exist. */
    public Call getCurrentCall() { return currentCall; }
    public boolean inCall() { return currentCall != null; }

    /** Makes the call current, pausing the one that was. */
    void makeCurrent(Call call) {
        Call previous = currentCall;
        currentCall = call;
        if (previous != null && previous != call) previous.pause();
    }

    void leaveCurrent(Call call) {
        if (currentCall == call) currentCall = null;
    }

    void removeCall(Call call) {
        calls.remove(call);
        leaveCurrent(call);
    }

    // ---- audio ----

    public AudioDevice[] getAudioDevices() { return audioDevices.toArray(new AudioDevice[0]); }
    public AudioDevice getOutputAudioDevice() { return outputAudioDevice; }

    /** Routes the Core and all its calls to the device. */
    public void setOutputAudioDevice(AudioDevice device) {
        if (device == null) return;
        boolean changed = device != outputAudioDevice;
        outputAudioDevice = device;
        for (Call call : calls) {
            if (call.getOutputAudioDevice() != device) {
                call.routeAudioTo(device);
                changed = true;
            }
        }
        if (changed) notifyAudioDeviceChanged(device);
    }

    public void reloadSoundDevices() {
        for (CoreListener l : listeners) l.onAudioDevicesListUpdated(this);
    }

    // ---- chat ----

    public ChatRoom[] getChatRooms() { return chatRooms.toArray(new ChatRoom[0]); }
    /** Unread incoming messages over all chat rooms. */
    public int getUnreadChatMessageCount() {
        int count = 0;
        for (ChatRoom room : chatRooms) {
            count += room.getUnreadMessagesCount();
        }
        return count;
    }

    public ConferenceParams createConferenceParams(Conference conference) { return new ConferenceParams(); }

    /**
     * Creates a one-to-one room (state Created) from the params' account, or the default account;
     * returns the existing room when one matches. Null without chat or participants.
     */
    public ChatRoom createChatRoom(ConferenceParams params, Address[] participants) {
        if (params == null || !params.isChatEnabled() || participants == null || participants.length == 0
                || participants[0] == null) {
            return null;
        }
        Account account = params.getAccount() != null ? params.getAccount() : defaultAccount;
        Address local = account == null ? null : account.getParams().getIdentityAddress();
        ChatRoom existing = searchChatRoom(null, local, null, participants);
        if (existing != null) return existing;
        ChatRoom.Backend backend = params.getChatParams().getBackend();
        return addChatRoom(new ChatRoom(this, local, participants, backend, params.getSubject()));
    }

    /** Finds a live room matching every non-null argument (addresses compared on user, domain and port). */
    public ChatRoom searchChatRoom(ConferenceParams params, Address localAddress, Address remoteAddress,
            Address[] participants) {
        for (ChatRoom room : chatRooms) {
            if (params != null && params.getChatParams().getBackend() != room.getBackend()) continue;
            if (localAddress != null && !localAddress.weakEqual(room.getLocalAddress())) continue;
            if (remoteAddress != null && !remoteAddress.weakEqual(room.getPeerAddress())) continue;
            if (participants != null && !sameParticipants(room.getParticipants(), participants)) continue;
            return room;
        }
        return null;
    }

    private static boolean sameParticipants(Participant[] roomParticipants, Address[] addresses) {
        if (roomParticipants.length != addresses.length) return false;
        for (Address address : addresses) {
            boolean found = false;
            for (Participant p : roomParticipants) {
                if (p.getAddress().weakEqual(address)) found = true;
            }
            if (!found) return false;
        }
        return true;
    }

    /** Deletes the room and its history (Terminated, then Deleted). */
    public void deleteChatRoom(ChatRoom chatRoom) {
        if (!chatRooms.remove(chatRoom)) return;
        chatRoom.setState(ChatRoom.State.Terminated);
        chatRoom.setState(ChatRoom.State.Deleted);
    }

    private ChatRoom addChatRoom(ChatRoom room) {
        chatRooms.add(room);
        room.setState(ChatRoom.State.Created);
        return room;
    }

    // ---- notifications (package-private, used by the other classes) ----

    private void setGlobalState(GlobalState state, String message) {
        globalState = state;
        log("Global state changed to " + state);
        for (CoreListener l : listeners) l.onGlobalStateChanged(this, state, message);
    }

    void notifyRegistration(Account account, RegistrationState state, String message) {
        log("Registration state changed to " + state + ": " + message);
        for (CoreListener l : listeners) l.onAccountRegistrationStateChanged(this, account, state, message);
    }

    void notifyCallState(Call call, Call.State state, String message) {
        log("Call " + call.getCallLog().getCallId() + " state changed to " + state);
        for (CoreListener l : listeners) l.onCallStateChanged(this, call, state, message);
    }

    void notifyAudioDeviceChanged(AudioDevice device) {
        for (CoreListener l : listeners) l.onAudioDeviceChanged(this, device);
    }

    void notifyChatRoomState(ChatRoom room, ChatRoom.State state) {
        for (CoreListener l : listeners) l.onChatRoomStateChanged(this, room, state);
    }

    void notifyChatRoomRead(ChatRoom room) {
        for (CoreListener l : listeners) l.onChatRoomRead(this, room);
    }

    void notifyMessageSent(ChatRoom room, ChatMessage message) {
        for (CoreListener l : listeners) l.onMessageSent(this, room, message);
    }

    void notifyMessageReceived(ChatRoom room, ChatMessage message) {
        ChatMessage[] batch = {message};
        for (CoreListener l : listeners) l.onMessageReceived(this, room, message);
        for (CoreListener l : listeners) l.onMessagesReceived(this, room, batch);
    }

    private void log(String message) {
        Factory.instance().getLoggingService().message(message);
    }

    // ---- test hooks: the remote side, played by tests or the backend stand-in ----

    /** Test hook: a call comes in from fromUri (IncomingReceived). */
    public Call simulateIncomingCall(String fromUri) {
        return simulateIncomingCall(fromUri, null, Collections.<String, String>emptyMap());
    }

    /**
     * Test hook: a call comes in from fromUri to toUri (default: the default account's identity),
     * carrying the given SIP headers (e.g. "Remote-Party-ID", "Diversion").
     */
    public Call simulateIncomingCall(String fromUri, String toUri, Map<String, String> headers) {
        Address from = requireAddress(fromUri);
        Address to = toUri != null ? requireAddress(toUri) : localIdentity();
        Call call = new Call(this, Call.Dir.Incoming, from, to != null ? to : from, outputAudioDevice);
        for (Map.Entry<String, String> h : headers.entrySet()) {
            call.remoteParamsInternal().addCustomHeader(h.getKey(), h.getValue());
        }
        calls.add(call);
        call.setState(Call.State.IncomingReceived, "Incoming call");
        return call;
    }

    /** Test hook: the callee answers an outgoing call (Connected, then StreamsRunning). */
    public void simulateRemoteAnswer(Call call) {
        if (call.getDir() != Call.Dir.Outgoing || !Call.RINGING_OUT.contains(call.getState())) {
            throw new IllegalStateException("Call is not ringing out: " + call.getState());
        }
        call.connect();
    }

    /** Test hook: the other side hangs up (End, then Released); an unanswered incoming call is missed. */
    public void simulateRemoteHangUp(Call call) {
        if (Call.FINISHED.contains(call.getState())) return;
        Call.Status status = call.isConnected() ? Call.Status.Success
                : call.getDir() == Call.Dir.Incoming ? Call.Status.Missed : Call.Status.Declined;
        call.end(Call.State.End, status, 0, "Call ended by remote");
    }

    /** Test hook: the call fails with a SIP status, e.g. 486 busy or 402 (Error, then Released). */
    public void simulateCallError(Call call, int protocolCode) {
        if (Call.FINISHED.contains(call.getState())) return;
        Call.Status status = protocolCode == 486 || protocolCode == 603 ? Call.Status.Declined
                : call.getDir() == Call.Dir.Incoming && !call.isConnected() ? Call.Status.Missed : Call.Status.Aborted;
        call.end(Call.State.Error, status, protocolCode, "Call failed with " + protocolCode);
    }

    /** Test hook: the other side sends a DTMF digit. */
    public void simulateDtmfReceived(Call call, int dtmf) {
        for (CoreListener l : listeners) l.onDtmfReceived(this, call, dtmf);
    }

    /** Test hook: registration of the account fails (the app may then call refreshRegister). */
    public void simulateRegistrationFailure(Account account) {
        account.setState(RegistrationState.Failed, "Registration failed");
    }

    /** Test hook: an audio device (e.g. Bluetooth, Headset) is plugged in. */
    public AudioDevice simulateAudioDeviceConnected(String name, AudioDevice.Type type) {
        AudioDevice device = new AudioDevice(name, type, AudioDevice.Capabilities.CapabilityAll);
        audioDevices.add(device);
        reloadSoundDevices();
        return device;
    }

    /** Test hook: an audio device goes away; audio in use on it falls back to the earpiece. */
    public void simulateAudioDeviceDisconnected(AudioDevice device) {
        if (!audioDevices.remove(device)) return;
        AudioDevice earpiece = audioDevices.get(0);
        for (Call call : calls) {
            if (call.getOutputAudioDevice() == device) call.setOutputAudioDevice(earpiece);
        }
        if (outputAudioDevice == device) setOutputAudioDevice(earpiece);
        reloadSoundDevices();
    }

    /**
     * Test hook: a text message arrives from fromUri for the default account. It goes into the
     * matching room (created if needed) and the room and Core listeners are told.
     */
    public ChatMessage simulateIncomingMessage(String fromUri, String text) {
        Address from = requireAddress(fromUri);
        Address local = localIdentity();
        Address[] peer = {from};
        ChatRoom room = searchChatRoom(null, local, null, peer);
        if (room == null) room = addChatRoom(new ChatRoom(this, local, peer, ChatRoom.Backend.Basic, null));
        ChatMessage message = new ChatMessage(room, text, false);
        room.receive(message);
        return message;
    }

    /** Test hook: the recipient's device reports a sent message as DeliveredToUser, Displayed or NotDelivered. */
    public void simulateMessageStateChanged(ChatMessage message, ChatMessage.State state) {
        message.setState(state);
        message.getChatRoom().notifyImdn(message, state);
    }

    private Address localIdentity() {
        return defaultAccount == null ? null : defaultAccount.getParams().getIdentityAddress();
    }

    private static Address requireAddress(String uri) {
        Address address = Address.parse(uri);
        if (address == null) throw new IllegalArgumentException("Not a SIP address: " + uri);
        return address;
    }
}
