package com.dalrovex.survey.survey_module.adapters.Model;

/**
 * An option of an editable choice question; the last option takes typed text.
 */
public class AnswerDetailEditable extends AnswerDetail {

    private boolean lastOption;

    public AnswerDetailEditable(long answerId, long questionId, String answerType, String text, long order) {
        super(answerId, questionId, answerType, text, order);
    }

    public boolean isLastOption() {
        return lastOption;
    }

    public void setLastOption(boolean lastOption) {
        this.lastOption = lastOption;
    }
}
