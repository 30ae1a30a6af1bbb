package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.nordario.edu.R;

import d.l0_2;
import d.n0_2;
import m2.c_2;
import m2.d_2;

/**
 * Binding for item_phonetici. Here play_button is a LottieAnimationView, while
 * ItemTalkStudentBinding casts the same ID to ImageView. Each cast follows its own layout.
 */
public final class ItemPhoneticiBinding implements c_2 {
    @l0_2
    public final RelativeLayout root;

    @l0_2
    public final LottieAnimationView playButton;

    @l0_2
    public final TextView textView;

    public ItemPhoneticiBinding(@l0_2 RelativeLayout rootView,
            @l0_2 LottieAnimationView playButton, @l0_2 TextView textView) {
        this.root = rootView;
        this.playButton = playButton;
        this.textView = textView;
    }

    @Override
    @l0_2
    public RelativeLayout a() {
        return root;
    }

    @l0_2
    public static ItemPhoneticiBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static ItemPhoneticiBinding inflate(@l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated detached; parent only provides layout params until the optional addView below.
        View root = inflater.inflate(R.layout.item_phonetici, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static ItemPhoneticiBinding bind(@l0_2 View rootView) {
        int id;
        // play_button is checked before textView. The first null stops the block, and its ID is
        // named in the exception.
        missingId: {
            id = R.id.play_button;
            LottieAnimationView playButton = (LottieAnimationView) d_2.a(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            // id must be reassigned before each lookup, or the message would point at the wrong
            // view.
            id = R.id.textView;
            TextView textView = (TextView) d_2.a(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new ItemPhoneticiBinding((RelativeLayout) rootView, playButton, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
