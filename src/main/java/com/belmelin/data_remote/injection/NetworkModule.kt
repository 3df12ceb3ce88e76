/*
 * Turns a Retrofit instance into typed API clients for authentication, FAQs, Halo, insurance
 * providers, OTC, patients, treatments, treatment types and the video backend. Each method is a
 * single retrofit.create call and keeps no state, so the injection graph that calls these methods
 * decides whether a service is shared or cached.
 */
package com.belmelin.data_remote.injection

import com.belmelin.data_remote.networking.authentication.OAuth2Service
import com.belmelin.data_remote.networking.faq.FaqService
import com.belmelin.data_remote.networking.halo.HaloService
import com.belmelin.data_remote.networking.insurance.InsuranceProviderService
import com.belmelin.data_remote.networking.otc.OtcService
import com.belmelin.data_remote.networking.patient.PatientService
import com.belmelin.data_remote.networking.treatment.TreatmentService
import com.belmelin.data_remote.networking.treatment_type.TreatmentTypeService
import com.belmelin.data_remote.networking.video.VideoBackendService

import retrofit2.Retrofit

/**
 * Each provider creates a new service from the Retrofit instance it is given, so the base URL and
 * HTTP client come from whichever Retrofit the graph passes in.
 */
class NetworkModule {

    fun provideAuthenticationService(retrofit: Retrofit): OAuth2Service {
        // retrofit.create returns a proxy. Unless the Retrofit was built to validate eagerly, a
        // bad annotation in the interface only surfaces when that method is first called.
        return retrofit.create(OAuth2Service::class.java)
    }

    fun provideFaqService(retrofit: Retrofit): FaqService {
        return retrofit.create(FaqService::class.java)
    }

    fun provideHaloService(retrofit: Retrofit): HaloService {
        return retrofit.create(HaloService::class.java)
    }

    fun provideInsuranceProviderService(retrofit: Retrofit): InsuranceProviderService {
        return retrofit.create(InsuranceProviderService::class.java)
    }

    fun provideOtcService(retrofit: Retrofit): OtcService {
        return retrofit.create(OtcService::class.java)
    }

    fun providePatientService(retrofit: Retrofit): PatientService {
        return retrofit.create(PatientService::class.java)
    }

    fun provideTreatmentService(retrofit: Retrofit): TreatmentService {
        return retrofit.create(TreatmentService::class.java)
    }

    fun provideTreatmentTypeService(retrofit: Retrofit): TreatmentTypeService {
        return retrofit.create(TreatmentTypeService::class.java)
    }

    fun provideVideoBackendService(retrofit: Retrofit): VideoBackendService {
        return retrofit.create(VideoBackendService::class.java)
    }
}
