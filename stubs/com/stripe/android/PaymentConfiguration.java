// Stand-in for the Stripe Android SDK: PaymentConfiguration keeps the publishable key set at app start.
package com.stripe.android;

import android.content.Context;

import androidx.annotation.Nullable;

public final class PaymentConfiguration {
    @Nullable
    private static PaymentConfiguration instance;

    private final String publishableKey;

    public PaymentConfiguration(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public String getPublishableKey() {
        return publishableKey;
    }

    public static void init(Context context, String publishableKey) {
        instance = new PaymentConfiguration(publishableKey);
    }

    /**
     * The key is kept in memory only. The real class also falls back to the key that init saved in
     * SharedPreferences, so it survives a process restart.
     */
    public static PaymentConfiguration getInstance(Context context) {
        PaymentConfiguration config = instance;
        if (config == null) {
            throw new IllegalStateException(
                    "PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
        }
        return config;
    }
}
