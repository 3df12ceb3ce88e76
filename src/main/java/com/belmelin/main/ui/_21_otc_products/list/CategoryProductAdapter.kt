/*
 * Shows a list of categories where each row holds the category name and its own nested list of
 * products. The outer list is diffed by plain equality of CategoryProduct. Each bind creates a
 * fresh ProductAdapter, attaches it to the row's inner RecyclerView and fills it with that
 * category's products. Details and information clicks from the inner list go through that
 * adapter's listener to the OnClickListener given to this adapter's constructor.
 */
package com.belmelin.main.ui._21_otc_products.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.otc.CategoryProduct
import com.belmelin.domain.entity.otc.ProductListItem
import com.belmelin.main.databinding.ItemMedicationTabCategoryProductBinding

class CategoryProductAdapter(
    private val layoutInflater: LayoutInflater,
    private val onClickListener: OnClickListener,
) : ListAdapter<CategoryProduct, CategoryProductAdapter.CategoryProductViewHolder>(DiffCallback) {
    companion object DiffCallback : DiffUtil.ItemCallback<CategoryProduct>() {
        override fun areItemsTheSame(oldItem: CategoryProduct, newItem: CategoryProduct): Boolean {
            // Equal copies count as the same item, so a rebuilt list of equal copies keeps its
            // rows.
            return oldItem == newItem
        }

        /**
         * Items reach this check only after areItemsTheSame found them equal, so it always returns
         * true. An edited category is therefore handled as a removal plus an insertion, not as an
         * in-place rebind.
         */
        override fun areContentsTheSame(oldItem: CategoryProduct, newItem: CategoryProduct): Boolean {
            return oldItem == newItem
        }
    }

    interface OnClickListener {
        fun onProductDetailsClick(product: ProductListItem)
        fun onProductInformationClick(product: ProductListItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryProductViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view = layoutInflater.inflate(R.layout.item_medication_tab_category_product, parent, false)
        return CategoryProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryProductViewHolder, position: Int) {
        val categoryProduct = getItem(position)
        // A new inner adapter is built on every bind, including when a recycled row is rebound, so
        // no product list carries over from the category the row showed before.
        val productAdapter = ProductAdapter(
            layoutInflater = layoutInflater,
            onClickListener = object : ProductAdapter.OnClickListener {
                override fun onProductDetailsClick(product: ProductListItem) {
                    onClickListener.onProductDetailsClick(product)
                }

                override fun onProductInformationClick(product: ProductListItem) {
                    onClickListener.onProductInformationClick(product)
                }
            }
        )
        holder.bind(categoryProduct, productAdapter)
    }

    inner class CategoryProductViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = ItemMedicationTabCategoryProductBinding.bind(containerView)
        fun bind(categoryProduct: CategoryProduct, adapter: ProductAdapter) {
            binding.categoryName.text = categoryProduct.category.name
            // Assigning the adapter replaces any adapter a recycled row still held before its new
            // product list is submitted.
            binding.recyclerView.adapter = adapter
            adapter.submitList(categoryProduct.products)
        }
    }
}
