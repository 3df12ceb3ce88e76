/*
 * Insurance categories, each holding a private string value and a numeric tracking code.
 */
package com.belmelin.domain.entity.insurance

enum class InsuranceType(private val value: String) {
    PRIVATE("private"),
    PUBLIC("public"),
    SELF_PAYER("self_payer");

    companion object {
        /**
         * The exhaustive when means a new enum case won't compile until it has a code here.
         */
        fun getBrazeTrackingCode(value: InsuranceType): Int =
            when (value) {
                PUBLIC -> 1
                PRIVATE -> 2
                SELF_PAYER -> 3
            }
    }
}
