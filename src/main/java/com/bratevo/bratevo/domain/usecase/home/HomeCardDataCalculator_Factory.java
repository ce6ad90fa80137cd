/*
 * Hands out HomeCardDataCalculator objects, which need no dependencies. create returns one shared
 * factory every time, yet get() still builds a new calculator on each call.
 */
package com.bratevo.bratevo.domain.usecase.home;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HomeCardDataCalculator_Factory implements Factory<HomeCardDataCalculator> {
  @Override
  public HomeCardDataCalculator get() {
    return newInstance();
  }

  public static HomeCardDataCalculator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeCardDataCalculator newInstance() {
    return new HomeCardDataCalculator();
  }

  // The JVM initializes this holder class on the first create call, so the shared factory is built
  // lazily and only once.
  private static final class InstanceHolder {
    static final HomeCardDataCalculator_Factory INSTANCE = new HomeCardDataCalculator_Factory();
  }
}
