/*
 * Generic RecyclerView adapter over a list owned by the caller. onCreateViewHolder inflates the
 * row layout and builds the holder by reflection from its class. onBindViewHolder fetches the item
 * with getItem and hands it to the subclass's populateViewHolder. Subclasses only fill rows, while
 * item count and lookup come from the shared list.
 */
package com.alvetor.chat.view.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * A RecyclerView adapter over a list: each row inflates modelLayout into a holder of
 * viewHolderClass (built through its (View) constructor) and is filled by populateViewHolder.
 */
public abstract class BaseArrayListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Class<T> modelClass;
    private final int modelLayout;
    private final Class<VH> viewHolderClass;
    private final List<T> snapshots;

    public BaseArrayListAdapter(Class<T> modelClass, int modelLayout, Class<VH> viewHolderClass, List<T> snapshots) {
        this.modelClass = modelClass;
        this.modelLayout = modelLayout;
        this.viewHolderClass = viewHolderClass;
        this.snapshots = snapshots;
    }

    public T getItem(int position) {
        // cast checks the element against modelClass at runtime, so an element of the wrong type
        // put in through a raw list throws ClassCastException here rather than inside
        // populateViewHolder.
        return modelClass.cast(snapshots.get(position));
    }

    public void remove(T item) {
        // Removes the first equal element but notifies nothing, so the rows on screen change only
        // after the caller sends a notify call.
        snapshots.remove(item);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(modelLayout, parent, false);
        try {
            // getConstructor finds only public constructors, so the holder class needs a public
            // (View) constructor. A nested holder must also be static, because an inner class's
            // constructor takes the outer instance first.
            Constructor<VH> constructor = viewHolderClass.getConstructor(View.class);
            return constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure is rethrown unchecked, so onCreateViewHolder keeps its
            // signature and the cause stays attached.
            throw new IllegalStateException(viewHolderClass.getName() + " needs a public (View) constructor", e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        populateViewHolder(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    protected abstract void populateViewHolder(VH viewHolder, T model, int position);
}
