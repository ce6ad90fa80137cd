// Stand-in for the Intercom Android SDK: user attributes (standard and custom) sent with a login or update.
package io.intercom.android.sdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UserAttributes {
    private final Map<String, Object> attributes;
    private final Map<String, Object> customAttributes;

    private UserAttributes(Builder builder) {
        attributes = Collections.unmodifiableMap(new LinkedHashMap<>(builder.attributes));
        customAttributes = Collections.unmodifiableMap(new LinkedHashMap<>(builder.customAttributes));
    }

    /** Standard attributes by their API names (user_id, language_override, ...). */
    public Map<String, Object> getAttributes() { return attributes; }
    public Map<String, Object> getCustomAttributes() { return customAttributes; }

    public static final class Builder {
        private final Map<String, Object> attributes = new LinkedHashMap<>();
        private final Map<String, Object> customAttributes = new LinkedHashMap<>();

        public Builder withUserId(String userId) {
            attributes.put("user_id", userId);
            return this;
        }

        public Builder withLanguageOverride(String languageOverride) {
            attributes.put("language_override", languageOverride);
            return this;
        }

        /** Like the SDK, only strings, numbers, booleans and null are kept as custom values. */
        public Builder withCustomAttribute(String key, Object value) {
            if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
                customAttributes.put(key, value);
            }
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(this);
        }
    }
}
