/*
 * Stores the lazy map key name for ConnectorViewModel, plus a field of its type.
 */
package com.bratevo.bratevo.presentation.connector;

public final class ConnectorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ConnectorViewModel keepFieldType;
  public static String lazyClassKeyName = "com.bratevo.bratevo.presentation.connector.ConnectorViewModel";
}
