package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordario.edu.R;

import d.l0_2;
import d.n0_2;
import m2.c_2;
import m2.d_2;

/**
 * Binding for item_fen_lei. The root must be a RelativeLayout, and textView is required.
 */
public final class ItemFenLeiBinding implements c_2 {
    @l0_2
    public final RelativeLayout root;

    @l0_2
    public final TextView textView;

    public ItemFenLeiBinding(@l0_2 RelativeLayout rootView, @l0_2 TextView textView) {
        this.root = rootView;
        this.textView = textView;
    }

    @Override
    @l0_2
    public RelativeLayout a() {
        return root;
    }

    @l0_2
    public static ItemFenLeiBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static ItemFenLeiBinding inflate(@l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_fen_lei, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static ItemFenLeiBinding bind(@l0_2 View rootView) {
        int id;
        // id holds the ID that was just tried, so on a null result the exception below names that
        // view.
        missingId: {
            id = R.id.textView;
            // A view of another type under this ID throws ClassCastException, not the missing-view
            // exception.
            TextView textView = (TextView) d_2.a(rootView, id);
            if (textView != null) {
                return new ItemFenLeiBinding((RelativeLayout) rootView, textView);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
