package com.dalrovex.base.model.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * One step of the related-model walk: a relation mapping and the ids reached in its model.
 */
public class RelationModel {

    private AppModelRelationMapping appModelRelationMapping;
    private List<Long> longs;

    public RelationModel(AppModelRelationMapping appModelRelationMapping) {
        this(appModelRelationMapping, new ArrayList<>());
    }

    public RelationModel(AppModelRelationMapping appModelRelationMapping, List<Long> longs) {
        this.appModelRelationMapping = appModelRelationMapping;
        this.longs = longs;
    }

    public AppModelRelationMapping getAppModelRelationMapping() {
        return appModelRelationMapping;
    }

    public List<Long> getLongs() {
        return longs;
    }
}
