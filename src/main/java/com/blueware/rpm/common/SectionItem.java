package com.blueware.rpm.common;

/**
 * Section header row (one per day) in a list of items.
 */
public class SectionItem implements Item {

    private final String title;

    public SectionItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Always true, which marks this row as a day header rather than an alert.
     */
    @Override
    public boolean isSection() {
        return true;
    }
}
