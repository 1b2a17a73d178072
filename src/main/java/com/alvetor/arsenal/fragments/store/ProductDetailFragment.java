package com.alvetor.arsenal.fragments.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvetor.arsenal.models.store.ProductModel;

/** A store product's page: its title and how many variants it comes in. */
public class ProductDetailFragment extends Fragment {

    public static ProductDetailFragment newInstance(ProductModel productModel) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("product", productModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ProductModel model = (ProductModel) requireArguments().getSerializable("product");
        TextView view = new TextView(requireContext());
        view.setBackgroundColor(0xFFFFFFFF);
        int variants = model.getProductVariants() == null ? 0 : model.getProductVariants().size();
        view.setText((model.getProduct() == null ? "" : model.getProduct().getTitle()) + "\n" + variants);
        return view;
    }
}
