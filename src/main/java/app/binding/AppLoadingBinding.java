package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.nordario.edu.R;

import d.l0_2;
import d.n0_2;
import m2.c_2;
import m2.d_2;

/**
 * Binding for app_loading. The root must be a RelativeLayout, and loadProgress is required.
 */
public final class AppLoadingBinding implements c_2 {
    @l0_2
    public final RelativeLayout root;

    @l0_2
    public final LottieAnimationView loadProgress;

    public AppLoadingBinding(@l0_2 RelativeLayout rootView,
            @l0_2 LottieAnimationView loadProgress) {
        this.root = rootView;
        this.loadProgress = loadProgress;
    }

    @Override
    @l0_2
    public RelativeLayout a() {
        return root;
    }

    @l0_2
    public static AppLoadingBinding inflate(@l0_2 LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are ignored; pass a parent to keep them.
        return inflate(inflater, null, false);
    }

    @l0_2
    public static AppLoadingBinding inflate(@l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static AppLoadingBinding bind(@l0_2 View rootView) {
        int id;
        missingId: {
            id = R.id.load_progress;
            // A view under this ID that is not a LottieAnimationView throws ClassCastException.
            LottieAnimationView loadProgress = (LottieAnimationView) d_2.a(rootView, id);
            if (loadProgress != null) {
                return new AppLoadingBinding((RelativeLayout) rootView, loadProgress);
            }
            break missingId;
        }
        // load_progress is the only lookup, so this is always its name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
