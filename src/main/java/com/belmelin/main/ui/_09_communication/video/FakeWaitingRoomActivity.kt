/*
 * Presents a waiting screen that keeps the display on and makes sure the video-call permissions
 * are held before the user stays here. Each time it resumes, it asks for the permissions if they
 * are missing and no request is already pending. The permission result then takes one of three
 * paths: all granted clears the pending flag, a refusal that the system still allows explaining
 * shows a blocking dialog that asks again, and a final refusal logs, shows a toast and closes the
 * screen.
 */
package com.belmelin.main.ui._09_communication.video

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.WindowManager

import androidx.core.app.ActivityCompat

import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityFakeWaitingRoomBinding
import com.belmelin.main.shared.showSimpleDialog
import com.belmelin.main.shared.getVideoCallPermissions
import com.belmelin.main.shared.extensions.adjustScreenSizeToNonFull
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.longToast
import com.belmelin.main.shared.extensions.permissionForVideoCallCheck

class FakeWaitingRoomActivity : Hilt_FakeWaitingRoomActivity(null) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityFakeWaitingRoomBinding.inflate(layoutInflater) }

    /**
     * Set before each request and cleared only on full success, so onResume does not stack a
     * second system prompt while one is showing or while the rationale dialog waits for the user.
     */
    private var requestingPermissions = false

    /**
     * Overridden with an empty body, so this screen does no orientation work through this hook.
     */
    override fun setPortraitOrientation() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("")
        setContentView(binding.root)
        adjustScreenSizeToNonFull()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding.backButton.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        if (!permissionForVideoCallCheck() && !requestingPermissions) {
            requestPermission()
        }
    }

    /**
     * Request code 17 must match the check in onRequestPermissionsResult, or the result is
     * ignored.
     */
    private fun requestPermission() {
        requestingPermissions = true
        ActivityCompat.requestPermissions(
            this,
            getVideoCallPermissions(),
            17
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 17) {
            // Success needs at least two results, all granted; an empty array, as delivered when a
            // request is cancelled, falls to the refusal branch.
            if (grantResults.size >= 2 && grantResults.none { it != PackageManager.PERMISSION_GRANTED }) {
                requestingPermissions = false
            } else {
                // True if the system would still show a rationale for any one permission, meaning
                // the user has not chosen to stop being asked.
                val shouldShowAny = getVideoCallPermissions().any {
                    ActivityCompat.shouldShowRequestPermissionRationale(this, it)
                }
                if (shouldShowAny) {
                    // Not dismissible, so the only way out is asking again; the pending flag stays
                    // set until that new request succeeds.
                    showSimpleDialog(
                        titleRes = R.string.video_call_permission_rationale_title,
                        mainActionTitle = R.string.give_permission,
                        mainAction = { requestPermission() },
                        isDismissible = false
                    )
                } else {
                    logMessage("Refused to grant permissions ${getVideoCallPermissions().joinToString()}. Closing WaitingRoom.")
                    longToast(R.string.cant_call_enable_permissions)
                    finish()
                }
            }
        }
    }
}
