/*
 * Binds a growing list of form elements to a RecyclerView, one vertical row per element with a
 * title label above an input field. The constructor installs a LinearLayoutManager and the inner
 * adapter, and addFormElements appends to the shared elements list and refreshes the rows. Each
 * row's holder watches its own input and writes the typed text back into the element it is bound
 * to, then reports that element to the listener, so the elements themselves hold the current
 * answers.
 */
package com.dalrovex.survey.survey_module.grid_form_builder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.survey.survey_module.grid_form_builder.listener.OnFormElementValueChangedListener;
import com.dalrovex.survey.survey_module.grid_form_builder.model.BaseFormElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows form elements as a list of titled text fields; typing updates the element's value.
 */
public class FormBuilder {

    private final Context context;
    private final OnFormElementValueChangedListener listener;
    /**
     * Backing list for the adapter. Rows index into it by adapter position, so its order is the
     * on-screen order.
     */
    private final List<BaseFormElement> elements = new ArrayList<>();
    /**
     * Single view type; every row is built in code rather than inflated from a layout.
     */
    private final RecyclerView.Adapter<ElementHolder> adapter = new RecyclerView.Adapter<ElementHolder>() {
        @NonNull
        @Override
        public ElementHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A fresh LinearLayout that the ElementHolder constructor fills with the title and
            // input views.
            return new ElementHolder(new LinearLayout(context));
        }

        @Override
        public void onBindViewHolder(@NonNull ElementHolder holder, int position) {
            // Rebinding a recycled holder points its text watcher at the new element.
            holder.bind(elements.get(position));
        }

        @Override
        public int getItemCount() {
            return elements.size();
        }
    };

    /**
     * The adapter is attached at once, so rows appear as soon as addFormElements supplies
     * elements.
     */
    public FormBuilder(Context context, RecyclerView recyclerView, OnFormElementValueChangedListener listener) {
        this.context = context;
        this.listener = listener;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Appends rather than replaces: passing the same elements twice shows each one twice, with
     * both rows bound to the same object.
     */
    public void addFormElements(List<BaseFormElement> formElements) {
        elements.addAll(formElements);
        adapter.notifyDataSetChanged();
    }

    /**
     * The holder is its own TextWatcher, registered once per row view for the life of the holder.
     */
    private class ElementHolder extends RecyclerView.ViewHolder implements TextWatcher {
        private final TextView title;
        private final EditText input;
        /**
         * The element currently bound, or null while bind() is filling the views so that watcher
         * calls are ignored.
         */
        private BaseFormElement element;

        ElementHolder(LinearLayout row) {
            super(row);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Converts 8 dp to pixels; for example, a density of 2.0 gives 16 px. There is no
            // bottom padding.
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, 0);
            title = new TextView(context);
            input = new EditText(context);
            row.addView(title);
            row.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Registered here, not in bind(), so recycling a row never stacks more than one
            // watcher on it.
            input.addTextChangedListener(this);
        }

        void bind(BaseFormElement formElement) {
            // Must come first: setText below fires afterTextChanged. Without this, the previous
            // element would receive the new element's text and the listener would be told of a
            // change.
            element = null;
            title.setText(formElement.getTitle());
            input.setInputType(formElement.getInputType());
            input.setText(formElement.getValue());
            input.setEnabled(formElement.isEditable());
            // Set only after the field shows the element's value, so that only later user edits
            // reach it.
            element = formElement;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (element != null) {
                // Stores the whole text on every edit; a cleared field stores an empty string.
                element.setValue(s.toString());
                listener.onValueChanged(element);
            }
        }
    }
}
