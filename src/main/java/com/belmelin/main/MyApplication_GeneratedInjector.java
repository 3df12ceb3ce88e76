/*
 * Inject method for the application object, implemented by the singleton component.
 */
package com.belmelin.main;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
