/*
 * Subclasses add Rx Disposables to subscriptions, and each non-null one is disposed when the
 * ViewModel is cleared.
 */
package com.belmelin.main.shared.data

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.Disposable

open class RxViewModel : ViewModel() {

	val subscriptions: ArrayList<Disposable?> = arrayListOf()

	override fun onCleared() {
		unsubscribeAll()
	}

	fun unsubscribeAll() {
		(subscriptions.indices)
			.mapNotNull { i -> subscriptions[i] }
			.forEach { it.dispose() }
	}

}
