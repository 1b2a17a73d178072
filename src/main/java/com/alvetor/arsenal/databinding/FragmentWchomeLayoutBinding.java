/*
 * Binds fragment_wchome_layout's icon, switch and frame container to typed fields. inflate builds
 * the tree and passes it to bind. bind finds the three children in order and throws with the first
 * absent ID; otherwise it constructs the binding, with the root itself also serving as mainLayout.
 */
package com.alvetor.arsenal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alvetor.arsenal.R;

/**
 * Holds the views of fragment_wchome_layout. Every field is non-null once an instance exists, since bind() throws
 * instead of returning a partial binding.
 */
public final class FragmentWchomeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView. It is never looked up by ID, so it is non-null whenever the
   * root is.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView userIcon1;

  @NonNull
  public final Switch modeSwitch;

  @NonNull
  public final FrameLayout parent;

  /**
   * There is no mainLayout parameter; the constructor assigns rootView to both fields.
   */
  private FragmentWchomeLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView userIcon1, @NonNull Switch modeSwitch, @NonNull FrameLayout parent) {
    this.rootView = rootView;
    this.mainLayout = rootView;
    this.userIcon1 = userIcon1;
    this.modeSwitch = modeSwitch;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWchomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWchomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true, the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_wchome_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWchomeLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.userIcon1;
      ImageView userIcon1 = (ImageView) rootView.findViewById(id);
      if (userIcon1 == null) {
        break missingId;
      }

      id = R.id.modeSwitch;
      Switch modeSwitch = (Switch) rootView.findViewById(id);
      if (modeSwitch == null) {
        break missingId;
      }

      // This local FrameLayout is the view found under the ID parent, unrelated to the ViewGroup
      // passed to inflate.
      id = R.id.parent;
      FrameLayout parent = (FrameLayout) rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      return new FragmentWchomeLayoutBinding((LinearLayout) rootView, userIcon1, modeSwitch, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
