/*
 * Adds RxJava operators that pick threads and log errors. prepare subscribes and unsubscribes on
 * the computation scheduler and delivers results on the Android main thread. getFromIOThread does
 * the same using the io scheduler, while networkThread and dbThread keep the whole chain on io.
 * Each operator logs errors through logMessage and still passes them downstream. blankSubscription
 * ignores emitted values and sends errors to logThrowable.
 */
package com.belmelin.main.shared.extensions

import android.util.Log

import com.belmelin.main.shared.logThrowable

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

fun <T : Any> Observable<T>.prepare(): Observable<T> = this
    .subscribeOn(Schedulers.computation())
    .doOnError { logMessage("RX_BASED: $it") }
    .observeOn(AndroidSchedulers.mainThread())
    .unsubscribeOn(Schedulers.computation())

fun <T : Any> Flowable<T>.prepare(): Flowable<T> = this
    .subscribeOn(Schedulers.computation())
    .doOnError { logMessage("RX_BASED: $it") }
    .observeOn(AndroidSchedulers.mainThread())
    .unsubscribeOn(Schedulers.computation())

fun <T : Any> Single<T>.prepare(): Single<T> =
    this.subscribeOn(Schedulers.computation())
        .doOnError { logMessage("RX_BASED: $it") }
        .observeOn(AndroidSchedulers.mainThread())
        .unsubscribeOn(Schedulers.computation())

fun <T : Any> Flowable<T>.getFromIOThread(): Flowable<T> =
    this.subscribeOn(Schedulers.io())
        .doOnError { logMessage("RX_BASED: $it") }
        .observeOn(AndroidSchedulers.mainThread())
        .unsubscribeOn(Schedulers.io())

fun <T : Any> Single<T>.getFromIOThread(): Single<T> = this
    .subscribeOn(Schedulers.io())
    .doOnError { logMessage("RX_BASED: $it") }
    .observeOn(AndroidSchedulers.mainThread())
    .unsubscribeOn(Schedulers.io())

/**
 * Results are also observed on io, so a caller must switch to the main thread before touching
 * views.
 */
fun <T : Any> Single<T>.networkThread(): Single<T> = this
    .subscribeOn(Schedulers.io())
    .doOnError { logMessage("RX_BASED: $it") }
    .observeOn(Schedulers.io())
    .unsubscribeOn(Schedulers.io())

fun <T : Any> Flowable<T>.dbThread(): Flowable<T> = this
    .subscribeOn(Schedulers.io())
    .doOnError { logMessage("RX_BASED: $it") }
    .observeOn(Schedulers.io())
    .unsubscribeOn(Schedulers.io())

/**
 * Flowable errors are logged at Log.WARN by default, while the Single variant defaults to
 * Log.ERROR. subscriptionSource is passed to logThrowable as given.
 */
fun <T : Any> Flowable<T>.blankSubscription(
    subscriptionSource: Any,
    priority: Int = Log.WARN
): Disposable = this.subscribe({},
    { logThrowable(subscriptionSource, it, priority) })

fun <T : Any> Single<T>.blankSubscription(
    subscriptionSource: Any,
    priority: Int = Log.ERROR
): Disposable = this.subscribe({},
    { logThrowable(subscriptionSource, it, priority) })
