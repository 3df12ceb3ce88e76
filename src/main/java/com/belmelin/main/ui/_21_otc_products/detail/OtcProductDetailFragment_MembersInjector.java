/*
 * Assigns the given ExoPlayer to the detail fragment's videoPlayer field during member injection.
 */
package com.belmelin.main.ui._21_otc_products.detail;

import com.google.android.exoplayer2.ExoPlayer;

public final class OtcProductDetailFragment_MembersInjector   {
  public static void injectVideoPlayer(OtcProductDetailFragment instance,
      ExoPlayer videoPlayer) {
    instance.videoPlayer = videoPlayer;
  }
}
