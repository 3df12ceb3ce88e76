/*
 * Shows the support screen with a chat button that opens a Zendesk chat. On every resume it
 * fetches the user's details through the view model and rebuilds `visitorInfo`, which `openChat`
 * passes along with the stored gender to `startZendeskChatActivity`.
 */
package com.belmelin.main.ui._98_settings

import android.os.Bundle
import androidx.activity.viewModels
import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.ActivitySupportBinding
import com.belmelin.main.shared.getUserGenderAsString
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.startZendeskChatActivity
import com.belmelin.main.viewModels.SupportActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import zendesk.chat.VisitorInfo

@AndroidEntryPoint
class SupportActivity : Hilt_SupportActivity(null) {

    /**
     * Inflated on first access, which is the `setContentView` call in `onCreate`. The binding is
     * used only on the main thread, so no lazy locking is needed.
     */
    private val binding: ActivitySupportBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySupportBinding.inflate(layoutInflater)
    }

    private val viewModel: SupportActivityViewModel by viewModels()
    /**
     * Starts as an empty visitor so a chat click before the fetch finishes still opens the chat,
     * just without name, email or phone.
     */
    private var visitorInfo: VisitorInfo = VisitorInfo.builder().build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        supportActionBar?.title = getString(R.string.support)
        enableBack()

        binding.chat.setOnClickListener {
            trackMixpanel("contact_chat_click")
            openChat()
        }
    }

    override fun onResume() {
        super.onResume()

        // Refetches on each resume so the visitor details are current after returning to the
        // screen.
        subscriptions.add(viewModel.fetchDataForZenDesk()
                .subscribe(
                        {
                            // Pair's first item supplies the name and email, and its second item
                            // supplies the mobile number. Null email or mobile becomes an empty
                            // string.
                            visitorInfo = VisitorInfo.builder()
                                    .withName(it.first.displayNameTitleless())
                                    .withEmail(it.first.email ?: "")
                                    .withPhoneNumber(it.second.mobile ?: "")
                                    .build()
                        }, {
                    // On failure the previous `visitorInfo` is kept, which may be the empty
                    // default.
                    logThrowable(it)
                }))
    }

    private fun openChat() {
        startZendeskChatActivity(
                this,
                visitorInfo,
                getUserGenderAsString(sharedPreferencesService.getUserGender(), this)
        )
    }
}
