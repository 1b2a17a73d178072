/*
 * Gives callers typed, final references to the views of the fac_chat_subhome_fragment layout, so
 * they do not have to call findViewById themselves. Either inflate overload builds the view tree
 * and passes its root to bind. bind can also be used on a tree that is already inflated. It looks
 * up six child views in a fixed order, then hands them with the root to the private constructor.
 * getRoot returns that root as a NestedScrollView, and the fields keep the same views for the life
 * of the binding.
 */
package com.alvetor.androidchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvetor.androidchat.R;

public final class FacChatSubhomeFragmentBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, which returns it as its concrete
   * NestedScrollView type rather than as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView chatPostList;

  @NonNull
  public final LinearLayoutCompat postListLayout;

  @NonNull
  public final TextView tredningTodayTitle;

  @NonNull
  public final ImageView trendingTodayIcon;

  @NonNull
  public final RecyclerView trendingTodayList;

  @NonNull
  public final LinearLayoutCompat trendingTodayTitleLayout;

  private FacChatSubhomeFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView chatPostList, @NonNull LinearLayoutCompat postListLayout,
      @NonNull TextView tredningTodayTitle, @NonNull ImageView trendingTodayIcon,
      @NonNull RecyclerView trendingTodayList,
      @NonNull LinearLayoutCompat trendingTodayTitleLayout) {
    this.rootView = rootView;
    this.chatPostList = chatPostList;
    this.postListLayout = postListLayout;
    this.tredningTodayTitle = tredningTodayTitle;
    this.trendingTodayIcon = trendingTodayIcon;
    this.trendingTodayList = trendingTodayList;
    this.trendingTodayTitleLayout = trendingTodayTitleLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FacChatSubhomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, and nothing is
    // attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacChatSubhomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater returns the layout's own root rather than the
    // parent; the parent is still used to build the root's layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fac_chat_subhome_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share the same lookup path, so a layout missing a required view fails
    // here just as a direct bind call would.
    return bind(root);
  }

  @NonNull
  public static FacChatSubhomeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. Full success returns from inside the block, so the code after it runs only on
    // failure. The IDs are checked in alphabetical order, so if several views are missing, only
    // the alphabetically first is reported.
    missingId: {
      id = R.id.chatPostList;
      RecyclerView chatPostList = (RecyclerView) rootView.findViewById(id);
      if (chatPostList == null) {
        break missingId;
      }

      id = R.id.postListLayout;
      LinearLayoutCompat postListLayout = (LinearLayoutCompat) rootView.findViewById(id);
      if (postListLayout == null) {
        break missingId;
      }

      id = R.id.tredningTodayTitle;
      TextView tredningTodayTitle = (TextView) rootView.findViewById(id);
      if (tredningTodayTitle == null) {
        break missingId;
      }

      id = R.id.trendingTodayIcon;
      ImageView trendingTodayIcon = (ImageView) rootView.findViewById(id);
      if (trendingTodayIcon == null) {
        break missingId;
      }

      id = R.id.trendingTodayList;
      RecyclerView trendingTodayList = (RecyclerView) rootView.findViewById(id);
      if (trendingTodayList == null) {
        break missingId;
      }

      id = R.id.trendingTodayTitleLayout;
      LinearLayoutCompat trendingTodayTitleLayout = (LinearLayoutCompat) rootView.findViewById(id);
      if (trendingTodayTitleLayout == null) {
        break missingId;
      }

      // If the top view of the tree is not a NestedScrollView, this cast throws ClassCastException
      // after all child lookups have passed.
      return new FacChatSubhomeFragmentBinding((NestedScrollView) rootView, chatPostList,
          postListLayout, tredningTodayTitle, trendingTodayIcon, trendingTodayList,
          trendingTodayTitleLayout);
    }
    // getResourceName turns the numeric ID left over from the failed step into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
