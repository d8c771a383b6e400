/*
 * Makes a menu level a single choice. A row click, replacing MenuElement's handler, confirms the
 * choice with MenuManager.menuSingleSet. On success, the choice's id and name are stored in
 * elementInfo as singleSelectedId and singleLabel, keys that ElementsAdapter.getView reads.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;

public class SingleElement extends MenuElement {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         View base = super.onCreateView(inflater, container, savedInstanceState);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                selectedItem(adapterView, position);
            }
        });
        return base;
    }

    @Override
    public void onFragmentResume() {
        // Each onFragmentResume schedules transitionBack on this view 500 ms later.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                transitionBack();
            }
        }, 500);
    }

    private void selectedItem(AdapterView<?> adapterView, int position) {
        Bundle selected = elements.get(position);
        try {
            // Sends this element's id byte with the chosen row's id. On false or an exception,
            // nothing is stored and the screen stays.
            if (MenuManager.menuSingleSet(elementInfo.getByte("id"), selected.getByte("id"))) {
                elementInfo.putByte("singleSelectedId", selected.getByte("id"));
                elementInfo.putString("singleLabel", selected.getString("name"));
                // A type 0 choice has no sub-element to open
                if (selected.getByte("type") == 0) {
                    transitionBack();
                } else if (delegate != null) {
                    // Any other type opens the chosen row as a new element through delegate; this
                    // is skipped when delegate is null.
                    delegate.elementCreateElement((Bundle) adapterView.getItemAtPosition(position));
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }
}
