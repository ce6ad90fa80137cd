// Stand-in for the Stripe Android SDK: a postal address of billing details.
package com.stripe.android.model;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class Address {
    @Nullable private final String city;
    @Nullable private final String country;
    @Nullable private final String line1;
    @Nullable private final String line2;
    @Nullable private final String postalCode;
    @Nullable private final String state;

    public Address(@Nullable String city, @Nullable String country, @Nullable String line1,
            @Nullable String line2, @Nullable String postalCode, @Nullable String state) {
        this.city = city;
        this.country = country;
        this.line1 = line1;
        this.line2 = line2;
        this.postalCode = postalCode;
        this.state = state;
    }

    @Nullable public String getCity() { return city; }
    @Nullable public String getCountry() { return country; }
    @Nullable public String getLine1() { return line1; }
    @Nullable public String getLine2() { return line2; }
    @Nullable public String getPostalCode() { return postalCode; }
    @Nullable public String getState() { return state; }

    /**
     * Equality and hash cover all six fields, as the SDK's data class does, but toString is not
     * overridden here, so it prints the default object form rather than the field values.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Address)) return false;
        Address a = (Address) o;
        return Objects.equals(city, a.city) && Objects.equals(country, a.country)
                && Objects.equals(line1, a.line1) && Objects.equals(line2, a.line2)
                && Objects.equals(postalCode, a.postalCode) && Objects.equals(state, a.state);
    }

    @Override
    public int hashCode() {
        return Objects.hash(city, country, line1, line2, postalCode, state);
    }
}
