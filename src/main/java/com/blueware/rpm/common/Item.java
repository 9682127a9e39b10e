/*
 * Common list-entry type; AlertsItem and EntryItem both answer isSection with false.
 */
package com.blueware.rpm.common;

public interface Item {
    
    public boolean isSection();
    
}
