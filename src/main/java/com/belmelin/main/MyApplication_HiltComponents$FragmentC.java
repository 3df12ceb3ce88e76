/*
 * Collects into one abstract fragment-level component the inject methods for every listed fragment
 * and dialog fragment, together with the fragment component contract and the entry point for
 * default view-model factories. A fragment's component is built from the builder that the activity
 * component exposes. It can therefore see the bindings of its activity, the retained component and
 * the singleton. Anything scoped to FragmentComponent is created once per fragment instance.
 */
package com.belmelin.main;

import com.belmelin.main.home_tab.HomeTabFragment_GeneratedInjector;
import com.belmelin.main.home_tab.bavarian.authenticated.BavarianHomeFragment_GeneratedInjector;
import com.belmelin.main.home_tab.bavarian.authenticated.BavarianHomeHeaderFragment_GeneratedInjector;
import com.belmelin.main.home_tab.bavarian.guest.BavarianGuestHomeFragment_GeneratedInjector;
import com.belmelin.main.home_tab.bavarian.guest.BavarianGuestHomeHeaderFragment_GeneratedInjector;
import com.belmelin.main.home_tab.components.banner.content_card.ContentCardPopupFragment_GeneratedInjector;
import com.belmelin.main.home_tab.components.banner.content_card.ContentCardSliderFragment_GeneratedInjector;
import com.belmelin.main.home_tab.components.banner.login.LoginFragment_GeneratedInjector;
import com.belmelin.main.home_tab.components.faq.FaqFragment_GeneratedInjector;
import com.belmelin.main.home_tab.components.footer.FooterFragment_GeneratedInjector;
import com.belmelin.main.home_tab.components.otc.OtcSliderFragment_GeneratedInjector;
import com.belmelin.main.home_tab.components.search.SearchFieldFragment_GeneratedInjector;
import com.belmelin.main.home_tab.components.serviceOffering.ServiceOfferingListFragment_GeneratedInjector;
import com.belmelin.main.home_tab.components.serviceOffering.ServiceOfferingSliderFragment_GeneratedInjector;
import com.belmelin.main.home_tab.components.treatment_type.FrequentTreatmentTypesFragment_GeneratedInjector;
import com.belmelin.main.home_tab.regular.authenticated.RegularHomeFragment_GeneratedInjector;
import com.belmelin.main.home_tab.regular.authenticated.availability.GeneralAvailabilityFragment_GeneratedInjector;
import com.belmelin.main.home_tab.regular.authenticated.header.RegularHomeHeaderFragment_GeneratedInjector;
import com.belmelin.main.home_tab.regular.authenticated.premium.HomePremiumCardFragment_GeneratedInjector;
import com.belmelin.main.home_tab.regular.authenticated.premium.HomePremiumDialogFragment_GeneratedInjector;
import com.belmelin.main.home_tab.regular.authenticated.support.RegularHomeSupportFragment_GeneratedInjector;
import com.belmelin.main.home_tab.regular.authenticated.treatment.ElectronicSickNoteDialogFragment_GeneratedInjector;
import com.belmelin.main.home_tab.regular.guest.GuestHeaderFragment_GeneratedInjector;
import com.belmelin.main.home_tab.regular.guest.GuestHomeFragment_GeneratedInjector;
import com.belmelin.main.home_tab.regular.guest.GuestHomeSupportFragment_GeneratedInjector;
import com.belmelin.main.home_tab.treatment_flow.TreatmentCancelledFragment_GeneratedInjector;
import com.belmelin.main.home_tab.treatment_flow.confirmed.BavarianTreatmentConfirmedFragment_GeneratedInjector;
import com.belmelin.main.home_tab.treatment_flow.confirmed.DoctorIsWaitingFragment_GeneratedInjector;
import com.belmelin.main.home_tab.treatment_flow.confirmed.TreatmentConfirmedFragment_GeneratedInjector;
import com.belmelin.main.home_tab.treatment_flow.consultation.JitsiVideoConsultationFragment_GeneratedInjector;
import com.belmelin.main.home_tab.treatment_flow.consultation.VonageVideoConsultationFragment_GeneratedInjector;
import com.belmelin.main.home_tab.treatment_flow.dialog.VideoCallPermissionDialogFragment_GeneratedInjector;
import com.belmelin.main.home_tab.treatment_flow.failed.TreatmentExpiredFragment_GeneratedInjector;
import com.belmelin.main.home_tab.treatment_flow.failed.TreatmentFailedFragment_GeneratedInjector;
import com.belmelin.main.home_tab.treatment_flow.pending.BavarianPendingTreatmentFragment_GeneratedInjector;
import com.belmelin.main.home_tab.treatment_flow.pending.NotificationPermissionFragmentCardFragment_GeneratedInjector;
import com.belmelin.main.home_tab.treatment_flow.pending.PendingTreatmentFragment_GeneratedInjector;
import com.belmelin.main.home_tab.treatment_flow.waiting.WaitingRoomFragment_GeneratedInjector;
import com.belmelin.main.ui.BaseFragment_GeneratedInjector;
import com.belmelin.main.ui._03_login.SelectivePartnerConsentDialog_GeneratedInjector;
import com.belmelin.main.ui._04_main.home.ProfileFragment_GeneratedInjector;
import com.belmelin.main.ui._21_otc_products.detail.OtcProductDetailFragment_GeneratedInjector;
import com.belmelin.main.ui._21_otc_products.list.MedicationTabFragment_GeneratedInjector;
import com.belmelin.main.ui.errors.ErrorPageFragment_GeneratedInjector;
import com.belmelin.main.ui.treatment_tab.view.TreatmentListFragment_GeneratedInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Has no members of its own. A fragment or dialog can inject itself through this component only if
 * its injector interface appears in this list, so home-tab pieces, treatment-flow screens and
 * dialogs each need their own entry. FragmentEntryPoint supplies the view-model factory a fragment
 * uses when it requests view models. GeneratedComponent lets Hilt's component managers treat this
 * type as a component.
 */
public abstract class MyApplication_HiltComponents$FragmentC implements HomeTabFragment_GeneratedInjector,
    BavarianHomeFragment_GeneratedInjector,
    BavarianHomeHeaderFragment_GeneratedInjector,
    BavarianGuestHomeFragment_GeneratedInjector,
    BavarianGuestHomeHeaderFragment_GeneratedInjector,
    ContentCardPopupFragment_GeneratedInjector,
    ContentCardSliderFragment_GeneratedInjector,
    LoginFragment_GeneratedInjector,
    FaqFragment_GeneratedInjector,
    FooterFragment_GeneratedInjector,
    OtcSliderFragment_GeneratedInjector,
    SearchFieldFragment_GeneratedInjector,
    ServiceOfferingListFragment_GeneratedInjector,
    ServiceOfferingSliderFragment_GeneratedInjector,
    FrequentTreatmentTypesFragment_GeneratedInjector,
    RegularHomeFragment_GeneratedInjector,
    GeneralAvailabilityFragment_GeneratedInjector,
    RegularHomeHeaderFragment_GeneratedInjector,
    HomePremiumCardFragment_GeneratedInjector,
    HomePremiumDialogFragment_GeneratedInjector,
    RegularHomeSupportFragment_GeneratedInjector,
    ElectronicSickNoteDialogFragment_GeneratedInjector,
    GuestHeaderFragment_GeneratedInjector,
    GuestHomeFragment_GeneratedInjector,
    GuestHomeSupportFragment_GeneratedInjector,
    TreatmentCancelledFragment_GeneratedInjector,
    BavarianTreatmentConfirmedFragment_GeneratedInjector,
    DoctorIsWaitingFragment_GeneratedInjector,
    TreatmentConfirmedFragment_GeneratedInjector,
    JitsiVideoConsultationFragment_GeneratedInjector,
    VonageVideoConsultationFragment_GeneratedInjector,
    VideoCallPermissionDialogFragment_GeneratedInjector,
    TreatmentExpiredFragment_GeneratedInjector,
    TreatmentFailedFragment_GeneratedInjector,
    BavarianPendingTreatmentFragment_GeneratedInjector,
    NotificationPermissionFragmentCardFragment_GeneratedInjector,
    PendingTreatmentFragment_GeneratedInjector,
    WaitingRoomFragment_GeneratedInjector,
    BaseFragment_GeneratedInjector,
    SelectivePartnerConsentDialog_GeneratedInjector,
    ProfileFragment_GeneratedInjector,
    OtcProductDetailFragment_GeneratedInjector,
    MedicationTabFragment_GeneratedInjector,
    ErrorPageFragment_GeneratedInjector,
    TreatmentListFragment_GeneratedInjector,
    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {
}
