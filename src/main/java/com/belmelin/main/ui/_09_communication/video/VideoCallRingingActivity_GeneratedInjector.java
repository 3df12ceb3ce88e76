/*
 * Contract through which a component injects members into VideoCallRingingActivity.
 */
package com.belmelin.main.ui._09_communication.video;

public interface VideoCallRingingActivity_GeneratedInjector {
  void injectVideoCallRingingActivity(VideoCallRingingActivity videoCallRingingActivity);
}
