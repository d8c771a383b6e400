/*
 * Maps Android layout resource IDs and root-view tags to the generated binding classes of this
 * package, for the androidx data binding runtime that calls its overridden methods. getDataBinder
 * turns an R.layout ID into a dense internal ID through INTERNAL_LAYOUT_ID_LOOKUP. It splits that
 * ID into groups of 50 with (id - 1) / 50 and hands it to one of four internalGetViewDataBinding
 * methods, whose switch checks the view's tag string before it constructs the matching
 * BindingImpl. getLayoutId runs the reverse path, from a tag string to an R.layout ID, through
 * InnerLayoutIdLookup, and convertBrIdToString names bindable-property IDs through InnerBrLookup.
 * Every table is static and filled in a static initializer, so each ID constant, lookup entry, tag
 * literal and switch case must be kept in step when a layout is added or removed.
 */
package selrovik.zaldetec.com.remote20;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import selrovik.zaldetec.com.remote20.databinding.AccountSettingsFragmentBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ActivityCameraBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ActivityConnectClientListBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ActivityLoginBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ActivitySetupBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.AlexaLoginFragmentBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.Am2000HomemenuLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.Am2000MenuItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.Am2000MenuLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.Am2000SecondaryAreaMenuItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.AmicoAvatarListItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.AmicoFormLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.AmicoGarageBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.AmicoListItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.AmicoQrCodeFragmentBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.AmicoScannerFragmentBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.AppBarMain2BindingImpl;
import selrovik.zaldetec.com.remote20.databinding.AppBarMenuBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.AppInfoLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.AuthDialogLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.AvatarListItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.BaseStationDistanceLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.BaseStationScanLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.BluetoothHomeFragmentBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.BluetoothStatusLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.BooleanLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.BtlistItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ChargeUntilSetupLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ClientinfoListItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ClosedAreaSetupLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.CloudMapControlLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ConnectButtonsLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ConnectConfigurationHomeBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ConnectExpiredSheetLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ConnectPlanRenewLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ConnectPromotionsItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ConnectPromotionsLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ConnectScreen3BindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ConnectStatusLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ConnectionSelectionDialogBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.DealersListItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.DetectEditTextDialogBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.DetectLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.DeviceInfoItemLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.DiscoveryLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.DriveLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.DriveLayoutBindingLandImpl;
import selrovik.zaldetec.com.remote20.databinding.DriveWithStatusLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.EditTextDialogBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.EditorButtonsLayout2BindingImpl;
import selrovik.zaldetec.com.remote20.databinding.EmailFormBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.EnableDisableBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.F1RobotFeatureMenuitemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.F1styleTitleLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.FileListLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.FileSelectionHolderLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.FragmentCameraBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.FragmentCameraBindingLandImpl;
import selrovik.zaldetec.com.remote20.databinding.GarageHomeBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.GarageListItemLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.GardenEyeUserSelectionLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.GeofenceFragLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.GoogleHomeSetupBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.GpsPermissionRationaleBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.GrassSensibilityLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.HeaderRecyclerviewLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.HistoryLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.HistoryTimelineFragmentBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.HomeShortcutLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.L60AdvancedLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.L60WorkLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.L60WorkMainLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.LanguageItemLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.Line200RainLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ListLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.LoginFormLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.MainInfoLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ManualHolderLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ManualListItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ManualListLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ManualsSelectionLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.MapSheetFragmentBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.MenuHomeLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.MigrationDbFragmentBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.MiniHelpLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.MktListItemLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.MktListLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.MowerDescriptionLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.MowerFeaturesFragmentBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.MowerMenuInfoBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.MowersGpsPermissionRationaleBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.MqttCommandDialogLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.MultiAreaCardLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.NavUserHeaderMainBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.NemoChargeSettingsLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.NotificationsSetupLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.OverlayJoystickLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.OverlayJoystickLayoutBindingLandImpl;
import selrovik.zaldetec.com.remote20.databinding.PhoneEntryLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.PlanRenewalLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.PlaySettingsLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.PlayZrLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.PleaseWaitBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ProgressDialogLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RegistrationLoginFormLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RemoteSupportSheetLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ResourceDownloadLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RobotConnectInfoLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RobotDiyhomeLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RobotDiystatusLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RobotGeneralInfoLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RobotHomeLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RobotInfoStatLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RobotInfoViewpagerLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RobotInfoWarrantyLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RobotPagerLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RobotPasswordSetupBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.RobotSecurityInfoLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ScheduleDiyLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ScheduleLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SecondaryAreaDialogLayout2BindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SecondaryAreaLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SecondaryAreaWizardLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SetProfileSetupLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ShortcutDialogLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ShortcutItemLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SimpleHwdeviceItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SimpleViewpagerLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SingleAreaCardLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SmallManualListItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SplashScreenBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SplashTutorialFragmentBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.SplashTutorialItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TeamBusyOperationLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TeamComponentItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TeamComponentsLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TeamConnectCommandsLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TeamCreateLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TeamGarageLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TeamHeaderLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TeamHomeFragmentBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TeamListItemLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TeamMapControlFragmentBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TeamMowerListBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TeamMowerListItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TeamMowerMapSelectorBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TeamTutorialContainerBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TeamTutorialPageBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TermsAndConditionsSetupBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TermsLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TestFrageLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TimelineItemLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TimelineLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TipAndTricsBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.TrackerFragmentLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.UpdateHomeLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.UpdateLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.UpdateSelectionLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.UpdateTransmitterSheetLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.VideoQualityItemLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.VideoSaveLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.VideoViewerLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.VoiceLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WebviewBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WinterServiceItemBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WinterServiceItemDetailBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WinterServiceLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WinterServiceListFragmentBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WizardAreaHelpLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WizardAreaLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WizardGardenLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WizardInputLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WizardLangLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WizardMainLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WizardSetupLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WizardSingleAreaSetupBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WizardWelcomeLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WizardWorkingDaysLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WizardWorkingtimeLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.WorkUntilSetupLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ZdefenderFragmentLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.ZdefenderItemLayoutBindingImpl;
import selrovik.zaldetec.com.remote20.databinding.LocalTimelineFragmentBindingImpl;

/**
 * All state is static and held in lookup tables, so every instance of this mapper behaves the
 * same. The shown code writes the tables only in static initializers, and the methods read them.
 * Adding a layout takes four matching edits: a LAYOUT_ constant with the next free ID, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the internalGetViewDataBinding method chosen by (id - 1) /
 * 50, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal IDs run densely from 1 upward. 0 is left free because SparseIntArray.get returns 0
   * for a key that was never put, so getDataBinder can read 0 as "no layout of this package". ID 1
   * opens group 0, since (1 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACCOUNTSETTINGSFRAGMENT = 1;

  private static final int LAYOUT_ACTIVITYCAMERA = 2;

  private static final int LAYOUT_ACTIVITYCONNECTCLIENTLIST = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYSETUP = 5;

  private static final int LAYOUT_ALEXALOGINFRAGMENT = 6;

  private static final int LAYOUT_AM2000HOMEMENULAYOUT = 7;

  private static final int LAYOUT_AM2000MENUITEM = 8;

  private static final int LAYOUT_AM2000MENULAYOUT = 9;

  private static final int LAYOUT_AM2000SECONDARYAREAMENUITEM = 10;

  private static final int LAYOUT_AMICOAVATARLISTITEM = 11;

  private static final int LAYOUT_AMICOFORMLAYOUT = 12;

  private static final int LAYOUT_AMICOGARAGE = 13;

  private static final int LAYOUT_AMICOLISTITEM = 14;

  private static final int LAYOUT_AMICOQRCODEFRAGMENT = 15;

  private static final int LAYOUT_AMICOSCANNERFRAGMENT = 16;

  private static final int LAYOUT_APPBARMAIN2 = 17;

  private static final int LAYOUT_APPBARMENU = 18;

  private static final int LAYOUT_APPINFOLAYOUT = 19;

  private static final int LAYOUT_AUTHDIALOGLAYOUT = 20;

  private static final int LAYOUT_AVATARLISTITEM = 21;

  private static final int LAYOUT_BASESTATIONDISTANCELAYOUT = 22;

  private static final int LAYOUT_BASESTATIONSCANLAYOUT = 23;

  private static final int LAYOUT_BLUETOOTHHOMEFRAGMENT = 24;

  private static final int LAYOUT_BLUETOOTHSTATUSLAYOUT = 25;

  private static final int LAYOUT_BOOLEANLAYOUT = 26;

  /**
   * The resource name bottom_wizard_button_ itself ends in an underscore, while the constant name
   * drops it. The tag built from it therefore has two underscores before the 0:
   * layout/bottom_wizard_button__0.
   */
  private static final int LAYOUT_BOTTOMWIZARDBUTTON = 27;

  private static final int LAYOUT_BTLISTITEM = 28;

  private static final int LAYOUT_CHARGEUNTILSETUPLAYOUT = 29;

  private static final int LAYOUT_CLIENTINFOLISTITEM = 30;

  private static final int LAYOUT_CLOSEDAREASETUPLAYOUT = 31;

  private static final int LAYOUT_CLOUDMAPCONTROLLAYOUT = 32;

  private static final int LAYOUT_CONNECTBUTTONSLAYOUT = 33;

  private static final int LAYOUT_CONNECTCONFIGURATIONHOME = 34;

  private static final int LAYOUT_CONNECTEXPIREDSHEETLAYOUT = 35;

  private static final int LAYOUT_CONNECTPLANRENEWLAYOUT = 36;

  private static final int LAYOUT_CONNECTPROMOTIONSITEM = 37;

  private static final int LAYOUT_CONNECTPROMOTIONSLAYOUT = 38;

  private static final int LAYOUT_CONNECTSCREEN3 = 39;

  private static final int LAYOUT_CONNECTSTATUSLAYOUT = 40;

  private static final int LAYOUT_CONNECTIONSELECTIONDIALOG = 41;

  private static final int LAYOUT_DEALERSLISTITEM = 42;

  private static final int LAYOUT_DETECTEDITTEXTDIALOG = 43;

  private static final int LAYOUT_DETECTLAYOUT = 44;

  private static final int LAYOUT_DEVICEINFOITEMLAYOUT = 45;

  private static final int LAYOUT_DISCOVERYLAYOUT = 46;

  /**
   * One ID covers both the portrait and the landscape file of drive_layout. The case for 47 picks
   * DriveLayoutBindingLandImpl or DriveLayoutBindingImpl from the tag, so the landscape file needs
   * no constant of its own.
   */
  private static final int LAYOUT_DRIVELAYOUT = 47;

  private static final int LAYOUT_DRIVEWITHSTATUSLAYOUT = 48;

  private static final int LAYOUT_EDITTEXTDIALOG = 49;

  /**
   * Last ID of group 0: (50 - 1) / 50 = 0, so internalGetViewDataBinding0 owns it. The next ID,
   * 51, moves to group 1.
   */
  private static final int LAYOUT_EDITORBUTTONSLAYOUT2 = 50;

  /**
   * First ID of group 1: (51 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it even though
   * it directly follows 50.
   */
  private static final int LAYOUT_EMAILFORM = 51;

  private static final int LAYOUT_ENABLEDISABLE = 52;

  private static final int LAYOUT_F1ROBOTFEATUREMENUITEM = 53;

  private static final int LAYOUT_F1STYLETITLELAYOUT = 54;

  private static final int LAYOUT_FILELISTLAYOUT = 55;

  private static final int LAYOUT_FILESELECTIONHOLDERLAYOUT = 56;

  /**
   * Like drive_layout, fragment_camera has a landscape variant that shares this single ID. Its
   * case tests two tags and builds FragmentCameraBindingLandImpl or FragmentCameraBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTCAMERA = 57;

  private static final int LAYOUT_GARAGEHOME = 58;

  private static final int LAYOUT_GARAGELISTITEMLAYOUT = 59;

  private static final int LAYOUT_GARDENEYEUSERSELECTIONLAYOUT = 60;

  private static final int LAYOUT_GEOFENCEFRAGLAYOUT = 61;

  private static final int LAYOUT_GOOGLEHOMESETUP = 62;

  private static final int LAYOUT_GPSPERMISSIONRATIONALE = 63;

  private static final int LAYOUT_GRASSSENSIBILITYLAYOUT = 64;

  private static final int LAYOUT_HEADERRECYCLERVIEWLAYOUT = 65;

  private static final int LAYOUT_HISTORYLAYOUT = 66;

  private static final int LAYOUT_HISTORYTIMELINEFRAGMENT = 67;

  private static final int LAYOUT_HOMESHORTCUTLAYOUT = 68;

  private static final int LAYOUT_L60ADVANCEDLAYOUT = 69;

  private static final int LAYOUT_L60WORKLAYOUT = 70;

  private static final int LAYOUT_L60WORKMAINLAYOUT = 71;

  private static final int LAYOUT_LANGUAGEITEMLAYOUT = 72;

  private static final int LAYOUT_LINE200RAINLAYOUT = 73;

  private static final int LAYOUT_LISTLAYOUT = 74;

  private static final int LAYOUT_LOGINFORMLAYOUT = 75;

  private static final int LAYOUT_MAININFOLAYOUT = 76;

  private static final int LAYOUT_MANUALHOLDERLAYOUT = 77;

  private static final int LAYOUT_MANUALLISTITEM = 78;

  private static final int LAYOUT_MANUALLISTLAYOUT = 79;

  private static final int LAYOUT_MANUALSSELECTIONLAYOUT = 80;

  private static final int LAYOUT_MAPSHEETFRAGMENT = 81;

  private static final int LAYOUT_MENUHOMELAYOUT = 82;

  private static final int LAYOUT_MIGRATIONDBFRAGMENT = 83;

  private static final int LAYOUT_MINIHELPLAYOUT = 84;

  private static final int LAYOUT_MKTLISTITEMLAYOUT = 85;

  private static final int LAYOUT_MKTLISTLAYOUT = 86;

  private static final int LAYOUT_MOWERDESCRIPTIONLAYOUT = 87;

  private static final int LAYOUT_MOWERFEATURESFRAGMENT = 88;

  private static final int LAYOUT_MOWERMENUINFO = 89;

  private static final int LAYOUT_MOWERSGPSPERMISSIONRATIONALE = 90;

  private static final int LAYOUT_MQTTCOMMANDDIALOGLAYOUT = 91;

  private static final int LAYOUT_MULTIAREACARDLAYOUT = 92;

  private static final int LAYOUT_NAVUSERHEADERMAIN = 93;

  private static final int LAYOUT_NEMOCHARGESETTINGSLAYOUT = 94;

  private static final int LAYOUT_NOTIFICATIONSSETUPLAYOUT = 95;

  /**
   * The third layout with a landscape variant. Its case, in group 1 because (96 - 1) / 50 = 1,
   * picks OverlayJoystickLayoutBindingLandImpl or OverlayJoystickLayoutBindingImpl by tag.
   */
  private static final int LAYOUT_OVERLAYJOYSTICKLAYOUT = 96;

  private static final int LAYOUT_PHONEENTRYLAYOUT = 97;

  private static final int LAYOUT_PLANRENEWALLAYOUT = 98;

  private static final int LAYOUT_PLAYSETTINGSLAYOUT = 99;

  /**
   * Last ID of group 1: (100 - 1) / 50 = 1. Without the minus one, 100 / 50 = 2 would send it to
   * internalGetViewDataBinding2, which has no case for it, and the binding would come back null.
   */
  private static final int LAYOUT_PLAYZRLAYOUT = 100;

  /**
   * First ID of group 2: (101 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_PLEASEWAIT = 101;

  private static final int LAYOUT_PROGRESSDIALOGLAYOUT = 102;

  private static final int LAYOUT_REGISTRATIONLOGINFORMLAYOUT = 103;

  private static final int LAYOUT_REMOTESUPPORTSHEETLAYOUT = 104;

  private static final int LAYOUT_RESOURCEDOWNLOADLAYOUT = 105;

  private static final int LAYOUT_ROBOTCONNECTINFOLAYOUT = 106;

  private static final int LAYOUT_ROBOTDIYHOMELAYOUT = 107;

  private static final int LAYOUT_ROBOTDIYSTATUSLAYOUT = 108;

  private static final int LAYOUT_ROBOTGENERALINFOLAYOUT = 109;

  private static final int LAYOUT_ROBOTHOMELAYOUT = 110;

  private static final int LAYOUT_ROBOTINFOSTATLAYOUT = 111;

  private static final int LAYOUT_ROBOTINFOVIEWPAGERLAYOUT = 112;

  private static final int LAYOUT_ROBOTINFOWARRANTYLAYOUT = 113;

  private static final int LAYOUT_ROBOTPAGERLAYOUT = 114;

  private static final int LAYOUT_ROBOTPASSWORDSETUP = 115;

  private static final int LAYOUT_ROBOTSECURITYINFOLAYOUT = 116;

  private static final int LAYOUT_SCHEDULEDIYLAYOUT = 117;

  private static final int LAYOUT_SCHEDULELAYOUT = 118;

  private static final int LAYOUT_SECONDARYAREADIALOGLAYOUT2 = 119;

  private static final int LAYOUT_SECONDARYAREALAYOUT = 120;

  private static final int LAYOUT_SECONDARYAREAWIZARDLAYOUT = 121;

  private static final int LAYOUT_SETPROFILESETUPLAYOUT = 122;

  private static final int LAYOUT_SHORTCUTDIALOGLAYOUT = 123;

  private static final int LAYOUT_SHORTCUTITEMLAYOUT = 124;

  private static final int LAYOUT_SIMPLEHWDEVICEITEM = 125;

  private static final int LAYOUT_SIMPLEVIEWPAGERLAYOUT = 126;

  private static final int LAYOUT_SINGLEAREACARDLAYOUT = 127;

  private static final int LAYOUT_SMALLMANUALLISTITEM = 128;

  private static final int LAYOUT_SPLASHSCREEN = 129;

  private static final int LAYOUT_SPLASHTUTORIALFRAGMENT = 130;

  private static final int LAYOUT_SPLASHTUTORIALITEM = 131;

  private static final int LAYOUT_TEAMBUSYOPERATIONLAYOUT = 132;

  private static final int LAYOUT_TEAMCOMPONENTITEM = 133;

  private static final int LAYOUT_TEAMCOMPONENTSLAYOUT = 134;

  private static final int LAYOUT_TEAMCONNECTCOMMANDSLAYOUT = 135;

  private static final int LAYOUT_TEAMCREATELAYOUT = 136;

  private static final int LAYOUT_TEAMGARAGELAYOUT = 137;

  private static final int LAYOUT_TEAMHEADERLAYOUT = 138;

  private static final int LAYOUT_TEAMHOMEFRAGMENT = 139;

  private static final int LAYOUT_TEAMLISTITEMLAYOUT = 140;

  private static final int LAYOUT_TEAMMAPCONTROLFRAGMENT = 141;

  private static final int LAYOUT_TEAMMOWERLIST = 142;

  private static final int LAYOUT_TEAMMOWERLISTITEM = 143;

  private static final int LAYOUT_TEAMMOWERMAPSELECTOR = 144;

  private static final int LAYOUT_TEAMTUTORIALCONTAINER = 145;

  private static final int LAYOUT_TEAMTUTORIALPAGE = 146;

  private static final int LAYOUT_TERMSANDCONDITIONSSETUP = 147;

  private static final int LAYOUT_TERMSLAYOUT = 148;

  private static final int LAYOUT_TESTFRAGELAYOUT = 149;

  /**
   * Last ID of group 2: (150 - 1) / 50 = 2, so its case sits in internalGetViewDataBinding2 and
   * not in the group 3 method that starts right after it.
   */
  private static final int LAYOUT_TIMELINEITEMLAYOUT = 150;

  /**
   * First ID of group 3: (151 - 1) / 50 = 3, so internalGetViewDataBinding3 handles it, together
   * with every later ID up to 181.
   */
  private static final int LAYOUT_TIMELINELAYOUT = 151;

  private static final int LAYOUT_TIPANDTRICS = 152;

  private static final int LAYOUT_TRACKERFRAGMENTLAYOUT = 153;

  private static final int LAYOUT_UPDATEHOMELAYOUT = 154;

  private static final int LAYOUT_UPDATELAYOUT = 155;

  private static final int LAYOUT_UPDATESELECTIONLAYOUT = 156;

  private static final int LAYOUT_UPDATETRANSMITTERSHEETLAYOUT = 157;

  private static final int LAYOUT_VIDEOQUALITYITEMLAYOUT = 158;

  private static final int LAYOUT_VIDEOSAVELAYOUT = 159;

  private static final int LAYOUT_VIDEOVIEWERLAYOUT = 160;

  private static final int LAYOUT_VOICELAYOUT = 161;

  private static final int LAYOUT_WEBVIEW = 162;

  private static final int LAYOUT_WINTERSERVICEITEM = 163;

  private static final int LAYOUT_WINTERSERVICEITEMDETAIL = 164;

  private static final int LAYOUT_WINTERSERVICELAYOUT = 165;

  private static final int LAYOUT_WINTERSERVICELISTFRAGMENT = 166;

  private static final int LAYOUT_WIZARDAREAHELPLAYOUT = 167;

  private static final int LAYOUT_WIZARDAREALAYOUT = 168;

  private static final int LAYOUT_WIZARDGARDENLAYOUT = 169;

  private static final int LAYOUT_WIZARDINPUTLAYOUT = 170;

  private static final int LAYOUT_WIZARDLANGLAYOUT = 171;

  private static final int LAYOUT_WIZARDMAINLAYOUT = 172;

  private static final int LAYOUT_WIZARDSETUPLAYOUT = 173;

  private static final int LAYOUT_WIZARDSINGLEAREASETUP = 174;

  private static final int LAYOUT_WIZARDWELCOMELAYOUT = 175;

  private static final int LAYOUT_WIZARDWORKINGDAYSLAYOUT = 176;

  private static final int LAYOUT_WIZARDWORKINGTIMELAYOUT = 177;

  private static final int LAYOUT_WORKUNTILSETUPLAYOUT = 178;

  /**
   * IDs 151 to 181 make up group 3, 31 of the 50 slots that group can take. An ID up to 200 still
   * lands there, but 201 would give (201 - 1) / 50 = 4, for which getDataBinder has no case.
   */
  private static final int LAYOUT_ZDEFENDERFRAGMENTLAYOUT = 179;

  /**
   * It falls in the fourth dispatch group, since (180 - 1) / 50 = 3.
   */
  private static final int LAYOUT_ZDEFENDERITEMLAYOUT = 180;

  // the work log's layout, which the table lacked (its binding's inflate gave null)
  private static final int LAYOUT_LOCALTIMELINEFRAGMENT = 181;

  /**
   * Keyed by R.layout resource ID and valued by the internal ID above. SparseIntArray keeps its
   * keys in a sorted array and finds them by binary search, so a lookup over these 181 entries
   * costs O(log n) and boxes no Integer. The constructor argument is only an initial capacity, and
   * the array grows as put adds entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(180);

  static {
    // Insertion order has no effect here, because SparseIntArray keeps its keys sorted as they are
    // put. Each R.layout value is put once. Putting the same key a second time would overwrite the
    // internal ID stored for it earlier.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_settings_fragment, LAYOUT_ACCOUNTSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect_client_list, LAYOUT_ACTIVITYCONNECTCLIENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup, LAYOUT_ACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alexa_login_fragment, LAYOUT_ALEXALOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am2000_homemenu_layout, LAYOUT_AM2000HOMEMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am2000_menu_item, LAYOUT_AM2000MENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am2000_menu_layout, LAYOUT_AM2000MENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.am2000_secondary_area_menu_item, LAYOUT_AM2000SECONDARYAREAMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amico_avatar_list_item, LAYOUT_AMICOAVATARLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amico_form_layout, LAYOUT_AMICOFORMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amico_garage, LAYOUT_AMICOGARAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amico_list_item, LAYOUT_AMICOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amico_qr_code_fragment, LAYOUT_AMICOQRCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amico_scanner_fragment, LAYOUT_AMICOSCANNERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main2, LAYOUT_APPBARMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_menu, LAYOUT_APPBARMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_info_layout, LAYOUT_APPINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_dialog_layout, LAYOUT_AUTHDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.avatar_list_item, LAYOUT_AVATARLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_station_distance_layout, LAYOUT_BASESTATIONDISTANCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_station_scan_layout, LAYOUT_BASESTATIONSCANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bluetooth_home_fragment, LAYOUT_BLUETOOTHHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bluetooth_status_layout, LAYOUT_BLUETOOTHSTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.boolean_layout, LAYOUT_BOOLEANLAYOUT);
    // The R.layout field keeps the resource's trailing underscore, unlike the constant
    // LAYOUT_BOTTOMWIZARDBUTTON it is paired with.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_wizard_button_, LAYOUT_BOTTOMWIZARDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btlist_item, LAYOUT_BTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_until_setup_layout, LAYOUT_CHARGEUNTILSETUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clientinfo_list_item, LAYOUT_CLIENTINFOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.closed_area_setup_layout, LAYOUT_CLOSEDAREASETUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_map_control_layout, LAYOUT_CLOUDMAPCONTROLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_buttons_layout, LAYOUT_CONNECTBUTTONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_configuration_home, LAYOUT_CONNECTCONFIGURATIONHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_expired_sheet_layout, LAYOUT_CONNECTEXPIREDSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_plan_renew_layout, LAYOUT_CONNECTPLANRENEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_promotions_item, LAYOUT_CONNECTPROMOTIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_promotions_layout, LAYOUT_CONNECTPROMOTIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_screen3, LAYOUT_CONNECTSCREEN3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_status_layout, LAYOUT_CONNECTSTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connection_selection_dialog, LAYOUT_CONNECTIONSELECTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dealers_list_item, LAYOUT_DEALERSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detect_edit_text_dialog, LAYOUT_DETECTEDITTEXTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detect_layout, LAYOUT_DETECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_info_item_layout, LAYOUT_DEVICEINFOITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discovery_layout, LAYOUT_DISCOVERYLAYOUT);
    // Only one entry exists for drive_layout, although two tags exist for it. The portrait and
    // landscape files share the single R.layout.drive_layout ID, and the view's tag tells them
    // apart later in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drive_layout, LAYOUT_DRIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drive_with_status_layout, LAYOUT_DRIVEWITHSTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_text_dialog, LAYOUT_EDITTEXTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editor_buttons_layout2, LAYOUT_EDITORBUTTONSLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_form, LAYOUT_EMAILFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enable_disable, LAYOUT_ENABLEDISABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f1_robot_feature_menuitem, LAYOUT_F1ROBOTFEATUREMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f1style_title_layout, LAYOUT_F1STYLETITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_list_layout, LAYOUT_FILELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_selection_holder_layout, LAYOUT_FILESELECTIONHOLDERLAYOUT);
    // One entry again stands for two files, portrait and landscape, both reached through
    // R.layout.fragment_camera.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.garage_home, LAYOUT_GARAGEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.garage_list_item_layout, LAYOUT_GARAGELISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.garden_eye_user_selection_layout, LAYOUT_GARDENEYEUSERSELECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.geofence_frag_layout, LAYOUT_GEOFENCEFRAGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.google_home_setup, LAYOUT_GOOGLEHOMESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gps_permission_rationale, LAYOUT_GPSPERMISSIONRATIONALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grass_sensibility_layout, LAYOUT_GRASSSENSIBILITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_recyclerview_layout, LAYOUT_HEADERRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_layout, LAYOUT_HISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_timeline_fragment, LAYOUT_HISTORYTIMELINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_shortcut_layout, LAYOUT_HOMESHORTCUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l60_advanced_layout, LAYOUT_L60ADVANCEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l60_work_layout, LAYOUT_L60WORKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l60_work_main_layout, LAYOUT_L60WORKMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_item_layout, LAYOUT_LANGUAGEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line200_rain_layout, LAYOUT_LINE200RAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_layout, LAYOUT_LISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_form_layout, LAYOUT_LOGINFORMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_info_layout, LAYOUT_MAININFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manual_holder_layout, LAYOUT_MANUALHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manual_list_item, LAYOUT_MANUALLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manual_list_layout, LAYOUT_MANUALLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manuals_selection_layout, LAYOUT_MANUALSSELECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_sheet_fragment, LAYOUT_MAPSHEETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_home_layout, LAYOUT_MENUHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.migration_db_fragment, LAYOUT_MIGRATIONDBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mini_help_layout, LAYOUT_MINIHELPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkt_list_item_layout, LAYOUT_MKTLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkt_list_layout, LAYOUT_MKTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mower_description_layout, LAYOUT_MOWERDESCRIPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mower_features_fragment, LAYOUT_MOWERFEATURESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mower_menu_info, LAYOUT_MOWERMENUINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mowers_gps_permission_rationale, LAYOUT_MOWERSGPSPERMISSIONRATIONALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mqtt_command_dialog_layout, LAYOUT_MQTTCOMMANDDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_area_card_layout, LAYOUT_MULTIAREACARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_user_header_main, LAYOUT_NAVUSERHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nemo_charge_settings_layout, LAYOUT_NEMOCHARGESETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_setup_layout, LAYOUT_NOTIFICATIONSSETUPLAYOUT);
    // Single entry for the two overlay_joystick_layout files, for the same reason as drive_layout
    // and fragment_camera.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overlay_joystick_layout, LAYOUT_OVERLAYJOYSTICKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_entry_layout, LAYOUT_PHONEENTRYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plan_renewal_layout, LAYOUT_PLANRENEWALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_settings_layout, LAYOUT_PLAYSETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_zr_layout, LAYOUT_PLAYZRLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.please_wait, LAYOUT_PLEASEWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_dialog_layout, LAYOUT_PROGRESSDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_login_form_layout, LAYOUT_REGISTRATIONLOGINFORMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_support_sheet_layout, LAYOUT_REMOTESUPPORTSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resource_download_layout, LAYOUT_RESOURCEDOWNLOADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.robot_connect_info_layout, LAYOUT_ROBOTCONNECTINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.robot_diyhome_layout, LAYOUT_ROBOTDIYHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.robot_diystatus_layout, LAYOUT_ROBOTDIYSTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.robot_general_info_layout, LAYOUT_ROBOTGENERALINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.robot_home_layout, LAYOUT_ROBOTHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.robot_info_stat_layout, LAYOUT_ROBOTINFOSTATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.robot_info_viewpager_layout, LAYOUT_ROBOTINFOVIEWPAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.robot_info_warranty_layout, LAYOUT_ROBOTINFOWARRANTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.robot_pager_layout, LAYOUT_ROBOTPAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.robot_password_setup, LAYOUT_ROBOTPASSWORDSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.robot_security_info_layout, LAYOUT_ROBOTSECURITYINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_diy_layout, LAYOUT_SCHEDULEDIYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_layout, LAYOUT_SCHEDULELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.secondary_area_dialog_layout2, LAYOUT_SECONDARYAREADIALOGLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.secondary_area_layout, LAYOUT_SECONDARYAREALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.secondary_area_wizard_layout, LAYOUT_SECONDARYAREAWIZARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_profile_setup_layout, LAYOUT_SETPROFILESETUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shortcut_dialog_layout, LAYOUT_SHORTCUTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shortcut_item_layout, LAYOUT_SHORTCUTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_hwdevice_item, LAYOUT_SIMPLEHWDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_viewpager_layout, LAYOUT_SIMPLEVIEWPAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_area_card_layout, LAYOUT_SINGLEAREACARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.small_manual_list_item, LAYOUT_SMALLMANUALLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_screen, LAYOUT_SPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_tutorial_fragment, LAYOUT_SPLASHTUTORIALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_tutorial_item, LAYOUT_SPLASHTUTORIALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_busy_operation_layout, LAYOUT_TEAMBUSYOPERATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_component_item, LAYOUT_TEAMCOMPONENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_components_layout, LAYOUT_TEAMCOMPONENTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_connect_commands_layout, LAYOUT_TEAMCONNECTCOMMANDSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_create_layout, LAYOUT_TEAMCREATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_garage_layout, LAYOUT_TEAMGARAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_header_layout, LAYOUT_TEAMHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_home_fragment, LAYOUT_TEAMHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_list_item_layout, LAYOUT_TEAMLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_map_control_fragment, LAYOUT_TEAMMAPCONTROLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_mower_list, LAYOUT_TEAMMOWERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_mower_list_item, LAYOUT_TEAMMOWERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_mower_map_selector, LAYOUT_TEAMMOWERMAPSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_tutorial_container, LAYOUT_TEAMTUTORIALCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_tutorial_page, LAYOUT_TEAMTUTORIALPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.terms_and_conditions_setup, LAYOUT_TERMSANDCONDITIONSSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.terms_layout, LAYOUT_TERMSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_frage_layout, LAYOUT_TESTFRAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timeline_item_layout, LAYOUT_TIMELINEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timeline_layout, LAYOUT_TIMELINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tip_and_trics, LAYOUT_TIPANDTRICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracker_fragment_layout, LAYOUT_TRACKERFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_home_layout, LAYOUT_UPDATEHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_layout, LAYOUT_UPDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_selection_layout, LAYOUT_UPDATESELECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_transmitter_sheet_layout, LAYOUT_UPDATETRANSMITTERSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_quality_item_layout, LAYOUT_VIDEOQUALITYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_save_layout, LAYOUT_VIDEOSAVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_viewer_layout, LAYOUT_VIDEOVIEWERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_layout, LAYOUT_VOICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview, LAYOUT_WEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.winter_service_item, LAYOUT_WINTERSERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.winter_service_item_detail, LAYOUT_WINTERSERVICEITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.winter_service_layout, LAYOUT_WINTERSERVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.winter_service_list_fragment, LAYOUT_WINTERSERVICELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_area_help_layout, LAYOUT_WIZARDAREAHELPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_area_layout, LAYOUT_WIZARDAREALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_garden_layout, LAYOUT_WIZARDGARDENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_input_layout, LAYOUT_WIZARDINPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_lang_layout, LAYOUT_WIZARDLANGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_main_layout, LAYOUT_WIZARDMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_setup_layout, LAYOUT_WIZARDSETUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_single_area_setup, LAYOUT_WIZARDSINGLEAREASETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_welcome_layout, LAYOUT_WIZARDWELCOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_working_days_layout, LAYOUT_WIZARDWORKINGDAYSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wizard_workingtime_layout, LAYOUT_WIZARDWORKINGTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_until_setup_layout, LAYOUT_WORKUNTILSETUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zdefender_fragment_layout, LAYOUT_ZDEFENDERFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zdefender_item_layout, LAYOUT_ZDEFENDERITEMLAYOUT);
    // This entry sits out of the alphabetical run of the others. That has no effect, because
    // SparseIntArray sorts its keys. Its internal ID, 181, is the highest and routes to group 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_timeline_fragment, LAYOUT_LOCALTIMELINEFRAGMENT);
  }

  /**
   * Builds bindings for internal IDs 1 to 50, which getDataBinder sends here when (id - 1) / 50 =
   * 0. For a matching tag it constructs the layout's BindingImpl from component and view. For any
   * other tag it throws IllegalArgumentException naming the layout and the tag it received. An ID
   * with no case drops out of the switch and yields null. tag arrives non-null, because
   * getDataBinder throws before calling here when the view has none.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The cases are compile-time int constants in a dense range, so the switch selects its case by
    // value and not by testing each case in turn. Reordering the cases would change no result.
    switch(internalId) {
      // Every case follows one shape: compare with the expected tag literal, return a new binding
      // on a match, and throw otherwise. No case needs a break, because each path returns or
      // throws.
      case  LAYOUT_ACCOUNTSETTINGSFRAGMENT: {
        // Calling equals on the literal means a tag that is not a String just compares false and
        // reaches the throw below, with no ClassCastException. Example: a root view tagged
        // layout/account_settings_fragment_0 gets an AccountSettingsFragmentBindingImpl.
        if ("layout/account_settings_fragment_0".equals(tag)) {
          // A new binding is built on every call, and nothing in this class caches it. Two
          // inflations of the same layout therefore yield two independent binding objects.
          return new AccountSettingsFragmentBindingImpl(component, view);
        }
        // IllegalArgumentException is unchecked, so it propagates out of getDataBinder to whatever
        // code asked for the binding. String concatenation appends the tag's toString, so the
        // message shows what the view actually carried.
        throw new IllegalArgumentException("The tag for account_settings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERA: {
        if ("layout/activity_camera_0".equals(tag)) {
          return new ActivityCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNECTCLIENTLIST: {
        if ("layout/activity_connect_client_list_0".equals(tag)) {
          return new ActivityConnectClientListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_connect_client_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETUP: {
        if ("layout/activity_setup_0".equals(tag)) {
          return new ActivitySetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_ALEXALOGINFRAGMENT: {
        if ("layout/alexa_login_fragment_0".equals(tag)) {
          return new AlexaLoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alexa_login_fragment is invalid. Received: " + tag);
      }
      // The am2000_ layouts here and in the next three cases all get their internal IDs 7 to 10
      // from the alphabetical run. Their group stays 0, since (10 - 1) / 50 = 0.
      case  LAYOUT_AM2000HOMEMENULAYOUT: {
        if ("layout/am2000_homemenu_layout_0".equals(tag)) {
          return new Am2000HomemenuLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for am2000_homemenu_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AM2000MENUITEM: {
        if ("layout/am2000_menu_item_0".equals(tag)) {
          return new Am2000MenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for am2000_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AM2000MENULAYOUT: {
        if ("layout/am2000_menu_layout_0".equals(tag)) {
          return new Am2000MenuLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for am2000_menu_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AM2000SECONDARYAREAMENUITEM: {
        if ("layout/am2000_secondary_area_menu_item_0".equals(tag)) {
          return new Am2000SecondaryAreaMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for am2000_secondary_area_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AMICOAVATARLISTITEM: {
        if ("layout/amico_avatar_list_item_0".equals(tag)) {
          return new AmicoAvatarListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for amico_avatar_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AMICOFORMLAYOUT: {
        if ("layout/amico_form_layout_0".equals(tag)) {
          return new AmicoFormLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for amico_form_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AMICOGARAGE: {
        if ("layout/amico_garage_0".equals(tag)) {
          return new AmicoGarageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for amico_garage is invalid. Received: " + tag);
      }
      case  LAYOUT_AMICOLISTITEM: {
        if ("layout/amico_list_item_0".equals(tag)) {
          return new AmicoListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for amico_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AMICOQRCODEFRAGMENT: {
        if ("layout/amico_qr_code_fragment_0".equals(tag)) {
          return new AmicoQrCodeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for amico_qr_code_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_AMICOSCANNERFRAGMENT: {
        if ("layout/amico_scanner_fragment_0".equals(tag)) {
          return new AmicoScannerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for amico_scanner_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARMAIN2: {
        if ("layout/app_bar_main2_0".equals(tag)) {
          return new AppBarMain2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_main2 is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARMENU: {
        if ("layout/app_bar_menu_0".equals(tag)) {
          return new AppBarMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_APPINFOLAYOUT: {
        if ("layout/app_info_layout_0".equals(tag)) {
          return new AppInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHDIALOGLAYOUT: {
        if ("layout/auth_dialog_layout_0".equals(tag)) {
          return new AuthDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AVATARLISTITEM: {
        if ("layout/avatar_list_item_0".equals(tag)) {
          return new AvatarListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for avatar_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BASESTATIONDISTANCELAYOUT: {
        if ("layout/base_station_distance_layout_0".equals(tag)) {
          return new BaseStationDistanceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_station_distance_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BASESTATIONSCANLAYOUT: {
        if ("layout/base_station_scan_layout_0".equals(tag)) {
          return new BaseStationScanLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_station_scan_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BLUETOOTHHOMEFRAGMENT: {
        if ("layout/bluetooth_home_fragment_0".equals(tag)) {
          return new BluetoothHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bluetooth_home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BLUETOOTHSTATUSLAYOUT: {
        if ("layout/bluetooth_status_layout_0".equals(tag)) {
          return new BluetoothStatusLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bluetooth_status_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOLEANLAYOUT: {
        if ("layout/boolean_layout_0".equals(tag)) {
          return new BooleanLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for boolean_layout is invalid. Received: " + tag);
      }
      // The expected literal keeps the resource name's own trailing underscore and then adds _0.
      // Removing either underscore would make every inflation of this layout throw
      // IllegalArgumentException.
      case  LAYOUT_BOTTOMWIZARDBUTTON: {
        if ("layout/bottom_wizard_button__0".equals(tag)) {
          return new BottomWizardButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_wizard_button_ is invalid. Received: " + tag);
      }
      case  LAYOUT_BTLISTITEM: {
        if ("layout/btlist_item_0".equals(tag)) {
          return new BtlistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for btlist_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHARGEUNTILSETUPLAYOUT: {
        if ("layout/charge_until_setup_layout_0".equals(tag)) {
          return new ChargeUntilSetupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for charge_until_setup_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CLIENTINFOLISTITEM: {
        if ("layout/clientinfo_list_item_0".equals(tag)) {
          return new ClientinfoListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for clientinfo_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOSEDAREASETUPLAYOUT: {
        if ("layout/closed_area_setup_layout_0".equals(tag)) {
          return new ClosedAreaSetupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for closed_area_setup_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOUDMAPCONTROLLAYOUT: {
        if ("layout/cloud_map_control_layout_0".equals(tag)) {
          return new CloudMapControlLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cloud_map_control_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTBUTTONSLAYOUT: {
        if ("layout/connect_buttons_layout_0".equals(tag)) {
          return new ConnectButtonsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connect_buttons_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTCONFIGURATIONHOME: {
        if ("layout/connect_configuration_home_0".equals(tag)) {
          return new ConnectConfigurationHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connect_configuration_home is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTEXPIREDSHEETLAYOUT: {
        if ("layout/connect_expired_sheet_layout_0".equals(tag)) {
          return new ConnectExpiredSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connect_expired_sheet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTPLANRENEWLAYOUT: {
        if ("layout/connect_plan_renew_layout_0".equals(tag)) {
          return new ConnectPlanRenewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connect_plan_renew_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTPROMOTIONSITEM: {
        if ("layout/connect_promotions_item_0".equals(tag)) {
          return new ConnectPromotionsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connect_promotions_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTPROMOTIONSLAYOUT: {
        if ("layout/connect_promotions_layout_0".equals(tag)) {
          return new ConnectPromotionsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connect_promotions_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTSCREEN3: {
        if ("layout/connect_screen3_0".equals(tag)) {
          return new ConnectScreen3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connect_screen3 is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTSTATUSLAYOUT: {
        if ("layout/connect_status_layout_0".equals(tag)) {
          return new ConnectStatusLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connect_status_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTIONSELECTIONDIALOG: {
        if ("layout/connection_selection_dialog_0".equals(tag)) {
          return new ConnectionSelectionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connection_selection_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DEALERSLISTITEM: {
        if ("layout/dealers_list_item_0".equals(tag)) {
          return new DealersListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dealers_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DETECTEDITTEXTDIALOG: {
        if ("layout/detect_edit_text_dialog_0".equals(tag)) {
          return new DetectEditTextDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detect_edit_text_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DETECTLAYOUT: {
        if ("layout/detect_layout_0".equals(tag)) {
          return new DetectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detect_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEINFOITEMLAYOUT: {
        if ("layout/device_info_item_layout_0".equals(tag)) {
          return new DeviceInfoItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_info_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERYLAYOUT: {
        if ("layout/discovery_layout_0".equals(tag)) {
          return new DiscoveryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discovery_layout is invalid. Received: " + tag);
      }
      // drive_layout has two files, so this case accepts two tags and builds a different class for
      // each. A tag matching neither one still throws.
      case  LAYOUT_DRIVELAYOUT: {
        // The landscape tag is tested first. The two literals differ, so at most one of the two
        // ifs can match, and swapping them would change no result.
        if ("layout-land/drive_layout_0".equals(tag)) {
          // A tag that starts with layout-land selects the Land binding class, which is separate
          // from the portrait one built below.
          return new DriveLayoutBindingLandImpl(component, view);
        }
        // The portrait tag is reached only after the landscape test has failed.
        if ("layout/drive_layout_0".equals(tag)) {
          return new DriveLayoutBindingImpl(component, view);
        }
        // Thrown only when the tag matches neither the layout-land nor the layout form of
        // drive_layout.
        throw new IllegalArgumentException("The tag for drive_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DRIVEWITHSTATUSLAYOUT: {
        if ("layout/drive_with_status_layout_0".equals(tag)) {
          return new DriveWithStatusLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drive_with_status_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITTEXTDIALOG: {
        if ("layout/edit_text_dialog_0".equals(tag)) {
          return new EditTextDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_text_dialog is invalid. Received: " + tag);
      }
      // ID 50, the last case of this method. An ID of 51 or more goes to a different method, so it
      // can never reach this switch through getDataBinder.
      case  LAYOUT_EDITORBUTTONSLAYOUT2: {
        if ("layout/editor_buttons_layout2_0".equals(tag)) {
          return new EditorButtonsLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for editor_buttons_layout2 is invalid. Received: " + tag);
      }
    }
    // Every ID from 1 to 50 has a case above, so this null comes back only if the method is called
    // with an ID outside that range.
    return null;
  }

  /**
   * Handles internal IDs 51 to 100, which getDataBinder sends here because (id - 1) / 50 = 1. It
   * follows the same match-or-throw rule per case as internalGetViewDataBinding0, and returns null
   * for an ID with no case.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // ID 51, the first ID of this group. Example: R.layout.email_form maps to 51, (51 - 1) / 50
      // = 1, and a view tagged layout/email_form_0 then gets an EmailFormBindingImpl here.
      case  LAYOUT_EMAILFORM: {
        if ("layout/email_form_0".equals(tag)) {
          return new EmailFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for email_form is invalid. Received: " + tag);
      }
      case  LAYOUT_ENABLEDISABLE: {
        if ("layout/enable_disable_0".equals(tag)) {
          return new EnableDisableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for enable_disable is invalid. Received: " + tag);
      }
      case  LAYOUT_F1ROBOTFEATUREMENUITEM: {
        if ("layout/f1_robot_feature_menuitem_0".equals(tag)) {
          return new F1RobotFeatureMenuitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f1_robot_feature_menuitem is invalid. Received: " + tag);
      }
      case  LAYOUT_F1STYLETITLELAYOUT: {
        if ("layout/f1style_title_layout_0".equals(tag)) {
          return new F1styleTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f1style_title_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FILELISTLAYOUT: {
        if ("layout/file_list_layout_0".equals(tag)) {
          return new FileListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FILESELECTIONHOLDERLAYOUT: {
        if ("layout/file_selection_holder_layout_0".equals(tag)) {
          return new FileSelectionHolderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_selection_holder_layout is invalid. Received: " + tag);
      }
      // The second of the three cases with two accepted tags. It selects the landscape or portrait
      // binding class for fragment_camera.
      case  LAYOUT_FRAGMENTCAMERA: {
        // Tried before the portrait tag, but the two literals are distinct, so only one of them
        // can match any given tag.
        if ("layout-land/fragment_camera_0".equals(tag)) {
          return new FragmentCameraBindingLandImpl(component, view);
        }
        if ("layout/fragment_camera_0".equals(tag)) {
          return new FragmentCameraBindingImpl(component, view);
        }
        // A fragment_camera view whose tag fits neither variant reaches this throw.
        throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_GARAGEHOME: {
        if ("layout/garage_home_0".equals(tag)) {
          return new GarageHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for garage_home is invalid. Received: " + tag);
      }
      case  LAYOUT_GARAGELISTITEMLAYOUT: {
        if ("layout/garage_list_item_layout_0".equals(tag)) {
          return new GarageListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for garage_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_GARDENEYEUSERSELECTIONLAYOUT: {
        if ("layout/garden_eye_user_selection_layout_0".equals(tag)) {
          return new GardenEyeUserSelectionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for garden_eye_user_selection_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_GEOFENCEFRAGLAYOUT: {
        if ("layout/geofence_frag_layout_0".equals(tag)) {
          return new GeofenceFragLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for geofence_frag_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_GOOGLEHOMESETUP: {
        if ("layout/google_home_setup_0".equals(tag)) {
          return new GoogleHomeSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for google_home_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_GPSPERMISSIONRATIONALE: {
        if ("layout/gps_permission_rationale_0".equals(tag)) {
          return new GpsPermissionRationaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gps_permission_rationale is invalid. Received: " + tag);
      }
      case  LAYOUT_GRASSSENSIBILITYLAYOUT: {
        if ("layout/grass_sensibility_layout_0".equals(tag)) {
          return new GrassSensibilityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grass_sensibility_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERRECYCLERVIEWLAYOUT: {
        if ("layout/header_recyclerview_layout_0".equals(tag)) {
          return new HeaderRecyclerviewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_recyclerview_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYLAYOUT: {
        if ("layout/history_layout_0".equals(tag)) {
          return new HistoryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYTIMELINEFRAGMENT: {
        if ("layout/history_timeline_fragment_0".equals(tag)) {
          return new HistoryTimelineFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_timeline_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESHORTCUTLAYOUT: {
        if ("layout/home_shortcut_layout_0".equals(tag)) {
          return new HomeShortcutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_shortcut_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_L60ADVANCEDLAYOUT: {
        if ("layout/l60_advanced_layout_0".equals(tag)) {
          return new L60AdvancedLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l60_advanced_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_L60WORKLAYOUT: {
        if ("layout/l60_work_layout_0".equals(tag)) {
          return new L60WorkLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l60_work_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_L60WORKMAINLAYOUT: {
        if ("layout/l60_work_main_layout_0".equals(tag)) {
          return new L60WorkMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l60_work_main_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LANGUAGEITEMLAYOUT: {
        if ("layout/language_item_layout_0".equals(tag)) {
          return new LanguageItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for language_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LINE200RAINLAYOUT: {
        if ("layout/line200_rain_layout_0".equals(tag)) {
          return new Line200RainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for line200_rain_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTLAYOUT: {
        if ("layout/list_layout_0".equals(tag)) {
          return new ListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINFORMLAYOUT: {
        if ("layout/login_form_layout_0".equals(tag)) {
          return new LoginFormLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_form_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MAININFOLAYOUT: {
        if ("layout/main_info_layout_0".equals(tag)) {
          return new MainInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MANUALHOLDERLAYOUT: {
        if ("layout/manual_holder_layout_0".equals(tag)) {
          return new ManualHolderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for manual_holder_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MANUALLISTITEM: {
        if ("layout/manual_list_item_0".equals(tag)) {
          return new ManualListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for manual_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MANUALLISTLAYOUT: {
        if ("layout/manual_list_layout_0".equals(tag)) {
          return new ManualListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for manual_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MANUALSSELECTIONLAYOUT: {
        if ("layout/manuals_selection_layout_0".equals(tag)) {
          return new ManualsSelectionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for manuals_selection_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPSHEETFRAGMENT: {
        if ("layout/map_sheet_fragment_0".equals(tag)) {
          return new MapSheetFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_sheet_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUHOMELAYOUT: {
        if ("layout/menu_home_layout_0".equals(tag)) {
          return new MenuHomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_home_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MIGRATIONDBFRAGMENT: {
        if ("layout/migration_db_fragment_0".equals(tag)) {
          return new MigrationDbFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for migration_db_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MINIHELPLAYOUT: {
        if ("layout/mini_help_layout_0".equals(tag)) {
          return new MiniHelpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mini_help_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MKTLISTITEMLAYOUT: {
        if ("layout/mkt_list_item_layout_0".equals(tag)) {
          return new MktListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkt_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MKTLISTLAYOUT: {
        if ("layout/mkt_list_layout_0".equals(tag)) {
          return new MktListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkt_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MOWERDESCRIPTIONLAYOUT: {
        if ("layout/mower_description_layout_0".equals(tag)) {
          return new MowerDescriptionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mower_description_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MOWERFEATURESFRAGMENT: {
        if ("layout/mower_features_fragment_0".equals(tag)) {
          return new MowerFeaturesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mower_features_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MOWERMENUINFO: {
        if ("layout/mower_menu_info_0".equals(tag)) {
          return new MowerMenuInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mower_menu_info is invalid. Received: " + tag);
      }
      case  LAYOUT_MOWERSGPSPERMISSIONRATIONALE: {
        if ("layout/mowers_gps_permission_rationale_0".equals(tag)) {
          return new MowersGpsPermissionRationaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mowers_gps_permission_rationale is invalid. Received: " + tag);
      }
      case  LAYOUT_MQTTCOMMANDDIALOGLAYOUT: {
        if ("layout/mqtt_command_dialog_layout_0".equals(tag)) {
          return new MqttCommandDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mqtt_command_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTIAREACARDLAYOUT: {
        if ("layout/multi_area_card_layout_0".equals(tag)) {
          return new MultiAreaCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multi_area_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVUSERHEADERMAIN: {
        if ("layout/nav_user_header_main_0".equals(tag)) {
          return new NavUserHeaderMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_user_header_main is invalid. Received: " + tag);
      }
      case  LAYOUT_NEMOCHARGESETTINGSLAYOUT: {
        if ("layout/nemo_charge_settings_layout_0".equals(tag)) {
          return new NemoChargeSettingsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nemo_charge_settings_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONSSETUPLAYOUT: {
        if ("layout/notifications_setup_layout_0".equals(tag)) {
          return new NotificationsSetupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notifications_setup_layout is invalid. Received: " + tag);
      }
      // The landscape and portrait files of overlay_joystick_layout both map to ID 96, so the tag
      // alone decides which binding class is built.
      case  LAYOUT_OVERLAYJOYSTICKLAYOUT: {
        // The landscape literal is checked first. A portrait tag fails here and is matched by the
        // next if.
        if ("layout-land/overlay_joystick_layout_0".equals(tag)) {
          return new OverlayJoystickLayoutBindingLandImpl(component, view);
        }
        if ("layout/overlay_joystick_layout_0".equals(tag)) {
          return new OverlayJoystickLayoutBindingImpl(component, view);
        }
        // Thrown for a tag that fits neither overlay_joystick_layout variant.
        throw new IllegalArgumentException("The tag for overlay_joystick_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PHONEENTRYLAYOUT: {
        if ("layout/phone_entry_layout_0".equals(tag)) {
          return new PhoneEntryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for phone_entry_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PLANRENEWALLAYOUT: {
        if ("layout/plan_renewal_layout_0".equals(tag)) {
          return new PlanRenewalLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_renewal_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYSETTINGSLAYOUT: {
        if ("layout/play_settings_layout_0".equals(tag)) {
          return new PlaySettingsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_settings_layout is invalid. Received: " + tag);
      }
      // ID 100, the last case of group 1. Since (100 - 1) / 50 = 1, this case must stay in this
      // method.
      case  LAYOUT_PLAYZRLAYOUT: {
        if ("layout/play_zr_layout_0".equals(tag)) {
          return new PlayZrLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_zr_layout is invalid. Received: " + tag);
      }
    }
    // Every ID from 51 to 100 has a case above, so this null appears only for an ID outside that
    // range.
    return null;
  }

  /**
   * Handles internal IDs 101 to 150, sent here when (id - 1) / 50 = 2. Each case returns a new
   * binding for its exact tag and throws IllegalArgumentException otherwise. An ID with no case
   * yields null.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // ID 101 opens group 2: (101 - 1) / 50 = 2.
      case  LAYOUT_PLEASEWAIT: {
        if ("layout/please_wait_0".equals(tag)) {
          return new PleaseWaitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for please_wait is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSDIALOGLAYOUT: {
        if ("layout/progress_dialog_layout_0".equals(tag)) {
          return new ProgressDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONLOGINFORMLAYOUT: {
        if ("layout/registration_login_form_layout_0".equals(tag)) {
          return new RegistrationLoginFormLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_login_form_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REMOTESUPPORTSHEETLAYOUT: {
        if ("layout/remote_support_sheet_layout_0".equals(tag)) {
          return new RemoteSupportSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_support_sheet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RESOURCEDOWNLOADLAYOUT: {
        if ("layout/resource_download_layout_0".equals(tag)) {
          return new ResourceDownloadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for resource_download_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROBOTCONNECTINFOLAYOUT: {
        if ("layout/robot_connect_info_layout_0".equals(tag)) {
          return new RobotConnectInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for robot_connect_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROBOTDIYHOMELAYOUT: {
        if ("layout/robot_diyhome_layout_0".equals(tag)) {
          return new RobotDiyhomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for robot_diyhome_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROBOTDIYSTATUSLAYOUT: {
        if ("layout/robot_diystatus_layout_0".equals(tag)) {
          return new RobotDiystatusLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for robot_diystatus_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROBOTGENERALINFOLAYOUT: {
        if ("layout/robot_general_info_layout_0".equals(tag)) {
          return new RobotGeneralInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for robot_general_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROBOTHOMELAYOUT: {
        if ("layout/robot_home_layout_0".equals(tag)) {
          return new RobotHomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for robot_home_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROBOTINFOSTATLAYOUT: {
        if ("layout/robot_info_stat_layout_0".equals(tag)) {
          return new RobotInfoStatLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for robot_info_stat_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROBOTINFOVIEWPAGERLAYOUT: {
        if ("layout/robot_info_viewpager_layout_0".equals(tag)) {
          return new RobotInfoViewpagerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for robot_info_viewpager_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROBOTINFOWARRANTYLAYOUT: {
        if ("layout/robot_info_warranty_layout_0".equals(tag)) {
          return new RobotInfoWarrantyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for robot_info_warranty_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROBOTPAGERLAYOUT: {
        if ("layout/robot_pager_layout_0".equals(tag)) {
          return new RobotPagerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for robot_pager_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROBOTPASSWORDSETUP: {
        if ("layout/robot_password_setup_0".equals(tag)) {
          return new RobotPasswordSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for robot_password_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_ROBOTSECURITYINFOLAYOUT: {
        if ("layout/robot_security_info_layout_0".equals(tag)) {
          return new RobotSecurityInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for robot_security_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEDIYLAYOUT: {
        if ("layout/schedule_diy_layout_0".equals(tag)) {
          return new ScheduleDiyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_diy_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULELAYOUT: {
        if ("layout/schedule_layout_0".equals(tag)) {
          return new ScheduleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SECONDARYAREADIALOGLAYOUT2: {
        if ("layout/secondary_area_dialog_layout2_0".equals(tag)) {
          return new SecondaryAreaDialogLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for secondary_area_dialog_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_SECONDARYAREALAYOUT: {
        if ("layout/secondary_area_layout_0".equals(tag)) {
          return new SecondaryAreaLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for secondary_area_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SECONDARYAREAWIZARDLAYOUT: {
        if ("layout/secondary_area_wizard_layout_0".equals(tag)) {
          return new SecondaryAreaWizardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for secondary_area_wizard_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SETPROFILESETUPLAYOUT: {
        if ("layout/set_profile_setup_layout_0".equals(tag)) {
          return new SetProfileSetupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_profile_setup_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHORTCUTDIALOGLAYOUT: {
        if ("layout/shortcut_dialog_layout_0".equals(tag)) {
          return new ShortcutDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shortcut_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHORTCUTITEMLAYOUT: {
        if ("layout/shortcut_item_layout_0".equals(tag)) {
          return new ShortcutItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shortcut_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLEHWDEVICEITEM: {
        if ("layout/simple_hwdevice_item_0".equals(tag)) {
          return new SimpleHwdeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_hwdevice_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLEVIEWPAGERLAYOUT: {
        if ("layout/simple_viewpager_layout_0".equals(tag)) {
          return new SimpleViewpagerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_viewpager_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SINGLEAREACARDLAYOUT: {
        if ("layout/single_area_card_layout_0".equals(tag)) {
          return new SingleAreaCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for single_area_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SMALLMANUALLISTITEM: {
        if ("layout/small_manual_list_item_0".equals(tag)) {
          return new SmallManualListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for small_manual_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHSCREEN: {
        if ("layout/splash_screen_0".equals(tag)) {
          return new SplashScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHTUTORIALFRAGMENT: {
        if ("layout/splash_tutorial_fragment_0".equals(tag)) {
          return new SplashTutorialFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_tutorial_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHTUTORIALITEM: {
        if ("layout/splash_tutorial_item_0".equals(tag)) {
          return new SplashTutorialItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_tutorial_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TEAMBUSYOPERATIONLAYOUT: {
        if ("layout/team_busy_operation_layout_0".equals(tag)) {
          return new TeamBusyOperationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for team_busy_operation_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TEAMCOMPONENTITEM: {
        if ("layout/team_component_item_0".equals(tag)) {
          return new TeamComponentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for team_component_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TEAMCOMPONENTSLAYOUT: {
        if ("layout/team_components_layout_0".equals(tag)) {
          return new TeamComponentsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for team_components_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TEAMCONNECTCOMMANDSLAYOUT: {
        if ("layout/team_connect_commands_layout_0".equals(tag)) {
          return new TeamConnectCommandsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for team_connect_commands_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TEAMCREATELAYOUT: {
        if ("layout/team_create_layout_0".equals(tag)) {
          return new TeamCreateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for team_create_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TEAMGARAGELAYOUT: {
        if ("layout/team_garage_layout_0".equals(tag)) {
          return new TeamGarageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for team_garage_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TEAMHEADERLAYOUT: {
        if ("layout/team_header_layout_0".equals(tag)) {
          return new TeamHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for team_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TEAMHOMEFRAGMENT: {
        if ("layout/team_home_fragment_0".equals(tag)) {
          return new TeamHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for team_home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TEAMLISTITEMLAYOUT: {
        if ("layout/team_list_item_layout_0".equals(tag)) {
          return new TeamListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for team_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TEAMMAPCONTROLFRAGMENT: {
        if ("layout/team_map_control_fragment_0".equals(tag)) {
          return new TeamMapControlFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for team_map_control_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TEAMMOWERLIST: {
        if ("layout/team_mower_list_0".equals(tag)) {
          return new TeamMowerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for team_mower_list is invalid. Received: " + tag);
      }
      case  LAYOUT_TEAMMOWERLISTITEM: {
        if ("layout/team_mower_list_item_0".equals(tag)) {
          return new TeamMowerListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for team_mower_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TEAMMOWERMAPSELECTOR: {
        if ("layout/team_mower_map_selector_0".equals(tag)) {
          return new TeamMowerMapSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for team_mower_map_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_TEAMTUTORIALCONTAINER: {
        if ("layout/team_tutorial_container_0".equals(tag)) {
          return new TeamTutorialContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for team_tutorial_container is invalid. Received: " + tag);
      }
      case  LAYOUT_TEAMTUTORIALPAGE: {
        if ("layout/team_tutorial_page_0".equals(tag)) {
          return new TeamTutorialPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for team_tutorial_page is invalid. Received: " + tag);
      }
      case  LAYOUT_TERMSANDCONDITIONSSETUP: {
        if ("layout/terms_and_conditions_setup_0".equals(tag)) {
          return new TermsAndConditionsSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for terms_and_conditions_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_TERMSLAYOUT: {
        if ("layout/terms_layout_0".equals(tag)) {
          return new TermsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for terms_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TESTFRAGELAYOUT: {
        if ("layout/test_frage_layout_0".equals(tag)) {
          return new TestFrageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_frage_layout is invalid. Received: " + tag);
      }
      // ID 150 closes group 2: (150 - 1) / 50 = 2. Its neighbour timeline_layout is ID 151 and
      // therefore lives in the next method.
      case  LAYOUT_TIMELINEITEMLAYOUT: {
        if ("layout/timeline_item_layout_0".equals(tag)) {
          return new TimelineItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timeline_item_layout is invalid. Received: " + tag);
      }
    }
    // Every ID from 101 to 150 has a case above, so this null appears only for an ID outside that
    // range.
    return null;
  }

  /**
   * Handles internal IDs 151 and up, sent here when (id - 1) / 50 = 3, which covers 151 to 200.
   * Only IDs up to 181 have cases. As in the other groups, a tag mismatch throws
   * IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // ID 151 opens group 3: (151 - 1) / 50 = 3, although it sits next to timeline_item_layout,
      // ID 150, in the alphabetical order.
      case  LAYOUT_TIMELINELAYOUT: {
        if ("layout/timeline_layout_0".equals(tag)) {
          return new TimelineLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timeline_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TIPANDTRICS: {
        if ("layout/tip_and_trics_0".equals(tag)) {
          return new TipAndTricsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tip_and_trics is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKERFRAGMENTLAYOUT: {
        if ("layout/tracker_fragment_layout_0".equals(tag)) {
          return new TrackerFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracker_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_UPDATEHOMELAYOUT: {
        if ("layout/update_home_layout_0".equals(tag)) {
          return new UpdateHomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_home_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_UPDATELAYOUT: {
        if ("layout/update_layout_0".equals(tag)) {
          return new UpdateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_UPDATESELECTIONLAYOUT: {
        if ("layout/update_selection_layout_0".equals(tag)) {
          return new UpdateSelectionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_selection_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_UPDATETRANSMITTERSHEETLAYOUT: {
        if ("layout/update_transmitter_sheet_layout_0".equals(tag)) {
          return new UpdateTransmitterSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_transmitter_sheet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOQUALITYITEMLAYOUT: {
        if ("layout/video_quality_item_layout_0".equals(tag)) {
          return new VideoQualityItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_quality_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOSAVELAYOUT: {
        if ("layout/video_save_layout_0".equals(tag)) {
          return new VideoSaveLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_save_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOVIEWERLAYOUT: {
        if ("layout/video_viewer_layout_0".equals(tag)) {
          return new VideoViewerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_viewer_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VOICELAYOUT: {
        if ("layout/voice_layout_0".equals(tag)) {
          return new VoiceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBVIEW: {
        if ("layout/webview_0".equals(tag)) {
          return new WebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for webview is invalid. Received: " + tag);
      }
      case  LAYOUT_WINTERSERVICEITEM: {
        if ("layout/winter_service_item_0".equals(tag)) {
          return new WinterServiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for winter_service_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WINTERSERVICEITEMDETAIL: {
        if ("layout/winter_service_item_detail_0".equals(tag)) {
          return new WinterServiceItemDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for winter_service_item_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_WINTERSERVICELAYOUT: {
        if ("layout/winter_service_layout_0".equals(tag)) {
          return new WinterServiceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for winter_service_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WINTERSERVICELISTFRAGMENT: {
        if ("layout/winter_service_list_fragment_0".equals(tag)) {
          return new WinterServiceListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for winter_service_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDAREAHELPLAYOUT: {
        if ("layout/wizard_area_help_layout_0".equals(tag)) {
          return new WizardAreaHelpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_area_help_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDAREALAYOUT: {
        if ("layout/wizard_area_layout_0".equals(tag)) {
          return new WizardAreaLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_area_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDGARDENLAYOUT: {
        if ("layout/wizard_garden_layout_0".equals(tag)) {
          return new WizardGardenLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_garden_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDINPUTLAYOUT: {
        if ("layout/wizard_input_layout_0".equals(tag)) {
          return new WizardInputLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_input_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDLANGLAYOUT: {
        if ("layout/wizard_lang_layout_0".equals(tag)) {
          return new WizardLangLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_lang_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDMAINLAYOUT: {
        if ("layout/wizard_main_layout_0".equals(tag)) {
          return new WizardMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_main_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDSETUPLAYOUT: {
        if ("layout/wizard_setup_layout_0".equals(tag)) {
          return new WizardSetupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_setup_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDSINGLEAREASETUP: {
        if ("layout/wizard_single_area_setup_0".equals(tag)) {
          return new WizardSingleAreaSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_single_area_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDWELCOMELAYOUT: {
        if ("layout/wizard_welcome_layout_0".equals(tag)) {
          return new WizardWelcomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_welcome_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDWORKINGDAYSLAYOUT: {
        if ("layout/wizard_working_days_layout_0".equals(tag)) {
          return new WizardWorkingDaysLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_working_days_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WIZARDWORKINGTIMELAYOUT: {
        if ("layout/wizard_workingtime_layout_0".equals(tag)) {
          return new WizardWorkingtimeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wizard_workingtime_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WORKUNTILSETUPLAYOUT: {
        if ("layout/work_until_setup_layout_0".equals(tag)) {
          return new WorkUntilSetupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for work_until_setup_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ZDEFENDERFRAGMENTLAYOUT: {
        if ("layout/zdefender_fragment_layout_0".equals(tag)) {
          return new ZdefenderFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zdefender_fragment_layout is invalid. Received: " + tag);
      }
      // ID 180; 181, the highest, follows.
      case  LAYOUT_ZDEFENDERITEMLAYOUT: {
        if ("layout/zdefender_item_layout_0".equals(tag)) {
          return new ZdefenderItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zdefender_item_layout is invalid. Received: " + tag);
      }
      // The highest ID, 181. Its case must stay in this method because (181 - 1) / 50 = 3. Its tag
      // literal must equal the key put for it in InnerLayoutIdLookup.
      case  LAYOUT_LOCALTIMELINEFRAGMENT: {
        if ("layout/local_timeline_fragment_0".equals(tag)) {
          return new LocalTimelineFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for local_timeline_fragment is invalid. Received: " + tag);
      }
    }
    // Reached for any ID outside 151..181, including the unused 182..200.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It maps layoutId to an internal ID and
   * returns null when the layout is not registered here. For a registered layout it requires a
   * non-null view tag, chooses one of the four group methods, and returns whatever that method
   * builds or lets its exception pass through. Example: internal ID 75 gives (75 - 1) / 50 = 1, so
   * internalGetViewDataBinding1 handles it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for a layoutId that was never put, which is why the internal IDs start at 1.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every value put into the table is positive, so this test separates registered layouts from
    // unknown ones. An unknown layout skips straight to the final return null.
    if(internalId > 0) {
      // The tag is read only after the layout is known to belong here, so views of layouts this
      // mapper does not own are never read.
      Object tag = view.getTag();
      // Every case compares the tag against fixed strings, so a view without one could match no
      // variant. The code throws here rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      int modVal = (internalId - 1) / 50;
      // There is no default branch. A modVal above 3 falls through to the return null after the
      // if.
      switch(modVal) {
        // modVal 0 covers IDs 1 to 50. Example: ID 47, drive_layout, gives 46 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // modVal 1 covers IDs 51 to 100. Example: ID 96, overlay_joystick_layout, gives 95 / 50 =
        // 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // modVal 2 covers IDs 101 to 150. Example: ID 150 gives 149 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        // modVal 3 covers IDs 151 to 200. Example: ID 181 gives 180 / 50 = 3. A new ID of 182
        // would still arrive here, but 201 would not, because (201 - 1) / 50 = 4 has no case.
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
      }
    }
    // Reached for a layoutId unknown to this mapper and for a modVal with no case. Both cases give
    // the same null.
    return null;
  }

  /**
   * Variant for a layout whose inflation yields several root views. It returns null for a null or
   * empty array without consulting any table. For a registered layout it checks only that the
   * first view has a tag and throws if it does not. Otherwise, and for unregistered layouts, it
   * returns null, so this path builds no binding for any layout of this package.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null test runs first, so views.length is never read on a null array, and the empty test
    // keeps views[0] from throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and same meaning of 0 as in the single-view getDataBinder.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only views[0] is read. The other elements of the array are not inspected.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached after a tagged first view as well as for unknown layouts. Here no case leads to a
    // binding.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout ID. It returns 0 for a null tag or a tag
   * that is not in the table. Example: both layout-land/drive_layout_0 and layout/drive_layout_0
   * return R.layout.drive_layout, because both keys are stored with that one value.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but returning early skips the lookup and gives the same 0
    // that any unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what first runs that nested class's static initializer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an absent key. The Integer is unboxed only after the null
    // check, so an unknown tag yields 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR property ID to its name through InnerBrLookup. SparseArray.get returns null for an
   * ID it does not hold, and that null is passed through unchanged. Example: 0 gives _all, 368
   * gives workingStats, and 369 or -1 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here runs InnerBrLookup's static initializer, which puts its 369 entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of other packages that this mapper depends on. Each call builds a new list
   * holding new mapper instances, so a caller may change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 equals the number of add calls below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The mapper from the androidx data binding base adapters library comes first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This and the five adds after it create the mapper of another package, each a
    // DataBinderMapper subclass that has the same class name in its own package.
    result.add(new com.valdalor.mowercontrollerlibrary.DataBinderMapperImpl());
    result.add(new com.valdalor.usermenulibrary.DataBinderMapperImpl());
    result.add(new com.valdalor.winterservice.DataBinderMapperImpl());
    result.add(new com.zaldetec.valdalor.commons.DataBinderMapperImpl());
    result.add(new it.valsavik.ambrogiolibrary.DataBinderMapperImpl());
    result.add(new it.valsavik.vision.barcodereaderlibrary.DataBinderMapperImpl());
    // The list is returned as a new ArrayList, not wrapped as read-only, so callers can change it.
    return result;
  }

  /**
   * A static nested class is initialized only on first use, so this table is filled the first time
   * convertBrIdToString reads sKeys and not when DataBinderMapperImpl loads. The IDs run from 0 to
   * 368 with no gaps.
   */
  private static class InnerBrLookup {
    /**
     * The 369 slots match IDs 0 to 368. SparseArray keeps its int keys sorted and finds them by
     * binary search, with no boxing of the key.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(369);

    static {
      // ID 0, _all, stands for all bindable properties at once in data binding change
      // notifications. Every property name follows it.
      sKeys.put(0, "_all");
      // The names are in code-point order, which sorts uppercase before lowercase. So bBump, ID
      // 25, comes before backcolor, ID 27, because B sorts below a.
      sKeys.put(1, "acccessories");
      sKeys.put(2, "action");
      sKeys.put(3, "address");
      sKeys.put(4, "airMarker");
      sKeys.put(5, "airmakerEnabled");
      sKeys.put(6, "amico");
      sKeys.put(7, "angle");
      sKeys.put(8, "anticlockwise");
      sKeys.put(9, "app");
      sKeys.put(10, "area");
      sKeys.put(11, "areaCount");
      sKeys.put(12, "areaIndex");
      sKeys.put(13, "areaList");
      sKeys.put(14, "areaManager");
      sKeys.put(15, "areaMask");
      sKeys.put(16, "areaString");
      sKeys.put(17, "atomizerLabel");
      sKeys.put(18, "atomizerStatus");
      sKeys.put(19, "auth");
      sKeys.put(20, "auto");
      sKeys.put(21, "autoMode");
      sKeys.put(22, "availableFunctions");
      sKeys.put(23, "avatar");
      // avatar_id keeps its underscore and is its own key, separate from avatar at ID 23.
      sKeys.put(24, "avatar_id");
      sKeys.put(25, "bBump");
      sKeys.put(26, "bBumpActive");
      sKeys.put(27, "backcolor");
      sKeys.put(28, "backgroundColor");
      sKeys.put(29, "backgroundImage");
      sKeys.put(30, "battery");
      sKeys.put(31, "batteryCurrent");
      sKeys.put(32, "batteryPercentage");
      sKeys.put(33, "batteryVoltage");
      sKeys.put(34, "bgColor");
      sKeys.put(35, "blRadar");
      sKeys.put(36, "bladeDriverTemperature");
      sKeys.put(37, "bladeHeight");
      sKeys.put(38, "bladeMotorTemperature");
      sKeys.put(39, "bleMarker");
      sKeys.put(40, "bleMarkerText");
      sKeys.put(41, "board");
      sKeys.put(42, "boardType");
      sKeys.put(43, "borderCleanDays");
      sKeys.put(44, "borderCut");
      sKeys.put(45, "borderCutAvailable");
      sKeys.put(46, "borderMask");
      // border_cut, ID 47, follows borderMask, ID 46, because _ sorts after uppercase M. It is a
      // distinct name from borderCut at ID 44.
      sKeys.put(47, "border_cut");
      sKeys.put(48, "brRadar");
      sKeys.put(49, "btAction");
      sKeys.put(50, "btAddress");
      sKeys.put(51, "btLabel");
      sKeys.put(52, "btName");
      sKeys.put(53, "btOnly");
      sKeys.put(54, "btStatus");
      sKeys.put(55, "channelIndex");
      sKeys.put(56, "charge");
      sKeys.put(57, "city");
      sKeys.put(58, "clickHandler");
      sKeys.put(59, "code");
      sKeys.put(60, "color");
      sKeys.put(61, "command");
      sKeys.put(62, "completed");
      sKeys.put(63, "condensed");
      sKeys.put(64, "config");
      sKeys.put(65, "connectEnabled");
      sKeys.put(66, "connected");
      sKeys.put(67, "country");
      sKeys.put(68, "createdOn");
      sKeys.put(69, "current");
      sKeys.put(70, "cycle");
      sKeys.put(71, "cycles");
      sKeys.put(72, "data");
      sKeys.put(73, "dataConsumption");
      sKeys.put(74, "dataThreshold");
      sKeys.put(75, "dateString");
      sKeys.put(76, "datetime");
      sKeys.put(77, "day");
      sKeys.put(78, "daySchedule");
      sKeys.put(79, "description");
      sKeys.put(80, "detecting");
      sKeys.put(81, "device");
      sKeys.put(82, "deviceStatus");
      sKeys.put(83, "dimension");
      sKeys.put(84, "direction");
      sKeys.put(85, "disabled");
      sKeys.put(86, "disabledDay");
      sKeys.put(87, "distance");
      sKeys.put(88, "distanceValue");
      sKeys.put(89, "doc");
      sKeys.put(90, "documents");
      sKeys.put(91, "documentsCount");
      sKeys.put(92, "downloaded");
      sKeys.put(93, "downloading");
      sKeys.put(94, "driveMode");
      sKeys.put(95, "drvTemp");
      sKeys.put(96, "duration");
      sKeys.put(97, "durationAsText");
      sKeys.put(98, "ecomode");
      sKeys.put(99, "edited");
      sKeys.put(100, "email");
      sKeys.put(101, "enabled");
      sKeys.put(102, "error");
      sKeys.put(103, "errorCode");
      sKeys.put(104, "errorDetail");
      sKeys.put(105, "errorMessage");
      sKeys.put(106, "expirationAsString");
      sKeys.put(107, "expirationDate");
      sKeys.put(108, "expired");
      sKeys.put(109, "falseOption");
      sKeys.put(110, "file");
      sKeys.put(111, "fillColor");
      sKeys.put(112, "flag");
      sKeys.put(113, "fldRadar");
      sKeys.put(114, "fmRadar");
      sKeys.put(115, "followwire");
      sKeys.put(116, "fourAreasOnly");
      sKeys.put(117, "fragmentManager");
      sKeys.put(118, "frdRadar");
      sKeys.put(119, "freq");
      sKeys.put(120, "frequency");
      sKeys.put(121, "frontLeft");
      sKeys.put(122, "frontMiddle");
      sKeys.put(123, "frontRight");
      sKeys.put(124, "ft");
      sKeys.put(125, "fullAddress");
      sKeys.put(126, "garage");
      sKeys.put(127, "grassSesibility");
      sKeys.put(128, "gspSignal");
      sKeys.put(129, "h12");
      sKeys.put(130, "handler");
      sKeys.put(131, "hasAtomizer");
      sKeys.put(132, "hasBaseStation");
      sKeys.put(133, "hasBorderMask");
      sKeys.put(134, "hasChargeSetup");
      sKeys.put(135, "hasConnect");
      sKeys.put(136, "hasDrive");
      sKeys.put(137, "hasDrv");
      sKeys.put(138, "hasError");
      sKeys.put(139, "hasGps");
      sKeys.put(140, "hasGpsFix");
      sKeys.put(141, "hasGsm");
      sKeys.put(142, "hasMotherboard");
      sKeys.put(143, "hasRemoteMenu");
      sKeys.put(144, "hasSecurityLock");
      sKeys.put(145, "hasSettings");
      sKeys.put(146, "hasTracefile");
      sKeys.put(147, "hasUpdate");
      sKeys.put(148, "hasValidLocation");
      sKeys.put(149, "hasWireSettings");
      sKeys.put(150, "height");
      sKeys.put(151, "helper");
      sKeys.put(152, "hideButtons");
      sKeys.put(153, "hint");
      sKeys.put(154, "icon");
      sKeys.put(155, "iconResId");
      sKeys.put(156, "image");
      sKeys.put(157, "imageRes");
      sKeys.put(158, "images");
      sKeys.put(159, "imeiAddress");
      sKeys.put(160, "img");
      sKeys.put(161, "incl");
      sKeys.put(162, "index");
      sKeys.put(163, "infinity");
      sKeys.put(164, "infinityExpirationDate");
      sKeys.put(165, "infinityExpirationDateAsString");
      sKeys.put(166, "info");
      sKeys.put(167, "installation");
      sKeys.put(168, "iotController");
      sKeys.put(169, "isCause");
      sKeys.put(170, "isDiy");
      sKeys.put(171, "isError");
      sKeys.put(172, "isInfinity");
      sKeys.put(173, "isService");
      sKeys.put(174, "isTrue");
      sKeys.put(175, "item");
      sKeys.put(176, "l60v2018");
      sKeys.put(177, "lBump");
      sKeys.put(178, "lBumpActive");
      sKeys.put(179, "lLift");
      sKeys.put(180, "lRadar");
      sKeys.put(181, "label");
      sKeys.put(182, "lang");
      sKeys.put(183, "langIndex");
      sKeys.put(184, "language");
      sKeys.put(185, "lastDocument");
      sKeys.put(186, "lastDocumentTime");
      sKeys.put(187, "lastName");
      sKeys.put(188, "latitude");
      sKeys.put(189, "lawnDimension");
      sKeys.put(190, "layoutResId");
      sKeys.put(191, "lbLift");
      sKeys.put(192, "lbRadar");
      sKeys.put(193, "leftDriverTemperature");
      sKeys.put(194, "leftMotorTemperature");
      sKeys.put(195, "lfRadar");
      sKeys.put(196, "lifted");
      sKeys.put(197, "lmRadar");
      sKeys.put(198, "loading");
      sKeys.put(199, "loginEnabled");
      sKeys.put(200, "longitude");
      sKeys.put(201, "mBump");
      sKeys.put(202, "mBumpActive");
      // mainViewModel, ID 203, and mainViewmodel, ID 204, differ only in case. They are two
      // separate keys with two separate IDs.
      sKeys.put(203, "mainViewModel");
      sKeys.put(204, "mainViewmodel");
      sKeys.put(205, "maker");
      sKeys.put(206, "manual");
      sKeys.put(207, "mapViewModel");
      sKeys.put(208, "measure");
      sKeys.put(209, "menu");
      sKeys.put(210, "message");
      sKeys.put(211, "mmdd");
      sKeys.put(212, "model");
      sKeys.put(213, "modelType");
      sKeys.put(214, "motionCounter");
      sKeys.put(215, "motionSensor");
      sKeys.put(216, "motorCurrent");
      sKeys.put(217, "motorDrvTemp");
      sKeys.put(218, "motorLabel");
      sKeys.put(219, "motorPwm");
      sKeys.put(220, "motorRpm");
      sKeys.put(221, "motorTemp");
      sKeys.put(222, "mower");
      sKeys.put(223, "mowerViewModel");
      sKeys.put(224, "name");
      sKeys.put(225, "nameFormatted");
      sKeys.put(226, "nearby_1");
      sKeys.put(227, "nearby_2");
      sKeys.put(228, "nearby_3");
      sKeys.put(229, "nearby_4");
      sKeys.put(230, "negative");
      sKeys.put(231, "newPassword");
      sKeys.put(232, "newPasswordRepeated");
      sKeys.put(233, "noBorder");
      sKeys.put(234, "noGrass");
      sKeys.put(235, "noPit");
      sKeys.put(236, "notFound");
      sKeys.put(237, "notes");
      sKeys.put(238, "oldPassword");
      sKeys.put(239, "onLine");
      sKeys.put(240, "optional");
      sKeys.put(241, "page");
      sKeys.put(242, "pagerListener");
      sKeys.put(243, "password");
      sKeys.put(244, "passwordLen");
      sKeys.put(245, "percent");
      sKeys.put(246, "percentASString");
      sKeys.put(247, "percentage");
      sKeys.put(248, "phone");
      sKeys.put(249, "pitch");
      sKeys.put(250, "plan_option");
      sKeys.put(251, "points");
      sKeys.put(252, "pointsCount");
      sKeys.put(253, "position");
      sKeys.put(254, "positive");
      sKeys.put(255, "presenter");
      sKeys.put(256, "profile");
      sKeys.put(257, "profileIndex");
      sKeys.put(258, "profileSupported");
      sKeys.put(259, "programId");
      sKeys.put(260, "progress");
      sKeys.put(261, "progressing");
      sKeys.put(262, "pwm");
      sKeys.put(263, "quality");
      sKeys.put(264, "rBump");
      sKeys.put(265, "rBumpActive");
      sKeys.put(266, "rLift");
      sKeys.put(267, "rRadar");
      sKeys.put(268, "rain");
      sKeys.put(269, "rainDelay");
      sKeys.put(270, "rainMode");
      sKeys.put(271, "rainValue");
      sKeys.put(272, "raining");
      sKeys.put(273, "rainsensor");
      sKeys.put(274, "rbLift");
      sKeys.put(275, "rbRadar");
      sKeys.put(276, "rearLeft");
      sKeys.put(277, "rearMiddle");
      sKeys.put(278, "rearRight");
      sKeys.put(279, "receiverLabel");
      sKeys.put(280, "remoteMenuVersion");
      sKeys.put(281, "repeatNewPassword");
      sKeys.put(282, "reset");
      sKeys.put(283, "revision");
      sKeys.put(284, "rfRadar");
      sKeys.put(285, "rightDriverTemperature");
      sKeys.put(286, "rightMotorTemperature");
      sKeys.put(287, "rmRadar");
      sKeys.put(288, "robotDate");
      sKeys.put(289, "robotId");
      sKeys.put(290, "robot_status");
      sKeys.put(291, "roll");
      sKeys.put(292, "rotatorLabel");
      sKeys.put(293, "rpm");
      sKeys.put(294, "schedule");
      sKeys.put(295, "securityLock");
      sKeys.put(296, "selected");
      sKeys.put(297, "selectionIndex");
      sKeys.put(298, "serial");
      sKeys.put(299, "service");
      sKeys.put(300, "settings");
      sKeys.put(301, "shortcutViewModel");
      sKeys.put(302, "showButton");
      sKeys.put(303, "showDetail");
      sKeys.put(304, "showProgress");
      sKeys.put(305, "showPwm");
      sKeys.put(306, "showTemp");
      sKeys.put(307, "showText");
      sKeys.put(308, "signal");
      sKeys.put(309, "signalImages");
      sKeys.put(310, "signalType");
      sKeys.put(311, "sounds");
      sKeys.put(312, "startTime");
      sKeys.put(313, "startTimeAsText");
      sKeys.put(314, "state");
      sKeys.put(315, "states");
      sKeys.put(316, "stats");
      sKeys.put(317, "status");
      sKeys.put(318, "statusIcon");
      sKeys.put(319, "stepBeyondWire");
      sKeys.put(320, "stop");
      sKeys.put(321, "stopTime");
      sKeys.put(322, "string");
      sKeys.put(323, "stringValue");
      sKeys.put(324, "team");
      sKeys.put(325, "text");
      sKeys.put(326, "textcolor");
      sKeys.put(327, "tilt");
      sKeys.put(328, "time");
      sKeys.put(329, "timeString");
      sKeys.put(330, "timestamp");
      sKeys.put(331, "tipAndTrick");
      sKeys.put(332, "title");
      sKeys.put(333, "titleRes");
      sKeys.put(334, "trackerViewModel");
      sKeys.put(335, "trueOption");
      sKeys.put(336, "tutorial");
      sKeys.put(337, "txPower");
      sKeys.put(338, "txtColor");
      sKeys.put(339, "type");
      sKeys.put(340, "uiViewModel");
      sKeys.put(341, "unit");
      sKeys.put(342, "units");
      sKeys.put(343, "updateAvailable");
      sKeys.put(344, "updateRev");
      sKeys.put(345, "updateRevision");
      sKeys.put(346, "updated");
      sKeys.put(347, "updating");
      sKeys.put(348, "uptodate");
      sKeys.put(349, "used");
      sKeys.put(350, "validConnect");
      sKeys.put(351, "validPosition");
      sKeys.put(352, "value");
      // viewModel, ID 353, and viewmodel, ID 354, are likewise separate names that differ only in
      // case.
      sKeys.put(353, "viewModel");
      sKeys.put(354, "viewmodel");
      sKeys.put(355, "vmeter");
      sKeys.put(356, "weekMask");
      sKeys.put(357, "wire");
      sKeys.put(358, "wireDistance");
      sKeys.put(359, "wireImpedence");
      sKeys.put(360, "wireInsulation");
      sKeys.put(361, "wireLenght");
      sKeys.put(362, "wireOptionsCount");
      sKeys.put(363, "wireShift");
      sKeys.put(364, "wireShiftText");
      sKeys.put(365, "wiretowireDistance");
      sKeys.put(366, "work");
      sKeys.put(367, "workingDays");
      // 368 is the highest ID in the table. convertBrIdToString returns null for any ID above it.
      sKeys.put(368, "workingStats");
    }
  }

  /**
   * Nested for the same lazy start as InnerBrLookup: its initializer runs on the first getLayoutId
   * that gets past the null check. It holds 184 entries, one tag per layout plus a second,
   * landscape tag for each of the three layouts that have one.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string and valued by the R.layout ID, which is autoboxed to Integer on
     * put. The constructor argument is only an initial capacity, and the map grows as entries are
     * added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(183);

    static {
      // Each key is the same literal that the internalGetViewDataBinding switches compare. A tag
      // changed in one place but not the other makes getLayoutId and getDataBinder disagree.
      sKeys.put("layout/account_settings_fragment_0", R.layout.account_settings_fragment);
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_connect_client_list_0", R.layout.activity_connect_client_list);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_setup_0", R.layout.activity_setup);
      sKeys.put("layout/alexa_login_fragment_0", R.layout.alexa_login_fragment);
      sKeys.put("layout/am2000_homemenu_layout_0", R.layout.am2000_homemenu_layout);
      sKeys.put("layout/am2000_menu_item_0", R.layout.am2000_menu_item);
      sKeys.put("layout/am2000_menu_layout_0", R.layout.am2000_menu_layout);
      sKeys.put("layout/am2000_secondary_area_menu_item_0", R.layout.am2000_secondary_area_menu_item);
      sKeys.put("layout/amico_avatar_list_item_0", R.layout.amico_avatar_list_item);
      sKeys.put("layout/amico_form_layout_0", R.layout.amico_form_layout);
      sKeys.put("layout/amico_garage_0", R.layout.amico_garage);
      sKeys.put("layout/amico_list_item_0", R.layout.amico_list_item);
      sKeys.put("layout/amico_qr_code_fragment_0", R.layout.amico_qr_code_fragment);
      sKeys.put("layout/amico_scanner_fragment_0", R.layout.amico_scanner_fragment);
      sKeys.put("layout/app_bar_main2_0", R.layout.app_bar_main2);
      sKeys.put("layout/app_bar_menu_0", R.layout.app_bar_menu);
      sKeys.put("layout/app_info_layout_0", R.layout.app_info_layout);
      sKeys.put("layout/auth_dialog_layout_0", R.layout.auth_dialog_layout);
      sKeys.put("layout/avatar_list_item_0", R.layout.avatar_list_item);
      sKeys.put("layout/base_station_distance_layout_0", R.layout.base_station_distance_layout);
      sKeys.put("layout/base_station_scan_layout_0", R.layout.base_station_scan_layout);
      sKeys.put("layout/bluetooth_home_fragment_0", R.layout.bluetooth_home_fragment);
      sKeys.put("layout/bluetooth_status_layout_0", R.layout.bluetooth_status_layout);
      sKeys.put("layout/boolean_layout_0", R.layout.boolean_layout);
      // The key has two underscores, matching the case for LAYOUT_BOTTOMWIZARDBUTTON, which keeps
      // the resource name's trailing underscore.
      sKeys.put("layout/bottom_wizard_button__0", R.layout.bottom_wizard_button_);
      sKeys.put("layout/btlist_item_0", R.layout.btlist_item);
      sKeys.put("layout/charge_until_setup_layout_0", R.layout.charge_until_setup_layout);
      sKeys.put("layout/clientinfo_list_item_0", R.layout.clientinfo_list_item);
      sKeys.put("layout/closed_area_setup_layout_0", R.layout.closed_area_setup_layout);
      sKeys.put("layout/cloud_map_control_layout_0", R.layout.cloud_map_control_layout);
      sKeys.put("layout/connect_buttons_layout_0", R.layout.connect_buttons_layout);
      sKeys.put("layout/connect_configuration_home_0", R.layout.connect_configuration_home);
      sKeys.put("layout/connect_expired_sheet_layout_0", R.layout.connect_expired_sheet_layout);
      sKeys.put("layout/connect_plan_renew_layout_0", R.layout.connect_plan_renew_layout);
      sKeys.put("layout/connect_promotions_item_0", R.layout.connect_promotions_item);
      sKeys.put("layout/connect_promotions_layout_0", R.layout.connect_promotions_layout);
      sKeys.put("layout/connect_screen3_0", R.layout.connect_screen3);
      sKeys.put("layout/connect_status_layout_0", R.layout.connect_status_layout);
      sKeys.put("layout/connection_selection_dialog_0", R.layout.connection_selection_dialog);
      sKeys.put("layout/dealers_list_item_0", R.layout.dealers_list_item);
      sKeys.put("layout/detect_edit_text_dialog_0", R.layout.detect_edit_text_dialog);
      sKeys.put("layout/detect_layout_0", R.layout.detect_layout);
      sKeys.put("layout/device_info_item_layout_0", R.layout.device_info_item_layout);
      sKeys.put("layout/discovery_layout_0", R.layout.discovery_layout);
      // Two keys with one value: the layout-land key here and the layout key below both map to
      // R.layout.drive_layout, so getLayoutId cannot tell the two variants apart.
      sKeys.put("layout-land/drive_layout_0", R.layout.drive_layout);
      sKeys.put("layout/drive_layout_0", R.layout.drive_layout);
      sKeys.put("layout/drive_with_status_layout_0", R.layout.drive_with_status_layout);
      sKeys.put("layout/edit_text_dialog_0", R.layout.edit_text_dialog);
      sKeys.put("layout/editor_buttons_layout2_0", R.layout.editor_buttons_layout2);
      sKeys.put("layout/email_form_0", R.layout.email_form);
      sKeys.put("layout/enable_disable_0", R.layout.enable_disable);
      sKeys.put("layout/f1_robot_feature_menuitem_0", R.layout.f1_robot_feature_menuitem);
      sKeys.put("layout/f1style_title_layout_0", R.layout.f1style_title_layout);
      sKeys.put("layout/file_list_layout_0", R.layout.file_list_layout);
      sKeys.put("layout/file_selection_holder_layout_0", R.layout.file_selection_holder_layout);
      // The landscape tag of fragment_camera maps to the same R.layout ID as its portrait tag
      // below.
      sKeys.put("layout-land/fragment_camera_0", R.layout.fragment_camera);
      sKeys.put("layout/fragment_camera_0", R.layout.fragment_camera);
      sKeys.put("layout/garage_home_0", R.layout.garage_home);
      sKeys.put("layout/garage_list_item_layout_0", R.layout.garage_list_item_layout);
      sKeys.put("layout/garden_eye_user_selection_layout_0", R.layout.garden_eye_user_selection_layout);
      sKeys.put("layout/geofence_frag_layout_0", R.layout.geofence_frag_layout);
      sKeys.put("layout/google_home_setup_0", R.layout.google_home_setup);
      sKeys.put("layout/gps_permission_rationale_0", R.layout.gps_permission_rationale);
      sKeys.put("layout/grass_sensibility_layout_0", R.layout.grass_sensibility_layout);
      sKeys.put("layout/header_recyclerview_layout_0", R.layout.header_recyclerview_layout);
      sKeys.put("layout/history_layout_0", R.layout.history_layout);
      sKeys.put("layout/history_timeline_fragment_0", R.layout.history_timeline_fragment);
      sKeys.put("layout/home_shortcut_layout_0", R.layout.home_shortcut_layout);
      sKeys.put("layout/l60_advanced_layout_0", R.layout.l60_advanced_layout);
      sKeys.put("layout/l60_work_layout_0", R.layout.l60_work_layout);
      sKeys.put("layout/l60_work_main_layout_0", R.layout.l60_work_main_layout);
      sKeys.put("layout/language_item_layout_0", R.layout.language_item_layout);
      sKeys.put("layout/line200_rain_layout_0", R.layout.line200_rain_layout);
      sKeys.put("layout/list_layout_0", R.layout.list_layout);
      sKeys.put("layout/login_form_layout_0", R.layout.login_form_layout);
      sKeys.put("layout/main_info_layout_0", R.layout.main_info_layout);
      sKeys.put("layout/manual_holder_layout_0", R.layout.manual_holder_layout);
      sKeys.put("layout/manual_list_item_0", R.layout.manual_list_item);
      sKeys.put("layout/manual_list_layout_0", R.layout.manual_list_layout);
      sKeys.put("layout/manuals_selection_layout_0", R.layout.manuals_selection_layout);
      sKeys.put("layout/map_sheet_fragment_0", R.layout.map_sheet_fragment);
      sKeys.put("layout/menu_home_layout_0", R.layout.menu_home_layout);
      sKeys.put("layout/migration_db_fragment_0", R.layout.migration_db_fragment);
      sKeys.put("layout/mini_help_layout_0", R.layout.mini_help_layout);
      sKeys.put("layout/mkt_list_item_layout_0", R.layout.mkt_list_item_layout);
      sKeys.put("layout/mkt_list_layout_0", R.layout.mkt_list_layout);
      sKeys.put("layout/mower_description_layout_0", R.layout.mower_description_layout);
      sKeys.put("layout/mower_features_fragment_0", R.layout.mower_features_fragment);
      sKeys.put("layout/mower_menu_info_0", R.layout.mower_menu_info);
      sKeys.put("layout/mowers_gps_permission_rationale_0", R.layout.mowers_gps_permission_rationale);
      sKeys.put("layout/mqtt_command_dialog_layout_0", R.layout.mqtt_command_dialog_layout);
      sKeys.put("layout/multi_area_card_layout_0", R.layout.multi_area_card_layout);
      sKeys.put("layout/nav_user_header_main_0", R.layout.nav_user_header_main);
      sKeys.put("layout/nemo_charge_settings_layout_0", R.layout.nemo_charge_settings_layout);
      sKeys.put("layout/notifications_setup_layout_0", R.layout.notifications_setup_layout);
      // The landscape tag of overlay_joystick_layout maps to the same R.layout ID as its portrait
      // tag below.
      sKeys.put("layout-land/overlay_joystick_layout_0", R.layout.overlay_joystick_layout);
      sKeys.put("layout/overlay_joystick_layout_0", R.layout.overlay_joystick_layout);
      sKeys.put("layout/phone_entry_layout_0", R.layout.phone_entry_layout);
      sKeys.put("layout/plan_renewal_layout_0", R.layout.plan_renewal_layout);
      sKeys.put("layout/play_settings_layout_0", R.layout.play_settings_layout);
      sKeys.put("layout/play_zr_layout_0", R.layout.play_zr_layout);
      sKeys.put("layout/please_wait_0", R.layout.please_wait);
      sKeys.put("layout/progress_dialog_layout_0", R.layout.progress_dialog_layout);
      sKeys.put("layout/registration_login_form_layout_0", R.layout.registration_login_form_layout);
      sKeys.put("layout/remote_support_sheet_layout_0", R.layout.remote_support_sheet_layout);
      sKeys.put("layout/resource_download_layout_0", R.layout.resource_download_layout);
      sKeys.put("layout/robot_connect_info_layout_0", R.layout.robot_connect_info_layout);
      sKeys.put("layout/robot_diyhome_layout_0", R.layout.robot_diyhome_layout);
      sKeys.put("layout/robot_diystatus_layout_0", R.layout.robot_diystatus_layout);
      sKeys.put("layout/robot_general_info_layout_0", R.layout.robot_general_info_layout);
      sKeys.put("layout/robot_home_layout_0", R.layout.robot_home_layout);
      sKeys.put("layout/robot_info_stat_layout_0", R.layout.robot_info_stat_layout);
      sKeys.put("layout/robot_info_viewpager_layout_0", R.layout.robot_info_viewpager_layout);
      sKeys.put("layout/robot_info_warranty_layout_0", R.layout.robot_info_warranty_layout);
      sKeys.put("layout/robot_pager_layout_0", R.layout.robot_pager_layout);
      sKeys.put("layout/robot_password_setup_0", R.layout.robot_password_setup);
      sKeys.put("layout/robot_security_info_layout_0", R.layout.robot_security_info_layout);
      sKeys.put("layout/schedule_diy_layout_0", R.layout.schedule_diy_layout);
      sKeys.put("layout/schedule_layout_0", R.layout.schedule_layout);
      sKeys.put("layout/secondary_area_dialog_layout2_0", R.layout.secondary_area_dialog_layout2);
      sKeys.put("layout/secondary_area_layout_0", R.layout.secondary_area_layout);
      sKeys.put("layout/secondary_area_wizard_layout_0", R.layout.secondary_area_wizard_layout);
      sKeys.put("layout/set_profile_setup_layout_0", R.layout.set_profile_setup_layout);
      sKeys.put("layout/shortcut_dialog_layout_0", R.layout.shortcut_dialog_layout);
      sKeys.put("layout/shortcut_item_layout_0", R.layout.shortcut_item_layout);
      sKeys.put("layout/simple_hwdevice_item_0", R.layout.simple_hwdevice_item);
      sKeys.put("layout/simple_viewpager_layout_0", R.layout.simple_viewpager_layout);
      sKeys.put("layout/single_area_card_layout_0", R.layout.single_area_card_layout);
      sKeys.put("layout/small_manual_list_item_0", R.layout.small_manual_list_item);
      sKeys.put("layout/splash_screen_0", R.layout.splash_screen);
      sKeys.put("layout/splash_tutorial_fragment_0", R.layout.splash_tutorial_fragment);
      sKeys.put("layout/splash_tutorial_item_0", R.layout.splash_tutorial_item);
      sKeys.put("layout/team_busy_operation_layout_0", R.layout.team_busy_operation_layout);
      sKeys.put("layout/team_component_item_0", R.layout.team_component_item);
      sKeys.put("layout/team_components_layout_0", R.layout.team_components_layout);
      sKeys.put("layout/team_connect_commands_layout_0", R.layout.team_connect_commands_layout);
      sKeys.put("layout/team_create_layout_0", R.layout.team_create_layout);
      sKeys.put("layout/team_garage_layout_0", R.layout.team_garage_layout);
      sKeys.put("layout/team_header_layout_0", R.layout.team_header_layout);
      sKeys.put("layout/team_home_fragment_0", R.layout.team_home_fragment);
      sKeys.put("layout/team_list_item_layout_0", R.layout.team_list_item_layout);
      sKeys.put("layout/team_map_control_fragment_0", R.layout.team_map_control_fragment);
      sKeys.put("layout/team_mower_list_0", R.layout.team_mower_list);
      sKeys.put("layout/team_mower_list_item_0", R.layout.team_mower_list_item);
      sKeys.put("layout/team_mower_map_selector_0", R.layout.team_mower_map_selector);
      sKeys.put("layout/team_tutorial_container_0", R.layout.team_tutorial_container);
      sKeys.put("layout/team_tutorial_page_0", R.layout.team_tutorial_page);
      sKeys.put("layout/terms_and_conditions_setup_0", R.layout.terms_and_conditions_setup);
      sKeys.put("layout/terms_layout_0", R.layout.terms_layout);
      sKeys.put("layout/test_frage_layout_0", R.layout.test_frage_layout);
      sKeys.put("layout/timeline_item_layout_0", R.layout.timeline_item_layout);
      sKeys.put("layout/timeline_layout_0", R.layout.timeline_layout);
      sKeys.put("layout/tip_and_trics_0", R.layout.tip_and_trics);
      sKeys.put("layout/tracker_fragment_layout_0", R.layout.tracker_fragment_layout);
      sKeys.put("layout/update_home_layout_0", R.layout.update_home_layout);
      sKeys.put("layout/update_layout_0", R.layout.update_layout);
      sKeys.put("layout/update_selection_layout_0", R.layout.update_selection_layout);
      sKeys.put("layout/update_transmitter_sheet_layout_0", R.layout.update_transmitter_sheet_layout);
      sKeys.put("layout/video_quality_item_layout_0", R.layout.video_quality_item_layout);
      sKeys.put("layout/video_save_layout_0", R.layout.video_save_layout);
      sKeys.put("layout/video_viewer_layout_0", R.layout.video_viewer_layout);
      sKeys.put("layout/voice_layout_0", R.layout.voice_layout);
      sKeys.put("layout/webview_0", R.layout.webview);
      sKeys.put("layout/winter_service_item_0", R.layout.winter_service_item);
      sKeys.put("layout/winter_service_item_detail_0", R.layout.winter_service_item_detail);
      sKeys.put("layout/winter_service_layout_0", R.layout.winter_service_layout);
      sKeys.put("layout/winter_service_list_fragment_0", R.layout.winter_service_list_fragment);
      sKeys.put("layout/wizard_area_help_layout_0", R.layout.wizard_area_help_layout);
      sKeys.put("layout/wizard_area_layout_0", R.layout.wizard_area_layout);
      sKeys.put("layout/wizard_garden_layout_0", R.layout.wizard_garden_layout);
      sKeys.put("layout/wizard_input_layout_0", R.layout.wizard_input_layout);
      sKeys.put("layout/wizard_lang_layout_0", R.layout.wizard_lang_layout);
      sKeys.put("layout/wizard_main_layout_0", R.layout.wizard_main_layout);
      sKeys.put("layout/wizard_setup_layout_0", R.layout.wizard_setup_layout);
      sKeys.put("layout/wizard_single_area_setup_0", R.layout.wizard_single_area_setup);
      sKeys.put("layout/wizard_welcome_layout_0", R.layout.wizard_welcome_layout);
      sKeys.put("layout/wizard_working_days_layout_0", R.layout.wizard_working_days_layout);
      sKeys.put("layout/wizard_workingtime_layout_0", R.layout.wizard_workingtime_layout);
      sKeys.put("layout/work_until_setup_layout_0", R.layout.work_until_setup_layout);
      sKeys.put("layout/zdefender_fragment_layout_0", R.layout.zdefender_fragment_layout);
      sKeys.put("layout/zdefender_item_layout_0", R.layout.zdefender_item_layout);
      // Last key, the tag of internal ID 181. Putting the same tag twice would silently keep only
      // the later value.
      sKeys.put("layout/local_timeline_fragment_0", R.layout.local_timeline_fragment);
    }
  }
}
