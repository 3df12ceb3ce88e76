/*
 * Declares the hook through which a component injects a StartActivity's fields.
 */
package com.belmelin.main.ui;

public interface StartActivity_GeneratedInjector {
  void injectStartActivity(StartActivity startActivity);
}
