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
 * Binding for item_header_fen_lei. The root must be a RelativeLayout, and headerTextView is
 * required.
 */
public final class ItemHeaderFenLeiBinding implements c_2 {
    @l0_2
    public final RelativeLayout root;

    @l0_2
    public final TextView headerTextView;

    public ItemHeaderFenLeiBinding(@l0_2 RelativeLayout rootView,
            @l0_2 TextView headerTextView) {
        this.root = rootView;
        this.headerTextView = headerTextView;
    }

    @Override
    @l0_2
    public RelativeLayout a() {
        return root;
    }

    @l0_2
    public static ItemHeaderFenLeiBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static ItemHeaderFenLeiBinding inflate(@l0_2 LayoutInflater inflater,
            @n0_2 ViewGroup parent, boolean attachToParent) {
        // parent, when given, only sets the root's layout params; it is never attached at this
        // step.
        View root = inflater.inflate(R.layout.item_header_fen_lei, parent, false);
        // Passing true with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static ItemHeaderFenLeiBinding bind(@l0_2 View rootView) {
        int id;
        // id keeps the last ID tried so the exception can name it.
        missingId: {
            id = R.id.header_textView;
            TextView headerTextView = (TextView) d_2.a(rootView, id);
            if (headerTextView != null) {
                return new ItemHeaderFenLeiBinding((RelativeLayout) rootView, headerTextView);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
