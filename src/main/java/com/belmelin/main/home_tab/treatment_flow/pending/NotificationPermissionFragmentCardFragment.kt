package com.belmelin.main.home_tab.treatment_flow.pending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentNotificationPermissionCardBinding
import com.belmelin.main.shared.openNotificationsSettings
import com.belmelin.main.shared.viewBinding

import dagger.hilt.android.AndroidEntryPoint

/**
 * Reminder card shown by the treatment screens while notifications are disabled; its button opens
 * the app's notification settings. The host screens decide whether the card is visible.
 */
@AndroidEntryPoint
class NotificationPermissionFragmentCardFragment : Hilt_NotificationPermissionFragmentCardFragment() {
    private val binding by viewBinding(FragmentNotificationPermissionCardBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_notification_permission_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.notificationPermissionReminderButton.setOnClickListener {
            openNotificationsSettings(requireContext())
        }
    }
}
