/*
 * Inflates or binds the activity_web_view layout and holds its LinearLayout root, a progress bar
 * and a MyWebView. inflate hands the new tree to bind. bind looks up each child by ID in a fixed
 * order, the progress bar and then the web view, and builds the binding only if both exist.
 * Otherwise it throws NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nordario.edu.R;
import com.nordario.edu.view.MyWebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MyWebView webView;

    public ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull MyWebView webView) {
        this.root = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind runs on the detached root; the parent, if given,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID last looked up, so a break leaves it on the view that was
        // missing. For example, with the progress bar found but no web view, the message names
        // web_activity_wb.
        missingId: {
            id = R.id.web_activity_pb;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.web_activity_wb;
            MyWebView webView = (MyWebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityWebViewBinding((LinearLayout) rootView, progressBar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
