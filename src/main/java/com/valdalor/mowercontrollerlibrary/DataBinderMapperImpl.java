/*
 * Maps this module's data-binding layout ids and tags to bindings, and maps binding-resource ids
 * to property names. Both layout tables are empty. As a result, getDataBinder returns null without
 * building anything, and getLayoutId yields 0 for every tag. The only populated table is the
 * id-to-name table read by convertBrIdToString. collectDependencies gives the data binding runtime
 * three further mappers, which it can consult for layouts this one does not know.
 */
package com.valdalor.mowercontrollerlibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout id to local index. It is created with capacity 0 and never filled, so get returns
   * SparseIntArray's default of 0 for any id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A result above 0 would mark a layout owned by this module. With the empty table it is always
    // 0, so the tag check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // If a known layout were inflated without its root tag, this would fail loudly instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null is returned on every path, so this mapper never produces a binding itself.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so the index below cannot go out
    // of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup, which is the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The map is empty, so any non-null tag also ends in 0. The null check on the boxed Integer
    // avoids an unboxing NullPointerException.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 178. For example, 7 yields "area" and
    // 179 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list is built on each call; the capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaldetec.valdalor.commons.DataBinderMapperImpl());
    result.add(new it.valsavik.ambrogiolibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose empty map is created the first time getLayoutId reads sKeys, following
   * Java's lazy class initialization.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  /**
   * Binding-resource id to property name. The static block runs on first access to sKeys and fills
   * ids 0 through 178 without gaps, matching the initial capacity of 179.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(179);

    static {
      // Id 0 is "_all", the id data binding uses when a change applies to every property.
      sKeys.put(0, "_all");
      sKeys.put(1, "acccessories");
      sKeys.put(2, "action");
      sKeys.put(3, "address");
      sKeys.put(4, "airMarker");
      sKeys.put(5, "airmakerEnabled");
      sKeys.put(6, "angle");
      sKeys.put(7, "area");
      sKeys.put(8, "areaIndex");
      sKeys.put(9, "areaString");
      sKeys.put(10, "atomizerLabel");
      sKeys.put(11, "atomizerStatus");
      sKeys.put(12, "auth");
      sKeys.put(13, "bBump");
      sKeys.put(14, "bBumpActive");
      sKeys.put(15, "battery");
      sKeys.put(16, "batteryCurrent");
      sKeys.put(17, "batteryPercentage");
      sKeys.put(18, "batteryVoltage");
      sKeys.put(19, "blRadar");
      sKeys.put(20, "bladeDriverTemperature");
      sKeys.put(21, "bladeMotorTemperature");
      sKeys.put(22, "boardType");
      sKeys.put(23, "borderMask");
      sKeys.put(24, "brRadar");
      sKeys.put(25, "btAction");
      sKeys.put(26, "btAddress");
      sKeys.put(27, "btLabel");
      sKeys.put(28, "btName");
      sKeys.put(29, "channelIndex");
      sKeys.put(30, "charge");
      sKeys.put(31, "city");
      sKeys.put(32, "code");
      sKeys.put(33, "condensed");
      sKeys.put(34, "country");
      sKeys.put(35, "current");
      sKeys.put(36, "dateString");
      sKeys.put(37, "datetime");
      sKeys.put(38, "day");
      sKeys.put(39, "description");
      sKeys.put(40, "detecting");
      sKeys.put(41, "drvTemp");
      sKeys.put(42, "duration");
      sKeys.put(43, "email");
      sKeys.put(44, "error");
      sKeys.put(45, "errorCode");
      sKeys.put(46, "errorDetail");
      sKeys.put(47, "errorMessage");
      sKeys.put(48, "fldRadar");
      sKeys.put(49, "fmRadar");
      sKeys.put(50, "frdRadar");
      sKeys.put(51, "freq");
      sKeys.put(52, "frequency");
      sKeys.put(53, "frontLeft");
      sKeys.put(54, "frontMiddle");
      sKeys.put(55, "frontRight");
      sKeys.put(56, "fullAddress");
      sKeys.put(57, "gspSignal");
      sKeys.put(58, "hasAtomizer");
      sKeys.put(59, "hasBaseStation");
      sKeys.put(60, "hasBorderMask");
      sKeys.put(61, "hasDrv");
      sKeys.put(62, "hasError");
      sKeys.put(63, "hasGps");
      sKeys.put(64, "hasGpsFix");
      sKeys.put(65, "hasGsm");
      sKeys.put(66, "hasMotherboard");
      sKeys.put(67, "hasTracefile");
      sKeys.put(68, "hasValidLocation");
      sKeys.put(69, "height");
      sKeys.put(70, "helper");
      sKeys.put(71, "image");
      sKeys.put(72, "incl");
      sKeys.put(73, "info");
      sKeys.put(74, "isCause");
      sKeys.put(75, "isError");
      sKeys.put(76, "isService");
      sKeys.put(77, "lBump");
      sKeys.put(78, "lBumpActive");
      sKeys.put(79, "lLift");
      sKeys.put(80, "lRadar");
      sKeys.put(81, "label");
      sKeys.put(82, "lastName");
      sKeys.put(83, "latitude");
      sKeys.put(84, "lawnDimension");
      sKeys.put(85, "lbLift");
      sKeys.put(86, "lbRadar");
      sKeys.put(87, "leftDriverTemperature");
      sKeys.put(88, "leftMotorTemperature");
      sKeys.put(89, "lfRadar");
      sKeys.put(90, "lifted");
      sKeys.put(91, "lmRadar");
      sKeys.put(92, "loginEnabled");
      sKeys.put(93, "longitude");
      sKeys.put(94, "mBump");
      sKeys.put(95, "mBumpActive");
      sKeys.put(96, "maker");
      sKeys.put(97, "measure");
      sKeys.put(98, "message");
      sKeys.put(99, "motionCounter");
      sKeys.put(100, "motionSensor");
      sKeys.put(101, "motorCurrent");
      sKeys.put(102, "motorDrvTemp");
      sKeys.put(103, "motorLabel");
      sKeys.put(104, "motorPwm");
      sKeys.put(105, "motorRpm");
      sKeys.put(106, "motorTemp");
      sKeys.put(107, "name");
      sKeys.put(108, "nearby_1");
      sKeys.put(109, "nearby_2");
      sKeys.put(110, "nearby_3");
      sKeys.put(111, "nearby_4");
      sKeys.put(112, "negative");
      sKeys.put(113, "noBorder");
      sKeys.put(114, "notFound");
      sKeys.put(115, "notes");
      sKeys.put(116, "optional");
      sKeys.put(117, "passwordLen");
      sKeys.put(118, "phone");
      sKeys.put(119, "pitch");
      sKeys.put(120, "positive");
      sKeys.put(121, "progress");
      sKeys.put(122, "progressing");
      sKeys.put(123, "pwm");
      sKeys.put(124, "rBump");
      sKeys.put(125, "rBumpActive");
      sKeys.put(126, "rLift");
      sKeys.put(127, "rRadar");
      sKeys.put(128, "rain");
      sKeys.put(129, "rainValue");
      sKeys.put(130, "raining");
      sKeys.put(131, "rbLift");
      sKeys.put(132, "rbRadar");
      sKeys.put(133, "rearLeft");
      sKeys.put(134, "rearMiddle");
      sKeys.put(135, "rearRight");
      sKeys.put(136, "receiverLabel");
      sKeys.put(137, "revision");
      sKeys.put(138, "rfRadar");
      sKeys.put(139, "rightDriverTemperature");
      sKeys.put(140, "rightMotorTemperature");
      sKeys.put(141, "rmRadar");
      sKeys.put(142, "robotDate");
      sKeys.put(143, "robotId");
      sKeys.put(144, "roll");
      sKeys.put(145, "rotatorLabel");
      sKeys.put(146, "rpm");
      sKeys.put(147, "serial");
      sKeys.put(148, "showButton");
      sKeys.put(149, "showProgress");
      sKeys.put(150, "showPwm");
      sKeys.put(151, "showTemp");
      sKeys.put(152, "signal");
      sKeys.put(153, "signalType");
      sKeys.put(154, "startTime");
      sKeys.put(155, "startTimeAsText");
      sKeys.put(156, "state");
      sKeys.put(157, "status");
      sKeys.put(158, "stop");
      sKeys.put(159, "stringValue");
      sKeys.put(160, "text");
      sKeys.put(161, "tilt");
      sKeys.put(162, "time");
      sKeys.put(163, "timeString");
      sKeys.put(164, "timestamp");
      sKeys.put(165, "title");
      sKeys.put(166, "txPower");
      sKeys.put(167, "type");
      sKeys.put(168, "updated");
      sKeys.put(169, "updating");
      sKeys.put(170, "uptodate");
      sKeys.put(171, "validPosition");
      sKeys.put(172, "value");
      sKeys.put(173, "vmeter");
      sKeys.put(174, "weekMask");
      sKeys.put(175, "wireImpedence");
      sKeys.put(176, "wireInsulation");
      sKeys.put(177, "wireLenght");
      sKeys.put(178, "wiretowireDistance");
    }
  }
}
