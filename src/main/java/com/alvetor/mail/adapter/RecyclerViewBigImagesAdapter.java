/*
 * Shows one item_big_image row per entry of the URL array and loads each image into its ImageView
 * with Picasso when the row is bound.
 */
package com.alvetor.mail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.arsenal.R;
import com.squareup.picasso.Picasso;

/**
 * One full-width page per image URL.
 */
public class RecyclerViewBigImagesAdapter extends RecyclerView.Adapter<RecyclerViewBigImagesAdapter.ImageHolder> {

    /**
     * Held as given; the item count is its length, so an empty array shows no pages.
     */
    private final String[] images;

    public RecyclerViewBigImagesAdapter(String[] images) {
        this.images = images;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_big_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // Picasso loads asynchronously and, for a reused ImageView, cancels the earlier request
        // aimed at it, so fast scrolling does not show another page's image.
        Picasso.with(holder.itemView.getContext()).load(images[position]).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivImage);
        }
    }
}
