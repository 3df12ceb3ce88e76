/*
 * Holds the screen state for a treatment-type catalogue that is filtered by category, selected
 * tags and search term. initialize sets the category and starts the first fetch. updateSearchTerm,
 * filterTreatmentTypes and resetFilters fetch again, while addTag and removeTag only change the
 * stored selection. Each fetch collects the use case's flow and writes loading, error, types and
 * tags into four state flows, which uiState merges into a single UiState.
 */
package com.belmelin.main.ui._04_main.surveys

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.treatment_type.Category
import com.belmelin.domain.entity.treatment_type.Tag
import com.belmelin.domain.entity.treatment_type.TreatmentType
import com.belmelin.domain.usecase.treatment_types.GetTreatmentTypesCatalogue
import com.belmelin.main.shared.network.services.ITrackingService

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TreatmentTypeCatalogueViewModel(
    private val trackingService: ITrackingService,
    private val getTreatmentTypesCatalogue: GetTreatmentTypesCatalogue
) : ViewModel() {

    data class UiState(
        val loading: Boolean = true,
        val error: Throwable? = null,
        val availableTags: List<Tag> = emptyList(),
        val treatmentTypes: List<TreatmentType> = emptyList(),
        val searchTerm: String? = null,
    )

    /**
     * Null sends no category in the request, so the catalogue is not limited to one category.
     */
    private var category: Category? = null

    /**
     * Written only by persistSearchTerm; resetFilters leaves it unchanged.
     */
    var persistedSearchTerm: String? = null

    private var searchTerm: String? = null

    private val _loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val _errorFlow: MutableStateFlow<Throwable?> = MutableStateFlow(null)
    private val _treatmentTypes: MutableStateFlow<List<TreatmentType>> = MutableStateFlow(emptyList())
    private val _availableTags: MutableStateFlow<List<Tag>> = MutableStateFlow(emptyList())
    /**
     * A plain list, so adding the same tag twice keeps two entries, and removeTag then drops only
     * the first one.
     */
    private var selectedTags = emptyList<Tag>()
    private var catalogue: Job? = null

    /**
     * Until the combine emits, collectors see UiState() with loading true; the upstream keeps
     * running for 5 seconds after the last collector leaves.
     */
    val uiState: StateFlow<UiState> =
        combine(_loadingFlow, _errorFlow, _treatmentTypes, _availableTags) { loading, error, treatmentTypes, availableTags ->
            UiState(
                loading = loading,
                error = error,
                availableTags = availableTags,
                treatmentTypes = treatmentTypes,
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), UiState())

    fun initialize(categoryName: String?) {
        // Both null and "" map to a null category.
        category = if (categoryName.isNullOrEmpty()) null else Category(categoryName)
        getCatalogue()
    }

    private fun getCatalogue() {
        // The request captures category, tags and search term at call time. Each call replaces the
        // previous collection, so a later change of the stored data can't bring back an older filter.
        catalogue?.cancel()
        catalogue = viewModelScope.launch {
            getTreatmentTypesCatalogue
                .execute(GetTreatmentTypesCatalogue.Request(category, selectedTags, searchTerm))
                .collectLatest { result ->
                    when (result) {
                        is UseCaseResult.Success -> {
                            // A success clears any earlier error.
                            _loadingFlow.emit(false)
                            _errorFlow.emit(null)
                            _treatmentTypes.emit(result.data.treatmentTypes)
                            _availableTags.emit(result.data.availableTags)
                        }
                        is UseCaseResult.Error -> {
                            // The last treatment types and tags stay in place, so the screen can
                            // show the error next to older results.
                            _loadingFlow.emit(false)
                            _errorFlow.emit(result.exception)
                        }
                    }
                }
        }
    }

    fun updateSearchTerm(searchTerm: String?) {
        this.searchTerm = searchTerm
        getCatalogue()
    }

    fun persistSearchTerm() {
        persistedSearchTerm = searchTerm
    }

    /**
     * Compares against the locally stored selection, not against the tags of the last result.
     */
    fun tagSelected(tag: Tag): Boolean {
        return selectedTags.contains(tag)
    }

    /**
     * Does not fetch again; the new tag takes effect only on the next getCatalogue call, for
     * example through filterTreatmentTypes.
     */
    fun addTag(tag: Tag) {
        selectedTags = selectedTags + tag
        trackingService.trackMixpanelWithParams(
            "treatment_catalogue_filter",
            mapOf("tag" to tag.name)
        )
    }

    /**
     * Like addTag, this leaves the current results unchanged until another fetch.
     */
    fun removeTag(tag: Tag) {
        selectedTags = selectedTags - tag
    }

    fun filterTreatmentTypes() {
        getCatalogue()
    }

    fun resetFilters() {
        selectedTags = emptyList()
        searchTerm = null
        getCatalogue()
    }
}
