// Stand-in for the Linphone SDK (org.linphone.core): a SIP account of the Core and its registration.
package org.linphone.core;

import java.util.ArrayList;
import java.util.List;

public class Account {
    private final Core core;
    private AccountParams params;
    private RegistrationState state = RegistrationState.None;

    Account(Core core, AccountParams params) {
        this.core = core;
        this.params = params.clone();
    }

    public AccountParams getParams() { return params; }

    /** New params take effect at once: the account registers again, or unregisters. */
    public void setParams(AccountParams params) {
        this.params = params.clone();
        updateRegistration(false);
    }

    public RegistrationState getState() { return state; }

    public void refreshRegister() {
        updateRegistration(true);
    }

    /** This account's chat rooms: those whose local address is its identity. */
    public ChatRoom[] getChatRooms() {
        List<ChatRoom> rooms = new ArrayList<>();
        for (ChatRoom room : core.getChatRooms()) {
            if (room.getLocalAddress() != null && room.getLocalAddress().weakEqual(params.getIdentityAddress())) {
                rooms.add(room);
            }
        }
        return rooms.toArray(new ChatRoom[0]);
    }

    /**
     * Registers (Progress then Ok, or Refreshing then Ok when already registered) while register is
     * enabled with a positive expiry, and unregisters (Progress then Cleared) otherwise. Nothing
     * happens until the account is added to a started Core.
     */
    void updateRegistration(boolean refresh) {
        if (!core.isStarted() || !core.hasAccount(this)) return;
        if (params.isRegisterEnabled() && params.getExpires() > 0) {
            if (state == RegistrationState.Ok && !refresh) return;
            setState(state == RegistrationState.Ok ? RegistrationState.Refreshing : RegistrationState.Progress,
                    "Registration in progress");
            setState(RegistrationState.Ok, "Registration successful");
        } else if (state != RegistrationState.None && state != RegistrationState.Cleared) {
            setState(RegistrationState.Progress, "Unregistration in progress");
            setState(RegistrationState.Cleared, "Unregistration done");
        }
    }

    /** Called by the Core when the account is removed or the Core stops. */
    void clearRegistration() {
        if (state == RegistrationState.Ok || state == RegistrationState.Refreshing) {
            setState(RegistrationState.Cleared, "Unregistration done");
        }
    }

    void setState(RegistrationState newState, String message) {
        state = newState;
        core.notifyRegistration(this, newState, message);
    }
}
