/*
 * Builds each kind of form row view in code, with no layout XML, and returns it for a RecyclerView
 * item. Every public method goes through a few private helpers: row makes the padded container
 * with its label, withInput adds the input with the shared input id, and withAction adds a button
 * below. The view holders find those parts again through the fixed android.R.id ids, so a new row
 * type must keep the same ids.
 */
package com.dalrovex.frombuilder.viewfactory;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.survey.survey_module.constants.SurveyConstant.Orientation;
import com.dalrovex.widgets.editttext.FBEditText;

/**
 * Builds the row views of the form builder. Every row holds its label under android.R.id.title
 * and its input (field, spinner, check box, picture preview...) under android.R.id.input; rows
 * that capture something have an action button under android.R.id.button1.
 */
public class ViewFactory {

    /**
     * Converts dp to pixels by truncation: 8dp at density 1.33125 is 10.65, stored as 10.
     */
    private static int dp(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A row with its label; horizontal rows give label and input half the width each.
     */
    private static LinearLayout row(ViewGroup parent, Orientation orientation) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        boolean horizontal = orientation == Orientation.HORIZONTAL;
        row.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = dp(context, 8);
        row.setPadding(padding, padding, padding, padding);
        TextView label = new TextView(context);
        label.setId(android.R.id.title);
        // Label and input each get weight 1 with width 0 in horizontal rows, so they split the
        // free width evenly.
        row.addView(label, fieldParams(orientation));
        return row;
    }

    /**
     * Vertical rows stack label and input, each as wide as the row.
     */
    private static LinearLayout.LayoutParams fieldParams(Orientation orientation) {
        return orientation == Orientation.HORIZONTAL
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static View withInput(ViewGroup parent, Orientation orientation, View input) {
        LinearLayout row = row(parent, orientation);
        // Replaces any id the input had, so holders can always find it with
        // findViewById(android.R.id.input).
        input.setId(android.R.id.input);
        row.addView(input, fieldParams(orientation));
        return row;
    }

    private static ImageButton actionButton(Context context, int icon) {
        ImageButton button = new ImageButton(context);
        button.setId(android.R.id.button1);
        button.setImageResource(icon);
        return button;
    }

    /**
     * Vertical row: label, input, then a button for the action that fills it.
     */
    private static View withAction(ViewGroup parent, View input, int icon) {
        LinearLayout row = (LinearLayout) withInput(parent, Orientation.VERTICAL, input);
        row.addView(actionButton(parent.getContext(), icon), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Keeps the picture's aspect ratio while capping its height at 200dp.
     */
    private static ImageView preview(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setMaxHeight(dp(context, 200));
        return imageView;
    }

    /**
     * Zero height, so a hidden row takes no space in the list.
     */
    public static View generateEmptyView(ViewGroup parent) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return view;
    }

    public static View generateLabelView(ViewGroup parent, Orientation orientation) {
        return withInput(parent, orientation, new TextView(parent.getContext()));
    }

    /**
     * No row wrapper: the TextView itself is the item and carries the title id, which
     * BaseViewHolder.setLabel still finds because findViewById also matches the view it is called
     * on.
     */
    public static View generateHeaderView(ViewGroup parent) {
        TextView header = new TextView(parent.getContext());
        header.setId(android.R.id.title);
        header.setTypeface(Typeface.DEFAULT_BOLD);
        // A plain number here is taken as sp.
        header.setTextSize(18);
        int padding = dp(parent.getContext(), 8);
        // Top padding is twice the rest, 16dp against 8dp, which separates a section from the row
        // above it.
        header.setPadding(padding, padding * 2, padding, padding);
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return header;
    }

    /**
     * Always horizontal, so the label and the check box share the width.
     */
    public static View generateAgreementView(ViewGroup parent) {
        return withInput(parent, Orientation.HORIZONTAL, new CheckBox(parent.getContext()));
    }

    public static View generateTextInput(ViewGroup parent, Orientation orientation) {
        FBEditText editText = new FBEditText(parent.getContext());
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        return withInput(parent, orientation, editText);
    }

    public static View generateTextArea(ViewGroup parent, Orientation orientation) {
        FBEditText editText = new FBEditText(parent.getContext());
        // The multi-line flag is ORed onto the text class; three lines show even when the text is
        // empty.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setMinLines(3);
        return withInput(parent, orientation, editText);
    }

    public static View generateSingleInput(ViewGroup parent, Orientation orientation) {
        return withInput(parent, orientation, new Spinner(parent.getContext(), Spinner.MODE_DROPDOWN));
    }

    /**
     * Starts as an empty vertical container for the option views.
     */
    public static View generateMultiChoiceListInput(ViewGroup parent, Orientation orientation) {
        LinearLayout options = new LinearLayout(parent.getContext());
        options.setOrientation(LinearLayout.VERTICAL);
        return withInput(parent, orientation, options);
    }

    /**
     * Always horizontal; the minimum height keeps a 40dp tap target when the text is empty.
     */
    public static View generateDateInput(ViewGroup parent) {
        TextView date = new TextView(parent.getContext());
        date.setMinHeight(dp(parent.getContext(), 40));
        return withInput(parent, Orientation.HORIZONTAL, date);
    }

    public static View generateImageView(ViewGroup parent) {
        return withAction(parent, preview(parent.getContext()), android.R.drawable.ic_menu_camera);
    }

    public static View generateMultiImageView(ViewGroup parent) {
        LinearLayout photos = new LinearLayout(parent.getContext());
        photos.setOrientation(LinearLayout.VERTICAL);
        return withAction(parent, photos, android.R.drawable.ic_menu_camera);
    }

    public static View generateSignatureInput(ViewGroup parent) {
        return withAction(parent, preview(parent.getContext()), android.R.drawable.ic_menu_edit);
    }

    public static View generateScannerInput(ViewGroup parent) {
        return withAction(parent, new TextView(parent.getContext()), android.R.drawable.ic_menu_search);
    }

    public static View generateLocationView(ViewGroup parent) {
        return withAction(parent, new TextView(parent.getContext()), android.R.drawable.ic_menu_mylocation);
    }

    /**
     * Built without withInput so the bar wraps its content: weighted or full width would stretch
     * the stars. A 0.5 step allows half stars, e.g. 3.5.
     */
    public static View generateRatingView(ViewGroup parent, Orientation orientation) {
        RatingBar ratingBar = new RatingBar(parent.getContext());
        ratingBar.setStepSize(0.5f);
        LinearLayout row = row(parent, orientation);
        ratingBar.setId(android.R.id.input);
        row.addView(ratingBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }
}
