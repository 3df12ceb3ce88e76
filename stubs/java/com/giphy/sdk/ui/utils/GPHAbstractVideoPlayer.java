// Stand-in for the Giphy UI SDK's video player base class (com.giphy.sdk.ui.utils
// .GPHAbstractVideoPlayer), which no registry serves. Written from this app's only caller,
// com.elrinix.videoplayeradapter.AbstractVideoPlayerAdapter, which extends it through the constructor
// (playerView, repeatable, showCaptions) and uses nothing else; so it only keeps those three for its
// subclasses. No playback is involved: no caller asks for any.
package com.giphy.sdk.ui.utils;

import com.giphy.sdk.ui.views.GPHVideoPlayerView;

public abstract class GPHAbstractVideoPlayer {

    protected final GPHVideoPlayerView playerView;
    protected final boolean repeatable;
    protected final boolean showCaptions;

    protected GPHAbstractVideoPlayer(GPHVideoPlayerView playerView, boolean repeatable, boolean showCaptions) {
        this.playerView = playerView;
        this.repeatable = repeatable;
        this.showCaptions = showCaptions;
    }
}
