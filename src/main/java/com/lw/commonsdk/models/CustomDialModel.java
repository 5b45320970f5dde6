package com.lw.commonsdk.models;

/**
 * Item of the custom-dial editor lists: a tab button (type + title string), a picture choice
 * (imagePath is a file path or a drawable resource, imageIndex its index in the dial package),
 * a colour swatch (color resource) or a text option (title). isSelect marks the chosen item;
 * addComponents tells a tab button that its components are on the dial.
 */
public final class CustomDialModel {
    private int type;
    private int title;
    private Object imagePath;
    private int imageIndex;
    private int color;
    private boolean isSelect;
    private boolean addComponents;

    public CustomDialModel(int type, int title, boolean isSelect, boolean addComponents) {
        this.type = type;
        this.title = title;
        this.isSelect = isSelect;
        this.addComponents = addComponents;
    }

    public CustomDialModel(int type, int imageRes, int imageIndex, boolean isSelect) {
        this.type = type;
        this.imagePath = imageRes;
        this.imageIndex = imageIndex;
        this.isSelect = isSelect;
    }

    public CustomDialModel(int type, String imagePath, int imageIndex, boolean isSelect) {
        this.type = type;
        this.imagePath = imagePath;
        this.imageIndex = imageIndex;
        this.isSelect = isSelect;
    }

    public CustomDialModel(int type, String imagePath, int imageIndex, int color, boolean isSelect) {
        this(type, imagePath, imageIndex, isSelect);
        this.color = color;
    }

    public CustomDialModel(int color, boolean isSelect) {
        this.color = color;
        this.isSelect = isSelect;
    }

    public CustomDialModel(int title, int imageIndex, boolean isSelect) {
        this.title = title;
        this.imageIndex = imageIndex;
        this.isSelect = isSelect;
    }

    public int getType() {
        return type;
    }

    public int getTitle() {
        return title;
    }

    public Object getImagePath() {
        return imagePath;
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public int getColor() {
        return color;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isAddComponents() {
        return addComponents;
    }

    public boolean getAddComponents() {
        return addComponents;
    }

    public void setAddComponents(boolean addComponents) {
        this.addComponents = addComponents;
    }
}
