package com.dalrovex.frombuilder.viewholders;

import android.view.View;

/**
 * Choice among records of another model: the answer is the record's name (formulas look the
 * record up by it) and the value id the record id.
 */
public class SingleChoiceViewHolderForForeignKey extends SingleChoiceViewHolder {

    public SingleChoiceViewHolderForForeignKey(View itemView) {
        super(itemView);
    }
}
