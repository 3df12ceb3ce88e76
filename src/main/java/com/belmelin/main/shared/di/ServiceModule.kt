/*
 * Builds the app's networking and service objects from the dependencies passed into each method,
 * without caching anything itself. Data moves through a fixed chain: gson feeds a Retrofit
 * builder, the built Retrofit turns each API interface into a proxy, and each proxy is paired with
 * DAOs and ISharedPreferencesService to make a service. Several services share the same
 * ISharedPreferencesService and AccountDao parameters, and myAccountsModel sits on top of three of
 * the services. Because each object needs the result of an earlier one, callers must create them
 * in dependency order.
 */
package com.belmelin.main.shared.di

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager
import androidx.work.WorkManager

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belmeLin.belmeLin.R
import com.belmelin.data_local.db.AppDatabase
import com.belmelin.domain.usecase.authentication.RevokeTokenUseCase
import com.belmelin.main.MyDatabase
import com.belmelin.main.shared.IEncryptor
import com.belmelin.main.shared.IMyAccountsModel
import com.belmelin.main.shared.MyAccountsModel
import com.belmelin.main.shared.baseUrl
import com.belmelin.main.shared.mobileConfigBaseUrl
import com.belmelin.main.shared.videoClientUrl
import com.belmelin.main.shared.data._02_people.doctors.doctor_model.DoctorDao
import com.belmelin.main.shared.data._02_people.doctors.speciality_model.SpecialityDao
import com.belmelin.main.shared.data._02_people.doctors.testimonial_model.TestimonialDao
import com.belmelin.main.shared.data._02_people.users.account_model.AccountDao
import com.belmelin.main.shared.data._02_people.users.address_model.AddressDao
import com.belmelin.main.shared.data._02_people.users.preferences_model.PreferencesDao
import com.belmelin.main.shared.data._02_people.users.profile_model.ProfileDao
import com.belmelin.main.shared.data._02_people.users.remote_config_model.RemoteConfigDao
import com.belmelin.main.shared.data._02_people.users.user_insurance_model.UserInsuranceDao
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProviderDao
import com.belmelin.main.shared.data._04_health.health_record_model.HealthRecordDao
import com.belmelin.main.shared.data._06_files.file_model.FileDao
import com.belmelin.main.shared.data._06_files.prescription_model.PrescriptionDao
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacyDao
import com.belmelin.main.shared.data._07_appointments.appoinments.appointment_model.AppointmentTypesDao
import com.belmelin.main.shared.network.retrofit.AuthRetrofit
import com.belmelin.main.shared.network.retrofit.AwsStoredDataRetrofit
import com.belmelin.main.shared.network.retrofit.CampaignServiceRetroFit
import com.belmelin.main.shared.network.retrofit.CaseRetrofit
import com.belmelin.main.shared.network.retrofit.ConsentManagerRetrofit
import com.belmelin.main.shared.network.retrofit.DevicesRetrofit
import com.belmelin.main.shared.network.retrofit.DoctorRetrofit
import com.belmelin.main.shared.network.retrofit.EauSickNoteRetrofit
import com.belmelin.main.shared.network.retrofit.FileRetrofit
import com.belmelin.main.shared.network.retrofit.HealthAccountRetrofit
import com.belmelin.main.shared.network.retrofit.InsuranceRetrofit
import com.belmelin.main.shared.network.retrofit.MedicationRetrofit
import com.belmelin.main.shared.network.retrofit.PrescriptionsRetrofit
import com.belmelin.main.shared.network.retrofit.RegistrationRetrofit
import com.belmelin.main.shared.network.retrofit.TreatmentRetrofit
import com.belmelin.main.shared.network.retrofit.UserRetrofit
import com.belmelin.main.shared.network.services.AuthService
import com.belmelin.main.shared.network.services.CampaignEventService
import com.belmelin.main.shared.network.services.CaseService
import com.belmelin.main.shared.network.services.ClearDataService
import com.belmelin.main.shared.network.services.DevicesService
import com.belmelin.main.shared.network.services.DoctorService
import com.belmelin.main.shared.network.services.FileService
import com.belmelin.main.shared.network.services.HealthAccountService
import com.belmelin.main.shared.network.services.IAuthService
import com.belmelin.main.shared.network.services.ICampaignEventService
import com.belmelin.main.shared.network.services.ICaseService
import com.belmelin.main.shared.network.services.IClearDataService
import com.belmelin.main.shared.network.services.IDeviceService
import com.belmelin.main.shared.network.services.IDoctorService
import com.belmelin.main.shared.network.services.IFileService
import com.belmelin.main.shared.network.services.IHealthAccountService
import com.belmelin.main.shared.network.services.IInsuranceService
import com.belmelin.main.shared.network.services.IPrescriptionService
import com.belmelin.main.shared.network.services.IRegistrationService
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.ITeleConsultationsService
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.shared.network.services.ITreatmentService
import com.belmelin.main.shared.network.services.IUserService
import com.belmelin.main.shared.network.services.InsuranceService
import com.belmelin.main.shared.network.services.PrescriptionService
import com.belmelin.main.shared.network.services.RegistrationService
import com.belmelin.main.shared.network.services.SharedPreferencesService
import com.belmelin.main.shared.network.services.TeleConsultationsService
import com.belmelin.main.shared.network.services.TrackingService
import com.belmelin.main.shared.network.services.TreatmentService
import com.belmelin.main.shared.network.services.UserService

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Stateless factory: it has no fields, so every method returns a newly built object. The
 * exceptions are firebaseConfigService and workManager, which hand back library-held instances.
 */
class ServiceModule {

    fun gson() : Gson {
        return GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .excludeFieldsWithoutExposeAnnotation()
            .create()
    }

    /**
     * Returns a builder rather than a finished Retrofit, so retrofit() does the build. The call
     * adapter comes from createSynchronous(), so the Rx types it returns run the HTTP call on
     * whichever thread subscribes. Callers therefore pick the thread themselves, for example with
     * subscribeOn.
     */
    fun retrofitBuilder(okHttpClient: OkHttpClient, gson: Gson, context: Context):Retrofit.Builder{
        return  Retrofit.Builder().client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
            .baseUrl(baseUrl(context))
    }

    /**
     * Every *Retrofit interface factory below that takes a Retrofit is meant to be fed the
     * instance built here. They all share its client, converter, adapter and base URL.
     */
    fun retrofit(builder: Retrofit.Builder): Retrofit {
        return builder.build()
    }

    /**
     * No call adapter is added here, so interfaces built from this instance can only use return
     * types Retrofit supports on its own, such as Call. The base URL comes from the string
     * resource, and Retrofit throws at build time if that URL is invalid.
     */
    fun provideVideoBackendRetrofit(
        okHttpClient: OkHttpClient,
        gson: Gson,
        context: Context
    ): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(context.getString(R.string.videoBackendUrl))
            .build()
    }

    /**
     * Same setup as provideVideoBackendRetrofit, except the base URL comes from
     * videoClientUrl(context) instead of a string resource.
     */
    fun provideVideoCallRetrofit(okHttpClient: OkHttpClient, gson: Gson, context: Context): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(videoClientUrl(context))
            .build()
    }

    /**
     * No client is set, so Retrofit makes its own default OkHttpClient. None of the interceptors
     * or settings of the injected client apply to calls made through this instance. There is no
     * call adapter either.
     */
    fun mobileConfigRetrofit(gson: Gson, context: Context):Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(mobileConfigBaseUrl(context))
            .build()

    }

    /**
     * Differs from the builder-based instance only in lacking the Rx call adapter: the base URL
     * and the way the client is attached are the same.
     */
    fun anonymousRetrofit(okHttpClient: OkHttpClient, gson: Gson, context: Context): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(baseUrl(context))
            .build()
    }

    /**
     * Uses Retrofit's default client, like mobileConfigRetrofit, but adds
     * RxJava3CallAdapterFactory.create(). That adapter subscribes asynchronously on a background
     * scheduler, unlike the synchronous adapter in retrofitBuilder. The finished interface is
     * returned directly, and it is the type that devicesService and appointmentService take as a
     * parameter.
     */
    fun appVersionRetrofit(gson: Gson, context: Context): AwsStoredDataRetrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .baseUrl(mobileConfigBaseUrl(context))
            .build()
            .create(AwsStoredDataRetrofit::class.java)
    }

    /**
     * Each create() call returns a new dynamic proxy for the interface. The return type of each
     * method is checked against the Retrofit's adapters and converters when that method is first
     * called. This holds for every interface factory that follows.
     */
    fun usersRetrofit(retrofit: Retrofit): UserRetrofit {
        return retrofit.create(UserRetrofit::class.java)
    }

    fun insuranceRetrofit(retrofit: Retrofit): InsuranceRetrofit {
        return retrofit.create(InsuranceRetrofit::class.java)
    }

    fun treatmentRetrofit(retrofit: Retrofit): TreatmentRetrofit {
        return retrofit.create(TreatmentRetrofit::class.java)
    }

    fun devicesRetrofit(retrofit: Retrofit): DevicesRetrofit {
        return retrofit.create(DevicesRetrofit::class.java)
    }

    fun campaignServiceRetrofit(retrofit: Retrofit): CampaignServiceRetroFit {
        return retrofit.create(CampaignServiceRetroFit::class.java)
    }

    fun caseRetrofit(retrofit: Retrofit): CaseRetrofit {
        return retrofit.create(CaseRetrofit::class.java)
    }

    fun doctorRetrofit(retrofit: Retrofit): DoctorRetrofit {
        return retrofit.create(DoctorRetrofit::class.java)
    }

    fun fileRetrofit(retrofit: Retrofit): FileRetrofit {
        return retrofit.create(FileRetrofit::class.java)
    }
    fun prescriptionRetrofit(retrofit: Retrofit): PrescriptionsRetrofit {
        return retrofit.create(PrescriptionsRetrofit::class.java)
    }

    fun consentManagerRetrofit(retrofit: Retrofit): ConsentManagerRetrofit {
        return retrofit.create(ConsentManagerRetrofit::class.java)
    }

    fun authRetrofit(retrofit: Retrofit): AuthRetrofit {
        return retrofit.create(AuthRetrofit::class.java)
    }

    fun registrationRetrofit(retrofit: Retrofit): RegistrationRetrofit {
        return retrofit.create(RegistrationRetrofit::class.java)
    }

    fun healthAccountRetrofit(retrofit: Retrofit): HealthAccountRetrofit {
        return retrofit.create(HealthAccountRetrofit::class.java)
    }

    fun medicationRetrofit(retrofit: Retrofit): MedicationRetrofit {
        return retrofit.create(MedicationRetrofit::class.java)
    }

    /**
     * Same create() pattern as the factories above, for EauSickNoteRetrofit.
     */
    fun eauSickNoteRetroift(retrofit: Retrofit): EauSickNoteRetrofit {
        return retrofit.create(EauSickNoteRetrofit::class.java)
    }

    /**
     * Service factories from here on pair a Retrofit interface with the DAOs and stores that the
     * service implementation needs. They return the interface type so that callers depend only on
     * the contract.
     */
    fun fileService(fileRetrofit: FileRetrofit, fileDao: FileDao): IFileService {
        return FileService(fileRetrofit, fileDao)
    }

    /**
     * PrescriptionService receives two DAOs, one for prescriptions and one for BackendPharmacyDao,
     * along with the API.
     */
    fun prescriptionService(prescriptionsRetrofit: PrescriptionsRetrofit, prescriptionDao: PrescriptionDao, backendPharmacyDao: BackendPharmacyDao): IPrescriptionService {
        return PrescriptionService(prescriptionsRetrofit, prescriptionDao, backendPharmacyDao)
    }

    /**
     * Takes ISharedPreferencesService as a parameter, so sharedPreferencesService must be built
     * first.
     */
    fun campaignEventService(
        campaignServiceRetroFit: CampaignServiceRetroFit,
        sharedPreferencesService: ISharedPreferencesService
    ): ICampaignEventService {
        return CampaignEventService(campaignServiceRetroFit, sharedPreferencesService)
    }

    /**
     * Backs the service with two stores: the app's default preferences and a private file named
     * "application". Each edit() call on SharedPreferences returns a new Editor. The service gets
     * one editor per store, taken once here, and writes through it only persist once that editor
     * is committed or applied.
     */
    fun sharedPreferencesService(
        context: Context,
        encryptor: IEncryptor
    ): ISharedPreferencesService {
        // The default preferences are the same store that androidx preference screens use.
        val defaultSP = PreferenceManager.getDefaultSharedPreferences(context)
        // MODE_PRIVATE means only this app can read this file.
        val applicationSP = context.getSharedPreferences("application", Context.MODE_PRIVATE)

        return SharedPreferencesService(
            defaultSP,
            defaultSP.edit(),
            applicationSP,
            applicationSP.edit(),
            encryptor
        )
    }

    /**
     * AuthService works with both AccountDao and the shared preferences service.
     */
    fun authenticationService(
        authRetrofit: AuthRetrofit,
        accountDao: AccountDao,
        sharedPreferencesService: ISharedPreferencesService
    ): IAuthService {
        return AuthService(authRetrofit, accountDao, sharedPreferencesService)
    }

    /**
     * UserService gets five DAOs plus the preferences service, so it covers account, profile,
     * preferences, remote config and address data.
     */
    fun userService(
        userRetrofit: UserRetrofit,
        accountDao: AccountDao,
        profileDao: ProfileDao,
        preferencesDao: PreferencesDao,
        remoteConfigDao: RemoteConfigDao,
        addressDao: AddressDao,
        sharedPreferencesService: ISharedPreferencesService
    ): IUserService {
        return UserService(
            userRetrofit,
            accountDao,
            profileDao,
            preferencesDao,
            remoteConfigDao,
            addressDao,
            sharedPreferencesService
        )
    }

    /**
     * Takes AccountDao as well as the insurance DAOs. The same AccountDao type is also handed to
     * the auth and user services.
     */
    fun insuranceService(
        insuranceRetrofit: InsuranceRetrofit,
        insuranceProviderDao: InsuranceProviderDao,
        accountDao: AccountDao,
        userInsuranceDao: UserInsuranceDao
    ): IInsuranceService {
        return InsuranceService(
            insuranceRetrofit,
            insuranceProviderDao,
            accountDao,
            userInsuranceDao
        )
    }

    /**
     * Needs the AwsStoredDataRetrofit from appVersionRetrofit alongside the builder-based
     * DevicesRetrofit. Its calls therefore go to two base URLs with different threading: one async
     * adapter and one synchronous adapter.
     */
    fun devicesService(
        devicesRetrofit: DevicesRetrofit,
        awsStoredDataRetrofit: AwsStoredDataRetrofit,
        sharedPreferencesService: ISharedPreferencesService,
        context: Context
    ): IDeviceService {
        return DevicesService(
            devicesRetrofit,
            awsStoredDataRetrofit,
            sharedPreferencesService,
            context
        )
    }

    /**
     * Network only: no DAO or preferences are passed in.
     */
    fun treatmentService(
        treatmentRetrofit: TreatmentRetrofit
    ): ITreatmentService {
        return TreatmentService(treatmentRetrofit)
    }

    /**
     * Returns a TeleConsultationsService built from AwsStoredDataRetrofit and AppointmentTypesDao,
     * despite the method's name.
     */
    fun appointmentService(
        awsStoredDataRetrofit: AwsStoredDataRetrofit,
        appointmentTypesDao: AppointmentTypesDao
    ): ITeleConsultationsService {
        return TeleConsultationsService(awsStoredDataRetrofit, appointmentTypesDao)
    }

    /**
     * DoctorService gets the API plus separate DAOs for doctors, specialities and testimonials.
     */
    fun doctorService(
        doctorRetrofit: DoctorRetrofit,
        doctorDao: DoctorDao,
        specialityDao: SpecialityDao,
        testimonialDao: TestimonialDao
    ): IDoctorService {
        return DoctorService(doctorRetrofit, doctorDao, specialityDao, testimonialDao)
    }

    /**
     * Network only, like treatmentService.
     */
    fun caseService(
        caseRetrofit: CaseRetrofit
    ): ICaseService {
        return CaseService(caseRetrofit)
    }

    /**
     * RegistrationService also receives the shared preferences service.
     */
    fun registrationService(
        registrationRetrofit: RegistrationRetrofit,
        sharedPreferencesService: ISharedPreferencesService
    ): IRegistrationService {
        return RegistrationService(registrationRetrofit, sharedPreferencesService)
    }

    /**
     * Returns a HealthAccountService that combines the API, HealthRecordDao and the preferences
     * service.
     */
    fun healthServiceService(
        healthAccountRetrofit: HealthAccountRetrofit,
        healthRecordDao: HealthRecordDao,
        sharedPreferencesService: ISharedPreferencesService
    ): IHealthAccountService {
        return HealthAccountService(healthAccountRetrofit, healthRecordDao, sharedPreferencesService)
    }

    /**
     * Returns the library's instance tied to the default FirebaseApp, so Firebase must be
     * initialized before this is called.
     */
    fun firebaseConfigService() : FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }

    /**
     * Sits above the other layers: it takes three already built services plus the preferences
     * service. userService, healthAccountService and insuranceService must all exist before this
     * method is called.
     */
    fun myAccountsModel(
        sharedPreferencesService: ISharedPreferencesService,
        userService: IUserService,
        healthAccountService: IHealthAccountService,
        insuranceService: IInsuranceService
    ): IMyAccountsModel {
        return MyAccountsModel(
            sharedPreferencesService,
            userService,
            healthAccountService,
            insuranceService
        )
    }

    /**
     * Receives both MyDatabase and AppDatabase, the insurance and preferences services, and
     * RevokeTokenUseCase, so every store it is given is reachable from ClearDataService.
     */
    fun clearDataService(
        context: Context,
        database: MyDatabase,
        insuranceService: IInsuranceService,
        sharedPreferencesService: ISharedPreferencesService,
        appDatabase: AppDatabase,
        revokeTokenUseCase: RevokeTokenUseCase
    ): IClearDataService {
        return ClearDataService(
            context,
            database,
            insuranceService,
            sharedPreferencesService,
            appDatabase,
            revokeTokenUseCase
        )
    }

    /**
     * TrackingService receives the Context and the shared preferences service.
     */
    fun trackingService(
        context: Context,
        sharedPreferencesService: ISharedPreferencesService
    ): ITrackingService {
        return TrackingService(context, sharedPreferencesService)
    }

    /**
     * WorkManager.getInstance returns the process-wide instance, and it throws if WorkManager has
     * not been initialized.
     */
    fun workManager(context: Context) : WorkManager = WorkManager.getInstance(context)
}
