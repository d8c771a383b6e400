/*
 * Gives names to integer program identifiers and gathers them into fixed int arrays, one array per
 * group named by its field, so other code can ask whether an identifier read at run time belongs
 * to a group. The only method, contain, answers that by scanning an array for an equal value. Each
 * scalar field is a compile-time constant set by a hex literal. Each array is built once during
 * class initialization from those constants, from literal numbers, or, in one case, from another
 * array. Many names share one number, so a group check matches by value, never by name.
 */
package it.valsavik.ambrogiolibrary.programmers;

/**
 * All members are static, so callers use them through the class name. Because each int field is a
 * static final initialized by a literal, Java copies its value into any code that names it at
 * compile time. A renumbered constant therefore reaches other classes only after they are
 * recompiled. The arrays here are rebuilt from the new value on the next class load.
 */
public class ProgramID {

    // --------------- MODELS
    // BOOT PROGRAMS (DEVICES/MOWERS)
    public static final int TEST_AM4000 = 0x00;
    /**
     * AM4000_BOOT (0x0D, 13 decimal) is named in UTILITY_IDS, ROBOT4000_IDS and AM4000_TEST_IDs.
     * Renumbering it changes all three group checks at once.
     */
    public static final int AM4000_BOOT = 0x0D;
    public static final int STIGA_AUTOCLIP_527 = 0x0C;
    public static final int WIPER_RUNNER_LXE = 0x0B;
    public static final int WIPER_RUNNER_LXH = 0x10;
    public static final int AMBROGIO_L200R_ELITE = 0x08;
    public static final int AMBROGIO_L200R_DELUXE = 0x09;
    public static final int AMBROGIO_L200R_EVOLUTION = 0x0A;
    public static final int AMBROGIO_L200_ELITE = 0x07;
    public static final int AMBROGIO_L200_OSCAR = 0x06;
    public static final int WOLF_R50AC = 0x13;
    public static final int WOLF_R30AC = 0x05;
    public static final int WOLF_R20AC = 0x04;
    public static final int AMBROGIO_L200_EVOLUTION = 0x03;
    public static final int AMBROGIO_L200_DELUXE = 0x02;
    public static final int AMBROGIO_L200_BASIC = 0x01;
    /**
     * The three V15 L200 ids (0x64 to 0x66) are, among the lists below, only in L200_ids. Any
     * other group check leaves them out.
     */
    public static final int AMBROGIO_L200_V15_BASIC = 0x64;
    public static final int AMBROGIO_L200_V15_DELUXE = 0x65;
    public static final int AMBROGIO_L200_V15_ELITE = 0x66;
    /**
     * L200_CONFIG_UPDATER is named in UTILITY_IDS, and its value 0x62 is also written as a bare
     * literal in AM2000_UTILITY_ids. Renumbering this constant would update the first list but not
     * the second.
     */
    public static final int L200_CONFIG_UPDATER = 0x62;
    public static final int AMBROGIO_L30_ELITE = 0x61;
    public static final int AMBROGIO_L30_BASIC = 0x60;
    /**
     * The four ids 0x79 to 0x7c make up both CRC16_200_IDS and L200MenuIds, in the same order.
     * They are also members of MENU_IDS and L200_ids.
     */
    public static final int AMBROGIO_L200_7300EL0 = 0x79;
    public static final int AMBROGIO_L200_7200BA0 = 0x7a;
    public static final int AMBROGIO_L200_7200DE0 = 0x7b;
    public static final int AMBROGIO_L200_7200EL0 = 0x7c;
    public static final int AMBROGIO_L35_DELUXE = 0x4B;
    public static final int AMBROGIO_L15_DELUXE = 0x33;
    public static final int AMBROGIO_L30_DELUXE = 0x63;
    public static final int AMBROGIO_L30_ELITE_PLUS = 0x71;
    public static final int AMBROGIO_L30_ELITE_SUPER = 0x73;
    /**
     * Only the V2 and V3 L30 ids, not the earlier BASIC (0x60), ELITE (0x61), DELUXE (0x63),
     * ELITE_PLUS (0x71) and ELITE_SUPER (0x73), are listed in CRC16_IDS. So contain(CRC16_IDS,
     * AMBROGIO_L30_BASIC) is false while contain(CRC16_IDS, AMBROGIO_L30_BASIC_V2) is true.
     */
    public static final int AMBROGIO_L30_BASIC_V2 = 0x74;
    public static final int AMBROGIO_L30_ELITE_PLUS_V2 = 0x77;
    public static final int AMBROGIO_L30_ELITE_SUPER_V2 = 0x78;
    public static final int AMBROGIO_L30_ELITE_V2 = 0x76;
    public static final int AMBROGIO_L30_DELUXE_V2 = 0x75;
    /**
     * The three MOUNTFIELD ids (0x48 to 0x4A) are in CRC16_IDS, L30_ids, L30v2018_ids, L30MenuIds
     * and MENU_IDS. Only MOUNTFIELD_L30_7030BA0 is also in L30BASIC_ids.
     */
    public static final int MOUNTFIELD_L30_7030BA0 = 0x48;
    public static final int MOUNTFIELD_L30_7030EL0 = 0x49;
    public static final int MOUNTFIELD_L30_7030ES0 = 0x4A;
    public static final int STIGA_AUTOCLIP_325 = 0x5B;
    /**
     * Each L75/L85/STIGA_AUTOCLIP_325 constant from STIGA_AUTOCLIP_325 through
     * AMBROGIO_L75_V3_EVOLUTION is in both L75_ids and AUTOCHECK_NOT_SUPPORTED. So for these
     * twenty ids the two lists give the same answer.
     */
    public static final int AMBROGIO_L85_BASIC_V5 = 0x70;
    public static final int AMBROGIO_L85_ELITE_V5 = 0x5F;
    public static final int AMBROGIO_L85_DELUXE_V5 = 0x5C;
    public static final int AMBROGIO_L85_EVOLUTION_V5 = 0x5D;
    public static final int STIGA_AUTOCLIP_325_V5 = 0x5E;
    public static final int STIGA_AUTOCLIP_325_V6 = 0x4E;
    public static final int AMBROGIO_L85_DELUXE_V6 = 0x4C;
    public static final int AMBROGIO_L85_ELITE_V6 = 0x4F;
    public static final int AMBROGIO_L85_EVOLUTION_V6 = 0x4D;
    public static final int AMBROGIO_L75_V4_DELUXE = 0x57;
    public static final int AMBROGIO_L75_V4_ELITE = 0x58;
    public static final int AMBROGIO_L75_BASIC_V13 = 0x59;
    public static final int AMBROGIO_L75_V4_EVOLUTION = 0x5A;
    public static final int STIGA_AUTOCLIP_325_V3 = 0x54;
    public static final int AMBROGIO_L75_R800LI_V13 = 0x55;
    public static final int AMBROGIO_L75_V3_DELUXE = 0x50;
    public static final int AMBROGIO_L75_V3_ELITE = 0x51;
    public static final int AMBROGIO_L75_V3_BASIC = 0x52;
    public static final int AMBROGIO_L75_V3_EVOLUTION = 0x53;
    public static final int AMBROGIO_L300_ELITE = 0x12;
    public static final int AMBROGIO_L32_DELUXE = 0x15;
    public static final int AMBROGIO_L300_V15_ELITE = 0x6F;
    public static final int AMBROGIO_L300_5300ELB = 0x6D;
    public static final int AMBROGIO_L200L_520LBA0 = 0x67;
    public static final int AMBROGIO_L200L_520LDE0 = 0x68;
    public static final int AMBROGIO_L200L_520LEL0 = 0x6A;
    public static final int AMBROGIO_L200R_V15_BASIC = 0x6B;
    public static final int AMBROGIO_L200R_V15_DELUXE = 0x6C;
    public static final int AMBROGIO_L200R_V15_ELITE = 0x6E;
    public static final int AMBROGIO_L300_5300ELA = 0x72;
    public static final int AMBROGIO_L35_BASIC = 0x16;
    public static final int AMBROGIO_L300_BASIC = 0x11;
    /**
     * The V3 L30 ids use the 0xE9 to 0xED range, apart from the V2 range 0x74 to 0x78. A range
     * test on the numbers would not find both, which is why the lists spell each id out.
     */
    public static final int AMBROGIO_L30_ELITE_V3 = 0xEB;
    public static final int AMBROGIO_L30_BASIC_V3 = 0xE9;
    public static final int AMBROGIO_L30_DELUXE_V3 = 0xEA;
    public static final int AMBROGIO_L30_ELITE_SUPER_V3 = 0xED;
    public static final int AMBROGIO_L30_ELITE_PLUS_V3 = 0xEC;
    /**
     * AMBROGIO_L85_7085El0 (0xE7) and AMBROGIO_L85_7085EV0 (0xE5) belong to L75_ids, but unlike
     * the other L75_ids members they are not in AUTOCHECK_NOT_SUPPORTED. The name ending El0 is
     * spelled with a lower-case l and must be referenced exactly so.
     */
    public static final int AMBROGIO_L85_7085El0 = 0xE7;
    public static final int AMBROGIO_L85_7085EV0 = 0xE5;
    public static final int TREKKER_KXL_S = 0xE8;
    /**
     * 0x99 is shared by AMBROGIO_ROBOT_CONSOLE, RADAR_BOOT and AMBROGIO_L25ELITE_2021. For
     * example, contain(ROBOT4000_IDS, AMBROGIO_ROBOT_CONSOLE) returns true because
     * AMBROGIO_L25ELITE_2021 is in that list.
     */
    public static final int AMBROGIO_ROBOT_CONSOLE = 0x99;
    public static final int TECH_DZ3 = 0xE6;
    public static final int TECH_D_Z2 = 0x2B;
    public static final int TECH_LX6 = 0x2C;
    public static final int NEXTTECH_B_X4_8040BA0 = 0xCF;
    public static final int NEXTTECH_L_X4_8040EL0 = 0xE0;
    public static final int NEXTTECH_P_X4_8040EP0 = 0xE1;
    public static final int WIPER_K_8040BA0 = 0xE3;
    public static final int WIPER_K20S_8040EL0 = 0xE4;
    /**
     * TECH_A060EL0_v2020 has the same value 0x3E as TEST_FURIA, and WIPER_A060EL0_v2020 below has
     * the same value 0xC1 as FURIA_BOOT. The A060 trio forms the last three entries of AM50F4_IDS.
     */
    public static final int TECH_A060EL0_v2020 = 0x3E;
    public static final int WIPER_A060EL0_v2020 = 0xC1;
    public static final int AMBROGIO_B020ES0_v2021 = 0x0E;
    public static final int AMBROGIO_B040BAH_v2021 = 0x44;
    public static final int AMBROGIO_B040ELH_v2021 = 0x45;
    public static final int AMBROGIO_B095EL0_v2021 = 0x94;
    /**
     * 0x83 is also AM2000_BRIDGEI2C. Likewise KR400B_v2021 (0x85) equals AM2000_EEPROM, so an
     * AM2000 program id passed to a model list can match one of these models.
     */
    public static final int TECH_B020ES0_v2021 = 0x83;
    public static final int KR250_8250ES0 = 0xF7;
    public static final int WR250_7250EL0 = 0xF6;
    public static final int WR250_SPLUS = 0x43;
    public static final int KR400_8400DE0 = 0xF9;
    public static final int KR350_8350EL0 = 0xF8;
    public static final int KR400B_v2021 = 0x85;
    public static final int WIPER_C20_9035DE0 = 0x14;
    public static final int WIPER_C120 = 0x2A;
    public static final int WIPER_C80 = 0x2E;
    public static final int WIPER_KXLS = 0x2D;

    public static final int CIIKY_X_10 = 0x29;

    /**
     * This and the 4WD and RTK ids below (0x101 to 0x116, 257 to 278 decimal) do not fit in one
     * unsigned byte. Any code that stores program ids in a byte would fold them onto lower values,
     * such as 0x116 becoming 0x16, the value of AMBROGIO_L35_BASIC.
     */
    public static final int TECH_L_X6_RTK = 0x116;

    public static final int TECH_D1 = 0xBD;
    /**
     * The 2020 ids 0x21 to 0x25 coincide with COMPASS_APPL (0x21), ALARM_APPL (0x22), RX2000_APPL
     * (0x23), MOTOR_APPL (0x24) and RX3000_APPL (0x25). For example, contain(ROBOT_L15_ids,
     * RX2000_APPL) is true through TECH_D1_2020.
     */
    public static final int TECH_D1_2020 = 0x23;
    public static final int TECH_LX2_2020 = 0x25;
    public static final int TECH_DX2_2020 = 0x24;
    public static final int AMBROGIO_L20_DELUXE_2020 = 0x21;
    public static final int AMBROGIO_L20_ELITE_2020 = 0x22;

    // ----------------- BOOT KERNEL + APP
    public static final int AM50_BOOT = 0xA0;
    public static final int AM50_PROGRAM = 0xA1;
    public static final int AM50_BRIDGERX = 0xA2;
    /**
     * The AM2000 run 0x80 to 0x87 overlaps model ids: 0x81 WIPER_I130_v2021, 0x82 TREKKER_S_v2021,
     * 0x83 TECH_B020ES0_v2021, 0x84 AMBROGIO_L25D_2021 and 0x85 KR400B_v2021. AM2000_BOOT itself
     * is in UTILITY_IDS by name and in AM2000_UTILITY_ids as the literal 0x80.
     */
    public static final int AM2000_BOOT = 0x80;
    public static final int AM2000_ERASE = 0x81;
    public static final int AM2000_WRITE = 0x82;
    public static final int AM2000_BRIDGEI2C = 0x83;
    public static final int AM2000_BRIDGESER = 0x84;
    public static final int AM2000_EEPROM = 0x85;
    public static final int AM2000_BRIDGEMOTORS = 0x87;

    /**
     * 0xA9 is the value of five names: GENERIC_AM4000_KERNEL, AMAUX_PROGRAM, ATOMIZER_KERNEL,
     * RADAR_KERNEL and QUAD_DRIVER_KERNEL. No comparison can tell them apart.
     */
    public static final int GENERIC_AM4000_KERNEL = 0xA9;
    /**
     * BOOT_AM50F4 (0x1B) equals SEA_DISPLAY. It is listed in UTILITY_IDS, AM50F4_IDS and
     * AM50F4_TEST_IDs.
     */
    public static final int BOOT_AM50F4 = 0x1B;

    public static final int AM3000_BOOT = 0xA4;
    public static final int AM3000_BRIDGECAN = 0xA6;
    public static final int AM3000_BRIDGESER = 0xC0;
    public static final int M32C_PROGRAM = 0xA5;
    /**
     * RXC1CAN_BOOT (0x45) and RXC1CAN_APPL (0x46) equal AMBROGIO_B040ELH_v2021 and
     * WIPER_IKES_PLUS. Checking either against ROBOT4000_IDS returns true.
     */
    public static final int RXC1CAN_BOOT = 0x45;
    public static final int RXC1CAN_APPL = 0x46;
    /**
     * AM50F4_TEST_ID shares 0x90 with H83694_BOOT, which is in UTILITY_IDS. So
     * contain(UTILITY_IDS, AM50F4_TEST_ID) is true even though AM50F4_TEST_ID is not named there.
     */
    public static final int AM50F4_TEST_ID = 0x90;

    public static final int NAUTILUS_BOOT = 0xC2;
    public static final int NAUTILUS_BRIDGEI2C = 0xC3;
    public static final int COMMUNICATION_BOX_BOOT = 0xCB;
    public static final int COMMUNICATION_BOX = 0xCD;
    /**
     * IKE_XH25 (0xD4) sits among the boot and kernel ids here, but it is used as a model id in
     * ROBOT4000_IDS, ROBOT_L15_ids, ROBOT4000_WIPER_ids and the other mower lists.
     */
    public static final int IKE_XH25 = 0xD4;
    public static final int ENCMAGDUAL_BOOT = 0xC9;
    public static final int ENCMAGDUAL_APPL = 0xCA;

    /**
     * The H8 erase/write pair 0x91/0x92 also belongs to QUAD_DRIVER_BOOT/QUAD_DRIVER_APPL and to
     * Wiper_I140/Wiper_I180_S. The pair 0x95/0x96 below equals IKE_XH14/IKE_XH18_S.
     */
    public static final int H83694_BOOT = 0x90;
    public static final int H83694_ERASE = 0x91;
    public static final int H83694_WRITE = 0x92;

    public static final int H83672_ERASE = 0x95;
    public static final int H83672_WRITE = 0x96;

    /**
     * LQ_CROSS shares 0x98 with MOTOR_BOOT. LQ_CROSS is in ROBOT4000_IDS, ROBOT4000_AMBROGIO_ids,
     * LOGIN_SUPPORT_MOWER, MENU_IDS and CONNECT_MOWER, so MOTOR_BOOT matches all of those too.
     */
    public static final int LQ_CROSS = 0x98;

    /**
     * DIS3000_APPL (0x20) equals L15_2020, and RX2011_APPL (0x26) equals WIPER_IKE_2020. Both
     * model ids are in ROBOT4000_IDS and ROBOT_L15_ids.
     */
    public static final int DIS3000_APPL = 0x20;
    public static final int DIS4000_BOOT = 0x0F;
    public static final int RX2000_APPL = 0x23;
    public static final int RX3000_APPL = 0x25;
    public static final int RX2011_APPL = 0x26;
    /**
     * RX4000_APPL (0x44) equals AMBROGIO_B040BAH_v2021, which is in ROBOT4000_IDS, ROBOT_4_0_ids
     * and FOUR_AREA_IDS among others.
     */
    public static final int RX4000_APPL = 0x44;
    public static final int PRO_TECH_L35i_8350EL0 = 0x9E;
    public static final int PROTECH_D40I_8400DE0 = 0xBB;
    public static final int PROTECH_B40I_8400BA0 = 0xB9;

    /**
     * The 7250 ids 0x7D and 0x7E are in SHEILD_ids and ROBOT4000_AMBROGIO_ids. Of the two, only
     * AMBROGIO_7250DE0 is also in ROBOT4000_BASIC_ids and OPTIONAL_CONNECT_MOWER, and only
     * AMBROGIO_7250EL0 is in CONNECT_MOWER.
     */
    public static final int AMBROGIO_7250DE0 = 0x7D;
    public static final int AMBROGIO_7250EL0 = 0x7E;
    public static final int AMBROGIO_L250_8250ES0 = 0x8D;
    public static final int AMBROGIO_L350i_8350EL0 = 0x93;

    public static final int AMBROGIO_L400I_8400DE0 = 0xA3;
    public static final int AMBROGIO_L400I_8400BA0 = 0x9F;


    /**
     * The eighteen 4WD ids run without gaps from 0x101 to 0x112: six AMBROGIO, six TECH, three
     * WIPER, three TREKKER. Exactly these eighteen form ROBOT_4_0_4WD_ids. The twelve ending in
     * _EL are in CONNECT_MOWER, and the six ending in _BA are in OPTIONAL_CONNECT_MOWER and
     * ROBOT4000_NoDisplay_ids.
     */
    public static final int AMBROGIO_40_4WD_BA = 0x101;
    public static final int AMBROGIO_40_4WD_EL = 0x102;
    public static final int AMBROGIO_436_4WD_EL = 0x103;
    public static final int AMBROGIO_40HC_4WD_BA = 0x104;
    public static final int AMBROGIO_40HC_4WD_EL = 0x105;
    public static final int AMBROGIO_436HC_4WD_EL = 0x106;

    public static final int TECH_40_4WD_BA = 0x107;
    public static final int TECH_40_4WD_EL = 0x108;
    public static final int TECH_436_4WD_EL = 0x109;
    public static final int TECH_40HC_4WD_BA = 0x10A;
    public static final int TECH_40HC_4WD_EL = 0x10B;
    public static final int TECH_436HC_4WD_EL = 0x10C;

    public static final int WIPER_40_4WD_BA = 0x10D;
    public static final int WIPER_40_4WD_EL = 0x10E;
    public static final int WIPER_436_4WD_EL = 0x10F;

    public static final int TREKKER_40_4WD_BA = 0x110;
    public static final int TREKKER_40_4WD_EL = 0x111;
    public static final int TREKKER_436_4WD_EL = 0x112;

    /**
     * The RTK ids 0x113 to 0x116 continue the 4WD numbering. All four are in ROBOT4000_IDS,
     * ROBOT_4_0_ids, LOGIN_SUPPORT_MOWER, MENU_IDS and CONNECT_MOWER.
     */
    public static final int AMBROGIO_436_RTK = 0x113;
    public static final int WIPER_KLX_SR_RTK = 0x114;


    /**
     * These three STIGA ids are exactly ROBOT4000_STIGA_ids. Only STIGA_AC528S is in
     * ROBOT4000_BASIC_ids.
     */
    public static final int STIGA_AC528S = 0x7F;
    public static final int STIGA_AC530SG = 0x86;
    public static final int STIGA_AC550SG_8250ES0 = 0x8E;

    /**
     * The L50/L60 ids in 0xB0 to 0xBF and 0xE2 are all listed in AUTOCHECK_NOT_SUPPORTED.
     * AMBROGIO_L50_NEW_BOARD (0xBF) also appears by name in UTILITY_IDS and as the literal 0xBF in
     * AM50_TEST_ids and AM50_UTILITY_ids.
     */
    public static final int AMBROGIO_L50_DEMO_EUR = 0xB4;
    public static final int AMBROGIO_L60_BASIC_EUR_V2017 = 0xB8;
    public static final int AMBROGIO_L60_BASIC_EUR_V2018 = 0xE2;
    public static final int AMBROGIO_L60_DELUXE_EUR_V2018 = 0xBA;
    public static final int AMBROGIO_L50_BASIC_EUR = 0xB0;
    public static final int AMBROGIO_L50_BASIC_USA = 0xB1;
    public static final int AMBROGIO_L50_EVOLUTION_EUR = 0xB2;
    public static final int AMBROGIO_L50_EVOLUTION_USA = 0xB3;
    public static final int AMBROGIO_L50_DEMO_USA = 0xB5;
    public static final int AMBROGIO_L50_NEW_BOARD = 0xBF;

    /**
     * DIY_ids holds only M3 and M5, while WIZARD_MOWER holds all three. DIY_M7_V1 is grouped with
     * the L30 ids in CRC16_IDS, L30_ids, L30v2018_ids and L30MenuIds.
     */
    public static final int DIY_M3_V1 = 0x69;
    public static final int DIY_M5_V1 = 0x8B;
    public static final int DIY_M7_V1 = 0x8C;
    /**
     * COMPASS_BOOT (0x97) equals CLIMBER_S, and RADAR_BOOT below (0x99) equals
     * AMBROGIO_L25ELITE_2021. Both model ids are in ROBOT4000_IDS.
     */
    public static final int COMPASS_BOOT = 0x97;
    public static final int MOTOR_BOOT = 0x98;
    public static final int RADAR_BOOT = 0x99;
    public static final int RADAR_APPL = 0x9A;
    /**
     * AMBROGIO_L400_MAIN (0xA7) is only in L400_ids, next to AMBROGIO_L400_DELUXE (0xC5) and
     * AMBROGIO_L400_ELITE (0xC6).
     */
    public static final int AMBROGIO_L400_MAIN = 0xA7;
    public static final int AMBROGIO_L400_AUX = 0xAA;
    /**
     * GSM_BOOT shares 0x9A with RADAR_APPL, and GSM_APPL shares 0x27 with WIPER_I07_2020.
     */
    public static final int GSM_BOOT = 0x9A;
    public static final int GSM_APPL = 0x27;

    public static final int AMBROGIO_L400_DELUXE = 0xC5;
    public static final int AMBROGIO_L400_ELITE = 0xC6;
    public static final int STOPBUTTON_BOOT = 0xC7;
    public static final int STOPBUTTON_APPL = 0xC8;
    /**
     * WIPER_I100_R (0xC8) equals STOPBUTTON_APPL, and IKE_XH10_R (0xCA) equals ENCMAGDUAL_APPL.
     * Both are in ZR_ids, so contain(ZR_ids, STOPBUTTON_APPL) is true.
     */
    public static final int WIPER_I100_R = 0xC8;
    public static final int IKE_XH10_R = 0xCA;

    public static final int ALARM_APPL = 0x22;
    /**
     * CONNECT_BOOT (0x2E) equals WIPER_C80, which is in ROBOT4000_IDS, ROBOT4000_NoDisplay_ids and
     * OPTIONAL_CONNECT_MOWER. CONNECT_APPL (0x2F) has no other name.
     */
    public static final int CONNECT_BOOT = 0x2E;
    public static final int CONNECT_APPL = 0x2F;
    public static final int TOUCH_UI = 0x1F;

    public static final int WIFI_BOOT = 0x9D;

    /**
     * Tech_DX25 (0x9C) equals DATALOGGER_BOOT, and Tech_LX25 (0x9D) equals WIFI_BOOT.
     */
    public static final int Tech_DX25 = 0x9C;
    public static final int Tech_LX25 = 0x9D;

    /**
     * WIPER_IKES_PLUS and WIPER_IKES equal RXC1CAN_APPL (0x46) and RX4000_BOOT (0x42). Both are in
     * FOUR_AREA_IDS and ROBOT_L15_ids.
     */
    public static final int WIPER_IKES_PLUS = 0x46;
    public static final int WIPER_IKES = 0x42;
    public static final int WIPER_IKE_2020 = 0x26;
    public static final int WIPER_I07_2020 = 0x27;
    public static final int WIPER_I100S_2020 = 0x28;

    public static final int CLIMBER_S = 0x97;

    /**
     * 0x91 and 0x92 each carry three names here: H83694_ERASE, QUAD_DRIVER_BOOT and Wiper_I140 for
     * 0x91, and H83694_WRITE, QUAD_DRIVER_APPL and Wiper_I180_S for 0x92. For example,
     * contain(ROBOT_L15_ids, QUAD_DRIVER_BOOT) is true.
     */
    public static final int Wiper_I140 = 0x91;
    public static final int Wiper_I180_S = 0x92;
    public static final int Wiper_I250 = 0xD6;
    public static final int Wiper_I350_S = 0xD7;

    public static final int IKE_XH14 = 0x95;
    public static final int IKE_XH18_S = 0x96;
    /**
     * AMBROGIO_L25D_2021 (0x84) equals AM2000_BRIDGESER, and WIPER_I130_v2021 (0x81) equals
     * AM2000_ERASE.
     */
    public static final int AMBROGIO_L25D_2021 = 0x84;
    public static final int AMBROGIO_L25ELITE_2021 = 0x99;
    public static final int WIPER_I130_v2021 = 0x81;

    public static final int Ambrogio_Twenty_29_Deluxe = 0xD0;
    public static final int Ambrogio_Twenty_29_Elite = 0xD1;
    public static final int Tech_D_X29 = 0xD2;
    public static final int Tech_L_X29 = 0xD3;
    public static final int IKE_XH35_S = 0xD5;
    /**
     * MARGACAN_BOOT (0x36) equals TEST_AM3000.
     */
    public static final int MARGACAN_BOOT = 0x36;
    public static final int MARGACAN_APPL = 0x37;
    public static final int NEMO = 0x17;
    /**
     * A leading zero in a hex literal keeps it hex, so 0x0D9 is 0xD9, 217 decimal. The NEMO ids
     * from 0xD9 to 0xDF (plus NEMO at 0x17) are in NEMO_ids and MENU_IDS.
     */
    public static final int NEMO_CLASSIC = 0x0D9;
    public static final int NEMO_DELUXE = 0x0DA;
    public static final int NEMO_ELITE = 0x0DB;

    public static final int NEMO_CLASSIC_FISE = 0x0DC;
    public static final int NEMO_DELUXE_FISE = 0x0DD;
    public static final int NEMO_ELITE_FISE = 0x0DE;
    public static final int NEMO_COMM_MOD_PROGRAM = 0xCC;

    // --------------- OTHER
    public static final int ACCEL_BOOT = 0xAB;
    public static final int ACCEL_APPL = 0xAC;
    public static final int SEA_MASTER = 0x19;
    public static final int SEA_EXPANSION = 0x1A;
    public static final int SEA_DISPLAY = 0x1B;
    public static final int L15_2020 = 0x20;
    public static final int AMBROGIO_A060EL0_v2020 = 0x1D;
    public static final int NEMO_v2020 = 0xDF;
    /**
     * FURIA_BOOT (0xC1) equals WIPER_A060EL0_v2020, a member of AM50F4_IDS.
     */
    public static final int FURIA_BOOT = 0xC1;
    public static final int QUAD_DRIVER_BOOT = 0x91;
    public static final int QUAD_DRIVER_APPL = 0x92;
    public static final int LPC_BRIDGEI2C_PROGRAMMER = 0x9B;
    /**
     * RX4000_BOOT (0x42) and RX4000_PROGRAMMER (0x43) equal WIPER_IKES and WR250_SPLUS.
     */
    public static final int RX4000_BOOT = 0x42;
    public static final int RX4000_PROGRAMMER = 0x43;

    /**
     * Of the three AMBROGIO_4_0 ids, only the one ending BA0 (0xBC) is in ROBOT4000_NoDisplay_ids,
     * FOUR_AREA_IDS and ROBOT4000_BASIC_ids.
     */
    public static final int AMBROGIO_4_0_8040BA0 = 0xBC;
    public static final int AMBROGIO_4_0_8040EL0 = 0x88;
    public static final int AMBROGIO_4_0_8040EP0 = 0xBE;

    /**
     * TREKKER_S_v2021 (0x82) equals AM2000_WRITE.
     */
    public static final int TREKKER_S_v2021 = 0x82;

    public static final int BOOT_INDUCTIVE_AM4000 = 0x3C;
    public static final int APPL_INDUCTIVE_AM4000 = 0x3D;

    public static final int TREKKER_B = 0x3B;
    /**
     * INDUCTIVE_KERNEL (0x9B) equals LPC_BRIDGEI2C_PROGRAMMER.
     */
    public static final int INDUCTIVE_KERNEL = 0x9B;

    public static final int AMBROGIO_436_ELITE = 0xFE;
    public static final int AMBROGIO_435_BASIC = 0xFA;

    /**
     * TECH_L_X2_ZR (0xC9) equals ENCMAGDUAL_BOOT.
     */
    public static final int ZR_L15_2021 = 0xAB;
    public static final int ZR_L20_2021 = 0xAC;
    public static final int TECH_L_X2_ZR = 0xC9;


    public static final int TECH_L25_7250EL0 = 0x8A;
    public static final int TECH_D25_7250DE0 = 0x89;
    public static final int TECH_S25i_8250ES0 = 0x8F;


    public static final int AMAUX_BOOT = 0xA8;
    /**
     * AMAUX_PROGRAM is the fifth name for 0xA9.
     */
    public static final int AMAUX_PROGRAM = 0xA9;
    public static final int TECH_B_Z3 = 0x18;
    public static final int TREKKER_XL_SR_RTK = 0x115;

    public static final int WALKER_XH_35_S_7250EL0 = 0xF1;
    public static final int WALKER_XH_48_S_8250ES0 = 0xF2;
    public static final int WIPER_F35_S_7250EL0 = 0xEF;
    public static final int WIPER_F50_S_8250ES0 = 0xF0;
    public static final int WIPER_F28_7250DE0 = 0xEE;
    public static final int SONAR_BOOT = 0xAE;
    public static final int SONAR_APPL = 0xAF;
    public static final int DATALOGGER_BOOT = 0x9C;
    public static final int Q350SR = 0xD8;
    public static final int WIPER_P70_S_8350EL0 = 0xF3;
    public static final int YARD_101_S_8400BA0 = 0xF4;
    public static final int YARD_201_S_8400DE0 = 0xF5;
    /**
     * OUTIL_WOLF_NCR (0x1E) is the sole member of NCR_ids.
     */
    public static final int OUTIL_WOLF_NCR = 0x1E;


    //------------------- KERNEL + BOOT IDS
    public static final int ATOMIZER_BOOT = 0x35;
    public static final int ATOMIZER_APPL = 0x32;
    public static final int COMPASS_APPL = 0x21;
    public static final int MOTOR_APPL = 0x24;
    public static final int RX3000_BOOT = 0xAD;
    /**
     * RX2000_BOOT (0x94) equals AMBROGIO_B095EL0_v2021.
     */
    public static final int RX2000_BOOT = 0x94;

    //---------------- KERNEL
    public static final int ATOMIZER_KERNEL = 0xA9;
    public static final int RADAR_KERNEL = 0xA9;
    public static final int QUAD_DRIVER_KERNEL = 0xA9;

    //------------------ TEST DIS3000 - AM2000 - AM3000
    public static final int TEST_AM2000 = 0x30;
    public static final int TEST_AM2000_ADVANCED = 0x31;
    public static final int TEST_AM2000_BRUSHLESS = 0x32;
    public static final int TEST_DIS3000 = 0x34;
    public static final int TEST_BATTERY_AM2000 = 0x35;
    public static final int TEST_MOTORS_AM2000 = 0x39;
    public static final int TEST_DEALERS = 0x3A;
    public static final int TEST_FURIA = 0x3E;
    public static final int TEST_BRUSHLESS = 0x3F;
    public static final int TEST_NAUTILUS = 0x40;
    public static final int TEST_AM3000 = 0x36;

    //----------------- TEST LIST DEFINITION
    public static final int[] AM50_TEST_ids = {0xBF};
    /**
     * 0x40 matches TEST_NAUTILUS by value.
     */
    public static final int[] NEMO_TEST_ids = {0x40};
    /**
     * 0xBF, 0xA0 and 0xA1 match AMBROGIO_L50_NEW_BOARD, AM50_BOOT and AM50_PROGRAM by value.
     */
    public static final int[] AM50_UTILITY_ids = {0xBF, 0xA0, 0xA1};
    /**
     * 0x30, 0x3A, 0x31 and 0x32 match TEST_AM2000, TEST_DEALERS, TEST_AM2000_ADVANCED and
     * TEST_AM2000_BRUSHLESS by value.
     */
    public static final int[] AM2000_TEST_ids = {0x30, 0x3A, 0x31, 0x32};
    /**
     * These are the four AM2000_TEST_ids values plus 0x35, 0x39, 0x62 and 0x80. They match
     * TEST_BATTERY_AM2000, TEST_MOTORS_AM2000, L200_CONFIG_UPDATER and AM2000_BOOT by value.
     */
    public static final int[] AM2000_UTILITY_ids = {0x30, 0x3a, 0x31, 0x32, 0x35, 0x39, 0x62, 0x80};

    //Bootloader program list
    public static final int[] UTILITY_IDS = {TEST_AM2000, TEST_AM2000_ADVANCED, TEST_AM2000_BRUSHLESS, AM2000_BOOT,
            AM4000_BOOT,
            L200_CONFIG_UPDATER,
            TEST_DIS3000,
            TEST_BATTERY_AM2000,
            TEST_DEALERS,
            AMBROGIO_L50_NEW_BOARD,
            AM50_BOOT,
            AM50_PROGRAM,
            TEST_AM4000,
            TEST_NAUTILUS,
            COMMUNICATION_BOX_BOOT,
            NAUTILUS_BOOT,
            H83694_BOOT,
            BOOT_AM50F4
    };
    //Bootloader model list
    public static final int[] ROBOT4000_IDS = {TEST_AM4000, AM4000_BOOT, AMBROGIO_7250DE0, AMBROGIO_7250EL0,
            STIGA_AC528S, STIGA_AC530SG, TECH_D25_7250DE0, TECH_L25_7250EL0, AMBROGIO_L250_8250ES0,
            STIGA_AC550SG_8250ES0, TECH_S25i_8250ES0,
            AMBROGIO_L350i_8350EL0, PRO_TECH_L35i_8350EL0,
            AMBROGIO_L400I_8400BA0, AMBROGIO_L400I_8400DE0, PROTECH_B40I_8400BA0, PROTECH_D40I_8400DE0,
            AMBROGIO_4_0_8040BA0, AMBROGIO_4_0_8040EL0, AMBROGIO_4_0_8040EP0,
            NEXTTECH_B_X4_8040BA0, NEXTTECH_L_X4_8040EL0, WIPER_F28_7250DE0, WIPER_F35_S_7250EL0,
            WIPER_F50_S_8250ES0, WALKER_XH_35_S_7250EL0, WALKER_XH_48_S_8250ES0,
            WR250_7250EL0, YARD_101_S_8400BA0, YARD_201_S_8400DE0, WIPER_P70_S_8350EL0,
            KR250_8250ES0, KR350_8350EL0, KR400_8400DE0,
            AMBROGIO_L15_DELUXE, TECH_D1, AMBROGIO_L35_DELUXE,
            TECH_DZ3, WIPER_K_8040BA0, WIPER_K20S_8040EL0, AMBROGIO_435_BASIC, NEXTTECH_P_X4_8040EP0,
            WIPER_C20_9035DE0, AMBROGIO_L32_DELUXE,
            TECH_D_Z2, CIIKY_X_10, AMBROGIO_L35_BASIC,
            TECH_B_Z3, WIPER_C120, L15_2020,
            TECH_D1_2020, WIPER_IKE_2020, AMBROGIO_L20_DELUXE_2020, TECH_DX2_2020, WIPER_I07_2020,
            AMBROGIO_L20_ELITE_2020, TECH_LX2_2020, WIPER_I100S_2020,
            AMBROGIO_436_ELITE, TECH_LX6, WIPER_KXLS, WIPER_C80, WIPER_IKES, WR250_SPLUS,
            AMBROGIO_B040BAH_v2021, AMBROGIO_B040ELH_v2021, AMBROGIO_B095EL0_v2021,
            AMBROGIO_B020ES0_v2021, TECH_B020ES0_v2021,
            WIPER_I130_v2021,
            TREKKER_S_v2021,
            KR400B_v2021,
            LQ_CROSS,
            CLIMBER_S,
            Q350SR,
            WIPER_IKES_PLUS,
            ZR_L15_2021,
            ZR_L20_2021,
            TECH_L_X2_ZR,
            AMBROGIO_L25D_2021,
            AMBROGIO_L25ELITE_2021,
            WIPER_I100_R,
            IKE_XH10_R,
            Wiper_I140,
            IKE_XH14,
            Wiper_I180_S,
            IKE_XH18_S,
            Tech_DX25,
            Tech_LX25,
            Ambrogio_Twenty_29_Deluxe,
            Tech_D_X29,
            Wiper_I250,
            IKE_XH25,
            Ambrogio_Twenty_29_Elite,
            Tech_L_X29,
            Wiper_I350_S,
            IKE_XH35_S,
            TREKKER_KXL_S,
            TREKKER_B,
            //4wd
            AMBROGIO_40_4WD_EL, AMBROGIO_436_4WD_EL, AMBROGIO_40_4WD_BA,
            AMBROGIO_40HC_4WD_BA, AMBROGIO_40HC_4WD_EL, AMBROGIO_436HC_4WD_EL,
            TECH_40_4WD_BA, TECH_40HC_4WD_BA, TECH_40_4WD_EL, TECH_436_4WD_EL, TECH_40HC_4WD_EL,
            TECH_436HC_4WD_EL, WIPER_40_4WD_BA, WIPER_40_4WD_EL, WIPER_436_4WD_EL,
            TREKKER_40_4WD_BA, TREKKER_40_4WD_EL, TREKKER_436_4WD_EL,
            AMBROGIO_436_RTK,
            WIPER_KLX_SR_RTK,
            TREKKER_XL_SR_RTK,
            TECH_L_X6_RTK
    };
    //Bootloader model list without display
    public static final int[] ROBOT4000_NoDisplay_ids = {AMBROGIO_4_0_8040BA0, NEXTTECH_B_X4_8040BA0, AMBROGIO_L15_DELUXE, TECH_D1,
            AMBROGIO_L35_DELUXE, TECH_DZ3, WIPER_K_8040BA0,
            WIPER_C20_9035DE0, AMBROGIO_L32_DELUXE,
            TECH_D_Z2, CIIKY_X_10, AMBROGIO_L35_BASIC, TECH_B_Z3, WIPER_C120,
            L15_2020, TECH_D1_2020, TECH_D1_2020, WIPER_IKE_2020, AMBROGIO_L20_DELUXE_2020, TECH_DX2_2020,
            WIPER_I07_2020, AMBROGIO_L20_ELITE_2020, TECH_LX2_2020, WIPER_I100S_2020,
            WIPER_C80, AMBROGIO_A060EL0_v2020, TECH_A060EL0_v2020, WIPER_A060EL0_v2020, WIPER_IKES,
            AMBROGIO_B040BAH_v2021, AMBROGIO_B020ES0_v2021, TECH_B020ES0_v2021, WIPER_I130_v2021,
            WIPER_IKES_PLUS, ZR_L15_2021, ZR_L20_2021, TECH_L_X2_ZR, AMBROGIO_L25D_2021, AMBROGIO_L25ELITE_2021,
            WIPER_I100_R, IKE_XH10_R, Wiper_I140, IKE_XH14, Wiper_I180_S, IKE_XH18_S, Tech_DX25, Tech_LX25,
            Ambrogio_Twenty_29_Deluxe, Tech_D_X29, Wiper_I250, IKE_XH25, Ambrogio_Twenty_29_Elite, Tech_L_X29,
            Wiper_I350_S, IKE_XH35_S, TREKKER_B,
            AMBROGIO_40_4WD_BA, AMBROGIO_40HC_4WD_BA, TECH_40_4WD_BA, TECH_40HC_4WD_BA,
            WIPER_40_4WD_BA, TREKKER_40_4WD_BA
    };
    //Autochech four area ID
    public static final int[] FOUR_AREA_IDS = {AMBROGIO_4_0_8040BA0, NEXTTECH_B_X4_8040BA0, AMBROGIO_L15_DELUXE, TECH_D1,
            WIPER_K_8040BA0, TECH_D_Z2, CIIKY_X_10, L15_2020, TECH_D1_2020, WIPER_IKE_2020, AMBROGIO_L20_DELUXE_2020,
            TECH_DX2_2020, AMBROGIO_L20_ELITE_2020, TECH_LX2_2020, WIPER_IKES, AMBROGIO_B040BAH_v2021,
            AMBROGIO_B020ES0_v2021, TECH_B020ES0_v2021, WIPER_IKES_PLUS, ZR_L15_2021, ZR_L20_2021, TECH_L_X2_ZR,
            AMBROGIO_L25D_2021, Wiper_I140, IKE_XH14, Tech_DX25, TREKKER_B};
    //Bootloader program list 4.0
    public static final int[] ROBOT_4_0_ids = {AMBROGIO_4_0_8040BA0, AMBROGIO_4_0_8040EL0, AMBROGIO_4_0_8040EP0,
            NEXTTECH_B_X4_8040BA0, NEXTTECH_L_X4_8040EL0,
            NEXTTECH_P_X4_8040EP0, WIPER_K20S_8040EL0, WIPER_K_8040BA0, AMBROGIO_435_BASIC, AMBROGIO_436_ELITE, TECH_LX6,
            WIPER_KXLS, AMBROGIO_B040BAH_v2021, AMBROGIO_B040ELH_v2021, TREKKER_S_v2021, TREKKER_B, AMBROGIO_436_RTK,
            WIPER_KLX_SR_RTK, TREKKER_XL_SR_RTK, TECH_L_X6_RTK};
    //Bootloader program list 4.0 4WD
    public static final int[] ROBOT_4_0_4WD_ids = {AMBROGIO_40_4WD_BA, AMBROGIO_40_4WD_EL,
            AMBROGIO_436_4WD_EL, AMBROGIO_40HC_4WD_BA, AMBROGIO_40HC_4WD_EL, AMBROGIO_436HC_4WD_EL,
            TECH_40_4WD_BA, TECH_40HC_4WD_BA, TECH_40_4WD_EL, TECH_436_4WD_EL, TECH_40HC_4WD_EL,
            TECH_436HC_4WD_EL, WIPER_40_4WD_BA, WIPER_40_4WD_EL, WIPER_436_4WD_EL,
            TREKKER_40_4WD_BA, TREKKER_40_4WD_EL, TREKKER_436_4WD_EL};
    //Bootloader model list L35
    public static final int[] ROBOT_L35_ids = {AMBROGIO_L35_DELUXE, TECH_DZ3, WIPER_C20_9035DE0, AMBROGIO_L32_DELUXE,
            TECH_D_Z2, CIIKY_X_10, AMBROGIO_L35_BASIC, TECH_B_Z3, WIPER_C120};
    //Bootloader model list L15
    public static final int[] ROBOT_L15_ids = {AMBROGIO_L15_DELUXE,
            TECH_D1, L15_2020, TECH_D1_2020, WIPER_IKE_2020, AMBROGIO_L20_DELUXE_2020, TECH_DX2_2020,
            WIPER_I07_2020, AMBROGIO_L20_ELITE_2020, TECH_LX2_2020, WIPER_IKES,
            AMBROGIO_B020ES0_v2021, TECH_B020ES0_v2021, WIPER_I130_v2021, WIPER_IKES_PLUS, WIPER_I100S_2020,
            ZR_L15_2021, ZR_L20_2021, TECH_L_X2_ZR, WIPER_I100_R, IKE_XH10_R, AMBROGIO_L25D_2021,
            AMBROGIO_L25ELITE_2021, Tech_DX25, Tech_LX25, Wiper_I140, IKE_XH14, Wiper_I180_S, IKE_XH18_S,
            Ambrogio_Twenty_29_Deluxe, Tech_D_X29, Wiper_I250, IKE_XH25,
            Ambrogio_Twenty_29_Elite, Tech_L_X29, Wiper_I350_S, IKE_XH35_S};

    //Bootloader model list 4000
    public static final int[] ROBOT_L350_ids = {AMBROGIO_L350i_8350EL0,
            PRO_TECH_L35i_8350EL0, WIPER_P70_S_8350EL0,
            KR350_8350EL0};
    //Bootloader model list 4000
    public static final int[] ROBOT_L450_ids = {AMBROGIO_L400I_8400BA0,
            AMBROGIO_L400I_8400DE0, PROTECH_B40I_8400BA0, PROTECH_D40I_8400DE0,
            YARD_101_S_8400BA0, YARD_201_S_8400DE0,
            KR400_8400DE0, KR400B_v2021};
    /**
     * Membership is what this list holds, not a name prefix. It includes TECH, PROTECH, NEXTTECH
     * and LQ_CROSS entries, while an AMBROGIO_ constant such as AMBROGIO_L30_BASIC is not here. A
     * new model must be added explicitly.
     */
    public static final int[] ROBOT4000_AMBROGIO_ids = {AMBROGIO_7250DE0, AMBROGIO_7250EL0, TECH_D25_7250DE0, TECH_L25_7250EL0,
            AMBROGIO_L250_8250ES0, TECH_S25i_8250ES0, AMBROGIO_L350i_8350EL0, PRO_TECH_L35i_8350EL0,
            AMBROGIO_L400I_8400BA0, AMBROGIO_L400I_8400DE0,
            PROTECH_B40I_8400BA0, PROTECH_D40I_8400DE0, AMBROGIO_4_0_8040BA0, AMBROGIO_4_0_8040EL0,
            AMBROGIO_4_0_8040EP0, NEXTTECH_B_X4_8040BA0, NEXTTECH_L_X4_8040EL0, AMBROGIO_L15_DELUXE,
            TECH_D1, AMBROGIO_L35_DELUXE, TECH_DZ3, AMBROGIO_435_BASIC,
            NEXTTECH_P_X4_8040EP0, AMBROGIO_L32_DELUXE,
            AMBROGIO_L35_BASIC, L15_2020, TECH_D1_2020, AMBROGIO_L20_DELUXE_2020, TECH_DX2_2020,
            AMBROGIO_L20_ELITE_2020, TECH_LX2_2020, AMBROGIO_436_ELITE, TECH_LX6,
            AMBROGIO_B040BAH_v2021, AMBROGIO_B040ELH_v2021, AMBROGIO_B095EL0_v2021, AMBROGIO_B020ES0_v2021,
            LQ_CROSS,
            ZR_L15_2021,
            ZR_L20_2021,
            AMBROGIO_L25D_2021,
            AMBROGIO_L25ELITE_2021,
            Ambrogio_Twenty_29_Deluxe, Ambrogio_Twenty_29_Elite,
            //4wd
            AMBROGIO_40_4WD_EL, AMBROGIO_436_4WD_EL, AMBROGIO_40_4WD_BA,
            AMBROGIO_40HC_4WD_BA, AMBROGIO_40HC_4WD_EL, AMBROGIO_436HC_4WD_EL,
            TECH_40_4WD_BA, TECH_40HC_4WD_BA, TECH_40_4WD_EL,
            TECH_436_4WD_EL, TECH_40HC_4WD_EL, TECH_436HC_4WD_EL,
            AMBROGIO_436_RTK, TECH_L_X6_RTK};
    //Bootloader model list 4000
    public static final int[] ROBOT4000_STIGA_ids = {STIGA_AC528S, STIGA_AC530SG, STIGA_AC550SG_8250ES0};
    //Bootloader model list 4000
    public static final int[] ROBOT4000_KUBOTA_ids = {KR250_8250ES0, KR350_8350EL0,
            KR400_8400DE0, KR400B_v2021};
    /**
     * Besides WIPER names this list includes WALKER, YARD, CIIKY_X_10, CLIMBER_S, Q350SR, IKE and
     * TREKKER ids. It excludes TREKKER_S_v2021 and TREKKER_B.
     */
    public static final int[] ROBOT4000_WIPER_ids = {WIPER_F28_7250DE0, WIPER_F35_S_7250EL0,
            WIPER_F50_S_8250ES0, WALKER_XH_35_S_7250EL0, WALKER_XH_48_S_8250ES0, WR250_7250EL0,
            YARD_101_S_8400BA0, YARD_201_S_8400DE0, WIPER_P70_S_8350EL0, WIPER_K_8040BA0, WIPER_K20S_8040EL0,
            WIPER_C20_9035DE0, CIIKY_X_10, WIPER_C120, WIPER_IKE_2020, WIPER_I07_2020, WIPER_I100S_2020,
            WIPER_C80, WIPER_KXLS, WIPER_IKES, WIPER_I130_v2021, CLIMBER_S, Q350SR, Wiper_I140, IKE_XH14,
            Wiper_I180_S, IKE_XH18_S, Wiper_I250, IKE_XH25, Wiper_I350_S, IKE_XH35_S,
            WIPER_40_4WD_BA, WIPER_40_4WD_EL, WIPER_436_4WD_EL,
            TREKKER_40_4WD_BA, TREKKER_40_4WD_EL, TREKKER_436_4WD_EL,
            WIPER_KLX_SR_RTK, TREKKER_XL_SR_RTK
    };
    //Bootloader basic program list 4000
    public static final int[] ROBOT4000_BASIC_ids = {AMBROGIO_7250DE0, STIGA_AC528S, TECH_D25_7250DE0,
            AMBROGIO_L400I_8400BA0, AMBROGIO_L400I_8400DE0, PROTECH_B40I_8400BA0, PROTECH_D40I_8400DE0,
            AMBROGIO_4_0_8040BA0, NEXTTECH_B_X4_8040BA0,
            WIPER_F28_7250DE0};
    /**
     * This list reaches past ROBOT4000_IDS. It also holds DIY_M3_V1, DIY_M5_V1, the two 2018 L60
     * ids and the A060 trio, none of which ROBOT4000_IDS names.
     */
    public static final int[] LOGIN_SUPPORT_MOWER = {AMBROGIO_7250DE0, AMBROGIO_7250EL0, STIGA_AC528S, STIGA_AC530SG, TECH_D25_7250DE0, TECH_L25_7250EL0,
            AMBROGIO_L250_8250ES0, STIGA_AC550SG_8250ES0, TECH_S25i_8250ES0,
            AMBROGIO_L350i_8350EL0, PRO_TECH_L35i_8350EL0, AMBROGIO_L400I_8400BA0, AMBROGIO_L400I_8400DE0, PROTECH_B40I_8400BA0,
            PROTECH_D40I_8400DE0, AMBROGIO_4_0_8040BA0, AMBROGIO_4_0_8040EL0, AMBROGIO_4_0_8040EP0,
            NEXTTECH_B_X4_8040BA0, NEXTTECH_L_X4_8040EL0, WIPER_F28_7250DE0, WIPER_F35_S_7250EL0,
            WIPER_F50_S_8250ES0, WALKER_XH_35_S_7250EL0, WALKER_XH_48_S_8250ES0, WR250_7250EL0, YARD_101_S_8400BA0,
            YARD_201_S_8400DE0, WIPER_P70_S_8350EL0, KR250_8250ES0, KR350_8350EL0, KR400_8400DE0,
            DIY_M3_V1, DIY_M5_V1, AMBROGIO_L60_BASIC_EUR_V2018, AMBROGIO_L60_DELUXE_EUR_V2018, AMBROGIO_L15_DELUXE,
            TECH_D1, AMBROGIO_L35_DELUXE, TECH_DZ3, NEXTTECH_P_X4_8040EP0, WIPER_K20S_8040EL0, WIPER_K_8040BA0,
            AMBROGIO_435_BASIC, WIPER_C20_9035DE0, AMBROGIO_L32_DELUXE, TECH_D_Z2, CIIKY_X_10, AMBROGIO_L35_BASIC,
            TECH_B_Z3, WIPER_C120, L15_2020, TECH_D1_2020, WIPER_IKE_2020, AMBROGIO_L20_DELUXE_2020, TECH_DX2_2020,
            WIPER_I07_2020, AMBROGIO_L20_ELITE_2020, TECH_LX2_2020, WIPER_I100S_2020, WIPER_C80,
            AMBROGIO_436_ELITE, TECH_LX6, WIPER_KXLS, WIPER_IKES, WR250_SPLUS,
            AMBROGIO_A060EL0_v2020, TECH_A060EL0_v2020, WIPER_A060EL0_v2020, AMBROGIO_B040BAH_v2021,
            AMBROGIO_B040ELH_v2021, AMBROGIO_B095EL0_v2021, AMBROGIO_B020ES0_v2021, TECH_B020ES0_v2021,
            WIPER_I130_v2021, TREKKER_S_v2021, KR400B_v2021, LQ_CROSS, CLIMBER_S, Q350SR, WIPER_IKES_PLUS,
            ZR_L15_2021, ZR_L20_2021, TECH_L_X2_ZR, AMBROGIO_L25D_2021, AMBROGIO_L25ELITE_2021, WIPER_I100_R,
            IKE_XH10_R, Wiper_I140, IKE_XH14, Wiper_I180_S, IKE_XH18_S, Tech_DX25, Tech_LX25,
            Ambrogio_Twenty_29_Deluxe, Tech_D_X29, Wiper_I250, IKE_XH25, Ambrogio_Twenty_29_Elite, Tech_L_X29,
            Wiper_I350_S, IKE_XH35_S, TREKKER_KXL_S, TREKKER_B,
            //4wd
            AMBROGIO_40_4WD_EL, AMBROGIO_436_4WD_EL, AMBROGIO_40_4WD_BA,
            AMBROGIO_40HC_4WD_BA, AMBROGIO_40HC_4WD_EL, AMBROGIO_436HC_4WD_EL,
            TECH_40_4WD_BA, TECH_40HC_4WD_BA, TECH_40_4WD_EL, TECH_436_4WD_EL, TECH_40HC_4WD_EL,
            TECH_436HC_4WD_EL, WIPER_40_4WD_BA, WIPER_40_4WD_EL, WIPER_436_4WD_EL,
            TREKKER_40_4WD_BA, TREKKER_40_4WD_EL, TREKKER_436_4WD_EL,
            AMBROGIO_436_RTK, WIPER_KLX_SR_RTK, TREKKER_XL_SR_RTK, TECH_L_X6_RTK};
    /**
     * This is the widest group here. It spans the L30, L200 7200/7300, 4000-series, DIY and NEMO
     * ids as well as the newer models, so a value accepted by MENU_IDS may still fail narrower
     * checks.
     */
    public static final int[] MENU_IDS = {AMBROGIO_L30_BASIC, AMBROGIO_L30_DELUXE, AMBROGIO_L30_ELITE,
            AMBROGIO_L30_ELITE_PLUS, AMBROGIO_L30_ELITE_SUPER, AMBROGIO_L30_BASIC_V2, AMBROGIO_L30_DELUXE_V2,
            AMBROGIO_L30_ELITE_V2, AMBROGIO_L30_ELITE_PLUS_V2, AMBROGIO_L30_ELITE_SUPER_V2, AMBROGIO_L30_BASIC_V3,
            AMBROGIO_L30_DELUXE_V3, AMBROGIO_L30_ELITE_V3, AMBROGIO_L30_ELITE_PLUS_V3, AMBROGIO_L30_ELITE_SUPER_V3,
            MOUNTFIELD_L30_7030BA0, MOUNTFIELD_L30_7030EL0, MOUNTFIELD_L30_7030ES0, AMBROGIO_L200_7200BA0,
            AMBROGIO_L200_7200DE0, AMBROGIO_L200_7200EL0, AMBROGIO_L200_7300EL0,
            AMBROGIO_7250DE0, AMBROGIO_7250EL0, STIGA_AC528S, STIGA_AC530SG, TECH_D25_7250DE0, TECH_L25_7250EL0,
            AMBROGIO_L250_8250ES0, STIGA_AC550SG_8250ES0, TECH_S25i_8250ES0,
            AMBROGIO_L350i_8350EL0, PRO_TECH_L35i_8350EL0, AMBROGIO_L400I_8400BA0, AMBROGIO_L400I_8400DE0, PROTECH_B40I_8400BA0,
            PROTECH_D40I_8400DE0, AMBROGIO_4_0_8040BA0, AMBROGIO_4_0_8040EL0, AMBROGIO_4_0_8040EP0,
            NEXTTECH_B_X4_8040BA0, NEXTTECH_L_X4_8040EL0, WIPER_F28_7250DE0, WIPER_F35_S_7250EL0,
            WIPER_F50_S_8250ES0, WALKER_XH_35_S_7250EL0, WALKER_XH_48_S_8250ES0, WR250_7250EL0,
            YARD_101_S_8400BA0, YARD_201_S_8400DE0, WIPER_P70_S_8350EL0, KR250_8250ES0, KR350_8350EL0,
            KR400_8400DE0, AMBROGIO_L15_DELUXE, TECH_D1, AMBROGIO_L35_DELUXE, TECH_DZ3, NEXTTECH_P_X4_8040EP0,
            AMBROGIO_435_BASIC, WIPER_K_8040BA0, WIPER_K20S_8040EL0, WIPER_C20_9035DE0, AMBROGIO_436_ELITE, TECH_LX6,
            DIY_M3_V1, DIY_M5_V1, DIY_M7_V1,
            NEMO, NEMO_CLASSIC, NEMO_CLASSIC_FISE, NEMO_DELUXE, NEMO_DELUXE_FISE, NEMO_ELITE, NEMO_ELITE_FISE, NEMO_v2020,
            AMBROGIO_L32_DELUXE, TECH_D_Z2, CIIKY_X_10, AMBROGIO_L35_BASIC, TECH_B_Z3, WIPER_C120,
            L15_2020, TECH_D1_2020, WIPER_IKE_2020, AMBROGIO_L20_DELUXE_2020, TECH_DX2_2020, WIPER_I07_2020,
            AMBROGIO_L20_ELITE_2020, TECH_LX2_2020, WIPER_I100S_2020,
            WIPER_C80, WIPER_IKES, WR250_SPLUS, WIPER_KXLS,
            AMBROGIO_A060EL0_v2020, TECH_A060EL0_v2020, WIPER_A060EL0_v2020,
            AMBROGIO_B040BAH_v2021, AMBROGIO_B040ELH_v2021, AMBROGIO_B095EL0_v2021,
            AMBROGIO_B020ES0_v2021, TECH_B020ES0_v2021, WIPER_I130_v2021, TREKKER_S_v2021, KR400B_v2021,
            LQ_CROSS, CLIMBER_S, Q350SR, WIPER_IKES_PLUS,
            ZR_L15_2021, ZR_L20_2021, TECH_L_X2_ZR, AMBROGIO_L25D_2021, AMBROGIO_L25ELITE_2021,
            WIPER_I100_R, IKE_XH10_R, Wiper_I140, IKE_XH14, Wiper_I180_S, IKE_XH18_S, Tech_DX25, Tech_LX25,
            Ambrogio_Twenty_29_Deluxe, Tech_D_X29, Wiper_I250, IKE_XH25,
            Ambrogio_Twenty_29_Elite, Tech_L_X29, Wiper_I350_S, IKE_XH35_S,
            TREKKER_KXL_S, TREKKER_B,
            //4wd
            AMBROGIO_40_4WD_EL, AMBROGIO_436_4WD_EL, AMBROGIO_40_4WD_BA,
            AMBROGIO_40HC_4WD_BA, AMBROGIO_40HC_4WD_EL, AMBROGIO_436HC_4WD_EL,
            TECH_40_4WD_BA, TECH_40HC_4WD_BA, TECH_40_4WD_EL, TECH_436_4WD_EL, TECH_40HC_4WD_EL,
            TECH_436HC_4WD_EL, WIPER_40_4WD_BA, WIPER_40_4WD_EL, WIPER_436_4WD_EL,
            TREKKER_40_4WD_BA, TREKKER_40_4WD_EL, TREKKER_436_4WD_EL,
            AMBROGIO_436_RTK, WIPER_KLX_SR_RTK, TREKKER_XL_SR_RTK, TECH_L_X6_RTK};
    /**
     * No constant name is in both CONNECT_MOWER and OPTIONAL_CONNECT_MOWER. A caller can test this
     * list first and fall back to the optional one without counting a model twice.
     */
    public static final int[] CONNECT_MOWER = {AMBROGIO_7250EL0, STIGA_AC530SG, TECH_L25_7250EL0,
            AMBROGIO_L250_8250ES0, STIGA_AC550SG_8250ES0, TECH_S25i_8250ES0,
            AMBROGIO_L350i_8350EL0, PRO_TECH_L35i_8350EL0, AMBROGIO_L400I_8400BA0, AMBROGIO_L400I_8400DE0, PROTECH_B40I_8400BA0,
            PROTECH_D40I_8400DE0, AMBROGIO_4_0_8040EL0, AMBROGIO_4_0_8040EP0,
            NEXTTECH_L_X4_8040EL0, WIPER_F35_S_7250EL0, WIPER_F50_S_8250ES0,
            WALKER_XH_35_S_7250EL0, WALKER_XH_48_S_8250ES0, WR250_7250EL0,
            YARD_101_S_8400BA0, YARD_201_S_8400DE0, WIPER_P70_S_8350EL0, KR250_8250ES0, KR350_8350EL0,
            KR400_8400DE0, WIPER_K20S_8040EL0, NEXTTECH_P_X4_8040EP0, AMBROGIO_435_BASIC,
            AMBROGIO_L35_DELUXE, TECH_DZ3, WIPER_C20_9035DE0, AMBROGIO_L20_ELITE_2020, TECH_LX2_2020,
            WIPER_I100S_2020, AMBROGIO_436_ELITE, TECH_LX6, WIPER_KXLS, WIPER_IKES, WR250_SPLUS,
            AMBROGIO_B040ELH_v2021, AMBROGIO_B095EL0_v2021, AMBROGIO_B020ES0_v2021, TECH_B020ES0_v2021,
            WIPER_I130_v2021, TREKKER_S_v2021, KR400B_v2021, LQ_CROSS, CLIMBER_S, Q350SR, WIPER_IKES_PLUS,
            AMBROGIO_L25ELITE_2021, Wiper_I180_S, IKE_XH18_S, Tech_LX25, Ambrogio_Twenty_29_Elite, Tech_L_X29,
            Wiper_I350_S, IKE_XH35_S, TREKKER_KXL_S,
            //4wd
            AMBROGIO_40_4WD_EL, AMBROGIO_436_4WD_EL, AMBROGIO_40HC_4WD_EL, AMBROGIO_436HC_4WD_EL,
            TECH_40_4WD_EL, TECH_436_4WD_EL, TECH_40HC_4WD_EL, TECH_436HC_4WD_EL,
            WIPER_40_4WD_EL, WIPER_436_4WD_EL, TREKKER_40_4WD_EL, TREKKER_436_4WD_EL,
            AMBROGIO_436_RTK, WIPER_KLX_SR_RTK, TREKKER_XL_SR_RTK, TECH_L_X6_RTK};

    /**
     * The entries pair with CONNECT_MOWER. For example, AMBROGIO_7250DE0 is here while
     * AMBROGIO_7250EL0 is there, and the 4WD _BA ids are here while the _EL ids are there.
     */
    public static final int[] OPTIONAL_CONNECT_MOWER = {AMBROGIO_4_0_8040BA0, NEXTTECH_B_X4_8040BA0, AMBROGIO_L15_DELUXE,
            TECH_D1, WIPER_K_8040BA0, TECH_D25_7250DE0, AMBROGIO_7250DE0, WIPER_F28_7250DE0,
            AMBROGIO_L32_DELUXE, TECH_D_Z2, CIIKY_X_10, AMBROGIO_L35_BASIC, TECH_B_Z3, WIPER_C120,
            L15_2020, TECH_D1_2020, WIPER_IKE_2020, AMBROGIO_L20_DELUXE_2020, TECH_DX2_2020, WIPER_I07_2020,
            WIPER_C80, AMBROGIO_A060EL0_v2020, TECH_A060EL0_v2020, WIPER_A060EL0_v2020, AMBROGIO_B040BAH_v2021,
            ZR_L15_2021, ZR_L20_2021, TECH_L_X2_ZR, AMBROGIO_L25D_2021, WIPER_I100_R, IKE_XH10_R,
            Wiper_I140, IKE_XH14, Tech_DX25, Ambrogio_Twenty_29_Deluxe, Tech_D_X29, Wiper_I250, IKE_XH25,
            TREKKER_B, AMBROGIO_40_4WD_BA, AMBROGIO_40HC_4WD_BA, TECH_40_4WD_BA, TECH_40HC_4WD_BA,
            WIPER_40_4WD_BA, TREKKER_40_4WD_BA
    };

    /**
     * The first two entries are exactly AM50F4_TEST_IDs, followed by the three A060 v2020 ids.
     */
    public static final int[] AM50F4_IDS = {AM50F4_TEST_ID, BOOT_AM50F4, AMBROGIO_A060EL0_v2020, TECH_A060EL0_v2020, WIPER_A060EL0_v2020};

    //CRC16 list
    public static final int[] CRC16_IDS = {AMBROGIO_L30_BASIC_V2, AMBROGIO_L30_DELUXE_V2,
            AMBROGIO_L30_ELITE_V2, AMBROGIO_L30_ELITE_PLUS_V2, AMBROGIO_L30_ELITE_SUPER_V2, AMBROGIO_L30_BASIC_V3,
            AMBROGIO_L30_DELUXE_V3, AMBROGIO_L30_ELITE_V3, AMBROGIO_L30_ELITE_PLUS_V3, AMBROGIO_L30_ELITE_SUPER_V3,
            MOUNTFIELD_L30_7030BA0, MOUNTFIELD_L30_7030EL0, MOUNTFIELD_L30_7030ES0, DIY_M7_V1};

    //CRC16 list
    public static final int[] CRC16_200_IDS = {AMBROGIO_L200_7200BA0, AMBROGIO_L200_7200DE0, AMBROGIO_L200_7200EL0, AMBROGIO_L200_7300EL0};

    //Autocheck no supported list
    public static final int[] AUTOCHECK_NOT_SUPPORTED = {AMBROGIO_L75_V3_BASIC, AMBROGIO_L75_V3_DELUXE, AMBROGIO_L75_V3_EVOLUTION, STIGA_AUTOCLIP_325_V3, AMBROGIO_L75_R800LI_V13, AMBROGIO_L75_BASIC_V13, AMBROGIO_L75_V4_DELUXE, AMBROGIO_L75_V4_EVOLUTION, STIGA_AUTOCLIP_325,
            AMBROGIO_L85_BASIC_V5, AMBROGIO_L85_DELUXE_V5, AMBROGIO_L85_EVOLUTION_V5, STIGA_AUTOCLIP_325_V5, AMBROGIO_L75_V3_ELITE, AMBROGIO_L75_V4_ELITE,
            AMBROGIO_L85_ELITE_V5, AMBROGIO_L85_DELUXE_V6, AMBROGIO_L85_EVOLUTION_V6, STIGA_AUTOCLIP_325_V6, AMBROGIO_L85_ELITE_V6, AMBROGIO_L50_BASIC_EUR, AMBROGIO_L50_BASIC_USA,
            AMBROGIO_L50_EVOLUTION_EUR, AMBROGIO_L50_EVOLUTION_USA, AMBROGIO_L50_DEMO_EUR, AMBROGIO_L50_DEMO_USA, AMBROGIO_L50_NEW_BOARD, AMBROGIO_L60_BASIC_EUR_V2017,
            AMBROGIO_L60_BASIC_EUR_V2018, AMBROGIO_L60_DELUXE_EUR_V2018, AMBROGIO_L200_BASIC, AMBROGIO_L200_DELUXE, AMBROGIO_L200_EVOLUTION, WOLF_R20AC, WOLF_R30AC,
            AMBROGIO_L200_OSCAR, AMBROGIO_L200_ELITE, AMBROGIO_L200R_ELITE, AMBROGIO_L200R_DELUXE, AMBROGIO_L200R_EVOLUTION, STIGA_AUTOCLIP_527, WIPER_RUNNER_LXE, WIPER_RUNNER_LXH,
            AMBROGIO_L300_BASIC, AMBROGIO_L300_ELITE, WOLF_R50AC};

    /**
     * Besides the three L60 ids this holds AMBROGIO_L50_BASIC_EUR (0xB0), so contain(L60_ids,
     * 0xB0) is true.
     */
    public static final int[] L60_ids = {AMBROGIO_L60_BASIC_EUR_V2017,
            AMBROGIO_L60_BASIC_EUR_V2018,
            AMBROGIO_L60_DELUXE_EUR_V2018, AMBROGIO_L50_BASIC_EUR};
    /**
     * This starts with AM50_BOOT (0xA0) and includes AMBROGIO_L60_BASIC_EUR_V2017 (0xB8) next to
     * the four L50 ids. The L50 DEMO and NEW_BOARD ids are absent.
     */
    public static final int[] L50_ids = {AM50_BOOT, AMBROGIO_L50_BASIC_EUR,
            AMBROGIO_L50_BASIC_USA, AMBROGIO_L50_EVOLUTION_EUR, AMBROGIO_L50_EVOLUTION_USA, AMBROGIO_L60_BASIC_EUR_V2017};
    /**
     * This shares AM50_BOOT with L50_ids, so contain on either list returns true for 0xA0.
     */
    public static final int[] L60V2018_ids = {AM50_BOOT, AMBROGIO_L60_BASIC_EUR_V2018, AMBROGIO_L60_DELUXE_EUR_V2018};

    /**
     * Nineteen entries: five original L30 ids, five V2, five V3, DIY_M7_V1 and the three
     * MOUNTFIELD ids. It has the same members as L30MenuIds in a different order.
     */
    public static final int[] L30_ids = {AMBROGIO_L30_BASIC, AMBROGIO_L30_ELITE, AMBROGIO_L30_DELUXE,
            AMBROGIO_L30_ELITE_PLUS,
            AMBROGIO_L30_ELITE_SUPER, AMBROGIO_L30_BASIC_V2, AMBROGIO_L30_ELITE_V2, AMBROGIO_L30_DELUXE_V2,
            AMBROGIO_L30_ELITE_PLUS_V2,
            AMBROGIO_L30_ELITE_SUPER_V2, AMBROGIO_L30_BASIC_V3, AMBROGIO_L30_DELUXE_V3, AMBROGIO_L30_ELITE_V3,
            AMBROGIO_L30_ELITE_PLUS_V3, AMBROGIO_L30_ELITE_SUPER_V3, DIY_M7_V1, MOUNTFIELD_L30_7030BA0,
            MOUNTFIELD_L30_7030EL0, MOUNTFIELD_L30_7030ES0};
    /**
     * Equals CRC16_IDS minus its five V2 entries: the V3 ids, DIY_M7_V1 and the three MOUNTFIELD
     * ids.
     */
    public static final int[] L30v2018_ids = {AMBROGIO_L30_BASIC_V3, AMBROGIO_L30_DELUXE_V3, AMBROGIO_L30_ELITE_V3,
            AMBROGIO_L30_ELITE_PLUS_V3, AMBROGIO_L30_ELITE_SUPER_V3, DIY_M7_V1,
            MOUNTFIELD_L30_7030BA0, MOUNTFIELD_L30_7030EL0, MOUNTFIELD_L30_7030ES0};

    /**
     * Only the BASIC and DELUXE L30 ids across the three versions. No ELITE or MOUNTFIELD id
     * matches.
     */
    public static final int[] L30advancedIds = {AMBROGIO_L30_BASIC_V3, AMBROGIO_L30_BASIC_V2, AMBROGIO_L30_BASIC,
            AMBROGIO_L30_DELUXE_V3, AMBROGIO_L30_DELUXE_V2, AMBROGIO_L30_DELUXE};
    /**
     * DIY_M7_V1 is left out here but present in WIZARD_MOWER.
     */
    public static final int[] DIY_ids = {DIY_M3_V1, DIY_M5_V1};

    //L75-L85
    public static final int[] L75_ids = {AMBROGIO_L75_V3_BASIC, AMBROGIO_L75_V3_DELUXE, AMBROGIO_L75_V3_EVOLUTION, STIGA_AUTOCLIP_325_V3, AMBROGIO_L75_R800LI_V13, AMBROGIO_L75_BASIC_V13, AMBROGIO_L75_V4_DELUXE, AMBROGIO_L75_V4_EVOLUTION, STIGA_AUTOCLIP_325,
            AMBROGIO_L85_BASIC_V5, AMBROGIO_L85_DELUXE_V5, AMBROGIO_L85_EVOLUTION_V5,
            STIGA_AUTOCLIP_325_V5, AMBROGIO_L75_V3_ELITE, AMBROGIO_L75_V4_ELITE, AMBROGIO_L85_ELITE_V5,
            /*v6*/AMBROGIO_L85_DELUXE_V6, AMBROGIO_L85_EVOLUTION_V6, STIGA_AUTOCLIP_325_V6, AMBROGIO_L85_ELITE_V6,
            AMBROGIO_L85_7085EV0, AMBROGIO_L85_7085El0};

    //L200 L200R
    public static final int[] L200_ids = {AMBROGIO_L200_BASIC, AMBROGIO_L200_DELUXE, AMBROGIO_L200_EVOLUTION, WOLF_R20AC, WOLF_R30AC,
            AMBROGIO_L200_OSCAR, AMBROGIO_L200_ELITE, AMBROGIO_L200R_ELITE, AMBROGIO_L200R_DELUXE, AMBROGIO_L200R_EVOLUTION,
            STIGA_AUTOCLIP_527, WIPER_RUNNER_LXE, WIPER_RUNNER_LXH, AMBROGIO_L300_BASIC, AMBROGIO_L300_ELITE, WOLF_R50AC, AMBROGIO_L200_V15_BASIC, AMBROGIO_L200_V15_DELUXE, AMBROGIO_L200_V15_ELITE, AMBROGIO_L200R_V15_BASIC,
            AMBROGIO_L200R_V15_DELUXE, AMBROGIO_L200R_V15_ELITE, AMBROGIO_L300_V15_ELITE,
            AMBROGIO_L300_5300ELA, AMBROGIO_L300_5300ELB, AMBROGIO_L200_7200BA0, AMBROGIO_L200_7200DE0, AMBROGIO_L200_7200EL0,
            AMBROGIO_L200_7300EL0, AMBROGIO_L200L_520LBA0, AMBROGIO_L200L_520LDE0, AMBROGIO_L200L_520LEL0};

    //NCR
    public static final int[] NCR_ids = {OUTIL_WOLF_NCR};

    //400
    public static final int[] L400_ids = {AMBROGIO_L400_MAIN, AMBROGIO_L400_DELUXE, AMBROGIO_L400_ELITE};

    //NEMO
    public static final int[] NEMO_ids = {NEMO, NEMO_CLASSIC, NEMO_CLASSIC_FISE, NEMO_DELUXE, NEMO_DELUXE_FISE, NEMO_ELITE, NEMO_ELITE_FISE, NEMO_v2020};

    //CONNECT
    public static final int[] COMMBOX_ids = {COMMUNICATION_BOX_BOOT, COMMUNICATION_BOX};

    //Wizard Mower
    public static final int[] WIZARD_MOWER = {DIY_M3_V1, DIY_M7_V1, DIY_M5_V1};

    //AM4000 TEST-KERNEL MOWER IDS PROGRAM
    public static final int[] AM4000_TEST_IDs = {AM4000_BOOT, TEST_AM4000};

    /**
     * The same two values as the start of AM50F4_IDS. Because AM50F4_TEST_ID is 0x90, H83694_BOOT
     * also matches.
     */
    public static final int[] AM50F4_TEST_IDs = {AM50F4_TEST_ID, BOOT_AM50F4};

    /**
     * The three AMBROGIO L30 BASIC versions plus MOUNTFIELD_L30_7030BA0. It is a subset of
     * L30_ids.
     */
    public static final int[] L30BASIC_ids = {AMBROGIO_L30_BASIC, AMBROGIO_L30_BASIC_V2, AMBROGIO_L30_BASIC_V3,
            MOUNTFIELD_L30_7030BA0};

    //ZR
    public static final int[] ZR_ids = {ZR_L15_2021, ZR_L20_2021, TECH_L_X2_ZR, WIPER_I100_R, IKE_XH10_R};

    /**
     * The trailing comma before the closing brace is allowed in a Java array initializer and adds
     * no element. The list has twenty-one entries.
     */
    public static final int[] SHEILD_ids = {AMBROGIO_7250DE0, AMBROGIO_7250EL0, AMBROGIO_L250_8250ES0, STIGA_AC528S,
            STIGA_AC530SG,
            STIGA_AC550SG_8250ES0, TECH_D25_7250DE0, TECH_L25_7250EL0, TECH_S25i_8250ES0, WIPER_F28_7250DE0,
            WIPER_F35_S_7250EL0, WIPER_F50_S_8250ES0,
            WALKER_XH_35_S_7250EL0, WALKER_XH_48_S_8250ES0, WR250_7250EL0, WR250_SPLUS, KR250_8250ES0,
            AMBROGIO_L350i_8350EL0,
            PRO_TECH_L35i_8350EL0, WIPER_P70_S_8350EL0, KR350_8350EL0,};
    /**
     * Same eight members as ROBOT_L450_ids, with KR400B_v2021 and KR400_8400DE0 swapped, so
     * contain gives identical answers for both.
     */
    public static final int[] L4xx_ids = {
            AMBROGIO_L400I_8400BA0,
            AMBROGIO_L400I_8400DE0,
            PROTECH_B40I_8400BA0,
            PROTECH_D40I_8400DE0,
            YARD_101_S_8400BA0,
            YARD_201_S_8400DE0,
            KR400B_v2021,
            KR400_8400DE0,
    };

    /**
     * Same members as L30_ids, so contain answers the same for either.
     */
    public static final int[] L30MenuIds = {AMBROGIO_L30_BASIC, AMBROGIO_L30_DELUXE, AMBROGIO_L30_ELITE,
            AMBROGIO_L30_ELITE_PLUS,
            AMBROGIO_L30_ELITE_SUPER, AMBROGIO_L30_BASIC_V2, AMBROGIO_L30_DELUXE_V2, AMBROGIO_L30_ELITE_V2,
            AMBROGIO_L30_ELITE_PLUS_V2,
            AMBROGIO_L30_ELITE_SUPER_V2, AMBROGIO_L30_BASIC_V3, AMBROGIO_L30_DELUXE_V3, AMBROGIO_L30_ELITE_V3,
            AMBROGIO_L30_ELITE_PLUS_V3, AMBROGIO_L30_ELITE_SUPER_V3, DIY_M7_V1, MOUNTFIELD_L30_7030BA0,
            MOUNTFIELD_L30_7030EL0, MOUNTFIELD_L30_7030ES0};

    /**
     * Same four ids, in the same order, as CRC16_200_IDS.
     */
    public static final int[] L200MenuIds = {AMBROGIO_L200_7200BA0, AMBROGIO_L200_7200DE0, AMBROGIO_L200_7200EL0,
            AMBROGIO_L200_7300EL0};

    /**
     * The C-style declarator int ZDEFENDER_ids[] has type int[]. The assignment copies the
     * reference, so both names point at one array object. The field must stay after ROBOT_4_0_ids,
     * since Java rejects reading a non-constant static field by simple name before its
     * declaration.
     */
    public static final int ZDEFENDER_ids[] = ROBOT_4_0_ids;

    /**
     * Returns true when any element of ids equals value, comparing plain int numbers. So any
     * constant with the same number counts, e.g. contain(ROBOT_L15_ids, 0x91) is true through
     * Wiper_I140. An empty array yields false, and a null ids throws NullPointerException from the
     * loop.
     */
    public static boolean contain(int[] ids, int value) {
        // Scans from index 0, so the cost grows with the array length and a value near the front
        // returns quickest. For example, contain(ROBOT_L350_ids, 0x9E) returns on the second
        // element.
        for (int value_temp : ids) {
            // Returns at the first equal element, so repeated entries in a list neither change the
            // result nor add work for a found value.
            if (value_temp == value)
                return true;
        }
        // Reached only after every element differs. For example, contain(L400_ids, 0xC8) compares
        // 0xA7, 0xC5 and 0xC6, then returns false.
        return false;
    }
}
