package it.valsavik.ambrogiocore.library.utility;

import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Lists shown inside a scrolling page.
 */
public class ListViewUtility {

    /**
     * Makes the list tall enough for all its rows (rowHeight pixels each), plus its dividers, so
     * that it does not scroll by itself.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView, int rowHeight) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int height = rowHeight * count + listView.getDividerHeight() * Math.max(0, count - 1);
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
