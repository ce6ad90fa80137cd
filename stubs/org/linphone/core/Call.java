// Stand-in for the Linphone SDK (org.linphone.core): one call of the Core and its state machine.
package org.linphone.core;

import java.util.EnumSet;

public class Call {
    /**
     * Fewer states than the Linphone SDK, which also has states such as PushIncomingReceived,
     * Updating, UpdatedByRemote and Referred that no call here ever reaches.
     */
    public enum State {
        Idle, IncomingReceived, OutgoingInit, OutgoingProgress, OutgoingRinging, OutgoingEarlyMedia, Connected,
        StreamsRunning, Pausing, Paused, Resuming, Error, End, PausedByRemote, Released
    }

    public enum Dir {
        Outgoing, Incoming
    }

    /**
     * The Linphone SDK also has EarlyAborted, AcceptedElsewhere and DeclinedElsewhere, which this
     * stub lacks.
     */
    public enum Status {
        Success, Aborted, Missed, Declined
    }

    static final EnumSet<State> RINGING_OUT =
            EnumSet.of(State.OutgoingInit, State.OutgoingProgress, State.OutgoingRinging, State.OutgoingEarlyMedia);
    static final EnumSet<State> FINISHED = EnumSet.of(State.Error, State.End, State.Released);

    private final Core core;
    private final Dir dir;
    private final Address remoteAddress;
    private final Address toAddress;
    private final CallParams params = new CallParams();
    private final CallParams remoteParams = new CallParams();
    private final CallLog callLog;
    private final StringBuilder sentDtmfs = new StringBuilder();
    private State state = State.Idle;
    private AudioDevice outputAudioDevice;
    private long connectedAtMillis = -1;
    private long endedAtMillis = -1;

    Call(Core core, Dir dir, Address remoteAddress, Address toAddress, AudioDevice outputAudioDevice) {
        this.core = core;
        this.dir = dir;
        this.remoteAddress = remoteAddress;
        this.toAddress = toAddress;
        this.outputAudioDevice = outputAudioDevice;
        this.callLog = new CallLog(dir);
    }

    public State getState() { return state; }
    public Dir getDir() { return dir; }

    /** Whole seconds since the call was connected; 0 if it never was. Frozen once it ends. */
    public int getDuration() {
        if (connectedAtMillis < 0) return 0;
        long end = endedAtMillis >= 0 ? endedAtMillis : System.currentTimeMillis();
        return (int) ((end - connectedAtMillis) / 1000);
    }

    public CallLog getCallLog() { return callLog; }
    public Address getRemoteAddress() { return remoteAddress; }
    public Address getToAddress() { return toAddress; }
    public CallParams getParams() { return params; }

    /** The remote side's parameters: known for an incoming call, and for an outgoing one once answered. */
    public CallParams getRemoteParams() { return dir == Dir.Incoming || connectedAtMillis >= 0 ? remoteParams : null; }

    CallParams remoteParamsInternal() {
        return remoteParams;
    }

    public AudioDevice getOutputAudioDevice() { return outputAudioDevice; }

    public void setOutputAudioDevice(AudioDevice device) {
        if (device == null || device == outputAudioDevice) return;
        outputAudioDevice = device;
        core.notifyAudioDeviceChanged(device);
    }

    void routeAudioTo(AudioDevice device) {
        outputAudioDevice = device;
    }

    public int accept() {
        if (state != State.IncomingReceived) return -1;
        core.makeCurrent(this);
        connect();
        return 0;
    }

    public int decline(Reason reason) {
        if (state != State.IncomingReceived) return -1;
        end(State.End, Status.Declined, reason.protocolCode, "Call declined");
        return 0;
    }

    /** Hangs up: an unanswered incoming call is declined, an unanswered outgoing one aborted. */
    public int terminate() {
        if (FINISHED.contains(state)) return -1;
        if (connectedAtMillis >= 0) {
            end(State.End, Status.Success, 0, "Call terminated");
        } else if (dir == Dir.Incoming) {
            end(State.End, Status.Declined, Reason.Declined.protocolCode, "Call declined");
        } else {
            end(State.End, Status.Aborted, 0, "Call aborted");
        }
        return 0;
    }

    public int pause() {
        if (state != State.StreamsRunning && state != State.Connected) return -1;
        // Pausing and Paused both reach the listeners before pause returns, whereas in the
        // Linphone SDK Paused comes only once the remote side answers.
        setState(State.Pausing, "Pausing call");
        core.leaveCurrent(this);
        setState(State.Paused, "Call paused");
        return 0;
    }

    public int resume() {
        if (state != State.Paused) return -1;
        core.makeCurrent(this);
        // Resuming and StreamsRunning both arrive before resume returns, whereas in the Linphone
        // SDK StreamsRunning waits for the remote side's answer.
        setState(State.Resuming, "Resuming call");
        setState(State.StreamsRunning, "Streams running");
        return 0;
    }

    /** Sends one DTMF digit (0-9, *, #, A-D) during a running call. */
    public int sendDtmf(char dtmf) {
        if (state != State.StreamsRunning || "0123456789*#ABCD".indexOf(Character.toUpperCase(dtmf)) < 0) {
            return -1;
        }
        sentDtmfs.append(dtmf);
        return 0;
    }

    /** Test hook: the DTMF digits sent on this call so far. */
    public String sentDtmfsForTest() { return sentDtmfs.toString(); }

    void connect() {
        connectedAtMillis = System.currentTimeMillis();
        callLog.setOutcome(Status.Success, 0);
        setState(State.Connected, "Connected");
        setState(State.StreamsRunning, "Streams running");
    }

    /** Ends the call: it leaves the Core's list, then goes to End (or Error) and Released. */
    void end(State endState, Status status, int protocolCode, String message) {
        endedAtMillis = System.currentTimeMillis();
        callLog.setOutcome(status, protocolCode);
        core.removeCall(this);
        setState(endState, message);
        setState(State.Released, "Call released");
    }

    boolean isConnected() {
        return connectedAtMillis >= 0;
    }

    void setState(State newState, String message) {
        state = newState;
        core.notifyCallState(this, newState, message);
    }
}
