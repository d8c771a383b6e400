/*
 * Chooses and builds the binding object for a view inflated from one of four layouts, and answers
 * the reverse lookups the data binding runtime asks of a mapper. A layout resource id is first
 * narrowed to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, then the view's tag string
 * is checked against the expected value before the matching binding class is built. getLayoutId
 * goes the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a numeric binding property id into its name through InnerBrLookup. All
 * three tables are filled once in static initializers and only read afterwards.
 */
package it.valsavik.ambrogiolibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.valsavik.ambrogiolibrary.databinding.BaseProgressDialogLayoutBindingImpl;
import it.valsavik.ambrogiolibrary.databinding.ProgressDialogLayoutBindingImpl;
import it.valsavik.ambrogiolibrary.databinding.SyslogEventLayoutBindingImpl;
import it.valsavik.ambrogiolibrary.databinding.TermsAndConditionsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * free to mean "not one of this mapper's layouts".
   */
  private static final int LAYOUT_BASEPROGRESSDIALOGLAYOUT = 1;

  private static final int LAYOUT_PROGRESSDIALOGLAYOUT = 2;

  private static final int LAYOUT_SYSLOGEVENTLAYOUT = 3;

  private static final int LAYOUT_TERMSANDCONDITIONS = 4;

  /**
   * Keys are R.layout ids and values are the local constants above. The capacity of 4 matches the
   * four entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    // Every layout added here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup, or its binding can never be built or found by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_progress_dialog_layout, LAYOUT_BASEPROGRESSDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_dialog_layout, LAYOUT_PROGRESSDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.syslog_event_layout, LAYOUT_SYSLOGEVENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.terms_and_conditions, LAYOUT_TERMSANDCONDITIONS);
  }

  /**
   * Returns null when layoutId is not one of the four layouts. For a known layout it either
   * returns a new binding or throws, so a wrong or missing tag is reported instead of being
   * silently skipped.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views from other
      // layouts may have no tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The lookup can yield only the values 1 to 4, and each case below either returns or throws,
      // so no known layout reaches the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_BASEPROGRESSDIALOGLAYOUT: {
          // The tag must be exactly "layout/<layout name>_0". For example, a view from
          // progress_dialog_layout tagged "layout/progress_dialog_layout_0" yields a
          // ProgressDialogLayoutBindingImpl, while any other tag throws IllegalArgumentException
          // naming the received value.
          if("layout/base_progress_dialog_layout_0".equals(tag)) {
            return new BaseProgressDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_progress_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSDIALOGLAYOUT: {
          if("layout/progress_dialog_layout_0".equals(tag)) {
            return new ProgressDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSLOGEVENTLAYOUT: {
          if("layout/syslog_event_layout_0".equals(tag)) {
            return new SyslogEventLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for syslog_event_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TERMSANDCONDITIONS: {
          if("layout/terms_and_conditions_0".equals(tag)) {
            return new TermsAndConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for terms_and_conditions is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a layout whose content is several root views. A null or empty array gives null.
   * For a known layout the first view must carry a tag or a RuntimeException is thrown. No branch
   * builds a binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its layout resource id. A null tag or an unknown string gives 0. For
   * example, "layout/syslog_event_layout_0" gives R.layout.syslog_event_layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is the first use of InnerLayoutIdLookup, so its static block runs at that
    // point under the JVM's class initialization rules.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  /**
   * Gives the property name for a binding property id. Ids outside 0 to 163 are absent, and
   * SparseArray.get returns null for them, which is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts and ids are handled outside this class. A new list is
   * built on every call, with capacity 2 for the two entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaldetec.valdalor.commons.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in a nested class, so the 164 strings are put only when
   * convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 164 matches the contiguous keys 0 to 163 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(164);

    static {
      // Id 0 is the "_all" entry. The other ids follow on without gaps, so the largest key is one
      // less than the entry count.
      sKeys.put(0, "_all");
      sKeys.put(1, "acccessories");
      sKeys.put(2, "action");
      sKeys.put(3, "address");
      sKeys.put(4, "airMarker");
      sKeys.put(5, "airmakerEnabled");
      sKeys.put(6, "angle");
      sKeys.put(7, "areaIndex");
      sKeys.put(8, "areaString");
      sKeys.put(9, "atomizerLabel");
      sKeys.put(10, "auth");
      sKeys.put(11, "bBump");
      sKeys.put(12, "bBumpActive");
      sKeys.put(13, "battery");
      sKeys.put(14, "batteryCurrent");
      sKeys.put(15, "batteryPercentage");
      sKeys.put(16, "batteryVoltage");
      sKeys.put(17, "blRadar");
      sKeys.put(18, "bladeDriverTemperature");
      sKeys.put(19, "bladeMotorTemperature");
      sKeys.put(20, "boardType");
      sKeys.put(21, "borderMask");
      sKeys.put(22, "brRadar");
      sKeys.put(23, "btAction");
      sKeys.put(24, "btAddress");
      sKeys.put(25, "btLabel");
      sKeys.put(26, "btName");
      sKeys.put(27, "channelIndex");
      sKeys.put(28, "charge");
      sKeys.put(29, "city");
      sKeys.put(30, "code");
      sKeys.put(31, "condensed");
      sKeys.put(32, "country");
      sKeys.put(33, "current");
      sKeys.put(34, "datetime");
      sKeys.put(35, "day");
      sKeys.put(36, "description");
      sKeys.put(37, "detecting");
      sKeys.put(38, "drvTemp");
      sKeys.put(39, "duration");
      sKeys.put(40, "email");
      sKeys.put(41, "error");
      sKeys.put(42, "errorCode");
      sKeys.put(43, "errorDetail");
      sKeys.put(44, "errorMessage");
      sKeys.put(45, "fldRadar");
      sKeys.put(46, "fmRadar");
      sKeys.put(47, "frdRadar");
      sKeys.put(48, "freq");
      sKeys.put(49, "frequency");
      sKeys.put(50, "frontLeft");
      sKeys.put(51, "frontMiddle");
      sKeys.put(52, "frontRight");
      sKeys.put(53, "fullAddress");
      sKeys.put(54, "hasBorderMask");
      sKeys.put(55, "hasDrv");
      sKeys.put(56, "hasError");
      sKeys.put(57, "hasMotherboard");
      sKeys.put(58, "hasTracefile");
      sKeys.put(59, "hasValidLocation");
      sKeys.put(60, "height");
      sKeys.put(61, "helper");
      sKeys.put(62, "image");
      sKeys.put(63, "incl");
      sKeys.put(64, "info");
      sKeys.put(65, "isCause");
      sKeys.put(66, "isError");
      sKeys.put(67, "isService");
      sKeys.put(68, "lBump");
      sKeys.put(69, "lBumpActive");
      sKeys.put(70, "lLift");
      sKeys.put(71, "lRadar");
      sKeys.put(72, "label");
      sKeys.put(73, "lastName");
      sKeys.put(74, "latitude");
      sKeys.put(75, "lawnDimension");
      sKeys.put(76, "lbLift");
      sKeys.put(77, "lbRadar");
      sKeys.put(78, "leftDriverTemperature");
      sKeys.put(79, "leftMotorTemperature");
      sKeys.put(80, "lfRadar");
      sKeys.put(81, "lifted");
      sKeys.put(82, "lmRadar");
      sKeys.put(83, "loginEnabled");
      sKeys.put(84, "longitude");
      sKeys.put(85, "mBump");
      sKeys.put(86, "mBumpActive");
      sKeys.put(87, "maker");
      sKeys.put(88, "measure");
      sKeys.put(89, "message");
      sKeys.put(90, "motionCounter");
      sKeys.put(91, "motionSensor");
      sKeys.put(92, "motorCurrent");
      sKeys.put(93, "motorDrvTemp");
      sKeys.put(94, "motorLabel");
      sKeys.put(95, "motorPwm");
      sKeys.put(96, "motorRpm");
      sKeys.put(97, "motorTemp");
      sKeys.put(98, "name");
      sKeys.put(99, "nearby_1");
      sKeys.put(100, "nearby_2");
      sKeys.put(101, "nearby_3");
      sKeys.put(102, "nearby_4");
      sKeys.put(103, "negative");
      sKeys.put(104, "noBorder");
      sKeys.put(105, "notFound");
      sKeys.put(106, "notes");
      sKeys.put(107, "optional");
      sKeys.put(108, "passwordLen");
      sKeys.put(109, "phone");
      sKeys.put(110, "pitch");
      sKeys.put(111, "positive");
      sKeys.put(112, "progress");
      sKeys.put(113, "progressing");
      sKeys.put(114, "pwm");
      sKeys.put(115, "rBump");
      sKeys.put(116, "rBumpActive");
      sKeys.put(117, "rLift");
      sKeys.put(118, "rRadar");
      sKeys.put(119, "rain");
      sKeys.put(120, "rainValue");
      sKeys.put(121, "raining");
      sKeys.put(122, "rbLift");
      sKeys.put(123, "rbRadar");
      sKeys.put(124, "rearLeft");
      sKeys.put(125, "rearMiddle");
      sKeys.put(126, "rearRight");
      sKeys.put(127, "receiverLabel");
      sKeys.put(128, "revision");
      sKeys.put(129, "rfRadar");
      sKeys.put(130, "rightDriverTemperature");
      sKeys.put(131, "rightMotorTemperature");
      sKeys.put(132, "rmRadar");
      sKeys.put(133, "robotId");
      sKeys.put(134, "roll");
      sKeys.put(135, "rotatorLabel");
      sKeys.put(136, "rpm");
      sKeys.put(137, "serial");
      sKeys.put(138, "showButton");
      sKeys.put(139, "showProgress");
      sKeys.put(140, "showPwm");
      sKeys.put(141, "showTemp");
      sKeys.put(142, "signalType");
      sKeys.put(143, "startTime");
      sKeys.put(144, "startTimeAsText");
      sKeys.put(145, "state");
      sKeys.put(146, "status");
      sKeys.put(147, "stop");
      sKeys.put(148, "text");
      sKeys.put(149, "tilt");
      sKeys.put(150, "timestamp");
      sKeys.put(151, "title");
      sKeys.put(152, "txPower");
      sKeys.put(153, "type");
      sKeys.put(154, "updated");
      sKeys.put(155, "updating");
      sKeys.put(156, "uptodate");
      sKeys.put(157, "validPosition");
      sKeys.put(158, "vmeter");
      sKeys.put(159, "weekMask");
      sKeys.put(160, "wireImpedence");
      sKeys.put(161, "wireInsulation");
      sKeys.put(162, "wireLenght");
      sKeys.put(163, "wiretowireDistance");
    }
  }

  /**
   * Tag-to-resource-id table used only by getLayoutId. Its keys must match the tag strings
   * compared in getDataBinder, and its values must be the same resource ids used as keys in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap, not a SparseArray, because the keys are strings. Capacity 4 covers the four
     * layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/base_progress_dialog_layout_0", R.layout.base_progress_dialog_layout);
      sKeys.put("layout/progress_dialog_layout_0", R.layout.progress_dialog_layout);
      sKeys.put("layout/syslog_event_layout_0", R.layout.syslog_event_layout);
      sKeys.put("layout/terms_and_conditions_0", R.layout.terms_and_conditions);
    }
  }
}
