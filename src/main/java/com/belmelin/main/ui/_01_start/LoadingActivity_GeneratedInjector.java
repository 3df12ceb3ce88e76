/*
 * Contract a component implements to fill a LoadingActivity's dependencies.
 */
package com.belmelin.main.ui._01_start;

public interface LoadingActivity_GeneratedInjector {
  void injectLoadingActivity(LoadingActivity loadingActivity);
}
