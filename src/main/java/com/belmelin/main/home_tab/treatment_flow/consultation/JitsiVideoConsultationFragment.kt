/*
 * Runs a video consultation: it reads the navigation arguments, passes them to
 * VideoConsultationViewModel, and reacts to the view model's UI states. Depending on the state, it
 * launches the Jitsi Meet activity, shows a spinner, opens doctor feedback, goes to the home tab,
 * or clears data and restarts MainActivity. Conference events from the Jitsi SDK arrive through a
 * LocalBroadcastManager receiver, which is registered when a call is launched and removed in
 * onDestroy. The receiver forwards join and close events back to the view model. While the
 * fragment is resumed, the view model is asked to suppress notifications; one-off errors from a
 * second flow are shown as toasts.
 */
package com.belmelin.main.home_tab.treatment_flow.consultation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentJitsiVideoConsultationBinding
import com.belmelin.main.shared.dismissRingingNotification
import com.belmelin.main.shared.extensions.cleanStart
import com.belmelin.main.shared.extensions.navigateToHomeTab
import com.belmelin.main.shared.extensions.showErrorAsToast
import com.belmelin.main.shared.network.services.IClearDataService
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._09_communication.video.DoctorFeedbackActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.jitsi.meet.sdk.BroadcastEvent
import org.jitsi.meet.sdk.JitsiMeetActivity
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions
import java.net.URL
import javax.inject.Inject

@AndroidEntryPoint
class JitsiVideoConsultationFragment : Hilt_JitsiVideoConsultationFragment() {

    private val binding by viewBinding(FragmentJitsiVideoConsultationBinding::bind)

    private val viewModel: VideoConsultationViewModel by viewModels()

    @Inject
    internal lateinit var clearDataService: IClearDataService

    private var doctorId: Int = 0
    private var consultationId: Int = 0

    /**
     * Passes every broadcast it gets to onBroadcastReceived. It refers to this fragment, so it is
     * unregistered in onDestroy.
     */
    private val broadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            onBroadcastReceived(intent)
        }
    }

    /**
     * A null intent is ignored. Otherwise the intent is wrapped in the SDK's BroadcastEvent to
     * read its type, and only CONFERENCE_JOINED and READY_TO_CLOSE lead to any action, although
     * registerReceiver subscribes to every type.
     */
    private fun onBroadcastReceived(intent: Intent?) {
        if (intent == null)
            return

      when (BroadcastEvent(intent).type) {
          BroadcastEvent.Type.CONFERENCE_JOINED -> videoCallJoined()
          BroadcastEvent.Type.READY_TO_CLOSE -> videoCallCompleted()
          else -> {}
      }
    }

    private fun videoCallJoined() {
        viewModel.joinVideoCall()
    }

    /**
     * The callCompleted() check keeps a repeated READY_TO_CLOSE from completing the call twice.
     * Suppression is also lifted here, not only in onPause.
     */
    private fun videoCallCompleted() {
        if (!viewModel.callCompleted()) {
            viewModel.suppressNotifications(false)
            viewModel.completeVideoCall()
        }
    }

    /**
     * This layout is inflated by hand; the binding delegate then binds to the resulting view with
     * FragmentJitsiVideoConsultationBinding::bind.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_jitsi_video_consultation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

          // States are collected only while the view lifecycle is at least STARTED, and
          // collectLatest drops handling of a state once a newer one arrives. Loading and Joined
          // both just show the spinner.
          lifecycleScope.launch {
              viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collectLatest {
                  when (it) {
                      is VideoConsultationViewModel.UiState.JoinJitsiCall -> joinJitsiCall(it.roomId, it.jitsiDomain, it.jitsiToken)
                      VideoConsultationViewModel.UiState.Loading -> showLoadingScreen()
                      VideoConsultationViewModel.UiState.Joined -> showLoadingScreen()
                      is VideoConsultationViewModel.UiState.Completed -> {
                          if (it.shouldBeLoggedOut) {
                              // invokeOnCompletion fires when the clear-data job ends in any way,
                              // including failure or cancellation, so the restart happens after
                              // the job ends whatever its outcome.
                              clearDataService.clearData().invokeOnCompletion {
                                  requireActivity().cleanStart(MainActivity::class.java)
                              }
                          } else {
                              navigateToHomeTab()
                          }
                      }
                      is VideoConsultationViewModel.UiState.ToDoctorProfile -> toDoctorProfile(it.doctorId.toInt(), it.consultationId.toInt())
                      else -> {}
                  }
              }
          }

        // One-off events use their own flow so that they don't replace the current UI state. Only
        // Error is handled, as a toast tagged with this class name.
        lifecycleScope.launch {
            viewModel.singleEventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collectLatest {
                when (it) {
                    is VideoConsultationViewModel.SingleEvent.Error -> {
                        requireContext().showErrorAsToast(it.error, "JitsiVideoConsultationFragment")
                    }
                    else -> {}
                }
            }
        }

        // The collectors are launched before initialize, so the states produced by initialization
        // reach an active collector while the view is STARTED.
        val args = JitsiVideoConsultationFragmentArgs.fromBundle(requireArguments())
        doctorId = args.doctorId.toInt()
        consultationId = args.consultationId.toInt()
        viewModel.initialize(
            VideoConsultationViewModel.Request(
                treatmentId = args.treatmentId,
                consultationId = args.consultationId,
                tanCode = args.tanCode,
                doctorId = args.doctorId,
                roomId = args.roomId,
                externalId = args.externalId,
                jitsiDomain = args.jitsiDomain,
                jitsiToken = args.jitsiToken,
                isTemporaryUser = args.isTemporaryUser
            )
        )
    }

    private fun showLoadingScreen() {
        binding.loadingSpinner.root.visibility = View.VISIBLE
    }

    /**
     * The extra keys and the doctorRatingFromVideoRoom flag must match what DoctorFeedbackActivity
     * reads.
     */
    private fun toDoctorProfile(doctorId: Int, consultationId: Int) {
        startActivity(Intent(requireContext(), DoctorFeedbackActivity::class.java)
            .putExtra("doctotId", doctorId)
            .putExtra("consultationId", consultationId)
            .putExtra("doctorRatingFromVideoRoom", true)
        )
    }

    /**
     * The receiver is registered before the Jitsi activity launches, so an early CONFERENCE_JOINED
     * isn't missed. URL(jitsiDomain) throws MalformedURLException if the domain lacks a scheme,
     * for example a bare host name.
     */
    private fun joinJitsiCall(roomId: String, jitsiDomain: String, jitsiToken: String) {
        requireContext().dismissRingingNotification()
        registerReceiver()
        JitsiMeetActivity.launch(requireContext(), buildOptions(roomId, URL(jitsiDomain), jitsiToken))
    }

    private fun registerReceiver() {
        val intentFilter = IntentFilter()
        // Every BroadcastEvent type's action is added, so the filter takes all SDK events and
        // onBroadcastReceived does the selecting.
        BroadcastEvent.Type.values().forEach { intentFilter.addAction(it.action) }
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, intentFilter)
    }

    /**
     * Builds the call from the room, server and JWT in the view model state. The display-name
     * prompt, prejoin and welcome pages are skipped, the subject is set to a single space, and the
     * feature flags turn off chat, invites, recording, tile view, picture-in-picture and the other
     * extra controls.
     */
    private fun buildOptions(roomId: String, serverUrl: URL, jwt: String): JitsiMeetConferenceOptions {

        return JitsiMeetConferenceOptions.Builder()
            .setRoom(roomId)
            .setServerURL(serverUrl)
            .setToken(jwt)
            .setConfigOverride("requireDisplayName", false)
            .setConfigOverride("subject", " ")
            .setFeatureFlag("participants.enabled", false)
            .setFeatureFlag("prejoinpage.hideDisplayName", true)
            .setFeatureFlag("prejoinpage.enabled", false)
            .setFeatureFlag("welcomepage.enabled", false)
            .setFeatureFlag("add-people.enabled", false)
            .setFeatureFlag("calendar.enabled", false)
            .setFeatureFlag("car-mode.enabled", false)
            .setFeatureFlag("chat.enabled", false)
            .setFeatureFlag("invite.enabled", false)
            .setFeatureFlag("kick-out.enabled", false)
            .setFeatureFlag("live-streaming.enabled", false)
            .setFeatureFlag("meeting-name.enabled", false)
            .setFeatureFlag("notifications.enabled", false)
            .setFeatureFlag("overflow-menu.enabled", false)
            .setFeatureFlag("raise-hand.enabled", false)
            .setFeatureFlag("recording.enabled", false)
            .setFeatureFlag("security-options.enabled", false)
            .setFeatureFlag("server-url-change.enabled", false)
            .setFeatureFlag("tile-view.enabled", false)
            .setFeatureFlag("video-share.enabled", false)
            .setFeatureFlag("pip.enabled", false)
            .build()
    }


    /**
     * The ringing notification is dismissed again on each resume as well as in joinJitsiCall, for
     * example when returning from the Jitsi activity.
     */
    override fun onResume() {
        super.onResume()
        viewModel.suppressNotifications(true)
        requireContext().dismissRingingNotification()
    }

    /**
     * Suppression is lifted before super.onPause(), which mirrors onResume setting it after
     * super.onResume().
     */
    override fun onPause() {
        viewModel.suppressNotifications(false)
        super.onPause()
    }

    /**
     * Unregistering in onDestroy rather than with the view keeps the receiver listening while the
     * Jitsi activity covers this fragment. requireContext() works here because the fragment is
     * still attached.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    companion object {

    }
}
