// Stand-in for the Intercom Android SDK: identifies the user for loginIdentifiedUser.
package io.intercom.android.sdk.identity;

import androidx.annotation.Nullable;

import io.intercom.android.sdk.UserAttributes;

/**
 * This stub has no withEmail, so a user can be identified only by user id; Intercom's Registration
 * can also identify one by e-mail.
 */
public final class Registration {
    @Nullable private String userId;
    @Nullable private UserAttributes attributes;

    private Registration() {}

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public Registration withUserAttributes(UserAttributes attributes) {
        this.attributes = attributes;
        return this;
    }

    @Nullable public String getUserId() { return userId; }
    @Nullable public UserAttributes getAttributes() { return attributes; }
}
