/*
 * Sets the given IUserService on an UpdateAcceptanceActivity's userService field, with no null
 * check.
 */
package com.belmelin.main.ui._10_help;

import com.belmelin.main.shared.network.services.IUserService;

public final class UpdateAcceptanceActivity_MembersInjector {
  public static void injectUserService(UpdateAcceptanceActivity instance,
      IUserService userService) {
    instance.userService = userService;
  }
}
