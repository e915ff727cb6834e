/*
 * Callback taking field models, a Long-to-String answer map and a long forParticularItem argument.
 */
package com.dalrovex.frombuilder.listener;

import com.dalrovex.frombuilder.model.FormViewModel;

import java.util.HashMap;
import java.util.List;

public interface FormReloadListener {
    void reloadForm(List<FormViewModel> models, HashMap<Long, String> values, long forParticularItem);
}
