// Stand-in for the Linphone SDK (org.linphone.core): a participant's delivery/read state for one message.
package org.linphone.core;

public class ParticipantImdnState {
    private final Participant participant;
    private final ChatMessage.State state;

    ParticipantImdnState(Participant participant, ChatMessage.State state) {
        this.participant = participant;
        this.state = state;
    }

    public Participant getParticipant() { return participant; }
    public ChatMessage.State getState() { return state; }
}
