/*
 * Pairs a report reason's text with a selected flag that stays false until setSelected is called.
 */
package com.dorsavik.ukaka.bean.other;

/**
 * A reason to report a chat message.
 */
public class ReportInfo {
    public String content;
    private boolean selected;

    public ReportInfo(String content) {
        this.content = content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
