/*
 * Shows a searchable, filterable list of surveys that is rendered from a view model's UI state.
 * onCreate wires the toolbar, back handling and both adapters, initializes the view model with the
 * "surveyCategory" intent extra, then renders each state through updateState while the screen is
 * at least STARTED. The screen switches between list mode, with the search menu, and a filter
 * panel, with an empty menu. Entering the panel persists the search term, and initSearchView
 * restores it once. Search changes go straight to the view model, while tracking of search terms
 * is debounced and reports the last rendered result count.
 */
package com.belmelin.main.ui._04_main.surveys

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.belmelin.main.databinding.ActivitySurveyListBinding
import com.belmelin.main.shared.extensions.hide
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SurveysListActivity : Hilt_SurveysListActivity(null), SearchView.OnQueryTextListener {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so this must only be touched on the main
     * thread; the first access is setContentView in onCreate.
     */
    private val binding: ActivitySurveyListBinding by lazy(LazyThreadSafetyMode.NONE) { ActivitySurveyListBinding.inflate(layoutInflater) }
    private val treatmentTypeViewModel: TreatmentTypeCatalogueViewModel by viewModels()

    private val adapter: SurveysListAdapter by lazy { SurveysListAdapter() }
    /**
     * Built lazily with the same view model instance that the screen renders from.
     */
    private val tagsAdapter: TagAdapter by lazy {
        TagAdapter(LayoutInflater.from(this), treatmentTypeViewModel)
    }

    /**
     * Back first leaves the filter panel; only from list mode does it finish. Disabling the
     * callback stops the dispatcher from routing back presses to it again.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.filtersView.root.visibility == View.VISIBLE)
                showSurveysList()
            else {
                isEnabled = false
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        // Registered with this activity as lifecycle owner, so the callback is dropped when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)

        setUpEmptyLayout()
        initAdapters()
        // The extra may be null when the launching intent did not set it.
        treatmentTypeViewModel.initialize(intent.getStringExtra("surveyCategory"))

        // flowWithLifecycle pauses collection below STARTED and resumes it on return, so views are
        // only updated while visible.
        lifecycleScope.launch {
            treatmentTypeViewModel.uiState
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collectLatest(::updateState)
        }
    }

    private fun initAdapters() {
        binding.servicesRecyclerView.adapter = adapter

        binding.filtersView.apply {
            filterRecycler.addItemDecoration(DividerItemDecoration(this@SurveysListActivity, DividerItemDecoration.VERTICAL))
            filterRecycler.adapter = tagsAdapter
            applyFiltersButton.setOnClickListener {
                treatmentTypeViewModel.filterTreatmentTypes()
                showSurveysList()
            }
            resetFiltersButton.setOnClickListener {
                treatmentTypeViewModel.resetFilters()
                showSurveysList()
            }
        }
    }

    /**
     * Branch order sets precedence: error beats loading, which beats data. A state with an error
     * and loading=true still hides the spinner and shows the empty layout.
     */
    internal fun updateState(uiState: TreatmentTypeCatalogueViewModel.UiState) {

        if (uiState.error != null) {
            logMessage(uiState.error?.message ?: "Error")
            hide(binding.loadingSpinner.root)
            showNoResults()

        } else if (uiState.loading) {
            hide(binding.noResultsLayout.root)
            binding.loadingSpinner.root.show()

        } else {
            hide(binding.loadingSpinner.root)
            hide(binding.noResultsLayout.root)

            // With 12 items, the list is shown and resultCounter becomes 12 for later search
            // tracking; an empty list goes through showNoResults, which sets the counter to 0.
            if (uiState.treatmentTypes.isNotEmpty()) {
                adapter.submitList(uiState.treatmentTypes)
                resultCounter = uiState.treatmentTypes.size
            } else {
                showNoResults()
            }

            // An empty tag list leaves the previously submitted tags in place.
            if (uiState.availableTags.isNotEmpty())
                tagsAdapter.submitList(uiState.availableTags)
        }
    }

    /**
     * Configured once; the layout itself stays hidden until showNoResults reveals it.
     */
    private fun setUpEmptyLayout() {
        binding.noResultsLayout.apply {
            image.setImageResource(com.belmeLin.belmeLin.R.drawable.empty_surveys)
            noResultsHeadline.text = getString(com.belmeLin.belmeLin.R.string.no_surveys_title)
            noResultsText.text = getString(com.belmeLin.belmeLin.R.string.no_surveys_text)
            hide(noResultsButton, root)
        }
    }

    /**
     * The menu is rebuilt because showFiltersList cleared it.
     */
    private fun showSurveysList() {
        binding.filtersView.root.visibility = View.GONE
        binding.toolbar.title = getString(com.belmeLin.belmeLin.R.string.survey_services_title)
        inflateSearchMenu()
    }

    private fun showNoResults() {
        // Clearing the list keeps stale rows from showing behind the empty layout.
        adapter.submitList(listOf())
        resultCounter = 0
        binding.noResultsLayout.root.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.belmeLin.belmeLin.R.menu.menu_search_and_filters, menu)
        initSearchView(menu)
        return true
    }

    private fun initSearchView(menu: Menu) {
        with(menu.findItem(com.belmeLin.belmeLin.R.id.action_search)) {
            val searchView = this.actionView as SearchView

            // A term persisted on entering the filter panel reopens the search field.
            if (!treatmentTypeViewModel.persistedSearchTerm.isNullOrEmpty()) {
                this.expandActionView()
            }

            searchView.queryHint = getString(com.belmeLin.belmeLin.R.string.survey_search_hint)
            searchView.setOnQueryTextListener(this@SurveysListActivity)
            // Runs after the listener is set, so the restored text reaches onQueryTextChange; the
            // persisted term is then cleared so it is restored only once.
            searchView.setQuery(treatmentTypeViewModel.persistedSearchTerm, true)
            treatmentTypeViewModel.persistedSearchTerm = null

            searchView.setOnSearchClickListener {
                trackMixpanel("search_survey_started")
            }
        }
    }

    private fun showFiltersList() {
        trackMixpanel("filter_activated")
        // Saved before the menu, and with it the search view, is cleared.
        treatmentTypeViewModel.persistSearchTerm()
        binding.toolbar.title = getString(com.belmeLin.belmeLin.R.string.survey_filter_title)
        binding.filtersView.root.visibility = View.VISIBLE
        binding.toolbar.menu.clear()
    }

    private fun inflateSearchMenu() {
        binding.toolbar.menu.clear()
        binding.toolbar.inflateMenu(com.belmeLin.belmeLin.R.menu.menu_search_and_filters)
        val menu = binding.toolbar.menu
        initSearchView(menu)
    }

    /**
     * Only the filter item is handled here; every item is still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == com.belmeLin.belmeLin.R.id.action_filter)
            showFiltersList()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Size of the last rendered list, read when a debounced search report fires.
     */
    private var resultCounter = 0

    override fun onQueryTextSubmit(query: String?): Boolean = false

    /**
     * Every change, including null or empty text, updates the view model; only non-empty text is
     * tracked.
     */
    override fun onQueryTextChange(query: String?): Boolean {
        treatmentTypeViewModel.updateSearchTerm(query)
        if (query?.isNotEmpty() == true) {
            addQueries(query)
        }
        return false
    }

    private var queryTextChangedJob: Job? = null

    // Debounces search tracking: only the last query typed within 500 ms is reported
    private fun addQueries(query: String) {
        queryTextChangedJob?.cancel()
        // Typing "ab" and then "abc" within 500 ms cancels the "ab" job. The counter is read after
        // the delay, so the report carries the count rendered at that moment.
        queryTextChangedJob = lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            trackMixpanelWithParams(
                    "surveys_search_term",
                    mapOf(
                            "search_term" to query,
                            "results" to resultCounter.toString()
                    )
            )
        }
    }
}
