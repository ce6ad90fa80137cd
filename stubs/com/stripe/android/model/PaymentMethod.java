// Stand-in for the Stripe Android SDK: a created payment method and its billing details.
package com.stripe.android.model;

import androidx.annotation.Nullable;

public final class PaymentMethod {
    @Nullable private final String id;
    @Nullable private final BillingDetails billingDetails;

    public PaymentMethod(@Nullable String id) {
        this(id, null);
    }

    public PaymentMethod(@Nullable String id, @Nullable BillingDetails billingDetails) {
        this.id = id;
        this.billingDetails = billingDetails;
    }

    @Nullable public String getId() { return id; }
    @Nullable public BillingDetails getBillingDetails() { return billingDetails; }

    /**
     * No equals or hashCode is defined, so two BillingDetails with the same values are unequal
     * here, unlike the SDK's data class, which compares them by value.
     */
    public static final class BillingDetails {
        @Nullable private final Address address;
        @Nullable private final String email;
        @Nullable private final String name;
        @Nullable private final String phone;

        public BillingDetails(@Nullable Address address, @Nullable String email,
                @Nullable String name, @Nullable String phone) {
            this.address = address;
            this.email = email;
            this.name = name;
            this.phone = phone;
        }

        @Nullable public Address getAddress() { return address; }
        @Nullable public String getEmail() { return email; }
        @Nullable public String getName() { return name; }
        @Nullable public String getPhone() { return phone; }

        public Builder toBuilder() {
            return new Builder().setAddress(address).setEmail(email).setName(name).setPhone(phone);
        }

        public static final class Builder {
            @Nullable private Address address;
            @Nullable private String email;
            @Nullable private String name;
            @Nullable private String phone;

            public Builder setAddress(@Nullable Address address) { this.address = address; return this; }
            public Builder setEmail(@Nullable String email) { this.email = email; return this; }
            public Builder setName(@Nullable String name) { this.name = name; return this; }
            public Builder setPhone(@Nullable String phone) { this.phone = phone; return this; }

            public BillingDetails build() {
                return new BillingDetails(address, email, name, phone);
            }
        }
    }
}
