package com.bratevo.bratevo.presentation.number.manage.cancel;

/**
 * Provides dagger.multibindings.LazyClassKey for CancelBratevoNumberViewModel
 * This class provides the src code here without target details so that
 * the bytecode for the target details is not referring to the target hilt module
 * for class loading
 */
public final class CancelBratevoNumberViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the view model type referenced so it is not stripped
   */
  static CancelBratevoNumberViewModel keepFieldType;

  /**
   * Accessed in lieu of a LazyClassKey to avoid compiling in the target details
   */
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.number.manage.cancel.CancelBratevoNumberViewModel";
}
