package com.belmelin.main.injection

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher the use cases run their work on.
 */
class DispatcherModule {

    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
