/*
 * The row's name is fixed at construction. The selected flag stays mutable, so selection can be
 * changed on an existing row through setSelect.
 */
package com.lw.commonsdk.models;

/**
 * A language row of the language picker.
 */
public class LanguageModel {
    private final String name;
    private boolean isSelect;

    public LanguageModel(String name, boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
