/*
 * Gathers string keys, string values and small int codes as public static final fields, with no
 * methods and no instance state. Every field is a compile-time constant, so Java copies each value
 * into any class that references it; a new value here reaches another class only when that class
 * is recompiled too. String values are not unique: several names hold the same text, and because
 * Java interns equal literals, those names denote one String object and equal keys in a map. Most
 * values are short lowercase tokens joined by underscores, and a few end in an underscore so that
 * a suffix can be appended.
 */
package app.core;

/**
 * Keys and values used when logging events.
 */
public class EventKeys {
    /**
     * ACT_INDEX_1 to ACT_INDEX_6 hold the consecutive numbers 1 to 6, so none of them equals 0,
     * the default of an unset int field. Concatenating act with one of them gives the matching
     * string below: "act" + ACT_INDEX_3 yields act3, equal to ACT3.
     */
    public static final int ACT_INDEX_1 = 1;
    public static final int ACT_INDEX_2 = 2;
    public static final int ACT_INDEX_3 = 3;
    public static final int ACT_INDEX_4 = 4;
    public static final int ACT_INDEX_5 = 5;
    public static final int ACT_INDEX_6 = 6;
    public static final String KEY_CLASS = "class";
    /**
     * ACT1 to ACT6 differ only in their final digit and are all distinct, so all six can serve
     * together as case labels in one switch on a String.
     */
    public static final String ACT1 = "act1";
    public static final String ACT2 = "act2";
    public static final String ACT3 = "act3";
    public static final String ACT4 = "act4";
    public static final String ACT5 = "act5";
    public static final String ACT6 = "act6";
    /**
     * FAIL_TYPE is a string key, while FAIL_TYPE_0 to FAIL_TYPE_6 below are int codes 0 to 6.
     * FAIL_TYPE_0 equals the default of an int field, so a field never assigned compares equal to
     * it. FAIL_TYPE_1 to FAIL_TYPE_6 also equal ACT_INDEX_1 to ACT_INDEX_6, so the two groups
     * cannot share one int switch without duplicate labels.
     */
    public static final String FAIL_TYPE = "fail_type";
    public static final int FAIL_TYPE_0 = 0;
    public static final int FAIL_TYPE_1 = 1;
    public static final int FAIL_TYPE_2 = 2;
    public static final int FAIL_TYPE_3 = 3;
    public static final int FAIL_TYPE_4 = 4;
    public static final int FAIL_TYPE_5 = 5;
    public static final int FAIL_TYPE_6 = 6;
    /**
     * The values from here to RMP are tokens of three or four letters, all distinct from one
     * another, so none of them collide as map keys.
     */
    public static final String MAI = "mai";
    /**
     * OLDB is OLD's text plus one letter, so a startsWith(OLD) check is also true for OLDB; only
     * an exact equals comparison tells them apart.
     */
    public static final String OLD = "old";
    public static final String OLDB = "oldb";
    public static final String STIC = "stic";
    public static final String MKUP = "mkup";
    public static final String HIR = "hir";
    public static final String RMC = "rmc";
    public static final String RMI = "rmi";
    public static final String RMO = "rmo";
    public static final String RMV = "rmv";
    public static final String RMF = "rmf";
    public static final String RMP = "rmp";
    public static final String XCPTN = "xcptn";
    /**
     * Holds the same text as INSTALL_SIGN further down; both are the same interned literal, so
     * SIGN == INSTALL_SIGN is true and a map entry written under one name is read back under the
     * other.
     */
    public static final String SIGN = "sign";
    /**
     * Being a constant boolean, its value is fixed when each referencing class is compiled, so a
     * branch written as if (FLAG_ENABLED) is decided then; switching it to false affects other
     * classes only after they are recompiled.
     */
    public static final boolean FLAG_ENABLED = true;
    /**
     * REFERRER below is just the last word of this value, so an exact comparison keeps the two
     * apart while an endsWith(REFERRER) check matches both.
     */
    public static final String INSTALL_REFERRER = "install_referrer";
    /**
     * Each of KEY_R, KEY_R_T and KEY_R_T_D is the previous value plus an underscore and a letter,
     * so KEY_R_T_D.startsWith(KEY_R_T) and KEY_R_T.startsWith(KEY_R) both hold; lookups have to
     * use the exact key.
     */
    public static final String KEY_R = "r";
    public static final String KEY_R_T = "r_t";
    public static final String KEY_R_T_D = "r_t_d";
    /**
     * The text action is also held by RESULT_PAGE_ACTION, FILTER_DL_ACTION, SDAKM_ACTION and
     * KS_ACTION; all five names denote one interned string, so a map holds at most one entry for
     * them and only one of them can be a case label in a given switch.
     */
    public static final String ACTION = "action";
    /**
     * SHOW and CLICK carry the same text as FILTER_DL_SHOW and FILTER_DL_CLICK and as
     * PAGE_ACTION_SHOW and PAGE_ACTION_CLICK, so equals treats each of those names as
     * interchangeable with these.
     */
    public static final String SHOW = "show";
    public static final String CLICK = "click";
    /**
     * The text from is also held by ENTER_AD_FROM, FILTER_AD_FROM, IN_FULL_AD_FROM and CBN_FROM,
     * so the five names are interchangeable wherever the string itself is compared.
     */
    public static final String FROM = "from";
    public static final String AD_CH_TYPE = "ad_ch_type";
    public static final String SNOSH = "snosh";
    public static final String SNOCL = "snocl";
    public static final String SNLOF = "snlof";
    /**
     * SNOSH_NU and SNOCL_NU are SNOSH and SNOCL followed by _nu, so a prefix test on the shorter
     * value also matches the longer one.
     */
    public static final String SNOSH_NU = "snosh_nu";
    public static final String SNOCL_NU = "snocl_nu";
    public static final String SNOCH_OS = "snoch_os";
    public static final String SNOCL_OS = "snocl_os";

    /**
     * SHOWT and CLICKT are SHOW and CLICK followed by t; equals keeps them apart from the bare
     * words, startsWith does not.
     */
    public static final String SHOWT = "showt";
    public static final String CLICKT = "clickt";
    public static final String SCENE = "scene";
    public static final String TIME = "time";
    public static final String MAIN_HOME = "main_home";
    public static final String SHOW_IN_PRO = "show_in_pro";
    public static final String SHOW_NOTIN_PRO = "show_notin_pro";
    public static final String CLEAN_CLICK = "clean_click";
    public static final String M_UNCHECK = "m_uncheck";
    public static final String UNCHECK_PKG = "uncheck_pkg";
    /**
     * The three STOP_DIALOG values share the prefix stop_dialog_, so stripping it leaves show,
     * continue or stop.
     */
    public static final String STOP_DIALOG_SHOW = "stop_dialog_show";
    public static final String STOP_DIALOG_CONTINUE = "stop_dialog_continue";
    public static final String STOP_DIALOG_STOP = "stop_dialog_stop";
    public static final String M_CIRCLE_CL = "m_circle_cl";
    public static final String MAIN_SETTING = "main_setting";
    public static final String SELF_CL = "slef_cl";
    public static final String CHARGE_CL = "charge_cl";
    public static final String CHARGE_SH = "charge_sh";
    /**
     * Holds the same text as MAIN_CHARGE_ST below, so the two names are one interned string, and a
     * switch on a String that listed both as case labels would fail to compile with a duplicate
     * label.
     */
    public static final String CHARGE_ST = "charge_st";
    /**
     * IGNORE_A_CL and IGNORE_A_SH insert a_ after ignore_, so neither starts with IGNORE_CL or
     * IGNORE_SH; all four stay distinct under startsWith as well as equals.
     */
    public static final String IGNORE_CL = "ignore_cl";
    public static final String IGNORE_SH = "ignore_sh";
    public static final String IGNORE_A_CL = "ignore_a_cl";
    public static final String IGNORE_A_SH = "ignore_a_sh";
    public static final String IGNORE_ADD = "ignore_add";
    public static final String ADD_PKG = "add_pkg";
    public static final String LAUNAGE_CL = "launage_cl";
    public static final String LAUNAGE_SH = "launage_sh";
    public static final String ABOUT_CL = "about_cl";
    public static final String ABOUT_SH = "about_sh";
    /**
     * landingpage has no underscore, so it does not start with landing_ and a test for the four
     * prefixes that follow does not match it.
     */
    public static final String LANDING_PAGE = "landingpage";
    /**
     * Ends in an underscore so that a suffix completes the key: LANDING_SH_PREFIX + 2 gives
     * landing_sh_2. The BTCL, RECL and BACL prefixes below work the same way, and none of the four
     * is a prefix of another.
     */
    public static final String LANDING_SH_PREFIX = "landing_sh_";
    public static final String LANDING_BTCL_PREFIX = "landing_btcl_";
    public static final String LANDING_RECL_PREFIX = "landing_recl_";
    public static final String LANDING_BACL_PREFIX = "landing_bacl_";
    public static final String MAIN_CHARGE = "main_charge";
    public static final String MAIN_CHARGE_ST = "charge_st";
    public static final String CHARGE_USER = "charge_user";
    public static final String SCREENON_NET_ST = "screenon_net_st";
    /**
     * Both CS pairs use the _sh and _cl endings seen in the CHARGE, IGNORE, LAUNAGE and ABOUT
     * values above, yet each full value is distinct, so none of the four collide as keys.
     */
    public static final String CS_NOTIFY_SH = "cs_notify_sh";
    public static final String CS_NOTIFY_CL = "cs_notify_cl";
    public static final String CS_DIALOG_SH = "cs_dialog_sh";
    public static final String CS_DIALOG_CL = "cs_dialog_cl";
    public static final String SASK = "sask";
    public static final String SPST = "spst";
    public static final String SPST_TYPE = "spst_type";
    /**
     * The LT_ values run lt straight into the next word with no underscore, so ltshow and ltclick
     * match startsWith("lt") but not startsWith("lt_").
     */
    public static final String LITE_TRIGGER = "litetrigger";
    public static final String LT_SHOW = "ltshow";
    public static final String LT_CLICK = "ltclick";
    public static final String LT_NETUA = "ltnetua";
    public static final String LT_NUMLT = "ltnumlt";
    public static final String LSICM = "lsicm";
    public static final String LSICB = "lsicb";

    public static final String LSICS = "lsics";
    /**
     * Every RP_ value begins rp_. RP_SHCK is not a prefix of RP_SHCSK, RP_SHCFCK, RP_SHCICK or
     * RP_SHCMCK, because rp_shcsk diverges from rp_shck after rp_shc; RP_RCK relates to RP_RCSK
     * and RP_RCCK in the same way.
     */
    public static final String RP_K = "rp_k";
    public static final String RP_SHOW = "rp_show";
    public static final String RP_BCK = "rp_bck";
    public static final String RP_UCK = "rp_uck";
    public static final String RP_HCK = "rp_hck";
    public static final String RP_SCK = "rp_sck";
    public static final String RP_SCCK = "rp_scck";
    public static final String RP_SHCK = "rp_shck";
    public static final String RP_SHCSK = "rp_shcsk";
    public static final String RP_SHCFCK = "rp_shcfck";
    public static final String RP_SHCICK = "rp_shcick";
    public static final String RP_SHCMCK = "rp_shcmck";
    public static final String RP_RCK = "rp_rck";
    public static final String RP_RCSK = "rp_rcsk";
    public static final String RP_RCCK = "rp_rcck";
    public static final String RESULT_AD_CLICK = "result_ad_click";
    public static final String RESULT_AD_SHOW = "result_ad_show";
    /**
     * The bare word type is also PERMISSION_TYPE's text, and IS_FIRST, though placed among the
     * result ad keys, carries no result_ad prefix.
     */
    public static final String RESULT_AD_TYPE = "type";
    public static final String IS_FIRST = "is_first";
    /**
     * The text channel is shared by RESULT_AD_CHANNEL, ENTER_AD_CHANNEL, IN_FULL_AD_CHANNEL,
     * MB_AD_CHANNEL, MG_AD_CHANNEL and SDAKM_CHANNEL; putting two of them into the same map keeps
     * one entry, the later value replacing the earlier.
     */
    public static final String RESULT_AD_CHANNEL = "channel";
    public static final String RESULT_AD_ERROR = "result_ad_error";
    /**
     * error_code is held by RESULT_AD_ERROR_CODE, ENTER_AD_ERROR_CODE, FILTER_AD_ERROR_CODE and
     * IN_FULL_AD_ERROR_CODE, and error1 to error3 repeat the same way in each group, so the group
     * in a constant's name does not reach the string.
     */
    public static final String RESULT_AD_ERROR_CODE = "error_code";
    public static final String RESULT_AD_ERROR1 = "error1";
    public static final String RESULT_AD_ERROR2 = "error2";
    public static final String RESULT_AD_ERROR3 = "error3";
    public static final String RESULT_PAGE_ACTION = "action";
    public static final String RP_AK = "rp_ak";
    public static final String RESULT_PAGE_FROM = "result_page_from";
    public static final String FROM_PAGE = "from_page";
    public static final String BEAUTY = "beauty";
    public static final String EDITOR = "editor";
    public static final String MAKEUP = "makeup";
    public static final String COLLAGE = "collage";
    /**
     * CAMERA holds the full word camera, which differs from the cam held by CAM and PERMISSION_CAM
     * further down.
     */
    public static final String CAMERA = "camera";
    public static final String SAVE_DIALOG = "save_dialog";
    public static final String FROM_MODULE = "from_module";
    /**
     * The enter ad group runs error1 to error6, as does the in full ad group; the result and
     * filter groups stop at error3.
     */
    public static final String ENTER_AD_ERROR = "enter_ad_error";
    public static final String ENTER_AD_ERROR_CODE = "error_code";
    public static final String ENTER_AD_ERROR1 = "error1";
    public static final String ENTER_AD_ERROR2 = "error2";
    public static final String ENTER_AD_ERROR3 = "error3";
    public static final String ENTER_AD_ERROR4 = "error4";
    public static final String ENTER_AD_ERROR5 = "error5";
    public static final String ENTER_AD_ERROR6 = "error6";
    public static final String ENTER_AD_SHOW = "enter_ad_show";
    public static final String ENTER_AD_CLICK = "enter_ad_click";
    public static final String ENTER_AD_CHANNEL = "channel";
    /**
     * ad_close is shared with IN_FULL_AD_CLOSE, and unlike ENTER_AD_SHOW and ENTER_AD_CLICK it
     * carries no enter_ prefix, so the string alone does not show which of the two groups it
     * belongs to.
     */
    public static final String ENTER_AD_CLOSE = "ad_close";
    public static final String ENTER_AD_FROM = "from";
    public static final String FILTER_AD_ERROR = "filter_ad_error";
    public static final String FILTER_AD_ERROR_CODE = "error_code";

    public static final String FILTER_AD_ERROR1 = "error1";
    public static final String FILTER_AD_ERROR2 = "error2";
    public static final String FILTER_AD_ERROR3 = "error3";
    public static final String FILTER_AD_RESOURCE = "filter_ad_resource";
    public static final String FILTER_AD_FROM = "from";
    public static final String FILTER_DL_ACTION = "action";
    public static final String FILTER_DL_CLICK = "click";
    public static final String FILTER_DL_SHOW = "show";
    /**
     * These three values share the prefix filter_dl_, while FILTER_DL_ACTION, FILTER_DL_CLICK and
     * FILTER_DL_SHOW just above hold bare words and lack it.
     */
    public static final String FILTER_DL_PAGE_SHOW = "filter_dl_page_show";
    public static final String FILTER_DL_BTN = "filter_dl_btn";
    public static final String FILTER_DL_CLOSE_CLICK = "filter_dl_close_click";
    /**
     * downloaded starts with DOWNLOAD's text download, so a startsWith(DOWNLOAD) test matches
     * both.
     */
    public static final String DOWNLOADED = "downloaded";
    public static final String IN_FULL_AD_SHOW = "in_full_ad_show";
    public static final String IN_FULL_AD_CLICK = "in_full_ad_click";
    public static final String IN_FULL_AD_CHANNEL = "channel";
    public static final String IN_FULL_AD_ERROR = "in_full_ad_error";
    public static final String IN_FULL_AD_ERROR_CODE = "error_code";
    public static final String IN_FULL_AD_ERROR1 = "error1";
    public static final String IN_FULL_AD_ERROR2 = "error2";
    public static final String IN_FULL_AD_ERROR3 = "error3";
    public static final String IN_FULL_AD_ERROR4 = "error4";
    public static final String IN_FULL_AD_ERROR5 = "error5";
    public static final String IN_FULL_AD_ERROR6 = "error6";
    public static final String IN_FULL_AD_CLOSE = "ad_close";
    public static final String IN_FULL_AD_FROM = "from";
    /**
     * The name has an underscore but the value lsguide has none; the LS sh and cl values below
     * likewise join stem and ending with no separator.
     */
    public static final String LS_GUIDE = "lsguide";
    public static final String LSNOSH = "lsnosh";
    public static final String LSNOCL = "lsnocl";
    public static final String LSEXSH = "lsexsh";
    public static final String LSEXCL = "lsexcl";
    public static final String LSTASH = "lstash";
    public static final String LSTACL = "lstacl";
    /**
     * LSRETENSHOW and LSRETENYES both start with LSRETEN's text, so only equals, not startsWith,
     * keeps the three apart.
     */
    public static final String LSRETEN = "lsreten";
    public static final String LSRETENSHOW = "lsretenshow";
    public static final String LSRETENYES = "lsretenyes";
    public static final String IN_CAMERA = "in_camera";
    public static final String CLICK_IN_CAMERA = "click_in_camrera";
    public static final String SHOW_IN_CAMERA = "show_in_camrera";
    public static final String ENTER_CAMERA = "enter_camera";
    /**
     * camera_confirm is the tail of PAGE_CAMERA_CONFIRM's page_camera_confirm, so
     * endsWith(CAMERA_CONFIRM) matches both.
     */
    public static final String CAMERA_CONFIRM = "camera_confirm";
    public static final String SWITCH_CAMERA_CLICK = "switch_camera_click";
    public static final String FILTER_SELECTED_IN_CAMERA = "filter_selected_in_camera";
    public static final String TAKE_PHOTO_CLICK_IN_FILTER = "take_photo_click_in_filter";
    public static final String TOGGLE_FILTERS_CLICK = "toggle_filters_click";
    public static final String CONFIRM_AFTER_SHOOT = "confirm_after_shoot";
    public static final String TAKE_PHOTO_CLICK_AT_BOTTOM = "take_photo_click_at_bottom";
    public static final String KCT = "kct";
    public static final String ENTER_CAMERA_MAKE_UP_FROM = "enter_camera_make_up_from";
    /**
     * These page values, and those from PAGE_MAIN onward, start with page_; PAGE_ACTION_CLICK and
     * PAGE_ACTION_SHOW, despite their names, hold the bare words click and show, and PAGE itself
     * is page with no underscore.
     */
    public static final String PAGE_FILTER_CAMERA = "page_filter_camera";
    public static final String PAGE_MAKE_UP_CAMERA = "page_make_up_camera";
    public static final String PAGE_CAMERA_CONFIRM = "page_camera_confirm";
    public static final String PAGE_CAMERA = "page_camera";

    public static final String PAGE_ACTION_CLICK = "click";
    public static final String PAGE_RESULTPAGE_MAKE_UP = "page_resultpage_make_up";
    public static final String PAGE_RESULTPAGE_RESULT = "page_resultpage_result";
    public static final String PAGE_SHOW = "page_show";
    public static final String PAGE_ACTION_SHOW = "show";
    public static final String NET_STATE = "net_state";
    /**
     * btn is also PERMISSION_BTN's text, so the two compare equal.
     */
    public static final String BTN = "btn";
    public static final String PAGE = "page";
    public static final String FILTER = "filter";
    public static final String FILTER_TYPE_CLICK = "filter_type_click";
    /**
     * Unlike the values around it, this one contains an uppercase letter, so a case-sensitive
     * equals against changealbums fails and toLowerCase() would change it.
     */
    public static final String CHANGE_ALBUMS = "changeAlbums";
    public static final String CONTRAST = "contrast";
    public static final String FILTER_SEEKBAR = "filter_seekbar";
    public static final String PHOTOEDIT_OK = "photoedit_ok";
    public static final String FILTER_CAMERA = "filter_camera";
    public static final String FILTER_GRID_BELT = "filter_grid_belt";
    public static final String FILTER_PIC = "filter_pic";
    /**
     * filter_ad is a prefix of FILTER_AD_ERROR and FILTER_AD_RESOURCE, so a startsWith(FILTER_AD)
     * test matches those keys as well.
     */
    public static final String FILTER_AD = "filter_ad";
    public static final String PAGE_SELECT_PIC_MAKE_UP = "page_select_pic_make_up";
    public static final String SS = "ss";
    public static final String MT_CAT = "mt_cat";
    public static final String MT_SHOW = "mt_show";
    public static final String MT_CLC = "mt_clc";
    public static final String MT_SFK = "mt_sfk";
    public static final String MT_NU = "mt_nu";
    public static final String MT_ML = "mt_ml";
    public static final String SCCC = "sccc";
    public static final String SCCT = "scct";
    public static final String SCCL = "sccl";
    /**
     * n_c carries no scc prefix, and CBN_N_C holds the same n_c, so the two are one interned
     * string.
     */
    public static final String SCC_N_C = "n_c";
    public static final String FNNS = "fnns";
    public static final String FNS = "fns";
    public static final String MB_AD_CLICK = "mb_ad_click";
    public static final String MB_AD_SHOW = "mb_ad_show";
    public static final String MB_AD_CHANNEL = "channel";
    public static final String MB_AD_ERROR = "mb_ad_error";
    /**
     * net, pull and sw recur as NET, PULL and SW further down, so each of these equals its later
     * namesake.
     */
    public static final String MB_AD_NET = "net";
    public static final String MB_AD_PULL = "pull";
    public static final String MB_AD_SW = "sw";
    public static final String MG_AD_SHOW = "mg_ad_show";
    public static final String MG_AD_CLICK = "mg_ad_click";
    public static final String MG_AD_CHANNEL = "channel";
    public static final String MG_AD_FAIL = "mg_ad_fail";
    public static final String NO_NET = "no_net";
    public static final String PULL_ERROR = "pull_error";
    public static final String MG_POP_SHOW = "mg_pop_show";
    public static final String MG_POP_CLICK = "mg_pop_click";
    /**
     * icon is a prefix of ICON_CHANGE, so telling them apart needs an exact comparison.
     */
    public static final String ICON = "icon";
    public static final String ICON_CHANGE = "icon_change";
    /**
     * VALUE_TRUE and VALUE_FALSE match the text Java produces for booleans: String.valueOf(true)
     * equals VALUE_TRUE, and Boolean.parseBoolean(VALUE_FALSE) returns false.
     */
    public static final String VALUE_TRUE = "true";
    public static final String HAVE_RED_TIP = "have_red_tip";
    public static final String VALUE_FALSE = "false";

    /**
     * ANFS and ANFC put f after an, so neither starts with ANS or ANC's text, and the five an
     * values stay distinct under startsWith as well as equals.
     */
    public static final String ANK = "ank";
    public static final String ANS = "ans";
    public static final String ANC = "anc";
    public static final String ANFS = "anfs";
    public static final String ANFC = "anfc";
    public static final String FNC = "fnc";
    /**
     * CBNCL starts with CBNC's text cbnc, so a prefix test on CBNC also matches CBNCL.
     */
    public static final String CBNC = "cbnc";
    public static final String CBNS = "cbns";
    public static final String CBNCL = "cbncl";
    public static final String CBN_N_C = "n_c";
    public static final String CBN_FROM = "from";
    /**
     * These values spell one to five as words, so a number cannot be concatenated into them as
     * ACT_INDEX values build the ACT strings; each NS value has an NC twin differing in the last
     * letter.
     */
    public static final String F_ONE_NS = "f_one_ns";
    public static final String F_TWO_NS = "f_two_ns";
    public static final String F_THREE_NS = "f_three_ns";
    public static final String F_FOUR_NS = "f_four_ns";
    public static final String F_FIVE_NS = "f_five_ns";
    public static final String F_ONE_NC = "f_one_nc";
    public static final String F_TWO_NC = "f_two_nc";
    public static final String F_THREE_NC = "f_three_nc";
    public static final String F_FOUR_NC = "f_four_nc";
    public static final String F_FIVE_NC = "f_five_nc";
    /**
     * FSSP_MAIN and the seven two-letter values after it all begin fssp_; FSSP_MAIN is the only
     * one with a whole word after the underscore.
     */
    public static final String FSSP_MAIN = "fssp_main";
    public static final String FSSP_SH = "fssp_sh";
    public static final String FSSP_PC = "fssp_pc";
    public static final String FSSP_FC = "fssp_fc";
    public static final String FSSP_IC = "fssp_ic";
    public static final String FSSP_MC = "fssp_mc";
    public static final String FSSP_BC = "fssp_bc";
    public static final String FSSP_CC = "fssp_cc";
    /**
     * These reuse the tails of RP_RCK, RP_RCSK and RP_RCCK with scrp_ in front, so scrp_rck ends
     * with rp_rck and an endsWith(RP_RCK) test matches both.
     */
    public static final String SCRP_RCK = "scrp_rck";
    public static final String SCRP_RCSK = "scrp_rcsk";
    public static final String SCRP_RCCK = "scrp_rcck";
    public static final String SPK = "spk";
    public static final String SPP = "spp";
    public static final String SPC = "spc";
    /**
     * wm is a prefix of WMGK, WMGC, WMGS, WM_ST and the wm_sw values, so only exact comparisons
     * keep WM apart from them.
     */
    public static final String WM = "wm";
    public static final String PT_SD = "pt_sd";
    public static final String PT_SELF = "pt_self";
    public static final String PT_SAD = "pt_sad";
    public static final String PT_SAFL = "pt_safl";
    public static final int PT_NUM_7 = 7;
    public static final int PT_NUM_8 = 8;
    /**
     * sv_spl_ad is a prefix of SV_SPL_AD_FAIL and SV_SPL_AD_LOAD.
     */
    public static final String SV_SPL_AD = "sv_spl_ad";
    public static final String SV_SPL_AD_FAIL = "sv_spl_ad_fail";
    public static final String SV_SPL_AD_LOAD = "sv_spl_ad_load";
    public static final String PT_IPAK = "pt_ipak";
    public static final String PT_IPAFK = "pt_ipafk";
    /**
     * AD_NUM_8 and PT_NUM_8 are both 8, so they cannot both be case labels in one int switch;
     * together with PT_NUM_7 they lie above the 0 to 6 range of the FAIL_TYPE codes.
     */
    public static final int AD_NUM_8 = 8;
    public static final String FLITER_AD = "fliter_ad";
    public static final String FLITER_AD_FAIL = "fliter_ad_fail";
    /**
     * INSTALL_INFO and INSTALL_TIME share install_ with INSTALL_REFERRER, but INSTALL_SIGN just
     * below holds only sign.
     */
    public static final String INSTALL_INFO = "install_info";
    public static final String INSTALL_TIME = "install_time";

    public static final String INSTALL_SIGN = "sign";
    public static final String LC = "lc";
    public static final String REFERRER = "referrer";
    /**
     * deep_link is a prefix of DEEP_LINK_TIME and DEEP_LINK_RETRY, while DEEPLINK_KEY and the
     * DEEPLINK_NOTI values further down have no underscore after deep and so do not start with
     * deep_link.
     */
    public static final String DEEP_LINK = "deep_link";
    public static final String DEEP_LINK_TIME = "deep_link_time";
    public static final String DEEP_LINK_RETRY = "deep_link_retry";
    /**
     * gaid ends with aid, so an endsWith(AID) test also matches GAID.
     */
    public static final String AID = "aid";
    public static final String GAID = "gaid";
    public static final String INSTALLER = "installer";
    public static final String PT_CFCPK = "pt_cfcpk";
    public static final String PT_CFSPK = "pt_cfspk";
    public static final String PT_FPTY = "pt_fpty";
    public static final String PT_FPTV = "pt_fptv";
    public static final String PT_FMIK = "pt_fmik";
    public static final String PT_FPPK = "pt_fppk";
    public static final String PT_PFICK = "pt_pfick";
    public static final String PT_PFISK = "pt_pfisk";
    public static final String LSCC = "lscc";
    /**
     * The LSCS and LSCY entries come as _k and _v pairs that differ only in their final letter.
     */
    public static final String LSCS_K = "lscs_k";
    public static final String LSCS_V = "lscs_v";
    public static final String LSCY_K = "lscy_k";
    public static final String LSCY_V = "lscy_v";
    public static final String MDK = "mdk";
    public static final String MSV = "msv";
    public static final String MPV = "mpv";
    public static final String MDCV = "mdcv";
    public static final String MSCV = "mscv";
    public static final String RASSCK = "rassck";
    public static final String DSC = "dsc";
    public static final String DSEC = "dsec";
    public static final String DEEC = "deec";
    /**
     * spcp, spcps and spcpsc each add one letter to the previous one, so each is a prefix of the
     * next.
     */
    public static final String SPCP = "spcp";
    public static final String SPCPS = "spcps";
    public static final String SPCPSC = "spcpsc";
    /**
     * The three sticker click values share sticker_ and the ending _click; STICKER further down is
     * plain sticker, a prefix of all three and of STICKER_EDITOR_SHOW.
     */
    public static final String STICKER_SAVE_CLICK = "sticker_save_click";
    public static final String STICKER_UP_CLICK = "sticker_up_click";
    public static final String STICKER_BACK_CLICK = "sticker_back_click";
    public static final String KSC = "ksc";
    public static final String KSS = "kss";
    public static final String SKC = "skc";
    public static final String SGS = "sgs";
    public static final String ADC = "adc";
    public static final String VEFC = "vefc";
    public static final String VESC = "vesc";
    public static final String VEEC = "veec";
    public static final String KEGS = "kegs";
    public static final String VEGS = "vegs";
    public static final String KSMS = "ksms";
    public static final String VSMS = "vsms";
    public static final String KEIC = "keic";
    public static final String VEIP = "veip";
    public static final String KES = "kes";

    /**
     * These five values put an underscore after ve, unlike VEFC, VESC and the other run-together
     * ve values above, so startsWith("ve_") selects just these five.
     */
    public static final String VE_MOSAIC = "ve_mosaic";
    public static final String VE_CROP = "ve_crop";
    public static final String VE_TONE = "ve_tone";
    public static final String VE_ROTATE = "ve_rotate";
    public static final String VE_BLUR = "ve_blur";
    public static final String KEY_EDITOR = "key_editor";
    /**
     * The seven VALUE_EDITOR values share value_editor_; five end in _click and two in _show.
     */
    public static final String VALUE_EDITOR_SAVE_CLICK = "value_editor_save_click";
    public static final String VALUE_EDITOR_UNDO_CLICK = "value_editor_undo_click";
    public static final String VALUE_EDITOR_REDO_CLICK = "value_editor_redo_click";
    public static final String VALUE_EDITOR_OK_CLICK = "value_editor_ok_click";
    public static final String VALUE_EDITOR_CANCEL_CLICK = "value_editor_cancel_click";
    public static final String VALUE_EDITOR_OK_SHOW = "value_editor_ok_show";
    public static final String VALUE_EDITOR_CANCEL_SHOW = "value_editor_cancel_show";
    public static final String VEGC = "vegc";
    public static final String KEGU = "kegu";
    public static final String VEGU = "vegu";
    public static final String STICKER_EDITOR_SHOW = "sticker_editor_show";
    public static final String DRC = "drc";
    public static final String SBJK = "sbjk";
    public static final String EVENT = "event";
    /**
     * sh and ck are also the text of SDAKM_SH and SDAKM_CK, so these pairs compare equal across
     * their groups.
     */
    public static final String EVENT_SH = "sh";
    public static final String EVENT_CK = "ck";
    public static final String POS = "pos";
    public static final String SDAKM = "sdakm";
    public static final String SDAKM_CHANNEL = "channel";
    public static final String SDAKM_ACTION = "action";
    public static final String SDAKM_SH = "sh";
    public static final String SDAKM_CK = "ck";
    public static final String FAIL = "fail";
    public static final String REASON = "reason";
    public static final String NET = "net";
    public static final String PULL = "pull";
    public static final String SW = "sw";
    public static final String SPGR = "spgr";
    /**
     * The two values differ only in the leading word one or two.
     */
    public static final String ONE_SID_GET_DATA = "one_sid_get_data";
    public static final String TWO_SID_GET_DATA = "two_sid_get_data";
    public static final String GRIDSTICKER_BOTTOM = "gridsticker_bottom";
    public static final String HSCRIGHTSLIP = "hscrightslip";
    public static final String SCBOTTOMSLIP = "scbottomslip";
    public static final String GRIDRO_TOP_SHOW = "gridro_top_show";
    public static final String GRIDRO_TOP_CLICK = "gridro_top_click";
    public static final String SBSK = "sbsk";
    public static final String SBSV = "sbsv";
    public static final String SBIC = "sbic";
    public static final String SBCK = "sbck";
    public static final String SBCV = "sbcv";
    /**
     * make_up_exit_dialog is a prefix of the three values that follow it.
     */
    public static final String MAKE_UP_EXIT_DIALOG = "make_up_exit_dialog";
    public static final String MAKE_UP_EXIT_DIALOG_SHOW = "make_up_exit_dialog_show";
    public static final String MAKE_UP_EXIT_DIALOG_KEEP_CLICK = "make_up_exit_dialog_keep_click";
    public static final String MAKE_UP_EXIT_DIALOG_DISCARD_CLICK = "make_up_exit_dialog_discard_click";
    public static final String LOCKED_FILTER = "locked_filter";
    /**
     * Every LF_ value begins lf_; LF_FREE_ITEM_CLICK and LF_PAY_ITEM_CLICK do not start with
     * lf_item, since free_ or pay_ comes first.
     */
    public static final String LF_ITEM_SHOW = "lf_item_show";

    public static final String LF_ITEM_CLICK = "lf_item_click";
    public static final String LF_UN_DIA_SHOW = "lf_un_dia_show";
    public static final String LF_FREE_ITEM_CLICK = "lf_free_item_click";
    public static final String LF_PAY_ITEM_CLICK = "lf_pay_item_click";
    public static final String LF_DIALOG_AD_SHOW = "lf_dialog_ad_show";
    public static final String LF_DIALOG_AD_CLICK = "lf_dialog_ad_click";
    public static final String FACEBOOK = "facebook";
    public static final String VIDEO = "video";
    public static final String DOWNLOAD = "download";
    public static final String LF_VIDEO_PLAY_FINISH = "lf_video_play_finish";
    public static final String LF_AD_SHOW_FAILURE = "lf_ad_show_failure";
    public static final String LF_PAY_FINISH = "lf_pay_finish";
    public static final String LF_UNLOCK_FINISH = "lf_unlock_finish";
    public static final String DEEPLINK_KEY = "deeplink_key";
    public static final String DEEPLINK_NOTI_SHOW = "deeplink_noti_show";
    public static final String DEEPLINK_NOTI_CLICK = "deeplink_noti_click";
    public static final String DEEPLINK_NOTI_JUMP_SUC = "deeplink_noti_jump_suc";
    public static final String LVJING = "lvjing";
    public static final String MEIZHUANG = "meizhuang";
    public static final String STICKER = "sticker";
    /**
     * Each DP_ value is dp_ followed by the text of the same-named constant above: DP_LVJING
     * equals "dp_" + LVJING, and likewise for MEIZHUANG and STICKER.
     */
    public static final String DP_LVJING = "dp_lvjing";
    public static final String DP_MEIZHUANG = "dp_meizhuang";
    public static final String DP_STICKER = "dp_sticker";
    public static final String MBSRK = "mbsrk";
    public static final String MBSRI = "mbsri";
    public static final String MB_REC_ACTION_SHOW = "mb_rec_action_show";
    public static final String MB_REC_SHOW = "mb_rec_show";
    /**
     * The four HB_REC_K_ values share hb_rec_k_, and HB_REC_SHOW is a prefix of HB_REC_SHOW_FROM.
     */
    public static final String HB_REC_K_IMG = "hb_rec_k_img";
    public static final String HB_REC_K_GPU = "hb_rec_k_gpu";
    public static final String HB_REC_K_PW = "hb_rec_k_pw";
    public static final String HB_REC_K_PEPW = "hb_rec_k_pepw";
    public static final String HB_REC_SHOW = "hb_rec_show";
    public static final String HB_REC_SHOW_FROM = "hb_rec_show_from";
    public static final String SSK = "ssk";
    public static final String SLS = "sls";
    public static final String SRS = "srs";
    public static final String SAC = "sac";
    public static final String SAS = "sas";
    public static final String SECK = "seck";
    public static final String SESK = "sesk";
    public static final String SECM = "secm";
    public static final String SECP = "secp";
    public static final String SECC = "secc";
    /**
     * seco is a prefix of SECOP and SECOC further down.
     */
    public static final String SECO = "seco";
    public static final String SECT = "sect";
    public static final String SEGP = "segp";
    public static final String SESC = "sesc";
    public static final String DAP_WTHR_CATE = "dap_wthr_cate";
    public static final String DAP_WTHR_SW = "dap_wthr_sw";
    public static final String DAPWNSCC = "dapwnscc";
    /**
     * dapwns is a prefix of DAPWNSCC.
     */
    public static final String DAPWNS = "dapwns";
    public static final String DAPWNC = "dapwnc";

    public static final String KSIK = "ksik";
    public static final String KSIC = "ksic";
    public static final String KS_ACTION = "action";
    public static final String CREATE = "create";
    public static final String MODULE = "module";
    /**
     * Each REC_DETAIL_PAGE value is its constant's name in lower case, as with the
     * CAMERA_COLOR_FILTER values below.
     */
    public static final String REC_DETAIL_PAGE_MAIN_KEY = "rec_detail_page_main_key";
    public static final String REC_DETAIL_PAGE_ACTION = "rec_detail_page_action";
    public static final String REC_DETAIL_PAGE_PRODUCT_ID = "rec_detail_page_product_id";
    public static final String REC_DETAIL_PAGE_SHOW = "rec_detail_page_show";
    public static final String REC_DETAIL_PAGE_BTN_USE = "rec_detail_page_btn_use";
    public static final String REC_DETAIL_PAGE_IMAGE_SCROLL = "rec_detail_page_image_scroll";
    public static final String CAMERA_COLOR_FILTER_KEY = "camera_color_filter_key";
    public static final String CAMERA_COLOR_FILTER_ACTION = "camera_color_filter_action";
    public static final String CAMERA_COLOR_FILTER_FROM = "camera_color_filter_from";
    public static final String CAMERA_COLOR_FILTER_SHOW = "camera_color_filter_show";
    public static final String CAMERA_COLOR_FILTER_TAKE_PIC = "camera_color_filter_take_pic";
    public static final String CAMERA_COLOR_FILTER_ITEM_CLICK = "camera_color_filter_item_click";
    public static final String CAMERA_SAVE_PIC_FROM = "camera_save_pic_from";
    public static final String KEY_SAVE_UNDER_NEW_FILTER = "key_save_under_new_filter";
    public static final String ACTION_SAVE_UNDER_COLOR_FILTER = "action_save_under_color_filter";
    /**
     * This key puts rec_module before main_page, while the four values after it start
     * main_page_rec_module_, so it does not share their prefix.
     */
    public static final String REC_MODULE_MAIN_PAGE_KEY = "rec_module_main_page_key";
    public static final String MAIN_PAGE_REC_MODULE_ACTION = "main_page_rec_module_action";
    public static final String MAIN_PAGE_REC_MODULE_SHOW = "main_page_rec_module_show";
    public static final String MAIN_PAGE_REC_MODULE_CLICK = "main_page_rec_module_click";
    public static final String MAIN_PAGE_REC_MODULE_PRODUCT_ID = "main_page_rec_module_product_id";
    /**
     * camera_filter_ is not a prefix of the CAMERA_COLOR_FILTER values, because color_ sits
     * between camera_ and filter_ in them.
     */
    public static final String CAMERA_FILTER_POSITION_KEY = "camera_filter_position_key";
    public static final String CAMERA_FILTER_ACTION_SHOW = "camera_filter_action_show";
    public static final String CAMERA_FILTER_ACTION_CLICK = "camera_filter_action_click";
    public static final String CAMERA_FILTER_DOUBLE_CLICK = "camera_filter_double_click";
    public static final String CAMERA_FILTER_FROM = "camera_filter_from";
    public static final String ACTION_SAVE_UNDER_INVERT_FILTER = "action_save_under_invert_filter";
    public static final String HPMV_ACTION = "hpmv_action";
    public static final String HPMV_CLICK_KEY = "hpmv_click_key";
    public static final String HPMF_CLICK_KEY = "hpmf_click_key";
    public static final String FEEDBACK_PAGE_ACTION = "feedback_page_action";
    public static final String FEEDBACK_PAGE_FROM = "feedback_page_from";
    public static final String FEEDBACK_PAGE_KEY = "feedback_page_key";
    public static final String FEEDBACK_PAGE_SHOW = "feedback_page_show";
    public static final String FEEDBACK_PAGE_BTN_CLICK = "feedback_page_btn_click";
    public static final String RATE_DIALOG_ACTION = "rate_dialog_action";
    public static final String RATE_DIALOG_SHOW = "rate_dialog_show";
    public static final String RATE_DIALOG_LEFT_CLICK = "rate_dialog_left_click";
    public static final String RATE_DIALOG_RIGHT_CLICK = "rate_dialog_right_click";
    public static final String RATE_DIALOG_WHICH_CLICK = "rate_dialog_which_click";
    /**
     * Ends in an underscore so that a suffix completes the key: RATE_STAR_CL_PREFIX + 5 gives
     * rate_star_cl_5.
     */
    public static final String RATE_STAR_CL_PREFIX = "rate_star_cl_";
    /**
     * The HOME and RESULT keys differ only in their first word, and the show and click keys only
     * in show versus click.
     */
    public static final String HOME_RATE_DIALOG_SHOW_KEY = "home_rate_dialog_show_key";
    public static final String RESULT_RATE_DIALOG_SHOW_KEY = "result_rate_dialog_show_key";
    public static final String HOME_RATE_DIALOG_CLICK_KEY = "home_rate_dialog_click_key";
    public static final String RESULT_RATE_DIALOG_CLICK_KEY = "result_rate_dialog_click_key";
    /**
     * to_gp_animator_show is a prefix of TO_GP_ANIMATOR_SHOW_FROM.
     */
    public static final String TO_GP_ANIMATOR_SHOW = "to_gp_animator_show";
    public static final String TO_GP_ANIMATOR_SHOW_FROM = "to_gp_animator_show_from";
    public static final String TO_GP_ANIMATOR_KEY = "to_gp_animator_key";

    public static final String SRGK = "srgk";
    public static final String SRGC = "srgc";
    public static final String SRGS = "srgs";
    public static final String WMGK = "wmgk";
    public static final String WMGC = "wmgc";
    public static final String WMGS = "wmgs";
    public static final String WATERMARK = "watermark";
    /**
     * The three values share wm_sw_; WM_SW_ON is not a prefix of WM_SW_OFF, since they differ
     * right after wm_sw_o.
     */
    public static final String WM_SW_STATUS = "wm_sw_status";
    public static final String WM_SW_ON = "wm_sw_on";
    public static final String WM_SW_OFF = "wm_sw_off";
    public static final String RCWS_KEY = "rcws_key";
    public static final String SSO_MK = "sso_mk";
    public static final String SSO_DATA = "sso_data";
    public static final String SSO_TAKE = "sso_take";
    public static final String SSO_DELAY = "sso_delay";
    public static final String SPLASH = "splash";
    public static final String PAGE_MAIN = "page_main";
    /**
     * PAGE_SELECT_PIC is a prefix of PAGE_SELECT_PIC_COLLEGE and PAGE_SELECT_PIC_MAKE_UP,
     * PAGE_MAIN of the two PAGE_MAIN_REC values, and PAGE_MATERIAL_DETAIL of
     * PAGE_MATERIAL_DETAIL_REC, so matching a page needs the whole value.
     */
    public static final String PAGE_SELECT_PIC = "page_select_pic";
    public static final String PAGE_PHOTOWONDER = "page_photowonder";
    public static final String PAGE_RESULTPAGE = "page_resultpage";
    public static final String PAGE_RESULT_PREVIEW = "page_result_preview";
    public static final String PAGE_ABOUT = "page_about";
    public static final String PAGE_MATERIAL_DETAIL = "page_material_detail";
    public static final String PAGE_SETTING = "page_setting";
    public static final String PAGE_STICKER_BANNER = "page_sticker_banner";
    public static final String PAGE_SH_T = "page_sh_t";
    public static final String BASC = "basc";
    public static final String PAGE_MATERIAL_DETAIL_REC = "page_material_detail_rec";
    public static final String PAGE_MAIN_REC_COLOR_FILTER = "page_main_rec_color_filter";
    public static final String PAGE_MAIN_REC_FILTER = "page_main_rec_filter";
    public static final String PAGE_CAM_CORRECT = "page_cam_correct";
    public static final String PAGE_FEEDBACK = "page_feedback";
    public static final String PAGE_SELECT_PIC_COLLEGE = "page_select_pic_college";
    public static final String PAGE_PRIVACY = "page_privacy";
    public static final String PAGE_COLLAGE_EDITOR = "page_collage_editor";
    public static final String SECOP = "secop";
    public static final String SECOC = "secoc";
    public static final String IPAS = "ipas";
    public static final String IPAV = "ipav";
    public static final String IPANK = "ipank";
    public static final String IPANV = "ipanv";
    public static final String CACSK = "cacsk";
    public static final String CATS = "cats";
    public static final String CAFS = "cafs";
    /**
     * Every value from here to CEADMCV starts with cea; apart from CEAK, they end in v except the
     * three CEASMB values, which end in s.
     */
    public static final String CEAK = "ceak";
    public static final String CEABV = "ceabv";
    public static final String CEAGV = "ceagv";
    public static final String CEABFV = "ceabfv";
    public static final String CEAGFV = "ceagfv";
    public static final String CEASTV = "ceastv";
    public static final String CEASBV = "ceasbv";
    public static final String CEADSV = "ceadsv";

    public static final String CEADKCV = "ceadkcv";
    public static final String CEADCV = "ceadcv";
    public static final String CEASMBS = "ceasmbs";
    public static final String CEASMBOS = "ceasmbos";
    public static final String CEASMBES = "ceasmbes";
    public static final String CEABIV = "ceabiv";
    public static final String CEABCV = "ceabcv";
    public static final String CEADV = "ceadv";
    public static final String CEACV = "ceacv";
    public static final String CEABORCV = "ceaborcv";
    public static final String CEAEMCV = "ceaemcv";
    public static final String CEAEMLRV = "ceaemlrv";
    public static final String CEAEMUDV = "ceaemudv";
    public static final String CEADMEV = "ceadmev";
    public static final String CEADMCV = "ceadmcv";
    /**
     * DU_AD_ACT, DU_AD_SH and DU_AD_CL hold the bare words act, sh and cl with no du_ad prefix;
     * act is also PERMISSION_ACT's text.
     */
    public static final String DU_AD = "du_ad";
    public static final String DU_AD_ACT = "act";
    public static final String DU_AD_SH = "sh";
    public static final String DU_AD_CL = "cl";
    public static final String SID = "sid";
    public static final String CHAN = "chan";
    /**
     * du_adld and du_adfl both begin with DU_AD's du_ad, so a startsWith(DU_AD) test matches all
     * three.
     */
    public static final String DU_ADLD = "du_adld";
    public static final String CD = "cd";
    public static final String DU_ADFL = "du_adfl";
    public static final String RSN = "rsn";
    public static final String CPSR = "cpsr";
    /**
     * CAM and PERMISSION_CAM hold the same cam, and CAM_STOR starts with it.
     */
    public static final String CAM = "cam";
    public static final String ALRT = "alrt";
    public static final String STRG_W = "strg_w";
    public static final String STRG_R = "strg_r";
    public static final String REC_AUD = "rec_aud";
    public static final String CPR = "cpr";
    public static final String PERMISSION_ACT = "act";
    public static final String RST = "rst";
    public static final String PERMISSION_TYPE = "type";
    public static final String DLG_TYPE = "dlg_type";
    public static final String ORG_REQ = "org_req";
    public static final String REQ_CB = "req_cb";
    /**
     * SH_DLG, CL_DLG, GD_DLG and DND_DLG end in _dlg while DLG_TYPE starts with dlg, so an
     * endsWith("_dlg") test catches those four but not DLG_TYPE.
     */
    public static final String SH_DLG = "sh_dlg";
    public static final String CL_DLG = "cl_dlg";
    public static final String ALLOW = "allow";
    public static final String DENY = "deny";
    public static final String ALREADY_GRANTED = "already_granted";
    public static final String PERMISSION_BTN = "btn";
    public static final String BACK = "back";
    public static final String HOME = "home";
    public static final String GD_DLG = "gd_dlg";
    public static final String DND_DLG = "dnd_dlg";
    public static final String PERMISSION_CAM = "cam";
    public static final String STORAGE = "storage";
    public static final String CAM_STOR = "cam_stor";
    public static final String COMMON = "common";

    public static final String ST_DTL_IAD_FAIL = "st_dtl_iad_fail";
    /**
     * main is a prefix of MAIN_BTN and of the main_ values near the top, such as MAIN_HOME and
     * MAIN_SETTING.
     */
    public static final String MAIN = "main";
    public static final String MAIN_BTN = "main_btn";
    public static final String PG_CL = "pg_cl";
    public static final String ITM = "itm";
    public static final String FD_TP = "fd_tp";
    public static final String BA_TY = "ba_ty";
    public static final String PAY = "pay";
    /**
     * FD_POS_1 to FD_POS_12 are the decimal strings 1 to 12, so String.valueOf(7) equals FD_POS_7
     * and Integer.parseInt(FD_POS_12) returns 12; 0 and 13 have no constant.
     */
    public static final String FD_POS = "fd_pos";
    public static final String FD_POS_1 = "1";
    public static final String FD_POS_2 = "2";
    public static final String FD_POS_3 = "3";
    public static final String FD_POS_4 = "4";
    public static final String FD_POS_5 = "5";
    public static final String FD_POS_6 = "6";
    public static final String FD_POS_7 = "7";
    public static final String FD_POS_8 = "8";
    public static final String FD_POS_9 = "9";
    public static final String FD_POS_10 = "10";
    public static final String FD_POS_11 = "11";
    public static final String FD_POS_12 = "12";
    /**
     * PG_FM_1 to PG_FM_5 reuse the strings 1 to 5, so PG_FM_3 == FD_POS_3 is true and the value 3
     * alone does not show which group it came from.
     */
    public static final String PG_ABM = "pg_abm";
    public static final String PG_FM = "pg_fm";
    public static final String PG_FM_1 = "1";
    public static final String PG_FM_2 = "2";
    public static final String PG_FM_3 = "3";
    public static final String PG_FM_4 = "4";
    public static final String PG_FM_5 = "5";
    public static final String WM_ST = "wm_st";
    public static final String ST = "st";
    public static final String ST_1 = "1";
    public static final String ST_2 = "2";
    /**
     * RD_AC is a prefix of RD_AC_SH and RD_AC_CL; FK_AC, FK_SH and FK_CL below follow the same
     * layout, except that the show and click values there do not contain fk_ac.
     */
    public static final String RE_DG = "re_dg";
    public static final String RD_AC = "rd_ac";
    public static final String RD_AC_SH = "rd_ac_sh";
    public static final String RD_AC_CL = "rd_ac_cl";
    /**
     * The digit strings 1 to 3 here repeat those of FD_POS, PG_FM, ST, FK_FR, FK_CL_TP, SL_TP and
     * BR_POS, so these names compare equal across groups.
     */
    public static final String CL_TP = "cl_tp";
    public static final String CL_TP_1 = "1";
    public static final String CL_TP_2 = "2";
    public static final String CL_TP_3 = "3";
    public static final String FDBK = "fdbk";
    public static final String FK_AC = "fk_ac";
    public static final String FK_SH = "fk_sh";
    public static final String FK_CL = "fk_cl";
    public static final String FK_FR = "fk_fr";
    public static final String FK_FR_1 = "1";
    public static final String FK_FR_2 = "2";
    /**
     * fk_cl_tp starts with FK_CL's fk_cl, so FK_CL_TP.startsWith(FK_CL) is true.
     */
    public static final String FK_CL_TP = "fk_cl_tp";
    public static final String FK_CL_TP_1 = "1";
    public static final String FK_CL_TP_2 = "2";
    public static final String ST_CON = "st_con";
    public static final String FD_SH = "fd_sh";

    /**
     * SUB_EN_AC, SUB_EN_SH and SUB_EN_CL repeat the _ac, _sh and _cl layout of RD_AC, and
     * SUB_EN_BTN shares their sub_en_ prefix.
     */
    public static final String SUB_EN_BTN = "sub_en_btn";
    public static final String SUB_EN_AC = "sub_en_ac";
    public static final String SUB_EN_SH = "sub_en_sh";
    public static final String SUB_EN_CL = "sub_en_cl";
    public static final String PG_SL = "pg_sl";
    public static final String SL_TP = "sl_tp";
    public static final String SL_TP_1 = "1";
    public static final String SL_TP_2 = "2";
    public static final String BR_POS = "br_pos";
    public static final String BR_POS_1 = "1";
    public static final String BR_POS_2 = "2";
    /**
     * PG_ALG, PG_SL, PG_FM, PG_ABM and PG_CL all begin pg_.
     */
    public static final String PG_ALG = "pg_alg";
    public static final String KMPE = "kmpe";
    public static final String KML = "kml";
    public static final String LOCA = "loca";
    public static final String KOS = "kos";
    public static final String KWT = "kwt";
    /**
     * Both values start with LC's lc and contain digits, as the act and error values do, so a
     * check allowing only letters and underscores would reject them.
     */
    public static final String LC_MP4_CRT = "lc_mp4_crt";
    public static final String LC_MP4_STA = "lc_mp4_sta";
    public static final String STA_DELAY = "sta_delay";
    public static final String CACHE = "cache";
    public static final String STC = "stc";
    public static final String ISSB = "issb";
    public static final String ISLCK = "islck";
    /**
     * EDTR_ACT and EDTR_OPTS share edtr_, and neither is a prefix of the other.
     */
    public static final String EDTR_ACT = "edtr_act";
    public static final String EDTR_OPTS = "edtr_opts";
}
