// Stand-in for the Stripe Android SDK: country picker of the card form (a Spinner of ISO countries, starting at the device's country).
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.Nullable;

import com.stripe.android.core.model.CountryCode;

import java.util.Arrays;
import java.util.Locale;

/**
 * Extends LinearLayout and picks through a Spinner in this stub, unlike the SDK's class, which is
 * a TextInputLayout with a text dropdown, so TextInputLayout methods are not available on it here.
 */
public class CountryTextInputLayout extends LinearLayout {
    private final String[] codes = Locale.getISOCountries();
    private final Spinner spinner;
    @Nullable private CountryCode selectedCountryCode;
    @Nullable private Runnable countryChangeCallback;

    public CountryTextInputLayout(Context context) {
        this(context, null);
    }

    public CountryTextInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        String[] names = new String[codes.length];
        for (int i = 0; i < codes.length; i++) {
            names[i] = new Locale("", codes[i]).getDisplayCountry();
        }
        spinner = new Spinner(context);
        spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, names));
        addView(spinner);
        String deviceCountry = Locale.getDefault().getCountry();
        if (Arrays.asList(codes).contains(deviceCountry)) {
            setSelectedCountryCode(new CountryCode(deviceCountry));
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                select(new CountryCode(codes[position]));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    @Nullable
    public CountryCode getSelectedCountryCode() {
        return selectedCountryCode;
    }

    public void setSelectedCountryCode(@Nullable CountryCode countryCode) {
        int index = countryCode == null ? -1 : Arrays.asList(codes).indexOf(countryCode.getValue());
        if (index >= 0) spinner.setSelection(index);
        select(countryCode);
    }

    void setCountryChangeCallback(@Nullable Runnable callback) {
        countryChangeCallback = callback;
    }

    private void select(@Nullable CountryCode countryCode) {
        boolean changed = countryCode == null ? selectedCountryCode != null : !countryCode.equals(selectedCountryCode);
        selectedCountryCode = countryCode;
        if (changed && countryChangeCallback != null) countryChangeCallback.run();
    }
}
