/*
 * Dismisses the ApplicationFragment's progressDialog when the dialog this listener is attached to
 * is cancelled; progressDialog must be non-null by then.
 */
package com.blueware.rpm.fragment;

import android.content.DialogInterface;

class ApplicationCancelListener
    implements android.content.DialogInterface.OnCancelListener
{
    final ApplicationFragment fragment;

    ApplicationCancelListener(ApplicationFragment applicationFragment)
    {
        fragment = applicationFragment;
    }

    public void onCancel(DialogInterface dialog)
    {
        fragment.progressDialog.dismiss();
    }
}
