/*
 * Holds the lazy class key as a plain string. It must stay equal to the view model's fully
 * qualified name if the class moves or is renamed.
 */
package com.bratevo.bratevo.presentation.missing_information;

public final class MissingInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.missing_information.MissingInformationViewModel";

  /**
   * Typed null field that keeps a reference to the view model class.
   */
  static MissingInformationViewModel keepFieldType = null;
}
