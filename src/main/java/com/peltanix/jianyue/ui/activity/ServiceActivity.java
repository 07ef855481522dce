/*
 * Sets webTitle and webUrl before WebActivity's doWork runs, so the parent finds both already
 * filled; a missing "url" extra leaves webUrl null.
 */
package com.peltanix.jianyue.ui.activity;

/**
 * Online customer service: WebActivity titled "在线客服" over the page of the "url" extra.
 */
public class ServiceActivity extends WebActivity {

    @Override
    public void doWork() {
        webTitle = "在线客服";
        webUrl = getIntent().getStringExtra("url");
        super.doWork();
    }
}
