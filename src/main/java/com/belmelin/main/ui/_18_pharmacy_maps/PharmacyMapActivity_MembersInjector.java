/*
 * Static helper that writes the given prescription service directly into the activity's field,
 * storing the value as passed.
 */
package com.belmelin.main.ui._18_pharmacy_maps;

import com.belmelin.main.shared.network.services.IPrescriptionService;

public final class PharmacyMapActivity_MembersInjector {
  public static void injectPrescriptionService(PharmacyMapActivity instance,
      IPrescriptionService prescriptionService) {
    instance.prescriptionService = prescriptionService;
  }
}
