package com.dalrovex.survey.survey_module.fragments.question_fragments.grid_question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.survey.R;
import com.dalrovex.survey.survey_module.adapters.GridQuestionAdapter;
import com.dalrovex.survey.survey_module.adapters.Model.RowItem;
import com.dalrovex.survey.survey_module.fragments.question_fragments.base.QuestionPageFragment;
import com.dalrovex.survey.survey_module.interfaces.RowItemClick;
import com.dalrovex.survey.survey_module.interfaces.RowItemEditListener;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleAnswerRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.survey.survey_module.utils.SurveyUtil;
import com.dalrovex.survey.survey_module.utils.SurveyUtilities;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Page of a grid question: one row per answer of the grid (plus unnamed rows up to its repeat
 * count). A row is filled in RowInputFragment, opened through the row edit listener; its cells
 * are the grid's child questions.
 */
public class GridQuestionFragment extends QuestionPageFragment implements RowItemClick {

    private GridQuestionAdapter adapter;
    private RowItemEditListener rowItemEditListener;

    public GridQuestionFragment() {
    }

    public static GridQuestionFragment newInstance(long questionId, long totalQuestions, String surveyTsyncId, boolean editable) {
        GridQuestionFragment fragment = new GridQuestionFragment();
        fragment.setArguments(pageArguments(questionId, totalQuestions, surveyTsyncId, editable));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The signature page's layout, with the row list in place of the drawing canvas.
        inflatePage(inflater, container, R.layout.fragment_survey_signature, R.id.tv_parent_select);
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
        setNavigationListener();
        return mView;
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

    /**
     * A required grid needs at least one filled cell.
     */
    @Override
    protected boolean validate() {
        openRealm();
        ModuleQuestionRealm question = realm.where(ModuleQuestionRealm.class).equalTo("id", questionId).findFirst();
        if (question == null || !question.getIs_required()) return true;
        for (ModuleQuestionRealm child : realm.where(ModuleQuestionRealm.class).equalTo("parent", questionId).findAll()) {
            if (realm.where(ModuleIndividualResponseRealm.class).equalTo("parent_tsync_id", surveyTsyncId)
                    .equalTo("question", child.getId()).equalTo("softDeleted", 0).count() > 0) {
                return true;
            }
        }
        showAlert();
        return false;
    }

    /**
     * Nothing to store here: each row is saved by RowInputFragment when it is filled.
     */
    @Override
    public void saveAnswer() {
    }

    @Override
    protected void initQuestionData(ModuleQuestionRealm question) {
        adapter.updateData(loadRows(question));
    }
}
