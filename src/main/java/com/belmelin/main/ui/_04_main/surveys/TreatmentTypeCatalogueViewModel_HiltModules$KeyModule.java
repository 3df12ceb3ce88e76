/*
 * Holds one static method, provide(), which always returns true.
 */
package com.belmelin.main.ui._04_main.surveys;

public final class TreatmentTypeCatalogueViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
