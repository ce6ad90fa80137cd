/*
 * Builds a CountryCodeManager from a Context and a CountryCodePicker by delegating to
 * ManagerModule. The picker comes from its own provider, so the manager is given whatever
 * CountryCodePicker the graph binds rather than one made here.
 */
package com.bratevo.bratevo.data.di;

import android.content.Context;

import com.bratevo.bratevo.presentation.common.CountryCodeManager;
import com.bratevo.bratevo.presentation.common.CountryCodePicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideCountryCodeManagerFactory implements Factory<CountryCodeManager> {
  private final Provider<Context> contextProvider;

  /**
   * Read only inside get(), after the Context, because Java evaluates arguments from left to
   * right.
   */
  private final Provider<CountryCodePicker> countryCodePickerProvider;

  public ManagerModule_ProvideCountryCodeManagerFactory(Provider<Context> contextProvider, Provider<CountryCodePicker> countryCodePickerProvider) {
    this.contextProvider = contextProvider;
    this.countryCodePickerProvider = countryCodePickerProvider;
  }

  @Override
  public CountryCodeManager get() {
    // The module method runs on every call; this factory caches nothing, so any reuse depends on
    // how the binding is scoped.
    return provideCountryCodeManager(contextProvider.get(), countryCodePickerProvider.get());
  }

  public static ManagerModule_ProvideCountryCodeManagerFactory create(Provider<Context> contextProvider, Provider<CountryCodePicker> countryCodePickerProvider) {
    return new ManagerModule_ProvideCountryCodeManagerFactory(contextProvider, countryCodePickerProvider);
  }

  public static CountryCodeManager provideCountryCodeManager(Context context, CountryCodePicker countryCodePicker) {
    // A null from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideCountryCodeManager(context, countryCodePicker));
  }
}
