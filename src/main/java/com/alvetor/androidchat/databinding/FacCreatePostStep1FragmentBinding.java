/*
 * Gives callers typed, final references to the views of the fac_create_post_step1_fragment layout,
 * including three option buttons, a next button, two EditText fields and an image RecyclerView.
 * Either inflate overload builds the view tree and passes its root to bind. bind finds eighteen
 * child views in alphabetical ID order and fails on the first one that is absent. If all are
 * found, it passes them with the root to the private constructor. getRoot exposes that root as a
 * ConstraintLayout, and nothing reassigns the fields afterwards.
 */
package com.alvetor.androidchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvetor.androidchat.R;

public final class FacCreatePostStep1FragmentBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as its concrete ConstraintLayout type rather than as a plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three option buttons are bound as FrameLayout, not as Button, so callers attach click
   * listeners to the container views themselves.
   */
  @NonNull
  public final FrameLayout btnImageOption;

  /**
   * Bound as a TextView even though the name suggests a button; any click handling is set on this
   * TextView.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final FrameLayout btnTextOption;

  @NonNull
  public final FrameLayout btnVideoOption;

  @NonNull
  public final LinearLayoutCompat contentOptionData;

  @NonNull
  public final LinearLayoutCompat contentOptionLayout;

  @NonNull
  public final TextView contentOptionTitle;

  @NonNull
  public final RelativeLayout createPostHeader;

  @NonNull
  public final ImageView facBack;

  @NonNull
  public final LinearLayoutCompat imageListLayout;

  @NonNull
  public final RecyclerView imageListView;

  @NonNull
  public final LinearLayoutCompat imageOptionLayout;

  /**
   * This field takes its name from its ID, which is spelled the same as the LinearLayoutCompat
   * type it holds.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final TextView mainTitle;

  /**
   * Both post inputs are EditText, so callers read the text the user entered straight from these
   * fields.
   */
  @NonNull
  public final EditText postTextContent;

  @NonNull
  public final EditText postTitle;

  @NonNull
  public final LinearLayoutCompat textOptionLayout;

  @NonNull
  public final LinearLayoutCompat videoOptionLayout;

  /**
   * The nineteen parameters must stay in the same order as the arguments in bind's constructor
   * call. Adding a view means adding a field, a parameter, an assignment here and a lookup step in
   * bind.
   */
  private FacCreatePostStep1FragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnImageOption, @NonNull TextView btnNext,
      @NonNull FrameLayout btnTextOption, @NonNull FrameLayout btnVideoOption,
      @NonNull LinearLayoutCompat contentOptionData,
      @NonNull LinearLayoutCompat contentOptionLayout, @NonNull TextView contentOptionTitle,
      @NonNull RelativeLayout createPostHeader, @NonNull ImageView facBack,
      @NonNull LinearLayoutCompat imageListLayout, @NonNull RecyclerView imageListView,
      @NonNull LinearLayoutCompat imageOptionLayout,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull TextView mainTitle,
      @NonNull EditText postTextContent, @NonNull EditText postTitle,
      @NonNull LinearLayoutCompat textOptionLayout, @NonNull LinearLayoutCompat videoOptionLayout) {
    this.rootView = rootView;
    this.btnImageOption = btnImageOption;
    this.btnNext = btnNext;
    this.btnTextOption = btnTextOption;
    this.btnVideoOption = btnVideoOption;
    this.contentOptionData = contentOptionData;
    this.contentOptionLayout = contentOptionLayout;
    this.contentOptionTitle = contentOptionTitle;
    this.createPostHeader = createPostHeader;
    this.facBack = facBack;
    this.imageListLayout = imageListLayout;
    this.imageListView = imageListView;
    this.imageOptionLayout = imageOptionLayout;
    this.linearLayoutCompat = linearLayoutCompat;
    this.mainTitle = mainTitle;
    this.postTextContent = postTextContent;
    this.postTitle = postTitle;
    this.textOptionLayout = textOptionLayout;
    this.videoOptionLayout = videoOptionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacCreatePostStep1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root has no parent layout params, and the caller is
    // responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacCreatePostStep1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root instead of the parent. The parent,
    // if given, still supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fac_create_post_step1_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflating means a missing required view surfaces here as the
    // NullPointerException thrown by bind.
    return bind(root);
  }

  @NonNull
  public static FacCreatePostStep1FragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id naming the view that was not found;
    // success returns from inside. Order matters when several views are missing: if both mainTitle
    // and postTitle are absent, the steps through linearLayoutCompat succeed, mainTitle fails
    // first, and only mainTitle is reported.
    missingId: {
      id = R.id.btnImageOption;
      FrameLayout btnImageOption = (FrameLayout) rootView.findViewById(id);
      if (btnImageOption == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = (TextView) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnTextOption;
      FrameLayout btnTextOption = (FrameLayout) rootView.findViewById(id);
      if (btnTextOption == null) {
        break missingId;
      }

      id = R.id.btnVideoOption;
      FrameLayout btnVideoOption = (FrameLayout) rootView.findViewById(id);
      if (btnVideoOption == null) {
        break missingId;
      }

      id = R.id.contentOptionData;
      LinearLayoutCompat contentOptionData = (LinearLayoutCompat) rootView.findViewById(id);
      if (contentOptionData == null) {
        break missingId;
      }

      id = R.id.contentOptionLayout;
      LinearLayoutCompat contentOptionLayout = (LinearLayoutCompat) rootView.findViewById(id);
      if (contentOptionLayout == null) {
        break missingId;
      }

      id = R.id.contentOptionTitle;
      TextView contentOptionTitle = (TextView) rootView.findViewById(id);
      if (contentOptionTitle == null) {
        break missingId;
      }

      id = R.id.createPostHeader;
      RelativeLayout createPostHeader = (RelativeLayout) rootView.findViewById(id);
      if (createPostHeader == null) {
        break missingId;
      }

      id = R.id.facBack;
      ImageView facBack = (ImageView) rootView.findViewById(id);
      if (facBack == null) {
        break missingId;
      }

      id = R.id.imageListLayout;
      LinearLayoutCompat imageListLayout = (LinearLayoutCompat) rootView.findViewById(id);
      if (imageListLayout == null) {
        break missingId;
      }

      id = R.id.imageListView;
      RecyclerView imageListView = (RecyclerView) rootView.findViewById(id);
      if (imageListView == null) {
        break missingId;
      }

      id = R.id.imageOptionLayout;
      LinearLayoutCompat imageOptionLayout = (LinearLayoutCompat) rootView.findViewById(id);
      if (imageOptionLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) rootView.findViewById(id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = (TextView) rootView.findViewById(id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.postTextContent;
      EditText postTextContent = (EditText) rootView.findViewById(id);
      if (postTextContent == null) {
        break missingId;
      }

      id = R.id.postTitle;
      EditText postTitle = (EditText) rootView.findViewById(id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.textOptionLayout;
      LinearLayoutCompat textOptionLayout = (LinearLayoutCompat) rootView.findViewById(id);
      if (textOptionLayout == null) {
        break missingId;
      }

      id = R.id.videoOptionLayout;
      LinearLayoutCompat videoOptionLayout = (LinearLayoutCompat) rootView.findViewById(id);
      if (videoOptionLayout == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups pass, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new FacCreatePostStep1FragmentBinding((ConstraintLayout) rootView, btnImageOption,
          btnNext, btnTextOption, btnVideoOption, contentOptionData, contentOptionLayout,
          contentOptionTitle, createPostHeader, facBack, imageListLayout, imageListView,
          imageOptionLayout, linearLayoutCompat, mainTitle, postTextContent, postTitle,
          textOptionLayout, videoOptionLayout);
    }
    // The numeric ID from the failed step is turned into its package:type/entry resource name so
    // the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
