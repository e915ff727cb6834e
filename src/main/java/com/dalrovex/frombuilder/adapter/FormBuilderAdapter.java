/*
 * Backs a RecyclerView of form questions: each FormViewModel row gets a holder chosen by its view
 * type, and answers flow back through onValueChangedListener. getItemViewType gives every row its
 * own view type, which onCreateViewHolder maps back to the row to pick a holder, and
 * onBindViewHolder records which view shows which question id. When an answer changes,
 * dependentFieldValueSet substitutes current values into calculation formulas and evaluates them
 * with ScriptManager. It writes the results into the shared values map, the row models and any
 * bound EditText, recursing through chained calculations. Choice answers are then handed to
 * FormReloadListener to rebuild the form, while image and signature answers refresh the list.
 */
package com.dalrovex.frombuilder.adapter;

import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.base.model.descriptor.Descriptor;
import com.dalrovex.frombuilder.base.BaseViewHolder;
import com.dalrovex.frombuilder.listener.FormBuilderListener;
import com.dalrovex.frombuilder.listener.FormReloadListener;
import com.dalrovex.frombuilder.model.FormViewModel;
import com.dalrovex.frombuilder.viewholders.AgreementViewHolder;
import com.dalrovex.frombuilder.viewholders.DateViewHolder;
import com.dalrovex.frombuilder.viewholders.EmptyViewHolder;
import com.dalrovex.frombuilder.viewholders.HeaderViewHolder;
import com.dalrovex.frombuilder.viewholders.ImageViewHolder;
import com.dalrovex.frombuilder.viewholders.LabelViewHolder;
import com.dalrovex.frombuilder.viewholders.LocationViewHolder;
import com.dalrovex.frombuilder.viewholders.MultiChoiceViewHolder;
import com.dalrovex.frombuilder.viewholders.MultiImageViewHolder;
import com.dalrovex.frombuilder.viewholders.RatingViewHolder;
import com.dalrovex.frombuilder.viewholders.ScannerViewHolder;
import com.dalrovex.frombuilder.viewholders.SignatureViewHolder;
import com.dalrovex.frombuilder.viewholders.SingleChoiceViewHolder;
import com.dalrovex.frombuilder.viewholders.SingleChoiceViewHolderForForeignKey;
import com.dalrovex.frombuilder.viewholders.TextInputViewHolder;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;
import com.dalrovex.survey.survey_module.constants.SurveyConstant.Orientation;
import com.dalrovex.survey.survey_module.constants.SurveyConstant.ViewType;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.utilities.string_utililty.StringUtility;
import com.dalrovex.utilities.validator_utility.Validator;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.List;

import static com.dalrovex.frombuilder.viewfactory.ViewFactory.*;

public class FormBuilderAdapter extends RecyclerView.Adapter<BaseViewHolder> implements FormBuilderListener {
    /**
     * views and questionsId are filled together on each bind so a question id can be mapped to its
     * current view and back; dependentFieldValueSet uses both to find an EditText to update.
     */
    private HashMap<Long, View> views = new HashMap<>();//Form View List
    private HashMap<View, Long> questionsId = new HashMap<>();//Questions View
    private List<FormViewModel> mDataset;
    /**
     * Keyed by the id of an answered question; each entry lists the calculated questions whose
     * formulas use it.
     */
    private HashMap<Long, List<ModuleQuestionRealm>> calculationInfo;
    private HashMap<Long, String> calculationFormula;
    /**
     * Operand questions per calculated question id, whose current values replace the placeholders.
     */
    private HashMap<Long, List<ModuleQuestionRealm>> dependentQuestion;
    private HashMap<Long, String> values;
    private FormReloadListener reloadListener;
    private RealmConfiguration realmConfiguration;
    private Realm realm;
    /**
     * viewTypeIds hands out view type numbers per row key in first-seen order, and viewTypeRows
     * maps each number back to its row position.
     */
    private final HashMap<String, Integer> viewTypeIds = new HashMap<>();
    private final HashMap<Integer, Integer> viewTypeRows = new HashMap<>();

    public FormBuilderAdapter(List<FormViewModel> dataset, FormReloadListener reloadListener, RealmConfiguration realmConfiguration) {
        this.mDataset = dataset;
        this.reloadListener = reloadListener;
        this.realmConfiguration = realmConfiguration;
        // The Realm is opened up front; openRealm obtains a new one later if it has been closed.
        openRealm();

    }

    /**
     * Must be called before any value change on a question with a positive field id, since
     * dependentFieldValueSet reads calculationInfo directly. The one-argument overload replaces
     * only the values map.
     */
    public void setMetaInfo(HashMap<Long, List<ModuleQuestionRealm>> calculationInfo,
                            HashMap<Long, String> calculationFormula,
                            HashMap<Long, List<ModuleQuestionRealm>> dependentQuestion,
                            HashMap<Long, String> values) {
        this.calculationInfo = calculationInfo;
        this.calculationFormula = calculationFormula;
        this.dependentQuestion = dependentQuestion;
        this.values = values;

    }

    public void setMetaInfo(HashMap<Long, String> values) {
        this.values = values;
    }

    /**
     * Reuses the open instance; a new one is obtained only when none exists or the last one was
     * closed.
     */
    private void openRealm() {
        if (realm == null || realm.isClosed())
            realm = Realm.getInstance(realmConfiguration);
    }
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is mapped back to a row index (see getItemViewType). Visibility and type are read when the
        // holder is created, not on each bind.
        viewType = viewTypeRows.get(viewType);
        final ViewType type = mDataset.get(viewType).getViewType();
        final Orientation orientation = mDataset.get(viewType).getOrientation();
        // Hidden rows get an empty holder regardless of their type, which is why visibility is
        // part of the view type key.
        if (!mDataset.get(viewType).isVisibility()){
          return new EmptyViewHolder(generateEmptyView(parent));
        }else {
            switch (type) {
                case LABEL:
                    return new LabelViewHolder(generateLabelView(parent, orientation));
                case YES_NO:
                    return new AgreementViewHolder(generateAgreementView(parent));
                case TEXT_INPUT:
                case EMAIL:
                    return new TextInputViewHolder(generateTextInput(parent, orientation));
                case TEXT_AREA:
                    return new TextInputViewHolder(generateTextArea(parent, orientation));
                case PHONE:
                    return new TextInputViewHolder(generateTextInput(parent, orientation), InputType.TYPE_CLASS_PHONE);
                case NUMBER:
                    return new TextInputViewHolder(generateTextInput(parent, orientation), InputType.TYPE_CLASS_NUMBER);
                case DECIMAL:
                    // The flags are OR-ed so the keyboard accepts digits with a decimal point.
                    return new TextInputViewHolder(generateTextInput(parent, orientation), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                case SINGLE:
                    return new SingleChoiceViewHolder(generateSingleInput(parent, orientation));
                case FOREIGN_KEY:
                    return new SingleChoiceViewHolderForForeignKey(generateSingleInput(parent, orientation));
                case MULTIPLE:
                case MANY_TO_MANY_SELECT:
                    return new MultiChoiceViewHolder(generateMultiChoiceListInput(parent, orientation));
                case DATE:
                case TIME:
                    return new DateViewHolder(generateDateInput(parent));
                case IMAGE:
                    // A minimum of 0 or 1 images uses the single-image holder; 2 or more uses the
                    // multi-image holder.
                    if (mDataset.get(viewType).getMinimumImageCount() <= 1)
                        return new ImageViewHolder(generateImageView(parent));
                    else
                        return new MultiImageViewHolder(generateMultiImageView(parent));
                case SIGNATURE:
                    return new SignatureViewHolder(generateSignatureInput(parent));
                case QR_CODE:
                    return new ScannerViewHolder(generateScannerInput(parent));
                case LOCATION:
                    return new LocationViewHolder(generateLocationView(parent));
                case RATING:
                    int itemCounts = mDataset.get(viewType).getRatingCounts();
                    // Ratings are always laid out vertically, ignoring the row's orientation, and
                    // take the row's item count.
                    return new RatingViewHolder(generateRatingView(parent, Orientation.VERTICAL), itemCounts);
                case HEADER:
                    return new HeaderViewHolder(generateHeaderView(parent));
                default:
                    return new EmptyViewHolder(generateEmptyView(parent));
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Both lookup maps are updated on each bind, so a recycled view is re-associated with the
        // question of the row it now shows.
        questionsId.put(holder.getView(), mDataset.get(position).getRegistrationFieldId());
        views.put(mDataset.get(position).getRegistrationFieldId(), holder.getView());
        // The adapter's own onValueChangedListener is passed as the callback, so every answer from
        // a holder goes through recalculation and reload.
        holder.bindData(mDataset.get(position), values,this::onValueChangedListener);

    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Each view type stands for one row position and the shape of its holder, so onCreateViewHolder
     * can map it back to a row and every row gets its own holder type.
     */
    @Override
    public int getItemViewType(int position) {
        FormViewModel model = mDataset.get(position);
        // Position is part of the key, so two rows with identical settings still get different
        // types. For example, rows 0 and 1 first seen in that order get types 0 and 1; if row 0 is
        // asked again with the same settings it reuses type 0, while a change in its visibility
        // gives it a new type 2.
        String key = position + ":" + model.isVisibility() + ":" + model.getViewType() + ":" + model.getOrientation()
                + ":" + model.getMinimumImageCount() + ":" + model.getRatingCounts();
        Integer viewType = viewTypeIds.get(key);
        if (viewType == null) {
            viewType = viewTypeIds.size();
            viewTypeIds.put(key, viewType);
        }
        // Because the key starts with the position, a type number always maps back to the same row
        // position.
        viewTypeRows.put(viewType, position);
        return viewType;
    }

    @Override
    public void onValueChangedListener(int position, HashMap<Long, String> values, FormViewModel formViewModel) {
        // The values map is stored before the guard, so even an ignored call replaces the
        // adapter's map.
        this.values = values;
        if (position < 0 || formViewModel == null) {
            return;
        }
        // Only questions with a positive field id trigger recalculation.
        if (formViewModel != null && formViewModel.getRegistrationFieldId() > 0L)
            dependentFieldValueSet(formViewModel.getRegistrationFieldId());

        // Signature and image answers replace the row and refresh the whole list; choice answers
        // replace the row and let the listener rebuild the form from the current rows and values;
        // other types change nothing further here.
        if (formViewModel.getViewType() == ViewType.SIGNATURE || formViewModel.getViewType() == ViewType.IMAGE) {

            mDataset.set(position, formViewModel);
            this.notifyDataSetChanged();
        } else if (formViewModel.getViewType() == ViewType.SINGLE || formViewModel.getViewType() == ViewType.FOREIGN_KEY || formViewModel.getViewType() == ViewType.MULTIPLE || formViewModel.getViewType() == ViewType.MANY_TO_MANY_SELECT) {
            mDataset.set(position, formViewModel);
            reloadListener.reloadForm(mDataset, values,position);
        }

    }

    // Recomputes calculated fields that depend on the given question and propagates the change recursively
    private void dependentFieldValueSet(long id) {

        // id is the question whose value just changed; each question found is a calculated field
        // that uses it.
        List<ModuleQuestionRealm>  questions = calculationInfo.containsKey(id) ? calculationInfo.get(id) : null;
        if (questions != null && questions.size() > 0) {
            for (ModuleQuestionRealm question : questions) {

                List<ModuleQuestionRealm> dependent = dependentQuestion.containsKey(question.getId()) ? dependentQuestion.get(question.getId()) : null;
                String formula = calculationFormula.containsKey(question.getId()) ? calculationFormula.get(question.getId()) : null;
                String output = "0";
                // A calculation without both an operand list and a formula is skipped, leaving its
                // value unchanged.
                if (dependent != null && formula != null) {
                    for (ModuleQuestionRealm questionRealm : dependent) {

                        // For foreign-key operands the current answer is a descriptor name; its
                        // constant value is used when a Descriptor with that name exists,
                        // otherwise the raw answer.
                        if (questionRealm.getQuestion_type().equalsIgnoreCase(SurveyConstant.ViewType.FOREIGN_KEY.getType())) {
                            openRealm();
                            Descriptor descriptor = realm.where(Descriptor.class).equalTo("name", values.get(questionRealm.getId())).findFirst();
                            if (descriptor != null) {
                                output = "" + descriptor.getConstant_value();
                            } else {
                                output = values.get(questionRealm.getId());
                            }

                        } else {
                            output = values.containsKey(questionRealm.getId()) ? values.get(questionRealm.getId()) : null;
                        }
                        // Each @id@ placeholder is replaced with a numeric string; for example,
                        // formula "@5@*@6@" with answers "2" and "abc" becomes "2*0".
                        formula = formula.replace("@" + questionRealm.getId() + "@", toNumericOperand(output));
                    }
                    // The double result is turned into text, such as 0.0 for "2*0", and then
                    // passed through removeTrailingZeros.
                    String newOutput = ""+ScriptManager.returnDouble(formula);
                    newOutput = StringUtility.removeTrailingZeros(newOutput);
                    // The values map is updated only for ids it already holds; no new keys are
                    // added here.
                    if(values.containsKey(question.getId())) {
                        values.put(question.getId(), newOutput);
                    }
                    int i=0;
                    boolean isDependent = false;
                    // Finds the first row showing the calculated question and writes the result
                    // into its model.
                    for(FormViewModel viewModel : mDataset){
                        if(viewModel.getRegistrationFieldId()==question.getId()){
                            isDependent = true;
                            viewModel.setValue(newOutput);
                            mDataset.set(i, viewModel);
                            break;
                        }else {
                            i++;
                        }
                    }

                    View view = views.containsKey(question.getId()) ? views.get(question.getId()) : null;
                    long questionId = view != null ? questionsId.get(view) : 0L;

                    // The view is updated only when it is still mapped to this same question and
                    // is an EditText.
                    if (questionId == question.getId() && view instanceof EditText) {

                        EditText editText = (EditText) view;
                        editText.setText(StringUtility.removeTrailingZeros(newOutput));

                    }
                    // Recurses only when the calculated question is a row in the dataset, so
                    // results that feed further calculations are recomputed in turn.
                    if(isDependent && question.getId() > 0L)
                    dependentFieldValueSet(question.getId());


                }
            }

        }
    }

    /**
     * Turns an answer into a formula operand: text rejected by Validator.isValid or not parseable
     * as a double becomes "0", otherwise the trimmed text is kept, so " 12.5 " yields "12.5".
     */
    private static String toNumericOperand(String value) {
        if (!Validator.isValid(value)) {
            return "0";
        }
        String trimmed = value.trim();
        try {
            Double.parseDouble(trimmed);
            return trimmed;
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    public List<FormViewModel> getDataset() {
        return mDataset;
    }

    /**
     * Replaces every row and refreshes; view types then map to rows of the new list.
     */
    public void setDataset(List<FormViewModel> mDataset) {
        this.mDataset = mDataset;
        this.notifyDataSetChanged();
    }

    /**
     * Returns the map last received from setMetaInfo or a value change, not a copy.
     */
    public HashMap<Long, String> getValues() {
        return values;
    }
}
