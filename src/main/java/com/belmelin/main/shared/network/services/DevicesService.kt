/*
 * Keeps the server's device record for the user id stored in preferences in step with this
 * install. A token, from preferences or from updateToken, is held in firebaseToken.
 * updateDeviceData registers it with Zendesk Chat and calls fetchDevices. updateDevice then
 * patches the device whose identifier matches this install's ANDROID_ID, or posts a new one, with
 * fields from deviceMap. Request failures are logged and replaced by an empty Device.
 * isCurrentVersionSupported separately checks a version against a remotely stored one.
 */
package com.belmelin.main.shared.network.services

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.belmelin.main.shared.data._02_people.users.device_model.Device
import com.belmelin.main.shared.extensions.blankSubscription
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.networkThread
import com.belmelin.main.shared.extensions.notificationPermissionGranted
import com.belmelin.main.shared.network.retrofit.AwsStoredDataRetrofit
import com.belmelin.main.shared.network.retrofit.DevicesRetrofit
import io.reactivex.rxjava3.core.Single
import zendesk.chat.Chat

class DevicesService(private val devicesRetrofit: DevicesRetrofit,
                     private val awsStoredDataRetrofit: AwsStoredDataRetrofit,
                     private val sharedPreferencesService: ISharedPreferencesService,
                     private val context: Context) : IDeviceService {

    /**
     * Declared above the init block so it is set before init reads it, and deviceMap reads this
     * field when building requests.
     */
    var firebaseToken: String? = sharedPreferencesService.getFirebaseToken()

    init {
        // A token already saved in preferences is synced on every construction, without waiting
        // for updateToken.
        firebaseToken?.let { updateToken(it) }
    }

    override fun updateToken(newToken: String) {
        firebaseToken = newToken
        // Only ids above zero start the sync here, while the request methods below stop only on
        // -1. The Single is subscribed through blankSubscription and not returned.
        if (sharedPreferencesService.userId() > 0) {
            updateDeviceData(newToken).blankSubscription(this)
        }
    }

    @SuppressLint("HardwareIds")
    fun postDevice(deviceMap: HashMap<String, String>): Single<Device> {
        // With user id -1 no request is made. Request errors are also turned into an empty Device,
        // so callers get no error from the request.
        if (sharedPreferencesService.userId() == -1) return Single.just(Device())
        return devicesRetrofit.postDevice(sharedPreferencesService.userId(), deviceMap)
            .networkThread().onErrorReturn {
                this.logThrowable(it)
                Device()
            }
    }


    @SuppressLint("HardwareIds")
    fun patchDevice(deviceMap: HashMap<String, String>, deviceId: Int?): Single<Device> {
        if (sharedPreferencesService.userId() == -1) return Single.just(Device())
        return devicesRetrofit.patchDevice(sharedPreferencesService.userId(), deviceId, deviceMap)
            .networkThread().onErrorReturn {
                this.logThrowable(it)
                Device()
            }
    }

    fun fetchDevices(): Single<Device> {
        if (sharedPreferencesService.userId() == -1) return Single.just(Device())
        return devicesRetrofit.getDevices(sharedPreferencesService.userId())
            .networkThread().onErrorReturn {
                this.logThrowable(it)
                // A failed fetch becomes an empty list, which updateDevice treats as no match and
                // answers with a post.
                listOf()
            }.flatMap {
                updateDevice(it)
            }
    }

    private fun updateDevice(list: List<Device>): Single<Device> {
        // Takes the first device whose deviceIdentifier equals this install's ANDROID_ID; any
        // others are ignored.
        val device = list.firstOrNull { it.deviceIdentifier == getDeviceId(context) }
        // A new record starts with fingerprint support "0" and no key, while an existing record's
        // stored fingerprint values are sent back unchanged.
        return if (device == null) postDevice(deviceMap("0", null))
        else patchDevice(deviceMap(device.fingerprintSupport.toString(), device.fingerprintPublicKey),
            device.id)
    }

    // Compares versions segment by segment; comparison stops once the supported version has no numeric segment left
    override fun isCurrentVersionSupported(version: String): Single<Boolean> =
        awsStoredDataRetrofit.getSupportedVersionInfo().networkThread().map {
            it.supportedVersion?.let { supportedVersion ->
                val currentVersionSplit = version.split(".")
                val supportedVersionSplit = supportedVersion.split(".")
                // For example, current 4.68.1 against supported 4.70 gives 4 = 4, then 68 < 70, so
                // false. Current 4.68 against 4.68.1 runs out of current segments with all equal
                // and returns true.
                for (index in currentVersionSplit.indices) {
                    // A skipped segment still advances the index, so later segments stay aligned.
                    val currentVersionPiece = currentVersionSplit[index].toIntOrNull() ?: continue
                    val supportedVersionPiece = supportedVersionSplit.getOrNull(index)?.toIntOrNull()
                                                ?: break
                    if (currentVersionPiece < supportedVersionPiece) return@map false
                    if (currentVersionPiece > supportedVersionPiece) return@map true
                }
            }
            true
        }

    fun deviceMap(biometricsSupport: String, key: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        // The token and fingerprint_pubkey keys are left out when null.
        firebaseToken?.let { map.put("firebase_token", it) }
        map["device_model"] = getDeviceName()
        map["device_identifier"] = getDeviceId(context)
        map["owner"] = sharedPreferencesService.userId().toString()
        map["operating_system"] = "1"
        map["operating_system_version"] = Build.VERSION.SDK_INT.toString()
        map["app_version"] = "4.68.1"
        map["notifications_enabled"] = if (context.notificationPermissionGranted()) "true" else "false"
        key?.let { map["fingerprint_pubkey"] = key }
        map["fingerprint_support"] = biometricsSupport
        map["app_bundle_id"] = context.packageName.lowercase()
        return map
    }

    override fun updateDeviceData(firebaseToken: String): Single<Device> {
        // Safe calls skip the Chat registration when providers are unavailable. The later request
        // map uses the firebaseToken field, not this parameter.
        Chat.INSTANCE.providers()?.pushNotificationsProvider()?.registerPushToken(firebaseToken)
        return fetchDevices()
    }
}
