/*
 * Base fragment for the app-event screens: it holds a web/other transaction switch and reports its
 * start and stop to ApplicationStateMonitor. initRadio() binds the radio group from an inflated
 * view and installs AppEventRadioChangeListener. That listener writes transType and then calls
 * getsuccessString(), which does nothing here and can be overridden to reload.
 */
package com.blueware.rpm.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.blueware.agent.android.api.v2.TraceFieldInterface;
import com.blueware.agent.android.background.ApplicationStateMonitor;
import com.blueware.agent.android.instrumentation.Instrumented;

@Instrumented
public class AppEventBaseFragment extends Fragment
    implements TraceFieldInterface
{

    protected RadioGroup RG_trans;
    protected RadioButton RB_trans;
    protected RadioButton RB_other_trans;
    protected LinearLayout app_event_radio;
    /**
     * Starts as "webTransaction"; the radio listener switches it between this value and
     * "otherTransaction".
     */
    protected String transType = "webTransaction";

    public AppEventBaseFragment()
    {
    }

    /**
     * Hook called after the transaction type changes; it is empty here, so nothing reloads unless
     * a subclass overrides it.
     */
    protected void getsuccessString()
    {
    }

    protected void initRadio(View view)
    {
        RG_trans = (RadioGroup)view.findViewById(0x7f090050);
        RB_trans = (RadioButton)view.findViewById(0x7f090051);
        RB_other_trans = (RadioButton)view.findViewById(0x7f090052);
        // The listener reads RB_other_trans, so the three lookups above must run before the
        // group's checked state can change.
        RG_trans.setOnCheckedChangeListener(new AppEventRadioChangeListener(this));
    }

    public void onStart()
    {
        super.onStart();
        // Paired with activityStopped() in onStop so the monitor sees balanced start and stop
        // calls.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    public void onStop()
    {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
