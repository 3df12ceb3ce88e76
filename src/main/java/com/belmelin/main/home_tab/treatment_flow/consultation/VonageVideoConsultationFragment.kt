/*
 * Runs the patient side of a Vonage (OpenTok) video call inside a fragment. The view model drives
 * it: a ConnectToCall ui state makes the fragment build and connect a Session, whose listener
 * publishes the local camera once connected and subscribes to every remote stream except its own.
 * The session, the publisher, the ordered subscribers list and the stream-to-subscriber map are
 * shared by the listeners. Each subscriber's position in that list picks its view id, and
 * calculateLayout rebuilds the grid from that order after every join, drop or controller toggle.
 * Single events show errors, leave the call or open doctor feedback, and the lifecycle hooks
 * forward pause and resume to the session and disconnect it when the view is destroyed.
 */
package com.belmelin.main.home_tab.treatment_flow.consultation

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.opentok.android.BaseVideoRenderer
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentVonageVideoConsultationBinding
import com.belmelin.main.home_tab.treatment_flow.consultation.VonageVideoConsultationViewModel.SingleEvent
import com.belmelin.main.home_tab.treatment_flow.consultation.VonageVideoConsultationViewModel.UiState
import com.belmelin.main.shared.dismissRingingNotification
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.navigateToErrorScreen
import com.belmelin.main.shared.extensions.navigateToHomeTab
import com.belmelin.main.shared.extensions.showErrorAsToast
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._09_communication.video.DoctorFeedbackActivity

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VonageVideoConsultationFragment : Hilt_VonageVideoConsultationFragment() {

    private val binding by viewBinding(FragmentVonageVideoConsultationBinding::bind)

    /**
     * Scoped to this fragment by the viewModels delegate, so its state and flows outlive the
     * fragment's view.
     */
    private val viewModel by viewModels<VonageVideoConsultationViewModel>()

    /**
     * Null until the first ConnectToCall; only onDisconnected sets it back to null, which is how
     * the ConnectToCall branch knows whether to build a new session.
     */
    private var session: Session? = null
    /**
     * Built in onConnected; disconnectSession sets it to null after unpublishing.
     */
    private var publisher: Publisher? = null
    /**
     * Position matters: a subscriber's index picks its view id and its slot in calculateLayout's
     * grid.
     */
    private val subscribers = ArrayList<Subscriber>()
    /**
     * Lets onStreamDropped find which subscriber and view belong to a dropped stream; our own
     * published stream never gets an entry.
     */
    private val subscriberStreams = HashMap<Stream, Subscriber>()

    /**
     * Assigned in onViewCreated, before any session exists, so the listener callbacks can always
     * use them.
     */
    private lateinit var subscriberContainer: ConstraintLayout
    private lateinit var publisherContainer: FrameLayout

    /**
     * Set in onStreamCreated and compared in onStreamReceived so the app never subscribes to its
     * own stream.
     */
    private var publisherStreamId: String? = null

    /**
     * Build the layout for all participants (subscriber + publisher)
     */
    fun calculateLayout() {
        // A new helper is made on every call and applied at the end, so the whole layout is
        // rebuilt from the current subscribers list, not patched.
        val helper = ConstraintSetHelper(R.id.subscriber_container)

        // The overlay's bottom margin follows the controller bar; the root click handler toggles
        // the bar and calls this method again so the margin updates.
        val marginBottom = if (binding.videoController.root.visibility == VISIBLE) {
            resources.getDimensionPixelSize(R.dimen.publisher_container_margin_bottom)
        } else {
            resources.getDimensionPixelSize(R.dimen.publisher_container_margin_16)
        }
        val marginEnd = resources.getDimensionPixelSize(R.dimen.publisher_container_margin_end)

        // Chosen by remote subscriber count: zero shows our own view full screen, one shows that
        // subscriber full screen, two stack as halves, more form a two-column grid.
        when (subscribers.size) {
            0 -> {
                // With no subscribers the publisher view, id publisher_view_id, sits directly in
                // subscriberContainer, placed there by onConnected or onStreamDropped.
                helper.layoutViewFullScreen(R.id.publisher_view_id)
            }
            1 -> {
                // From one subscriber on, the publisher view lives in publisherContainer, overlaid
                // on the subscriber area with the margins above.
                helper.connectOverlay(
                    R.id.publisher_container,
                    R.id.subscriber_container,
                    marginBottom,
                    marginEnd
                )
                val resId0 = getResIdForSubscriberIndex(0)
                helper.layoutViewFullScreen(resId0)
            }
            2 -> {
                helper.connectOverlay(
                    R.id.publisher_container,
                    R.id.subscriber_container,
                    marginBottom,
                    marginEnd
                )
                val resId0 = getResIdForSubscriberIndex(0)
                val resId1 = getResIdForSubscriberIndex(1)
                // Index 0 takes the top half and index 1 the bottom half, each spanning the
                // container width.
                helper.layoutViewAboveView(resId0, resId1)
                helper.layoutViewWithTopBound(resId0, R.id.subscriber_container)
                helper.layoutViewHeightPercent(resId0, .5f)
                helper.layoutViewAllContainerWide(resId0, R.id.subscriber_container)

                helper.layoutViewWithBottomBound(resId1, R.id.subscriber_container)
                helper.layoutViewHeightPercent(resId1, .5f)
                helper.layoutViewAllContainerWide(resId1, R.id.subscriber_container)
            }
            else -> {
                helper.connectOverlay(
                    R.id.publisher_container,
                    R.id.subscriber_container,
                    marginBottom,
                    marginEnd
                )
                // Rows round up: 3 subscribers give (3+1)/2 = 2 rows at 0.5 height each; 5 give 3
                // rows at about 0.333.
                val rows = (subscribers.size + 1) / 2
                val percentage = 1f / rows

                val resId0 = getResIdForSubscriberIndex(0)
                val resId1 = getResIdForSubscriberIndex(1)

                // The first pair are both pinned to the container's top edge and share the first
                // row.
                helper.layoutViewWithTopBound(resId0, R.id.subscriber_container)
                helper.layoutViewHeightPercent(resId0, percentage)

                helper.layoutViewWithTopBound(resId1, R.id.subscriber_container)
                helper.layoutViewHeightPercent(resId1, percentage)

                helper.layoutTwoViewsOccupyingAllRow(resId0, resId1)
                // Walks the remaining subscribers two at a time; each view is placed below the
                // view two indices before it, i.e. in the same column one row up.
                var i = 2
                while (i < subscribers.size) {
                    // With 5 subscribers: at i = 2 the partner 3 exists, so (2,3) go under (0,1);
                    // at i = 4 there is no index 5, so the else branch runs.
                    if (i + 1 < subscribers.size) {
                        val prevResId0 = getResIdForSubscriberIndex(i - 2)
                        val prevResId1 = getResIdForSubscriberIndex(i - 1)
                        val resId0 = getResIdForSubscriberIndex(i)
                        val resId1 = getResIdForSubscriberIndex(i + 1)

                        helper.layoutViewAboveView(prevResId0, resId0)
                        helper.layoutViewHeightPercent(resId0, percentage)

                        helper.layoutViewAboveView(prevResId1, resId1)
                        helper.layoutViewHeightPercent(resId1, percentage)

                        helper.layoutTwoViewsOccupyingAllRow(resId0, resId1)
                    } else {
                        // An odd leftover fills the last row alone, pinned to the bottom and
                        // spanning the full width.
                        val prevResId0 = getResIdForSubscriberIndex(i - 2)
                        val resId0 = getResIdForSubscriberIndex(i)

                        helper.layoutViewAboveView(prevResId0, resId0)
                        helper.layoutViewWithBottomBound(resId0, R.id.subscriber_container)
                        helper.layoutViewHeightPercent(resId0, percentage)
                        helper.layoutViewAllContainerWide(resId0, R.id.subscriber_container)
                    }
                    i += 2
                }
            }
        }
        // subscriberContainer is the parent of every subscriber view and, when nobody else is
        // present, of the publisher view too.
        helper.applyToLayout(subscriberContainer, true)
    }

    /**
     * Get the ID from `R.array.subscriber_view_ids` based on index.
     *
     * These IDs are used as view IDs for `ConstraintSetHelper`.
     *
     * @param index Position in the `subscribers`
     * @return The resource ID of the subscriber view
     */
    @SuppressLint("Recycle")
    private fun getResIdForSubscriberIndex(index: Int): Int {
        // The id array is read afresh on each call and recycled before returning; getResourceId
        // yields 0 when the entry holds no resource.
        val resIds = resources.obtainTypedArray(R.array.subscriber_view_ids)
        val resId = resIds.getResourceId(index, 0)
        resIds.recycle()
        return resId
    }

    /**
     * Initialise the Vonage `Session` object and set
     * the `sessionListener` to it.
     *
     * @param applicationId Vonage `applicationId`
     * @param sessionId Vonage `sessionId`
     * @param token Vonage `sessionToken`
     */
    fun initializeSession(applicationId: String, sessionId: String, token: String) {
        // Connecting is asynchronous: the listener is attached before connect so onConnected,
        // which builds and publishes the publisher, cannot be missed.
        session = Session.Builder(requireContext(), applicationId, sessionId).build()
        session?.setSessionListener(sessionListener)
        session?.connect(token)

        this.logMessage("Session ${session?.sessionId} initialized")
    }

    /**
     * Disconnect from the current session, if it
     * is not `null`.
     */
    fun disconnectSession() {
        // Does nothing when there is no session. Otherwise subscribers are unsubscribed first,
        // then the publisher is stopped and unpublished, and only then is the session
        // disconnected.
        session?.let {
            subscribers.forEach { subscriber ->
                session?.unsubscribe(subscriber)
            }
            // Setting publisher to null means a second call, as from LeaveCall followed by
            // onDestroyView, skips the unpublish step.
            publisher?.run {
                onStop()
                session?.unpublish(publisher)
                publisher = null
            }

            this.logMessage("Disconnecting session ${session?.sessionId}")
            // The session field is not cleared here; that happens later in onDisconnected.
            session?.disconnect()
        } ?: return
    }

    //// Fragment lifecycle ////

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_vonage_video_consultation, container, false)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before the view model is initialized, so the containers are ready before any
        // ConnectToCall can start a session.
        subscriberContainer = binding.subscriberContainer
        publisherContainer = binding.publisherContainer

        // Initialize the view model
        VonageVideoConsultationViewModel.Request(
            applicationId = arguments?.getString("applicationId"),
            sessionId = arguments?.getString("sessionId"),
            token = arguments?.getString("token"),
            treatmentId = arguments?.getLong("treatmentId"),
            doctorId = arguments?.getLong("doctorId"),
            consultationId = arguments?.getLong("consultationId")
        ).run {
            // Built from navigation arguments: missing string keys give null, missing long keys
            // give 0, and a missing argument bundle makes every field null.
            viewModel.initialize(this)
        }

        // Observe `uiState` object
        lifecycleScope.launch {
            // flowWithLifecycle stops collecting below STARTED and restarts when started again,
            // and collectLatest cancels handling of an older state once a newer one arrives.
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest {
                    when (it) {
                        UiState.Loading -> {
                            binding.loadingSpinner.root.visibility = VISIBLE
                        }
                        is UiState.ConnectToCall -> {
                            binding.loadingSpinner.root.visibility = GONE

                            it.run {
                                // A repeated ConnectToCall, as after collection restarts, must not
                                // build a second session, so one is created only while the field
                                // is null.
                                if (session == null) {
                                    initializeSession(applicationId, sessionId, token)
                                }
                            }
                            // Layout and button listeners are redone on each ConnectToCall;
                            // setOnClickListener replaces earlier listeners, so repeats don't
                            // stack.
                            calculateLayout()
                            setUpVideoController()
                        }
                        is UiState.Error -> {
                            binding.loadingSpinner.root.visibility = GONE
                            navigateToErrorScreen(
                                it.error,
                                "VonageVideoConsultationFragment"
                            )
                        }
                    }
                }
        }

        // Observe `singleEventFlow` object
        lifecycleScope.launch {
            viewModel.singleEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest {
                    when (it) {
                        is SingleEvent.Error -> {
                            requireContext().showErrorAsToast(
                                it.error,
                                "VonageVideoConsultationFragment"
                            )
                        }
                        SingleEvent.LeaveCall -> {
                            this.logMessage("Leaving call")
                            // The session is torn down before leaving the screen so streaming
                            // stops before navigation.
                            disconnectSession()
                            navigateToHomeTab(true)
                        }
                        is SingleEvent.ToDoctorProfile -> {
                            this.logMessage("Navigating to doctor profile")
                            disconnectSession()
                            // The Long ids are narrowed with toInt, so values beyond the Int range
                            // wrap.
                            startActivity(
                                Intent(requireContext(), DoctorFeedbackActivity::class.java)
                                    .putExtra("doctotId", it.doctorId.toInt())
                                    .putExtra("consultationId", it.consultationId.toInt())
                                    .putExtra("doctorRatingFromVideoRoom", true)
                            )
                        }
                    }
                }
        }
    }

    /**
     * Casts the host to MainActivity, so the fragment must be hosted there. The bottom navigation
     * is hidden and the screen kept awake while started; onStop undoes both.
     */
    override fun onStart() {
        super.onStart()
        (activity as MainActivity).showBottomNavigation(false)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        // While resumed, the view model is told to suppress notifications and any ringing
        // notification is dismissed; onPause lifts the suppression.
        viewModel.suppressNotifications(true)
        requireContext().dismissRingingNotification()
        // The session gets resume and pause calls paired with the fragment's own.
        session?.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.suppressNotifications(false)
        session?.onPause()
    }

    override fun onStop() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        (activity as MainActivity).showBottomNavigation(true)
        super.onStop()
    }

    override fun onDestroyView() {
        // The call ends whenever the view goes away, before super tears down the view.
        disconnectSession()
        super.onDestroyView()
    }

    //// End Fragment lifecycle ////

    private fun setUpVideoController() {
        // Camera enable/disable
        binding.videoController.buttonCamera.setOnClickListener {
            // Toggles video, then reads the flag back to pick the icon; with no publisher yet the
            // flag is null and the disabled icon shows.
            publisher?.run {
                setPublishVideo(!publishVideo)
            }
            val signal = publisher?.publishVideo
            binding.videoController.buttonCamera.setImageResource(
                if (signal == true) {
                    R.drawable.ic_enable_camera
                } else {
                    R.drawable.ic_disable_camera
                }
            )
        }

        // Mic enable/disable
        binding.videoController.buttonMic.setOnClickListener {
            // The mic button works the same way, using publishAudio.
            publisher?.run {
                setPublishAudio(!publishAudio)
            }
            val signal = publisher?.publishAudio
            binding.videoController.buttonMic.setImageResource(
                if (signal == true) {
                    R.drawable.ic_enable_audio
                } else {
                    R.drawable.ic_disable_audio
                }
            )
        }

        // Camera flip
        binding.videoController.buttonFlipCamera.setOnClickListener {
            // Switches the publisher's camera; nothing happens before a publisher exists.
            publisher?.cycleCamera()
        }

        // View hide/unhide
        binding.root.setOnClickListener {
            // A tap anywhere on the root toggles the controller bar, and the layout is redone
            // because the overlay margin depends on it.
            binding.videoController.root.run {
                visibility = if (visibility == VISIBLE) GONE else VISIBLE
            }
            calculateLayout()
        }

        // Close the call
        binding.videoController.buttonCloseCall.setOnClickListener {
            // The dialog's positive button only asks the view model to leave; disconnecting and
            // navigating happen in the LeaveCall handler.
            showEndCallDialog()
        }
    }

    private fun showEndCallDialog() {
        AlertDialog.Builder(
            requireContext(),
            R.style.MainAppDialogStyle
        ).run {
            setMessage(getString(R.string.end_call_heading))
            setPositiveButton(getString(R.string.end_call)) { _, _ ->
                viewModel.leave()
            }
            setNegativeButton(getString(R.string.back_to_call)) { dialog, _ ->
                dialog.dismiss()
            }
            create().show()
        }
    }

    // Vonage listener interfaces
    private val publisherListener = object : PublisherKit.PublisherListener {
        override fun onStreamCreated(publisherKit: PublisherKit, stream: Stream) {
            this.logMessage("Publisher stream created: ${stream.streamId}")
            // Needed by onStreamReceived to recognise and skip our own stream.
            publisherStreamId = stream.streamId
        }

        override fun onStreamDestroyed(publisherKit: PublisherKit, stream: Stream) {
            this.logMessage("Publisher stream destroyed: ${stream.streamId}")
        }

        override fun onError(publisherKit: PublisherKit, opentokError: OpentokError) {
            this.logMessage("Publisher error: ${opentokError.message}", Log.ERROR)
        }
    }

    private val sessionListener = object : Session.SessionListener {
        override fun onConnected(session: Session) {
            // The publisher is created only after the session connects, so publish is never called
            // on an unconnected session.
            publisher = Publisher.Builder(requireContext())
                .name("Patient")
                .build()

            publisher?.run {
                setPublisherListener(publisherListener)
                // STYLE_VIDEO_FILL crops the video to fill its view instead of letterboxing it.
                renderer?.setStyle(
                    BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL
                )
                // This id lets calculateLayout's zero-subscriber case lay our view out full screen
                // inside subscriberContainer.
                view.id = R.id.publisher_view_id
                subscriberContainer.addView(publisher?.view)

                // The small overlay stays hidden until the first remote subscriber arrives.
                publisherContainer.visibility = GONE
                session.publish(this)
                calculateLayout()

            }

            this.logMessage("Session ${session.sessionId} connected")
        }

        override fun onDisconnected(session: Session) {
            this.logMessage("Session ${session.sessionId} disconnected")
            // Qualified to clear the fragment's field, not the callback parameter; with it null, a
            // later ConnectToCall can build a new session.
            this@VonageVideoConsultationFragment.session = null
        }

        override fun onError(session: Session, opentokError: OpentokError) {
            this.logMessage("Session error: ${opentokError.message}", Log.ERROR)
        }

        override fun onStreamReceived(session: Session, stream: Stream) {
            // Ignore stream from `Publisher` (ourselves)
            if (stream.streamId == publisherStreamId) {
                return
            }

            // Create a `Subscriber` with received stream and set it up
            Subscriber.Builder(context, stream).build().also {
                it.renderer?.setStyle(
                    BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL
                )
                // The subscriber is added to the list before its id is taken, so the new view gets
                // the id for index size - 1.
                session.subscribe(it)
                subscribers.add(it)
                subscriberStreams[stream] = it

                val resId = getResIdForSubscriberIndex(subscribers.size - 1)
                it.view.id = resId
                subscriberContainer.addView(it.view)

                if (subscribers.isEmpty()) {
                    publisherContainer.visibility = GONE
                    publisherContainer.removeView(publisher?.view)
                }

                // The first subscriber moves our view from subscriberContainer into the overlay.
                // Later ones remove and re-add it in publisherContainer, so it is never added to a
                // container that already holds it.
                if (subscribers.size >= 1) {
                    if (subscribers.size == 1) {
                        subscriberContainer.removeView(publisher?.view) //remove from subscriber container
                    }

                    publisherContainer.removeView(publisher?.view) //remove from publisher container
                    publisherContainer.addView(publisher?.view) //add again to publisher container

                    publisher?.view?.run {
                        //set the layout params for view
                        val displayMetrics = this@VonageVideoConsultationFragment.resources.displayMetrics
                        // The overlay is fixed at 90 by 120 dp, turned into pixels with the
                        // display density, e.g. 270 by 360 px at density 3.
                        val layoutParams = FrameLayout.LayoutParams(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 90f, displayMetrics
                            ).toInt(),
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 120f, displayMetrics
                            ).toInt()
                        )
                        this.layoutParams = layoutParams
                    }

                    publisherContainer.visibility = VISIBLE
                }

                calculateLayout() // update existing layout
            }
            this.logMessage("Stream ${stream.streamId} received in session ${session.sessionId}")
        }

        override fun onStreamDropped(session: Session, stream: Stream) {
            // Streams with no subscriber, such as our own, are ignored.
            val disconnectedStream = subscriberStreams[stream] ?: return

            subscribers.remove(disconnectedStream)
            subscriberStreams.remove(stream)
            subscriberContainer.removeView(disconnectedStream.view)

            // Update every view id for subscribers
            subscribers.indices.forEach { i ->
                subscribers[i].view.id = getResIdForSubscriberIndex(i)
            }

            // When the last subscriber leaves, our view goes back from the overlay into
            // subscriberContainer for the full-screen case; it is removed first so it is never
            // added while it still has a parent.
            if (subscribers.isEmpty()) {
                publisherContainer.visibility = GONE
                publisherContainer.removeView(publisher?.view)
                publisher?.run {
                    subscriberContainer.removeView(publisher?.view)
                    subscriberContainer.addView(publisher?.view)
                }
            }

            calculateLayout()
            this.logMessage("Stream ${stream.streamId} dropped from session ${session.sessionId}")
        }
    }
}
