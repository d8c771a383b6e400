package it.valsavik.ambrogiocore.library.robot.setup.elements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Remote;
import it.valsavik.ambrogiocore.library.robot.setup.MenuManager;

/**
 * This fragment presents the view for elements with type SINGLE.
 * 
 * @see it.valsavik.ambrogiocore.library.robot.setup.elements.MenuElement
 */
public class SingleElement extends MenuElement {
    
    /* How it works:
     * - The user selects an element. 
     * - If the element is of type 0 the transition is automatic.
     * - If the element is of another type the fragment transitions to that sub fragment.
     * - When the fragment is reselected, it automatically goes back.
     */
    
    /** Adds a listener for item click. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View element		= super.onCreateView(inflater, container, savedInstanceState);
        // This replaces the click listener installed by MenuElement.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override 
            public void onItemClick(AdapterView<?> list, View view,int position, long id) {
                selectedItem(list, position);
            }
        });
        return element;
    }
    
    @Override
    public void onFragmentResume(){
        // Whenever this fragment becomes visible again, it goes back after 500 ms. getView() must
        // not be null here.
        getView().postDelayed(new Runnable(){
            @Override
            public void run(){
                transitionBack();
            }
        }, 500);
    }
    
    /** Helper function that takes in an information array at the selected index and procedes to handle it 
     * accordingly.
     * 
     * @param list		The list containing the selected array.
     * @param index		The index indicating the select item.
     */
    private void selectedItem(AdapterView<?> list,int index){
        // The list position indexes elements directly, since the adapter shows them in order.
        Bundle			selectedElement		= elements.get(index);
        // Local state changes only when the robot accepts the choice. singleSelectedId drives the
        // row highlight, and singleLabel becomes the value text.
        if( MenuManager.menuSingleSet(elementInfo.getByte("id"), selectedElement.getByte("id")) ){
            elementInfo.putByte("singleSelectedId", selectedElement.getByte("id"));
            elementInfo.putString("singleLabel", selectedElement.getString("name"));
            switch( selectedElement.getByte("type") ){
                // Type 0 returns at once. Other types open their own element, and coming back
                // triggers the automatic return.
                case Remote.REMOTE_TYPE_NONE:{
                    transitionBack();
                    break;
                }
                default:{
                    if( delegate!=null ) delegate.elementCreateElement((Bundle) list.getItemAtPosition(index));
                    break;
                }
            }
        }
    }
}
