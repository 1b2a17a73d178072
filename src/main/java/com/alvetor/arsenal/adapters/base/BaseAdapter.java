/*
 * Adapts RecyclerView's view-holder creation so subclasses receive the inflater built once from
 * the constructor's context. The final framework override forwards each parent and view type to
 * the abstract three-argument method.
 */
package com.alvetor.arsenal.adapters.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView adapter that keeps its context and inflater and hands the inflater to subclasses. */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final Context context;
    protected final LayoutInflater layoutInflater;

    public BaseAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    protected abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    /**
     * Final, so every holder is created through the three-argument method with the shared
     * inflater.
     */
    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateViewHolder(layoutInflater, parent, viewType);
    }
}
