// Stand-in for Firebase Authentication: an OAuth provider builder (e.g. for "apple.com").
package com.google.firebase.auth;

public final class OAuthProvider {
    private OAuthProvider() {}

    public static Builder newBuilder(String providerId) {
        if (providerId == null || providerId.isEmpty()) throw new IllegalArgumentException("Provider ID cannot be empty");
        return new Builder(providerId);
    }

    /**
     * Lacks Firebase's scopes, custom parameters and build().
     */
    public static class Builder {
        private final String providerId;

        Builder(String providerId) {
            this.providerId = providerId;
        }

        public String getProviderId() {
            return providerId;
        }
    }
}
