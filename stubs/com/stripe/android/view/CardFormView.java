// Stand-in for the Stripe Android SDK: card entry form (number, expiry, CVC, country, postal code) that validates locally.
package com.stripe.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.stripe.android.R;
import com.stripe.android.core.model.CountryCode;
import com.stripe.android.model.Address;
import com.stripe.android.model.CardBrand;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;

import java.util.Calendar;
import java.util.EnumSet;
import java.util.Set;

/**
 * Built from plain EditText fields added in code, unlike the SDK's view, which inflates its own
 * Material layout with a brand icon beside the number.
 */
public class CardFormView extends LinearLayout {
    private final EditText numberInput;
    private final EditText expiryInput;
    private final EditText cvcInput;
    private final CountryTextInputLayout countryLayout;
    private final LinearLayout postalCodeContainer;
    private final EditText postalCodeInput;
    @Nullable private CardValidCallback cardValidCallback;

    public CardFormView(Context context) {
        this(context, null);
    }

    public CardFormView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Hints are fixed English text in this stub, unlike the Stripe SDK, which takes its labels
        // from localized resources, and the number is not grouped into blocks as it is typed.
        numberInput = addField(context, "Card number", InputType.TYPE_CLASS_NUMBER);
        expiryInput = addField(context, "MM / YY", InputType.TYPE_CLASS_DATETIME);
        cvcInput = addField(context, "CVC", InputType.TYPE_CLASS_NUMBER);
        countryLayout = new CountryTextInputLayout(context);
        countryLayout.setId(R.id.country_layout);
        addView(countryLayout);
        postalCodeContainer = new LinearLayout(context);
        postalCodeContainer.setId(R.id.postal_code_container);
        postalCodeInput = new EditText(context);
        postalCodeInput.setHint("Postal code");
        postalCodeContainer.addView(postalCodeInput);
        addView(postalCodeContainer);

        TextWatcher watcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) { notifyValidity(); }
        };
        for (EditText field : new EditText[] {numberInput, expiryInput, cvcInput, postalCodeInput}) {
            field.addTextChangedListener(watcher);
        }
        countryLayout.setCountryChangeCallback(this::notifyValidity);
    }

    private EditText addField(Context context, String hint, int inputType) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setInputType(inputType);
        addView(field);
        return field;
    }

    /** Called at once with the current state, then on every change. */
    public void setCardValidCallback(@Nullable CardValidCallback callback) {
        cardValidCallback = callback;
        notifyValidity();
    }

    /** The params for a valid card, else null. */
    @Nullable
    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        CardParams card = getCardParams();
        if (card == null) return null;
        return new PaymentMethodCreateParams(
                new PaymentMethodCreateParams.Card(card.getNumber(), card.getExpMonth(), card.getExpYear(), card.getCvc()),
                new PaymentMethod.BillingDetails.Builder().setAddress(card.getAddress()).build(),
                null);
    }

    /** The card for a valid form, else null. */
    @Nullable
    public CardParams getCardParams() {
        if (!invalidFields().isEmpty()) return null;
        int[] expiry = parseExpiry();
        CountryCode country = countryLayout.getSelectedCountryCode();
        String postal = postalCodeRequired() || !text(postalCodeInput).isEmpty() ? text(postalCodeInput) : null;
        Address address = new Address(null, country == null ? null : country.getValue(), null, null, postal, null);
        return new CardParams(digits(numberInput), expiry[0], expiry[1], text(cvcInput), address);
    }

    private void notifyValidity() {
        if (cardValidCallback == null) return;
        Set<CardValidCallback.Fields> invalid = invalidFields();
        cardValidCallback.onInputChanged(invalid.isEmpty(), invalid);
    }

    private Set<CardValidCallback.Fields> invalidFields() {
        Set<CardValidCallback.Fields> invalid = EnumSet.noneOf(CardValidCallback.Fields.class);
        String number = digits(numberInput);
        CardBrand brand = CardBrand.fromCardNumber(number);
        boolean lengthOk = brand == CardBrand.DinersClub
                ? number.length() == 14 || number.length() == 16
                : brand == CardBrand.UnionPay ? number.length() >= 16 && number.length() <= 19
                : number.length() == brand.getMaxLength();
        if (!number.matches("[0-9]+") || !lengthOk || !luhn(number)) invalid.add(CardValidCallback.Fields.Number);
        if (parseExpiry() == null) invalid.add(CardValidCallback.Fields.Expiry);
        String cvc = text(cvcInput);
        if (!cvc.matches("[0-9]+") || cvc.length() != brand.getCvcLength()) invalid.add(CardValidCallback.Fields.Cvc);
        if (postalCodeRequired() && !postalCodeValid()) invalid.add(CardValidCallback.Fields.Postal);
        return invalid;
    }

    private boolean postalCodeRequired() {
        CountryCode country = countryLayout.getSelectedCountryCode();
        return postalCodeContainer.getVisibility() == VISIBLE && country != null
                && (country.getValue().equals("US") || country.getValue().equals("GB") || country.getValue().equals("CA"));
    }

    private boolean postalCodeValid() {
        String postal = text(postalCodeInput);
        CountryCode country = countryLayout.getSelectedCountryCode();
        if (country != null && country.getValue().equals("US")) return postal.matches("[0-9]{5}(-?[0-9]{4})?");
        if (country != null && country.getValue().equals("CA")) return postal.toUpperCase().matches("[A-Z][0-9][A-Z] ?[0-9][A-Z][0-9]");
        return !postal.isEmpty();
    }

    /** {month, four-digit year} for an "MM/YY" or "MMYY" date not yet past, else null. */
    @Nullable
    private int[] parseExpiry() {
        String value = text(expiryInput).replaceAll("[^0-9]", "");
        if (value.length() != 4) return null;
        int month = Integer.parseInt(value.substring(0, 2));
        int year = 2000 + Integer.parseInt(value.substring(2));
        if (month < 1 || month > 12) return null;
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        if (year < thisYear || (year == thisYear && month < thisMonth) || year > thisYear + 50) return null;
        return new int[] {month, year};
    }

    private static boolean luhn(String number) {
        if (number.isEmpty()) return false;
        int sum = 0;
        boolean doubleIt = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (doubleIt) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    private static String text(EditText field) {
        return field.getText().toString().trim();
    }

    private static String digits(EditText field) {
        return text(field).replaceAll("[\\s-]", "");
    }
}
