/*
 * Each provide method builds one repository and returns it as its domain interface, so callers see
 * only the interface while the delegate class stays in the data_repository package. Seven of them
 * pass a local and a remote data source, in that order, to the delegate's constructor; the app
 * state and content card repositories take only a local source, and AppSecurityRepository is built
 * from a Context alone. The class holds no state, and every call makes a new instance; whether one
 * instance is shared depends on whoever calls these methods.
 */
package com.belmelin.main.injection

import android.content.Context
import com.belmelin.data_repository.data_source.local.LocalAppStateDataSource
import com.belmelin.data_repository.data_source.local.LocalAuthenticationDataSource
import com.belmelin.data_repository.data_source.local.LocalContentCardDataSource
import com.belmelin.data_repository.data_source.local.LocalFaqDataSource
import com.belmelin.data_repository.data_source.local.LocalInsuranceProviderDataSource
import com.belmelin.data_repository.data_source.local.LocalOtcDataSource
import com.belmelin.data_repository.data_source.local.LocalPatientDataSource
import com.belmelin.data_repository.data_source.local.LocalTreatmentDataSource
import com.belmelin.data_repository.data_source.local.LocalTreatmentTypeDataSource
import com.belmelin.data_repository.data_source.remote.RemoteAuthenticationDataSource
import com.belmelin.data_repository.data_source.remote.RemoteFaqDataSource
import com.belmelin.data_repository.data_source.remote.RemoteInsuranceProviderDataSource
import com.belmelin.data_repository.data_source.remote.RemoteOtcDataSource
import com.belmelin.data_repository.data_source.remote.RemotePatientDataSource
import com.belmelin.data_repository.data_source.remote.RemoteTreatmentDataSource
import com.belmelin.data_repository.data_source.remote.RemoteTreatmentTypeDataSource
import com.belmelin.data_repository.repository.AppStateRepositoryDelegate
import com.belmelin.data_repository.repository.AuthenticationRepositoryDelegate
import com.belmelin.data_repository.repository.ContentCardRepositoryDelegate
import com.belmelin.data_repository.repository.FaqRepositoryDelegate
import com.belmelin.data_repository.repository.InsuranceProviderRepositoryDelegate
import com.belmelin.data_repository.repository.OtcRepositoryDelegate
import com.belmelin.data_repository.repository.PatientRepositoryDelegate
import com.belmelin.data_repository.repository.TreatmentRepositoryDelegate
import com.belmelin.data_repository.repository.TreatmentTypeRepositoryDelegate
import com.belmelin.domain.repository.AppStateRepository
import com.belmelin.domain.repository.AuthenticationRepository
import com.belmelin.domain.repository.ContentCardRepository
import com.belmelin.domain.repository.FaqRepository
import com.belmelin.domain.repository.InsuranceProviderRepository
import com.belmelin.domain.repository.OtcRepository
import com.belmelin.domain.repository.PatientRepository
import com.belmelin.domain.repository.TreatmentRepository
import com.belmelin.domain.repository.TreatmentTypeRepository
import com.belmelin.main.security.AppSecurityRepository

/**
 * Joins each repository to its local and remote data sources.
 */
class RepositoryModule {

    /**
     * AppSecurityRepository keeps this context and reads its applicationInfo flags on each
     * debuggable check, so the context given here lives as long as the repository.
     */
    fun provideAppSecurityRepository(context: Context): AppSecurityRepository = AppSecurityRepository(context)

    /**
     * Built from the local source only; no remote source takes part in app state here.
     */
    fun provideAppStateRepository(localAppStateDataSource: LocalAppStateDataSource): AppStateRepository =
        AppStateRepositoryDelegate(localAppStateDataSource)

    /**
     * The local and remote sources have distinct types, so passing them to the delegate in swapped
     * order would not compile.
     */
    fun provideAuthenticationRepository(
        authenticationLocalDataSource: LocalAuthenticationDataSource,
        authenticationRemoteDataSource: RemoteAuthenticationDataSource
    ): AuthenticationRepository = AuthenticationRepositoryDelegate(authenticationLocalDataSource, authenticationRemoteDataSource)

    /**
     * Content cards come from the local source alone.
     */
    fun provideContentCardRepository(localDataSource: LocalContentCardDataSource): ContentCardRepository =
        ContentCardRepositoryDelegate(localDataSource)

    /**
     * Same shape as the other two-source repositories: local first, then remote, handed straight
     * to the delegate.
     */
    fun provideFaqRepository(localDataSource: LocalFaqDataSource, remoteDataSource: RemoteFaqDataSource): FaqRepository =
        FaqRepositoryDelegate(localDataSource, remoteDataSource)

    fun provideInsuranceProviderRepository(
        localDataSource: LocalInsuranceProviderDataSource,
        remoteDataSource: RemoteInsuranceProviderDataSource
    ): InsuranceProviderRepository = InsuranceProviderRepositoryDelegate(localDataSource, remoteDataSource)

    fun provideOtcRepository(localDataSource: LocalOtcDataSource, remoteDataSource: RemoteOtcDataSource): OtcRepository =
        OtcRepositoryDelegate(localDataSource, remoteDataSource)

    /**
     * Nothing here reads from either source; both are only handed to the delegate.
     */
    fun providePatientRepository(localDataSource: LocalPatientDataSource, remoteDataSource: RemotePatientDataSource): PatientRepository =
        PatientRepositoryDelegate(localDataSource, remoteDataSource)

    /**
     * Treatment and treatment type repositories follow the same two-source pattern.
     */
    fun provideTreatmentRepository(
        selectedLocalDataSource: LocalTreatmentDataSource,
        selectedRemoteDataSource: RemoteTreatmentDataSource
    ): TreatmentRepository = TreatmentRepositoryDelegate(selectedLocalDataSource, selectedRemoteDataSource)

    fun provideTreatmentTypeRepository(
        selectedLocalDataSource: LocalTreatmentTypeDataSource,
        selectedRemoteDataSource: RemoteTreatmentTypeDataSource
    ): TreatmentTypeRepository = TreatmentTypeRepositoryDelegate(selectedLocalDataSource, selectedRemoteDataSource)
}
