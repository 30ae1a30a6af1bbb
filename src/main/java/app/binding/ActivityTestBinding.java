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
 * Holds only the ConstraintLayout root of activity_test; the layout has no child views with IDs
 * that this binding keeps.
 */
public final class ActivityTestBinding implements c_2 {
    @l0_2
    public final ConstraintLayout root;

    public ActivityTestBinding(@l0_2 ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @l0_2
    public ConstraintLayout a() {
        return root;
    }

    @l0_2
    public static ActivityTestBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static ActivityTestBinding inflate(@l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; a non-null parent only supplies the root's layout params, and
        // attaching happens by hand below.
        View root = inflater.inflate(R.layout.activity_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static ActivityTestBinding bind(@l0_2 View rootView) {
        // Rejects null up front with an exception naming the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityTestBinding((ConstraintLayout) rootView);
    }
}
