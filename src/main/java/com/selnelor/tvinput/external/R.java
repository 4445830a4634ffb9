package com.selnelor.tvinput.external;

public final class R {

    public static final class style {
        public static final int AppBaseTheme=0x7f0a000f;
        public static final int AppTheme=0x7f0a0010;
        public static final int BackgroundNull_Style=0x7f0a0002;
        public static final int DIM_STYLE=0x7f0a0005;
        public static final int MyDialog=0x7f0a0011;
        public static final int NoTitleBar_Fullscreen_WindowBackgroundTranslucent=0x7f0a0000;
        public static final int Translucent_NoTitle=0x7f0a0015;
        public static final int channel_all_size=0x7f0a0014;
        public static final int channel_item_layout_tv=0x7f0a0013;
        public static final int dialogStyle=0x7f0a0001;
        public static final int dialog_notitle_style=0x7f0a0004;
        public static final int dialog_transparent=0x7f0a0003;
        public static final int dim_holo_style=0x7f0a0006;
        public static final int fill_fill=0x7f0a000e;
        public static final int fill_wrap=0x7f0a000c;
        public static final int match_match=0x7f0a0008;
        public static final int match_wrap=0x7f0a000a;
        public static final int options_more=0x7f0a0012;
        public static final int styleDolbyInfoText=0x7f0a0007;
        public static final int wrap_fill=0x7f0a000d;
        public static final int wrap_match=0x7f0a0009;
        public static final int wrap_wrap=0x7f0a000b;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f090000;
        public static final int activity_vertical_margin=0x7f090001;
        public static final int subtitle_minimum_font_size=0x7f090002;
    }

    public static final class string {
        public static final int SPDIF_delay=0x7f070000;
        public static final int app_name=0x7f070001;
        public static final int external_tvinput_permission_desc=0x7f070009;
        public static final int hdmi1_input_label=0x7f070005;
        public static final int hdmi2_input_label=0x7f070006;
        public static final int hdmi3_input_label=0x7f070007;
        public static final int hdmi4_input_label=0x7f070008;
        public static final int initial_result=0x7f070003;
        public static final int initial_result_text=0x7f070004;
        public static final int install_titile=0x7f070002;
    }

    public static final class styleable {
        public static final int[] Gallery={
            0x0101004c
        };
        public static final int Gallery_android_galleryItemBackground=0;
    }

    public static final class color {
        public static final int button_txt_color=0x7f080005;
        public static final int cache_color_hint_color=0x7f080006;
        public static final int gred=0x7f080001;
        public static final int orrange=0x7f080002;
        public static final int seekbar_bg_color=0x7f080007;
        public static final int seekbar_progress_fill_color=0x7f080009;
        public static final int seekbar_progress_fill_focus_color=0x7f080008;
        public static final int setting_item_focus=0x7f080004;
        public static final int transparent=0x7f080003;
        public static final int white=0x7f080000;
    }

    public static final class id {
        public static final int initial_result_text=0x7f0b0000;
        public static final int overlaysubtitle=0x7f0b0002;
        public static final int overlaysurfaceview=0x7f0b0003;
        public static final int root=0x7f0b0001;
    }

    public static final class drawable {
        public static final int btn_back=0x7f020000;
        public static final int btn_blue=0x7f020001;
        public static final int btn_focus=0x7f020002;
        public static final int btn_green=0x7f020003;
        public static final int btn_red=0x7f020004;
        public static final int btn_unfocus=0x7f020005;
        public static final int btn_yellow=0x7f020006;
        public static final int button003=0x7f020007;
        public static final int button004=0x7f020008;
        public static final int button_transparent=0x7f020009;
        public static final int channel_dialog=0x7f02000a;
        public static final int channel_listview_bg=0x7f02000b;
        public static final int channel_skip=0x7f02000c;
        public static final int channel_white_left=0x7f02000d;
        public static final int channel_white_right=0x7f02000e;
        public static final int channeledit_dialog_button_selector=0x7f02000f;
        public static final int channellist_bg=0x7f020010;
        public static final int custom_setting_item_selector=0x7f020011;
        public static final int custom_setting_view_bg=0x7f020012;
        public static final int custom_view_bg=0x7f020013;
        public static final int custom_view_one_bg=0x7f020014;
        public static final int delete_focus=0x7f020015;
        public static final int epg_channel_bg_line=0x7f020016;
        public static final int favorite_focus=0x7f020017;
        public static final int focusdelete=0x7f020018;
        public static final int focuslove=0x7f020019;
        public static final int ic_audio_vol_am=0x7f02001a;
        public static final int ic_audio_vol_mute_am=0x7f02001b;
        public static final int ic_input_audio=0x7f02001c;
        public static final int ic_input_component=0x7f02001d;
        public static final int ic_input_composite=0x7f02001e;
        public static final int ic_input_display_port=0x7f02001f;
        public static final int ic_input_dvi=0x7f020020;
        public static final int ic_input_hdmi=0x7f020021;
        public static final int ic_input_livetv=0x7f020022;
        public static final int ic_input_playback=0x7f020023;
        public static final int ic_input_recording=0x7f020024;
        public static final int ic_input_scart=0x7f020025;
        public static final int ic_input_svideo=0x7f020026;
        public static final int ic_input_tuner=0x7f020027;
        public static final int ic_input_vga=0x7f020028;
        public static final int ic_launcher=0x7f020029;
        public static final int icon_3d=0x7f02002a;
        public static final int icon_channel_manager=0x7f02002b;
        public static final int icon_channel_setting=0x7f02002c;
        public static final int icon_channel_setting_grey=0x7f02002d;
        public static final int icon_collection=0x7f02002e;
        public static final int icon_img=0x7f02002f;
        public static final int icon_mall=0x7f020030;
        public static final int icon_senior=0x7f020031;
        public static final int icon_voice=0x7f020032;
        public static final int line=0x7f020033;
        public static final int list_view_focus=0x7f020034;
        public static final int listview_background=0x7f020035;
        public static final int listview_bg=0x7f020036;
        public static final int listview_down=0x7f020037;
        public static final int listview_down_disable=0x7f020038;
        public static final int listview_item_selector=0x7f020039;
        public static final int listview_up=0x7f02003a;
        public static final int listview_up_disable=0x7f02003b;
        public static final int main_bg=0x7f02003c;
        public static final int menu_focus=0x7f02003d;
        public static final int move=0x7f02003e;
        public static final int nosig_bg1=0x7f02003f;
        public static final int nosig_bg2=0x7f020040;
        public static final int nosig_bg3=0x7f020041;
        public static final int nosig_bg4=0x7f020042;
        public static final int nosig_bg5=0x7f020043;
        public static final int nosig_bg6=0x7f020044;
        public static final int nosig_bg7=0x7f020045;
        public static final int seek_bar_background=0x7f020046;
        public static final int seek_bar_progress=0x7f020047;
        public static final int seek_bar_progress_fill=0x7f020048;
        public static final int seek_bar_progress_fill_focus=0x7f020049;
        public static final int seek_bar_progress_focus=0x7f02004a;
        public static final int selector_arrow_left=0x7f02004b;
        public static final int selector_arrow_left_blue=0x7f02004c;
        public static final int selector_arrow_left_forever=0x7f02004d;
        public static final int selector_arrow_right=0x7f02004e;
        public static final int selector_arrow_right_blue=0x7f02004f;
        public static final int selector_arrow_right_forever=0x7f020050;
        public static final int selector_text_bg=0x7f020051;
        public static final int selector_view_left_gred=0x7f020052;
        public static final int selector_view_rigth_gred=0x7f020053;
        public static final int setting_focus_on=0x7f020054;
        public static final int setting_listview_bg=0x7f020055;
        public static final int setting_menu_bg=0x7f020056;
        public static final int setting_menu_focus=0x7f020057;
        public static final int setting_selected=0x7f020058;
        public static final int short_line=0x7f020059;
        public static final int show_singal_bg=0x7f02005a;
        public static final int spinner_list_bg=0x7f02005b;
        public static final int translucent_background=0x7f020064;
        public static final int tv_icon_av=0x7f02005c;
        public static final int tv_icon_hdmi=0x7f02005d;
        public static final int tv_icon_vga=0x7f02005e;
        public static final int tv_icon_ypbpr=0x7f02005f;
        public static final int unfocusdelete=0x7f020060;
        public static final int unfocuslove=0x7f020061;
        public static final int vga_arrow=0x7f020062;
        public static final int white_line=0x7f020063;
    }

    public static final class layout {
        public static final int hdmi_setup=0x7f030000;
        public static final int overlaysubtitleview=0x7f030001;
        public static final int overlaysurfaceview=0x7f030002;
    }

    public static final class array {
        public static final int Auto_Adjust=0x7f06000d;
        public static final int CEC_setting=0x7f06000c;
        public static final int COLOR_CLRSYS=0x7f06000e;
        public static final int EQ_setting=0x7f060009;
        public static final int SOUND_CLRSYS=0x7f06000f;
        public static final int SRS_setting=0x7f06000a;
        public static final int SWS_setting=0x7f06000b;
        public static final int VGA_setting=0x7f060008;
        public static final int channel_setting=0x7f060003;
        public static final int color_temp_setting=0x7f060007;
        public static final int demo_mode_setting=0x7f060005;
        public static final int device_name=0x7f060013;
        public static final int menuof3d_setting=0x7f060002;
        public static final int pic_setting=0x7f060000;
        public static final int picture_mode_setting=0x7f060006;
        public static final int senior_setting=0x7f060004;
        public static final int source=0x7f060010;
        public static final int source_next=0x7f060011;
        public static final int text_colorchange=0x7f060012;
        public static final int voice_setting=0x7f060001;
    }

    public static final class anim {
        public static final int down_out=0x7f040000;
        public static final int fade_in=0x7f040001;
        public static final int fade_out=0x7f040002;
        public static final int up_in=0x7f040003;
    }

    public static final class xml {
        public static final int externaltvinput=0x7f050000;
    }

    public static final class attr {
    }
}
