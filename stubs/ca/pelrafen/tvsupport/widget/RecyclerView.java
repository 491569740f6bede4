/*
 * Stand-in: a small working replacement for the maker's tvsupport list widget, which is not served
 * anywhere. It hands the list work on to androidx RecyclerView and keeps only the members the
 * launcher calls: items drawn by the ItemAdapter registered for their kind, state adapters chosen
 * by the list's current state id, holders that carry their item, and a ratio-keeping layout.
 */
package ca.pelrafen.tvsupport.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    private final List<ItemAdapter> kinds = new ArrayList<>();
    private final List<ItemAdapter> itemKinds = new ArrayList<>();
    private final List<Object> items = new ArrayList<>();
    private String stateId = "";

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        // No change animation, so a rebound item keeps its view and its focus.
        setItemAnimator(null);
        setAdapter(new Adapter());
    }

    /** Appends an item that the given adapter draws. */
    public void addItem(ItemAdapter adapter, Object item) {
        if (!kinds.contains(adapter)) kinds.add(adapter);
        itemKinds.add(adapter);
        items.add(item);
        getAdapter().notifyItemInserted(items.size() - 1);
    }

    /** Rebinds the view of an item whose fields changed. */
    public void itemChanged(Object item) {
        int position = items.indexOf(item);
        if (position >= 0) getAdapter().notifyItemChanged(position);
    }

    public String getStateId() {
        return stateId;
    }

    /** Changes the current state and rebinds the state adapters of every shown item. */
    public void setStateId(String stateId) {
        this.stateId = stateId == null ? "" : stateId;
        for (int i = 0; i < getChildCount(); i++) {
            applyState((ViewHolder) getChildViewHolder(getChildAt(i)));
        }
    }

    /** Unbinds the state adapter that applied before and binds the first one that matches now. */
    private void applyState(ViewHolder holder) {
        ItemAdapter.StateAdapter next = null;
        for (ItemAdapter.StateAdapter adapter : holder.itemAdapter.stateAdapters) {
            if (adapter.matchesState(stateId)) {
                next = adapter;
                break;
            }
        }
        if (holder.stateAdapter != null) holder.stateAdapter.onUnbindViewHolder(holder);
        holder.stateAdapter = next;
        if (next != null) next.onBindViewHolder(holder);
    }

    private final class Adapter extends androidx.recyclerview.widget.RecyclerView.Adapter<ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return kinds.indexOf(itemKinds.get(position));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder holder = kinds.get(viewType).onCreateViewHolder(parent);
            holder.itemAdapter = kinds.get(viewType);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder.item != null) holder.itemAdapter.onUnbindViewHolder(holder);
            holder.item = items.get(position);
            holder.itemAdapter.onBindViewHolder(holder);
            applyState(holder);
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (holder.stateAdapter != null) holder.stateAdapter.onUnbindViewHolder(holder);
            holder.stateAdapter = null;
            holder.itemAdapter.onUnbindViewHolder(holder);
            holder.itemAdapter.onViewRecycled(holder);
            holder.item = null;
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            holder.itemAdapter.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            holder.itemAdapter.onViewDetachedFromWindow(holder);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** Draws the items of one kind. */
    public abstract static class ItemAdapter {
        public final int id;
        protected final Context context;
        private final List<StateAdapter> stateAdapters = new ArrayList<>();

        public ItemAdapter(int id, Context context) {
            this.id = id;
            this.context = context;
        }

        /** State adapters are asked in the order they were added. */
        public ItemAdapter addStateAdapter(StateAdapter adapter) {
            stateAdapters.add(adapter);
            return this;
        }

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

        public abstract void onBindViewHolder(ViewHolder holder);

        public void onUnbindViewHolder(ViewHolder holder) {
        }

        public void onViewRecycled(ViewHolder holder) {
        }

        public void onViewAttachedToWindow(ViewHolder holder) {
        }

        public void onViewDetachedFromWindow(ViewHolder holder) {
        }

        /** Styles a holder for the list's current state. */
        public abstract static class StateAdapter {
            protected final Context context;

            public StateAdapter(Context context) {
                this.context = context;
            }

            public abstract boolean matchesState(String stateId);

            public abstract void onBindViewHolder(Object holder);

            public abstract void onUnbindViewHolder(Object holder);
        }
    }

    public static class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        /** The bound item. */
        public Object item;
        ItemAdapter itemAdapter;
        ItemAdapter.StateAdapter stateAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Keeps a 16:9 width to height ratio from its datum side. */
    public static class RatioLayout extends FrameLayout {
        public enum RatioDatumMode { NONE, HEIGHT }

        private RatioDatumMode ratioDatumMode = RatioDatumMode.NONE;

        public RatioLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public RatioDatumMode getRatioDatumMode() {
            return ratioDatumMode;
        }

        public void setRatioDatumMode(RatioDatumMode mode) {
            ratioDatumMode = mode;
            requestLayout();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (ratioDatumMode == RatioDatumMode.HEIGHT) {
                // The height is given; the width follows it.
                int height = MeasureSpec.getSize(heightMeasureSpec);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(height * 16 / 9, MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
