/*
 * Declares one method, injectFurtherLegalInfoActivity, taking a FurtherLegalInfoActivity instance.
 */
package com.belmelin.main.ui._04_main.home;

public interface FurtherLegalInfoActivity_GeneratedInjector {
  void injectFurtherLegalInfoActivity(FurtherLegalInfoActivity furtherLegalInfoActivity);
}
