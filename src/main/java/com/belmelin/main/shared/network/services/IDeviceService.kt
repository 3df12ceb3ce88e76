/*
 * Declares the version support check, which defaults to "4.68.1" when called without a version,
 * plus device data and token updates.
 */
package com.belmelin.main.shared.network.services

import com.belmelin.main.shared.data._02_people.users.device_model.Device

import io.reactivex.rxjava3.core.Single

interface IDeviceService {
  fun isCurrentVersionSupported(version: String = "4.68.1"): Single<Boolean>
  fun updateDeviceData(firebaseToken: String): Single<Device>
  fun updateToken(newToken: String)
}
