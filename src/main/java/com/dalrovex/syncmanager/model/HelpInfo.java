/*
 * Gson target for the help desk contacts; the list stays null when the reply has no "helpdesk"
 * key.
 */
package com.dalrovex.syncmanager.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * "help_info" of the status reply.
 */
public class HelpInfo {
    @Expose
    @SerializedName("helpdesk")
    private List<Helpdesk> helpdesk;

    public List<Helpdesk> getHelpdesk() {
        return helpdesk;
    }
}
