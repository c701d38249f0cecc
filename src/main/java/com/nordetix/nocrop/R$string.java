/*
 * Maps each name to a fixed int ID for an entry of string data, so other code can refer to that
 * text by a checked Java name instead of a raw number. The class holds no text, no methods and no
 * mutable state: every member is a public static final int, read through the class name wherever
 * it is needed. Fields are listed in name order, but the IDs fall into separate runs of
 * consecutive numbers that interleave in that listing. A field's neighbours therefore say nothing
 * about its own value.
 */
package com.nordetix.nocrop;

/**
 * Declared final, so no subclass can add or shadow entries. Each field is a static final int set
 * from a literal, which makes it a constant variable in Java: code that reads app_name gets
 * 2131362087 copied into it at compile time, so changing a value here does not reach classes built
 * earlier against the old value until they are rebuilt.
 */
public final class R$string
{
    /**
     * Names sort by character code. That puts these five names, which begin with uppercase
     * letters, ahead of all the lowercase ones, and puts '_' (95) after the digits (48 to 57) but
     * before lowercase letters (97 up), so font1name comes before font_already_no_new_prompt.
     * These five take 2131362066 to 2131362070 and open the longest run, which carries on at
     * abc_font_family_body_1_material below.
     */
    public static final int CategoryImTheme_LayoutLib_toolbarName = 2131362066;
    public static final int Dp1CategoryImTheme_LayoutLib_toolbarName = 2131362067;
    public static final int Dp2CategoryImTheme_LayoutLib_toolbarName = 2131362068;
    public static final int Dp3CategoryImTheme_LayoutLib_toolbarName = 2131362069;
    public static final int PIP_CategoryImTheme_LayoutLib_toolbarName = 2131362070;
    /**
     * Starts the lowest run, 2131361792 to 2131361845. It has 54 entries in name order: the abc_
     * entries other than abc_font_family, the common_google_play_services group,
     * common_open_on_phone, both common_signin_button entries, both place_autocomplete entries,
     * search_menu_title and status_bar_notification_info_overflow. This field has the smallest
     * value in the class.
     */
    public static final int abc_action_bar_home_description = 2131361792;
    public static final int abc_action_bar_home_description_format = 2131361793;
    public static final int abc_action_bar_home_subtitle_description_format = 2131361794;
    public static final int abc_action_bar_up_description = 2131361795;
    public static final int abc_action_menu_overflow_description = 2131361796;
    public static final int abc_action_mode_done = 2131361797;
    public static final int abc_activity_chooser_view_see_all = 2131361798;
    public static final int abc_activitychooserview_choose_application = 2131361799;
    public static final int abc_capital_off = 2131361800;
    public static final int abc_capital_on = 2131361801;
    /**
     * The twelve abc_font_family entries sit by name among the other abc_ entries but take
     * 2131362071 to 2131362082. They follow PIP_CategoryImTheme_LayoutLib_toolbarName at
     * 2131362070, not abc_capital_on at 2131361801, so an ID cannot be worked out from the field
     * listed above it.
     */
    public static final int abc_font_family_body_1_material = 2131362071;
    public static final int abc_font_family_body_2_material = 2131362072;
    public static final int abc_font_family_button_material = 2131362073;
    public static final int abc_font_family_caption_material = 2131362074;
    public static final int abc_font_family_display_1_material = 2131362075;
    public static final int abc_font_family_display_2_material = 2131362076;
    public static final int abc_font_family_display_3_material = 2131362077;
    public static final int abc_font_family_display_4_material = 2131362078;
    public static final int abc_font_family_headline_material = 2131362079;
    public static final int abc_font_family_menu_material = 2131362080;
    public static final int abc_font_family_subhead_material = 2131362081;
    public static final int abc_font_family_title_material = 2131362082;
    /**
     * Picks up the lowest run again after the font family block: abc_capital_on is 2131361801, and
     * this entry goes on at 2131361802 through abc_toolbar_collapse_description at 2131361810.
     */
    public static final int abc_search_hint = 2131361802;
    public static final int abc_searchview_description_clear = 2131361803;
    public static final int abc_searchview_description_query = 2131361804;
    public static final int abc_searchview_description_search = 2131361805;
    public static final int abc_searchview_description_submit = 2131361806;
    public static final int abc_searchview_description_voice = 2131361807;
    public static final int abc_shareactionprovider_share_with = 2131361808;
    public static final int abc_shareactionprovider_share_with_application = 2131361809;
    public static final int abc_toolbar_collapse_description = 2131361810;
    /**
     * accept, at 2131362083, follows abc_font_family_title_material (2131362082) in the long run.
     * From here that run takes every field with an ID of 2131362066 or more, 156 in all, in the
     * order they are listed.
     */
    public static final int accept = 2131362083;
    /**
     * action_confirm, action_settings and add_image form a three-entry run, 2131361984 to
     * 2131361986, that ends one below com_nordetix_filter_0 at 2131361987.
     */
    public static final int action_confirm = 2131361984;
    public static final int action_settings = 2131361985;
    public static final int add_image = 2131361986;
    /**
     * The three admob_key entries take 2131362084 to 2131362086 in the long run. Like every field
     * here, each holds only an int ID, not the key text, which has to be fetched by that ID at run
     * time.
     */
    public static final int admob_key_banner = 2131362084;
    public static final int admob_key_interstitial = 2131362085;
    public static final int admob_key_native_banner = 2131362086;
    /**
     * album opens the second run, 2131361846 to 2131361960. It has 115 entries in name order, from
     * album through watermark_count_exceed, interleaved in this listing with entries from other
     * runs.
     */
    public static final int album = 2131361846;
    public static final int app_name = 2131362087;
    public static final int appbar_scrolling_view_behavior = 2131362088;
    /**
     * applist_loaded (2131362089) and applist_loaded_failed on the next line (2131361847) differ
     * by 242 though they sit side by side, because they belong to different runs. Code must use
     * the exact field, never an offset from a neighbour.
     */
    public static final int applist_loaded = 2131362089;
    public static final int applist_loaded_failed = 2131361847;
    public static final int attention_later = 2131361848;
    public static final int back_to_parent_dir = 2131361849;
    /**
     * Only the ID of base64publickey is kept here; the text that name refers to lives with the
     * other string data and is reached through this ID.
     */
    public static final int base64publickey = 2131362090;
    public static final int bestme_remind_msg = 2131361850;
    public static final int bottom_sheet_behavior = 2131362091;
    public static final int bt_download_name = 2131362092;
    public static final int camera = 2131361851;
    /**
     * cancel (2131361852) and cancle_Image on the next line (2131362093) are separate entries in
     * separate runs. Using one in place of the other still compiles but selects different text.
     */
    public static final int cancel = 2131361852;
    public static final int cancle_Image = 2131362093;
    public static final int category_title_name = 2131362094;
    public static final int character_counter_pattern = 2131362095;
    public static final int check_internet = 2131361853;
    public static final int clip_share_tag = 2131362096;
    public static final int clip_tag_msg = 2131361854;
    public static final int com_nordetix_ad_sdk_exit_cancel = 2131361855;
    public static final int com_nordetix_ad_sdk_exit_exit = 2131361856;
    public static final int com_nordetix_ad_sdk_exit_install = 2131361857;
    /**
     * com_nordetix_android_apps_title is 2131362097 in the long run. The filter block listed after
     * it has its own lower run, so the long run resumes only at
     * com_nordetix_moreapp_app_item_free.
     */
    public static final int com_nordetix_android_apps_title = 2131362097;
    /**
     * The 40 filter entries from here through com_nordetix_filter_96 take consecutive IDs
     * 2131361987 to 2131362026 in name order. Names sort as text, not as numbers, so filter_10000
     * comes before filter_1001 and filter_2 comes after filter_147. The numeric suffix is part of
     * the name only and bears no relation to the ID; filter_0 is 2131361987, not 0.
     */
    public static final int com_nordetix_filter_0 = 2131361987;
    public static final int com_nordetix_filter_10000 = 2131361988;
    public static final int com_nordetix_filter_10001 = 2131361989;
    public static final int com_nordetix_filter_10002 = 2131361990;
    public static final int com_nordetix_filter_10003 = 2131361991;
    public static final int com_nordetix_filter_10004 = 2131361992;
    public static final int com_nordetix_filter_10005 = 2131361993;
    public static final int com_nordetix_filter_10006 = 2131361994;
    public static final int com_nordetix_filter_10007 = 2131361995;
    public static final int com_nordetix_filter_10008 = 2131361996;
    public static final int com_nordetix_filter_1001 = 2131361997;
    public static final int com_nordetix_filter_1002 = 2131361998;
    public static final int com_nordetix_filter_1005 = 2131361999;
    public static final int com_nordetix_filter_1006 = 2131362000;
    public static final int com_nordetix_filter_1007 = 2131362001;
    public static final int com_nordetix_filter_1008 = 2131362002;
    public static final int com_nordetix_filter_1010 = 2131362003;
    public static final int com_nordetix_filter_1012 = 2131362004;
    public static final int com_nordetix_filter_1014 = 2131362005;
    public static final int com_nordetix_filter_128 = 2131362006;
    public static final int com_nordetix_filter_133 = 2131362007;
    public static final int com_nordetix_filter_134 = 2131362008;
    public static final int com_nordetix_filter_136 = 2131362009;
    public static final int com_nordetix_filter_137 = 2131362010;
    public static final int com_nordetix_filter_147 = 2131362011;
    public static final int com_nordetix_filter_2 = 2131362012;
    public static final int com_nordetix_filter_2003 = 2131362013;
    public static final int com_nordetix_filter_2004 = 2131362014;
    public static final int com_nordetix_filter_2005 = 2131362015;
    public static final int com_nordetix_filter_2009 = 2131362016;
    public static final int com_nordetix_filter_2010 = 2131362017;
    public static final int com_nordetix_filter_23 = 2131362018;
    public static final int com_nordetix_filter_50 = 2131362019;
    public static final int com_nordetix_filter_59 = 2131362020;
    public static final int com_nordetix_filter_6 = 2131362021;
    public static final int com_nordetix_filter_7 = 2131362022;
    public static final int com_nordetix_filter_78 = 2131362023;
    public static final int com_nordetix_filter_81 = 2131362024;
    public static final int com_nordetix_filter_93 = 2131362025;
    public static final int com_nordetix_filter_96 = 2131362026;
    /**
     * Both moreapp entries, 2131362098 and 2131362099, follow com_nordetix_android_apps_title
     * directly in the long run.
     */
    public static final int com_nordetix_moreapp_app_item_free = 2131362098;
    public static final int com_nordetix_moreapp_app_item_open = 2131362099;
    /**
     * The thirteen sticker entries split across two runs. Nine take 2131361858 to 2131361866 in
     * the second run. com_nordetix_sticker_download and the sdcard_error, sticker_downloaded and
     * sticker_is_missing entries take 2131362100 to 2131362103 in the long run.
     */
    public static final int com_nordetix_sticker_cancel_download = 2131361858;
    public static final int com_nordetix_sticker_cancel_remove_sticker = 2131361859;
    public static final int com_nordetix_sticker_confirm_remove_sticker = 2131361860;
    public static final int com_nordetix_sticker_download = 2131362100;
    public static final int com_nordetix_sticker_download_failed = 2131361861;
    public static final int com_nordetix_sticker_msg_cancel_download = 2131361862;
    public static final int com_nordetix_sticker_msg_remove_sticker = 2131361863;
    public static final int com_nordetix_sticker_page_title_manager = 2131361864;
    public static final int com_nordetix_sticker_page_title_store = 2131361865;
    public static final int com_nordetix_sticker_sdcard_error = 2131362101;
    public static final int com_nordetix_sticker_sticker_downloaded = 2131362102;
    public static final int com_nordetix_sticker_sticker_is_missing = 2131362103;
    public static final int com_nordetix_sticker_still_download = 2131361866;
    /**
     * comment_dialog_button_5_star through comment_us take 2131361867 to 2131361874 in the second
     * run. comment_message, listed among them, is 2131362104 in the long run, while
     * comment_message_default next to it is 2131361872.
     */
    public static final int comment_dialog_button_5_star = 2131361867;
    public static final int comment_dialog_button_remind_later = 2131361868;
    public static final int comment_dialog_title = 2131361869;
    public static final int comment_dialog_title_desc = 2131361870;
    public static final int comment_later = 2131361871;
    public static final int comment_message = 2131362104;
    public static final int comment_message_default = 2131361872;
    public static final int comment_title = 2131361873;
    public static final int comment_us = 2131361874;
    public static final int common_cancle = 2131362105;
    /**
     * The 28 common_google_play_services entries take 2131361811 to 2131361838 in name order
     * within the lowest run.
     */
    public static final int common_google_play_services_api_unavailable_text = 2131361811;
    public static final int common_google_play_services_enable_button = 2131361812;
    public static final int common_google_play_services_enable_text = 2131361813;
    public static final int common_google_play_services_enable_title = 2131361814;
    public static final int common_google_play_services_install_button = 2131361815;
    public static final int common_google_play_services_install_text_phone = 2131361816;
    public static final int common_google_play_services_install_text_tablet = 2131361817;
    public static final int common_google_play_services_install_title = 2131361818;
    public static final int common_google_play_services_invalid_account_text = 2131361819;
    public static final int common_google_play_services_invalid_account_title = 2131361820;
    public static final int common_google_play_services_network_error_text = 2131361821;
    public static final int common_google_play_services_network_error_title = 2131361822;
    public static final int common_google_play_services_notification_ticker = 2131361823;
    public static final int common_google_play_services_resolution_required_text = 2131361824;
    public static final int common_google_play_services_resolution_required_title = 2131361825;
    public static final int common_google_play_services_restricted_profile_text = 2131361826;
    public static final int common_google_play_services_restricted_profile_title = 2131361827;
    public static final int common_google_play_services_sign_in_failed_text = 2131361828;
    public static final int common_google_play_services_sign_in_failed_title = 2131361829;
    public static final int common_google_play_services_unknown_issue = 2131361830;
    public static final int common_google_play_services_unsupported_text = 2131361831;
    public static final int common_google_play_services_unsupported_title = 2131361832;
    public static final int common_google_play_services_update_button = 2131361833;
    public static final int common_google_play_services_update_text = 2131361834;
    public static final int common_google_play_services_update_title = 2131361835;
    public static final int common_google_play_services_updating_text = 2131361836;
    public static final int common_google_play_services_updating_title = 2131361837;
    public static final int common_google_play_services_wear_update_text = 2131361838;
    /**
     * common_ok is listed amid the lowest run but is 2131362106 in the long run, right after
     * common_cancle at 2131362105. common_open_on_phone on the next line resumes the lowest run at
     * 2131361839.
     */
    public static final int common_ok = 2131362106;
    public static final int common_open_on_phone = 2131361839;
    public static final int common_signin_button_text = 2131361840;
    public static final int common_signin_button_text_long = 2131361841;
    public static final int confirm = 2131361875;
    public static final int confirm_remove = 2131361876;
    public static final int cpt_download_error = 2131362107;
    public static final int cpt_download_normal = 2131362108;
    public static final int cpt_download_success = 2131362109;
    public static final int create_calendar_message = 2131362110;
    public static final int create_calendar_title = 2131362111;
    public static final int cut = 2131362112;
    public static final int decline = 2131362113;
    public static final int default_load_failed = 2131362114;
    public static final int default_web_client_id = 2131362115;
    public static final int define_circularprogressbutton = 2131362116;
    public static final int desc = 2131361877;
    /**
     * devloper_msg opens a run of 32 entries, 2131362027 to 2131362058. It ends at
     * unsupport_operation and begins just above the filter block's last ID, 2131362026.
     */
    public static final int devloper_msg = 2131362027;
    public static final int dialog_cancel = 2131361878;
    public static final int dialog_delete_cancle = 2131362117;
    public static final int dialog_delete_confirm = 2131362118;
    public static final int dialog_delete_message = 2131362119;
    public static final int dialog_follow_message = 2131362028;
    public static final int dialog_follow_negative = 2131362029;
    public static final int dialog_follow_positive = 2131362030;
    public static final int dialog_follow_title = 2131362031;
    public static final int dialog_sure = 2131361879;
    public static final int done = 2131362120;
    public static final int double_exposure_action = 2131362121;
    public static final int double_exposure_category = 2131362122;
    public static final int download_failed = 2131362123;
    public static final int download_success = 2131362124;
    /**
     * The nine dp_ entries take 2131362125 to 2131362133 in name order within the long run.
     */
    public static final int dp_filter_darken = 2131362125;
    public static final int dp_filter_dissolve = 2131362126;
    public static final int dp_filter_hard_light = 2131362127;
    public static final int dp_filter_lighten = 2131362128;
    public static final int dp_filter_origin = 2131362129;
    public static final int dp_filter_screen = 2131362130;
    public static final int dp_load_photo_failed = 2131362131;
    public static final int dp_rate_title = 2131362132;
    public static final int dp_save_photo_dir_name = 2131362133;
    public static final int edit = 2131362134;
    public static final int edit_actionbar_name = 2131362135;
    public static final int edit_hassave_tip = 2131362136;
    public static final int editor_title_name = 2131362137;
    public static final int exit_custom_negitive = 2131361880;
    public static final int exit_custom_positive = 2131361881;
    public static final int exit_watermark_hint = 2131361882;
    public static final int facebook = 2131362138;
    public static final int facebook_ad_attntion_text = 2131362032;
    public static final int facebook_key_banner = 2131362139;
    public static final int facebook_key_interstitial = 2131362140;
    public static final int facebook_key_native_banner = 2131362141;
    public static final int facebook_key_native_edit = 2131362142;
    public static final int facebook_key_native_exit = 2131362143;
    public static final int facebook_key_native_gallery = 2131362144;
    public static final int facebook_key_native_home = 2131362145;
    public static final int facebook_key_native_other = 2131362146;
    public static final int facebook_key_native_share = 2131362147;
    public static final int feedback = 2131361883;
    /**
     * feedback_email (2131362033) is in the run that starts at devloper_msg, while feedback just
     * above it is 2131361883 in the second run.
     */
    public static final int feedback_email = 2131362033;
    public static final int filter = 2131361884;
    public static final int firebase_database_url = 2131362148;
    public static final int follow_us = 2131361885;
    public static final int font = 2131361886;
    public static final int font1name = 2131362149;
    public static final int font2name = 2131362150;
    public static final int font_already_no_new_prompt = 2131361887;
    public static final int font_cancel_down_dialog_msg = 2131361888;
    public static final int font_default_name = 2131361889;
    public static final int font_delete_dialog_msg = 2131361890;
    public static final int font_down_fail = 2131361891;
    public static final int font_stores = 2131362151;
    public static final int footer_loading = 2131362152;
    public static final int free_jigsaw_image_over_count = 2131361892;
    /**
     * gcm_defaultSenderId through google_storage_bucket hold IDs only. google_play_publish, listed
     * among them, is 2131361893 in the second run; the other six take 2131362153 to 2131362158 in
     * the long run.
     */
    public static final int gcm_defaultSenderId = 2131362153;
    public static final int gcm_deleted = 2131362154;
    public static final int google_api_key = 2131362155;
    public static final int google_app_id = 2131362156;
    public static final int google_crash_reporting_api_key = 2131362157;
    public static final int google_play_publish = 2131361893;
    public static final int google_storage_bucket = 2131362158;
    public static final int hello_blank_fragment = 2131362034;
    public static final int hello_world = 2131362035;
    public static final int home_admob_key = 2131362159;
    public static final int image_quality = 2131361894;
    public static final int image_save_to_album_already = 2131362160;
    public static final int image_selected = 2131362036;
    public static final int image_sticker_over_count = 2131361895;
    public static final int image_switch = 2131361896;
    public static final int image_transition_name = 2131362037;
    /**
     * inapp_notify_desc and inapp_notify_title form their own pair, 2131362059 and 2131362060,
     * between the run ending at unsupport_operation and the str_privacy pair.
     */
    public static final int inapp_notify_desc = 2131362059;
    public static final int inapp_notify_title = 2131362060;
    public static final int instagram = 2131362038;
    /**
     * The instagram_ entries other than instagram_notinstall take 2131362161 to 2131362165 in the
     * long run. instagram_client_secret, like the rest, stores an ID and not the text its name
     * refers to.
     */
    public static final int instagram_access_token_base_url = 2131362161;
    public static final int instagram_client_id = 2131362162;
    public static final int instagram_client_secret = 2131362163;
    public static final int instagram_grant_type = 2131362164;
    public static final int instagram_notinstall = 2131361897;
    public static final int instagram_redirect_uri = 2131362165;
    public static final int instamark = 2131362039;
    public static final int lib_comment_dialog_button_5_star = 2131362166;
    public static final int lib_comment_dialog_button_remind_later = 2131362167;
    public static final int lib_comment_dialog_title_desc = 2131362168;
    public static final int lib_comment_dialog_title_new = 2131362169;
    public static final int lib_main_actionbar_title = 2131362170;
    public static final int library_circularprogressbutton_author = 2131362171;
    public static final int library_circularprogressbutton_authorWebsite = 2131362172;
    public static final int library_circularprogressbutton_isOpenSource = 2131362173;
    public static final int library_circularprogressbutton_libraryDescription = 2131362174;
    public static final int library_circularprogressbutton_libraryName = 2131362175;
    public static final int library_circularprogressbutton_libraryVersion = 2131362176;
    public static final int library_circularprogressbutton_libraryWebsite = 2131362177;
    public static final int library_circularprogressbutton_licenseId = 2131362178;
    public static final int library_circularprogressbutton_repositoryLink = 2131362179;
    public static final int load_data = 2131362180;
    public static final int load_fail = 2131361898;
    public static final int loading = 2131362040;
    public static final int local_font = 2131361899;
    public static final int login_instagram = 2131361900;
    public static final int login_out_msg = 2131361901;
    /**
     * main_actionbar_title (2131361979) and ok (2131361980) make a two-entry run.
     * lib_main_actionbar_title is a separate entry at 2131362170.
     */
    public static final int main_actionbar_title = 2131361979;
    public static final int main_alubm = 2131361902;
    public static final int main_camera = 2131361903;
    public static final int main_collage_name = 2131362181;
    public static final int main_jigsaw = 2131361904;
    public static final int main_nocrop_bestfont = 2131362182;
    public static final int main_nocrop_blend = 2131362183;
    public static final int main_nocrop_font = 2131362184;
    public static final int main_nocrop_mirror = 2131362185;
    public static final int main_nocrop_mix = 2131362186;
    public static final int main_nocrop_name = 2131362187;
    public static final int main_pip_name = 2131362188;
    public static final int makephoto = 2131361905;
    public static final int material_stores = 2131362189;
    public static final int mian_title_name = 2131362190;
    public static final int moer_apps = 2131361906;
    public static final int mopub_key_banner = 2131362191;
    public static final int more_apps = 2131361907;
    public static final int must_selected_image = 2131362041;
    public static final int never_attention = 2131361908;
    public static final int next_try = 2131361909;
    public static final int no_enough_space = 2131362192;
    public static final int no_sdcard_permission = 2131362193;
    public static final int nocrop_camera_name = 2131362194;
    public static final int nocrop_desc = 2131361910;
    public static final int nocrop_fword = 2131362042;
    public static final int nocrop_gallary_name = 2131362195;
    public static final int nocrop_sword = 2131362043;
    public static final int not_connect_network = 2131362196;
    public static final int not_install_facebook = 2131362197;
    public static final int not_install_instagram = 2131362044;
    public static final int oauth_instagram = 2131361911;
    /**
     * Several names end in ok (common_ok at 2131362106, options_ads_ok at 2131361916 and this
     * one), and each has its own ID, so the exact field chosen decides which text is used.
     */
    public static final int ok = 2131361980;
    public static final int opacity = 2131361912;
    public static final int operation_fail = 2131361913;
    public static final int options_ads_back_buy = 2131361914;
    public static final int options_ads_network = 2131361915;
    public static final int options_ads_nomoreads_title = 2131362045;
    public static final int options_ads_ok = 2131361916;
    public static final int options_ads_remove_ad = 2131361917;
    public static final int options_ads_restore_success = 2131361918;
    public static final int options_ads_tips = 2131361919;
    public static final int options_light_filter = 2131361920;
    /**
     * overflow_high, overflow_low and overflow_medium take 2131362198 to 2131362200 in name order,
     * so low (2131362199) sits between high and medium.
     */
    public static final int overflow_high = 2131362198;
    public static final int overflow_low = 2131362199;
    public static final int overflow_medium = 2131362200;
    public static final int page_charlet_title = 2131361921;
    public static final int page_image_crop_title = 2131361922;
    public static final int page_image_dir_pick = 2131361923;
    /**
     * page_jigsaw_filter, at 2131361964, opens a 15-entry run through tv_photo_lock_use at
     * 2131361978. page_jigsaw_pick beside it is 2131361924 in the second run.
     */
    public static final int page_jigsaw_filter = 2131361964;
    public static final int page_jigsaw_pick = 2131361924;
    public static final int page_operation_title = 2131362046;
    public static final int page_text_title = 2131361925;
    public static final int pannel_item_bestme_name = 2131361926;
    public static final int pannel_item_font_studio_name = 2131361927;
    public static final int pannel_item_mirror_name = 2131361928;
    public static final int pannel_item_venus_name = 2131361929;
    public static final int parse_app_id = 2131362201;
    public static final int parse_client_key = 2131362202;
    public static final int permission_apply = 2131362203;
    public static final int permission_apply_content = 2131362204;
    public static final int photo_applock = 2131361965;
    public static final int photo_count = 2131362047;
    public static final int piptype_title_name = 2131362205;
    public static final int place_autocomplete_clear_button = 2131361842;
    public static final int place_autocomplete_search_hint = 2131361843;
    public static final int preview_title_name = 2131362206;
    public static final int rate_now = 2131361930;
    public static final int rc_app_dialog_cancel = 2131362207;
    public static final int rc_app_dialog_confirm = 2131362208;
    /**
     * The three rc_apps_dialog_create_shortcut entries form their own run, 2131361961 to
     * 2131361963, right after watermark_count_exceed closes the second run at 2131361960.
     * rc_apps_more_app_load_fail below is in the 15-entry run instead.
     */
    public static final int rc_apps_dialog_create_shortcut_cancel = 2131361961;
    public static final int rc_apps_dialog_create_shortcut_confirm = 2131361962;
    public static final int rc_apps_dialog_create_shortcut_msg = 2131361963;
    public static final int rc_apps_more_app_load_fail = 2131361966;
    public static final int rc_apps_no_email_client = 2131362209;
    public static final int recently_sticker_none = 2131361931;
    /**
     * recommend_desc, recommend_title and recommend_use take 2131362063 to 2131362065, the values
     * just below CategoryImTheme_LayoutLib_toolbarName, where the long run begins.
     */
    public static final int recommend_desc = 2131362063;
    public static final int recommend_title = 2131362064;
    public static final int recommend_use = 2131362065;
    public static final int remove = 2131361932;
    /**
     * resolution_level_1 and resolution_level_2 are 2131362048 and 2131362049. As with the filter
     * entries, the digit in the name is not the ID.
     */
    public static final int resolution_level_1 = 2131362048;
    public static final int resolution_level_2 = 2131362049;
    public static final int save = 2131361933;
    public static final int save_dir = 2131361934;
    public static final int save_image_failed = 2131362210;
    public static final int saved_in_album = 2131361935;
    public static final int savetogallery = 2131361967;
    public static final int score = 2131361936;
    public static final int screen_home = 2131362050;
    public static final int screen_operation = 2131362051;
    public static final int screen_share = 2131362052;
    public static final int sd_card_state_error = 2131362211;
    public static final int search_menu_title = 2131361844;
    public static final int send_text = 2131362053;
    public static final int send_title = 2131362054;
    public static final int setting = 2131361937;
    public static final int setting_login_out = 2131361938;
    public static final int shape_for_instagram = 2131362055;
    public static final int share = 2131361939;
    public static final int share_admob_key = 2131362212;
    /**
     * The share_msg entries mix runs. share_msg, share_msg_collage_art and share_msg_instamart
     * take 2131361940 to 2131361942 in the second run. share_msg_beauty, share_msg_jigsaw,
     * share_msg_mirror and share_msg_shape take 2131361968 to 2131361971 in the 15-entry run.
     */
    public static final int share_msg = 2131361940;
    public static final int share_msg_beauty = 2131361968;
    public static final int share_msg_collage_art = 2131361941;
    public static final int share_msg_instamart = 2131361942;
    public static final int share_msg_jigsaw = 2131361969;
    public static final int share_msg_mirror = 2131361970;
    public static final int share_msg_shape = 2131361971;
    public static final int share_tag_msg = 2131361943;
    public static final int sharecount_less = 2131361972;
    public static final int sharecount_ok = 2131361973;
    public static final int sharemore = 2131361944;
    public static final int shareto = 2131361945;
    public static final int showwatermark = 2131361974;
    public static final int status_bar_notification_info_overflow = 2131361845;
    public static final int sticker_tab_festival = 2131361946;
    public static final int sticker_tab_mood = 2131361947;
    public static final int sticker_tab_recently = 2131361948;
    public static final int sticker_tab_stamp = 2131361949;
    public static final int sticker_tab_textbox = 2131361950;
    public static final int sticker_tab_wordart = 2131361951;
    /**
     * store_download, store_no_new_watermark and store_unDownload are 2131361952 to 2131361954 in
     * the second run. The store_picture pair listed between them is 2131362213 and 2131362214 in
     * the long run.
     */
    public static final int store_download = 2131361952;
    public static final int store_no_new_watermark = 2131361953;
    public static final int store_picture_message = 2131362213;
    public static final int store_picture_title = 2131362214;
    public static final int store_unDownload = 2131361954;
    /**
     * The str_privacy pair, 2131362061 and 2131362062, is a run of its own between
     * inapp_notify_title and recommend_desc.
     */
    public static final int str_privacy_item = 2131362061;
    public static final int str_privacy_title = 2131362062;
    public static final int tag_prepared = 2131361975;
    public static final int tags_never_attention = 2131361976;
    /**
     * The three tedpermission entries take 2131361981 to 2131361983, a run between ok (2131361980)
     * and action_confirm (2131361984).
     */
    public static final int tedpermission_close = 2131361981;
    public static final int tedpermission_confirm = 2131361982;
    public static final int tedpermission_setting = 2131361983;
    public static final int time_out_msg = 2131362215;
    public static final int title_activity_image_ajust = 2131361955;
    public static final int title_activity_oauth_title = 2131362216;
    public static final int title_activity_path_select = 2131362056;
    public static final int title_activity_remove_ad = 2131362057;
    public static final int title_activity_store = 2131362217;
    public static final int title_mirror = 2131362218;
    public static final int topic_nordetix_title = 2131362219;
    public static final int tv_photo_lock_desc = 2131361977;
    public static final int tv_photo_lock_use = 2131361978;
    public static final int unsupport_image = 2131361956;
    public static final int unsupport_operation = 2131362058;
    public static final int update = 2131361957;
    public static final int update_dialog_title = 2131361958;
    public static final int update_now = 2131361959;
    public static final int version = 2131362220;
    /**
     * wallet_buy_button_place_holder closes the long run with 2131362221, the largest value here.
     * Taken together, the 430 constants fill every value from 2131361792 to 2131362221 exactly
     * once across thirteen runs. Any new entry therefore needs a value outside that span to avoid
     * sharing an ID.
     */
    public static final int wallet_buy_button_place_holder = 2131362221;
    public static final int watermark_count_exceed = 2131361960;
    
    /**
     * The constructor does nothing. An instance has no fields of its own, so entries are read
     * through the class name, as in R$string.app_name.
     */
    public R$string() {
    }
}
