/*
 * Shows payment options as cards and keeps at most one marked as selected. Assigning
 * paymentOptions redraws every row. Tapping a card reports the option through
 * onPaymentOptionClicked, stores that row's position in index and redraws every row, so only the
 * row at that position is highlighted. The selection is kept by position, not by item, so it stays
 * on the same position when paymentOptions is replaced.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ItemChooseSameDayDeliveryPaymentBinding
import com.belmelin.main.shared.data.PaymentOptions

class SameDayDeliveryPaymentOptionsAdapter :
    RecyclerView.Adapter<SameDayDeliveryPaymentOptionsAdapter.PaymentOptionsViewHolder>() {
    // Position of the selected payment option, -1 while nothing is selected
    private var index: Int = -1
    /**
     * Receives the tapped option before index is updated; by default it does nothing.
     */
    var onPaymentOptionClicked: (PaymentOptions) -> Unit = {}
    var paymentOptions: List<PaymentOptions> = listOf()
        set(value) {
            field = value
            // Every row is redrawn because the adapter has no per-item diffing.
            notifyDataSetChanged()
        }

    inner class PaymentOptionsViewHolder(private val binding: ItemChooseSameDayDeliveryPaymentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(uiItem: PaymentOptions) {
            binding.apply {
                containerPaymentMethod.setOnClickListener {
                    onPaymentOptionClicked.invoke(uiItem)
                    // The position is read at click time, and redrawing every row clears the old
                    // highlight. For example, with index 0, tapping row 2 sets index to 2, row 0
                    // turns transparent with a grayVeryLight stroke, and row 2 turns blueVeryLight
                    // with a sea1 stroke.
                    index = bindingAdapterPosition
                    notifyDataSetChanged()
                }

                // A null name or description is shown as empty text.
                textViewPaymentMethod.text = uiItem.paymentName ?: ""
                textViewPaymentDescription.text = uiItem.description ?: ""

                // Both branches set the background, the radio button and the stroke, because a
                // recycled holder would otherwise keep the colors of the row it showed before.
                if (index == bindingAdapterPosition) {
                    containerPaymentMethod.setCardBackgroundColor(
                        ContextCompat.getColor(root.context, R.color.blueVeryLight)
                    )
                    radioPaymentMethod.isChecked = true
                    containerPaymentMethod.setStrokeColor(
                        ContextCompat.getColor(root.context, R.color.sea1)
                    )

                } else {
                    containerPaymentMethod.setCardBackgroundColor(
                        ContextCompat.getColor(root.context, R.color.transparent)
                    )
                    radioPaymentMethod.isChecked = false
                    containerPaymentMethod.setStrokeColor(
                        ContextCompat.getColor(root.context, R.color.grayVeryLight)
                    )
                }
            }

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentOptionsViewHolder {
        val binding = ItemChooseSameDayDeliveryPaymentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PaymentOptionsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PaymentOptionsViewHolder, position: Int) {
        holder.bind(paymentOptions.get(position))
    }

    override fun getItemCount(): Int {
        return paymentOptions.size
    }
}
