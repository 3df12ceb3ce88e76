/*
 * Declares data clearing that runs as a coroutine Job.
 */
package com.belmelin.main.shared.network.services

import kotlinx.coroutines.Job

interface IClearDataService {
  fun clearData(): Job
}
