/*
 * Runs on the UI thread after a failed application-list request. It closes the progress dialog if
 * one exists and is showing, then shows a short toast using the fragment's context.
 */
package com.blueware.rpm.fragment;

import android.widget.Toast;

import com.blueware.rpm.common.UIUtils;

class ApplicationResponseFailureRunnable
    implements Runnable
{
    final ApplicationResponseHandler handler;

    ApplicationResponseFailureRunnable(ApplicationResponseHandler applicationResponseHandler)
    {
        handler = applicationResponseHandler;
    }

    public void run()
    {
        // The null and isShowing checks let this run whether the dialog was never created or is
        // already closed.
        if(handler.fragment.progressDialog != null && handler.fragment.progressDialog.isShowing())
            handler.fragment.progressDialog.dismiss();
        UIUtils.showToast(handler.fragment.context, "\u52A0\u8F7D\u5931\u8D25", Toast.LENGTH_SHORT);
    }
}
