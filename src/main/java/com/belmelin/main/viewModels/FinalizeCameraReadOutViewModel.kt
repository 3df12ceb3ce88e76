/*
 * Turns scanned insurance card data into a membership record on the server and queues background
 * uploads of the card photos. addPublicInsurance copies the card fields into a new
 * InsuranceMembership and hands it to updateInsuranceMembership, which looks up the user's
 * existing memberships to decide between creating and patching. uploadInsuranceCardImages runs
 * separately and enqueues one WorkManager job per image path.
 */
package com.belmelin.main.viewModels

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.belmelin.main.shared.data.RxViewModel
import com.belmelin.main.shared.data._02_people.users.user_insurance_model.InsuranceMembership
import com.belmelin.main.shared.data._99_others_and_helpers.responses.InsuranceCardData
import com.belmelin.main.shared.extensions.toServerString
import com.belmelin.main.shared.extensions.updateCalendar
import com.belmelin.main.shared.network.services.FileUploadWorker
import com.belmelin.main.shared.network.services.IInsuranceService
import io.reactivex.rxjava3.core.Single

class FinalizeCameraReadOutViewModel(
    private val insuranceService: IInsuranceService,
    private val workManager: WorkManager
) : RxViewModel() {

    /**
     * Builds one FileUploadWorker job tagged fileUpload, whose input Data carries the account id,
     * health id, file path and a fixed classification value of 5.
     */
    private fun uploadFile(accountId: Int, healthId: Int, path: String) {

        val workRequest = OneTimeWorkRequest.Builder(FileUploadWorker::class.java)
            .addTag("fileUpload")
            .setInputData(
                Data.Builder()
                    .putInt("accountId", accountId)
                    .putInt("healthId", healthId)
                    .putString("filePath", path)
                    .putInt("classification", 5)
                    .build()
            )
            .build()

        // The unique name includes the path and the policy is KEEP, so asking for the same path
        // again while its job is still pending or running leaves that job in place and discards
        // the new request.
        workManager.enqueueUniqueWork("fileUpload-$path", ExistingWorkPolicy.KEEP, workRequest)
    }

    fun addPublicInsurance(
        userId: Int,
        insuranceCardData: InsuranceCardData,
        patientOptedForPremiumBenefits: Boolean?
    ): Single<InsuranceMembership> =
        InsuranceMembership().also { insuranceMembership ->
            insuranceMembership.owner = userId
            insuranceMembership.insurance = insuranceCardData.insuranceId
            insuranceMembership.insurantNumber = insuranceCardData.insurantNumber
            insuranceMembership.memberType = insuranceCardData.membershipType
            insuranceMembership.ikNumber = insuranceCardData.ikNumber
            // If updateCalendar or toServerString yields null, the expiration date is sent as an
            // empty string.
            insuranceMembership.expirationDate =
                insuranceCardData.expirationDate.updateCalendar()?.toServerString() ?: ""
        }.let { updateInsuranceMembership(userId, it, patientOptedForPremiumBenefits) }

    /**
     * An empty result creates a new membership; otherwise the first existing record's id is copied
     * in and that record is patched. The premium-benefits flag is only passed on the patch path.
     */
    private fun updateInsuranceMembership(
        userId: Int,
        insuranceMembership: InsuranceMembership,
        patientOptedForPremiumBenefits: Boolean?
    ): Single<InsuranceMembership> =
        insuranceService.fetchInsuranceMemberships(userId)
            .flatMap { queriedInsuranceMemberships ->
                if (queriedInsuranceMemberships.isEmpty())
                    insuranceService.addInsuranceMembership(insuranceMembership)
                else {
                    insuranceMembership.id = queriedInsuranceMemberships.first().id
                    insuranceService.patchInsuranceMembership(insuranceMembership, patientOptedForPremiumBenefits)
                }
            }

    fun uploadInsuranceCardImages(
        accountId: Int,
        healthId: Int,
        insuranceCardData: InsuranceCardData
    ) {
        uploadFile(accountId, healthId, insuranceCardData.frontCardImagePath)
        uploadFile(accountId, healthId, insuranceCardData.backCardImagePath)
    }
}
