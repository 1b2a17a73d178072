/*
 * Holds typed references to thirteen child views of the home screen layout plus its
 * ConstraintLayout root, so callers reach each view through a field instead of a lookup. Both
 * inflate overloads create the view tree and pass it to bind, which is also the entry point for a
 * tree inflated elsewhere. bind resolves every child in a fixed order and builds the object only
 * when all thirteen are present, otherwise it throws, so no instance exists with a missing view.
 */
package com.alvetor.androidchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvetor.androidchat.R;

public final class FacChatHomeFragmentBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * Each public field is final and set once by the constructor, after bind has checked it is
     * non-null.
     */
    public final ImageView chatFavStar;
    public final RecyclerView chatHomTabList;
    public final RelativeLayout chatHomeHeader;
    public final ImageView chatSearch;
    public final RelativeLayout chatTabLayout;
    public final ImageView chatUserProfile;
    public final RelativeLayout createPostPullUp;
    public final ImageView facBack;
    public final FrameLayout fragmentContainer;
    public final TextView mainTitle;
    public final TextView notificationCountBadge;
    public final ImageView notificationIcon;
    public final FrameLayout notificationLayout;

    /**
     * Private, so bind is the only path that creates an instance; arguments are stored as given.
     */
    private FacChatHomeFragmentBinding(ConstraintLayout rootView, ImageView chatFavStar, RecyclerView chatHomTabList, RelativeLayout chatHomeHeader, ImageView chatSearch, RelativeLayout chatTabLayout, ImageView chatUserProfile, RelativeLayout createPostPullUp, ImageView facBack, FrameLayout fragmentContainer, TextView mainTitle, TextView notificationCountBadge, ImageView notificationIcon, FrameLayout notificationLayout) {
        this.rootView = rootView;
        this.chatFavStar = chatFavStar;
        this.chatHomTabList = chatHomTabList;
        this.chatHomeHeader = chatHomeHeader;
        this.chatSearch = chatSearch;
        this.chatTabLayout = chatTabLayout;
        this.chatUserProfile = chatUserProfile;
        this.createPostPullUp = createPostPullUp;
        this.facBack = facBack;
        this.fragmentContainer = fragmentContainer;
        this.mainTitle = mainTitle;
        this.notificationCountBadge = notificationCountBadge;
        this.notificationIcon = notificationIcon;
        this.notificationLayout = notificationLayout;
    }

    /**
     * Returns the same view bind received, typed as ConstraintLayout because bind cast it on the
     * way in.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the caller is responsible for adding the returned root to
     * a hierarchy.
     */
    public static FacChatHomeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FacChatHomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can produce matching layout params for
        // the root; attaching is always left to the explicit addView below.
        View root = inflater.inflate(R.layout.fac_chat_home_fragment, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds the expected IDs; rootView itself must be a
     * ConstraintLayout for the final cast to succeed.
     */
    public static FacChatHomeFragmentBinding bind(View rootView) {
        // id is reassigned before every lookup so that, on failure, it names the view that was not
        // found; lookups stop at the first null.
        int id = R.id.chatFavStar;
        ImageView chatFavStar = (ImageView) rootView.findViewById(id);
        if (chatFavStar != null) {
            id = R.id.chatHomTabList;
            // A view with a matching ID but a different class fails this cast with
            // ClassCastException, not with the missing-view error below.
            RecyclerView chatHomTabList = (RecyclerView) rootView.findViewById(id);
            if (chatHomTabList != null) {
                id = R.id.chatHomeHeader;
                RelativeLayout chatHomeHeader = (RelativeLayout) rootView.findViewById(id);
                if (chatHomeHeader != null) {
                    id = R.id.chatSearch;
                    ImageView chatSearch = (ImageView) rootView.findViewById(id);
                    if (chatSearch != null) {
                        id = R.id.chatTabLayout;
                        RelativeLayout chatTabLayout = (RelativeLayout) rootView.findViewById(id);
                        if (chatTabLayout != null) {
                            id = R.id.chatUserProfile;
                            ImageView chatUserProfile = (ImageView) rootView.findViewById(id);
                            if (chatUserProfile != null) {
                                id = R.id.createPostPullUp;
                                RelativeLayout createPostPullUp = (RelativeLayout) rootView.findViewById(id);
                                if (createPostPullUp != null) {
                                    id = R.id.facBack;
                                    ImageView facBack = (ImageView) rootView.findViewById(id);
                                    if (facBack != null) {
                                        id = R.id.fragmentContainer;
                                        FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
                                        if (fragmentContainer != null) {
                                            id = R.id.mainTitle;
                                            TextView mainTitle = (TextView) rootView.findViewById(id);
                                            if (mainTitle != null) {
                                                id = R.id.notificationCountBadge;
                                                TextView notificationCountBadge = (TextView) rootView.findViewById(id);
                                                if (notificationCountBadge != null) {
                                                    id = R.id.notificationIcon;
                                                    ImageView notificationIcon = (ImageView) rootView.findViewById(id);
                                                    if (notificationIcon != null) {
                                                        id = R.id.notificationLayout;
                                                        FrameLayout notificationLayout = (FrameLayout) rootView.findViewById(id);
                                                        if (notificationLayout != null) {
                                                            // Reached only when all thirteen lookups returned
                                                            // non-null.
                                                            return new FacChatHomeFragmentBinding((ConstraintLayout) rootView, chatFavStar, chatHomTabList, chatHomeHeader, chatSearch, chatTabLayout, chatUserProfile, createPostPullUp, facBack, fragmentContainer, mainTitle, notificationCountBadge, notificationIcon, notificationLayout);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if chatFavStar and chatHomTabList are found but chatHomeHeader is not, id still
        // holds R.id.chatHomeHeader, so the message names that resource and the remaining ten
        // lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
