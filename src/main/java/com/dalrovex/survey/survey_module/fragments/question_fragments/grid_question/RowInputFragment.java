/*
 * Shows one row of a grid question as a full-screen form and saves the answers entered for that
 * row. The row is picked by the question id, survey sync id and row index passed in the arguments.
 * The caller supplies a Realm and its configuration through setRealm before the view is built;
 * every database step reopens from that configuration if the realm is missing or closed. The form
 * lists the parent question's child questions, and the Next button checks any phone field, saves
 * each value for this row index and then goes back.
 */
package com.dalrovex.survey.survey_module.fragments.question_fragments.grid_question;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.grid_form_builder.FormBuilder;
import com.dalrovex.survey.survey_module.grid_form_builder.listener.OnFormElementValueChangedListener;
import com.dalrovex.survey.survey_module.grid_form_builder.model.BaseFormElement;
import com.dalrovex.survey.survey_module.grid_form_builder.model.FormElementTextNumber;
import com.dalrovex.survey.survey_module.grid_form_builder.model.FormElementTextPhone;
import com.dalrovex.survey.survey_module.grid_form_builder.model.FormElementTextSingleLine;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleAnswerRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.survey.survey_module.utils.Print;
import com.dalrovex.survey.survey_module.utils.QuestionTypeUtil;
import com.dalrovex.survey.survey_module.utils.ResponseHandler;
import com.dalrovex.survey.survey_module.utils.SurveyUtil;
import com.dalrovex.survey.survey_module.utils.SurveyUtilities;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.dialog.DialogManager;
import com.dalrovex.widgets.fragment_manager.FragmentNested;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class RowInputFragment extends FragmentNested implements OnFormElementValueChangedListener {

    View mView;
    Context mContext;
    Realm realm;
    private String surveyTsyncId;
    private long questionId;
    private RecyclerView mRecyclerView;
    private FormBuilder mFormBuilder;
    private List<BaseFormElement> formItems;
    private boolean editableMode;
    private String alertMessage;
    DialogManager alertDialog;

    private Button btnNext;
    private Button btnCancel;
    /**
     * Row position within the grid; matched against the answer "order" for the header and stored
     * with each saved response.
     */
    private int index;
    private TextView mtvNameHeader;
    private RealmConfiguration realmConfiguration;
    /**
     * Set only when this fragment opened the realm itself, so onDestroy closes its own instance
     * and never the one passed in through setRealm.
     */
    private Realm ownRealm;


    /**
     * Leaves "editable" out of the arguments, so onCreate reads it as false and the form opens
     * read-only.
     */
    public static RowInputFragment newInstance(long questionId, String surveyTsyncId, int index) {
        RowInputFragment fragment = new RowInputFragment();
        Bundle args = new Bundle();
        args.putString("survey_tsync_id", surveyTsyncId);
        args.putLong("question_id", questionId);
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }


    public static RowInputFragment newInstance(long questionId, String surveyTsyncId, int index, boolean editable) {
        RowInputFragment fragment = new RowInputFragment();
        Bundle args = new Bundle();
        args.putString("survey_tsync_id", surveyTsyncId);
        args.putLong("question_id", questionId);
        args.putInt("index", index);
        args.putBoolean("editable", editable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            questionId = getArguments().getLong("question_id");
            surveyTsyncId = getArguments().getString("survey_tsync_id");
            index = getArguments().getInt("index");
            // Bundle.getBoolean returns false when the key is absent, which is why the
            // three-argument factory gives a read-only form.
            editableMode = getArguments().getBoolean("editable");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fullscreen_form, container, false);
        mContext = getActivity();

        // The realm must be open before initView, because initView ends by running setupForm,
        // which queries it.
        openRealm();
        alertDialog = DialogManager.createAlert(getActivity().getSupportFragmentManager());
        initView();
        return mView;
    }
    private void openRealm() {
        // Reuses the injected realm while it is open and otherwise opens a new one from the stored
        // configuration, so setRealm has to supply that configuration first.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(realmConfiguration);
            ownRealm = realm;
        }
    }

    public void setRealm(Realm realm,RealmConfiguration realmConfiguration) {
        this.realm = realm;
        this.realmConfiguration=realmConfiguration;
    }

    private void setupForm() {
        openRealm();
        mRecyclerView=(RecyclerView) bindView(R.id.recyclerView);
        mFormBuilder = new FormBuilder(mContext, mRecyclerView, this);
        formItems = new ArrayList<>();
        // Child questions of this grid question, in display order; each becomes one possible field
        // of the row.
        RealmResults<ModuleQuestionRealm> questionRealm = realm.where(ModuleQuestionRealm.class).equalTo("parent",questionId).findAll().sort("order", Sort.ASCENDING);

        // The child with the lowest id is the pivot, whose value labels the row rather than being
        // typed in.
        long pivotQuestionId = (Long) realm.where(ModuleQuestionRealm.class).equalTo("parent",questionId).min("id");

        long answerCount = realm.where(ModuleAnswerRealm.class).equalTo("question",questionId).count();

        // The row has a predefined answer when the parent question has at least index answers,
        // e.g. 3 answers with index 2 gives true, while index 4 gives false and the pivot is shown
        // as an ordinary field.
        boolean disableFields = answerCount >= index;


        for (ModuleQuestionRealm object : questionRealm) {
            String value="";
            boolean isEditable=true;
            // The first child question holds the row's fixed answer: shown as header, not as a form field
            if(object.getId().longValue() == pivotQuestionId && disableFields) {
                // The pivot's text comes from the parent's answer whose order equals the row
                // index, and it goes into the header, which initView has already bound.
                ModuleAnswerRealm moduleAnswerRealm = realm.where(ModuleAnswerRealm.class).equalTo("question",questionId).equalTo("order",index).findFirst();
                if(moduleAnswerRealm != null) {
                    value = moduleAnswerRealm.getText();

                    mtvNameHeader.setText(value);

                }
                isEditable=false;
            }

            ModuleIndividualResponseRealm response=realm.where(ModuleIndividualResponseRealm.class).equalTo("parent_tsync_id",surveyTsyncId).equalTo("question",object.getId())
                    .equalTo("index",index).findFirst();



            // A saved response for this survey, child question and row is loaded only for fields
            // that stay in the form, so it never overwrites the pivot's header text.
            if(response!=null && isEditable){
                value=response.getAnswer_text();
            }
            String title = SurveyUtil.getTranslatedMenuLabel(mContext, object.getText(), object.getTranslated_text(), "");

            // A non-editable pivot is never added as a field; every other child is added, locked
            // when the fragment is read-only.
            if(isEditable){
                if(!editableMode){
                    addFormElements(false,value, object, title);
                }else
                addFormElements(isEditable,value, object, title);
            }
        }


        mFormBuilder.addFormElements(formItems);
    }

    /**
     * Maps the question type to a form element tagged with the question id; text areas reuse the
     * single-line element, and any other type adds nothing, so that question has no field in the
     * row.
     */
    private void addFormElements(boolean editable,String value,ModuleQuestionRealm entry, String title){

        if(QuestionTypeUtil.typeNumber(entry.getQuestion_type())) {
            formItems.add(FormElementTextNumber.createInstance().setTag(entry.getId().intValue())
                    .setTitle(title)
                    .setValue(value).setEditable(editable));
        }else if(QuestionTypeUtil.typeText(entry.getQuestion_type())) {
            formItems.add(FormElementTextSingleLine.createInstance().setTag(entry.getId().intValue())
                    .setTitle(title)
                    .setValue(value).setEditable(editable));
        }else if(QuestionTypeUtil.typeTextArea(entry.getQuestion_type())) {
            formItems.add(FormElementTextSingleLine.createInstance().setTag(entry.getId().intValue())
                    .setTitle(title)
                    .setValue(value).setEditable(editable));
        }else if(QuestionTypeUtil.typePhone(entry.getQuestion_type())) {
            formItems.add(FormElementTextPhone.createInstance().setTag(entry.getId().intValue())
                    .setTitle(title)
                    .setValue(value).setEditable(editable));
        }
    }




    /**
     * Picks the message in this order: a non-null alertMessage is used if Validator accepts it;
     * with no alertMessage, the constraint message of a child question of the given type is used
     * when not empty; otherwise the generic alert text.
     */
    private void showValidationPopUp(String questionType) {
        openRealm();
        String message = getString(R.string.alert_generic);
        if (alertMessage == null) {
            ModuleQuestionRealm moduleCampaignQuestion = realm.where(ModuleQuestionRealm.class)
                    .equalTo("question_type", questionType).equalTo("parent",questionId).findFirst();

            if (moduleCampaignQuestion != null && !moduleCampaignQuestion.getConstraint_message().isEmpty()) {
                message = moduleCampaignQuestion.getConstraint_message();
            }
        } else if (Validator.isValid(alertMessage))
            message = alertMessage;

        alertDialog.showSimpleAlert(getString(R.string.alert_title), message, null);
    }




    /**
     * Returns the phone check of the first phone element only, since it returns inside the loop;
     * rows without a phone field pass, and any exception is logged to Crashlytics and also counts
     * as a pass.
     */
    private boolean validateAnswer() {
        openRealm();
        try {
            if (formItems != null) {
                for (BaseFormElement element : formItems) {
                    if (element instanceof FormElementTextPhone) {
                        FormElementTextPhone phoneElement = (FormElementTextPhone) element;
                        if (phoneElement != null) {
                            return SurveyUtilities.isPhoneNumberValid(realm,mContext, phoneElement.getTag(), phoneElement.getValue(),realmConfiguration);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return true;
    }


    private void initView() {
        // The header view is bound before setupForm runs, because setupForm writes the pivot
        // answer into it.
        mtvNameHeader=mView.findViewById(R.id.tvNameHeader);

        btnNext = (Button) bindView(R.id.btn_next);
        btnCancel = (Button) bindView(R.id.btn_back);
        btnCancel.setOnClickListener(v->goBack());
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only editable forms validate and save; a read-only form just returns.
                if (editableMode){
                    if (validateAnswer()) {
                        completeTransaction();
                    } else {
                        // Passes "phone" because phone is the only field type validateAnswer
                        // checks.
                        showValidationPopUp("phone");
                    }
                }else {
                    goBack();
                }

            }
        });

        // Runs after the button listeners and header are bound, so the form is built on fully
        // prepared views.
        setupForm();
    }

    private View bindView(int id) {
        return  mView.findViewById(id);
    }



    /**
     * Reads each element's current value now rather than tracking edits in onValueChanged, and
     * stores only values that Validator.isValid accepts under the element tag, which is the child
     * question id, and this row index.
     */
    private void completeTransaction(){
        for(BaseFormElement e : formItems){
            if(Validator.isValid(e.getValue())){
                ResponseHandler.saveRowInputResponse(mContext, surveyTsyncId,
                        e.getTag(), e.getValue(), index,realm,realmConfiguration);
            }
        }

        goBack();
    }

    @Override
    public void onResume() {
        super.onResume();
        Print.d(this, "onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An injected realm is left open here, since its owner closes it.
        if (ownRealm != null && !ownRealm.isClosed()) {
            ownRealm.close();
        }


    }

    @Override
    public void reload() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void awake() {
        Print.d(this, "awake");
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Left empty because completeTransaction reads the values straight from the form elements when
     * saving.
     */
    @Override
    public void onValueChanged(BaseFormElement formElement) {

    }


}
