/*
 * Maps layout resources and property ids to data bindings for this package, which knows a single
 * layout. getDataBinder looks the layout id up in INTERNAL_LAYOUT_ID_LOOKUP, requires a view tag,
 * and builds SimpleCountryItemLayoutBindingImpl only when the tag matches. getLayoutId and
 * convertBrIdToString read the two nested tables, and collectDependencies chains the base adapters
 * mapper so its layouts are covered too. All tables are filled once in static initializers and
 * only read afterwards.
 */
package com.zaldetec.valdalor.commons;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldetec.valdalor.commons.databinding.SimpleCountryItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Set to 1, not 0, because SparseIntArray.get returns 0 for a missing key, so the
   * greater-than-zero check tells a known layout from an unknown one.
   */
  private static final int LAYOUT_SIMPLECOUNTRYITEMLAYOUT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_country_item_layout, LAYOUT_SIMPLECOUNTRYITEMLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is what picks and validates the binding, so a view with no tag fails at once with
      // RuntimeException, before any tag text is compared.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SIMPLECOUNTRYITEMLAYOUT: {
          // The tag must be exactly layout/simple_country_item_layout_0. A tag of any other text
          // or type reaches the IllegalArgumentException, which puts the received tag in its
          // message.
          if ("layout/simple_country_item_layout_0".equals(tag)) {
            return new SimpleCountryItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_country_item_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, a known layout that passes the tag check still falls through to
      // return null. Only a missing tag on the first view throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: the tag layout/simple_country_item_layout_0 yields
    // R.layout.simple_country_item_layout, which the single-view getDataBinder then maps to 1.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, because unboxing a missed lookup would throw
    // NullPointerException. Here 0 stands for no match, as in the null-tag case.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for keys not stored, so ids outside 0 to 82 return null. For
    // example, 7 gives batteryPercentage.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Chaining the base adapters mapper lets lookups this class cannot answer be tried there.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 83 matches the keys 0 through 82 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(83);

    static {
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
      sKeys.put(14, "drvTemp");
      sKeys.put(15, "error");
      sKeys.put(16, "errorCode");
      sKeys.put(17, "errorMessage");
      sKeys.put(18, "fldRadar");
      sKeys.put(19, "fmRadar");
      sKeys.put(20, "frdRadar");
      sKeys.put(21, "freq");
      sKeys.put(22, "frequency");
      sKeys.put(23, "frontLeft");
      sKeys.put(24, "frontMiddle");
      sKeys.put(25, "frontRight");
      sKeys.put(26, "hasDrv");
      sKeys.put(27, "hasError");
      sKeys.put(28, "incl");
      sKeys.put(29, "lBump");
      sKeys.put(30, "lBumpActive");
      sKeys.put(31, "lLift");
      sKeys.put(32, "lRadar");
      sKeys.put(33, "latitude");
      sKeys.put(34, "lbLift");
      sKeys.put(35, "lbRadar");
      sKeys.put(36, "lfRadar");
      sKeys.put(37, "lifted");
      sKeys.put(38, "lmRadar");
      sKeys.put(39, "longitude");
      sKeys.put(40, "mBump");
      sKeys.put(41, "mBumpActive");
      sKeys.put(42, "maker");
      sKeys.put(43, "message");
      sKeys.put(44, "motionCounter");
      sKeys.put(45, "motionSensor");
      sKeys.put(46, "motorCurrent");
      sKeys.put(47, "motorDrvTemp");
      sKeys.put(48, "motorLabel");
      sKeys.put(49, "motorPwm");
      sKeys.put(50, "motorRpm");
      sKeys.put(51, "motorTemp");
      sKeys.put(52, "noBorder");
      sKeys.put(53, "pitch");
      sKeys.put(54, "pwm");
      sKeys.put(55, "rBump");
      sKeys.put(56, "rBumpActive");
      sKeys.put(57, "rLift");
      sKeys.put(58, "rRadar");
      sKeys.put(59, "rain");
      sKeys.put(60, "rainValue");
      sKeys.put(61, "raining");
      sKeys.put(62, "rbLift");
      sKeys.put(63, "rbRadar");
      sKeys.put(64, "rearLeft");
      sKeys.put(65, "rearMiddle");
      sKeys.put(66, "rearRight");
      sKeys.put(67, "receiverLabel");
      sKeys.put(68, "rfRadar");
      sKeys.put(69, "rmRadar");
      sKeys.put(70, "roll");
      sKeys.put(71, "rotatorLabel");
      sKeys.put(72, "rpm");
      sKeys.put(73, "showPwm");
      sKeys.put(74, "showTemp");
      sKeys.put(75, "signalType");
      sKeys.put(76, "state");
      sKeys.put(77, "status");
      sKeys.put(78, "stop");
      sKeys.put(79, "tilt");
      sKeys.put(80, "timestamp");
      sKeys.put(81, "validPosition");
      sKeys.put(82, "vmeter");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // The key is the same string the single-view getDataBinder demands, so a tag accepted by
      // getLayoutId is also accepted when the binding is built.
      sKeys.put("layout/simple_country_item_layout_0", com.zaldetec.valdalor.commons.R.layout.simple_country_item_layout);
    }
  }
}
