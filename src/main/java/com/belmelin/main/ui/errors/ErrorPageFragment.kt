/*
 * Shows an error screen whose message comes from the optional "message" argument, or a connection
 * hint when it is absent, and whose image comes from the "image" argument. Retry only pops the
 * back stack, returning to the previous destination.
 */
package com.belmelin.main.ui.errors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentErrorPageBinding
import com.belmelin.main.shared.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ErrorPageFragment : Hilt_ErrorPageFragment() {

    /**
     * Bound from the inflated view, so it is usable only from onViewCreated onward.
     */
    private val binding by viewBinding { view ->
        FragmentErrorPageBinding.bind(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_error_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
    }

    private fun setUpView() {
        binding.title.text = getString(R.string.error_message)
        // Bundle.getString gives null for a missing key, so the default text covers both missing
        // arguments and a missing key.
        binding.message.text = arguments?.getString("message") ?: getString(R.string.check_internet_connection_and_try_again)
        binding.imageView.setImageResource(arguments?.getInt("image") ?: R.drawable.ic_network)
        binding.retryButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
