/*
 * Wraps a Parcelable in a new Bundle, keyed by its runtime class name.
 */
package com.belmelin.main.shared.extensions

import android.os.Bundle
import android.os.Parcelable

fun Parcelable.mapToBundle() = Bundle().apply {
    putParcelable(this@mapToBundle::class.java.name, this@mapToBundle)
}
