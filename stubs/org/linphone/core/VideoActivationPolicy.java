// Stand-in for the Linphone SDK (org.linphone.core): whether incoming video is accepted automatically.
package org.linphone.core;

public class VideoActivationPolicy {
    private boolean automaticallyAccept;

    VideoActivationPolicy() {
    }

    public VideoActivationPolicy clone() {
        VideoActivationPolicy copy = new VideoActivationPolicy();
        copy.automaticallyAccept = automaticallyAccept;
        return copy;
    }

    public boolean getAutomaticallyAccept() { return automaticallyAccept; }
    public void setAutomaticallyAccept(boolean accept) { automaticallyAccept = accept; }
}
