// Stand-in for the Stripe Android SDK: the Stripe resource ids the app looks up in CardFormView.
package com.stripe.android;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        // Above the range View.generateViewId() hands out, so they never clash with generated ids.
        public static final int postal_code_container = 0x0f5e0001;
        public static final int country_layout = 0x0f5e0002;
    }
}
