package com.ixrovel.themelibrary;

public final class R {

    public static final class style {

        public static int ActionModeStyleDark = 2131951616;
        public static int ActionModeStyleLight = 2131951617;
        public static int ActionModeStyleLightGR = 2131951618;
        public static int ActionModeTitleTextStyle = 2131951619;
        public static int ActionModeTitleTextStyleDark = 2131951620;
        public static int ActionModeTitleTextStyleGR = 2131951621;
        public static int AlertDialogCustom = 2131951624;
        public static int AlertDialogCustom1 = 2131951625;
        public static int AlertDialogCustom2 = 2131951626;
        public static int AlertDialogStyle = 2131951627;
        public static int AndroidSRC_TextAppearance = 2131951628;
        public static int AppBaseNightDarkTheme = 2131951635;
        public static int AppBottomSheetDialogTheme = 2131951636;
        public static int AppCompatAlertDialogStyle = 2131951637;
        public static int AppFullScreenTheme = 2131951638;
        public static int AppModalStyle = 2131951639;
        public static int AppTheme = 2131951642;
        public static int AppTheme0 = 2131951653;
        public static int AppTheme1 = 2131951654;
        public static int AppTheme10 = 2131951655;
        public static int AppTheme11 = 2131951656;
        public static int AppTheme12 = 2131951657;
        public static int AppTheme13 = 2131951658;
        public static int AppTheme14 = 2131951659;
        public static int AppTheme15 = 2131951660;
        public static int AppTheme16 = 2131951661;
        public static int AppTheme17 = 2131951662;
        public static int AppTheme18 = 2131951663;
        public static int AppTheme19 = 2131951664;
        public static int AppTheme2 = 2131951665;
        public static int AppTheme20 = 2131951666;
        public static int AppTheme21 = 2131951667;
        public static int AppTheme22 = 2131951668;
        public static int AppTheme23 = 2131951669;
        public static int AppTheme24 = 2131951670;
        public static int AppTheme25 = 2131951671;
        public static int AppTheme26 = 2131951672;
        public static int AppTheme27 = 2131951673;
        public static int AppTheme28 = 2131951674;
        public static int AppTheme29 = 2131951675;
        public static int AppTheme3 = 2131951676;
        public static int AppTheme30 = 2131951677;
        public static int AppTheme31 = 2131951678;
        public static int AppTheme33 = 2131951679;
        public static int AppTheme34 = 2131951680;
        public static int AppTheme35 = 2131951681;
        public static int AppTheme36 = 2131951682;
        public static int AppTheme37 = 2131951683;
        public static int AppTheme38 = 2131951684;
        public static int AppTheme39 = 2131951685;
        public static int AppTheme4 = 2131951686;
        public static int AppTheme40 = 2131951687;
        public static int AppTheme41 = 2131951688;
        public static int AppTheme42 = 2131951689;
        public static int AppTheme43 = 2131951690;
        public static int AppTheme44 = 2131951691;
        public static int AppTheme45 = 2131951692;
        public static int AppTheme46 = 2131951693;
        public static int AppTheme47 = 2131951694;
        public static int AppTheme48 = 2131951695;
        public static int AppTheme49 = 2131951696;
        public static int AppTheme5 = 2131951697;
        public static int AppTheme50 = 2131951698;
        public static int AppTheme51 = 2131951699;
        public static int AppTheme52 = 2131951700;
        public static int AppTheme53 = 2131951701;
        public static int AppTheme54 = 2131951702;
        public static int AppTheme55 = 2131951703;
        public static int AppTheme56 = 2131951704;
        public static int AppTheme57 = 2131951705;
        public static int AppTheme58 = 2131951706;
        public static int AppTheme59 = 2131951707;
        public static int AppTheme6 = 2131951708;
        public static int AppTheme60 = 2131951709;
        public static int AppTheme61 = 2131951710;
        public static int AppTheme62 = 2131951711;
        public static int AppTheme63 = 2131951712;
        public static int AppTheme64 = 2131951713;
        public static int AppTheme7 = 2131951714;
        public static int AppTheme8 = 2131951715;
        public static int AppTheme9 = 2131951716;
        public static int AppThemeGradient = 2131951717;
        public static int AppThemeTransparent = 2131951719;
        public static int AppTheme_AdAttribution = 2131951643;
        public static int AppTheme_AdAttributionCore = 2131951645;
        public static int AppTheme_AdAttribution_Native = 2131951644;
        public static int AppTheme_Dialog_music = 2131951720;
        public static int AppTheme_NoActionBar = 2131951649;
        public static int AppTheme_PopupOverlay = 2131951651;
        public static int AppTheme_Widget_TextView = 2131951652;
        public static int Base_Widget_Design_TabLayout = 2131951949;
        public static int BootomSheetDialogTheme = 2131951983;
        public static int BottomNavTextActive = 2131951984;
        public static int BottomNavigationText = 2131951985;
        public static int BottomNavigationText_Selected = 2131951986;
        public static int BottomNavigationText_unSelected = 2131951987;
        public static int BottomSheetDialog = 2131951988;
        public static int BrandedSwitch_control = 2131951989;
        public static int CP_AdAttribution = 2131951990;
        public static int CardViewStyle = 2131951994;
        public static int CardViewStyle_no_elevation = 2131951995;
        public static int CardViewStyleelevation = 2131951996;
        public static int CastToolbar_SubtitleTitleText = 2131952001;
        public static int CastToolbar_TitleText = 2131952002;
        public static int Color1SwitchStyle = 2131952003;
        public static int CustomBottomSheetDialogTheme = 2131952007;
        public static int CustomBottomSheetStyle = 2131952008;
        public static int CustomCastExpandedController = 2131952009;
        public static int CustomCastMiniController = 2131952010;
        public static int CustomMediaRouteButtonStyle = 2131952012;
        public static int CustomMediaRouteButtonStyleDark = 2131952013;
        public static int CustomMediaRouterTheme = 2131952014;
        public static int CustomMediaRouterThemeForDark = 2131952015;
        public static int CustomTabText = 2131952016;
        public static int DarkMenuButtonStyle = 2131952019;
        public static int DarkModeWithGradient = 2131952020;
        public static int DarkOverflowButtonStyle = 2131952021;
        public static int DeleteDialogTheme = 2131952022;
        public static int DialogAnimation = 2131952023;
        public static int DialogSlideAnim = 2131952024;
        public static int DialogStyle = 2131952025;
        public static int DialogTheme = 2131952026;
        public static int Divider = 2131952027;
        public static int Divider_Horizontal = 2131952028;
        public static int EditTextThemeOverlay = 2131952031;
        public static int GridCardViewStyle = 2131952068;
        public static int HomeCustomTabLayout = 2131952069;
        public static int ImageView = 2131952070;
        public static int ImageView_ContentItem = 2131952071;
        public static int ImageView_GuillotineItem = 2131952072;
        public static int ImageView_Hamburger = 2131952073;
        public static int Image_button_full_screeen = 2131952074;
        public static int LightDialogTheme = 2131952076;
        public static int LightMenuButtonStyle = 2131952077;
        public static int LightOverflowButtonStyle = 2131952078;
        public static int Light_Toolbar = 2131952075;
        public static int LinearLayout = 2131952079;
        public static int LinearLayout_GuillotineItem = 2131952080;
        public static int ListCardViewStyle = 2131952081;
        public static int Liveo_SubTitleTextStyle = 2131952082;
        public static int Liveo_TitleTextStyle = 2131952083;
        public static int MediaButton = 2131952109;
        public static int MediaButton_Lock = 2131952110;
        public static int MediaButton_Next = 2131952111;
        public static int MediaButton_Play = 2131952112;
        public static int MediaButton_Previous = 2131952113;
        public static int MediaButton_Share = 2131952114;
        public static int MediaButton_crop = 2131952115;
        public static int MediaText = 2131952116;
        public static int MyAlertDialogStyle = 2131952117;
        public static int MyBottomSheetStyle = 2131952118;
        public static int MyCustomTabLayout = 2131952119;
        public static int MyCustomTabText = 2131952120;
        public static int MyDialogTheme = 2131952122;
        public static int MySeekBarTheme = 2131952123;
        public static int NavigationTheme = 2131952124;
        public static int NetworkStream = 2131952125;
        public static int NightDarkTheme = 2131952126;
        public static int NightDarkTheme2 = 2131952127;
        public static int NightModeTheme = 2131952128;
        public static int PAppTheme1 = 2131952129;
        public static int PAppTheme10 = 2131952130;
        public static int PAppTheme11 = 2131952131;
        public static int PAppTheme12 = 2131952132;
        public static int PAppTheme2 = 2131952133;
        public static int PAppTheme3 = 2131952134;
        public static int PAppTheme4 = 2131952135;
        public static int PAppTheme5 = 2131952136;
        public static int PAppTheme6 = 2131952137;
        public static int PAppTheme7 = 2131952138;
        public static int PAppTheme8 = 2131952139;
        public static int PAppTheme9 = 2131952140;
        public static int PagerTabStripText = 2131952141;
        public static int PauseDialog = 2131952142;
        public static int PauseDialogAnimation = 2131952143;
        public static int PopupMenu = 2131952158;
        public static int PopupMenuPlayerTheme = 2131952159;
        public static int PopupMenu_dark = 2131952160;
        public static int PopupOverlay = 2131952161;
        public static int QBottomSheetDialog = 2131952194;
        public static int SettingsTheme = 2131952212;
        public static int ShapeAppearanceOverlay_App_circleImageView = 2131952243;
        public static int StyledTilEditText = 2131952264;
        public static int StyledTilEditTextTheme = 2131952265;
        public static int SubtitleBottomSheetDialogTheme = 2131952266;
        public static int SwitchCompat = 2131952267;
        public static int SystemNightMode = 2131952268;
        public static int TextAppearance_FontPathSOURCESANSPRO = 2131952355;
        public static int TextAppearance_TabPageIndicator = 2131952415;
        public static int TextShadowStyle = 2131952422;
        public static int TextView = 2131952423;
        public static int TextView_ToolbarTitle = 2131952426;
        public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 2131952448;
        public static int Theme_AppCompat_Light_NoActionBar_FullScreen_Player = 2131952449;
        public static int Theme_AppFramework_Xml_Based = 2131952452;
        public static int Theme_CastVideosDark = 2131952453;
        public static int Theme_Dark = 2131952454;
        public static int Theme_DialogCustom = 2131952461;
        public static int Theme_Light = 2131952463;
        public static int Theme_PageIndicatorDefaults = 2131952541;
        public static int Theme_Transparent = 2131952543;
        public static int Toolbar = 2131952648;
        public static int ToolbarColoredBackArrow = 2131952658;
        public static int ToolbarTitle = 2131952659;
        public static int Toolbar_TitleText = 2131952651;
        public static int Toolbar_TitleText2 = 2131952652;
        public static int Toolbar_TitleText3 = 2131952653;
        public static int Toolbar_TitleText_large = 2131952654;
        public static int Toolbar_TitleText_medium = 2131952656;
        public static int TransparentBottomSheetDialog = 2131952660;
        public static int TransparentBottomSheetStyle = 2131952661;
        public static int TransparentDialog = 2131952662;
        public static int Widget = 2131952664;
        public static int Widget_IconPageIndicator = 2131952751;
        public static int Widget_TabPageIndicator = 2131953024;
        public static int YtPlayerTheme = 2131953025;
        public static int appProgressDialog = 2131953027;
        public static int bottomSheetStyleWrapper = 2131953028;
        public static int bs_checkbox_style = 2131953030;
        public static int bs_devider_style = 2131953031;
        public static int bs_image_style = 2131953032;
        public static int bs_linearlayout_holder_style = 2131953033;
        public static int bs_textview_style = 2131953034;
        public static int castTitleText = 2131953035;
        public static int customPopup = 2131953037;
        public static int fullscreentheme = 2131953038;
        public static int header_textview_style = 2131953039;
        public static int itemTextStyle_AppTheme = 2131953041;
        public static int jc_popup_toast_anim = 2131953042;
        public static int jc_style_dialog_progress = 2131953043;
        public static int materialcolorpicker__AppTheme = 2131953045;
        public static int medium_textview_style = 2131953046;
        public static int premium_screen_style = 2131953051;
        public static int qbottomSheetStyleWrapper = 2131953052;
        public static int select_textview_style = 2131953054;
        public static int splashtheme = 2131953055;
        public static int textView_title_list = 2131953056;
        public static int textstyle = 2131953057;
        public static int textstyleHome = 2131953058;
        public static int textstyleHome1 = 2131953059;
        public static int videotheme = 2131953079;
        public static int videothemeplayer = 2131953080;
        public static int viepagertitlestrip = 2131953081;
    }

    public static final class styleable {

        public static int[] CirclePageIndicator = {
            16842948, 16842964, 2130968827, 2130969154, 2130969741,
            2130969838, 2130969971, 2130970005, 2130970006
        };
        public static int CirclePageIndicator_android_background = 1;
        public static int CirclePageIndicator_android_orientation = 0;
        public static int CirclePageIndicator_centered = 2;
        public static int CirclePageIndicator_fillColor = 3;
        public static int CirclePageIndicator_pageColor = 4;
        public static int CirclePageIndicator_radius = 5;
        public static int CirclePageIndicator_snap = 6;
        public static int CirclePageIndicator_strokeColor = 7;
        public static int CirclePageIndicator_strokeWidth = 8;
        public static int[] CustomEditText = {
            2130969454, 2130969571, 2130969572, 2130969895, 2130970220
        };
        public static int CustomEditText_levels = 0;
        public static int CustomEditText_maxLength = 1;
        public static int CustomEditText_maxLines = 2;
        public static int CustomEditText_searchtype = 3;
        public static int CustomEditText_typeface = 4;
        public static int[] CustomTextView = {
            2130969454, 2130970220
        };
        public static int CustomTextView_levels = 0;
        public static int CustomTextView_typeface = 1;
        public static int[] DottedSeekBar = {
            2130969051, 2130969052, 2130969053
        };
        public static int DottedSeekBar_dots_drawable = 0;
        public static int DottedSeekBar_dots_margin_top = 1;
        public static int DottedSeekBar_dots_positions = 2;
        public static int[] NNAcresProgressWheel = {
            2130969517, 2130969518, 2130969519, 2130969520, 2130969521,
            2130969522, 2130969523, 2130969524, 2130969525, 2130969526
        };
        public static int NNAcresProgressWheel_matProg_barColor = 0;
        public static int NNAcresProgressWheel_matProg_barSpinCycleTime = 1;
        public static int NNAcresProgressWheel_matProg_barWidth = 2;
        public static int NNAcresProgressWheel_matProg_circleRadius = 3;
        public static int NNAcresProgressWheel_matProg_fillRadius = 4;
        public static int NNAcresProgressWheel_matProg_linearProgress = 5;
        public static int NNAcresProgressWheel_matProg_progressIndeterminate = 6;
        public static int NNAcresProgressWheel_matProg_rimColor = 7;
        public static int NNAcresProgressWheel_matProg_rimWidth = 8;
        public static int NNAcresProgressWheel_matProg_spinSpeed = 9;
        public static int[] PreviewSeekBar = {
            2130969804, 2130969805
        };
        public static int PreviewSeekBar_previewFrameLayout = 0;
        public static int PreviewSeekBar_previewThumbTint = 1;
        public static int[] RoundCornerImageView = {
            2130968985
        };
        public static int RoundCornerImageView_corner_radius = 0;
        public static int[] ViewPagerIndicator = {
            2130970271, 2130970272, 2130970273, 2130970274, 2130970275,
            2130970276
        };
        public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static int ViewPagerIndicator_vpiTabPageIndicatorStyle = 3;
        public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 4;
        public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
        public static int[] ZoomableTextureView = {
            2130969573, 2130969640
        };
        public static int ZoomableTextureView_maxScale = 0;
        public static int ZoomableTextureView_minScale = 1;
        public static int[] download = {
            2130969055, 2130969056, 2130969057, 2130969058, 2130969059,
            2130969060
        };
        public static int download_download_bg_line_color = 0;
        public static int download_download_bg_line_width = 1;
        public static int download_download_line_color = 2;
        public static int download_download_line_width = 3;
        public static int download_download_text_color = 4;
        public static int download_download_text_size = 5;
        public static int[] play = {
            2130969767, 2130969768, 2130969770, 2130969771
        };
        public static int play_play_bg_line_color = 0;
        public static int play_play_bg_line_width = 1;
        public static int play_play_line_color = 2;
        public static int play_play_line_width = 3;
    }

    public static final class transition {

        public static int changebounds_with_arcmotion = 2132082688;
        public static int explode = 2132082689;
        public static int slide_and_changebounds = 2132082690;
        public static int slide_and_changebounds_sequential = 2132082691;
        public static int slide_and_changebounds_sequential_with_interpolators = 2132082692;
        public static int slide_from_bottom = 2132082693;
    }

    public static final class xml {

        public static int provider_paths = 2132148240;
        public static int remote_config_default = 2132148241;
    }
}
