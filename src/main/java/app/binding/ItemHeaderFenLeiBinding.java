/*
 * Binds the item_header_fen_lei layout, holding its RelativeLayout root and the TextView with ID
 * header_textView. The two inflate overloads share one path: the single-argument form passes a
 * null parent and no attaching. Both finish in bind, which requires that TextView to exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordario.edu.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHeaderFenLeiBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView headerTextView;

    public ItemHeaderFenLeiBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView headerTextView) {
        this.root = rootView;
        this.headerTextView = headerTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHeaderFenLeiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderFenLeiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent without attaching lets the inflater build the root's layout params from
        // the parent, while the check below decides whether to attach.
        View root = inflater.inflate(R.layout.item_header_fen_lei, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderFenLeiBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header_textView;
            TextView headerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerTextView != null) {
                return new ItemHeaderFenLeiBinding((RelativeLayout) rootView, headerTextView);
            }
            break missingId;
        }
        // Reached only after the break, so id still holds R.id.header_textView and the message
        // ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
