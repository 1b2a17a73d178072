/*
 * Holds the image and text children of one category row together with its ConstraintLayout root,
 * so they are looked up once. Either inflate overload builds the row and passes it to bind, which
 * also accepts a row inflated elsewhere and throws instead of returning when a child is missing.
 */
package com.alvetor.androidchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvetor.androidchat.R;

public final class FacChatCategoryItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView categoryImage;
    public final TextView categoryName;

    private FacChatCategoryItemBinding(ConstraintLayout rootView, ImageView categoryImage, TextView categoryName) {
        this.rootView = rootView;
        this.categoryImage = categoryImage;
        this.categoryName = categoryName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FacChatCategoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FacChatCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fac_chat_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FacChatCategoryItemBinding bind(View rootView) {
        int id = R.id.categoryImage;
        ImageView categoryImage = (ImageView) rootView.findViewById(id);
        if (categoryImage != null) {
            id = R.id.categoryName;
            TextView categoryName = (TextView) rootView.findViewById(id);
            if (categoryName != null) {
                return new FacChatCategoryItemBinding((ConstraintLayout) rootView, categoryImage, categoryName);
            }
        }
        // id still holds the last ID tried, so the message names categoryImage or categoryName,
        // whichever was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
