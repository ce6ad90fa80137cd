// Stand-in for the Intercom Android SDK: outcome of a login or user update.
package io.intercom.android.sdk;

public interface IntercomStatusCallback {
    void onSuccess();

    void onFailure(IntercomError intercomError);
}
