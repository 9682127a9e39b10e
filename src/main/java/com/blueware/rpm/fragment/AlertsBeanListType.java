/*
 * Gson type token for a List of AlertsBean: calling getType() on it yields the full generic type
 * for parsing, and it keeps a reference to the owning fragment.
 */
package com.blueware.rpm.fragment;

import com.blueware.rpm.bean.AlertsBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AlertsBeanListType extends TypeToken<List<AlertsBean>>
{
    final AlertsFragment fragment;

    AlertsBeanListType(AlertsFragment alertsFragment)
    {
        super();
        fragment = alertsFragment;
    }
}
