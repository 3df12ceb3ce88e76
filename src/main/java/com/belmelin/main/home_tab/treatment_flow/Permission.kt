package com.belmelin.main.home_tab.treatment_flow

import com.belmelin.main.shared.getVideoCallPermissions

/**
 * Runtime permission sets the treatment flow asks for.
 */
object Permission {
    /** Camera and microphone, both needed to join a video consultation. */
    val VIDEO_CALL: Array<String> get() = getVideoCallPermissions()
}
