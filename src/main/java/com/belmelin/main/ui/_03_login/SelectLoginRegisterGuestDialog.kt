/*
 * Presents a bottom sheet from which a logged-out user picks guest use, login, registration or a
 * legal-information page. Callers go through newInstance, which passes in the tracking and
 * preferences services to fill lateinit fields. The sheet therefore only works when built that
 * way, and it closes itself when restored. onCreateDialog completes a shared tracking map that
 * every button sends with its event. onViewCreated stretches the sheet to the activity's height,
 * and each choice either opens another screen or dismisses the sheet.
 */
package com.belmelin.main.ui._03_login

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.DialogFragmentLoginInformationBinding
import com.belmelin.main.shared.data._02_people.users.account_model.GuestState
import com.belmelin.main.shared.extensions.cleanStart
import com.belmelin.main.shared.extensions.start
import com.belmelin.main.shared.extensions.userTrackingParams
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.ui._04_main.home.FurtherLegalInfoActivity
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._12_webviews.AuthWebViewActivity

/**
 * The no-argument constructor is the one the fragment framework uses on re-creation; it leaves
 * both services unset, which is why onCreate dismisses in that case.
 */
class SelectLoginRegisterGuestDialog() :
    BottomSheetDialogFragment() {

    private lateinit var trackingService: ITrackingService
    private lateinit var sharedPreferencesService: ISharedPreferencesService
    private var isBack = false

    constructor(
        trackingService: ITrackingService,
        sharedPreferencesService: ISharedPreferencesService,
        isBack: Boolean
    ) : this() {
        this.trackingService = trackingService
        this.sharedPreferencesService = sharedPreferencesService
        this.isBack = isBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system re-creates the sheet without what it was built with (rotation, restored
        // process): it closes.
        if (savedInstanceState != null) dismiss()
    }

    private val binding: DialogFragmentLoginInformationBinding by viewBinding(DialogFragmentLoginInformationBinding::bind)
    /**
     * Holds only the fixed source entry until onCreateDialog adds the user and GKV fields, so
     * click events see the full map.
     */
    private val trackingParams = mutableMapOf("source" to "bav_gkv_access_modal")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_fragment_login_information, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Values from userTrackingParams overwrite any same-named key, and isBavarianGKV is
        // written after them, so it wins over a user param of that name.
        trackingParams.putAll(userTrackingParams(sharedPreferencesService))
        trackingParams["isBavarianGKV"] = sharedPreferencesService.isBavarianGKV().toString()
        return context?.let {
            BottomSheetDialog(
                it,
                R.style.BottomSheetDialogWithTransparentBackground
            )
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the sizing below runs on the first layout pass only; left
                // attached it would reset the sheet height on every later layout.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Access the bottom sheet container view
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                // Expanded so the full-height sheet opens completely instead of stopping at its
                // peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                // Measured height of the activity's decor view
                val displayHeight = activity?.window?.decorView?.measuredHeight

                // Set the height of the bottom sheet container to the display height
                val layoutParams = bottomSheet.layoutParams
                // If there is no activity, window or decor view, the height becomes 0.
                layoutParams.height = displayHeight ?: 0
                bottomSheet.layoutParams = layoutParams
            }
        })

        setOnClickListeners()
    }

    private fun setOnClickListeners() {
        binding.buttonUseWithoutAccount.setOnClickListener {
            trackingService.trackMixpanelWithParams("temporary_account_started", trackingParams)
            // The guest state is stored before MainActivity is launched.
            sharedPreferencesService.setUserStateInfo(GuestState.BAVARIA_GKV.validator)
            requireActivity().cleanStart(MainActivity::class.java)
        }

        binding.buttonLogin.setOnClickListener {
            trackingService.trackMixpanelWithParams("login_started", trackingParams)
            // Login and registration both open AuthWebViewActivity with isCameFromBayern set;
            // registration also sets isSignUp.
            start(AuthWebViewActivity::class.java) {
                putBoolean("isCameFromBayern", true,)
            }
            // The host activity is finished after the launch, so going back from the web view does
            // not land on it.
            activity?.finish()
        }

        binding.buttonregister.setOnClickListener {
            trackingService.trackMixpanelWithParams("signup_started", trackingParams)
            start(AuthWebViewActivity::class.java) {
                putBoolean("isSignUp", true)
                putBoolean("isCameFromBayern", true)
            }
            activity?.finish()
        }

        binding.buttonBack.setOnClickListener {
            // Allowing state loss lets this button close the sheet even after the fragment state
            // has been saved.
            dismissAllowingStateLoss()
        }

        binding.infoImageView.setOnClickListener{
            trackingService.trackMixpanelWithParams("disclaimer_loggedout_checked", trackingParams)
            // Opens the legal page on top, leaving the sheet and its host activity in place.
            start(FurtherLegalInfoActivity::class.java)
        }

    }

    companion object {
        /**
         * Returns nothing; the fragment manager shows and holds the sheet under its class-name
         * tag.
         */
        fun newInstance(
            supportFragmentManager: FragmentManager,
            trackingService: ITrackingService,
            sharedPreferencesService: ISharedPreferencesService,
            isBack:Boolean
        ) {
            val dialogFragment = SelectLoginRegisterGuestDialog(trackingService, sharedPreferencesService, isBack)
            dialogFragment.show(supportFragmentManager, "SelectLoginRegisterGuestDialog")
            // Not cancelable, so a back press or a touch outside does not close it; only the back
            // button and the three choices leave.
            dialogFragment.isCancelable = false
        }
    }

}
