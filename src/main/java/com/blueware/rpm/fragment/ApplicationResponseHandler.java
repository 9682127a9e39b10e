/*
 * Loads the application list for ApplicationFragment from a JSON array response. Both callbacks
 * first call the parent handler and return if the fragment is detached. Then each one posts a
 * runnable to the UI thread that closes the progress dialog; the failure runnable also shows a
 * toast. On success, the array's text is parsed by Gson into ApplicationBean objects and copied
 * into the fragment's list, and the adapter is notified. A null or empty result shows a notice
 * dialog instead.
 */
package com.blueware.rpm.fragment;

import com.blueware.agent.android.instrumentation.GsonInstrumentation;
import com.blueware.agent.android.instrumentation.JSONArrayInstrumentation;
import com.blueware.rpm.widget.CustomAlertDialog;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

class ApplicationResponseHandler extends JsonHttpResponseHandler
{
    ApplicationResponseHandler(ApplicationFragment applicationFragment)
    {
        super();
        fragment = applicationFragment;
    }

    final ApplicationFragment fragment;

    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse)
    {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // getActivity() returns null once the fragment is detached: nothing is left to show.
        if(fragment.getActivity() == null)
            return;
        // runOnUiThread makes the dialog and toast work happen on the main thread, whichever
        // thread delivered this callback.
        fragment.getActivity().runOnUiThread(new ApplicationResponseFailureRunnable(this));
    }

    public void onSuccess(int statusCode, Header[] headers, JSONArray response)
    {
        super.onSuccess(statusCode, headers, response);
        if(fragment.getActivity() == null)
            return;
        // The dialog is closed before parsing starts, so it closes even if parsing below throws.
        fragment.getActivity().runOnUiThread(new ApplicationResponseSuccessRunnable(this));
        String s;
        if(!(response instanceof JSONArray))
            s = response.toString();
        else
            s = JSONArrayInstrumentation.toString(response);
        Gson gson = new Gson();
        // The TypeToken subclass keeps the full generic type List<ApplicationBean>, which a plain
        // List.class would not carry.
        Type type = (new ApplicationBeanListType(this)).getType();
        List list;
        // gson was just created with new Gson(), so the instrumented fromJson branch is the one
        // taken.
        if(!(gson instanceof Gson))
            list = gson.fromJson(s, type);
        else
            list = GsonInstrumentation.fromJson(gson, s, type);
        // Only a non-empty result replaces the list; clearing and then adding keeps the same list
        // instance, so code holding fragment.list sees the new rows.
        if(list != null && list.size() > 0)
        {
            fragment.list.clear();
            fragment.list.addAll(list);
            fragment.adapter.notifyDataSetChanged();
            return;
        } else
        {
            // No applications reported: the agent has not been installed yet
            CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(fragment.getActivity());
            builder.setTitle("\u63D0\u793A");
            builder.setMessage("\u60A8\u5C1A\u672A\u6210\u529F\u5B89\u88C5 OneAPM Agent\uFF0C\u8BF7\u767B\u9646\u7F51\u9875\u7248 OneAPM \u5B89\u88C5 Agent\u3002");
            // Built with the fragment's activity as context, which was checked non-null at the top
            // of this method.
            builder.create().show();
            return;
        }
    }
}
