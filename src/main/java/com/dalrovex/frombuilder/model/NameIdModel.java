/*
 * Holds an id with a name, plus an optional translated name and tsync id, serving as the option
 * entries of a form field. Its constructors differ only in how many of these they fill, and the
 * rest stay null.
 */
package com.dalrovex.frombuilder.model;

import java.util.Comparator;

public class NameIdModel {

    public static final String NAME = "name";
    public static final String TRANSLATED_NAME = "translatedName";
    /**
     * Orders by id descending because the arguments are swapped: for ids 3 and 7, Long.compare(7,
     * 3) is positive, so 7 sorts first.
     */
    public static Comparator<NameIdModel> longComparator =
            (nameIdModel1, nameIdModel2) -> Long.compare(nameIdModel2.getId(), nameIdModel1.getId());
    private long id;
    private String name;
    private String translatedName;
    private String tsyncId;

    public NameIdModel(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public NameIdModel(long id, String name, String translatedName) {
        this.id = id;
        this.name = name;
        this.translatedName = translatedName;
    }
    public NameIdModel(long id, String name, String translatedName,String tsyncId) {
        this.id = id;
        this.name = name;
        this.translatedName = translatedName;
        this.tsyncId = tsyncId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTranslatedName() {
        return translatedName;
    }

    public void setTranslatedName(String translatedName) {
        this.translatedName = translatedName;
    }

    @Override
    public String toString() {
        // Returns the name alone, null when none was set, so a list of these prints as its names.
        return getName();
    }

    public String getTsyncId() {
        return tsyncId;
    }

    public void setTsyncId(String tsyncId) {
        this.tsyncId = tsyncId;
    }
}
