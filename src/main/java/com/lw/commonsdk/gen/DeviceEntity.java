/*
 * Holds one row of the DEVICE_ENTITY table as a plain bean that DeviceEntityDao fills from a
 * cursor and reads when binding statements, and it also serves as a list item whose view type is
 * the stored type value.
 */
package com.lw.commonsdk.gen;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the device settings list; type is the list item type.
 */
public class DeviceEntity implements MultiItemEntity {

    /**
     * Stays null until the row is inserted; DeviceEntityDao then writes the new row id back here,
     * and from then on a non-null id marks the object as stored.
     */
    private Long id;
    private int notes;
    private String notesStr;
    /**
     * Kept as an int, unlike isOpen, so whatever number is set here is stored and read back
     * unchanged rather than reduced to 0 or 1.
     */
    private int isSwitch;
    private boolean isOpen;
    private int type;
    private int unreadMsg;

    public DeviceEntity(Long id, int notes, String notesStr, int isSwitch, boolean isOpen, int type, int unreadMsg) {
        this.id = id;
        this.notes = notes;
        this.notesStr = notesStr;
        this.isSwitch = isSwitch;
        this.isOpen = isOpen;
        this.type = type;
        this.unreadMsg = unreadMsg;
    }

    public DeviceEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getNotes() {
        return this.notes;
    }

    public void setNotes(int notes) {
        this.notes = notes;
    }

    public String getNotesStr() {
        return this.notesStr;
    }

    public void setNotesStr(String notesStr) {
        this.notesStr = notesStr;
    }

    public int getIsSwitch() {
        return this.isSwitch;
    }

    public void setIsSwitch(int isSwitch) {
        this.isSwitch = isSwitch;
    }

    public boolean getIsOpen() {
        return this.isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUnreadMsg() {
        return this.unreadMsg;
    }

    public void setUnreadMsg(int unreadMsg) {
        this.unreadMsg = unreadMsg;
    }

    /**
     * Returns the same field as getType, so setType also changes the view type an adapter picks
     * for this row.
     */
    @Override
    public int getItemType() {
        return type;
    }

}
