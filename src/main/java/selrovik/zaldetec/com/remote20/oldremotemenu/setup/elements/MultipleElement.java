/*
 * Turns a menu level into a checklist: each row built by MenuElement gets a checkbox at its right
 * edge. Each toggle records the new state in elementInfo's multipleList and sends it with
 * MenuManager.menuMultipleSet. The same elementInfo bundle becomes multipleElementInfo, which
 * LoadListTask passes to menuGetField.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import it.valsavik.ambrogiolibrary.Utils;

import java.util.ArrayList;

import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;

public class MultipleElement extends MenuElement {

    public static final int BOX_WIDTH = 30;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        elementInfo.putByteArray("multipleList", new byte[0]); // pairs of (id, checked) at indexes 2n, 2n + 1
        multipleElementInfo = elementInfo;
        // Replaces the adapter MenuElement made; the new one wraps the same elements list.
        adapter = new MultipleElementsAdapter(getActivity(), elements);
        adapter.notifyDataSetChanged();
    }

    protected class MultipleElementsAdapter extends MenuElement.ElementsAdapter {

        public MultipleElementsAdapter(Context c, ArrayList<Bundle> elements) {
            super(c, elements);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final CheckBox box = new CheckBox(getContext());
            // The tag carries the row index so the listener can find its pair. For example, row 2
            // uses multipleList[4] for the id and multipleList[5] for the checked flag.
            box.setTag(position);
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton checkBox, boolean bool) {

                    byte[] list = elementInfo.getByteArray("multipleList");
                    list[(Integer)checkBox.getTag()*2 + 1] = (byte)(bool? 1 : 0);
                    try {
                        // Sends the toggled pair's id byte and its new flag together with id.
                        MenuManager.menuMultipleSet(id, list[(Integer)checkBox.getTag()*2], list[(Integer)checkBox.getTag()*2 + 1]);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (java.lang.InstantiationException e) {
                        e.printStackTrace();
                    }
                }
            });
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Utils.dps2pixels(BOX_WIDTH, getContext()), RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.setMargins(0, 0, Utils.dps2pixels(40, getContext()), 0);
            box.setLayoutParams(params);

            // The listener is attached first, so restoring a checked state here fires it and
            // resends the stored flag. Because index position*2+1 is read, multipleList must hold
            // a pair for every row by this point.
            box.setChecked(elementInfo.getByteArray("multipleList")[position*2 + 1] != 0);

            // super.getView returns a RelativeLayout row in both of its branches, so the cast
            // holds and the box sits at the row's right edge, 40 dp in.
            View v = super.getView(position, convertView, parent);
            ((ViewGroup)v).addView(box);
            return v;
        }
    }
}
