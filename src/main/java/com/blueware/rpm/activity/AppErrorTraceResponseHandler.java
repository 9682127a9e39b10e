/*
 * Fills AppErrorTraceActivity from one error-trace JSON object. Top-level fields go into activity
 * fields and text views. The nested params JSON is split into custom-parameter, request and
 * stack-trace lists, and the stack trace is written to a file. Whether or not parsing threw a
 * JSONException, an ErrorTraceFragment is then built from stackTraceList and committed into
 * LL_Stack_Traces. A failed request only shows a toast and starts SplashActivity.
 */
package com.blueware.rpm.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.blueware.agent.android.instrumentation.JSONArrayInstrumentation;
import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.blueware.rpm.R;
import com.blueware.rpm.common.UIUtils;
import com.blueware.rpm.fragment.ErrorTraceFragment;
import com.blueware.rpm.util.SaveFile;
import com.blueware.rpm.util.StringUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AppErrorTraceResponseHandler extends AsyncHttpResponseHandler {
    final AppErrorTraceActivity activity;

    AppErrorTraceResponseHandler(AppErrorTraceActivity appErrorTraceActivity) {
        this.activity = appErrorTraceActivity;
    }

    /**
     * Nothing is parsed here, so the activity's fields keep whatever they held.
     */
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
        UIUtils.showToast(this.activity.context, "加载失败", Toast.LENGTH_SHORT);
        Intent intent = new Intent(this.activity, SplashActivity.class);
        this.activity.startActivity(intent);
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
        String s = new String(responseBytes);
        try {
            // Each getString or getInt below throws JSONException when its key is missing. Control
            // then jumps to the catch and skips the rest of the parsing, including the file write.
            JSONObject jsonObject = JSONObjectInstrumentation.init(s);
            this.activity.startTime = jsonObject.getString("startTime");
            this.activity.exceptionClass = jsonObject.getString("exceptionClass");
            this.activity.path = jsonObject.getString("path");
            this.activity.message = jsonObject.getString("message");
            this.activity.TV_trace_time.setText(this.activity.startTime);
            this.activity.TV_exception.setText(this.activity.exceptionClass);
            this.activity.TV_trace_path.setText(this.activity.path);
            this.activity.TV_trace_message.setText(this.activity.message);
            // errorId arrives as an int and is kept as its decimal string, so 42 becomes "42".
            this.activity.errorId = String.valueOf(jsonObject.getInt("errorId"));
            this.activity.exceptionParams = jsonObject.getString("params");
            // params is itself a JSON string and is parsed a second time; paraJsonObject keeps the
            // whole parsed object.
            JSONObject paramsObject = JSONObjectInstrumentation.init(this.activity.exceptionParams);
            this.activity.paraJsonObject = paramsObject;
            if (paramsObject.has("custom_params")) {
                this.activity.defineJsonObject = paramsObject.getJSONObject("custom_params");
                JSONArray customParas = this.activity.defineJsonObject.names();
                for (int i = 0; i < customParas.length(); i++) {
                    // Each custom key k with value v becomes one row: "k:" followed by
                    // StringUtil.replaceN applied to the text of v, in the order names() returns
                    // the keys.
                    this.activity.defineParamsList.add(customParas.get(i) + ":" + StringUtil.replaceN(this.activity.defineJsonObject.get(customParas.get(i).toString()).toString()));
                }
            } else {
                this.activity.defineParamsList.add("no data");
            }
            // Two rows are added here, referer first and then uri, and each falls back to "no
            // data".
            if (paramsObject.has("request_referer")) {
                this.activity.requestParamsList.add("request_referer:" + paramsObject.get("request_referer"));
            } else {
                this.activity.requestParamsList.add("request_referer:no data");
            }
            if (paramsObject.has("request_uri")) {
                this.activity.requestParamsList.add("request_uri:" + paramsObject.get("request_uri"));
            } else {
                this.activity.requestParamsList.add("request_uri:no data");
            }
            if (paramsObject.has("stack_trace")) {
                this.activity.stackTrace = paramsObject.getJSONArray("stack_trace");
                // Each frame is added in its string form and is also printed to standard output.
                for (int i = 0; i < this.activity.stackTrace.length(); i++) {
                    this.activity.stackTraceList.add(this.activity.stackTrace.get(i).toString());
                    System.out.println(this.activity.stackTrace.get(i));
                }
            } else {
                // With no stack trace one blank row is shown, and the empty stackTrace is saved.
                this.activity.stackTraceList.add("");
            }
            // The stack trace is turned into text and written to stackTraces.txt at the root of
            // external storage.
            String strSDPath = Environment.getExternalStorageDirectory() + "/stackTraces.txt";
            SaveFile.WriteStringToFile(this.activity.stackTrace instanceof JSONArray ? JSONArrayInstrumentation.toString(this.activity.stackTrace) : this.activity.stackTrace.toString(), strSDPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs after the catch, so the Stack Traces pane is styled and shown even when
        // parsing stopped early, with whatever rows stackTraceList already holds.
        this.activity.RL_stackTraces.setBackgroundColor(Color.parseColor("#ffffff"));
        this.activity.stackTraces_line.setVisibility(View.INVISIBLE);
        this.activity.stackFragment = new ErrorTraceFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("TraceList", this.activity.stackTraceList);
        bundle.putString("title", "Stack Traces");
        this.activity.stackFragment.setArguments(bundle);
        // The activity's fragmentTransaction is used and committed here, which is where the
        // stack-trace fragment gets attached.
        this.activity.fragmentTransaction.replace(R.id.LL_Stack_Traces, this.activity.stackFragment);
        this.activity.fragmentTransaction.commit();
    }
}
