/*
 * Returns the heading text for a question's section, reading ModuleSectionRealm from the caller's
 * Realm when it is open, or from one opened and closed within the call.
 */
package com.dalrovex.survey.survey_module.utils;

import android.content.Context;

import com.dalrovex.survey.survey_module.module_settings.SurveyModuleConfig;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleSectionRealm;
import com.dalrovex.utilities.validator_utility.Validator;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class SurveyQueryHelper {

    /**
     * The section name shown above a question, in the given language ("rw" uses the translated
     * name when there is one); "" when the section is not found.
     */
    public static String populateQuestionSectionTextView(Context context, Realm realm, long sectionId, String lang, RealmConfiguration configuration) {
        // Tracks ownership so the finally block closes only a Realm opened here, never the
        // caller's one, including on the early returns.
        boolean openedHere = false;
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(configuration != null ? configuration : SurveyModuleConfig.configuration);
            openedHere = true;
        }
        try {
            ModuleSectionRealm section = realm.where(ModuleSectionRealm.class).equalTo("id", sectionId).findFirst();
            if (section == null) {
                return "";
            }
            // The translated name_bn is used only for "rw", and only when Validator.isValid
            // accepts it. In every other case, including a null lang, name is returned.
            if ("rw".equals(lang) && Validator.isValid(section.getName_bn())) {
                return section.getName_bn();
            }
            return section.getName();
        } finally {
            if (openedHere) {
                realm.close();
            }
        }
    }
}
