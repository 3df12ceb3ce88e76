/*
 * Shows a QR code bitmap in a bottom sheet that has a transparent-background style and a close
 * button. newInstance builds the sheet with the bitmap and shows it under a fixed tag.
 * onCreateView inflates the layout, and onViewCreated then wires the close button and puts the
 * bitmap into the image view. The binding is read only from onViewCreated onward, after the layout
 * exists.
 */
package com.belmelin.main.ui._19_prescription_status

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.PrescriptionQrCodeBottomSheetBinding
import com.belmelin.main.shared.viewBinding

/**
 * The bitmap comes in through the constructor rather than arguments. Show it through newInstance.
 * A sheet that the system re-creates (rotation, restored process) has no bitmap and closes.
 */
class PrescriptionQrCodeDialog() : BottomSheetDialogFragment() {

    /**
     * Stays null when the no-argument constructor is used, and setImageBitmap(null) then leaves
     * the image empty.
     */
    private var bitmap: Bitmap? = null

    constructor(bitmap: Bitmap?) : this() {
        this.bitmap = bitmap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null state means the fragment was restored, so dismiss runs before any view is
        // built and no empty sheet stays open.
        if (savedInstanceState != null) dismiss()
    }

    private val binding by viewBinding(PrescriptionQrCodeBottomSheetBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.prescription_qr_code_bottom_sheet, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the transparent-background style only when a context is attached, and otherwise
        // falls back to the base dialog.
        val dialog = context?.let {
            BottomSheetDialog(requireContext(), R.style.BottomSheetDialogWithTransparentBackground)
        } ?: super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClickListeners()
        binding.imageViewQrCode.setImageBitmap(bitmap)
    }

    private fun setOnClickListeners() {
        binding.imageViewClose.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun newInstance(supportFragmentManager: FragmentManager, bitmap: Bitmap?) {
            PrescriptionQrCodeDialog(bitmap).apply {
                // The tag lets the fragment manager find this sheet again with findFragmentByTag.
                show(supportFragmentManager, "PrescriptionQrCodeDialog")
                isCancelable = true
            }
        }
    }
}
