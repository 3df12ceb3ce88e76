/*
 * Looks up and saves the user's delivery address. checkCurrentDeliveryAddress records the id of
 * the first delivery address it finds. saveAddress uses that id to choose between patching the
 * existing address and posting a new one, so the check should run before saving.
 */
package com.belmelin.main.viewModels

import androidx.lifecycle.ViewModel

import com.belmelin.main.shared.data._02_people.users.address_model.Address
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.networkThread
import com.belmelin.main.shared.network.services.IUserService

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class ShippingAddressViewModel(
    private val userService: IUserService
) : ViewModel() {

    /**
     * Zero means no delivery address is known, which makes saveAddress post a new address instead
     * of patching.
     */
    private var savedDeliveryAddressId = 0

    fun checkCurrentDeliveryAddress(accountId: Int): Flowable<Boolean> {
        return userService.getAddressesBy(accountId).map { addresses ->
            addresses.firstOrNull { address ->
                address.isDeliveryAddress()
            }?.let { savedDeliveryAddressId = it.id }
            savedDeliveryAddressId != 0
        }
    }

    fun checkAddressForSelection(rawAddress: String): Single<Address> {
        return userService.checkAddress(rawAddress)
            .networkThread()
            .onErrorReturn {
                logThrowable(it)
                Address()
            }
    }

    fun saveAddress(address: Address): Single<Int> {
        // type 2 marks a delivery address
        address.type = 2

        return if (savedDeliveryAddressId != 0) {
            userService.patchAddress(address, savedDeliveryAddressId)
        } else {
            userService.postAddress(address)
        }
    }
}
