/*
 * Contract through which a component injects members into UpdateAcceptanceActivity.
 */
package com.belmelin.main.ui._10_help;

public interface UpdateAcceptanceActivity_GeneratedInjector {
  void injectUpdateAcceptanceActivity(UpdateAcceptanceActivity updateAcceptanceActivity);
}
