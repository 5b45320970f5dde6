/*
 * Row model for a multi-type list: getItemType returns the type field, so type picks the row's
 * view type, with NORMAL, BOLD and LIST as the declared values. Each row carries an icon value, a
 * title, notes text, an optional label, switch and open flags, an unread count, and an optional
 * data id and time. Because it implements Serializable, a row can be written through Java
 * serialization.
 */
package com.lw.commonsdk.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class PublicEntity implements MultiItemEntity, Serializable {

    public static final int NORMAL = 0;//表示一般的item布局
    public static final int BOLD = 1;
    public static final int LIST = 2;

    /**
     * Boxed so a row without stored data can leave them null; only the dataId constructor and the
     * setters fill them.
     */
    private Long dataId;
    private Long dataTime;
    private int id;
    private int icon;
    private int unreadMsg;
    /**
     * Kept as an int rather than a boolean; it is stored as given and interpreted by callers.
     */
    private int isSwitch;
    private int type;

    private String title;
    private String notes;
    private boolean isOpen;

    private String label;

    /**
     * Set only by the constructors that take typeGrayContentBlack and by the setter; it is false
     * otherwise.
     */
    private boolean titleGrayContentBlack;

    public PublicEntity() {

    }

    /**
     * The content argument is stored in notes; id stays 0 and label stays null.
     */
    public PublicEntity(int icon, String title, String content, int isSwitch, boolean isOpen, int type) {
        this.icon = icon;
        this.title = title;
        this.notes = content;
        this.isSwitch = isSwitch;
        this.isOpen = isOpen;
        this.type = type;
    }

    public PublicEntity(int id, int icon, String title, String content, int isSwitch, boolean isOpen, int type) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.notes = content;
        this.isSwitch = isSwitch;
        this.isOpen = isOpen;
        this.type = type;
    }

    /**
     * dataTime arrives as a primitive long and is boxed into the Long field, so this constructor
     * never leaves it null.
     */
    public PublicEntity(Long dataId, long dataTime, int icon, String title, String content, int isSwitch, boolean isOpen, boolean typeGrayContentBlack, int type) {
        this.dataId = dataId;
        this.dataTime = dataTime;
        this.icon = icon;
        this.title = title;
        this.notes = content;
        this.isSwitch = isSwitch;
        this.isOpen = isOpen;
        this.type = type;
        this.titleGrayContentBlack = typeGrayContentBlack;
    }

    /**
     * Delegates with an empty label, so rows built here have label "" rather than null.
     */
    public PublicEntity(int id, int icon, String title, String content, int isSwitch, boolean isOpen, boolean typeGrayContentBlack, int type) {
        this(id,icon,title,content,"",isSwitch,isOpen,typeGrayContentBlack,type);
    }

    public PublicEntity(int id, int icon, String title, String content, String label, int isSwitch, boolean isOpen, boolean typeGrayContentBlack, int type) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.notes = content;
        this.label = label;
        this.isSwitch = isSwitch;
        this.isOpen = isOpen;
        this.type = type;
        this.titleGrayContentBlack = typeGrayContentBlack;
    }

    public Long getDataId() {
        return dataId;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    public Long getDataTime() {
        return dataTime;
    }

    public void setDataTime(Long dataTime) {
        this.dataTime = dataTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String content) {
        this.notes = content;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIsSwitch() {
        return isSwitch;
    }

    public void setIsSwitch(int isSwitch) {
        this.isSwitch = isSwitch;
    }

    /**
     * Read with getIsOpen and written with setOpen; both act on isOpen.
     */
    public boolean getIsOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUnreadMsg() {
        return unreadMsg;
    }

    public void setUnreadMsg(int unreadMsg) {
        this.unreadMsg = unreadMsg;
    }

    /**
     * Returns the same value as getType, so the type passed to the constructor or setType is the
     * view type the list sees.
     */
    @Override
    public int getItemType() {
        return getType();
    }

    public boolean getTitleGrayContentBlack(){
        return titleGrayContentBlack;
    }

    public void setTitleGrayContentBlack(boolean titleGrayContentBlack){
        this.titleGrayContentBlack = titleGrayContentBlack;
    }
}
