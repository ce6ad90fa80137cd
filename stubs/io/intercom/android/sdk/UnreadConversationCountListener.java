// Stand-in for the Intercom Android SDK: told the number of unread conversations.
package io.intercom.android.sdk;

public interface UnreadConversationCountListener {
    void onCountUpdate(int conversationCount);
}
