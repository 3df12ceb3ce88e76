/*
 * Drives TreatmentTypeCatalogueViewModel through a real GetTreatmentTypesCatalogue whose
 * repositories are java.lang.reflect.Proxy objects that answer by method name. It collects the
 * view model's uiState on the main thread and idles the main looper after each step, so every
 * assert sees the titles of the last state emitted. Each tags flow handed out is recorded. After a
 * search term has emptied the list, new tags go into the first of those flows, and the list must
 * stay empty.
 */
package com.belmelin.main.ui._04_main.surveys

import android.os.Looper
import com.belmelin.domain.entity.treatment_type.Tag
import com.belmelin.domain.entity.treatment_type.TreatmentType
import com.belmelin.domain.repository.PatientRepository
import com.belmelin.domain.repository.TreatmentTypeRepository
import com.belmelin.domain.usecase.UseCase
import com.belmelin.domain.usecase.treatment_types.GetTreatmentTypesCatalogue
import com.belmelin.main.shared.network.services.ITrackingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** Job 25's search in the treatment type catalogue. */
@RunWith(RobolectricTestRunner::class)
class TreatmentTypeCatalogueViewModelTest {

    private fun type(id: Long, title: String) = TreatmentType(
        id, "slug-$id", title, null, id, false, false, "/survey/$id", true, null, true, null
    )

    @Test
    fun `a change of the stored data keeps the current search term's result`() {
        val types = listOf(type(1, "Cold and flu"), type(2, "Video consultation"))
        // Each collection observes its own tags, as each Room query of the app runs on its own.
        val tags = mutableListOf<MutableStateFlow<List<Tag>>>()
        // A method this proxy does not answer fails with its name. The fifth argument of
        // filterTreatmentTypes is read as the search term. Null counts as "", which every title
        // contains, so both types come back.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TreatmentTypeRepository::class.java)) { _, method, args ->
            when (method.name) {
                "observeTreatmentTypes" -> flowOf(types)
                "observeTags" -> MutableStateFlow(emptyList<Tag>()).also { tags += it }
                "filterTreatmentTypes" -> types.filter { it.title!!.contains(args[4] as String? ?: "") }
                else -> error(method.name)
            }
        } as TreatmentTypeRepository
        val patients = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PatientRepository::class.java)) { _, _, _ -> flowOf(null) } as PatientRepository
        val tracking = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ITrackingService::class.java)) { _, _, _ -> null } as ITrackingService
        val viewModel = TreatmentTypeCatalogueViewModel(
            tracking, GetTreatmentTypesCatalogue(UseCase.Configuration(Dispatchers.Unconfined), repository, patients)
        )
        var shown = emptyList<String?>()
        // The collection launched here posts its work to the main looper, which the idle() calls
        // below run.
        val screen = CoroutineScope(Dispatchers.Main)
        screen.launch { viewModel.uiState.collect { state -> shown = state.treatmentTypes.map { it.title } } }
        viewModel.initialize(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Cold and flu", "Video consultation"), shown)

        // The term is in neither title, so filterTreatmentTypes answers an empty list.
        viewModel.updateSearchTerm("no such complaint")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), shown)
        // The first query, without a search term, answers again last.
        tags.first().value = listOf(Tag("new"))
        // A non-empty list differs from the state flow's empty one, so the first collection emits
        // again.
        shadowOf(Looper.getMainLooper()).idle()
        // That late answer must not replace the search's empty result.
        assertEquals(emptyList<String>(), shown)
        // Cancelling ends the collection, which otherwise never completes.
        screen.cancel()
    }
}
