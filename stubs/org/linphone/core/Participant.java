// Stand-in for the Linphone SDK (org.linphone.core): a remote participant of a chat room.
package org.linphone.core;

public class Participant {
    private final Address address;

    Participant(Address address) {
        this.address = address;
    }

    public Address getAddress() { return address; }
}
