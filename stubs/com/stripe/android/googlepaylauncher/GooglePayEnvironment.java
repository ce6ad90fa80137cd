// Stand-in for the Stripe Android SDK: the Google Pay environment a launcher runs against.
package com.stripe.android.googlepaylauncher;

public enum GooglePayEnvironment {
    Production(1),
    Test(3);

    private final int value;

    GooglePayEnvironment(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
