/*
 * Gson TypeToken subclass carrying the generic type List<AlertsBean>, and it keeps the activity it
 * was given.
 */
package com.blueware.rpm.activity;

import com.blueware.rpm.bean.AlertsBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AppAlertBeanListType extends TypeToken<List<AlertsBean>> {
    final AppAlertActivity activity;

    AppAlertBeanListType(AppAlertActivity appAlertActivity) {
        this.activity = appAlertActivity;
    }
}
