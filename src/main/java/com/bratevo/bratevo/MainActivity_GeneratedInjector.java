package com.bratevo.bratevo;

/**
 * Declares field injection into a MainActivity that already exists.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
