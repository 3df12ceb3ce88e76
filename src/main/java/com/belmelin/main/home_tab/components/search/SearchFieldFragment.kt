/*
 * Shows a tappable search card on the home tab: onCreateView inflates fragment_search_field, and
 * once the view exists onViewCreated makes a tap on the card open SurveysListActivity with no
 * extras.
 */
package com.belmelin.main.home_tab.components.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.FragmentSearchFieldBinding
import com.belmelin.main.shared.viewBinding
import com.belmelin.main.ui._04_main.surveys.SurveysListActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchFieldFragment : Hilt_SearchFieldFragment() {

    /**
     * The binding is taken from the fragment's view, so read it only after onCreateView has
     * returned a view, as onViewCreated does.
     */
    private val binding: FragmentSearchFieldBinding by viewBinding(FragmentSearchFieldBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_field, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.card.setOnClickListener {
            // If the fragment has no activity at tap time, the tap is ignored and nothing is
            // launched.
            activity?.let {
                val intent = Intent(it, SurveysListActivity::class.java)

                startActivity(intent)
            }
        }
    }
}
