/*
 * A banner page naming a store product inside the shop banner string; a tap passes the whole
 * ProductModel to the listener from setShopItemClick.
 */
package com.alvetor.androidhome.fragments

import com.alvetor.androidhome.R
import com.alvetor.androidhome.model.ProductModel

/** A pinned store product; a tap opens its page. */
class FahBannerProductFragment : FahBannerPageFragment() {
    private var item: ProductModel? = null
    private var listener: ((ProductModel) -> Unit)? = null

    fun setShopItemClick(listener: (ProductModel) -> Unit) {
        this.listener = listener
    }

    /**
     * A product with no title, or no product set, still shows the string, with an empty name.
     */
    override fun text() = getString(R.string.home_banner_shop, item?.product?.title ?: "")

    override fun onTap() {
        item?.let { listener?.invoke(it) }
    }

    companion object {
        fun newInstance(productModel: ProductModel) = FahBannerProductFragment().apply { item = productModel }
    }
}
