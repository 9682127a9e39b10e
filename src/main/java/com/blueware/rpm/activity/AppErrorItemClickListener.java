/*
 * Opens AppErrorTraceActivity for a tapped error row in AppErrorActivity. That row's errorId and
 * applicationId are passed as int extras, and section header rows do nothing.
 */
package com.blueware.rpm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.blueware.rpm.common.EntryItem;
import com.blueware.rpm.common.SectionItem;

class AppErrorItemClickListener implements AdapterView.OnItemClickListener {
    final AppErrorActivity activity;

    AppErrorItemClickListener(AppErrorActivity appErrorActivity) {
        this.activity = appErrorActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the activity's items list directly, so that list must match the
        // adapter's rows. Any item that is not a SectionItem is cast to EntryItem and would throw
        // if it were another type.
        if (!(this.activity.items.get(position) instanceof SectionItem)) {
            EntryItem clickItem = (EntryItem) this.activity.items.get(position);
            Intent intent = new Intent(this.activity, AppErrorTraceActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("errorId", clickItem.errorId);
            bundle.putInt("applicationId", clickItem.applicationId);
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
        }
    }
}
