// Stand-in for the Linphone SDK (org.linphone.core): chat settings of a conference (backend, ephemeral).
package org.linphone.core;

public class ChatParams {
    private ChatRoom.Backend backend = ChatRoom.Backend.Basic;
    private boolean ephemeralEnabled;

    ChatParams() {
    }

    public ChatRoom.Backend getBackend() { return backend; }
    public void setBackend(ChatRoom.Backend backend) { this.backend = backend; }
    public boolean isEphemeralEnabled() { return ephemeralEnabled; }
    public void deactivateEphemeral() { ephemeralEnabled = false; }
}
