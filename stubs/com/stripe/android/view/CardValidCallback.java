// Stand-in for the Stripe Android SDK: told whenever a card form's validity changes, with the invalid fields.
package com.stripe.android.view;

import java.util.Set;

public interface CardValidCallback {
    void onInputChanged(boolean isValid, Set<Fields> invalidFields);

    enum Fields {
        Number,
        Expiry,
        Cvc,
        Postal
    }
}
