package lorrolia.app.com.xvideoplayer;

public final class R {
  public static final class attr {
    public static int progress_drawable=2130969815;
    public static int showBottomProgress=2130969938;
    public static int title_size=2130970185;
  }
  public static final class color {
    public static int gary=2131100019;
    public static int material_green_a700=2131100551;
    public static int progress_color=2131100842;
    public static int secProgress_color=2131100872;
    public static int solid_color=2131100918;
  }
  public static final class dimen {
    public static int mobile_dialog_image_marginTop=2131165867;
    public static int mobile_dialog_image_tip_height=2131165868;
    public static int mobile_dialog_image_tip_width=2131165869;
    public static int mobile_dialog_ll_tv_marginTop=2131165870;
    public static int mobile_dialog_progress_height=2131165871;
    public static int mobile_dialog_progress_marginBottom=2131165872;
    public static int mobile_dialog_progress_marginLeft=2131165873;
    public static int mobile_dialog_progress_marginRight=2131165874;
    public static int mobile_dialog_progress_marginTop=2131165875;
    public static int mobile_dialog_tv_textSize=2131165876;
    public static int mobile_volume_dialog_iv_height=2131165877;
    public static int mobile_volume_dialog_iv_marginBottom=2131165878;
    public static int mobile_volume_dialog_iv_marginTop=2131165879;
    public static int mobile_volume_dialog_iv_width=2131165880;
    public static int mx_current_time_marginLeft=2131166090;
    public static int mx_fullscreen_paddingRight=2131166091;
    public static int mx_iv_back_height=2131166092;
    public static int mx_iv_back_marginRight=2131166093;
    public static int mx_iv_back_paddingLeft=2131166094;
    public static int mx_iv_back_width=2131166095;
    public static int mx_layout_bottom_height=2131166096;
    public static int mx_layout_top_height=2131166097;
    public static int mx_loading_height=2131166098;
    public static int mx_loading_width=2131166099;
    public static int mx_mobile_dialog_width=2131166100;
    public static int mx_progress_dialog_margin_top=2131166101;
    public static int mx_progress_height=2131166102;
    public static int mx_progress_padding=2131166103;
    public static int mx_start_btn_height=2131166104;
    public static int mx_start_btn_width=2131166105;
    public static int mx_tiny_height=2131166106;
    public static int mx_tiny_marginLeft=2131166107;
    public static int mx_tiny_marginTop=2131166108;
    public static int mx_tiny_width=2131166109;
    public static int mx_title_textSize=2131166110;
    public static int mx_total_time_marginRight=2131166111;
    public static int mx_tv_iv_back_paddingLeft=2131166112;
    public static int mx_tv_layout_top_height=2131166113;
    public static int mx_tv_loading_height=2131166114;
    public static int mx_tv_loading_width=2131166115;
    public static int mx_tv_progress_dialog_margin_top=2131166116;
    public static int mx_tv_start_btn_height=2131166117;
    public static int mx_tv_start_btn_width=2131166118;
    public static int mx_tv_time_textSize=2131166119;
    public static int mx_tv_title_textSize=2131166120;
    public static int mx_volume_dialog_margin_top=2131166121;
    public static int tv_dialog_tv_textSize=2131166278;
    public static int tv_progress_dialog_width=2131166283;
    public static int tv_volume_dialog_iv_height=2131166284;
    public static int tv_volume_dialog_iv_width=2131166285;
    public static int tv_volume_dialog_ll_height=2131166286;
    public static int tv_volume_dialog_ll_width=2131166287;
  }
  public static final class drawable {
    public static int mx_back=2131232694;
    public static int mx_backward_icon=2131232695;
    public static int mx_bottom_bg=2131232696;
    public static int mx_bottom_progress=2131232697;
    public static int mx_brightness_icon=2131232698;
    public static int mx_click_error_selector=2131232699;
    public static int mx_click_pause_selector=2131232700;
    public static int mx_click_play_selector=2131232701;
    public static int mx_click_quit_tiny_selector=2131232702;
    public static int mx_dialog_progress=2131232703;
    public static int mx_dialog_progress_bg=2131232704;
    public static int mx_enlarge=2131232705;
    public static int mx_error_normal=2131232706;
    public static int mx_error_pressed=2131232707;
    public static int mx_forward_icon=2131232708;
    public static int mx_loading=2131232709;
    public static int mx_loading_bg=2131232710;
    public static int mx_pause_normal=2131232711;
    public static int mx_pause_pressed=2131232712;
    public static int mx_play_normal=2131232713;
    public static int mx_play_pressed=2131232714;
    public static int mx_quit_tiny_normal=2131232715;
    public static int mx_quit_tiny_pressed=2131232716;
    public static int mx_seek_progress=2131232717;
    public static int mx_seek_thumb=2131232718;
    public static int mx_seek_thumb_normal=2131232719;
    public static int mx_seek_thumb_pressed=2131232720;
    public static int mx_shrink=2131232721;
    public static int mx_title_bg=2131232722;
    public static int mx_volume_icon=2131232723;
    public static int mx_volume_no=2131232724;
    public static int mx_volume_progress_bg=2131232725;
    public static int volume_progress_bg=2131233467;
  }
  public static final class id {
    public static int brightness=2131362160;
    public static int brightness_progressbar=2131362161;
    public static int content=2131362366;
    public static int cropbutton=2131362405;
    public static int duration_image_tip=2131362554;
    public static int duration_ll_time_tip=2131362555;
    public static int duration_progressbar=2131362556;
    public static int lalala=2131363036;
    public static int media_controller_controls_bottom=2131363229;
    public static int media_controller_next=2131363234;
    public static int media_controller_next10sec=2131363235;
    public static int media_controller_orientation=2131363236;
    public static int media_controller_pre10sec=2131363238;
    public static int media_controller_previous=2131363239;
    public static int mx_back=2131363361;
    public static int mx_bottom_progress=2131363362;
    public static int mx_cache=2131363363;
    public static int mx_current_time=2131363364;
    public static int mx_fullscreen_id=2131363365;
    public static int mx_layout_bottom=2131363366;
    public static int mx_layout_top=2131363367;
    public static int mx_loading=2131363368;
    public static int mx_mobile_brightness_img=2131363369;
    public static int mx_progress=2131363370;
    public static int mx_start=2131363371;
    public static int mx_surface_container=2131363372;
    public static int mx_thumb=2131363373;
    public static int mx_tiny_screen_id=2131363374;
    public static int mx_title=2131363375;
    public static int mx_total_time=2131363376;
    public static int mx_volume_icon=2131363377;
    public static int mx_volume_img=2131363378;
    public static int textViewBrightness=2131364176;
    public static int textViewValume=2131364178;
    public static int top_button_holder=2131364247;
    public static int tv_current=2131364330;
    public static int tv_duration=2131364338;
    public static int video_current=2131364472;
    public static int video_duration=2131364475;
    public static int volume_button=2131364552;
    public static int volume_progressbar=2131364556;
    public static int volume_silent_button=2131364559;
  }
  public static final class layout {
    public static int mx_mobile_brightness_dialog=2131558907;
    public static int mx_mobile_volume_dialog=2131558908;
    public static int mx_progress_dialog=2131558909;
    public static int mx_tv_progress_dialog=2131558910;
    public static int mx_tv_volume_dialog=2131558911;
    public static int mx_video_layout_mobile=2131558912;
    public static int mx_video_layout_tv=2131558913;
  }
  public static final class string {
    public static int default_time_text=2131886500;
    public static int mx_img_content_dec=2131887046;
    public static int no_url=2131887103;
    public static int tips_not_net=2131887569;
    public static int tips_not_network_ok=2131887570;
    public static int tips_not_wifi=2131887571;
    public static int tips_not_wifi_cancel=2131887572;
    public static int tips_not_wifi_confirm=2131887573;
  }
  public static final class style {
    public static int brightness_vertical_progressBar=2131953029;
    public static int mx_popup_toast_anim=2131953047;
    public static int mx_style_dialog_progress=2131953048;
    public static int mx_vertical_progressBar=2131953049;
    public static int volume_vertical_progressBar=2131953082;
  }
  public static final class styleable {
    public static int[] LorroLia={
      2130969815, 2130969938, 2130970185
    };
    public static int LorroLia_progress_drawable=0;
    public static int LorroLia_showBottomProgress=1;
    public static int LorroLia_title_size=2;
  }
}
