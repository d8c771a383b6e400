package it.valsavik.ambrogiocore.application.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import it.valsavik.ambrogiocore.R;

/**
 * Shows a web page named by the main menu (its "url"), under the menu entry's title.
 */
public class WebActivity extends Activity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    public static void startActivity(Activity from, String url, String title) {
        from.startActivity(new Intent(from, WebActivity.class).putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        WebView web = (WebView) findViewById(R.id.ac_web_view);
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
