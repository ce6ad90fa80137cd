// Stand-in for the Stripe Android SDK: payment-sheet card drawables, the ids of the app's own placeholders of the same names (com.bratevo.bratevo.R.drawable).
package com.stripe.android.paymentsheet;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int stripe_ic_paymentsheet_card_visa_day = 0x7f08065b;
        public static final int stripe_ic_paymentsheet_card_mastercard_day = 0x7f08065c;
        public static final int stripe_ic_paymentsheet_card_amex_day = 0x7f08065d;
    }
}
