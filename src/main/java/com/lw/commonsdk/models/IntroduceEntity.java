/*
 * Describes one introduction card: a title, body text, an icon id, a list of advice lines, a tip
 * and a background line colour. Both constructors set every field, and setters can replace any of
 * them afterwards.
 */
package com.lw.commonsdk.models;

import java.util.ArrayList;
import java.util.List;

public class IntroduceEntity {
    private String title;
    private String content;
    private int contentIcon;
    private List<String> adviceList;
    private String tip;
    private int bgLineColor;

    /**
     * Fills the rest with icon 0, a new empty ArrayList and an empty tip, so getAdviceList is
     * non-null unless setAdviceList(null) is called later.
     */
    public IntroduceEntity(String title, String content, int bgLineColor) {
        this(title, content, 0, new ArrayList<>(), "", bgLineColor);
    }

    public IntroduceEntity(String title, String content, int contentIcon, List<String> adviceList, String tip, int bgLineColor) {
        this.title = title;
        this.content = content;
        this.contentIcon = contentIcon;
        // Stored as given, not copied, so the caller and this object share one list.
        this.adviceList = adviceList;
        this.tip = tip;
        this.bgLineColor = bgLineColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getContentIcon() {
        return contentIcon;
    }

    public void setContentIcon(int contentIcon) {
        this.contentIcon = contentIcon;
    }

    public List<String> getAdviceList() {
        return adviceList;
    }

    public void setAdviceList(List<String> adviceList) {
        this.adviceList = adviceList;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getBgLineColor() {
        return bgLineColor;
    }

    public void setBgLineColor(int bgLineColor) {
        this.bgLineColor = bgLineColor;
    }
}
