/*
 * Builds Android data binding objects for this module's layouts. INTERNAL_LAYOUT_ID_LOOKUP first
 * turns a layout resource id into a small local number. getDataBinder then switches on that
 * number, checks the root view's tag string and constructs the matching binding class. getLayoutId
 * runs the other way, from a tag string back to a resource id, and convertBrIdToString turns a
 * numeric binding-variable id into its name. collectDependencies returns the mappers of four other
 * packages, and the static tables are filled once when their classes load and only read
 * afterwards.
 */
package com.valdalor.usermenulibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdalor.usermenulibrary.databinding.Am4000MenuItemBindingImpl;
import com.valdalor.usermenulibrary.databinding.Am4000MenuListLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.AreaStatLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.AreaStatScrollLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.BladeHeightLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.ChangePasswordLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.ChargeSettingsLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.CycleSetupLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.CycleTextSetupLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.CycleTimeLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.DayCopyLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.DayItemBindingImpl;
import com.valdalor.usermenulibrary.databinding.EcomodeSetupLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.GenericEditTextLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.GrassSensibilitySetupLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.InstallationSettingsLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.InternalizationSettingsLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.LanguageListitemLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.LoadingFragmentLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.LockKeyboardLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.ProfileSettingsLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.RainSettingsLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.RobotDatetimeSetupBindingImpl;
import com.valdalor.usermenulibrary.databinding.SceduleItemSliderLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.ScheduleCopyLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.ScheduleSetup4BindingImpl;
import com.valdalor.usermenulibrary.databinding.SecondaryAreaSetupLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.SetAutomanualLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.SoundSettingsLayoutBindingImpl;
import com.valdalor.usermenulibrary.databinding.WeekBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper. It answers only for the 31 layouts
 * registered below and returns null or 0 for ids and tags it does not know.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local numbers run from 1 to 31 without gaps and are never 0, because SparseIntArray.get
   * returns 0 for an absent key. A new layout needs the next free number, a put in the static
   * block, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_AM4000MENUITEM = 1;

  private static final int LAYOUT_AM4000MENULISTLAYOUT = 2;

  private static final int LAYOUT_AREASTATLAYOUT = 3;

  private static final int LAYOUT_AREASTATSCROLLLAYOUT = 4;

  private static final int LAYOUT_BLADEHEIGHTLAYOUT = 5;

  private static final int LAYOUT_CHANGEPASSWORDLAYOUT = 6;

  private static final int LAYOUT_CHARGESETTINGSLAYOUT = 7;

  private static final int LAYOUT_CYCLESETUPLAYOUT = 8;

  private static final int LAYOUT_CYCLETEXTSETUPLAYOUT = 9;

  private static final int LAYOUT_CYCLETIMELAYOUT = 10;

  private static final int LAYOUT_DAYCOPYLAYOUT = 11;

  private static final int LAYOUT_DAYITEM = 12;

  private static final int LAYOUT_ECOMODESETUPLAYOUT = 13;

  private static final int LAYOUT_GENERICEDITTEXTLAYOUT = 14;

  private static final int LAYOUT_GRASSSENSIBILITYSETUPLAYOUT = 15;

  private static final int LAYOUT_INSTALLATIONSETTINGSLAYOUT = 16;

  private static final int LAYOUT_INTERNALIZATIONSETTINGSLAYOUT = 17;

  private static final int LAYOUT_LANGUAGELISTITEMLAYOUT = 18;

  private static final int LAYOUT_LOADINGFRAGMENTLAYOUT = 19;

  private static final int LAYOUT_LOCKKEYBOARDLAYOUT = 20;

  private static final int LAYOUT_PROFILESETTINGSLAYOUT = 21;

  private static final int LAYOUT_RAINSETTINGSLAYOUT = 22;

  private static final int LAYOUT_ROBOTDATETIMESETUP = 23;

  private static final int LAYOUT_SCEDULEITEMSLIDERLAYOUT = 24;

  private static final int LAYOUT_SCHEDULECOPYLAYOUT = 25;

  private static final int LAYOUT_SCHEDULESETUP4 = 26;

  private static final int LAYOUT_SECONDARYAREASETUPLAYOUT = 27;

  private static final int LAYOUT_SETAUTOMANUALLAYOUT = 28;

  private static final int LAYOUT_SHEETHEADERLAYOUT = 29;

  private static final int LAYOUT_SOUNDSETTINGSLAYOUT = 30;

  /**
   * 31 is both the highest local number and the number of layouts. It matches the capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_WEEK = 31;

  /**
   * Maps an R.layout resource id to one of the local numbers above. Resource ids are large and not
   * contiguous, so they key a sparse array rather than index a plain one. An id with no entry
   * reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each put pairs one layout resource of this package with its constant. A layout left out here
    // counts as foreign, so getDataBinder returns null for it even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.am4000_menu_item, LAYOUT_AM4000MENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.am4000_menu_list_layout, LAYOUT_AM4000MENULISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.area_stat_layout, LAYOUT_AREASTATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.area_stat_scroll_layout, LAYOUT_AREASTATSCROLLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.blade_height_layout, LAYOUT_BLADEHEIGHTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.change_password_layout, LAYOUT_CHANGEPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.charge_settings_layout, LAYOUT_CHARGESETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.cycle_setup_layout, LAYOUT_CYCLESETUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.cycle_text_setup_layout, LAYOUT_CYCLETEXTSETUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.cycle_time_layout, LAYOUT_CYCLETIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.day_copy_layout, LAYOUT_DAYCOPYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.day_item, LAYOUT_DAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.ecomode_setup_layout, LAYOUT_ECOMODESETUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.generic_edit_text_layout, LAYOUT_GENERICEDITTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.grass_sensibility_setup_layout, LAYOUT_GRASSSENSIBILITYSETUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.installation_settings_layout, LAYOUT_INSTALLATIONSETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.internalization_settings_layout, LAYOUT_INTERNALIZATIONSETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.language_listitem_layout, LAYOUT_LANGUAGELISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.loading_fragment_layout, LAYOUT_LOADINGFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.lock_keyboard_layout, LAYOUT_LOCKKEYBOARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.profile_settings_layout, LAYOUT_PROFILESETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.rain_settings_layout, LAYOUT_RAINSETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.robot_datetime_setup, LAYOUT_ROBOTDATETIMESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.scedule_item_slider_layout, LAYOUT_SCEDULEITEMSLIDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.schedule_copy_layout, LAYOUT_SCHEDULECOPYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.schedule_setup4, LAYOUT_SCHEDULESETUP4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.secondary_area_setup_layout, LAYOUT_SECONDARYAREASETUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.set_automanual_layout, LAYOUT_SETAUTOMANUALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.sheet_header_layout, LAYOUT_SHEETHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.sound_settings_layout, LAYOUT_SOUNDSETTINGSLAYOUT);
    // If the same resource id were put twice, the later value would replace the earlier one,
    // because SparseIntArray.put overwrites an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdalor.usermenulibrary.R.layout.week, LAYOUT_WEEK);
  }

  /**
   * Builds the binding for a single root view. The resource id selects a case, and the view's tag
   * must then equal that case's literal string exactly.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layoutId equal to R.layout.week reads 31 and reaches the LAYOUT_WEEK case. An id
    // from another module reads 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the 0 miss value is rejected here, since every value stored in the lookup is between 1
    // and 31.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, because every case compares against this same
      // value.
      final Object tag = view.getTag();
      // This null check runs only for known layout ids, so a view without a tag fails even before
      // a case is chosen.
      if(tag == null) {
        // A plain RuntimeException is thrown here, unlike the IllegalArgumentException that the
        // cases throw for a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag of the form layout/, then the resource name, then _0,
      // and builds the matching BindingImpl from the component and view. Any other tag throws
      // IllegalArgumentException with the received tag, including the tag of another known layout.
      switch(localizedLayoutId) {
        case  LAYOUT_AM4000MENUITEM: {
          // equals is called on the string literal, so a tag that is not a String fails the test
          // and reaches the throw instead of causing a cast error.
          if ("layout/am4000_menu_item_0".equals(tag)) {
            // A new binding object is constructed on every successful call, since this class keeps
            // no cache of bindings.
            return new Am4000MenuItemBindingImpl(component, view);
          }
          // Example: with layoutId R.layout.am4000_menu_item and tag "layout/week_0", the message
          // reads "The tag for am4000_menu_item is invalid. Received: layout/week_0".
          throw new IllegalArgumentException("The tag for am4000_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AM4000MENULISTLAYOUT: {
          if ("layout/am4000_menu_list_layout_0".equals(tag)) {
            return new Am4000MenuListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for am4000_menu_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_AREASTATLAYOUT: {
          if ("layout/area_stat_layout_0".equals(tag)) {
            return new AreaStatLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for area_stat_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_AREASTATSCROLLLAYOUT: {
          if ("layout/area_stat_scroll_layout_0".equals(tag)) {
            return new AreaStatScrollLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for area_stat_scroll_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BLADEHEIGHTLAYOUT: {
          if ("layout/blade_height_layout_0".equals(tag)) {
            return new BladeHeightLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blade_height_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPASSWORDLAYOUT: {
          if ("layout/change_password_layout_0".equals(tag)) {
            return new ChangePasswordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_password_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGESETTINGSLAYOUT: {
          if ("layout/charge_settings_layout_0".equals(tag)) {
            return new ChargeSettingsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_settings_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CYCLESETUPLAYOUT: {
          if ("layout/cycle_setup_layout_0".equals(tag)) {
            return new CycleSetupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cycle_setup_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CYCLETEXTSETUPLAYOUT: {
          if ("layout/cycle_text_setup_layout_0".equals(tag)) {
            return new CycleTextSetupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cycle_text_setup_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CYCLETIMELAYOUT: {
          if ("layout/cycle_time_layout_0".equals(tag)) {
            return new CycleTimeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cycle_time_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DAYCOPYLAYOUT: {
          if ("layout/day_copy_layout_0".equals(tag)) {
            return new DayCopyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for day_copy_layout is invalid. Received: " + tag);
        }
        // The resource name day_item gives the tag "layout/day_item_0"; the _0 suffix follows the
        // full name here as in every other case.
        case  LAYOUT_DAYITEM: {
          if ("layout/day_item_0".equals(tag)) {
            return new DayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for day_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ECOMODESETUPLAYOUT: {
          if ("layout/ecomode_setup_layout_0".equals(tag)) {
            return new EcomodeSetupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ecomode_setup_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICEDITTEXTLAYOUT: {
          if ("layout/generic_edit_text_layout_0".equals(tag)) {
            return new GenericEditTextLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_edit_text_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GRASSSENSIBILITYSETUPLAYOUT: {
          if ("layout/grass_sensibility_setup_layout_0".equals(tag)) {
            return new GrassSensibilitySetupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grass_sensibility_setup_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INSTALLATIONSETTINGSLAYOUT: {
          if ("layout/installation_settings_layout_0".equals(tag)) {
            return new InstallationSettingsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for installation_settings_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INTERNALIZATIONSETTINGSLAYOUT: {
          if ("layout/internalization_settings_layout_0".equals(tag)) {
            return new InternalizationSettingsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for internalization_settings_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGELISTITEMLAYOUT: {
          if ("layout/language_listitem_layout_0".equals(tag)) {
            return new LanguageListitemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_listitem_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGFRAGMENTLAYOUT: {
          if ("layout/loading_fragment_layout_0".equals(tag)) {
            return new LoadingFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCKKEYBOARDLAYOUT: {
          if ("layout/lock_keyboard_layout_0".equals(tag)) {
            return new LockKeyboardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lock_keyboard_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILESETTINGSLAYOUT: {
          if ("layout/profile_settings_layout_0".equals(tag)) {
            return new ProfileSettingsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_settings_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RAINSETTINGSLAYOUT: {
          if ("layout/rain_settings_layout_0".equals(tag)) {
            return new RainSettingsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rain_settings_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ROBOTDATETIMESETUP: {
          if ("layout/robot_datetime_setup_0".equals(tag)) {
            return new RobotDatetimeSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for robot_datetime_setup is invalid. Received: " + tag);
        }
        // The spelling scedule must be identical in the resource name, this tag and
        // InnerLayoutIdLookup. Renaming it in only one of those places makes this case throw or
        // makes getLayoutId return 0.
        case  LAYOUT_SCEDULEITEMSLIDERLAYOUT: {
          if ("layout/scedule_item_slider_layout_0".equals(tag)) {
            return new SceduleItemSliderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scedule_item_slider_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULECOPYLAYOUT: {
          if ("layout/schedule_copy_layout_0".equals(tag)) {
            return new ScheduleCopyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_copy_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULESETUP4: {
          // The resource name already ends in the digit 4, so the tag ends in 4_0. The _0 suffix
          // is added after the whole name and is not part of it.
          if ("layout/schedule_setup4_0".equals(tag)) {
            return new ScheduleSetup4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_setup4 is invalid. Received: " + tag);
        }
        case  LAYOUT_SECONDARYAREASETUPLAYOUT: {
          if ("layout/secondary_area_setup_layout_0".equals(tag)) {
            return new SecondaryAreaSetupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for secondary_area_setup_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SETAUTOMANUALLAYOUT: {
          if ("layout/set_automanual_layout_0".equals(tag)) {
            return new SetAutomanualLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_automanual_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETHEADERLAYOUT: {
          if ("layout/sheet_header_layout_0".equals(tag)) {
            return new SheetHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SOUNDSETTINGSLAYOUT: {
          if ("layout/sound_settings_layout_0".equals(tag)) {
            return new SoundSettingsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sound_settings_layout is invalid. Received: " + tag);
        }
        // This case comes last, and its tag literal must stay identical to the "layout/week_0" key
        // in InnerLayoutIdLookup so that both directions of lookup agree.
        case  LAYOUT_WEEK: {
          if ("layout/week_0".equals(tag)) {
            return new WeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for week is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the layout id has no entry in INTERNAL_LAYOUT_ID_LOOKUP.
    // Every known id either returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Overload that takes an array of root views. It shares the id lookup and the null-tag check
   * with the single-view form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists when
    // it is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout id, only the first view's tag is read, and only a null tag is rejected.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here, so it returns null for any
    // input.
    return null;
  }

  /**
   * Reverse lookup from a view tag to a layout resource id, where 0 stands for a tag this module
   * does not own.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers see one value for both
    // cases.
    if (tag == null) {
      return 0;
    }
    // The key must be the full tag string with its layout/ prefix and _0 suffix. For example,
    // "layout/week_0" gives R.layout.week, while "week" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss yields a null Integer, and it is replaced by 0 here instead of being unboxed, which
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a numeric binding-variable id to its name through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call runs InnerBrLookup's static block. SparseArray.get returns null for ids
    // outside 0 to 235, so such ids give null rather than an exception. For example, 223 gives
    // "value" and 0 gives "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the other packages whose layouts and binding ids this module can rely
   * on.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below, and a new list holding new mapper
    // instances is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The data binding base adapters' mapper is added first and three other library packages
    // follow. The list keeps exactly this insertion order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdalor.mowercontrollerlibrary.DataBinderMapperImpl());
    result.add(new com.zaldetec.valdalor.commons.DataBinderMapperImpl());
    result.add(new it.valsavik.ambrogiolibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs on the first access to sKeys, which happens only from
   * convertBrIdToString. The 236 names are therefore built only when an id is first converted.
   */
  private static class InnerBrLookup {
    /**
     * The keys 0 to 235 are contiguous, which matches the initial capacity of 236, so no growth
     * happens while the table fills.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(236);

    static {
      // Id 0, "_all", is the data binding library's id for all properties of an observable at
      // once.
      sKeys.put(0, "_all");
      // The names follow in sorted order, each taking the next integer. Spellings such as
      // acccessories are kept exactly as given, because this string is what convertBrIdToString
      // hands back.
      sKeys.put(1, "acccessories");
      sKeys.put(2, "action");
      sKeys.put(3, "address");
      sKeys.put(4, "airMarker");
      sKeys.put(5, "airmakerEnabled");
      sKeys.put(6, "angle");
      sKeys.put(7, "anticlockwise");
      sKeys.put(8, "area");
      sKeys.put(9, "areaCount");
      sKeys.put(10, "areaIndex");
      sKeys.put(11, "areaList");
      sKeys.put(12, "areaManager");
      sKeys.put(13, "areaMask");
      sKeys.put(14, "areaString");
      sKeys.put(15, "atomizerLabel");
      sKeys.put(16, "atomizerStatus");
      sKeys.put(17, "auth");
      sKeys.put(18, "auto");
      sKeys.put(19, "bBump");
      sKeys.put(20, "bBumpActive");
      sKeys.put(21, "battery");
      sKeys.put(22, "batteryCurrent");
      sKeys.put(23, "batteryPercentage");
      sKeys.put(24, "batteryVoltage");
      sKeys.put(25, "blRadar");
      sKeys.put(26, "bladeDriverTemperature");
      sKeys.put(27, "bladeHeight");
      sKeys.put(28, "bladeMotorTemperature");
      sKeys.put(29, "bleMarker");
      sKeys.put(30, "bleMarkerText");
      sKeys.put(31, "boardType");
      sKeys.put(32, "borderCut");
      sKeys.put(33, "borderCutAvailable");
      sKeys.put(34, "borderMask");
      sKeys.put(35, "border_cut");
      sKeys.put(36, "brRadar");
      sKeys.put(37, "btAction");
      sKeys.put(38, "btAddress");
      sKeys.put(39, "btLabel");
      sKeys.put(40, "btName");
      sKeys.put(41, "channelIndex");
      sKeys.put(42, "charge");
      sKeys.put(43, "city");
      sKeys.put(44, "clickHandler");
      sKeys.put(45, "code");
      sKeys.put(46, "condensed");
      sKeys.put(47, "country");
      sKeys.put(48, "current");
      sKeys.put(49, "cycle");
      sKeys.put(50, "dateString");
      sKeys.put(51, "datetime");
      sKeys.put(52, "day");
      sKeys.put(53, "daySchedule");
      sKeys.put(54, "description");
      sKeys.put(55, "detecting");
      sKeys.put(56, "dimension");
      sKeys.put(57, "disabled");
      sKeys.put(58, "disabledDay");
      sKeys.put(59, "distance");
      sKeys.put(60, "distanceValue");
      sKeys.put(61, "drvTemp");
      sKeys.put(62, "duration");
      sKeys.put(63, "ecomode");
      sKeys.put(64, "email");
      sKeys.put(65, "enabled");
      sKeys.put(66, "error");
      sKeys.put(67, "errorCode");
      sKeys.put(68, "errorDetail");
      sKeys.put(69, "errorMessage");
      sKeys.put(70, "flag");
      sKeys.put(71, "fldRadar");
      sKeys.put(72, "fmRadar");
      sKeys.put(73, "frdRadar");
      sKeys.put(74, "freq");
      sKeys.put(75, "frequency");
      sKeys.put(76, "frontLeft");
      sKeys.put(77, "frontMiddle");
      sKeys.put(78, "frontRight");
      sKeys.put(79, "ft");
      sKeys.put(80, "fullAddress");
      sKeys.put(81, "grassSesibility");
      sKeys.put(82, "gspSignal");
      sKeys.put(83, "h12");
      sKeys.put(84, "handler");
      sKeys.put(85, "hasAtomizer");
      sKeys.put(86, "hasBaseStation");
      sKeys.put(87, "hasBorderMask");
      sKeys.put(88, "hasDrv");
      sKeys.put(89, "hasError");
      sKeys.put(90, "hasGps");
      sKeys.put(91, "hasGpsFix");
      sKeys.put(92, "hasGsm");
      sKeys.put(93, "hasMotherboard");
      sKeys.put(94, "hasTracefile");
      sKeys.put(95, "hasValidLocation");
      sKeys.put(96, "height");
      sKeys.put(97, "helper");
      sKeys.put(98, "hideButtons");
      sKeys.put(99, "icon");
      sKeys.put(100, "image");
      sKeys.put(101, "incl");
      sKeys.put(102, "index");
      sKeys.put(103, "info");
      sKeys.put(104, "installation");
      sKeys.put(105, "isCause");
      sKeys.put(106, "isError");
      sKeys.put(107, "isService");
      sKeys.put(108, "item");
      sKeys.put(109, "lBump");
      sKeys.put(110, "lBumpActive");
      sKeys.put(111, "lLift");
      sKeys.put(112, "lRadar");
      sKeys.put(113, "label");
      sKeys.put(114, "lang");
      sKeys.put(115, "langIndex");
      sKeys.put(116, "language");
      sKeys.put(117, "lastName");
      sKeys.put(118, "latitude");
      sKeys.put(119, "lawnDimension");
      sKeys.put(120, "lbLift");
      sKeys.put(121, "lbRadar");
      sKeys.put(122, "leftDriverTemperature");
      sKeys.put(123, "leftMotorTemperature");
      sKeys.put(124, "lfRadar");
      sKeys.put(125, "lifted");
      sKeys.put(126, "lmRadar");
      sKeys.put(127, "loginEnabled");
      sKeys.put(128, "longitude");
      sKeys.put(129, "mBump");
      sKeys.put(130, "mBumpActive");
      sKeys.put(131, "maker");
      sKeys.put(132, "measure");
      sKeys.put(133, "message");
      sKeys.put(134, "mmdd");
      sKeys.put(135, "model");
      sKeys.put(136, "motionCounter");
      sKeys.put(137, "motionSensor");
      sKeys.put(138, "motorCurrent");
      sKeys.put(139, "motorDrvTemp");
      sKeys.put(140, "motorLabel");
      sKeys.put(141, "motorPwm");
      sKeys.put(142, "motorRpm");
      sKeys.put(143, "motorTemp");
      sKeys.put(144, "name");
      // The names nearby_1 to nearby_4 take the consecutive ids 145 to 148.
      sKeys.put(145, "nearby_1");
      sKeys.put(146, "nearby_2");
      sKeys.put(147, "nearby_3");
      sKeys.put(148, "nearby_4");
      sKeys.put(149, "negative");
      sKeys.put(150, "newPassword");
      sKeys.put(151, "noBorder");
      sKeys.put(152, "notFound");
      sKeys.put(153, "notes");
      sKeys.put(154, "optional");
      sKeys.put(155, "password");
      sKeys.put(156, "passwordLen");
      sKeys.put(157, "percent");
      sKeys.put(158, "phone");
      sKeys.put(159, "pitch");
      sKeys.put(160, "positive");
      sKeys.put(161, "progress");
      sKeys.put(162, "progressing");
      sKeys.put(163, "pwm");
      sKeys.put(164, "rBump");
      sKeys.put(165, "rBumpActive");
      sKeys.put(166, "rLift");
      sKeys.put(167, "rRadar");
      sKeys.put(168, "rain");
      sKeys.put(169, "rainDelay");
      sKeys.put(170, "rainValue");
      sKeys.put(171, "raining");
      sKeys.put(172, "rainsensor");
      sKeys.put(173, "rbLift");
      sKeys.put(174, "rbRadar");
      sKeys.put(175, "rearLeft");
      sKeys.put(176, "rearMiddle");
      sKeys.put(177, "rearRight");
      sKeys.put(178, "receiverLabel");
      sKeys.put(179, "repeatNewPassword");
      sKeys.put(180, "reset");
      sKeys.put(181, "revision");
      sKeys.put(182, "rfRadar");
      sKeys.put(183, "rightDriverTemperature");
      sKeys.put(184, "rightMotorTemperature");
      sKeys.put(185, "rmRadar");
      sKeys.put(186, "robotDate");
      sKeys.put(187, "robotId");
      sKeys.put(188, "roll");
      sKeys.put(189, "rotatorLabel");
      sKeys.put(190, "rpm");
      sKeys.put(191, "schedule");
      sKeys.put(192, "selected");
      sKeys.put(193, "serial");
      sKeys.put(194, "showButton");
      sKeys.put(195, "showProgress");
      sKeys.put(196, "showPwm");
      sKeys.put(197, "showTemp");
      sKeys.put(198, "signal");
      sKeys.put(199, "signalType");
      sKeys.put(200, "sounds");
      sKeys.put(201, "startTime");
      sKeys.put(202, "startTimeAsText");
      sKeys.put(203, "state");
      sKeys.put(204, "status");
      sKeys.put(205, "stepBeyondWire");
      sKeys.put(206, "stop");
      sKeys.put(207, "stopTime");
      sKeys.put(208, "stringValue");
      sKeys.put(209, "text");
      sKeys.put(210, "tilt");
      sKeys.put(211, "time");
      sKeys.put(212, "timeString");
      sKeys.put(213, "timestamp");
      sKeys.put(214, "title");
      sKeys.put(215, "txPower");
      sKeys.put(216, "type");
      sKeys.put(217, "unit");
      sKeys.put(218, "units");
      sKeys.put(219, "updated");
      sKeys.put(220, "updating");
      sKeys.put(221, "uptodate");
      sKeys.put(222, "validPosition");
      sKeys.put(223, "value");
      sKeys.put(224, "viewModel");
      sKeys.put(225, "vmeter");
      sKeys.put(226, "weekMask");
      sKeys.put(227, "wire");
      sKeys.put(228, "wireDistance");
      sKeys.put(229, "wireImpedence");
      sKeys.put(230, "wireInsulation");
      sKeys.put(231, "wireLenght");
      sKeys.put(232, "wireOptionsCount");
      sKeys.put(233, "wireShift");
      sKeys.put(234, "wireShiftText");
      // 235 is the last id. An unknown id above it, or a negative one, finds no entry and converts
      // to null.
      sKeys.put(235, "wiretowireDistance");
    }
  }

  /**
   * Holder for the map from tag to resource id that getLayoutId reads. Like InnerBrLookup, it is
   * filled on first access rather than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * It holds 31 entries, one for each switch case in getDataBinder. The keys are the same
     * literal tags that those cases compare against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key maps to the same R.layout constant that is registered in
      // INTERNAL_LAYOUT_ID_LOOKUP. A view tagged "layout/am4000_menu_item_0" thus resolves to an
      // id that getDataBinder accepts for that same tag.
      sKeys.put("layout/am4000_menu_item_0", com.valdalor.usermenulibrary.R.layout.am4000_menu_item);
      sKeys.put("layout/am4000_menu_list_layout_0", com.valdalor.usermenulibrary.R.layout.am4000_menu_list_layout);
      sKeys.put("layout/area_stat_layout_0", com.valdalor.usermenulibrary.R.layout.area_stat_layout);
      sKeys.put("layout/area_stat_scroll_layout_0", com.valdalor.usermenulibrary.R.layout.area_stat_scroll_layout);
      sKeys.put("layout/blade_height_layout_0", com.valdalor.usermenulibrary.R.layout.blade_height_layout);
      sKeys.put("layout/change_password_layout_0", com.valdalor.usermenulibrary.R.layout.change_password_layout);
      sKeys.put("layout/charge_settings_layout_0", com.valdalor.usermenulibrary.R.layout.charge_settings_layout);
      sKeys.put("layout/cycle_setup_layout_0", com.valdalor.usermenulibrary.R.layout.cycle_setup_layout);
      sKeys.put("layout/cycle_text_setup_layout_0", com.valdalor.usermenulibrary.R.layout.cycle_text_setup_layout);
      sKeys.put("layout/cycle_time_layout_0", com.valdalor.usermenulibrary.R.layout.cycle_time_layout);
      sKeys.put("layout/day_copy_layout_0", com.valdalor.usermenulibrary.R.layout.day_copy_layout);
      sKeys.put("layout/day_item_0", com.valdalor.usermenulibrary.R.layout.day_item);
      sKeys.put("layout/ecomode_setup_layout_0", com.valdalor.usermenulibrary.R.layout.ecomode_setup_layout);
      sKeys.put("layout/generic_edit_text_layout_0", com.valdalor.usermenulibrary.R.layout.generic_edit_text_layout);
      sKeys.put("layout/grass_sensibility_setup_layout_0", com.valdalor.usermenulibrary.R.layout.grass_sensibility_setup_layout);
      sKeys.put("layout/installation_settings_layout_0", com.valdalor.usermenulibrary.R.layout.installation_settings_layout);
      sKeys.put("layout/internalization_settings_layout_0", com.valdalor.usermenulibrary.R.layout.internalization_settings_layout);
      sKeys.put("layout/language_listitem_layout_0", com.valdalor.usermenulibrary.R.layout.language_listitem_layout);
      sKeys.put("layout/loading_fragment_layout_0", com.valdalor.usermenulibrary.R.layout.loading_fragment_layout);
      sKeys.put("layout/lock_keyboard_layout_0", com.valdalor.usermenulibrary.R.layout.lock_keyboard_layout);
      sKeys.put("layout/profile_settings_layout_0", com.valdalor.usermenulibrary.R.layout.profile_settings_layout);
      sKeys.put("layout/rain_settings_layout_0", com.valdalor.usermenulibrary.R.layout.rain_settings_layout);
      sKeys.put("layout/robot_datetime_setup_0", com.valdalor.usermenulibrary.R.layout.robot_datetime_setup);
      sKeys.put("layout/scedule_item_slider_layout_0", com.valdalor.usermenulibrary.R.layout.scedule_item_slider_layout);
      sKeys.put("layout/schedule_copy_layout_0", com.valdalor.usermenulibrary.R.layout.schedule_copy_layout);
      sKeys.put("layout/schedule_setup4_0", com.valdalor.usermenulibrary.R.layout.schedule_setup4);
      sKeys.put("layout/secondary_area_setup_layout_0", com.valdalor.usermenulibrary.R.layout.secondary_area_setup_layout);
      sKeys.put("layout/set_automanual_layout_0", com.valdalor.usermenulibrary.R.layout.set_automanual_layout);
      sKeys.put("layout/sheet_header_layout_0", com.valdalor.usermenulibrary.R.layout.sheet_header_layout);
      sKeys.put("layout/sound_settings_layout_0", com.valdalor.usermenulibrary.R.layout.sound_settings_layout);
      // A tag missing from this map makes getLayoutId return 0 even when getDataBinder would
      // accept that tag, so the two lists must be edited together.
      sKeys.put("layout/week_0", com.valdalor.usermenulibrary.R.layout.week);
    }
  }
}
