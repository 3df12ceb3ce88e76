/*
 * Contract through which a generated component injects a FaqActivity's members.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions;

public interface FaqActivity_GeneratedInjector {
  void injectFaqActivity(FaqActivity faqActivity);
}
