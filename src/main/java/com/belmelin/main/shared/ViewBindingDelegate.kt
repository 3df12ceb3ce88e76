/*
 * Extension that pairs a Fragment with a View-to-binding factory in a FragmentViewBindingDelegate,
 * for use as a delegated property.
 */
package com.belmelin.main.shared

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(this, viewBindingFactory)
