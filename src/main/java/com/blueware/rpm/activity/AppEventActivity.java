/*
 * Shows an application's events in two tabs inside LL_appevent: a list at index 0 and a chart at
 * index 1. Clicking liebiao or tubiao sets index and calls setTabSelection. That method highlights
 * the chosen underline and swaps in a fresh fragment built from begin, applicationId and, for the
 * chart, format. get_successString rebuilds the current tab the same way.
 */
package com.blueware.rpm.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.blueware.rpm.R;
import com.blueware.rpm.fragment.AppEventChartFragment;
import com.blueware.rpm.fragment.AppEventListFragment;

public class AppEventActivity extends BaseActivity {
    private AppEventChartFragment AppEventChart;
    private AppEventListFragment AppEventList;
    private String applicationId;
    private TextView TV_liebiao;
    private TextView TV_tubiao;
    private FragmentManager fragmentManager;
    private View liebiao_line;
    private View tubiao_line;
    /**
     * The selected tab is 0 for the list and 1 for the chart, and the screen starts on the list.
     */
    int index = 0;
    /**
     * Shared by both tab labels; clicks from any other view id are ignored.
     */
    View.OnClickListener ExchangeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.liebiao /* 2131296369 */:
                    AppEventActivity.this.index = 0;
                    AppEventActivity.this.setTabSelection();
                    return;
                case R.id.tubiao /* 2131296371 */:
                    AppEventActivity.this.index = 1;
                    AppEventActivity.this.setTabSelection();
                    return;
                default:
                    return;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_event);
        init();
        initRight();
        this.TV_appName.setText("事务");
        // fragmentManager must be set before initView(), because initView() ends with
        // setTabSelection(), which begins a transaction on it.
        this.fragmentManager = getSupportFragmentManager();
        initView();
    }

    private void initView() {
        this.TV_liebiao = (TextView) findViewById(R.id.liebiao);
        this.TV_tubiao = (TextView) findViewById(R.id.tubiao);
        this.TV_liebiao.setOnClickListener(this.ExchangeClickListener);
        this.tubiao_line = findViewById(R.id.tubiao_line);
        this.liebiao_line = findViewById(R.id.liebiao_line);
        this.TV_tubiao.setOnClickListener(this.ExchangeClickListener);
        // Read before the first setTabSelection() so the first fragment receives it; it is null if
        // the intent lacks that extra.
        this.applicationId = getIntent().getStringExtra("applicationId");
        setTabSelection();
    }

    /**
     * Each call adds a new fragment instance and removes the old ones, so LL_appevent holds only
     * the chosen tab.
     */
    final void setTabSelection() {
        // Both underlines are greyed first and the switch then colors the chosen one. For example,
        // index 1 leaves liebiao_line at #e0e0e0 and sets tubiao_line to #006ec3.
        clearSelection();
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (this.index) {
            case 0:
                this.liebiao_line.setBackgroundColor(Color.parseColor("#006ec3"));
                this.tubiao_line.setBackgroundColor(Color.parseColor("#e0e0e0"));
                this.AppEventList = new AppEventListFragment();
                Bundle bundle = new Bundle();
                // begin is an inherited field read at the moment of the call, so each rebuilt
                // fragment gets its current value.
                bundle.putString("begin", this.begin);
                bundle.putString("applicationId", this.applicationId);
                this.AppEventList.setArguments(bundle);
                transaction.add(R.id.LL_appevent, this.AppEventList);
                break;
            case 1:
                this.liebiao_line.setBackgroundColor(Color.parseColor("#e0e0e0"));
                this.tubiao_line.setBackgroundColor(Color.parseColor("#006ec3"));
                this.AppEventChart = new AppEventChartFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("begin", this.begin);
                bundle2.putString("applicationId", this.applicationId);
                // Only the chart gets format; the list fragment receives begin and applicationId
                // alone.
                bundle2.putString("format", this.format);
                this.AppEventChart.setArguments(bundle2);
                transaction.add(R.id.LL_appevent, this.AppEventChart);
                break;
        }
        // Any index other than 0 or 1 commits a transaction that just removes the fragments.
        transaction.commit();
    }

    private void clearSelection() {
        this.liebiao_line.setBackgroundColor(Color.parseColor("#e0e0e0"));
        this.tubiao_line.setBackgroundColor(Color.parseColor("#e0e0e0"));
    }

    private void hideFragments(FragmentTransaction transaction) {
        // Both references are null before the first selection, so nothing is removed then.
        if (this.AppEventChart != null) {
            transaction.remove(this.AppEventChart);
        }
        if (this.AppEventList != null) {
            transaction.remove(this.AppEventList);
        }
    }

    @Override
    protected void get_successString() {
        // New data is handled by rebuilding the tab, so a new fragment gets the current begin and
        // format rather than the old one being updated.
        setTabSelection();
    }
}
