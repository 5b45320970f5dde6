package com.lw.commonsdk.interfaces;

/**
 * Click on a custom item of a data-record list, reported with the item's text.
 */
public interface CustomClickListener {
    void onCustomItemClick(String content);
}
