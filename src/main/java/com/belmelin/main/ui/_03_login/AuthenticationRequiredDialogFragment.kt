/*
 * Bottom sheet that offers a guest either registration or login. newInstance builds it with the
 * tracking and preferences services and shows it. onCreateDialog adds the user tracking parameters
 * to a shared map, and onViewCreated slides the card up and wires the buttons. Every button press
 * and every dismissal sends a tracking event with that map. Register and login both open the web
 * authentication screen and then finish the host activity.
 */
package com.belmelin.main.ui._03_login

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentAuthenticationRequiredDialogOldBinding
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.shared.extensions.start
import com.belmelin.main.shared.extensions.userTrackingParams
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.ui._12_webviews.AuthWebViewActivity

/**
 * The no-argument constructor leaves both services unset; only the secondary constructor supplies
 * them.
 */
class AuthenticationRequiredDialogFragment(): BottomSheetDialogFragment() {

	private lateinit var trackingService: ITrackingService
	private lateinit var sharedPreferencesService: ISharedPreferencesService

	constructor(trackingService: ITrackingService, sharedPreferencesService: ISharedPreferencesService) : this() {
		this.trackingService = trackingService
		this.sharedPreferencesService = sharedPreferencesService
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The system re-creates the sheet without what it was built with (rotation, restored
		// process): it closes.
		if (savedInstanceState != null) dismiss()
	}

	private val binding by viewBinding(FragmentAuthenticationRequiredDialogOldBinding::bind)
	/**
	 * Sent with every event. The entries from userTrackingParams are added later and replace
	 * "source" if they use the same key.
	 */
	private val trackingParams = mutableMapOf("source" to "guest_blocked_modal")

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.fragment_authentication_required_dialog_old, container, false)
	}

	@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// Needs sharedPreferencesService, so this depends on the instance having been built by the
		// secondary constructor.
		trackingParams.putAll(userTrackingParams(sharedPreferencesService))
		val ctx = context
		// Without a context the default dialog is returned, without the transparent-background
		// style.
		return if(ctx != null) BottomSheetDialog(ctx, R.style.BottomSheetDialogWithTransparentBackground) else super.onCreateDialog(savedInstanceState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		slideInCard()
		setOnClickListeners()
	}

	private fun slideInCard() {
		// Returning early for a card that is already visible keeps the slide from playing again.
		if(binding.authenticationRequiredCardView.visibility == View.VISIBLE) return
		// Y moves from one parent height below (1.0) up to the card's own place (0.0) over 500 ms,
		// and X stays at 0.
		val animation = TranslateAnimation(
			Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f)
		animation.duration = 500
		binding.authenticationRequiredCardView.run {
			startAnimation(animation)
			visibility = View.VISIBLE
		}
	}

	private fun setOnClickListeners() {
		binding.registerButton.setOnClickListener {
			Log.i(TAG, "Registration clicked")
			trackingService.trackMixpanelWithParams("signup_started", trackingParams)
			start(AuthWebViewActivity::class.java) {
				putBoolean("isSignUp", true)
			}
			// Closes the host activity as well, not only the sheet.
			activity?.finish()
		}
		binding.loginButton.setOnClickListener {
			Log.i(TAG, "Login clicked")
			trackingService.trackMixpanelWithParams("login_started", trackingParams)
			// Same screen as registration, but without the isSignUp extra.
			start(AuthWebViewActivity::class.java)
			activity?.finish()
		}
		binding.closeImageView.setOnClickListener {
			// Dismissing runs onDismiss, which records modal_closed.
			dialog?.dismiss()
		}
	}

	override fun onDismiss(dialog: DialogInterface) {
		Log.i(TAG, "Dismissed")
		trackingService.trackMixpanelWithParams("modal_closed", trackingParams)
		super.onDismiss(dialog)
	}

	companion object {

		const val TAG = "AuthenticationRequiredDialogFragment"

		/**
		 * Shows the sheet under TAG and returns nothing.
		 */
		fun newInstance(supportFragmentManager: FragmentManager, trackingService: ITrackingService, sharedPreferencesService: ISharedPreferencesService) {
			AuthenticationRequiredDialogFragment(trackingService, sharedPreferencesService).show(supportFragmentManager, TAG)
		}
	}
}
