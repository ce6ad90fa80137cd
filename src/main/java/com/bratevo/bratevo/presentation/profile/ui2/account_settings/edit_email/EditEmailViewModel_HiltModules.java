/*
 * Registers EditEmailViewModel with Hilt's ViewModel map and key set through two Dagger modules
 * keyed by the same lazy class key.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_email;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditEmailViewModel_HiltModules {
  private EditEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body: Dagger binds the injected EditEmailViewModel as a ViewModel map entry under
     * this key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(EditEmailViewModel.class)
    public abstract ViewModel binds(EditEmailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the key matters, listing this ViewModel in the key set.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(EditEmailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
