package com.blueware.rpm.fragment;

import android.widget.RadioGroup;

/**
 * Maps the checked radio button to transType and then asks the fragment to reload.
 */
class AppEventRadioChangeListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    final AppEventBaseFragment fragment;

    AppEventRadioChangeListener(AppEventBaseFragment appeventbasefragment)
    {
        fragment = appeventbasefragment;
    }

    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // Any id other than RB_other_trans, including -1 when the check is cleared, selects
        // "webTransaction".
        if (i == fragment.RB_other_trans.getId())
        {
            fragment.transType = "otherTransaction";
        } else
        {
            fragment.transType = "webTransaction";
        }
        fragment.getsuccessString();
    }
}
