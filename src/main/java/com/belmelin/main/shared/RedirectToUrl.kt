/*
 * Turns a URI, usually a redirect link saved in preferences, into navigation to one app screen.
 * redirectToUrlIfNeeded reads the saved link, records its campaign parameters and passes it to
 * redirectToUrl. redirectToUrl checks path substrings first, then exact paths, then substrings of
 * the whole URL string, and calls one open* helper. Most helpers build an intent with
 * generalIntent and add ids taken from path segments as extras. MainActivity is told which tab to
 * show through "navigationFragmentToOpen".
 */
package com.belmelin.main.shared

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.core.text.isDigitsOnly

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.belmeLin.belmeLin.R
import com.belmelin.main.shared.extensions.getUserContactPhone
import com.belmelin.main.shared.extensions.getUserDisplayName
import com.belmelin.main.shared.extensions.getUserEmail
import com.belmelin.main.shared.extensions.openWebViewWithUrl
import com.belmelin.main.shared.extensions.start
import com.belmelin.main.shared.extensions.startSurvey
import com.belmelin.main.shared.extensions.JavaExtensions
import com.belmelin.main.shared.network.services.ICampaignEventService
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.ui.BaseActivity
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._04_main.profile.ProfileActivity
import com.belmelin.main.ui._04_main.surveys.SurveysListActivity
import com.belmelin.main.ui._06_file_wallet.documents.FilePreviewActivity
import com.belmelin.main.ui._06_file_wallet.prescriptions.PrescriptionDetailsActivity
import com.belmelin.main.ui._10_help.openWebViewWith
import com.belmelin.main.ui._14_family_management.sub_account.CreateSubAccountActivity
import com.belmelin.main.ui._16_treatments.RescheduleWebViewActivity
import com.belmelin.main.ui._16_treatments.TreatmentHistoryDetailsActivity
import com.belmelin.main.ui._18_pharmacy_maps.PharmacyMapActivity

import zendesk.chat.VisitorInfo

fun redirectToUrlIfNeeded(
    activity: BaseActivity,
    sharedPreferencesService: ISharedPreferencesService,
    campaignEventService: ICampaignEventService,
    mixPanel: MixpanelAPI
) {
    // redirectUrl() is read twice: once here for the null-or-empty check and again for parsing, so
    // nothing happens when no link is stored.
    if (!sharedPreferencesService.redirectUrl().isNullOrEmpty()) {
        val url = Uri.parse(sharedPreferencesService.redirectUrl())
        campaignEventService.saveCampaignParameters(url, mixPanel)
        redirectToUrl(url, activity, sharedPreferencesService)
    }

}



/**
 * The first matching branch wins, so order matters. For example,
 * "/medical-profile/5/prescriptions/12" reaches openPrescription before any exact-path check runs.
 * Exact paths such as "/profile" are only reached when no earlier substring check matches.
 */
fun redirectToUrl(uri: Uri, activity: BaseActivity, sharedPreferencesService: ISharedPreferencesService, isWebUrl: Boolean = false) {
    val path = uri.path ?: ""
    val urlString = uri.toString()

    // Web URLs skip routing entirely, and this early return also skips removeRedirectUrl below, so
    // a stored link stays saved on this path.
    if(isWebUrl) {
        openWebViewWith(activity, "Zurück", urlString)
        return
    }
    when {
        // contains matches anywhere in the path, so a segment that merely includes these letters,
        // such as "information", is also routed here.
        path.contains("info") ->
            openSurveyViaDeeplink(activity, uri)

        path.contains("draft") ->
            openSurvey(activity, uri, true)
        path.contains("prescriptions") -> {
            openPrescription(activity, uri)
        }
        path.contains("sick-notes") ->
            openSickNote(activity, uri)

        path.contains("treatment-history") ->
            // .../treatment-history/...
            openTreatmentHistory(activity, uri)

        path.contains("filewallet") ->
            // .../filewallet/...
            openFile(activity, uri)

        path.contains("myappointments") ->
            openTreatmentsList(activity)
        path.contains("pharmacies") ->
            openPharmacies(activity)
        path.contains("zendesk-chat") ->
            openZendeskChat(activity, sharedPreferencesService)
        path.contains("tele-consultations") ->
            openHomePage(activity)
        path.contains("reschedule") ->
            openReschedule(activity, uri)
        path.contains("app-settings") ->
            openAppSettingsPage(activity)

        path.contains("clarimedis") ->
            activity.openWebViewWithUrl(urlString, activity.getString(R.string.back), true)

        path.contains("set-password") ->
            activity.openWebViewWithUrl(urlString, "Zurück", true)

        path == "/survey" -> {
            openSurvey(activity, uri)
        }

        path == "/profile" -> {
            openProfile(activity)
        }

        path == "/profile-data" -> {
            profileData(activity)
        }

        path == "/add-insurance" -> {
            addInsurance(activity)
        }

        path == "/premium-details" -> {
            openSelectiveDialog(activity)
        }

        path == "/add-subaccount" -> openAddChildScreen(activity)

        path == "/medication" -> openMedicationTab(activity)

        path == "/treatments-list" -> openSurveyList(activity)

        //DEEPLINKS
        urlString.contains("survey") ->
            openSurvey(activity, uri)
        // These checks test urlString, which includes scheme, host and query. A word that appears
        // only in the host or a query parameter therefore still selects a branch.
        urlString.contains("myappointments") ->
            openTreatmentsList(activity)
        urlString.contains("otc") ->
            openProductDetail(activity, uri)
        urlString.contains("app-settings") ->
            openAppSettingsPage(activity)
        urlString.contains("add-child") ->
            openAddChildScreen(activity)
        else ->
            openHomePage(activity)
    }
    // Runs after whichever when branch was taken, so a stored redirect link is consumed once and
    // not replayed on the next call.
    sharedPreferencesService.removeRedirectUrl()
}

/**
 * Same tab index 3 as openProfile, plus the "selectivePartner" flag for MainActivity to read.
 */
fun openSelectiveDialog(activity: BaseActivity) {
    val i = generalIntent(activity, MainActivity::class.java)
    i.putExtras(
        Bundle().apply {
            putInt("navigationFragmentToOpen", 3)
            putBoolean("selectivePartner", true)
        }
    )
    activity.startActivity(i)
}

fun openProfile(activity : BaseActivity) {
    val i = generalIntent(activity, MainActivity::class.java)
    i.putExtras(Bundle().apply { putInt("navigationFragmentToOpen", 3) })
    activity.startActivity(i)
}

fun openMedicationTab(activity: BaseActivity) {
    val i = generalIntent(activity, MainActivity::class.java)
    i.putExtras(Bundle().apply { putInt("navigationFragmentToOpen", 2) })
    activity.startActivity(i)
}

fun addInsurance(activity: BaseActivity) {
    val i = generalIntent(activity, ProfileActivity::class.java)
    i.putExtras(Bundle().apply { putBoolean("openInsuranceScreen", true) })
    activity.startActivity(i)
}

fun profileData(activity : BaseActivity) {
   val i = generalIntent(activity, ProfileActivity::class.java)
    activity.startActivity(i)
}

/**
 * Opens the system details screen for this app's own package through a "package:" URI.
 */
fun openAppSettingsPage(activity : BaseActivity) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    val uri = Uri.fromParts("package", activity.packageName, null)
    intent.data = uri
    activity.startActivity(intent)
}

fun openAddChildScreen(activity : BaseActivity) {
    val intent = Intent(activity, CreateSubAccountActivity::class.java)
    activity.startActivity(intent)
}

/**
 * No URI is passed to openFreshActivity, so no "healthIdKey" extra is added.
 */
fun openPharmacies(context: Context) = openFreshActivity(context, PharmacyMapActivity::class.java)

/**
 * Chat visitor details come from the stored user profile, and gender is converted to text before
 * the chat is started.
 */
fun openZendeskChat(activity: Activity, sharedPreferencesService: ISharedPreferencesService) {
    val visitorInfo = VisitorInfo.builder()
        .withName(activity.getUserDisplayName())
        .withEmail(activity.getUserEmail())
        .withPhoneNumber(activity.getUserContactPhone())
        .build()

    startZendeskChatActivity(
        activity,
        visitorInfo,
        getUserGenderAsString(sharedPreferencesService.getUserGender(), activity)
    )
}

/**
 * The id is the segment right after "info". For "/info/42" the segments are ["info", "42"], giving
 * index 1 and id "42". If no segment equals "info" exactly, indexOf gives -1, so index 0 reads the
 * first segment. If "info" is last, nothing opens.
 */
fun openSurveyViaDeeplink(activity: BaseActivity, uri: Uri) {
    val pathSegments = uri.pathSegments

    val idForInfoPath = pathSegments.indexOf("info") + 1
    pathSegments.getOrNull(idForInfoPath)?.let { id ->
        val appointments = activity.appointmentService.getAppointmentTypes()
            .onErrorReturn {
                // blockingFirst waits on the calling thread for the first emission; on error the
                // parsed default appointment types are used instead.
                getParsedDefaultAppointments(activity)
            }
            .blockingFirst()
        // If no appointment type has this id, nothing is opened. A match without a survey path
        // falls back to the surveys list.
        appointments.find { it.surveyTypeId.toString() == id }?.let {
            it.surveyPath?.let { surveyPath ->
                activity.startSurvey(surveyPath, it)
            } ?: activity.start(SurveysListActivity::class.java)
        }
    }
}

fun openSurvey(activity: BaseActivity, uri: Uri, isDraft: Boolean = false) {
    // A null last segment becomes the text "null" through toString.
    val id = uri.lastPathSegment.toString()
    val appointments = activity.appointmentService.getAppointmentTypes()
        .onErrorReturn {
            getParsedDefaultAppointments(activity)
        }
        .blockingFirst()
    appointments.find { it.surveyTypeId.toString() == id }?.let {
        it.surveyPath?.let { it1 -> activity.startSurvey(it1, it , isDraft) }
            ?: activity.start(SurveysListActivity::class.java)
    }
}

fun openSurveyList(activity: BaseActivity) = activity.start(SurveysListActivity::class.java)

/**
 * Unlike the other tab extras, this one is a resource id, not a small index. The product's "pzn"
 * is the last path segment, and "source" is an empty string when the query lacks it.
 */
fun openProductDetail(activity: BaseActivity, uri: Uri) {
    val i = generalIntent(activity, MainActivity::class.java)
    i.putExtras(
        Bundle().apply {
            putInt("navigationFragmentToOpen", R.id.navigation_otc_product_detail)
        putString("pzn", uri.lastPathSegment)
        putString("source", uri.getQueryParameter("source") ?: "")
        })
    activity.startActivity(i)
}

fun openReschedule(activity: BaseActivity, uri: Uri) {
    // Takes the text between the first "=" and the next "&", whatever the parameter name.
    // "id=15&x=1" gives "15", and the extra is 15. A non-numeric value or a missing query gives a
    // null extra.
    val rescheduleId = uri.query?.substringAfter("=")?.substringBefore("&")
    val intent = Intent(activity, RescheduleWebViewActivity::class.java).putExtra("surveyId", rescheduleId?.toIntOrNull())
    activity.startActivity(intent)
}

/**
 * A link ending in "treatment-history" opens the list. Otherwise, for "/7/treatment-history/33",
 * treatmentId is "33" and healthId is "7", the first all-digit segment. With
 * "/treatment-history/33", healthId is "33" as well.
 */
fun openTreatmentHistory(context: BaseActivity, uri: Uri) {
    val actionUrl = uri.pathSegments
    val histId = actionUrl.last()
    if (histId.contains("treatment-history")) {
        openTreatmentsList(context, uri)
    } else {
        val treatmentId = histId.split("?").first()
        val healthId = actionUrl.firstOrNull { it.isDigitsOnly() }

        if (treatmentId.isDigitsOnly()) {
            val i =  generalIntent(context, TreatmentHistoryDetailsActivity::class.java)

                i.putExtra("id", treatmentId.toInt())

            healthId?.let { i.putExtra("healthIdKey", it.toInt()) }
            context.startActivity(i)
        } else {
            // An unparsable id is logged as an error and the user lands on the treatments list
            // instead.
            logMessage("RedirectToUrl", "TreatmentId couldn't be parsed within uri: $uri", Log.ERROR)
            openTreatmentsList(context, uri)
        }

    }
}

/**
 * File-wallet links only open the treatments list, carrying the health id parsed from the URI.
 */
fun openFile(context: Context, uri: Uri) {
    openTreatmentsList(context, uri)
}

fun openSickNote(context: Context, uri: Uri) = openSickNoteFile(context, uri)

/**
 * "/medical-profile/5/prescriptions/12" gives prescriptionId 12 and health id 5. A link ending in
 * "prescriptions", or a non-numeric last segment, opens the treatments list instead.
 */
fun openPrescription(context: Context, uri: Uri) {
    val actionUrl = uri.pathSegments
    val medicationId = actionUrl.last()
    val prescriptionId = medicationId.split("?").first().toIntOrNull()
    if (medicationId.contains("prescriptions") || prescriptionId == null) {
        openTreatmentsList(context, uri)
    } else {
        val i =  generalIntent(context, PrescriptionDetailsActivity::class.java)
            i.putExtra("healthIdKey", getHealthIdFrom(uri))
            i.putExtra("prescriptionIdKey", prescriptionId)
            i.putExtra("openedFromNotification", true)

        context.startActivity(i)
    }
}
/**
 * Nothing is started when the activity returned by JavaExtensions.getActivity() is already a
 * MainActivity.
 */
fun openHomePage(context: Context) {
    val topActivity = JavaExtensions.getActivity()
    if (topActivity !is MainActivity) openFreshActivity(context, MainActivity::class.java)
}

private fun getHealthIdFrom(uri: Uri): Int? {
    val pathSegments = uri.pathSegments
    // the health id is the segment right after the last "medical-profile" segment
    val idPosition = pathSegments.indexOfLast { it.contains("medical-profile") } + 1
    // With no "medical-profile" segment, indexOfLast gives -1, so position 0 is read. A
    // non-numeric or missing segment returns null.
    return pathSegments.getOrNull(idPosition)?.toIntOrNull()
}

/**
 * The health id extra is added only when a URI is given; it may still be null if parsing fails.
 */
fun openFreshActivity(context: Context, activityClass: Class<*>, url: Uri? = null) {
    val i =  generalIntent(context, activityClass)
    url?.apply {
        i.putExtra("healthIdKey", getHealthIdFrom(url))
    }
    context.startActivity(i)
}

/**
 * "sickNoteId" is passed as the raw last segment string and is null when the URI or its last
 * segment is null.
 */
fun openSickNoteFile(context: Context, uri: Uri?) {
    val id = uri?.lastPathSegment
    val i =  generalIntent(context, FilePreviewActivity::class.java)
        i.putExtra("healthIdKey", uri?.run { getHealthIdFrom(this) })
        i.putExtra("sickNoteId", id)
    context.startActivity(i)
}

/**
 * Tab 1 with "forceUpdateTreatments" set. "mUserId" is added only when patientId is given.
 * "healthIdKey" is stored through putSerializable and is null when the URI has no parsable id.
 */
fun openTreatmentsList(context: Context, uri: Uri? = null, patientId: Int? = null) {
    val i = generalIntent(context, MainActivity::class.java)
        i.putExtras(Bundle().apply {
        putInt("navigationFragmentToOpen", 1)
        putBoolean("forceUpdateTreatments", true)
        patientId?.let { putInt("mUserId", patientId) }
        uri?.let { putSerializable("healthIdKey", getHealthIdFrom(uri)) }
    })

    context.startActivity(i)
}

/**
 * FLAG_ACTIVITY_NEW_TASK lets callers that hold only a Context start the activity. ACTION_MAIN
 * with CATEGORY_LAUNCHER makes the intent match a launcher start.
 */
fun generalIntent(context: Context, activityClass: Class<*>): Intent = Intent(context, activityClass).apply {
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    action = Intent.ACTION_MAIN
    addCategory(Intent.CATEGORY_LAUNCHER)
}
