/*
 * Holds the state for paying for a same-day delivery. A coroutine StateFlow carries the pricing,
 * loading, error and redeem-success flags, and Rx BehaviorSubjects hold the name and address
 * fields. getDeliveryPaymentInfos loads pricing from the repository, loadDataFor fills the
 * subjects from the user service, and redeemPrescription submits the request. Each StateFlow
 * update copies the current value, so any flag an update does not name keeps its previous value.
 */
package com.belmelin.main.viewModels

import androidx.lifecycle.viewModelScope
import com.belmelin.main.domain.BelmelinRepository
import com.belmelin.main.shared.data.RxViewModel
import com.belmelin.main.shared.data.SameDayDeliveryRedeemRequest
import com.belmelin.main.shared.data._02_people.users.address_model.Address
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.network.services.IUserService
import com.belmelin.main.viewModels.viewState.SameDayDeliveryPricingViewState
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SameDayDeliveryPaymentViewModel(
    private val userService: IUserService,
    private val belmelinRepository: BelmelinRepository
) : RxViewModel() {
    private val _uiState = MutableStateFlow(SameDayDeliveryPricingViewState())
    val uiState = _uiState.asStateFlow()
    /**
     * Each subject replays its latest value to new subscribers, and hasValue() below tells whether
     * a field has been filled yet.
     */
    val firstName: BehaviorSubject<String> = BehaviorSubject.create()
    val lastName: BehaviorSubject<String> = BehaviorSubject.create()
    val address: BehaviorSubject<Address> = BehaviorSubject.create()
    val deliveryName: BehaviorSubject<String> = BehaviorSubject.create()
    val deliveryAddress: BehaviorSubject<Address> = BehaviorSubject.create()

    fun getDeliveryPaymentInfos(prescriptionId: Int, pharmacyId: Int){
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)
            // If the flow fails, catch publishes the error and completes the flow, so collect then
            // returns without emitting a pricing update.
            val deliveryPaymentInfo = belmelinRepository.getSameDayDeliveryRedeemInfos(prescriptionId,pharmacyId).catch { e ->
                _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = e.message.toString(), isError = true, redeemSuccessful = false)
            }
            deliveryPaymentInfo.collect { response ->
                if (!response.pricing.pricingItems.isNullOrEmpty()){
                    _uiState.value = _uiState.value.copy(isLoading = false, sameDayDeliveryPricingInfo = response, redeemSuccessful = false)
                } else {
                    // A response without pricing items is published as an error.
                    _uiState.value = _uiState.value.copy(isLoading = false, isError = true, errorMessage = "", redeemSuccessful = false)
                }
            }
        }
    }

    /**
     * Starts two independent requests whose callbacks can arrive in either order. Failures are
     * only logged, so the subjects keep whatever they held before.
     */
    fun loadDataFor(accountId: Int) {
        subscriptions.add(userService.getAccountBy(accountId).subscribe({ account ->
            firstName.onNext(account.firstName ?: "")
            lastName.onNext(account.lastName ?: "")
            // The account name is only a default. It is skipped when deliveryName already has a
            // value, and a non-blank recipient name from the address callback overwrites it.
            if (!deliveryName.hasValue()){
                deliveryName.onNext(account.displayNameTitleless())
            }
        }, { error ->
            logThrowable(error)
        }))
        subscriptions.add(userService.fetchAddresses(accountId).subscribe({ addresses ->
            val invoiceAddress = addresses.firstOrNull { it.isInvoiceAddress() }
            if (invoiceAddress != null) {
                address.onNext(invoiceAddress)
                // The invoice address seeds the delivery address only when none is set yet.
                if (!deliveryAddress.hasValue()){
                    deliveryAddress.onNext(invoiceAddress)
                }
            }
            // This runs after the invoice step, so when a list holds both kinds, the
            // delivery-flagged address wins. It replaces any existing value unconditionally.
            val selectedDeliveryAddress = addresses.firstOrNull { it.isDeliveryAddress() }
            if (selectedDeliveryAddress != null) {
                deliveryAddress.onNext(selectedDeliveryAddress)
                if (selectedDeliveryAddress.getRecipientFullName().isNotBlank()){
                    deliveryName.onNext(selectedDeliveryAddress.getRecipientFullName())
                }
            }
        }, { error ->
            logThrowable(error)
        }))
    }

    fun redeemPrescription(request: SameDayDeliveryRedeemRequest){
        viewModelScope.launch {
            // Clears any earlier error before the new attempt. A failure caught below leaves the
            // pricing info in place, while both collected outcomes clear it.
            _uiState.value = _uiState.value.copy(isLoading = true, isError = false)
            val redeemPrescription = belmelinRepository.redeemSameDayDelivery(request).catch { e ->
                _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = e.message.toString(), isError = true)
            }
            // Only HTTP 201 counts as success. A 200 response, for example, is isSuccessful but is
            // still published as an error carrying its status message.
            redeemPrescription.collect { response ->
                if (response.isSuccessful && response.code() == 201) {
                    _uiState.value = _uiState.value.copy(sameDayDeliveryPricingInfo = null, isLoading = false, isError = false, redeemSuccessful = true)
                }else{
                    _uiState.value = _uiState.value.copy(sameDayDeliveryPricingInfo = null, isLoading = false, errorMessage = response.message(), isError = true)
                }
            }
        }
    }
}
