/*
 * Shows one doctor's profile and testimonials in a list. onCreate reads the doctor id from the
 * intent, and each onResume asks DoctorProfileViewModel to load it. The view model's viewState
 * feeds updateUI, which hands the doctor, account, profile and address to the adapter along with
 * the sorted testimonials. An Espresso idling counter goes up before each load and down when a
 * ShowData state is applied, so UI tests wait for the data.
 */
package com.belmelin.main.ui._07_doctors.doctor_profile

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmeLin.belmeLin.R
import com.belmelin.main.EspressoIdlingResource
import com.belmelin.main.databinding.ActivityDoctorProfileBinding
import com.belmelin.main.shared.data._02_people.doctors.doctor_model.Doctor
import com.belmelin.main.shared.data._02_people.doctors.testimonial_model.Testimonial
import com.belmelin.main.shared.data._02_people.users.account_model.Account
import com.belmelin.main.shared.data._02_people.users.address_model.Address
import com.belmelin.main.shared.data._02_people.users.profile_model.Profile
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.viewModels.DoctorProfileViewModel
import com.belmelin.main.viewModels.viewState.DoctorProfileViewState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DoctorProfileActivity: Hilt_DoctorProfileActivity("DoctorProfile") {

    /**
     * Holds 0 until onCreate replaces it with the intent extra.
     */
    private var doctorId = 0

    private lateinit var testimonialsAdapter: TestimonialsAdapter

    /**
     * Lazy with no locking, so the binding is built on first use in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityDoctorProfileBinding.inflate(layoutInflater) }

    private val viewModel: DoctorProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // If the intent has no extra under the key "doctotId", the id becomes -1, and onResume
        // passes that to the view model.
        doctorId  = intent.getIntExtra("doctotId", -1)

        title = getString(R.string.your_doctor_title)

        binding.ratingRecyclerView.layoutManager = LinearLayoutManager(this)
        testimonialsAdapter = TestimonialsAdapter()
        binding.ratingRecyclerView.adapter = testimonialsAdapter

        enableBack()
    }

    override fun onResume() {
        super.onResume()
        // Matched by the decrement in updateWithAccount.
        EspressoIdlingResource.increment()
        loadData(doctorId)
    }

    // --------------------------------------------------
    //  Load data for the doctor profile
    // --------------------------------------------------
    private fun loadData(doctorID: Int) {
        // onResume runs every time the screen returns, so this check stops a second observer from
        // being added, which would run updateUI twice per state.
        if (!viewModel.viewState.hasObservers()) {
            viewModel.viewState.observe(this, { updateUI(it) })
        }
        // Runs on every resume, so the profile reloads each time the user comes back.
        viewModel.loadData(doctorID)
    }

    // --------------------------------------------------
    //  Update UI state with response from view model
    // --------------------------------------------------
    private fun updateUI(doctorProfileViewState: DoctorProfileViewState) {
        // Any state other than ShowData or Error leaves the screen unchanged.
        when (doctorProfileViewState) {
            is DoctorProfileViewState.ShowData -> {
                val data = doctorProfileViewState.data
                updateWithDoctor(data.doctor, data.testimonials)
                updateWithAccount(data.account, data.profile)
                updateWithProfile(data.profile)
                updateAddress(data.address)
            }
            is DoctorProfileViewState.Error -> {
                logThrowable(doctorProfileViewState.throwable)
            }
            else -> {}
        }
    }

    private fun updateWithDoctor(doctor: Doctor, testimonialList: List<Testimonial>) {
        testimonialsAdapter.updateWithDoctor(doctor)
        setReviewsList(testimonialList)
    }

    private fun updateWithAccount(account: Account, profile: Profile) {
        testimonialsAdapter.updateWithAccount(account, profile)
        // Only a ShowData state reaches this line.
        EspressoIdlingResource.decrement()
    }

    private fun updateWithProfile(profile: Profile) {
        testimonialsAdapter.updateWithProfile(profile)
    }

    private fun updateAddress(address: Address) {
        testimonialsAdapter.updateAddress(address)
    }

    // --------------------------------------------------
    //  Set testimonial list
    // --------------------------------------------------
    private fun setReviewsList(testimonialList: List<Testimonial>) {
        // Newest id first, so ids 3, 7, 5 become 7, 5, 3; the result is passed as a mutable list.
        testimonialsAdapter.setData(testimonialList.sortedByDescending { it.id }.toMutableList())
    }
}
