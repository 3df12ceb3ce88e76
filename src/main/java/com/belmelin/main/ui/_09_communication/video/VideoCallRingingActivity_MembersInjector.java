/*
 * Puts a supplied use case straight into a VideoCallRingingActivity field, so the activity gets it
 * without building it.
 */
package com.belmelin.main.ui._09_communication.video;

import com.belmelin.domain.usecase.treatment.UpdateAndObserveLatestTreatmentLifecycleStateUseCase;

public final class VideoCallRingingActivity_MembersInjector {
  public static void injectUpdateAndObserveLatestTreatmentLifecycleStateUseCase(
      VideoCallRingingActivity instance,
      UpdateAndObserveLatestTreatmentLifecycleStateUseCase updateAndObserveLatestTreatmentLifecycleStateUseCase) {
    // A plain assignment with no null check, so a null argument leaves the field null.
    instance.updateAndObserveLatestTreatmentLifecycleStateUseCase = updateAndObserveLatestTreatmentLifecycleStateUseCase;
  }
}
