/*
 * Contract a component implements to fill a SetPinCodeActivity's dependencies.
 */
package com.belmelin.main.ui._03_login;

public interface SetPinCodeActivity_GeneratedInjector {
  void injectSetPinCodeActivity(SetPinCodeActivity setPinCodeActivity);
}
