/*
 * Declares the single method through which a WaitingRoomFragment instance gets injected.
 */
package com.belmelin.main.home_tab.treatment_flow.waiting;

public interface WaitingRoomFragment_GeneratedInjector {
  void injectWaitingRoomFragment(WaitingRoomFragment waitingRoomFragment);
}
