package com.dalrovex.base.model.realm;

/**
 * An image record whose file is uploaded with its comment and order.
 */
public interface BaseImageRealm {
    String getLocalFilePath();

    String getComment();

    Long getOrder();
}
