/*
 * A bottom sheet that shows HTML product information passed in the fragment arguments under the
 * key `productInformation`. The companion `show` skips creating a second sheet while one with the
 * same tag is already in the fragment manager. `onCreate` reads the text before any view exists,
 * and `onCreateDialog` builds a cancelable sheet with a transparent-background style.
 * `onViewCreated` then slides the card up and renders the HTML into it.
 */
package com.belmelin.main.ui._21_otc_products.list

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentProductInformationDialogBinding
import com.belmelin.main.shared.viewBinding

class ProductInformationDialogFragment : BottomSheetDialogFragment() {

    companion object {
        private const val TAG = "ProductInformationDialogFragment"
        fun show(manager: FragmentManager, bundle: Bundle) {
            // A sheet already registered under this tag means one is showing, for example after a
            // double tap, so the call returns without adding another.
            if (manager.findFragmentByTag(TAG) != null) {
                return
            }
            val dialog = ProductInformationDialogFragment()
            dialog.arguments = bundle
            dialog.show(manager, TAG)
        }
    }

    private val binding by viewBinding(FragmentProductInformationDialogBinding::bind)
    private var productInformationText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key or null arguments leaves this null, and the text view then keeps whatever
        // text the layout gives it.
        productInformationText = arguments?.getString("productInformation")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This must be the layout that `FragmentProductInformationDialogBinding` is generated
        // from, since the binding is bound to this view.
        return inflater.inflate(R.layout.fragment_product_information_dialog, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogWithTransparentBackground).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        slideInCard()
        binding.apply {
            close.setOnClickListener {
                dismiss()
            }
            if (!productInformationText.isNullOrEmpty()) {
                // Legacy mode separates block-level HTML elements with blank lines.
                productInformation.text = Html.fromHtml(productInformationText, Html.FROM_HTML_MODE_LEGACY)
            }
        }
    }

    private fun slideInCard(): Unit = with(binding) {
        // The slide runs only while the card is still hidden. An already visible card is left in
        // place without animating.
        if (card.isVisible) return

        // Y starts at 1.0 of the card's own height and ends at 0, with X unchanged. A 400 px tall
        // card starts 400 px below its resting place and rises over 500 ms.
        val animation: Animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        )
        animation.duration = 500
        card.startAnimation(animation)
        // Setting visibility after starting the animation still shows the card from its offset
        // start, because the animation is applied when the card is drawn.
        card.visibility = View.VISIBLE
    }
}
