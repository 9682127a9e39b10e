package com.blueware.rpm.activity;

import com.blueware.rpm.bean.AlertsBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Type token that lets Gson read the cached response as a List of AlertsBean.
 */
class AppAlertActivity$3 extends TypeToken<List<AlertsBean>> {
    final AppAlertActivity this$0;

    AppAlertActivity$3(AppAlertActivity appAlertActivity) {
        this.this$0 = appAlertActivity;
    }
}
