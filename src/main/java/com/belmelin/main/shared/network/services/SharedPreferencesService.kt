/*
 * Stores settings and user data in two SharedPreferences stores: a session store, which clear()
 * empties, and an application store, which writers reach by passing persistAfterLogout = true.
 * Typed getters read the session store when it holds the key and otherwise fall back to the
 * application store. When neither store has the key, they return a default such as -1, false or an
 * empty string. Every write commits at once through the matching editor. The PIN code passes
 * through the encryptor, with its IV saved beside it under a salt_ key, and opened case and file
 * IDs are kept as comma-joined strings in the application store.
 */
package com.belmelin.main.shared.network.services

import android.content.SharedPreferences

import com.belmelin.main.shared.IEncryptor
import com.belmelin.main.shared.parseByteArrayToString
import com.belmelin.main.shared.parseStringToByteArray
import com.belmelin.main.shared.data._02_people.users.account_model.GuestState

/**
 * Editors are used only for writes and the SharedPreferences objects only for reads, so a put on
 * sharedPreferencesEditor is read back through sharedPreferences, and a put on
 * applicationSharedPreferencesEditor through applicationSharedPreferences.
 */
class SharedPreferencesService (
    private val sharedPreferences: SharedPreferences,
    private val sharedPreferencesEditor: SharedPreferences.Editor,
    private val applicationSharedPreferences: SharedPreferences,
    private val applicationSharedPreferencesEditor: SharedPreferences.Editor,
    private val encryptor: IEncryptor
) :
    ISharedPreferencesService {

    override fun putEncryptedString(
        key: String,
        value: String?
    ): Boolean? {
        // The IV is read after encrypt and stored as a string under salt_<key> before the
        // ciphertext is written; both go to the session store, and only the ciphertext write's
        // result is returned.
        val encryptedString = encryptor.encrypt(value, key)
        putString("salt_$key", parseByteArrayToString(encryptor.getIV()))
        return putString(key, encryptedString)
    }

    override fun getEncryptedString(key: String): String {
        // Decrypts with the same key as alias suffix and the IV parsed back from salt_<key>; both
        // reads fall back to the application store when the session store lacks the key.
        return encryptor.decrypt(
            value = getString(key),
            aliasSuffix = key,
            iv = parseStringToByteArray(getString("salt_$key"))
        )
    }

    fun putString(key: String, value: String?): Boolean? =
        putString(key, value, false)

    /**
     * True sends the value to the application store, which clear() leaves intact; false sends it
     * to the session store. The result is the editor's commit result.
     */
    override fun putString(key: String, value: String?, persistAfterLogout: Boolean): Boolean? =
        if(persistAfterLogout) {
            applicationSharedPreferencesEditor.putString(key, value)?.commit()
        } else {
            sharedPreferencesEditor.putString(key, value)?.commit()
        }


    /**
     * Only the session store is checked for the key, so a key held in both stores is read from the
     * session copy. A stored null becomes an empty string, and defaultValue comes back when
     * neither store has the key.
     */
    override fun getString(key: String, defaultValue: String): String =
        if(sharedPreferences.contains(key)) {
            sharedPreferences.getString(key, defaultValue) ?: ""
        } else {
            applicationSharedPreferences.getString(key, defaultValue) ?: ""
        }

    override fun getString(key: String): String =
        getString(key, "")


    override fun userId(id: Int): Boolean? =
        sharedPreferencesEditor.putString("mUserId", id.toString())?.commit()

    /**
     * The ID is stored as a string; with no entry, the -1 default parses to -1, which
     * userIsAuthenticated treats as not signed in.
     */
    override fun userId(): Int =
        (sharedPreferences.getString("mUserId", "-1")?.toInt()) ?: -1

    override fun userIsAnonymous(): Boolean = ! userIsAuthenticated()

    /**
     * Reads only the session store and is true when the stored state equals either GuestState
     * validator, so whenever isBavarianGKV is true this is true as well.
     */
    override fun isBayernLayout(): Boolean {
        val state = sharedPreferences.getString("user_state_info", "unknown").toString()
        return state contentEquals GuestState.BAVARIA_SELECTIVE_NON_CONSENT.validator || state contentEquals GuestState.BAVARIA_GKV.validator
    }

    override fun isBavarianGKV(): Boolean {
        val state = sharedPreferences.getString("user_state_info", "unknown").toString()
        return state contentEquals GuestState.BAVARIA_GKV.validator
    }

    override fun setUserStateInfo(state: String) {
        sharedPreferencesEditor.putString("user_state_info", state)?.commit()
    }

    /**
     * Only IDs above zero count, so both the -1 default and a stored 0 give false.
     */
    override fun userIsAuthenticated(): Boolean = userId() > 0

    fun putInt(key: String, value: Int): Boolean? =
        putInt(key, value, persistAfterLogout = false)

    /**
     * Store choice matches putString; values written with persistAfterLogout = false are wiped by
     * clear().
     */
    fun putInt(key: String, value: Int, persistAfterLogout: Boolean): Boolean? {
        val editor = if(persistAfterLogout) {
            applicationSharedPreferencesEditor.putInt(key, value)
        }
        else {
            sharedPreferencesEditor.putInt(key, value)
        }
        return editor.commit()
    }

    /**
     * Session store first, application store second; the result is -1 when neither has the key,
     * and getSelectedPharmacyErx passes that on unchanged.
     */
    fun getInt(key: String): Int =
        if(sharedPreferences.contains(key)) {
            sharedPreferences.getInt(key, -1)
        } else {
            applicationSharedPreferences.getInt(key, -1)
        }

    fun putLong(key: String, value: Long): Boolean? =
        putLong(key, value, false)

    override fun putLong(key: String, value: Long, persistAfterLogout: Boolean): Boolean? {
        val editor = if(persistAfterLogout) {
            applicationSharedPreferencesEditor.putLong(key, value)
        }
        else {
            sharedPreferencesEditor.putLong(key, value)
        }
        return editor.commit()
    }

    /**
     * Lookup order matches getInt; absent keys give -1, so getAppointmentUpdatedAt and
     * getTimeWhenAppWasUnlocked report -1 before their first write.
     */
    override fun getLong(key: String): Long =
        if(sharedPreferences.contains(key)) {
            sharedPreferences.getLong(key, -1)
        } else {
            applicationSharedPreferences.getLong(key, -1)
        }

    override fun putBoolean(key: String, value: Boolean): Boolean? =
        putBoolean(key, value, false)

    fun putBoolean(key: String, value: Boolean, persistAfterLogout: Boolean): Boolean? {
        val editor = if(persistAfterLogout) {
            applicationSharedPreferencesEditor.putBoolean(key, value)
        }
        else {
            sharedPreferencesEditor.putBoolean(key, value)
        }
        return editor.commit()
    }

    override fun getBoolean(key: String): Boolean =
        if(sharedPreferences.contains(key)) {
            sharedPreferences.getBoolean(key, false)
        } else {
            applicationSharedPreferences.getBoolean(key, false)
        }

    /**
     * Lets the caller choose the missing-key result, as shouldGDPRConsentScreenBeShown does with
     * true.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        if(sharedPreferences.contains(key)) {
            sharedPreferences.getBoolean(key, defaultValue)
        } else {
            applicationSharedPreferences.getBoolean(key, defaultValue)
        }

    /**
     * Written as a string by userHealthId(id) and parsed back here, with -1 when absent.
     */
    override fun userHealthId(): Int =
        sharedPreferences.getString("userHealthId", "-1")?.toInt() ?: -1

    override fun userOrganization(id: Int): Boolean? =
        sharedPreferencesEditor.putString("userOrganization", id.toString()).commit()

    override fun isTemporaryUser(): Boolean =
        sharedPreferences.getBoolean("isTemporary", false)

    override fun setUserDisplayName(name: String): Boolean? =
        sharedPreferencesEditor.putString("displayName", name)?.commit()

    override fun setUserEmail(email: String): Boolean? =
        sharedPreferencesEditor.putString("email", email)?.commit()

    override fun setUserTemporary(isTemporary: Boolean): Boolean? =
        sharedPreferencesEditor.putBoolean("isTemporary", isTemporary)?.commit()

    override fun setUserContactPhone(phone: String): Boolean? =
        sharedPreferencesEditor.putString("contactPhone", phone)?.commit()

    override fun setUserGender(gender: Int): Boolean? =
        sharedPreferencesEditor.putInt("userGenderKey", gender)?.commit()

    override fun getUserGender(): Int =
        sharedPreferences.getInt("userGenderKey", -1)

    override fun userHealthId(id: Int): Boolean? =
        sharedPreferencesEditor.putString("userHealthId", id.toString())?.commit()

    override fun redirectUrl(): String? =
        sharedPreferences.getString("redirectToUrl", "")

    override fun redirectUrl(url: String): Boolean? =
        sharedPreferencesEditor.putString("redirectToUrl", url).commit()

    override fun removeRedirectUrl(): Boolean =
        sharedPreferencesEditor.remove("redirectToUrl").commit()

    /**
     * Empties only the session store; application-store entries such as the opened IDs, the
     * Firebase token and the GDPR flag remain.
     */
    override fun clear(): Boolean =
        sharedPreferencesEditor.clear().commit()

    override fun hasSubAccounts(): Boolean =
        sharedPreferences.getBoolean("hasSubAccounts", false)

    override fun setHasSubAccounts(hasSubAccountsValue: Boolean) {
        sharedPreferencesEditor.putBoolean("hasSubAccounts", hasSubAccountsValue)?.commit()
    }

    /**
     * Tests only that the key exists, not that it holds an ID; writing an empty list stores an
     * empty string and still makes this true.
     */
    override fun containsOpenedCaseSummaries(): Boolean {
        return applicationSharedPreferences.contains("openedCasesIds")
    }

    /**
     * Appends without checking for repeats: with "3,5" stored and [5, 7] given, the result is
     * "3,5,5,7". Lookups use contains, so repeats do not change isTreatmentSummaryForCaseOpened.
     */
    override fun setTreatmentSummaryForCasesOpened(caseIds: List<Int>) {
        val openedCaseIds = applicationSharedPreferences.getString("openedCasesIds", "")
            ?: ""
        val newValue = caseIds.joinToString(",")
        val updatedValue = if(openedCaseIds.isNotBlank()) {
            "$openedCaseIds,$newValue"
        } else {
            newValue
        }
        putString("openedCasesIds", updatedValue, true)
    }

    override fun setTreatmentSummaryForCaseOpened(caseId: Int) {
        val openedCaseIds = applicationSharedPreferences.getString("openedCasesIds", "")
            ?: ""
        // Splitting an empty string yields one empty element, so a fresh entry never matches and
        // just the ID is stored. With "3,5" stored, 5 returns early and 7 gives "3,5,7".
        if(openedCaseIds.split(",").contains(caseId.toString())){
            return
        }
        val updatedValue = if(openedCaseIds.isNotBlank()) {
            "$openedCaseIds,$caseId"
        } else {
            "$caseId"
        }
        putString("openedCasesIds", updatedValue, true)
    }

    /**
     * getStringList drops blank pieces, so an empty or never-written entry matches nothing.
     */
    override fun isTreatmentSummaryForCaseOpened(caseId: Int): Boolean =
        getStringList("openedCasesIds").contains(caseId.toString())

    override fun containsOpenedFilesList(): Boolean {
        return applicationSharedPreferences.contains("openedFilesList")
    }

    override fun isFileOpened(fileId: Int): Boolean =
        getStringList("openedFilesList").contains(fileId.toString())

    override fun setFileOpened(fileId: Int) {
        val openedFilesIds = applicationSharedPreferences.getString("openedFilesList", "")
            ?: ""
        if(openedFilesIds.split(",").contains(fileId.toString())){
            return
        }
        val updatedValue = if(openedFilesIds.isNotBlank()) {
            "$openedFilesIds,$fileId"
        } else {
            "$fileId"
        }
        putString("openedFilesList", updatedValue, true)
    }

    /**
     * Follows the same append-without-dedupe rule as setTreatmentSummaryForCasesOpened.
     */
    override fun setFilesOpened(fileIds: List<Int>) {
        val openedFilesIds = applicationSharedPreferences.getString("openedFilesList", "")
            ?: ""
        val newValue = fileIds.joinToString(",")
        val updatedValue = if(openedFilesIds.isNotBlank()) {
            "$openedFilesIds,$newValue"
        } else {
            newValue
        }
        putString("openedFilesList", updatedValue, true)
    }

    override fun shouldReloadSubAccounts(): Boolean =
        sharedPreferences.getBoolean("shouldReloadSubAccounts", false)

    override fun shouldReloadSubAccounts(should: Boolean): Boolean =
        sharedPreferencesEditor.putBoolean("shouldReloadSubAccounts", should).commit()

    override fun shouldShowChildAddedToast(): Boolean =
        sharedPreferences.getBoolean("shouldShowChildAddedToast", false)

    override fun shouldShowChildAddedToast(should: Boolean): Boolean =
        sharedPreferencesEditor.putBoolean("shouldShowChildAddedToast", should).commit()

    /**
     * Removes the surveyId-prefixed entry from the application store only.
     */
    override fun clearOriginalAppointmentTiming(surveyId: Int) {
        applicationSharedPreferencesEditor.remove("surveyId$surveyId").commit()
    }

    /**
     * Kept in the application store so it outlives clear(); the getter checks the session store
     * first, then this one, and gives false if unset.
     */
    override fun setAppointmentRequestedCancellation(surveyId: Int) {
        putBoolean("isAppointmentRequestedCancellation$surveyId", true, true)
    }

    override fun isAppointmentRequestedCancellation(surveyId: Int): Boolean =
        getBoolean("isAppointmentRequestedCancellation$surveyId")

    override fun setAppointmentUpdatedAt(surveyId: Int, updateTimeMillis: Long) {
        putLong("appointmentUpdateWithId_$surveyId", updateTimeMillis, true)
    }

    override fun getAppointmentUpdatedAt(surveyId: Int): Long =
        getLong("appointmentUpdateWithId_$surveyId")

    /**
     * With the flag unset, the value under pinCodeKey is read as plain text, written back
     * encrypted under the same key, and the flag is set, so later calls decrypt directly.
     */
    override fun getPinCode(): String =
        if(isPinCodeEncrypted()) {
            getEncryptedString("pinCodeKey")
        } else {
            val pinCode = getString("pinCodeKey")
            sharedPreferencesEditor.remove("pinCodeKey")
            putEncryptedString("pinCodeKey", pinCode)
            setPinCodeEncrypted(true)
            getEncryptedString("pinCodeKey")
        }

    /**
     * Always stores the encrypted form and sets the flag, so getPinCode takes the decrypting
     * branch afterwards.
     */
    override fun savePinCode(pinCode: String) {
        putEncryptedString("pinCodeKey", pinCode)
        setPinCodeEncrypted(true)
    }

    /**
     * -1 until the first write; incrementIncorrectPinInputs clamps that to 0.
     */
    override fun getIncorrectPinInputs(): Int = getInt("incorrectInputPins")

    /**
     * With no stored count getInt gives -1, which is taken as 0, so the first increment stores 1.
     * After a reset to 0, the next one stores 1 as well.
     */
    override fun incrementIncorrectPinInputs() {
        val currentIncorrectInputs = getIncorrectPinInputs().coerceAtLeast(0)
        putInt("incorrectInputPins", currentIncorrectInputs + 1)
    }

    override fun resetIncorrectPinInputs() {
        putInt("incorrectInputPins", 0)
    }

    /**
     * Epoch milliseconds, kept in the session store.
     */
    override fun setTimeWhenAppWasUnlocked() {
        putLong("timeWhenAppWasUnlocked", System.currentTimeMillis())
    }

    override fun getTimeWhenAppWasUnlocked(): Long =
        getLong("timeWhenAppWasUnlocked")

    override fun setBiometricUnlockAvailable(isAvaialable: Boolean) {
        putBoolean("biometricsAvailable", isAvaialable)
    }

    override fun isBiometricUnlockAvailable(): Boolean =
        getBoolean("biometricsAvailable")

    /**
     * This flag is kept in the session store, so clear() removes it and the getter then returns
     * false.
     */
    override fun setPinCodeValidatedForThisSession(isValidated: Boolean) {
        putBoolean("pinCodeValidatedForThisSession", isValidated)
    }

    override fun isPinCodeValidatedForThisSession(): Boolean =
        getBoolean("pinCodeValidatedForThisSession")

    override fun setAppUpdateCheckFetchedForSession(isChecked: Boolean) {
        putBoolean("appUpdateCheckFetchedForSession", isChecked)
    }

    override fun isAppUpdateCheckFetchedForSession(): Boolean =
        getBoolean("appUpdateCheckFetchedForSession")

    override fun setLabTestRequested(value: Boolean) {
        putBoolean("shouldShowLabTestConfirmation", value)
    }

    override fun setInsuranceDataCompleted(accountId: Int) {
        putBoolean("insuranceDataCompletedForAccount_$accountId", true, true)
    }

    override fun setPendingRequestTracked(requestId: Int) {
        putBoolean("pendingRequestTracked_$requestId", true)
    }

    override fun isPendingRequestTracked(requestId: Int): Boolean =
        getBoolean("pendingRequestTracked_$requestId")

    override fun setFirebaseToken(token: String) {
        putString("firebase_token", token, true)
    }

    override fun getFirebaseToken(): String =
        getString("firebase_token")

    override fun setSelectedPharmacyErx(id: Int) {
        putInt("selectedPharmacyIdErx", id)
    }

    override fun getSelectedPharmacyErx(): Int =
        getInt("selectedPharmacyIdErx")

    override fun setSelectedPharmacyGreen(id: Int) {
        putInt("selectedPharmacyIdGreen", id)
    }

    override fun getSelectedPharmacyGreen(): Int =
        getInt("selectedPharmacyIdGreen")

    override fun setSelectedPharmacyRx(id: Int) {
        putInt("selectedPharmacyIdRx", id)
    }

    /**
     * Defaults to true, so the screen shows until setGDPRConsentScreenShown stores false in the
     * application store, where clear() does not reach.
     */
    override fun shouldGDPRConsentScreenBeShown(): Boolean {
        return getBoolean("gdprConsentScreenShown", true)
    }

    override fun setGDPRConsentScreenShown() {
        putBoolean("gdprConsentScreenShown", false, true)
    }

    override fun isTrackingOptionalData(): Boolean =
        getBoolean("shouldTrackOptionalData")

    fun setPinCodeEncrypted(isEncrypted: Boolean) {
        putBoolean("isEncryptedPin", isEncrypted)
    }
    fun isPinCodeEncrypted(): Boolean =
        getBoolean("isEncryptedPin")

    /**
     * Reverses getString's order by checking the application store first. The value is split on
     * commas with blank pieces dropped, so "" gives an empty list and "3,,5" gives ["3", "5"].
     */
    private fun getStringList(key: String): List<String> =
        if(applicationSharedPreferences.contains(key)) {
            applicationSharedPreferences.getString(key, "")
                ?: ""
        } else {
            sharedPreferences.getString(key, "")
                ?: ""
        }
            .split(",")
            .filter {
                it.isNotBlank()
            }
}
