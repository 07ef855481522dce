/*
 * Shows a titled web view whose page comes either from a URL or from an HTML string, both carried
 * as intent extras. The static starters put the title and one of the two sources into the route,
 * and the injector copies them into the fields. doWork then sets up the title bar and loads the
 * page, and the back row returns through backToActivity.
 */
package com.peltanix.jianyue.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.dralero.common_base.base.BaseActivity;

/**
 * Titled web page: shows the (HTML) text webContent, or loads the page webUrl.
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Filled from the intent extra of the same name; a null title leaves the title text empty.
     */
    @Autowired
    String webTitle;
    @Autowired
    String webContent;
    @Autowired
    String webUrl;

    /**
     * Puts only the content extra, so webUrl stays null and doWork renders this string.
     */
    public static void startContent(String title, String content) {
        ARouter.getInstance().build(ARouterPath.getWebActivity())
                .withString("webTitle", title)
                .withString("webContent", content)
                .navigation();
    }

    public static void startUrl(String title, String url) {
        ARouter.getInstance().build(ARouterPath.getWebActivity())
                .withString("webTitle", title)
                .withString("webUrl", url)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // The URL wins when both are present, and the view stays blank when neither is set. For
        // example, startUrl(t, u) leaves webContent null, so only loadUrl runs.
        if (webUrl != null) {
            webView.loadUrl(webUrl);
        } else if (webContent != null) {
            // A null base URL gives relative links and resources in the content no origin to
            // resolve against.
            webView.loadDataWithBaseURL(null, webContent, "text/html", "utf-8", null);
        }
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText(webTitle);
    }

    @OnClick({R.id.backLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
        }
    }
}
