/*
 * Maps integer program ids to the device names a machine running that program carries, and answers
 * whether a program includes a "gsm" device. Static device-name arrays are declared once and
 * shared by reference among the RobotEnum constants, and each constant pairs one program id with
 * one array. Lookups go through RobotEnum.getRobot. It first diverts ids accepted by the inherited
 * utility-id check, then scans the constants in declaration order. hasGsmBoard builds on that
 * lookup, and the members declared here keep no per-instance state.
 */
package it.valsavik.ambrogiolibrary.robots.modelli;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;

/**
 * Extends ProgramID, which is where the UTILITY_IDS value and the contain helper used by the
 * nested enum resolve from; the lookups themselves are reached through static members, so no
 * instance is needed.
 */
public class Robots extends ProgramID{

    /**
     * costrutture vuoto
     */

        public Robots(){}

    /**
     * Device Strings
     */
    //L30
    static String[] 	L30AdvancedDevices  = {"config", "am2000",  "motorblade", "rx2011"};
    /**
     * These arrays are package-private and mutable, and enum constants hold references to them
     * rather than copies, so changing an entry changes the device list of every constant built
     * from that array; for example, altering L30BrushlessDevices affects LINE30DELITE and ten
     * other constants.
     */
    static String[] 	L30BrushlessDevices = {"config", "am2000", "brushlessleft", "brushlessright", "brushlessblade", "motorleft", "motorright", "motorblade", "rx2011"};

    //L75
    static String[] 	L75advancedDevices = 		{"config", "am2000", "motorblade", "display", "rx2011"};
    /**
     * Differs from L75advancedDevices by three brushless entries, two extra motor entries and a
     * trailing "gsm"; among the L75 lists only the brushless ones contain "gsm", so hasGsmBoard is
     * true for those constants and false for the advanced ones.
     */
    static String[] 	L75BrushlessDevices = 		{"config", "am2000", "brushlessleft", "brushlessright", "brushlessblade", "motorleft", "motorright", "motorblade", "display", "rx2011", "gsm"};
    /**
     * The V6 variants repeat the earlier L75 lists with "rx4000" in place of "rx2011"; the
     * remaining entries and their order are unchanged.
     */
    static String[] 	L75advancedDevicesV6 = 		{"config", "am2000", "motorblade", "display", "rx4000"};
    static String[] 	L75BrushlessDevicesV6 = 	{"config", "am2000", "brushlessleft", "brushlessright", "brushlessblade", "motorleft", "motorright", "motorblade", "display", "rx4000", "gsm"};

    //L200L300
    static String[] 	L200AdvancedAnalogDevices  =	{"config", "am2000", "motorblade", "display", "receiver", 							"gsm", "compass"};
    static String[] 	L200BrushlessAnalogDevices = 	{"config", "am2000", "brushlessleft", "brushlessright", "brushlessblade", "motorleft", "motorright", "motorblade", "display", "receiver",  "gsm", "compass"};
    /**
     * Compared with the analog lists above, the digital lists use "rx2011" where those have
     * "receiver" and "encmagdual" where those have "compass"; every L200 analog and digital list
     * contains "gsm".
     */
    static String[] 	L200AdvancedDigitalDevices = 	{"config", "am2000", "motorblade", "display","rx2011",							    "gsm",          "encmagdual"};
    static String[] 	L200BrushlessDigitalDevices = 	{"config", "am2000", "brushlessleft", "brushlessright", "brushlessblade", "motorleft", "motorright", "motorblade", "display", "rx2011", "gsm",  "encmagdual"};
    /**
     * Same entries as L200BrushlessDigitalDevices without the final "encmagdual"; only WOLF_NCR
     * uses this array.
     */
    static String[] 	NCRDevices  = 					{"config", "am2000", "brushlessleft", "brushlessright", "brushlessblade", "motorleft", "motorright", "motorblade", "display", "rx2011", "gsm" };

    //L200L300 V17
    static String[]     L200AdvancedV17Devices  = 				{"config", "am2000",  "motorblade", "display", "rx4000",              "gsm"};
    /**
     * The advanced V17 list has no "compass", unlike both brushless V17 lists.
     */
    static String[]     L200BrushlessV17Devices = 				{"config", "am2000", "brushlessleft", "brushlessright", "brushlessblade", "motorleft", "motorright", "motorblade", "display", "rx4000", "gsm", "compass"};
    /**
     * Holds the same twelve entries in the same order as L200BrushlessV17Devices, but it is a
     * separate array, so editing one leaves the other unchanged.
     */
    static String[]     L300BrushlessV17Devices = 			{"config", "am2000", "brushlessleft",   "brushlessright",   "brushlessblade",   "motorleft",    "motorright",   "motorblade",   "display",  "rx4000", "gsm", "compass"};

    //R4000
    static String[]     R4000SingleBoard = {"am4000","connect"};
    /**
     * None of the lists from R4000SingleBoard through L50v2017Devices contains "gsm", and neither
     * do NemoDevices, CommBoxDevices or the quad lists; the two L400 lists are the only later ones
     * that do, so hasGsmBoard is false for constants built from the others.
     */
    static String[]     QuattroZeroBasicBoard = {"am4000","connect","atomizer"};
    static String[]     R4000ZRBasic = {"am4000","radarleft","radarmiddle","radarright"};
    static String[]     R4000ZRElite = {"am4000","radarleft","radarmiddle","radarright","connect"};
    static String[]     AM50F4SingleBoard = {"am50fm4","connect"};
    static String[]     R4000BasicDevices = {"am4000","display"};
    static String[]     R4000EliteDevices = {"am4000","display","connect"};
    static String[]     R4000Elitev19Devices = {"am4000","display","connect","inductive","atomizer","margcan"};
    /**
     * The only list that names three separate blade brushless entries together with "rxc1canleft"
     * and "rxc1canright"; it is shared by the L400i, PROTECH, YARD and both KUBOTA KR400
     * constants.
     */
    static String[]     R4000L400Devices = {"am4000","display","connect","brushlesscenterblade","brushlessleftblade","brushlessrightblade","rxc1canleft","rxc1canright"};
    static String[]     L50v2017Devices = {"am50"};
    static String[]     L400BasicDevices = {
            "am3000",
            "display",
            "brushlessleft",
            "brushlessright",
            "brushlessleftblade",
            "brushlesscenterblade",
            "brushlessrightblade",
            "motorleft",
            "motorright",
            "motorcenterblade",
            "motorleftblade",
            "motorrightblade",
            "rx2011left",
            "rx2011right",
            "rx2011back",
            "armleft",
            "armright",
            "compass",
            "stopbutton",
            "gsm"
    };
    /**
     * Identical in content and order to L400BasicDevices but a distinct array; only L400_DELUXE
     * uses it, while L400_BASIC and L400_ELITE share the basic one.
     */
    static String[] L400DeluxeDevices = {
            "am3000",
            "display",
            "brushlessleft",
            "brushlessright",
            "brushlessleftblade",
            "brushlesscenterblade",
            "brushlessrightblade",
            "motorleft",
            "motorright",
            "motorcenterblade",
            "motorleftblade",
            "motorrightblade",
            "rx2011left",
            "rx2011right",
            "rx2011back",
            "armleft",
            "armright",
            "compass",
            "stopbutton",
            "gsm"
    };

    /**
     * Entries such as "brushlessturbine front" contain a space, and lookups compare with equals,
     * so a caller must pass the exact string with the space and the same letter case.
     */
    static String[] NemoDevices = {
      "nautilus",
      "brushlessturbine front",
      "brushlessturbine back",
      "brushlessleft",
      "brushlessright",
      "motorleft",
      "motorright",
      "motorturbine front",
      "motorturbine back",
      "beacon"
    };

    static String[] CommBoxDevices = {"commbox"};

    static String[] R4000Q404WDBasicDevices = {"am4000","connect","quaddriverleft","quaddriverright","atomizer","margcan"};
    static String[] R4000Q404WDEliteDevices = {"am4000","display","connect","inductive","quaddriverleft","quaddriverright","atomizer","margcan"};
    /**
     * The only list with four drive entries and four radar entries; the R4000Q404WD lists above
     * have two drivers and no radar.
     */
    static String[] R4000QuadDevices = {"am4000","display","connect","inductive","quaddriverleft","quaddriverright","quaddriverleftback","quaddriverrightback","radarleft","radarright","radarbackleft","radarbackright"};
    /**
     * Resolves the id through RobotEnum.getRobot and scans that constant's devices for the exact
     * string "gsm". Unknown ids and ids taken by the utility branch both give null from getRobot
     * and therefore false. Example: 30 resolves to WOLF_NCR, whose NCRDevices contains "gsm", so
     * the result is true; 96 resolves to LINE30BASIC, whose L30AdvancedDevices has no "gsm", so
     * the result is false.
     */
    public static boolean hasGsmBoard(int programId){
        RobotEnum robotEnum = RobotEnum.getRobot(programId);
        if(robotEnum != null){
            String[] devices = robotEnum.getDevices();
            for(String device : devices){
                // equals is called on the array entry, so every entry must be non-null, which
                // holds for each array declared above.
                if(device.equals("gsm")){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each constant binds one program id to one shared device array. Declaration order matters
     * because getRobot returns the first constant whose id matches.
     */
    public enum RobotEnum{

        /**
         * AM2000_ADVANCED and AM2000_BRUSHLESS both use id 128. Because getRobot scans in
         * declaration order, getRobot(128) yields AM2000_ADVANCED unless the utility check claims
         * 128, so AM2000_BRUSHLESS is never returned by getRobot.
         */
        AM2000_ADVANCED(128, new String[]{ "am2000" }),
        AM2000_BRUSHLESS(128, new String[]{ "am2000","brushlessleft","brushlessright","brushlessblade" }),
        LINE30BASIC(96,Robots.L30AdvancedDevices),
        LINE30DELUXE(99,Robots.L30AdvancedDevices),
        LINE30DELITE(97,Robots.L30BrushlessDevices),
        LINE30ELITEPLUS(113,Robots.L30BrushlessDevices),
        LINE30ELITESUPER(115,Robots.L30BrushlessDevices),
        LINE30BASICV2_7030BA0(116,Robots.L30AdvancedDevices),
        LINE30DELUXEV2_7030DE0(117,Robots.L30AdvancedDevices),
        LINE30DELITEV2_7030EL0(118,Robots.L30BrushlessDevices),
        LINE30ELITEPLUSV2_7030EP0(119,Robots.L30BrushlessDevices),
        LINE30ELITESUPERV2_7030ES0(120,Robots.L30BrushlessDevices),
        LINE30BASICV3(233,Robots.L30AdvancedDevices),
        LINE30DELUXEV3(234,Robots.L30AdvancedDevices),
        LINE30DELITEV3(235,Robots.L30BrushlessDevices),
        LINE30ELITEPLUSV3(236,Robots.L30BrushlessDevices),
        LINE30ELITESUPERV3(237,Robots.L30BrushlessDevices),
        DIY_V1_8030M30(105, Robots.L30AdvancedDevices),
        DIY_V1_8030M50(139, Robots.L30AdvancedDevices),
        DIY_V1_8030M70(140, Robots.L30AdvancedDevices),
        MOUNTFIELD_7030BA0(72,Robots.L30AdvancedDevices),
        MOUNTFIELD_7030EL0(73,Robots.L30BrushlessDevices),
        MOUNTFIELD_7030ES0(74,Robots.L30BrushlessDevices),

        L75_V3_BASIC(82, Robots.L75advancedDevices),
        L75_V3_DELUXE(80, Robots.L75advancedDevices),
        L75_V3_EVOLUTION(83, Robots.L75advancedDevices),
        AUTOCLIP_325_V3(84, Robots.L75advancedDevices),
        L75_R800LI_V13(85, Robots.L75advancedDevices),
        L75_BASIC_V13(89, Robots.L75advancedDevices),
        L75_V4_DELUXE(87, Robots.L75advancedDevices),
        L75_V4_EVOLUTION(90, Robots.L75advancedDevices),
        AUTOCLIP_325(91, Robots.L75advancedDevices),
        L85_BASIC_V5(112, Robots.L75advancedDevices),
        L85_DELUXE_V5(92, Robots.L75advancedDevices),
        L85_EVOLUTION_V5(93, Robots.L75advancedDevices),
        AUTOCLIP_325_V5(94, Robots.L75advancedDevices),
        L75_V3_ELITE(81, Robots.L75BrushlessDevices),
        L75_V4_ELITE(88, Robots.L75BrushlessDevices),
        L85_ELITE_V5(95, Robots.L75BrushlessDevices),
        L85_DELUXE_V6(76, Robots.L75advancedDevicesV6),
        L85_EVOLUTION_V6(77, Robots.L75advancedDevicesV6),
        AUTOCLIP_325_V6(78, Robots.L75advancedDevicesV6),
        L85_ELITE_V6(79, Robots.L75BrushlessDevicesV6),
        L85_7085EV0(229, Robots.L75advancedDevicesV6),
        L85_7085El0(231, Robots.L75BrushlessDevicesV6),

        L200_BASIC(1, Robots.L200AdvancedAnalogDevices),
        L200_DELUXE(2, Robots.L200AdvancedAnalogDevices),
        L200_EVOLUTION(3, Robots.L200AdvancedAnalogDevices),
        L200R_DELUXE(9, Robots.L200AdvancedAnalogDevices),
        L200R_EVOLUTION(10, Robots.L200AdvancedAnalogDevices),
        WOLF_R20(4, Robots.L200AdvancedAnalogDevices),
        L200_OSCAR(6, Robots.L200AdvancedAnalogDevices),
        L300_BASIC(17, Robots.L200AdvancedAnalogDevices),
        RUNNER_LXE(11, Robots.L200AdvancedAnalogDevices),
        RUNNER_LXK(12, Robots.L200AdvancedAnalogDevices),
        L200_5200BA0(100, Robots.L200AdvancedDigitalDevices),
        L200_5200DE0(101, Robots.L200AdvancedDigitalDevices),
        L200L_520LBA0(103, Robots.L200AdvancedDigitalDevices),
        L200L_520LDE0(104, Robots.L200AdvancedDigitalDevices),
        L200R_520RBA0(107, Robots.L200AdvancedDigitalDevices),
        L200R_520RDE0(108, Robots.L200AdvancedDigitalDevices),
        /**
         * L200AdvancedV17Devices is written without the Robots prefix; inside the nested enum the
         * simple name resolves to the same static field of Robots.
         */
        L200_7200BA0(122, L200AdvancedV17Devices),
        L200_7200DE0(123, L200AdvancedV17Devices),
        L200_ELITE(7, Robots.L200BrushlessAnalogDevices),
        L200R_ELITE(8, Robots.L200BrushlessAnalogDevices),
        L300R_ELITE(18, Robots.L200BrushlessAnalogDevices),
        WOLF_R30(5, Robots.L200BrushlessAnalogDevices),
        WOLF_R50(19, Robots.L200BrushlessAnalogDevices),
        WOLF_NCR(30, Robots.NCRDevices),
        RUNNER_LXH(16, Robots.L200BrushlessAnalogDevices),
        L200_5200EL0(102, Robots.L200BrushlessDigitalDevices),
        L200L_520LEL0(106, Robots.L200BrushlessDigitalDevices),
        L300_5300ELA(114, Robots.L200BrushlessDigitalDevices),
        L300_5300ELB(109, Robots.L200BrushlessDigitalDevices),
        L200R_V15(110, Robots.L200BrushlessDigitalDevices),
        L300_V15(111, Robots.L200BrushlessDigitalDevices),
        L200_7200EL0(124, L200BrushlessV17Devices),
        L200_7300EL0(121,L300BrushlessV17Devices),

        L250_7250DE0(125,R4000EliteDevices),
        L250_7250EL0(126,R4000EliteDevices),
        STIGA_528S(127,R4000BasicDevices),
        STIGA_530SG(134,R4000EliteDevices),
        TECH_LINE_D25(137,R4000EliteDevices),
        TECH_LINE_L25(138,R4000EliteDevices),
        L50_BASIC_EUR(176,L50v2017Devices),
        L50_BASIC_USA(177,L50v2017Devices),
        L50_DELUXE_EUR(178,L50v2017Devices),
        L50_DELUXE_USA(179,L50v2017Devices),
        L60_BASIC_EUR(184,L50v2017Devices),
        L60_BASIC_EUR_V2018(226,L50v2017Devices),
        L60_DELUXE_EUR(186,L50v2017Devices),

        L400_BASIC(167,L400BasicDevices),
        L400_DELUXE(197,L400DeluxeDevices),
        L400_ELITE(198,L400BasicDevices),

        NEMO(23,NemoDevices),
        NEMO_CLASSIC(217,NemoDevices),
        NEMO_CLASSIC_FISE(220,NemoDevices),
        NEMO_DELUXE(218,NemoDevices),
        NEMO_DELUXE_FISE(221,NemoDevices),
        NEMO_ELITE(219,NemoDevices),
        NEMO_ELITE_FISE(222,NemoDevices),
        NEMO_v2020(223,NemoDevices),

        L400i_B_8400BA0(159,R4000L400Devices),
        L400i_D_8400DE0(163,R4000L400Devices),
        PROTECH_B40I_8400BA0(185,R4000L400Devices),
        PROTECH_D40I_8400DE0(187,R4000L400Devices),
        YARD_101_S_8400BA0(244,R4000L400Devices),
        YARD_201_S_8400DE0(245,R4000L400Devices),

        L250_8250ES0(141,R4000EliteDevices),
        STIGA_550SG(142,R4000EliteDevices),
        TECH_LINE_S25i(143,R4000EliteDevices),
        L350i_8350EL0(147,R4000EliteDevices),
        TECH_L35i_8350EL0(158,R4000EliteDevices),
        AMBROGIO_4_0_8040BA0(188,QuattroZeroBasicBoard),
        AMBROGIO_4_0_8040EL0(136,R4000Elitev19Devices),
        AMBROGIO_4_0_8040EP0(190,R4000Elitev19Devices),
        WIPER_F28_7250DE0(238,R4000EliteDevices),
        WIPER_F35_S_7250EL0(239,R4000EliteDevices),
        WIPER_F50_S_8250ES0(240,R4000EliteDevices),
        WALKER_XH_35_S_7250EL0(241,R4000EliteDevices),
        WALKER_XH_48_S_8250ES0(242,R4000EliteDevices),
        WR250_7250EL0(246,R4000EliteDevices),
        WIPER_P70_S_8350EL0(243,R4000EliteDevices),
        TECH_B_8040BA0(207,QuattroZeroBasicBoard),
        TECH_L_8040EL0(224,R4000Elitev19Devices),
        KUBOTA_KR250_8250ES0(247,R4000EliteDevices),
        KUBOTA_KR350_8350EL0(248,R4000EliteDevices),
        KUBOTA_KR400_8400DE0(249,R4000L400Devices),

        AMBROGIO_L15_9015DE0(51,R4000SingleBoard),
        TECH_D1_9015DE0(189,R4000SingleBoard),
        AMBROGIO_L35_9015DE0(75,R4000SingleBoard),
        TECH_DZ3_9015DE0(230,R4000SingleBoard),
        WIPER_C20_9035DE0(20,R4000SingleBoard),
        TECH_P_8040EP0(225,R4000Elitev19Devices),
        WIPER_K(227,QuattroZeroBasicBoard),
        WIPER_K20S(228,R4000Elitev19Devices),
        AMBROGIO_435B(250,R4000SingleBoard),
        AMBROGIO_L32_DELUXE(21,R4000SingleBoard),
        TECH_D_Z2(43,R4000SingleBoard),
        CIIKY_X_10(41,R4000SingleBoard),
        AMBROGIO_L35_BASIC(22,R4000SingleBoard),
        TECH_B_Z3(24,R4000SingleBoard),
        WIPER_C120(42,R4000SingleBoard),
        L15_2020(32,R4000SingleBoard),
        TECH_D1_2020(35,R4000SingleBoard),
        WIPER_IKE_2020(38,R4000SingleBoard),
        AMBROGIO_L20_DELUXE_2020(33,R4000SingleBoard),
        TECH_DX2_2020(36,R4000SingleBoard),
        WIPER_I07_2020(39,R4000SingleBoard),
        AMBROGIO_L20_ELITE_2020(34,R4000SingleBoard),
        TECH_LX2_2020(37,R4000SingleBoard),
        WIPER_I100S_2020(40,R4000SingleBoard),
        WIPER_C80(46,R4000SingleBoard),

        AMBROGIO_436(254,R4000Elitev19Devices),
        TECH_LX6(44,R4000Elitev19Devices),
        WIPER_KXLS(45,R4000Elitev19Devices),
        WIPER_TREKKER_KXL_S(232,R4000Elitev19Devices),

        AMBROGIO_A60EL0(29,AM50F4SingleBoard),
        TECH_A60EL0(62,AM50F4SingleBoard),
        WIPER_A60EL0(193,AM50F4SingleBoard),

        WIPER_IKES_A020EL0(66,R4000SingleBoard),
        WR250_SPLUS_8250ES0(67,R4000EliteDevices),

        /**
         * The list holds the single entry "commbox", so contains on COMMBOX is true only for that
         * exact string.
         */
        COMMBOX(205,CommBoxDevices),

        AMBROGIO_4_0_8040BAH(68,R4000Q404WDBasicDevices),
        AMBROGIO_4_0_8040ELH(69,R4000Q404WDEliteDevices),
        AMBROGIO_4_0_8095EL0(148,R4000QuadDevices),
        TECH_LQ_CROSS(152,R4000QuadDevices),
        WIPER_CLIMBER_S(151,R4000QuadDevices),
        WIPER_Q350SR(216,R4000QuadDevices),

        AMBROGIO_L20_B020ES0(14,R4000SingleBoard),
        WIPER_I130_B020ES0(129,R4000SingleBoard),
        TECH_L20_B020ES0(131,R4000SingleBoard),

        TECH_TREKKER_S(130,R4000EliteDevices),

        WIPER_IKES_PLUS(70,R4000SingleBoard),

        AMBROGIO_ZR_L15_2021(171,R4000ZRBasic),
        AMBROGIO_ZR_L20_2021(172,R4000ZRElite),
        TECH_L_X2_ZR_2021(201,R4000ZRElite),
        AMBROGIO_L25D_2021(132,R4000SingleBoard),
        AMBROGIO_L25ELITE_2021(153,R4000SingleBoard),
        KUBOTA_KR400B(133,R4000L400Devices),
        WIPER_I100_R_B020DEZ(200,R4000ZRElite),
        IKE_XH10_R_B020DEZ(202,R4000ZRElite),

        WIPER_I140_B025DE0(145,R4000SingleBoard),
        IKE_XH14_B025DE0(149,R4000SingleBoard),

        WIPER_I180_S_B025EL0(146,R4000SingleBoard),
        IKE_XH18_S_B025EL0(150,R4000SingleBoard),

        TECH_DX25_B025DE0(156,R4000SingleBoard),
        TECH_LX25_B025EL0(157,R4000SingleBoard),

        AMBROGIO_TWENTY_29_DELUXE_B029DE0(208,R4000SingleBoard),
        TECH_D_X29_B029DE0(210,R4000SingleBoard),
        WIPER_I250_B029DE0(214,R4000SingleBoard),
        IKE_XH25_B029DE0(212,R4000SingleBoard),

        AMBROGIO_TWENTY_29_ELITE_B029EL0(209,R4000SingleBoard),
        TECH_L_X29_B029EL0(211,R4000SingleBoard),
        WIPER_I350_S_B029EL0(215,R4000SingleBoard),
        IKE_XH35_S_B029EL0(213,R4000SingleBoard),

        TREKKER_B_8040BA0(59,QuattroZeroBasicBoard),

        AMBROGIO_40_4WD_C040BA4(257, R4000Q404WDBasicDevices),
        AMBROGIO_40_4WD_C040EL4(258, R4000Q404WDEliteDevices),
        AMBROGIO_436_4WD_C041EL4(259, R4000Q404WDEliteDevices),
        AMBROGIO_40HC_4WD_C040BAH(260, R4000Q404WDBasicDevices),
        AMBROGIO_40HC_4WD_C040ELH(261, R4000Q404WDEliteDevices),
        AMBROGIO_436HC_4WD_C041ELH(262, R4000Q404WDEliteDevices),
        TECH_40_4WD_C040BA4(263, R4000Q404WDBasicDevices),
        TECH_40_4WD_C040EL4(264, R4000Q404WDEliteDevices),
        TECH_436_4WD_C041EL4(265, R4000Q404WDEliteDevices),
        TECH_40HC_4WD_C040BAH(266, R4000Q404WDBasicDevices),
        TECH_40HC_4WD_C040ELH(267, R4000Q404WDEliteDevices),
        TECH_436HC_4WD_C041ELH(268, R4000Q404WDEliteDevices),
        WIPER_40_4WD_C040BA4(269, R4000Q404WDBasicDevices),
        WIPER_40_4WD_C040EL4(270, R4000Q404WDEliteDevices),
        WIPER_436_4WD_C041EL4(271, R4000Q404WDEliteDevices),
        TREKKER_40_4WD_C040BA4(272, R4000Q404WDBasicDevices),
        TREKKER_40_4WD_C040EL4(273, R4000Q404WDEliteDevices),
        TREKKER_436_4WD_C041EL4(274, R4000Q404WDEliteDevices),

        AMBROGIO_436_RTK_C041ER0(275, R4000Elitev19Devices),
        WIPER_KLX_SR_RTK_C041ER0(276, R4000Elitev19Devices),
        TREKKER_XL_SR_RTK_C041ER0(277, R4000Elitev19Devices),
        /**
         * The semicolon ends the constant list, and new constants go before it. A reused program
         * id is shadowed by whichever earlier constant already has it, as with 128 above.
         */
        TECH_L_X6_RTK_C041ER0(278, R4000Elitev19Devices);


        /**
         * Set once by the constructor and never reassigned; getRobot compares it with ==.
         */
        private int programId;
        /**
         * Holds the Robots array object itself, not a copy, so it is the same object as the field
         * passed to the constructor.
         */
        private String[] devices;

        /**
         * Stores the given reference directly, which is why constants sharing a Robots array also
         * share any later change to its entries.
         */
        RobotEnum(int id,String[] devices){
            this.programId = id;
            this.devices = devices;
        }
        /**
         * Returns the constant for a program id by scanning values() in declaration order and
         * stopping at the first match. Ids for which isUtilityProgramId is true are answered by
         * utilityBoard instead, which returns null. An id that matches no constant also gives
         * null, so callers must check for null as hasGsmBoard does. Each call walks a fresh copy
         * of the constants array, since values() returns a new array every time.
         */
        public static RobotEnum getRobot(int id){
            if(isUtilityProgramId(id)){
                return utilityBoard();
            }
            for(RobotEnum robot:values()){
                if(robot.programId == id){
                    return robot;
                }
            }
            return null;
        }

        /**
         * Reached only from getRobot's utility branch, and its null result goes straight back to
         * getRobot's caller.
         */
        private static RobotEnum utilityBoard() {
            //non implementato
            return null;
        }

        /**
         * Delegates to the inherited contain helper with UTILITY_IDS. getRobot consults it before
         * the scan, so an id accepted here is never matched against the constants, even if one of
         * them declares it.
         */
        private static boolean isUtilityProgramId(int id) {
            return contain(UTILITY_IDS,id);
        }

        public int getProgramId(){
            return this.programId;
        }
        /**
         * Returns the internal array reference, which is shared with the Robots field and with
         * every other constant built from it. Writing into it changes what contains and
         * hasGsmBoard see for all of them.
         */
        public String[] getDevices(){
            return this.devices;
        }

        /**
         * An exact, case-sensitive membership test over this constant's devices. srcDevice is the
         * receiver of equals, so passing null throws NullPointerException, because every device
         * list declared here has at least one entry. For example, LINE30BASIC.contains("gsm") is
         * false, while WOLF_NCR.contains("gsm") is true.
         */
        public boolean contains(String srcDevice){
            final String[] devices = getDevices();

                for (String device : devices) {
                    if (srcDevice.equals(device)) {
                        return true;
                    }
                }
                return false;
            }

        }

    }
