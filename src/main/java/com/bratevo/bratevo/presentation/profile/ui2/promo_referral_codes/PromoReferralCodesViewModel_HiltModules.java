/*
 * Registers PromoReferralCodesViewModel with Hilt's view-model lookup. BindsModule puts the view
 * model into the view-model map under its class key, and KeyModule records that key in the key
 * set, so both maps agree on which class is bound.
 */
package com.bratevo.bratevo.presentation.profile.ui2.promo_referral_codes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PromoReferralCodesViewModel_HiltModules {
  private PromoReferralCodesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed; Dagger supplies the PromoReferralCodesViewModel from its factory and
     * exposes it as a ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PromoReferralCodesViewModel.class)
    public abstract ViewModel binds(PromoReferralCodesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PromoReferralCodesViewModel.class)
    public static boolean provide() {
      // The value is a fixed true; only the key's presence in the set matters.
      return true;
    }
  }
}
