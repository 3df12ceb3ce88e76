/*
 * Contract for the account model: initialize loads the data, dataObservable emits AccountData in a
 * map, and one listener receives the account list.
 */
package com.belmelin.main.shared

import com.belmelin.main.shared.data.AccountData

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.util.HashMap

interface IMyAccountsModel {

    val dataObservable: Flowable<HashMap<Int, AccountData>>
    val fetchedData: BehaviorSubject<Boolean>

    fun initialize(): Flowable<Unit>

    fun setDataListener(listener: (ArrayList<AccountData>) -> Unit)

    fun clearDataListener()

    fun getHealthIdFor(accountId: Int): Int

    val allHealthIds: List<Int>
}
