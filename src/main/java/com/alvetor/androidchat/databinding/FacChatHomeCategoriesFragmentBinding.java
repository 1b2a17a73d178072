/*
 * Binds the fac_chat_home_categories_fragment layout to typed fields. inflate builds the layout
 * and passes its root to bind, which finds the categoriesList RecyclerView and builds the binding,
 * or throws naming the missing ID. The root is cast to FrameLayout, so the layout's top view must
 * be one.
 */
package com.alvetor.androidchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alvetor.androidchat.R;

/**
 * Holds the views of fac_chat_home_categories_fragment. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class FacChatHomeCategoriesFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView categoriesList;

  private FacChatHomeCategoriesFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView categoriesList) {
    this.rootView = rootView;
    this.categoriesList = categoriesList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacChatHomeCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacChatHomeCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent, which bind would then search and
    // cast, so the layout is added by hand instead.
    View root = inflater.inflate(R.layout.fac_chat_home_categories_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacChatHomeCategoriesFragmentBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the ID
    // that was not found.
    missingId: {
      id = R.id.categoriesList;
      RecyclerView categoriesList = (RecyclerView) rootView.findViewById(id);
      if (categoriesList == null) {
        break missingId;
      }

      return new FacChatHomeCategoriesFragmentBinding((FrameLayout) rootView, categoriesList);
    }
    // The name reads as package:id/categoriesList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
