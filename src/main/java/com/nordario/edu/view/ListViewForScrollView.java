/*
 * Makes a ListView take its full content height by replacing the height spec before the ListView
 * measures itself; width is measured as given.
 */
package com.nordario.edu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that is as tall as all its rows, so that it can sit inside a ScrollView, which
 * scrolls it together with the rest of the page.
 */
public class ListViewForScrollView extends ListView {

    public ListViewForScrollView(Context context) {
        super(context);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a measure spec holds, so that every row is measured and laid out.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The top two bits of a spec hold the mode, so the size is shifted right by two to fit:
        // Integer.MAX_VALUE >> 2 is 536870911. With AT_MOST, the ListView sums all row heights and
        // takes that sum as its height.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
