/*
 * Shows a paged list of treatment cards for the account picked in an account selector, with
 * pull-to-refresh, an empty-state view and handling of results from activities the cards launch.
 * Each reload clears the adapter, hides the list and asks the activity-scoped view model to load
 * data for an account id. The collected view state refills the adapter and shows the list again.
 * The adapter's load states drive the progress bar, an error toast and the empty view. Anonymous
 * users get only the empty view, and the adapter and collectors are never set up for them.
 */
package com.belmelin.main.ui.treatment_tab.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.belmeLin.belmeLin.R
import com.belmelin.main.EspressoIdlingResource
import com.belmelin.main.databinding.FragmentTreatmentListBinding
import com.belmelin.main.shared.extensions.hide
import com.belmelin.main.shared.extensions.show
import com.belmelin.main.shared.extensions.showIf
import com.belmelin.main.shared.extensions.start
import com.belmelin.main.shared.extensions.toast
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.ui._04_main.home.UsersAdapter
import com.belmelin.main.ui._04_main.surveys.SurveysListActivity
import com.belmelin.main.ui.custom_ui.VerticalSpaceItemDecoration
import com.belmelin.main.ui.treatment_tab.adapter.TreatmentListAdapter
import com.belmelin.main.ui.treatment_tab.viewmodel.TreatmentListViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TreatmentListFragment : Hilt_TreatmentListFragment() {

    /**
     * Stays null for anonymous users, so every later call through it is null-safe and does nothing
     * on that path.
     */
    private var healthProfileAdapter: TreatmentListAdapter? = null
    private val binding: FragmentTreatmentListBinding by viewBinding(FragmentTreatmentListBinding::bind)
    private val viewModel: TreatmentListViewModel by activityViewModels()
    private var usersAdapter: UsersAdapter? = null
    /**
     * Set in onPause so that onResume reloads only when the fragment comes back, not on its first
     * resume.
     */
    private var isPaused = false
    /**
     * Launchers are created as field initializers because they must be registered before the
     * fragment reaches STARTED. Both are handed to the adapter, which launches them.
     */
    private val rateDoctorCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                reloadData()
            }
        }
    private val cancelCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only an "action" extra of 2 forces a full reload; a missing data intent or extra
                // gives null or 0, so the result is false.
                val shouldRefreshAll = (result.data?.getIntExtra("action", 0) == 2)
                if (shouldRefreshAll) {
                    reloadData()
                } else {
                    // Null when there is no data intent and -1 when the extra is absent; both
                    // cases fall back to redrawing every row.
                    val surveyId = result.data?.getIntExtra("surveyId", -1)
                    if (surveyId != null && surveyId != -1) {
                        healthProfileAdapter?.refreshItemAfterCancel(surveyId)
                    } else {
                        healthProfileAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }

    override val titleRes = R.string.health_tab

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_treatment_list, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Returns before the adapter, account selector and collectors are created, so reloadData
        // is never reached for anonymous users.
        if (sharedPreferencesService.userIsAnonymous()) {
            binding.layoutTreatmentNotFound.containerTreatmentNotFound.isVisible = true
            hide(binding.progressBar)
            binding.layoutTreatmentNotFound.noResultsButton.setOnClickListener {
                track("treatment_in_empty_view_chosen")
                start(SurveysListActivity::class.java)
            }
            return
        }
        initAccountSelector()
        // Tells the adapter whether the selected account is the logged-in user's own account.
        val currentUserAccountSelected: Boolean =
            sharedPreferencesService.userId() == mActivity.selectedAccount
        healthProfileAdapter = TreatmentListAdapter(
            requireContext(),
            currentUserAccountSelected,
            mActivity.selectedHealthAccountId(),
            rateDoctorCallback,
            cancelCallback
        )
        binding.treatmentCardsRecyclerView.addItemDecoration(
            VerticalSpaceItemDecoration(60)
        )
        binding.treatmentCardsRecyclerView.adapter = healthProfileAdapter
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.sea1)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Kept true until the next view state emission clears it in observeData.
            binding.swipeRefreshLayout.isRefreshing = true
            reloadData()
        }
        binding.layoutTreatmentNotFound.noResultsButton.setOnClickListener {
            track("treatment_in_empty_view_chosen")
            start(SurveysListActivity::class.java)
        }
        // Runs only once paging reports no more pages to append; for example, an item count of 0
        // shows the empty view, while 3 hides it.
        healthProfileAdapter?.addLoadStateListener { loadState ->
            if (loadState.append.endOfPaginationReached) {
                if ((healthProfileAdapter?.itemCount ?: 0) < 1) {
                    setUiVisibility(true)
                } else {
                    setUiVisibility(false)
                }
            }
        }
        // The collectors are started before the first reload request is made.
        observeData()
        viewModel.checkOpenedFilesAndCases()
        reloadData()
    }

    override fun onResume() {
        super.onResume()
        if (isPaused) {
            if (sharedPreferencesService.userIsAuthenticated()) {
                reloadData()
            }
            isPaused = false
        }
    }

    private fun initAccountSelector() {
        // The click passes the new id to reloadData explicitly, because the default argument would
        // still read the old selectedAccount, which is only updated on the next line.
        usersAdapter = UsersAdapter(
            requireContext(),
            false,
            selectedAccountId = mActivity.selectedAccount,
            onItemClickListener = { userId ->
                reloadData(userId)
                mActivity.selectedAccount = userId
                healthProfileAdapter?.setMainAccount(
                    sharedPreferencesService.userId() == userId
                )
                healthProfileAdapter?.setSelectedHealthAccountId(mActivity.selectedHealthAccountId())
            }
        )
        // Replaces any earlier listener; the spacing view is shown only when the list holds
        // exactly one account.
        mActivity.myAccountsModel.apply {
            setDataListener {
                usersAdapter?.setData(it, binding.accountSelectorListView.userSelector)
                showIf(arrayOf(binding.accountSelectorSpacing), it.size == 1)
            }
        }
        binding.accountSelectorListView.userSelector.adapter = usersAdapter
    }


    /**
     * The default id is read from the activity at call time. The list is emptied and hidden until
     * observeData receives new paging data and shows it again.
     */
    private fun reloadData(forId: Int = mActivity.selectedAccount) {
        // Marks the app as busy for Espresso tests while the reload is in progress.
        EspressoIdlingResource.increment()
        healthProfileAdapter?.submitData(lifecycle, PagingData.empty())
        hide(binding.swipeRefreshLayout)
        viewModel.reloadTreatmentsData(forId)
    }

    /**
     * Removes the listener before the view goes away, so it no longer touches binding views.
     */
    override fun onDestroyView() {
        mActivity.myAccountsModel.clearDataListener()
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val menuItem = menu.findItem(R.id.action_support)
        // Hides the support action on this screen.
        menuItem?.isVisible = false
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from the flow when
            // it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { pagingData ->
                    healthProfileAdapter?.submitData(lifecycle, pagingData)
                    // Every emission shows the list and hides the empty view; only the load state
                    // listener can show the empty view again.
                    setUiVisibility(false)
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Not wrapped in repeatOnLifecycle, so this collector runs for as long as the view's
            // lifecycle scope is alive.
            healthProfileAdapter?.loadStateFlow?.collectLatest { loadState ->
                when (loadState.refresh) {
                    is LoadState.Loading -> {
                        binding.progressBar.show()
                    }

                    is LoadState.Error -> {
                        // Only a refresh error shows the toast; append errors are not handled
                        // here.
                        toast(getString(R.string.something_wrong))
                    }

                    is LoadState.NotLoading -> {
                        hide(binding.progressBar)
                    }

                }
            }
        }
    }


    /**
     * Always makes the list container visible; the flag only decides whether the empty-state
     * container covers it.
     */
    private fun setUiVisibility(showNoResultsView: Boolean) {
        binding.swipeRefreshLayout.show()
        binding.layoutTreatmentNotFound.containerTreatmentNotFound.isVisible =
            showNoResultsView
    }
}
