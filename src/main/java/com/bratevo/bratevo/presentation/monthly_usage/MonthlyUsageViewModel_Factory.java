/*
 * Creates MonthlyUsageViewModel through its no-argument constructor. Every get call returns a new
 * view model, while create always returns one shared factory held in a nested class.
 */
package com.bratevo.bratevo.presentation.monthly_usage;

import dagger.internal.Factory;

public final class MonthlyUsageViewModel_Factory implements Factory<MonthlyUsageViewModel> {
  @Override
  public MonthlyUsageViewModel get() {
    return newInstance();
  }

  public static MonthlyUsageViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MonthlyUsageViewModel newInstance() {
    return new MonthlyUsageViewModel();
  }

  private static final class InstanceHolder {
    static final MonthlyUsageViewModel_Factory INSTANCE = new MonthlyUsageViewModel_Factory();
  }
}
