/*
 * Renders grid menu tiles in a RecyclerView: each tile shows a title or a formatted module name,
 * an optional icon, and enabled or disabled styling. Clicks on enabled tiles are passed to the
 * registered ClickListener along with the bound position, and updateData swaps the whole item
 * list.
 */
package com.dalrovex.brac.rw.feature.groups.profile.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.brac.rw.R;
import com.dalrovex.brac.rw.feature.groups.profile.model.GridMenuItem;
import com.dalrovex.utilities.SingleClickListener;
import com.dalrovex.utilities.string_utililty.StringUtility;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.RecyclerTouchListener;

import java.util.List;

public class GridMenuAdapter  extends RecyclerView.Adapter<GridMenuAdapter.ItemViewHolder> {
    List<GridMenuItem> data;
    /**
     * Taken from the first inflated tile in onCreateViewHolder and used in onBindViewHolder to
     * load colors and drawables, which works because a holder is always created before it is
     * bound.
     */
    private Context context;
    /**
     * Optional; while it is null, clicks on enabled tiles do nothing.
     */
    RecyclerTouchListener.ClickListener recyclerTouchListener;

    public GridMenuAdapter(Context context, List<GridMenuItem> data) {
        this.data = data;
    }

    public void setRecyclerTouchListener(RecyclerTouchListener.ClickListener recyclerTouchListener) {
        this.recyclerTouchListener = recyclerTouchListener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_menu_item, parent, false);
        context = view.getContext();
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        GridMenuItem item = getItem(position);
        if (item != null) {
            // A valid title takes priority; otherwise the module key is turned into a label using
            // "_" as the separator, and if neither is valid the text is not set.
            if (Validator.isValid(item.getTitle())) {
                holder.tvName.setText(item.getTitle());
            } else if (Validator.isValid(item.getModule())) {
                holder.tvName.setText(StringUtility.getMultipartCapitalizedLabel(item.getModule(), "_"));
            }
            // 0 means no icon resource, and the icon background is left unchanged.
            if (item.getSelectorImageView() != 0) {
                holder.ivIcon.setBackgroundResource(item.getSelectorImageView());
            }

            // A disabled tile gets a dotted grey border, grey text and a grey icon tint.
            if (!item.isEnableStatus()){
                    holder.ll_container.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dotted_border_gray));
                    holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.app_grey_color));
                    ViewCompat.setBackgroundTintList(holder.ivIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.app_grey_color)));
                    // a recycled holder may still carry the click listener of an enabled item
                    holder.cv_container.setOnClickListener(null);

                }else {
                    holder.ll_container.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_search_border));
                    ViewCompat.setBackgroundTintList(holder.ivIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.app_theme)));
                    holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.black));
                    // The position captured at bind time is the one reported to the listener.
                    holder.cv_container.setOnClickListener(new SingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            if (recyclerTouchListener != null)
                                recyclerTouchListener.onClick(v, position);
                        }
                    });
                }
        }
    }

    /**
     * Indexes the list directly, so a position outside it throws from List.get.
     */
    public GridMenuItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces the list reference and redraws every tile.
     */
    public void updateData(List<GridMenuItem> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    /**
     * Looks up the tile's four views once per inflated layout so binding can reuse them.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivIcon; LinearLayout ll_container;
        CardView cv_container;

        public ItemViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_module_name);
            ivIcon = view.findViewById(R.id.iv_module_img);
            ll_container = view.findViewById(R.id.ll_container);
            cv_container = view.findViewById(R.id.cv_container);
        }
    }
}
