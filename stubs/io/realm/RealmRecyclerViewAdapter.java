// Stand-in for Realm's android-adapters: a RecyclerView adapter over Realm results or a Realm list.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * With autoUpdate on results, every commit redraws the list while the adapter is attached.
 */
public abstract class RealmRecyclerViewAdapter<T, S extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<S> {
    private OrderedRealmCollection<T> adapterData;
    private final Runnable listener;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.adapterData = data;
        Handler handler = new Handler(Looper.getMainLooper());
        // Only results get auto updates here, and each commit redraws the whole list; Realm's
        // adapter also follows a RealmList and reports fine-grained item changes.
        this.listener = autoUpdate && data instanceof RealmResults ? () -> handler.post(this::notifyDataSetChanged) : null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (listener != null) {
            ((RealmResults<T>) adapterData).store.listeners.add(listener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (listener != null) {
            ((RealmResults<T>) adapterData).store.listeners.remove(listener);
        }
    }

    @Override
    public int getItemCount() {
        return adapterData == null ? 0 : adapterData.size();
    }

    public void updateData(OrderedRealmCollection<T> data) {
        adapterData = data;
        notifyDataSetChanged();
    }

    public T getItem(int index) {
        return adapterData == null ? null : adapterData.get(index);
    }
}
