package com.dalrovex.survey.survey_module.utils;

import com.dalrovex.frombuilder.model.FormViewModel;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.utilities.data_utility.ValueConversionUtility;
import com.dalrovex.utilities.validator_utility.Validator;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

public class SurveyValidationUtility {
    /**
     * Matches plain decimal numbers, such as "12", "-3.5", ".5" or "1e3". Only values that match
     * are inserted unquoted into a numeric expression.
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");

    public enum ResponseType {
        alphanumeric,
        numeric,
        alphabetical,
        any
    }

    /**
     * Every pattern ends in "*", so empty text passes all types. A null text throws
     * NullPointerException.
     */
    public static boolean responseValidation(ResponseType type, String text) {
        boolean flag = false;
        switch (type) {
            case alphanumeric:
                flag = text.matches("^[a-zA-Z0-9\\s]*$");
                break;
            case numeric:
                // Accepts digits only: no sign, decimal point or spaces.
                flag = text.matches("^[0-9]*$");
                break;
            case alphabetical:
                flag = text.matches("^[a-zA-Z\\s]*$");
                break;
            case any:
                // "(?s)" lets "." match line terminators, so text containing a newline also passes
                // for "any".
                flag = text.matches("(?s).*");
                break;
        }
        return flag;
    }

    /**
     * This is used to verify constraints while creating survey layout
     *
     * @param sortedHashMap the form views keyed by question id
     * @param viewType      the type of the view being checked
     * @param dependString  the constraint expression with @id@ references
     * @return the evaluated result, true if the expression can't be evaluated
     */
    public static boolean isConstraint(LinkedHashMap<Long, FormViewModel> sortedHashMap, SurveyConstant.ViewType viewType, String dependString) {
        // For NUMBER and DECIMAL, all single quotes are removed before substitution, so '@12@'
        // becomes a bare operand. This must run before substitution, or it would also strip the
        // quotes that toStringLiteral adds.
        boolean numeric = viewType == SurveyConstant.ViewType.NUMBER || viewType == SurveyConstant.ViewType.DECIMAL;
        if (numeric) {
            dependString = dependString.replace("'", "");
        }
        // resolve every @id@ reference in the expression
        StringBuffer resolved = new StringBuffer();
        // Finds references such as "@12@" in "@12@ > 5", which resolves to question id 12.
        Matcher m = Pattern.compile("@" + "\\d+" + "@").matcher(dependString);
        while (m.find()) {
            String matchedId = m.group();
            long quesId = ValueConversionUtility.toLong(matchedId.replace("@", ""));
            // A reference to an id not in the map is left in the expression unchanged.
            String replacement = matchedId;
            FormViewModel model = sortedHashMap.get(quesId);
            if (model != null) {
                // Uses the current value first, then the default value, then an empty string.
                String value = Validator.isValid(model.getValue())
                        ? String.valueOf(model.getValue())
                        : Validator.isValid(model.getDefaultValue())
                        ? String.valueOf(model.getDefaultValue())
                        : "";
                replacement = toOperand(value, numeric);
            }
            // quoteReplacement is needed because answers may contain "$" or "\", which
            // appendReplacement would otherwise treat as group references.
            m.appendReplacement(resolved, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(resolved);
        dependString = resolved.toString();
        ScriptEngineManager mgr = new ScriptEngineManager();
        ScriptEngine engine = mgr.getEngineByName("rhino");
        // Starts as true, so an expression that throws ScriptException still includes the view.
        boolean includeSuccess = true;
        try {
            // The cast needs the script to return a Boolean. Any other result type throws outside
            // the catch.
            includeSuccess = (boolean) engine.eval(dependString);
        } catch (ScriptException e) {
            e.printStackTrace();
        }
        return includeSuccess; // return false if not to add
    }

    /**
     * This is used to verify constraints while running after created
     *
     * @param realm         the realm instance
     * @param mainViewId    the id of the question being answered
     * @param text          the current answer of that question
     * @param parentTsyncId the tsync id of the parent response
     * @param viewType      the type of the view being checked
     * @param dependString  the constraint expression with @id@ references
     * @return the evaluated result, true if the expression is empty,
     * false if it can't be evaluated
     */
    public static boolean isConstraint(Realm realm, long mainViewId, String text, String parentTsyncId, SurveyConstant.ViewType viewType, String dependString) {
        boolean numeric = viewType == SurveyConstant.ViewType.NUMBER || viewType == SurveyConstant.ViewType.DECIMAL;
        if (numeric) {
            // The pattern "'" has no regex meaning, so this behaves like the literal replace in
            // the other overload.
            dependString = dependString.replaceAll("'", "");
        }
        // resolve every @id@ reference in the expression
        StringBuffer resolved = new StringBuffer();
        Matcher m = Pattern.compile("@" + "\\d+" + "@").matcher(dependString);
        while (m.find()) {
            String matchedId = m.group();
            long quesId = ValueConversionUtility.toLong(matchedId.replace("@", ""));
            // Takes the first saved response for this question under the same parent tsync id.
            ModuleIndividualResponseRealm responseRealm = realm.where(ModuleIndividualResponseRealm.class).equalTo("parent_tsync_id", parentTsyncId).equalTo("question", quesId).findFirst();
            String tempText = "";
            // The question being answered uses the live text, not its stored answer, so the
            // in-progress value is what gets checked.
            if (quesId == mainViewId)
                tempText = text;
            else if (responseRealm != null) {
                tempText = responseRealm.getAnswer_text();
            }
            // A missing answer becomes '' for text types and an empty operand for numeric types.
            String replacement = toOperand(Validator.isValid(tempText) ? tempText.trim() : "", numeric);
            m.appendReplacement(resolved, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(resolved);
        dependString = resolved.toString();
        ScriptEngineManager mgr = new ScriptEngineManager();
        ScriptEngine engine = mgr.getEngineByName("rhino");
        // Here a ScriptException yields false, the opposite of the layout-time overload. An
        // expression rejected by Validator.isValid counts as passing.
        boolean includeSuccess = false;
        try {
            includeSuccess = Validator.isValid(dependString) ? (boolean) engine.eval(dependString) : true;
        } catch (ScriptException e) {
            e.printStackTrace();

        }
        return includeSuccess;
    }

    /**
     * Checks whether a question is visible by evaluating its dependency string
     * against the saved responses
     *
     * @param realm         the realm instance
     * @param viewId        the id of the question
     * @param parentTsyncId the tsync id of the parent response
     * @return the evaluated dependency, false if the question has none
     * or it can't be evaluated
     */
    public static boolean isQuestionVisible(Realm realm, long viewId, String parentTsyncId) {
        // Stays false when the question is absent, soft-deleted, has no dependency, or fails to
        // evaluate.
        boolean result = false;
        ModuleQuestionRealm moduleQuestionRealm = realm.where(ModuleQuestionRealm.class).equalTo("id", viewId).equalTo("softDeleted", 0).findFirst();
        if (moduleQuestionRealm != null && Validator.isValid(moduleQuestionRealm.getDependency_string())) {
            // resolve every @id@ reference in the expression
            StringBuffer resolved = new StringBuffer();
            Matcher m = Pattern.compile("@" + "\\d+" + "@").matcher(moduleQuestionRealm.getDependency_string());
            while (m.find()) {
                String matchedId = m.group();
                long quesId = ValueConversionUtility.toLong(matchedId.replace("@", ""));
                ModuleIndividualResponseRealm responseRealm = realm.where(ModuleIndividualResponseRealm.class).equalTo("parent_tsync_id", parentTsyncId).equalTo("question", quesId).findFirst();
                String replacement = matchedId;
                if (responseRealm != null) {
                    // Answers are always quoted as string literals here, whatever the view type.
                    // Ids with no saved response keep their "@id@" token.
                    replacement = toStringLiteral(responseRealm.getAnswer_text() != null && Validator.isValid(responseRealm.getAnswer_text().trim()) ? responseRealm.getAnswer_text().trim() : "");
                }
                m.appendReplacement(resolved, Matcher.quoteReplacement(replacement));
            }
            m.appendTail(resolved);
            String dependString = resolved.toString();
            ScriptEngineManager mgr = new ScriptEngineManager();
            ScriptEngine engine = mgr.getEngineByName("rhino");
            try {
                result = Validator.isValid(dependString) ? (boolean) engine.eval(dependString) : true;
            } catch (ScriptException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Text types are always quoted. For numeric types, "" stays empty, "12" stays 12, and "1,000"
     * or "abc" become '1,000' and 'abc'. Non-numbers therefore never enter the script as code.
     */
    private static String toOperand(String value, boolean numeric) {
        if (!numeric) {
            return toStringLiteral(value);
        }
        if (value.isEmpty()) {
            return "";
        }
        return NUMBER_PATTERN.matcher(value).matches() ? value : toStringLiteral(value);
    }

    /**
     * Wraps the value in single quotes and escapes backslash, both quote kinds and line
     * terminators, so "it's" becomes 'it\'s'. U+2028 and U+2029 also end a line in JavaScript
     * source, so they are escaped too.
     */
    private static String toStringLiteral(String value) {
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.append('\'').toString();
    }
}
