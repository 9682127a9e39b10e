/*
 * Immutable list entry holding an alert's text and time; isSection always answers false.
 */
package com.blueware.rpm.common;

public class AlertsItem implements Item {
   
    public final String alertsContent ;
    public final String time;
    public AlertsItem(String alertsContent,String time){
    	this.alertsContent=alertsContent;
    	this.time=time;
    }

    @Override
    public boolean isSection() {
        return false;
    }

 
}
