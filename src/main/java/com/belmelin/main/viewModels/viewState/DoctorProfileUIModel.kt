/*
 * Bundles what a doctor profile screen shows: the doctor, their profile, account and address, plus
 * testimonials.
 */
package com.belmelin.main.viewModels.viewState

import com.belmelin.main.shared.data._02_people.doctors.doctor_model.Doctor
import com.belmelin.main.shared.data._02_people.doctors.testimonial_model.Testimonial
import com.belmelin.main.shared.data._02_people.users.account_model.Account
import com.belmelin.main.shared.data._02_people.users.address_model.Address
import com.belmelin.main.shared.data._02_people.users.profile_model.Profile

/**
 * Every field has a default, so a no-argument instance is valid; testimonials start as an empty
 * list.
 */
data class DoctorProfileUIModel(
    val doctor: Doctor = Doctor (),
    val profile: Profile = Profile(),
    val account: Account = Account (),
    val address: Address = Address (),
    val testimonials: List<Testimonial> = emptyList ()
)
