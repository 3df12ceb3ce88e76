package com.elrinix.videoplayeradapter

import com.giphy.sdk.ui.utils.GPHAbstractVideoPlayer
import com.giphy.sdk.ui.views.GPHVideoPlayerView

/**
 * Abstract base class for video player adapters that connect to the Giphy UI SDK.
 */
abstract class AbstractVideoPlayerAdapter(
    playerView: GPHVideoPlayerView,
    repeatable: Boolean,
    showCaptions: Boolean,
) : GPHAbstractVideoPlayer(playerView, repeatable, showCaptions)
