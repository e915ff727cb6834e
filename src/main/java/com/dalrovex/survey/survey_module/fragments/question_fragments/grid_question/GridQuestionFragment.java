package com.dalrovex.survey.survey_module.fragments.question_fragments.grid_question;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.adapters.GridQuestionAdapter;
import com.dalrovex.survey.survey_module.adapters.Model.RowItem;
import com.dalrovex.survey.survey_module.fragments.question_fragments.base.SurveyQuestionFragment;
import com.dalrovex.survey.survey_module.interfaces.NavigationItemClickListener;
import com.dalrovex.survey.survey_module.interfaces.RowItemClick;
import com.dalrovex.survey.survey_module.interfaces.RowItemEditListener;
import com.dalrovex.survey.survey_module.module_settings.SurveyModuleConfig;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleAnswerRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.survey.survey_module.utils.DataFormatter;
import com.dalrovex.survey.survey_module.utils.SurveyQueryHelper;
import com.dalrovex.survey.survey_module.utils.SurveyTextViewBuilder;
import com.dalrovex.survey.survey_module.utils.SurveyUtil;
import com.dalrovex.survey.survey_module.utils.SurveyUtilities;
import com.dalrovex.survey.survey_module.widgets.ViewToolTip;
import com.dalrovex.utilities.ui_utility.UIUtility;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.dialog.DialogManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Page of a grid question: one row per answer of the grid (plus unnamed rows up to its repeat
 * count). A row is filled in RowInputFragment, opened through the row edit listener; its cells
 * are the grid's child questions.
 */
public class GridQuestionFragment extends SurveyQuestionFragment implements RowItemClick {

    private long questionId;
    private long totalQuestions;
    private String surveyTsyncId;
    private boolean editable = true;

    private View mView;
    private Context mContext;
    private TextView tvQuestion, tvProgress, tvQuestionSection;
    private ImageView ivInstruction;
    private ImageButton rightArrow;
    private GridQuestionAdapter adapter;
    private Realm realm;
    private RealmConfiguration realmConfiguration;
    private DialogManager dialogManager;
    private NavigationItemClickListener listener;
    private RowItemEditListener rowItemEditListener;
    private ViewToolTip.TooltipView viewTooltip;
    private String instructionText, alertMessage;

    public GridQuestionFragment() {
    }

    public static GridQuestionFragment newInstance(long questionId, long totalQuestions, String surveyTsyncId, boolean editable) {
        GridQuestionFragment fragment = new GridQuestionFragment();
        Bundle args = new Bundle();
        args.putLong("question_id", questionId);
        args.putLong("total_questions", totalQuestions);
        args.putString("survey_tsync_id", surveyTsyncId);
        args.putBoolean("editable", editable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            questionId = getArguments().getLong("question_id");
            totalQuestions = getArguments().getLong("total_questions");
            surveyTsyncId = getArguments().getString("survey_tsync_id");
            editable = getArguments().getBoolean("editable");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        dialogManager = DialogManager.createAlert(getActivity().getSupportFragmentManager());
        openRealm();
        // The signature page's layout, with the row list in place of the drawing canvas.
        mView = inflater.inflate(R.layout.fragment_survey_signature, container, false);
        tvQuestionSection = mView.findViewById(R.id.tv_section_text);
        tvQuestion = mView.findViewById(R.id.tv_parent_select);
        tvProgress = mView.findViewById(R.id.tv_survey_progress);
        mView.findViewById(R.id.fab_signature).setVisibility(View.GONE);
        mView.findViewById(R.id.iv_signature).setVisibility(View.GONE);
        mView.findViewById(R.id.tv_preview).setVisibility(View.GONE);
        RecyclerView rvRows = new RecyclerView(mContext);
        rvRows.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new GridQuestionAdapter(mContext, new ArrayList<>());
        adapter.setRowItemClickListener(this);
        rvRows.setAdapter(adapter);
        ((LinearLayout) mView.findViewById(R.id.ll_signature_canvas)).addView(rvRows,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ivInstruction = mView.findViewById(R.id.iv_instruction);
        ivInstruction.setOnClickListener(v -> viewTooltip = ViewToolTip.on(ivInstruction)
                .position(ViewToolTip.Position.BOTTOM)
                .arrowSourceMargin(0)
                .arrowTargetMargin(0)
                .text(instructionText)
                .clickToHide(true)
                .autoHide(false, 0L)
                .withLifeCycleOwner(GridQuestionFragment.this)
                .animation(new ViewToolTip.FadeTooltipAnimation(250L))
                .onDisplay(view -> Log.d("ViewToolTip", "onDisplay"))
                .onHide(view -> Log.d("ViewToolTip", "onHide"))
                .show());
        setNavigationListener();
        return mView;
    }

    private void openRealm() {
        if (realmConfiguration == null) realmConfiguration = SurveyModuleConfig.configuration;
        if (realm == null || realm.isClosed()) realm = Realm.getInstance(realmConfiguration);
    }

    public void setRealm(Realm realm, RealmConfiguration realmConfiguration) {
        this.realm = realm;
        this.realmConfiguration = realmConfiguration;
    }

    public void setListener(NavigationItemClickListener listener) {
        this.listener = listener;
    }

    public void setRowItemListener(RowItemEditListener rowItemEditListener) {
        this.rowItemEditListener = rowItemEditListener;
    }

    @Override
    public void onEditClicked(int index) {
        SurveyUtilities.closeToolTipView(viewTooltip);
        if (rowItemEditListener != null) rowItemEditListener.onClickEdit(questionId, index);
    }

    /**
     * Row n is the grid answer of order n; rows past the answers up to repeat_time have no name
     * of their own and show their number.
     */
    private List<RowItem> loadRows(ModuleQuestionRealm question) {
        List<RowItem> rows = new ArrayList<>();
        RealmResults<ModuleAnswerRealm> answers = realm.where(ModuleAnswerRealm.class)
                .equalTo("question", questionId)
                .equalTo("softDeleted", 0)
                .findAll().sort("order");
        for (ModuleAnswerRealm answer : answers) {
            rows.add(new RowItem(SurveyUtil.getTranslatedLabel(mContext, answer.getText(), answer.getTranslated_text()),
                    answer.getOrder().intValue()));
        }
        for (int index = answers.size() + 1; index <= question.getRepeat_time(); index++) {
            rows.add(new RowItem(String.valueOf(index), index));
        }
        return rows;
    }

    @Override
    public void setProgressView(long questionOrder) {
        tvProgress.setText(DataFormatter.toString(questionOrder) + "/" + DataFormatter.toString(totalQuestions));
    }

    /**
     * A required grid needs at least one filled cell.
     */
    private boolean checkMandatoryStatus() {
        openRealm();
        ModuleQuestionRealm question = realm.where(ModuleQuestionRealm.class).equalTo("id", questionId).findFirst();
        if (question == null || !question.getIs_required()) return true;
        for (ModuleQuestionRealm child : realm.where(ModuleQuestionRealm.class).equalTo("parent", questionId).findAll()) {
            if (realm.where(ModuleIndividualResponseRealm.class).equalTo("parent_tsync_id", surveyTsyncId)
                    .equalTo("question", child.getId()).equalTo("softDeleted", 0).count() > 0) {
                return true;
            }
        }
        dialogManager.showSimpleAlert(getString(R.string.alert_title),
                Validator.isValid(alertMessage) ? alertMessage : getString(R.string.alert_generic), null);
        return false;
    }

    @Override
    public void setNavigationListener() {
        ImageButton leftArrow = mView.findViewById(R.id.form_back_button);
        rightArrow = mView.findViewById(R.id.form_forward_button);
        leftArrow.setOnClickListener(v -> {
            SurveyUtilities.closeToolTipView(viewTooltip);
            if (listener != null) listener.onClickLeft();
        });
        rightArrow.setOnClickListener(v -> {
            if (editable && !checkMandatoryStatus()) return;
            SurveyUtilities.closeToolTipView(viewTooltip);
            if (listener != null) listener.onClickRight();
        });
        mView.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            if (listener != null) listener.onClickCancel();
        });
    }

    @Override
    public long getFragmentQuestion() {
        if (questionId == 0 && getArguments() != null) {
            return getArguments().getLong("question_id");
        }
        return questionId;
    }

    /**
     * Nothing to store here: each row is saved by RowInputFragment when it is filled.
     */
    @Override
    public void saveAnswer() {
    }

    @Override
    public void initData() {
        openRealm();
        String lang = PreferenceManager.getDefaultSharedPreferences(mContext).getString("LANG", "en");
        ModuleQuestionRealm question = realm.where(ModuleQuestionRealm.class)
                .equalTo("id", questionId)
                .equalTo("softDeleted", 0).findFirst();
        if (question == null) {
            return;
        }
        String quesText = SurveyUtil.getTranslatedMenuLabel(mContext, question.getText(), question.getTranslated_text(), "");
        String quesCode = question.getQuestion_code();
        instructionText = SurveyUtil.getTranslatedLabel(mContext, question.getInstruction(), question.getTranslated_instruction());
        ivInstruction.setVisibility(Validator.isValid(instructionText) ? View.VISIBLE : View.GONE);
        alertMessage = question.getConstraint_message();
        setProgressView(question.getOrder());
        SurveyTextViewBuilder.newBuilder()
                .setTextView(tvQuestion)
                .setTextSize((int) getResources().getDimension(R.dimen.survey_medium_text))
                .setTextColor(getResources().getColor(R.color.black))
                .setQuestionViewValue(DataFormatter.appendDataWithSpace(quesCode != null ? quesCode : "", quesText))
                .build();
        SurveyTextViewBuilder.newBuilder()
                .setTextView(tvQuestionSection)
                .setTextSize((int) getResources().getDimension(R.dimen.survey_medium_text))
                .setTextColor(getResources().getColor(R.color.app_theme_color))
                .setSectionViewValue(SurveyQueryHelper.populateQuestionSectionTextView(mContext, realm, question.getSection(), lang, realmConfiguration))
                .build();
        adapter.updateData(loadRows(question));
        manageButtons(question.getOrder());
    }

    @Override
    public void initView() {
    }

    @Override
    public void manageButtons(long questionOrder) {
        if (questionOrder == totalQuestions && !editable) {
            rightArrow.setVisibility(View.GONE);
            Button submit = mView.findViewById(R.id.btn_submit);
            submit.setVisibility(View.VISIBLE);
            submit.setText(getString(R.string.finish));
            submit.setOnClickListener(v -> listener.onClickRight());
        }
    }

    @Override
    public void manageKeyboard() {
        if (getActivity() != null) {
            UIUtility.hideKeyBoard(getContext(), getActivity().getWindow().getCurrentFocus());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onPauseFragment() {
        if (viewTooltip != null) {
            viewTooltip.remove();
        }
    }

    @Override
    public void onResumeFragment() {
        manageKeyboard();
    }
}
