package it.valsavik.ambrogiolibrary.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list of models that hands its items out by position.
 */
public abstract class CustomRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract List<T> getItems();

    public abstract T getItemAt(int position);
}
