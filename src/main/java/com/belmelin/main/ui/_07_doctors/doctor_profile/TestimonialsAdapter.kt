/*
 * Feeds a RecyclerView whose position 0 is a doctor profile header and whose later positions are
 * testimonial cards, so the testimonial at list index i sits at position i + 1. The adapter keeps
 * the doctor, account, profile and address the header shows. Each update method stores its value
 * and redraws only position 0, while setData swaps the list and redraws everything. Both holders
 * take their values through bindValue, and the header is told on every bind whether the list is
 * empty.
 */
package com.belmelin.main.ui._07_doctors.doctor_profile

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.CardTestimonialBinding
import com.belmelin.main.databinding.DoctorProfileHeaderBinding
import com.belmelin.main.shared.openAddressInNavigation
import com.belmelin.main.shared.data._02_people.doctors.doctor_model.Doctor
import com.belmelin.main.shared.data._02_people.doctors.testimonial_model.Testimonial
import com.belmelin.main.shared.data._02_people.users.account_model.Account
import com.belmelin.main.shared.data._02_people.users.address_model.Address
import com.belmelin.main.shared.data._02_people.users.profile_model.Profile
import com.belmelin.main.shared.extensions.getAuthenticatedImageLoader
import com.belmelin.main.shared.extensions.hide
import com.belmelin.main.shared.extensions.load
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.personOptions
import com.belmelin.main.shared.extensions.show

class TestimonialsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type numbers are these ordinals (HEADER is 0, TESTIMONIAL is 1), which getItemViewType
     * returns and onCreateViewHolder compares.
     */
    enum class TestimonialViewType {
        HEADER,
        TESTIMONIAL
    }

    private var data: List<Testimonial>? = null
    private var doctor: Doctor? = null
    private var account: Account? = null
    private var profile: Profile? = null
    private var address: Address? = null

    /**
     * A full refresh is needed because the item count changes and the header's separator depends
     * on whether the list is empty.
     */
    fun setData(value: List<Testimonial>?) {
        data = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The header is always counted, so a null or empty list gives 1 and three testimonials
        // give 4.
        val itemCount: Int = 1 + (data?.size ?: 0)
        return itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TestimonialViewType.HEADER.ordinal) {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            val view: View = inflater.inflate(R.layout.doctor_profile_header, parent, false)
            return HeaderViewHolder(view)
        } else {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            val view: View = inflater.inflate(R.layout.card_testimonial, parent, false)
            return BodyViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BodyViewHolder) {
            // Subtracting one skips the header, so position 1 reads list index 0.
            holder.bindValue(data?.get(position - 1))
        }

        if (holder is HeaderViewHolder) {
            holder.bindValue(
                doctor = doctor,
                account = account,
                profile = profile,
                address = address,
                isTestimonialListEmpty = (data ?: listOf()).isEmpty()
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) return TestimonialViewType.HEADER.ordinal
        else return TestimonialViewType.TESTIMONIAL.ordinal
    }

    fun updateAddress(address: Address?) {
        this.address = address
        notifyItemChanged(0)
    }

    fun updateWithProfile(profile: Profile?) {
        this.profile = profile
        notifyItemChanged(0)
    }

    /**
     * Unlike the other update methods, this one takes non-null values and sets account and profile
     * together before a single header redraw.
     */
    fun updateWithAccount(account: Account, profile: Profile) {
        this.account = account
        this.profile = profile
        notifyItemChanged(0)
    }

    fun updateWithDoctor(doctor: Doctor?) {
        this.doctor = doctor
        notifyItemChanged(0)
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = DoctorProfileHeaderBinding.bind(itemView)

        fun bindValue(
            doctor: Doctor?,
            account: Account?,
            profile: Profile?,
            address: Address?,
            isTestimonialListEmpty: Boolean
        ) {
            // if there are any testimonials, show the rating separator
            // otherwise, hide it
            if (isTestimonialListEmpty) hide(binding.ratingSeparator, binding.ratingSeparator)
            else show(binding.ratingSeparator, binding.ratingSeparator)

            // Each helper writes its own views, so the order of these calls does not change the
            // result.
            updateAddress(address)
            updateWithAccount(account)
            updateWithDoctor(doctor)
            updateWithProfile(profile)
        }

        private fun updateWithDoctor(doctor: Doctor?) {
            val overallRating: Double = doctor?.ratingDetails?.overall ?: 0.0
            // The rating is shown with one decimal, so 4.66 becomes "4.7". A missing doctor or
            // rating shows 0.0 and an empty rating bar.
            binding.doctorRatingText.text = "%.1f".format(overallRating)
            binding.doctorRating.rating = overallRating.toFloat()
        }

        private fun updateWithAccount(account: Account?) {
            // The same name fills both the title and the formatted access text.
            val doctorName: String? = account?.displayName()
            binding.doctorNameTextView.text = doctorName

            binding.doctorAccessText.text =
                itemView.context.getString(R.string.doctor_access_text_format, doctorName)

            // The layout is made visible on every bind, whatever the account holds.
            binding.generalAccessLayout.visibility = View.VISIBLE
        }

        private fun updateWithProfile(profile: Profile?) {
            // Load failures are logged rather than thrown, so one bad image does not stop the
            // header from binding. A null profile or picture leaves the image view as it was.
            try {
                profile?.picture?.let { picture ->
                    binding.doctorImageView.load(
                        picture,
                        itemView.context.getAuthenticatedImageLoader(),
                        personOptions
                    )
                }
            } catch (e: Exception) {
                logThrowable(e)
            }
        }

        private fun updateAddress(address: Address?) {
            // Address views are only shown and filled when an address is present. Otherwise
            // nothing here changes them.
            address?.let {
                val addressText = address.getFullAddressFormatted()
                show(
                    binding.addressSeparator,
                    binding.doctorAddressLayout,
                    binding.addressTitle
                )
                // Each comma and space becomes a line break and double spaces are halved, so "A 1,
                // B  C" shows as "A 1" and "B C" on two lines.
                binding.doctorAddressText.text = addressText
                    .replace(", ", "\n")
                    .replace("  ", " ")
                // The click hands the unaltered single-line address to navigation, not the
                // multi-line display text.
                binding.doctorAddressLayout.setOnClickListener {
                    val context: Context = itemView.context
                    openAddressInNavigation(context, addressText)
                }
            }
        }
    }

    class BodyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = CardTestimonialBinding.bind(itemView)
        /**
         * These resources are read once when the holder is created, not on each bind.
         */
        private val noCommentText: String = itemView.context.getString(R.string.no_comment_added)
        private val colorNoComment: Int = itemView.context.getColor(R.color.mediumGrey1)
        private val colorComment: Int = itemView.context.getColor(R.color.darkGrey2)

        @SuppressLint("SetTextI18n")
        fun bindValue(testimonial: Testimonial?) {
            testimonial?.let {
                // A null or empty description shows the placeholder in the lighter grey. Any other
                // text is shown in quotation marks in the darker grey. The color is set on every
                // bind because recycled holders keep the previous one.
                binding.reviewText.text = if (testimonial.description.isNullOrEmpty()) {
                    binding.reviewText.setTextColor(colorNoComment)
                    noCommentText
                } else {
                    binding.reviewText.setTextColor(colorComment)
                    "„${testimonial.description}“"
                }

                // The RatingBar takes a Float, so the overall rating is converted.
                binding.reviewRating.rating = testimonial.overallRating().toFloat()
            }
        }
    }
}
