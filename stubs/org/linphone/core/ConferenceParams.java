// Stand-in for the Linphone SDK (org.linphone.core): what to create a chat room with.
package org.linphone.core;

public class ConferenceParams {
    private final ChatParams chatParams = new ChatParams();
    private boolean chatEnabled;
    private boolean groupEnabled;
    private boolean localParticipantEnabled = true;
    private Account account;
    private String subject;
    /**
     * Conference.SecurityLevel has only None in this stub; the SDK's enum also has PointToPoint
     * and EndToEnd.
     */
    private Conference.SecurityLevel securityLevel = Conference.SecurityLevel.None;

    ConferenceParams() {
    }

    public boolean isChatEnabled() { return chatEnabled; }
    public void setChatEnabled(boolean enabled) { chatEnabled = enabled; }
    public boolean isGroupEnabled() { return groupEnabled; }
    public void setGroupEnabled(boolean enabled) { groupEnabled = enabled; }
    public boolean isLocalParticipantEnabled() { return localParticipantEnabled; }
    public void setLocalParticipantEnabled(boolean enabled) { localParticipantEnabled = enabled; }
    public Account getAccount() { return account; }
    public void setAccount(Account account) { this.account = account; }
    public String getSubject() { return subject; }
    public void setSubject(String subject) { this.subject = subject; }
    public Conference.SecurityLevel getSecurityLevel() { return securityLevel; }
    public void setSecurityLevel(Conference.SecurityLevel level) { securityLevel = level; }
    public ChatParams getChatParams() { return chatParams; }
}
