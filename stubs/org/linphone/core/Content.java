// Stand-in for the Linphone SDK (org.linphone.core): one part of a chat message (text only here).
package org.linphone.core;

public class Content {
    private final String utf8Text;

    Content(String utf8Text) {
        this.utf8Text = utf8Text;
    }

    public boolean isText() { return utf8Text != null; }
    public String getUtf8Text() { return utf8Text; }
}
