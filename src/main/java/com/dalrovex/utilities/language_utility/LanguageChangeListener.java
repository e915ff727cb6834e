/*
 * Callback telling whether the language dialog changed the language.
 */
package com.dalrovex.utilities.language_utility;

public interface LanguageChangeListener {

    void onChangedLangage(String selectedLang);

    void noLanguageChange();
}
