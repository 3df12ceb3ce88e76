/*
 * Maps email subscription states to string codes and parses codes back into states.
 */
package com.belmelin.domain.entity.patient

enum class EmailSubscription(val value: String) {
    UNSUBSCRIBED("unsubscribed"),
    SUBSCRIBED("subscribed"),
    OPTED_IN("opted_in");

    companion object {

        /**
         * Matching is exact and case-sensitive, so "Subscribed", "unsubscribed" or any unknown
         * text all yield UNSUBSCRIBED.
         */
        fun fromString(value: String): EmailSubscription {
            return when (value) {
                SUBSCRIBED.value -> SUBSCRIBED
                OPTED_IN.value -> OPTED_IN
                else -> UNSUBSCRIBED
            }
        }

    }

}
