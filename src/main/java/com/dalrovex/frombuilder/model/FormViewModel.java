/*
 * Holds one form question's settings and answer state, built through a staged builder. builder()
 * returns the first stage, and each mandatory with-call returns the next stage's interface. That
 * forces registration field id, registration tsync id, label, translated label, orientation, view
 * type, attribute, required, editable status, related model name, filter attribute and data
 * attribute to be given in that order. withDataAttribute returns Build, whose setters are optional
 * and unordered before build(). The constructor then copies the builder's fields through the
 * setters; the photo picker, image tsync id and photo-updated flag are set only later through
 * their own setters.
 */
package com.dalrovex.frombuilder.model;

import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.capture.IPhotoPicker;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Stays mutable after build(): most fields have public setters, so a screen can change value,
 * visibility or photos in place on the same instance that other code already holds.
 */
public class FormViewModel {

    private String registrationTsyncId;
    private long registrationFieldId;
    private String label;
    private String translatedLabel;
    private SurveyConstant.Orientation orientation;
    private SurveyConstant.ViewType viewType;
    private String attribute;
    private boolean required;
    private String dataModel;
    private String depending_property;
    private String depends_on;
    private boolean editableStatus;
    private String hint;
    private String postfix;
    private String prefix;
    private List<NameIdModel> options;
    private List<NameIdModel> translatedOptions;
    private String value;
    private String defaultValue;
    private boolean visibility;
    private String relatedModelName;
    private String datadAttribute;
    private String filterAttribute;
    /**
     * 0 when the builder's withValueId was never called, since a long field has no null state.
     */
    private long valueId;
    private List<Long> ids;
    private String questionCode;
    private String translatedHint;
    private String instruction;
    /**
     * The constructor never fills this, so it is null until setImageTsyncId is called on the built
     * model.
     */
    private String imageTsyncId;
    /**
     * Starts as an empty list, but the constructor replaces it with the builder's list, which is
     * also empty unless withPhotos supplied another list, possibly null.
     */
    private List<PhotoRealm> photos = new ArrayList<>();
    /**
     * 0 when withMinimumImageCount was never called; nothing here ties it to the size of photos.
     */
    private long minimumImageCount;

    private int ratingCounts;
    /**
     * Not copied from the builder; it stays null until setiPhotoPicker is called on the built
     * model.
     */
    private IPhotoPicker iPhotoPicker;

    private String questionAccessKey;
    /**
     * False on every new instance; only setPhotoUpdated changes it.
     */
    private boolean isPhotoUpdated;

    /**
     * Copies each builder field by plain assignment through the setters, so lists such as options,
     * ids and photos are shared with the builder rather than copied. Building twice from one
     * Builder yields models that hold the same photos list, and adding a photo to one shows up in
     * the other. Fields whose with-call was skipped keep the builder defaults: null for strings,
     * lists and enums, 0 for numbers, false for visibility, and an empty list for photos.
     */
    public FormViewModel(Builder builder) {
        setRegistrationFieldId(builder.registrationFieldId);
        setRegistrationTsyncId(builder.registrationTsyncId);
        setLabel(builder.label);
        setTranslatedLabel(builder.translatedLabel);
        setOrientation(builder.orientation);
        setViewType(builder.viewType);
        setAttribute(builder.attribute);
        setRequired(builder.required);
        setEditableStatus(builder.editableStatus);
        setHint(builder.hint);
        setTranslatedHint(builder.translatedHint);
        setPrefix(builder.prefix);
        setPostfix(builder.postfix);
        setOptions(builder.options);
        setTranslatedOptions(builder.translatedOptions);
        setVisibility(builder.visibility);
        setValue(builder.value);
        setValueId(builder.valueId);
        setRelatedModelName(builder.relatedModelName);
        setDatadAttribute(builder.datadAttribute);
        setFilterAttribute(builder.filterAttribute);
        setQuestionCode(builder.questionCode);
        setDataModel(builder.dataModel);
        setDefaultValue(builder.defaultValue);
        setInstruction(builder.instruction);
        setValueIds(builder.ids);
        setRatingCounts(builder.ratingCounts);
        setPhotos(builder.photos);
        setMinimumImageCount(builder.minimumImageCount);
        setQuestionAccessKey(builder.questionAccessKey);

    }

    /**
     * The declared return type exposes only the first stage, which is what enforces the call
     * order. Code that holds a Builder directly, through its public constructor, can call any
     * with-method in any order, because Builder implements every stage.
     */
    public static IRegistrationFieldId builder() {
        return new Builder();
    }

    public IPhotoPicker getiPhotoPicker() {
        return iPhotoPicker;
    }

    public void setiPhotoPicker(IPhotoPicker iPhotoPicker) {
        this.iPhotoPicker = iPhotoPicker;
    }

    @Override
    public String toString() {
        // Prints only part of the state: registration field id, value id, value ids, photos,
        // question code and several other builder values are left out, so two models that differ
        // only there print the same. Options print through each entry's name.
        return "FormViewModel{" +
                "registrationTsyncId='" + registrationTsyncId + '\'' +
                ", label='" + label + '\'' +
                ", translatedLabel='" + translatedLabel + '\'' +
                ", orientation=" + orientation +
                ", viewType=" + viewType +
                ", attribute='" + attribute + '\'' +
                ", required=" + required +
                ", editableStatus=" + editableStatus +
                ", hint='" + hint + '\'' +
                ", translatedHint='" + translatedHint + '\'' +
                ", postfix='" + postfix + '\'' +
                ", prefix='" + prefix + '\'' +
                ", options=" + options +
                ", value='" + value + '\'' +
                ", visibility=" + visibility +
                '}';
    }

    public String getQuestionAccessKey() {
        return questionAccessKey;
    }

    public void setQuestionAccessKey(String questionAccessKey) {
        this.questionAccessKey = questionAccessKey;
    }

    public long getMinimumImageCount() {
        return minimumImageCount;
    }

    public void setMinimumImageCount(long minimumImageCount) {
        this.minimumImageCount = minimumImageCount;
    }

    public List<PhotoRealm> getPhotos() {
        return photos;
    }

    /**
     * Accepts null; getPhotos then returns null rather than an empty list, since nothing here
     * substitutes a default.
     */
    public void setPhotos(List<PhotoRealm> photos) {
        this.photos = photos;
    }

    public int getRatingCounts() {
        return ratingCounts;
    }

    public void setRatingCounts(int ratingCounts) {
        this.ratingCounts = ratingCounts;
    }

    public List<NameIdModel> getTranslatedOptions() {
        return translatedOptions;
    }

    /**
     * Private, so once built, the translated options list can only come from the builder's
     * withITranslatedOptions.
     */
    private void setTranslatedOptions(List<NameIdModel> translatedOptions) {
        this.translatedOptions = translatedOptions;
    }

    /**
     * Reads the same field as getRequired, so the two always agree.
     */
    public boolean isRequired() {
        return required;
    }

    public long getRegistrationFieldId() {
        return registrationFieldId;
    }

    public void setRegistrationFieldId(long registrationFieldId) {
        this.registrationFieldId = registrationFieldId;
    }

    public String getRegistrationTsyncId() {
        return registrationTsyncId;
    }

    public void setRegistrationTsyncId(String registrationTsyncId) {
        this.registrationTsyncId = registrationTsyncId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTranslatedLabel() {
        return translatedLabel;
    }

    public void setTranslatedLabel(String translatedLabel) {
        this.translatedLabel = translatedLabel;
    }

    /**
     * The list is stored as given, without a copy. Read it back through getValueIds.
     */
    public void setValueIds(List<Long> ids) {
        this.ids = ids;
    }

    public List<Long> getValueIds() {
        return ids;
    }

    public SurveyConstant.Orientation getOrientation() {
        return orientation;
    }

    public void setOrientation(SurveyConstant.Orientation orientation) {
        this.orientation = orientation;
    }

    public SurveyConstant.ViewType getViewType() {
        return viewType;
    }

    public void setViewType(SurveyConstant.ViewType viewType) {
        this.viewType = viewType;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public boolean getRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isEditableStatus() {
        return editableStatus;
    }

    public void setEditableStatus(boolean editableStatus) {
        this.editableStatus = editableStatus;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getTranslatedHint() {
        return translatedHint;
    }

    public void setTranslatedHint(String translatedHint) {
        this.translatedHint = translatedHint;
    }

    public String getPostfix() {
        return postfix;
    }

    public void setPostfix(String postfix) {
        this.postfix = postfix;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public List<NameIdModel> getOptions() {
        return options;
    }

    public void setOptions(List<NameIdModel> options) {
        this.options = options;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * False unless withVisibility(true) was called on the builder or setVisibility(true) later.
     */
    public boolean isVisibility() {
        return visibility;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    public String getRelatedModelName() {
        return relatedModelName;
    }

    public void setRelatedModelName(String relatedModelName) {
        this.relatedModelName = relatedModelName;
    }

    public String getFilterAttribute() {
        return filterAttribute;
    }

    public void setFilterAttribute(String filterAttribute) {
        this.filterAttribute = filterAttribute;
    }

    public String getDatadAttribute() {
        return datadAttribute;
    }

    public void setDatadAttribute(String datadAttribute) {
        this.datadAttribute = datadAttribute;
    }

    public long getValueId() {
        return valueId;
    }

    public void setValueId(long valueId) {
        this.valueId = valueId;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public String getDataModel() {
        return dataModel;
    }

    public void setDataModel(String dataModel) {
        this.dataModel = dataModel;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getImageTsyncId() {
        return imageTsyncId;
    }

    public void setImageTsyncId(String imageTsyncId) {
        this.imageTsyncId = imageTsyncId;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public boolean isPhotoUpdated() {
        return isPhotoUpdated;
    }

    /**
     * Assigns the field directly; the constructor never touches it.
     */
    public void setPhotoUpdated(boolean photoUpdated) {
        isPhotoUpdated = photoUpdated;
    }

    /**
     * First stage: from here, each interface up to IDataAttribute has one with-method whose return
     * type is the next stage, so skipping or reordering a mandatory step fails to compile.
     */
    public interface IRegistrationFieldId {
        IRegistrationTsyncId withRegistrationFieldId(long registrationFieldId);
    }

    public interface IRegistrationTsyncId {
        ILabel withRegistrationTsyncId(String registrationTsyncId);
    }

    public interface ILabel {
        ITranslatedLabel withLabel(String label);
    }

    public interface ITranslatedLabel {
        IOrientation withTranslatedLabel(String translatedLabel);
    }

    public interface IOrientation {
        IViewType withOrientation(SurveyConstant.Orientation orientation);
    }

    public interface IViewType {
        IAttribute withViewType(SurveyConstant.ViewType viewType);
    }

    public interface IAttribute {
        IRequired withAttribute(String attribute);
    }

    public interface IRequired {
        IEditableStatus withRequired(boolean isRequired);
    }

    public interface IEditableStatus {
        IRelatedModelName withEditableStatus(boolean isEditable);
    }

    public interface IRelatedModelName {
        IFilterAttribute withRelatedModelName(String relatedModelName);
    }

    public interface IFilterAttribute {
        IDataAttribute withFilterAttribute(String filterAttribute);
    }

    /**
     * Last mandatory stage; its return type Build opens the optional setters and build().
     */
    public interface IDataAttribute {
        Build withDataAttribute(String dataAttribute);
    }

    /**
     * Each of these single-method interfaces returns Build. Builder implements IValueId,
     * IQuestionCode, IDataModel, IDefaultValue and IInstruction, and Build also declares each
     * method these five declare.
     */
    public interface IValueId {
        Build withValueId(long valueId);
    }

    public interface IQuestionCode {
        Build withQuestionCode(String questionCode);
    }

    public interface IDataModel {
        Build withDataModel(String dataModel);
    }

    public interface IDefaultValue {
        Build withDefaultValue(String defaultValue);
    }

    public interface IInstruction {
        Build withInstruction(String instruction);
    }

    public interface IHint {
        Build withHint(String hint);
    }

    public interface ITranslatedHint {
        Build withTranslatedHint(String translatedHint);
    }

    public interface IPostfix {
        Build withPostfix(String postfix);
    }

    public interface IPrefix {
        Build withPrefix(String prefix);
    }

    public interface IOptions {
        Build withIOptions(List<NameIdModel> options);
    }

    public interface ITranslatedOptions {
        Build withITranslatedOptions(List<NameIdModel> translatedOptions);
    }

    public interface IValue {
        Build withValue(String value);
    }


    public interface IScreenSize {
        Build withScreenSize(SurveyConstant.Visibility value);
    }


    /**
     * Optional stage: every setter returns Build, so calls chain in any order and any number of
     * times, and the last call for a field wins. build() may be called at once, leaving optional
     * fields at their defaults.
     */
    public interface Build {
        FormViewModel build();

        Build withQuestionCode(String questionCode);

        Build withVisibility(boolean visible);

        Build withValueId(long valueId);

        Build withValueIds(List<Long> ids);

        Build withDataModel(String dataModel);

        Build withDefaultValue(String defaultValue);

        Build withInstruction(String instruction);

        Build withValue(String value);

        Build withHint(String hint);

        Build withTranslatedHint(String translatedHint);

        Build withPostfix(String postfix);

        Build withPrefix(String prefix);

        Build withIOptions(List<NameIdModel> options);

        Build withITranslatedOptions(List<NameIdModel> translatedOptions);

        Build withRatingCounts(int ratingCounts);

        Build withPhotos(List<PhotoRealm> photos);

        Build withMinimumImageCount(long minimumImageCount);

        Build withQuestionAccessKey(String questionAccessKey);
    }


    public interface IQuestionAccessKey {

        Build withQuestionAccessKey(String questionAccessKey);
    }


    /**
     * One mutable object serves every stage: each with-method stores its argument and returns
     * this, typed as the next stage. Values are read only when build() runs, so a reused Builder
     * leaves the scalar and string fields of models it already built unchanged, while list objects
     * stay shared.
     */
    public static final class Builder implements IRegistrationFieldId, IRegistrationTsyncId, ILabel,
            ITranslatedLabel, IOrientation, IViewType, IAttribute, IRequired, IEditableStatus,
            IRelatedModelName, IFilterAttribute, IDataAttribute, IValueId, IQuestionCode, Build,
            IDataModel, IDefaultValue, IInstruction {
        private String registrationTsyncId;
        private long registrationFieldId;
        private String label;
        private String translatedLabel;
        private SurveyConstant.Orientation orientation;
        private SurveyConstant.ViewType viewType;
        private String attribute;
        private boolean required;
        private String dataModel;
        private String depending_property;
        private String depends_on;
        private boolean editableStatus;
        private String hint;
        private String postfix;
        private String prefix;
        private List<NameIdModel> options;
        private List<NameIdModel> translatedOptions;
        private String value;
        private boolean visibility;
        private String relatedModelName;
        private String datadAttribute;
        private String filterAttribute;
        private long valueId;
        private List<Long> ids;
        private String questionCode;
        private String defaultValue;
        private String translatedHint;
        private String instruction;
        /**
         * Defaults to an empty list, so a model built without withPhotos still has a non-null
         * photos list.
         */
        private List<PhotoRealm> photos = new ArrayList<>();
        private long minimumImageCount;

        private int ratingCounts;
        private String questionAccessKey;

        public Builder() {
        }

        @Override
        public ILabel withRegistrationTsyncId(String registrationTsyncId) {
            this.registrationTsyncId = registrationTsyncId;
            return this;
        }

        @Override
        public ITranslatedLabel withLabel(String label) {
            this.label = label;
            return this;
        }

        @Override
        public IOrientation withTranslatedLabel(String translatedLabel) {
            this.translatedLabel = translatedLabel;
            return this;
        }

        @Override
        public IViewType withOrientation(SurveyConstant.Orientation orientation) {
            this.orientation = orientation;
            return this;
        }

        @Override
        public IAttribute withViewType(SurveyConstant.ViewType viewType) {
            this.viewType = viewType;
            return this;
        }

        @Override
        public IRequired withAttribute(String attribute) {
            this.attribute = attribute;
            return this;
        }

        @Override
        public IEditableStatus withRequired(boolean required) {
            this.required = required;
            return this;
        }


        /**
         * Moves on to the related model name stage, the first of the three remaining mandatory
         * string steps.
         */
        @Override
        public IRelatedModelName withEditableStatus(boolean editableStatus) {
            this.editableStatus = editableStatus;
            return this;
        }

        @Override
        public Build withHint(String hint) {
            this.hint = hint;
            return this;
        }

        @Override
        public Build withTranslatedHint(String translatedHint) {
            this.translatedHint = translatedHint;
            return this;
        }

        @Override
        public Build withPostfix(String postfix) {
            this.postfix = postfix;
            return this;
        }

        @Override
        public Build withPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        @Override
        public Build withValue(String value) {
            this.value = value;
            return this;
        }

        @Override
        public Build withIOptions(List<NameIdModel> options) {
            this.options = options;
            return this;
        }

        @Override
        public Build withITranslatedOptions(List<NameIdModel> translatedOptions) {
            this.translatedOptions = translatedOptions;
            return this;
        }

        @Override
        public Build withVisibility(boolean visible) {
            this.visibility = visible;
            return this;
        }

        @Override
        public FormViewModel build() {
            // Passes this Builder to the FormViewModel constructor with no validation, so a null
            // label, null view type or unset data model goes straight into the model.
            return new FormViewModel(this);
        }

        /**
         * Entry step returned by builder(); it stores the long id and moves to the tsync id stage.
         */
        @Override
        public IRegistrationTsyncId withRegistrationFieldId(long registrationFieldId) {
            this.registrationFieldId = registrationFieldId;
            return this;
        }

        @Override
        public IFilterAttribute withRelatedModelName(String relatedModelName) {
            this.relatedModelName = relatedModelName;
            return this;
        }

        @Override
        public IDataAttribute withFilterAttribute(String filterAttribute) {
            this.filterAttribute = filterAttribute;
            return this;
        }

        /**
         * Stores into datadAttribute, the field the model returns from getDatadAttribute, and ends
         * the mandatory chain.
         */
        @Override
        public Build withDataAttribute(String dataAttribute) {
            this.datadAttribute = dataAttribute;
            return this;
        }

        @Override
        public Build withValueId(long valueId) {
            this.valueId = valueId;
            return this;
        }

        @Override
        public Build withValueIds(List<Long> ids) {
            // Stored by reference; the constructor hands the same list to setValueIds, so
            // getValueIds returns this very list.
            this.ids = ids;
            return this;
        }

        @Override
        public Build withRatingCounts(int ratingCounts) {
            this.ratingCounts = ratingCounts;
            return this;
        }

        @Override
        public Build withQuestionCode(String questionCode) {
            this.questionCode = questionCode;
            return this;
        }

        @Override
        public Build withDataModel(String dataModel) {
            this.dataModel = dataModel;
            return this;
        }

        @Override
        public Build withDefaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        @Override
        public Build withInstruction(String instruction) {
            this.instruction = instruction;
            return this;
        }

        /**
         * Replaces the default empty list outright, null included; the list passed in reaches the
         * model uncopied.
         */
        @Override
        public Build withPhotos(List<PhotoRealm> photos) {
            this.photos = photos;
            return this;
        }

        @Override
        public Build withMinimumImageCount(long minimumImageCount) {
            // No bounds check: any long, including a negative, is stored as given.
            this.minimumImageCount = minimumImageCount;
            return this;
        }

        @Override
        public Build withQuestionAccessKey(String questionAccessKey) {
            this.questionAccessKey = questionAccessKey;
            return this;
        }
    }
}
