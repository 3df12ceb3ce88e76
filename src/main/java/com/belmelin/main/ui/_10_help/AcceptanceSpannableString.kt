/*
 * Builds link-styled text for consent and privacy notices, where tapping a phrase opens
 * WebViewActivity with a "title" and "url" extra. Each helper looks up the first occurrence of a
 * localized phrase inside a larger string and puts a color span and a SimpleClickableSpan over
 * exactly that range. getDataPrivacyDescription and getSubAccountDataPrivacyDescription go through
 * beautifyLinkText, and those tap handlers go through openWebViewWith, which passes the URL
 * through getWebViewUrl first.
 */
package com.belmelin.main.ui._10_help

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import com.belmeLin.belmeLin.R
import com.belmelin.main.shared.extensions.getWebViewUrl
import com.belmelin.main.ui._12_webviews.WebViewActivity
import com.belmelin.main.ui.custom_ui.SimpleClickableSpan

fun Activity.acceptanceSpannableString(acceptanceUrl: String?, psUrl: String?): SpannableString {
    val acceptance = getString(R.string.acceptance)
    val dataPrivacy = getString(R.string.data_privacy_long)
    val fullText = getString(R.string.acceptance_text_format, acceptance, dataPrivacy)
    val color = getColor(R.color.sea1)
    val spannable = SpannableString(fullText)
    val acceptanceTerms = SimpleClickableSpan() {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("title", acceptance)
        // A null acceptanceUrl is turned into an empty string before getWebViewUrl is called.
        intent.putExtra("url", getWebViewUrl(this, acceptanceUrl ?: ""))
        startActivity(intent)
    }

    val privacyPolicy = SimpleClickableSpan {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("title", dataPrivacy)
        // psUrl goes into the intent as it is, without getWebViewUrl.
        intent.putExtra("url", psUrl)
        startActivity(intent)
    }

    var at = fullText.indexOf(acceptance)
    spannable.setSpan(acceptanceTerms, at, at + acceptance.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(ForegroundColorSpan(color), at, at + acceptance.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(StyleSpan(Typeface.BOLD), at, at + acceptance.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    val pr = fullText.indexOf(dataPrivacy)
    spannable.setSpan(privacyPolicy, pr, pr + dataPrivacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(ForegroundColorSpan(color), pr, pr + dataPrivacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(StyleSpan(Typeface.BOLD), pr, pr + dataPrivacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannable
}

/**
 * The first three phrases must appear in fullString. The fourth phrase is linked only when
 * fullString contains it.
 */
fun Activity.getDataPrivacyDescription(fullString: String, agbUrl: String, psUrl: String, acceptanceUrl: String): SpannableStringBuilder {
    val builder = SpannableStringBuilder(fullString)

    beautifyLinkText(this, builder, getString(R.string.agb)) {
        openWebViewWith(this, getString(R.string.agb), agbUrl)
    }

    beautifyLinkText(this, builder, getString(R.string.acceptance_data_privacy)) {
        openWebViewWith(this, getString(R.string.acceptance_data_privacy), psUrl)
    }

    beautifyLinkText(this, builder, getString(R.string.acceptance_consent)) {
        openWebViewWith(this, getString(R.string.acceptance_consent), acceptanceUrl)
    }

    if (fullString.contains(getString(R.string.bfs_description_link_part)))
        beautifyLinkText(this, builder, getString(R.string.bfs_description_link_part)) {
            // This link reuses the consent title, and its URL comes from a string resource instead
            // of a parameter.
            openWebViewWith(this, getString(R.string.acceptance_consent), getString(R.string.bfs_link))
        }

    return builder
}

fun Activity.getSubAccountDataPrivacyDescription(agbUrl: String, psUrl: String, acceptanceUrl: String): SpannableStringBuilder {
    return getDataPrivacyDescription(getString(R.string.subaccount_agb), agbUrl, psUrl, acceptanceUrl)
}

/**
 * Only the first match is styled, so a phrase that appears twice is linked once. With
 * EXCLUSIVE_EXCLUSIVE, text inserted right at either edge of the range later does not take on the
 * spans.
 */
fun beautifyLinkText(context: Context, builder: SpannableStringBuilder, linkText: String, action: () -> Unit) {
    val agbIndex = builder.indexOf(linkText)
    builder.setSpan(ForegroundColorSpan(context.getColor(R.color.sea1)), agbIndex, agbIndex + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(SimpleClickableSpan { action() }, agbIndex, agbIndex + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * This does the same as beautifyLinkText and also underlines the range.
 */
fun beautifyLinkTextUnderScore(context: Context, builder: SpannableStringBuilder, linkText: String, action: () -> Unit) {
    val agbIndex = builder.indexOf(linkText)
    builder.setSpan(ForegroundColorSpan(context.getColor(R.color.sea1)), agbIndex, agbIndex + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(SimpleClickableSpan { action() }, agbIndex, agbIndex + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(UnderlineSpan(), agbIndex, agbIndex + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun openWebViewWith(context: Context, title: String, rawUrl: String) {
    val i = Intent(context, WebViewActivity::class.java)
    i.putExtra("title", title)
    i.putExtra("url", getWebViewUrl(context, rawUrl))
    context.startActivity(i)
}
