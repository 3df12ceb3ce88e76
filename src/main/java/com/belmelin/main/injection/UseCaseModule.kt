/*
 * Builds domain use cases by hand from repository objects, a dispatcher-backed configuration and,
 * in two cases, another use case. Each provide method is a plain factory: it takes its
 * collaborators as parameters and passes them positionally to the use case constructor. The class
 * keeps no state, and each call yields a fresh object. Control starts from a CoroutineDispatcher,
 * which the two configuration factories wrap into UseCase.Configuration and
 * SuspendedUseCase.Configuration, and every other factory needs one of those two. The caller must
 * create the configurations and repositories first, RefreshTokenUseCase before
 * ReauthenticateUseCase, and RefreshSlotCategoryProductsUseCase before
 * GetCategoryProductsForSlotUseCase.
 */
package com.belmelin.main.injection

import com.belmelin.domain.repository.AppStateRepository
import com.belmelin.domain.repository.AuthenticationRepository
import com.belmelin.domain.repository.ContentCardRepository
import com.belmelin.domain.repository.FaqRepository
import com.belmelin.domain.repository.InsuranceProviderRepository
import com.belmelin.domain.repository.OtcRepository
import com.belmelin.domain.repository.PatientRepository
import com.belmelin.domain.repository.TreatmentRepository
import com.belmelin.domain.repository.TreatmentTypeRepository
import com.belmelin.domain.usecase.SuspendedUseCase
import com.belmelin.domain.usecase.UseCase
import com.belmelin.domain.usecase.authentication.ObserveTokenUseCase
import com.belmelin.domain.usecase.authentication.ReauthenticateUseCase
import com.belmelin.domain.usecase.authentication.RefreshTokenUseCase
import com.belmelin.domain.usecase.authentication.RevokeTokenUseCase
import com.belmelin.domain.usecase.content_card.DismissContentCardUseCase
import com.belmelin.domain.usecase.content_card.GetPopupContentCardUseCase
import com.belmelin.domain.usecase.content_card.GetRegularContentCardsUseCase
import com.belmelin.domain.usecase.content_card.StoreContentCardsUseCase
import com.belmelin.domain.usecase.faq.GetFaqsUseCase
import com.belmelin.domain.usecase.faq.RefreshFaqsUseCase
import com.belmelin.domain.usecase.insurance.DismissPremiumCardUseCase
import com.belmelin.domain.usecase.insurance.GetHomePremiumCardUseCase
import com.belmelin.domain.usecase.insurance.GetListOfInsuranceProvidersUseCase
import com.belmelin.domain.usecase.insurance.RefreshInsuranceProviderCatalogueUseCase
import com.belmelin.domain.usecase.insurance.SetInsuranceDataWithheldUseCase
import com.belmelin.domain.usecase.insurance.SetSelectedInsuranceProviderIsPublic
import com.belmelin.domain.usecase.intro.IntroShownUseCase
import com.belmelin.domain.usecase.intro.IntroWasShownUseCase
import com.belmelin.domain.usecase.intro.ResetIntroShownUseCase
import com.belmelin.domain.usecase.notification.NotificationSuppressedUseCase
import com.belmelin.domain.usecase.notification.SuppressNotificationUseCase
import com.belmelin.domain.usecase.otc.GetCategoryProductsForSlotUseCase
import com.belmelin.domain.usecase.otc.GetProductDetailsUseCase
import com.belmelin.domain.usecase.otc.OtcCatalogueShouldBeUpdatedUseCase
import com.belmelin.domain.usecase.otc.RefreshSlotCategoryProductsUseCase
import com.belmelin.domain.usecase.otc.SetTrackingTimestampForSlotUseCase
import com.belmelin.domain.usecase.otc.SlotCanBeTrackedUseCase
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase
import com.belmelin.domain.usecase.patient.RefreshPatientUseCase
import com.belmelin.domain.usecase.patient.SetPatientIsFromBavariaUseCase
import com.belmelin.domain.usecase.treatment.AcknowledgeTreatmentAsFailedUseCase
import com.belmelin.domain.usecase.treatment.CancelTreatmentUseCase
import com.belmelin.domain.usecase.treatment.DismissTreatmentUseCase
import com.belmelin.domain.usecase.treatment.GetLatestCompletedTreatmentId
import com.belmelin.domain.usecase.treatment.GetPatientJoinedCallUseCase
import com.belmelin.domain.usecase.treatment.GetVideoCallConsentUseCase
import com.belmelin.domain.usecase.treatment.GetVideoConsultationCredentialsUseCase
import com.belmelin.domain.usecase.treatment.JoinVideoCallUseCase
import com.belmelin.domain.usecase.treatment.LeaveVideoCallUseCase
import com.belmelin.domain.usecase.treatment.MarkTreatmentAsCompletedUseCase
import com.belmelin.domain.usecase.treatment.ObserveLatestDismissedTreatmentIdUseCase
import com.belmelin.domain.usecase.treatment.ObserveLatestTreatmentUseCase
import com.belmelin.domain.usecase.treatment.ObserveTreatmentLifecycleStateUseCase
import com.belmelin.domain.usecase.treatment.SaveVideoCallConsentUseCase
import com.belmelin.domain.usecase.treatment.SetPatientJoinedCallUseCase
import com.belmelin.domain.usecase.treatment.UpdateAndObserveLatestTreatmentLifecycleStateUseCase
import com.belmelin.domain.usecase.treatment_types.GetFrequentTreatmentTypesUseCase
import com.belmelin.domain.usecase.treatment_types.GetGeneralAvailabilityUseCase
import com.belmelin.domain.usecase.treatment_types.GetTreatmentTypesCatalogue
import com.belmelin.domain.usecase.treatment_types.RefreshGeneralAvailabilityUseCase
import com.belmelin.domain.usecase.treatment_types.RefreshTreatmentTypesUseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds no fields, so its methods can be called in any order and any number of times. Order
 * matters only through parameters, since a provider can run only once its arguments exist.
 */
class UseCaseModule {

    /**
     * Wraps the dispatcher for use cases built with UseCase.Configuration. The return type is
     * inferred from the constructor call, so changing what Configuration takes changes this
     * method's signature with it.
     */
    fun provideUseCaseConfiguration(dispatcher: CoroutineDispatcher) = UseCase.Configuration(dispatcher)

    /**
     * Does the same wrapping for the suspending family. The two configurations are separate
     * objects made by separate calls, so nothing here forces them to share a dispatcher. They
     * share one only if the caller hands both factories the same dispatcher.
     */
    fun provideSuspendedUseCaseConfiguration(dispatcher: CoroutineDispatcher) =
        SuspendedUseCase.Configuration(dispatcher)

    /**
     * Composes one use case out of another: the caller must supply an already built
     * RefreshTokenUseCase, so provideRefreshTokenUseCase has to run first. The refresh use case is
     * built with UseCase.Configuration, the same configuration type this one takes.
     */
    fun provideReauthenticateUseCase(
        configuration: UseCase.Configuration,
        refreshTokenUseCase: RefreshTokenUseCase,
        patientRepository: PatientRepository
    ) : ReauthenticateUseCase {
        // Arguments are positional, so their order must follow the ReauthenticateUseCase
        // constructor. A swap would fail to compile here only because the three parameter types
        // differ.
        return ReauthenticateUseCase(configuration, refreshTokenUseCase, patientRepository)
    }

    /**
     * Dismissing takes the suspending configuration, while the readers and the store below take
     * the plain one. Each factory's configuration type has to match what its constructor declares,
     * or the call will not compile.
     */
    fun provideDismissContentCardUseCase(
        configuration: SuspendedUseCase.Configuration,
        contentCardRepository: ContentCardRepository
    ) : DismissContentCardUseCase {
        return DismissContentCardUseCase(configuration, contentCardRepository)
    }

    /**
     * The popup and regular card use cases each get a ContentCardRepository argument. Whether they
     * share one repository instance depends entirely on what the caller passes.
     */
    fun provideGetPopupContentCardUseCase(
        configuration: UseCase.Configuration,
        contentCardRepository: ContentCardRepository
    ) : GetPopupContentCardUseCase {
        return GetPopupContentCardUseCase(configuration, contentCardRepository)
    }

    fun provideGetRegularContentCardsUseCase(
        configuration: UseCase.Configuration,
        contentCardRepository: ContentCardRepository
    ) : GetRegularContentCardsUseCase {
        return GetRegularContentCardsUseCase(configuration, contentCardRepository)
    }

    fun provideStoreContentCardsUseCase(
        configuration: UseCase.Configuration,
        contentCardRepository: ContentCardRepository
    ) : StoreContentCardsUseCase {
        return StoreContentCardsUseCase(configuration, contentCardRepository)
    }

    /**
     * GetFaqsUseCase gets the plain configuration and RefreshFaqsUseCase below gets the suspending
     * one. Both take the same FaqRepository type, so one repository object can back both.
     */
    fun provideGetFaqsUseCase(
        configuration: UseCase.Configuration,
        faqRepository: FaqRepository
    ) : GetFaqsUseCase {
        return GetFaqsUseCase(configuration, faqRepository)
    }

    fun provideRefreshFaqsUseCase(
        configuration: SuspendedUseCase.Configuration,
        faqRepository: FaqRepository
    ) : RefreshFaqsUseCase {
        return RefreshFaqsUseCase(configuration, faqRepository)
    }

    /**
     * The insurance factories split the same way. Dismissing, refreshing the catalogue and the two
     * setters take SuspendedUseCase.Configuration, and the two getters take UseCase.Configuration.
     */
    fun provideDismissPremiumCardUseCase(
        configuration: SuspendedUseCase.Configuration,
        insuranceProviderRepository: InsuranceProviderRepository
    ) : DismissPremiumCardUseCase {
        return DismissPremiumCardUseCase(configuration, insuranceProviderRepository)
    }

    fun provideGetListOfInsuranceProvidersUseCase(
        configuration: UseCase.Configuration,
        insuranceProviderRepository: InsuranceProviderRepository
    ) : GetListOfInsuranceProvidersUseCase {
        return GetListOfInsuranceProvidersUseCase(configuration, insuranceProviderRepository)
    }

    /**
     * Needs the patient and insurance repositories in that order, matching the
     * GetPatientStateUseCase constructor further down.
     */
    fun provideGetHomePremiumCardUseCase(
        configuration: UseCase.Configuration,
        patientRepository: PatientRepository,
        insuranceProviderRepository: InsuranceProviderRepository
    ) : GetHomePremiumCardUseCase {
        return GetHomePremiumCardUseCase(configuration, patientRepository, insuranceProviderRepository)
    }

    fun provideRefreshInsuranceProviderCatalogueUseCase(
        configuration: SuspendedUseCase.Configuration,
        insuranceProviderRepository: InsuranceProviderRepository
    ) : RefreshInsuranceProviderCatalogueUseCase {
        return RefreshInsuranceProviderCatalogueUseCase(configuration, insuranceProviderRepository)
    }

    fun provideSetInsuranceDataWithheldUseCase(
        configuration: SuspendedUseCase.Configuration,
        insuranceProviderRepository: InsuranceProviderRepository
    ) : SetInsuranceDataWithheldUseCase {
        return SetInsuranceDataWithheldUseCase(configuration, insuranceProviderRepository)
    }

    /**
     * SetSelectedInsuranceProviderIsPublic has no UseCase suffix, and the factory uses the class
     * name as it stands.
     */
    fun provideSetSelectedInsuranceProviderIsPublic(
        configuration: SuspendedUseCase.Configuration,
        insuranceProviderRepository: InsuranceProviderRepository
    ) : SetSelectedInsuranceProviderIsPublic {
        return SetSelectedInsuranceProviderIsPublic(configuration, insuranceProviderRepository)
    }

    /**
     * Must run before provideGetCategoryProductsForSlotUseCase, which takes this method's result
     * as its third argument.
     */
    fun provideRefreshSlotCategoryProductsUseCase(
        configuration: SuspendedUseCase.Configuration,
        otcRepository: OtcRepository
    ) : RefreshSlotCategoryProductsUseCase {
        return RefreshSlotCategoryProductsUseCase(configuration, otcRepository)
    }

    /**
     * Builds GetProductDetailsUseCase from the suspending configuration and the OTC repository, so
     * look this factory up by the type it returns.
     */
    fun provideRetrieveProductDetailsUseCase(
        configuration: SuspendedUseCase.Configuration,
        otcRepository: OtcRepository
    ) : GetProductDetailsUseCase {
        return GetProductDetailsUseCase(configuration, otcRepository)
    }

    /**
     * Takes both the OtcRepository and the refresh use case. For the refresh use case to act on
     * the same data, the caller has to build it with the same repository instance passed here, and
     * this method does not check that.
     */
    fun provideGetCategoryProductsForSlotUseCase(
        configuration: SuspendedUseCase.Configuration,
        otcRepository: OtcRepository,
        refreshSlotCategoryProductsUseCase: RefreshSlotCategoryProductsUseCase,
    ) : GetCategoryProductsForSlotUseCase {
        // Argument order follows the constructor: configuration, repository, then the refresh use
        // case.
        return GetCategoryProductsForSlotUseCase(configuration, otcRepository, refreshSlotCategoryProductsUseCase)
    }

    /**
     * The catalogue check and SlotCanBeTrackedUseCase take the plain configuration. Setting a
     * slot's tracking timestamp, above, takes the suspending one.
     */
    fun provideOtcCatalogueShouldBeUpdatedUseCase(
        configuration: UseCase.Configuration,
        otcRepository: OtcRepository
    ) : OtcCatalogueShouldBeUpdatedUseCase {
        return OtcCatalogueShouldBeUpdatedUseCase(configuration, otcRepository)
    }

    fun provideSetTrackingTimestampForSlotUseCase(
        configuration: SuspendedUseCase.Configuration,
        otcRepository: OtcRepository
    ) : SetTrackingTimestampForSlotUseCase {
        return SetTrackingTimestampForSlotUseCase(configuration, otcRepository)
    }

    fun provideSlotCanBeTrackedUseCase(
        configuration: UseCase.Configuration,
        otcRepository: OtcRepository
    ) : SlotCanBeTrackedUseCase {
        return SlotCanBeTrackedUseCase(configuration, otcRepository)
    }

    /**
     * RefreshTreatmentTypesUseCase takes the suspending configuration, but
     * RefreshGeneralAvailabilityUseCase below takes the plain one. The choice follows each
     * constructor, not the Refresh prefix.
     */
    fun provideRefreshTreatmentTypesUseCase(
        configuration: SuspendedUseCase.Configuration,
        treatmentTypeRepository: TreatmentTypeRepository
    ) : RefreshTreatmentTypesUseCase {
        return RefreshTreatmentTypesUseCase(configuration, treatmentTypeRepository)
    }

    fun provideRefreshGeneralAvailabilityUseCase(
        configuration: UseCase.Configuration,
        treatmentTypeRepository: TreatmentTypeRepository
    ) : RefreshGeneralAvailabilityUseCase {
        return RefreshGeneralAvailabilityUseCase(configuration, treatmentTypeRepository)
    }

    fun provideGetGeneralAvailabilityUseCase(
        configuration: UseCase.Configuration,
        treatmentTypeRepository: TreatmentTypeRepository
    ) : GetGeneralAvailabilityUseCase {
        return GetGeneralAvailabilityUseCase(configuration, treatmentTypeRepository)
    }

    /**
     * The catalogue and frequent-types factories both take the treatment type repository first and
     * the patient repository second.
     */
    fun provideGetTreatmentTypesCatalogue(
        configuration: UseCase.Configuration,
        treatmentTypeRepository: TreatmentTypeRepository,
        patientRepository: PatientRepository
    ) : GetTreatmentTypesCatalogue {
        return GetTreatmentTypesCatalogue(configuration, treatmentTypeRepository, patientRepository)
    }

    fun provideGetFrequentTreatmentTypesUseCase(
        configuration: UseCase.Configuration,
        treatmentTypeRepository: TreatmentTypeRepository,
        patientRepository: PatientRepository
    ) : GetFrequentTreatmentTypesUseCase {
        return GetFrequentTreatmentTypesUseCase(configuration, treatmentTypeRepository, patientRepository)
    }

    /**
     * Takes the patient repository, then the insurance repository, the same order as
     * provideGetHomePremiumCardUseCase.
     */
    fun provideGetPatientStateUseCase(
        configuration: UseCase.Configuration,
        patientRepository: PatientRepository,
        insuranceProviderRepository: InsuranceProviderRepository
    ): GetPatientStateUseCase {
        return GetPatientStateUseCase(configuration, patientRepository, insuranceProviderRepository)
    }

    fun provideRefreshPatientUseCase(
        configuration: SuspendedUseCase.Configuration,
        patientRepository: PatientRepository
    ): RefreshPatientUseCase {
        return RefreshPatientUseCase(configuration, patientRepository)
    }

    /**
     * Builds SetPatientIsFromBavariaUseCase, although the method name lacks the UseCase suffix.
     */
    fun provideSetPatientIsFromBavaria(
        configuration: SuspendedUseCase.Configuration,
        patientRepository: PatientRepository
    ): SetPatientIsFromBavariaUseCase {
        return SetPatientIsFromBavariaUseCase(configuration, patientRepository)
    }

    /**
     * The two intro writers take the suspending configuration, while provideShouldShowIntroUseCase
     * below returns IntroWasShownUseCase with the plain one. All three take the AppStateRepository
     * type, which RefreshTokenUseCase and the notification factories also take.
     */
    fun provideIntroShownUseCase(
        configuration: SuspendedUseCase.Configuration,
        appStateRepository: AppStateRepository
    ): IntroShownUseCase {
        return IntroShownUseCase(configuration, appStateRepository)
    }

    fun provideResetIntroShownUseCase(
        configuration: SuspendedUseCase.Configuration,
        appStateRepository: AppStateRepository
    ): ResetIntroShownUseCase {
        return ResetIntroShownUseCase(configuration, appStateRepository)
    }

    fun provideShouldShowIntroUseCase(
        configuration: UseCase.Configuration,
        appStateRepository: AppStateRepository
    ): IntroWasShownUseCase {
        return IntroWasShownUseCase(configuration, appStateRepository)
    }

    /**
     * Returns DismissTreatmentUseCase. The method name and the built type differ, so look up this
     * factory by its return type.
     */
    fun provideDismissTreatmentDocumentsUseCase(
        configuration: SuspendedUseCase.Configuration,
        treatmentRepository: TreatmentRepository
    ): DismissTreatmentUseCase {
        return DismissTreatmentUseCase(configuration, treatmentRepository)
    }

    /**
     * Builds ObserveLatestDismissedTreatmentIdUseCase. The latest-treatment observer itself comes
     * from provideObserveLatestTreatmentUseCase near the end.
     */
    fun provideGetLatestTreatmentUseCase(
        configuration: UseCase.Configuration,
        treatmentRepository: TreatmentRepository
    ): ObserveLatestDismissedTreatmentIdUseCase {
        return ObserveLatestDismissedTreatmentIdUseCase(configuration, treatmentRepository)
    }

    fun provideAcknowledgeTreatmentAsFailedUseCase(
        configuration: SuspendedUseCase.Configuration,
        treatmentRepository: TreatmentRepository
    ): AcknowledgeTreatmentAsFailedUseCase {
        return AcknowledgeTreatmentAsFailedUseCase(configuration, treatmentRepository)
    }

    fun provideMarkTreatmentAsCompletedUseCase(
        configuration: SuspendedUseCase.Configuration,
        treatmentRepository: TreatmentRepository
    ): MarkTreatmentAsCompletedUseCase {
        return MarkTreatmentAsCompletedUseCase(configuration, treatmentRepository)
    }

    /**
     * Builds UpdateAndObserveLatestTreatmentLifecycleStateUseCase with the plain configuration.
     * The separate ObserveTreatmentLifecycleStateUseCase is made by the last factory.
     */
    fun provideGetTreatmentStateUseCase(
        configuration: UseCase.Configuration,
        treatmentRepository: TreatmentRepository
    ): UpdateAndObserveLatestTreatmentLifecycleStateUseCase {
        return UpdateAndObserveLatestTreatmentLifecycleStateUseCase(configuration, treatmentRepository)
    }

    fun provideCancelTreatmentUseCase(
        configuration: SuspendedUseCase.Configuration,
        treatmentRepository: TreatmentRepository
    ): CancelTreatmentUseCase {
        return CancelTreatmentUseCase(configuration, treatmentRepository)
    }

    /**
     * Reading consent takes the plain configuration, and saving it, below, takes the suspending
     * one. Both take only TreatmentRepository.
     */
    fun provideGetVideoCallConsentGivenUseCase(
        configuration: UseCase.Configuration,
        treatmentRepository: TreatmentRepository
    ): GetVideoCallConsentUseCase {
        return GetVideoCallConsentUseCase(configuration, treatmentRepository)
    }

    fun provideSaveVideoCallConsentUseCase(
        configuration: SuspendedUseCase.Configuration,
        treatmentRepository: TreatmentRepository
    ): SaveVideoCallConsentUseCase {
        return SaveVideoCallConsentUseCase(configuration, treatmentRepository)
    }

    /**
     * Returns GetVideoConsultationCredentialsUseCase, built with the suspending configuration.
     */
    fun provideRetrieveVideoConsultationSessionCredentialsUseCase(
        configuration: SuspendedUseCase.Configuration,
        treatmentRepository: TreatmentRepository
    ): GetVideoConsultationCredentialsUseCase {
        return GetVideoConsultationCredentialsUseCase(configuration, treatmentRepository)
    }

    /**
     * SetPatientJoinedCallUseCase takes the suspending configuration, and
     * GetPatientJoinedCallUseCase below takes the plain one.
     */
    fun provideSetPatientJoinedCallUseCase(
        configuration: SuspendedUseCase.Configuration,
        treatmentRepository: TreatmentRepository
    ): SetPatientJoinedCallUseCase {
        return SetPatientJoinedCallUseCase(configuration, treatmentRepository)
    }

    fun provideGetPatientJoinedCallUseCase(
        configuration: UseCase.Configuration,
        treatmentRepository: TreatmentRepository
    ): GetPatientJoinedCallUseCase {
        return GetPatientJoinedCallUseCase(configuration, treatmentRepository)
    }

    /**
     * Builds GetLatestCompletedTreatmentId, whose class name has no UseCase suffix.
     */
    fun provideGetTreatmentIsCompletedUseCase(
        configuration: UseCase.Configuration,
        treatmentRepository: TreatmentRepository
    ): GetLatestCompletedTreatmentId {
        return GetLatestCompletedTreatmentId(configuration, treatmentRepository)
    }

    /**
     * Returns ObserveTokenUseCase. All three token factories here, observe, refresh and revoke,
     * take the plain configuration.
     */
    fun provideGetTokenUseCase(
        configuration: UseCase.Configuration,
        authenticationRepository: AuthenticationRepository
    ): ObserveTokenUseCase {
        return ObserveTokenUseCase(configuration, authenticationRepository)
    }

    /**
     * Its result is the RefreshTokenUseCase that provideReauthenticateUseCase requires, so this
     * factory must run first when reauthentication is wired. It also takes AppStateRepository as
     * its third argument.
     */
    fun provideRefreshTokenUseCase(
        configuration: UseCase.Configuration,
        authenticationRepository: AuthenticationRepository,
        appStateRepository: AppStateRepository
    ): RefreshTokenUseCase {
        return RefreshTokenUseCase(configuration, authenticationRepository, appStateRepository)
    }

    fun provideRevokeTokenUseCase(
        configuration: UseCase.Configuration,
        authenticationRepository: AuthenticationRepository
    ): RevokeTokenUseCase {
        return RevokeTokenUseCase(configuration, authenticationRepository)
    }

    /**
     * JoinVideoCallUseCase needs the treatment repository, then the patient repository.
     * LeaveVideoCallUseCase below needs only the treatment repository, and both take the plain
     * configuration.
     */
    fun provideJoinVideoCallUseCase(
        configuration: UseCase.Configuration,
        treatmentRepository: TreatmentRepository,
        patientRepository: PatientRepository
    ): JoinVideoCallUseCase {
        return JoinVideoCallUseCase(configuration, treatmentRepository, patientRepository)
    }

    fun provideLeaveVideoCallUseCase(
        configuration: UseCase.Configuration,
        treatmentRepository: TreatmentRepository
    ): LeaveVideoCallUseCase {
        return LeaveVideoCallUseCase(configuration, treatmentRepository)
    }

    /**
     * The notification pair both take the plain configuration and AppStateRepository.
     */
    fun provideNotificationSuppressedUseCase(
        configuration: UseCase.Configuration,
        appStateRepository: AppStateRepository
    ): NotificationSuppressedUseCase {
        return NotificationSuppressedUseCase(configuration, appStateRepository)
    }

    fun provideSuppressNotificationUseCase(
        configuration: UseCase.Configuration,
        appStateRepository: AppStateRepository
    ): SuppressNotificationUseCase {
        return SuppressNotificationUseCase(configuration, appStateRepository)
    }

    /**
     * This factory and the last one each take only the plain configuration and
     * TreatmentRepository.
     */
    fun provideObserveLatestTreatmentUseCase(
        configuration: UseCase.Configuration,
        treatmentRepository: TreatmentRepository
    ): ObserveLatestTreatmentUseCase {
        return ObserveLatestTreatmentUseCase(configuration, treatmentRepository)
    }

    fun provideObserveTreatmentLifecycleStateUseCase(
        configuration: UseCase.Configuration,
        treatmentRepository: TreatmentRepository
    ): ObserveTreatmentLifecycleStateUseCase {
        return ObserveTreatmentLifecycleStateUseCase(configuration, treatmentRepository)
    }
}
