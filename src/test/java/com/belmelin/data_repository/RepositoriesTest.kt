/*
 * Joins the app's persistence, network, repository and use-case modules by hand around a Backend
 * object, then drives use cases end to end: a refresh over HTTP into Room, then a read back
 * through the get or observe use case. signIn takes a refresh token from the backend's state and
 * redeems it through the app's refresh use case. The interceptor on services reads the stored
 * access token on each request, so signIn must run before any authenticated call. Tests cover
 * refresh-token reuse and revocation, catalogue refreshes, the patient and latest treatment, and
 * an HTTP error reaching the caller.
 */
package com.belmelin.data_repository

import com.belmelin.data_local.injection.PersistenceModule
import com.belmelin.data_local.source.LocalAppStateDataSourceDelegate
import com.belmelin.data_local.source.LocalAuthenticationDataSourceDelegate
import com.belmelin.data_local.source.LocalFaqDataSourceDelegate
import com.belmelin.data_local.source.LocalInsuranceProviderDataSourceDelegate
import com.belmelin.data_local.source.LocalOtcDataSourceDelegate
import com.belmelin.data_local.source.LocalPatientDataSourceDelegate
import com.belmelin.data_local.source.LocalTreatmentDataSourceDelegate
import com.belmelin.data_local.source.LocalTreatmentTypeDataSourceDelegate
import com.belmelin.data_remote.injection.NetworkModule
import com.belmelin.data_remote.networking.exception.ApiException
import com.belmelin.data_remote.source.RemoteAuthenticationDataSourceDelegate
import com.belmelin.data_remote.source.RemoteFaqDataSourceDelegate
import com.belmelin.data_remote.source.RemoteInsuranceProviderDataSourceDelegate
import com.belmelin.data_remote.source.RemoteOtcDataSourceDelegate
import com.belmelin.data_remote.source.RemotePatientDataSourceDelegate
import com.belmelin.data_remote.source.RemoteTreatmentDataSourceDelegate
import com.belmelin.data_remote.source.RemoteTreatmentTypeDataSourceDelegate
import com.belmelin.domain.entity.UseCaseException
import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.otc.Slot
import com.belmelin.domain.entity.treatment.TreatmentLifecycleState
import com.belmelin.domain.exception.RefreshTokenFailedException
import com.belmelin.domain.usecase.authentication.ObserveTokenUseCase
import com.belmelin.domain.usecase.faq.GetFaqsUseCase
import com.belmelin.domain.usecase.insurance.GetListOfInsuranceProvidersUseCase
import com.belmelin.domain.usecase.otc.GetCategoryProductsForSlotUseCase
import com.belmelin.domain.usecase.otc.GetProductDetailsUseCase
import com.belmelin.domain.usecase.otc.RefreshSlotCategoryProductsUseCase
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase
import com.belmelin.domain.usecase.treatment.DismissTreatmentUseCase
import com.belmelin.domain.usecase.treatment.JoinVideoCallUseCase
import com.belmelin.domain.usecase.treatment.UpdateAndObserveLatestTreatmentLifecycleStateUseCase
import com.belmelin.domain.usecase.treatment_types.GetGeneralAvailabilityUseCase
import com.belmelin.domain.usecase.treatment_types.GetTreatmentTypesCatalogue
import com.belmelin.domain.usecase.authentication.RefreshTokenUseCase
import com.belmelin.domain.usecase.authentication.RevokeTokenUseCase
import com.belmelin.domain.usecase.faq.RefreshFaqsUseCase
import com.belmelin.domain.usecase.insurance.RefreshInsuranceProviderCatalogueUseCase
import com.belmelin.domain.usecase.patient.RefreshPatientUseCase
import com.belmelin.domain.usecase.treatment_types.RefreshGeneralAvailabilityUseCase
import com.belmelin.domain.usecase.treatment_types.RefreshTreatmentTypesUseCase
import com.belmelin.main.injection.DispatcherModule
import com.belmelin.main.injection.RepositoryModule
import com.belmelin.main.injection.UseCaseModule
import com.belmelin.stubs.backend.Backend
import com.belmeLin.belmeLin.R
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Each repository refreshes from the backend stand-in, and its use cases read the result back from Room. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    /**
     * JUnit builds a new instance for each test, so every field here, the database and the backend
     * included, is fresh per test and torn down in tearDown.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val backend = Backend()

    // joined as the app's modules join them
    private val persistence = PersistenceModule()
    private val db = persistence.provideDatabase(context, persistence.provideEncryptionManager(persistence.provideKeyStore()))
    private val dataStore = persistence.provideDatastore(context)
    private val repositories = RepositoryModule()
    /**
     * Built on a client without the bearer interceptor, because that interceptor reads its token
     * from this repository; it must be declared before services, as property initializers run in
     * order.
     */
    private val authentication = repositories.provideAuthenticationRepository(
        LocalAuthenticationDataSourceDelegate(persistence.provideOAuth2TokenDao(db)),
        RemoteAuthenticationDataSourceDelegate(NetworkModule().provideAuthenticationService(retrofit(OkHttpClient())))
    )
    private val network = NetworkModule()
    /**
     * runBlocking holds OkHttp's calling thread until the stored token is read; with no token
     * stored, the header text becomes Bearer null.
     */
    private val services = retrofit(OkHttpClient.Builder().addInterceptor { chain ->
        val token = runBlocking { authentication.observeToken().first() }
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${token?.accessToken}").build())
    }.build())
    private val patients = repositories.providePatientRepository(
        LocalPatientDataSourceDelegate(persistence.providePatientDao(db), persistence.provideInsuranceProviderDao(db), dataStore),
        RemotePatientDataSourceDelegate(network.providePatientService(services))
    )
    private val insurers = repositories.provideInsuranceProviderRepository(
        LocalInsuranceProviderDataSourceDelegate(persistence.provideInsuranceProviderDao(db), dataStore),
        RemoteInsuranceProviderDataSourceDelegate(network.provideInsuranceProviderService(services))
    )
    private val treatments = repositories.provideTreatmentRepository(
        LocalTreatmentDataSourceDelegate(persistence.provideTreatmentDao(db), persistence.provideTreatmentTypeDao(db), dataStore),
        RemoteTreatmentDataSourceDelegate(network.provideTreatmentService(services), network.provideHaloService(services),
            network.provideVideoBackendService(services))
    )
    private val treatmentTypes = repositories.provideTreatmentTypeRepository(
        LocalTreatmentTypeDataSourceDelegate(persistence.provideTreatmentTypeDao(db), dataStore),
        RemoteTreatmentTypeDataSourceDelegate(network.provideTreatmentTypeService(services))
    )
    private val otc = repositories.provideOtcRepository(
        LocalOtcDataSourceDelegate(persistence.provideOtcDao(db), dataStore),
        RemoteOtcDataSourceDelegate(network.provideOtcService(services))
    )
    private val faqs = repositories.provideFaqRepository(
        LocalFaqDataSourceDelegate(persistence.provideFaqDao(db)),
        RemoteFaqDataSourceDelegate(network.provideFaqService(services))
    )
    private val useCases = UseCaseModule()
    /**
     * Every use case here runs on the app's IO dispatcher.
     */
    private val dispatcher = DispatcherModule().provideIoDispatcher()
    /**
     * configuration goes to the flow-based use cases and suspended to the refresh and some get use
     * cases, each matching the configuration its provider takes.
     */
    private val configuration = useCases.provideUseCaseConfiguration(dispatcher)
    private val suspended = useCases.provideSuspendedUseCaseConfiguration(dispatcher)
    /**
     * Also given the app state repository over the same DataStore the local sources use.
     */
    private val refreshToken = useCases.provideRefreshTokenUseCase(configuration, authentication,
        repositories.provideAppStateRepository(LocalAppStateDataSourceDelegate(dataStore)))

    /** The app's Gson rules and a client; the base URL is the app's backendUrl setting. */
    private fun retrofit(client: OkHttpClient): Retrofit = Retrofit.Builder().client(client)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .excludeFieldsWithoutExposeAnnotation().create()))
        .baseUrl(context.getString(R.string.backendUrl))
        .build()

    /**
     * Takes only the first emission: a Success is cast to T without a check, and an Error rethrows
     * its exception, so a test fails with the real cause.
     */
    private fun <T> Flow<UseCaseResult<T>>.data(): T = runBlocking {
        when (val result = first()) {
            is UseCaseResult.Success<*> -> result.data as T
            is UseCaseResult.Error -> throw result.exception
        }
    }

    /** Signs Anna in as the sign-in page would: the stand-in issues a refresh token, the app refreshes it. */
    private fun signIn(): String {
        // issueTokens(1) creates tokens for account 1 directly in the backend's state; only the
        // refresh token is used, so the access token the app stores comes from the refresh call.
        val (_, refresh) = backend.state.issueTokens(1)
        // data() throws if the refresh fails, so every test using signIn also depends on
        // refreshing working.
        refreshToken.execute(RefreshTokenUseCase.Request(refresh)).data()
        return refresh
    }

    @After
    fun tearDown() {
        // The database is closed first, then the backend.
        db.close()
        backend.close()
    }

    @Test
    fun tokenRefreshAndRevoke() {
        val used = signIn()
        val stored = ObserveTokenUseCase(configuration, authentication)
            .execute(ObserveTokenUseCase.Request).data().token!!
        // The access token the app stored maps to an account on the backend, so it was issued by
        // the backend's refresh answer.
        assertTrue(backend.state.accountForAccessToken(stored.accessToken) != null)

        // a refresh token is good once: the stand-in answers 400 and the code maps it
        val reused = runBlocking { refreshToken.execute(RefreshTokenUseCase.Request(used)).first() }
        // The Error's exception wraps the mapped failure, so the check is made on its cause.
        assertTrue((reused as UseCaseResult.Error).exception.cause is RefreshTokenFailedException)

        runBlocking { useCases.provideRevokeTokenUseCase(configuration, authentication).execute(RevokeTokenUseCase.Request).first() }
        assertNull(runBlocking { authentication.observeToken().first() })
        // The backend no longer redeems the stored refresh token, so revoking reached the backend
        // and did not only clear local storage.
        assertNull(backend.state.redeemRefreshToken(stored.refreshToken))
    }

    @Test
    fun cataloguesAreRefreshedIntoRoom() = runBlocking {
        signIn()
        // first() waits for the refresh's first emission, so Room holds the FAQs before the get
        // use case reads them.
        useCases.provideRefreshFaqsUseCase(suspended, faqs).execute(RefreshFaqsUseCase.Request).first()
        val bavarianFaqs = useCases.provideGetFaqsUseCase(configuration, faqs).execute(GetFaqsUseCase.Request(forBavaria = true)).data().faqs
        assertEquals(listOf("faq_bavaria"), bavarianFaqs.map { it.trackingId })

        useCases.provideRefreshInsuranceProviderCatalogueUseCase(suspended, insurers).execute(RefreshInsuranceProviderCatalogueUseCase.Request).first()
        // An empty query string is passed, and the expected names below are listed in alphabetical
        // order.
        val providers = useCases.provideGetListOfInsuranceProvidersUseCase(configuration, insurers)
            .execute(GetListOfInsuranceProvidersUseCase.Request("")).data().insuranceProviders
        // the self payer is not an insurer to pick
        assertEquals(listOf("AOK Bayern", "Premium Privat", "Private Krankenversicherung", "Techniker Krankenkasse"), providers.map { it.name })

        useCases.provideRefreshTreatmentTypesUseCase(suspended, treatmentTypes).execute(RefreshTreatmentTypesUseCase.Request).first()
        // No filters are given; the patient repository is passed in but is not refreshed in this
        // test.
        val catalogue = useCases.provideGetTreatmentTypesCatalogue(configuration, treatmentTypes, patients)
            .execute(GetTreatmentTypesCatalogue.Request(null, emptyList(), null)).data().treatmentTypes
        // Compared as a set of slugIds, so the catalogue order does not matter.
        assertEquals(setOf(101L, 102L, 103L, 166L), catalogue.map { it.slugId }.toSet())
        // This refresh takes configuration, not suspended, unlike the other refreshes here.
        useCases.provideRefreshGeneralAvailabilityUseCase(configuration, treatmentTypes).execute(RefreshGeneralAvailabilityUseCase.Request).first()
        assertEquals("Doctors available now", useCases.provideGetGeneralAvailabilityUseCase(configuration, treatmentTypes)
            .execute(GetGeneralAvailabilityUseCase.Request).data().availability.availability)

        val refreshOtc = useCases.provideRefreshSlotCategoryProductsUseCase(suspended, otc)
        refreshOtc.execute(RefreshSlotCategoryProductsUseCase.Request).first()
        // This get use case also takes the refresh use case, along with the repository.
        val medicationTab = useCases.provideGetCategoryProductsForSlotUseCase(suspended, otc, refreshOtc)
            .execute(GetCategoryProductsForSlotUseCase.Request(Slot.MEDICATION_TAB)).data().categoryProducts
        // Products of every category in the medication tab, flattened in order, name by name.
        assertEquals(listOf("Nasal spray", "Ibuprofen 400"), medicationTab.flatMap { it.products }.map { it.name })
        // Built directly rather than through UseCaseModule; the product is looked up by the string
        // 07654321.
        val product = GetProductDetailsUseCase(suspended, otc)
            .execute(GetProductDetailsUseCase.Request("07654321")).data().product
        assertEquals(listOf("Fast relief", "Fever reducing"), product.uspList)
    }

    @Test
    fun patientAndLatestTreatment() = runBlocking {
        signIn()
        // The patient is refreshed into Room before the state is read; insurers are not refreshed
        // first.
        useCases.provideRefreshPatientUseCase(suspended, patients).execute(RefreshPatientUseCase.Request).first()
        val state = useCases.provideGetPatientStateUseCase(configuration, patients, insurers)
            .execute(GetPatientStateUseCase.Request).data().patientState
        // The cast throws if the state is not Regular, which fails the test as well.
        assertEquals("Anna Berg", (state as GetPatientStateUseCase.PatientState.Regular).patient.account.fullName)

        val lifecycle = UpdateAndObserveLatestTreatmentLifecycleStateUseCase(configuration, treatments)
            .execute(UpdateAndObserveLatestTreatmentLifecycleStateUseCase.Request).data().treatmentLifecycleState
        // The latest treatment comes from the backend's data as Completed, with id 501.
        assertEquals(501L, (lifecycle as TreatmentLifecycleState.Completed).treatment.id)

        // Dismissing the treatment's documents answers once it is stored.
        useCases.provideDismissTreatmentDocumentsUseCase(suspended, treatments).execute(DismissTreatmentUseCase.Request(501)).data()
        // Reading the dismissed id right after the use case answers shows that the dismissal was
        // already stored.
        assertEquals(501L, treatments.observeLatestDismissedTreatment().first())
    }

    @Test
    fun errorAnswerReachesTheCallerAsApiException() {
        signIn()
        val result = runBlocking {
            useCases.provideRefreshPatientUseCase(suspended, patients).execute(RefreshPatientUseCase.Request).first()
            // The patient is refreshed first because this use case also takes the patient
            // repository; the unknown code NO-SUCH-TAN draws the error answer.
            JoinVideoCallUseCase(configuration, treatments, patients).execute(JoinVideoCallUseCase.Request("NO-SUCH-TAN", 1, "Anna Berg")).first()
        }
        // Unwrapped twice: the Error holds a TreatmentException, whose cause is the ApiException
        // carrying the HTTP status and the parsed error body.
        val failure = ((result as UseCaseResult.Error).exception as UseCaseException.TreatmentException).cause as ApiException
        assertEquals(404, failure.code)
        // errorResponse is nullable, so a body that could not be parsed gives null here and fails
        // the comparison.
        assertEquals("not_found", failure.errorResponse?.code)
    }
}
