/*
 * Writes a clear-data service straight into a CheckPinCodeActivity's non-private field, without
 * any null check on either argument.
 */
package com.belmelin.main.ui._01_start;

import com.belmelin.main.shared.network.services.IClearDataService;

public final class CheckPinCodeActivity_MembersInjector {
  public static void injectClearDataService(CheckPinCodeActivity instance,
      IClearDataService clearDataService) {
    instance.clearDataService = clearDataService;
  }
}
