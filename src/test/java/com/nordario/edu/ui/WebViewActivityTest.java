/*
 * Tests WebViewActivity, which is opened with title and URL extras and loads that URL. Query flags
 * in the URL (refresh, browser, share, qqgroup) decide which items the menu offers. Page HTML
 * passed through HtmlBridge fills the page title, description and image, and the share items build
 * their intents from those fields and the URL.
 */
package com.nordario.edu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.PopupWindow;

import com.nordario.edu.AppTestSupport;
import com.nordario.edu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest extends AppTestSupport {

    private WebViewActivity open(String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.TITLE_EXTRA_KEY, title)
                .putExtra(WebViewActivity.URL_EXTRA_KEY, url);
        // The activity reads the title and URL from the extras when it is created, so they must be
        // on the intent before setup.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void flagsInTheUrlBuildTheMenuWhoseItemsWork() {
        // refresh=1 and browser=1 show their items; share=0 hides the share item.
        String url = "https://www.company.example/page.html?refresh=1&browser=1&share=0";
        WebViewActivity web = open("Help", url);
        assertEquals("Help", web.titleView.getText().toString());
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.rightImageView.getVisibility());

        web.rightImageView.performClick();
        PopupWindow menu = web.menuPopup;
        View items = menu.getContentView();
        assertEquals(View.VISIBLE, items.findViewById(R.id.id_ll_refresh).getVisibility());
        assertEquals(View.VISIBLE, items.findViewById(R.id.id_ll_browser).getVisibility());
        assertEquals(View.GONE, items.findViewById(R.id.id_ll_share).getVisibility());

        // Loading another page first proves that refresh reloads the URL the screen was opened
        // with, not the last one loaded.
        web.webView.loadUrl("about:blank");
        items.findViewById(R.id.id_ll_refresh).performClick();
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
        web.rightImageView.performClick();
        web.menuPopup.getContentView().findViewById(R.id.id_ll_browser).performClick();
        // The browser item hands the original URL to an ACTION_VIEW intent.
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
    }

    @Test
    public void aUrlWithoutFlagsHasNoMenu() {
        WebViewActivity web = open("Terms", "https://www.company.example/termsofservices.html");
        // With no flags in the URL there is nothing for the menu, so its button stays hidden.
        assertEquals(View.GONE, web.rightImageView.getVisibility());
    }

    @Test
    public void thePagesHtmlFillsAnEmptyTitleAndIsParsed() {
        WebViewActivity web = open("", "https://www.company.example/news/today.html");
        // Calls the bridge directly with the HTML, as the page would; the result appears
        // asynchronously, hence the wait.
        web.new HtmlBridge().showHTML("<html><head><title>Daily news</title>"
                + "<meta name=\"description\" content=\"What happened today\"></head>"
                + "<body><img src=\"icon.gif\"><img src=\"img/cover.png\"></body></html>");
        waitUntil(() -> "Daily news".contentEquals(web.titleView.getText()));
        assertEquals("Daily news", web.pageTitle);
        assertEquals("What happened today", web.pageDescription);
        // The relative path is resolved against the page's directory: "img/cover.png" on
        // ".../news/today.html" gives ".../news/img/cover.png"; the earlier gif is passed over.
        assertEquals("https://www.company.example/news/img/cover.png", web.imageUrl);

        // A page title does not replace the one the screen was opened with.
        WebViewActivity titled = open("Help", "https://www.company.example/help.html");
        titled.new HtmlBridge().showHTML("<html><head><title>Other</title></head></html>");
        waitUntil(() -> "Other".equals(titled.pageTitle));
        assertEquals("Help", titled.titleView.getText().toString());
    }

    @Test
    public void shareAndQqSendThePageTitleDescriptionAndUrl() throws Exception {
        // share=1 and qqgroup=1 enable both share items.
        String url = "https://www.company.example/news/today.html?share=1&qqgroup=1";
        WebViewActivity web = open("", url);
        web.new HtmlBridge().showHTML("<html><head><title>Daily news</title>"
                + "<meta name=\"description\" content=\"What happened today\"></head></html>");
        waitUntil(() -> "Daily news".equals(web.pageTitle));

        // Share goes through the system chooser.
        web.rightImageView.performClick();
        web.menuPopup.getContentView().findViewById(R.id.id_ll_share).performClick();
        Intent chooser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Daily news", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The subject is the page title; the text is the description, a newline, then the full
        // URL. Tapping an item closes the menu.
        assertEquals("What happened today\n" + url, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(false, web.menuPopup.isShowing());

        // Without QQ on the device, the QQ item falls back to the chooser.
        web.rightImageView.performClick();
        web.menuPopup.getContentView().findViewById(R.id.id_ll_qq).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(web).getNextStartedActivity().getAction());

        // With QQ installed, the page goes straight to it.
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.JumpActivity");
        // Registers an activity that accepts text/plain ACTION_SEND, so the package lookup for
        // id_ll_qq finds that package.
        shadowOf(web.getPackageManager()).addActivityIfNotPresent(qq);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(web.getPackageManager()).addIntentFilterForActivity(qq, filter);
        web.rightImageView.performClick();
        web.menuPopup.getContentView().findViewById(R.id.id_ll_qq).performClick();
        Intent toQq = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, toQq.getAction());
        assertEquals("com.tencent.mobileqq", toQq.getPackage());
        assertEquals("What happened today\n" + url, toQq.getStringExtra(Intent.EXTRA_TEXT));
        // Only the direct intent was started, with no chooser after it.
        assertNull(shadowOf(web).getNextStartedActivity());
    }
}
