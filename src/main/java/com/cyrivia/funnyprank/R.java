package com.cyrivia.funnyprank;

/* AUTO-GENERATED FILE.  DO NOT MODIFY.
 */
public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int anim_translate=0x7f01000c;
  }

  public static final class attr {
    private attr() {}

    public static int animType=0x7f04005c;

    public static int ballRadius=0x7f04007f;

    public static int firstBallColor=0x7f0401e9;

    public static int fourthBallColor=0x7f04021b;

    public static int gnt_template_type=0x7f04021f;

    public static int secondBallColor=0x7f0403c4;

    public static int thirdBallColor=0x7f040497;
  }

  public static final class color {
    private color() {}

    public static int background_all=0x7f060035;

    public static int bg_pink=0x7f06003a;

    public static int black=0x7f06003b;

    public static int button_color=0x7f060046;

    public static int colorBgLoading=0x7f06004d;

    public static int colorLoading=0x7f06004e;

    public static int colorLoading1=0x7f06004f;

    public static int colorLoading2=0x7f060050;

    public static int colorLoading3=0x7f060051;

    public static int colorLoading4=0x7f060052;

    public static int colorPrimary=0x7f060053;

    public static int color_bg_main=0x7f060054;

    public static int color_blue=0x7f060055;

    public static int color_blue_gray=0x7f060056;

    public static int color_gray=0x7f060057;

    public static int color_gray2=0x7f060058;

    public static int color_selected_btn_tab_home=0x7f060059;

    public static int color_text_selected=0x7f06005a;

    public static int color_unselected_btn_tab_home=0x7f06005b;

    public static int huy_pink=0x7f0600ae;

    public static int purple_200=0x7f0602a0;

    public static int purple_500=0x7f0602a1;

    public static int purple_700=0x7f0602a2;

    public static int red=0x7f0602a3;

    public static int teal_200=0x7f0602b0;

    public static int teal_700=0x7f0602b1;

    public static int toneColorLanguageScreen=0x7f0602b2;

    public static int white=0x7f0602eb;
  }

  public static final class dimen {
    private dimen() {}

    public static int gnt_default_margin=0x7f070368;

    public static int gnt_no_margin=0x7f070369;

    public static int gnt_no_size=0x7f07036a;

    public static int gnt_text_size_large=0x7f07036b;

    public static int gnt_text_size_small=0x7f07036c;

    public static int thumb_size=0x7f070542;

    public static int thumb_text_size=0x7f070543;
  }

  public static final class drawable {
    private drawable() {}

    public static int ads_other_app=0x7f08009a;

    public static int arrow_down=0x7f080118;

    public static int backward_svgrepo_com=0x7f08011b;

    public static int bg_ad_yellow=0x7f08011c;

    public static int bg_ads_other_app=0x7f08011d;

    public static int bg_background=0x7f08011e;

    public static int bg_bottom_navigation=0x7f08011f;

    public static int bg_btn_create_sound=0x7f080120;

    public static int bg_btn_edit=0x7f080121;

    public static int bg_btn_import_audio=0x7f080122;

    public static int bg_btn_install_ads_other_app=0x7f080123;

    public static int bg_btn_retry=0x7f080124;

    public static int bg_btn_subscribe=0x7f080125;

    public static int bg_btn_tab_home=0x7f080126;

    public static int bg_bubble_seekbar=0x7f080127;

    public static int bg_circle=0x7f080128;

    public static int bg_dialog_network=0x7f080129;

    public static int bg_gnt_small_intro_gradient=0x7f08012a;

    public static int bg_intro_button_install=0x7f08012b;

    public static int bg_main=0x7f08012c;

    public static int bg_seekbar=0x7f08012d;

    public static int bg_set_timer=0x7f08012e;

    public static int bg_text_ad=0x7f08012f;

    public static int bg_tittle_category=0x7f080130;

    public static int border_shadow=0x7f080131;

    public static int checkbox_background=0x7f08013a;

    public static int custom_seekbar=0x7f08016a;

    public static int custom_thumb=0x7f08016b;

    public static int gnt_outline_shape=0x7f080172;

    public static int gnt_outline_shape_intro=0x7f080173;

    public static int ic_add=0x7f080176;

    public static int ic_airhorn=0x7f080177;

    public static int ic_arrow_forward=0x7f080178;

    public static int ic_back=0x7f080179;

    public static int ic_category_1=0x7f08017a;

    public static int ic_chart=0x7f08017b;

    public static int ic_check_off=0x7f08017c;

    public static int ic_check_on=0x7f08017d;

    public static int ic_detail_1=0x7f08017f;

    public static int ic_detail_2=0x7f080180;

    public static int ic_detail_3=0x7f080181;

    public static int ic_detail_4=0x7f080182;

    public static int ic_detail_5=0x7f080183;

    public static int ic_detail_6=0x7f080184;

    public static int ic_detail_7=0x7f080185;

    public static int ic_detail_8=0x7f080186;

    public static int ic_down=0x7f080187;

    public static int ic_dropbox=0x7f080188;

    public static int ic_edit=0x7f080189;

    public static int ic_ellipse=0x7f08018a;

    public static int ic_favourite=0x7f08018b;

    public static int ic_flag_china=0x7f08018c;

    public static int ic_flag_english=0x7f08018d;

    public static int ic_flag_france=0x7f08018e;

    public static int ic_flag_germany=0x7f08018f;

    public static int ic_flag_india=0x7f080190;

    public static int ic_flag_israel=0x7f080191;

    public static int ic_flag_italy=0x7f080192;

    public static int ic_flag_japan=0x7f080193;

    public static int ic_flag_korea=0x7f080194;

    public static int ic_flag_nederland=0x7f080195;

    public static int ic_flag_portugal=0x7f080196;

    public static int ic_flag_spain=0x7f080197;

    public static int ic_flag_turkey=0x7f080198;

    public static int ic_flag_uae=0x7f080199;

    public static int ic_flag_vietnam=0x7f08019a;

    public static int ic_gallery=0x7f08019b;

    public static int ic_hand=0x7f08019c;

    public static int ic_heart=0x7f08019d;

    public static int ic_home=0x7f08019e;

    public static int ic_indicator_active=0x7f08019f;

    public static int ic_indicator_unactive=0x7f0801a0;

    public static int ic_launcher_background=0x7f0801a2;

    public static int ic_like=0x7f0801a3;

    public static int ic_loading=0x7f0801a4;

    public static int ic_logo=0x7f0801a5;

    public static int ic_loop=0x7f0801a6;

    public static int ic_music=0x7f0801ae;

    public static int ic_music2=0x7f0801af;

    public static int ic_no_favorite=0x7f0801b0;

    public static int ic_noconect=0x7f0801b1;

    public static int ic_number_seek=0x7f0801b2;

    public static int ic_pause=0x7f0801b3;

    public static int ic_play=0x7f0801b4;

    public static int ic_right=0x7f0801b5;

    public static int ic_settings=0x7f0801b6;

    public static int ic_tick_language=0x7f0801b7;

    public static int ic_trackmusic=0x7f0801b8;

    public static int ic_unlike=0x7f0801b9;

    public static int ic_vol_minus=0x7f0801ba;

    public static int ic_vol_plus=0x7f0801bb;

    public static int icon_play_video_ads=0x7f0801bc;

    public static int intro1=0x7f0801bd;

    public static int intro2=0x7f0801be;

    public static int intro3=0x7f0801bf;

    public static int item_banner=0x7f0801c0;

    public static int item_banner_1=0x7f0801c1;

    public static int item_banner_10=0x7f0801c2;

    public static int item_banner_16=0x7f0801c3;

    public static int item_banner_category=0x7f0801c4;

    public static int seekbar_progress=0x7f080212;

    public static int seekbar_thumb=0x7f080213;

    public static int splash_web=0x7f080214;
  }

  public static final class font {
    private font() {}

    public static int acme=0x7f090000;

    public static int changa_one_regular=0x7f090001;

    public static int helvetica=0x7f090002;

    public static int helvetica_bold=0x7f090003;

    public static int helvetica_bold_oblique=0x7f090004;

    public static int helvetica_light=0x7f090005;

    public static int helvetica_oblique=0x7f090006;

    public static int pacifico=0x7f090007;

    public static int poppins_bold=0x7f090008;

    public static int poppins_italic=0x7f090009;

    public static int poppins_medium=0x7f09000a;

    public static int poppins_regular=0x7f09000b;

    public static int raviprakash_regular=0x7f09000c;

    public static int roboto_light=0x7f09000d;

    public static int roboto_medium=0x7f09000e;

    public static int roboto_medium_numbers=0x7f09000f;

    public static int roboto_regular=0x7f090010;

    public static int skia=0x7f090011;

    public static int skranji=0x7f090012;
  }

  public static final class id {
    private id() {}

    public static int adView=0x7f0a0057;

    public static int background=0x7f0a00ac;

    public static int body=0x7f0a00b7;

    public static int bottomNavigationView=0x7f0a00b9;

    public static int btnAddImage=0x7f0a00c5;

    public static int btnBack=0x7f0a00c6;

    public static int btnCreateSound=0x7f0a00c7;

    public static int btnEdit=0x7f0a00c8;

    public static int btnFavorite=0x7f0a00c9;

    public static int btnFeedback=0x7f0a00ca;

    public static int btnHome=0x7f0a00cb;

    public static int btnHotSound=0x7f0a00cc;

    public static int btnImportAudio=0x7f0a00cd;

    public static int btnLanguage=0x7f0a00ce;

    public static int btnLoop=0x7f0a00cf;

    public static int btnPlay=0x7f0a00d0;

    public static int btnRateUs=0x7f0a00d1;

    public static int btnRetry=0x7f0a00d2;

    public static int btnSaveSound=0x7f0a00d3;

    public static int btnShare=0x7f0a00d4;

    public static int btnSwitchVibration=0x7f0a00d5;

    public static int btnTabFavorite=0x7f0a00d6;

    public static int btnTickLanguage=0x7f0a00d7;

    public static int cbLoop=0x7f0a00df;

    public static int clHand=0x7f0a00ec;

    public static int content=0x7f0a0102;

    public static int cta=0x7f0a010a;

    public static int cvItemSound=0x7f0a0112;

    public static int edtSoundName=0x7f0a0138;

    public static int end=0x7f0a013b;

    public static int end1=0x7f0a013c;

    public static int end2=0x7f0a013d;

    public static int end7=0x7f0a013e;

    public static int frMain=0x7f0a015e;

    public static int ggg=0x7f0a0162;

    public static int headline=0x7f0a0173;

    public static int icon=0x7f0a0179;

    public static int imageView=0x7f0a0180;

    public static int imgBg=0x7f0a0182;

    public static int imgBgCreateSound=0x7f0a0183;

    public static int imgBgFavorite=0x7f0a0184;

    public static int imgBgHome=0x7f0a0185;

    public static int imgBgHotSound=0x7f0a0186;

    public static int imgCustomSound=0x7f0a0187;

    public static int imgFavorite=0x7f0a0188;

    public static int imgHome=0x7f0a0189;

    public static int imgHotSound=0x7f0a018a;

    public static int imgIcon=0x7f0a018b;

    public static int imgIconFlag=0x7f0a018c;

    public static int imgLoading=0x7f0a018d;

    public static int imgProfile=0x7f0a018e;

    public static int imgSound=0x7f0a018f;

    public static int imvArrowDown=0x7f0a0191;

    public static int imvMinus=0x7f0a0192;

    public static int imvPlus=0x7f0a0193;

    public static int itemSound=0x7f0a019d;

    public static int ivAdsOtherApp=0x7f0a019f;

    public static int ivClickToWatchAds=0x7f0a01a0;

    public static int ivFavorite=0x7f0a01a1;

    public static int ivIndicator1=0x7f0a01a2;

    public static int ivIndicator2=0x7f0a01a3;

    public static int iv_slide=0x7f0a01a4;

    public static int layoutDownTime=0x7f0a01aa;

    public static int layoutLoadingAds=0x7f0a01ab;

    public static int layoutMain=0x7f0a01ac;

    public static int layoutNoFile=0x7f0a01ad;

    public static int layoutTimer=0x7f0a01ae;

    public static int layout_bottom=0x7f0a01af;

    public static int layout_next=0x7f0a01b0;

    public static int linearLayout=0x7f0a01b9;

    public static int linear_layout=0x7f0a01ba;

    public static int lnTimer=0x7f0a01be;

    public static int lnbottom=0x7f0a01bf;

    public static int lottieView=0x7f0a01c0;

    public static int lottieViewLoading=0x7f0a01c1;

    public static int media_view=0x7f0a01db;

    public static int message=0x7f0a01dc;

    public static int middle=0x7f0a01de;

    public static int myTemplate=0x7f0a0202;

    public static int my_template=0x7f0a0203;

    public static int native_ad_view=0x7f0a0204;

    public static int onboarding_viewPager=0x7f0a021e;

    public static int primary=0x7f0a0234;

    public static int rbCheck=0x7f0a023b;

    public static int relativeLayout=0x7f0a023d;

    public static int relativeLayout9=0x7f0a023e;

    public static int rlTimer=0x7f0a024b;

    public static int rvCategory=0x7f0a024e;

    public static int rvCustomSound=0x7f0a024f;

    public static int rvDetail=0x7f0a0250;

    public static int rvFavorite=0x7f0a0251;

    public static int rvHotSound=0x7f0a0252;

    public static int rvLanguage=0x7f0a0253;

    public static int rvTimer=0x7f0a0254;

    public static int sbVol=0x7f0a0258;

    public static int sbVolume=0x7f0a0259;

    public static int secondary=0x7f0a026b;

    public static int shimmer_view_container=0x7f0a0271;

    public static int spinKitLoading=0x7f0a0286;

    public static int spin_kit=0x7f0a0287;

    public static int start=0x7f0a0292;

    public static int swipeRefreshLayout=0x7f0a02a0;

    public static int tab_favorite=0x7f0a02a2;

    public static int tab_home=0x7f0a02a3;

    public static int tab_setting=0x7f0a02a4;

    public static int title=0x7f0a02c4;

    public static int top=0x7f0a02c8;

    public static int tvDate=0x7f0a02e2;

    public static int tvFileName=0x7f0a02e3;

    public static int tvGuideline=0x7f0a02e4;

    public static int tvName=0x7f0a02e5;

    public static int tvNumber=0x7f0a02e6;

    public static int tvSelectedTimer=0x7f0a02e7;

    public static int tvSoundName=0x7f0a02e8;

    public static int tvStart=0x7f0a02e9;

    public static int tvTime=0x7f0a02ea;

    public static int tvTimer=0x7f0a02eb;

    public static int tvVol=0x7f0a02ec;

    public static int tv_content=0x7f0a02ed;

    public static int txtAds=0x7f0a02ee;

    public static int txtFull=0x7f0a02ef;

    public static int txtNameCountry=0x7f0a02f0;

    public static int txtTitle=0x7f0a02f1;

    public static int viewPagerMain=0x7f0a02fa;
  }

  public static final class layout {
    private layout() {}

    public static int activity_create_sound=0x7f0d001c;

    public static int activity_detail=0x7f0d001d;

    public static int activity_favorite=0x7f0d001e;

    public static int activity_home=0x7f0d001f;

    public static int activity_intro=0x7f0d0020;

    public static int activity_language=0x7f0d0021;

    public static int activity_player=0x7f0d0022;

    public static int activity_splash=0x7f0d0023;

    public static int activity_welcome_back=0x7f0d0024;

    public static int fragment_create_sound=0x7f0d004b;

    public static int fragment_favorite=0x7f0d004c;

    public static int fragment_home=0x7f0d004d;

    public static int fragment_hot_sound=0x7f0d004e;

    public static int fragment_settings=0x7f0d004f;

    public static int gnt_medium_template_view=0x7f0d0050;

    public static int gnt_medium_template_view_pink=0x7f0d0051;

    public static int gnt_small_template_view=0x7f0d0052;

    public static int gnt_small_template_view_intro=0x7f0d0053;

    public static int layout_dialog_loading=0x7f0d0054;

    public static int layout_dialog_no_network=0x7f0d0055;

    public static int layout_item_ads_other_app=0x7f0d0056;

    public static int layout_item_category=0x7f0d0057;

    public static int layout_item_category2=0x7f0d0058;

    public static int layout_item_custom_sound=0x7f0d0059;

    public static int layout_item_hot_sound=0x7f0d005a;

    public static int layout_item_language=0x7f0d005b;

    public static int layout_item_no_network=0x7f0d005c;

    public static int layout_item_slide=0x7f0d005d;

    public static int layout_item_sound=0x7f0d005e;

    public static int layout_item_sound_new=0x7f0d005f;

    public static int layout_item_timer=0x7f0d0060;

    public static int layout_loading_ads=0x7f0d0061;

    public static int notification=0x7f0d00ab;
  }

  public static final class menu {
    private menu() {}

    public static int menu_bottom=0x7f0f0001;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f100000;

    public static int ic_launcher_round=0x7f100001;
  }

  public static final class raw {
    private raw() {}

    public static int breaking_1=0x7f120000;

    public static int category_funny_prank=0x7f120001;

    public static int otherappads=0x7f120004;

    public static int soundname=0x7f120005;
  }

  public static final class string {
    private string() {}

    public static int ads_reward_id=0x7f13001b;

    public static int app_name=0x7f130053;

    public static int chinese=0x7f13005f;

    public static int com_google_firebase_crashlytics_mapping_file_id=0x7f130061;

    public static int default_web_client_id=0x7f130096;

    public static int english=0x7f130097;

    public static int facebook_app_id=0x7f13009d;

    public static int fb_login_protocol_scheme=0x7f1300a1;

    public static int french=0x7f1300a3;

    public static int gcm_defaultSenderId=0x7f1300a4;

    public static int georgian=0x7f1300a5;

    public static int germany=0x7f1300a6;

    public static int google_api_key=0x7f1300a7;

    public static int google_app_id=0x7f1300a8;

    public static int google_crash_reporting_api_key=0x7f1300a9;

    public static int google_storage_bucket=0x7f1300aa;

    public static int india=0x7f1300ad;

    public static int israel=0x7f1300ae;

    public static int italy=0x7f1300af;

    public static int japan=0x7f1300b1;

    public static int korea=0x7f1300b2;

    public static int nederland=0x7f13010e;

    public static int polish=0x7f13011e;

    public static int portugal=0x7f13011f;

    public static int prank_app_id=0x7f130120;

    public static int prank_banner_id=0x7f130121;

    public static int prank_collapsible_banner_id=0x7f130122;

    public static int prank_inters_id=0x7f130123;

    public static int prank_native_detail_id=0x7f130124;

    public static int prank_native_favorite_id=0x7f130125;

    public static int prank_native_home_id=0x7f130126;

    public static int prank_native_intro_id=0x7f130127;

    public static int prank_native_language_id=0x7f130128;

    public static int prank_open_id=0x7f130129;

    public static int project_id=0x7f13012a;

    public static int sounth_african=0x7f130133;

    public static int spain=0x7f130134;

    public static int turkish=0x7f1301cb;

    public static int txt_check_your_internet=0x7f1301cc;

    public static int txt_create_prank_sound=0x7f1301cd;

    public static int txt_create_sound=0x7f1301ce;

    public static int txt_edit=0x7f1301cf;

    public static int txt_email_feedback=0x7f1301d0;

    public static int txt_enter_name_sound=0x7f1301d1;

    public static int txt_exit_app=0x7f1301d2;

    public static int txt_favorite=0x7f1301d3;

    public static int txt_feedback=0x7f1301d4;

    public static int txt_guide_line_favor=0x7f1301d5;

    public static int txt_help_to_improve_us_body=0x7f1301d6;

    public static int txt_help_to_improve_us_email_subject=0x7f1301d7;

    public static int txt_hot_com=0x7f1301d8;

    public static int txt_import_audio=0x7f1301d9;

    public static int txt_intro_content_1=0x7f1301da;

    public static int txt_intro_content_2=0x7f1301db;

    public static int txt_language=0x7f1301dc;

    public static int txt_loading_ads=0x7f1301dd;

    public static int txt_loop=0x7f1301de;

    public static int txt_next=0x7f1301df;

    public static int txt_no_connection=0x7f1301e0;

    public static int txt_no_favor_yet=0x7f1301e1;

    public static int txt_no_file=0x7f1301e2;

    public static int txt_no_mail_found=0x7f1301e3;

    public static int txt_play_after=0x7f1301e4;

    public static int txt_please_check_the_internet=0x7f1301e5;

    public static int txt_please_enter_the_name_file=0x7f1301e6;

    public static int txt_please_select_language_first=0x7f1301e7;

    public static int txt_please_wait=0x7f1301e8;

    public static int txt_rate_us=0x7f1301e9;

    public static int txt_retry=0x7f1301ea;

    public static int txt_save_sound=0x7f1301eb;

    public static int txt_settings=0x7f1301ec;

    public static int txt_share=0x7f1301ed;

    public static int txt_sound=0x7f1301ee;

    public static int txt_start=0x7f1301ef;

    public static int txt_the_sound_will_be_play_in=0x7f1301f0;

    public static int txt_time=0x7f1301f1;

    public static int txt_toast_ads=0x7f1301f2;

    public static int txt_too_add_sound=0x7f1301f3;

    public static int txt_touch_to_play=0x7f1301f4;

    public static int txt_vibration=0x7f1301f5;

    public static int txt_welcome_to_back=0x7f1301f6;

    public static int uae=0x7f1301f7;

    public static int vietnamese=0x7f1301f8;
  }

  public static final class style {
    private style() {}

    public static int CustomTextViewAds=0x7f140132;

    public static int IconArrowSettings=0x7f140133;

    public static int TextViewBottomNav=0x7f14024d;

    public static int TextViewSettings=0x7f14024e;

    public static int Theme_Prank=0x7f1402b3;

    public static int Theme_Translucent=0x7f1402b4;

    public static int btnBack=0x7f140487;

    public static int btnFavorite=0x7f140488;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] BallsLoadingView = {
      0x7f04005c, 0x7f04007f, 0x7f0401e9, 0x7f04021b,
      0x7f0403c4, 0x7f040497
    };

    public static int BallsLoadingView_animType;

    public static int BallsLoadingView_ballRadius = 1;

    public static int BallsLoadingView_firstBallColor = 2;

    public static int BallsLoadingView_fourthBallColor = 3;

    public static int BallsLoadingView_secondBallColor = 4;

    public static int BallsLoadingView_thirdBallColor = 5;

    public static int[] TemplateView = {
      0x7f04021f
    };

    public static int TemplateView_gnt_template_type;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules=0x7f160000;

    public static int data_extraction_rules=0x7f160001;

    public static int remote_config_defaults=0x7f160003;
  }
}
