/*
 * Holds one phone contact plus the selection state the contact screens keep on it. It is
 * Serializable so it can be stored inside ContactsEntities.
 */
package com.lw.commonsdk.entities;

import java.io.Serializable;

/**
 * One contact. type 1 = pick list row, 2 = frequent contact, 3 = row in delete mode.
 * checkedNum is the count of checked rows up to and including this one.
 */
public class ContactsEntity implements Serializable {
    private int id;
    private String name;
    private String number;
    private int type;
    /**
     * Selection in the pick list. deleteChecked is a separate field, so marking rows for deletion
     * leaves this selection unchanged.
     */
    private boolean checked;
    /**
     * Stays 0 until setCheckedNum is called, and it is not recomputed when checked changes.
     * Callers must set it: for example, the third checked row gets 3.
     */
    private int checkedNum;
    private boolean deleteChecked;

    public ContactsEntity(int id, String name, String number, int type) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getCheckedNum() {
        return checkedNum;
    }

    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
    }

    public boolean isDeleteChecked() {
        return deleteChecked;
    }

    public void setDeleteChecked(boolean deleteChecked) {
        this.deleteChecked = deleteChecked;
    }
}
