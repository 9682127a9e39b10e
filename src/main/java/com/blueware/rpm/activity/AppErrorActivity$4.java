package com.blueware.rpm.activity;

import com.blueware.rpm.bean.AppErrorBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Type token that lets Gson read the error list as a List of AppErrorBean.
 */
class AppErrorActivity$4 extends TypeToken<List<AppErrorBean>> {
    final AppErrorActivity this$0;

    AppErrorActivity$4(AppErrorActivity appErrorActivity) {
        this.this$0 = appErrorActivity;
    }
}
