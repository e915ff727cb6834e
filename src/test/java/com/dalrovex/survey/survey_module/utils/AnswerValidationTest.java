/*
 * Runs SurveyUtilities, SurveyValidationUtility, ResponseHandler and ScriptManager against a Realm
 * that holds five survey questions built from JSON. setUp gives each test its own uniquely named
 * Realm file, so answers saved by one test do not reach another. The valid() helper wraps
 * isValidAnswer for a fixed response id. The tests cover required, length, regex and response-type
 * rules, a numeric constraint, dependency visibility driven by saved answers, and formula
 * evaluation.
 */
package com.dalrovex.survey.survey_module.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.dalrovex.frombuilder.adapter.ScriptManager;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.module.SurveyModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Answer rules of the survey module: required, length, pattern and constraint checks, dependency
 * visibility, and the formulas the script engine evaluates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnswerValidationTest {

    /**
     * Answers saved by ResponseHandler are stored under this response id, and the dependency
     * checks read them back under the same id.
     */
    private static final String RESPONSE = "response-1";
    private Context context;
    private RealmConfiguration config;
    private Realm realm;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The nanoTime suffix gives each test run a new Realm file, and the file holds only the
        // classes of SurveyModule.
        config = new RealmConfiguration.Builder().name("answer-validation-" + System.nanoTime())
                .modules(new SurveyModule()).build();
        realm = Realm.getInstance(config);
        realm.executeTransaction(r -> {
            // 1: required name, 2-5 letters; 2: optional; 3: required number between 10 and 100;
            // 4: shown only when question 1 is answered "yes"; 5: optional phone number.
            r.createOrUpdateObjectFromJson(ModuleQuestionRealm.class, "{\"id\":1,\"question_type\":\"text\",\"is_required\":true,"
                    + "\"validation\":{\"response_type\":\"alphabetical\",\"min_length\":\"2\",\"max_length\":\"5\",\"regex\":\"[a-z]+\"}}");
            r.createOrUpdateObjectFromJson(ModuleQuestionRealm.class, "{\"id\":2,\"question_type\":\"text\",\"is_required\":false}");
            // Inside the constraint, @3@ stands for question 3's own answer. Because 50 passes and
            // 5 fails, the bounds are exclusive (10 < x < 100).
            r.createOrUpdateObjectFromJson(ModuleQuestionRealm.class, "{\"id\":3,\"question_type\":\"number\",\"is_required\":true,"
                    + "\"validation\":{\"constraint\":\"@3@ > 10 && @3@ < 100\"}}");
            // Question 4's visibility depends on question 1's saved answer, not on its own answer.
            r.createOrUpdateObjectFromJson(ModuleQuestionRealm.class, "{\"id\":4,\"question_type\":\"text\",\"is_required\":false,"
                    + "\"dependency_string\":\"@1@ == 'yes'\"}");
            r.createOrUpdateObjectFromJson(ModuleQuestionRealm.class, "{\"id\":5,\"question_type\":\"phone\",\"is_required\":false}");
        });
    }

    /**
     * Validates an answer for the given question under the fixed response id and the test's Realm
     * configuration.
     */
    private boolean valid(long questionId, String answer) {
        return SurveyUtilities.isValidAnswer(realm, context, questionId, RESPONSE, answer, config);
    }

    @Test
    public void requiredLengthAndPatternRules() {
        // "abc" is 3 characters, which lies within min 2 and max 5, and it is lowercase letters
        // only, so it passes every rule of question 1.
        assertTrue(valid(1, "abc"));
        assertFalse(valid(1, ""));          // required
        assertFalse(valid(1, "a"));         // shorter than min_length
        assertFalse(valid(1, "abcdef"));    // longer than max_length
        // "Abc" has a valid length, so only the [a-z]+ pattern rejects it because of the capital
        // letter.
        assertFalse(valid(1, "Abc"));       // regex
        assertFalse(valid(1, "ab1"));       // response type alphabetical
        assertTrue(valid(2, ""));           // optional question
        // An empty answer passes because question 5 is optional, while "abc" fails the phone
        // format.
        assertTrue(SurveyUtilities.isPhoneNumberValid(realm, context, 5, "", config));
        assertFalse(SurveyUtilities.isPhoneNumberValid(realm, context, 5, "abc", config));
        assertTrue(SurveyValidationUtility.responseValidation(SurveyValidationUtility.ResponseType.numeric, "123"));
        // The numeric response type accepts only whole digits, so the decimal point in "12.5" is
        // rejected.
        assertFalse(SurveyValidationUtility.responseValidation(SurveyValidationUtility.ResponseType.numeric, "12.5"));
    }

    @Test
    public void constraintsAndDependenciesUseTheSavedAnswers() {
        assertTrue(valid(3, "50"));
        assertFalse(valid(3, "5"));
        assertFalse(valid(3, "abc"));       // non-numbers enter the script as text, never as code

        // Saving "yes" for question 1 under RESPONSE supplies the value that the dependency
        // expression on question 4 reads.
        ResponseHandler.saveTextResponse(context, RESPONSE, 1, "yes", realm, config);
        assertTrue(SurveyValidationUtility.isConstraint(realm, 4, "x", RESPONSE, SurveyConstant.ViewType.TEXT_INPUT, "@1@ == 'yes'"));
        assertTrue(SurveyValidationUtility.isQuestionVisible(realm, 4, RESPONSE));
        // Saving "no" for the same question must hide question 4, so the latest saved answer
        // decides visibility.
        ResponseHandler.saveTextResponse(context, RESPONSE, 1, "no", realm, config);
        assertFalse(SurveyValidationUtility.isQuestionVisible(realm, 4, RESPONSE));
    }

    @Test
    public void scriptManagerEvaluatesFormulas() {
        // (4+6)/4 gives 2.5, not 2, so the division is not integer division. The delta of 0.0
        // demands an exact result.
        assertEquals(2.5, ScriptManager.returnDouble("(4+6)/4"), 0.0);
        assertEquals(10.0, ScriptManager.returnDouble("4*2.5"), 0.0);
        assertTrue(ScriptManager.returnBoolean("3 > 2 && 'a' == 'a'"));
        assertEquals(0.0, ScriptManager.returnDouble("4 *"), 0.0); // a broken formula gives 0
    }
}
