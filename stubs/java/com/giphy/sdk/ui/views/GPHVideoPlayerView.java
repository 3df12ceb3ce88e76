// Stand-in for the Giphy UI SDK's video player view (com.giphy.sdk.ui.views.GPHVideoPlayerView),
// which no registry serves. Written from this app's only caller, com.elrinix.videoplayeradapter
// .AbstractVideoPlayerAdapter, which takes one and hands it to GPHAbstractVideoPlayer. It is a plain
// container view that can be built in code or inflated from a layout; it plays nothing itself.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GPHVideoPlayerView extends FrameLayout {

    public GPHVideoPlayerView(Context context) {
        super(context);
    }

    public GPHVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
