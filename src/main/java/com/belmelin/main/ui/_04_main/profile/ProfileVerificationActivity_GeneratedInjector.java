/*
 * Declares one method, injectProfileVerificationActivity, taking a ProfileVerificationActivity.
 */
package com.belmelin.main.ui._04_main.profile;

public interface ProfileVerificationActivity_GeneratedInjector {
  void injectProfileVerificationActivity(
      ProfileVerificationActivity profileVerificationActivity);
}
