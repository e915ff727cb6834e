package com.dalrovex.brac.rw.feature.hh_survey.adapter;

/**
 * Marker for the rows GenericRecyclerAdapter shows.
 */
public interface IGenericModel {
}
