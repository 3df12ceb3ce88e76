/*
 * Puts the locally stored key-value state behind one interface. It covers authentication flags,
 * PIN attempts and session validation, current user ids, per-survey appointment markers, opened
 * files and case summaries, tracking and layout flags, and generic typed getters and setters. Many
 * setters return Boolean?. Several values come as overloaded pairs, where one form takes no
 * argument and returns the value and the other takes a new one.
 */
package com.belmelin.main.shared.network.services

interface ISharedPreferencesService {

    fun userIsAuthenticated(): Boolean

    fun userIsAnonymous(): Boolean

    /**
     * The three incorrect-PIN methods work on one counter of failed entries: it can be read,
     * raised by one, or cleared.
     */
    fun getIncorrectPinInputs(): Int

    fun incrementIncorrectPinInputs()

    fun resetIncorrectPinInputs()

    fun setPinCodeValidatedForThisSession(isValidated: Boolean)

    /**
     * userHealthId and userId are overloaded: the forms that take an Int return Boolean?, and the
     * forms with no argument return an Int.
     */
    fun userHealthId(id: Int): Boolean?

    fun userId(): Int

    fun userHealthId(): Int

    fun userOrganization(id: Int): Boolean?

    fun userId(id: Int): Boolean?

    fun setPendingRequestTracked(requestId: Int)

    fun isPendingRequestTracked(requestId: Int): Boolean

    /**
     * All of the appointment timing and cancellation markers are keyed by surveyId.
     */
    fun clearOriginalAppointmentTiming(surveyId: Int)

    fun getAppointmentUpdatedAt(surveyId: Int): Long

    fun setAppointmentUpdatedAt(surveyId: Int, updateTimeMillis: Long)

    fun setAppointmentRequestedCancellation(surveyId: Int)

    fun isAppointmentRequestedCancellation(surveyId: Int): Boolean

    fun setUserDisplayName(name: String): Boolean?

    fun setUserEmail(email: String): Boolean?

    fun setUserContactPhone(phone: String): Boolean?

    fun setUserStateInfo(state: String)

    fun setUserTemporary(isTemporary: Boolean): Boolean?

    fun setUserGender(gender: Int): Boolean?

    fun isTemporaryUser(): Boolean

    fun setFirebaseToken(token: String)

    fun getFirebaseToken(): String

    fun isTrackingOptionalData(): Boolean

    fun isAppUpdateCheckFetchedForSession(): Boolean

    fun setAppUpdateCheckFetchedForSession(isChecked: Boolean)

    /**
     * Opened-state lookups are keyed by case or file id, and the plural setters mark a whole list
     * in one call. containsOpenedFilesList and containsOpenedCaseSummaries report whether such a
     * list exists.
     */
    fun isTreatmentSummaryForCaseOpened(caseId: Int): Boolean

    fun setTreatmentSummaryForCaseOpened(caseId: Int)

    fun setTreatmentSummaryForCasesOpened(caseIds: List<Int>)

    fun isFileOpened(fileId: Int): Boolean

    fun setFileOpened(fileId: Int)

    fun setFilesOpened(fileIds: List<Int>)

    fun getBoolean(key: String): Boolean

    fun getString(key: String):String

    fun getString(key: String, defaultValue: String):String

    fun putBoolean(key: String, value: Boolean): Boolean?

    fun putString(key: String, value: String?, persistAfterLogout: Boolean): Boolean?

    fun clear():Boolean

    fun getLong(key: String): Long

    fun putLong(key: String, value: Long, persistAfterLogout: Boolean): Boolean?

    fun getUserGender(): Int

    fun containsOpenedFilesList(): Boolean

    fun containsOpenedCaseSummaries(): Boolean

    fun getPinCode(): String

    fun savePinCode(pinCode: String)

    fun isPinCodeValidatedForThisSession(): Boolean

    fun setGDPRConsentScreenShown()

    fun shouldGDPRConsentScreenBeShown(): Boolean

    fun setBiometricUnlockAvailable(isAvaialable: Boolean)
    fun isBiometricUnlockAvailable(): Boolean

    fun redirectUrl(): String?
    fun redirectUrl(url: String): Boolean?
    fun removeRedirectUrl(): Boolean

    fun setTimeWhenAppWasUnlocked()
    fun getTimeWhenAppWasUnlocked(): Long

    fun getSelectedPharmacyErx(): Int
    fun setSelectedPharmacyErx(id: Int)
    fun getSelectedPharmacyGreen(): Int
    fun setSelectedPharmacyGreen(id: Int)
    fun setSelectedPharmacyRx(id: Int)

    fun setLabTestRequested(value: Boolean)
    fun getEncryptedString(key: String): String
    fun putEncryptedString(key: String, value: String?): Boolean?

    fun shouldReloadSubAccounts(): Boolean
    fun shouldReloadSubAccounts(should: Boolean): Boolean

    fun setHasSubAccounts(hasSubAccountsValue: Boolean)
    fun hasSubAccounts(): Boolean

    fun setInsuranceDataCompleted(accountId: Int)

    fun shouldShowChildAddedToast(): Boolean
    fun shouldShowChildAddedToast(should: Boolean): Boolean
    fun isBayernLayout(): Boolean
    fun isBavarianGKV(): Boolean
}
