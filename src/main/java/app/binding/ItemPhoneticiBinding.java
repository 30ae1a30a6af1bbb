/*
 * Binds the item_phonetici layout: a RelativeLayout root, a Lottie animation view with ID
 * play_button and a TextView with ID textView. bind looks them up in that order and returns the
 * binding only when both are present. Either inflate overload ends in bind after optionally adding
 * the root to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.nordario.edu.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPhoneticiBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LottieAnimationView playButton;

    @NonNull
    public final TextView textView;

    public ItemPhoneticiBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView playButton, @NonNull TextView textView) {
        this.root = rootView;
        this.playButton = playButton;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPhoneticiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhoneticiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_phonetici, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhoneticiBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // play_button is cast to LottieAnimationView here, so a non-null view of another type
            // under that ID fails with ClassCastException instead of the missing-view message.
            id = R.id.play_button;
            LottieAnimationView playButton = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            // Reassigning id before each lookup keeps the error accurate: if play_button exists
            // but textView does not, the exception names textView.
            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new ItemPhoneticiBinding((RelativeLayout) rootView, playButton, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
