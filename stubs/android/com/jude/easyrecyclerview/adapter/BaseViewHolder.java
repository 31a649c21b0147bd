// Stand-in for EasyRecyclerView (not served by any registry): the row holder that inflates its
// layout into the list and is handed its data item by RecyclerArrayAdapter.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    /** The context of the list the row lives in (Kotlin holders read it as {@code context}). */
    protected final Context context;

    RecyclerArrayAdapter ownerAdapter;

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        context = itemView.getContext();
    }

    /** Called with the row's item each time the row is bound. */
    public void setData(M data) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends Context> T getContext() {
        return (T) context;
    }

    /** The adapter that last bound this row. */
    @SuppressWarnings("unchecked")
    protected <A extends RecyclerView.Adapter> A getOwnerAdapter() {
        return (A) ownerAdapter;
    }

    protected RecyclerView.Adapter getAdapter() {
        return ownerAdapter;
    }
}
