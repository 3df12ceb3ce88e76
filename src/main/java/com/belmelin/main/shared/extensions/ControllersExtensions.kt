/*
 * Gathers extension and top-level helpers that Activities, Fragments and Contexts share: starting
 * screens and surveys by Intent, reading user fields from the default SharedPreferences, showing
 * toasts, dialogs and progress, toggling view visibility, checking permissions and biometrics,
 * building PDF viewer URLs, and logging to Logcat and Crashlytics. Most helpers keep no state.
 * What they share are the default SharedPreferences and the Intent extra keys that
 * SurveyWebViewActivity and WebViewActivity read. Every startSurvey overload checks CookieManager
 * first, and when that fails it sends the user to a Play Store page through openGooglePlayAppPage.
 * executeAsyncTask and runOnUiThread move work between the IO dispatcher and the main thread.
 */
package com.belmelin.main.shared.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.treatment_type.TreatmentType
import com.belmelin.main.EspressoIdlingResource
import com.belmelin.main.MyApplication
import com.belmelin.main.shared.baseUrl
import com.belmelin.main.shared.getVideoCallPermissions
import com.belmelin.main.shared.data._07_appointments.appoinments.appointment_model.AppointmentType
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.ui._12_webviews.SurveyWebViewActivity
import com.belmelin.main.ui._12_webviews.WebViewActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

// Opens the link in another app, leaving this app out of the chooser
fun Activity.openLinkOutsideApp(url: String) {
    val uri = Uri.parse(url)
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    intent.data = uri
    // With flags 0, the query returns every activity that can view this uri, and this app's own
    // activities can be among them; the loop drops those by comparing package names.
    val resolveInfos: List<ResolveInfo> = packageManager.queryIntentActivities(intent, 0)
    val targetIntents = ArrayList<Intent>()
    for (info in resolveInfos) {
        val targetPackage = info.activityInfo.packageName
        if (this.packageName != targetPackage) {
            val targetIntent = Intent(Intent.ACTION_VIEW)
            targetIntent.setPackage(targetPackage)
            targetIntent.data = uri
            targetIntents.add(targetIntent)
        }
    }
    // Exactly one outside handler is started directly, none starts nothing, and several go through
    // a chooser; for example, three handlers give one main target plus two initial intents.
    if (targetIntents.size == 1) {
        startActivity(targetIntents[0])
    } else if (targetIntents.size > 1) {
        // removeAt(0) must run before toTypedArray on the next line so the main target is not
        // listed a second time among the initial intents.
        val chooser = Intent.createChooser(targetIntents.removeAt(0), "")
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntents.toTypedArray<Parcelable>())
        startActivity(chooser)
    }
}

/**
 * The cast throws ClassCastException if the application object is not a MyApplication; the
 * Fragment variant instead returns null when the fragment has no activity or the cast fails.
 */
fun Activity.application(): MyApplication = application as MyApplication

fun Fragment.application(): MyApplication? = activity?.application as? MyApplication

fun Context.settings(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

/**
 * Returns a fresh Editor on each call, so edits are saved only if the caller calls apply or commit
 * on that same editor; this is why the lint check for an uncommitted editor is suppressed.
 */
@SuppressLint("CommitPrefEdits")
fun Context.editor(): SharedPreferences.Editor = settings().edit()

/**
 * Reads the same default preferences as settings(); a missing key and a stored null both come back
 * as an empty string.
 */
fun Context.getUserDisplayName() =
    PreferenceManager.getDefaultSharedPreferences(this).getString("displayName", "") ?: ""

fun Context.getUserEmail() =
    PreferenceManager.getDefaultSharedPreferences(this).getString("email", "") ?: ""

fun Context.getUserContactPhone() =
    PreferenceManager.getDefaultSharedPreferences(this).getString("contactPhone", "") ?: ""

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT)
        .show()
}

/**
 * The Fragment variants pass context, which is null once the fragment is detached from its host.
 */
fun Fragment.toast(message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT)
        .show()
}

fun Context.toast(@StringRes stringId: Int) {
    Toast.makeText(this, getString(stringId), Toast.LENGTH_SHORT)
        .show()
}

fun Fragment.toast(@StringRes stringId: Int) {
    Toast.makeText(context, getString(stringId), Toast.LENGTH_SHORT)
        .show()
}

fun Context.longToast(@StringRes stringId: Int) {
    Toast.makeText(this, getString(stringId), Toast.LENGTH_LONG)
        .show()
}

/**
 * Each flag is sent under two keys, one camelCase and one snake_case, with the value "true" or
 * "false"; the keys all differ, so the set always holds six pairs.
 */
fun userTrackingParams(sharedPreferencesService: ISharedPreferencesService): Set<Pair<String, String>> {
    val isLoggedIn = sharedPreferencesService.userIsAuthenticated().toString()
    val isTemporaryAccount = sharedPreferencesService.isTemporaryUser().toString()
    val isBavarianGKV = sharedPreferencesService.isBavarianGKV().toString()
    return setOf(
            Pair("isLoggedIn", isLoggedIn),
            Pair("is_logged_in", isLoggedIn),
            Pair("isTemporaryAccount", isTemporaryAccount),
            Pair("is_temporary", isTemporaryAccount),
            Pair("isBavarianGKV", isBavarianGKV),
            Pair("is_bavarian_gkv", isBavarianGKV)
    )
}

fun Activity.openApplicationSettings() {
    val myAppSettings =
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
    // NEW_TASK opens the system settings screen in its own task instead of on this activity's back
    // stack.
    myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(myAppSettings)
}

/**
 * The window token is taken from the focused view, else from rootView, else from a new View that
 * is not attached to any window.
 */
fun Activity.hideKeyboard(rootView: View? = null) {
    val inputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(
        (currentFocus ?: rootView ?: View(this)).windowToken, 0
    )
}

/**
 * Null entries are skipped, so callers can pass views that may not be bound; GONE also removes the
 * views from layout, not just from sight.
 */
fun hide(vararg views: View?) {
    views.forEach { view -> view?.visibility = View.GONE }
}

fun show(vararg views: View?) {
    views.forEach { view -> view?.visibility = View.VISIBLE }
}

/**
 * Takes an array instead of a vararg because the Boolean follows it; true sets VISIBLE and false
 * sets GONE on every non-null view.
 */
fun showIf(views: Array<View?>, show: Boolean) {
    if (show) {
        views.forEach { view -> view?.visibility = View.VISIBLE }
    } else {
        views.forEach { view -> view?.visibility = View.GONE }
    }
}

/**
 * Only BIOMETRIC_SUCCESS counts, so results such as no hardware or nothing enrolled all give
 * false; BIOMETRIC_WEAK accepts weak sensors as well as strong ones.
 */
fun Activity.isBiometricsAvailable(): Boolean =
    BiometricManager.from(this)
        .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
            BiometricManager.BIOMETRIC_SUCCESS

fun Context.start(activity: Class<*>) {
    startActivity(Intent(this, activity))
}

/**
 * The extras lambda runs with a new Bundle as receiver, e.g. start(X::class.java) {
 * putString("id", id) }, and the filled bundle is then copied into the intent.
 */
fun Context.start(it: Class<*>, extras: Bundle.() -> Unit) {
    val intent = Intent(this, it)
    val bundle = Bundle().apply(extras)
    intent.putExtras(bundle)
    startActivity(intent)
}

/**
 * The target reads a boolean extra under flagIntentKey, and that value is always true.
 */
fun Context.startWithFlag(activity: Class<*>, flagIntentKey: String) {
    val intent = Intent(this, activity)
    intent.putExtra(flagIntentKey, true)
    startActivity(intent)
}

fun Context.startSurvey(linkToSurvey: String, survey: AppointmentType, isDraft: Boolean = false, openedFrom: String? = null) {
    // CookieManager fails when no usable WebView is installed
    if (runCatching { CookieManager.getInstance() }.isSuccess) {
        val intent = Intent(this, SurveyWebViewActivity::class.java)
        // Adds metomic=false at most once: "s/abc" becomes "s/abc?metomic=false", "s/abc?x=1"
        // becomes "s/abc?x=1&metomic=false", and a link that already contains it stays unchanged.
        val modifiedLinkToSurvey =
            if (!linkToSurvey.contains("metomic=false"))
                if (linkToSurvey.contains("?")) "$linkToSurvey&metomic=false"
                else "$linkToSurvey?metomic=false"
            else linkToSurvey
        // isDraft is written only when true, so the receiver must read a missing key as false;
        // every overload follows the same rule.
        if (isDraft) intent.putExtra("isDraft", true)
        intent.putExtra("surveyLinkPart", modifiedLinkToSurvey)
        intent.putExtra("surveyName", survey.surveyId)
        intent.putExtra("surveyTypeId", survey.surveyTypeId)
        intent.putExtra("isLabTestKey", survey.isLabTest)
        intent.putExtra("surveyOpenedFrom", openedFrom)
        startActivity(intent)
    } else {
        // The user is asked to enable WebView and then sent to the Play Store page of the app id
        // in R.string.webview_app_id.
        longToast(R.string.please_activate_web_view)
        openGooglePlayAppPage(getString(R.string.webview_app_id))
    }
}

fun Context.startSurvey(
    treatmentType: TreatmentType,
    isDraft: Boolean = false,
    openedFrom: String? = null
) {
    if (runCatching { CookieManager.getInstance() }.isSuccess) {
        val intent = Intent(this, SurveyWebViewActivity::class.java)
        if (isDraft) intent.putExtra("isDraft", true)
        intent.putExtra("surveyLinkPart", treatmentType.webAppPath)
        intent.putExtra("surveyName", treatmentType.slug)
        // slugId goes through toInt() so the surveyTypeId extra is stored as an Int, like the Int
        // parameter of the last overload.
        intent.putExtra("surveyTypeId", treatmentType.slugId.toInt())
        intent.putExtra("isLabTestKey", treatmentType.isLabTest)
        intent.putExtra("surveyOpenedFrom", openedFrom)
        startActivity(intent)
    } else {
        longToast(R.string.please_activate_web_view)
        openGooglePlayAppPage(getString(R.string.webview_app_id))
    }
}

/**
 * Puts the same extras as the overload above, but for the shared data TreatmentType; slugId is
 * passed as it is, so the extra's type follows that field's type.
 */
fun Context.startSurvey(
    treatmentType: com.belmelin.main.shared.data.TreatmentType,
    isDraft: Boolean = false,
    openedFrom: String? = null
) {
    if (runCatching { CookieManager.getInstance() }.isSuccess) {
        val intent = Intent(this, SurveyWebViewActivity::class.java)
        if (isDraft) intent.putExtra("isDraft", true)
        intent.putExtra("surveyLinkPart", treatmentType.webAppPath)
        intent.putExtra("surveyName", treatmentType.slug)
        intent.putExtra("surveyTypeId", treatmentType.slugId)
        intent.putExtra("isLabTestKey", treatmentType.isLabTest)
        intent.putExtra("surveyOpenedFrom", openedFrom)
        startActivity(intent)
    } else {
        longToast(R.string.please_activate_web_view)
        openGooglePlayAppPage(getString(R.string.webview_app_id))
    }
}

/**
 * Plain-value form of the same launch; every argument is required, so callers must state isDraft
 * and openedFrom explicitly.
 */
fun Context.startSurvey(
    webAppPath: String,
    slug: String,
    slugId: Int,
    isLabTest: Boolean,
    isDraft: Boolean,
    openedFrom: String?
) {
    if (runCatching { CookieManager.getInstance() }.isSuccess) {
        val intent = Intent(this, SurveyWebViewActivity::class.java)
        if (isDraft) intent.putExtra("isDraft", true)
        intent.putExtra("surveyLinkPart", webAppPath)
        intent.putExtra("surveyName", slug)
        intent.putExtra("surveyTypeId", slugId)
        intent.putExtra("isLabTestKey", isLabTest)
        intent.putExtra("surveyOpenedFrom", openedFrom)
        startActivity(intent)
    } else {
        longToast(R.string.please_activate_web_view)
        openGooglePlayAppPage(getString(R.string.webview_app_id))
    }
}

/**
 * Returns null and starts nothing when the fragment has no context.
 */
fun Fragment.start(activity: Class<*>) = context?.start(activity)

fun Fragment.start(it: Class<*>, extras: Bundle.() -> Unit) = context?.start(it, extras)

/**
 * finish() runs after the start call, so the new screen is launched before this one leaves the
 * back stack.
 */
fun Activity.startAndFinish(it: Class<*>, extras: Bundle.() -> Unit) {
    start(it, extras)
    finish()
}

fun Activity.cleanStart(
    activity: Class<*>,
    values: Pair<String, Boolean>? = null,
    isRedirectAgain: Boolean = true
) {
    val intent = Intent(applicationContext, activity)
    // CLEAR_TASK together with NEW_TASK empties the task before the target starts, so Back cannot
    // return to earlier screens; values adds at most one boolean extra besides isRedirectAgain.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    intent.putExtra("isRedirectAgain", isRedirectAgain)
    values?.let { intent.putExtra(values.first, values.second) }
    startActivity(intent)
    finish()
}

@SuppressLint("MissingPermission")
fun Context.call(number: String) {
    try {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$number")
        startActivity(intent)
    } catch (e: Exception) {
        connectionPopUp()
    }
}

fun Context.connectionPopUp() {
    val message = getString(R.string.no_sim_card_1)
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton("OK", null)
        .show()
}

/**
 * True only if every permission is granted; an empty list gives true, because all() on an empty
 * list is true.
 */
fun Activity.permissionCheck(permissions: List<String>): Boolean =
    permissions
        .all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

fun Activity.permissionForVideoCallCheck(): Boolean =
    permissionCheck(getVideoCallPermissions().toList())

/**
 * A 1080x2340 display gives a 1058x2223 window, because 1058.4 and 2223.0 are truncated by
 * toInt().
 */
fun Activity.adjustScreenSizeToNonFull() {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    val displayWidth = displayMetrics.widthPixels
    val displayHeight = displayMetrics.heightPixels
    val dialogWindowWidth = (displayWidth * 0.98).toInt()
    val dialogWindowHeight = (displayHeight * 0.95).toInt()
    window.setLayout(dialogWindowWidth, dialogWindowHeight)
}

/**
 * The dialog is already showing when it is returned and cannot be cancelled by Back or by touching
 * outside, so the caller must keep the reference and dismiss it.
 */
fun Activity.progress() = ProgressDialog(this, R.style.AppDialog).apply {
    setMessage(getString(R.string.please_wait))
    isIndeterminate = true
    setCancelable(false)
    show()
}

/**
 * The target is URL-encoded into the viewer's file parameter, so "a b.pdf" becomes file=a%20b.pdf;
 * getViewerTargetUrl depends on this exact prefix.
 */
fun getPdfUrl(context: Context, url: String) =
    baseUrl(context) + "/static/utils/pdf-reader/web/viewer.html?file=" + Uri.encode(url)

/**
 * Undoes getPdfUrl for a viewer URL that names no ".pdf": the decoded target is returned. A URL
 * containing ".pdf", or one without the viewer prefix, is returned unchanged.
 */
fun getViewerTargetUrl(context: Context, url: String?): String? {
    // Passing "" yields the prefix ending in "file=", because encoding an empty string adds
    // nothing.
    val viewerPrefix = getPdfUrl(context, "")
    return if (url == null || url.contains(".pdf") || !url.startsWith(viewerPrefix)) url
    else Uri.decode(url.removePrefix(viewerPrefix))
}

fun openPdf(context: Context, pdfLink: String) {
    try {
        val pdfIntent = Intent(Intent.ACTION_VIEW)
        pdfIntent.setDataAndType(Uri.parse(pdfLink), "application/pdf")
        context.startActivity(pdfIntent)
    } catch (e: ActivityNotFoundException) {
        context.logThrowable(e)
        val message = context.getString(R.string.an_error_occurred_while_opening_the_pdf)
        context.toast(message)
    }
}

/**
 * Same as the two-argument form, except the token is appended to the link as an access_token query
 * parameter.
 */
fun openPdf(context: Context, pdfLink: String, token: String) {
    try {
        val pdfIntent = Intent(Intent.ACTION_VIEW)
        pdfIntent.setDataAndType(Uri.parse("$pdfLink?access_token=$token"), "application/pdf")
        context.startActivity(pdfIntent)
    } catch (e: ActivityNotFoundException) {
        context.logThrowable(e)
        val message = context.getString(R.string.an_error_occurred_while_opening_the_pdf)
        context.toast(message)
    }
}

/**
 * Uses the Crashlytics rooting check, and skips it when EspressoIdlingResource.isTest is true; the
 * dialog cannot be cancelled, and its only button finishes the activity.
 */
fun Activity.checkForRootedDevice() {
    val isEmulator = EspressoIdlingResource.isTest
    if (CommonUtils.isRooted(this) && !isEmulator) {
        android.app.AlertDialog.Builder(this)
            .setTitle(getString(R.string.rooted))
            .setMessage(getString(R.string.rooted_body))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                finish()
            }
            .show()
    }
}

/**
 * Any URL that contains "pdf" anywhere, not only as a file extension, is wrapped in the viewer
 * URL.
 */
fun getWebViewUrl(context: Context, rawUrl: String): String =
    if (rawUrl.contains("pdf")) getPdfUrl(context, rawUrl)
    else rawUrl

fun Any.logName(): String = this.javaClass.simpleName

/**
 * Passes this and the error to the shared logThrowable helper, then records the throwable in
 * Crashlytics as a non-fatal exception.
 */
fun Any.logThrowable(error: Throwable, priority: Int = Log.WARN) {
    com.belmelin.main.shared.logThrowable(this, error, priority)
    FirebaseCrashlytics.getInstance().recordException(error)
}

/**
 * The Crashlytics log line is prefixed with the caller's simple class name, e.g. "Foo | message".
 */
fun Any.logMessage(message: String, priority: Int = Log.WARN) {
    com.belmelin.main.shared.logMessage(this, message, priority)
    FirebaseCrashlytics.getInstance().log("${this.javaClass.simpleName} | $message")
}

fun Fragment.openWebViewWithUrl(
    url: String,
    title: String,
    isRedirectAgain: Boolean? = true
) {
    // Unlike the Activity form below, this writes isRedirectAgain rather than backToMain.
    val intent = Intent(context, WebViewActivity::class.java)
    intent.putExtra("url", url)
    intent.putExtra("title", title)
    intent.putExtra("isRedirectAgain", isRedirectAgain)
    context?.startActivity(intent)
}

fun Activity.openWebViewWithUrl(
    url: String,
    title: String,
    backToMain: Boolean?
) {
    val intent = Intent(this, WebViewActivity::class.java)
    intent.putExtra("url", url)
    intent.putExtra("title", title)
    intent.putExtra("backToMain", backToMain)
    startActivity(intent)
}

fun Context.openGooglePlayAppPage(appId: String) {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$appId")
            )
        )
    } catch (anfe: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appId")
            )
        )
    }
}

/**
 * Only a retrofit HttpException can match; any other throwable gives false.
 */
fun Throwable.isHttpErrorWithCode(httpCode: Int): Boolean =
    when (this) {
        is HttpException -> this.code() == httpCode
        else -> false
    }

/**
 * onPreExecute runs on the scope's dispatcher and doInBackground runs on IO; an Exception is
 * passed to onError on Main and stops onPostExecute, otherwise the result comes back to
 * onPostExecute on the scope's dispatcher.
 */
fun <R> CoroutineScope.executeAsyncTask(
    onPreExecute: () -> Unit,
    doInBackground: () -> R,
    onPostExecute: (R) -> Unit,
    onError: (Exception) -> Unit
): Job = launch {
    onPreExecute()
    var failed = false
    val result = withContext(Dispatchers.IO) {
        try {
            doInBackground()
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                onError(e)
            }
            // Set after onError returns and read by the outer coroutine only after withContext
            // completes, so the check below sees it.
            failed = true
            null
        }
    }
    if (failed) return@launch
    // The IO block's type is R? because the catch branch yields null; the cast is reached only on
    // success, where the value came from doInBackground.
    @Suppress("UNCHECKED_CAST")
    onPostExecute(result as R)
}

/**
 * Runs the action at once when already on the main thread; otherwise it is posted to the main
 * queue and runs later, so it may not have run when this returns.
 */
fun runOnUiThread(action: () -> Unit) {
    val mainLooper = Looper.getMainLooper()
    if (Looper.myLooper() == mainLooper) {
        action.invoke()
    } else {
        Handler(mainLooper).post {
            action.invoke()
        }
    }
}
