package it.valsavik.ambrogiocore.library.robot.setup.elements;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import it.valsavik.ambrogiocore.library.robot.setup.MenuManager;
import it.valsavik.ambrogiocore.library.utility.Utils;

import java.util.ArrayList;

/**
 * This fragment manages the view for elements with type MULTIPLE.
 * 
 * @see it.valsavik.ambrogiocore.library.robot.setup.elements.MenuElement
 */
public class MultipleElement extends MenuElement {
    
    /** The width of the checkbox. */
    public final static int BOX_WIDTH	= 30;
    
    /** Initializes the key arrays used for storing the selected elements. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate builds the base adapter and schedules the load. Swapping the adapter
        // here, before onCreateView runs, makes the list use MultipleElementsAdapter.
        super.onCreate(savedInstanceState);
        // multipleElementInfo points at this element's info for the load that follows.
        elementInfo.putByteArray("multipleList",new byte[0]);
        multipleElementInfo				= elementInfo;
        adapter							= new MultipleElementsAdapter(getActivity(),elements);
        adapter.notifyDataSetChanged();
    }
    
    /**
     * A list adapter for handling the elements asociated with a MULTIPLE element.
     * 
     * @see it.valsavik.ambrogiocore.library.robot.setup.elements.MenuElement.ElementsAdapter
     */
    protected class MultipleElementsAdapter extends MenuElement.ElementsAdapter{
        
        /** The constructor.
         * 
         * @param context	The parent context.
         * @param elements	The elements associated with this adapter.
         */
        public MultipleElementsAdapter(Context context, ArrayList<Bundle> elements) {
            super(context, elements);
        }
        
        /** Method that defines the item view given a certain position.
         * 
         * @param position		The position of the view.
         * @param convertView	The view that is to be modified to display the information.
         * @param parent		The parent viewgroup of the view.
         * @return				The row view with the checkbox added.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new checkbox is made on every call. Its tag carries the row position for the
            // listener.
            CheckBox box	= new CheckBox(getContext());
            box.setTag(position);
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    byte[] 	selection		= elementInfo.getByteArray("multipleList");
                    // Each row owns two bytes: the even one is passed as the first menuMultipleSet
                    // argument, and the odd one is the checked flag. For example, position 2
                    // writes byte 5 and sends byte 4. The array must hold 2 × count bytes.
                    selection[(Integer)buttonView.getTag()*2 +1]	= (byte)(isChecked?1:0);
                    MenuManager.menuMultipleSet(id,selection[(Integer)buttonView.getTag()*2],selection[(Integer)buttonView.getTag()*2 +1]);
                }
            });
            RelativeLayout.LayoutParams params	= new RelativeLayout.LayoutParams(Utils.dps2pixels(BOX_WIDTH,getContext()),RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
            params.setMargins(0, 0, Utils.dps2pixels(40,getContext()), 0);
            box.setLayoutParams(params);
            byte[] 	selection		= elementInfo.getByteArray("multipleList");
            // The listener is already attached, so restoring a checked state here calls
            // menuMultipleSet with the stored value.
            box.setChecked(selection[position*2 +1]!=0);
            // The base row is a RelativeLayout, so the cast holds. The box is 30 dp wide,
            // right-aligned and 40 dp in from the edge.
            convertView				=  super.getView(position, convertView, parent);
            ((ViewGroup)convertView).addView(box);
            return convertView;
        }
    }
}
