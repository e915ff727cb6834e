/*
 * Holds one choice option's ids, type, text and order. Only the text and the selected flag change
 * after construction, through their setters, and the list adapters read text and selection to draw
 * the option's row.
 */
package com.dalrovex.survey.survey_module.adapters.Model;

/**
 * One option of a choice question as shown in the list.
 */
public class AnswerDetail {

    private long answerId;
    private long questionId;
    private String answerType;
    private String text;
    private long order;
    /**
     * Not set by the constructor, so every new option starts unselected until setSelected(true) is
     * called.
     */
    private boolean selected;

    public AnswerDetail(long answerId, long questionId, String answerType, String text, long order) {
        this.answerId = answerId;
        this.questionId = questionId;
        this.answerType = answerType;
        this.text = text;
        this.order = order;
    }

    public long getAnswerId() {
        return answerId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
