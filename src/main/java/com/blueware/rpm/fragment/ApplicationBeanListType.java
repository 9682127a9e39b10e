/*
 * Gson type token for List<ApplicationBean>; ApplicationResponseHandler creates one for each
 * successful response to get the generic type it passes to fromJson.
 */
package com.blueware.rpm.fragment;

import com.blueware.rpm.bean.ApplicationBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ApplicationBeanListType extends TypeToken<List<ApplicationBean>>
{
    final ApplicationResponseHandler handler;

    ApplicationBeanListType(ApplicationResponseHandler applicationResponseHandler)
    {
        super();
        handler = applicationResponseHandler;
    }
}
