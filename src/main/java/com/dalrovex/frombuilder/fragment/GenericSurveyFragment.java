/*
 * Builds one section of a survey form from Realm data and keeps it in step with the user's
 * answers. onCreateView runs a fixed pipeline. It loads the section's questions, a header and
 * their options into formViewModels, overlays source-record data and then saved responses,
 * evaluates dependency expressions for visibility and calculation formulas, and hands a copy of
 * the model list to a FormBuilderAdapter. The values map, keyed by question id, is shared with the
 * adapter and passed to the navigation listener, which hands it back through onResumeFragment. The
 * navigation buttons validate answers, write them to response objects through saveAnswer and
 * report an action type. The adapter calls reloadForm when an answer changes, which rebuilds the
 * models, refills dependent options and recomputes visibility.
 */
package com.dalrovex.frombuilder.fragment;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.FieldList;
import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.base.model.descriptor.Descriptor;
import com.dalrovex.base.utility.UniqueIDGenerator;
import com.dalrovex.frombuilder.LocationTransactionFormBuilder;
import com.dalrovex.frombuilder.adapter.FormBuilderAdapter;
import com.dalrovex.frombuilder.adapter.ScriptManager;
import com.dalrovex.frombuilder.listener.ActionTypeListener;
import com.dalrovex.frombuilder.listener.BaseFragment;
import com.dalrovex.frombuilder.listener.FormReloadListener;
import com.dalrovex.frombuilder.listener.NavigationItemClickListener;
import com.dalrovex.frombuilder.model.FormViewModel;
import com.dalrovex.frombuilder.model.NameIdModel;
import com.dalrovex.frombuilder.model.SurveyMetaDataModel;
import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;
import com.dalrovex.survey.survey_module.location.controller.LocationTransaction;
import com.dalrovex.survey.survey_module.module_settings.SurveyModuleConfig;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleAnswerRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleSectionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ValidationModel;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleImageResponseRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;
import com.dalrovex.survey.survey_module.utils.SurveyUtil;
import com.dalrovex.survey.survey_module.utils.SurveyValidationUtility;
import com.dalrovex.utilities.SingleClickListener;
import com.dalrovex.utilities.data_utility.ValueConversionUtility;
import com.dalrovex.utilities.string_utililty.StringUtility;
import com.dalrovex.utilities.time_utility.UserTrueTime;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.dialog.DialogManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmFieldType;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

/**
 * Implements FormReloadListener, and passes itself to FormBuilderAdapter, so the adapter's change
 * callbacks arrive in reloadForm.
 */
public class GenericSurveyFragment extends BaseFragment implements FormReloadListener {
    /**
     * Name of the list field that prePupulatedData expects on a source-data record; each entry
     * holds a key and the stored answer for that key.
     */
    public static final String field_list = "field_list";
    /**
     * Used both as the argument Bundle key for the survey response id and as the Realm field name
     * that response, photo and image-response queries filter on.
     */
    public static final String TSYNC_ID = "tsync_id";
    private static final String TAG = GenericSurveyFragment.class.getSimpleName();
    private static final String ID = "id";
    private static final String NAME = "name";
    /**
     * Accepts an optionally signed decimal with no exponent: "12", "-3.", "+.5" and "12.50" match,
     * while "1e3", "." and "" do not.
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile("[-+]?(\\d+(\\.\\d*)?|\\.\\d+)");
    /**
     * Keyed by question id, with the section header under -1 when present; the LinkedHashMap keeps
     * insertion order, which is the order the adapter shows rows in.
     */
    private LinkedHashMap<Long, FormViewModel> formViewModels = new LinkedHashMap<>();
    private String surveyTsyncId;
    /**
     * Id of the ModuleSectionRealm shown; questions are filtered by it, and it is compared with
     * firstSectionId and lastSectionId to choose the button layout.
     */
    private long section;
    private TextView emptyTextView;
    private Button btnNext;
    private Button btnBack;
    private Button btnBackForApproveReject;
    private Button btnReject;
    private Button btnApprove;
    private DialogManager dialogManager;
    private Realm realm;
    /**
     * Opened lazily in initData or reloadForm from realmConfig and used to query model classes
     * whose names are only known at runtime; onDestroy closes it.
     */
    private DynamicRealm dynamicRealm;
    /**
     * When unset, openRealm falls back to SurveyModuleConfig.configuration before opening realm.
     */
    private RealmConfiguration realmConfig;
    private LinearLayout layoutBackNext;
    private LinearLayout layoutBackSecondaryNext;
    private RecyclerView recyclerView;
    private FormBuilderAdapter formBuilderAdapter;
    private NavigationItemClickListener navigationClickListener;
    private ActionTypeListener actionListener;
    private SurveyMetaDataModel surveyMetaDataModel;
    private long firstSectionId;
    private long lastSectionId;
    /**
     * The four maps below come from setMetaInfo and are handed to the adapter as the same objects,
     * so changes on either side are seen by both.
     */
    private HashMap<Long, List<ModuleQuestionRealm>> calculationInfo;
    private HashMap<Long, String> calculationFormula;
    private HashMap<Long, List<ModuleQuestionRealm>> dependentQuestion;
    /**
     * Maps question id to its current answer as text; only ids already present as keys take part
     * in calculation and seeding.
     */
    private HashMap<Long, String> values;
    // Set when the visibility of some question changed, so the form has to be reloaded.
    private boolean reloadChecker;
    private View mView;
    /**
     * Taken from surveyMetaDataModel and keyed by Realm class name; the first result of each query
     * is the source record for pre-population.
     */
    private HashMap<String, RealmQuery> queryMap;
    /**
     * Read from the arguments; when false, every question is built non-editable and the navigation
     * buttons skip validation and saving.
     */
    private boolean editable = true;

    /**
     * Create new instance of Surevey form.
     *
     * @param surveyTsyncId     surevey tsync Id
     * @param sectionId         given section id.
     * @param firstId           first section id under this surevey
     * @param lastId            last section id under this surevey
     * @return object of {@link GenericSurveyFragment}
     */
    public static GenericSurveyFragment newInstance(String surveyTsyncId, long sectionId, long firstId, long lastId) {
        // Default entry point that opens the section in editable mode.
        return newInstance(surveyTsyncId, sectionId, firstId, lastId, true );
    }
    /**
     * Only these five values travel in the arguments Bundle; the Realm, its configuration, the
     * meta maps, the listeners and the metadata model arrive through setters, which the host has
     * to call before onCreateView reads them.
     */
    public static GenericSurveyFragment newInstance(String surveyTsyncId, long sectionId, long firstId, long lastId, boolean editable) {

        GenericSurveyFragment genericSurveyFragment = new GenericSurveyFragment();
        Bundle args = new Bundle();
        args.putString(TSYNC_ID, surveyTsyncId);
        args.putLong("section", sectionId);
        args.putLong("first_id", firstId);
        args.putLong("last_id", lastId);
        args.putBoolean("editable", editable);
        genericSurveyFragment.setArguments(args);
        return genericSurveyFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments the fields keep their defaults: no tsync id, section 0 and editable
        // true.
        if (getArguments() != null) {
            surveyTsyncId = getArguments().getString(TSYNC_ID);
            section = getArguments().getLong("section");
            firstSectionId = getArguments().getLong("first_id");
            lastSectionId = getArguments().getLong("last_id");
            editable = getArguments().getBoolean("editable");
        }
    }

    @Override
    public void onDestroy() {
        // Closes only the dynamic instance this fragment opened; the typed realm may be supplied
        // from outside through setRealm.
        if (dynamicRealm != null && !dynamicRealm.isClosed())
            dynamicRealm.close();
        dynamicRealm = null;
        super.onDestroy();
    }

    /**
     * openRealm keeps this instance while it is open and only replaces it when it is null or
     * closed.
     */
    public void setRealm(Realm realm) {
        this.realm = realm;
    }

    /**
     * Stores the maps themselves, not copies, so setRecyclerView can pass the same objects to the
     * adapter.
     */
    public void setMetaInfo(HashMap<Long, List<ModuleQuestionRealm>> calculationInfo, HashMap<Long, String> calculationFormula, HashMap<Long, List<ModuleQuestionRealm>> dependentQuestion, HashMap<Long, String> values) {
        this.calculationInfo = calculationInfo;
        this.calculationFormula = calculationFormula;
        this.dependentQuestion = dependentQuestion;
        this.values = values;
    }

    public void setRealmConfig(RealmConfiguration realmConfig) {
        this.realmConfig = realmConfig;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters. initData fills formViewModels, prePupulatedData runs before
        // setPreSaveData so saved answers win over source data, visibility and values are computed
        // from the filled models, and initView builds the adapter from the final models.
        // manageButtons needs the buttons that initView looks up.
        mView = inflater.inflate(R.layout.f_form_builder, container, false);
        // The alert manager used by isValid and isValidAnswer to report problems.
        dialogManager = DialogManager.createAlert(getActivity().getSupportFragmentManager());
        initData();
        prePupulatedData();
        setPreSaveData();
        isQuestionVisible(); // for set visibility in model.
        setValuesInHashMap();
        // Runs after setValuesInHashMap so formulas read this section's current answers rather
        // than the values passed in.
        setCalculationValue();
        initView();
        manageButtons();
        return mView;
    }

    /**
     * Evaluates the calculation formula of each calculated question and stores the result in values.
     */
    private void setCalculationValue() {
        // Does nothing when values is null or empty. Only questions whose id is a key in values
        // and that have a formula in calculationFormula get a computed result.
        if (values != null && values.size() > 0) {
            for (FormViewModel f : formViewModels.values()) {
                if (values.containsKey(f.getRegistrationFieldId())) {
                    String value = null;

                    if (calculationFormula.containsKey(f.getRegistrationFieldId())) {
                        value = calculationFormula.get(f.getRegistrationFieldId());
                    }

                    if (value != null) {
                        List<String> formulaKey = new ArrayList<>();
                        // Collects every @digits@ token in the formula; for "@12@+@12@*@7@" the
                        // list is ["@12@", "@12@", "@7@"], and the repeats do no harm because
                        // replace substitutes every occurrence.
                        Pattern p = Pattern.compile("@\\d++@");
                        Matcher m = p.matcher(value);

                        while (m.find()) {
                            formulaKey.add(m.group());
                        }

                        for (String key : formulaKey) {
                            // Strips the @ signs to get the referenced question id, for example
                            // "@12@" becomes 12.
                            long group = ValueConversionUtility.toLong(key.replace("@", ""));
                            // A token whose question id is not a key in values is replaced by "0".
                            String rplacement = "0";

                            if (values.containsKey(group)) {
                                String id = null;
                                // Makes sure realm is open before the question and Descriptor
                                // lookups below.
                                openRealm();

                                ModuleQuestionRealm question = realm.where(ModuleQuestionRealm.class)
                                        .equalTo("id", group)
                                        .equalTo("softDeleted", 0)
                                        .findFirst();

                                // Foreign-key answers are kept in values by descriptor name, so
                                // the descriptor's constant_value is used as the number. Without a
                                // matching descriptor, an entry that is already a number is used
                                // as is; otherwise the token replaces itself and stays in the
                                // formula.
                                if (question != null && question.getQuestion_type().equalsIgnoreCase(SurveyConstant.ViewType.FOREIGN_KEY.getType())) {
                                    Descriptor descriptor = realm.where(Descriptor.class)
                                            .equalTo("name", values.get(question.getId()))
                                            .findFirst();

                                    if (descriptor != null) {
                                        id = descriptor.getConstant_value() + "";
                                    } else if (isNumber(values.get(question.getId()))) {
                                        id = values.get(question.getId());
                                    } else {
                                        id = key;
                                    }
                                } else {
                                    // For other question types the stored answer text is used
                                    // directly, looked up by the same id as group.
                                    id = values.get(ValueConversionUtility.toLong(key.replace("@", "")));
                                }

                                // Only numeric text, or the token itself from the foreign-key
                                // fallback, is substituted; blank or non-numeric answers leave
                                // "0". With values {12:"4", 13:"abc"}, "@12@*@13@" becomes "4*0".
                                if (Validator.isValid(id) && (id.equals(key) || isNumber(id))) {
                                    rplacement = id.trim();
                                }
                            }

                            // Replaces every occurrence of this token, so a question used twice in
                            // a formula gets the same number in both places.
                            value = value.replace(key, rplacement);
                        }

                        // The fully substituted expression is evaluated by
                        // ScriptManager.returnDouble, and the resulting double is turned into text
                        // through StringUtility.removeTrailingZeros before being stored.
                        value = StringUtility.removeTrailingZeros(ScriptManager.returnDouble(value) + "");

                        // The result overwrites the calculated question's own entry, so later
                        // formulas in this loop, and the adapter, see the computed number.
                        if (values.containsKey(f.getRegistrationFieldId())) {
                            values.put(f.getRegistrationFieldId(), value);
                        }
                    }
                }
            }
        }
    }

    /**
     * Null gives false; surrounding spaces are ignored, so " 3.5 " counts as a number while "3,5"
     * and "" do not.
     */
    private static boolean isNumber(String text) {
        return text != null && NUMBER_PATTERN.matcher(text.trim()).matches();
    }

    /**
     * This method is used for set previous value to values Hashmap
     * to keep track on model change.
     */
    private void setValuesInHashMap() {
        // Copies this section's current answers into values, but only for question ids that are
        // already keys; new keys are never added and blank answers leave the existing entry
        // untouched.
        if (values != null && values.size() > 0) {
            for (FormViewModel f : formViewModels.values()) {
                if (Validator.isValid(f.getValue())) {
                    if (values.containsKey(f.getRegistrationFieldId())) {
                        String id = null;

                        // For a foreign-key question the Descriptor is looked up by the name
                        // currently stored in values, not by the model's value, and its
                        // constant_value replaces that entry.
                        if (f.getViewType().getType().equalsIgnoreCase(SurveyConstant.ViewType.FOREIGN_KEY.getType())) {
                            openRealm();

                            Descriptor descriptor = realm.where(Descriptor.class)
                                    .equalTo("name", values.get(f.getRegistrationFieldId()))
                                    .findFirst();

                            if (descriptor != null) {
                                id = descriptor.getConstant_value() + "";
                            }
                        } else {
                            id = f.getValue();
                        }

                        // When a foreign-key question has no matching Descriptor, id is still null
                        // here, so the entry is overwritten with null.
                        values.put(f.getRegistrationFieldId(), id);
                    }
                }
            }
        }
    }

    /**
     * This method is used for check mandatory field and validate value from survey model class.
     *
     * @return true if mandatory field is not empty.
     */
    private boolean isValid() {
        // Only questions that are both required and visible are checked, so hidden required
        // questions never block navigation. Labels are appended as "label,\n"; after trim, the
        // final comma, if any, is cut before the alert is shown.
        boolean isValid = true;
        // The message starts with the required-fields heading, then one "label," line per empty
        // question. A failing question without a label still blocks navigation but adds no line.
        String mandatoryQuestionMessage = getActivity().getString(R.string.requird_txt) + "\n";
        for (Map.Entry<Long, FormViewModel> m : formViewModels.entrySet()) {
            if (m.getValue().isRequired() && m.getValue().isVisibility()) {
                if (!Validator.isValid(m.getValue().getValue())) {
                    isValid = false;
                    if (Validator.isValid(m.getValue().getLabel())) {
                        mandatoryQuestionMessage += m.getValue().getLabel() + ",\n";
                    }
                }
            }
        }

        // Trimming removes the final newline, so the last character is the comma that the alert
        // call cuts off.
        mandatoryQuestionMessage = mandatoryQuestionMessage.trim();
        if (!isValid) {
            dialogManager.showSimpleAlert(getActivity().getString(R.string.alert_title),
                    mandatoryQuestionMessage.endsWith(",") ? mandatoryQuestionMessage.substring(0, mandatoryQuestionMessage.length() - 1) : mandatoryQuestionMessage,
                    () -> {
                        // ITNentionaly kept blank
                    });
        }
        return isValid;
    }

    /**
     * This method used for check and validate answer from realm class.
     * @return {@link Boolean}
     */
    private boolean isValidAnswer() {
        // Unlike isValid, this reads each question's ValidationModel from Realm. Image-count
        // failures are collected for every image question met, while the first question to break a
        // rule stops the scan. Only visible, non-header questions are checked.
        boolean isValid = true;
        String erroMessage = getActivity().getString(R.string.error_txt) + "\n";
        for (Map.Entry<Long, FormViewModel> m : formViewModels.entrySet()) {
            FormViewModel f = m.getValue();
            if (m.getValue().isVisibility()) { // check visibility from model class.
                if (f != null) {
                    if (f.getViewType() != SurveyConstant.ViewType.HEADER) {
                        // validate image count
                        if (f.getViewType() == SurveyConstant.ViewType.IMAGE && f.getMinimumImageCount() > 1) {
                            // The question record is only needed for a custom error message;
                            // without one the failure still counts but adds no text.
                            ModuleQuestionRealm moduleQuestionRealm = realm.where(ModuleQuestionRealm.class).equalTo("id", (long) m.getKey()).findFirst();
                            if (f.getPhotos() != null && f.getPhotos().size() >= f.getMinimumImageCount()) {
                                continue;
                            } else {
                                isValid = false;

                                if (moduleQuestionRealm != null) {
                                    erroMessage += (Validator.isValid(moduleQuestionRealm.getValidation() != null ? moduleQuestionRealm.getValidation().getError_message() : null)
                                            ? moduleQuestionRealm.getValidation().getError_message() + ",\n"
                                            : getString(R.string.add_at_least_instruction) + " " + f.getMinimumImageCount() + " " + getString(R.string.image) + ",\n"
                                    );
                                }
                            }

                            continue;
                        }

                        // A question with no Realm record, or one without a ValidationModel,
                        // passes all rule checks.
                        ModuleQuestionRealm moduleQuestionRealm = realm.where(ModuleQuestionRealm.class).equalTo("id", (long) m.getKey()).findFirst();

                        if (moduleQuestionRealm == null) {
                            continue;
                        }

                        ValidationModel validation = moduleQuestionRealm.getValidation();

                        if (validation == null) {
                            continue;
                        }

                        // Each flag starts true, so a rule that is absent, or an empty answer,
                        // passes that rule; only the constraint is checked even when the answer is
                        // empty.
                        boolean isValidResponse = true;
                        boolean isValidMaxLength = true;
                        boolean isValidMinLength = true;
                        boolean isValidregex = true;
                        boolean isValidConstraint = true;

                        // valueOf needs response_type to be the exact name of a ResponseType
                        // constant; any other name throws IllegalArgumentException, and this call
                        // sits outside the try block below.
                        if (Validator.isValid(validation.getResponse_type()) && Validator.isValid(f.getValue())) {
                            SurveyValidationUtility.ResponseType responseType = SurveyValidationUtility.ResponseType.valueOf(validation.getResponse_type());
                            isValidResponse = SurveyValidationUtility.responseValidation(responseType, f.getValue());
                        }

                        if (Validator.isValid(validation.getMax_length()) && Validator.isValid(f.getValue())) {
                            // Length is counted in chars of the raw answer; with max_length "5",
                            // "abcdef" fails and "abcde" passes.
                            if (f.getValue().length() > ValueConversionUtility.toLong(validation.getMax_length())) {
                                isValidMaxLength = false;
                            }
                        }

                        if (Validator.isValid(validation.getMin_length()) && Validator.isValid(f.getValue())) {
                            if (f.getValue().length() < ValueConversionUtility.toLong(validation.getMin_length())) {
                                isValidMinLength = false;
                            }
                        }

                        // String.matches must match the whole answer, so "\\d+" rejects "12a". A
                        // malformed pattern throws, is logged and recorded with
                        // FirebaseCrashlytics, and leaves isValidregex true.
                        try {
                            if (Validator.isValid(validation.getRegex()) && Validator.isValid(f.getValue())) {
                                isValidregex = f.getValue().matches(validation.getRegex());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }

                        if (Validator.isValid(validation.getConstraint())) {
                            // The constraint is evaluated by SurveyValidationUtility against the
                            // whole formViewModels map, so it can refer to other questions'
                            // answers.
                            isValidConstraint = SurveyValidationUtility.isConstraint(formViewModels, f.getViewType(), validation.getConstraint());
                        }

                        if (!isValidResponse || !isValidMaxLength || !isValidMinLength || !isValidregex || !isValidConstraint) {
                            isValid = false;
                            // Uses the question's own error_message when one is set, otherwise its
                            // label.
                            erroMessage += ((Validator.isValid(moduleQuestionRealm.getValidation() != null ? moduleQuestionRealm.getValidation().getError_message() : null))
                                    ? moduleQuestionRealm.getValidation().getError_message()
                                    : m.getValue().getLabel()) + ",\n";
                            // stop at the first question that breaks its validation rules
                            break;
                        }
                    }
                }
            }
        }

        // Trimming leaves the trailing comma last, so it can be cut off below.
        erroMessage = erroMessage.trim();

        if (!isValid) {
            // Line breaks become <br> because the message is shown through getSpannedText as HTML.
            String message = (erroMessage.endsWith(",") ? erroMessage.substring(0, erroMessage.length() - 1) : erroMessage).replace("\n", "<br>");

            dialogManager.showSimpleAlert(getActivity().getString(R.string.alert_title),
                    getSpannedText(message),
                    () -> {
                        // Intentionally kept blank
                    });
        }

        return isValid;
    }

    /**
     * From Android N onward the flags overload with compact mode is used; older releases only have
     * the single-argument form.
     */
    private Spanned getSpannedText(String message) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(message);
        }
    }

    /**
     * This method is used for set model in realm and form view model class
     */
    @Override
    public void initData() {
        // Cleared first so that a second call rebuilds the map from Realm instead of adding to
        // stale models.
        formViewModels.clear();
        openRealm();
        // The dynamic instance is opened once with the same configuration and reused for the
        // foreign-key option queries below.
        if (dynamicRealm == null || dynamicRealm.isClosed())
            dynamicRealm = DynamicRealm.getInstance(realmConfig);
        // Without a survey response for surveyTsyncId nothing is built and formViewModels stays
        // empty.
        ModuleSurveyResponseRealm moduleSurveyResponseRealm = getModuleSurveyResponseRealm();
        if (moduleSurveyResponseRealm != null) {
            // Questions of this survey and section, in ascending order; when there are none, no
            // header is added either.
            RealmResults<ModuleQuestionRealm> questionRealms = realm.where(ModuleQuestionRealm.class).equalTo("survey", moduleSurveyResponseRealm.getSurvey())
                    .equalTo("section", section).sort("order", Sort.ASCENDING)
                    .findAll();
            if (questionRealms != null && questionRealms.size() > 0) {
                ModuleSectionRealm sectionRealm = realm.where(ModuleSectionRealm.class)
                        .equalTo("id", section)
                        .findFirst();
                if (sectionRealm != null) {
                    // add section header into formview model class.
                    FormViewModel headerFormViewModel = FormViewModel.builder()
                            .withRegistrationFieldId(-1L)
                            .withRegistrationTsyncId(null)
                            .withLabel(sectionRealm.getName())
                            .withTranslatedLabel(sectionRealm.getName_bn())
                            .withOrientation(SurveyConstant.Orientation.HORIZONTAL)
                            .withViewType(SurveyConstant.ViewType.HEADER)
                            .withAttribute(SurveyConstant.ViewType.HEADER.getType())
                            .withRequired(false)
                            .withEditableStatus(
                                    false)
                            .withRelatedModelName("")
                            .withFilterAttribute("")
                            .withDataAttribute("")
                            .withIOptions(null)
                            .withHint(null)
                            .withVisibility(true)
                            .withTranslatedHint("")
                            .build();
                    // Inserted before any question, so with key -1 the header is the first row;
                    // later steps skip the HEADER view type.
                    formViewModels.put(-1L, headerFormViewModel);
                }

                for (ModuleQuestionRealm moduleQuestionRealm : questionRealms) {
                    // Stays empty for question types that have no option list.
                    List<NameIdModel> nameIdModels = new ArrayList<>();

                    // SINGLE and MULTIPLE options come from ModuleAnswerRealm rows of this
                    // question, ordered by their order field.
                    if (moduleQuestionRealm.getQuestion_type().equals(SurveyConstant.ViewType.SINGLE.getType())
                            || moduleQuestionRealm.getQuestion_type().equals(SurveyConstant.ViewType.MULTIPLE.getType())) {
                        RealmResults<ModuleAnswerRealm> rockTypes = realm.where(ModuleAnswerRealm.class)
                                .equalTo("question",
                                        moduleQuestionRealm.getId()).sort("order")
                                .findAll();
                        if (rockTypes != null && rockTypes.size() > 0) {
                            for (ModuleAnswerRealm rockType : rockTypes) {
                                nameIdModels.add(new NameIdModel(rockType.getId(),
                                        rockType.getText() != null ? rockType.getText() : "",
                                        rockType.getTranslated_text() != null ? rockType.getTranslated_text() : ""));
                            }
                        }

                        // A "please select" option with id -1 is always appended after the real
                        // options.
                        nameIdModels.add(new NameIdModel(-1L, getString(R.string.please_select_txt)));
                    } else if (moduleQuestionRealm.getQuestion_type().equals(SurveyConstant.ViewType.FOREIGN_KEY.getType())
                            || moduleQuestionRealm.getQuestion_type().equals(SurveyConstant.ViewType.MANY_TO_MANY_SELECT.getType())) {
                        // The Realm class for options is the last dot-separated part of
                        // related_model_name, capitalised by SurveyUtil, with the multipart form
                        // when it contains "_". For a name such as "app.models.road_type",
                        // "road_type" is converted.
                        String[] splittedStr = moduleQuestionRealm.getRelated_model_name().split("\\.");
                        String realmClass = null;

                        if (splittedStr.length > 0) {
                            String str = splittedStr[splittedStr.length - 1];
                            if (str.contains("_")) {
                                realmClass = SurveyUtil.getMultipartCapitalizedLabel(str, "_");
                            } else {
                                realmClass = SurveyUtil.getCapitalizeString(str);
                            }
                        }

                        // The metadata model map, keyed by the lowercase class name, can redirect
                        // the lookup to another class name.
                        if (surveyMetaDataModel != null
                                && surveyMetaDataModel.getModelMap() != null
                                && Validator.isValid(realmClass)
                                && Validator.isValid(surveyMetaDataModel.getModelMap().get(realmClass.toLowerCase()))) {
                            realmClass = surveyMetaDataModel.getModelMap().get(realmClass.toLowerCase());
                        }

                        if (Validator.isValid(realmClass)) {
                            // Options are read only when the schema has that class with the filter
                            // attribute; records where filter_attribute equals filter_value become
                            // options, and records without both id and name are skipped.
                            if (realm.getSchema().contains(realmClass) && realm.getSchema().get(realmClass).hasField(moduleQuestionRealm.getFilter_attribute())) {
                                RealmResults<DynamicRealmObject> dynamicRealmObjects = dynamicRealm.where(realmClass)
                                        .equalTo(moduleQuestionRealm.getFilter_attribute(), moduleQuestionRealm.getFilter_value()).findAll();

                                for (DynamicRealmObject dynamicRealmObject : dynamicRealmObjects) {
                                    if (dynamicRealmObject.hasField("name") && dynamicRealmObject.hasField("id")) {
                                        nameIdModels.add(new NameIdModel(dynamicRealmObject.getLong("id"),
                                                dynamicRealmObject.getString("name") != null ? dynamicRealmObject.getString("name") : ""));

                                    }
                                }
                            }
                        }
                        nameIdModels.add(new NameIdModel(-1L, getString(R.string.please_select_txt)));
                    }

                    // Each build gives a question a fresh registration tsync id. A question is
                    // editable only when both the fragment and the question allow it, and its
                    // starting visibility comes from the question, later replaced by dependency
                    // evaluation.
                    FormViewModel formViewModel = FormViewModel.builder()
                            .withRegistrationFieldId(moduleQuestionRealm.getId())
                            .withRegistrationTsyncId(UniqueIDGenerator.getInstance(getActivity()).getUniqueId())
                            .withLabel(moduleQuestionRealm.getText())
                            .withTranslatedLabel(moduleQuestionRealm.getTranslated_text())
                            .withOrientation(SurveyConstant.Orientation.HORIZONTAL)
                            .withViewType(SurveyConstant.ViewType.getViewType(moduleQuestionRealm.getQuestion_type()))
                            .withAttribute("todo")
                            .withRequired(
                                    moduleQuestionRealm.getIs_required())
                            .withEditableStatus(
                                    editable ? moduleQuestionRealm.isEditable() : false)
                            .withRelatedModelName(moduleQuestionRealm.getRelated_model_name())
                            .withFilterAttribute(moduleQuestionRealm.getFilter_attribute())
                            .withDataAttribute(moduleQuestionRealm.getSource_Data_attribute())
                            .withDataModel(moduleQuestionRealm.getData_model_base())
                            .withIOptions(nameIdModels)
                            .withHint(moduleQuestionRealm.getHint())
                            .withQuestionCode(moduleQuestionRealm.getQuestion_code())
                            .withVisibility(moduleQuestionRealm.isVisible())
                            .withTranslatedHint(moduleQuestionRealm.getHint())
                            .withDefaultValue(moduleQuestionRealm.getDefault_value())
                            .withInstruction(moduleQuestionRealm.getInstruction())
                            .withRatingCounts(moduleQuestionRealm.getRating_count())
                            .withMinimumImageCount(moduleQuestionRealm.getMinimum_image_number())
                            .withQuestionAccessKey(moduleQuestionRealm.getAccess_key())
                            .build();

                    // Keyed by question id, matching the @id@ tokens used in dependency and
                    // calculation strings.
                    formViewModels.put(moduleQuestionRealm.getId(), formViewModel);
                }
            }
        }
    }

    /**
     * setPreSaveData
     *
     * Loads previously saved answers of this survey response into the form models.
     */
    private void setPreSaveData() {
        // Loads saved answers from the response's photo and individual-response lists; nothing
        // changes when no response exists.
        openRealm();
        ModuleSurveyResponseRealm moduleSurveyResponseRealm = getModuleSurveyResponseRealm();

        if (moduleSurveyResponseRealm != null) {
            for (Map.Entry<Long, FormViewModel> m : formViewModels.entrySet()) {
                FormViewModel formViewModel = m.getValue();
                if (formViewModel != null && formViewModel.getViewType() != SurveyConstant.ViewType.HEADER) {
                    // Only IMAGE and SIGNATURE questions read image responses, and only when the
                    // photo list is non-null; otherwise they fall through to the
                    // individual-response branch.
                    if (moduleSurveyResponseRealm.getPhotos() != null && (formViewModel.getViewType() == SurveyConstant.ViewType.IMAGE || formViewModel.getViewType() == SurveyConstant.ViewType.SIGNATURE)) {
                        // Multi-image questions get every image response for this question, copied
                        // out of Realm with copyFromRealm and appended to the model's photo list.
                        if (formViewModel.getMinimumImageCount() > 1) {
                            RealmResults<ModuleImageResponseRealm> modelResponseSubImages = moduleSurveyResponseRealm.getPhotos()
                                    .where()
                                    .equalTo("parent_tsync_id", moduleSurveyResponseRealm.getTsync_id())
                                    .equalTo("question", formViewModel.getRegistrationFieldId())
                                    .findAll();

                            for (ModuleImageResponseRealm moduleImageResponseRealm : modelResponseSubImages) {
                                formViewModel.getPhotos().add(
                                        realm.copyFromRealm(moduleImageResponseRealm.getPhoto())
                                );
                            }
                            // we are setting this static value here for validation check by image count size
                            formViewModel.setValue("placeholder value");
                            // Putting the same key back into a LinkedHashMap keeps its position,
                            // so row order is unchanged.
                            formViewModels.put((long) m.getKey(), formViewModel);
                            // Skips the single-image lookup below, which is only for questions
                            // needing at most one photo.
                            continue;
                        }

                        // A single-image question uses the first image response recorded for it.
                        ModuleImageResponseRealm modelResponseImageRealm = moduleSurveyResponseRealm.getPhotos()
                                .where()
                                .equalTo("parent_tsync_id", moduleSurveyResponseRealm.getTsync_id())
                                .equalTo("question", formViewModel.getRegistrationFieldId())
                                .findFirst();

                        if (modelResponseImageRealm != null && modelResponseImageRealm.getPhoto() != null) {
                            if (modelResponseImageRealm.getPhoto().getRelative_url() != null) {
                                // A relative_url starting with "http" is shown as is; any other
                                // non-null relative_url, such as "uploads/a.jpg", is ignored and
                                // the local file path is shown instead.
                                formViewModel.setValue(modelResponseImageRealm.getPhoto().getRelative_url().startsWith("http")
                                        ? modelResponseImageRealm.getPhoto().getRelative_url()
                                        : modelResponseImageRealm.getPhoto().getLocalFilePath()
                                );
                            } else {
                                formViewModel.setValue(modelResponseImageRealm.getPhoto().getLocalFilePath());
                            }

                            formViewModels.put((long) m.getKey(), formViewModel);
                        }
                    } else if (moduleSurveyResponseRealm.getModuleInvidualResponseRealms() != null
                            && moduleSurveyResponseRealm.getModuleInvidualResponseRealms().size() > 0) {
                        ModuleIndividualResponseRealm moduleIndividualResponseRealm = moduleSurveyResponseRealm
                                .getModuleInvidualResponseRealms()
                                .where()
                                .equalTo("parent_tsync_id", moduleSurveyResponseRealm.getTsync_id())
                                .equalTo("question", formViewModel.getRegistrationFieldId()).findFirst();

                        if (moduleIndividualResponseRealm != null) {
                            // A foreign key keeps the referenced object id as valueId, a SINGLE
                            // question keeps the chosen answer id, and both show the stored answer
                            // text.
                            if (formViewModel.getViewType() == SurveyConstant.ViewType.FOREIGN_KEY) {
                                formViewModel.setValueId(
                                        moduleIndividualResponseRealm.getObject_id());
                                formViewModel.setValue(moduleIndividualResponseRealm.getAnswer_text());
                            } else if (formViewModel.getViewType() == SurveyConstant.ViewType.SINGLE) {
                                formViewModel.setValueId(
                                        moduleIndividualResponseRealm.getAnswer());
                                formViewModel.setValue(moduleIndividualResponseRealm.getAnswer_text());
                            } else if (formViewModel.getViewType() == SurveyConstant.ViewType.MULTIPLE || formViewModel.getViewType() == SurveyConstant.ViewType.MANY_TO_MANY_SELECT) {
                                // All rows of the question are joined with commas and their answer
                                // ids are kept in the same order, so rows "Red" and "Blue" give
                                // "Red,Blue" with two ids.
                                RealmResults<ModuleIndividualResponseRealm> responseRealms = moduleSurveyResponseRealm
                                        .getModuleInvidualResponseRealms()
                                        .where()
                                        .equalTo("parent_tsync_id", moduleSurveyResponseRealm.getTsync_id())
                                        .equalTo("question", formViewModel.getRegistrationFieldId()).findAll();
                                long count = 0;
                                List<Long> valueIds = new LinkedList<>();
                                String plainText = "";
                                for (ModuleIndividualResponseRealm i : responseRealms) {
                                    if (i != null) {
                                        count++;
                                        plainText += i.getAnswer_text();
                                        valueIds.add(i.getAnswer());

                                        // No comma is added after the row whose count equals the
                                        // list size, which is the last one.
                                        if (count != (responseRealms.size())) {
                                            plainText += ",";
                                        }
                                    }
                                }

                                formViewModel.setValueIds(valueIds);
                                formViewModel.setValue(plainText);
                            } else {
                                formViewModel.setValue(moduleIndividualResponseRealm.getAnswer_text());
                                formViewModel.setValueId(
                                        moduleIndividualResponseRealm.getAnswer());
                            }

                            if (formViewModel != null) {
                                formViewModels.put((long) m.getKey(), formViewModel);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * @return {@link ModuleSurveyResponseRealm} object from realm.
     */
    private ModuleSurveyResponseRealm getModuleSurveyResponseRealm() {
        // Returns the first response whose tsync_id equals surveyTsyncId, or null; every caller
        // checks for null, and realm has to be open.
        return realm.where(ModuleSurveyResponseRealm.class)
                .equalTo(TSYNC_ID, surveyTsyncId)
                .findFirst();
    }

    /**
     * Evaluates the dependency expression of each question and sets the visibility in {@link FormViewModel}.
     *
     * @return true if visibility is change
     */
    private boolean isQuestionVisible() {
        // Reset on every call so the result only reports changes found in this pass; reloadForm
        // uses it to decide whether to rebuild the list.
        reloadChecker = false;
        for (Map.Entry<Long, FormViewModel> m : formViewModels.entrySet()) {
            // Questions without a Realm record or without a dependency string keep their current
            // visibility.
            ModuleQuestionRealm question = realm.where(ModuleQuestionRealm.class)
                    .equalTo(ID, (long) m.getKey())
                    .findFirst();
            if (question != null && Validator.isValid(question.getDependency_string())) {
                List<String> dependencyKey = new ArrayList<>();
                // Each @digits@ token in the dependency string names another question whose answer
                // is substituted.
                Pattern p = Pattern.compile("@\\d+@");
                Matcher m1 = p.matcher(question.getDependency_string());
                while (m1.find()) {
                    dependencyKey.add(m1.group());
                }

                String exp = question.getDependency_string();
                for (String key : dependencyKey) {
                    String val = "";

                    long group = ValueConversionUtility.toLong(key.replace("@", ""));

                    // A token for a question that is not in this section's formViewModels, or one
                    // with a blank answer, becomes ''.
                    if (formViewModels.get(group) != null) {
                        val = formViewModels.get(group).getValue();
                    }

                    // answers are escaped so they stay plain string literals in the script
                    val = Validator.isValid(val)
                            ? "\'" + formViewModels.get(group).getValue().trim()
                                    .replace("\\", "\\\\").replace("\'", "\\\'")
                                    .replace("\n", "\\n").replace("\r", "\\r") + "\'"
                            : "\'\'";

                    // For example "@5@ == 'Yes'" with question 5 answered Yes becomes "'Yes' ==
                    // 'Yes'", which evaluates to true.
                    exp = exp.replace(key, val);
                }

                ScriptEngineManager manager = new ScriptEngineManager();

                // A new Rhino engine is fetched for every question that has a dependency string.
                ScriptEngine engine = manager.getEngineByName("rhino");
                // Starts true, so a ScriptException leaves the question visible.
                boolean result = true;

                try {
                    result = (Boolean) engine.eval(exp);
                } catch (ScriptException e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                FormViewModel formViewModel = m.getValue();

                // Any question whose visibility flips makes this method return true.
                if (formViewModel.isVisibility() != result) {
                    reloadChecker = true;
                }

                formViewModel.setVisibility(result);
                formViewModels.put((long) m.getKey(), formViewModel);
            }
        }

        return reloadChecker;
    }


    /**
     * This method is used for set prepopulated value from foreign key and one level deep.
     */
    private void prePupulatedData() {
        // Fills answers from a source record named by each question's source data model and
        // attribute; onCreateView runs this before setPreSaveData, so saved answers override these
        // values.
        for (Map.Entry<Long, FormViewModel> m : formViewModels.entrySet()) {
            FormViewModel formViewModel = m.getValue();

            if (formViewModel != null && formViewModel.getViewType() != SurveyConstant.ViewType.HEADER) {

                // Questions without a record, a source model name or a source attribute are
                // skipped.
                ModuleQuestionRealm moduleQuestionRealm = realm.where(ModuleQuestionRealm.class).equalTo(ID, formViewModel.getRegistrationFieldId()).findFirst();

                if (moduleQuestionRealm != null
                        && moduleQuestionRealm.getSource_Data_model_name() != null
                        && moduleQuestionRealm.getSource_Data_attribute() != null) {

                    String realmClass = null;

                    // The class name is derived the same way as in initData but without the
                    // metadata model map redirect.
                    String[] splittedStr = moduleQuestionRealm.getSource_Data_model_name().split("\\.");

                    if (splittedStr.length > 0) {
                        String str = splittedStr[splittedStr.length - 1];
                        if (str.contains("_")) {
                            realmClass = SurveyUtil.getMultipartCapitalizedLabel(str, "_");
                        } else {
                            realmClass = SurveyUtil.getCapitalizeString(str);
                        }
                    }

                    // Every schema feature read below has to exist: the class with field_list and
                    // tsync_id, a FieldList class with key, answer_id, plain_answer_text and
                    // object_id, and a survey response for this form.
                    if (Validator.isValid(realmClass) && realm.getSchema().contains(realmClass)
                            && realm.getSchema().get(realmClass).hasField(field_list)
                            && realm.getSchema().get(realmClass).hasField(TSYNC_ID)
                            && realm.getSchema().contains(FieldList.class.getSimpleName())
                            && realm.getSchema().get(FieldList.class.getSimpleName()).hasField("key")
                            && realm.getSchema().get(FieldList.class.getSimpleName()).hasField("answer_id")
                            && realm.getSchema().get(FieldList.class.getSimpleName()).hasField("plain_answer_text")
                            && realm.getSchema().get(FieldList.class.getSimpleName()).hasField("object_id")
                            && getModuleSurveyResponseRealm() != null) {

                        // Without a metadata model the previous queryMap is kept, which may still
                        // be null.
                        if (surveyMetaDataModel != null)
                            queryMap = surveyMetaDataModel.getQueryMap();

                        // The source record is the first result of the stored query for this
                        // class; with no query for it nothing is filled.
                        DynamicRealmObject dynamicRealmObject = queryMap != null
                                && queryMap.get(realmClass) != null ? (DynamicRealmObject) queryMap.get(realmClass).findFirst()
                                : null;

                        // Within field_list, the entry whose key equals the question's source data
                        // attribute carries the answer.
                        if (dynamicRealmObject != null && dynamicRealmObject.getList(field_list) != null) {
                            DynamicRealmObject fieldListObj = dynamicRealmObject
                                    .getList(field_list).where()
                                    .equalTo("key", moduleQuestionRealm.getSource_Data_attribute())
                                    .findFirst();
                            if (fieldListObj != null) {
                                // Foreign-key answers take the stored object id; SINGLE answers
                                // take the stored answer id.
                                if (formViewModel.getViewType() == SurveyConstant.ViewType.FOREIGN_KEY) {
                                    formViewModel.setValue((String) fieldListObj.get("plain_answer_text"));
                                    formViewModel.setValueId((Long) fieldListObj.get("object_id"));
                                } else if (formViewModel.getViewType() == SurveyConstant.ViewType.SINGLE) {
                                    formViewModel.setValue((String) fieldListObj.get("plain_answer_text"));
                                    formViewModel.setValueId((Long) fieldListObj.get("answer_id"));
                                } else if (formViewModel.getViewType() == SurveyConstant.ViewType.IMAGE || formViewModel.getViewType() == SurveyConstant.ViewType.SIGNATURE) {
                                    // A single photo's relative_url is made absolute with
                                    // SurveyModuleConfig.API_URL unless it already starts with
                                    // "http", so "media/a.jpg" becomes API_URL + "media/a.jpg".
                                    // The photo's tsync id is kept so saveAnswer can reuse that
                                    // PhotoRealm.
                                    if (formViewModel.getMinimumImageCount() < 2) {
                                        if (fieldListObj.hasField("photo")) {
                                            DynamicRealmObject dynamicPhotoObj = (DynamicRealmObject) fieldListObj.get("photo");
                                            if (dynamicPhotoObj != null && dynamicPhotoObj.hasField(TSYNC_ID)) {
                                                if (dynamicPhotoObj.get("relative_url") != null) {
                                                    String url = (String) dynamicPhotoObj.get("relative_url");
                                                    if (!url.startsWith("http")) {
                                                        url = SurveyModuleConfig.API_URL + url;
                                                    }
                                                    formViewModel.setValue(url);
                                                    formViewModel.setImageTsyncId(
                                                            (String) dynamicPhotoObj.get(TSYNC_ID));
                                                }
                                            }
                                        }
                                    } else {
                                        // For multi-photo questions each record photo becomes a
                                        // new PhotoRealm object held in the model's list, not
                                        // added to Realm here. The placeholder value lets the
                                        // required-field check pass.
                                        if (fieldListObj.hasField("photos")) {

                                            for (DynamicRealmObject dynamicPhotoObj : fieldListObj.getList("photos")) {
                                                if (dynamicPhotoObj != null && dynamicPhotoObj.hasField(TSYNC_ID)) {
                                                    if (dynamicPhotoObj.get("relative_url") != null) {
                                                        String url = (String) dynamicPhotoObj.get("relative_url");

                                                        PhotoRealm photoRealm = new PhotoRealm();
                                                        photoRealm.setDescription((String) dynamicPhotoObj.get("description"));
                                                        url = !url.startsWith("http") ? SurveyModuleConfig.API_URL + url : url;
                                                        photoRealm.setRelative_url(url);
                                                        photoRealm.setTsync_id((String) dynamicPhotoObj.get("tsync_id"));
                                                        photoRealm.setOrder((Long) dynamicPhotoObj.get("order"));
                                                        formViewModel.setValue("Place Holder");
                                                        formViewModel.getPhotos().add(photoRealm);

                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else if (formViewModel.getViewType() == SurveyConstant.ViewType.MULTIPLE) {
                                    // Records plain_answer_text_list entries that match option
                                    // names, ignoring case; selections are collected in the order
                                    // of the options list, not the stored list.
                                    long count = 0;
                                    List<Long> valueIds = new LinkedList<>();
                                    String plainText = "";
                                    List<String> list = fieldListObj.getList("plain_answer_text_list", String.class);
                                    for (NameIdModel o : formViewModel.getOptions()) {
                                        for (String s : list) {
                                            if (s.equalsIgnoreCase(o.getName())) {
                                                count++;
                                                plainText += o.getName();
                                                valueIds.add(o.getId());

                                                if (count != (formViewModel.getOptions().size())) {
                                                    plainText += ",";
                                                }
                                            }
                                        }
                                    }

                                    formViewModel.setValue(plainText);
                                    formViewModel.setValueIds(valueIds);
                                } else if (formViewModel.getViewType() == SurveyConstant.ViewType.MANY_TO_MANY_SELECT) {
                                    long count = 0;
                                    List<Long> valueIds = new LinkedList<>();
                                    String plainText = "";
                                    // Matches stored object ids against option ids, again in
                                    // option order.
                                    List<Long> list = fieldListObj.getList("object_id_list", Long.class);
                                    for (NameIdModel o : formViewModel.getOptions()) {
                                        for (Long s : list) {
                                            if (s.equals(o.getId())) {
                                                count++;
                                                plainText += o.getName();
                                                valueIds.add(o.getId());

                                                if (count != (formViewModel.getOptions().size())) {
                                                    plainText += ",";
                                                }
                                            }
                                        }
                                    }

                                    formViewModel.setValue(plainText);
                                    formViewModel.setValueIds(valueIds);
                                } else {
                                    formViewModel.setValue((String) fieldListObj.get("plain_answer_text"));
                                    formViewModel.setValueId((Long) fieldListObj.get("answer_id"));

                                }

                                formViewModels.put((long) m.getKey(), formViewModel);
                            } else if (dynamicRealmObject != null && dynamicRealmObject.hasField(moduleQuestionRealm.getSource_Data_attribute())) {
                                setSourceDataToModelDirectField(m, dynamicRealmObject, moduleQuestionRealm, formViewModel);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This method is used for set pre data to direct field {@link DynamicRealmObject}
     * @param m                       iterable type for paramteric type {@link FormViewModel}
     * @param dynamicRealmObject      DynamicRealmObject
     * @param moduleQuestionRealm     {@link ModuleQuestionRealm}
     * @param formViewModel           {@link FormViewModel}
     */
    private void setSourceDataToModelDirectField(Map.Entry m, DynamicRealmObject dynamicRealmObject, ModuleQuestionRealm moduleQuestionRealm, FormViewModel formViewModel) {
        // Only positive INTEGER, FLOAT and DOUBLE values and any non-blank STRING are copied; 0,
        // negative numbers, other field types or a failing read leave the model unchanged. A
        // double of 2.5 is stored as "2.5".
        String val = null;

        try {
            RealmFieldType realmFieldType = dynamicRealmObject.getFieldType(moduleQuestionRealm.getSource_Data_attribute());

            switch (realmFieldType) {
                case INTEGER:
                    Long valInteger = (Long) dynamicRealmObject.get(moduleQuestionRealm.getSource_Data_attribute());

                    if (valInteger != null && valInteger > 0) {
                        val = dynamicRealmObject.get(moduleQuestionRealm.getSource_Data_attribute()).toString();
                    }
                    break;
                case STRING:
                    val = (String) dynamicRealmObject.get(moduleQuestionRealm.getSource_Data_attribute());
                    break;
                case FLOAT:
                case DOUBLE:
                    Number valDouble = (Number) dynamicRealmObject.get(moduleQuestionRealm.getSource_Data_attribute());

                    if (valDouble != null && valDouble.doubleValue() > 0) {
                        val = dynamicRealmObject.get(moduleQuestionRealm.getSource_Data_attribute()).toString();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        if (Validator.isValid(val)) {
            formViewModel.setValue(val);
            formViewModels.put((long) m.getKey(), formViewModel);
        }
    }

    /**
     * This method is used for save answer to {@link ModuleSurveyResponseRealm}, {@link ModuleIndividualResponseRealm},
     * {@link ModuleImageResponseRealm} class and image {@link PhotoRealm} class.
     */
    @Override
    public void saveAnswer() {
        // Answers are written from the adapter's dataset, which holds what the user edited;
        // formViewModels is not read here. Each visible question with a value gets its own
        // transaction. Visible questions without a value are left as stored. For hidden questions,
        // all stored individual responses are deleted.
        List<FormViewModel> dataSource = null;
        // Without an adapter there is no dataset, and nothing is saved.
        if (formBuilderAdapter != null) {
            dataSource = formBuilderAdapter.getDataset();
        }

        // The adapter's map replaces values only when it is non-empty, so an empty map there never
        // clears the shared answers.
        if (formBuilderAdapter != null && formBuilderAdapter.getValues() != null && formBuilderAdapter.getValues().size() > 0) {
            values = formBuilderAdapter.getValues();
        }

        ModuleIndividualResponseRealm
                moduleIndividualResponseRealm = null;
        ModuleSurveyResponseRealm moduleSurveyResponseRealm = null;
        // realm has to be open for both the response lookup and the transactions below.
        openRealm();

        moduleSurveyResponseRealm = getModuleSurveyResponseRealm();

        if (moduleSurveyResponseRealm != null && dataSource != null) {
            for (FormViewModel formViewModel : dataSource) {
                if (formViewModel != null && formViewModel.getViewType() != SurveyConstant.ViewType.HEADER) {
                    if (formViewModel.isVisibility()) {
                        if (Validator.isValid(formViewModel.getValue())) {
                            // A local copy that the anonymous Transaction class can capture.
                            ModuleSurveyResponseRealm finalModuleSurveyResponseRealm = moduleSurveyResponseRealm;
                            // Realm commits when execute returns and cancels then rethrows if it
                            // throws. The helpers called inside write with the same instance and
                            // need this open transaction.
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm r) {
                                    if (formViewModel.getViewType() == SurveyConstant.ViewType.IMAGE || formViewModel.getViewType() == SurveyConstant.ViewType.SIGNATURE) {
                                        // For multi-image questions each photo in the model is
                                        // matched to an image response by the photo's tsync id,
                                        // which is also the key used when the response is created
                                        // below.
                                        if (formViewModel.getMinimumImageCount() > 1) {
                                            for (PhotoRealm photoRealm : formViewModel.getPhotos()) {
                                                ModuleImageResponseRealm moduleImageResponseRealm = finalModuleSurveyResponseRealm.getPhotos().where()
                                                        .equalTo(TSYNC_ID, photoRealm.getTsync_id())
                                                        .findFirst();

                                                // image delete feature
                                                if (photoRealm.isDeleted()) {
                                                    // A photo flagged as deleted removes both its
                                                    // PhotoRealm and its image response.
                                                    PhotoRealm phoneRealm = realm.where(PhotoRealm.class).equalTo(TSYNC_ID, photoRealm.getTsync_id()).findFirst();

                                                    if (phoneRealm != null) {
                                                        phoneRealm.deleteFromRealm();
                                                    }

                                                    if (moduleImageResponseRealm != null) {
                                                        moduleImageResponseRealm.deleteFromRealm();
                                                    }

                                                } else {

                                                    // The new response uses the photo's tsync id as its
                                                    // key, so the lookup above finds it on the next
                                                    // save.
                                                    if (moduleImageResponseRealm == null) {
                                                        moduleImageResponseRealm = realm.createObject(ModuleImageResponseRealm.class, photoRealm.getTsync_id());
                                                        moduleImageResponseRealm.setParent_tsync_id(finalModuleSurveyResponseRealm.getTsync_id());
                                                        moduleImageResponseRealm.setQuestion(formViewModel.getRegistrationFieldId());

                                                        finalModuleSurveyResponseRealm.getPhotos().add(moduleImageResponseRealm);
                                                    }

                                                    // A blank photo tsync id is replaced by a freshly
                                                    // generated one. saveMultiImage returns the id it
                                                    // was given, so imgTsyncId is that id.
                                                    String imgTsyncId = saveMultiImage(
                                                            Validator.isValid(photoRealm.getTsync_id()) ? photoRealm.getTsync_id() : UniqueIDGenerator.getInstance(getContext()).getUniqueId(),
                                                            getContext(),
                                                            finalModuleSurveyResponseRealm.getTsync_id(),
                                                            formViewModel.getRegistrationFieldId(),
                                                            formViewModel.getViewType().name().toLowerCase(),
                                                            photoRealm.getLocalFilePath(),
                                                            photoRealm.getThumbnailLocalPath(),
                                                            photoRealm.getDescription(),
                                                            getUpdatedLocation());

                                                    if (Validator.isValid(imgTsyncId)) {
                                                        PhotoRealm imgModel = realm.where(PhotoRealm.class)
                                                                .equalTo(TSYNC_ID, imgTsyncId)
                                                                .findFirst();

                                                        if (imgModel != null) {
                                                            moduleImageResponseRealm.setPhoto(imgModel);
                                                        }

                                                        // Set only when imgTsyncId is non-blank; the photo
                                                        // itself is linked only if a PhotoRealm with that id
                                                        // exists.
                                                        moduleImageResponseRealm.setComplete(true);
                                                        moduleImageResponseRealm.setSync(false);
                                                    }
                                                }

                                            }
                                        } else {

                                            // single image response of this question
                                            ModuleImageResponseRealm moduleImageResponseRealm = finalModuleSurveyResponseRealm.getPhotos().where()
                                                    .equalTo("parent_tsync_id", finalModuleSurveyResponseRealm.getTsync_id())
                                                    .equalTo("question", formViewModel.getRegistrationFieldId())
                                                    .findFirst();

                                            // The single image response for the question is reused
                                            // when present, otherwise created with a new id and
                                            // added to the response's photo list.
                                            if (moduleImageResponseRealm == null) {
                                                moduleImageResponseRealm = r.createObject(ModuleImageResponseRealm.class, UniqueIDGenerator.getInstance(getActivity()).getUniqueId());
                                                moduleImageResponseRealm.setParent_tsync_id(finalModuleSurveyResponseRealm.getTsync_id());
                                                moduleImageResponseRealm.setQuestion(formViewModel.getRegistrationFieldId());

                                                finalModuleSurveyResponseRealm.getPhotos().add(moduleImageResponseRealm);
                                            }

                                            String imgTsyncId = null;

                                            // The existing photo's id becomes a fallback, so
                                            // editing a picture updates the same PhotoRealm
                                            // instead of adding one.
                                            if (moduleImageResponseRealm.getPhoto() != null) {
                                                imgTsyncId = moduleImageResponseRealm.getPhoto().getTsync_id();
                                            }

                                            String imgId = null;

                                            // A photo that came from a source record, in a
                                            // read-only question or not retaken, is saved with its
                                            // value as relative_url. Otherwise the value is saved
                                            // as a local file path, with the id taken from the
                                            // model's image id, else the existing photo, else a
                                            // new id.
                                            if (Validator.isValid(formViewModel.getImageTsyncId()) && (!formViewModel.isEditableStatus() || !formViewModel.isPhotoUpdated())) {
                                                imgTsyncId = saveImage(
                                                        false,
                                                        formViewModel.getImageTsyncId(),
                                                        getContext(),
                                                        moduleImageResponseRealm.getTsync_id(),
                                                        formViewModel.getRegistrationFieldId(),
                                                        formViewModel.getViewType().name().toLowerCase(),
                                                        formViewModel.getValue(),
                                                        "");
                                            } else {
                                                // For example, with no model image id and an
                                                // existing photo "p1", the update reuses "p1".
                                                imgId = Validator.isValid(formViewModel.getImageTsyncId()) ? formViewModel.getImageTsyncId() : Validator.isValid(imgTsyncId) ? imgTsyncId : UniqueIDGenerator.getInstance(getContext()).getUniqueId();

                                                imgTsyncId = saveImage(
                                                        true,
                                                        imgId,
                                                        getContext(),
                                                        moduleImageResponseRealm.getTsync_id(),
                                                        formViewModel.getRegistrationFieldId(),
                                                        formViewModel.getViewType().name().toLowerCase(),
                                                        formViewModel.getValue(),
                                                        "");
                                            }

                                            // saveImage returns null when it wrote nothing, which
                                            // leaves the response's photo and flags unchanged.
                                            if (Validator.isValid(imgTsyncId)) {
                                                PhotoRealm imgModel = realm.where(PhotoRealm.class)
                                                        .equalTo(TSYNC_ID, imgTsyncId)
                                                        .findFirst();

                                                if (imgModel != null) {
                                                    moduleImageResponseRealm.setPhoto(imgModel);
                                                }

                                                moduleImageResponseRealm.setComplete(true);
                                                moduleImageResponseRealm.setSync(false);
                                            }
                                        }
                                    } else {
                                        // Non-image answers are stored as individual responses;
                                        // one row per question is found or created, keyed by a new
                                        // unique id.
                                        if (finalModuleSurveyResponseRealm.getModuleInvidualResponseRealms() != null) {
                                            ModuleIndividualResponseRealm
                                                    moduleIndividualResponseRealm = finalModuleSurveyResponseRealm.getModuleInvidualResponseRealms()
                                                    .where().equalTo("parent_tsync_id", finalModuleSurveyResponseRealm.getTsync_id())
                                                    .equalTo("question", formViewModel.getRegistrationFieldId())
                                                    .findFirst();
                                            if (moduleIndividualResponseRealm == null) {
                                                moduleIndividualResponseRealm = realm.createObject(ModuleIndividualResponseRealm.class,
                                                        UniqueIDGenerator.getInstance(getActivity()).getUniqueId());
                                                moduleIndividualResponseRealm.setParent_tsync_id(finalModuleSurveyResponseRealm.getTsync_id());
                                                moduleIndividualResponseRealm.setQuestion(formViewModel.getRegistrationFieldId());
                                                moduleIndividualResponseRealm.setQuestion_text(formViewModel.getLabel());
                                                finalModuleSurveyResponseRealm.getModuleInvidualResponseRealms().add(moduleIndividualResponseRealm);
                                            }

                                            // A foreign key stores the referenced object id with
                                            // answer 0 and the shown name as text.
                                            if (formViewModel.getViewType() == SurveyConstant.ViewType.FOREIGN_KEY) {
                                                moduleIndividualResponseRealm.setObject_id(formViewModel.getValueId());
                                                moduleIndividualResponseRealm.setAnswer(0L);
                                                moduleIndividualResponseRealm.setAnswer_text(formViewModel.getValue());
                                            } else if (formViewModel.getViewType() == SurveyConstant.ViewType.SINGLE) {
                                                moduleIndividualResponseRealm.setAnswer(formViewModel.getValueId());
                                                moduleIndividualResponseRealm.setAnswer_text(formViewModel.getValue());
                                            } else if (formViewModel.getViewType() == SurveyConstant.ViewType.MULTIPLE || formViewModel.getViewType() == SurveyConstant.ViewType.MANY_TO_MANY_SELECT) {
                                                // This local array shadows the values field inside
                                                // the block. Old rows for the question are deleted,
                                                // then each comma-separated piece is stored with the
                                                // id at the same index, so "Red,Blue" with ids [3,
                                                // 7] gives rows (3, "Red") and (7, "Blue").
                                                // getValueIds needs at least as many ids as pieces.
                                                String[] values = formViewModel.getValue().split(",");
                                                if (values.length > 0) {
                                                    finalModuleSurveyResponseRealm.getModuleInvidualResponseRealms().where()
                                                            .equalTo("parent_tsync_id", finalModuleSurveyResponseRealm.getTsync_id())
                                                            .equalTo("question", formViewModel.getRegistrationFieldId())
                                                            .findAll().deleteAllFromRealm();

                                                    for (int i = 0; i < values.length; i++) {
                                                        long id = formViewModel.getValueIds().get(i);
                                                        String plainValue = values[i];

                                                        ModuleIndividualResponseRealm individualResponseRealm = realm.createObject(ModuleIndividualResponseRealm.class,
                                                                UniqueIDGenerator.getInstance(getContext()).getUniqueId());
                                                        individualResponseRealm.setAnswer(id);
                                                        individualResponseRealm.setAnswer_text(plainValue);
                                                        individualResponseRealm.setQuestion(formViewModel.getRegistrationFieldId());
                                                        individualResponseRealm.setParent_tsync_id(finalModuleSurveyResponseRealm.getTsync_id());
                                                        individualResponseRealm.setQuestion_text(formViewModel.getLabel());
                                                        finalModuleSurveyResponseRealm.getModuleInvidualResponseRealms().add(individualResponseRealm);
                                                    }
                                                }
                                            } else {
                                                // Free text and other types store the text with
                                                // answer 0.
                                                moduleIndividualResponseRealm.setAnswer_text(formViewModel.getValue());
                                                moduleIndividualResponseRealm.setAnswer(0L);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    } else if (formViewModel.getViewType() == SurveyConstant.ViewType.HEADER || !formViewModel.isVisibility()) {
                        RealmResults<ModuleIndividualResponseRealm> hiddenResponses = moduleSurveyResponseRealm.getModuleInvidualResponseRealms()
                                .where().equalTo("parent_tsync_id", moduleSurveyResponseRealm.getTsync_id())
                                .equalTo("question", formViewModel.getRegistrationFieldId())
                                .findAll();

                        if (!hiddenResponses.isEmpty()) {
                            realm.beginTransaction();
                            hiddenResponses.deleteAllFromRealm();
                            this.realm.commitTransaction();
                        }
                    }
                }
            }
        }
    }

    private String parseModelName(String dependentModel) {
        String modelPohotAuth = "";
        if (Validator.isValid(dependentModel)) {
            String[] splittedStr = dependentModel.split("\\.");
            if (splittedStr.length > 0) {
                String str = splittedStr[splittedStr.length - 1];
                if (str.contains("_")) {
                    modelPohotAuth = SurveyUtil.getMultipartCapitalizedLabel(str, "_");
                } else {
                    modelPohotAuth = SurveyUtil.getCapitalizeString(str);
                }
            }
        }
        return modelPohotAuth;
    }

    /**
     * When the page becomes visible while already resumed, onResume is run again so the Next
     * button is re-enabled.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages that are resumed but not shown leave their buttons as they are.
        if (!getUserVisibleHint()) {
            return;
        }
        if (btnNext != null) {
            btnNext.setEnabled(true);
        }
    }

    /**
     * Writes only when realm is already in a transaction, as it is inside saveAnswer; outside one
     * it returns null and writes nothing. A photo with the given id is updated, otherwise created.
     */
    private String saveImage(boolean isUpdate, String modelTsyncId, Context context, String modelTsyncIdtoImg, long questionId, String questionType, String uriImage, String description) {
        final String[] modelTsyncImg = {null};
        openRealm();
        if (realm.isInTransaction()) {
            try {
                // The new order is one past the highest order among photos of the same related id:
                // existing orders 1 and 2 give 3, and none gives 1.
                Number currentIdNum = realm.where(PhotoRealm.class).equalTo("related_tsync_id", modelTsyncIdtoImg).max("order");
                Long nextId;
                if (currentIdNum == null) {
                    nextId = 1L;
                } else {
                    nextId = currentIdNum.longValue() + 1L;
                }

                PhotoRealm photo = realm.where(PhotoRealm.class).equalTo("tsync_id", modelTsyncId).findFirst();
                if (photo == null) {
                    photo = realm.createObject(PhotoRealm.class, modelTsyncId);
                }

                photo.setGeneration_time(UserTrueTime.getCurrentTrueTime());
                photo.setExtension(".JPEG");
                photo.setLocation(LocationTransactionFormBuilder.getLocationRealmToSave(realm, context, getUpdatedLocation()));
                photo.setImage_type(questionType);
                photo.setOrder(nextId);
                photo.setRelated_tsync_id(modelTsyncIdtoImg);
                photo.setDescription(description);
                photo.setQuestionId(questionId);

                // An update stores the value as a local file path and clears the URL; otherwise
                // the value is kept as the remote relative_url and the local path is cleared.
                if (isUpdate) {
                    photo.setLocalFilePath(uriImage);
                    photo.setRelative_url(null);
                    photo.setUpdated(true);
                } else {
                    photo.setRelative_url(uriImage);
                    photo.setLocalFilePath(null);
                    photo.setUpdated(false);
                }

                // The id is set only after every write succeeds, so an exception above makes the
                // method return null.
                modelTsyncImg[0] = photo.getTsync_id();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return modelTsyncImg[0];
    }

    /**
     * Always creates a new PhotoRealm keyed by uniqueId and has to run inside an open transaction.
     * If creation fails, including when a photo with that key already exists, the exception is
     * printed and uniqueId is still returned.
     */
    public String saveMultiImage(
            String uniqueId,
            Context context,
            String modelTsyncIdtoImg,
            long questionId,
            String questionType,
            String uriImage,
            String thumbnailImg,
            String description,
            Location location
    ) {
        openRealm();

        try {
            // Same ordering as saveImage: one past the highest order among photos of the same
            // related id.
            Number currentIdNum = realm.where(PhotoRealm.class)
                    .equalTo("related_tsync_id", modelTsyncIdtoImg)
                    .max("order");

            Long nextId;
            if (currentIdNum == null) {
                nextId = 1L;
            } else {
                nextId = currentIdNum.longValue() + 1L;
            }

            PhotoRealm photo = realm.createObject(PhotoRealm.class, uniqueId);
            photo.setGeneration_time(UserTrueTime.getCurrentTrueTime());
            photo.setExtension(".JPEG");
            photo.setLocation(LocationTransaction.getLocationRealmToSave(realm, context, location));
            photo.setImage_type(questionType);
            photo.setOrder(nextId);
            photo.setRelated_tsync_id(modelTsyncIdtoImg);
            photo.setLocalFilePath(uriImage);
            photo.setThumbnailLocalPath(thumbnailImg);
            photo.setDescription(description);
            photo.setQuestionId(questionId);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return uniqueId;
    }

    @Override
    public void setNavigationListener() {
        // Back saves without validation when editable and not in VIEW mode; surveyMetaDataModel
        // must be set whenever editable is true, because it is read here.
        btnBack.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                btnBack.setEnabled(false);
                if (editable && !SurveyMetaDataModel.ActionType.VIEW.equals(surveyMetaDataModel.getActionType())) {
                    saveAnswer();
                }
                btnBack.setEnabled(true);
                if (navigationClickListener != null) {

                    // Navigate backward without checking validation
                    navigationClickListener.onClickLeft(values);
                }
            }
        });
        // Next in editable mode requires the required check and the rule check to pass before
        // saving, reporting the metadata action type and moving forward; a failure shows an alert
        // and stays on the section. Read-only mode only moves forward.
        btnNext.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // prevent multiple click when traversing the section
                btnNext.setEnabled(false);
                if (editable) {
                    if (isValid()) {
                        if (isValidAnswer()) {
                            saveAnswer();

                            if (actionListener != null && surveyMetaDataModel != null) {
                                actionListener.OnActionType(surveyMetaDataModel.getActionType());
                            }

                            if (navigationClickListener != null) {
                                navigationClickListener.onClickRight(values, true);
                            }
                        }
                    }
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(true);
                    if (navigationClickListener != null) {
                        navigationClickListener.onClickRight(values, true);
                    }
                }
            }
        });
        // This Back saves regardless of the editable flag, then moves back without validation.
        btnBackForApproveReject.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // save all information to database.
                saveAnswer();
                if (navigationClickListener != null) {
                    navigationClickListener.onClickLeft(values);
                }
            }
        });
        // Approve follows the same validate and save path as Next but reports APPROVE; the button
        // is re-enabled on every path.
        btnApprove.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                //prevent multiple click when traversing the section
                btnApprove.setEnabled(false);
                if (isValid()) {
                    if (isValidAnswer()) {
                        saveAnswer();
                        btnApprove.setEnabled(true);
                        if (actionListener != null && surveyMetaDataModel != null) {
                            actionListener.OnActionType(SurveyMetaDataModel.ActionType.APPROVE);
                        }

                        if (navigationClickListener != null) {
                            navigationClickListener.onClickRight(values, true);
                        }
                    } else
                        btnApprove.setEnabled(true);
                } else
                    btnApprove.setEnabled(true);
            }
        });
        btnReject.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // on the last section this rejects, otherwise it saves a draft.
                if (section == lastSectionId) {
                    // On the last section Reject validates, saves and reports REJECT; the button
                    // is re-enabled whichever check fails.
                    btnReject.setEnabled(false);
                    if (isValid()) {
                        if (isValidAnswer()) {
                            saveAnswer();
                            btnReject.setEnabled(true);

                            if (actionListener != null && surveyMetaDataModel != null) {
                                actionListener.OnActionType(SurveyMetaDataModel.ActionType.REJECT);
                            }
                            if (navigationClickListener != null) {
                                navigationClickListener.onClickRight(values, true);
                            }
                        } else btnReject.setEnabled(true);
                    } else btnReject.setEnabled(true);
                } else {
                    // Elsewhere the same button saves a draft without validation, saving only when
                    // editable.
                    if (editable) {
                        saveAnswer();
                    }
                    if (navigationClickListener != null) {
                        navigationClickListener.onClickDraft();
                    }
                }
            }
        });
    }

    @Override
    public void manageButtons() {
        String secondButtonText = "";
        String drawertextButtoTxt = "";
        if (surveyMetaDataModel != null) {
            if (Validator.isValid(surveyMetaDataModel.getSecondButtonText())) {
                secondButtonText = surveyMetaDataModel.getSecondButtonText();
            }
            if (Validator.isValid(surveyMetaDataModel.getThirdButtonText())) {
                drawertextButtoTxt = surveyMetaDataModel.getThirdButtonText();
            }
        }

        // Draft-capable action types use the three-button row on every section; Approve reads
        // "next" until the last section, and the secondary button is styled grey as Draft.
        if (surveyMetaDataModel != null && (SurveyMetaDataModel.ActionType.APPROVE_DRAFT_REJECT.equals(surveyMetaDataModel.getActionType())
                || SurveyMetaDataModel.ActionType.NEW_DRAFT.equals(surveyMetaDataModel.getActionType())
        )) {
            if (lastSectionId == section) {
                btnApprove.setText(secondButtonText);
            } else {
                btnApprove.setText(getString(R.string.next));
            }

            layoutBackNext.setVisibility(View.GONE);
            layoutBackSecondaryNext.setVisibility(View.VISIBLE);
            btnBackForApproveReject.setText(getString(R.string.back));
            btnReject.setText(getString(R.string.draft));
            btnReject.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_rectangle_solid_button_gray));
        } else {
            // show cancel button on the left in the first section
            if (firstSectionId == section && lastSectionId != section) {
                // In a survey with one section, first and last are equal, so the last-section
                // layout below is used instead of Cancel.
                layoutBackNext.setVisibility(View.VISIBLE);
                layoutBackSecondaryNext.setVisibility(View.GONE);
                btnBack.setText(getString(R.string.cancel));
                btnNext.setText(getString(R.string.next));
            } else if (lastSectionId == section) {
                setLastSectionButton(secondButtonText, drawertextButtoTxt);
            } else {
                layoutBackNext.setVisibility(View.VISIBLE);
                layoutBackSecondaryNext.setVisibility(View.GONE);
                btnBack.setText(getString(R.string.back));
                btnNext.setText(getString(R.string.next));
            }
        }
    }

    /**
     * Does nothing without metadata or an action type, leaving the rows as inflated.
     */
    private void setLastSectionButton(String secondButtonText, String drawertextButtoTxt) {
        if (surveyMetaDataModel != null && surveyMetaDataModel.getActionType() != null) {
            switch (surveyMetaDataModel.getActionType()) {
                case NEW:
                case UPDATE:
                case APPROVE:
                case REJECT:
                    layoutBackSecondaryNext.setVisibility(View.GONE);
                    layoutBackNext.setVisibility(View.VISIBLE);
                    btnBack.setText(getString(R.string.back));
                    btnNext.setText(secondButtonText);
                    // For the new, update, approve and reject types, the final button can be
                    // pressed only in editable mode; in VIEW mode it is always enabled.
                    btnNext.setEnabled(editable);
                    break;

                case VIEW:
                    layoutBackSecondaryNext.setVisibility(View.GONE);
                    layoutBackNext.setVisibility(View.VISIBLE);
                    btnBack.setText(getString(R.string.back));
                    btnNext.setText(secondButtonText);
                    btnNext.setEnabled(true);
                    break;

                case APPROVE_DRAFT_REJECT:
                case APPROVE_REJECT:
                    layoutBackNext.setVisibility(View.GONE);
                    layoutBackSecondaryNext.setVisibility(View.VISIBLE);
                    btnBackForApproveReject.setText(getString(R.string.back));
                    // Review layouts put the second caption on the secondary button and the third
                    // caption on Approve.
                    btnReject.setText(secondButtonText);
                    btnReject.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_rectangle_solid_button_secondary));
                    btnApprove.setText(drawertextButtoTxt);
                    break;

                default:
                    break;
            }
        }
    }

    public void setNavigationClickListener(NavigationItemClickListener navigationClickListener) {
        this.navigationClickListener = navigationClickListener;
    }

    public void setActionListener(ActionTypeListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Must be set before onCreateView, since option class mapping, pre-population and button
     * captions read it.
     */
    public void setMetaDataModel(SurveyMetaDataModel surveyMetaDataModel) {
        this.surveyMetaDataModel = surveyMetaDataModel;
    }

    /**
     * Falls back to the module's default configuration. If there is still none and a navigation
     * listener exists, it navigates back and returns without a realm; with no listener it goes on
     * to call Realm.getInstance with the null configuration.
     */
    private void openRealm() {
        if (realmConfig == null) {
            setRealmConfig(SurveyModuleConfig.configuration);
        }

        if (realm == null || realm.isClosed()) {
            // without a realm configuration the form cannot be shown, so navigate back.
            if (realmConfig == null) {
                if (navigationClickListener != null) {
                    navigationClickListener.onBack();
                    return;
                }
            }

            // Reopened only when realm is null or closed, so an instance set through setRealm is
            // kept while it is open.
            realm = Realm.getInstance(realmConfig);
        }
    }

    @Override
    public void initView() {

        // Both button rows use the btn_back and btn_next ids, so each button is looked up within
        // its own row.
        emptyTextView = mView.findViewById(R.id.tv_empty_text);
        layoutBackNext = mView.findViewById(R.id.layout_back_next);
        layoutBackSecondaryNext = mView.findViewById(R.id.layout_back_secondary_next);
        btnBack = layoutBackNext.findViewById(R.id.btn_back);
        btnNext = layoutBackNext.findViewById(R.id.btn_next);
        btnBackForApproveReject = layoutBackSecondaryNext.findViewById(R.id.btn_back);
        btnReject = layoutBackSecondaryNext.findViewById(R.id.btn_secondary);
        btnApprove = layoutBackSecondaryNext.findViewById(R.id.btn_next);
        recyclerView = mView.findViewById(R.id.rcv_form);
        // Next stays disabled while the adapter and click listeners are wired.
        btnNext.setEnabled(false);
        setRecyclerView(recyclerView);
        setNavigationListener();
        btnNext.setEnabled(true);
    }

    /**
     * The adapter gets a new list of the current models, but the FormViewModel objects themselves
     * are shared with formViewModels.
     */
    private void setRecyclerView(RecyclerView listView) {
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setHasFixedSize(true);

        // set items
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);

        formBuilderAdapter = new FormBuilderAdapter(
                new ArrayList<>(formViewModels.values()), this, realmConfig
        );

        // The adapter receives the same map objects the fragment holds, so its updates to values
        // are seen here.
        formBuilderAdapter.setMetaInfo(calculationInfo, calculationFormula, dependentQuestion, values);

        listView.setAdapter(formBuilderAdapter);
    }

    /**
     * Rebuilds the adapter from the current models only when one already exists and there are
     * models; otherwise the list is hidden and the empty text shown.
     */
    private void setUplist() {
        if (formBuilderAdapter != null && formViewModels.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);

            formBuilderAdapter = new FormBuilderAdapter(
                    new ArrayList<>(formViewModels.values()), this, realmConfig
            );

            formBuilderAdapter.setMetaInfo(calculationInfo, calculationFormula, dependentQuestion, values);
            recyclerView.setAdapter(formBuilderAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty map is ignored entirely and the listeners are not replaced. Otherwise
     * formulas are recomputed with the incoming answers and the adapter is given the new map and
     * redrawn.
     */
    @Override
    public void onResumeFragment(HashMap<Long, String> dataMap, ActionTypeListener actionTypeListener, NavigationItemClickListener navigationItemClickListener) {
        if (dataMap != null && dataMap.size() > 0) {
            this.actionListener = actionTypeListener;
            this.navigationClickListener = navigationItemClickListener;
            values = dataMap;
            if (formBuilderAdapter != null) {
                setCalculationValue();
                formBuilderAdapter.setMetaInfo(values);
                formBuilderAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPauseFragment() {
        // intentionally blank
    }


    /**
     * Drafts are not saved here; any other save writes the adapter's current answers.
     */
    @Override
    public void onSaveData(HashMap<Long, String> dataMap, boolean isSaveDraft) {
        if (!isSaveDraft) {
            saveAnswer();
        }
    }

    /**
     * This method is used for update dependency and also called from {@link FormBuilderAdapter} in
     * {@link FormReloadListener}.
     *
     * @param savedViewModels   {@link FormViewModel}
     * @param dataMap           key-vaulue , where key is questionId and value is value(answer)
     * @param forParticularItem updating particular item position from adapter class.
     */
    @Override
    public void reloadForm(List<FormViewModel> savedViewModels, HashMap<Long, String> dataMap, long forParticularItem) {
        // Set when the dependent question's options are refilled, which forces a list rebuild
        // below.
        boolean isDonePopulate = false;

        // With no models from the adapter the map is not rebuilt, but visibility is still
        // recomputed below.
        if (savedViewModels != null && savedViewModels.size() > 0) {
            values = dataMap;
            // The map is rebuilt from the adapter's objects, in the adapter's order, so the edits
            // made there become the fragment's models.
            formViewModels.clear();

            for (FormViewModel formViewModel : savedViewModels) {
                formViewModels.put(formViewModel.getRegistrationFieldId(), formViewModel);
            }

            // After any item is changed then it will check the particular item
            // is dependency any other item is related with the dependent question. then
            // it will modify dynamically the dependent dataset {@link NameIdModel} and set to {@link FormViewModel}
            // and then call notify reload.
            try {
                ModuleSurveyResponseRealm moduleSurveyResponseRealm = getModuleSurveyResponseRealm();
                if (moduleSurveyResponseRealm != null) {
                    if (dynamicRealm == null) {
                        dynamicRealm = DynamicRealm.getInstance(realmConfig);
                    }
                    // forParticularItem is used as a position in savedViewModels. Only the first
                    // question of the survey whose depends_on equals the changed question's access
                    // key is updated.
                    ModuleQuestionRealm moduleQuestionRealm = realm.where(ModuleQuestionRealm.class)
                            .equalTo("depends_on", savedViewModels.get((int) forParticularItem).getQuestionAccessKey())
                            .equalTo("survey", moduleSurveyResponseRealm.getSurvey())
                            .findFirst();
                    if (moduleQuestionRealm != null) {
                        // Only foreign-key questions with a dependent property get new options.
                        if (moduleQuestionRealm.getQuestion_type().equals(SurveyConstant.ViewType.FOREIGN_KEY.getType())
                                && Validator.isValid(moduleQuestionRealm.getDependent_property())) {

                            List<NameIdModel> nameIdModels = new ArrayList<>();
                            String[] splittedStr = moduleQuestionRealm.getRelated_model_name().split("\\.");
                            String realmClass = null;

                            if (splittedStr.length > 0) {
                                String str = splittedStr[splittedStr.length - 1];
                                if (str.contains("_")) {
                                    realmClass = SurveyUtil.getMultipartCapitalizedLabel(str, "_");
                                } else {
                                    realmClass = SurveyUtil.getCapitalizeString(str);
                                }
                            }

                            if (surveyMetaDataModel != null
                                    && surveyMetaDataModel.getModelMap() != null
                                    && Validator.isValid(realmClass)
                                    && Validator.isValid(surveyMetaDataModel.getModelMap().get(realmClass.toLowerCase()))) {
                                realmClass = surveyMetaDataModel.getModelMap().get(realmClass.toLowerCase());
                            }

                            // Options are filtered by both the filter attribute and the dependent
                            // property equalling the changed question's selected id; choosing id 4
                            // keeps only records whose dependent property is 4.
                            if (Validator.isValid(realmClass) && realm.getSchema().contains(realmClass)
                                    && realm.getSchema().get(realmClass).hasField(moduleQuestionRealm.getFilter_attribute())
                                    && realm.getSchema().get(realmClass).hasField(moduleQuestionRealm.getDependent_property())) {

                                RealmResults<DynamicRealmObject> dynamicRealmObjects = dynamicRealm.where(realmClass)
                                        .equalTo(moduleQuestionRealm.getFilter_attribute(), moduleQuestionRealm.getFilter_value())
                                        .equalTo(moduleQuestionRealm.getDependent_property(), savedViewModels.get((int) forParticularItem).getValueId()).findAll();

                                for (DynamicRealmObject dynamicRealmObject : dynamicRealmObjects) {
                                    if (dynamicRealmObject.hasField(NAME) && dynamicRealmObject.hasField(ID)) {
                                        nameIdModels.add(new NameIdModel(dynamicRealmObject.getLong(ID),
                                                dynamicRealmObject.getString(NAME) != null ? dynamicRealmObject.getString(NAME) : ""));
                                    }
                                }
                            }

                            nameIdModels.add(new NameIdModel(-1L, getString(R.string.please_select_txt)));
                            isDonePopulate = true;

                            // The dependent question has to be in this section's map; if get
                            // returns null, the exception is caught below. A successful refill
                            // clears the earlier selection with valueId 0 and a null value.
                            formViewModels.get(moduleQuestionRealm.getId()).setOptions(nameIdModels);
                            formViewModels.get(moduleQuestionRealm.getId()).setValueId(0L);
                            formViewModels.get(moduleQuestionRealm.getId()).setValue(null);
                        }
                    }
                }

            } catch (Exception e) {
                // Any failure in the refill is logged and recorded with FirebaseCrashlytics, and
                // the form is still reloaded when visibility changed.
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // The list is rebuilt if options were refilled or any visibility changed. isQuestionVisible
        // is evaluated first, so visibility is always recomputed.
        if ((isQuestionVisible() || isDonePopulate)) {
            setUplist();

            // Scrolls back to the edited row only when its position is between 1 and the model
            // count minus one.
            if (formBuilderAdapter != null && formViewModels.size() > 0 && forParticularItem > 0
                    && forParticularItem < formViewModels.size()) {
                recyclerView.scrollToPosition((int) forParticularItem);
            }
        }
    }

}
