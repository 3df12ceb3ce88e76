/*
 * Drives a post-consultation feedback screen with three panels: an initial choice, a rating form
 * and a done panel, where only one panel is visible at a time. The ViewModel's view states are
 * routed through updateUI, which switches panels, shows the retry dialog or builds the rating list
 * once doctor data arrives. The rating adapter is created empty and then replaced when the doctor
 * information comes in. The send button and the adapter's callback both read the current adapter's
 * criteria and check them with checkRatingIsReady before anything is submitted or the button is
 * restyled.
 */
package com.belmelin.main.ui._09_communication.video

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivityDoctorFeedbackBinding
import com.belmelin.main.shared.data._02_people.doctors.app_rating_model.AppExperienceRating
import com.belmelin.main.shared.data._02_people.doctors.testimonial_model.Testimonial
import com.belmelin.main.shared.extensions.getAuthenticatedImageLoader
import com.belmelin.main.shared.extensions.cleanStart
import com.belmelin.main.shared.extensions.hideKeyboard
import com.belmelin.main.shared.extensions.load
import com.belmelin.main.shared.extensions.personOptions
import com.belmelin.main.shared.extensions.setSingleClickListener
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.viewModels.DoctorFeedbackViewModel
import com.belmelin.main.viewModels.viewState.DoctorFeedbackViewState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DoctorFeedbackActivity : Hilt_DoctorFeedbackActivity(null) {

    /**
     * Lazy without locking, because it is first read on the main thread in onCreate and the one
     * inflated instance is reused for every later panel change.
     */
    private val binding: ActivityDoctorFeedbackBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDoctorFeedbackBinding.inflate(layoutInflater)
    }
    private val viewModel: DoctorFeedbackViewModel by viewModels()
    /**
     * A missing extras bundle gives -1, but a bundle without the key gives 0, because
     * Bundle.getInt defaults to 0. The same holds for the "doctotId" key below.
     */
    private val teleConsultationId by lazy { intent?.extras?.getInt("consultationId") ?: -1 }
    private val currentDoctorId by lazy { intent?.extras?.getInt("doctotId") ?: -1 }
    /**
     * Starts with an empty list and is replaced in the DoctorInformation branch, so listeners must
     * read this field at use time rather than capture the first instance.
     */
    private var doctorFeedbackAdapter: DoctorFeedbackAdapter = DoctorFeedbackAdapter(listOf())

    // ----------------------
    //       INIT
    // ----------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view must be set before states arrive, because updateUI touches the
        // binding's panels.
        setContentView(binding.root)
        viewModel.viewState.observe(this, ::updateUI)

        // handle indirect navigation
        if(intent.getBooleanExtra("isNavigatedFromHistory", false)) {
            // Jumps straight to the rating panel, and the initial choice panel with its skip and
            // review buttons is never shown.
            updateUI(DoctorFeedbackViewState.StartRating)
        }

        setClickListeners()
        // The result comes back through viewState as DoctorInformation, which fills the header
        // image and rebuilds the criteria list.
        viewModel.getDoctorInformation(sharedPreferencesService.userId(), teleConsultationId)

        enableBack()
        supportActionBar?.hide()
    }

    // ----------------------
    //    CRITERIA LIST
    // ----------------------
    private fun getRatingCriteriaList(doctorName: String) = listOf(
        DoctorFeedbackAdapter.RatingCriteria(
            textTitle = getString(R.string.friendliness_title, doctorName)
        ),
        DoctorFeedbackAdapter.RatingCriteria(
            textTitle = getString(R.string.competence_title, doctorName)
        ),
        DoctorFeedbackAdapter.RatingCriteria(
            textTitle = getString(R.string.deadline_title, doctorName),
            isTwoStars = true,
            firstChoiceText = getString(R.string.yes), secondChoiceText = getString(R.string.no)
        ),
        DoctorFeedbackAdapter.RatingCriteria(
            textTitle = getString(R.string.doctor_review_headline),
            onlyEditText = true,
            editTextHint = getString(R.string.text_hint_doctor)
        ),
        DoctorFeedbackAdapter.RatingCriteria(
            textTitle = getString(R.string.vide_audio_quality_title),
            isTwoStars = true,
            firstChoiceText = getString(R.string.text_good), secondChoiceText = getString(R.string.text_bad)
        ),
        DoctorFeedbackAdapter.RatingCriteria(
            textTitle = getString(R.string.app_review_title),
            hasReviewEditText = true,
            editTextHint = getString(R.string.text_hint_app_rating)
        )
    )

    private fun setClickListeners() {
        setSendReviewClickListener()
        setReviewClickListener()
        setSkipClickListener()
        // Close always returns to MainActivity directly, without the temporary-user data clearing
        // done by the ok and skip buttons.
        binding.close.setOnClickListener { cleanStart(MainActivity::class.java) }
        binding.doneLayout.okButton.setOnClickListener {
            // For a temporary user, navigation waits until the clearData job completes, so
            // MainActivity starts only after the clearing has finished.
            if(sharedPreferencesService.isTemporaryUser()) clearDataService.clearData().invokeOnCompletion {
                cleanStart(MainActivity::class.java)
            }
            else cleanStart(MainActivity::class.java) }

    }

    private fun setSkipClickListener() {
        binding.initialLayout.skipButton.setOnClickListener {
            // The tracking event is sent only when the "doctorRatingFromVideoRoom" extra is true,
            // and navigation happens either way.
            if (startedFromVideoCall()) track("rating_immediately_denied")
            if(sharedPreferencesService.isTemporaryUser()) clearDataService.clearData().invokeOnCompletion {
                cleanStart(MainActivity::class.java)
            } else cleanStart(MainActivity::class.java)
        }
    }

    private fun setSendReviewClickListener() {
        binding.ratingLayout.sendReviewButton.setSingleClickListener {
            // Nothing is sent until every criterion except the text-only one has a selection. If
            // the doctor information has not arrived yet, the list is empty and the check passes.
            if (checkRatingIsReady(doctorFeedbackAdapter.data)) {
                viewModel.sendDataRating(
                    teleConsultationId = teleConsultationId,
                    currentDoctorId = currentDoctorId,
                    ratingArray = doctorFeedbackAdapter.data,
                    versionName = "4.68.1"
                )
            }
        }
    }

    private fun setReviewClickListener() {
        binding.initialLayout.reviewButton.setOnClickListener {
            if (startedFromVideoCall()) track("rating_immediately_started")
            updateUI(DoctorFeedbackViewState.StartRating)
        }
    }

    // -----------------------
    //       UI UPDATE
    // -----------------------

    private fun updateUI(viewState: DoctorFeedbackViewState) {
        // The empty else branch ignores every state not matched above.
        when (viewState) {
            // --------- START RATING --------

            DoctorFeedbackViewState.StartRating -> setStartingState()

            // --------- FINISH VIEW STATE --------

            is DoctorFeedbackViewState.FinishRating -> setFinishViewState()

            // --------- ERROR VIEW --------

            is DoctorFeedbackViewState.Error -> showErrorDialog(
                testimonial = viewState.testimonial, appRating = viewState.appRating
            )

            // --------- DOCTOR VIEW --------

            is DoctorFeedbackViewState.DoctorInformation -> {
                val doctor = viewState.data
                // With no image, the view keeps whatever its layout shows.
                doctor.image?.let {
                    binding.ratingLayout.doctorImage.load(
                        it, getAuthenticatedImageLoader(), personOptions
                    )
                }
                // The doctor's name is formatted into the first three titles. A null name yields
                // titles with an empty name.
                doctorFeedbackAdapter = DoctorFeedbackAdapter(
                    getRatingCriteriaList(doctor.fullName ?: "")
                )
                binding.ratingLayout.ratingRecycler.adapter = doctorFeedbackAdapter
                // Must run after the new adapter is created, since the callback is set on that
                // instance and not on the earlier empty one.
                checkRatingsCompleted()
            }

            else -> {}
        }
    }

    /**
     * Hides the initial and done panels and shows the rating form.
     */
    private fun setStartingState() {
        binding.initialLayout.root.visibility = View.GONE
        binding.ratingLayout.root.visibility = View.VISIBLE
        binding.doneLayout.root.visibility = View.GONE
    }

    /**
     * Shows only the done panel, whose ok button leads back to MainActivity.
     */
    private fun setFinishViewState() = with(binding) {
        initialLayout.root.visibility = View.GONE
        ratingLayout.root.visibility = View.GONE
        doneLayout.root.visibility = View.VISIBLE
    }

    /**
     * Not cancelable, so the user must retry with the same testimonial and app rating, or cancel,
     * which finishes the activity.
     */
    private fun showErrorDialog(testimonial: Testimonial, appRating: AppExperienceRating) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.failed_to_connect))
            .setMessage(getString(R.string.something_wrong))
            .setPositiveButton(getString(R.string.retry)) { _, _ ->
                viewModel.sendRating(testimonial = testimonial, appRating = appRating)
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> finish() }
            .setCancelable(false)
            .show()
    }

    // -----------------------
    //     HANDLE KEYBOARD
    // -----------------------
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Dragging while an EditText has focus hides the keyboard and drops focus. The event is
        // still passed to super, so scrolling continues.
        if (event.action == MotionEvent.ACTION_MOVE && currentFocus is EditText) {
            hideKeyboard()
            currentFocus?.clearFocus()
        }
        return super.dispatchTouchEvent(event)
    }

    // ----------------------
    //       HELPERS
    // ----------------------
    private fun startedFromVideoCall(): Boolean {
        // Defaults to false when the extra is absent.
        return intent.getBooleanExtra("doctorRatingFromVideoRoom", false)
    }

    override fun onStop() {
        // Runs on every stop of this activity, so the event can be sent more than once, unless the
        // screen was opened from history.
        if(!intent.getBooleanExtra("isNavigatedFromHistory", false))
            track("videocall_completed")
        super.onStop()
    }

    private fun checkRatingsCompleted() {
        // Fires with the adapter's list after each feedback click. It only switches the button to
        // the ready background and never switches it back.
        doctorFeedbackAdapter.onFeedBackClicked = { feedbackList ->
            if (checkRatingIsReady(feedbackList)) {
                binding.ratingLayout.sendReviewButton.background =
                    ContextCompat.getDrawable(this, R.drawable.button_background)
            }
        }
    }

    private fun checkRatingIsReady(feedbackList: List<DoctorFeedbackAdapter.RatingCriteria>): Boolean {
        // Example: of the six criteria, the review text one is skipped, so the other five,
        // including the app review that also has a text field, each need a selectedRating.
        feedbackList.forEach {
            if (it.selectedRating == null && !it.onlyEditText) return false
        }
        return true
    }

    /**
     * Overridden with an empty body, so the base class's portrait lock does not apply here.
     */
    override fun setPortraitOrientation() {
        // orientation is left unlocked on this screen
    }

}
