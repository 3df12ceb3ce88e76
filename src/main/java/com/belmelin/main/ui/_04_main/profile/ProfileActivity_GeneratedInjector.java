/*
 * Declares one method, injectProfileActivity, taking a ProfileActivity instance.
 */
package com.belmelin.main.ui._04_main.profile;

public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
