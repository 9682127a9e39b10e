/*
 * Gson type token describing AxisChartView, created with the AppEventChartFragment that owns it;
 * its getType() result supplies the type for parsing.
 */
package com.blueware.rpm.fragment;

import com.blueware.rpm.bean.AxisChartView;
import com.google.gson.reflect.TypeToken;

class AppEventChartAxisType extends TypeToken<AxisChartView>
{
    final AppEventChartFragment fragment;

    AppEventChartAxisType(AppEventChartFragment appEventChartFragment)
    {
        super();
        fragment = appEventChartFragment;
    }
}
