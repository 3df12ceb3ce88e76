/*
 * Contract through which a component injects members into FakeWaitingRoomActivity.
 */
package com.belmelin.main.ui._09_communication.video;

public interface FakeWaitingRoomActivity_GeneratedInjector {
  void injectFakeWaitingRoomActivity(FakeWaitingRoomActivity fakeWaitingRoomActivity);
}
