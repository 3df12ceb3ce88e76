/*
 * Top-level helpers shared across the Android app: logging, intents for mail, maps, settings and
 * file picking, avatar bitmaps, insurance-number checksums, dialogs and small lookup tables. Most
 * functions are stateless and take a Context or Activity from the caller. The only shared state is
 * the permission array, which is handed out as the same instance every time. The two
 * insurance-number validators both rely on getDigitSum, and validateGkvInsuranceNumber also relies
 * on getPositionInAlphabet. parseInsuranceCardData uses validateGkvInsuranceNumber to sort scanned
 * card lines into fields.
 */
@file:JvmName("UtilsKt")

package com.belmelin.main.shared

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader.TileMode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.icu.text.Transliterator
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.app.NotificationManagerCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belmeLin.belmeLin.R
import com.belmelin.main.MyApplication
import com.belmelin.main.shared.data.EauSickNoteInfo
import com.belmelin.main.shared.data.SelectionSickNote
import com.belmelin.main.shared.data.SickNoteSelectionViewType
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsurancePartnership
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.PharmacyOnMapProperty.WheelChair
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.PharmacyOnMapProperty.WheelChair.LIMITED
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.PharmacyOnMapProperty.WheelChair.NO
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.PharmacyOnMapProperty.WheelChair.YES
import com.belmelin.main.shared.data._07_appointments.appoinments.appointment_model.AppointmentType
import com.belmelin.main.shared.extensions.logName
import com.belmelin.main.shared.extensions.longToast
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.shared.extensions.toCalendar
import com.belmelin.main.shared.extensions.toDateFromMiniServerString
import com.belmelin.main.shared.extensions.updateCalendar
import com.belmelin.main.ui.BaseActivity

import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executor

import kotlin.math.min
import kotlin.math.roundToInt

import retrofit2.HttpException

import zendesk.chat.Chat
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.chat.PreChatFormFieldStatus
import zendesk.chat.VisitorInfo
import zendesk.messaging.MessagingActivity

/**
 * getVideoCallPermissions returns this exact array, not a copy, so any change a caller makes to it
 * is seen by every later caller.
 */
private val videoCallPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
private val notificationPermissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)

fun logThrowable(source: Any, error: Throwable, priority: Int = Log.WARN) = logMessage(source, getErrorMessage(error), priority)

/**
 * Each message goes to two places: MyApplication.ddLogger and logcat. A String source is used as
 * the logcat tag as-is; any other object is tagged with its logName().
 */
fun logMessage(source: Any, message: String, priority: Int) {
    MyApplication.ddLogger.log(priority, message)

    val tag = if (source is String) source else source.logName()
    Log.println(priority, tag, message)
}

/**
 * For an HttpException, the result holds the request URL and the response error body, and the body
 * is read to a string here. For any other throwable, the message (or nothing if it is blank) is
 * followed directly by the full stack trace, with no separator between them.
 */
fun getErrorMessage(error: Throwable): String {
    if (error is HttpException) {
        val errorBody = error.response()?.errorBody()?.string()
        return "Request to ${error.response()?.raw()?.request?.url} returned error $errorBody"
    }
    return buildString {
        append(error.message.takeIf { !it.isNullOrBlank() } ?: "")
        append(Log.getStackTraceString(error))
    }
}

/**
 * Maps numeric gender codes 2, 3 and 4 to localized labels. Any other code, including unknown
 * ones, yields an empty string rather than failing.
 */
fun getUserGenderAsString(gender: Int, context: Context): String {
    return when (gender) {
        2 -> context.getString(R.string.male)
        3 -> context.getString(R.string.female)
        4 -> context.getString(R.string.divers)
        else -> ""
    }
}

fun isNotificationEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

/**
 * Opens the system notification settings screen for this app, using the raw action and
 * package-extra strings.
 */
fun openNotificationsSettings(context: Context) {
    val intent = Intent().apply {
        action = "android.settings.APP_NOTIFICATION_SETTINGS"
        putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
    }
    context.startActivity(intent)
}

fun parseByteArrayToString(input: ByteArray?): String {
    if (input == null) {
        return ""
    }
    val resultStringSb = StringBuilder()
    for (i in input) {
        resultStringSb.append(i.toChar())
    }

    return resultStringSb.toString()
}

/**
 * Keeps only the low 8 bits of each char code. Characters above that range lose their high bits,
 * so the reverse conversion does not restore them.
 */
fun parseStringToByteArray(input: String): ByteArray {
    val byteArr = ByteArray(input.length)
    for (i in input.indices) {
        byteArr[i] = input[i].code.toByte()
    }
    return byteArr
}

/**
 * Fills the support mail text template with a fixed version string and sends the mail through
 * sendEmailTo.
 */
fun sendEmailToSupport(context: Context) {
    sendEmailTo(
        context = context,
        email = context.getString(R.string.support_email),
        subject = context.getString(R.string.support_email_title),
        text = context.getString(R.string.support_email_text_template_format, "4.68.1")
    )
}

/**
 * Builds a mailto URI, encoding each part separately. The first query parameter starts with '?'
 * and a second one with '&'. For example, with a null subject and a body of "Hi", only "?body=Hi"
 * is appended.
 */
fun sendEmailTo(context: Context, email: String, subject: String?, text: String?) {
    var uriString = "mailto:" + Uri.encode(email)

    if (subject != null) {
        uriString += "?subject=" + Uri.encode(subject)
    }

    if (text != null) {
        uriString += (if (subject != null) "&body=" else "?body=") + Uri.encode(text)
    }

    val uri = Uri.parse(uriString)
    sendEmailTo(context, uri)
}

/**
 * Checks first that some app can handle ACTION_SENDTO. Without that check, startActivity would
 * throw when no mail app is installed; instead the user gets a long toast.
 */
fun sendEmailTo(context: Context, uri: Uri) {
    val mailIntent = Intent(Intent.ACTION_SENDTO, uri)
    if (mailIntent.resolveActivity(context.packageManager) != null) {
        context.startActivity(mailIntent)
    } else {
        context.longToast(R.string.support_email_no_app_installed)
    }
}

/**
 * Makes a file-name-safe Latin string. For example, "Jürgen Müller" becomes "Juergen-Mueller":
 * umlauts and ß are spelled out, and the space is replaced by '-'.
 */
fun transformToLatin(name: String): String {

    val customReplacements = mapOf(
        'ä' to "ae",
        'Ä' to "Ae",
        'ö' to "oe",
        'Ö' to "Oe",
        'ü' to "ue",
        'Ü' to "Ue",
        'ß' to "ss"
    )

    var latinizedWord = ""
    name.forEach { ch ->
        when {
            customReplacements.containsKey(ch) -> {
                latinizedWord += customReplacements[ch]
            }
            // Letters of any script and printable ASCII (33..126) are kept. Spaces, control
            // characters and other non-letter symbols become '-'.
            ch.isLetter() || ch.code in 33..126 -> latinizedWord += ch
            else -> latinizedWord += "-"
        }
    }

    // On Android Q and later, if any basic Cyrillic letter (upper or lower case) is present, the
    // whole string is transliterated and returned at once, skipping the check below. Below Q,
    // Cyrillic letters stay in the string and the check below rejects them.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val transliterator = Transliterator.getInstance("Cyrillic-Latin")
        for (ch in latinizedWord) {
            if ((ch >= 'А' && ch < 'а') || (ch >= 'а' && ch < 'ѐ')) {
                return transliterator.transliterate(latinizedWord)
            }
        }
    }

    // Any remaining non-Latin letter makes the name unusable
    for (ch in latinizedWord) {
        // Plain ASCII A–Z and a–z are allowed. Any other letter, such as a Greek one, replaces the
        // whole result with the fixed fallback name.
        if ((ch >= 'A' && ch < '[') || (ch >= 'a' && ch < '{')) {
            continue
        }
        if (ch.isLetter()) {
            return "Uploaded-file"
        }
    }

    return latinizedWord
}

/**
 * Any exception from the lookup, including a failed cast, counts as offline. No active network
 * also counts as offline.
 */
fun isConnected(context: Context): Boolean {
    return try {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        activeNetworkInfo != null && activeNetworkInfo.isConnected
    } catch (e: Exception) {
        false
    }
}

/**
 * A plain substring match on three markers. Null input is never a deep link.
 */
fun isDeepLink(string: String?): Boolean = string != null && (string.contains("belmelin.") || string.contains("page.link") || string.contains("myteleclinic"))

/**
 * Valid only while currentTime is strictly after the start date and strictly before the end date.
 * A missing or unparsable date on either side makes the partnership invalid.
 */
fun isPartnershipValid(partnership: InsurancePartnership, currentTime: Calendar): Boolean {
    val startDate = partnership.startDate?.toDateFromMiniServerString()?.toCalendar()
    return if (startDate != null && startDate.before(currentTime)) {
        val expiryTime = partnership.endDate?.toDateFromMiniServerString()?.toCalendar()
        expiryTime != null && expiryTime.after(currentTime)
    } else {
        false
    }
}

/**
 * Returns a bitmap the same size as the source with the image cut to a centered circle. Pixels
 * outside the circle keep the fresh bitmap's initial content.
 */
fun createRegularAvatar(image: Drawable): Bitmap {
    val bitmap: Bitmap = drawableToBitmap(image)
    val newBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)
    val canvas = Canvas(newBitmap)
    cropImageToCircle(canvas, bitmap)

    return newBitmap
}

/**
 * Widens the canvas to 115% of the source width. The circle stays at the left, since its center
 * and radius come from the source size, and a diamond badge is scaled into the extra space. For
 * example, a 100x100 image gives a 115x100 bitmap with the circle centered at (50,50), radius 50,
 * and the badge in Rect(86,30,115,70).
 */
fun createPremiumAvatar(context: Context, image: Drawable): Bitmap {
    val bitmap: Bitmap = drawableToBitmap(image)

    val premiumWidth = bitmap.width * 1.15
    val newBitmap = Bitmap.createBitmap(premiumWidth.toInt(), bitmap.height, bitmap.config!!)

    val canvas = Canvas(newBitmap)
    cropImageToCircle(canvas, bitmap)

    val diamondBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_diamond)
    val start = (newBitmap.width * 0.75).toInt()
    val top = (newBitmap.height * 0.3).toInt()
    val destination = Rect(start, top, newBitmap.width, (newBitmap.height * 0.7).toInt())
    canvas.drawBitmap(diamondBitmap, Rect(0, 0, diamondBitmap.width, diamondBitmap.getHeight()), destination, null)

    return newBitmap
}

/**
 * The radius is half the shorter side, so the circle fits a non-square image. The shader is not
 * offset, so image pixels line up with the canvas origin and the circle shows the image's own
 * center.
 */
private fun cropImageToCircle(canvas: Canvas, image: Bitmap) {
    val halfHeight = image.height / 2f
    val halfWidth = image.width / 2f
    val radius = min(halfHeight, halfWidth)

    // CLAMP stretches edge pixels if the canvas is larger than the image. That happens on the
    // wider premium canvas, but the circle stays inside the original bounds.
    val shader = BitmapShader(image, TileMode.CLAMP, TileMode.CLAMP)
    val paint = Paint().apply {
        isAntiAlias = true
        setShader(shader)
    }
    canvas.drawCircle(halfWidth, halfHeight, radius, paint)
}

/**
 * A BitmapDrawable returns its own bitmap instance directly. Other drawables are rendered at their
 * intrinsic size; drawables that report no size (zero or negative) get a 1x1 pixel bitmap.
 */
fun drawableToBitmap(drawable: Drawable): Bitmap {
    if (drawable is BitmapDrawable) {
        return drawable.bitmap
    }
    val intrinsicWidth = drawable.intrinsicWidth
    val intrinsicHeight = drawable.intrinsicHeight
    val bitmap = Bitmap.createBitmap(if (intrinsicWidth > 0) intrinsicWidth else 1, if (intrinsicHeight > 0) intrinsicHeight else 1, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

/**
 * Lists every app that can pick local images or PDFs, except the two excluded package names. For
 * each remaining app it builds a GET_CONTENT intent pinned to that package, suitable as extra
 * entries in a chooser.
 */
fun getFileChooserActivities(activity: Activity): ArrayList<Intent> {
    val cameraIntents = ArrayList<Intent>()

    val managerIntent = Intent(Intent.ACTION_GET_CONTENT)
    managerIntent.addCategory(Intent.CATEGORY_OPENABLE)
    managerIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    managerIntent.type = "*/*"
    managerIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
    managerIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
    val listManager = activity.packageManager.queryIntentActivities(managerIntent, 0)
    for (resolveInfo in listManager) {
        val packageName = resolveInfo.activityInfo.packageName
        if (packageName != "com.google.android.apps.plus" && packageName != "com.google.android.apps.docs") {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf", "image/png", "image/jpg", "image/jpeg"))
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            intent.setPackage(packageName)
            cameraIntents.add(intent)
        }
    }
    return cameraIntents
}

/**
 * Reads an asset file whole into a UTF-8 string. On IOException it logs the error and returns
 * "[]", so JSON parsing still yields an empty list.
 */
private fun getParsedJsonStringFrom(context: Context, jsonFileName: String): String {
    return try {
        val inputStream: InputStream = context.assets.open(jsonFileName)
        val size: Int = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        String(buffer, Charsets.UTF_8)
    } catch (e: IOException) {
        logThrowable("parsing local surveys json", e)
        "[]"
    }
}

/**
 * Parses the bundled surveys.json into AppointmentType objects. A failed asset read gives an empty
 * list through the "[]" fallback.
 */
fun getParsedDefaultAppointments(context: Context): List<AppointmentType> {
    val json = getParsedJsonStringFrom(context, "surveys.json")
    val typeOfT = object : TypeToken<List<AppointmentType>>() {}.type
    return Gson().fromJson(json, typeOfT)
}

/**
 * Picks the avatar by gender id and age group. A null or unrecognized gender falls back to the
 * "unknown" artwork.
 */
fun getAvatarRes(gender: Int?, isAdult: Boolean) = when (gender) {
    Gender.MALE.id -> if (isAdult) R.drawable.ic_avatar_adult_male else R.drawable.ic_avatar_child_male
    Gender.FEMALE.id -> if (isAdult) R.drawable.ic_avatar_adult_female else R.drawable.ic_avatar_child_female
    else -> if (isAdult) R.drawable.ic_avatar_adult_unknown else R.drawable.ic_avatar_child_unknown
}

/**
 * Resolves the drawable with the context's theme, so themed attributes inside the drawable apply.
 */
fun getAvatar(context: Context, gender: Int?, isAdult: Boolean) = context.resources.getDrawable(getAvatarRes(gender, isAdult), context.theme)

/**
 * Requires exactly 9 digits after trimming; a non-digit makes the filtered length fall short. The
 * last digit is the check digit. Digits 3 to 8 are weighted 2,1,2,1,2,1, their digit sums are
 * added, and the total mod 10 must equal the check digit. For example, "108018007" gives 801800,
 * then 16,0,2,8,0,0, then digit sums 7+0+2+8+0+0=17, so the check digit is 7 and the number
 * passes.
 */
fun isIkNumberValid(readOutIkNumber: String): Boolean {
    val preparedString = readOutIkNumber.trim()
    val ikNumberString = preparedString.filter { it.isDigit() }.dropLast(1)
    if (preparedString.length != 9 || ikNumberString.length != 8) {
        return false
    }
    val afterCheckDigit = preparedString.last().toString().toInt()

    // Checksum over the digits after the first two, every other digit doubled
    val dropTwoFirstDigits = ikNumberString.drop(2).map { it.toString().toInt() }
    val withWeightingFactor = dropTwoFirstDigits.mapIndexed { index, i -> if (index % 2 == 0) i * 2 else i }
    val digitSum = getDigitSum(withWeightingFactor.toIntArray())

    return (digitSum % 10) == afterCheckDigit
}

/**
 * Exact-match lookup from survey slug to icon. Any slug not listed, including new or misspelled
 * ones, gets the generic backup icon.
 */
fun getSurveyIconFromSlug(slug: String) = when (slug) {
    "coronaimpf" -> R.drawable.ic_item_corona_vac
    "fieber" -> R.drawable.ic_item_temperature
    "corona" -> R.drawable.ic_item_corona
    "ed" -> R.drawable.ic_item_errection
    "vagfung" -> R.drawable.ic_item_vag_fung
    "impf" -> R.drawable.ic_item_impf
    "kopf" -> R.drawable.ic_item_head_icon
    "bauch" -> R.drawable.ic_item_bauchschmerzen
    "diabetes" -> R.drawable.ic_item_diabetes
    "diga" -> R.drawable.ic_item_rocket_circle
    "erkaeltung" -> R.drawable.ic_item_erkaltung
    "ruecken" -> R.drawable.ic_item_back
    "cholesterin" -> R.drawable.ic_item_cholesterin
    "menopause" -> R.drawable.ic_item_menopause
    "depression" -> R.drawable.ic_item_depression
    "gewicht" -> R.drawable.ic_item_gewicht
    "rheuma" -> R.drawable.ic_item_rheuma
    "nase" -> R.drawable.ic_item_nose
    "hals" -> R.drawable.ic_item_hals
    "uebel" -> R.drawable.ic_item_uebel
    "schwindel" -> R.drawable.ic_item_schwindel
    "std" -> R.drawable.ic_item_std
    "reise" -> R.drawable.ic_item_reise
    "cov-test" -> R.drawable.ic_item_covidtest
    "burnout" -> R.drawable.ic_item_burnout
    "blase" -> R.drawable.ic_item_blase
    "hmf" -> R.drawable.ic_item_horror
    "genherpes" -> R.drawable.ic_item_genherpes
    "durchfall" -> R.drawable.ic_item_durchfall
    "samen" -> R.drawable.ic_item_samenprodukt
    "auge" -> R.drawable.ic_item_eyesight
    "asthma" -> R.drawable.ic_item_asthma
    "sod" -> R.drawable.ic_item_sod
    "inkon" -> R.drawable.ic_item_quest_markquest_mark
    "bluthoch" -> R.drawable.ic_item_blood_pressure
    "keuch" -> R.drawable.ic_item_keuch
    "chlam" -> R.drawable.ic_item_chlam
    "demenz" -> R.drawable.ic_item_demenz
    "herpes" -> R.drawable.ic_item_herpes
    "schlaf" -> R.drawable.ic_item_schlafprobleme
    "malaria" -> R.drawable.ic_item_malaria
    "antibody" -> R.drawable.ic_item_antibody
    "gelenk" -> R.drawable.ic_item_gelenk
    "raucher" -> R.drawable.ic_item_raucher
    "haemo" -> R.drawable.ic_item_heamo
    "schild" -> R.drawable.ic_item_throid
    "termin" -> R.drawable.ic_item_appt_sched
    "sick-note" -> R.drawable.ic_item_sick_note
    "verhuetung" -> R.drawable.ic_item_verhutter
    "allergie" -> R.drawable.ic_item_allergy
    "genwarze" -> R.drawable.ic_item_genwarze
    "haut" -> R.drawable.ic_item_haut
    "intestinal-worm" -> R.drawable.ic_item_intestinal_worm
    "windpocken" -> R.drawable.ic_item_windpocken
    "menstrual-disorder" -> R.drawable.ic_item_menstrual_disorder
    "muttermal" -> R.drawable.ic_item_muttermal
    "haar" -> R.drawable.ic_item_hair
    "haut-check" -> R.drawable.ic_item_haut_check
    else -> R.drawable.ic_item_backups
}

/**
 * Sets the visitor profile before the chat opens, so the agent sees it from the start. If Chat
 * providers are unavailable, the profile step is skipped silently and the chat still opens.
 */
fun startZendeskChatActivity(context: Context, visitorInfo: VisitorInfo, visitorNote: String) {
    Chat.INSTANCE.providers()?.profileProvider()?.apply {
        setVisitorInfo(visitorInfo, null)
        setVisitorNote(visitorNote)
    }
    // Shows no pre-chat form and hides name, email and phone. The department field is the only one
    // marked required.
    val config = ChatConfiguration.builder()
        .withPreChatFormEnabled(false)
        .withTranscriptEnabled(true)
        .withNameFieldStatus(PreChatFormFieldStatus.HIDDEN)
        .withEmailFieldStatus(PreChatFormFieldStatus.HIDDEN)
        .withPhoneFieldStatus(PreChatFormFieldStatus.HIDDEN)
        .withDepartmentFieldStatus(PreChatFormFieldStatus.REQUIRED)
        .build()
    MessagingActivity.builder().withEngines(ChatEngine.engine())
        .withBotLabelStringRes(R.string.chat_bot_name)
        .show(context, config)
}

/**
 * Expects one letter followed by 9 digits, after uppercasing. The letter becomes its two-digit
 * alphabet position, giving 10 digits with the check digit left out. Digits are weighted
 * 1,2,1,2,…, their digit sums are added, and the total mod 10 must equal the last digit. For
 * example, "A123456780" gives 0,1,1,2,3,4,5,6,7,8, weighted to digit sums 0+2+1+4+3+8+5+3+7+7=40,
 * so the check digit is 0.
 */
fun validateGkvInsuranceNumber(text: String): Boolean {
    val preparedString = text.uppercase(Locale.getDefault())
    if (preparedString.length != 10) {
        return false
    }
    if (!preparedString.first().isLetter()) {
        return false
    }
    val numberString = preparedString.substring(1)
    for (i in 0 until numberString.length) {
        if (!numberString[i].isDigit()) {
            return false
        }
    }
    val numberCode = numberString.dropLast(1)
    val controlDigitString = preparedString.last().toString()
    // The leading letter is replaced by its two-digit position in the alphabet
    val alphabetPos = getPositionInAlphabet(preparedString.first())
    val munberCode = alphabetPos.plus(numberCode.toCharArray())
    val controlDigit = controlDigitString.toInt()

    val dropTwoFirstDigits = munberCode.map { it.toString().toInt() }
    val withWeightingFactor = dropTwoFirstDigits.mapIndexed { index, i -> if (index % 2 == 0) i else i * 2 }
    val digitSum = getDigitSum(withWeightingFactor.toIntArray())
    val lastCheckDigit = digitSum % 10

    return lastCheckDigit == controlDigit
}

/**
 * Adds up the decimal digits of every entry. For example, [16, 2] gives 1+6+2 = 9. The checksum
 * functions use this so that doubled digits of 10 or more count as the sum of their digits.
 */
fun getDigitSum(input: IntArray): Int {
    var sum = 0
    for (singleNumber in input) {
        val digitSumRestored = singleNumber.toString().map { it.toString().toInt() }.sum()
        sum += digitSumRestored
    }
    return sum
}

/**
 * Char code mod 32 gives the position for ASCII letters in either case: 'A' (65) and 'a' (97) both
 * give 1. The result is zero-padded to two digits, so 'A' becomes "01" and 'Z' becomes "26".
 */
fun getPositionInAlphabet(character: Char): CharArray {
    val remainingInt = character.code.rem(32)
    val digitPos = String.format("%02d", remainingInt)
    return digitPos.toCharArray()
}

/**
 * Builds a geo query URI with the encoded address; a null address becomes an empty query. The
 * intent is limited to the maps package, and a toast appears when that app is missing.
 */
fun openAddressInNavigation(context: Context, address: String?) {
    val gmmIntentUri = Uri.parse(
        "geo:0,0?q=${Uri.encode(address.orEmpty())}"
    )
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
    mapIntent.setPackage("com.google.android.apps.maps")
    if (mapIntent.resolveActivity(context.packageManager) != null) {
        context.startActivity(mapIntent)
    } else {
        context.toast(context.getString(R.string.route_to_pharmacy_no_navigation_app_toast))
    }
}

/**
 * Only member types 1 to 3 have a label. Callers must handle null for any other value.
 */
fun memberTypeToStringRes(memberType: Int?): Int? =
    when (memberType) {
        1 -> R.string.public_insurance_status_1
        2 -> R.string.public_insurance_status_2
        3 -> R.string.public_insurance_status_3
        else -> null
    }

/**
 * Rounds each scaled side to the nearest pixel and does no filtering. For example, scale 0.5 turns
 * 101x50 into 51x25.
 */
fun Bitmap.bitmapSizeByScale(
    scale: Float
): Bitmap = Bitmap.createScaledBitmap(
    this,
    (this.width * scale).roundToInt(),
    (this.height * scale).roundToInt(),
    false
)

/**
 * Converts Calendar's Sunday-first numbering to a Monday-first index from 0 to 6.
 */
fun getDayOfWeek(): Int {
    val today: Int = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

    return when (today) {
        Calendar.MONDAY -> 0
        Calendar.TUESDAY -> 1
        Calendar.WEDNESDAY -> 2
        Calendar.THURSDAY -> 3
        Calendar.FRIDAY -> 4
        Calendar.SATURDAY -> 5
        Calendar.SUNDAY -> 6
        else -> 0
    }
}

/**
 * Creates the prompt bound to this activity, with callbacks run on the given executor, and starts
 * authentication at once. A negative button text is needed because no device-credential fallback
 * is allowed here.
 */
fun AppCompatActivity.showBiometricDialog(executor: Executor, callback: BiometricPrompt.AuthenticationCallback, title: String, desc: String, negativeButtonText: String) {
    val biometricPrompt = BiometricPrompt(this, executor, callback)

    val promptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle(title)
        .setDescription(desc)
        .setNegativeButtonText(negativeButtonText)
        .build()

    biometricPrompt.authenticate(promptInfo)
}

fun isGooglePlayServicesAvailable(context: Context) =
    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

/**
 * Returns silently when Play services are missing. Otherwise the review request runs
 * asynchronously, and the review flow launches only if that request succeeds.
 */
fun attemptToLaunchInAppGooglePlayReview(activity: BaseActivity) {
    if (!isGooglePlayServicesAvailable(activity)) {
        return
    }

    val manager = ReviewManagerFactory.create(activity)
    val request = manager.requestReviewFlow()
    request.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            val reviewInfo: ReviewInfo = task.result
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            // This listener fires when the launch task finishes, so the event is tracked whether
            // or not a dialog actually appeared. Priority 4 is Log.INFO.
            flow.addOnCompleteListener {
                activity.trackMixpanel("rate_us_popup_shown")
                logMessage(activity, "In-app review is complete", 4)
            }
        } else {
            logMessage(activity, "Some problem occurred during in-app review", 4)
        }
    }
}

/**
 * Takes the text after the last '.' and lowercases it. Without a dot the whole string is compared.
 * For example, "scan.PDF" passes and null fails.
 */
fun isFileTypeSupported(uri: String?): Boolean {
    val supportedList = arrayListOf("pdf", "png", "jpg", "jpeg")
    val fileExtension = uri?.substring(uri.lastIndexOf(".") + 1)?.lowercase(Locale.ROOT) ?: ""
    return supportedList.contains(fileExtension)
}

/**
 * Checks the resolver's MIME type by substring. "application/pdf" matches "pdf" and "image/jpeg"
 * matches "jpeg". An unknown type gives an empty string and so fails.
 */
fun isContentFileTypeSupported(contentResolver: ContentResolver, uri: Uri): Boolean {
    val supportedList = arrayListOf("pdf", "png", "jpg", "jpeg")
    val fileExtension = contentResolver.getType(uri) ?: ""

    supportedList.forEach {
        if (fileExtension.contains(it)) {
            return true
        }
    }

    return false
}

/**
 * The id must match the one used when the ringing notification was posted; otherwise nothing is
 * cancelled.
 */
fun Context.dismissRingingNotification() {
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.cancel(1001)
}

/**
 * -1 means "not set" for each resource parameter, so that part of the dialog is left out. Button
 * actions run after the dialog closes. Unless isDismissible is true, back or outside taps do not
 * close it.
 */
fun Context.showSimpleDialog(
    @StringRes titleRes: Int = -1,
    @StringRes bodyTextRes: Int = -1,
    @StringRes mainActionTitle: Int = -1,
    mainAction: (() -> Unit)? = null,
    @StringRes dismissTitle: Int = -1,
    isDismissible: Boolean = false,
    dismissAction: (() -> Unit)? = null
) {
    AlertDialog.Builder(this, R.style.MainAppDialogStyle).apply {
        if (titleRes != -1) setTitle(titleRes)
        if (bodyTextRes != -1) setMessage(bodyTextRes)

        if (mainActionTitle != -1) {
            setPositiveButton(mainActionTitle) { _, _ ->
                mainAction?.invoke()
            }
        }
        if (dismissTitle != -1) {
            setNegativeButton(dismissTitle) { _, _ ->
                dismissAction?.invoke()
            }
        }
        setCancelable(isDismissible)
        create()
    }.show()
}

/**
 * The items come from an array resource: index 0 runs secondAction and index 1 runs thirdAction.
 * Tapping an item closes the dialog.
 */
fun Context.showSelectionDialog(
    @StringRes titleRes: Int = -1,
    @StringRes bodyTextRes: Int = -1,
    @StringRes mainActionTitle: Int = -1,
    mainAction: (() -> Unit)? = null,
    secondAction: (() -> Unit)? = null,
    thirdAction: (() -> Unit)? = null,
    isDismissible: Boolean = false,
    multipleChoiceItems: Int
){

    // Declared before the builder so the positive-button lambda can refer to the dialog. It is
    // assigned only after create().
    var alertDialog: AlertDialog? = null
    var alertBuilder = MaterialAlertDialogBuilder(this).apply {
        if (titleRes != -1) setTitle(titleRes)
        if (bodyTextRes != -1) setMessage(bodyTextRes)
        setItems(multipleChoiceItems) { _, which ->
            when(which) {
                0 -> secondAction?.invoke()
                1 -> thirdAction?.invoke()
            }
        }
        if (mainActionTitle != -1) {
            setPositiveButton(mainActionTitle) { _, _ ->
                alertDialog?.dismiss()
            }
        }
        setCancelable(isDismissible)
    }
    alertDialog = alertBuilder.create()
    alertDialog.show()
}

fun Context.showMultipleSelectionDialog(
    @StringRes titleRes: Int = -1,
    @StringRes bodyTextRes: Int = -1,
    @StringRes mainActionTitle: Int = -1,
    mainAction: (() -> Unit)? = null,
    secondAction: (() -> Unit)? = null,
    thirdAction: (() -> Unit)? = null,
    isDismissible: Boolean = false,
    multipleChoiceItems: Int
){

    // Starts as mainAction to match item 0, which is preselected, so confirming without tapping
    // still runs mainAction. Items beyond index 2 keep the previous choice.
    var selectedAction: (() -> Unit)? = mainAction
    MaterialAlertDialogBuilder(this).apply {
        if (titleRes != -1) setTitle(titleRes)
        if (bodyTextRes != -1) setMessage(bodyTextRes)

        setSingleChoiceItems(multipleChoiceItems, 0) { _, which ->
            when(which) {
                0 -> selectedAction = mainAction
                1 -> selectedAction = secondAction
                2 -> selectedAction = thirdAction
            }
        }

        if (mainActionTitle != -1) {
            setPositiveButton(mainActionTitle) { _, _ ->
                selectedAction?.invoke()
            }
        }
        setCancelable(isDismissible)
        create()
    }.show()
}

/**
 * Sorts scanned lines into card fields. Each line is tested in order: first as an IK number (9
 * numeric chars), then as a GKV insurant number, then as a date (10 chars with two slashes). The
 * first match of the first two fields wins; later 9-digit lines fall through to the other checks.
 */
fun List<String?>.parseInsuranceCardData(): Map<String, String> {
    val map = hashMapOf<String, String>()
    val ikNumberValidator: (t: String) -> Boolean = { it -> it.length == 9 && it.toLongOrNull() != null }
    val insuranceValidityDateValidator: (t: String) -> Boolean = { it -> it.length == 10 && it.count { it1 -> it1 == '/' } == 2 }

    filterNotNull().forEach {
        if (!map.containsKey("ik_number") && ikNumberValidator(it))
            map.put("ik_number", it)
        else if (!map.containsKey("insurant_number") && validateGkvInsuranceNumber(it))
            map.put("insurant_number", it)
        else if (insuranceValidityDateValidator(it)) {
            // Slashes become dots, so "31/12/2024" is stored as "31.12.2024".
            val dateToPut = it.replace('/','.')
            val dateFromMap = map.get("validity_date")
            // Keeps the latest validity date found
            if (dateFromMap == null || dateFromMap.updateCalendar()?.before(dateToPut.updateCalendar()) == true) {
                map.put("validity_date", dateToPut)
            }
        }
    }

    return map
}

/**
 * Returns the shared array, not a copy.
 */
fun getVideoCallPermissions() = videoCallPermissions

/**
 * The value is the platform ANDROID_ID, which is scoped per app signing key and user on recent
 * Android versions.
 */
fun getDeviceIdFromOs(context: Context): String {
    return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}

/**
 * The when covers all four cases with no else branch, so adding a WheelChair value forces this
 * function, and getWheelChairText, to be updated.
 */
fun getWheelChairColor(wheelChair: WheelChair): Int {
    return when(wheelChair) {
        LIMITED -> R.color.wheelchair_icon_limited
        YES -> R.color.wheelchair_icon_yes
        NO -> R.color.wheelchair_icon_no
        WheelChair.UNKNOWN -> R.color.wheelchair_icon_unknown
    }
}

fun getWheelChairText(wheelChair: WheelChair): String {
    return when(wheelChair) {
        LIMITED -> "Teilweise rollstuhlgerecht"
        YES -> "Voll rollstuhlgerecht"
        NO -> "Nicht rollstuhlgerecht"
        WheelChair.UNKNOWN -> "Unbekannte Barrierefreiheit"
    }
}

/**
 * Urls and tracking event names are paired by index. With both urls present the type is BOTH. With
 * only the employer url it is ONLY_EMPLOYEE. Otherwise it is ONLY_INSURANCE, using an empty string
 * when the insurance url is also missing.
 */
fun decideMultipleEauSelections(
    eauSickNoteInfo: EauSickNoteInfo
) = eauSickNoteInfo.employerUrl?.let { employerUrl ->
    eauSickNoteInfo.insuranceUrl?.let { insuranceUrl ->
        SelectionSickNote(
            listOf(employerUrl, insuranceUrl),
            SickNoteSelectionViewType.BOTH,
            listOf("employer_sick_note_opened", "insurance_sick_note_opened")
        )
    } ?: SelectionSickNote(
        listOf(employerUrl),
        SickNoteSelectionViewType.ONLY_EMPLOYEE,
        listOf("employer_sick_note_opened")
    )
} ?: SelectionSickNote(
    listOf(eauSickNoteInfo.insuranceUrl ?: ""),
    SickNoteSelectionViewType.ONLY_INSURANCE,
    listOf("insurance_sick_note_opened")
)
