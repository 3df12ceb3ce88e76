/*
 * Shows a bottom sheet that cannot be dragged or cancelled and is opened at full screen height. A
 * card slides up inside it, and its button opens the system app-details settings page for this
 * app, then closes the sheet. The Android framework calls onCreateDialog to configure the sheet
 * before onViewCreated starts the slide and wires the button. The companion show method adds the
 * sheet under a fixed tag only when no fragment with that tag exists.
 */
package com.belmelin.main.home_tab.treatment_flow.dialog

import android.content.res.Resources
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.DialogFragmentVideoCallPermissionBinding
import com.belmelin.main.shared.extensions.application
import com.belmelin.main.shared.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoCallPermissionDialogFragment : Hilt_VideoCallPermissionDialogFragment() {
    private val binding by viewBinding(DialogFragmentVideoCallPermissionBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.dialog_fragment_video_call_permission, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetDialogWithTransparentBackground
        )

        dialog.behavior.isDraggable = false
        // Setting the peek height to the full screen height in pixels makes the sheet open fully,
        // and with dragging off it cannot be pulled down.
        dialog.behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        // With these two calls, back presses and outside taps do nothing, so the button's dismiss
        // is the only exit here.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        slideInCard()
        setUpOnClickListeners()
    }

    private fun slideInCard() {
        // When the card is already visible, the slide is not replayed.
        if (binding.authenticationRequiredCardView.visibility == View.VISIBLE) {
            return
        }

        // Slides the card up from below the parent's bottom edge
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f
        )
        // Over 500 ms the card moves from one parent height below its place (Y from 1 to 0).
        animation.duration = 500

        binding.authenticationRequiredCardView.apply {
            startAnimation(animation)
            visibility = View.VISIBLE
        }
    }

    private fun setUpOnClickListeners() {
        binding.button.setOnClickListener { view: View? ->
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            // This builds a "package:" URI naming this app, so Settings opens this app's own
            // details page.
            val uri = Uri.fromParts("package", application()?.packageName, null)
            intent.setData(uri)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            dismiss()
        }
    }

    companion object {
        fun show(manager: FragmentManager) {
            // Repeated calls while the sheet is shown return here instead of stacking a second
            // sheet.
            if (manager.findFragmentByTag("VideoCallPermissionDialogFragment") != null) {
                return
            }

            val dialogFragment = VideoCallPermissionDialogFragment()
            dialogFragment.show(
                manager,
                "VideoCallPermissionDialogFragment"
            )
        }
    }
}
