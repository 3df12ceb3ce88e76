/*
 * Signs the user out locally. clearData launches one IO coroutine that stops scheduled work,
 * resets Mixpanel, publishes an empty insurance state and revokes the token, then wipes the
 * default preferences, the preference service, the DataStore and both Room databases. The returned
 * Job lets callers wait for the wipe or observe its failure.
 */
package com.belmelin.main.shared.network.services

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.work.WorkManager
import com.belmelin.data_local.db.AppDatabase
import com.belmelin.data_local.injection.getDatastore
import com.belmelin.domain.usecase.authentication.RevokeTokenUseCase
import com.belmelin.main.MyApplication
import com.belmelin.main.MyDatabase
import com.belmelin.main.shared.extensions.editor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ClearDataService(
    private val context: Context,
    private val database: MyDatabase,
    private val insuranceService: IInsuranceService,
    private val sharedPreferencesService: ISharedPreferencesService,
    private val appDatabase: AppDatabase,
    private val revokeTokenUseCase: RevokeTokenUseCase
) : IClearDataService {

    /**
     * Each clearData call starts a separate job in this scope, so two calls can run their steps at
     * the same time.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun clearData(): Job {
        return scope.launch {
            WorkManager.getInstance(context).cancelAllWork()

            (context as MyApplication).mixpanel.reset()
            // Subscribers of this subject receive "no provider, not partnered" right away, before
            // the stores are cleared.
            insuranceService.insuranceProviderAndPartnerStatus.onNext(Pair(null, false))

            // first() suspends until the stored token is revoked, so preferences and tables are wiped
            // afterwards. If it throws, the job fails and nothing below runs.
            revokeTokenUseCase.execute(RevokeTokenUseCase.Request).first()

            // commit() writes the cleared default preferences synchronously. The injected
            // preference service is cleared on its own on the next line.
            context.editor().clear().commit()
            sharedPreferencesService.clear()

            val datastore = context.getDatastore()
            datastore.edit {
                it.clear()
            }

            // Room's clearAllTables must not run on the main thread, and this coroutine runs on
            // Dispatchers.IO.
            database.clearAllTables()
            appDatabase.clearAllTables()
        }
    }
}
