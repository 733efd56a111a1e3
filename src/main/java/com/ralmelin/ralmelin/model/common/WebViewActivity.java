/*
 * Sets the title bar text from the "title" extra, binds the WebView through ButterKnife and hides
 * the right title icon. A plain WebViewClient keeps link navigation inside this WebView rather
 * than handing it to another app. Back walks the WebView history before closing the screen, and
 * onDestroy releases the WebView.
 */
package com.ralmelin.ralmelin.model.common;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;

/**
 * Shows a web page (help centre, agreements) under the title bar. Extras: "title" for the title
 * bar, "url" for the page. Links open inside this WebView; back steps through its history first.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // bind must run after setContentView so the @BindView fields find their views.
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.title_context)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleRightIv.setVisibility(View.GONE);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled for pages that rely on scripts and local storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
