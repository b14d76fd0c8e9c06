package com.ralvavia.jianghux2.cht.google.resources;

/** Application resources a convenient reference for accessing various
contents in the {@code res} subdirectory. */
public final class R {
    public static final class style {
        public static final int ACPLDialog = 2131558400;
        public static final int umeng_socialize_action_bar_item_im = 2131558764;
        public static final int umeng_socialize_action_bar_item_tv = 2131558765;
        public static final int umeng_socialize_action_bar_itemlayout = 2131558766;
        public static final int umeng_socialize_divider = 2131558767;
        public static final int umeng_socialize_edit_padding = 2131558768;
        public static final int umeng_socialize_list_item = 2131558769;
        public static final int umeng_socialize_popup_dialog = 2131558770;
        public static final int Theme_UMDialog = 2131558679;
		public static final int Theme_UMDefault = 2131558678;
    }
	public static final class string {
        public static final int app_name = 2131492895;
        public static final int com_facebook_dialogloginactivity_ok_button = 2131492896;
        public static final int com_facebook_image_download_unknown_error = 2131492897;
        public static final int com_facebook_internet_permission_error_message = 2131492898;
        public static final int com_facebook_internet_permission_error_title = 2131492899;
        public static final int com_facebook_like_button_liked = 2131492900;
        public static final int com_facebook_like_button_not_liked = 2131492901;
        public static final int com_facebook_loading = 2131492902;
        public static final int com_facebook_loginview_cancel_action = 2131492903;
        public static final int com_facebook_loginview_log_in_button = 2131492904;
        public static final int com_facebook_loginview_log_in_button_long = 2131492905;
        public static final int com_facebook_loginview_log_out_action = 2131492906;
        public static final int com_facebook_loginview_log_out_button = 2131492907;
        public static final int com_facebook_loginview_logged_in_as = 2131492908;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131492909;
        public static final int com_facebook_requesterror_password_changed = 2131492910;
        public static final int com_facebook_requesterror_permissions = 2131492911;
        public static final int com_facebook_requesterror_reconnect = 2131492912;
        public static final int com_facebook_send_button_text = 2131492913;
        public static final int com_facebook_share_button_text = 2131492914;
        public static final int com_facebook_tooltip_default = 2131492915;
        public static final int messenger_send_button_text = 2131492933;
        public static final int umeng_example_home_btn_plus = 2131493099;
        public static final int umeng_socialize_cancel_btn_str = 2131493100;
        public static final int umeng_socialize_content_hint = 2131493101;
        public static final int umeng_socialize_female = 2131493102;
        public static final int umeng_socialize_mail = 2131493103;
        public static final int umeng_socialize_male = 2131493104;
	public static final int umeng_socialize_send_btn_str = 2131493105;
        public static final int umeng_socialize_share = 2131493106;
        public static final int umeng_socialize_sharetodouban = 2131493107;
        public static final int umeng_socialize_sharetolinkin = 2131493108;
        public static final int umeng_socialize_sharetorenren = 2131493109;
        public static final int umeng_socialize_sharetosina = 2131493110;
        public static final int umeng_socialize_sharetotencent = 2131493111;
        public static final int umeng_socialize_sharetotwitter = 2131493112;
        public static final int umeng_socialize_sina = 2131493113;
        public static final int umeng_socialize_sms = 2131493114;
        public static final int umeng_socialize_text_add_custom_platform = 2131493115;
        public static final int umeng_socialize_text_alipay_key = 2131493116;
        public static final int umeng_socialize_text_dingding_key = 2131493117;
        public static final int umeng_socialize_text_douban_key = 2131493118;
        public static final int umeng_socialize_text_dropbox_key = 2131493119;
        public static final int umeng_socialize_text_evernote_key = 2131493120;
        public static final int umeng_socialize_text_facebook_key = 2131493121;
        public static final int umeng_socialize_text_facebookmessager_key = 2131493122;
        public static final int umeng_socialize_text_flickr_key = 2131493123;
        public static final int umeng_socialize_text_foursquare_key = 2131493124;
        public static final int umeng_socialize_text_googleplus_key = 2131493125;
        public static final int umeng_socialize_text_instagram_key = 2131493126;
        public static final int umeng_socialize_text_kakao_key = 2131493127;
        public static final int umeng_socialize_text_laiwangdynamic_key = 2131493128;
        public static final int umeng_socialize_text_line_key = 2131493129;
        public static final int umeng_socialize_text_linkedin_key = 2131493130;
        public static final int umeng_socialize_text_more_key = 2131493131;
        public static final int umeng_socialize_text_pinterest_key = 2131493132;
        public static final int umeng_socialize_text_pocket_key = 2131493133;
        public static final int umeng_socialize_text_qq_key = 2131493134;
        public static final int umeng_socialize_text_qq_zone_key = 2131493135;
        public static final int umeng_socialize_text_renren_key = 2131493136;
        public static final int umeng_socialize_text_sina_key = 2131493137;
        public static final int umeng_socialize_text_tencent_key = 2131493138;
        public static final int umeng_socialize_text_tumblr_key = 2131493139;
        public static final int umeng_socialize_text_twitter_key = 2131493140;
        public static final int umeng_socialize_text_vkontakte_key = 2131493141;
        public static final int umeng_socialize_text_waitting_share = 2131493142;
        public static final int umeng_socialize_text_weixin_circle_key = 2131493143;
        public static final int umeng_socialize_text_weixin_fav_key = 2131493144;
        public static final int umeng_socialize_text_weixin_key = 2131493145;
        public static final int umeng_socialize_text_wenxin_fav = 2131493146;
        public static final int umeng_socialize_text_whatsapp_key = 2131493147;
        public static final int umeng_socialize_text_ydnote_key = 2131493148;
        public static final int umeng_socialize_text_yixin_key = 2131493149;
        public static final int umeng_socialize_text_yixincircle_key = 2131493150;
        public static final int zy_class_name = 2131493151;
    }
    public static final class layout {
        public static final int com_facebook_activity_layout = 2131361819;
        public static final int com_facebook_login_fragment = 2131361820;
        public static final int socialize_share_menu_item = 2131361839;
        public static final int umeng_socialize_oauth_dialog = 2131361841;
        public static final int umeng_socialize_share = 2131361842;
    }
	public static final class id {
        public static final int com_facebook_fragment_container = 2131230753;
        public static final int com_facebook_login_activity_progress_bar = 2131230754;
        public static final int progress_bar_parent = 2131230790;
        public static final int root = 2131230796;
        public static final int socialize_image_view = 2131230816;
        public static final int socialize_text_view = 2131230817;
        public static final int umeng_back = 2131230847;
        public static final int umeng_del = 2131230848;
        public static final int umeng_image_edge = 2131230849;
        public static final int umeng_share_btn = 2131230850;
        public static final int umeng_share_icon = 2131230851;
        public static final int umeng_socialize_follow = 2131230852;
        public static final int umeng_socialize_follow_check = 2131230853;
        public static final int umeng_socialize_share_bottom_area = 2131230854;
        public static final int umeng_socialize_share_edittext = 2131230855;
        public static final int umeng_socialize_share_titlebar = 2131230856;
        public static final int umeng_socialize_share_word_num = 2131230857;
        public static final int umeng_socialize_titlebar = 2131230858;
        public static final int umeng_title = 2131230859;
        public static final int umeng_web_title = 2131230860;
        public static final int webView = 2131230863;
    }
    public static final class drawable {
        public static final int app_icon = 2131165267;
        public static final int com_facebook_close = 2131165268;
        public static final int ic_launcher = 2131165290;
        public static final int notify_icon_small = 2131165302;
        public static final int umeng_socialize_back_icon = 2131165378;
        public static final int umeng_socialize_btn_bg = 2131165379;
        public static final int umeng_socialize_copy = 2131165380;
        public static final int umeng_socialize_copyurl = 2131165381;
        public static final int umeng_socialize_delete = 2131165382;
        public static final int umeng_socialize_edit_bg = 2131165383;
        public static final int umeng_socialize_facebook = 2131165384;
        public static final int umeng_socialize_fav = 2131165385;
        public static final int umeng_socialize_fbmessage = 2131165386;
        public static final int umeng_socialize_menu_default = 2131165387;
        public static final int umeng_socialize_more = 2131165388;
        public static final int umeng_socialize_qq = 2131165389;
        public static final int umeng_socialize_qzone = 2131165390;
        public static final int umeng_socialize_share_music = 2131165391;
        public static final int umeng_socialize_share_video = 2131165392;
        public static final int umeng_socialize_share_web = 2131165393;
        public static final int umeng_socialize_sina = 2131165394;
        public static final int umeng_socialize_twitter = 2131165395;
        public static final int umeng_socialize_wechat = 2131165396;
        public static final int umeng_socialize_wxcircle = 2131165397;
        
    }
    public static final class dimen {
        public static final int alphabet_size = 2131099722;
        public static final int umeng_socialize_pad_window_height = 2131099750;
        public static final int umeng_socialize_pad_window_width = 2131099751;
        
    }
    public static final class color {
        public static final int umeng_socialize_color_group = 2131034209;
        public static final int umeng_socialize_comments_bg = 2131034210;
        public static final int umeng_socialize_divider = 2131034211;
        public static final int umeng_socialize_edit_bg = 2131034212;
        public static final int umeng_socialize_grid_divider_line = 2131034213;
        public static final int umeng_socialize_list_item_bgcolor = 2131034214;
        public static final int umeng_socialize_list_item_textcolor = 2131034215;
        public static final int umeng_socialize_shareactivity = 2131034216;
        public static final int umeng_socialize_shareactivitydefault = 2131034217;
        public static final int umeng_socialize_text_friends_list = 2131034218;
        public static final int umeng_socialize_text_share_content = 2131034219;
        public static final int umeng_socialize_text_time = 2131034220;
        public static final int umeng_socialize_text_title = 2131034221;
        public static final int umeng_socialize_text_ucenter = 2131034222;
        public static final int umeng_socialize_ucenter_bg = 2131034223;
        public static final int umeng_socialize_web_bg = 2131034224;
        
    }
}
