/*
 * Row model with one instruction text for a list that takes IGenericModel items. The text is
 * stored and returned unchanged, even when null.
 */
package com.dalrovex.brac.rw.feature.hh_survey.adapter.model;

import com.dalrovex.brac.rw.feature.hh_survey.adapter.IGenericModel;

public class InstructionModel implements IGenericModel {
    private String instructionText;

    public InstructionModel(String instructionText) {
        this.instructionText = instructionText;
    }

    public String getInstructionText() {
        return instructionText;
    }
}
