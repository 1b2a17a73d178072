/*
 * Builds a product page from a ProductModel passed in the arguments. newInstance stores the model
 * under "product"; onViewCreated reads it back. When the storefront product is present, the title,
 * description and first image are filled in. Then one TextView per variant is appended to
 * product_variants.
 */
package com.alvetor.arsenal.fragments.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvetor.arsenal.R;
import com.alvetor.arsenal.models.store.ProductModel;
import com.bumptech.glide.Glide;
import com.shopify.buy3.Storefront;

/** A store product's page, as the storefront gives it: image, title, description, and each variant with its price. */
public class ProductDetailFragment extends Fragment {

    public static ProductDetailFragment newInstance(ProductModel productModel) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle args = new Bundle();
        // ProductModel must be Serializable to go into the Bundle, and this key must match the one
        // read in onViewCreated.
        args.putSerializable("product", productModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireArguments throws if the fragment was made without newInstance's Bundle, and a
        // missing model fails on the next line.
        ProductModel model = (ProductModel) requireArguments().getSerializable("product");
        Storefront.Product product = model.getProduct();
        // Without a product, the title, description and image keep what the layout holds, but the
        // variants are still listed from the model.
        if (product != null) {
            ((TextView) view.findViewById(R.id.product_title)).setText(product.getTitle());
            ((TextView) view.findViewById(R.id.product_description)).setText(product.getDescription());
            // The first of the product's images heads the page.
            if (product.getImages() != null && !product.getImages().getEdges().isEmpty()) {
                // Glide.with(this) ties the load to the fragment's lifecycle, so it is dropped
                // when the fragment is destroyed.
                Glide.with(this).load(product.getImages().getEdges().get(0).getNode().getOriginalSrc())
                        .into((ImageView) view.findViewById(R.id.product_image));
            }
        }
        // Rows are appended to the container as the layout inflates it, and a new view starts
        // again from that state.
        LinearLayout variants = view.findViewById(R.id.product_variants);
        if (model.getProductVariants() != null) {
            for (Storefront.ProductVariant variant : model.getProductVariants()) {
                TextView row = new TextView(requireContext());
                // The colour is an opaque ARGB value. setTextSize(16) is in sp, while setPadding
                // takes raw pixels, so the 8 does not scale with density.
                row.setTextColor(0xFF1A1A1A);
                row.setTextSize(16);
                row.setPadding(0, 8, 0, 8);
                // A null price becomes an empty string. toPlainString prints the value without an
                // exponent, so 1.5E+2 shows as 150.
                row.setText(getString(R.string.product_variant_price, variant.getTitle(),
                        variant.getPrice() == null ? "" : variant.getPrice().toPlainString()));
                variants.addView(row);
            }
        }
    }
}
