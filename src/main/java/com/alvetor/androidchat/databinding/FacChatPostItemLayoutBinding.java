/*
 * Wraps one post item layout: a ConstraintLayout root and twenty named children, among them
 * several LinearLayoutCompat groups, image views and text views. Control flows from either inflate
 * overload into bind, or straight into bind for a view a caller already has. bind looks up the
 * twenty IDs one after another, casting each to its declared widget class, and constructs the
 * object only after the last one, voteCount, is found. A missing ID ends the chain with an
 * exception naming it, so a returned instance has all twenty fields set.
 */
package com.alvetor.androidchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvetor.androidchat.R;

public final class FacChatPostItemLayoutBinding implements ViewBinding {
    /**
     * Private root, handed out through getRoot with the narrower ConstraintLayout type.
     */
    private final ConstraintLayout rootView;
    /**
     * Fields are final and public; since the constructor runs only after bind's null checks,
     * callers can use them without null checks of their own.
     */
    public final LinearLayoutCompat chatItemFooter;
    public final ImageView chatPostCommentBtn;
    public final TextView chatPostCommentCount;
    public final ImageView chatPostShare;
    public final TextView chatPostShareTitle;
    public final ImageView chatPostStar;
    public final LinearLayoutCompat commentsLayout;
    public final ImageView downVoteBtn;
    public final LinearLayoutCompat likeDislikeLayout;
    public final ImageView mainPostImage;
    public final TextView mainPostTitle;
    public final TextView postContent;
    public final TextView postOwnerName;
    public final RelativeLayout postUserHeader;
    public final ImageView postUserIcon;
    public final LinearLayoutCompat shareLayout;
    public final LinearLayoutCompat starLayout;
    public final ImageView upvoteBtn;
    public final TextView userName;
    public final TextView voteCount;

    /**
     * Argument order must match the call in bind; several parameters share a type, so swapping two
     * ImageView or TextView arguments would compile yet bind the wrong views.
     */
    private FacChatPostItemLayoutBinding(ConstraintLayout rootView, LinearLayoutCompat chatItemFooter, ImageView chatPostCommentBtn, TextView chatPostCommentCount, ImageView chatPostShare, TextView chatPostShareTitle, ImageView chatPostStar, LinearLayoutCompat commentsLayout, ImageView downVoteBtn, LinearLayoutCompat likeDislikeLayout, ImageView mainPostImage, TextView mainPostTitle, TextView postContent, TextView postOwnerName, RelativeLayout postUserHeader, ImageView postUserIcon, LinearLayoutCompat shareLayout, LinearLayoutCompat starLayout, ImageView upvoteBtn, TextView userName, TextView voteCount) {
        this.rootView = rootView;
        this.chatItemFooter = chatItemFooter;
        this.chatPostCommentBtn = chatPostCommentBtn;
        this.chatPostCommentCount = chatPostCommentCount;
        this.chatPostShare = chatPostShare;
        this.chatPostShareTitle = chatPostShareTitle;
        this.chatPostStar = chatPostStar;
        this.commentsLayout = commentsLayout;
        this.downVoteBtn = downVoteBtn;
        this.likeDislikeLayout = likeDislikeLayout;
        this.mainPostImage = mainPostImage;
        this.mainPostTitle = mainPostTitle;
        this.postContent = postContent;
        this.postOwnerName = postOwnerName;
        this.postUserHeader = postUserHeader;
        this.postUserIcon = postUserIcon;
        this.shareLayout = shareLayout;
        this.starLayout = starLayout;
        this.upvoteBtn = upvoteBtn;
        this.userName = userName;
        this.voteCount = voteCount;
    }

    /**
     * Returns the root view given to bind; no lookup happens here.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root is returned unattached and its layout params are left to whoever
     * adds it.
     */
    public static FacChatPostItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FacChatPostItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // that parent while leaving the root unattached; attachment is then controlled solely by
        // the flag below.
        View root = inflater.inflate(R.layout.fac_chat_post_item_layout, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is invoked
        // on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the fresh root whether or not it was attached, so the same checks apply to
        // both paths.
        return bind(root);
    }

    /**
     * rootView must be the ConstraintLayout at the top of this layout, because the constructor
     * call casts it; findViewById searches rootView and its descendants.
     */
    public static FacChatPostItemLayoutBinding bind(View rootView) {
        // id always holds the ID currently being looked up, which is what lets the single throw at
        // the end report the right view.
        int id = R.id.chatItemFooter;
        // Casts like this one throw ClassCastException if a view carries the ID but is of another
        // class; only a null result reaches the missing-view error.
        LinearLayoutCompat chatItemFooter = (LinearLayoutCompat) rootView.findViewById(id);
        if (chatItemFooter != null) {
            id = R.id.chatPostCommentBtn;
            ImageView chatPostCommentBtn = (ImageView) rootView.findViewById(id);
            if (chatPostCommentBtn != null) {
                id = R.id.chatPostCommentCount;
                TextView chatPostCommentCount = (TextView) rootView.findViewById(id);
                if (chatPostCommentCount != null) {
                    id = R.id.chatPostShare;
                    ImageView chatPostShare = (ImageView) rootView.findViewById(id);
                    if (chatPostShare != null) {
                        id = R.id.chatPostShareTitle;
                        TextView chatPostShareTitle = (TextView) rootView.findViewById(id);
                        if (chatPostShareTitle != null) {
                            id = R.id.chatPostStar;
                            ImageView chatPostStar = (ImageView) rootView.findViewById(id);
                            if (chatPostStar != null) {
                                id = R.id.commentsLayout;
                                LinearLayoutCompat commentsLayout = (LinearLayoutCompat) rootView.findViewById(id);
                                if (commentsLayout != null) {
                                    // Each lookup runs only when all earlier ones succeeded, so
                                    // the order here decides which missing view gets reported when
                                    // several are absent.
                                    id = R.id.downVoteBtn;
                                    ImageView downVoteBtn = (ImageView) rootView.findViewById(id);
                                    if (downVoteBtn != null) {
                                        id = R.id.likeDislikeLayout;
                                        LinearLayoutCompat likeDislikeLayout = (LinearLayoutCompat) rootView.findViewById(id);
                                        if (likeDislikeLayout != null) {
                                            id = R.id.mainPostImage;
                                            ImageView mainPostImage = (ImageView) rootView.findViewById(id);
                                            if (mainPostImage != null) {
                                                id = R.id.mainPostTitle;
                                                TextView mainPostTitle = (TextView) rootView.findViewById(id);
                                                if (mainPostTitle != null) {
                                                    id = R.id.postContent;
                                                    TextView postContent = (TextView) rootView.findViewById(id);
                                                    if (postContent != null) {
                                                        id = R.id.postOwnerName;
                                                        TextView postOwnerName = (TextView) rootView.findViewById(id);
                                                        if (postOwnerName != null) {
                                                            // postUserHeader is cast to RelativeLayout, unlike
                                                            // the LinearLayoutCompat containers around it, so
                                                            // changing its tag in the layout needs a matching
                                                            // change here and in the field type.
                                                            id = R.id.postUserHeader;
                                                            RelativeLayout postUserHeader = (RelativeLayout) rootView.findViewById(id);
                                                            if (postUserHeader != null) {
                                                                id = R.id.postUserIcon;
                                                                ImageView postUserIcon = (ImageView) rootView.findViewById(id);
                                                                if (postUserIcon != null) {
                                                                    id = R.id.shareLayout;
                                                                    LinearLayoutCompat shareLayout = (LinearLayoutCompat) rootView.findViewById(id);
                                                                    if (shareLayout != null) {
                                                                        id = R.id.starLayout;
                                                                        LinearLayoutCompat starLayout = (LinearLayoutCompat) rootView.findViewById(id);
                                                                        if (starLayout != null) {
                                                                            id = R.id.upvoteBtn;
                                                                            ImageView upvoteBtn = (ImageView) rootView.findViewById(id);
                                                                            if (upvoteBtn != null) {
                                                                                id = R.id.userName;
                                                                                TextView userName = (TextView) rootView.findViewById(id);
                                                                                if (userName != null) {
                                                                                    id = R.id.voteCount;
                                                                                    TextView voteCount = (TextView) rootView.findViewById(id);
                                                                                    if (voteCount != null) {
                                                                                        // Only reached once voteCount, the twentieth lookup,
                                                                                        // is non-null; the cast of rootView happens here,
                                                                                        // after all children were found.
                                                                                        return new FacChatPostItemLayoutBinding((ConstraintLayout) rootView, chatItemFooter, chatPostCommentBtn, chatPostCommentCount, chatPostShare, chatPostShareTitle, chatPostStar, commentsLayout, downVoteBtn, likeDislikeLayout, mainPostImage, mainPostTitle, postContent, postOwnerName, postUserHeader, postUserIcon, shareLayout, starLayout, upvoteBtn, userName, voteCount);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout lacking both postContent and userName reports only postContent, the
        // twelfth lookup, because the chain stops there and userName is never searched for; the
        // name comes from getResourceName on the root's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
