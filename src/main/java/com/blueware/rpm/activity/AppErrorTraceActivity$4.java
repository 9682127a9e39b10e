package com.blueware.rpm.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;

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

class AppErrorTraceActivity$4 extends AsyncHttpResponseHandler {
    final AppErrorTraceActivity this$0;

    AppErrorTraceActivity$4(AppErrorTraceActivity appErrorTraceActivity) {
        this.this$0 = appErrorTraceActivity;
    }

    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
        UIUtils.showToast(this.this$0.context, "加载失败", 0);
        Intent intent = new Intent(this.this$0, SplashActivity.class);
        this.this$0.startActivity(intent);
    }

    /**
     * Parses the trace detail, fills the header views, builds the parameter and stack lists, then
     * shows the stack fragment.
     */
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
        JSONObject jsonObject;
        JSONObject jsonObject2;
        String s = new String(responseBytes);
        try {
            // Any missing key throws JSONException and skips every later step inside the try, so
            // the lists may be only partly filled.
            jsonObject = JSONObjectInstrumentation.init(s);
            this.this$0.startTime = jsonObject.getString("startTime");
            this.this$0.exceptionClass = jsonObject.getString("exceptionClass");
            this.this$0.path = jsonObject.getString("path");
            this.this$0.message = jsonObject.getString("message");
            this.this$0.TV_trace_time.setText(this.this$0.startTime);
            this.this$0.TV_exception.setText(this.this$0.exceptionClass);
            this.this$0.TV_trace_path.setText(this.this$0.path);
            this.this$0.TV_trace_message.setText(this.this$0.message);
            // The integer id is kept as a string, for example 42 becomes "42".
            this.this$0.errorId = new StringBuilder(String.valueOf(String.valueOf(jsonObject.getInt("errorId")))).toString();
            this.this$0.exceptionParams = jsonObject.getString("params");
            // params is itself a JSON string and is parsed a second time.
            jsonObject2 = JSONObjectInstrumentation.init(this.this$0.exceptionParams);
            this.this$0.paraJsonObject = jsonObject2;
            if (jsonObject2.has("custom_params")) {
                this.this$0.defineJsonObject = jsonObject2.getJSONObject("custom_params");
                JSONArray customParas = this.this$0.defineJsonObject.names();
                for (int i = 0; i < customParas.length(); i++) {
                    // Each custom param becomes "name:value"; StringUtil.replaceN is applied to
                    // the value first.
                    this.this$0.defineParamsList.add(customParas.get(i) + ":" + StringUtil.replaceN(this.this$0.defineJsonObject.get(customParas.get(i).toString()).toString()));
                }
            } else {
                // With no custom params the list holds one "no data" row, so it is never empty.
                this.this$0.defineParamsList.add("no data");
            }
            if (jsonObject2.has("request_referer")) {
                if (this.this$0.requestParamsList.add("request_referer:" + jsonObject2.get("request_referer"))) {
                }
            } else {
                // Referer and URI rows are always added, with "no data" when the key is absent.
                this.this$0.requestParamsList.add("request_referer:no data");
            }
            if (jsonObject2.has("request_uri")) {
                if (this.this$0.requestParamsList.add("request_uri:" + jsonObject2.get("request_uri"))) {
                }
            } else {
                this.this$0.requestParamsList.add("request_uri:no data");
            }
            if (jsonObject2.has("stack_trace")) {
                this.this$0.stackTrace = jsonObject2.getJSONArray("stack_trace");
                for (int i2 = 0; i2 < this.this$0.stackTrace.length(); i2++) {
                    this.this$0.stackTraceList.add(this.this$0.stackTrace.get(i2).toString());
                    System.out.println(this.this$0.stackTrace.get(i2));
                }
            } else {
                // With no stack trace one blank row is shown, and the empty stackTrace is saved.
                this.this$0.stackTraceList.add("");
            }
            String strSDPath = Environment.getExternalStorageDirectory() + "/stackTraces.txt";
            JSONArray jSONArrayString = this.this$0.stackTrace;
            SaveFile.WriteStringToFile(jSONArrayString instanceof JSONArray ? JSONArrayInstrumentation.toString(jSONArrayString) : jSONArrayString.toString(), strSDPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The fragment is set up even when parsing fails, so the stack section always appears,
        // possibly empty.
        this.this$0.RL_stackTraces.setBackgroundColor(Color.parseColor("#ffffff"));
        this.this$0.stackTraces_line.setVisibility(4);
        this.this$0.stackFragment = new ErrorTraceFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("TraceList", this.this$0.stackTraceList);
        bundle.putString("title", "Stack Traces");
        this.this$0.stackFragment.setArguments(bundle);
        this.this$0.fragmentTransaction.replace(R.id.LL_Stack_Traces, this.this$0.stackFragment);
        // The activity's one fragmentTransaction is committed here; committing the same
        // transaction a second time throws.
        this.this$0.fragmentTransaction.commit();
    }
}
