/*
 * Contract a component implements to populate an InsurantStatusCameraReadOutActivity's injected
 * dependencies.
 */
package com.belmelin.main.ui._04_main.add_insurance;

public interface InsurantStatusCameraReadOutActivity_GeneratedInjector {
  void injectInsurantStatusCameraReadOutActivity(
      InsurantStatusCameraReadOutActivity insurantStatusCameraReadOutActivity);
}
