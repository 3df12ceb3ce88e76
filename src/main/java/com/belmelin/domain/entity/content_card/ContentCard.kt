/*
 * A content card whose behaviour beyond its core fields is read from string entries in extras,
 * under the names in Keys.
 */
package com.belmelin.domain.entity.content_card

data class ContentCard(
    val id: String? = "",
    val description: String? = "",
    val title: String? = "",
    val imageUrl: String? = "",
    val url: String? = "",
    val extras: Map<String, String>? = mapOf(),
    var visible: Boolean = false
) {
    fun buttonText(): String {
        return extras?.let { it[Keys.BUTTON_TEXT.key] } ?: ""
    }

    fun hasWebUrl(): Boolean {
        // A missing entry, or any value other than "true" in any letter case, yields false.
        return (extras?.let { it[Keys.IS_WEB_URL.key] } ?: "").toBoolean()
    }

    fun isPopupCard(): Boolean {
        // Null or empty extras means the card is not a popup.
        return if(extras?.isEmpty() == false) {
            extras[Keys.CONTENT_TYPE.key] == "popup"
        } else {
            false
        }
    }

    enum class Keys(val key: String) {
        BUTTON_TEXT("cta"),
        IS_WEB_URL("is_web_url"),
        CONTENT_TYPE("kind"),
    }
}
