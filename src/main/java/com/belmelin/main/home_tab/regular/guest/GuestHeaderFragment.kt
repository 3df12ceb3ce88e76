/*
 * Shows the welcome header in its guest form: it inflates the shared welcome-header layout, hides
 * the badge and replaces the greeting with the text for users who are not logged in.
 */
package com.belmelin.main.home_tab.regular.guest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentWelcomeHeaderBinding
import com.belmelin.main.shared.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GuestHeaderFragment: Hilt_GuestHeaderFragment() {
  private val binding by viewBinding(FragmentWelcomeHeaderBinding::bind)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_welcome_header, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Set in onViewCreated rather than onCreateView, once the inflated view exists for the binding
    // to read.
    binding.badge.isGone = true
    binding.greeting.text = getString(R.string.text_welcome_non_logged_users)
  }
}
