// Stand-in for the Stripe Android SDK: an ISO 3166-1 alpha-2 country code.
package com.stripe.android.core.model;

import java.util.Locale;

public final class CountryCode {
    private final String value;

    public CountryCode(String value) {
        this.value = value.toUpperCase(Locale.ROOT);
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CountryCode && ((CountryCode) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
