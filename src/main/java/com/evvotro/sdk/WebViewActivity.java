package com.evvotro.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

public class WebViewActivity extends Activity {
    private WebView webView;
    private Button fresh, forward, back, close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links load inside the same WebView; the returned value comes from the base class.
            view.loadUrl(url);
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
