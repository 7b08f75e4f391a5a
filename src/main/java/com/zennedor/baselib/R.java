package com.zennedor.baselib;

public final class R {
  private R() {}

  public static final class id {
    public static final int GONE = 0x7f080007;

    public static final int NO = 0x7f08000a;

    public static final int VISIBLE = 0x7f080015;

    public static final int YES = 0x7f080016;

    public static final int back_text_id = 0x7f080064;

    public static final int btn_back_id = 0x7f08009b;

    public static final int center = 0x7f0800b2;

    public static final int invisible = 0x7f080178;

    public static final int left = 0x7f0801a1;

    public static final int load_more_load_end_view = 0x7f0801bb;

    public static final int load_more_load_fail_view = 0x7f0801bc;

    public static final int load_more_loading_view = 0x7f0801bd;

    public static final int options2 = 0x7f08021c;

    public static final int options3 = 0x7f08021d;

    public static final int optionspicker = 0x7f08021e;

    public static final int picture_id_editor = 0x7f080231;

    public static final int picture_id_preview = 0x7f080232;

    public static final int picture_right = 0x7f080234;

    public static final int picture_title = 0x7f080235;

    public static final int picture_tv_ok = 0x7f080237;

    public static final int right = 0x7f080294;

    public static final int select_bar_layout = 0x7f0802c5;

    public static final int title_name_id = 0x7f080328;

    public static final int title_root_id = 0x7f080329;

    public static final int visible = 0x7f0803af;

    public static final int lottieView = 0x7f0801c2;

    public static final int hour = 0x7f080155;

    public static final int min = 0x7f0801e1;

    public static final int second = 0x7f0802c4;

    public static final int options1 = 0x7f08021b;

    public static final int timepicker = 0x7f080321;

    public static final int year = 0x7f0803c1;

    public static final int month = 0x7f0801e5;

    public static final int day = 0x7f0800e7;

    public static final int dialog_view = 0x7f0800f5;

    public static final int rvShare = 0x7f0802ab;

    public static final int tvCancel = 0x7f080346;

    public static final int tv_cancel = 0x7f080371;

    public static final int flImg = 0x7f080134;

    public static final int img = 0x7f080166;

    public static final int imgTitleRight = 0x7f08016f;

    public static final int tvRightText = 0x7f080361;

    public static final int npb = 0x7f080216;

    public static final int ll_top = 0x7f0801ba;

    public static final int ivArrow = 0x7f080180;

    public static final int tvContent = 0x7f08034a;

    public static final int iv_top = 0x7f08018b;

    public static final int tvAppName = 0x7f080344;

    public static final int btn_ok = 0x7f08009e;

    public static final int tv_ignore = 0x7f080378;

    public static final int tv_update_info = 0x7f080384;

    public static final int loading_progress = 0x7f0801bf;

    public static final int loading_text = 0x7f0801c0;

    public static final int waveView = 0x7f0803b1;

    public static final int cb_original = 0x7f0800b1;

    public static final int tv_media_num = 0x7f08037b;

    public static final int check = 0x7f0800b8;

    public static final int pictureLeftBack = 0x7f080230;

    public static final int rv_topbar = 0x7f0802ad;

    public static final int rlTitleRoot = 0x7f08029e;

    public static final int tvName = 0x7f080355;

    public static final int tvSure = 0x7f080366;

    public static final int tvTitle = 0x7f08036a;

    public static final int linImg = 0x7f0801ab;

    public static final int photoView = 0x7f08022f;

    public static final int tvAlert = 0x7f080343;

    public static final int imgBack = 0x7f080167;

    public static final int rlClose = 0x7f08029b;

    public static final int rl_content = 0x7f08029f;

    public static final int vPagerPics = 0x7f080399;

    public static final int tvNum = 0x7f080357;

    public static final int rlBottom = 0x7f08029a;

    public static final int tvEmpty = 0x7f08034c;

    public static final int imgEmpty = 0x7f08016b;

    public static final int viewClickMask = 0x7f0803a5;

    public static final int rlAlbum = 0x7f080299;

    public static final int scroll = 0x7f0802b4;

    public static final int imgClose = 0x7f080169;

    public static final int imgVideo = 0x7f080171;

    public static final int dialogView = 0x7f0800f3;

    public static final int titleBar = 0x7f080323;

    public static final int line = 0x7f0801b3;

    public static final int tvComplete = 0x7f080349;

    public static final int btnComplete = 0x7f08008a;

    public static final int linBottom = 0x7f0801a7;

    public static final int v1 = 0x7f080396;

    public static final int linWeb = 0x7f0801b2;

    public static final int btnCustom = 0x7f08008c;

    public static final int iv_close = 0x7f080187;

    public static final int linContent = 0x7f0801a9;

    public static final int btnRightImg = 0x7f080094;

    public static final int tv_title = 0x7f080383;

    public static final int tv_sure = 0x7f080382;

    public static final int editContent = 0x7f08010d;

    public static final int btnCheck = 0x7f080086;

    public static final int btnSubmit = 0x7f08009a;

    public static final int btnCancel = 0x7f080085;

    public static final int titleView = 0x7f080326;

    public static final int ll_close = 0x7f0801b9;

    public static final int imgLogo = 0x7f08016d;

    public static final int btnBack = 0x7f080081;

    public static final int imgCover = 0x7f08016a;

    public static final int btnClose = 0x7f080088;

    public static final int btnRightText = 0x7f080095;

    public static final int linShare = 0x7f0801ae;

    public static final int tv_prompt = 0x7f08037f;

    private id() {}
  }

  public static final class drawable {
    public static final int bg_arc_12_eee = 0x7f070058;

    public static final int bg_arc_12_green2 = 0x7f070059;

    public static final int bg_arc_3_eee = 0x7f07005a;

    public static final int bg_arc_3_green2 = 0x7f07005b;

    public static final int bg_arc_white_10 = 0x7f07005c;

    public static final int bg_img_def = 0x7f070061;

    public static final int bg_pick_radius_18_26ff = 0x7f070063;

    public static final int bg_pick_radius_18_white = 0x7f070064;

    public static final int btn_dialog_cancel = 0x7f07006b;

    public static final int btn_dialog_complete = 0x7f07006c;

    public static final int btn_to_auth = 0x7f070072;

    public static final int ic_launcher_background = 0x7f07007e;

    public static final int ic_launcher_foreground = 0x7f07007f;

    public static final int icon_add_pic = 0x7f070086;

    public static final int icon_changpian = 0x7f07008c;

    public static final int icon_delete = 0x7f070093;

    public static final int icon_delete_2 = 0x7f070094;

    public static final int icon_fenlei = 0x7f070097;

    public static final int icon_geshou = 0x7f070099;

    public static final int icon_jiemu = 0x7f07009b;

    public static final int icon_no_data = 0x7f0700a1;

    public static final int icon_phb = 0x7f0700af;

    public static final int icon_picture = 0x7f0700b0;

    public static final int icon_pyq = 0x7f0700b1;

    public static final int icon_qq = 0x7f0700b3;

    public static final int icon_qzone = 0x7f0700b4;

    public static final int icon_return = 0x7f0700b5;

    public static final int icon_return_white = 0x7f0700b6;

    public static final int icon_shipin = 0x7f0700b8;

    public static final int icon_tjtp = 0x7f0700bf;

    public static final int icon_wechat = 0x7f0700c5;

    public static final int img = 0x7f0700d2;

    public static final int lib_update_app_info_bg = 0x7f0700df;

    public static final int loading = 0x7f0700e0;

    public static final int picture_num_oval = 0x7f07013e;

    public static final int progress_bar_status = 0x7f070153;

    private drawable() {}
  }

  public static final class dimen {
    public static final int dp_1 = 0x7f060090;

    public static final int dp_10 = 0x7f060091;

    public static final int dp_100 = 0x7f060092;

    public static final int dp_101 = 0x7f060093;

    public static final int dp_102 = 0x7f060094;

    public static final int dp_103 = 0x7f060095;

    public static final int dp_104 = 0x7f060096;

    public static final int dp_105 = 0x7f060097;

    public static final int dp_106 = 0x7f060098;

    public static final int dp_107 = 0x7f060099;

    public static final int dp_108 = 0x7f06009a;

    public static final int dp_109 = 0x7f06009b;

    public static final int dp_11 = 0x7f06009c;

    public static final int dp_110 = 0x7f06009d;

    public static final int dp_111 = 0x7f06009e;

    public static final int dp_112 = 0x7f06009f;

    public static final int dp_113 = 0x7f0600a0;

    public static final int dp_114 = 0x7f0600a1;

    public static final int dp_115 = 0x7f0600a2;

    public static final int dp_116 = 0x7f0600a3;

    public static final int dp_117 = 0x7f0600a4;

    public static final int dp_118 = 0x7f0600a5;

    public static final int dp_119 = 0x7f0600a6;

    public static final int dp_12 = 0x7f0600a7;

    public static final int dp_120 = 0x7f0600a8;

    public static final int dp_121 = 0x7f0600a9;

    public static final int dp_122 = 0x7f0600aa;

    public static final int dp_123 = 0x7f0600ab;

    public static final int dp_124 = 0x7f0600ac;

    public static final int dp_125 = 0x7f0600ad;

    public static final int dp_126 = 0x7f0600ae;

    public static final int dp_127 = 0x7f0600af;

    public static final int dp_128 = 0x7f0600b0;

    public static final int dp_129 = 0x7f0600b1;

    public static final int dp_13 = 0x7f0600b2;

    public static final int dp_130 = 0x7f0600b3;

    public static final int dp_131 = 0x7f0600b4;

    public static final int dp_132 = 0x7f0600b5;

    public static final int dp_133 = 0x7f0600b6;

    public static final int dp_134 = 0x7f0600b7;

    public static final int dp_135 = 0x7f0600b8;

    public static final int dp_136 = 0x7f0600b9;

    public static final int dp_137 = 0x7f0600ba;

    public static final int dp_138 = 0x7f0600bb;

    public static final int dp_139 = 0x7f0600bc;

    public static final int dp_14 = 0x7f0600bd;

    public static final int dp_140 = 0x7f0600be;

    public static final int dp_141 = 0x7f0600bf;

    public static final int dp_142 = 0x7f0600c0;

    public static final int dp_143 = 0x7f0600c1;

    public static final int dp_144 = 0x7f0600c2;

    public static final int dp_145 = 0x7f0600c3;

    public static final int dp_146 = 0x7f0600c4;

    public static final int dp_147 = 0x7f0600c5;

    public static final int dp_148 = 0x7f0600c6;

    public static final int dp_149 = 0x7f0600c7;

    public static final int dp_15 = 0x7f0600c8;

    public static final int dp_150 = 0x7f0600c9;

    public static final int dp_151 = 0x7f0600ca;

    public static final int dp_152 = 0x7f0600cb;

    public static final int dp_153 = 0x7f0600cc;

    public static final int dp_154 = 0x7f0600cd;

    public static final int dp_155 = 0x7f0600ce;

    public static final int dp_156 = 0x7f0600cf;

    public static final int dp_157 = 0x7f0600d0;

    public static final int dp_158 = 0x7f0600d1;

    public static final int dp_159 = 0x7f0600d2;

    public static final int dp_16 = 0x7f0600d3;

    public static final int dp_160 = 0x7f0600d4;

    public static final int dp_161 = 0x7f0600d5;

    public static final int dp_162 = 0x7f0600d6;

    public static final int dp_163 = 0x7f0600d7;

    public static final int dp_164 = 0x7f0600d8;

    public static final int dp_165 = 0x7f0600d9;

    public static final int dp_166 = 0x7f0600da;

    public static final int dp_167 = 0x7f0600db;

    public static final int dp_168 = 0x7f0600dc;

    public static final int dp_169 = 0x7f0600dd;

    public static final int dp_17 = 0x7f0600de;

    public static final int dp_170 = 0x7f0600df;

    public static final int dp_171 = 0x7f0600e0;

    public static final int dp_172 = 0x7f0600e1;

    public static final int dp_173 = 0x7f0600e2;

    public static final int dp_174 = 0x7f0600e3;

    public static final int dp_175 = 0x7f0600e4;

    public static final int dp_176 = 0x7f0600e5;

    public static final int dp_177 = 0x7f0600e6;

    public static final int dp_178 = 0x7f0600e7;

    public static final int dp_179 = 0x7f0600e8;

    public static final int dp_18 = 0x7f0600e9;

    public static final int dp_180 = 0x7f0600ea;

    public static final int dp_181 = 0x7f0600eb;

    public static final int dp_182 = 0x7f0600ec;

    public static final int dp_183 = 0x7f0600ed;

    public static final int dp_184 = 0x7f0600ee;

    public static final int dp_185 = 0x7f0600ef;

    public static final int dp_186 = 0x7f0600f0;

    public static final int dp_187 = 0x7f0600f1;

    public static final int dp_188 = 0x7f0600f2;

    public static final int dp_189 = 0x7f0600f3;

    public static final int dp_19 = 0x7f0600f4;

    public static final int dp_190 = 0x7f0600f5;

    public static final int dp_191 = 0x7f0600f6;

    public static final int dp_192 = 0x7f0600f7;

    public static final int dp_193 = 0x7f0600f8;

    public static final int dp_194 = 0x7f0600f9;

    public static final int dp_195 = 0x7f0600fa;

    public static final int dp_196 = 0x7f0600fb;

    public static final int dp_197 = 0x7f0600fc;

    public static final int dp_198 = 0x7f0600fd;

    public static final int dp_199 = 0x7f0600fe;

    public static final int dp_2 = 0x7f0600ff;

    public static final int dp_20 = 0x7f060100;

    public static final int dp_200 = 0x7f060101;

    public static final int dp_201 = 0x7f060102;

    public static final int dp_202 = 0x7f060103;

    public static final int dp_203 = 0x7f060104;

    public static final int dp_204 = 0x7f060105;

    public static final int dp_205 = 0x7f060106;

    public static final int dp_206 = 0x7f060107;

    public static final int dp_207 = 0x7f060108;

    public static final int dp_208 = 0x7f060109;

    public static final int dp_209 = 0x7f06010a;

    public static final int dp_21 = 0x7f06010b;

    public static final int dp_210 = 0x7f06010c;

    public static final int dp_211 = 0x7f06010d;

    public static final int dp_212 = 0x7f06010e;

    public static final int dp_213 = 0x7f06010f;

    public static final int dp_214 = 0x7f060110;

    public static final int dp_215 = 0x7f060111;

    public static final int dp_216 = 0x7f060112;

    public static final int dp_217 = 0x7f060113;

    public static final int dp_218 = 0x7f060114;

    public static final int dp_219 = 0x7f060115;

    public static final int dp_22 = 0x7f060116;

    public static final int dp_220 = 0x7f060117;

    public static final int dp_221 = 0x7f060118;

    public static final int dp_222 = 0x7f060119;

    public static final int dp_223 = 0x7f06011a;

    public static final int dp_224 = 0x7f06011b;

    public static final int dp_225 = 0x7f06011c;

    public static final int dp_226 = 0x7f06011d;

    public static final int dp_227 = 0x7f06011e;

    public static final int dp_228 = 0x7f06011f;

    public static final int dp_229 = 0x7f060120;

    public static final int dp_23 = 0x7f060121;

    public static final int dp_230 = 0x7f060122;

    public static final int dp_231 = 0x7f060123;

    public static final int dp_232 = 0x7f060124;

    public static final int dp_233 = 0x7f060125;

    public static final int dp_234 = 0x7f060126;

    public static final int dp_235 = 0x7f060127;

    public static final int dp_236 = 0x7f060128;

    public static final int dp_237 = 0x7f060129;

    public static final int dp_238 = 0x7f06012a;

    public static final int dp_239 = 0x7f06012b;

    public static final int dp_24 = 0x7f06012c;

    public static final int dp_240 = 0x7f06012d;

    public static final int dp_241 = 0x7f06012e;

    public static final int dp_242 = 0x7f06012f;

    public static final int dp_243 = 0x7f060130;

    public static final int dp_244 = 0x7f060131;

    public static final int dp_245 = 0x7f060132;

    public static final int dp_246 = 0x7f060133;

    public static final int dp_247 = 0x7f060134;

    public static final int dp_248 = 0x7f060135;

    public static final int dp_249 = 0x7f060136;

    public static final int dp_25 = 0x7f060137;

    public static final int dp_250 = 0x7f060138;

    public static final int dp_251 = 0x7f060139;

    public static final int dp_252 = 0x7f06013a;

    public static final int dp_253 = 0x7f06013b;

    public static final int dp_254 = 0x7f06013c;

    public static final int dp_255 = 0x7f06013d;

    public static final int dp_256 = 0x7f06013e;

    public static final int dp_257 = 0x7f06013f;

    public static final int dp_258 = 0x7f060140;

    public static final int dp_259 = 0x7f060141;

    public static final int dp_26 = 0x7f060142;

    public static final int dp_260 = 0x7f060143;

    public static final int dp_261 = 0x7f060144;

    public static final int dp_262 = 0x7f060145;

    public static final int dp_263 = 0x7f060146;

    public static final int dp_264 = 0x7f060147;

    public static final int dp_265 = 0x7f060148;

    public static final int dp_266 = 0x7f060149;

    public static final int dp_267 = 0x7f06014a;

    public static final int dp_268 = 0x7f06014b;

    public static final int dp_269 = 0x7f06014c;

    public static final int dp_27 = 0x7f06014d;

    public static final int dp_270 = 0x7f06014e;

    public static final int dp_271 = 0x7f06014f;

    public static final int dp_272 = 0x7f060150;

    public static final int dp_273 = 0x7f060151;

    public static final int dp_274 = 0x7f060152;

    public static final int dp_275 = 0x7f060153;

    public static final int dp_276 = 0x7f060154;

    public static final int dp_277 = 0x7f060155;

    public static final int dp_278 = 0x7f060156;

    public static final int dp_279 = 0x7f060157;

    public static final int dp_28 = 0x7f060158;

    public static final int dp_280 = 0x7f060159;

    public static final int dp_281 = 0x7f06015a;

    public static final int dp_282 = 0x7f06015b;

    public static final int dp_283 = 0x7f06015c;

    public static final int dp_284 = 0x7f06015d;

    public static final int dp_285 = 0x7f06015e;

    public static final int dp_286 = 0x7f06015f;

    public static final int dp_287 = 0x7f060160;

    public static final int dp_288 = 0x7f060161;

    public static final int dp_289 = 0x7f060162;

    public static final int dp_29 = 0x7f060163;

    public static final int dp_290 = 0x7f060164;

    public static final int dp_291 = 0x7f060165;

    public static final int dp_292 = 0x7f060166;

    public static final int dp_293 = 0x7f060167;

    public static final int dp_294 = 0x7f060168;

    public static final int dp_295 = 0x7f060169;

    public static final int dp_296 = 0x7f06016a;

    public static final int dp_297 = 0x7f06016b;

    public static final int dp_298 = 0x7f06016c;

    public static final int dp_299 = 0x7f06016d;

    public static final int dp_3 = 0x7f06016e;

    public static final int dp_30 = 0x7f06016f;

    public static final int dp_300 = 0x7f060170;

    public static final int dp_301 = 0x7f060171;

    public static final int dp_302 = 0x7f060172;

    public static final int dp_303 = 0x7f060173;

    public static final int dp_304 = 0x7f060174;

    public static final int dp_305 = 0x7f060175;

    public static final int dp_306 = 0x7f060176;

    public static final int dp_307 = 0x7f060177;

    public static final int dp_308 = 0x7f060178;

    public static final int dp_309 = 0x7f060179;

    public static final int dp_31 = 0x7f06017a;

    public static final int dp_310 = 0x7f06017b;

    public static final int dp_311 = 0x7f06017c;

    public static final int dp_312 = 0x7f06017d;

    public static final int dp_313 = 0x7f06017e;

    public static final int dp_314 = 0x7f06017f;

    public static final int dp_315 = 0x7f060180;

    public static final int dp_316 = 0x7f060181;

    public static final int dp_317 = 0x7f060182;

    public static final int dp_318 = 0x7f060183;

    public static final int dp_319 = 0x7f060184;

    public static final int dp_32 = 0x7f060185;

    public static final int dp_320 = 0x7f060186;

    public static final int dp_321 = 0x7f060187;

    public static final int dp_322 = 0x7f060188;

    public static final int dp_323 = 0x7f060189;

    public static final int dp_324 = 0x7f06018a;

    public static final int dp_325 = 0x7f06018b;

    public static final int dp_326 = 0x7f06018c;

    public static final int dp_327 = 0x7f06018d;

    public static final int dp_328 = 0x7f06018e;

    public static final int dp_329 = 0x7f06018f;

    public static final int dp_33 = 0x7f060190;

    public static final int dp_330 = 0x7f060191;

    public static final int dp_331 = 0x7f060192;

    public static final int dp_332 = 0x7f060193;

    public static final int dp_333 = 0x7f060194;

    public static final int dp_334 = 0x7f060195;

    public static final int dp_335 = 0x7f060196;

    public static final int dp_336 = 0x7f060197;

    public static final int dp_337 = 0x7f060198;

    public static final int dp_338 = 0x7f060199;

    public static final int dp_339 = 0x7f06019a;

    public static final int dp_34 = 0x7f06019b;

    public static final int dp_340 = 0x7f06019c;

    public static final int dp_341 = 0x7f06019d;

    public static final int dp_342 = 0x7f06019e;

    public static final int dp_343 = 0x7f06019f;

    public static final int dp_344 = 0x7f0601a0;

    public static final int dp_345 = 0x7f0601a1;

    public static final int dp_346 = 0x7f0601a2;

    public static final int dp_347 = 0x7f0601a3;

    public static final int dp_348 = 0x7f0601a4;

    public static final int dp_349 = 0x7f0601a5;

    public static final int dp_35 = 0x7f0601a6;

    public static final int dp_350 = 0x7f0601a7;

    public static final int dp_351 = 0x7f0601a8;

    public static final int dp_352 = 0x7f0601a9;

    public static final int dp_353 = 0x7f0601aa;

    public static final int dp_354 = 0x7f0601ab;

    public static final int dp_355 = 0x7f0601ac;

    public static final int dp_356 = 0x7f0601ad;

    public static final int dp_357 = 0x7f0601ae;

    public static final int dp_358 = 0x7f0601af;

    public static final int dp_359 = 0x7f0601b0;

    public static final int dp_36 = 0x7f0601b1;

    public static final int dp_360 = 0x7f0601b2;

    public static final int dp_361 = 0x7f0601b3;

    public static final int dp_362 = 0x7f0601b4;

    public static final int dp_363 = 0x7f0601b5;

    public static final int dp_364 = 0x7f0601b6;

    public static final int dp_365 = 0x7f0601b7;

    public static final int dp_366 = 0x7f0601b8;

    public static final int dp_367 = 0x7f0601b9;

    public static final int dp_368 = 0x7f0601ba;

    public static final int dp_369 = 0x7f0601bb;

    public static final int dp_37 = 0x7f0601bc;

    public static final int dp_370 = 0x7f0601bd;

    public static final int dp_371 = 0x7f0601be;

    public static final int dp_372 = 0x7f0601bf;

    public static final int dp_373 = 0x7f0601c0;

    public static final int dp_374 = 0x7f0601c1;

    public static final int dp_375 = 0x7f0601c2;

    public static final int dp_376 = 0x7f0601c3;

    public static final int dp_377 = 0x7f0601c4;

    public static final int dp_378 = 0x7f0601c5;

    public static final int dp_379 = 0x7f0601c6;

    public static final int dp_38 = 0x7f0601c7;

    public static final int dp_380 = 0x7f0601c8;

    public static final int dp_381 = 0x7f0601c9;

    public static final int dp_382 = 0x7f0601ca;

    public static final int dp_383 = 0x7f0601cb;

    public static final int dp_384 = 0x7f0601cc;

    public static final int dp_385 = 0x7f0601cd;

    public static final int dp_386 = 0x7f0601ce;

    public static final int dp_387 = 0x7f0601cf;

    public static final int dp_388 = 0x7f0601d0;

    public static final int dp_389 = 0x7f0601d1;

    public static final int dp_39 = 0x7f0601d2;

    public static final int dp_390 = 0x7f0601d3;

    public static final int dp_391 = 0x7f0601d4;

    public static final int dp_392 = 0x7f0601d5;

    public static final int dp_393 = 0x7f0601d6;

    public static final int dp_394 = 0x7f0601d7;

    public static final int dp_395 = 0x7f0601d8;

    public static final int dp_396 = 0x7f0601d9;

    public static final int dp_397 = 0x7f0601da;

    public static final int dp_398 = 0x7f0601db;

    public static final int dp_399 = 0x7f0601dc;

    public static final int dp_4 = 0x7f0601dd;

    public static final int dp_40 = 0x7f0601de;

    public static final int dp_400 = 0x7f0601df;

    public static final int dp_401 = 0x7f0601e0;

    public static final int dp_402 = 0x7f0601e1;

    public static final int dp_403 = 0x7f0601e2;

    public static final int dp_404 = 0x7f0601e3;

    public static final int dp_405 = 0x7f0601e4;

    public static final int dp_406 = 0x7f0601e5;

    public static final int dp_407 = 0x7f0601e6;

    public static final int dp_408 = 0x7f0601e7;

    public static final int dp_409 = 0x7f0601e8;

    public static final int dp_41 = 0x7f0601e9;

    public static final int dp_410 = 0x7f0601ea;

    public static final int dp_411 = 0x7f0601eb;

    public static final int dp_412 = 0x7f0601ec;

    public static final int dp_413 = 0x7f0601ed;

    public static final int dp_414 = 0x7f0601ee;

    public static final int dp_415 = 0x7f0601ef;

    public static final int dp_416 = 0x7f0601f0;

    public static final int dp_417 = 0x7f0601f1;

    public static final int dp_418 = 0x7f0601f2;

    public static final int dp_419 = 0x7f0601f3;

    public static final int dp_42 = 0x7f0601f4;

    public static final int dp_420 = 0x7f0601f5;

    public static final int dp_421 = 0x7f0601f6;

    public static final int dp_422 = 0x7f0601f7;

    public static final int dp_423 = 0x7f0601f8;

    public static final int dp_424 = 0x7f0601f9;

    public static final int dp_425 = 0x7f0601fa;

    public static final int dp_426 = 0x7f0601fb;

    public static final int dp_427 = 0x7f0601fc;

    public static final int dp_428 = 0x7f0601fd;

    public static final int dp_429 = 0x7f0601fe;

    public static final int dp_43 = 0x7f0601ff;

    public static final int dp_430 = 0x7f060200;

    public static final int dp_431 = 0x7f060201;

    public static final int dp_432 = 0x7f060202;

    public static final int dp_433 = 0x7f060203;

    public static final int dp_434 = 0x7f060204;

    public static final int dp_435 = 0x7f060205;

    public static final int dp_436 = 0x7f060206;

    public static final int dp_437 = 0x7f060207;

    public static final int dp_438 = 0x7f060208;

    public static final int dp_439 = 0x7f060209;

    public static final int dp_44 = 0x7f06020a;

    public static final int dp_440 = 0x7f06020b;

    public static final int dp_441 = 0x7f06020c;

    public static final int dp_442 = 0x7f06020d;

    public static final int dp_443 = 0x7f06020e;

    public static final int dp_444 = 0x7f06020f;

    public static final int dp_445 = 0x7f060210;

    public static final int dp_446 = 0x7f060211;

    public static final int dp_447 = 0x7f060212;

    public static final int dp_448 = 0x7f060213;

    public static final int dp_449 = 0x7f060214;

    public static final int dp_45 = 0x7f060215;

    public static final int dp_450 = 0x7f060216;

    public static final int dp_451 = 0x7f060217;

    public static final int dp_452 = 0x7f060218;

    public static final int dp_453 = 0x7f060219;

    public static final int dp_454 = 0x7f06021a;

    public static final int dp_455 = 0x7f06021b;

    public static final int dp_456 = 0x7f06021c;

    public static final int dp_457 = 0x7f06021d;

    public static final int dp_458 = 0x7f06021e;

    public static final int dp_459 = 0x7f06021f;

    public static final int dp_46 = 0x7f060220;

    public static final int dp_460 = 0x7f060221;

    public static final int dp_461 = 0x7f060222;

    public static final int dp_462 = 0x7f060223;

    public static final int dp_463 = 0x7f060224;

    public static final int dp_464 = 0x7f060225;

    public static final int dp_465 = 0x7f060226;

    public static final int dp_466 = 0x7f060227;

    public static final int dp_467 = 0x7f060228;

    public static final int dp_468 = 0x7f060229;

    public static final int dp_469 = 0x7f06022a;

    public static final int dp_47 = 0x7f06022b;

    public static final int dp_470 = 0x7f06022c;

    public static final int dp_471 = 0x7f06022d;

    public static final int dp_472 = 0x7f06022e;

    public static final int dp_473 = 0x7f06022f;

    public static final int dp_474 = 0x7f060230;

    public static final int dp_475 = 0x7f060231;

    public static final int dp_476 = 0x7f060232;

    public static final int dp_477 = 0x7f060233;

    public static final int dp_478 = 0x7f060234;

    public static final int dp_479 = 0x7f060235;

    public static final int dp_48 = 0x7f060236;

    public static final int dp_480 = 0x7f060237;

    public static final int dp_481 = 0x7f060238;

    public static final int dp_482 = 0x7f060239;

    public static final int dp_483 = 0x7f06023a;

    public static final int dp_484 = 0x7f06023b;

    public static final int dp_485 = 0x7f06023c;

    public static final int dp_486 = 0x7f06023d;

    public static final int dp_487 = 0x7f06023e;

    public static final int dp_488 = 0x7f06023f;

    public static final int dp_489 = 0x7f060240;

    public static final int dp_49 = 0x7f060241;

    public static final int dp_490 = 0x7f060242;

    public static final int dp_491 = 0x7f060243;

    public static final int dp_492 = 0x7f060244;

    public static final int dp_493 = 0x7f060245;

    public static final int dp_494 = 0x7f060246;

    public static final int dp_495 = 0x7f060247;

    public static final int dp_496 = 0x7f060248;

    public static final int dp_497 = 0x7f060249;

    public static final int dp_498 = 0x7f06024a;

    public static final int dp_499 = 0x7f06024b;

    public static final int dp_5 = 0x7f06024c;

    public static final int dp_50 = 0x7f06024d;

    public static final int dp_500 = 0x7f06024e;

    public static final int dp_501 = 0x7f06024f;

    public static final int dp_502 = 0x7f060250;

    public static final int dp_503 = 0x7f060251;

    public static final int dp_504 = 0x7f060252;

    public static final int dp_505 = 0x7f060253;

    public static final int dp_506 = 0x7f060254;

    public static final int dp_507 = 0x7f060255;

    public static final int dp_508 = 0x7f060256;

    public static final int dp_509 = 0x7f060257;

    public static final int dp_51 = 0x7f060258;

    public static final int dp_510 = 0x7f060259;

    public static final int dp_511 = 0x7f06025a;

    public static final int dp_512 = 0x7f06025b;

    public static final int dp_513 = 0x7f06025c;

    public static final int dp_514 = 0x7f06025d;

    public static final int dp_515 = 0x7f06025e;

    public static final int dp_516 = 0x7f06025f;

    public static final int dp_517 = 0x7f060260;

    public static final int dp_518 = 0x7f060261;

    public static final int dp_519 = 0x7f060262;

    public static final int dp_52 = 0x7f060263;

    public static final int dp_520 = 0x7f060264;

    public static final int dp_521 = 0x7f060265;

    public static final int dp_522 = 0x7f060266;

    public static final int dp_523 = 0x7f060267;

    public static final int dp_524 = 0x7f060268;

    public static final int dp_525 = 0x7f060269;

    public static final int dp_526 = 0x7f06026a;

    public static final int dp_527 = 0x7f06026b;

    public static final int dp_528 = 0x7f06026c;

    public static final int dp_529 = 0x7f06026d;

    public static final int dp_53 = 0x7f06026e;

    public static final int dp_530 = 0x7f06026f;

    public static final int dp_531 = 0x7f060270;

    public static final int dp_532 = 0x7f060271;

    public static final int dp_533 = 0x7f060272;

    public static final int dp_534 = 0x7f060273;

    public static final int dp_535 = 0x7f060274;

    public static final int dp_536 = 0x7f060275;

    public static final int dp_537 = 0x7f060276;

    public static final int dp_538 = 0x7f060277;

    public static final int dp_539 = 0x7f060278;

    public static final int dp_54 = 0x7f060279;

    public static final int dp_540 = 0x7f06027a;

    public static final int dp_541 = 0x7f06027b;

    public static final int dp_542 = 0x7f06027c;

    public static final int dp_543 = 0x7f06027d;

    public static final int dp_544 = 0x7f06027e;

    public static final int dp_545 = 0x7f06027f;

    public static final int dp_546 = 0x7f060280;

    public static final int dp_547 = 0x7f060281;

    public static final int dp_548 = 0x7f060282;

    public static final int dp_549 = 0x7f060283;

    public static final int dp_55 = 0x7f060284;

    public static final int dp_550 = 0x7f060285;

    public static final int dp_551 = 0x7f060286;

    public static final int dp_552 = 0x7f060287;

    public static final int dp_553 = 0x7f060288;

    public static final int dp_554 = 0x7f060289;

    public static final int dp_555 = 0x7f06028a;

    public static final int dp_556 = 0x7f06028b;

    public static final int dp_557 = 0x7f06028c;

    public static final int dp_558 = 0x7f06028d;

    public static final int dp_559 = 0x7f06028e;

    public static final int dp_56 = 0x7f06028f;

    public static final int dp_560 = 0x7f060290;

    public static final int dp_561 = 0x7f060291;

    public static final int dp_562 = 0x7f060292;

    public static final int dp_563 = 0x7f060293;

    public static final int dp_564 = 0x7f060294;

    public static final int dp_565 = 0x7f060295;

    public static final int dp_566 = 0x7f060296;

    public static final int dp_567 = 0x7f060297;

    public static final int dp_568 = 0x7f060298;

    public static final int dp_569 = 0x7f060299;

    public static final int dp_57 = 0x7f06029a;

    public static final int dp_570 = 0x7f06029b;

    public static final int dp_571 = 0x7f06029c;

    public static final int dp_572 = 0x7f06029d;

    public static final int dp_573 = 0x7f06029e;

    public static final int dp_574 = 0x7f06029f;

    public static final int dp_575 = 0x7f0602a0;

    public static final int dp_576 = 0x7f0602a1;

    public static final int dp_577 = 0x7f0602a2;

    public static final int dp_578 = 0x7f0602a3;

    public static final int dp_579 = 0x7f0602a4;

    public static final int dp_58 = 0x7f0602a5;

    public static final int dp_580 = 0x7f0602a6;

    public static final int dp_581 = 0x7f0602a7;

    public static final int dp_582 = 0x7f0602a8;

    public static final int dp_583 = 0x7f0602a9;

    public static final int dp_584 = 0x7f0602aa;

    public static final int dp_585 = 0x7f0602ab;

    public static final int dp_586 = 0x7f0602ac;

    public static final int dp_587 = 0x7f0602ad;

    public static final int dp_588 = 0x7f0602ae;

    public static final int dp_589 = 0x7f0602af;

    public static final int dp_59 = 0x7f0602b0;

    public static final int dp_590 = 0x7f0602b1;

    public static final int dp_591 = 0x7f0602b2;

    public static final int dp_592 = 0x7f0602b3;

    public static final int dp_593 = 0x7f0602b4;

    public static final int dp_594 = 0x7f0602b5;

    public static final int dp_595 = 0x7f0602b6;

    public static final int dp_596 = 0x7f0602b7;

    public static final int dp_597 = 0x7f0602b8;

    public static final int dp_598 = 0x7f0602b9;

    public static final int dp_599 = 0x7f0602ba;

    public static final int dp_6 = 0x7f0602bb;

    public static final int dp_60 = 0x7f0602bc;

    public static final int dp_600 = 0x7f0602bd;

    public static final int dp_61 = 0x7f0602be;

    public static final int dp_62 = 0x7f0602bf;

    public static final int dp_63 = 0x7f0602c0;

    public static final int dp_64 = 0x7f0602c1;

    public static final int dp_65 = 0x7f0602c2;

    public static final int dp_66 = 0x7f0602c3;

    public static final int dp_67 = 0x7f0602c4;

    public static final int dp_68 = 0x7f0602c5;

    public static final int dp_69 = 0x7f0602c6;

    public static final int dp_7 = 0x7f0602c7;

    public static final int dp_70 = 0x7f0602c8;

    public static final int dp_71 = 0x7f0602c9;

    public static final int dp_72 = 0x7f0602ca;

    public static final int dp_73 = 0x7f0602cb;

    public static final int dp_74 = 0x7f0602cc;

    public static final int dp_75 = 0x7f0602cd;

    public static final int dp_76 = 0x7f0602ce;

    public static final int dp_77 = 0x7f0602cf;

    public static final int dp_78 = 0x7f0602d0;

    public static final int dp_79 = 0x7f0602d1;

    public static final int dp_8 = 0x7f0602d2;

    public static final int dp_80 = 0x7f0602d3;

    public static final int dp_81 = 0x7f0602d4;

    public static final int dp_82 = 0x7f0602d5;

    public static final int dp_83 = 0x7f0602d6;

    public static final int dp_84 = 0x7f0602d7;

    public static final int dp_85 = 0x7f0602d8;

    public static final int dp_86 = 0x7f0602d9;

    public static final int dp_87 = 0x7f0602da;

    public static final int dp_88 = 0x7f0602db;

    public static final int dp_89 = 0x7f0602dc;

    public static final int dp_9 = 0x7f0602dd;

    public static final int dp_90 = 0x7f0602de;

    public static final int dp_91 = 0x7f0602df;

    public static final int dp_92 = 0x7f0602e0;

    public static final int dp_93 = 0x7f0602e1;

    public static final int dp_94 = 0x7f0602e2;

    public static final int dp_95 = 0x7f0602e3;

    public static final int dp_96 = 0x7f0602e4;

    public static final int dp_97 = 0x7f0602e5;

    public static final int dp_98 = 0x7f0602e6;

    public static final int dp_99 = 0x7f0602e7;

    public static final int sp_1 = 0x7f060404;

    public static final int sp_10 = 0x7f060405;

    public static final int sp_11 = 0x7f060406;

    public static final int sp_12 = 0x7f060407;

    public static final int sp_13 = 0x7f060408;

    public static final int sp_14 = 0x7f060409;

    public static final int sp_15 = 0x7f06040a;

    public static final int sp_16 = 0x7f06040b;

    public static final int sp_17 = 0x7f06040c;

    public static final int sp_18 = 0x7f06040d;

    public static final int sp_19 = 0x7f06040e;

    public static final int sp_2 = 0x7f06040f;

    public static final int sp_20 = 0x7f060410;

    public static final int sp_21 = 0x7f060411;

    public static final int sp_22 = 0x7f060412;

    public static final int sp_23 = 0x7f060413;

    public static final int sp_24 = 0x7f060414;

    public static final int sp_25 = 0x7f060415;

    public static final int sp_26 = 0x7f060416;

    public static final int sp_27 = 0x7f060417;

    public static final int sp_28 = 0x7f060418;

    public static final int sp_29 = 0x7f060419;

    public static final int sp_3 = 0x7f06041a;

    public static final int sp_30 = 0x7f06041b;

    public static final int sp_31 = 0x7f06041c;

    public static final int sp_32 = 0x7f06041d;

    public static final int sp_33 = 0x7f06041e;

    public static final int sp_34 = 0x7f06041f;

    public static final int sp_35 = 0x7f060420;

    public static final int sp_36 = 0x7f060421;

    public static final int sp_37 = 0x7f060422;

    public static final int sp_38 = 0x7f060423;

    public static final int sp_39 = 0x7f060424;

    public static final int sp_4 = 0x7f060425;

    public static final int sp_40 = 0x7f060426;

    public static final int sp_41 = 0x7f060427;

    public static final int sp_42 = 0x7f060428;

    public static final int sp_43 = 0x7f060429;

    public static final int sp_44 = 0x7f06042a;

    public static final int sp_45 = 0x7f06042b;

    public static final int sp_46 = 0x7f06042c;

    public static final int sp_47 = 0x7f06042d;

    public static final int sp_48 = 0x7f06042e;

    public static final int sp_49 = 0x7f06042f;

    public static final int sp_5 = 0x7f060430;

    public static final int sp_50 = 0x7f060431;

    public static final int sp_51 = 0x7f060432;

    public static final int sp_52 = 0x7f060433;

    public static final int sp_53 = 0x7f060434;

    public static final int sp_54 = 0x7f060435;

    public static final int sp_55 = 0x7f060436;

    public static final int sp_56 = 0x7f060437;

    public static final int sp_57 = 0x7f060438;

    public static final int sp_58 = 0x7f060439;

    public static final int sp_59 = 0x7f06043a;

    public static final int sp_6 = 0x7f06043b;

    public static final int sp_60 = 0x7f06043c;

    public static final int sp_7 = 0x7f06043d;

    public static final int sp_8 = 0x7f06043e;

    public static final int sp_9 = 0x7f06043f;

    private dimen() {}
  }

  public static final class string {
    public static final int load_end = 0x7f10006c;

    public static final int load_failed = 0x7f10006d;

    public static final int loading = 0x7f10006e;

    public static final int picture_completed = 0x7f1000be;

    public static final int umeng_socialize_sharetodouban = 0x7f100110;

    public static final int umeng_socialize_sharetolinkin = 0x7f100111;

    public static final int umeng_socialize_sharetorenren = 0x7f100112;

    public static final int umeng_socialize_sharetosina = 0x7f100113;

    public static final int umeng_socialize_sharetotencent = 0x7f100114;

    public static final int umeng_socialize_sharetotwitter = 0x7f100115;

    public static final int btn_close = 0x7f100046;

    public static final int tips_sure = 0x7f100108;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 0x7f11000c;

    public static final int loading_dialog = 0x7f110335;

    public static final int loading_dialog_bg_trans = 0x7f110336;

    public static final int loading_dialog_trans = 0x7f110337;

    public static final int picture_WeChat_style = 0x7f11033a;

    public static final int picture_default_style = 0x7f11033b;

    public static final int Theme_UMDefault = 0x7f11022e;

    public static final int UpdateAppNumberProgressBar_Red = 0x7f110263;

    public static final int umeng_socialize_popup_dialog = 0x7f110342;

    public static final int Theme_BaseLib = 0x7f1101f6;

    public static final int TransparentTheme = 0x7f110261;

    public static final int UpdateAppDialog = 0x7f110262;

    public static final int WarpLinearLayoutDefault = 0x7f110264;

    private style() {}
  }

  public static final class anim {
    public static final int content_to_out = 0x7f020018;

    public static final int content_to_top = 0x7f020019;

    public static final int view_expand_gone = 0x7f020055;

    public static final int view_expand_show = 0x7f020056;

    public static final int loading_anim = 0x7f020027;

    private anim() {}
  }

  public static final class attr {
    public static final int backImg = 0x7f010052;

    public static final int bg_line_color = 0x7f010092;

    public static final int bg_line_width = 0x7f010093;

    public static final int grivate = 0x7f0101cf;

    public static final int horizontal_Space = 0x7f0101e4;

    public static final int isImmerse = 0x7f010202;

    public static final int rightImg = 0x7f010502;

    public static final int rightText = 0x7f010503;

    public static final int rightTextColor = 0x7f010504;

    public static final int rightTextSize = 0x7f010505;

    public static final int round_radius = 0x7f010516;

    public static final int round_radius_bottom_left = 0x7f010517;

    public static final int round_radius_bottom_right = 0x7f010518;

    public static final int round_radius_top_left = 0x7f010519;

    public static final int round_radius_top_right = 0x7f01051a;

    public static final int title = 0x7f01060f;

    public static final int titleColor = 0x7f010612;

    public static final int titleSize = 0x7f01061a;

    public static final int vertical_Space = 0x7f010650;

    public static final int base_backBg = 0x7f01007b;

    public static final int base_backColor = 0x7f01007c;

    public static final int base_backImg = 0x7f01007d;

    public static final int base_backSize = 0x7f01007e;

    public static final int base_backText = 0x7f01007f;

    public static final int base_isBackText = 0x7f010080;

    public static final int base_isImmerse = 0x7f010081;

    public static final int base_isShowLeft = 0x7f010082;

    public static final int base_isShowRight = 0x7f010083;

    public static final int base_title = 0x7f010084;

    public static final int base_titleColor = 0x7f010085;

    public static final int base_titleSize = 0x7f010086;

    public static final int isFull = 0x7f010201;

    public static final int isShowRightImg = 0x7f010205;

    public static final int isShowRightText = 0x7f010206;

    public static final int progress_current = 0x7f010349;

    public static final int progress_max = 0x7f01034a;

    public static final int progress_reached_bar_height = 0x7f01034b;

    public static final int progress_reached_color = 0x7f01034c;

    public static final int progress_text_color = 0x7f01034d;

    public static final int progress_text_offset = 0x7f01034e;

    public static final int progress_text_size = 0x7f01034f;

    public static final int progress_text_visibility = 0x7f010350;

    public static final int progress_unreached_bar_height = 0x7f010351;

    public static final int progress_unreached_color = 0x7f010352;

    private attr() {}
  }

  public static final class color {
    public static final int black = 0x7f050021;

    public static final int black_666 = 0x7f050023;

    public static final int black_999 = 0x7f050024;

    public static final int black_pay = 0x7f050025;

    public static final int colorAccent = 0x7f05003c;

    public static final int colorPrimary = 0x7f05003d;

    public static final int colorPrimaryDark = 0x7f05003e;

    public static final int def_color = 0x7f050041;

    public static final int grey = 0x7f050070;

    public static final int img_def = 0x7f050074;

    public static final int picture_color_fa632d = 0x7f0500ee;

    public static final int picture_list_text_color = 0x7f0500fb;

    public static final int purple_200 = 0x7f050105;

    public static final int purple_500 = 0x7f050106;

    public static final int purple_700 = 0x7f050107;

    public static final int split = 0x7f05013b;

    public static final int teal_200 = 0x7f050144;

    public static final int teal_700 = 0x7f050145;

    public static final int white = 0x7f050167;

    public static final int white_f5 = 0x7f050168;

    public static final int white_f7 = 0x7f050169;

    public static final int black_333 = 0x7f050022;

    public static final int transparent = 0x7f05014b;

    private color() {}
  }

  public static final class xml {
    public static final int filepaths = 0x7f130004;

    public static final int network_security_config = 0x7f130006;

    private xml() {}
  }

  public static final class layout {
    public static final int activity_abstract_base = 0x7f0b001c;

    public static final int activity_pic_preview = 0x7f0b0030;

    public static final int activity_title_view = 0x7f0b0032;

    public static final int activity_web_preview = 0x7f0b0035;

    public static final int dialog_agreement_content = 0x7f0b0048;

    public static final int dialog_alert_content = 0x7f0b0049;

    public static final int dialog_base_alert = 0x7f0b004a;

    public static final int dialog_base_view = 0x7f0b004b;

    public static final int dialog_edit_name = 0x7f0b004c;

    public static final int dialog_loading = 0x7f0b004d;

    public static final int dialog_loading_appname = 0x7f0b004e;

    public static final int dialog_lottie = 0x7f0b004f;

    public static final int dialog_picker_time_list = 0x7f0b0050;

    public static final int dialog_picker_view_list = 0x7f0b0051;

    public static final int lib_update_app_dialog = 0x7f0b006d;

    public static final int picture_bottom_bar = 0x7f0b00a8;

    public static final int picture_title_bar = 0x7f0b00b6;

    public static final int popup_share = 0x7f0b00be;

    public static final int popup_share_list = 0x7f0b00bf;

    public static final int view_empty = 0x7f0b00e6;

    public static final int view_image_list = 0x7f0b00e7;

    public static final int view_pager_data_pic_list = 0x7f0b00e8;

    public static final int view_simple_load_more = 0x7f0b00e9;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0d0000;

    public static final int ic_launcher_round = 0x7f0d0001;

    public static final int icon_sp = 0x7f0d0003;

    public static final int img_beibao = 0x7f0d0004;

    public static final int img_dqed = 0x7f0d0005;

    public static final int img_not_data = 0x7f0d0006;

    public static final int img_wangluo = 0x7f0d0007;

    public static final int jpg_zwsj = 0x7f0d0008;

    public static final int lib_update_app_close = 0x7f0d0009;

    public static final int lib_update_app_top_bg = 0x7f0d000a;

    public static final int lib_update_app_update_icon = 0x7f0d000b;

    private mipmap() {}
  }

  public static final class styleable {
    public static final int[] RoundTextView = { 2130772114, 2130772115, 2130773270, 2130773271, 2130773272, 2130773273, 2130773274 };

    public static final int RoundTextView_bg_line_color = 0;

    public static final int RoundTextView_bg_line_width = 1;

    public static final int RoundTextView_round_radius = 2;

    public static final int RoundTextView_round_radius_bottom_left = 3;

    public static final int RoundTextView_round_radius_bottom_right = 4;

    public static final int RoundTextView_round_radius_top_left = 5;

    public static final int RoundTextView_round_radius_top_right = 6;

    public static final int[] TitleBarLayout = { 2130772091, 2130772092, 2130772093, 2130772094, 2130772095, 2130772096, 2130772097, 2130772098, 2130772099, 2130772100, 2130772101, 2130772102 };

    public static final int TitleBarLayout_base_backBg = 0;

    public static final int TitleBarLayout_base_backColor = 1;

    public static final int TitleBarLayout_base_backImg = 2;

    public static final int TitleBarLayout_base_backSize = 3;

    public static final int TitleBarLayout_base_backText = 4;

    public static final int TitleBarLayout_base_isBackText = 5;

    public static final int TitleBarLayout_base_isImmerse = 6;

    public static final int TitleBarLayout_base_isShowLeft = 7;

    public static final int TitleBarLayout_base_isShowRight = 8;

    public static final int TitleBarLayout_base_title = 9;

    public static final int TitleBarLayout_base_titleColor = 10;

    public static final int TitleBarLayout_base_titleSize = 11;

    public static final int[] TitleView = { 2130772050, 2130772482, 2130772485, 2130772486, 2130773250, 2130773251, 2130773252, 2130773253, 2130773519, 2130773522, 2130773530 };

    public static final int TitleView_backImg = 0;

    public static final int TitleView_isImmerse = 1;

    public static final int TitleView_isShowRightImg = 2;

    public static final int TitleView_isShowRightText = 3;

    public static final int TitleView_rightImg = 4;

    public static final int TitleView_rightText = 5;

    public static final int TitleView_rightTextColor = 6;

    public static final int TitleView_rightTextSize = 7;

    public static final int TitleView_title = 8;

    public static final int TitleView_titleColor = 9;

    public static final int TitleView_titleSize = 10;

    public static final int[] UpdateAppNumberProgressBar = { 2130772809, 2130772810, 2130772811, 2130772812, 2130772813, 2130772814, 2130772815, 2130772816, 2130772817, 2130772818 };

    public static final int UpdateAppNumberProgressBar_progress_current = 0;

    public static final int UpdateAppNumberProgressBar_progress_max = 1;

    public static final int UpdateAppNumberProgressBar_progress_reached_bar_height = 2;

    public static final int UpdateAppNumberProgressBar_progress_reached_color = 3;

    public static final int UpdateAppNumberProgressBar_progress_text_color = 4;

    public static final int UpdateAppNumberProgressBar_progress_text_offset = 5;

    public static final int UpdateAppNumberProgressBar_progress_text_size = 6;

    public static final int UpdateAppNumberProgressBar_progress_text_visibility = 7;

    public static final int UpdateAppNumberProgressBar_progress_unreached_bar_height = 8;

    public static final int UpdateAppNumberProgressBar_progress_unreached_color = 9;

    public static final int[] WarpLinearLayout = { 2130772431, 2130772452, 2130772481, 2130773584 };

    public static final int WarpLinearLayout_grivate = 0;

    public static final int WarpLinearLayout_horizontal_Space = 1;

    public static final int WarpLinearLayout_isFull = 2;

    public static final int WarpLinearLayout_vertical_Space = 3;

    private styleable() {}
  }
}
