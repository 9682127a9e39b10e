/*
 * Routes clicks on KeyTransFragment's two tab views to setTabSelection. One id selects tab 0 and
 * the other selects tab 1. Any other id does nothing.
 */
package com.blueware.rpm.fragment;

import android.view.View;

class KeyTransTabClickListener
    implements android.view.View.OnClickListener
{

    final KeyTransFragment fragment;

    KeyTransTabClickListener(KeyTransFragment keyTransFragment)
    {
        fragment = keyTransFragment;
    }

    public void onClick(View view)
    {
        switch (view.getId())
        {
        case 2131296369:
            fragment.setTabSelection(0);
            break;
        case 2131296371:
            fragment.setTabSelection(1);
            break;
        default:
            break;
        }
    }
}
