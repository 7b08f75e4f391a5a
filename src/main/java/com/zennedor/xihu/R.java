package com.zennedor.xihu;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 0x7f050021;
        public static final int color_main_tab = 0x7f05003f;
        public static final int cyan = 0x7f050040;
        public static final int ic_launcher_background = 0x7f050073;
        public static final int orage = 0x7f0500cc;
        public static final int purple_200 = 0x7f050105;
        public static final int purple_500 = 0x7f050106;
        public static final int purple_700 = 0x7f050107;
        public static final int split_e8 = 0x7f05013c;
        public static final int split_f5 = 0x7f05013d;
        public static final int teal_200 = 0x7f050144;
        public static final int teal_700 = 0x7f050145;
        public static final int theme = 0x7f050148;
        public static final int white = 0x7f050167;
        public static final int white_f8 = 0x7f05016a;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_axph = 0x7f07005d;
        public static final int bg_banner_defult = 0x7f070067;
        public static final int bg_dbmy = 0x7f07005e;
        public static final int bg_default_video_logo = 0x7f070068;
        public static final int bg_edit_num = 0x7f07005f;
        public static final int bg_edit_search = 0x7f070060;
        public static final int bg_login = 0x7f070062;
        public static final int bg_sqjg = 0x7f070065;
        public static final int btn_add = 0x7f070066;
        public static final int btn_reduce = 0x7f070071;
        public static final int cb_address_status = 0x7f070073;
        public static final int cb_order_status = 0x7f070074;
        public static final int dash_line_h = 0x7f070075;
        public static final int gradient_bg = 0x7f07007b;
        public static final int ic_launcher_background = 0x7f07007e;
        public static final int ic_launcher_foreground = 0x7f07007f;
        public static final int icon_12xsph = 0x7f070084;
        public static final int icon_add = 0x7f070085;
        public static final int icon_alipay = 0x7f070087;
        public static final int icon_arrow = 0x7f070088;
        public static final int icon_arrow_right = 0x7f070089;
        public static final int icon_axph = 0x7f07008a;
        public static final int icon_boy = 0x7f07008b;
        public static final int icon_dbmy = 0x7f07008d;
        public static final int icon_dbmy_2 = 0x7f07008e;
        public static final int icon_dbwz = 0x7f07008f;
        public static final int icon_dd = 0x7f070090;
        public static final int icon_dd_select = 0x7f070091;
        public static final int icon_default_avatar = 0x7f070092;
        public static final int icon_dhzx = 0x7f070095;
        public static final int icon_dw = 0x7f070096;
        public static final int icon_fwmc = 0x7f070098;
        public static final int icon_gilr = 0x7f07009a;
        public static final int icon_jx = 0x7f07009c;
        public static final int icon_kf = 0x7f07009d;
        public static final int icon_msg_ddwc = 0x7f07009e;
        public static final int icon_msg_qxdd = 0x7f07009f;
        public static final int icon_msg_xdcg = 0x7f0700a0;
        public static final int icon_num_1 = 0x7f0700a2;
        public static final int icon_num_2 = 0x7f0700a3;
        public static final int icon_num_3 = 0x7f0700a4;
        public static final int icon_num_4 = 0x7f0700a5;
        public static final int icon_order_wxz = 0x7f0700a6;
        public static final int icon_order_xz = 0x7f0700a7;
        public static final int icon_personal_cydz = 0x7f0700a8;
        public static final int icon_personal_gywm = 0x7f0700a9;
        public static final int icon_personal_jzr = 0x7f0700aa;
        public static final int icon_personal_kfzx = 0x7f0700ab;
        public static final int icon_personal_tcdl = 0x7f0700ac;
        public static final int icon_personal_yjfk = 0x7f0700ad;
        public static final int icon_personal_zxzh = 0x7f0700ae;
        public static final int icon_qcpz = 0x7f0700b2;
        public static final int icon_right_grey = 0x7f0700b7;
        public static final int icon_small_right_black = 0x7f0700b9;
        public static final int icon_sousuo = 0x7f0700ba;
        public static final int icon_sqjg = 0x7f0700bb;
        public static final int icon_sqjg_2 = 0x7f0700bc;
        public static final int icon_sy = 0x7f0700bd;
        public static final int icon_sy_select = 0x7f0700be;
        public static final int icon_vip = 0x7f0700c0;
        public static final int icon_vip2 = 0x7f0700c1;
        public static final int icon_vip_bg = 0x7f0700c2;
        public static final int icon_wd = 0x7f0700c3;
        public static final int icon_wd_select = 0x7f0700c4;
        public static final int icon_wechat = 0x7f0700c5;
        public static final int icon_xx = 0x7f0700c6;
        public static final int icon_xx_select = 0x7f0700c7;
        public static final int icon_xz_1 = 0x7f0700c8;
        public static final int icon_xz_2 = 0x7f0700c9;
        public static final int icon_xz_green = 0x7f0700ca;
        public static final int icon_xz_ungreen = 0x7f0700cb;
        public static final int icon_zfcg = 0x7f0700cc;
        public static final int icon_zqzx = 0x7f0700cd;
        public static final int icon_zwdz = 0x7f0700ce;
        public static final int icon_zwjzr = 0x7f0700cf;
        public static final int icon_zxzh = 0x7f0700d0;
        public static final int icon_zyph = 0x7f0700d1;
        public static final int img_home_bg = 0x7f0700d3;
        public static final int img_line1 = 0x7f0700d4;
        public static final int img_line2 = 0x7f0700d5;
        public static final int img_vip_bg = 0x7f0700d6;
        public static final int rb_drawable_check_1 = 0x7f070175;
        public static final int rb_drawable_check_2 = 0x7f070176;
        public static final int rb_drawable_check_3 = 0x7f070177;
        public static final int rb_drawable_check_4 = 0x7f070178;
        public static final int selector_checkbox = 0x7f070179;
        public static final int test_banner = 0x7f07017f;

        private drawable() {
        }
    }

    public static final class id {
        public static final int appbar = 0x7f08005b;
        public static final int banHome = 0x7f080065;
        public static final int btnAdd = 0x7f08007e;
        public static final int btnAgreement = 0x7f08007f;
        public static final int btnAlbum = 0x7f080080;
        public static final int btnBackHome = 0x7f080082;
        public static final int btnCall = 0x7f080083;
        public static final int btnCamera = 0x7f080084;
        public static final int btnCancel = 0x7f080085;
        public static final int btnCity = 0x7f080087;
        public static final int btnCommit = 0x7f080089;
        public static final int btnComplete = 0x7f08008a;
        public static final int btnCount = 0x7f08008b;
        public static final int btnDel = 0x7f08008d;
        public static final int btnLogin = 0x7f08008e;
        public static final int btnMsg = 0x7f08008f;
        public static final int btnNow = 0x7f080090;
        public static final int btnOrderDetail = 0x7f080092;
        public static final int btnReduce = 0x7f080093;
        public static final int btnRoot = 0x7f080096;
        public static final int btnSave = 0x7f080097;
        public static final int btnSearch = 0x7f080098;
        public static final int btnSend = 0x7f080099;
        public static final int btnSubmit = 0x7f08009a;
        public static final int cb1 = 0x7f0800a7;
        public static final int cb2 = 0x7f0800a8;
        public static final int cb3 = 0x7f0800a9;
        public static final int cb4 = 0x7f0800aa;
        public static final int cbAgreement = 0x7f0800ab;
        public static final int cbStatus = 0x7f0800ac;
        public static final int cbStatus1 = 0x7f0800ad;
        public static final int cbStatus2 = 0x7f0800ae;
        public static final int cbStatus3 = 0x7f0800af;
        public static final int cbStatus4 = 0x7f0800b0;
        public static final int clBottom = 0x7f0800c3;
        public static final int clContent = 0x7f0800c4;
        public static final int clInfo = 0x7f0800c5;
        public static final int clRoot = 0x7f0800c6;
        public static final int clSearch = 0x7f0800c7;
        public static final int clServer = 0x7f0800c8;
        public static final int clTitle = 0x7f0800c9;
        public static final int clTitleBg = 0x7f0800ca;
        public static final int collToolbar = 0x7f0800d2;
        public static final int editAge = 0x7f08010c;
        public static final int editContent = 0x7f08010d;
        public static final int editId = 0x7f08010e;
        public static final int editMajor = 0x7f08010f;
        public static final int editName = 0x7f080110;
        public static final int editNum = 0x7f080111;
        public static final int editTel = 0x7f080112;
        public static final int editYear = 0x7f080113;
        public static final int etInput = 0x7f08011e;
        public static final int etInputAddress = 0x7f08011f;
        public static final int etInputCode = 0x7f080120;
        public static final int etInputName = 0x7f080121;
        public static final int etInputTel = 0x7f080122;
        public static final int flType = 0x7f080135;
        public static final int imgBg = 0x7f080168;
        public static final int imgCover = 0x7f08016a;
        public static final int imgIndex = 0x7f08016c;
        public static final int imgLogo = 0x7f08016d;
        public static final int imgType = 0x7f080170;
        public static final int included = 0x7f080174;
        public static final int ivArrow = 0x7f080180;
        public static final int ivIcon = 0x7f080182;
        public static final int ivSex = 0x7f080186;
        public static final int layout = 0x7f080199;
        public static final int layoutNoData = 0x7f08019a;
        public static final int layoutUser = 0x7f08019b;
        public static final int layoutWeb = 0x7f08019c;
        public static final int linBaseRoot = 0x7f0801a6;
        public static final int linBottom = 0x7f0801a7;
        public static final int linCheck = 0x7f0801a8;
        public static final int linContent = 0x7f0801a9;
        public static final int linEmpty = 0x7f0801aa;
        public static final int linNum = 0x7f0801ac;
        public static final int linPic = 0x7f0801ad;
        public static final int linTag = 0x7f0801af;
        public static final int linTop = 0x7f0801b0;
        public static final int linTxtRoot = 0x7f0801b1;
        public static final int linWeb = 0x7f0801b2;
        public static final int line = 0x7f0801b3;
        public static final int magicView = 0x7f0801c4;
        public static final int numView = 0x7f080217;
        public static final int rb1 = 0x7f080284;
        public static final int rb2 = 0x7f080285;
        public static final int rb3 = 0x7f080286;
        public static final int rb4 = 0x7f080287;
        public static final int rbGroup = 0x7f080288;
        public static final int rbWx = 0x7f080289;
        public static final int rbZfb = 0x7f08028a;
        public static final int rcList = 0x7f08028b;
        public static final int rcPic = 0x7f08028c;
        public static final int redLayout = 0x7f08028e;
        public static final int refreshLayout = 0x7f08028f;
        public static final int rivHead = 0x7f080298;
        public static final int rvAccompanyList = 0x7f0802a5;
        public static final int rvCity = 0x7f0802a6;
        public static final int rvGrid = 0x7f0802a7;
        public static final int rvList = 0x7f0802a8;
        public static final int rvNext = 0x7f0802a9;
        public static final int rvProvince = 0x7f0802aa;
        public static final int swipeLayout = 0x7f0802f9;
        public static final int titleBar = 0x7f080323;
        public static final int titleBaseId = 0x7f080324;
        public static final int titleView = 0x7f080326;
        public static final int tv1 = 0x7f08033a;
        public static final int tv2 = 0x7f08033b;
        public static final int tv3 = 0x7f08033c;
        public static final int tv4 = 0x7f08033d;
        public static final int tv5 = 0x7f08033e;
        public static final int tv6 = 0x7f08033f;
        public static final int tvAddress = 0x7f080340;
        public static final int tvAge = 0x7f080341;
        public static final int tvAgreement = 0x7f080342;
        public static final int tvAlert = 0x7f080343;
        public static final int tvCity = 0x7f080348;
        public static final int tvContent = 0x7f08034a;
        public static final int tvDesc = 0x7f08034b;
        public static final int tvHint1 = 0x7f08034d;
        public static final int tvHint2 = 0x7f08034e;
        public static final int tvHospitalName = 0x7f08034f;
        public static final int tvIdNo = 0x7f080350;
        public static final int tvInfo = 0x7f080351;
        public static final int tvIntro = 0x7f080352;
        public static final int tvLevel = 0x7f080353;
        public static final int tvMoney = 0x7f080354;
        public static final int tvName = 0x7f080355;
        public static final int tvNickname = 0x7f080356;
        public static final int tvOrderNo = 0x7f080358;
        public static final int tvPayPrice = 0x7f080359;
        public static final int tvPayTime = 0x7f08035a;
        public static final int tvPayType = 0x7f08035b;
        public static final int tvPrice = 0x7f08035c;
        public static final int tvReason = 0x7f08035d;
        public static final int tvRegion = 0x7f08035e;
        public static final int tvRelationship = 0x7f08035f;
        public static final int tvServerTime = 0x7f080362;
        public static final int tvService = 0x7f080363;
        public static final int tvSex = 0x7f080364;
        public static final int tvStatus = 0x7f080365;
        public static final int tvTel = 0x7f080367;
        public static final int tvTime = 0x7f080368;
        public static final int tvTitl2e = 0x7f080369;
        public static final int tvTitle = 0x7f08036a;
        public static final int tvTotalPrice = 0x7f08036b;
        public static final int tvType = 0x7f08036c;
        public static final int tvTypeName = 0x7f08036d;
        public static final int vPager = 0x7f080398;
        public static final int vSplit = 0x7f08039a;
        public static final int vSplit1 = 0x7f08039b;
        public static final int vSplit2 = 0x7f08039c;
        public static final int vSplit3 = 0x7f08039d;
        public static final int vTop = 0x7f08039e;
        public static final int webView = 0x7f0803b2;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_add_consultation = 0x7f0b001d;
        public static final int activity_address_edit = 0x7f0b001e;
        public static final int activity_address_list = 0x7f0b001f;
        public static final int activity_agreement = 0x7f0b0020;
        public static final int activity_cancel_order_result = 0x7f0b0021;
        public static final int activity_city = 0x7f0b0022;
        public static final int activity_consultation_choice = 0x7f0b0023;
        public static final int activity_customer_service = 0x7f0b0024;
        public static final int activity_department = 0x7f0b0025;
        public static final int activity_hospital_detail = 0x7f0b0026;
        public static final int activity_layout_login = 0x7f0b0027;
        public static final int activity_main = 0x7f0b0028;
        public static final int activity_order_create = 0x7f0b0029;
        public static final int activity_order_detail = 0x7f0b002a;
        public static final int activity_order_pay = 0x7f0b002b;
        public static final int activity_pay_success = 0x7f0b002c;
        public static final int activity_personal_feedback = 0x7f0b002d;
        public static final int activity_personal_unregister = 0x7f0b002e;
        public static final int activity_personal_user_info = 0x7f0b002f;
        public static final int activity_recruit_teacher = 0x7f0b0031;
        public static final int activity_vip_accompany = 0x7f0b0033;
        public static final int activity_web = 0x7f0b0034;
        public static final int activity_wxpay_entry = 0x7f0b0036;
        public static final int fragment_accompany = 0x7f0b0052;
        public static final int fragment_home = 0x7f0b0053;
        public static final int fragment_message = 0x7f0b0054;
        public static final int fragment_mine = 0x7f0b0055;
        public static final int fragment_order = 0x7f0b0056;
        public static final int fragment_order_list = 0x7f0b0057;
        public static final int item_address_list = 0x7f0b0059;
        public static final int item_city_name_list = 0x7f0b005a;
        public static final int item_consultation_list = 0x7f0b005b;
        public static final int item_customer_list = 0x7f0b005c;
        public static final int item_customer_next_list = 0x7f0b005d;
        public static final int item_escort_service_list = 0x7f0b005e;
        public static final int item_home_accompany_list = 0x7f0b005f;
        public static final int item_home_cate_list = 0x7f0b0060;
        public static final int item_hospital_list = 0x7f0b0061;
        public static final int item_message = 0x7f0b0062;
        public static final int item_order_choice_btn = 0x7f0b0063;
        public static final int item_order_detail_info_list = 0x7f0b0064;
        public static final int item_order_list = 0x7f0b0065;
        public static final int item_order_status = 0x7f0b0066;
        public static final int item_personal_tools = 0x7f0b0067;
        public static final int item_vip_service_list = 0x7f0b0068;
        public static final int popup_camera = 0x7f0b00bc;
        public static final int popup_hospital = 0x7f0b00bd;
        public static final int view_edit_num = 0x7f0b00e5;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0d0000;
        public static final int ic_launcher_round = 0x7f0d0001;
        public static final int icon_logo = 0x7f0d0002;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f100037;
        public static final int hello_blank_fragment = 0x7f10005a;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_XiHu = 0x7f11022f;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f130000;
        public static final int data_extraction_rules = 0x7f130001;

        private xml() {
        }
    }
}
