/*
 * Declares one method, injectProfileFragment, that takes a ProfileFragment instance.
 */
package com.belmelin.main.ui._04_main.home;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
