/*
 * Gson TypeToken subclass carrying the generic type List<AppErrorBean>, and it keeps the activity
 * it was given.
 */
package com.blueware.rpm.activity;

import com.blueware.rpm.bean.AppErrorBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AppErrorBeanListType extends TypeToken<List<AppErrorBean>> {
    final AppErrorActivity activity;

    AppErrorBeanListType(AppErrorActivity appErrorActivity) {
        this.activity = appErrorActivity;
    }
}
