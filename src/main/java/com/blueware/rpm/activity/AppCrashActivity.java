/*
 * An activity that adds nothing to BaseActivity; it declares no members.
 */
package com.blueware.rpm.activity;

public class AppCrashActivity extends BaseActivity {
}
