package com.bratevo.bratevo.presentation.number.buy.detail;

/**
 * Provides dagger.multibindings.LazyClassKey for BuyNumberDetailViewModel
 * This class provides the src code here without target details so that
 * the bytecode for the target details is not referring to the target hilt module
 * for class loading
 */
public final class BuyNumberDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the view model type referenced so it is not stripped
   */
  static BuyNumberDetailViewModel keepFieldType;

  /**
   * Accessed in lieu of a LazyClassKey to avoid compiling in the target details
   */
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.number.buy.detail.BuyNumberDetailViewModel";
}
