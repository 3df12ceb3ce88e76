/*
 * Backs the GDPR consent screen, holding a shared-preferences service and a private view-state
 * LiveData whose value may be of any type.
 */
package com.belmelin.main.viewModels

import androidx.lifecycle.MutableLiveData
import com.belmelin.main.shared.data.RxViewModel
import com.belmelin.main.shared.network.services.ISharedPreferencesService

/**
 * This is the GDPR Consent Screen's ViewModel.
 */
class GDPRConsentViewModel(
    private val sharedPreferencesService: ISharedPreferencesService
): RxViewModel() {

    private val _viewState = MutableLiveData<Any>()

}
