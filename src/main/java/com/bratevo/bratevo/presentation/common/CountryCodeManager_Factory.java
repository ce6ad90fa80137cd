/*
 * Builds CountryCodeManager objects. create stores a Context provider and a CountryCodePicker
 * provider. Each get resolves both and passes them to newInstance, giving a new manager on every
 * call.
 */
package com.bratevo.bratevo.presentation.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CountryCodeManager_Factory implements Factory<CountryCodeManager> {
  private final Provider<Context> contextProvider;

  private final Provider<CountryCodePicker> countryCodePickerProvider;

  private CountryCodeManager_Factory(Provider<Context> contextProvider,
      Provider<CountryCodePicker> countryCodePickerProvider) {
    this.contextProvider = contextProvider;
    this.countryCodePickerProvider = countryCodePickerProvider;
  }

  @Override
  public CountryCodeManager get() {
    // The picker comes from its own provider. Managers share one CountryCodePicker only if that
    // provider returns the same object each time.
    return newInstance(contextProvider.get(), countryCodePickerProvider.get());
  }

  public static CountryCodeManager_Factory create(Provider<Context> contextProvider,
      Provider<CountryCodePicker> countryCodePickerProvider) {
    return new CountryCodeManager_Factory(contextProvider, countryCodePickerProvider);
  }

  public static CountryCodeManager newInstance(Context context,
      CountryCodePicker countryCodePicker) {
    return new CountryCodeManager(context, countryCodePicker);
  }
}
