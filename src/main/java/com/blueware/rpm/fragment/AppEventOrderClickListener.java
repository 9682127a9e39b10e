/*
 * Click handler for the four sort headers of the app-event list. Each click unselects all four
 * headers and selects the clicked view. It then greys the other three headers, turns the chosen
 * one white, and sets the fragment's orderBy to the matching key. Finally it calls
 * getsuccessString() to reload.
 */
package com.blueware.rpm.fragment;

import android.graphics.Color;
import android.view.View;

class AppEventOrderClickListener
    implements android.view.View.OnClickListener
{

    final AppEventListFragment fragment;

    AppEventOrderClickListener(AppEventListFragment appEventListFragment)
    {
        fragment = appEventListFragment;
    }

    public void onClick(View view)
    {
        fragment.TV_cpm.setSelected(false);
        fragment.TV_time_consume.setSelected(false);
        fragment.TV_apdex.setSelected(false);
        fragment.TV_avg_response.setSelected(false);
        // Selection is set on the clicked view before the id switch, so a view with an unmatched
        // id still ends up selected.
        view.setSelected(true);
        switch (view.getId())
        {
        // Each case maps one header id to one orderBy value: "throughput", "execTime", "apdex" or
        // "avgResponseTime".
        case 2131296380:
            // #828282 marks the headers that are not in use and #ffffff marks the active one.
            fragment.TV_time_consume.setTextColor(Color.parseColor("#828282"));
            fragment.TV_apdex.setTextColor(Color.parseColor("#828282"));
            fragment.TV_avg_response.setTextColor(Color.parseColor("#828282"));
            fragment.TV_cpm.setTextColor(Color.parseColor("#ffffff"));
            fragment.orderBy = "throughput";
            break;
        case 2131296381:
            fragment.TV_cpm.setTextColor(Color.parseColor("#828282"));
            fragment.TV_apdex.setTextColor(Color.parseColor("#828282"));
            fragment.TV_avg_response.setTextColor(Color.parseColor("#828282"));
            fragment.TV_time_consume.setTextColor(Color.parseColor("#ffffff"));
            fragment.orderBy = "execTime";
            break;
        case 2131296382:
            fragment.TV_cpm.setTextColor(Color.parseColor("#828282"));
            fragment.TV_time_consume.setTextColor(Color.parseColor("#828282"));
            fragment.TV_avg_response.setTextColor(Color.parseColor("#828282"));
            fragment.TV_apdex.setTextColor(Color.parseColor("#ffffff"));
            fragment.orderBy = "apdex";
            break;
        case 2131296383:
            fragment.TV_cpm.setTextColor(Color.parseColor("#828282"));
            fragment.TV_time_consume.setTextColor(Color.parseColor("#828282"));
            fragment.TV_apdex.setTextColor(Color.parseColor("#828282"));
            fragment.TV_avg_response.setTextColor(Color.parseColor("#ffffff"));
            fragment.orderBy = "avgResponseTime";
            break;
        // An unknown id leaves the colors and orderBy unchanged, but the reload below still runs.
        default:
            break;
        }
        // Runs after orderBy is set so that the reload uses the newly chosen order.
        fragment.getsuccessString();
    }
}
