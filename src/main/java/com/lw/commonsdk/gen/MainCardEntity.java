/*
 * Holds one row of the MAIN_CARD_ENTITY table as a plain bean that MainCardEntityDao fills and
 * reads, and it also serves as a list item whose view type is itemType. The two boolean flags are
 * stored as 0 or 1, and data and label may be null.
 */
package com.lw.commonsdk.gen;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A card of the home page. isGoneCard hides the card from the page, isGone hides the
 * content of the card.
 */
public class MainCardEntity implements MultiItemEntity {

    /**
     * Null until inserted; the DAO then writes back the row id SQLite assigned.
     */
    private Long id;
    private int itemType;
    /**
     * Primitive, so it can never be null and is stored in a NOT NULL column; an unset time is 0.
     */
    private long time;
    private int sort;
    /**
     * Nullable text; a null value is stored as NULL and read back as null.
     */
    private String data;
    private String label;
    private boolean isGone;
    private boolean isGoneCard;

    public MainCardEntity(Long id, int itemType, long time, int sort, String data, String label, boolean isGone, boolean isGoneCard) {
        this.id = id;
        this.itemType = itemType;
        this.time = time;
        this.sort = sort;
        this.data = data;
        this.label = label;
        this.isGone = isGone;
        this.isGoneCard = isGoneCard;
    }

    public MainCardEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Also serves as the view type an adapter reads for this card, so setItemType changes which
     * layout the card gets.
     */
    public int getItemType() {
        return this.itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean getIsGone() {
        return this.isGone;
    }

    public void setIsGone(boolean isGone) {
        this.isGone = isGone;
    }

    public boolean getIsGoneCard() {
        return this.isGoneCard;
    }

    public void setIsGoneCard(boolean isGoneCard) {
        this.isGoneCard = isGoneCard;
    }

}
