/*
 * Shows the service terms page in a WebView, with a progress bar and a loading dialog. initView
 * applies the WebView settings and the chrome client first, then loads a fixed address through
 * loadUrl, which attaches the page client. The page client tracks two flags: isLoadFinish runs
 * from page start to finish, and isLoadError decides whether the WebView is visible once a page
 * finishes. Every link opens inside the same WebView.
 */
package com.pribenex.tank.UI.login;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.pribenex.tank.R;
import com.pribenex.tank.Utils.LogUtils;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityServiceProtocolBinding;

/**
 * Describe:登录条款
 */
public class ServiceProtocolActivity extends BaseActivity {

    /**
     * Tag for this class's log lines, taken from the runtime class name.
     */
    private final String TAG = getClass().getSimpleName();
    private ActivityServiceProtocolBinding binding;

    private String serviceUrl;
    private String titleName;
    /**
     * Starts true so the first initView loads the page; onPageStarted sets it false and
     * onPageFinished sets it back to true.
     */
    private boolean isLoadFinish = true;
    /**
     * Set by onReceivedError and cleared only when a link is followed, so an error hides the
     * WebView at the end of that page load.
     */
    private boolean isLoadError;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_service_protocol;
    }

    @Override
    public void setListener() {
        super.setListener();
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(this);
        binding = getBindView();
        serviceUrl = getIntent().getStringExtra("service_url");
        titleName = getIntent().getStringExtra("title_name");
        // Settings and the chrome client must be in place before loadUrl starts the first load.
        if(isLoadFinish){
            webViewSetting();
            loadUrl("https://terms.example/instructions/Agreement/Agreement");
        }
    }

    /**
     * Created as a field initializer, so it exists before initView runs; it reads binding only
     * when progress is reported.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            ProgressBar pb = binding.webPb;
            if (pb != null) {
                // At 100 the bar is hidden; any lower value, such as 40, shows the bar at that
                // level.
                if (newProgress >= 100) {
                    pb.setVisibility(View.GONE);
                } else {
                    pb.setProgress(newProgress);
                    pb.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    private WebViewClient webViewClient = new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            super.shouldOverrideUrlLoading(view, url);
            LogUtils.logFormat(TAG,"shouldOverrideUrlLoading","[url]"+url);
            isLoadError = false;
            if(view != null){
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            isLoadFinish = false;
            LogUtils.logFormat(TAG,"onPageStarted","");
            // Each page start opens the loading dialog, and onPageFinished closes it.
            showLoadingDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.logFormat(TAG,"onPageFinished","");
            hideLoadingDialog();
            // After a reported error the WebView is hidden instead of showing the failed page.
            if(isLoadError){
                view.setVisibility(View.GONE);
            }else {
                view.setVisibility(View.VISIBLE);
            }
            isLoadFinish = true;
            LogUtils.logFormat(TAG,"onPageFinished","[url]"+url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            LogUtils.logFormat(TAG,"onReceivedError","");
            isLoadError = true;
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titlebar_left_view:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the client references when the screen is destroyed.
        webChromeClient = null;
        webViewClient = null;
    }

    private void loadUrl(String url) {
        LogUtils.logFormat(TAG,"loadUrl","[url]"+url);
        WebView webView = binding.webWebView;
        // With no WebView in the layout binding, nothing is loaded.
        if (webView == null){
            LogUtils.logFormat(TAG,"loadUrl","webView is null");
            return;
        }
        // Null or empty addresses are ignored and only logged.
        if (TextUtils.isEmpty(url)){
            LogUtils.logFormat(TAG,"loadUrl","url is null");
            return;
        }
        // The page client is attached here, right before loading, so its callbacks cover the very
        // first page.
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(url);
    }

    private void webViewSetting(){
        WebView webView = binding.webWebView;
        if (webView == null){
            LogUtils.logFormat(TAG,"webViewSetting","webView is null");
            return;
        }
        WebSettings settings = webView.getSettings();
        //设置ua
        settings.setUserAgentString("haya-myschool-android-user");
        //设置webview推荐使用的窗口，使html界面自适应屏幕
        settings.setUseWideViewPort(true);
        //设置web视图支持缩放
        settings.setSupportZoom(true);
        //设置WebView字体大小变化
        settings.setTextZoom(100);
        //设置是否以概览模式加载页面
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        //自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置html排版标准
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //允许javascript自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");//设定编码
        settings.setGeolocationEnabled(true);
        //webView获取焦点 焦点变化
        webView.requestFocusFromTouch();
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        //允许通用访问从文件网址
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setDomStorageEnabled(true);//开启DOM storage API功能
        // Attaching the chrome client here is what drives the progress bar updates.
        webView.setWebChromeClient(webChromeClient);
    }
}
