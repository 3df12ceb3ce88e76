/*
 * Declares a single void method that takes an ElectronicSickNoteDialogFragment instance so it can
 * be injected.
 */
package com.belmelin.main.home_tab.regular.authenticated.treatment;

public interface ElectronicSickNoteDialogFragment_GeneratedInjector {
  void injectElectronicSickNoteDialogFragment(
      ElectronicSickNoteDialogFragment electronicSickNoteDialogFragment);
}
