/*
 * One help desk contact, name and number, as strings read by Gson; either is null when absent.
 */
package com.dalrovex.syncmanager.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Helpdesk {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("number")
    private String number;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
