/*
 * Shows one web page and a title in a Tencent SDK WebView; start() passes both as intent extras.
 * initViews enables JavaScript, DOM storage, caching and wide-viewport layout on the bound
 * WebView. initParams reads the extras, sets the title, loads the URL if one is present and
 * installs the client that filters every navigation. onDestroy blanks and destroys the WebView
 * before the activity itself is torn down.
 */
package com.zalnorex.picedit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnorex.picedit.R;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 *  单纯的用来加载网页的webview activity
 */
public class NormalWebActivity extends BaseActivity {

    /**
     * Extra keys shared by start() and initParams(); if only one side changes, the URL or title
     * arrives as null.
     */
    public static final String ARG_URL = "arg_url";
    public static final String ARG_NAME = "arg_name";

    @BindView(R.id.wv)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private String url;
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_web;
    }

    @Override
    protected void initParams() {

        url = getIntent().getStringExtra(ARG_URL);
        name = getIntent().getStringExtra(ARG_NAME);
        mTvTitle.setText(name);
        // An empty or missing URL skips loading and leaves the view blank; the title is set either
        // way, even when it is null.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        webView.setWebViewClient(client);
    }

    @Override
    protected void initViews() {
        if (webView == null) {
            webView = new WebView(this);
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置JS可以开启新窗口
        webSettings.setAllowFileAccess(true);
        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        //设置WebView支持多窗口显示，即多个网页同时打开
        webSettings.setSupportMultipleWindows(true);

        //设置WebView应用缓存
        webSettings.setAppCacheEnabled(true);//启用应用缓存
        // Long.MAX_VALUE sets no size limit on the app cache from this side.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);//设置应用缓存内容的最大值
        //设置WebView是否支持Dom storage API
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);//启用定位
        webSettings.setDatabaseEnabled(true);//设置是否启用或禁用数据库

        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

    }

    @Override
    protected void initEvents() {

    }

    private WebViewClient client = new WebViewClient() {

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {

        }

        // Handles every navigation and always returns true. The first host string closes the page
        // through back, the second is dropped without loading, and any other URL loads into this
        // same WebView, so links never leave the activity.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url.contains("www.baidu.com")) {
                //出现这个url就返回
                onBackPressed();
                return true;
            } else if (url.contains("www.taobao.com")) {
                //拦截不加载
                return true;
            }
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {


        }
    };

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading an empty document first stops the current page before removeAllViews and
            // destroy. The field is then nulled so nothing later touches a destroyed view.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     *  打开
     * @param context
     * @param url
     * @param name
     */
    public static void start(Context context, String url,String name) {
        Intent intent = new Intent(context, NormalWebActivity.class);
        intent.putExtra(ARG_URL, url);
        intent.putExtra(ARG_NAME, name);
        context.startActivity(intent);
    }

    @Override protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();
    }
}
