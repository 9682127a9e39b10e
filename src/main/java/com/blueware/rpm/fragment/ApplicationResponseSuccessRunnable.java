/*
 * Runs on the UI thread after a successful application-list response to close the fragment's
 * progress dialog, skipping a dialog that is null or already hidden.
 */
package com.blueware.rpm.fragment;

class ApplicationResponseSuccessRunnable
    implements Runnable
{

    final ApplicationResponseHandler handler;

    ApplicationResponseSuccessRunnable(ApplicationResponseHandler applicationResponseHandler)
    {
        handler = applicationResponseHandler;
    }

    public void run()
    {
        if(handler.fragment.progressDialog != null && handler.fragment.progressDialog.isShowing())
            handler.fragment.progressDialog.dismiss();
    }
}
