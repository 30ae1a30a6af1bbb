package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nordario.edu.R;

import d.l0_2;
import d.n0_2;
import m2.c_2;
import m2.d_2;

/**
 * Binding for app_bar_main. The root must be a CoordinatorLayout, and fab and toolbar are both
 * required.
 */
public final class AppBarMainBinding implements c_2 {
    @l0_2
    public final CoordinatorLayout root;

    @l0_2
    public final FloatingActionButton fab;

    @l0_2
    public final Toolbar toolbar;

    public AppBarMainBinding(@l0_2 CoordinatorLayout rootView,
            @l0_2 FloatingActionButton fab, @l0_2 Toolbar toolbar) {
        this.root = rootView;
        this.fab = fab;
        this.toolbar = toolbar;
    }

    @Override
    @l0_2
    public CoordinatorLayout a() {
        return root;
    }

    @l0_2
    public static AppBarMainBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static AppBarMainBinding inflate(@l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent, boolean attachToParent) {
        // addView runs before bind. If bind then throws, the inflated view is already left inside
        // parent.
        View root = inflater.inflate(R.layout.app_bar_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static AppBarMainBinding bind(@l0_2 View rootView) {
        int id;
        // fab is checked before toolbar, so when both are missing only fab's name is reported.
        missingId: {
            id = R.id.fab;
            FloatingActionButton fab = (FloatingActionButton) d_2.a(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // This is the androidx.appcompat Toolbar; a view of another Toolbar class under this
            // ID fails the cast.
            Toolbar toolbar = (Toolbar) d_2.a(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new AppBarMainBinding((CoordinatorLayout) rootView, fab, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
