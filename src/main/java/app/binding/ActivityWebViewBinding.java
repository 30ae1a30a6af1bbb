package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nordario.edu.R;
import com.nordario.edu.view.MyWebView;

import d.l0_2;
import d.n0_2;
import m2.c_2;
import m2.d_2;

/**
 * Binding for activity_web_view. The root must be a LinearLayout, and progressBar and webView are
 * both required.
 */
public final class ActivityWebViewBinding implements c_2 {
    @l0_2
    public final LinearLayout root;

    @l0_2
    public final ProgressBar progressBar;

    @l0_2
    public final MyWebView webView;

    public ActivityWebViewBinding(@l0_2 LinearLayout rootView, @l0_2 ProgressBar progressBar,
            @l0_2 MyWebView webView) {
        this.root = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @l0_2
    public LinearLayout a() {
        return root;
    }

    @l0_2
    public static ActivityWebViewBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static ActivityWebViewBinding inflate(@l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static ActivityWebViewBinding bind(@l0_2 View rootView) {
        int id;
        // Views are checked in field order. The first one that d_2.a returns null for ends the
        // block, and its ID is reported below.
        missingId: {
            id = R.id.web_activity_pb;
            ProgressBar progressBar = (ProgressBar) d_2.a(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.web_activity_wb;
            // A view under this ID that is not a MyWebView throws ClassCastException instead.
            MyWebView webView = (MyWebView) d_2.a(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityWebViewBinding((LinearLayout) rootView, progressBar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
