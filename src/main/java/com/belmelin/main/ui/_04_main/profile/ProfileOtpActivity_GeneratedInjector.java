/*
 * Declares one method, injectProfileOtpActivity, taking a ProfileOtpActivity instance.
 */
package com.belmelin.main.ui._04_main.profile;

public interface ProfileOtpActivity_GeneratedInjector {
  void injectProfileOtpActivity(ProfileOtpActivity profileOtpActivity);
}
