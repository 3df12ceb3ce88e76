/*
 * Lists accounts in a RecyclerView, highlights the one whose id equals selectedAccountId, and can
 * append one extra add row. setData sorts accounts by id, updates visibility, redraws and scrolls
 * to the selected account. Tapping an unselected row calls setSelectedAccount, then
 * onItemClickListener with the account id, then redraws. Positions past the data list are the add
 * row, view type 0, which gets onNewItemClickListener. Visibility relies on the RecyclerView
 * captured in onAttachedToRecyclerView, so calls made before attachment leave visibility
 * unchanged.
 */
package com.belmelin.main.ui._04_main.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belmeLin.belmeLin.R
import com.belmelin.main.databinding.UserItemBinding
import com.belmelin.main.shared.data.AccountData
import com.belmelin.main.shared.extensions.start
import com.belmelin.main.ui._14_family_management.sub_account.CreateSubAccountActivity

class UsersAdapter(
    context: Context,
    private val isAdditionAllowed: Boolean = false,
    private var selectedAccountId: Int?,
    private val onItemClickListener: (Int) -> Unit,
    private val onNewItemClickListener: View.OnClickListener = View.OnClickListener {
        /**
         * The default opens CreateSubAccountActivity using the constructor's context, not the
         * clicked view's context.
         */
        context.start(CreateSubAccountActivity::class.java)
    },
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Stays null until the adapter is attached, and updateRecyclerVisibility does nothing while it
    // is null.
    private var recyclerViewReference: RecyclerView? = null
    private var data = listOf<AccountData>()

    private val unselectedItemBackground = R.drawable.account_selector_item_background_inactive
    private val selectedItemBackground = R.drawable.account_selector_item_background
    private val unselectedItemColor = ContextCompat.getColor(context, R.color.mediumGrey1)
    private val selectedItemColor = ContextCompat.getColor(context, R.color.sea1)


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        recyclerViewReference = recyclerView
        updateRecyclerVisibility()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            //Add Button
            val inflater = LayoutInflater.from(parent.context)
            return UsersAdapterAddViewHolder(inflater.inflate(R.layout.user_item_add, parent, false))
        } else {
            val inflater = LayoutInflater.from(parent.context)
            UsersAdapterViewHolder(inflater.inflate(R.layout.user_item, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 accounts and isAdditionAllowed true, getItemCount is 4, so position 3 is type 0
        // (add row) and positions 0 to 2 are type 1.
        return if (position >= data.size) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position >= data.size) {
            holder.itemView.setOnClickListener(onNewItemClickListener)
        } else {
            // This cast holds because every position below data.size is given type 1 and so is
            // created as a UsersAdapterViewHolder.
            val viewHolder = holder as UsersAdapterViewHolder

            data[position].account?.let { account ->
                viewHolder.name.text = account.displayNameTitleless()

                //Logic to show selected User
                if (selectedAccountId != null && selectedAccountId == account.id) {
                    holder.itemView.setBackgroundResource(selectedItemBackground)
                    (holder as UsersAdapterViewHolder).name.setTextColor(selectedItemColor)
                    // An empty listener replaces any listener left on a recycled view, so tapping
                    // the already selected row does nothing.
                    holder.itemView.setOnClickListener {}
                } else {
                    holder.itemView.setBackgroundResource(unselectedItemBackground)
                    (holder as UsersAdapterViewHolder).name.setTextColor(unselectedItemColor)

                    holder.itemView.setOnClickListener {
                        setSelectedAccount(account.id) //change selected
                        onItemClickListener(account.id) // this is where the onClick is bridged
                        // A full refresh is needed because the previously selected row must also
                        // be redrawn without its highlight.
                        notifyDataSetChanged()
                    }
                }

            } ?: run {
                // A row whose account is null is shown blank and unselected, and it cannot be
                // tapped.
                viewHolder.name.text = ""
                holder.itemView.setBackgroundResource(unselectedItemBackground)
                holder.itemView.setOnClickListener {}
            }
        }
    }

    override fun getItemCount(): Int {
        return if (isAdditionAllowed) data.size + 1 else data.size
    }

    fun setData(accountData: ArrayList<AccountData>, recyclerView: RecyclerView) {
        // Sorting by a nullable id places entries with a null account first.
        this.data = accountData.sortedBy { it.account?.id }
        updateRecyclerVisibility()
        notifyDataSetChanged()

        // scroll to the currently selected account
        val position = data.indexOfFirst { it.account?.id == selectedAccountId }
        // indexOfFirst gives -1 when no account id equals selectedAccountId, for example when
        // selectedAccountId is null and every entry has an account.
        recyclerView.scrollToPosition(position)
    }

    private fun updateRecyclerVisibility() {
        // Only the data size is counted, so with a single account the list is hidden even when the
        // add row is enabled.
        recyclerViewReference?.visibility = if (data.size > 1) View.VISIBLE else View.GONE
    }

    fun setSelectedAccount(newSelectedAccountId: Int) {
        selectedAccountId = newSelectedAccountId

        // Re-sorting keeps the same id order that setData produces.
        data = data.sortedBy { it.account?.id } //sort by id
        updateRecyclerVisibility()
        notifyDataSetChanged()
    }

    class UsersAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds to the already inflated user_item view instead of inflating a new one.
         */
        private val binding = UserItemBinding.bind(itemView)
        val name: TextView = binding.name
    }

    class UsersAdapterAddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
