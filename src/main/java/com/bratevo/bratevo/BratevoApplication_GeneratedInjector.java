package com.bratevo.bratevo;

/**
 * Declares field injection into the BratevoApplication that Android created.
 */
public interface BratevoApplication_GeneratedInjector {
  void injectBratevoApplication(BratevoApplication bratevoApplication);
}
