/*
 * Holds one form field's tag, title, current value, editable flag and an input type fixed by the
 * subclass. The setters return this so that a field can be built in one chained expression.
 */
package com.dalrovex.survey.survey_module.grid_form_builder.model;

/**
 * One labelled text field of a grid row form; the subclasses choose the keyboard.
 */
public class BaseFormElement {

    private int tag;
    private String title;
    private String value;
    /**
     * Editable unless setEditable(false) is called; FormBuilder maps this onto the input's enabled
     * state.
     */
    private boolean editable = true;
    /**
     * Final, so an element's keyboard type cannot change after it is created.
     */
    private final int inputType;

    /**
     * Protected, so only a subclass chooses the input type.
     */
    protected BaseFormElement(int inputType) {
        this.inputType = inputType;
    }

    public BaseFormElement setTag(int tag) {
        this.tag = tag;
        return this;
    }

    public BaseFormElement setTitle(String title) {
        this.title = title;
        return this;
    }

    public BaseFormElement setValue(String value) {
        this.value = value;
        return this;
    }

    public BaseFormElement setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public int getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isEditable() {
        return editable;
    }

    public int getInputType() {
        return inputType;
    }
}
