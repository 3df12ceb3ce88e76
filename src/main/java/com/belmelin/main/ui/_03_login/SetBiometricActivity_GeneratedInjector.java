/*
 * Contract a component implements to fill a SetBiometricActivity's dependencies.
 */
package com.belmelin.main.ui._03_login;

public interface SetBiometricActivity_GeneratedInjector {
  void injectSetBiometricActivity(SetBiometricActivity setBiometricActivity);
}
