package com.blueware.rpm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.blueware.rpm.common.EntryItem;
import com.blueware.rpm.common.SectionItem;

class AppErrorActivity$1 implements AdapterView.OnItemClickListener {
    final AppErrorActivity this$0;

    AppErrorActivity$1(AppErrorActivity appErrorActivity) {
        this.this$0 = appErrorActivity;
    }

    /**
     * Section headers are mixed into items, so only entries open a trace; clicking a header does
     * nothing.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!(this.this$0.items.get(position) instanceof SectionItem)) {
            // The cast holds only while every non-section item is an EntryItem.
            EntryItem clickItem = (EntryItem) this.this$0.items.get(position);
            Intent intent = new Intent(this.this$0, AppErrorTraceActivity.class);
            Bundle bundle = new Bundle();
            // The trace screen needs both ids to load one error.
            bundle.putInt("errorId", clickItem.errorId);
            bundle.putInt("applicationId", clickItem.applicationId);
            intent.putExtras(bundle);
            this.this$0.startActivity(intent);
        }
    }
}
