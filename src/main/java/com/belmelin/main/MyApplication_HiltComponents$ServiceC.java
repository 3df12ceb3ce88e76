/*
 * Service-level component giving the messaging service its inject method, built via the singleton
 * component's service builder.
 */
package com.belmelin.main;

import com.belmelin.main.shared.data._08_notifications.firebase_push_notifications.MyFirebaseMessagingService_GeneratedInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class MyApplication_HiltComponents$ServiceC implements MyFirebaseMessagingService_GeneratedInjector,
    ServiceComponent,
    GeneratedComponent {
}
