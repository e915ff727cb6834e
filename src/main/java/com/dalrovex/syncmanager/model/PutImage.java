package com.dalrovex.syncmanager.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of an image upload: the picture as base64 with its description and order.
 */
public class PutImage {
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("base64Data")
    private String base64Data;
    @Expose
    @SerializedName("order")
    private Long order;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setBase64Data(String base64Data) {
        this.base64Data = base64Data;
    }

    public void setOrder(Long order) {
        this.order = order;
    }
}
