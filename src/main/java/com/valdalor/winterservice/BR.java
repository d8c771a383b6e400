/*
 * Holds one public int constant per name, numbered from 0 to 368 without gaps in the order the
 * names sort by character code, so each value is that name's position in the sorted list. The
 * class keeps no state and has no methods of its own, and other code reads the fields as fixed
 * numbers. Because every value is distinct, any set of them can serve as the case labels of one
 * switch or as indices into a single table.
 */
package com.valdalor.winterservice;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but every member is
 * static and reading a constant needs no instance.
 */
public class BR {
  /**
   * Sorts ahead of every other name because the underscore has code 95 and all the other names
   * start with a lowercase letter, code 97 or above; that is why it gets value 0.
   */
  public static final int _all = 0;

  /**
   * As static final ints set to literals, these are compile-time constants, which Java copies into
   * each class that reads them. A class compiled against an older value keeps that old number
   * until it is recompiled, so changing a value here means rebuilding every user.
   */
  public static final int acccessories = 1;

  public static final int action = 2;

  public static final int address = 3;

  public static final int airMarker = 4;

  /**
   * Comes right after airMarker (4) because ordering compares character codes rather than letters
   * regardless of case: uppercase M is 77 and lowercase m is 109, so airMarker sorts first even
   * though airmakerEnabled would lead in a case-blind sort.
   */
  public static final int airmakerEnabled = 5;

  public static final int amico = 6;

  public static final int angle = 7;

  public static final int anticlockwise = 8;

  public static final int app = 9;

  public static final int area = 10;

  public static final int areaCount = 11;

  public static final int areaIndex = 12;

  public static final int areaList = 13;

  public static final int areaManager = 14;

  public static final int areaMask = 15;

  public static final int areaString = 16;

  public static final int atomizerLabel = 17;

  public static final int atomizerStatus = 18;

  public static final int auth = 19;

  public static final int auto = 20;

  public static final int autoMode = 21;

  public static final int availableFunctions = 22;

  public static final int avatar = 23;

  /**
   * A name that is a prefix of a longer one comes first, so avatar takes 23 and avatar_id takes
   * the next value, 24.
   */
  public static final int avatar_id = 24;

  public static final int bBump = 25;

  public static final int bBumpActive = 26;

  public static final int backcolor = 27;

  public static final int backgroundColor = 28;

  public static final int backgroundImage = 29;

  public static final int battery = 30;

  public static final int batteryCurrent = 31;

  public static final int batteryPercentage = 32;

  public static final int batteryVoltage = 33;

  public static final int bgColor = 34;

  public static final int blRadar = 35;

  public static final int bladeDriverTemperature = 36;

  public static final int bladeHeight = 37;

  public static final int bladeMotorTemperature = 38;

  public static final int bleMarker = 39;

  public static final int bleMarkerText = 40;

  public static final int board = 41;

  public static final int boardType = 42;

  public static final int borderCleanDays = 43;

  public static final int borderCut = 44;

  public static final int borderCutAvailable = 45;

  public static final int borderMask = 46;

  /**
   * Separate from borderCut (44) because the underscore makes it a different identifier;
   * underscore (95) sorts after every uppercase letter, so it lands at 47, after
   * borderCutAvailable and borderMask.
   */
  public static final int border_cut = 47;

  public static final int brRadar = 48;

  public static final int btAction = 49;

  public static final int btAddress = 50;

  public static final int btLabel = 51;

  public static final int btName = 52;

  public static final int btOnly = 53;

  public static final int btStatus = 54;

  public static final int channelIndex = 55;

  public static final int charge = 56;

  public static final int city = 57;

  public static final int clickHandler = 58;

  public static final int code = 59;

  public static final int color = 60;

  public static final int command = 61;

  public static final int completed = 62;

  public static final int condensed = 63;

  public static final int config = 64;

  public static final int connectEnabled = 65;

  public static final int connected = 66;

  public static final int country = 67;

  public static final int createdOn = 68;

  public static final int current = 69;

  public static final int cycle = 70;

  public static final int cycles = 71;

  public static final int data = 72;

  public static final int dataConsumption = 73;

  public static final int dataThreshold = 74;

  public static final int dateString = 75;

  public static final int datetime = 76;

  public static final int day = 77;

  public static final int daySchedule = 78;

  public static final int description = 79;

  public static final int detecting = 80;

  public static final int device = 81;

  public static final int deviceStatus = 82;

  public static final int dimension = 83;

  public static final int direction = 84;

  public static final int disabled = 85;

  public static final int disabledDay = 86;

  public static final int distance = 87;

  public static final int distanceValue = 88;

  public static final int doc = 89;

  public static final int documents = 90;

  public static final int documentsCount = 91;

  public static final int downloaded = 92;

  public static final int downloading = 93;

  public static final int driveMode = 94;

  public static final int drvTemp = 95;

  public static final int duration = 96;

  public static final int durationAsText = 97;

  public static final int ecomode = 98;

  public static final int edited = 99;

  public static final int email = 100;

  public static final int enabled = 101;

  public static final int error = 102;

  public static final int errorCode = 103;

  public static final int errorDetail = 104;

  public static final int errorMessage = 105;

  public static final int expirationAsString = 106;

  public static final int expirationDate = 107;

  public static final int expired = 108;

  public static final int falseOption = 109;

  public static final int file = 110;

  public static final int fillColor = 111;

  public static final int flag = 112;

  public static final int fldRadar = 113;

  public static final int fmRadar = 114;

  public static final int followwire = 115;

  public static final int fourAreasOnly = 116;

  public static final int fragmentManager = 117;

  public static final int frdRadar = 118;

  /**
   * freq (119) precedes frequency (120) by the prefix rule, and frdRadar at 118 comes before both
   * because d (100) is below e (101).
   */
  public static final int freq = 119;

  public static final int frequency = 120;

  public static final int frontLeft = 121;

  public static final int frontMiddle = 122;

  public static final int frontRight = 123;

  public static final int ft = 124;

  public static final int fullAddress = 125;

  public static final int garage = 126;

  public static final int grassSesibility = 127;

  public static final int gspSignal = 128;

  /**
   * Digits sort before letters, so h12 (129) precedes handler (130): the character 1 has code 49,
   * below any letter.
   */
  public static final int h12 = 129;

  public static final int handler = 130;

  public static final int hasAtomizer = 131;

  public static final int hasBaseStation = 132;

  public static final int hasBorderMask = 133;

  public static final int hasChargeSetup = 134;

  public static final int hasConnect = 135;

  public static final int hasDrive = 136;

  public static final int hasDrv = 137;

  public static final int hasError = 138;

  public static final int hasGps = 139;

  public static final int hasGpsFix = 140;

  public static final int hasGsm = 141;

  public static final int hasMotherboard = 142;

  public static final int hasRemoteMenu = 143;

  public static final int hasSecurityLock = 144;

  public static final int hasSettings = 145;

  public static final int hasTracefile = 146;

  public static final int hasUpdate = 147;

  public static final int hasValidLocation = 148;

  public static final int hasWireSettings = 149;

  public static final int height = 150;

  public static final int helper = 151;

  public static final int hideButtons = 152;

  public static final int hint = 153;

  public static final int icon = 154;

  public static final int iconResId = 155;

  public static final int image = 156;

  public static final int imageRes = 157;

  public static final int images = 158;

  public static final int imeiAddress = 159;

  public static final int img = 160;

  public static final int incl = 161;

  public static final int index = 162;

  public static final int infinity = 163;

  /**
   * infinityExpirationDate (164) and infinityExpirationDateAsString (165) follow infinity (163) in
   * prefix order, while isInfinity sits at 172 because it starts with is.
   */
  public static final int infinityExpirationDate = 164;

  public static final int infinityExpirationDateAsString = 165;

  public static final int info = 166;

  public static final int installation = 167;

  public static final int iotController = 168;

  public static final int isCause = 169;

  public static final int isDiy = 170;

  public static final int isError = 171;

  public static final int isInfinity = 172;

  public static final int isService = 173;

  public static final int isTrue = 174;

  public static final int item = 175;

  /**
   * A digit follows the l, and digits (48 to 57) also come before uppercase letters (65 to 90),
   * which places this name at 176, ahead of lBump, lRadar and the other l-plus-capital names.
   */
  public static final int l60v2018 = 176;

  public static final int lBump = 177;

  public static final int lBumpActive = 178;

  public static final int lLift = 179;

  public static final int lRadar = 180;

  /**
   * label (181) follows lRadar (180) because lowercase a (97) is above every uppercase letter, so
   * all the l-plus-capital names come first.
   */
  public static final int label = 181;

  public static final int lang = 182;

  /**
   * lang (182) precedes langIndex (183), which precedes language (184): the shared prefix runs out
   * first for lang, and at the next character uppercase I (73) ranks below lowercase u (117).
   */
  public static final int langIndex = 183;

  public static final int language = 184;

  public static final int lastDocument = 185;

  public static final int lastDocumentTime = 186;

  public static final int lastName = 187;

  public static final int latitude = 188;

  public static final int lawnDimension = 189;

  public static final int layoutResId = 190;

  public static final int lbLift = 191;

  public static final int lbRadar = 192;

  public static final int leftDriverTemperature = 193;

  public static final int leftMotorTemperature = 194;

  public static final int lfRadar = 195;

  public static final int lifted = 196;

  public static final int lmRadar = 197;

  public static final int loading = 198;

  public static final int loginEnabled = 199;

  public static final int longitude = 200;

  public static final int mBump = 201;

  public static final int mBumpActive = 202;

  public static final int mainViewModel = 203;

  /**
   * Differs from mainViewModel (203) only in the case of one letter. Java treats them as two
   * fields with different values, so referring to the wrong one still compiles and simply yields
   * the other number.
   */
  public static final int mainViewmodel = 204;

  public static final int maker = 205;

  public static final int manual = 206;

  public static final int mapViewModel = 207;

  public static final int measure = 208;

  public static final int menu = 209;

  public static final int message = 210;

  public static final int mmdd = 211;

  public static final int model = 212;

  public static final int modelType = 213;

  public static final int motionCounter = 214;

  public static final int motionSensor = 215;

  public static final int motorCurrent = 216;

  public static final int motorDrvTemp = 217;

  public static final int motorLabel = 218;

  public static final int motorPwm = 219;

  public static final int motorRpm = 220;

  public static final int motorTemp = 221;

  public static final int mower = 222;

  public static final int mowerViewModel = 223;

  public static final int name = 224;

  public static final int nameFormatted = 225;

  /**
   * The four nearby names take 226 to 229 in digit order; a fifth name ending in 5 would sort
   * right after nearby_4 and need 230, which would push negative and every later name up by one.
   */
  public static final int nearby_1 = 226;

  public static final int nearby_2 = 227;

  public static final int nearby_3 = 228;

  public static final int nearby_4 = 229;

  public static final int negative = 230;

  public static final int newPassword = 231;

  public static final int newPasswordRepeated = 232;

  public static final int noBorder = 233;

  public static final int noGrass = 234;

  public static final int noPit = 235;

  public static final int notFound = 236;

  public static final int notes = 237;

  public static final int oldPassword = 238;

  public static final int onLine = 239;

  public static final int optional = 240;

  public static final int page = 241;

  public static final int pagerListener = 242;

  public static final int password = 243;

  public static final int passwordLen = 244;

  /**
   * Keeping both sorted order and gap-free values when a name is added means shifting every later
   * value: a name placed between percent (245) and percentASString would take 246 and move
   * percentASString to 247 and workingStats to 369.
   */
  public static final int percent = 245;

  /**
   * Capital A (65) comes before lowercase a (97), so percentASString gets 246 and percentage gets
   * 247, even though percentage would lead in a case-blind sort.
   */
  public static final int percentASString = 246;

  public static final int percentage = 247;

  public static final int phone = 248;

  public static final int pitch = 249;

  public static final int plan_option = 250;

  public static final int points = 251;

  public static final int pointsCount = 252;

  public static final int position = 253;

  public static final int positive = 254;

  public static final int presenter = 255;

  public static final int profile = 256;

  public static final int profileIndex = 257;

  public static final int profileSupported = 258;

  public static final int programId = 259;

  public static final int progress = 260;

  /**
   * progressing (261) follows progress (260) by the prefix rule, while showProgress further down
   * at 304 has its own value; names that share words get no related numbers.
   */
  public static final int progressing = 261;

  public static final int pwm = 262;

  public static final int quality = 263;

  public static final int rBump = 264;

  public static final int rBumpActive = 265;

  public static final int rLift = 266;

  public static final int rRadar = 267;

  public static final int rain = 268;

  public static final int rainDelay = 269;

  public static final int rainMode = 270;

  public static final int rainValue = 271;

  public static final int raining = 272;

  public static final int rainsensor = 273;

  public static final int rbLift = 274;

  public static final int rbRadar = 275;

  public static final int rearLeft = 276;

  public static final int rearMiddle = 277;

  public static final int rearRight = 278;

  public static final int receiverLabel = 279;

  public static final int remoteMenuVersion = 280;

  public static final int repeatNewPassword = 281;

  public static final int reset = 282;

  public static final int revision = 283;

  public static final int rfRadar = 284;

  public static final int rightDriverTemperature = 285;

  public static final int rightMotorTemperature = 286;

  public static final int rmRadar = 287;

  public static final int robotDate = 288;

  public static final int robotId = 289;

  /**
   * robot_status (290) follows robotDate (288) and robotId (289) because underscore (95) is above
   * both uppercase D and I.
   */
  public static final int robot_status = 290;

  public static final int roll = 291;

  public static final int rotatorLabel = 292;

  public static final int rpm = 293;

  public static final int schedule = 294;

  public static final int securityLock = 295;

  public static final int selected = 296;

  public static final int selectionIndex = 297;

  public static final int serial = 298;

  public static final int service = 299;

  public static final int settings = 300;

  public static final int shortcutViewModel = 301;

  public static final int showButton = 302;

  public static final int showDetail = 303;

  public static final int showProgress = 304;

  public static final int showPwm = 305;

  public static final int showTemp = 306;

  public static final int showText = 307;

  public static final int signal = 308;

  public static final int signalImages = 309;

  public static final int signalType = 310;

  public static final int sounds = 311;

  public static final int startTime = 312;

  public static final int startTimeAsText = 313;

  public static final int state = 314;

  public static final int states = 315;

  public static final int stats = 316;

  public static final int status = 317;

  public static final int statusIcon = 318;

  public static final int stepBeyondWire = 319;

  public static final int stop = 320;

  public static final int stopTime = 321;

  public static final int string = 322;

  public static final int stringValue = 323;

  public static final int team = 324;

  public static final int text = 325;

  public static final int textcolor = 326;

  public static final int tilt = 327;

  public static final int time = 328;

  public static final int timeString = 329;

  public static final int timestamp = 330;

  public static final int tipAndTrick = 331;

  public static final int title = 332;

  public static final int titleRes = 333;

  /**
   * Each name ending in ViewModel (mainViewModel 203, mapViewModel 207, mowerViewModel 223,
   * shortcutViewModel 301, trackerViewModel 334, uiViewModel 340) is placed only by its leading
   * characters, so related names are scattered rather than grouped.
   */
  public static final int trackerViewModel = 334;

  public static final int trueOption = 335;

  public static final int tutorial = 336;

  public static final int txPower = 337;

  public static final int txtColor = 338;

  public static final int type = 339;

  public static final int uiViewModel = 340;

  public static final int unit = 341;

  public static final int units = 342;

  public static final int updateAvailable = 343;

  public static final int updateRev = 344;

  public static final int updateRevision = 345;

  public static final int updated = 346;

  public static final int updating = 347;

  public static final int uptodate = 348;

  public static final int used = 349;

  public static final int validConnect = 350;

  public static final int validPosition = 351;

  public static final int value = 352;

  /**
   * viewModel (353) and viewmodel (354) are another pair that differ only in case, with the
   * capitalised one first; within this class they are unrelated constants.
   */
  public static final int viewModel = 353;

  public static final int viewmodel = 354;

  public static final int vmeter = 355;

  public static final int weekMask = 356;

  public static final int wire = 357;

  public static final int wireDistance = 358;

  public static final int wireImpedence = 359;

  public static final int wireInsulation = 360;

  public static final int wireLenght = 361;

  public static final int wireOptionsCount = 362;

  public static final int wireShift = 363;

  public static final int wireShiftText = 364;

  public static final int wiretowireDistance = 365;

  public static final int work = 366;

  public static final int workingDays = 367;

  /**
   * Highest value, 368, so the class spans 369 numbers; a table with one slot per constant needs
   * length 369, and a range check for this set accepts 0 through 368.
   */
  public static final int workingStats = 368;
}
