/*
 * Switches AppEventBaseFragment's transType when the radio group changes. It uses
 * "otherTransaction" when the other-transaction button is checked and "webTransaction" for any
 * other id, then calls getsuccessString() so the fragment can reload with the new type.
 */
package com.blueware.rpm.fragment;

import android.widget.RadioGroup;

class AppEventRadioChangeListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    final AppEventBaseFragment fragment;

    AppEventRadioChangeListener(AppEventBaseFragment appEventBaseFragment)
    {
        fragment = appEventBaseFragment;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        if (checkedId == fragment.RB_other_trans.getId())
        {
            fragment.transType = "otherTransaction";
        } else
        {
            fragment.transType = "webTransaction";
        }
        fragment.getsuccessString();
    }
}
