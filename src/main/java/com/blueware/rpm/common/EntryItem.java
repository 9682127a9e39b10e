/*
 * Immutable list entry for an error: title, main error, subtitle and time strings plus error and
 * application ids, all fixed at construction, and never a section.
 */
package com.blueware.rpm.common;

public class EntryItem implements Item{
    
    public final String title;
    public final String mainError;
    public final String subtitle;
    public final String time;
    public final int errorId;
    public final int applicationId;
    
    public EntryItem(String title,String mainError,String subtitle,String time,int errorId,int applicationId) {
        this.title = title;
        this.mainError = mainError;
        this.subtitle = subtitle;
        this.time = time;
        this.errorId=errorId;
        this.applicationId=applicationId;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    
}
