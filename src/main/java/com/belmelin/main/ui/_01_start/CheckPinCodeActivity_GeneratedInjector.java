/*
 * Contract a component implements to fill a CheckPinCodeActivity's dependencies.
 */
package com.belmelin.main.ui._01_start;

public interface CheckPinCodeActivity_GeneratedInjector {
  void injectCheckPinCodeActivity(CheckPinCodeActivity checkPinCodeActivity);
}
