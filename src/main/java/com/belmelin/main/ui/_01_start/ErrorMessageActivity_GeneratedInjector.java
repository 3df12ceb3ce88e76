/*
 * Contract a component implements to fill an ErrorMessageActivity's dependencies.
 */
package com.belmelin.main.ui._01_start;

public interface ErrorMessageActivity_GeneratedInjector {
  void injectErrorMessageActivity(ErrorMessageActivity errorMessageActivity);
}
