/*
 * Root application-wide component: it injects the application and the call-notification receiver,
 * and hands out builders for retained-activity and service components.
 */
package com.belmelin.main;

import com.belmelin.main.shared.data._08_notifications.CallNotificationActionReceiver_GeneratedInjector;
import com.belmelin.main.ui.treatment_tab.adapter.DoctorIssuedFilesAdapter;
import com.belmelin.main.ui.treatment_tab.adapter.TreatmentListAdapter;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The two adapter entry points let code in those adapters pull singleton bindings without an
 * inject method. FragmentGetContextFix's entry point supplies the flag read when fragments resolve
 * their context.
 */
public abstract class MyApplication_HiltComponents$SingletonC implements MyApplication_GeneratedInjector,
    CallNotificationActionReceiver_GeneratedInjector,
    DoctorIssuedFilesAdapter.DoctorIssuedFilesAdapterEntryPoint,
    TreatmentListAdapter.DoctorIssuedFilesAdapterEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    GeneratedComponent {
}
