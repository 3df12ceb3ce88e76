/*
 * Shows a guest login banner whose button opens AuthWebViewActivity, passing on whether the user
 * is a Bavarian GKV patient. newInstance stores that flag in the fragment arguments and
 * onViewCreated reads it back, so the fragment is expected to be built through newInstance.
 */
package com.belmelin.main.home_tab.components.banner.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentGuestHomeLoginBannerBinding
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.shared.extensions.start
import com.belmelin.main.ui._12_webviews.AuthWebViewActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginFragment: Hilt_LoginFragment() {

    companion object {
        private const val IS_BAVARIAN_GKV_BUNDLE = "is_bavarian_gkv_patient"

        /**
         * The flag lives in arguments, so it is still there when the system recreates the
         * fragment.
         */
        fun newInstance(isBavarianGkvPatient: Boolean) = LoginFragment().apply {
            arguments = bundleOf(
                IS_BAVARIAN_GKV_BUNDLE to isBavarianGkvPatient
            )
        }
    }

    private val binding: FragmentGuestHomeLoginBannerBinding by viewBinding(FragmentGuestHomeLoginBannerBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_guest_home_login_banner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if no arguments were set; if the key is missing, getBoolean
        // returns false.
        val isBavarianGkvPatient = requireArguments().getBoolean(IS_BAVARIAN_GKV_BUNDLE)

        binding.button.setOnClickListener {
            start(AuthWebViewActivity::class.java) {
                // The flag is passed on under a different key than the one used in the arguments.
                putBoolean("isCameFromBayern", isBavarianGkvPatient)
            }
        }
    }
}
