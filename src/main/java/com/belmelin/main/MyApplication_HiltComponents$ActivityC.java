/*
 * Gathers into one abstract activity-level component the inject methods of every activity listed
 * in its implements clause, plus the contracts that let activities obtain view-model factories and
 * build fragment components. ActivityComponent is the scope Hilt keeps per activity instance, so
 * bindings scoped here are shared by that activity and the fragments created under it, but not
 * across activities. Instances come from the activity-component builder that the retained
 * component exposes, so this component sits below a retained component and can see its bindings
 * along with the singleton ones.
 */
package com.belmelin.main;

import com.belmelin.main.ui.StartActivity_GeneratedInjector;
import com.belmelin.main.ui._01_start.CheckPinCodeActivity_GeneratedInjector;
import com.belmelin.main.ui._01_start.ErrorMessageActivity_GeneratedInjector;
import com.belmelin.main.ui._01_start.LoadingActivity_GeneratedInjector;
import com.belmelin.main.ui._03_login.SetBiometricActivity_GeneratedInjector;
import com.belmelin.main.ui._03_login.SetPinCodeActivity_GeneratedInjector;
import com.belmelin.main.ui._04_main.add_insurance.AddPrivateInsuranceActivity_GeneratedInjector;
import com.belmelin.main.ui._04_main.add_insurance.AddPublicInsuranceActivity_GeneratedInjector;
import com.belmelin.main.ui._04_main.add_insurance.FinalizeCameraReadOutActivity_GeneratedInjector;
import com.belmelin.main.ui._04_main.add_insurance.InsuranceCameraReadOutActivity_GeneratedInjector;
import com.belmelin.main.ui._04_main.add_insurance.InsuranceSelectorActivity_GeneratedInjector;
import com.belmelin.main.ui._04_main.add_insurance.InsurantStatusCameraReadOutActivity_GeneratedInjector;
import com.belmelin.main.ui._04_main.add_insurance.SelectInsuranceActivity_GeneratedInjector;
import com.belmelin.main.ui._04_main.home.FurtherLegalInfoActivity_GeneratedInjector;
import com.belmelin.main.ui._04_main.home.MainActivity_GeneratedInjector;
import com.belmelin.main.ui._04_main.profile.ProfileActivity_GeneratedInjector;
import com.belmelin.main.ui._04_main.profile.ProfileOtpActivity_GeneratedInjector;
import com.belmelin.main.ui._04_main.profile.ProfileVerificationActivity_GeneratedInjector;
import com.belmelin.main.ui._04_main.surveys.SurveysListActivity_GeneratedInjector;
import com.belmelin.main.ui._06_file_wallet.documents.FilePreviewActivity_GeneratedInjector;
import com.belmelin.main.ui._06_file_wallet.documents.PatientUploadedFilesActivity_GeneratedInjector;
import com.belmelin.main.ui._06_file_wallet.prescriptions.ErxOnlinePharmacySelectionActivity_GeneratedInjector;
import com.belmelin.main.ui._06_file_wallet.prescriptions.FaqActivity_GeneratedInjector;
import com.belmelin.main.ui._06_file_wallet.prescriptions.GreenPrescriptionOverviewActivity_GeneratedInjector;
import com.belmelin.main.ui._06_file_wallet.prescriptions.OnlinePharmacySelectionActivity_GeneratedInjector;
import com.belmelin.main.ui._06_file_wallet.prescriptions.PrescriptionDeliveryActivity_GeneratedInjector;
import com.belmelin.main.ui._06_file_wallet.prescriptions.PrescriptionDeliveryResultActivity_GeneratedInjector;
import com.belmelin.main.ui._06_file_wallet.prescriptions.PrescriptionDetailsActivity_GeneratedInjector;
import com.belmelin.main.ui._06_file_wallet.prescriptions.SameDayDeliveryOrderActivity_GeneratedInjector;
import com.belmelin.main.ui._06_file_wallet.prescriptions.SameDayDeliveryPaymentActivity_GeneratedInjector;
import com.belmelin.main.ui._06_file_wallet.prescriptions.ShippingAddressActivity_GeneratedInjector;
import com.belmelin.main.ui._07_doctors.doctor_profile.DoctorProfileActivity_GeneratedInjector;
import com.belmelin.main.ui._08_appointments.AppointmentCancelActivity_GeneratedInjector;
import com.belmelin.main.ui._09_communication.video.DoctorFeedbackActivity_GeneratedInjector;
import com.belmelin.main.ui._09_communication.video.FakeWaitingRoomActivity_GeneratedInjector;
import com.belmelin.main.ui._09_communication.video.VideoCallRingingActivity_GeneratedInjector;
import com.belmelin.main.ui._10_help.UpdateAcceptanceActivity_GeneratedInjector;
import com.belmelin.main.ui._12_webviews.AuthWebViewActivity_GeneratedInjector;
import com.belmelin.main.ui._12_webviews.SurveyWebViewActivity_GeneratedInjector;
import com.belmelin.main.ui._12_webviews.WebViewActivity_GeneratedInjector;
import com.belmelin.main.ui._14_family_management.sub_account.CreateSubAccountActivity_GeneratedInjector;
import com.belmelin.main.ui._16_treatments.RescheduleWebViewActivity_GeneratedInjector;
import com.belmelin.main.ui._16_treatments.TreatmentHistoryDetailsActivity_GeneratedInjector;
import com.belmelin.main.ui._18_pharmacy_maps.PharmacyMapActivity_GeneratedInjector;
import com.belmelin.main.ui._19_prescription_status.PharmacyRedeemResultActivity_GeneratedInjector;
import com.belmelin.main.ui._19_prescription_status.PharmacyRedeemRxStatusActivity_GeneratedInjector;
import com.belmelin.main.ui._19_prescription_status.PharmacyRedeemStatusActivity_GeneratedInjector;
import com.belmelin.main.ui._21_otc_products.OtcProductResultActivity_GeneratedInjector;
import com.belmelin.main.ui._98_settings.SettingsActivity_GeneratedInjector;
import com.belmelin.main.ui._98_settings.SupportActivity_GeneratedInjector;
import com.belmelin.main.ui.treatment_tab.view.TreatmentDescriptionActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares no members itself, and every method it offers comes from an implemented interface. An
 * activity can inject itself through this component only if its injector interface appears in this
 * list. ActivityEntryPoint lets an activity fetch its default view-model factory from here.
 * FragmentComponentBuilderEntryPoint hands out the builder used when a fragment under this
 * activity needs its own component. GeneratedComponent marks the type so Hilt's component managers
 * accept it.
 */
public abstract class MyApplication_HiltComponents$ActivityC implements StartActivity_GeneratedInjector,
    CheckPinCodeActivity_GeneratedInjector,
    ErrorMessageActivity_GeneratedInjector,
    LoadingActivity_GeneratedInjector,
    SetBiometricActivity_GeneratedInjector,
    SetPinCodeActivity_GeneratedInjector,
    AddPrivateInsuranceActivity_GeneratedInjector,
    AddPublicInsuranceActivity_GeneratedInjector,
    FinalizeCameraReadOutActivity_GeneratedInjector,
    InsuranceCameraReadOutActivity_GeneratedInjector,
    InsuranceSelectorActivity_GeneratedInjector,
    InsurantStatusCameraReadOutActivity_GeneratedInjector,
    SelectInsuranceActivity_GeneratedInjector,
    FurtherLegalInfoActivity_GeneratedInjector,
    MainActivity_GeneratedInjector,
    ProfileActivity_GeneratedInjector,
    ProfileOtpActivity_GeneratedInjector,
    ProfileVerificationActivity_GeneratedInjector,
    SurveysListActivity_GeneratedInjector,
    FilePreviewActivity_GeneratedInjector,
    PatientUploadedFilesActivity_GeneratedInjector,
    ErxOnlinePharmacySelectionActivity_GeneratedInjector,
    FaqActivity_GeneratedInjector,
    GreenPrescriptionOverviewActivity_GeneratedInjector,
    OnlinePharmacySelectionActivity_GeneratedInjector,
    PrescriptionDeliveryActivity_GeneratedInjector,
    PrescriptionDeliveryResultActivity_GeneratedInjector,
    PrescriptionDetailsActivity_GeneratedInjector,
    SameDayDeliveryOrderActivity_GeneratedInjector,
    SameDayDeliveryPaymentActivity_GeneratedInjector,
    ShippingAddressActivity_GeneratedInjector,
    DoctorProfileActivity_GeneratedInjector,
    AppointmentCancelActivity_GeneratedInjector,
    DoctorFeedbackActivity_GeneratedInjector,
    FakeWaitingRoomActivity_GeneratedInjector,
    VideoCallRingingActivity_GeneratedInjector,
    UpdateAcceptanceActivity_GeneratedInjector,
    AuthWebViewActivity_GeneratedInjector,
    SurveyWebViewActivity_GeneratedInjector,
    WebViewActivity_GeneratedInjector,
    CreateSubAccountActivity_GeneratedInjector,
    RescheduleWebViewActivity_GeneratedInjector,
    TreatmentHistoryDetailsActivity_GeneratedInjector,
    PharmacyMapActivity_GeneratedInjector,
    PharmacyRedeemResultActivity_GeneratedInjector,
    PharmacyRedeemRxStatusActivity_GeneratedInjector,
    PharmacyRedeemStatusActivity_GeneratedInjector,
    OtcProductResultActivity_GeneratedInjector,
    SettingsActivity_GeneratedInjector,
    SupportActivity_GeneratedInjector,
    TreatmentDescriptionActivity_GeneratedInjector,
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent {
}
