/*
 * Binds the app_loading layout, a RelativeLayout root holding one Lottie animation view with ID
 * load_progress. inflate builds the tree and passes it to bind. bind returns a binding once that
 * single child is found and otherwise throws with the ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.nordario.edu.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppLoadingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LottieAnimationView loadProgress;

    public AppLoadingBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView loadProgress) {
        this.root = rootView;
        this.loadProgress = loadProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.load_progress;
            LottieAnimationView loadProgress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            // With one required child, the success case returns straight from inside the block;
            // falling through to the break means load_progress was not found.
            if (loadProgress != null) {
                return new AppLoadingBinding((RelativeLayout) rootView, loadProgress);
            }
            break missingId;
        }
        // getResourceName turns the int ID back into its package:type/entry name so the exception
        // text is readable, for example ending in id/load_progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
