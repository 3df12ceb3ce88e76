/*
 * Contract a component implements to populate a FinalizeCameraReadOutActivity's dependencies.
 */
package com.belmelin.main.ui._04_main.add_insurance;

public interface FinalizeCameraReadOutActivity_GeneratedInjector {
  void injectFinalizeCameraReadOutActivity(
      FinalizeCameraReadOutActivity finalizeCameraReadOutActivity);
}
