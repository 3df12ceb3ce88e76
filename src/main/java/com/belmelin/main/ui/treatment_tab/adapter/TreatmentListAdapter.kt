/*
 * Shows paged NewTreatment items in a RecyclerView with one of four view holder kinds. The adapter
 * is not injected, so init pulls its services from the singleton Hilt component through an entry
 * point. Those services go to each holder at creation, together with the account flag, the health
 * account id and the two activity result launchers. Only row 0 gets a layout chosen by
 * treatment_state, and every later row uses the collapsed past layout. refreshItemAfterCancel
 * rebinds a single row by survey_id once a cancellation result comes back.
 */
package com.belmelin.main.ui.treatment_tab.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.belmeLin.belmeLin.R
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.TreatmentState
import com.belmelin.main.shared.network.services.IAuthService
import com.belmelin.main.shared.network.services.IInsuranceService
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.shared.network.services.ITreatmentService
import com.belmelin.main.ui.treatment_tab.adapter.viewholders.PastTreatmentCollapsedViewHolder
import com.belmelin.main.ui.treatment_tab.adapter.viewholders.PastTreatmentExpandedViewHolder
import com.belmelin.main.ui.treatment_tab.adapter.viewholders.PendingRequestViewHolder
import com.belmelin.main.ui.treatment_tab.adapter.viewholders.UpcomingAppointmentViewHolder
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * isMain and healthAccountId seed the mutable account fields, which the setters can change later.
 */
class TreatmentListAdapter(
    context: Context,
    isMain: Boolean,
    healthAccountId: Int,
    private val rateDoctorCallback: ActivityResultLauncher<Intent>,
    private val cancelCallback: ActivityResultLauncher<Intent>,
) : PagingDataAdapter<NewTreatment,TreatmentListAdapter.HealthProfileViewHolder>(TreatmentComparator) {

    // Entry point for Hilt
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DoctorIssuedFilesAdapterEntryPoint {
        /**
         * init calls each accessor once, and each returns the binding held by the singleton
         * component.
         */
        fun insuranceService(): IInsuranceService
        fun trackingService(): ITrackingService
        fun sharedPreferencesService(): ISharedPreferencesService
        fun treatmentService(): ITreatmentService
        fun firebaseConfigService(): FirebaseRemoteConfig
        fun authService(): IAuthService
    }

    /**
     * Constant false, handed to the past-treatment holders.
     */
    private val hasPendingRequests: Boolean = false
    private var isMainAccount = true
    private var selectedHealthAccountId = 0

    /**
     * Kotlin requires these to be assigned before use, and init assigns every one of them.
     */
    private var insuranceService: IInsuranceService
    private var trackingService: ITrackingService
    private var sharedPreferencesService: ISharedPreferencesService
    private var treatmentService: ITreatmentService
    private var firebaseConfigService: FirebaseRemoteConfig
    private var authService: IAuthService

    init {
        // fromApplication reaches the application through the given context, so any Context from
        // the app works here.
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            context,
            DoctorIssuedFilesAdapterEntryPoint::class.java
        )
        this.insuranceService = hiltEntryPoint.insuranceService()
        this.trackingService = hiltEntryPoint.trackingService()
        this.sharedPreferencesService = hiltEntryPoint.sharedPreferencesService()
        this.treatmentService = hiltEntryPoint.treatmentService()
        this.firebaseConfigService = hiltEntryPoint.firebaseConfigService()
        this.authService = hiltEntryPoint.authService()
        isMainAccount = isMain
        selectedHealthAccountId = healthAccountId
    }

    /**
     * Boolean and Int values are copied into holders in their constructors, so holders that
     * already exist keep the old values. Only holders created after this call see the change.
     */
    fun setMainAccount(isMainAccount: Boolean) {
        this.isMainAccount = isMainAccount
    }

    fun setSelectedHealthAccountId(selectedHealthAccountId: Int) {
        this.selectedHealthAccountId = selectedHealthAccountId
    }

    /**
     * Row 0 with state past gives type 0, row 0 upcoming gives 2, and row 0 in any other state or
     * with a null placeholder item gives 3. Row 5 gives 1 whatever its state. getItem here also
     * counts as an access for paging.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return when (getItem(position)?.treatment_state) {
                TreatmentState.past -> 0
                TreatmentState.upcoming -> 2
                else -> 3
            }
        }

        return 1
    }

    /**
     * The viewType numbers must match those returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HealthProfileViewHolder {
        return when (viewType) {
            0 -> PastTreatmentExpandedViewHolder(
                inflateView(parent, R.layout.item_health_profile_consultation_expanded),
                isMainAccount,
                selectedHealthAccountId,
                trackingService,
                authService,
                sharedPreferencesService,
                firebaseConfigService,
                treatmentService,
                rateDoctorCallback,
                hasPendingRequests
            )

            1 -> PastTreatmentCollapsedViewHolder(
                inflateView(parent, R.layout.item_health_profile_consultation_collapsed),
                trackingService,
                rateDoctorCallback,
                hasPendingRequests
            )

            // The holder receives the negation of isMainAccount, so a main account passes false.
            2 -> UpcomingAppointmentViewHolder(
                inflateView(parent, R.layout.item_health_profile_upcoming_appointment),
                trackingService,
                sharedPreferencesService,
                insuranceService,
                firebaseConfigService,
                !isMainAccount,
                selectedHealthAccountId,
                cancelCallback
            )

            3 -> PendingRequestViewHolder(
                inflateView(parent, R.layout.item_health_profile_pending_request),
                selectedHealthAccountId,
                trackingService,
                sharedPreferencesService,
                cancelCallback
            )

            else -> PastTreatmentCollapsedViewHolder(
                inflateView(parent, R.layout.item_health_profile_consultation_collapsed),
                trackingService,
                rateDoctorCallback,
                hasPendingRequests
            )
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself, while parent still
     * supplies the layout params.
     */
    private fun inflateView(parent: ViewGroup, layoutResource: Int): View {
        val layoutInflater = LayoutInflater.from(parent.context)
        return layoutInflater.inflate(
            layoutResource,
            parent,
            false
        )
    }

    /**
     * A null item, which paging returns for placeholders, skips bind, so the holder keeps whatever
     * it showed before.
     */
    override fun onBindViewHolder(holder: HealthProfileViewHolder, position: Int) {
        getItem(position)?.let { data ->
            holder.bind(data)
        }
    }

    /**
     * The holder's own cleanup runs before the base class recycles it.
     */
    override fun onViewRecycled(holder: HealthProfileViewHolder) {
        holder.onViewRecycled()
        super.onViewRecycled(holder)
    }

    /**
     * Every holder type implements both methods. bind is called for each non-null item and
     * onViewRecycled is called when RecyclerView recycles the holder.
     */
    abstract class HealthProfileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(data: NewTreatment)

        abstract fun onViewRecycled()
    }

    /**
     * DiffUtil treats two items as the same row when their survey_id matches, and it redraws the
     * row only when equals reports a change.
     */
    companion object TreatmentComparator : DiffUtil.ItemCallback<NewTreatment>() {
        override fun areItemsTheSame(
            oldItem: NewTreatment,
            newItem: NewTreatment
        ): Boolean = oldItem.survey_id == newItem.survey_id

        override fun areContentsTheSame(
            oldItem: NewTreatment,
            newItem: NewTreatment
        ): Boolean = oldItem == newItem
    }

    /**
     * notifyItemChanged reruns onBindViewHolder with the item currently held at that position, and
     * nothing is reloaded from paging. indexOfFirst returns -1 when no loaded item has the id.
     */
    fun refreshItemAfterCancel(surveyId: Int) {
        // Get the current snapshot of the list
        val currentList = snapshot().items

        // Find the index of the item with the given surveyId
        val itemPosition = currentList.indexOfFirst { it.survey_id == surveyId }

        if (itemPosition != -1) {
            // Refresh the item at the found position
            notifyItemChanged(itemPosition)
        } else {
            // Item not found, refresh the whole list
            notifyDataSetChanged()
        }
    }
}
