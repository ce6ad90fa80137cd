// Stand-in for the Facebook SDK: a user access token.
package com.facebook;

/**
 * Keeps no permissions or expiry time, both of which the SDK's token carries.
 */
public final class AccessToken {
    private final String token;
    private final String applicationId;
    private final String userId;

    public AccessToken(String token, String applicationId, String userId) {
        if (token.isEmpty()) throw new IllegalArgumentException("token must not be empty");
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
    }

    public String getToken() { return token; }
    public String getApplicationId() { return applicationId; }
    public String getUserId() { return userId; }
}
