/*
 * Exposes AppModule.INSTANCE's ReCaptchaManager with no inputs. Because of that, one factory
 * object suffices, and create() always returns it.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.presentation.common.ReCaptchaManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideReCaptchaManagerFactory implements Factory<ReCaptchaManager> {
  @Override
  public ReCaptchaManager get() {
    // Only the factory is shared, not the manager, so each get() still makes a module call.
    return provideReCaptchaManager();
  }

  public static AppModule_ProvideReCaptchaManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReCaptchaManager provideReCaptchaManager() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideReCaptchaManager());
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, and JVM class initialization creates it only
     * once.
     */
    private static final AppModule_ProvideReCaptchaManagerFactory INSTANCE = new AppModule_ProvideReCaptchaManagerFactory();
  }
}
