package com.belmelin.main.ui._09_communication.video

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager

import androidx.lifecycle.lifecycleScope

import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.usecase.treatment.UpdateAndObserveLatestTreatmentLifecycleStateUseCase
import com.belmelin.domain.entity.treatment.Treatment
import com.belmelin.domain.entity.treatment.TreatmentLifecycleState
import com.belmelin.main.databinding.ActivityVideoCallRingingBinding
import com.belmelin.main.shared.dismissRingingNotification
import com.belmelin.main.shared.extensions.logMessage

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Shows an incoming-call screen that can appear over the lock screen and closes itself once the
 * call no longer needs answering. Accept and decline both record a tracking event and close
 * through finishActivity, which also removes the ringing notification. While resumed, the screen
 * follows the latest treatment lifecycle state from the injected use case, and an error, a missing
 * treatment or a consultation already in progress all close it.
 */
class VideoCallRingingActivity : Hilt_VideoCallRingingActivity(null) {

    companion object {
        const val TELECONSULTATION_ID = "consultationId"
    }

    @Inject
    internal lateinit var updateAndObserveLatestTreatmentLifecycleStateUseCase: UpdateAndObserveLatestTreatmentLifecycleStateUseCase

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityVideoCallRingingBinding.inflate(layoutInflater) }

    /**
     * Holds the id from the launching intent, with -1 when the extra is absent.
     */
    private var teleconsultationId: Int = -1

    /**
     * Kept so each onResume can cancel the previous collection before starting a new one.
     */
    private var consultationStateJob: Job? = null

    override fun isAuthenticatedActivity() = false
    override fun shouldBeLockedWithPinCode() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // On API 28 and above the activity's own lock-screen methods and a keyguard dismiss
        // request are used; on older versions the same effect comes from window flags.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager =
                getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }

        teleconsultationId = intent.getIntExtra(TELECONSULTATION_ID, -1)

        binding.acceptCallButton.setOnClickListener {
            trackingService.track("videocall_accepted")
            finishActivity()
        }
        binding.declineCallButton.setOnClickListener {
            trackingService.track("videocall_declined")
            finishActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        // lifecycleScope jobs keep running after onPause, so without this cancel every resume
        // would add another collector.
        consultationStateJob?.cancel()
        consultationStateJob = finishActivityIfConsultationIsOver()
    }

    /**
     * collectLatest drops the handling of an older state when a newer one arrives, so only the
     * most recent state decides whether to close.
     */
    private fun finishActivityIfConsultationIsOver() = lifecycleScope.launch {
        updateAndObserveLatestTreatmentLifecycleStateUseCase.execute(UpdateAndObserveLatestTreatmentLifecycleStateUseCase.Request)
            .collectLatest { useCaseUpdateTreatmentLifecycleStateUseCaseResult ->
                when (useCaseUpdateTreatmentLifecycleStateUseCaseResult) {
                    is UseCaseResult.Error -> {
                        logMessage(
                            "VideoCallRingingActivity - Error: ${useCaseUpdateTreatmentLifecycleStateUseCaseResult.exception.message}",
                            Log.ERROR
                        )
                        finishActivity()
                    }

                    is UseCaseResult.Success -> {
                        val treatmentLifecycleState: Treatment? =
                            with(TreatmentLifecycleState) {
                                useCaseUpdateTreatmentLifecycleStateUseCaseResult.data.treatmentLifecycleState.getTreatment()
                            }

                        // A treatment already in progress means the call is being handled
                        // elsewhere, so this ringing screen is no longer needed.
                        if (treatmentLifecycleState == null || treatmentLifecycleState.consultationIsInProgress()) {
                            finishActivity()
                        }
                    }
                }
            }
    }

    /**
     * Dismisses the ringing notification before finishing, so it never remains after this screen
     * closes.
     */
    fun finishActivity() {
        dismissRingingNotification()
        finish()
    }
}
