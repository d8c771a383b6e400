/*
 * Resolves data-binding classes for this module's layouts: a layout resource id plus an inflated
 * root view yields the matching binding object, and a root tag string yields a layout resource id.
 * getDataBinder uses INTERNAL_LAYOUT_ID_LOOKUP to turn a resource id into a small dense id, then
 * checks the root view's tag before building the binding. getLayoutId goes the other way through
 * InnerLayoutIdLookup, and convertBrIdToString reads the property-name table in InnerBrLookup.
 * collectDependencies hands back the mappers of two other modules so their layouts and property
 * ids can be resolved alongside these.
 */
package com.valdalor.winterservice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdalor.winterservice.databinding.ActivityWarrantiesListBindingImpl;
import com.valdalor.winterservice.databinding.TabPagerLayoutBindingImpl;
import com.valdalor.winterservice.databinding.TestResultListItemBindingImpl;
import com.valdalor.winterservice.databinding.WarrantyAutocheckLayoutBindingImpl;
import com.valdalor.winterservice.databinding.WarrantyDetailPagerLayoutBindingImpl;
import com.valdalor.winterservice.databinding.WarrantyDeviceListItemBindingImpl;
import com.valdalor.winterservice.databinding.WarrantyDevicesLayoutBindingImpl;
import com.valdalor.winterservice.databinding.WarrantyFragmentBindingImpl;
import com.valdalor.winterservice.databinding.WarrantyHeaderBindingImpl;
import com.valdalor.winterservice.databinding.WarrantyListItemBindingImpl;
import com.valdalor.winterservice.databinding.WarrantySerialDialogLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run densely from 1 to 11, one per layout; none is 0 because SparseIntArray.get
   * returns 0 for a missing key, so 0 has to mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYWARRANTIESLIST = 1;

  private static final int LAYOUT_TABPAGERLAYOUT = 2;

  private static final int LAYOUT_TESTRESULTLISTITEM = 3;

  private static final int LAYOUT_WARRANTYAUTOCHECKLAYOUT = 4;

  private static final int LAYOUT_WARRANTYDETAILPAGERLAYOUT = 5;

  private static final int LAYOUT_WARRANTYDEVICELISTITEM = 6;

  private static final int LAYOUT_WARRANTYDEVICESLAYOUT = 7;

  private static final int LAYOUT_WARRANTYFRAGMENT = 8;

  private static final int LAYOUT_WARRANTYHEADER = 9;

  private static final int LAYOUT_WARRANTYLISTITEM = 10;

  private static final int LAYOUT_WARRANTYSERIALDIALOGLAYOUT = 11;

  /**
   * Maps each R.layout resource id to its internal id; the initial capacity of 11 matches the
   * eleven entries put in the static block below, so the array does not grow during class setup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warranties_list, LAYOUT_ACTIVITYWARRANTIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_pager_layout, LAYOUT_TABPAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_result_list_item, LAYOUT_TESTRESULTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warranty_autocheck_layout, LAYOUT_WARRANTYAUTOCHECKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warranty_detail_pager_layout, LAYOUT_WARRANTYDETAILPAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warranty_device_list_item, LAYOUT_WARRANTYDEVICELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warranty_devices_layout, LAYOUT_WARRANTYDEVICESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warranty_fragment, LAYOUT_WARRANTYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warranty_header, LAYOUT_WARRANTYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warranty_list_item, LAYOUT_WARRANTYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warranty_serial_dialog_layout, LAYOUT_WARRANTYSERIALDIALOGLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module is not in the table, so the lookup yields 0, the guard
    // below fails and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry the tag string written for its layout; without it the layout
      // cannot be told apart from another layout that shares a resource name, so a missing tag is
      // treated as a hard error rather than as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. For example, layoutId R.layout.warranty_header
      // maps to internal id 9, the tag must equal "layout/warranty_header_0", and a
      // WarrantyHeaderBindingImpl is returned; any other non-null tag throws
      // IllegalArgumentException carrying the received value.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWARRANTIESLIST: {
          if ("layout/activity_warranties_list_0".equals(tag)) {
            return new ActivityWarrantiesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_warranties_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TABPAGERLAYOUT: {
          if ("layout/tab_pager_layout_0".equals(tag)) {
            return new TabPagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_pager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTRESULTLISTITEM: {
          if ("layout/test_result_list_item_0".equals(tag)) {
            return new TestResultListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_result_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WARRANTYAUTOCHECKLAYOUT: {
          if ("layout/warranty_autocheck_layout_0".equals(tag)) {
            return new WarrantyAutocheckLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for warranty_autocheck_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WARRANTYDETAILPAGERLAYOUT: {
          if ("layout/warranty_detail_pager_layout_0".equals(tag)) {
            return new WarrantyDetailPagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for warranty_detail_pager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WARRANTYDEVICELISTITEM: {
          if ("layout/warranty_device_list_item_0".equals(tag)) {
            return new WarrantyDeviceListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for warranty_device_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WARRANTYDEVICESLAYOUT: {
          if ("layout/warranty_devices_layout_0".equals(tag)) {
            return new WarrantyDevicesLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for warranty_devices_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WARRANTYFRAGMENT: {
          if ("layout/warranty_fragment_0".equals(tag)) {
            return new WarrantyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for warranty_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WARRANTYHEADER: {
          if ("layout/warranty_header_0".equals(tag)) {
            return new WarrantyHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for warranty_header is invalid. Received: " + tag);
        }
        case  LAYOUT_WARRANTYLISTITEM: {
          if ("layout/warranty_list_item_0".equals(tag)) {
            return new WarrantyListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for warranty_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WARRANTYSERIALDIALOGLAYOUT: {
          if ("layout/warranty_serial_dialog_layout_0".equals(tag)) {
            return new WarrantySerialDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for warranty_serial_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is unknown to this mapper; every known id either returns a
    // binding or throws inside the switch.
    return null;
  }

  /**
   * Variant for a layout whose root is several views; only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view falls through to the
      // null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 instead of being passed to the map, and 0 is also the answer
    // for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The boxed Integer is checked for null before unboxing, since a miss in the HashMap returns
    // null and unboxing that would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0..85, so callers receive null for unknown
    // property ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added; the first covers the library's base adapters and
    // the second the commons module, so their layouts and property ids can be looked up through
    // their own tables.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaldetec.valdalor.commons.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table of bindable property names keyed by their numeric id; as a nested static class
   * it is initialized only on first access to sKeys, so the 86 strings are not built until
   * convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 86 equals the number of entries, ids 0 through 85 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(86);

    static {
      // Id 0, "_all", is the data-binding library's name for the whole set of properties, used
      // when every bound value changes at once; the remaining names follow in alphabetical order
      // starting from 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "airMarker");
      sKeys.put(2, "airmakerEnabled");
      sKeys.put(3, "angle");
      sKeys.put(4, "atomizerLabel");
      sKeys.put(5, "bBump");
      sKeys.put(6, "bBumpActive");
      sKeys.put(7, "batteryPercentage");
      sKeys.put(8, "batteryVoltage");
      sKeys.put(9, "blRadar");
      sKeys.put(10, "brRadar");
      sKeys.put(11, "channelIndex");
      sKeys.put(12, "charge");
      sKeys.put(13, "current");
      sKeys.put(14, "device");
      sKeys.put(15, "doc");
      sKeys.put(16, "drvTemp");
      sKeys.put(17, "error");
      sKeys.put(18, "errorCode");
      sKeys.put(19, "errorMessage");
      sKeys.put(20, "fldRadar");
      sKeys.put(21, "fmRadar");
      sKeys.put(22, "frdRadar");
      sKeys.put(23, "freq");
      sKeys.put(24, "frequency");
      sKeys.put(25, "frontLeft");
      sKeys.put(26, "frontMiddle");
      sKeys.put(27, "frontRight");
      sKeys.put(28, "hasDrv");
      sKeys.put(29, "hasError");
      sKeys.put(30, "incl");
      sKeys.put(31, "lBump");
      sKeys.put(32, "lBumpActive");
      sKeys.put(33, "lLift");
      sKeys.put(34, "lRadar");
      sKeys.put(35, "latitude");
      sKeys.put(36, "lbLift");
      sKeys.put(37, "lbRadar");
      sKeys.put(38, "lfRadar");
      sKeys.put(39, "lifted");
      sKeys.put(40, "lmRadar");
      sKeys.put(41, "longitude");
      sKeys.put(42, "mBump");
      sKeys.put(43, "mBumpActive");
      sKeys.put(44, "maker");
      sKeys.put(45, "message");
      sKeys.put(46, "motionCounter");
      sKeys.put(47, "motionSensor");
      sKeys.put(48, "motorCurrent");
      sKeys.put(49, "motorDrvTemp");
      sKeys.put(50, "motorLabel");
      sKeys.put(51, "motorPwm");
      sKeys.put(52, "motorRpm");
      sKeys.put(53, "motorTemp");
      sKeys.put(54, "noBorder");
      sKeys.put(55, "pitch");
      sKeys.put(56, "pwm");
      sKeys.put(57, "rBump");
      sKeys.put(58, "rBumpActive");
      sKeys.put(59, "rLift");
      sKeys.put(60, "rRadar");
      sKeys.put(61, "rain");
      sKeys.put(62, "rainValue");
      sKeys.put(63, "raining");
      sKeys.put(64, "rbLift");
      sKeys.put(65, "rbRadar");
      sKeys.put(66, "rearLeft");
      sKeys.put(67, "rearMiddle");
      sKeys.put(68, "rearRight");
      sKeys.put(69, "receiverLabel");
      sKeys.put(70, "rfRadar");
      sKeys.put(71, "rmRadar");
      sKeys.put(72, "roll");
      sKeys.put(73, "rotatorLabel");
      sKeys.put(74, "rpm");
      sKeys.put(75, "showPwm");
      sKeys.put(76, "showTemp");
      sKeys.put(77, "signalType");
      sKeys.put(78, "state");
      sKeys.put(79, "status");
      sKeys.put(80, "stop");
      sKeys.put(81, "tilt");
      sKeys.put(82, "timestamp");
      sKeys.put(83, "validPosition");
      sKeys.put(84, "viewModel");
      sKeys.put(85, "vmeter");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder: each key is the exact tag string accepted there,
   * and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps back to an internal id.
   * Like InnerBrLookup, this map is filled lazily on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75 a requested capacity of 11 rounds up to a 16-slot
     * table with a resize threshold of 12, so the eleven entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // Keys must stay identical to the strings compared in getDataBinder; a tag that matches here
      // but not there would yield a layout id whose binding then fails with
      // IllegalArgumentException.
      sKeys.put("layout/activity_warranties_list_0", R.layout.activity_warranties_list);
      sKeys.put("layout/tab_pager_layout_0", R.layout.tab_pager_layout);
      sKeys.put("layout/test_result_list_item_0", R.layout.test_result_list_item);
      sKeys.put("layout/warranty_autocheck_layout_0", R.layout.warranty_autocheck_layout);
      sKeys.put("layout/warranty_detail_pager_layout_0", R.layout.warranty_detail_pager_layout);
      sKeys.put("layout/warranty_device_list_item_0", R.layout.warranty_device_list_item);
      sKeys.put("layout/warranty_devices_layout_0", R.layout.warranty_devices_layout);
      sKeys.put("layout/warranty_fragment_0", R.layout.warranty_fragment);
      sKeys.put("layout/warranty_header_0", R.layout.warranty_header);
      sKeys.put("layout/warranty_list_item_0", R.layout.warranty_list_item);
      sKeys.put("layout/warranty_serial_dialog_layout_0", R.layout.warranty_serial_dialog_layout);
    }
  }
}
