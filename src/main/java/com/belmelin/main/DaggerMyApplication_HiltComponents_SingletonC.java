/*
 * Supplies MyApplication, its activities, fragments, messaging service, workers and view models
 * with their dependencies, all drawn from provider fields of this single outer object. The inner
 * components add no bindings of their own and read those fields directly. A request runs downward
 * from view models and injected fields through use cases, repositories and local or remote data
 * sources to the two Room databases, the DataStore, the Retrofit instances and three OkHttp
 * clients. The secure client carries the OAuth2 interceptor, while token refresh goes through a
 * separate anonymous client. No provider may be called before the constructor has stored the
 * application context.
 */
package com.belmelin.main;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import coil.ImageLoader;
import com.belmelin.data_local.db.AppDatabase;
import com.belmelin.data_local.db.authentication.OAuth2TokenDao;
import com.belmelin.data_local.db.faq.FaqDao;
import com.belmelin.data_local.db.otc.OtcDao;
import com.belmelin.data_local.db.patient.PatientDao;
import com.belmelin.data_local.db.treatment.TreatmentDao;
import com.belmelin.data_local.db.treatment_type.TreatmentTypeDao;
import com.belmelin.data_local.encryption.EncryptionManager;
import com.belmelin.data_local.injection.PersistenceModule;
import com.belmelin.data_local.injection.PersistenceModule_ProvideDatabaseFactory;
import com.belmelin.data_local.injection.PersistenceModule_ProvideDatastoreFactory;
import com.belmelin.data_local.injection.PersistenceModule_ProvideEncryptionManagerFactory;
import com.belmelin.data_local.injection.PersistenceModule_ProvideFaqDaoFactory;
import com.belmelin.data_local.injection.PersistenceModule_ProvideInsuranceProviderDaoFactory;
import com.belmelin.data_local.injection.PersistenceModule_ProvideKeyStoreFactory;
import com.belmelin.data_local.injection.PersistenceModule_ProvideOAuth2TokenDaoFactory;
import com.belmelin.data_local.injection.PersistenceModule_ProvideOtcDaoFactory;
import com.belmelin.data_local.injection.PersistenceModule_ProvidePatientDaoFactory;
import com.belmelin.data_local.injection.PersistenceModule_ProvideTreatmentDaoFactory;
import com.belmelin.data_local.injection.PersistenceModule_ProvideTreatmentTypeDaoFactory;
import com.belmelin.data_local.source.LocalAppStateDataSourceDelegate;
import com.belmelin.data_local.source.LocalAuthenticationDataSourceDelegate;
import com.belmelin.data_local.source.LocalContentCardDataSourceDelegate;
import com.belmelin.data_local.source.LocalFaqDataSourceDelegate;
import com.belmelin.data_local.source.LocalInsuranceProviderDataSourceDelegate;
import com.belmelin.data_local.source.LocalOtcDataSourceDelegate;
import com.belmelin.data_local.source.LocalPatientDataSourceDelegate;
import com.belmelin.data_local.source.LocalTreatmentDataSourceDelegate;
import com.belmelin.data_local.source.LocalTreatmentTypeDataSourceDelegate;
import com.belmelin.data_remote.injection.NetworkModule_ProvideAuthenticationServiceFactory;
import com.belmelin.data_remote.injection.NetworkModule_ProvideFaqServiceFactory;
import com.belmelin.data_remote.injection.NetworkModule_ProvideHaloServiceFactory;
import com.belmelin.data_remote.injection.NetworkModule_ProvideInsuranceProviderServiceFactory;
import com.belmelin.data_remote.injection.NetworkModule_ProvideOtcServiceFactory;
import com.belmelin.data_remote.injection.NetworkModule_ProvidePatientServiceFactory;
import com.belmelin.data_remote.injection.NetworkModule_ProvideTreatmentServiceFactory;
import com.belmelin.data_remote.injection.NetworkModule_ProvideTreatmentTypeServiceFactory;
import com.belmelin.data_remote.injection.NetworkModule_ProvideVideoBackendServiceFactory;
import com.belmelin.data_remote.networking.authentication.OAuth2Service;
import com.belmelin.data_remote.networking.faq.FaqService;
import com.belmelin.data_remote.networking.halo.HaloService;
import com.belmelin.data_remote.networking.insurance.InsuranceProviderService;
import com.belmelin.data_remote.networking.otc.OtcService;
import com.belmelin.data_remote.networking.patient.PatientService;
import com.belmelin.data_remote.networking.treatment.TreatmentService;
import com.belmelin.data_remote.networking.treatment_type.TreatmentTypeService;
import com.belmelin.data_remote.networking.video.VideoBackendService;
import com.belmelin.data_remote.source.RemoteAuthenticationDataSourceDelegate;
import com.belmelin.data_remote.source.RemoteFaqDataSourceDelegate;
import com.belmelin.data_remote.source.RemoteInsuranceProviderDataSourceDelegate;
import com.belmelin.data_remote.source.RemoteOtcDataSourceDelegate;
import com.belmelin.data_remote.source.RemotePatientDataSourceDelegate;
import com.belmelin.data_remote.source.RemoteTreatmentDataSourceDelegate;
import com.belmelin.data_remote.source.RemoteTreatmentTypeDataSourceDelegate;
import com.belmelin.data_repository.data_source.local.LocalAppStateDataSource;
import com.belmelin.data_repository.data_source.local.LocalAuthenticationDataSource;
import com.belmelin.data_repository.data_source.local.LocalContentCardDataSource;
import com.belmelin.data_repository.data_source.local.LocalFaqDataSource;
import com.belmelin.data_repository.data_source.local.LocalInsuranceProviderDataSource;
import com.belmelin.data_repository.data_source.local.LocalOtcDataSource;
import com.belmelin.data_repository.data_source.local.LocalPatientDataSource;
import com.belmelin.data_repository.data_source.local.LocalTreatmentDataSource;
import com.belmelin.data_repository.data_source.local.LocalTreatmentTypeDataSource;
import com.belmelin.data_repository.data_source.remote.RemoteAuthenticationDataSource;
import com.belmelin.data_repository.data_source.remote.RemoteFaqDataSource;
import com.belmelin.data_repository.data_source.remote.RemoteInsuranceProviderDataSource;
import com.belmelin.data_repository.data_source.remote.RemoteOtcDataSource;
import com.belmelin.data_repository.data_source.remote.RemotePatientDataSource;
import com.belmelin.data_repository.data_source.remote.RemoteTreatmentDataSource;
import com.belmelin.data_repository.data_source.remote.RemoteTreatmentTypeDataSource;
import com.belmelin.domain.repository.AppStateRepository;
import com.belmelin.domain.repository.AuthenticationRepository;
import com.belmelin.domain.repository.ContentCardRepository;
import com.belmelin.domain.repository.FaqRepository;
import com.belmelin.domain.repository.InsuranceProviderRepository;
import com.belmelin.domain.repository.OtcRepository;
import com.belmelin.domain.repository.PatientRepository;
import com.belmelin.domain.repository.TreatmentRepository;
import com.belmelin.domain.repository.TreatmentTypeRepository;
import com.belmelin.domain.usecase.SuspendedUseCase;
import com.belmelin.domain.usecase.UseCase;
import com.belmelin.domain.usecase.authentication.ObserveTokenUseCase;
import com.belmelin.domain.usecase.authentication.ReauthenticateUseCase;
import com.belmelin.domain.usecase.authentication.RefreshTokenUseCase;
import com.belmelin.domain.usecase.authentication.RevokeTokenUseCase;
import com.belmelin.domain.usecase.content_card.DismissContentCardUseCase;
import com.belmelin.domain.usecase.content_card.GetPopupContentCardUseCase;
import com.belmelin.domain.usecase.content_card.GetRegularContentCardsUseCase;
import com.belmelin.domain.usecase.content_card.StoreContentCardsUseCase;
import com.belmelin.domain.usecase.faq.GetFaqsUseCase;
import com.belmelin.domain.usecase.faq.RefreshFaqsUseCase;
import com.belmelin.domain.usecase.insurance.DismissPremiumCardUseCase;
import com.belmelin.domain.usecase.insurance.GetHomePremiumCardUseCase;
import com.belmelin.domain.usecase.insurance.GetListOfInsuranceProvidersUseCase;
import com.belmelin.domain.usecase.insurance.RefreshInsuranceProviderCatalogueUseCase;
import com.belmelin.domain.usecase.insurance.SetInsuranceDataWithheldUseCase;
import com.belmelin.domain.usecase.insurance.SetSelectedInsuranceProviderIsPublic;
import com.belmelin.domain.usecase.intro.IntroShownUseCase;
import com.belmelin.domain.usecase.intro.IntroWasShownUseCase;
import com.belmelin.domain.usecase.intro.ResetIntroShownUseCase;
import com.belmelin.domain.usecase.notification.NotificationSuppressedUseCase;
import com.belmelin.domain.usecase.notification.SuppressNotificationUseCase;
import com.belmelin.domain.usecase.otc.GetCategoryProductsForSlotUseCase;
import com.belmelin.domain.usecase.otc.GetProductDetailsUseCase;
import com.belmelin.domain.usecase.otc.OtcCatalogueShouldBeUpdatedUseCase;
import com.belmelin.domain.usecase.otc.RefreshSlotCategoryProductsUseCase;
import com.belmelin.domain.usecase.otc.SetTrackingTimestampForSlotUseCase;
import com.belmelin.domain.usecase.otc.SlotCanBeTrackedUseCase;
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase;
import com.belmelin.domain.usecase.patient.RefreshPatientUseCase;
import com.belmelin.domain.usecase.patient.SetPatientIsFromBavariaUseCase;
import com.belmelin.domain.usecase.treatment.AcknowledgeTreatmentAsFailedUseCase;
import com.belmelin.domain.usecase.treatment.CancelTreatmentUseCase;
import com.belmelin.domain.usecase.treatment.DismissTreatmentUseCase;
import com.belmelin.domain.usecase.treatment.GetLatestCompletedTreatmentId;
import com.belmelin.domain.usecase.treatment.GetPatientJoinedCallUseCase;
import com.belmelin.domain.usecase.treatment.GetVideoCallConsentUseCase;
import com.belmelin.domain.usecase.treatment.GetVideoConsultationCredentialsUseCase;
import com.belmelin.domain.usecase.treatment.JoinVideoCallUseCase;
import com.belmelin.domain.usecase.treatment.LeaveVideoCallUseCase;
import com.belmelin.domain.usecase.treatment.MarkTreatmentAsCompletedUseCase;
import com.belmelin.domain.usecase.treatment.ObserveLatestDismissedTreatmentIdUseCase;
import com.belmelin.domain.usecase.treatment.ObserveLatestTreatmentUseCase;
import com.belmelin.domain.usecase.treatment.ObserveTreatmentLifecycleStateUseCase;
import com.belmelin.domain.usecase.treatment.SaveVideoCallConsentUseCase;
import com.belmelin.domain.usecase.treatment.SetPatientJoinedCallUseCase;
import com.belmelin.domain.usecase.treatment.UpdateAndObserveLatestTreatmentLifecycleStateUseCase;
import com.belmelin.domain.usecase.treatment_types.GetFrequentTreatmentTypesUseCase;
import com.belmelin.domain.usecase.treatment_types.GetGeneralAvailabilityUseCase;
import com.belmelin.domain.usecase.treatment_types.GetTreatmentTypesCatalogue;
import com.belmelin.domain.usecase.treatment_types.RefreshGeneralAvailabilityUseCase;
import com.belmelin.domain.usecase.treatment_types.RefreshTreatmentTypesUseCase;
import com.belmelin.main.documentation_tab.viewmodel.DocumentListViewModel;
import com.belmelin.main.documentation_tab.viewmodel.DocumentListViewModel_HiltModules$KeyModule;
import com.belmelin.main.documentation_tab.viewmodel.DocumentationPermissionViewModel;
import com.belmelin.main.documentation_tab.viewmodel.DocumentationPermissionViewModel_HiltModules$KeyModule;
import com.belmelin.main.domain.BelmelinRepository;
import com.belmelin.main.domain.BelmelinRepositoryImpl;
import com.belmelin.main.domain.CmpManagerUseCase;
import com.belmelin.main.domain.DocumentationRepository;
import com.belmelin.main.domain.GetEauSickNotesUseCase;
import com.belmelin.main.domain.GetSurveysUseCase;
import com.belmelin.main.domain.GetTreatmentDocumentationPermissionSettingsUseCase;
import com.belmelin.main.domain.UpdateTreatmentDocumentPermissionUseCase;
import com.belmelin.main.domain.UpdateTreatmentDocumentationPermissionSettingsUseCase;
import com.belmelin.main.home_tab.HomeTabFragment;
import com.belmelin.main.home_tab.HomeTabViewModel;
import com.belmelin.main.home_tab.HomeTabViewModel_HiltModules$KeyModule;
import com.belmelin.main.home_tab.bavarian.authenticated.BavarianHomeFragment;
import com.belmelin.main.home_tab.bavarian.authenticated.BavarianHomeHeaderFragment;
import com.belmelin.main.home_tab.bavarian.authenticated.BavarianHomeHeaderFragment_MembersInjector;
import com.belmelin.main.home_tab.bavarian.authenticated.BavarianHomeHeaderViewModel;
import com.belmelin.main.home_tab.bavarian.authenticated.BavarianHomeHeaderViewModel_HiltModules$KeyModule;
import com.belmelin.main.home_tab.bavarian.authenticated.BavarianHomeViewModel;
import com.belmelin.main.home_tab.bavarian.authenticated.BavarianHomeViewModel_HiltModules$KeyModule;
import com.belmelin.main.home_tab.bavarian.guest.BavarianGuestHomeFragment;
import com.belmelin.main.home_tab.bavarian.guest.BavarianGuestHomeFragment_MembersInjector;
import com.belmelin.main.home_tab.bavarian.guest.BavarianGuestHomeHeaderFragment;
import com.belmelin.main.home_tab.bavarian.guest.BavarianGuestHomeHeaderFragment_MembersInjector;
import com.belmelin.main.home_tab.bavarian.guest.BavarianGuestHomeViewModel;
import com.belmelin.main.home_tab.bavarian.guest.BavarianGuestHomeViewModel_HiltModules$KeyModule;
import com.belmelin.main.home_tab.components.banner.content_card.ContentCardPopupFragment;
import com.belmelin.main.home_tab.components.banner.content_card.ContentCardPopupFragment_MembersInjector;
import com.belmelin.main.home_tab.components.banner.content_card.ContentCardPopupViewModel;
import com.belmelin.main.home_tab.components.banner.content_card.ContentCardPopupViewModel_HiltModules$KeyModule;
import com.belmelin.main.home_tab.components.banner.content_card.ContentCardSliderFragment;
import com.belmelin.main.home_tab.components.banner.content_card.ContentCardSliderFragment_MembersInjector;
import com.belmelin.main.home_tab.components.banner.content_card.ContentCardSliderViewModel;
import com.belmelin.main.home_tab.components.banner.content_card.ContentCardSliderViewModel_HiltModules$KeyModule;
import com.belmelin.main.home_tab.components.banner.login.LoginFragment;
import com.belmelin.main.home_tab.components.faq.FaqFragment;
import com.belmelin.main.home_tab.components.faq.FaqViewModel;
import com.belmelin.main.home_tab.components.faq.FaqViewModel_HiltModules$KeyModule;
import com.belmelin.main.home_tab.components.footer.FooterFragment;
import com.belmelin.main.home_tab.components.footer.FooterFragment_MembersInjector;
import com.belmelin.main.home_tab.components.otc.OtcSliderFragment;
import com.belmelin.main.home_tab.components.otc.OtcSliderViewModel;
import com.belmelin.main.home_tab.components.otc.OtcSliderViewModel_HiltModules$KeyModule;
import com.belmelin.main.home_tab.components.search.SearchFieldFragment;
import com.belmelin.main.home_tab.components.serviceOffering.ServiceOfferingListFragment;
import com.belmelin.main.home_tab.components.serviceOffering.ServiceOfferingListFragment_MembersInjector;
import com.belmelin.main.home_tab.components.serviceOffering.ServiceOfferingSliderFragment;
import com.belmelin.main.home_tab.components.serviceOffering.ServiceOfferingSliderFragment_MembersInjector;
import com.belmelin.main.home_tab.components.treatment_type.FrequentTreatmentTypesFragment;
import com.belmelin.main.home_tab.components.treatment_type.FrequentTreatmentTypesViewModel;
import com.belmelin.main.home_tab.components.treatment_type.FrequentTreatmentTypesViewModel_HiltModules$KeyModule;
import com.belmelin.main.home_tab.regular.authenticated.RegularHomeFragment;
import com.belmelin.main.home_tab.regular.authenticated.RegularHomeFragment_MembersInjector;
import com.belmelin.main.home_tab.regular.authenticated.RegularHomeViewModel;
import com.belmelin.main.home_tab.regular.authenticated.RegularHomeViewModel_HiltModules$KeyModule;
import com.belmelin.main.home_tab.regular.authenticated.availability.GeneralAvailabilityFragment;
import com.belmelin.main.home_tab.regular.authenticated.availability.GeneralAvailabilityViewModel;
import com.belmelin.main.home_tab.regular.authenticated.availability.GeneralAvailabilityViewModel_HiltModules$KeyModule;
import com.belmelin.main.home_tab.regular.authenticated.header.RegularHomeHeaderFragment;
import com.belmelin.main.home_tab.regular.authenticated.header.RegularHomeHeaderViewModel;
import com.belmelin.main.home_tab.regular.authenticated.header.RegularHomeHeaderViewModel_HiltModules$KeyModule;
import com.belmelin.main.home_tab.regular.authenticated.premium.HomePremiumCardFragment;
import com.belmelin.main.home_tab.regular.authenticated.premium.HomePremiumCardViewModel;
import com.belmelin.main.home_tab.regular.authenticated.premium.HomePremiumCardViewModel_HiltModules$KeyModule;
import com.belmelin.main.home_tab.regular.authenticated.premium.HomePremiumDialogFragment;
import com.belmelin.main.home_tab.regular.authenticated.support.RegularHomeSupportFragment;
import com.belmelin.main.home_tab.regular.authenticated.support.RegularHomeSupportFragment_MembersInjector;
import com.belmelin.main.home_tab.regular.authenticated.support.RegularHomeSupportViewModel;
import com.belmelin.main.home_tab.regular.authenticated.support.RegularHomeSupportViewModel_HiltModules$KeyModule;
import com.belmelin.main.home_tab.regular.authenticated.treatment.ElectronicSickNoteDialogFragment;
import com.belmelin.main.home_tab.regular.authenticated.treatment.ElectronicSickNoteDialogViewModel;
import com.belmelin.main.home_tab.regular.authenticated.treatment.ElectronicSickNoteDialogViewModel_HiltModules$KeyModule;
import com.belmelin.main.home_tab.regular.guest.GuestHeaderFragment;
import com.belmelin.main.home_tab.regular.guest.GuestHomeFragment;
import com.belmelin.main.home_tab.regular.guest.GuestHomeSupportFragment;
import com.belmelin.main.home_tab.regular.guest.GuestHomeSupportFragment_MembersInjector;
import com.belmelin.main.home_tab.regular.guest.GuestHomeViewModel;
import com.belmelin.main.home_tab.regular.guest.GuestHomeViewModel_HiltModules$KeyModule;
import com.belmelin.main.home_tab.treatment_flow.TreatmentCancelledFragment;
import com.belmelin.main.home_tab.treatment_flow.TreatmentFlowViewModel;
import com.belmelin.main.home_tab.treatment_flow.TreatmentFlowViewModel_HiltModules$KeyModule;
import com.belmelin.main.home_tab.treatment_flow.confirmed.BavarianTreatmentConfirmedFragment;
import com.belmelin.main.home_tab.treatment_flow.confirmed.DoctorIsWaitingFragment;
import com.belmelin.main.home_tab.treatment_flow.confirmed.TreatmentConfirmedFragment;
import com.belmelin.main.home_tab.treatment_flow.consultation.JitsiVideoConsultationFragment;
import com.belmelin.main.home_tab.treatment_flow.consultation.JitsiVideoConsultationFragment_MembersInjector;
import com.belmelin.main.home_tab.treatment_flow.consultation.VideoConsultationViewModel;
import com.belmelin.main.home_tab.treatment_flow.consultation.VideoConsultationViewModel_HiltModules$KeyModule;
import com.belmelin.main.home_tab.treatment_flow.consultation.VonageVideoConsultationFragment;
import com.belmelin.main.home_tab.treatment_flow.consultation.VonageVideoConsultationViewModel;
import com.belmelin.main.home_tab.treatment_flow.consultation.VonageVideoConsultationViewModel_HiltModules$KeyModule;
import com.belmelin.main.home_tab.treatment_flow.dialog.VideoCallPermissionDialogFragment;
import com.belmelin.main.home_tab.treatment_flow.failed.TreatmentExpiredFragment;
import com.belmelin.main.home_tab.treatment_flow.failed.TreatmentExpiredFragment_MembersInjector;
import com.belmelin.main.home_tab.treatment_flow.failed.TreatmentFailedFragment;
import com.belmelin.main.home_tab.treatment_flow.failed.TreatmentFailedViewModel;
import com.belmelin.main.home_tab.treatment_flow.failed.TreatmentFailedViewModel_HiltModules$KeyModule;
import com.belmelin.main.home_tab.treatment_flow.pending.BavarianPendingTreatmentFragment;
import com.belmelin.main.home_tab.treatment_flow.pending.NotificationPermissionFragmentCardFragment;
import com.belmelin.main.home_tab.treatment_flow.pending.PendingTreatmentFragment;
import com.belmelin.main.home_tab.treatment_flow.waiting.WaitingRoomFragment;
import com.belmelin.main.injection.DispatcherModule;
import com.belmelin.main.injection.DispatcherModule_ProvideIoDispatcherFactory;
import com.belmelin.main.injection.RepositoryModule;
import com.belmelin.main.injection.RepositoryModule_ProvideAppSecurityRepositoryFactory;
import com.belmelin.main.injection.RepositoryModule_ProvideAppStateRepositoryFactory;
import com.belmelin.main.injection.RepositoryModule_ProvideAuthenticationRepositoryFactory;
import com.belmelin.main.injection.RepositoryModule_ProvideContentCardRepositoryFactory;
import com.belmelin.main.injection.RepositoryModule_ProvideFaqRepositoryFactory;
import com.belmelin.main.injection.RepositoryModule_ProvideInsuranceProviderRepositoryFactory;
import com.belmelin.main.injection.RepositoryModule_ProvideOtcRepositoryFactory;
import com.belmelin.main.injection.RepositoryModule_ProvidePatientRepositoryFactory;
import com.belmelin.main.injection.RepositoryModule_ProvideTreatmentRepositoryFactory;
import com.belmelin.main.injection.RepositoryModule_ProvideTreatmentTypeRepositoryFactory;
import com.belmelin.main.injection.UseCaseModule;
import com.belmelin.main.injection.UseCaseModule_ProvideAcknowledgeTreatmentAsFailedUseCaseFactory;
import com.belmelin.main.injection.UseCaseModule_ProvideCancelTreatmentUseCaseFactory;
import com.belmelin.main.injection.UseCaseModule_ProvideDismissContentCardUseCaseFactory;
import com.belmelin.main.injection.UseCaseModule_ProvideDismissPremiumCardUseCaseFactory;
import com.belmelin.main.injection.UseCaseModule_ProvideDismissTreatmentDocumentsUseCaseFactory;
import com.belmelin.main.injection.UseCaseModule_ProvideGetCategoryProductsForSlotUseCaseFactory;
import com.belmelin.main.injection.UseCaseModule_ProvideGetFaqsUseCaseFactory;
import com.belmelin.main.injection.UseCaseModule_ProvideGetFrequentTreatmentTypesUseCaseFactory;
import com.belmelin.main.injection.UseCaseModule_ProvideGetGeneralAvailabilityUseCaseFactory;
import com.belmelin.main.injection.UseCaseModule_ProvideGetHomePremiumCardUseCaseFactory;
import com.belmelin.main.injection.UseCaseModule_ProvideGetLatestTreatmentUseCaseFactory;
import com.belmelin.main.security.AppSecurityRepository;
import com.belmelin.main.shared.Encryptor;
import com.belmelin.main.shared.IMyAccountsModel;
import com.belmelin.main.shared.data._02_people.doctors.doctor_model.DoctorDao;
import com.belmelin.main.shared.data._02_people.doctors.speciality_model.SpecialityDao;
import com.belmelin.main.shared.data._02_people.doctors.testimonial_model.TestimonialDao;
import com.belmelin.main.shared.data._02_people.users.account_model.AccountDao;
import com.belmelin.main.shared.data._02_people.users.address_model.AddressDao;
import com.belmelin.main.shared.data._02_people.users.preferences_model.PreferencesDao;
import com.belmelin.main.shared.data._02_people.users.profile_model.ProfileDao;
import com.belmelin.main.shared.data._02_people.users.remote_config_model.RemoteConfigDao;
import com.belmelin.main.shared.data._02_people.users.user_insurance_model.UserInsuranceDao;
import com.belmelin.main.shared.data._04_health.health_record_model.HealthRecordDao;
import com.belmelin.main.shared.data._06_files.file_model.FileDao;
import com.belmelin.main.shared.data._06_files.prescription_model.PrescriptionDao;
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacyDao;
import com.belmelin.main.shared.data._07_appointments.appoinments.appointment_model.AppointmentTypesDao;
import com.belmelin.main.shared.data._08_notifications.CallNotificationActionReceiver;
import com.belmelin.main.shared.data._08_notifications.CallNotificationActionReceiver_MembersInjector;
import com.belmelin.main.shared.data._08_notifications.firebase_push_notifications.MyFirebaseMessagingService;
import com.belmelin.main.shared.data._08_notifications.firebase_push_notifications.MyFirebaseMessagingService_MembersInjector;
import com.belmelin.main.shared.data.source.RemoteDataSource;
import com.belmelin.main.shared.di.EncryptionModule;
import com.belmelin.main.shared.di.MediaModule;
import com.belmelin.main.shared.di.MediaModule_ProvideAnonymousImageLoaderFactory;
import com.belmelin.main.shared.di.MediaModule_ProvideAuthenticatedImageLoaderFactory;
import com.belmelin.main.shared.di.MediaModule_ProvideExoPlayerFactory;
import com.belmelin.main.shared.di.NetworkModule_CacheDirFactory;
import com.belmelin.main.shared.di.NetworkModule_CacheFactory;
import com.belmelin.main.shared.di.NetworkModule_CacheInterceptorFactory;
import com.belmelin.main.shared.di.NetworkModule_DataDogInterceptorFactory;
import com.belmelin.main.shared.di.NetworkModule_LoggingInterceptorFactory;
import com.belmelin.main.shared.di.NetworkModule_ProvideAnonymousOkHttpClientFactory;
import com.belmelin.main.shared.di.NetworkModule_ProvideAppInfoInterceptorFactory;
import com.belmelin.main.shared.di.NetworkModule_ProvideDeviceInterceptorFactory;
import com.belmelin.main.shared.di.NetworkModule_ProvideOAuth2InterceptorFactory;
import com.belmelin.main.shared.di.NetworkModule_ProvideUtmInterceptorFactory;
import com.belmelin.main.shared.di.NetworkModule_ProvideVideoBackendOkHttpClientFactory;
import com.belmelin.main.shared.di.NetworkModule_SecureOkHttpClientFactory;
import com.belmelin.main.shared.di.RepoModule;
import com.belmelin.main.shared.di.RepoModule_ProvideDocumentationRepoFactory;
import com.belmelin.main.shared.di.RoomModule;
import com.belmelin.main.shared.di.RoomModule_AccountDaoFactory;
import com.belmelin.main.shared.di.RoomModule_AddressDaoFactory;
import com.belmelin.main.shared.di.RoomModule_AppointmentTypesDaoFactory;
import com.belmelin.main.shared.di.RoomModule_BackendPharmacyDaoFactory;
import com.belmelin.main.shared.di.RoomModule_DoctorDaoFactory;
import com.belmelin.main.shared.di.RoomModule_FileDaoFactory;
import com.belmelin.main.shared.di.RoomModule_HealthRecordDaoFactory;
import com.belmelin.main.shared.di.RoomModule_InsuranceProviderDaoFactory;
import com.belmelin.main.shared.di.RoomModule_MyDatabaseFactory;
import com.belmelin.main.shared.di.RoomModule_PreferencesDaoFactory;
import com.belmelin.main.shared.di.RoomModule_PrescriptionDaoFactory;
import com.belmelin.main.shared.di.RoomModule_ProfileDaoFactory;
import com.belmelin.main.shared.di.RoomModule_RemoteConfigDaoFactory;
import com.belmelin.main.shared.di.RoomModule_SpecialityDaoFactory;
import com.belmelin.main.shared.di.RoomModule_TestimonialDaoFactory;
import com.belmelin.main.shared.di.RoomModule_UserInsuranceDaoFactory;
import com.belmelin.main.shared.di.ServiceModule;
import com.belmelin.main.shared.di.ServiceModule_AnonymousRetrofitFactory;
import com.belmelin.main.shared.di.ServiceModule_AppVersionRetrofitFactory;
import com.belmelin.main.shared.di.ServiceModule_AppointmentServiceFactory;
import com.belmelin.main.shared.di.ServiceModule_AuthRetrofitFactory;
import com.belmelin.main.shared.di.ServiceModule_AuthenticationServiceFactory;
import com.belmelin.main.shared.di.ServiceModule_CampaignEventServiceFactory;
import com.belmelin.main.shared.di.ServiceModule_CampaignServiceRetrofitFactory;
import com.belmelin.main.shared.di.ServiceModule_CaseRetrofitFactory;
import com.belmelin.main.shared.di.ServiceModule_CaseServiceFactory;
import com.belmelin.main.shared.di.ServiceModule_ClearDataServiceFactory;
import com.belmelin.main.shared.di.ServiceModule_ConsentManagerRetrofitFactory;
import com.belmelin.main.shared.di.ServiceModule_DevicesRetrofitFactory;
import com.belmelin.main.shared.di.ServiceModule_DevicesServiceFactory;
import com.belmelin.main.shared.di.ServiceModule_DoctorRetrofitFactory;
import com.belmelin.main.shared.di.ServiceModule_DoctorServiceFactory;
import com.belmelin.main.shared.di.ServiceModule_EauSickNoteRetroiftFactory;
import com.belmelin.main.shared.di.ServiceModule_FileRetrofitFactory;
import com.belmelin.main.shared.di.ServiceModule_FileServiceFactory;
import com.belmelin.main.shared.di.ServiceModule_FirebaseConfigServiceFactory;
import com.belmelin.main.shared.di.ServiceModule_GsonFactory;
import com.belmelin.main.shared.di.ServiceModule_HealthAccountRetrofitFactory;
import com.belmelin.main.shared.di.ServiceModule_HealthServiceServiceFactory;
import com.belmelin.main.shared.di.ServiceModule_InsuranceRetrofitFactory;
import com.belmelin.main.shared.di.ServiceModule_InsuranceServiceFactory;
import com.belmelin.main.shared.di.ServiceModule_MedicationRetrofitFactory;
import com.belmelin.main.shared.di.ServiceModule_MyAccountsModelFactory;
import com.belmelin.main.shared.di.ServiceModule_PrescriptionRetrofitFactory;
import com.belmelin.main.shared.di.ServiceModule_PrescriptionServiceFactory;
import com.belmelin.main.shared.di.ServiceModule_ProvideVideoBackendRetrofitFactory;
import com.belmelin.main.shared.di.ServiceModule_RegistrationRetrofitFactory;
import com.belmelin.main.shared.di.ServiceModule_RegistrationServiceFactory;
import com.belmelin.main.shared.di.ServiceModule_RetrofitBuilderFactory;
import com.belmelin.main.shared.di.ServiceModule_RetrofitFactory;
import com.belmelin.main.shared.di.ServiceModule_SharedPreferencesServiceFactory;
import com.belmelin.main.shared.di.ServiceModule_TrackingServiceFactory;
import com.belmelin.main.shared.di.ServiceModule_TreatmentRetrofitFactory;
import com.belmelin.main.shared.di.ServiceModule_TreatmentServiceFactory;
import com.belmelin.main.shared.di.ServiceModule_UserServiceFactory;
import com.belmelin.main.shared.di.ServiceModule_UsersRetrofitFactory;
import com.belmelin.main.shared.di.ServiceModule_WorkManagerFactory;
import com.belmelin.main.shared.di.interceptors.AppInfoInterceptor;
import com.belmelin.main.shared.di.interceptors.CacheInterceptor;
import com.belmelin.main.shared.di.interceptors.DeviceInterceptor;
import com.belmelin.main.shared.di.interceptors.OAuth2Interceptor;
import com.belmelin.main.shared.di.interceptors.UtmInterceptor;
import com.belmelin.main.shared.network.retrofit.AuthRetrofit;
import com.belmelin.main.shared.network.retrofit.AwsStoredDataRetrofit;
import com.belmelin.main.shared.network.retrofit.CampaignServiceRetroFit;
import com.belmelin.main.shared.network.retrofit.CaseRetrofit;
import com.belmelin.main.shared.network.retrofit.ConsentManagerRetrofit;
import com.belmelin.main.shared.network.retrofit.DevicesRetrofit;
import com.belmelin.main.shared.network.retrofit.DoctorRetrofit;
import com.belmelin.main.shared.network.retrofit.EauSickNoteRetrofit;
import com.belmelin.main.shared.network.retrofit.FileRetrofit;
import com.belmelin.main.shared.network.retrofit.HealthAccountRetrofit;
import com.belmelin.main.shared.network.retrofit.InsuranceRetrofit;
import com.belmelin.main.shared.network.retrofit.MedicationRetrofit;
import com.belmelin.main.shared.network.retrofit.PrescriptionsRetrofit;
import com.belmelin.main.shared.network.retrofit.RegistrationRetrofit;
import com.belmelin.main.shared.network.retrofit.TreatmentRetrofit;
import com.belmelin.main.shared.network.retrofit.UserRetrofit;
import com.belmelin.main.shared.network.services.FileUploadWorker;
import com.belmelin.main.shared.network.services.IAuthService;
import com.belmelin.main.shared.network.services.ICampaignEventService;
import com.belmelin.main.shared.network.services.ICaseService;
import com.belmelin.main.shared.network.services.IClearDataService;
import com.belmelin.main.shared.network.services.IDeviceService;
import com.belmelin.main.shared.network.services.IDoctorService;
import com.belmelin.main.shared.network.services.IFileService;
import com.belmelin.main.shared.network.services.IHealthAccountService;
import com.belmelin.main.shared.network.services.IInsuranceService;
import com.belmelin.main.shared.network.services.IPrescriptionService;
import com.belmelin.main.shared.network.services.IRegistrationService;
import com.belmelin.main.shared.network.services.ISharedPreferencesService;
import com.belmelin.main.shared.network.services.ITeleConsultationsService;
import com.belmelin.main.shared.network.services.ITrackingService;
import com.belmelin.main.shared.network.services.ITreatmentService;
import com.belmelin.main.shared.network.services.IUserService;
import com.belmelin.main.shared.network.services.InitialDataWorker;
import com.belmelin.main.ui.BaseActivity_MembersInjector;
import com.belmelin.main.ui.BaseFragment;
import com.belmelin.main.ui.BaseFragment_MembersInjector;
import com.belmelin.main.ui.StartActivity;
import com.belmelin.main.ui.StartActivity_MembersInjector;
import com.belmelin.main.ui._01_start.CheckPinCodeActivity;
import com.belmelin.main.ui._01_start.CheckPinCodeActivity_MembersInjector;
import com.belmelin.main.ui._01_start.ErrorMessageActivity;
import com.belmelin.main.ui._01_start.LoadingActivity;
import com.belmelin.main.ui._01_start.LoadingActivity_MembersInjector;
import com.belmelin.main.ui._03_login.SelectivePartnerConsentDialog;
import com.belmelin.main.ui._03_login.SetBiometricActivity;
import com.belmelin.main.ui._03_login.SetPinCodeActivity;
import com.belmelin.main.ui._04_main.add_insurance.AddPrivateInsuranceActivity;
import com.belmelin.main.ui._04_main.add_insurance.AddPublicInsuranceActivity;
import com.belmelin.main.ui._04_main.add_insurance.FinalizeCameraReadOutActivity;
import com.belmelin.main.ui._04_main.add_insurance.InsuranceCameraReadOutActivity;
import com.belmelin.main.ui._04_main.add_insurance.InsuranceSelectorActivity;
import com.belmelin.main.ui._04_main.add_insurance.InsurantStatusCameraReadOutActivity;
import com.belmelin.main.ui._04_main.add_insurance.SelectInsuranceActivity;
import com.belmelin.main.ui._04_main.home.FurtherLegalInfoActivity;
import com.belmelin.main.ui._04_main.home.MainActivity;
import com.belmelin.main.ui._04_main.home.MainActivity_MembersInjector;
import com.belmelin.main.ui._04_main.home.ProfileFragment;
import com.belmelin.main.ui._04_main.profile.ProfileActivity;
import com.belmelin.main.ui._04_main.profile.ProfileOtpActivity;
import com.belmelin.main.ui._04_main.profile.ProfileVerificationActivity;
import com.belmelin.main.ui._04_main.surveys.SurveysListActivity;
import com.belmelin.main.ui._04_main.surveys.TreatmentTypeCatalogueViewModel;
import com.belmelin.main.ui._04_main.surveys.TreatmentTypeCatalogueViewModel_HiltModules$KeyModule;
import com.belmelin.main.ui._06_file_wallet.documents.FilePreviewActivity;
import com.belmelin.main.ui._06_file_wallet.documents.PatientUploadedFilesActivity;
import com.belmelin.main.ui._06_file_wallet.prescriptions.ErxOnlinePharmacySelectionActivity;
import com.belmelin.main.ui._06_file_wallet.prescriptions.FaqActivity;
import com.belmelin.main.ui._06_file_wallet.prescriptions.GreenPrescriptionOverviewActivity;
import com.belmelin.main.ui._06_file_wallet.prescriptions.OnlinePharmacySelectionActivity;
import com.belmelin.main.ui._06_file_wallet.prescriptions.PrescriptionDeliveryActivity;
import com.belmelin.main.ui._06_file_wallet.prescriptions.PrescriptionDeliveryResultActivity;
import com.belmelin.main.ui._06_file_wallet.prescriptions.PrescriptionDetailsActivity;
import com.belmelin.main.ui._06_file_wallet.prescriptions.PrescriptionDetailsActivity_MembersInjector;
import com.belmelin.main.ui._06_file_wallet.prescriptions.SameDayDeliveryOrderActivity;
import com.belmelin.main.ui._06_file_wallet.prescriptions.SameDayDeliveryPaymentActivity;
import com.belmelin.main.ui._06_file_wallet.prescriptions.ShippingAddressActivity;
import com.belmelin.main.ui._07_doctors.doctor_profile.DoctorProfileActivity;
import com.belmelin.main.ui._08_appointments.AppointmentCancelActivity;
import com.belmelin.main.ui._09_communication.video.DoctorFeedbackActivity;
import com.belmelin.main.ui._09_communication.video.FakeWaitingRoomActivity;
import com.belmelin.main.ui._09_communication.video.VideoCallRingingActivity;
import com.belmelin.main.ui._09_communication.video.VideoCallRingingActivity_MembersInjector;
import com.belmelin.main.ui._10_help.UpdateAcceptanceActivity;
import com.belmelin.main.ui._10_help.UpdateAcceptanceActivity_MembersInjector;
import com.belmelin.main.ui._12_webviews.AuthWebViewActivity;
import com.belmelin.main.ui._12_webviews.SurveyWebViewActivity;
import com.belmelin.main.ui._12_webviews.WebViewActivity;
import com.belmelin.main.ui._12_webviews.WebViewViewModel;
import com.belmelin.main.ui._12_webviews.WebViewViewModel_HiltModules$KeyModule;
import com.belmelin.main.ui._14_family_management.sub_account.CreateSubAccountActivity;
import com.belmelin.main.ui._16_treatments.RescheduleWebViewActivity;
import com.belmelin.main.ui._16_treatments.TreatmentHistoryDetailsActivity;
import com.belmelin.main.ui._16_treatments.TreatmentHistoryDetailsActivity_MembersInjector;
import com.belmelin.main.ui._18_pharmacy_maps.PharmacyMapActivity;
import com.belmelin.main.ui._18_pharmacy_maps.PharmacyMapActivity_MembersInjector;
import com.belmelin.main.ui._19_prescription_status.PharmacyRedeemResultActivity;
import com.belmelin.main.ui._19_prescription_status.PharmacyRedeemRxStatusActivity;
import com.belmelin.main.ui._19_prescription_status.PharmacyRedeemStatusActivity;
import com.belmelin.main.ui._21_otc_products.OtcProductResultActivity;
import com.belmelin.main.ui._21_otc_products.detail.OtcProductDetailFragment;
import com.belmelin.main.ui._21_otc_products.detail.OtcProductDetailFragment_MembersInjector;
import com.belmelin.main.ui._21_otc_products.detail.OtcProductDetailViewModel;
import com.belmelin.main.ui._21_otc_products.detail.OtcProductDetailViewModel_HiltModules$KeyModule;
import com.belmelin.main.ui._21_otc_products.list.MedicationTabFragment;
import com.belmelin.main.ui._21_otc_products.list.MedicationTabViewModel;
import com.belmelin.main.ui._21_otc_products.list.MedicationTabViewModel_HiltModules$KeyModule;
import com.belmelin.main.ui._98_settings.SettingsActivity;
import com.belmelin.main.ui._98_settings.SupportActivity;
import com.belmelin.main.ui.errors.ErrorPageFragment;
import com.belmelin.main.ui.treatment_tab.view.TreatmentDescriptionActivity;
import com.belmelin.main.ui.treatment_tab.view.TreatmentListFragment;
import com.belmelin.main.ui.treatment_tab.viewmodel.TreatmentListViewModel;
import com.belmelin.main.viewModels.AddInsuranceViewModel;
import com.belmelin.main.viewModels.AppointmentCancelViewModel;
import com.belmelin.main.viewModels.AuthWebViewModel;
import com.belmelin.main.viewModels.CreateSubAccountViewModel;
import com.belmelin.main.viewModels.DoctorFeedbackViewModel;
import com.belmelin.main.viewModels.DoctorProfileViewModel;
import com.belmelin.main.viewModels.ErxOnlinePharmacySelectionViewModel;
import com.belmelin.main.viewModels.FilePreviewViewModel;
import com.belmelin.main.viewModels.FinalizeCameraReadOutViewModel;
import com.belmelin.main.viewModels.HealthProfileViewModel;
import com.belmelin.main.viewModels.InsurantStatusCameraReadOutViewModel;
import com.belmelin.main.viewModels.MainActivityViewModel;
import com.belmelin.main.viewModels.PharmacyMapViewModel;
import com.belmelin.main.viewModels.PharmacyRedeemViewModel;
import com.belmelin.main.viewModels.PrescriptionDeliveryViewModel;
import com.belmelin.main.viewModels.PrescriptionDetailsViewModel;
import com.belmelin.main.viewModels.ProfileFragmentViewModel;
import com.belmelin.main.viewModels.ProfileOtpViewModel;
import com.belmelin.main.viewModels.ProfileVerificationViewModel;
import com.belmelin.main.viewModels.ProfileViewModel;
import com.belmelin.main.viewModels.SameDayDeliveryPaymentViewModel;
import com.belmelin.main.viewModels.SettingsViewModel;
import com.belmelin.main.viewModels.ShippingAddressViewModel;
import com.belmelin.main.viewModels.SupportActivityViewModel;
import com.belmelin.main.viewModels.UpdateAcceptanceViewModel;
import com.belmelin.main.viewModels.UploadedFilesViewModel;
import com.belmelin.main.worker.OtcUpdateWorker;
import com.belmelin.main.worker.UpdateFaqsWorker;
import com.belmelin.main.worker.UpdateGeneralAvailabilityWorker;
import com.belmelin.main.worker.UpdateInsuranceProviderCatalogueWorker;
import com.belmelin.main.worker.UpdatePatientWorker;
import com.belmelin.main.worker.UpdateRemoteDeviceDataWorker;
import com.belmelin.main.worker.UpdateTreatmentCatalogueWorker;
import com.datadog.android.DatadogInterceptor;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import java.io.File;
import java.security.KeyStore;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

/**
 * The app's dependency graph, written by hand as Dagger would generate it from the modules (no
 * annotation processor runs). The singleton component holds one instance of every binding, created
 * on first use; where the qualifiers are gone, a binding of a shared type (Retrofit, OkHttpClient,
 * ImageLoader) is handed out by the module method it comes from. The retained, activity, fragment,
 * view-model and service components are inner classes: they inject their targets' fields from the
 * singleton bindings, and the view-model component builds the view models that Hilt's view-model
 * factory asks for.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC extends MyApplication_HiltComponents$SingletonC {
  /**
   * Read by the provider lambdas when they first run, not when they are declared. It is assigned
   * in the constructor, which runs after the field initializers, so a lambda run during field
   * initialization would still see null here.
   */
  private Context applicationContext;

  /**
   * One instance per module class, created together with the component. Every module-backed
   * provider passes its module instance in, so any state a module keeps is shared by all the
   * bindings it supplies.
   */
  private final DispatcherModule dispatcherModule = new DispatcherModule();
  private final EncryptionModule encryptionModule = new EncryptionModule();
  private final MediaModule mediaModule = new MediaModule();
  /**
   * Two classes named NetworkModule are in use, so both are written with their full package names.
   * This one backs the interceptor, cache, cache-directory and OkHttp client providers.
   */
  private final com.belmelin.main.shared.di.NetworkModule networkModule = new com.belmelin.main.shared.di.NetworkModule();
  private final PersistenceModule persistenceModule = new PersistenceModule();
  /**
   * The data-remote NetworkModule. Its methods only call retrofit.create, so the provider fields
   * that call them decide which Retrofit each service is built on.
   */
  private final com.belmelin.data_remote.injection.NetworkModule remoteNetworkModule = new com.belmelin.data_remote.injection.NetworkModule();
  private final RepoModule repoModule = new RepoModule();
  private final RepositoryModule repositoryModule = new RepositoryModule();
  /**
   * RoomModule builds MyDatabase and its DAOs, while persistenceModule builds AppDatabase. The two
   * databases are separate bindings, and the clear-data service receives both.
   */
  private final RoomModule roomModule = new RoomModule();
  private final ServiceModule serviceModule = new ServiceModule();
  /**
   * Providers reach this module in two forms: some call its methods directly, others go through
   * static UseCaseModule_..._Factory helpers that take the module as their first argument. Both
   * forms receive this same instance.
   */
  private final UseCaseModule useCaseModule = new UseCaseModule();

  /**
   * Tracking service built from the context and the shared-preferences service, so its first get()
   * also creates that service and the Encryptor. This one instance reaches the call-notification
   * receiver, every activity injector, several fragments, the messaging service and many view
   * models.
   */
  private final Provider<ITrackingService> trackingServiceProvider = single(() -> ServiceModule_TrackingServiceFactory.trackingService(this.serviceModule, this.applicationContext, this.sharedPreferencesServiceProvider.get()));
  /**
   * Image loader that carries the OAuth2 interceptor. Resolving it builds that interceptor and,
   * through it, the IO dispatcher, RefreshTokenUseCase and ObserveTokenUseCase, which reach the
   * authentication repository, OAuth2TokenDao, AppDatabase and the Android key store.
   */
  private final Provider<ImageLoader> provideAuthenticatedImageLoaderProvider = single(() -> MediaModule_ProvideAuthenticatedImageLoaderFactory.provideAuthenticatedImageLoader(this.mediaModule, this.applicationContext, this.loggingInterceptorProvider.get(), this.provideOAuth2InterceptorProvider.get()));
  /**
   * Image loader without the OAuth2 interceptor. It shares the one logging interceptor with the
   * authenticated loader and the three OkHttp clients, so a change to that interceptor's level
   * shows in all of them.
   */
  private final Provider<ImageLoader> provideAnonymousImageLoaderProvider = single(() -> MediaModule_ProvideAnonymousImageLoaderFactory.provideAnonymousImageLoader(this.mediaModule, this.applicationContext, this.loggingInterceptorProvider.get()));
  /**
   * Shared-preferences service, created from the context and the Encryptor. The tracking,
   * campaign, clear-data, auth, user, device, health-account and registration services, the
   * accounts model, UtmInterceptor, many view models and two member injectors per activity all see
   * this same instance.
   */
  private final Provider<ISharedPreferencesService> sharedPreferencesServiceProvider = single(() -> ServiceModule_SharedPreferencesServiceFactory.sharedPreferencesService(this.serviceModule, this.applicationContext, this.encryptorProvider.get()));
  /**
   * Campaign event service built from the campaign Retrofit wrapper and shared preferences.
   * MyApplication, the BaseActivity member injectors, InitialDataWorker and AuthWebViewModel all
   * receive this one instance.
   */
  private final Provider<ICampaignEventService> campaignEventServiceProvider = single(() -> ServiceModule_CampaignEventServiceFactory.campaignEventService(this.serviceModule, this.campaignServiceRetrofitProvider.get(), this.sharedPreferencesServiceProvider.get()));
  /**
   * Clear-data service whose arguments reach both databases (MyDatabase and AppDatabase), the
   * insurance service, shared preferences and RevokeTokenUseCase. AppDatabase needs the
   * EncryptionManager, which needs the loaded Android key store, so the first get() here touches
   * the key store unless something resolved it earlier.
   */
  private final Provider<IClearDataService> clearDataServiceProvider = single(() -> ServiceModule_ClearDataServiceFactory.clearDataService(this.serviceModule, this.applicationContext, this.myDatabaseProvider.get(), this.insuranceServiceProvider.get(), this.sharedPreferencesServiceProvider.get(), this.provideDatabaseProvider.get(), this.provideRevokeTokenUseCaseProvider.get()));
  /**
   * Auth service built from the auth Retrofit wrapper, the account DAO of MyDatabase and shared
   * preferences. It is a different binding from OAuth2Service: this one is built on the base
   * Retrofit, while OAuth2Service uses the anonymous one.
   */
  private final Provider<IAuthService> authenticationServiceProvider = single(() -> ServiceModule_AuthenticationServiceFactory.authenticationService(this.serviceModule, this.authRetrofitProvider.get(), this.accountDaoProvider.get(), this.sharedPreferencesServiceProvider.get()));
  /**
   * User service combining the users Retrofit wrapper with five MyDatabase DAOs (account, profile,
   * preferences, remote config, address) and shared preferences. Nothing else in this graph reads
   * the profile, preferences, remote-config or address DAOs.
   */
  private final Provider<IUserService> userServiceProvider = single(() -> ServiceModule_UserServiceFactory.userService(this.serviceModule, this.usersRetrofitProvider.get(), this.accountDaoProvider.get(), this.profileDaoProvider.get(), this.preferencesDaoProvider.get(), this.remoteConfigDaoProvider.get(), this.addressDaoProvider.get(), this.sharedPreferencesServiceProvider.get()));
  /**
   * Reset-intro use case on the suspended configuration. It goes through the same
   * AppStateRepository instance as IntroWasShownUseCase and IntroShownUseCase, so all three act on
   * one store.
   */
  private final Provider<ResetIntroShownUseCase> provideResetIntroShownUseCaseProvider = single(() -> this.useCaseModule.provideResetIntroShownUseCase(this.provideSuspendedUseCaseConfigurationProvider.get(), this.provideAppStateRepositoryProvider.get()));
  /**
   * Bound under the name appointmentService but typed ITeleConsultationsService. It is built from
   * the AwsStoredDataRetrofit and the appointment-types DAO, and takes neither the base Retrofit
   * nor any OkHttpClient binding from this graph.
   */
  private final Provider<ITeleConsultationsService> appointmentServiceProvider = single(() -> ServiceModule_AppointmentServiceFactory.appointmentService(this.serviceModule, this.appVersionRetrofitProvider.get(), this.appointmentTypesDaoProvider.get()));
  /**
   * WorkManager handle from the context. LoadingActivity and FinalizeCameraReadOutViewModel share
   * this one instance.
   */
  private final Provider<WorkManager> workManagerProvider = single(() -> ServiceModule_WorkManagerFactory.workManager(this.serviceModule, this.applicationContext));
  /**
   * Accounts model built from shared preferences plus the user, health-account and insurance
   * services, so resolving it creates all three services and the DAOs they hold. Every
   * BaseActivity injector and TreatmentListViewModel receive it.
   */
  private final Provider<IMyAccountsModel> myAccountsModelProvider = single(() -> ServiceModule_MyAccountsModelFactory.myAccountsModel(this.serviceModule, this.sharedPreferencesServiceProvider.get(), this.userServiceProvider.get(), this.healthServiceServiceProvider.get(), this.insuranceServiceProvider.get()));
  /**
   * Reauthenticate use case composed from RefreshTokenUseCase and the patient repository. The
   * BaseActivity injectors and AuthWebViewModel share it, and its RefreshTokenUseCase is the same
   * instance the OAuth2 interceptor and WebViewViewModel hold.
   */
  private final Provider<ReauthenticateUseCase> provideReauthenticateUseCaseProvider = single(() -> this.useCaseModule.provideReauthenticateUseCase(this.provideUseCaseConfigurationProvider.get(), this.provideRefreshTokenUseCaseProvider.get(), this.providePatientRepositoryProvider.get()));
  /**
   * Remote Config handle; the module method takes nothing but the module. MainActivity,
   * PrescriptionDetailsActivity, TreatmentHistoryDetailsActivity and the firebaseConfigService
   * entry point all get the instance cached here.
   */
  private final Provider<FirebaseRemoteConfig> firebaseConfigServiceProvider = single(() -> ServiceModule_FirebaseConfigServiceFactory.firebaseConfigService(this.serviceModule));
  /**
   * Built from the context alone and injected into MainActivity only.
   */
  private final Provider<AppSecurityRepository> provideAppSecurityRepositoryProvider = single(() -> RepositoryModule_ProvideAppSecurityRepositoryFactory.provideAppSecurityRepository(this.repositoryModule, this.applicationContext));
  /**
   * Named as a treatment-state getter but typed
   * UpdateAndObserveLatestTreatmentLifecycleStateUseCase. One instance serves
   * VideoCallRingingActivity and the Bavarian home, main activity, regular home and treatment flow
   * view models.
   */
  private final Provider<UpdateAndObserveLatestTreatmentLifecycleStateUseCase> provideGetTreatmentStateUseCaseProvider = single(() -> this.useCaseModule.provideGetTreatmentStateUseCase(this.provideUseCaseConfigurationProvider.get(), this.provideTreatmentRepositoryProvider.get()));
  /**
   * ITreatmentService built from the treatment Retrofit wrapper. It is a separate binding, of a
   * different type, from provideTreatmentServiceProvider, which supplies the data-remote
   * TreatmentService used by the remote treatment source.
   */
  private final Provider<ITreatmentService> treatmentServiceProvider = single(() -> ServiceModule_TreatmentServiceFactory.treatmentService(this.serviceModule, this.treatmentRetrofitProvider.get()));
  /**
   * Prescription service built from its Retrofit wrapper and two MyDatabase DAOs, prescriptions
   * and backend pharmacies; nothing else reads those two DAOs.
   */
  private final Provider<IPrescriptionService> prescriptionServiceProvider = single(() -> ServiceModule_PrescriptionServiceFactory.prescriptionService(this.serviceModule, this.prescriptionRetrofitProvider.get(), this.prescriptionDaoProvider.get(), this.backendPharmacyDaoProvider.get()));
  /**
   * One ExoPlayer for the whole process. Every OtcProductDetailFragment injection receives this
   * same player, so a later fragment gets the player in whatever state an earlier one left it.
   */
  private final Provider<ExoPlayer> provideExoPlayerProvider = single(() -> MediaModule_ProvideExoPlayerFactory.provideExoPlayer(this.mediaModule, this.applicationContext));
  /**
   * Device service built from the devices Retrofit wrapper, the AwsStoredDataRetrofit, shared
   * preferences and the context. The messaging service, UpdateRemoteDeviceDataWorker and the
   * AuthWebView, MainActivity and Settings view models share it.
   */
  private final Provider<IDeviceService> devicesServiceProvider = single(() -> ServiceModule_DevicesServiceFactory.devicesService(this.serviceModule, this.devicesRetrofitProvider.get(), this.appVersionRetrofitProvider.get(), this.sharedPreferencesServiceProvider.get(), this.applicationContext));
  /**
   * Read only by MyFirebaseMessagingService. It goes through the same AppStateRepository instance
   * as SuppressNotificationUseCase, which the video and main view models hold.
   */
  private final Provider<NotificationSuppressedUseCase> provideNotificationSuppressedUseCaseProvider = single(() -> this.useCaseModule.provideNotificationSuppressedUseCase(this.provideUseCaseConfigurationProvider.get(), this.provideAppStateRepositoryProvider.get()));
  /**
   * Insurance service built from its Retrofit wrapper and three MyDatabase DAOs. Its
   * insurance-provider DAO is the MyDatabase one, a different type from the data_local
   * InsuranceProviderDao used by the local patient and insurance-provider sources.
   */
  private final Provider<IInsuranceService> insuranceServiceProvider = single(() -> ServiceModule_InsuranceServiceFactory.insuranceService(this.serviceModule, this.insuranceRetrofitProvider.get(), this.insuranceProviderDaoProvider.get(), this.accountDaoProvider.get(), this.userInsuranceDaoProvider.get()));
  /**
   * Named healthServiceService; it is the health-account service, built from its Retrofit wrapper,
   * the health-record DAO and shared preferences. The accounts model, InitialDataWorker and the
   * AuthWebView and CreateSubAccount view models use it.
   */
  private final Provider<IHealthAccountService> healthServiceServiceProvider = single(() -> ServiceModule_HealthServiceServiceFactory.healthServiceService(this.serviceModule, this.healthAccountRetrofitProvider.get(), this.healthRecordDaoProvider.get(), this.sharedPreferencesServiceProvider.get()));
  /**
   * Patient-state use case over the patient and insurance-provider repositories, so its first use
   * builds both repository chains. Many home-tab view models share it, as do the MainActivity,
   * ProfileFragment, TreatmentFailed and TreatmentFlow view models.
   */
  private final Provider<GetPatientStateUseCase> provideGetPatientStateUseCaseProvider = single(() -> this.useCaseModule.provideGetPatientStateUseCase(this.provideUseCaseConfigurationProvider.get(), this.providePatientRepositoryProvider.get(), this.provideInsuranceProviderRepositoryProvider.get()));
  /**
   * Popup content card reader. ContentCardPopupViewModel pairs it with DismissContentCardUseCase,
   * and both use the one ContentCardRepository.
   */
  private final Provider<GetPopupContentCardUseCase> provideGetPopupContentCardUseCaseProvider = single(() -> this.useCaseModule.provideGetPopupContentCardUseCase(this.provideUseCaseConfigurationProvider.get(), this.provideContentCardRepositoryProvider.get()));
  /**
   * Dismissal runs on the suspended configuration, while the popup and regular readers use the
   * flow configuration; all three sit on the same repository instance.
   */
  private final Provider<DismissContentCardUseCase> provideDismissContentCardUseCaseProvider = single(() -> UseCaseModule_ProvideDismissContentCardUseCaseFactory.provideDismissContentCardUseCase(this.useCaseModule, this.provideSuspendedUseCaseConfigurationProvider.get(), this.provideContentCardRepositoryProvider.get()));
  /**
   * Regular content cards for ContentCardSliderViewModel. StoreContentCardsUseCase, held by
   * MainActivityViewModel, uses the same ContentCardRepository instance.
   */
  private final Provider<GetRegularContentCardsUseCase> provideGetRegularContentCardsUseCaseProvider = single(() -> this.useCaseModule.provideGetRegularContentCardsUseCase(this.provideUseCaseConfigurationProvider.get(), this.provideContentCardRepositoryProvider.get()));
  /**
   * Registration service built from its Retrofit wrapper and shared preferences. Only
   * CreateSubAccountViewModel uses it.
   */
  private final Provider<IRegistrationService> registrationServiceProvider = single(() -> ServiceModule_RegistrationServiceFactory.registrationService(this.serviceModule, this.registrationRetrofitProvider.get(), this.sharedPreferencesServiceProvider.get()));
  /**
   * Doctor service built from its Retrofit wrapper and three MyDatabase DAOs (doctor, speciality,
   * testimonial), which nothing else reads. The DoctorFeedback and DoctorProfile view models share
   * it.
   */
  private final Provider<IDoctorService> doctorServiceProvider = single(() -> ServiceModule_DoctorServiceFactory.doctorService(this.serviceModule, this.doctorRetrofitProvider.get(), this.doctorDaoProvider.get(), this.specialityDaoProvider.get(), this.testimonialDaoProvider.get()));
  /**
   * Constructed directly rather than through a module method. It, GetSurveysUseCase and
   * UpdateTreatmentDocumentationPermissionSettingsUseCase share one DocumentationRepository, which
   * sits on RemoteDataSource.
   */
  private final Provider<GetTreatmentDocumentationPermissionSettingsUseCase> getTreatmentDocumentationPermissionSettingsUseCaseProvider = single(() -> new GetTreatmentDocumentationPermissionSettingsUseCase(this.provideDocumentationRepoProvider.get()));
  /**
   * Like the permission-settings reader above, it is read only by DocumentListViewModel.
   */
  private final Provider<GetSurveysUseCase> getSurveysUseCaseProvider = single(() -> new GetSurveysUseCase(this.provideDocumentationRepoProvider.get()));
  /**
   * Unlike its neighbours, it takes the ITreatmentService directly instead of the documentation
   * repository, so its calls go through the treatment Retrofit wrapper. DocumentListViewModel
   * holds it.
   */
  private final Provider<UpdateTreatmentDocumentPermissionUseCase> updateTreatmentDocumentPermissionUseCaseProvider = single(() -> new UpdateTreatmentDocumentPermissionUseCase(this.treatmentServiceProvider.get()));
  /**
   * Used by DocumentationPermissionViewModel alone. It works on the same DocumentationRepository
   * instance as DocumentListViewModel's use cases.
   */
  private final Provider<UpdateTreatmentDocumentationPermissionSettingsUseCase> updateTreatmentDocumentationPermissionSettingsUseCaseProvider = single(() -> new UpdateTreatmentDocumentationPermissionSettingsUseCase(this.provideDocumentationRepoProvider.get()));
  /**
   * Latest-treatment observer, used only by ElectronicSickNoteDialogViewModel.
   */
  private final Provider<ObserveLatestTreatmentUseCase> provideObserveLatestTreatmentUseCaseProvider = single(() -> this.useCaseModule.provideObserveLatestTreatmentUseCase(this.provideUseCaseConfigurationProvider.get(), this.provideTreatmentRepositoryProvider.get()));
  /**
   * ObserveTokenUseCase under the module name provideGetToken. Besides several view models, the
   * OAuth2 interceptor holds it, so the screens and the network layer observe tokens through one
   * instance.
   */
  private final Provider<ObserveTokenUseCase> provideGetTokenUseCaseProvider = single(() -> this.useCaseModule.provideGetTokenUseCase(this.provideUseCaseConfigurationProvider.get(), this.provideAuthenticationRepositoryProvider.get()));
  /**
   * DismissTreatmentUseCase, bound by a module method named for dismissing treatment documents; it
   * runs on the suspended configuration. The sick-note dialog and regular home view models share
   * it.
   */
  private final Provider<DismissTreatmentUseCase> provideDismissTreatmentDocumentsUseCaseProvider = single(() -> UseCaseModule_ProvideDismissTreatmentDocumentsUseCaseFactory.provideDismissTreatmentDocumentsUseCase(this.useCaseModule, this.provideSuspendedUseCaseConfigurationProvider.get(), this.provideTreatmentRepositoryProvider.get()));
  /**
   * BelmelinRepository bound to BelmelinRepositoryImpl, which is built from RemoteDataSource and
   * the treatment Retrofit wrapper. It is handed out only under the interface type, to the
   * sick-note and CMP use cases and several view models.
   */
  private final Provider<BelmelinRepository> belmelinRepositoryImplProvider = single(() -> new BelmelinRepositoryImpl(this.remoteDataSourceProvider.get(), this.treatmentRetrofitProvider.get()));
  /**
   * FAQ reader over FaqRepository. FaqViewModel reads through it, while UpdateFaqsWorker refreshes
   * through RefreshFaqsUseCase on the same repository instance.
   */
  private final Provider<GetFaqsUseCase> provideGetFaqsUseCaseProvider = single(() -> UseCaseModule_ProvideGetFaqsUseCaseFactory.provideGetFaqsUseCase(this.useCaseModule, this.provideUseCaseConfigurationProvider.get(), this.provideFaqRepositoryProvider.get()));
  /**
   * File service built from its Retrofit wrapper and the file DAO. FileUploadWorker and the
   * file-preview, prescription-details, treatment-list and uploaded-files view models share it.
   */
  private final Provider<IFileService> fileServiceProvider = single(() -> ServiceModule_FileServiceFactory.fileService(this.serviceModule, this.fileRetrofitProvider.get(), this.fileDaoProvider.get()));
  /**
   * Frequent treatment types need both the treatment-type and the patient repository, so first use
   * creates both chains, including AppDatabase.
   */
  private final Provider<GetFrequentTreatmentTypesUseCase> provideGetFrequentTreatmentTypesUseCaseProvider = single(() -> UseCaseModule_ProvideGetFrequentTreatmentTypesUseCaseFactory.provideGetFrequentTreatmentTypesUseCase(this.useCaseModule, this.provideUseCaseConfigurationProvider.get(), this.provideTreatmentTypeRepositoryProvider.get(), this.providePatientRepositoryProvider.get()));
  /**
   * General-availability reader. UpdateGeneralAvailabilityWorker refreshes through
   * RefreshGeneralAvailabilityUseCase on the same TreatmentTypeRepository instance.
   */
  private final Provider<GetGeneralAvailabilityUseCase> provideGetGeneralAvailabilityUseCaseProvider = single(() -> UseCaseModule_ProvideGetGeneralAvailabilityUseCaseFactory.provideGetGeneralAvailabilityUseCase(this.useCaseModule, this.provideUseCaseConfigurationProvider.get(), this.provideTreatmentTypeRepositoryProvider.get()));
  /**
   * Bound as provideShouldShowIntro but typed IntroWasShownUseCase. This binding and the next five
   * are read only by GuestHomeViewModel.
   */
  private final Provider<IntroWasShownUseCase> provideShouldShowIntroUseCaseProvider = single(() -> this.useCaseModule.provideShouldShowIntroUseCase(this.provideUseCaseConfigurationProvider.get(), this.provideAppStateRepositoryProvider.get()));
  /**
   * IntroShownUseCase runs on the suspended configuration, unlike IntroWasShownUseCase above,
   * though both use the one AppStateRepository.
   */
  private final Provider<IntroShownUseCase> provideIntroShownUseCaseProvider = single(() -> this.useCaseModule.provideIntroShownUseCase(this.provideSuspendedUseCaseConfigurationProvider.get(), this.provideAppStateRepositoryProvider.get()));
  /**
   * Insurance-provider list for the guest home. UpdateInsuranceProviderCatalogueWorker refreshes
   * the same InsuranceProviderRepository instance through
   * RefreshInsuranceProviderCatalogueUseCase.
   */
  private final Provider<GetListOfInsuranceProvidersUseCase> provideGetListOfInsuranceProvidersUseCaseProvider = single(() -> this.useCaseModule.provideGetListOfInsuranceProvidersUseCase(this.provideUseCaseConfigurationProvider.get(), this.provideInsuranceProviderRepositoryProvider.get()));
  /**
   * Suspended setter over the insurance-provider repository, like the public-provider setter that
   * follows.
   */
  private final Provider<SetInsuranceDataWithheldUseCase> provideSetInsuranceDataWithheldUseCaseProvider = single(() -> this.useCaseModule.provideSetInsuranceDataWithheldUseCase(this.provideSuspendedUseCaseConfigurationProvider.get(), this.provideInsuranceProviderRepositoryProvider.get()));
  /**
   * The type lacks a UseCase suffix, but it is provided in the same form as its neighbours:
   * suspended configuration plus the insurance-provider repository.
   */
  private final Provider<SetSelectedInsuranceProviderIsPublic> provideSetSelectedInsuranceProviderIsPublicProvider = single(() -> this.useCaseModule.provideSetSelectedInsuranceProviderIsPublic(this.provideSuspendedUseCaseConfigurationProvider.get(), this.provideInsuranceProviderRepositoryProvider.get()));
  /**
   * Type SetPatientIsFromBavariaUseCase, from module method provideSetPatientIsFromBavaria; a
   * suspended setter over the patient repository.
   */
  private final Provider<SetPatientIsFromBavariaUseCase> provideSetPatientIsFromBavariaProvider = single(() -> this.useCaseModule.provideSetPatientIsFromBavaria(this.provideSuspendedUseCaseConfigurationProvider.get(), this.providePatientRepositoryProvider.get()));
  /**
   * Case service built from its Retrofit wrapper without any DAO. The HealthProfile and
   * TreatmentList view models share it.
   */
  private final Provider<ICaseService> caseServiceProvider = single(() -> ServiceModule_CaseServiceFactory.caseService(this.serviceModule, this.caseRetrofitProvider.get()));
  /**
   * Sick-note use case over BelmelinRepository. Besides HealthProfileViewModel, the
   * eauSickNoteUseCase entry point hands this same instance to code outside the graph.
   */
  private final Provider<GetEauSickNotesUseCase> getEauSickNotesUseCaseProvider = single(() -> new GetEauSickNotesUseCase(this.belmelinRepositoryImplProvider.get()));
  /**
   * Premium card needs both the patient and the insurance-provider repository. It and
   * DismissPremiumCardUseCase go to HomePremiumCardViewModel together.
   */
  private final Provider<GetHomePremiumCardUseCase> provideGetHomePremiumCardUseCaseProvider = single(() -> UseCaseModule_ProvideGetHomePremiumCardUseCaseFactory.provideGetHomePremiumCardUseCase(this.useCaseModule, this.provideUseCaseConfigurationProvider.get(), this.providePatientRepositoryProvider.get(), this.provideInsuranceProviderRepositoryProvider.get()));
  /**
   * Suspended dismissal over the insurance-provider repository that the premium-card reader also
   * uses.
   */
  private final Provider<DismissPremiumCardUseCase> provideDismissPremiumCardUseCaseProvider = single(() -> UseCaseModule_ProvideDismissPremiumCardUseCaseFactory.provideDismissPremiumCardUseCase(this.useCaseModule, this.provideSuspendedUseCaseConfigurationProvider.get(), this.provideInsuranceProviderRepositoryProvider.get()));
  /**
   * Lifecycle-state observer used by the HomeTab and TreatmentFailed view models. It is a separate
   * binding from the update-and-observe use case above, though both sit on the same
   * TreatmentRepository.
   */
  private final Provider<ObserveTreatmentLifecycleStateUseCase> provideObserveTreatmentLifecycleStateUseCaseProvider = single(() -> this.useCaseModule.provideObserveTreatmentLifecycleStateUseCase(this.provideUseCaseConfigurationProvider.get(), this.provideTreatmentRepositoryProvider.get()));
  /**
   * Built directly from BelmelinRepository and used only by MainActivityViewModel.
   */
  private final Provider<CmpManagerUseCase> cmpManagerUseCaseProvider = single(() -> new CmpManagerUseCase(this.belmelinRepositoryImplProvider.get()));
  /**
   * Used by MainActivityViewModel on the flow configuration. It shares ContentCardRepository with
   * the popup, slider and dismiss use cases.
   */
  private final Provider<StoreContentCardsUseCase> provideStoreContentCardsUseCaseProvider = single(() -> this.useCaseModule.provideStoreContentCardsUseCase(this.provideUseCaseConfigurationProvider.get(), this.provideContentCardRepositoryProvider.get()));
  /**
   * Notification-suppression use case for the MainActivity, TreatmentFlow, VideoConsultation and
   * VonageVideoConsultation view models. NotificationSuppressedUseCase, injected into the
   * messaging service, uses the same AppStateRepository instance.
   */
  private final Provider<SuppressNotificationUseCase> provideSuppressNotificationUseCaseProvider = single(() -> this.useCaseModule.provideSuppressNotificationUseCase(this.provideUseCaseConfigurationProvider.get(), this.provideAppStateRepositoryProvider.get()));
  /**
   * AppStateRepository over a local DataStore source, with no remote source. The intro,
   * notification and token-refresh use cases share it, and MainActivityViewModel also receives it
   * directly.
   */
  private final Provider<AppStateRepository> provideAppStateRepositoryProvider = single(() -> RepositoryModule_ProvideAppStateRepositoryFactory.provideAppStateRepository(this.repositoryModule, this.localAppStateDataSourceDelegateProvider.get()));
  /**
   * This use case takes another use case, RefreshSlotCategoryProductsUseCase, as a dependency.
   * That refresher is the same instance OtcUpdateWorker gets, so the worker and the OTC view
   * models refresh through one object.
   */
  private final Provider<GetCategoryProductsForSlotUseCase> provideGetCategoryProductsForSlotUseCaseProvider = single(() -> UseCaseModule_ProvideGetCategoryProductsForSlotUseCaseFactory.provideGetCategoryProductsForSlotUseCase(this.useCaseModule, this.provideSuspendedUseCaseConfigurationProvider.get(), this.provideOtcRepositoryProvider.get(), this.provideRefreshSlotCategoryProductsUseCaseProvider.get()));
  /**
   * Named provideRetrieveProductDetails, typed GetProductDetailsUseCase; suspended, and used by
   * OtcProductDetailViewModel only.
   */
  private final Provider<GetProductDetailsUseCase> provideRetrieveProductDetailsUseCaseProvider = single(() -> this.useCaseModule.provideRetrieveProductDetailsUseCase(this.provideSuspendedUseCaseConfigurationProvider.get(), this.provideOtcRepositoryProvider.get()));
  /**
   * The slot-tracking check and the timestamp setter below go only to OtcSliderViewModel, and both
   * use the one OtcRepository.
   */
  private final Provider<SlotCanBeTrackedUseCase> provideSlotCanBeTrackedUseCaseProvider = single(() -> this.useCaseModule.provideSlotCanBeTrackedUseCase(this.provideUseCaseConfigurationProvider.get(), this.provideOtcRepositoryProvider.get()));
  /**
   * Suspended timestamp setter, paired with the check above.
   */
  private final Provider<SetTrackingTimestampForSlotUseCase> provideSetTrackingTimestampForSlotUseCaseProvider = single(() -> this.useCaseModule.provideSetTrackingTimestampForSlotUseCase(this.provideSuspendedUseCaseConfigurationProvider.get(), this.provideOtcRepositoryProvider.get()));
  /**
   * The factory is named GetLatestTreatment, but the type it yields is
   * ObserveLatestDismissedTreatmentIdUseCase. Only RegularHomeViewModel receives it.
   */
  private final Provider<ObserveLatestDismissedTreatmentIdUseCase> provideGetLatestTreatmentUseCaseProvider = single(() -> UseCaseModule_ProvideGetLatestTreatmentUseCaseFactory.provideGetLatestTreatmentUseCase(this.useCaseModule, this.provideUseCaseConfigurationProvider.get(), this.provideTreatmentRepositoryProvider.get()));
  /**
   * Suspended; used by TreatmentFailedViewModel only.
   */
  private final Provider<AcknowledgeTreatmentAsFailedUseCase> provideAcknowledgeTreatmentAsFailedUseCaseProvider = single(() -> UseCaseModule_ProvideAcknowledgeTreatmentAsFailedUseCaseFactory.provideAcknowledgeTreatmentAsFailedUseCase(this.useCaseModule, this.provideSuspendedUseCaseConfigurationProvider.get(), this.provideTreatmentRepositoryProvider.get()));
  /**
   * Suspended; used by TreatmentFlowViewModel only.
   */
  private final Provider<CancelTreatmentUseCase> provideCancelTreatmentUseCaseProvider = single(() -> UseCaseModule_ProvideCancelTreatmentUseCaseFactory.provideCancelTreatmentUseCase(this.useCaseModule, this.provideSuspendedUseCaseConfigurationProvider.get(), this.provideTreatmentRepositoryProvider.get()));
  /**
   * Module method named for consent given, typed GetVideoCallConsentUseCase, which reads a
   * never-stored consent as false. TreatmentFlowViewModel pairs it with
   * SaveVideoCallConsentUseCase over the same TreatmentRepository.
   */
  private final Provider<GetVideoCallConsentUseCase> provideGetVideoCallConsentGivenUseCaseProvider = single(() -> this.useCaseModule.provideGetVideoCallConsentGivenUseCase(this.provideUseCaseConfigurationProvider.get(), this.provideTreatmentRepositoryProvider.get()));
  /**
   * Suspended consent saver, the other half of the pair above.
   */
  private final Provider<SaveVideoCallConsentUseCase> provideSaveVideoCallConsentUseCaseProvider = single(() -> this.useCaseModule.provideSaveVideoCallConsentUseCase(this.provideSuspendedUseCaseConfigurationProvider.get(), this.provideTreatmentRepositoryProvider.get()));
  /**
   * Named for retrieving session credentials, typed GetVideoConsultationCredentialsUseCase;
   * suspended and used by TreatmentFlowViewModel.
   */
  private final Provider<GetVideoConsultationCredentialsUseCase> provideRetrieveVideoConsultationSessionCredentialsUseCaseProvider = single(() -> this.useCaseModule.provideRetrieveVideoConsultationSessionCredentialsUseCase(this.provideSuspendedUseCaseConfigurationProvider.get(), this.provideTreatmentRepositoryProvider.get()));
  /**
   * Arguments follow JoinVideoCallUseCase's constructor order: flow configuration, treatment
   * repository, patient repository. The use case waits on that patient repository for a non-null
   * patient before asking for a session.
   */
  private final Provider<JoinVideoCallUseCase> provideJoinVideoCallUseCaseProvider = single(() -> this.useCaseModule.provideJoinVideoCallUseCase(this.provideUseCaseConfigurationProvider.get(), this.provideTreatmentRepositoryProvider.get(), this.providePatientRepositoryProvider.get()));
  /**
   * The one IO dispatcher. Both use-case configurations, the OAuth2 interceptor and
   * TreatmentFlowViewModel receive this same instance.
   */
  private final Provider<CoroutineDispatcher> provideIoDispatcherProvider = single(() -> DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(this.dispatcherModule));
  /**
   * The catalogue needs the treatment-type and patient repositories; only
   * TreatmentTypeCatalogueViewModel uses it.
   */
  private final Provider<GetTreatmentTypesCatalogue> provideGetTreatmentTypesCatalogueProvider = single(() -> this.useCaseModule.provideGetTreatmentTypesCatalogue(this.provideUseCaseConfigurationProvider.get(), this.provideTreatmentTypeRepositoryProvider.get(), this.providePatientRepositoryProvider.get()));
  /**
   * Suspended. VideoConsultationViewModel receives it together with the completion, completed-ID
   * and joined-call use cases below, all over one TreatmentRepository.
   */
  private final Provider<SetPatientJoinedCallUseCase> provideSetPatientJoinedCallUseCaseProvider = single(() -> this.useCaseModule.provideSetPatientJoinedCallUseCase(this.provideSuspendedUseCaseConfigurationProvider.get(), this.provideTreatmentRepositoryProvider.get()));
  /**
   * Suspended completion use case for VideoConsultationViewModel. LeaveVideoCallUseCase, a
   * separate binding, also completes treatments, through markTreatmentAsCompleted on the same
   * repository instance.
   */
  private final Provider<MarkTreatmentAsCompletedUseCase> provideMarkTreatmentAsCompletedUseCaseProvider = single(() -> this.useCaseModule.provideMarkTreatmentAsCompletedUseCase(this.provideSuspendedUseCaseConfigurationProvider.get(), this.provideTreatmentRepositoryProvider.get()));
  /**
   * The module method says IsCompleted, but the type streams the latest completed treatment ID,
   * one Response per ID the repository emits.
   */
  private final Provider<GetLatestCompletedTreatmentId> provideGetTreatmentIsCompletedUseCaseProvider = single(() -> this.useCaseModule.provideGetTreatmentIsCompletedUseCase(this.provideUseCaseConfigurationProvider.get(), this.provideTreatmentRepositoryProvider.get()));
  /**
   * Joined-call stream for a consultation ID. VideoConsultationViewModel gets it alongside the
   * joined-call setter above.
   */
  private final Provider<GetPatientJoinedCallUseCase> provideGetPatientJoinedCallUseCaseProvider = single(() -> this.useCaseModule.provideGetPatientJoinedCallUseCase(this.provideUseCaseConfigurationProvider.get(), this.provideTreatmentRepositoryProvider.get()));
  /**
   * Built on the flow configuration; each Response it emits stands for one value from
   * markTreatmentAsCompleted. VonageVideoConsultationViewModel alone holds it.
   */
  private final Provider<LeaveVideoCallUseCase> provideLeaveVideoCallUseCaseProvider = single(() -> this.useCaseModule.provideLeaveVideoCallUseCase(this.provideUseCaseConfigurationProvider.get(), this.provideTreatmentRepositoryProvider.get()));
  /**
   * Token refresh over the authentication and app-state repositories, shared by
   * ReauthenticateUseCase, the OAuth2 interceptor and WebViewViewModel. Its repository reaches the
   * token endpoint through OAuth2Service on the anonymous client, which has no OAuth2 interceptor.
   * Building OAuth2Service on the base Retrofit instead would make the secure client depend on
   * itself, and the first get() would recurse until the stack overflows.
   */
  private final Provider<RefreshTokenUseCase> provideRefreshTokenUseCaseProvider = single(() -> this.useCaseModule.provideRefreshTokenUseCase(this.provideUseCaseConfigurationProvider.get(), this.provideAuthenticationRepositoryProvider.get(), this.provideAppStateRepositoryProvider.get()));
  /**
   * Runs on the flow configuration, unlike the OTC, insurance, patient, FAQ and treatment-type
   * refreshers, which use the suspended one. Only UpdateGeneralAvailabilityWorker reads it.
   */
  private final Provider<RefreshGeneralAvailabilityUseCase> provideRefreshGeneralAvailabilityUseCaseProvider = single(() -> this.useCaseModule.provideRefreshGeneralAvailabilityUseCase(this.provideUseCaseConfigurationProvider.get(), this.provideTreatmentTypeRepositoryProvider.get()));
  /**
   * Suspended. It is handed both to OtcUpdateWorker and to GetCategoryProductsForSlotUseCase, so
   * both refresh through this one instance.
   */
  private final Provider<RefreshSlotCategoryProductsUseCase> provideRefreshSlotCategoryProductsUseCaseProvider = single(() -> this.useCaseModule.provideRefreshSlotCategoryProductsUseCase(this.provideSuspendedUseCaseConfigurationProvider.get(), this.provideOtcRepositoryProvider.get()));
  /**
   * Flow configuration over OtcRepository; only OtcUpdateWorker uses it.
   */
  private final Provider<OtcCatalogueShouldBeUpdatedUseCase> provideOtcCatalogueShouldBeUpdatedUseCaseProvider = single(() -> this.useCaseModule.provideOtcCatalogueShouldBeUpdatedUseCase(this.provideUseCaseConfigurationProvider.get(), this.provideOtcRepositoryProvider.get()));
  /**
   * Suspended catalogue refresh, read only by UpdateInsuranceProviderCatalogueWorker.
   */
  private final Provider<RefreshInsuranceProviderCatalogueUseCase> provideRefreshInsuranceProviderCatalogueUseCaseProvider = single(() -> this.useCaseModule.provideRefreshInsuranceProviderCatalogueUseCase(this.provideSuspendedUseCaseConfigurationProvider.get(), this.provideInsuranceProviderRepositoryProvider.get()));
  /**
   * Suspended patient refresh, read only by UpdatePatientWorker; it shares the patient repository
   * with the patient-state and join-call use cases.
   */
  private final Provider<RefreshPatientUseCase> provideRefreshPatientUseCaseProvider = single(() -> this.useCaseModule.provideRefreshPatientUseCase(this.provideSuspendedUseCaseConfigurationProvider.get(), this.providePatientRepositoryProvider.get()));
  /**
   * Suspended FAQ refresh for UpdateFaqsWorker over the FaqRepository that GetFaqsUseCase reads.
   */
  private final Provider<RefreshFaqsUseCase> provideRefreshFaqsUseCaseProvider = single(() -> this.useCaseModule.provideRefreshFaqsUseCase(this.provideSuspendedUseCaseConfigurationProvider.get(), this.provideFaqRepositoryProvider.get()));
  /**
   * Suspended treatment-type refresh for UpdateTreatmentCatalogueWorker.
   */
  private final Provider<RefreshTreatmentTypesUseCase> provideRefreshTreatmentTypesUseCaseProvider = single(() -> this.useCaseModule.provideRefreshTreatmentTypesUseCase(this.provideSuspendedUseCaseConfigurationProvider.get(), this.provideTreatmentTypeRepositoryProvider.get()));
  /**
   * One logging interceptor for both image loaders and all three OkHttp clients.
   */
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider = single(() -> NetworkModule_LoggingInterceptorFactory.loggingInterceptor(this.networkModule));
  /**
   * Built from the IO dispatcher, RefreshTokenUseCase and ObserveTokenUseCase; the secure OkHttp
   * client and the authenticated image loader hold it. None of its dependencies lead back to the
   * secure client, which is what lets it be created without recursion.
   */
  private final Provider<OAuth2Interceptor> provideOAuth2InterceptorProvider = single(() -> NetworkModule_ProvideOAuth2InterceptorFactory.provideOAuth2Interceptor(this.networkModule, this.provideIoDispatcherProvider.get(), this.provideRefreshTokenUseCaseProvider.get(), this.provideGetTokenUseCaseProvider.get()));
  /**
   * Plain no-argument constructor call. Only the shared-preferences service receives it.
   */
  private final Provider<Encryptor> encryptorProvider = single(() -> new Encryptor());
  /**
   * Type name CampaignServiceRetroFit, with a capital F. Like the other wrapper types below, it is
   * built from the base Retrofit.
   */
  private final Provider<CampaignServiceRetroFit> campaignServiceRetrofitProvider = single(() -> ServiceModule_CampaignServiceRetrofitFactory.campaignServiceRetrofit(this.serviceModule, this.retrofitProvider.get()));
  /**
   * MyDatabase, built by RoomModule from the context. It is the source of every RoomModule DAO
   * here and is also handed to the clear-data service.
   */
  private final Provider<MyDatabase> myDatabaseProvider = single(() -> RoomModule_MyDatabaseFactory.myDatabase(this.roomModule, this.applicationContext));
  /**
   * AppDatabase needs the EncryptionManager, and so the loaded key store, before Room can be
   * configured. Every PersistenceModule DAO and the clear-data service read this one instance.
   */
  private final Provider<AppDatabase> provideDatabaseProvider = single(() -> PersistenceModule_ProvideDatabaseFactory.provideDatabase(this.persistenceModule, this.applicationContext, this.provideEncryptionManagerProvider.get()));
  /**
   * Revocation use case, held only by the clear-data service. Its authentication repository
   * reaches OAuth2Service, which is built on the anonymous Retrofit.
   */
  private final Provider<RevokeTokenUseCase> provideRevokeTokenUseCaseProvider = single(() -> this.useCaseModule.provideRevokeTokenUseCase(this.provideUseCaseConfigurationProvider.get(), this.provideAuthenticationRepositoryProvider.get()));
  /**
   * Auth Retrofit wrapper, shared by the auth service and RemoteDataSource.
   */
  private final Provider<AuthRetrofit> authRetrofitProvider = single(() -> ServiceModule_AuthRetrofitFactory.authRetrofit(this.serviceModule, this.retrofitProvider.get()));
  /**
   * Account DAO of MyDatabase, shared by the auth, user and insurance services.
   */
  private final Provider<AccountDao> accountDaoProvider = single(() -> RoomModule_AccountDaoFactory.accountDao(this.roomModule, this.myDatabaseProvider.get()));
  /**
   * Users Retrofit wrapper, read only by the user service.
   */
  private final Provider<UserRetrofit> usersRetrofitProvider = single(() -> ServiceModule_UsersRetrofitFactory.usersRetrofit(this.serviceModule, this.retrofitProvider.get()));
  /**
   * Profile DAO of MyDatabase, for the user service alone.
   */
  private final Provider<ProfileDao> profileDaoProvider = single(() -> RoomModule_ProfileDaoFactory.profileDao(this.roomModule, this.myDatabaseProvider.get()));
  /**
   * Preferences DAO of MyDatabase, for the user service alone.
   */
  private final Provider<PreferencesDao> preferencesDaoProvider = single(() -> RoomModule_PreferencesDaoFactory.preferencesDao(this.roomModule, this.myDatabaseProvider.get()));
  /**
   * Remote-config DAO of MyDatabase, for the user service alone.
   */
  private final Provider<RemoteConfigDao> remoteConfigDaoProvider = single(() -> RoomModule_RemoteConfigDaoFactory.remoteConfigDao(this.roomModule, this.myDatabaseProvider.get()));
  /**
   * Address DAO of MyDatabase, for the user service alone.
   */
  private final Provider<AddressDao> addressDaoProvider = single(() -> RoomModule_AddressDaoFactory.addressDao(this.roomModule, this.myDatabaseProvider.get()));
  /**
   * Suspended-use-case configuration built from the IO dispatcher. It is a separate object from
   * the flow configuration below, though both wrap the same dispatcher.
   */
  private final Provider<SuspendedUseCase.Configuration> provideSuspendedUseCaseConfigurationProvider = single(() -> this.useCaseModule.provideSuspendedUseCaseConfiguration(this.provideIoDispatcherProvider.get()));
  /**
   * Named appVersionRetrofit, typed AwsStoredDataRetrofit. It is built from Gson and the context,
   * not from the base Retrofit or any OkHttpClient binding here, and the appointment and device
   * services read it.
   */
  private final Provider<AwsStoredDataRetrofit> appVersionRetrofitProvider = single(() -> ServiceModule_AppVersionRetrofitFactory.appVersionRetrofit(this.serviceModule, this.gsonProvider.get(), this.applicationContext));
  /**
   * Appointment-types DAO, for the appointment service only.
   */
  private final Provider<AppointmentTypesDao> appointmentTypesDaoProvider = single(() -> RoomModule_AppointmentTypesDaoFactory.appointmentTypesDao(this.roomModule, this.myDatabaseProvider.get()));
  /**
   * Flow use-case configuration; it wraps the same dispatcher as the suspended one.
   */
  private final Provider<UseCase.Configuration> provideUseCaseConfigurationProvider = single(() -> this.useCaseModule.provideUseCaseConfiguration(this.provideIoDispatcherProvider.get()));
  /**
   * Patient repository joining local and remote sources. The local side reads PatientDao, the
   * data_local InsuranceProviderDao and the DataStore; the remote side reads PatientService.
   */
  private final Provider<PatientRepository> providePatientRepositoryProvider = single(() -> RepositoryModule_ProvidePatientRepositoryFactory.providePatientRepository(this.repositoryModule, this.localPatientDataSourceDelegateProvider.get(), this.remotePatientDataSourceDelegateProvider.get()));
  /**
   * Treatment repository. Every treatment and video-call use case in this graph holds this one
   * instance.
   */
  private final Provider<TreatmentRepository> provideTreatmentRepositoryProvider = single(() -> RepositoryModule_ProvideTreatmentRepositoryFactory.provideTreatmentRepository(this.repositoryModule, this.localTreatmentDataSourceDelegateProvider.get(), this.remoteTreatmentDataSourceDelegateProvider.get()));
  /**
   * Treatment Retrofit wrapper, read by ITreatmentService, BelmelinRepositoryImpl and
   * RemoteDataSource.
   */
  private final Provider<TreatmentRetrofit> treatmentRetrofitProvider = single(() -> ServiceModule_TreatmentRetrofitFactory.treatmentRetrofit(this.serviceModule, this.retrofitProvider.get()));
  /**
   * Prescription wrapper, read by the prescription service and RemoteDataSource.
   */
  private final Provider<PrescriptionsRetrofit> prescriptionRetrofitProvider = single(() -> ServiceModule_PrescriptionRetrofitFactory.prescriptionRetrofit(this.serviceModule, this.retrofitProvider.get()));
  /**
   * Prescription DAO, for the prescription service only.
   */
  private final Provider<PrescriptionDao> prescriptionDaoProvider = single(() -> RoomModule_PrescriptionDaoFactory.prescriptionDao(this.roomModule, this.myDatabaseProvider.get()));
  /**
   * Backend pharmacy DAO, for the prescription service only.
   */
  private final Provider<BackendPharmacyDao> backendPharmacyDaoProvider = single(() -> RoomModule_BackendPharmacyDaoFactory.backendPharmacyDao(this.roomModule, this.myDatabaseProvider.get()));
  /**
   * Devices wrapper, for the device service.
   */
  private final Provider<DevicesRetrofit> devicesRetrofitProvider = single(() -> ServiceModule_DevicesRetrofitFactory.devicesRetrofit(this.serviceModule, this.retrofitProvider.get()));
  /**
   * Insurance wrapper, for the insurance service.
   */
  private final Provider<InsuranceRetrofit> insuranceRetrofitProvider = single(() -> ServiceModule_InsuranceRetrofitFactory.insuranceRetrofit(this.serviceModule, this.retrofitProvider.get()));
  /**
   * The MyDatabase insurance-provider DAO, spelled out in full because data_local has a DAO with
   * the same simple name. Only the insurance service reads this one.
   */
  private final Provider<com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProviderDao> insuranceProviderDaoProvider = single(() -> RoomModule_InsuranceProviderDaoFactory.insuranceProviderDao(this.roomModule, this.myDatabaseProvider.get()));
  /**
   * User-insurance DAO, for the insurance service.
   */
  private final Provider<UserInsuranceDao> userInsuranceDaoProvider = single(() -> RoomModule_UserInsuranceDaoFactory.userInsuranceDao(this.roomModule, this.myDatabaseProvider.get()));
  /**
   * Health-account wrapper, for the health-account service.
   */
  private final Provider<HealthAccountRetrofit> healthAccountRetrofitProvider = single(() -> ServiceModule_HealthAccountRetrofitFactory.healthAccountRetrofit(this.serviceModule, this.retrofitProvider.get()));
  /**
   * Health-record DAO, for the health-account service.
   */
  private final Provider<HealthRecordDao> healthRecordDaoProvider = single(() -> RoomModule_HealthRecordDaoFactory.healthRecordDao(this.roomModule, this.myDatabaseProvider.get()));
  /**
   * Insurance-provider repository joining local and remote sources. The patient-state,
   * premium-card, provider-list, withheld-data, public-provider and dismissal use cases and the
   * catalogue refresher share it.
   */
  private final Provider<InsuranceProviderRepository> provideInsuranceProviderRepositoryProvider = single(() -> RepositoryModule_ProvideInsuranceProviderRepositoryFactory.provideInsuranceProviderRepository(this.repositoryModule, this.localInsuranceProviderDataSourceDelegateProvider.get(), this.remoteInsuranceProviderDataSourceDelegateProvider.get()));
  /**
   * Content-card repository over a local DataStore source alone; no remote content-card source is
   * wired into this graph.
   */
  private final Provider<ContentCardRepository> provideContentCardRepositoryProvider = single(() -> RepositoryModule_ProvideContentCardRepositoryFactory.provideContentCardRepository(this.repositoryModule, this.localContentCardDataSourceDelegateProvider.get()));
  /**
   * Registration wrapper, for the registration service.
   */
  private final Provider<RegistrationRetrofit> registrationRetrofitProvider = single(() -> ServiceModule_RegistrationRetrofitFactory.registrationRetrofit(this.serviceModule, this.retrofitProvider.get()));
  /**
   * Doctor wrapper, for the doctor service.
   */
  private final Provider<DoctorRetrofit> doctorRetrofitProvider = single(() -> ServiceModule_DoctorRetrofitFactory.doctorRetrofit(this.serviceModule, this.retrofitProvider.get()));
  /**
   * Doctor DAO, for the doctor service.
   */
  private final Provider<DoctorDao> doctorDaoProvider = single(() -> RoomModule_DoctorDaoFactory.doctorDao(this.roomModule, this.myDatabaseProvider.get()));
  /**
   * Speciality DAO, for the doctor service.
   */
  private final Provider<SpecialityDao> specialityDaoProvider = single(() -> RoomModule_SpecialityDaoFactory.specialityDao(this.roomModule, this.myDatabaseProvider.get()));
  /**
   * Testimonial DAO, for the doctor service.
   */
  private final Provider<TestimonialDao> testimonialDaoProvider = single(() -> RoomModule_TestimonialDaoFactory.testimonialDao(this.roomModule, this.myDatabaseProvider.get()));
  /**
   * Documentation repository from RepoModule over RemoteDataSource, shared by three documentation
   * use cases.
   */
  private final Provider<DocumentationRepository> provideDocumentationRepoProvider = single(() -> RepoModule_ProvideDocumentationRepoFactory.provideDocumentationRepo(this.repoModule, this.remoteDataSourceProvider.get()));
  /**
   * Authentication repository joining the token DAO of AppDatabase with OAuth2Service on the
   * anonymous Retrofit. It is the link that keeps token refresh off the secure client.
   */
  private final Provider<AuthenticationRepository> provideAuthenticationRepositoryProvider = single(() -> RepositoryModule_ProvideAuthenticationRepositoryFactory.provideAuthenticationRepository(this.repositoryModule, this.localAuthenticationDataSourceDelegateProvider.get(), this.remoteAuthenticationDataSourceDelegateProvider.get()));
  /**
   * RemoteDataSource, constructed directly from six Retrofit wrappers (treatment, auth,
   * medication, sick note, prescription, consent manager). BelmelinRepositoryImpl and the
   * documentation repository share it, so first use of either builds all six.
   */
  private final Provider<RemoteDataSource> remoteDataSourceProvider = single(() -> new RemoteDataSource(this.treatmentRetrofitProvider.get(), this.authRetrofitProvider.get(), this.medicationRetrofitProvider.get(), this.eauSickNoteRetroiftProvider.get(), this.prescriptionRetrofitProvider.get(), this.consentManagerRetrofitProvider.get()));
  /**
   * FAQ repository joining the FAQ DAO of AppDatabase with FaqService.
   */
  private final Provider<FaqRepository> provideFaqRepositoryProvider = single(() -> RepositoryModule_ProvideFaqRepositoryFactory.provideFaqRepository(this.repositoryModule, this.localFaqDataSourceDelegateProvider.get(), this.remoteFaqDataSourceDelegateProvider.get()));
  /**
   * File wrapper, for the file service.
   */
  private final Provider<FileRetrofit> fileRetrofitProvider = single(() -> ServiceModule_FileRetrofitFactory.fileRetrofit(this.serviceModule, this.retrofitProvider.get()));
  /**
   * File DAO of MyDatabase, for the file service.
   */
  private final Provider<FileDao> fileDaoProvider = single(() -> RoomModule_FileDaoFactory.fileDao(this.roomModule, this.myDatabaseProvider.get()));
  /**
   * Treatment-type repository joining TreatmentTypeDao and DataStore with TreatmentTypeService.
   */
  private final Provider<TreatmentTypeRepository> provideTreatmentTypeRepositoryProvider = single(() -> RepositoryModule_ProvideTreatmentTypeRepositoryFactory.provideTreatmentTypeRepository(this.repositoryModule, this.localTreatmentTypeDataSourceDelegateProvider.get(), this.remoteTreatmentTypeDataSourceDelegateProvider.get()));
  /**
   * Case wrapper, for the case service.
   */
  private final Provider<CaseRetrofit> caseRetrofitProvider = single(() -> ServiceModule_CaseRetrofitFactory.caseRetrofit(this.serviceModule, this.retrofitProvider.get()));
  /**
   * App-state source over the shared DataStore.
   */
  private final Provider<LocalAppStateDataSource> localAppStateDataSourceDelegateProvider = single(() -> new LocalAppStateDataSourceDelegate(this.provideDatastoreProvider.get()));
  /**
   * OTC repository joining the OTC DAO and DataStore with OtcService.
   */
  private final Provider<OtcRepository> provideOtcRepositoryProvider = single(() -> RepositoryModule_ProvideOtcRepositoryFactory.provideOtcRepository(this.repositoryModule, this.localOtcDataSourceDelegateProvider.get(), this.remoteOtcDataSourceDelegateProvider.get()));
  /**
   * The base Retrofit, built from the one Retrofit.Builder that carries the secure client and
   * Gson. Every Retrofit wrapper type except AwsStoredDataRetrofit comes from it; of the
   * data-remote services, only VideoBackendService and OAuth2Service use other Retrofits.
   */
  private final Provider<Retrofit> retrofitProvider = single(() -> ServiceModule_RetrofitFactory.retrofit(this.serviceModule, this.retrofitBuilderProvider.get()));
  /**
   * EncryptionManager over the loaded key store; AppDatabase's type converter receives it.
   */
  private final Provider<EncryptionManager> provideEncryptionManagerProvider = single(() -> PersistenceModule_ProvideEncryptionManagerFactory.provideEncryptionManager(this.persistenceModule, this.provideKeyStoreProvider.get()));
  /**
   * One Gson for the Retrofit builder and the AWS, video-backend and anonymous Retrofits.
   */
  private final Provider<Gson> gsonProvider = single(() -> ServiceModule_GsonFactory.gson(this.serviceModule));
  /**
   * Local patient source over PatientDao, the data_local InsuranceProviderDao and the DataStore.
   */
  private final Provider<LocalPatientDataSource> localPatientDataSourceDelegateProvider = single(() -> new LocalPatientDataSourceDelegate(this.providePatientDaoProvider.get(), this.provideInsuranceProviderDaoProvider.get(), this.provideDatastoreProvider.get()));
  /**
   * Remote patient source over PatientService.
   */
  private final Provider<RemotePatientDataSource> remotePatientDataSourceDelegateProvider = single(() -> new RemotePatientDataSourceDelegate(this.providePatientServiceProvider.get()));
  /**
   * Local treatment source over TreatmentDao, TreatmentTypeDao and the DataStore. The local
   * treatment-type source holds the same TreatmentTypeDao.
   */
  private final Provider<LocalTreatmentDataSource> localTreatmentDataSourceDelegateProvider = single(() -> new LocalTreatmentDataSourceDelegate(this.provideTreatmentDaoProvider.get(), this.provideTreatmentTypeDaoProvider.get(), this.provideDatastoreProvider.get()));
  /**
   * The remote treatment source mixes Retrofit instances: TreatmentService and HaloService are
   * built on the base Retrofit, VideoBackendService on the video-backend one.
   */
  private final Provider<RemoteTreatmentDataSource> remoteTreatmentDataSourceDelegateProvider = single(() -> new RemoteTreatmentDataSourceDelegate(this.provideTreatmentServiceProvider.get(), this.provideHaloServiceProvider.get(), this.provideVideoBackendServiceProvider.get()));
  /**
   * Local insurance-provider source, sharing the data_local InsuranceProviderDao with the local
   * patient source.
   */
  private final Provider<LocalInsuranceProviderDataSource> localInsuranceProviderDataSourceDelegateProvider = single(() -> new LocalInsuranceProviderDataSourceDelegate(this.provideInsuranceProviderDaoProvider.get(), this.provideDatastoreProvider.get()));
  /**
   * Remote insurance-provider source over InsuranceProviderService.
   */
  private final Provider<RemoteInsuranceProviderDataSource> remoteInsuranceProviderDataSourceDelegateProvider = single(() -> new RemoteInsuranceProviderDataSourceDelegate(this.provideInsuranceProviderServiceProvider.get()));
  /**
   * Content-card source backed only by the DataStore.
   */
  private final Provider<LocalContentCardDataSource> localContentCardDataSourceDelegateProvider = single(() -> new LocalContentCardDataSourceDelegate(this.provideDatastoreProvider.get()));
  /**
   * Token storage source over OAuth2TokenDao from AppDatabase.
   */
  private final Provider<LocalAuthenticationDataSource> localAuthenticationDataSourceDelegateProvider = single(() -> new LocalAuthenticationDataSourceDelegate(this.provideOAuth2TokenDaoProvider.get()));
  /**
   * Remote auth source over OAuth2Service.
   */
  private final Provider<RemoteAuthenticationDataSource> remoteAuthenticationDataSourceDelegateProvider = single(() -> new RemoteAuthenticationDataSourceDelegate(this.provideAuthenticationServiceProvider.get()));
  /**
   * Medication wrapper, read only by RemoteDataSource.
   */
  private final Provider<MedicationRetrofit> medicationRetrofitProvider = single(() -> ServiceModule_MedicationRetrofitFactory.medicationRetrofit(this.serviceModule, this.retrofitProvider.get()));
  /**
   * The name is spelled eauSickNoteRetroift, as in its factory; only RemoteDataSource reads it.
   */
  private final Provider<EauSickNoteRetrofit> eauSickNoteRetroiftProvider = single(() -> ServiceModule_EauSickNoteRetroiftFactory.eauSickNoteRetroift(this.serviceModule, this.retrofitProvider.get()));
  /**
   * Consent-manager wrapper, read only by RemoteDataSource.
   */
  private final Provider<ConsentManagerRetrofit> consentManagerRetrofitProvider = single(() -> ServiceModule_ConsentManagerRetrofitFactory.consentManagerRetrofit(this.serviceModule, this.retrofitProvider.get()));
  /**
   * Local FAQ source over the FAQ DAO of AppDatabase.
   */
  private final Provider<LocalFaqDataSource> localFaqDataSourceDelegateProvider = single(() -> new LocalFaqDataSourceDelegate(this.provideFaqDaoProvider.get()));
  /**
   * Remote FAQ source over FaqService.
   */
  private final Provider<RemoteFaqDataSource> remoteFaqDataSourceDelegateProvider = single(() -> new RemoteFaqDataSourceDelegate(this.provideFaqServiceProvider.get()));
  /**
   * Local treatment-type source over TreatmentTypeDao and the DataStore.
   */
  private final Provider<LocalTreatmentTypeDataSource> localTreatmentTypeDataSourceDelegateProvider = single(() -> new LocalTreatmentTypeDataSourceDelegate(this.provideTreatmentTypeDaoProvider.get(), this.provideDatastoreProvider.get()));
  /**
   * Remote treatment-type source over TreatmentTypeService.
   */
  private final Provider<RemoteTreatmentTypeDataSource> remoteTreatmentTypeDataSourceDelegateProvider = single(() -> new RemoteTreatmentTypeDataSourceDelegate(this.provideTreatmentTypeServiceProvider.get()));
  /**
   * The one DataStore, read by seven local sources: app state, patient, treatment, insurance
   * provider, content card, treatment type and OTC. Since getDatastore returns the file-level
   * delegate, each call would hand out the same store in any case.
   */
  private final Provider<DataStore<Preferences>> provideDatastoreProvider = single(() -> PersistenceModule_ProvideDatastoreFactory.provideDatastore(this.persistenceModule, this.applicationContext));
  /**
   * Local OTC source over OtcDao and the DataStore.
   */
  private final Provider<LocalOtcDataSource> localOtcDataSourceDelegateProvider = single(() -> new LocalOtcDataSourceDelegate(this.provideOtcDaoProvider.get(), this.provideDatastoreProvider.get()));
  /**
   * Remote OTC source over OtcService.
   */
  private final Provider<RemoteOtcDataSource> remoteOtcDataSourceDelegateProvider = single(() -> new RemoteOtcDataSourceDelegate(this.provideOtcServiceProvider.get()));
  /**
   * Builder made from the secure client, Gson and the context. Only retrofitProvider reads it, so
   * the builder's settings reach exactly one Retrofit.
   */
  private final Provider<Retrofit.Builder> retrofitBuilderProvider = single(() -> ServiceModule_RetrofitBuilderFactory.retrofitBuilder(this.serviceModule, this.secureOkHttpClientProvider.get(), this.gsonProvider.get(), this.applicationContext));
  /**
   * Key store from PersistenceModule, loaded before it is cached; the encryption manager is its
   * only reader here.
   */
  private final Provider<KeyStore> provideKeyStoreProvider = single(() -> PersistenceModule_ProvideKeyStoreFactory.provideKeyStore(this.persistenceModule));
  /**
   * PatientDao from AppDatabase, read by the local patient source.
   */
  private final Provider<PatientDao> providePatientDaoProvider = single(() -> PersistenceModule_ProvidePatientDaoFactory.providePatientDao(this.persistenceModule, this.provideDatabaseProvider.get()));
  /**
   * The data_local InsuranceProviderDao from AppDatabase, read by the local patient and
   * insurance-provider sources.
   */
  private final Provider<com.belmelin.data_local.db.insurance.InsuranceProviderDao> provideInsuranceProviderDaoProvider = single(() -> PersistenceModule_ProvideInsuranceProviderDaoFactory.provideInsuranceProviderDao(this.persistenceModule, this.provideDatabaseProvider.get()));
  /**
   * PatientService on the base Retrofit.
   */
  private final Provider<PatientService> providePatientServiceProvider = single(() -> NetworkModule_ProvidePatientServiceFactory.providePatientService(this.remoteNetworkModule, this.retrofitProvider.get()));
  /**
   * TreatmentDao from AppDatabase.
   */
  private final Provider<TreatmentDao> provideTreatmentDaoProvider = single(() -> PersistenceModule_ProvideTreatmentDaoFactory.provideTreatmentDao(this.persistenceModule, this.provideDatabaseProvider.get()));
  /**
   * TreatmentTypeDao from AppDatabase, shared by two local sources.
   */
  private final Provider<TreatmentTypeDao> provideTreatmentTypeDaoProvider = single(() -> PersistenceModule_ProvideTreatmentTypeDaoFactory.provideTreatmentTypeDao(this.persistenceModule, this.provideDatabaseProvider.get()));
  /**
   * Data-remote TreatmentService on the base Retrofit, read by the remote treatment source.
   */
  private final Provider<TreatmentService> provideTreatmentServiceProvider = single(() -> NetworkModule_ProvideTreatmentServiceFactory.provideTreatmentService(this.remoteNetworkModule, this.retrofitProvider.get()));
  /**
   * HaloService on the base Retrofit, also read by the remote treatment source.
   */
  private final Provider<HaloService> provideHaloServiceProvider = single(() -> NetworkModule_ProvideHaloServiceFactory.provideHaloService(this.remoteNetworkModule, this.retrofitProvider.get()));
  /**
   * VideoBackendService, the one data-remote service built on the video-backend Retrofit.
   */
  private final Provider<VideoBackendService> provideVideoBackendServiceProvider = single(() -> NetworkModule_ProvideVideoBackendServiceFactory.provideVideoBackendService(this.remoteNetworkModule, this.provideVideoBackendRetrofitProvider.get()));
  /**
   * InsuranceProviderService on the base Retrofit.
   */
  private final Provider<InsuranceProviderService> provideInsuranceProviderServiceProvider = single(() -> NetworkModule_ProvideInsuranceProviderServiceFactory.provideInsuranceProviderService(this.remoteNetworkModule, this.retrofitProvider.get()));
  /**
   * OAuth2TokenDao from AppDatabase, read by the local authentication source.
   */
  private final Provider<OAuth2TokenDao> provideOAuth2TokenDaoProvider = single(() -> PersistenceModule_ProvideOAuth2TokenDaoFactory.provideOAuth2TokenDao(this.persistenceModule, this.provideDatabaseProvider.get()));
  /**
   * OAuth2Service on the anonymous Retrofit, whose client lacks the OAuth2 interceptor; this
   * choice is what keeps refresh calls out of the interceptor that triggers them.
   */
  private final Provider<OAuth2Service> provideAuthenticationServiceProvider = single(() -> NetworkModule_ProvideAuthenticationServiceFactory.provideAuthenticationService(this.remoteNetworkModule, this.anonymousRetrofitProvider.get()));
  /**
   * FaqDao from AppDatabase.
   */
  private final Provider<FaqDao> provideFaqDaoProvider = single(() -> PersistenceModule_ProvideFaqDaoFactory.provideFaqDao(this.persistenceModule, this.provideDatabaseProvider.get()));
  /**
   * FaqService on the base Retrofit.
   */
  private final Provider<FaqService> provideFaqServiceProvider = single(() -> NetworkModule_ProvideFaqServiceFactory.provideFaqService(this.remoteNetworkModule, this.retrofitProvider.get()));
  /**
   * TreatmentTypeService on the base Retrofit.
   */
  private final Provider<TreatmentTypeService> provideTreatmentTypeServiceProvider = single(() -> NetworkModule_ProvideTreatmentTypeServiceFactory.provideTreatmentTypeService(this.remoteNetworkModule, this.retrofitProvider.get()));
  /**
   * OtcDao from AppDatabase.
   */
  private final Provider<OtcDao> provideOtcDaoProvider = single(() -> PersistenceModule_ProvideOtcDaoFactory.provideOtcDao(this.persistenceModule, this.provideDatabaseProvider.get()));
  /**
   * OtcService on the base Retrofit.
   */
  private final Provider<OtcService> provideOtcServiceProvider = single(() -> NetworkModule_ProvideOtcServiceFactory.provideOtcService(this.remoteNetworkModule, this.retrofitProvider.get()));
  /**
   * Secure client, built with the OAuth2, device, app-info, UTM, logging and Datadog interceptors
   * plus the shared cache. It sits under the base Retrofit, so calls through that Retrofit pass
   * these interceptors.
   */
  private final Provider<OkHttpClient> secureOkHttpClientProvider = single(() -> NetworkModule_SecureOkHttpClientFactory.secureOkHttpClient(this.networkModule, this.provideOAuth2InterceptorProvider.get(), this.provideDeviceInterceptorProvider.get(), this.provideAppInfoInterceptorProvider.get(), this.provideUtmInterceptorProvider.get(), this.loggingInterceptorProvider.get(), this.dataDogInterceptorProvider.get(), this.cacheProvider.get()));
  /**
   * Video-backend Retrofit, built over its own client together with Gson and the context.
   */
  private final Provider<Retrofit> provideVideoBackendRetrofitProvider = single(() -> ServiceModule_ProvideVideoBackendRetrofitFactory.provideVideoBackendRetrofit(this.serviceModule, this.provideVideoBackendOkHttpClientProvider.get(), this.gsonProvider.get(), this.applicationContext));
  /**
   * Anonymous Retrofit; OAuth2Service is the only thing created from it here.
   */
  private final Provider<Retrofit> anonymousRetrofitProvider = single(() -> ServiceModule_AnonymousRetrofitFactory.anonymousRetrofit(this.serviceModule, this.provideAnonymousOkHttpClientProvider.get(), this.gsonProvider.get(), this.applicationContext));
  /**
   * Device interceptor, shared by all three clients.
   */
  private final Provider<DeviceInterceptor> provideDeviceInterceptorProvider = single(() -> NetworkModule_ProvideDeviceInterceptorFactory.provideDeviceInterceptor(this.networkModule, this.applicationContext));
  /**
   * App-info interceptor, shared by all three clients.
   */
  private final Provider<AppInfoInterceptor> provideAppInfoInterceptorProvider = single(() -> NetworkModule_ProvideAppInfoInterceptorFactory.provideAppInfoInterceptor(this.networkModule, this.applicationContext));
  /**
   * The UTM interceptor reads shared preferences. The secure and anonymous clients hold it; the
   * video-backend client does not.
   */
  private final Provider<UtmInterceptor> provideUtmInterceptorProvider = single(() -> NetworkModule_ProvideUtmInterceptorFactory.provideUtmInterceptor(this.networkModule, this.sharedPreferencesServiceProvider.get()));
  /**
   * Datadog interceptor, shared by all three clients.
   */
  private final Provider<DatadogInterceptor> dataDogInterceptorProvider = single(() -> NetworkModule_DataDogInterceptorFactory.dataDogInterceptor(this.networkModule, this.applicationContext));
  /**
   * One Cache over cacheDir, shared by the secure and video-backend clients; the anonymous client
   * gets none.
   */
  private final Provider<Cache> cacheProvider = single(() -> NetworkModule_CacheFactory.cache(this.networkModule, this.cacheDirProvider.get()));
  /**
   * Video-backend client: logging, Datadog, device, app-info, the cache interceptor and the shared
   * cache, without OAuth2 or UTM.
   */
  private final Provider<OkHttpClient> provideVideoBackendOkHttpClientProvider = single(() -> NetworkModule_ProvideVideoBackendOkHttpClientFactory.provideVideoBackendOkHttpClient(this.networkModule, this.loggingInterceptorProvider.get(), this.dataDogInterceptorProvider.get(), this.provideDeviceInterceptorProvider.get(), this.provideAppInfoInterceptorProvider.get(), this.cacheInterceptorProvider.get(), this.cacheProvider.get()));
  /**
   * Anonymous client: logging, Datadog, device, app-info and UTM, with no OAuth2 interceptor and
   * no cache.
   */
  private final Provider<OkHttpClient> provideAnonymousOkHttpClientProvider = single(() -> NetworkModule_ProvideAnonymousOkHttpClientFactory.provideAnonymousOkHttpClient(this.networkModule, this.loggingInterceptorProvider.get(), this.dataDogInterceptorProvider.get(), this.provideDeviceInterceptorProvider.get(), this.provideAppInfoInterceptorProvider.get(), this.provideUtmInterceptorProvider.get()));
  /**
   * Cache directory derived from the context.
   */
  private final Provider<File> cacheDirProvider = single(() -> NetworkModule_CacheDirFactory.cacheDir(this.networkModule, this.applicationContext));
  /**
   * CacheInterceptor, held only by the video-backend client.
   */
  private final Provider<CacheInterceptor> cacheInterceptorProvider = single(() -> NetworkModule_CacheInterceptorFactory.cacheInterceptor(this.networkModule));

  /**
   * The only place applicationContext is set. The field initializers above have run by now, but
   * none of their lambdas has.
   */
  DaggerMyApplication_HiltComponents_SingletonC(Context applicationContext) {
    this.applicationContext = applicationContext;
  }

  /**
   * Wraps a lambda in Dagger's DoubleCheck, which runs it at most once under a lock and returns
   * the cached result afterwards, so concurrent first calls still yield one instance. A dependency
   * cycle would make a lambda call itself again before anything is cached, recursing until the
   * stack overflows.
   */
  private static <T> Provider<T> single(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  /**
   * The call-notification receiver gets only the tracking service.
   */
  @Override
  public void injectCallNotificationActionReceiver(com.belmelin.main.shared.data._08_notifications.CallNotificationActionReceiver instance) {
    com.belmelin.main.shared.data._08_notifications.CallNotificationActionReceiver_MembersInjector.injectTrackingService(instance, this.trackingServiceProvider.get());
  }

  /**
   * Sets MyApplication's nine injected fields. Each comes from a singleton binding except the
   * worker factory, which hiltWorkerFactory() builds here. The first statement already loads the
   * Android key store, through the authenticated image loader's OAuth2 interceptor chain down to
   * AppDatabase.
   */
  @Override
  public void injectMyApplication(com.belmelin.main.MyApplication instance) {
    com.belmelin.main.MyApplication_MembersInjector.injectAuthenticatedImageLoader(instance, this.provideAuthenticatedImageLoaderProvider.get());
    com.belmelin.main.MyApplication_MembersInjector.injectAnonymousImageLoader(instance, this.provideAnonymousImageLoaderProvider.get());
    com.belmelin.main.MyApplication_MembersInjector.injectSharedPreferencesService(instance, this.sharedPreferencesServiceProvider.get());
    com.belmelin.main.MyApplication_MembersInjector.injectCampaignService(instance, this.campaignEventServiceProvider.get());
    // Clear-data service; by this point AppDatabase and the key store already exist, so only
    // MyDatabase and the insurance-side objects may be new.
    com.belmelin.main.MyApplication_MembersInjector.injectClearDataService(instance, this.clearDataServiceProvider.get());
    com.belmelin.main.MyApplication_MembersInjector.injectAuthService(instance, this.authenticationServiceProvider.get());
    com.belmelin.main.MyApplication_MembersInjector.injectUserService(instance, this.userServiceProvider.get());
    // This call creates the worker factory that the application keeps.
    com.belmelin.main.MyApplication_MembersInjector.injectWorkerFactory(instance, this.hiltWorkerFactory());
    com.belmelin.main.MyApplication_MembersInjector.injectResetIntroShownUseCase(instance, this.provideResetIntroShownUseCaseProvider.get());
  }

  /** Workers are created by class name; each factory passes its worker the bindings it needs. */
  HiltWorkerFactory hiltWorkerFactory() {
    // Keys are each worker's fully qualified class name as a string. Renaming or moving a worker
    // class needs the matching key changed here, since nothing ties the string to the class.
    Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> factories = new HashMap<>();
    // The outer lambda is the Provider Hilt asks for; it returns an assisted factory whose inner
    // lambda builds one FileUploadWorker per run from the context and parameters given. The file
    // service is fetched when the worker is created, not when this map is built.
    factories.put("com.belmelin.main.shared.network.services.FileUploadWorker", () -> (context, params) -> new FileUploadWorker(context, params, this.fileServiceProvider.get()));
    // InitialDataWorker takes seven services, so creating it can build much of the MyDatabase side
    // plus the clear-data service and AppDatabase.
    factories.put("com.belmelin.main.shared.network.services.InitialDataWorker", () -> (context, params) -> new InitialDataWorker(context, params, this.clearDataServiceProvider.get(), this.userServiceProvider.get(), this.insuranceServiceProvider.get(), this.sharedPreferencesServiceProvider.get(), this.campaignEventServiceProvider.get(), this.appointmentServiceProvider.get(), this.healthServiceServiceProvider.get()));
    // OtcUpdateWorker gets three OTC use cases. Its refresher is the same instance nested inside
    // GetCategoryProductsForSlotUseCase.
    factories.put("com.belmelin.main.worker.OtcUpdateWorker", () -> (context, params) -> new OtcUpdateWorker(context, params, this.provideRefreshSlotCategoryProductsUseCaseProvider.get(), this.provideOtcCatalogueShouldBeUpdatedUseCaseProvider.get(), this.provideGetCategoryProductsForSlotUseCaseProvider.get()));
    // FAQ worker with the suspended FAQ refresher.
    factories.put("com.belmelin.main.worker.UpdateFaqsWorker", () -> (context, params) -> new UpdateFaqsWorker(context, params, this.provideRefreshFaqsUseCaseProvider.get()));
    // Availability worker with the one refresher built on the flow configuration.
    factories.put("com.belmelin.main.worker.UpdateGeneralAvailabilityWorker", () -> (context, params) -> new UpdateGeneralAvailabilityWorker(context, params, this.provideRefreshGeneralAvailabilityUseCaseProvider.get()));
    // Insurance catalogue worker.
    factories.put("com.belmelin.main.worker.UpdateInsuranceProviderCatalogueWorker", () -> (context, params) -> new UpdateInsuranceProviderCatalogueWorker(context, params, this.provideRefreshInsuranceProviderCatalogueUseCaseProvider.get()));
    // Patient worker.
    factories.put("com.belmelin.main.worker.UpdatePatientWorker", () -> (context, params) -> new UpdatePatientWorker(context, params, this.provideRefreshPatientUseCaseProvider.get()));
    // Device-data worker with shared preferences and the device service, which reads the
    // AwsStoredDataRetrofit.
    factories.put("com.belmelin.main.worker.UpdateRemoteDeviceDataWorker", () -> (context, params) -> new UpdateRemoteDeviceDataWorker(context, params, this.sharedPreferencesServiceProvider.get(), this.devicesServiceProvider.get()));
    // Treatment catalogue worker.
    factories.put("com.belmelin.main.worker.UpdateTreatmentCatalogueWorker", () -> (context, params) -> new UpdateTreatmentCatalogueWorker(context, params, this.provideRefreshTreatmentTypesUseCaseProvider.get()));
    // WorkManager passes the worker class name to the resulting factory, and a name absent from
    // the map gets no factory from here.
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(factories);
  }

  /**
   * An empty set contributes no value for this flag, so Hilt keeps its default for fragment
   * getContext.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  /**
   * Entry points for code that can't receive injection; each returns the same singleton the
   * injected classes get.
   */
  @Override
  public ITrackingService trackingService() {
    return trackingServiceProvider.get();
  }

  @Override
  public ISharedPreferencesService sharedPreferencesService() {
    return sharedPreferencesServiceProvider.get();
  }

  /**
   * Returns the IAuthService, not OAuth2Service; the two are separate bindings.
   */
  @Override
  public IAuthService authService() {
    return authenticationServiceProvider.get();
  }

  /**
   * Calling it before anything else resolves the two databases and the key store.
   */
  @Override
  public IClearDataService clearDataService() {
    return clearDataServiceProvider.get();
  }

  /**
   * The sick-note use case here is the same instance HealthProfileViewModel holds.
   */
  @Override
  public GetEauSickNotesUseCase eauSickNoteUseCase() {
    return getEauSickNotesUseCaseProvider.get();
  }

  @Override
  public IInsuranceService insuranceService() {
    return insuranceServiceProvider.get();
  }

  /**
   * Gives the ITreatmentService from the treatment Retrofit wrapper, not the data-remote
   * TreatmentService.
   */
  @Override
  public ITreatmentService treatmentService() {
    return treatmentServiceProvider.get();
  }

  /**
   * Same cached Remote Config instance the three activities receive.
   */
  @Override
  public FirebaseRemoteConfig firebaseConfigService() {
    return firebaseConfigServiceProvider.get();
  }

  /**
   * Each build() yields a new retained component; the holder passed in is not kept, since
   * ActivityRetainedCImpl needs nothing from it.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
      }

      @Override
      public ActivityRetainedComponent build() {
        // New component per build, each with its own RetainedLifecycleImpl.
        return new ActivityRetainedCImpl();
      }
    };
  }

  /**
   * The service passed in is not kept; every binding ServiceCImpl uses sits in the outer
   * component.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilder() {
      @Override
      public ServiceComponentBuilder service(Service service) {
        return this;
      }

      @Override
      public ServiceComponent build() {
        // New, stateless ServiceCImpl per build.
        return new ServiceCImpl();
      }
    };
  }

  /** View models with injected constructors; HiltViewModelFactory creates only these. */
  static Map<Class<?>, Boolean> viewModelKeys() {
    Map<Class<?>, Boolean> keys = new HashMap<>();
    // The value is true for some classes and comes from the view model's KeyModule.provide() for
    // the others. This map and getHiltViewModelMap list the same classes in the same order; a
    // class added to one must be added to the other.
    keys.put(AddInsuranceViewModel.class, true);
    keys.put(AppointmentCancelViewModel.class, true);
    keys.put(AuthWebViewModel.class, true);
    keys.put(BavarianGuestHomeViewModel.class, BavarianGuestHomeViewModel_HiltModules$KeyModule.provide());
    keys.put(BavarianHomeHeaderViewModel.class, BavarianHomeHeaderViewModel_HiltModules$KeyModule.provide());
    keys.put(BavarianHomeViewModel.class, BavarianHomeViewModel_HiltModules$KeyModule.provide());
    keys.put(ContentCardPopupViewModel.class, ContentCardPopupViewModel_HiltModules$KeyModule.provide());
    keys.put(ContentCardSliderViewModel.class, ContentCardSliderViewModel_HiltModules$KeyModule.provide());
    keys.put(CreateSubAccountViewModel.class, true);
    keys.put(DoctorFeedbackViewModel.class, true);
    keys.put(DoctorProfileViewModel.class, true);
    keys.put(DocumentListViewModel.class, DocumentListViewModel_HiltModules$KeyModule.provide());
    keys.put(DocumentationPermissionViewModel.class, DocumentationPermissionViewModel_HiltModules$KeyModule.provide());
    keys.put(ElectronicSickNoteDialogViewModel.class, ElectronicSickNoteDialogViewModel_HiltModules$KeyModule.provide());
    keys.put(ErxOnlinePharmacySelectionViewModel.class, true);
    keys.put(FaqViewModel.class, FaqViewModel_HiltModules$KeyModule.provide());
    keys.put(FilePreviewViewModel.class, true);
    keys.put(FinalizeCameraReadOutViewModel.class, true);
    keys.put(FrequentTreatmentTypesViewModel.class, FrequentTreatmentTypesViewModel_HiltModules$KeyModule.provide());
    keys.put(GeneralAvailabilityViewModel.class, GeneralAvailabilityViewModel_HiltModules$KeyModule.provide());
    keys.put(GuestHomeViewModel.class, GuestHomeViewModel_HiltModules$KeyModule.provide());
    keys.put(HealthProfileViewModel.class, true);
    keys.put(HomePremiumCardViewModel.class, HomePremiumCardViewModel_HiltModules$KeyModule.provide());
    keys.put(HomeTabViewModel.class, HomeTabViewModel_HiltModules$KeyModule.provide());
    keys.put(InsurantStatusCameraReadOutViewModel.class, true);
    keys.put(MainActivityViewModel.class, true);
    keys.put(MedicationTabViewModel.class, MedicationTabViewModel_HiltModules$KeyModule.provide());
    keys.put(OtcProductDetailViewModel.class, OtcProductDetailViewModel_HiltModules$KeyModule.provide());
    keys.put(OtcSliderViewModel.class, OtcSliderViewModel_HiltModules$KeyModule.provide());
    keys.put(PharmacyMapViewModel.class, true);
    keys.put(PharmacyRedeemViewModel.class, true);
    keys.put(PrescriptionDeliveryViewModel.class, true);
    keys.put(PrescriptionDetailsViewModel.class, true);
    keys.put(ProfileFragmentViewModel.class, true);
    keys.put(ProfileOtpViewModel.class, true);
    keys.put(ProfileVerificationViewModel.class, true);
    keys.put(ProfileViewModel.class, true);
    keys.put(RegularHomeHeaderViewModel.class, RegularHomeHeaderViewModel_HiltModules$KeyModule.provide());
    keys.put(RegularHomeSupportViewModel.class, RegularHomeSupportViewModel_HiltModules$KeyModule.provide());
    keys.put(RegularHomeViewModel.class, RegularHomeViewModel_HiltModules$KeyModule.provide());
    keys.put(SameDayDeliveryPaymentViewModel.class, true);
    keys.put(SettingsViewModel.class, true);
    keys.put(ShippingAddressViewModel.class, true);
    keys.put(SupportActivityViewModel.class, true);
    keys.put(TreatmentFailedViewModel.class, TreatmentFailedViewModel_HiltModules$KeyModule.provide());
    keys.put(TreatmentFlowViewModel.class, TreatmentFlowViewModel_HiltModules$KeyModule.provide());
    keys.put(TreatmentListViewModel.class, true);
    keys.put(TreatmentTypeCatalogueViewModel.class, TreatmentTypeCatalogueViewModel_HiltModules$KeyModule.provide());
    keys.put(UpdateAcceptanceViewModel.class, true);
    keys.put(UploadedFilesViewModel.class, true);
    keys.put(VideoConsultationViewModel.class, VideoConsultationViewModel_HiltModules$KeyModule.provide());
    keys.put(VonageVideoConsultationViewModel.class, VonageVideoConsultationViewModel_HiltModules$KeyModule.provide());
    // Last key, matching the last entry of the view-model map.
    keys.put(WebViewViewModel.class, WebViewViewModel_HiltModules$KeyModule.provide());
    return keys;
  }

  /** Lives as long as an activity's retained state; parent of its activity components. */
  private final class ActivityRetainedCImpl extends MyApplication_HiltComponents$ActivityRetainedC {
    /**
     * One lifecycle per retained component, returned to Hilt through getActivityRetainedLifecycle.
     */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    /**
     * Each call returns a new builder.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder() {
        private Activity activity;

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
          this.activity = activity;
          return this;
        }

        @Override
        public ActivityComponent build() {
          // A new activity component that keeps a reference to this retained parent.
          return new ActivityCImpl(ActivityRetainedCImpl.this);
        }
      };
    }

    /**
     * Listeners added through this lifecycle belong to this retained scope only.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycle;
    }
  }

  /**
   * Inner, non-static class: the inject methods below read the outer provider fields directly, so
   * every activity gets the singleton instances.
   */
  private final class ActivityCImpl extends MyApplication_HiltComponents$ActivityC {
    private final ActivityRetainedCImpl retained;

    /**
     * Takes its retained parent from the builder.
     */
    ActivityCImpl(ActivityRetainedCImpl retained) {
      this.retained = retained;
    }

    /**
     * Builds a new key map and a new ViewModelCBuilder on each call. Activity and fragment view
     * models come from the same map, so both receive the same singleton dependencies.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), new ViewModelCBuilder());
    }

    /**
     * The fragment passed in is not kept; FragmentCImpl holds no state.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder() {
        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
          return this;
        }

        @Override
        public FragmentComponent build() {
          // A new, stateless fragment component per build.
          return new FragmentCImpl();
        }
      };
    }

    /**
     * StartActivity's member injector sets three fields: shared preferences, tracking and the
     * appointment service. Every activity injector below begins with these same three calls.
     */
    @Override
    public void injectStartActivity(com.belmelin.main.ui.StartActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
    }

    /**
     * The three StartActivity calls, then the clear-data service from CheckPinCodeActivity's own
     * injector.
     */
    @Override
    public void injectCheckPinCodeActivity(com.belmelin.main.ui._01_start.CheckPinCodeActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui._01_start.CheckPinCodeActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
    }

    /**
     * StartActivity's three fields and nothing more.
     */
    @Override
    public void injectErrorMessageActivity(com.belmelin.main.ui._01_start.ErrorMessageActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
    }

    /**
     * Adds the auth service, WorkManager and clear-data service through LoadingActivity's own
     * injector.
     */
    @Override
    public void injectLoadingActivity(com.belmelin.main.ui._01_start.LoadingActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui._01_start.LoadingActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      // WorkManager here is the instance FinalizeCameraReadOutViewModel also gets.
      com.belmelin.main.ui._01_start.LoadingActivity_MembersInjector.injectWorkManager(instance, workManagerProvider.get());
      com.belmelin.main.ui._01_start.LoadingActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
    }

    /**
     * Only the three StartActivity fields.
     */
    @Override
    public void injectSetBiometricActivity(com.belmelin.main.ui._03_login.SetBiometricActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
    }

    /**
     * Only the three StartActivity fields, the same as for the biometric screen.
     */
    @Override
    public void injectSetPinCodeActivity(com.belmelin.main.ui._03_login.SetPinCodeActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
    }

    /**
     * The full base set: the three StartActivity fields, then six BaseActivity fields.
     */
    @Override
    public void injectAddPrivateInsuranceActivity(com.belmelin.main.ui._04_main.add_insurance.AddPrivateInsuranceActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      // injectSharedService receives the same object as injectSharedPreferencesService above,
      // since both read one cached provider.
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      // Resolving ReauthenticateUseCase creates RefreshTokenUseCase and the patient repository if
      // they don't exist yet.
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * The same nine fields as the private-insurance screen, with no additions.
     */
    @Override
    public void injectAddPublicInsuranceActivity(com.belmelin.main.ui._04_main.add_insurance.AddPublicInsuranceActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields; FinalizeCameraReadOutViewModel receives its WorkManager separately.
     */
    @Override
    public void injectFinalizeCameraReadOutActivity(com.belmelin.main.ui._04_main.add_insurance.FinalizeCameraReadOutActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields only; no member injector of its own is called.
     */
    @Override
    public void injectInsuranceCameraReadOutActivity(com.belmelin.main.ui._04_main.add_insurance.InsuranceCameraReadOutActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectInsuranceSelectorActivity(com.belmelin.main.ui._04_main.add_insurance.InsuranceSelectorActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields; InsurantStatusCameraReadOutViewModel gets the user and insurance services
     * separately.
     */
    @Override
    public void injectInsurantStatusCameraReadOutActivity(com.belmelin.main.ui._04_main.add_insurance.InsurantStatusCameraReadOutActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectSelectInsuranceActivity(com.belmelin.main.ui._04_main.add_insurance.SelectInsuranceActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Only the three StartActivity fields, none of the BaseActivity ones, so this screen has no
     * ReauthenticateUseCase or accounts model.
     */
    @Override
    public void injectFurtherLegalInfoActivity(com.belmelin.main.ui._04_main.home.FurtherLegalInfoActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
    }

    /**
     * Base nine fields plus Remote Config and AppSecurityRepository; MainActivity is the only
     * receiver of the latter.
     */
    @Override
    public void injectMainActivity(com.belmelin.main.ui._04_main.home.MainActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
      com.belmelin.main.ui._04_main.home.MainActivity_MembersInjector.injectFirebaseConfigService(instance, firebaseConfigServiceProvider.get());
      com.belmelin.main.ui._04_main.home.MainActivity_MembersInjector.injectAppSecurityRepository(instance, provideAppSecurityRepositoryProvider.get());
    }

    /**
     * Base nine fields; ProfileViewModel brings its services separately.
     */
    @Override
    public void injectProfileActivity(com.belmelin.main.ui._04_main.profile.ProfileActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectProfileOtpActivity(com.belmelin.main.ui._04_main.profile.ProfileOtpActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectProfileVerificationActivity(com.belmelin.main.ui._04_main.profile.ProfileVerificationActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectSurveysListActivity(com.belmelin.main.ui._04_main.surveys.SurveysListActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields; FilePreviewViewModel holds the file service.
     */
    @Override
    public void injectFilePreviewActivity(com.belmelin.main.ui._06_file_wallet.documents.FilePreviewActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectPatientUploadedFilesActivity(com.belmelin.main.ui._06_file_wallet.documents.PatientUploadedFilesActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectErxOnlinePharmacySelectionActivity(com.belmelin.main.ui._06_file_wallet.prescriptions.ErxOnlinePharmacySelectionActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields. This is FaqActivity under prescriptions, not FaqFragment on the home tab.
     */
    @Override
    public void injectFaqActivity(com.belmelin.main.ui._06_file_wallet.prescriptions.FaqActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectGreenPrescriptionOverviewActivity(com.belmelin.main.ui._06_file_wallet.prescriptions.GreenPrescriptionOverviewActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectOnlinePharmacySelectionActivity(com.belmelin.main.ui._06_file_wallet.prescriptions.OnlinePharmacySelectionActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectPrescriptionDeliveryActivity(com.belmelin.main.ui._06_file_wallet.prescriptions.PrescriptionDeliveryActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectPrescriptionDeliveryResultActivity(com.belmelin.main.ui._06_file_wallet.prescriptions.PrescriptionDeliveryResultActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields plus Remote Config from the activity's own injector.
     */
    @Override
    public void injectPrescriptionDetailsActivity(com.belmelin.main.ui._06_file_wallet.prescriptions.PrescriptionDetailsActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
      com.belmelin.main.ui._06_file_wallet.prescriptions.PrescriptionDetailsActivity_MembersInjector.injectFirebaseConfigService(instance, firebaseConfigServiceProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectSameDayDeliveryOrderActivity(com.belmelin.main.ui._06_file_wallet.prescriptions.SameDayDeliveryOrderActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectSameDayDeliveryPaymentActivity(com.belmelin.main.ui._06_file_wallet.prescriptions.SameDayDeliveryPaymentActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectShippingAddressActivity(com.belmelin.main.ui._06_file_wallet.prescriptions.ShippingAddressActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields; DoctorProfileViewModel carries the doctor service.
     */
    @Override
    public void injectDoctorProfileActivity(com.belmelin.main.ui._07_doctors.doctor_profile.DoctorProfileActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectAppointmentCancelActivity(com.belmelin.main.ui._08_appointments.AppointmentCancelActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectDoctorFeedbackActivity(com.belmelin.main.ui._09_communication.video.DoctorFeedbackActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectFakeWaitingRoomActivity(com.belmelin.main.ui._09_communication.video.FakeWaitingRoomActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields plus the update-and-observe lifecycle use case, the same instance several
     * home view models hold.
     */
    @Override
    public void injectVideoCallRingingActivity(com.belmelin.main.ui._09_communication.video.VideoCallRingingActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
      com.belmelin.main.ui._09_communication.video.VideoCallRingingActivity_MembersInjector.injectUpdateAndObserveLatestTreatmentLifecycleStateUseCase(instance, provideGetTreatmentStateUseCaseProvider.get());
    }

    /**
     * Base nine fields plus the user service from its own injector.
     */
    @Override
    public void injectUpdateAcceptanceActivity(com.belmelin.main.ui._10_help.UpdateAcceptanceActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
      com.belmelin.main.ui._10_help.UpdateAcceptanceActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    }

    /**
     * Base nine fields; AuthWebViewModel, which needs eleven dependencies, is built separately.
     */
    @Override
    public void injectAuthWebViewActivity(com.belmelin.main.ui._12_webviews.AuthWebViewActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectSurveyWebViewActivity(com.belmelin.main.ui._12_webviews.SurveyWebViewActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectWebViewActivity(com.belmelin.main.ui._12_webviews.WebViewActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectCreateSubAccountActivity(com.belmelin.main.ui._14_family_management.sub_account.CreateSubAccountActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectRescheduleWebViewActivity(com.belmelin.main.ui._16_treatments.RescheduleWebViewActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields plus the ITreatmentService and Remote Config.
     */
    @Override
    public void injectTreatmentHistoryDetailsActivity(com.belmelin.main.ui._16_treatments.TreatmentHistoryDetailsActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
      com.belmelin.main.ui._16_treatments.TreatmentHistoryDetailsActivity_MembersInjector.injectTreatmentService(instance, treatmentServiceProvider.get());
      com.belmelin.main.ui._16_treatments.TreatmentHistoryDetailsActivity_MembersInjector.injectFirebaseConfigService(instance, firebaseConfigServiceProvider.get());
    }

    /**
     * Base nine fields plus the prescription service, shared with the pharmacy view models.
     */
    @Override
    public void injectPharmacyMapActivity(com.belmelin.main.ui._18_pharmacy_maps.PharmacyMapActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
      com.belmelin.main.ui._18_pharmacy_maps.PharmacyMapActivity_MembersInjector.injectPrescriptionService(instance, prescriptionServiceProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectPharmacyRedeemResultActivity(com.belmelin.main.ui._19_prescription_status.PharmacyRedeemResultActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectPharmacyRedeemRxStatusActivity(com.belmelin.main.ui._19_prescription_status.PharmacyRedeemRxStatusActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectPharmacyRedeemStatusActivity(com.belmelin.main.ui._19_prescription_status.PharmacyRedeemStatusActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectOtcProductResultActivity(com.belmelin.main.ui._21_otc_products.OtcProductResultActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectSettingsActivity(com.belmelin.main.ui._98_settings.SettingsActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectSupportActivity(com.belmelin.main.ui._98_settings.SupportActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

    /**
     * Base nine fields.
     */
    @Override
    public void injectTreatmentDescriptionActivity(com.belmelin.main.ui.treatment_tab.view.TreatmentDescriptionActivity instance) {
      com.belmelin.main.ui.StartActivity_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.StartActivity_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectMyAccountsModel(instance, myAccountsModelProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectAuthService(instance, authenticationServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectCampaignService(instance, campaignEventServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectSharedService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.ui.BaseActivity_MembersInjector.injectReauthenticateUseCase(instance, provideReauthenticateUseCaseProvider.get());
    }

  }

  /**
   * Inner, stateless class; its inject methods read the outer singleton providers, and many bodies
   * are empty because those fragments have no injected fields.
   */
  private final class FragmentCImpl extends MyApplication_HiltComponents$FragmentC {
    /**
     * Same inputs as the activity component, so fragment-scoped view models come from the same
     * map.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), new ViewModelCBuilder());
    }

    /**
     * Empty; the home tab gets its data through HomeTabViewModel.
     */
    @Override
    public void injectHomeTabFragment(com.belmelin.main.home_tab.HomeTabFragment instance) {
    }

    /**
     * Empty; BavarianHomeViewModel brings the patient-state and lifecycle use cases.
     */
    @Override
    public void injectBavarianHomeFragment(com.belmelin.main.home_tab.bavarian.authenticated.BavarianHomeFragment instance) {
    }

    /**
     * Tracking service only.
     */
    @Override
    public void injectBavarianHomeHeaderFragment(com.belmelin.main.home_tab.bavarian.authenticated.BavarianHomeHeaderFragment instance) {
      com.belmelin.main.home_tab.bavarian.authenticated.BavarianHomeHeaderFragment_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
    }

    /**
     * Shared preferences only.
     */
    @Override
    public void injectBavarianGuestHomeFragment(com.belmelin.main.home_tab.bavarian.guest.BavarianGuestHomeFragment instance) {
      com.belmelin.main.home_tab.bavarian.guest.BavarianGuestHomeFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    }

    /**
     * Tracking service only.
     */
    @Override
    public void injectBavarianGuestHomeHeaderFragment(com.belmelin.main.home_tab.bavarian.guest.BavarianGuestHomeHeaderFragment instance) {
      com.belmelin.main.home_tab.bavarian.guest.BavarianGuestHomeHeaderFragment_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
    }

    /**
     * Shared preferences only; its view model supplies the content-card use cases.
     */
    @Override
    public void injectContentCardPopupFragment(com.belmelin.main.home_tab.components.banner.content_card.ContentCardPopupFragment instance) {
      com.belmelin.main.home_tab.components.banner.content_card.ContentCardPopupFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    }

    /**
     * Shared preferences only.
     */
    @Override
    public void injectContentCardSliderFragment(com.belmelin.main.home_tab.components.banner.content_card.ContentCardSliderFragment instance) {
      com.belmelin.main.home_tab.components.banner.content_card.ContentCardSliderFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    }

    /**
     * Empty body.
     */
    @Override
    public void injectLoginFragment(com.belmelin.main.home_tab.components.banner.login.LoginFragment instance) {
    }

    /**
     * Empty; FaqViewModel supplies the FAQ use case and tracking.
     */
    @Override
    public void injectFaqFragment(com.belmelin.main.home_tab.components.faq.FaqFragment instance) {
    }

    /**
     * Tracking service only.
     */
    @Override
    public void injectFooterFragment(com.belmelin.main.home_tab.components.footer.FooterFragment instance) {
      com.belmelin.main.home_tab.components.footer.FooterFragment_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
    }

    /**
     * Empty; OtcSliderViewModel holds the OTC and tracking bindings.
     */
    @Override
    public void injectOtcSliderFragment(com.belmelin.main.home_tab.components.otc.OtcSliderFragment instance) {
    }

    /**
     * Empty body.
     */
    @Override
    public void injectSearchFieldFragment(com.belmelin.main.home_tab.components.search.SearchFieldFragment instance) {
    }

    /**
     * Tracking service only.
     */
    @Override
    public void injectServiceOfferingListFragment(com.belmelin.main.home_tab.components.serviceOffering.ServiceOfferingListFragment instance) {
      com.belmelin.main.home_tab.components.serviceOffering.ServiceOfferingListFragment_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
    }

    /**
     * Tracking service only.
     */
    @Override
    public void injectServiceOfferingSliderFragment(com.belmelin.main.home_tab.components.serviceOffering.ServiceOfferingSliderFragment instance) {
      com.belmelin.main.home_tab.components.serviceOffering.ServiceOfferingSliderFragment_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
    }

    /**
     * Empty; its view model supplies the frequent-types use case.
     */
    @Override
    public void injectFrequentTreatmentTypesFragment(com.belmelin.main.home_tab.components.treatment_type.FrequentTreatmentTypesFragment instance) {
    }

    /**
     * Shared preferences only.
     */
    @Override
    public void injectRegularHomeFragment(com.belmelin.main.home_tab.regular.authenticated.RegularHomeFragment instance) {
      com.belmelin.main.home_tab.regular.authenticated.RegularHomeFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    }

    /**
     * Empty body.
     */
    @Override
    public void injectGeneralAvailabilityFragment(com.belmelin.main.home_tab.regular.authenticated.availability.GeneralAvailabilityFragment instance) {
    }

    /**
     * Empty body.
     */
    @Override
    public void injectRegularHomeHeaderFragment(com.belmelin.main.home_tab.regular.authenticated.header.RegularHomeHeaderFragment instance) {
    }

    /**
     * Empty body.
     */
    @Override
    public void injectHomePremiumCardFragment(com.belmelin.main.home_tab.regular.authenticated.premium.HomePremiumCardFragment instance) {
    }

    /**
     * Empty body.
     */
    @Override
    public void injectHomePremiumDialogFragment(com.belmelin.main.home_tab.regular.authenticated.premium.HomePremiumDialogFragment instance) {
    }

    /**
     * Tracking service only.
     */
    @Override
    public void injectRegularHomeSupportFragment(com.belmelin.main.home_tab.regular.authenticated.support.RegularHomeSupportFragment instance) {
      com.belmelin.main.home_tab.regular.authenticated.support.RegularHomeSupportFragment_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
    }

    /**
     * Empty; its view model carries the sick-note dependencies.
     */
    @Override
    public void injectElectronicSickNoteDialogFragment(com.belmelin.main.home_tab.regular.authenticated.treatment.ElectronicSickNoteDialogFragment instance) {
    }

    /**
     * Empty body.
     */
    @Override
    public void injectGuestHeaderFragment(com.belmelin.main.home_tab.regular.guest.GuestHeaderFragment instance) {
    }

    /**
     * Empty body.
     */
    @Override
    public void injectGuestHomeFragment(com.belmelin.main.home_tab.regular.guest.GuestHomeFragment instance) {
    }

    /**
     * Tracking service only.
     */
    @Override
    public void injectGuestHomeSupportFragment(com.belmelin.main.home_tab.regular.guest.GuestHomeSupportFragment instance) {
      com.belmelin.main.home_tab.regular.guest.GuestHomeSupportFragment_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
    }

    /**
     * Empty body.
     */
    @Override
    public void injectTreatmentCancelledFragment(com.belmelin.main.home_tab.treatment_flow.TreatmentCancelledFragment instance) {
    }

    /**
     * Empty body.
     */
    @Override
    public void injectBavarianTreatmentConfirmedFragment(com.belmelin.main.home_tab.treatment_flow.confirmed.BavarianTreatmentConfirmedFragment instance) {
    }

    /**
     * Empty body.
     */
    @Override
    public void injectDoctorIsWaitingFragment(com.belmelin.main.home_tab.treatment_flow.confirmed.DoctorIsWaitingFragment instance) {
    }

    /**
     * Empty body.
     */
    @Override
    public void injectTreatmentConfirmedFragment(com.belmelin.main.home_tab.treatment_flow.confirmed.TreatmentConfirmedFragment instance) {
    }

    /**
     * Clear-data service only.
     */
    @Override
    public void injectJitsiVideoConsultationFragment(com.belmelin.main.home_tab.treatment_flow.consultation.JitsiVideoConsultationFragment instance) {
      com.belmelin.main.home_tab.treatment_flow.consultation.JitsiVideoConsultationFragment_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
    }

    /**
     * Empty; VonageVideoConsultationViewModel holds LeaveVideoCallUseCase.
     */
    @Override
    public void injectVonageVideoConsultationFragment(com.belmelin.main.home_tab.treatment_flow.consultation.VonageVideoConsultationFragment instance) {
    }

    /**
     * Empty body.
     */
    @Override
    public void injectVideoCallPermissionDialogFragment(com.belmelin.main.home_tab.treatment_flow.dialog.VideoCallPermissionDialogFragment instance) {
    }

    /**
     * Clear-data service and shared preferences.
     */
    @Override
    public void injectTreatmentExpiredFragment(com.belmelin.main.home_tab.treatment_flow.failed.TreatmentExpiredFragment instance) {
      com.belmelin.main.home_tab.treatment_flow.failed.TreatmentExpiredFragment_MembersInjector.injectClearDataService(instance, clearDataServiceProvider.get());
      com.belmelin.main.home_tab.treatment_flow.failed.TreatmentExpiredFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    }

    /**
     * Empty body.
     */
    @Override
    public void injectTreatmentFailedFragment(com.belmelin.main.home_tab.treatment_flow.failed.TreatmentFailedFragment instance) {
    }

    /**
     * Empty body.
     */
    @Override
    public void injectBavarianPendingTreatmentFragment(com.belmelin.main.home_tab.treatment_flow.pending.BavarianPendingTreatmentFragment instance) {
    }

    /**
     * Empty body.
     */
    @Override
    public void injectNotificationPermissionFragmentCardFragment(com.belmelin.main.home_tab.treatment_flow.pending.NotificationPermissionFragmentCardFragment instance) {
    }

    /**
     * Empty body.
     */
    @Override
    public void injectPendingTreatmentFragment(com.belmelin.main.home_tab.treatment_flow.pending.PendingTreatmentFragment instance) {
    }

    /**
     * Empty body.
     */
    @Override
    public void injectWaitingRoomFragment(com.belmelin.main.home_tab.treatment_flow.waiting.WaitingRoomFragment instance) {
    }

    /**
     * BaseFragment's injector sets tracking and shared preferences; ProfileFragment and
     * TreatmentListFragment below repeat these two calls.
     */
    @Override
    public void injectBaseFragment(com.belmelin.main.ui.BaseFragment instance) {
      com.belmelin.main.ui.BaseFragment_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.BaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    }

    /**
     * Empty body.
     */
    @Override
    public void injectSelectivePartnerConsentDialog(com.belmelin.main.ui._03_login.SelectivePartnerConsentDialog instance) {
    }

    /**
     * The two BaseFragment fields.
     */
    @Override
    public void injectProfileFragment(com.belmelin.main.ui._04_main.home.ProfileFragment instance) {
      com.belmelin.main.ui.BaseFragment_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.BaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    }

    /**
     * Gets the single process-wide ExoPlayer, the same object on every injection.
     */
    @Override
    public void injectOtcProductDetailFragment(com.belmelin.main.ui._21_otc_products.detail.OtcProductDetailFragment instance) {
      com.belmelin.main.ui._21_otc_products.detail.OtcProductDetailFragment_MembersInjector.injectVideoPlayer(instance, provideExoPlayerProvider.get());
    }

    /**
     * Empty body.
     */
    @Override
    public void injectMedicationTabFragment(com.belmelin.main.ui._21_otc_products.list.MedicationTabFragment instance) {
    }

    /**
     * Empty body.
     */
    @Override
    public void injectErrorPageFragment(com.belmelin.main.ui.errors.ErrorPageFragment instance) {
    }

    /**
     * The two BaseFragment fields.
     */
    @Override
    public void injectTreatmentListFragment(com.belmelin.main.ui.treatment_tab.view.TreatmentListFragment instance) {
      com.belmelin.main.ui.BaseFragment_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.ui.BaseFragment_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    }

  }

  /**
   * Inner and stateless; each build yields a new one.
   */
  private final class ServiceCImpl extends MyApplication_HiltComponents$ServiceC {
    /**
     * The messaging service gets the device, shared-preferences and tracking services and
     * NotificationSuppressedUseCase.
     */
    @Override
    public void injectMyFirebaseMessagingService(com.belmelin.main.shared.data._08_notifications.firebase_push_notifications.MyFirebaseMessagingService instance) {
      com.belmelin.main.shared.data._08_notifications.firebase_push_notifications.MyFirebaseMessagingService_MembersInjector.injectDevicesService(instance, devicesServiceProvider.get());
      com.belmelin.main.shared.data._08_notifications.firebase_push_notifications.MyFirebaseMessagingService_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
      com.belmelin.main.shared.data._08_notifications.firebase_push_notifications.MyFirebaseMessagingService_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
      com.belmelin.main.shared.data._08_notifications.firebase_push_notifications.MyFirebaseMessagingService_MembersInjector.injectNotificationSuppressedUseCase(instance, provideNotificationSuppressedUseCaseProvider.get());
    }

  }

  /**
   * A new builder per factory request.
   */
  private final class ViewModelCBuilder implements ViewModelComponentBuilder {
    /**
     * No view-model constructor here takes a SavedStateHandle or a lifecycle, so the builder keeps
     * neither.
     */
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // A new component with no state of its own.
      return new ViewModelCImpl();
    }
  }

  /** A new view model on every request; HiltViewModelFactory keeps it in the owner's store. */
  private final class ViewModelCImpl extends MyApplication_HiltComponents$ViewModelC {
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
      // Built from the user and insurance services.
      map.put(AddInsuranceViewModel.class, () -> new AddInsuranceViewModel(userServiceProvider.get(), insuranceServiceProvider.get()));
      // Shared preferences plus the ITreatmentService.
      map.put(AppointmentCancelViewModel.class, () -> new AppointmentCancelViewModel(sharedPreferencesServiceProvider.get(), treatmentServiceProvider.get()));
      // Eleven dependencies, including ReauthenticateUseCase and the device and campaign services,
      // so the first creation can build a large part of the graph.
      map.put(AuthWebViewModel.class, () -> new AuthWebViewModel(applicationContext, userServiceProvider.get(), sharedPreferencesServiceProvider.get(), insuranceServiceProvider.get(), campaignEventServiceProvider.get(), appointmentServiceProvider.get(), healthServiceServiceProvider.get(), devicesServiceProvider.get(), trackingServiceProvider.get(), authenticationServiceProvider.get(), provideReauthenticateUseCaseProvider.get()));
      // Patient-state use case only.
      map.put(BavarianGuestHomeViewModel.class, () -> new BavarianGuestHomeViewModel(provideGetPatientStateUseCaseProvider.get()));
      // Patient-state use case only.
      map.put(BavarianHomeHeaderViewModel.class, () -> new BavarianHomeHeaderViewModel(provideGetPatientStateUseCaseProvider.get()));
      // Patient state plus the update-and-observe lifecycle use case.
      map.put(BavarianHomeViewModel.class, () -> new BavarianHomeViewModel(provideGetPatientStateUseCaseProvider.get(), provideGetTreatmentStateUseCaseProvider.get()));
      // Popup reader and dismissal over one ContentCardRepository.
      map.put(ContentCardPopupViewModel.class, () -> new ContentCardPopupViewModel(provideGetPopupContentCardUseCaseProvider.get(), provideDismissContentCardUseCaseProvider.get()));
      // Regular content-card reader.
      map.put(ContentCardSliderViewModel.class, () -> new ContentCardSliderViewModel(provideGetRegularContentCardsUseCaseProvider.get()));
      // The only holder of the registration service, together with four other services.
      map.put(CreateSubAccountViewModel.class, () -> new CreateSubAccountViewModel(registrationServiceProvider.get(), userServiceProvider.get(), sharedPreferencesServiceProvider.get(), healthServiceServiceProvider.get(), insuranceServiceProvider.get()));
      // Doctor, tracking, shared-preferences, treatment and appointment services.
      map.put(DoctorFeedbackViewModel.class, () -> new DoctorFeedbackViewModel(doctorServiceProvider.get(), trackingServiceProvider.get(), sharedPreferencesServiceProvider.get(), treatmentServiceProvider.get(), appointmentServiceProvider.get()));
      // Doctor and user services.
      map.put(DoctorProfileViewModel.class, () -> new DoctorProfileViewModel(doctorServiceProvider.get(), userServiceProvider.get()));
      // Three documentation use cases plus the auth and clear-data services.
      map.put(DocumentListViewModel.class, () -> new DocumentListViewModel(getTreatmentDocumentationPermissionSettingsUseCaseProvider.get(), getSurveysUseCaseProvider.get(), authenticationServiceProvider.get(), clearDataServiceProvider.get(), updateTreatmentDocumentPermissionUseCaseProvider.get()));
      // Documentation permission-settings updater.
      map.put(DocumentationPermissionViewModel.class, () -> new DocumentationPermissionViewModel(updateTreatmentDocumentationPermissionSettingsUseCaseProvider.get()));
      // The only holder of the latest-treatment observer, together with the token observer,
      // treatment dismissal and tracking.
      map.put(ElectronicSickNoteDialogViewModel.class, () -> new ElectronicSickNoteDialogViewModel(provideObserveLatestTreatmentUseCaseProvider.get(), provideGetTokenUseCaseProvider.get(), provideDismissTreatmentDocumentsUseCaseProvider.get(), trackingServiceProvider.get()));
      // Auth service and BelmelinRepository.
      map.put(ErxOnlinePharmacySelectionViewModel.class, () -> new ErxOnlinePharmacySelectionViewModel(authenticationServiceProvider.get(), belmelinRepositoryImplProvider.get()));
      // FAQ reader and tracking.
      map.put(FaqViewModel.class, () -> new FaqViewModel(provideGetFaqsUseCaseProvider.get(), trackingServiceProvider.get()));
      // File, shared-preferences and auth services.
      map.put(FilePreviewViewModel.class, () -> new FilePreviewViewModel(fileServiceProvider.get(), sharedPreferencesServiceProvider.get(), authenticationServiceProvider.get()));
      // Insurance service and the shared WorkManager.
      map.put(FinalizeCameraReadOutViewModel.class, () -> new FinalizeCameraReadOutViewModel(insuranceServiceProvider.get(), workManagerProvider.get()));
      // Frequent treatment types.
      map.put(FrequentTreatmentTypesViewModel.class, () -> new FrequentTreatmentTypesViewModel(provideGetFrequentTreatmentTypesUseCaseProvider.get()));
      // General availability.
      map.put(GeneralAvailabilityViewModel.class, () -> new GeneralAvailabilityViewModel(provideGetGeneralAvailabilityUseCaseProvider.get()));
      // Eight dependencies; it is the only holder of the intro and insurance-selection use cases.
      map.put(GuestHomeViewModel.class, () -> new GuestHomeViewModel(trackingServiceProvider.get(), provideShouldShowIntroUseCaseProvider.get(), provideGetPatientStateUseCaseProvider.get(), provideIntroShownUseCaseProvider.get(), provideGetListOfInsuranceProvidersUseCaseProvider.get(), provideSetInsuranceDataWithheldUseCaseProvider.get(), provideSetSelectedInsuranceProviderIsPublicProvider.get(), provideSetPatientIsFromBavariaProvider.get()));
      // Six dependencies, including the case and prescription services and the sick-note use case.
      map.put(HealthProfileViewModel.class, () -> new HealthProfileViewModel(treatmentServiceProvider.get(), appointmentServiceProvider.get(), sharedPreferencesServiceProvider.get(), caseServiceProvider.get(), prescriptionServiceProvider.get(), getEauSickNotesUseCaseProvider.get()));
      // Premium-card reader, its dismissal and tracking.
      map.put(HomePremiumCardViewModel.class, () -> new HomePremiumCardViewModel(provideGetHomePremiumCardUseCaseProvider.get(), provideDismissPremiumCardUseCaseProvider.get(), trackingServiceProvider.get()));
      // Patient state, lifecycle state and the token observer.
      map.put(HomeTabViewModel.class, () -> new HomeTabViewModel(provideGetPatientStateUseCaseProvider.get(), provideObserveTreatmentLifecycleStateUseCaseProvider.get(), provideGetTokenUseCaseProvider.get()));
      // User and insurance services.
      map.put(InsurantStatusCameraReadOutViewModel.class, () -> new InsurantStatusCameraReadOutViewModel(userServiceProvider.get(), insuranceServiceProvider.get()));
      // Twelve dependencies, the most of any entry here, including AppStateRepository passed
      // directly and the CMP and content-card use cases.
      map.put(MainActivityViewModel.class, () -> new MainActivityViewModel(sharedPreferencesServiceProvider.get(), trackingServiceProvider.get(), userServiceProvider.get(), devicesServiceProvider.get(), provideGetPatientStateUseCaseProvider.get(), cmpManagerUseCaseProvider.get(), provideStoreContentCardsUseCaseProvider.get(), provideGetTokenUseCaseProvider.get(), authenticationServiceProvider.get(), provideSuppressNotificationUseCaseProvider.get(), provideAppStateRepositoryProvider.get(), provideGetTreatmentStateUseCaseProvider.get()));
      // Tracking and slot products.
      map.put(MedicationTabViewModel.class, () -> new MedicationTabViewModel(trackingServiceProvider.get(), provideGetCategoryProductsForSlotUseCaseProvider.get()));
      // Tracking and product details.
      map.put(OtcProductDetailViewModel.class, () -> new OtcProductDetailViewModel(trackingServiceProvider.get(), provideRetrieveProductDetailsUseCaseProvider.get()));
      // Slot products, tracking and the two slot-tracking use cases.
      map.put(OtcSliderViewModel.class, () -> new OtcSliderViewModel(provideGetCategoryProductsForSlotUseCaseProvider.get(), trackingServiceProvider.get(), provideSlotCanBeTrackedUseCaseProvider.get(), provideSetTrackingTimestampForSlotUseCaseProvider.get()));
      // Prescription service and BelmelinRepository.
      map.put(PharmacyMapViewModel.class, () -> new PharmacyMapViewModel(prescriptionServiceProvider.get(), belmelinRepositoryImplProvider.get()));
      // Prescription service only.
      map.put(PharmacyRedeemViewModel.class, () -> new PharmacyRedeemViewModel(prescriptionServiceProvider.get()));
      // User, prescription and shared-preferences services.
      map.put(PrescriptionDeliveryViewModel.class, () -> new PrescriptionDeliveryViewModel(userServiceProvider.get(), prescriptionServiceProvider.get(), sharedPreferencesServiceProvider.get()));
      // File, prescription, user and auth services plus BelmelinRepository.
      map.put(PrescriptionDetailsViewModel.class, () -> new PrescriptionDetailsViewModel(fileServiceProvider.get(), prescriptionServiceProvider.get(), userServiceProvider.get(), authenticationServiceProvider.get(), belmelinRepositoryImplProvider.get()));
      // Six dependencies, mixing services with the patient-state use case.
      map.put(ProfileFragmentViewModel.class, () -> new ProfileFragmentViewModel(userServiceProvider.get(), insuranceServiceProvider.get(), clearDataServiceProvider.get(), sharedPreferencesServiceProvider.get(), trackingServiceProvider.get(), provideGetPatientStateUseCaseProvider.get()));
      // BelmelinRepository only.
      map.put(ProfileOtpViewModel.class, () -> new ProfileOtpViewModel(belmelinRepositoryImplProvider.get()));
      // User service and BelmelinRepository.
      map.put(ProfileVerificationViewModel.class, () -> new ProfileVerificationViewModel(userServiceProvider.get(), belmelinRepositoryImplProvider.get()));
      // User, insurance and shared-preferences services.
      map.put(ProfileViewModel.class, () -> new ProfileViewModel(userServiceProvider.get(), insuranceServiceProvider.get(), sharedPreferencesServiceProvider.get()));
      // Patient state only.
      map.put(RegularHomeHeaderViewModel.class, () -> new RegularHomeHeaderViewModel(provideGetPatientStateUseCaseProvider.get()));
      // Patient state only.
      map.put(RegularHomeSupportViewModel.class, () -> new RegularHomeSupportViewModel(provideGetPatientStateUseCaseProvider.get()));
      // Six dependencies, among them the latest dismissed-treatment observer and treatment
      // dismissal.
      map.put(RegularHomeViewModel.class, () -> new RegularHomeViewModel(provideGetPatientStateUseCaseProvider.get(), provideGetTreatmentStateUseCaseProvider.get(), provideGetTokenUseCaseProvider.get(), provideGetLatestTreatmentUseCaseProvider.get(), provideDismissTreatmentDocumentsUseCaseProvider.get(), trackingServiceProvider.get()));
      // User service and BelmelinRepository.
      map.put(SameDayDeliveryPaymentViewModel.class, () -> new SameDayDeliveryPaymentViewModel(userServiceProvider.get(), belmelinRepositoryImplProvider.get()));
      // Clear-data, shared-preferences, user and device services.
      map.put(SettingsViewModel.class, () -> new SettingsViewModel(clearDataServiceProvider.get(), sharedPreferencesServiceProvider.get(), userServiceProvider.get(), devicesServiceProvider.get()));
      // User service only.
      map.put(ShippingAddressViewModel.class, () -> new ShippingAddressViewModel(userServiceProvider.get()));
      // User and shared-preferences services.
      map.put(SupportActivityViewModel.class, () -> new SupportActivityViewModel(userServiceProvider.get(), sharedPreferencesServiceProvider.get()));
      // Patient state, lifecycle state, failure acknowledgement and tracking.
      map.put(TreatmentFailedViewModel.class, () -> new TreatmentFailedViewModel(provideGetPatientStateUseCaseProvider.get(), provideObserveTreatmentLifecycleStateUseCaseProvider.get(), provideAcknowledgeTreatmentAsFailedUseCaseProvider.get(), trackingServiceProvider.get()));
      // Ten dependencies covering cancellation, consent, credentials and joining the call, plus
      // the IO dispatcher itself.
      map.put(TreatmentFlowViewModel.class, () -> new TreatmentFlowViewModel(provideGetPatientStateUseCaseProvider.get(), provideGetTreatmentStateUseCaseProvider.get(), provideCancelTreatmentUseCaseProvider.get(), provideGetVideoCallConsentGivenUseCaseProvider.get(), provideSaveVideoCallConsentUseCaseProvider.get(), provideRetrieveVideoConsultationSessionCredentialsUseCaseProvider.get(), trackingServiceProvider.get(), provideSuppressNotificationUseCaseProvider.get(), provideJoinVideoCallUseCaseProvider.get(), provideIoDispatcherProvider.get()));
      // Accounts model, case, file and shared-preferences services plus BelmelinRepository.
      map.put(TreatmentListViewModel.class, () -> new TreatmentListViewModel(sharedPreferencesServiceProvider.get(), myAccountsModelProvider.get(), caseServiceProvider.get(), fileServiceProvider.get(), belmelinRepositoryImplProvider.get()));
      // Tracking and the treatment-type catalogue.
      map.put(TreatmentTypeCatalogueViewModel.class, () -> new TreatmentTypeCatalogueViewModel(trackingServiceProvider.get(), provideGetTreatmentTypesCatalogueProvider.get()));
      // User service only.
      map.put(UpdateAcceptanceViewModel.class, () -> new UpdateAcceptanceViewModel(userServiceProvider.get()));
      // File, treatment and shared-preferences services.
      map.put(UploadedFilesViewModel.class, () -> new UploadedFilesViewModel(fileServiceProvider.get(), treatmentServiceProvider.get(), sharedPreferencesServiceProvider.get()));
      // The joined-call setter and stream, treatment completion, the completed-ID stream, tracking
      // and notification suppression, all over one TreatmentRepository.
      map.put(VideoConsultationViewModel.class, () -> new VideoConsultationViewModel(provideSetPatientJoinedCallUseCaseProvider.get(), provideMarkTreatmentAsCompletedUseCaseProvider.get(), provideGetTreatmentIsCompletedUseCaseProvider.get(), provideGetPatientJoinedCallUseCaseProvider.get(), trackingServiceProvider.get(), provideSuppressNotificationUseCaseProvider.get()));
      // Leave-call use case, tracking and notification suppression.
      map.put(VonageVideoConsultationViewModel.class, () -> new VonageVideoConsultationViewModel(provideLeaveVideoCallUseCaseProvider.get(), trackingServiceProvider.get(), provideSuppressNotificationUseCaseProvider.get()));
      // Token observer and token refresh, the latter shared with the OAuth2 interceptor.
      map.put(WebViewViewModel.class, () -> new WebViewViewModel(provideGetTokenUseCaseProvider.get(), provideRefreshTokenUseCaseProvider.get()));
      return map;
    }

    /**
     * Empty: no view model here is created through assisted injection.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
    }
  }
}
