/*
 * Adapts NameIdModel items for an AdapterView, showing each item's name in a caller-chosen layout
 * and text view. getCount hides the last item in the list. The exception is a list holding just
 * one item whose name equals the please_select_txt string; that item is shown. getItem and getView
 * read the adapter's own items reference, which setItems can replace.
 */
package com.dalrovex.survey.survey_module.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalrovex.survey.R;
import com.dalrovex.frombuilder.model.NameIdModel;
import com.dalrovex.utilities.validator_utility.Validator;

import java.util.ArrayList;

public class NameIdListAdapter extends ArrayAdapter<NameIdModel> {

    static class ViewHolder {
        TextView name;
    }

    /**
     * Inflater for the item layout.
     */
    protected LayoutInflater inflater;

    /**
     * {@link Context} to inflate with.
     */
    private Context mContext;

    /**
     * Layout resource inflated for each new row.
     */
    private int mLayoutID;

    /**
     * Id of the TextView inside mLayoutID that receives the item name.
     */
    private int mTextViewId;

    /**
     * Items to be adapted within the Adapter.
     */
    private ArrayList<NameIdModel> items;

    public NameIdListAdapter(Context context, int layoutID, int textViewId, ArrayList<NameIdModel> items) {
        super(context, layoutID, textViewId, items);

        this.mContext = context;
        this.items = items;
        this.mLayoutID = layoutID;
        this.mTextViewId = textViewId;
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Examples: 4 items give 3 rows, with the last hidden. One item named as please_select_txt
        // gives 1 row, one item with any other name gives 0, and an empty list gives 0.
        int size = items.size();
        if (size == 1 && items.get(0).getName().equals(mContext.getString(R.string.please_select_txt))) {
            return size;
        }
        return (size > 0) ? size - 1 : size;
    }

    @Override
    public NameIdModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it change.
        return position;
    }

    public ArrayList<NameIdModel> getItems() {
        return items;
    }

    /**
     * Replaces the list without calling notifyDataSetChanged and without touching the list held by
     * the ArrayAdapter superclass. The overridden getCount and getItem read only this field.
     */
    public void setItems(ArrayList<NameIdModel> items) {
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // Inflate the layout according to the layout type
            convertView = inflater.inflate(mLayoutID, parent, false);

            // Cache the text view lookup in a holder
            holder = new ViewHolder();
            holder.name = convertView.findViewById(mTextViewId);

            // Store the holder with the view.
            convertView.setTag(holder);
        } else {
            // We've been given a view to recycle
            holder = (ViewHolder) convertView.getTag();
        }

        NameIdModel item = getItem(position);
        // A name rejected by Validator shows as empty text, so a recycled row does not keep an old
        // name.
        if (item != null) {
            if (Validator.isValid(item.getName()))  holder.name.setText(item.getName());
            else holder.name.setText("");
        }
        return convertView;
    }

}
