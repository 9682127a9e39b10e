/*
 * Adds nothing to BaseActivity, so subclasses get its title bar and range picker unchanged.
 */
package com.blueware.rpm.activity;

public class ChartBaseActivity extends BaseActivity {

}
