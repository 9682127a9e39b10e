/*
 * Gson type token describing List<AppEventBean>, created with the AppEventListFragment that owns
 * it; its getType() result supplies the generic type for parsing.
 */
package com.blueware.rpm.fragment;

import com.blueware.rpm.bean.AppEventBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AppEventBeanListType extends TypeToken<List<AppEventBean>>
{
    final AppEventListFragment fragment;

    AppEventBeanListType(AppEventListFragment appEventListFragment)
    {
        super();
        fragment = appEventListFragment;
    }
}
