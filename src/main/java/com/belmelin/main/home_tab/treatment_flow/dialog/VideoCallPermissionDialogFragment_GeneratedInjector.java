/*
 * Declares one method through which an implementing component injects a
 * VideoCallPermissionDialogFragment instance.
 */
package com.belmelin.main.home_tab.treatment_flow.dialog;

public interface VideoCallPermissionDialogFragment_GeneratedInjector {
  void injectVideoCallPermissionDialogFragment(
      VideoCallPermissionDialogFragment videoCallPermissionDialogFragment);
}
