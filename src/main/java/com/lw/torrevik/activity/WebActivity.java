/*
 * Shows a web page whose title and address come from the web_title and web_url intent extras.
 * JavaScript and DOM storage are enabled, and links open inside the same WebView. Back, from the
 * toolbar icon or the key, steps through the page history before leaving. MyWebChromeClient swaps
 * the WebView for a page's fullscreen view, such as video, and puts it back, switching the
 * window's fullscreen flag on and off.
 */
package com.lw.torrevik.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.torrevik.R;

@Route(path = RouterHub.APP_WEB_ACTIVITY)
public class WebActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.frame_layout)
    FrameLayout mFrameLayout;
    @BindView(R.id.frame_root)
    FrameLayout mFrameRoot;
    @BindView(R.id.relative_layout)
    RelativeLayout mRelativeLayout;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_web;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // The toolbar icon goes back a page while history exists, and leaves only from the first
        // page.
        mIvBack.setOnClickListener(v -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();// 返回前一个页面
            } else {
                onBackPressed();
            }
        });
        mTvTitle.setText(getIntent().getStringExtra("web_title"));
        String mUrl = getIntent().getStringExtra("web_url");
        // A missing or empty URL loads an empty string; a path of the server's opens on the host the app uses.
        mWebView.loadUrl(StringUtils.isEmpty(mUrl) ? "" : RemoteDataStore.url(mUrl));
        WebSettings settings = mWebView.getSettings();
        //条件：webView可以加载js
        settings.setJavaScriptEnabled(true);
        //允许访问数据库的，可以不设置这句  如果访问的页面中使用了localStorage，有些网站需要有此设置
        settings.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在当前WebView内加载跳转的页面
                return false;
            }
        });
    }

    /**
     * 全屏显示
     */
    private void setFullScreen() {
        // 设置全屏的相关属性
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 退出全屏
     */
    private void quitFullScreen() {
        // 声明当前屏幕状态的参数并获取
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Clears only the fullscreen bit and keeps the other window flags, then also clears the
        // layout-no-limits flag.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    class MyWebChromeClient extends WebChromeClient {
        /**
         * The fullscreen view currently shown, or null when there is none, so a hide call without
         * a prior show does nothing.
         */
        private View myView = null;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        /**
         * 全屏播放配置
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // The WebView is detached from its parent while the page's fullscreen view is placed
            // in mFrameLayout, and the title bar (mRelativeLayout) is hidden.
            ViewGroup viewGroup = (ViewGroup) mWebView.getParent();
            viewGroup.removeView(mWebView);
            mFrameLayout.addView(view);
            mFrameLayout.setVisibility(View.VISIBLE);
            mRelativeLayout.setVisibility(View.GONE);
            myView = view;
            setFullScreen();
        }

        //退出全屏播放显示。
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Restores the layout only when a fullscreen view is showing: the frame is emptied,
            // the WebView is added to mFrameRoot, and the title bar returns.
            if (myView != null) {
                mFrameLayout.removeAllViews();
                mFrameRoot.addView(mWebView);
                mFrameLayout.setVisibility(View.GONE);
                mRelativeLayout.setVisibility(View.VISIBLE);
                myView = null;
                quitFullScreen();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through page history when possible, and otherwise falls to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }
}
