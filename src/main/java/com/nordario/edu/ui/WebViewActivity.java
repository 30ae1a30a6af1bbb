/*
 * Shows a web page in a WebView whose title and URL arrive as intent extras set by start or
 * startWithFlags, with a popup menu for sharing, reloading, opening in a browser and sending
 * through a chat app. onCreate inflates the layout, then runs initViews, bindListeners,
 * setupWebView and initData in that order; setupWebView configures the view and hands off to
 * loadFromIntent, which loads the URL and installs the clients. Each URL loaded is scanned by
 * parseParams: query parameters equal to 1 switch menu items on in menuItemFlags, which drives
 * both the right image's visibility and the rows of the popup. After each page finishes, a script
 * passes its HTML back through a JavaScript bridge, which fills in the title and the image, title
 * and description later used for sharing.
 */
package com.nordario.edu.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.DeviceUtils;
import app.util.LogUtil;

import cn.tutordata.collection.TutorDataAutoTrackHelper;
import cn.tutordata.collection.TutorDataInstrumented;

import com.nordario.edu.BaseActivity;
import com.nordario.edu.R;

import htmlutil.HtmlUtils;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebViewActivity extends BaseActivity  implements View.OnClickListener{
    /**
     * Intent extra keys shared by startWithFlags, which writes them, and loadFromIntent, which
     * reads them.
     */
    public static String TITLE_EXTRA_KEY = "web_title";
    public static String URL_EXTRA_KEY = "web_url";
    public TextView titleView;
    public String logTag = WebViewActivity.class.getSimpleName();
    public LinearLayout backButton;
    public ProgressBar progressBar;
    public WebView webView;
    /**
     * Slot 0 is share, 1 refresh, 2 browser and 3 qqgroup, as markMenuItem sets them; all are
     * cleared each time parseParams runs.
     */
    public boolean[] menuItemFlags;
    public ImageView rightImageView;
    public PopupWindow menuPopup;
    /**
     * Filled by parseHtml and passed to the share actions; each keeps its earlier value when a
     * newer page lacks the matching tag.
     */
    public String pageTitle = "";
    /**
     * The last URL loaded, from the intent or from a link followed in shouldOverrideUrlLoading;
     * refresh, share, openInBrowser and resolveUrl all use it.
     */
    public String currentUrl = "";
    public String imageUrl = "";
    public String pageDescription = "";
    public String pendingText = "";

    /**
     * Created while the activity is constructed, so it runs on the main thread; showHTML, which
     * the WebView calls on a background thread, posts the title here instead of touching titleView
     * itself.
     */
    public final Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // 4097: page title extracted from the loaded HTML
            if (msg.what == 4097 && msg.obj != null) {
                titleView.setText(String.valueOf(msg.obj));
            }
            return true;
        }
    });

    /**
     * Must run before the other setup steps, since they use the views and the flag array created
     * here.
     */
    public final void initViews() {
        menuItemFlags = new boolean[4];
        titleView = findViewById(R.id.actionbar_title);
        backButton = findViewById(R.id.actionbar_back_btn);
        rightImageView = findViewById(R.id.action_bar_right_img);
        progressBar = findViewById(R.id.web_activity_pb);
        webView = findViewById(R.id.web_activity_wb);

        // An empty title is what lets showHTML later fill it from the page's own <title>.
        titleView.setText("");
        // The image is shown here, but parseParams may hide it again once the URL is known.
        rightImageView.setBackgroundResource(R.drawable.web_more);
        rightImageView.setVisibility(View.VISIBLE);
    }

    public final void bindListeners() {
        backButton.setOnClickListener(this);
        rightImageView.setOnClickListener(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // An empty local IP address is taken to mean no network, so cached content is preferred
        // over the network.
        if (!TextUtils.isEmpty(DeviceUtils.getLocalIpAddress())) {
            // 有网络获取最新数据
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // 网络异常，尝试获取缓存
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setSupportMultipleWindows(true);

        // 缓存初始化
        webView.getSettings().setDomStorageEnabled(true);
        // Pages see " nordario" appended to the default user agent.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " nordario");

        // Called last, so the URL loads with the settings above already in place.
        loadFromIntent();
    }

    /**
     * Does nothing when there is no intent or the URL extra is empty, leaving the page blank.
     */
    public final void loadFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            String intentTitle = intent.getStringExtra(TITLE_EXTRA_KEY);
            String intentUrl = intent.getStringExtra(URL_EXTRA_KEY);
            LogUtil.log(logTag, "web  Url:" + intentUrl + " title:" + intentTitle);
            if (!TextUtils.isEmpty(intentUrl)) {
                LogUtil.log(logTag, "加载的title === " + intentTitle + " 加载的URL === " + intentUrl);

                // An empty title extra leaves the title blank, so the page's own <title> can fill
                // it through showHTML.
                if (!TextUtils.isEmpty(intentTitle)) {
                    titleView.setText(intentTitle);
                }

                currentUrl = intentUrl;
                // Parsed before loading, so the menu flags match this URL.
                parseParams(currentUrl);
                webView.loadUrl(intentUrl);
                // Each URL load is also reported to TutorDataAutoTrackHelper alongside the
                // WebView.
                TutorDataAutoTrackHelper.loadUrl2(webView, intentUrl);
                webView.getSettings().setJavaScriptEnabled(true);

                HtmlBridge htmlBridge = new HtmlBridge();
                // Registered as HtmlViewer, the name the script in onPageFinished calls as
                // window.HtmlViewer.showHTML.
                webView.addJavascriptInterface(htmlBridge, "HtmlViewer");

                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // At 100 the bar is hidden; any lower value shows it again if hidden and
                        // updates it, so a new navigation brings the bar back.
                        if (newProgress == 100) {
                            progressBar.setVisibility(View.INVISIBLE);
                        } else {
                            if (View.INVISIBLE == progressBar.getVisibility()) {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                            progressBar.setProgress(newProgress);
                        }
                        super.onProgressChanged(view, newProgress);
                    }
                });

                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Runs a script in the finished page that wraps the html element's inner
                        // HTML in html tags and passes it to HtmlBridge.showHTML.
                        webView.loadUrl(
                                "javascript:window.HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                        TutorDataAutoTrackHelper.loadUrl2(webView, "javascript:window.HtmlViewer.showHTML('<html>"
                                + "'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                        super.onPageFinished(view, url);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        LogUtil.log(WebViewActivity.this.logTag, "url:" + url);
                        // Returning false for a null URL lets the WebView handle the load itself.
                        if (url == null) {
                            return false;
                        }
                        // Re-applies the network check on every navigation, since connectivity may
                        // have changed since setup.
                        if (!TextUtils.isEmpty(DeviceUtils.getLocalIpAddress())) {
                            // 有网络获取最新数据
                            view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                        } else {
                            // 网络异常，尝试获取缓存
                            view.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        }

                        // Any URL starting with http matches, https included; it is loaded in this
                        // WebView after currentUrl and the menu flags are updated, and returning
                        // true marks the load as handled here.
                        if (url.startsWith("https") || url.startsWith("http")) {
                            WebViewActivity.this.currentUrl = url;
                            WebViewActivity.this.parseParams(url);
                            view.loadUrl(url);
                            TutorDataAutoTrackHelper.loadUrl2(view, url);
                        } else {
                            // Other schemes, such as tel: or mailto:, go to whichever app handles
                            // ACTION_VIEW; when none does, startActivity throws and the exception
                            // is swallowed.
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                WebViewActivity.this.startActivity(intent);
                            } catch (Exception ignored) {
                                // no app can handle this scheme; ignore
                            }
                        }


                        return true;
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Cancelling stops loading any page whose certificate fails validation.
                        handler.cancel();
                    }
                });

                webView.setDownloadListener(new DownloadListener() {
                    @Override
                    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                        // Downloads are handed to another app through ACTION_VIEW instead of being
                        // saved here.
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        WebViewActivity.this.startActivity(intent);
                    }
                });
            }
        }
    }

    public final void initData() {
        checkFinishing();
    }

    public final void checkFinishing() {
        isFinishing();
    }

    /**
     * Reloads currentUrl, which follows the latest http(s) navigation, then closes the menu.
     */
    public final void refresh() {
        if (webView != null && !TextUtils.isEmpty(currentUrl)) {
            webView.loadUrl(currentUrl);
            TutorDataAutoTrackHelper.loadUrl2(webView, currentUrl);
        }
        dismissMenu();
    }

    /**
     * Uses whatever parseHtml has gathered so far; before showHTML has run, the fields are still
     * empty.
     */
    public final void share() {
        shareContent(pageTitle, pageDescription, currentUrl, imageUrl);
        dismissMenu();
    }

    /**
     * Sends the page straight to QQ where the device has it, else through the share sheet.
     */
    public final void shareToQq() {
        // resolveActivity returns null when no installed app with that package accepts the send
        // intent.
        Intent qqIntent = buildShareIntent(pageTitle, pageDescription, currentUrl).setPackage("com.tencent.mobileqq");
        if (qqIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(qqIntent);
        } else {
            shareContent(pageTitle, pageDescription, currentUrl, imageUrl);
        }
        dismissMenu();
    }

    public final void openInBrowser() {
        if (!TextUtils.isEmpty(currentUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl));
            startActivity(intent);
        }
        dismissMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If inflating throws UnsatisfiedLinkError, the activity finishes before any setup runs,
        // so webView stays null.
        try {
            setContentView(R.layout.activity_web_view);
        } catch (UnsatisfiedLinkError e) {
            finish();
            return;
        }

        // Order matters: listeners and WebView setup both need the views that initViews finds.
        initViews();
        bindListeners();
        setupWebView();
        initData();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy; it is null when the layout could not load.
        if (webView != null) webView.destroy();
        super.onDestroy();
        // Dismissing the popup here keeps it from outliving the activity's window.
        if (menuPopup != null && menuPopup.isShowing()) {
            menuPopup.dismiss();
        }
    }

    @TutorDataInstrumented
    @Override
    public void onClick(View view) {
        // Handles both the action bar buttons and the popup rows, since showMenu registers this
        // activity as their listener too.
        switch (view.getId()) {
            case R.id.actionbar_back_btn:
                finish();
                break;
            case R.id.action_bar_right_img:
                showMenu(view);
                break;
            case R.id.id_ll_share:
                share();
                break;
            case R.id.id_ll_refresh:
                refresh();
                break;
            case R.id.id_ll_browser:
                openInBrowser();
                break;
            case R.id.id_ll_qq:
                shareToQq();
                break;
        }
        // Every click is reported to the tracking helper after it is handled.
        TutorDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void start(Context context, String title, String url) {
        startWithFlags(context, title, url, false);
    }

    /**
     * A null context is ignored; addFlags sets FLAG_ACTIVITY_NEW_TASK, which starting from a
     * non-activity context needs.
     */
    public static void startWithFlags(Context context, String title, String url, boolean addFlags) {
        if (context == null)
            return;

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(TITLE_EXTRA_KEY, title);
        intent.putExtra(URL_EXTRA_KEY, url);
        if (addFlags) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public final void parseParams(String url) {
        boolean[] flags = this.menuItemFlags;
        for (int i = 0; i < flags.length; i++) {
            flags[i] = false;
        }
        if (!TextUtils.isEmpty(url) && url.contains("?")) {
            String params = url.substring(url.indexOf("?") + 1);
            LogUtil.log(this.logTag, "params=" + params);
            String[] paramsArr = params.split("&");
            if (paramsArr != null && params.length() > 0) {
                for (String param : paramsArr) {
                    LogUtil.log(this.logTag, "param=" + param);
                    String[] pair = param.split("=");
                    if (pair.length == 2) {
                        LogUtil.log(this.logTag, "pair[1]=" + pair[1]);
                        if ("1".equalsIgnoreCase(pair[1])) {
                            markMenuItem(pair[0]);
                        }
                    }
                }
            }
        }
        // Runs even when the URL has no query, so such a page hides the right image.
        updateShareVisibility();
    }

    /**
     * Names are matched ignoring case; unknown names are ignored.
     */
    public final void markMenuItem(String name) {
        if ("share".equalsIgnoreCase(name)) {
            this.menuItemFlags[0] = true;
        } else if ("refresh".equalsIgnoreCase(name)) {
            this.menuItemFlags[1] = true;
        } else if ("browser".equalsIgnoreCase(name)) {
            this.menuItemFlags[2] = true;
        } else if ("qqgroup".equalsIgnoreCase(name)) {
            this.menuItemFlags[3] = true;
        }
    }

    /**
     * The right image is shown when at least one flag is set and hidden with GONE otherwise.
     */
    public final void updateShareVisibility() {
        int visibility = View.VISIBLE;
        boolean[] flags = this.menuItemFlags;
        int length = flags.length;
        int setCount = 0;
        for (int i = 0; i < length; i++) {
            if (flags[i]) {
                setCount++;
            }
        }
        if (setCount <= 0) {
            visibility = View.GONE;
        }
        this.rightImageView.setVisibility(visibility);
    }

    public class HtmlBridge {
        public HtmlBridge() {
        }

        /**
         * Called from page script on the WebView's JavaScript thread. The <title> text is posted
         * only when no title is shown yet; parseHtml runs on every call, and its exceptions are
         * logged instead of reaching the page.
         */
        @JavascriptInterface
        public void showHTML(String html) {
            LogUtil.log(logTag, "a:" + titleView.getText());
            LogUtil.log(logTag, "b:" + html);
            if (TextUtils.isEmpty(titleView.getText()) && !TextUtils.isEmpty(html)) {
                String title = extractBetween(html, "<title>", "</title>", false);
                LogUtil.log(logTag, "c:" + title);
                if (!TextUtils.isEmpty(title)) {
                    LogUtil.log(logTag, "设置title");
                    Message message = messageHandler.obtainMessage();
                    message.what = 4097;
                    message.obj = title;
                    messageHandler.sendMessage(message);
                }
            }
            try {
                parseHtml(html);
            } catch (Exception e) {
                LogUtil.log(logTag, "parse Err");
            }
        }
    }

    /**
     * Takes the first title element's text, the first img whose src ends in jpg, png or jpeg (so
     * a.jpg?v=1 is passed over) resolved against currentUrl, and the content of the first meta
     * named description that has any.
     */
    public final void parseHtml(String html) {
        Element doc = HtmlUtils.parseBodyFragment(html);
        Elements titles = doc.getElementsByTag("title");
        LogUtil.log(logTag, "titles:" + titles);
        if (titles != null && titles.size() > 0) {
            LogUtil.log(logTag, "first:" + titles.first());
            pageTitle = titles.first().text();
        }

        ArrayList<Element> images = doc.getElementsByTag("img");
        LogUtil.log(logTag, "imgs:" + images);
        if (images != null && images.size() > 0) {
            for (Element el : images) {
                if (el != null && !TextUtils.isEmpty(el.attr("src"))) {
                    String imgUrl = el.attr("src");
                    LogUtil.log(logTag, "scr:" + imgUrl);
                    if (imgUrl.endsWith("jpg") || imgUrl.endsWith("png") || imgUrl.endsWith("jpeg")) {
                        imageUrl = resolveUrl(imgUrl, currentUrl);
                        break;
                    }
                }
            }
        }

        ArrayList<Element> metas = doc.getElementsByTag("meta");
        if (metas != null && metas.size() > 0) {
            for (Element el : metas) {
                if (el != null && !TextUtils.isEmpty(el.attr("name"))
                        && "description".equalsIgnoreCase(el.attr("name"))
                        && !TextUtils.isEmpty(el.attr("content"))) {
                    pageDescription = el.attr("content");
                    break;
                }
            }
        }
    }

    /**
     * 相对路径转成绝对路径
     * @param path 相对路径
     * @param baseUrl 根路径
     * @return 绝对路径
     */
    public static String resolveUrl(String path, String baseUrl) {
        if(path != null && path.length() > 0) {
            if(baseUrl != null && baseUrl.length() > 0) {
                String seg = "://";
                int index = baseUrl.indexOf(seg);
                String protocal = baseUrl.substring(0, index + seg.length());
                String leftUrl = baseUrl.substring(index + seg.length());
                // The query is dropped, leaving h.com/a/b/c.html.
                if(leftUrl.contains("?")) {
                    leftUrl = leftUrl.substring(0, leftUrl.indexOf("?"));
                }

                if(path.startsWith("http")) {
                    return path;
                } else if(path.startsWith("//")) {
                    // Protocol-relative: only the scheme comes from the page.
                    return baseUrl.substring(0, index + 1) + path;
                } else if(path.startsWith("/")) {
                    return leftUrl.contains("/")?protocal + leftUrl.substring(0, leftUrl.indexOf("/")) + path:protocal + leftUrl + path;
                } else if(path.startsWith("../")) {
                    int lastIndex = leftUrl.lastIndexOf("/");
                    if(lastIndex != -1) {
                        baseUrl = leftUrl.substring(0, leftUrl.lastIndexOf("/"));
                        baseUrl = baseUrl.lastIndexOf("/") != -1?baseUrl.substring(0, baseUrl.lastIndexOf("/")):baseUrl;
                        return protocal + baseUrl + path.substring(2);
                    } else {
                        return protocal + leftUrl + path.substring(2);
                    }
                } else if(path.startsWith("./")) {
                    int lastIndex = leftUrl.lastIndexOf("/");
                    return lastIndex != -1?protocal + leftUrl.substring(0, leftUrl.lastIndexOf("/")) + path.substring(1):protocal + leftUrl + path.substring(1);
                } else if(path.startsWith("?")) {
                    return protocal + leftUrl + path;
                } else {
                    int lastIndex = leftUrl.lastIndexOf("/");
                    return lastIndex != -1?protocal + leftUrl.substring(0, leftUrl.lastIndexOf("/")) + "/" + path:protocal + leftUrl + "/" + path;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public final void onUrlChanged(String url) {

    }

    public final void setLoadingState(boolean b) {

    }

    /**
     * Finds the first prefix, then the first postfix at or after it. With includePad false,
     * returns the text between, e.g. <title>Home</title> gives Home; empty is returned when an
     * argument is empty, the prefix is absent, no postfix follows, or nothing lies between.
     */
    public String extractBetween(String str, String prefix, String postfix, boolean includePad) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(prefix) || TextUtils.isEmpty(postfix)) {
            return "";
        }
        int prefixIndex = str.indexOf(prefix);
        int postfixIndex = str.indexOf(postfix, prefixIndex);
        return includePad ? (prefixIndex < 0 || prefix.length() + prefixIndex >= postfix.length() + postfixIndex) ? "" : str.substring(prefixIndex, postfixIndex + postfix.length()) : (prefixIndex < 0 || prefix.length() + prefixIndex >= postfixIndex) ? "" : str.substring(prefixIndex + prefix.length(), postfixIndex);
    }

    /**
     * Counts set flags to size the popup: 166 dp wide and 48 dp per visible row plus 10 dp, so two
     * flags give 106 dp high.
     */
    public void showMenu(View view) {
        boolean[] flags = this.menuItemFlags;
        int length = flags.length;
        int i = 0;
        int visibleCount = 0;
        while (i < length) {
            if (flags[i]) {
                visibleCount++;
            }
            i++;
        }

        View menuView = View.inflate(this, R.layout.layout_web_menu, null);
        // Each call builds a new popup and replaces menuPopup.
        this.menuPopup = new PopupWindow(menuView, DeviceUtils.dpToPx(this, 166.0f), DeviceUtils.dpToPx(this, (visibleCount * 48) + 10));
        // A background drawable is set together with outside touch so that touching outside the
        // popup dismisses it.
        this.menuPopup.setOutsideTouchable(true);
        this.menuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View shareItem = menuView.findViewById(R.id.id_ll_share);
        View refreshItem = menuView.findViewById(R.id.id_ll_refresh);
        View browserItem = menuView.findViewById(R.id.id_ll_browser);
        View qqItem = menuView.findViewById(R.id.id_ll_qq);
        shareItem.setVisibility(this.menuItemFlags[0] ? View.VISIBLE : View.GONE);
        refreshItem.setVisibility(this.menuItemFlags[1] ? View.VISIBLE : View.GONE);
        browserItem.setVisibility(this.menuItemFlags[2] ? View.VISIBLE : View.GONE);
        qqItem.setVisibility(this.menuItemFlags[3] ? View.VISIBLE : View.GONE);
        if (!this.menuPopup.isShowing()) {
            // The window is dimmed to half opacity while the popup shows; the dismiss listener
            // restores full opacity however it closes.
            setWindowAlpha(0.5f);
            this.menuPopup.showAsDropDown(view);
            shareItem.setOnClickListener(this);
            refreshItem.setOnClickListener(this);
            browserItem.setOnClickListener(this);
            qqItem.setOnClickListener(this);
            this.menuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1.0f);
                }
            });
        }
    }

    /**
     * Called after each menu action; does nothing when no popup is showing.
     */
    public final void dismissMenu() {
        if (this.menuPopup != null && this.menuPopup.isShowing()) {
            this.menuPopup.dismiss();
        }
    }

    /**
     * Wraps buildShareIntent in a chooser titled with the page title.
     */
    public void shareContent(String title, String msg, String url, String imgurl) {
        LogUtil.log(logTag, "shareApp:+" + title + ",msg:" + msg + ",url:" + url);
        // 设置弹出框标题
        startActivity(Intent.createChooser(buildShareIntent(title, msg, url), title));
    }

    /**
     * A text/plain ACTION_SEND with the title as subject and the message, where there is one, on
     * the line above the URL.
     */
    public static Intent buildShareIntent(String title, String msg, String url) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(msg) ? url : msg + "\n" + url);

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        return shareIntent;
    }

    /**
     * Changes the alpha of the whole activity window; showMenu uses it to dim the page behind the
     * popup.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = alpha;
        getWindow().setAttributes(attributes);
    }
}
