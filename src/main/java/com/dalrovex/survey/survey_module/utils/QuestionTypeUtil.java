/*
 * Classifies a question's type string by comparing it with type names from SurveyConstant, either
 * plain constants or the type text of a SurveyConstant.ViewType entry. Every public check goes
 * through the private is comparison, so all of them share its rules: letter case is ignored and a
 * null type never matches.
 */
package com.dalrovex.survey.survey_module.utils;

import com.dalrovex.survey.survey_module.constants.SurveyConstant;

/**
 * Question type checks on the question_type text of a question (case ignored, null never matches).
 */
public class QuestionTypeUtil {

    /**
     * The null test comes first because calling equalsIgnoreCase on null would throw. A null type
     * argument is also harmless, since equalsIgnoreCase returns false for it. Example: a stored
     * type of "TEXT" matches a constant whose value is "text".
     */
    private static boolean is(String questionType, String type) {
        return questionType != null && questionType.equalsIgnoreCase(type);
    }

    /**
     * Types answered by typing into one text field.
     */
    public static boolean typeTextAll(String questionType) {
        // True for six types entered through one field: text, number, decimal, phone, email and
        // text area. Date, choice, image and the other types fall outside it. Decimal and email
        // are tested directly because they have no check method of their own.
        return typeText(questionType) || typeNumber(questionType) || is(questionType, SurveyConstant.TYPE_DECIMAL)
                || typePhone(questionType) || is(questionType, SurveyConstant.TYPE_EMAIL) || typeTextArea(questionType);
    }

    public static boolean typeText(String questionType) {
        return is(questionType, SurveyConstant.TYPE_TEXT);
    }

    public static boolean typeNumber(String questionType) {
        return is(questionType, SurveyConstant.TYPE_NUMBER);
    }

    public static boolean typeTextArea(String questionType) {
        return is(questionType, SurveyConstant.TYPE_TEXT_AREA);
    }

    public static boolean typePhone(String questionType) {
        return is(questionType, SurveyConstant.TYPE_PHONE);
    }

    public static boolean typeDate(String questionType) {
        return is(questionType, SurveyConstant.TYPE_DATE);
    }

    public static boolean typeSingleSelect(String questionType) {
        return is(questionType, SurveyConstant.TYPE_SINGLE);
    }

    public static boolean typeMultiSelect(String questionType) {
        return is(questionType, SurveyConstant.TYPE_MULTIPLE);
    }

    public static boolean typeEditable(String questionType) {
        return is(questionType, SurveyConstant.TYPE_EDITABLE);
    }

    public static boolean typeEditableMultiSelect(String questionType) {
        return is(questionType, SurveyConstant.TYPE_EDITABLE_MULTISELECT);
    }

    public static boolean typeImage(String questionType) {
        return is(questionType, SurveyConstant.TYPE_IMAGE);
    }

    public static boolean typeSignature(String questionType) {
        return is(questionType, SurveyConstant.TYPE_SIGNATURE);
    }

    public static boolean typeGrid(String questionType) {
        return is(questionType, SurveyConstant.TYPE_GRID);
    }

    public static boolean typeYesNo(String questionType) {
        return is(questionType, SurveyConstant.TYPE_YES_NO);
    }

    /**
     * These three compare against the type text of a ViewType enum entry instead of a plain string
     * constant.
     */
    public static boolean typeRating(String questionType) {
        return is(questionType, SurveyConstant.ViewType.RATING.getType());
    }

    public static boolean typeForeignKeySelect(String questionType) {
        return is(questionType, SurveyConstant.ViewType.FOREIGN_KEY.getType());
    }

    public static boolean typeManyToManySelect(String questionType) {
        return is(questionType, SurveyConstant.ViewType.MANY_TO_MANY_SELECT.getType());
    }
}
