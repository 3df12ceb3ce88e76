/*
 * Guest states, each carrying a lowercase validator string, with UNKNOWN and OTHER as catch-all
 * values.
 */
package com.belmelin.main.shared.data._02_people.users.account_model

enum class GuestState(val validator: String) {
    UNKNOWN("unknown"),
    BAVARIA("bayern"),
    BAVARIA_GKV("bayerngkv"),
    BAVARIA_PKV_OR_SELECTIVE_CONSENT("pkvorselectiveconsent"),
    BAVARIA_SELECTIVE_NON_CONSENT("bayernselectivenonconsent"),
    OTHER("other")
}
