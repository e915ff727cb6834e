/*
 * Drawer entry that opens the language picker as soon as it is constructed with an activity. The
 * dialog gets display labels and matching tags from two string arrays, plus title and button
 * texts. Both listener callbacks are empty. Any exception while building the dialog is printed and
 * not rethrown.
 */
package com.dalrovex.brac.rw.navigation_menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;

import com.dalrovex.brac.rw.R;
import com.dalrovex.menumanager.models.NavDrawerFragment;
import com.dalrovex.utilities.language_utility.LanguageChangeListener;
import com.dalrovex.utilities.language_utility.LanguageChangeTool;

public class LanguageChangeModule extends NavDrawerFragment {
    Activity context;


    /**
     * This constructor leaves context null and shows no dialog.
     */
    public LanguageChangeModule(){}

    @SuppressLint("ValidFragment")
    public LanguageChangeModule(Activity context){
        this.context = context;
        showLanguageAlert();
    }

    private void showLanguageAlert() {
        try {
            Resources resources = context.getResources();
            // The labels array and the tags array are read as parallel lists, so they need the
            // same length and order.
            LanguageChangeTool.showLanguageChangeDialog(context, resources.getStringArray(R.array.lang_dialog_items), resources.getStringArray(R.array.lang_items_tag),
                    R.string.change_text, R.string.cancel_text, R.string.lang_dialog_title, new LanguageChangeListener() {
                        @Override
                        public void onChangedLangage(String selectedLang) {

                        }

                        @Override
                        public void noLanguageChange() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
