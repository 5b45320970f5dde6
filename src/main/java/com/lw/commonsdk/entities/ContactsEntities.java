/*
 * Wraps the ContactsEntity rows in one Serializable object, so the whole list is saved and
 * restored at once.
 */
package com.lw.commonsdk.entities;

import java.io.Serializable;
import java.util.List;

/**
 * The saved frequent-contacts list, cached as a whole under "frequent_contacts".
 */
public class ContactsEntities implements Serializable {
    private int id;
    /**
     * Null until set. The getter returns this same list, so edits to it change the cached object.
     */
    private List<ContactsEntity> contactsEntities;

    public void setId(int id) {
        this.id = id;
    }

    public List<ContactsEntity> getContactsEntities() {
        return contactsEntities;
    }

    public void setContactsEntities(List<ContactsEntity> contactsEntities) {
        this.contactsEntities = contactsEntities;
    }
}
