/*
 * Holds one downloaded survey question as a Realm object, filled from JSON by Gson through the
 * SerializedName keys on the Expose-marked fields. Several getters replace a null field with a
 * default: getId, getSection, getOrder, getIs_required and getSurvey write that default back into
 * the field, while getMinimum_image_number, getRepeat_time and getParent only return it. isVisible
 * and isEditable both decode the visibility_status bitmask through bitsAsChar. The column
 * constants at the end give the field names used in Realm queries.
 */
package com.dalrovex.survey.survey_module.realm.model.download;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ModuleQuestionRealm extends RealmObject {
    /**
     * Realm primary key, so storing a second object with the same id addresses the same stored
     * row; a null id reads as 0 through getId.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("question_type")
    @Expose
    private String question_type;
    @SerializedName("question_code")
    @Expose
    private String question_code;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("section")
    @Expose
    private Long section;
    @SerializedName("order")
    @Expose
    private Long order;
    @SerializedName("is_required")
    @Expose
    private Boolean is_required;
    @SerializedName("hint")
    @Expose
    private String hint;
    @SerializedName("instruction")
    @Expose
    private String instruction;
    @SerializedName("dependency_string")
    @Expose
    private String dependency_string;
    @SerializedName("survey")
    @Expose
    private Long survey;
    @SerializedName("last_updated")
    @Expose
    private Long last_updated;
    @SerializedName("translated_text")
    @Expose
    private String translated_text;
    @SerializedName("translated_instruction")
    @Expose
    private String translated_instruction;
    @SerializedName("minimum_image_number")
    @Expose
    private Long minimum_image_number;
    @SerializedName("repeat_time")
    @Expose
    private Long repeat_time;
    @SerializedName("parent")
    @Expose
    private Long parent;
    @SerializedName("visibility_status")
    @Expose
    private Long visibility_status;
    @SerializedName("related_model_name")
    @Expose
    private String related_model_name;
    @SerializedName("filter_attribute")
    @Expose
    private String filter_attribute;
    @SerializedName("source_data_attribute")
    @Expose
    private String source_data_attribute;
    @SerializedName("filter_value")
    @Expose
    private String filter_value;
    @SerializedName("data_model_base")
    @Expose
    private String data_model_base;
    @SerializedName("source_data_model_name")
    @Expose
    private String source_data_model_name;
    @SerializedName("data_attribute")
    @Expose
    private String data_attribute;
    @SerializedName("data_model_name")
    @Expose
    private String data_model_name;
    @SerializedName("default_value")
    @Expose
    private String default_value;
    @SerializedName("constraint_message")
    @Expose
    private String constraint_message;
    @SerializedName("date_created")
    @Expose
    private Long date_created;

    /**
     * This field and the five below it are public, so callers can read or write them directly as
     * well as through their accessors.
     */
    @SerializedName("validation")
    @Expose
    public ValidationModel validation;

    @SerializedName("rating_count")
    @Expose
    public Integer rating_count;

    @SerializedName("calculation_formula")
    @Expose
    public String calculation_formula;

    @SerializedName("dependent_property")
    @Expose
    public String dependent_property;

    @SerializedName("access_key")
    @Expose
    public String access_key;

    /**
     * The JSON key comes from the DEPENDS_ON constant declared at the end, so editing that
     * constant changes both the key Gson reads and the name used in queries.
     */
    @SerializedName(DEPENDS_ON)
    @Expose
    public String depends_on;
    /**
     * Has no Gson annotations, so it takes no value from a JSON key; it starts at 0 for a new
     * object and is queried under SOFT_DELETED.
     */
    private
    Long softDeleted = 0L;

    public Long getSoftDeleted() {
        return softDeleted;
    }

    public void setSoftDeleted(Long softDeleted) {
        this.softDeleted = softDeleted;
    }

    /**
     * Has no Gson annotations and is set only through setValue.
     */
    private String value;

    /**
     * A null id is replaced by 0 and stored, so later reads of the field also see 0 rather than
     * null.
     */
    public Long getId() {
        if (id == null) {
            id = 0L;
        }
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getRating_count() {
        return rating_count;
    }

    public void setRating_count(Integer rating_count) {
        this.rating_count = rating_count;
    }

    public String getTranslated_instruction() {
        return translated_instruction;
    }

    public void setTranslated_instruction(String translated_instruction) {
        this.translated_instruction = translated_instruction;
    }

    public String getQuestion_code() {
        return question_code;
    }

    public void setQuestion_code(String question_code) {
        this.question_code = question_code;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * A null section becomes 0 and is stored in the field before it is returned.
     */
    public Long getSection() {
        if (section == null) {
            section = 0L;
        }
        return section;
    }

    public void setSection(Long section) {
        this.section = section;
    }

    /**
     * A null order becomes 0 and is stored, so sorting or comparing on the getter never meets
     * null.
     */
    public Long getOrder() {
        if (order == null) {
            order = 0L;
        }
        return order;
    }

    public void setOrder(Long order) {
        this.order = order;
    }

    /**
     * A missing is_required is treated as not required, and false is stored in the field.
     */
    public Boolean getIs_required() {
        if (is_required == null) {
            is_required = false;
        }
        return is_required;
    }

    public void setIs_required(Boolean is_required) {
        this.is_required = is_required;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getDependency_string() {
        return dependency_string;
    }

    public void setDependency_string(String dependency_string) {
        this.dependency_string = dependency_string;
    }

    /**
     * Returns a primitive long, so a null survey is first set to 0 to avoid unboxing null.
     */
    public long getSurvey() {
        if (survey == null) {
            survey = 0L;
        }
        return survey;
    }

    /**
     * Overloaded with the Long setter below; this one autoboxes its argument and can never store
     * null.
     */
    public void setSurvey(long survey) {
        this.survey = survey;
    }

    public void setSurvey(Long survey) {
        this.survey = survey;
    }

    public Long getLast_updated() {
        return last_updated;
    }

    public void setLast_updated(Long last_updated) {
        this.last_updated = last_updated;
    }

    public String getTranslated_text() {
        return translated_text;
    }

    public void setTranslated_text(String translated_text) {
        this.translated_text = translated_text;
    }

    /**
     * Returns 0 for a null field without storing it; the int literal is widened to long and boxed,
     * so the result is a Long.
     */
    public Long getMinimum_image_number() {
        return minimum_image_number != null ? minimum_image_number : 0;
    }

    public void setMinimum_image_number(Long minimum_image_number) {
        this.minimum_image_number = minimum_image_number;
    }

    /**
     * Uses -1 rather than 0 for a missing value, and unlike getId it leaves the field null.
     */
    public Long getRepeat_time() {
        if (repeat_time == null) return -1L;
        return repeat_time;
    }

    public void setRepeat_time(Long repeat_time) {
        this.repeat_time = repeat_time;
    }

    /**
     * A null parent reads as 0 without changing the field.
     */
    public Long getParent() {
        return parent != null ? parent : 0;
    }

    public void setParent(Long parent) {
        this.parent = parent;
    }

    /**
     * Returns the raw bitmask, which may be null; isVisible and isEditable decode it instead of
     * reading it directly.
     */
    public Long getVisibility_status() {
        return visibility_status;
    }

    public void setVisibility_status(Long visibility_status) {
        this.visibility_status = visibility_status;
    }

    public String getRelated_model_name() {
        return related_model_name;
    }

    public void setRelated_model_name(String related_model_name) {
        this.related_model_name = related_model_name;
    }

    public String getFilter_attribute() {
        return filter_attribute;
    }

    public void setFilter_attribute(String filter_attribute) {
        this.filter_attribute = filter_attribute;
    }

    /**
     * Reads the same field as getSource_data_attribute further down; both accessor pairs stay in
     * sync because they share source_data_attribute.
     */
    public String getSource_Data_attribute() {
        return source_data_attribute;
    }

    public void setSource_Data_attribute(String source_Data_attribute) {
        this.source_data_attribute = source_Data_attribute;
    }

    public String getFilter_value() {
        return filter_value;
    }

    public void setFilter_value(String filter_value) {
        this.filter_value = filter_value;
    }

    public String getData_model_base() {
        return data_model_base;
    }

    public void setData_model_base(String data_model_base) {
        this.data_model_base = data_model_base;
    }

    /**
     * Shares source_data_model_name with getSource_data_model_name and its setter below.
     */
    public String getSource_Data_model_name() {
        return source_data_model_name;
    }

    public void setSource_Data_model_name(String source_Data_model_name) {
        this.source_data_model_name = source_Data_model_name;
    }

    /**
     * Builds the binary digits of visibility_status, left-padded with zeros to at least four
     * characters, most significant bit first. For 5, toBinaryString gives "101", padded to "0101".
     * A null field makes the unboxing throw, which the catch turns into a null return. Values of
     * 16 or more, and negative values (64 digits), give longer arrays that the callers reject by
     * length.
     */
    private char[] bitsAsChar() {
        try {
            String bits = Long.toBinaryString(visibility_status);
            while (bits.length() < 4) {
                bits = "0" + bits;
            }
            return bits.toCharArray();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Defines whether the question is visible to the users
     *
     * @return whether the question is visible
     */
    public boolean isVisible() {
        final char[] bits = bitsAsChar();
        // Index 2 of the four digits is the bit worth 2. For 6, "0110" gives '1' and the result is
        // true; for 5, "0101" gives '0' and false. A null or longer array yields false.
        return bits != null && bits.length == 4 && bits[2] == '1';
    }

    /**
     * Defines whether the question should be answered by the user or not
     *
     * @return whether the questions answer should be edited by the user
     */
    public boolean isEditable() {
        final char[] bits = bitsAsChar();
        // Index 0 is the bit worth 8. For 9, "1001" is editable; for 7, "0111" is not. Any value
        // from 16 upward fails the length check and reads as not editable.
        return bits != null && bits.length == 4 && bits[0] == '1';
    }

    public Long getDate_created() {
        return date_created;
    }

    public void setDate_created(Long date_created) {
        this.date_created = date_created;
    }

    public String getDefault_value() {
        return default_value;
    }

    public void setDefault_value(String default_value) {
        this.default_value = default_value;
    }

    public String getConstraint_message() {
        return constraint_message;
    }

    public void setConstraint_message(String constraint_message) {
        this.constraint_message = constraint_message;
    }

    public ValidationModel getValidation() {
        return validation;
    }

    public void setValidation(ValidationModel validation) {
        this.validation = validation;
    }

    public String getDependent_property() {
        return dependent_property;
    }

    public void setDependent_property(String dependent_property) {
        this.dependent_property = dependent_property;
    }

    public String getDepends_on() {
        return depends_on;
    }

    public void setDepends_on(String depends_on) {
        this.depends_on = depends_on;
    }

    /**
     * Duplicate accessor pair for source_data_attribute alongside getSource_Data_attribute.
     */
    public String getSource_data_attribute() {
        return source_data_attribute;
    }

    public void setSource_data_attribute(String source_data_attribute) {
        this.source_data_attribute = source_data_attribute;
    }

    /**
     * Duplicate accessor pair for source_data_model_name alongside getSource_Data_model_name.
     */
    public String getSource_data_model_name() {
        return source_data_model_name;
    }

    public void setSource_data_model_name(String source_data_model_name) {
        this.source_data_model_name = source_data_model_name;
    }

    public String getAccess_key() {
        return access_key;
    }

    public void setAccess_key(String access_key) {
        this.access_key = access_key;
    }

    public String getCalculation_formula() {
        return calculation_formula;
    }

    public void setCalculation_formula(String calculation_formula) {
        this.calculation_formula = calculation_formula;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getData_attribute() {
        return data_attribute;
    }

    public void setData_attribute(String data_attribute) {
        this.data_attribute = data_attribute;
    }

    public String getData_model_name() {
        return data_model_name;
    }

    public void setData_model_name(String data_model_name) {
        this.data_model_name = data_model_name;
    }

    /**
     * Each constant must equal the matching field name, so renaming a field without updating its
     * constant breaks the Realm queries built from it.
     */
    public static final String COLUMN_QUESTION_ID = "id";
    public static final String COLUMN_QUESTION_SURVEY = "survey";
    public static final String COLUMN_QUESTION_SECTION = "section";
    public static final String COLUMN_QUESTION_PARENT = "parent";
    public static final String COLUMN_QUESTION_ORDER = "order";
    public static final String COLUMN_QUESTION_TYPE = "question_type";
    public static final String DEPENDENT_PROPERTY = "dependent_property";
    public static final String DEPENDS_ON = "depends_on";
    public static final String ACCESS_KEY = "access_key";
    public static final String COLUMN_LAST_UPDATED = "last_updated";
    /**
     * Same string as PageTrackerRealm.SOFT_DELETED, since both classes name their soft-delete
     * field softDeleted.
     */
    public static final String SOFT_DELETED = "softDeleted";
}
