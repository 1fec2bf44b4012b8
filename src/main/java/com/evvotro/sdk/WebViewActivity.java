/*
 * Shows the URL passed under "openUrl" in a WebView, with refresh, forward, back and close buttons
 * above it. The layout is built in code: a horizontal row of buttons, then the WebView taking the
 * rest of the height. Each button is wired to the matching WebView call or to finish.
 */
package com.evvotro.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

public class WebViewActivity extends Activity {
    private WebView webView;
    private Button fresh, forward, back, close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page passed under "openUrl", below a row of buttons; built in code, as this package
        // has no resources.
        LinearLayout buttons = new LinearLayout(this);
        fresh = addButton(buttons, "刷新");
        forward = addButton(buttons, "前进");
        back = addButton(buttons, "后退");
        close = addButton(buttons, "关闭");
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        fresh.setOnClickListener(v -> webView.reload());
        forward.setOnClickListener(v -> webView.goForward());
        back.setOnClickListener(v -> webView.goBack());
        close.setOnClickListener(v -> finish());

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(buttons);
        // Height 0 with weight 1 makes the WebView fill whatever height the button row leaves.
        layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        webView.loadUrl(getIntent().getStringExtra("openUrl"));
    }

    private Button addButton(LinearLayout row, String text) {
        Button button = new Button(this);
        button.setText(text);
        row.addView(button);
        return button;
    }

    private class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads each followed link into this same view, then returns the base class result.
            view.loadUrl(url);
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
