/*
 * Stateless factory for CountryCodePicker, which needs no dependencies; get builds a new picker
 * each call.
 */
package com.bratevo.bratevo.presentation.common;

import dagger.internal.Factory;

public final class CountryCodePicker_Factory implements Factory<CountryCodePicker> {
  @Override
  public CountryCodePicker get() {
    return newInstance();
  }

  public static CountryCodePicker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CountryCodePicker newInstance() {
    return new CountryCodePicker();
  }

  /**
   * The JVM creates INSTANCE once, on create's first call, so every caller shares one factory.
   */
  private static final class InstanceHolder {
    static final CountryCodePicker_Factory INSTANCE = new CountryCodePicker_Factory();
  }
}
