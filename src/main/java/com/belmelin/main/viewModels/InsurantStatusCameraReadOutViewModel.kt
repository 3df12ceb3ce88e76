/*
 * Decides which privacy checkboxes to show by loading an insurance provider and its organization's
 * remote config together. loadPrivacyData posts Loading, zips the two streams, and then posts a
 * terms checkbox, a data-transmission checkbox, both of these, or DontShowCheckBox. It posts Error
 * on a null id or a failed stream.
 */
package com.belmelin.main.viewModels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belmelin.main.shared.data.RxViewModel
import com.belmelin.main.shared.data._02_people.users.remote_config_model.RemoteConfig
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProvider
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.network.services.IInsuranceService
import com.belmelin.main.shared.network.services.IUserService
import com.belmelin.main.viewModels.viewState.AGBUIModel
import com.belmelin.main.viewModels.viewState.DataCheckBoxUiModel
import com.belmelin.main.viewModels.viewState.PrivacyDataState
import io.reactivex.rxjava3.core.Observable

class InsurantStatusCameraReadOutViewModel(
    private val userService: IUserService,
    private val insuranceService: IInsuranceService
) : RxViewModel() {

    private val _privacyBoxData = MutableLiveData<PrivacyDataState>()
    val privacyData: LiveData<PrivacyDataState> get() = _privacyBoxData

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Each state gets its own main-thread Runnable because LiveData.postValue keeps only the
     * latest pending value, so the terms and data checkbox states posted in the same pass would
     * otherwise collapse into one.
     */
    private fun postInOrder(state: PrivacyDataState) {
        mainHandler.post { _privacyBoxData.value = state }
    }

    fun loadPrivacyData(isSubAccountRelated: Boolean, insuranceProviderId: Int?) {
        if (insuranceProviderId == null) {
            // A null id ends here with an Error state and no network call.
            _privacyBoxData.postValue(PrivacyDataState.Error(IllegalStateException("Insurance ID cannot be null")))
            return
        }

        _privacyBoxData.postValue(PrivacyDataState.Loading)
        // Only the first provider is used; if the stream completes empty, a blank
        // InsuranceProvider is substituted instead of an error.
        val insurance = insuranceService
            .getInsuranceProviders(insuranceProviderId)
            .take(1)
            .single(InsuranceProvider())
            .toObservable()

        // Keeps the first config of the list; an empty list makes first() throw, which reaches the
        // error callback as an Error state.
        val remoteConfigs = userService
            .fetchConfigForOrganization(insuranceProviderId)
            .prepare()
            .map { each -> each.first() }
            .toObservable()

        subscriptions.add(
            Observable.zip(insurance, remoteConfigs, ::Pair).subscribe({ (insuranceProvider, remoteConfig) ->
                var isDisplayTermState = false
                // Elvis binds tighter than &&, so a private provider is never selective and a null
                // flag counts as not selective.
                var isSelectiveInsurance =
                    !insuranceProvider.isPrivate && insuranceProvider.isSelectiveInsurance ?: false

                if (!isSelectiveInsurance && remoteConfig.participationUrl != null && remoteConfig.acceptanceUrl != null) {
                    // show the terms checkbox for non-selective insurances
                    postInOrder(
                        PrivacyDataState.ShowAgbCheckBox(
                            AGBUIModel(
                                remoteConfig.acceptanceUrl ?: "",
                                remoteConfig.participationUrl ?: ""
                            )
                        )
                    )
                    isDisplayTermState = true
                }

                // The data checkbox depends only on a non-empty transmission URL and a sub-account
                // flow, so it can follow the terms checkbox in the same pass.
                if (!remoteConfig.transmissionUrl.isNullOrEmpty() && isSubAccountRelated) {
                    postInOrder(
                        PrivacyDataState.ShowDataCheckBox(DataCheckBoxUiModel(remoteConfig.transmissionUrl ?: ""))
                    )
                    isDisplayTermState = true
                }

                if (!isDisplayTermState)
                    _privacyBoxData.postValue(
                        PrivacyDataState.DontShowCheckBox(
                            isSelectiveInsurance,
                            remoteConfig.acceptanceUrl,
                            remoteConfig.participationUrl
                        )
                    )
            }, { throwable ->
                _privacyBoxData.postValue(PrivacyDataState.Error(throwable))
            })
        )
    }

}
