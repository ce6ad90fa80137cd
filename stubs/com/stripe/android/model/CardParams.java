// Stand-in for the Stripe Android SDK: the card a CardFormView holds, with its address.
package com.stripe.android.model;

import androidx.annotation.Nullable;

public final class CardParams {
    private final String number;
    private final int expMonth;
    private final int expYear;
    private final String cvc;
    @Nullable private final Address address;

    /**
     * Only five card fields are held here; the SDK's CardParams also carries a cardholder name, a
     * currency and metadata.
     */
    public CardParams(String number, int expMonth, int expYear, String cvc, @Nullable Address address) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
        this.address = address;
    }

    public String getNumber() { return number; }
    public int getExpMonth() { return expMonth; }
    public int getExpYear() { return expYear; }
    public String getCvc() { return cvc; }
    @Nullable public Address getAddress() { return address; }

    public CardBrand getBrand() {
        return CardBrand.fromCardNumber(number);
    }
}
