package com.lw.commonsdk.models;

/**
 * A value tile of a workout screen: id picks icon and title, content is the value, label its
 * unit or caption, labelUnit the unit shown next to the caption.
 */
public class SportDetailsModel {
    private final int id;
    private String content;
    private String label;
    private String labelUnit;

    public SportDetailsModel(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public SportDetailsModel(int id, String content, String label) {
        this(id, content);
        this.label = label;
    }

    public SportDetailsModel(int id, String content, String label, String labelUnit) {
        this(id, content, label);
        this.labelUnit = labelUnit;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelUnit() {
        return labelUnit;
    }
}
