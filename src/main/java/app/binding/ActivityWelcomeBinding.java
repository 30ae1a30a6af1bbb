package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nordario.edu.R;

import d.l0_2;
import d.n0_2;
import m2.c_2;

/**
 * Like ActivityTestBinding, this holds only the ConstraintLayout root, here of activity_welcome.
 */
public final class ActivityWelcomeBinding implements c_2 {
    @l0_2
    public final ConstraintLayout root;

    public ActivityWelcomeBinding(@l0_2 ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @l0_2
    public ConstraintLayout a() {
        return root;
    }

    @l0_2
    public static ActivityWelcomeBinding inflate(@l0_2 LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @l0_2
    public static ActivityWelcomeBinding inflate(@l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static ActivityWelcomeBinding bind(@l0_2 View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout throws ClassCastException.
        return new ActivityWelcomeBinding((ConstraintLayout) rootView);
    }
}
