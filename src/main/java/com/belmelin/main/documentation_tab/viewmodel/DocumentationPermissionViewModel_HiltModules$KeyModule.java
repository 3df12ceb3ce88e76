/*
 * Its one static method, provide, returns true unconditionally and keeps no state.
 */
package com.belmelin.main.documentation_tab.viewmodel;

public final class DocumentationPermissionViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
