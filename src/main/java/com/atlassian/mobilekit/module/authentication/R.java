package com.atlassian.mobilekit.module.authentication;

public final class R {

    public static final class attr {
        public static final int auth_end_screen_layout = 2130968689;
        public static final int auth_single_screen_layout = 2130968702;
        public static final int auth_start_screen_layout = 2130968704;
        public static final int auth_value_prop_subtitle_size = 2130968705;
        public static final int auth_value_prop_title_size = 2130968707;
        public static final int authtoken_primary_background_color = 2130968712;
        public static final int authToolbarBgColor = 2130968683;
        public static final int authToolbarIconColor = 2130968684;
        public static final int authToolbarTitleColor = 2130968685;
        public static final int auth_value_prop_text_color = 2130968706;
        public static final int auth_secondary_background_color = 2130968701;
        public static final int auth_bullet_color = 2130968686;
        public static final int auth_button_text_color = 2130968687;
        public static final int auth_gradient_start_color = 2130968691;
        public static final int auth_gradient_end_color = 2130968690;
        public static final int auth_delete_account_link_color = 2130968688;
        public static final int auth_pagination_default_color = 2130968693;
        public static final int auth_pagination_selected_color = 2130968694;
        public static final int auth_progress_bar_tint_color = 2130968700;
        public static final int auth_primary_background_color = 2130968695;
        public static final int auth_primary_button_background_color = 2130968698;
        public static final int auth_primary_button_text_color = 2130968699;
        public static final int auth_primary_bordered_button_border_color = 2130968697;
        public static final int auth_primary_bordered_button_background_color = 2130968696;
        public static final int auth_legal_text_color = 2130968692;
        public static final int auth_standard_button_color = 2130968703;
        public static final int auth_value_prop_title_text_style = 2130968708;

        private attr() {
        }
    }

    public static final class bool {
        public static final int auth_is_tab = 2131034115;
        public static final int auth_sites_header_expanded = 2131034116;

        private bool() {
        }
    }

    public static final class color {
        public static final int auth_delete_account_confirmation_message_color = 2131100573;
        public static final int auth_delete_account_text_color = 2131100574;
        public static final int auth_primary_link_button_color = 2131100575;
        public static final int auth_profile_view_email_color = 2131100576;
        public static final int auth_profile_view_name_color = 2131100577;
        public static final int auth_signup_color = 2131100578;
        public static final int auth_text_medium_emphasis_color = 2131100579;

        private color() {
        }
    }

    public static final class dimen {
        public static final int auth_key_line = 2131165332;
        public static final int auth_key_line_small = 2131165334;
        public static final int auth_key_line_medium = 2131165333;
        public static final int auth_value_prop_body_space = 2131165367;
        public static final int auth_value_prop_title_space = 2131165370;
        public static final int auth_value_prop_body_space2 = 2131165368;
        public static final int auth_value_16 = 2131165366;
        public static final int auth_text_size_toolbar_title = 2131165362;
        public static final int auth_text_size_heading = 2131165359;
        public static final int auth_text_size_body = 2131165358;
        public static final int auth_text_size_medium = 2131165360;
        public static final int auth_text_size_small = 2131165361;
        public static final int auth_user_image_size = 2131165365;
        public static final int auth_site_icon_size = 2131165345;
        public static final int auth_site_within_component_margin = 2131165356;
        public static final int auth_site_creation_img_height = 2131165343;
        public static final int auth_site_selection_header = 2131165349;
        public static final int auth_site_name_validation_indicator_size = 2131165346;
        public static final int auth_site_placeholder_height = 2131165348;
        public static final int auth_site_name_validation_indicator_top_margin = 2131165347;
        public static final int auth_add_site_icon_size = 2131165318;
        public static final int auth_button_container_dimension = 2131165319;
        public static final int auth_site_tracking_img_margin = 2131165352;
        public static final int auth_site_tracking_title_margin = 2131165355;
        public static final int auth_site_tracking_subsidiary_title_margin = 2131165354;
        public static final int auth_button_height = 2131165320;
        public static final int auth_sites_header_height = 2131165357;
        public static final int auth_site_switcher_item_height = 2131165351;
        public static final int auth_login_progress_vertical_margin = 2131165336;
        public static final int auth_login_progress_side_margin = 2131165335;
        public static final int auth_site_tracking_progress_indicator_margin = 2131165353;
        public static final int auth_site_component_small_margin = 2131165342;
        public static final int auth_button_inset_vertical_material = 2131165322;
        public static final int auth_button_inset_horizontal_material = 2131165321;
        public static final int auth_site_component_margin = 2131165341;
        public static final int auth_create_site_button_top_margin = 2131165324;
        public static final int auth_create_site_side_margin = 2131165325;
        public static final int auth_create_site_text_view_top_margin = 2131165327;
        public static final int auth_button_shape_radius = 2131165323;
        public static final int auth_create_site_text_view_side_margin = 2131165326;
        public static final int auth_signup_container_margin = 2131165340;
        public static final int auth_signup_container_legal_text_top_space = 2131165339;
        public static final int auth_joinable_sites_min_padding = 2131165331;
        public static final int auth_selection_image_size = 2131165338;
        public static final int auth_env_options_image_size = 2131165330;
        public static final int auth_delete_account_padding = 2131165329;
        public static final int auth_delete_account_margin = 2131165328;
        public static final int auth_prod_logo_top_margin = 2131165337;
        public static final int auth_value_prop_title_padding = 2131165369;
        public static final int auth_toolbar_height = 2131165364;
        public static final int auth_toolbar_elevation = 2131165363;
        public static final int auth_site_creation_indicator_size = 2131165344;
        public static final int auth_site_switcher_custom_width = 2131165350;
        public static final int authtoken_text_size_toolbar_title = 2131165384;
        public static final int authtoken_text_size_body = 2131165383;
        public static final int authtoken_toolbar_height = 2131165386;
        public static final int authtoken_dialog_title_horizontal_padding = 2131165382;
        public static final int authtoken_dialog_title_bottom_padding = 2131165381;
        public static final int authtoken_dialog_content_bottom_padding = 2131165380;
        public static final int authtoken_title_top_padding = 2131165385;
        public static final int authtoken_dialog_button_right_margin = 2131165379;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int auth_check_icon = 2131231161;
        public static final int auth_settings = 2131231186;
        public static final int auth_pager_indicator = 2131231184;
        public static final int auth_selected_pager_dot = 2131231185;
        public static final int auth_unselected_pager_dot = 2131231192;
        public static final int auth_login_button_shape = 2131231181;
        public static final int auth_login_spinner = 2131231183;
        public static final int auth_login_progress = 2131231182;
        public static final int auth_button_normal_inset = 2131231159;
        public static final int auth_button_border_inset = 2131231158;
        public static final int auth_button_with_border = 2131231160;
        public static final int auth_ic_plus = 2131231177;
        public static final int auth_ic_email = 2131231170;
        public static final int auth_ic_google = 2131231172;
        public static final int auth_ic_microsoft = 2131231176;
        public static final int auth_ic_js_checkcircle = 2131231175;
        public static final int auth_gradient_background = 2131231165;
        public static final int auth_hourglass = 2131231167;
        public static final int auth_dialog_button_text_state = 2131231164;
        public static final int auth_green_check_mark = 2131231166;
        public static final int auth_ic_world = 2131231180;
        public static final int auth_ic_warning = 2131231179;
        public static final int auth_ic_slack = 2131231178;
        public static final int auth_ic_group_circle = 2131231173;
        public static final int auth_ic_apple = 2131231168;
        public static final int auth_site_content_creation = 2131231187;
        public static final int auth_site_creation_success = 2131231190;
        public static final int auth_site_creation_progress_screen = 2131231189;
        public static final int auth_site_icon = 2131231191;
        public static final int auth_create_site_background = 2131231162;
        public static final int auth_ic_close = 2131231169;
        public static final int auth_create_site_progress_screen = 2131231163;
        public static final int auth_ic_exploring_possibilities = 2131231171;
        public static final int auth_site_creation_progress_icon = 2131231188;
        public static final int auth_ic_hourglass = 2131231174;
        public static final int authtoken_custom_tabs_arrow_back_white_24dp = 2131231196;

        private drawable() {
        }
    }

    public static final class id {
        public static final int progress = 2131297121;
        public static final int button_container = 2131296521;
        public static final int toolbar = 2131297547;
        public static final int create_site_button = 2131296637;
        public static final int delete_account_button = 2131296663;
        public static final int delete_account_warning_icon = 2131296667;
        public static final int deleteAccountConfirmationSubTitleView = 2131296659;
        public static final int deleteAccountDividerView = 2131296660;
        public static final int deleteAccountSupportLinkView = 2131296662;
        public static final int deleteAccountMessageView = 2131296661;
        public static final int delete_account_sub_header_text_view = 2131296666;
        public static final int delete_account_errors_warnings_view = 2131296664;
        public static final int compose_warning_view = 2131296599;
        public static final int delete_account_messages_list = 2131296665;
        public static final int login_btn = 2131296914;
        public static final int view_pager_indicator = 2131297628;
        public static final int img_dev = 2131296848;
        public static final int title_tv = 2131297543;
        public static final int signup_tv = 2131297247;
        public static final int singup_container = 2131297251;
        public static final int legal_text = 2131296896;
        public static final int marketing_consent = 2131296921;
        public static final int logo_iv = 2131296916;
        public static final int contact_text = 2131296609;
        public static final int eula = 2131296748;
        public static final int bottom_sheet_view = 2131296482;
        public static final int site_recycler_view = 2131297265;
        public static final int waiting_state_root = 2131297644;
        public static final int check_image = 2131296581;
        public static final int site_title_tv = 2131297267;
        public static final int auth_method_bottom_sheet = 2131296438;
        public static final int auth_site_joining_screen_icon = 2131296444;
        public static final int auth_site_tracking_screen_icon = 2131296446;
        public static final int joinable_site_name = 2131296883;
        public static final int auth_image_view = 2131296435;
        public static final int auth_site_toolbar_image = 2131296445;
        public static final int site_name_email = 2131297261;
        public static final int site_image_iv = 2131297257;
        public static final int join_site_button = 2131296882;
        public static final int site_joining_indicator = 2131297258;
        public static final int site_joining_progress = 2131297259;
        public static final int enlightened_layout = 2131296742;
        public static final int site_name_text_view = 2131297262;
        public static final int site_name_available_indicator = 2131297260;
        public static final int site_name_validation_indicator = 2131297263;
        public static final int site_creation_progress = 2131297256;
        public static final int site_creation_indicator = 2131297255;
        public static final int auth_joining_site = 2131296436;
        public static final int auth_joining_site_subsidiary_text = 2131296437;
        public static final int auth_setting_site = 2131296440;
        public static final int auth_setting_site_subsidiary_text = 2131296441;
        public static final int add = 2131296348;
        public static final int accountProfileView = 2131296305;
        public static final int deleteAccountConfirmationButton = 2131296658;
        public static final int auth_site_found_static = 2131296442;
        public static final int auth_site_found_static2 = 2131296443;
        public static final int user_image_iv = 2131297579;
        public static final int user_avatar_iv = 2131297576;
        public static final int user_name_tv = 2131297581;
        public static final int user_email_tv = 2131297577;
        public static final int siteDisplayName = 2131297252;
        public static final int siteEmail = 2131297253;
        public static final int no_sites_available = 2131297043;
        public static final int recycler = 2131297140;
        public static final int swipeRefresh = 2131297335;
        public static final int site_selection_header = 2131297266;
        public static final int auth_recyclerview = 2131296439;
        public static final int sitesPlaceholderText1 = 2131297269;
        public static final int sitesPlaceholderText2 = 2131297270;
        public static final int loadingView = 2131296908;
        public static final int background = 2131296459;
        public static final int add_sites = 2131296356;
        public static final int sitesPlaceholderImage = 2131297268;
        public static final int fragment_container = 2131296781;
        public static final int siteImg = 2131297254;
        public static final int badgeView = 2131296460;
        public static final int frame_conatiner = 2131296784;
        public static final int appBarLayout = 2131296396;
        public static final int collapsing_toolbar = 2131296596;
        public static final int value_proposition_container = 2131297588;
        public static final int value_prop_image = 2131297585;
        public static final int value_prop_title = 2131297587;
        public static final int value_prop_frame_pager = 2131297584;
        public static final int value_prop_barrier = 2131297583;
        public static final int value_prop_subtitle = 2131297586;
        public static final int create_site = 2131296636;
        public static final int site_name_validator_view_animator = 2131297264;

        private id() {
        }
    }

    public static final class integer {
        public static final int auth_sites_header_visible = 2131361796;
        public static final int auth_view_invisible = 2131361797;
        public static final int auth_view_visible = 2131361798;

        private integer() {
        }
    }

    public static final class layout {
        public static final int authtoken_login_wait = 2131492945;
        public static final int auth_activity_new_login = 2131492910;
        public static final int auth_no_sites_available = 2131492933;
        public static final int auth_account_item = 2131492908;
        public static final int auth_account_view = 2131492909;
        public static final int auth_activity_sites = 2131492911;
        public static final int auth_toolbar = 2131492941;
        public static final int auth_delete_account_footer_view = 2131492918;
        public static final int auth_delete_account_init_view = 2131492919;
        public static final int auth_delete_account_sub_header_view = 2131492921;
        public static final int auth_delete_account_error_header_view = 2131492916;
        public static final int auth_delete_account_message_view = 2131492920;
        public static final int auth_delete_account_error_warning_view = 2131492917;
        public static final int auth_login_button_container = 2131492932;
        public static final int auth_fragment_init_login = 2131492924;
        public static final int auth_signup_container = 2131492934;
        public static final int auth_site_selection_item = 2131492936;
        public static final int auth_add_sites_item = 2131492912;
        public static final int auth_joinablesites = 2131492931;
        public static final int auth_value_proposition_frame = 2131492942;
        public static final int auth_site_selection_modal_sheet = 2131492937;
        public static final int auth_fragment_login_wait = 2131492928;
        public static final int auth_site_progress_screen = 2131492935;
        public static final int auth_delete_account_confirmation_view = 2131492915;
        public static final int auth_join_site_progress_screen = 2131492929;
        public static final int auth_joinablesite_item = 2131492930;
        public static final int auth_create_site_item = 2131492913;
        public static final int auth_delete_account_support_link_view = 2131492922;
        public static final int auth_fragment_init_login_start_screen = 2131492927;
        public static final int auth_fragment_init_login_end_screen = 2131492926;
        public static final int auth_sites_item = 2131492939;
        public static final int auth_fragment_init_login_dual_screen = 2131492925;
        public static final int auth_sites_item_title = 2131492940;
        public static final int auth_delete_account_warning_header_view = 2131492923;
        public static final int auth_create_site_screen = 2131492914;
        public static final int auth_sites_header = 2131492938;

        private layout() {
        }
    }

    public static final class menu {
        public static final int auth_select_account = 2131623938;

        private menu() {
        }
    }

    public static final class plurals {
        public static final int auth_session_timeout_notification_title_days_non_final = 2131755008;
        public static final int auth_session_timeout_notification_title_hours_non_final = 2131755009;
        public static final int auth_session_timeout_notification_title_minutes_non_final = 2131755010;
        public static final int authtoken_site_badge_content_description = 2131755011;

        private plurals() {
        }
    }

    public static final class string {
        public static final int auth_choose_site = 2131886184;
        public static final int auth_login_detected_during_invitation_error_body = 2131886945;
        public static final int auth_login_detected_during_invitation_error_heading = 2131886946;
        public static final int auth_no_site_message = 2131886947;
        public static final int auth_session_timeout_login_button = 2131886948;
        public static final int auth_signup_detected_during_invitation_error_body = 2131886949;
        public static final int auth_signup_detected_during_verify_email_error_body = 2131886950;
        public static final int auth_site_creation_no_matching_account_body = 2131886345;
        public static final int auth_site_creation_no_matching_account = 2131886344;
        public static final int auth_site_creation_failed_error_body = 2131886339;
        public static final int auth_site_creation_failed_error_heading = 2131886340;
        public static final int auth_site_creation_too_many_requests_error_body = 2131886347;
        public static final int auth_site_creation_too_many_requests_error_heading = 2131886348;
        public static final int auth_site_creation_new_site_not_created = 2131886342;
        public static final int auth_site_creation_new_site_not_created_body = 2131886343;
        public static final int auth_site_creation_no_site_available_body = 2131886346;
        public static final int auth_verify_email_detected_during_invitation_error_body = 2131886951;
        public static final int auth_verify_email_detected_during_invitation_error_heading = 2131886952;
        public static final int auth_your_account_has_no_sites = 2131886953;
        public static final int authtoken_ok = 2131886416;
        public static final int authtoken_login_instance_no_network_error = 2131886402;
        public static final int auth_site_creation_link_error = 2131886341;
        public static final int auth_remote_id = 2131886317;
        public static final int auth_joining_site_subsidiary_message = 2131886260;
        public static final int auth_setting_up_site = 2131886334;
        public static final int auth_continue = 2131886189;
        public static final int auth_anonymous_id = 2131886174;
        public static final int auth_warning = 2131886379;
        public static final int authtoken_loading = 2131886389;
        public static final int auth_session_timeout_notification_text_non_final = 2131886333;
        public static final int auth_status = 2131886364;
        public static final int auth_reverify_email_title = 2131886320;
        public static final int auth_remember_selection = 2131886316;
        public static final int auth_create_a_new_site = 2131886190;
        public static final int auth_expand = 2131886249;
        public static final int auth_site_icon_content_description = 2131886353;
        public static final int auth_profile_icon_content_description = 2131886314;
        public static final int auth_session_timeout_admin_message = 2131886332;
        public static final int auth_privacy_policy = 2131886312;
        public static final int auth_create_sites_no_sites_warning = 2131886197;
        public static final int auth_joining_site = 2131886259;
        public static final int auth_expired_invitation_error_body = 2131886250;
        public static final int auth_join_site = 2131886258;
        public static final int auth_login_generic_try_again_error_body = 2131886271;
        public static final int auth_name_general_error = 2131886292;
        public static final int auth_select_sites_temporary_issue = 2131886325;
        public static final int auth_logo_content_description = 2131886283;
        public static final int auth_site_error_session_expired = 2131886352;
        public static final int authtoken_login_timeout_error = 2131886409;
        public static final int auth_site_created_notification_desc = 2131886336;
        public static final int auth_dev_setting_mobile_session_timeout_override_enabled = 2131886241;
        public static final int auth_contact_support = 2131886188;
        public static final int auth_site_creation_tracking_failed_error_body = 2131886349;
        public static final int auth_dev_setting_mobile_session_timeout_feature_enabled = 2131886236;
        public static final int authtoken_login_error_heading_contact_support = 2131886399;
        public static final int auth_close = 2131886185;
        public static final int auth_login_legal_text = 2131886275;
        public static final int auth_site_created_notification_title = 2131886337;
        public static final int auth_user_notice = 2131886370;
        public static final int auth_version = 2131886378;
        public static final int auth_user_context = 2131886369;
        public static final int auth_login_help = 2131886272;
        public static final int auth_expired_invitation_error_heading = 2131886251;
        public static final int auth_account = 2131886169;
        public static final int auth_loading_consent_for_create_site = 2131886262;
        public static final int auth_site_creation_email_error_body = 2131886338;
        public static final int auth_name_taken_error = 2131886296;
        public static final int auth_create_site_eula = 2131886192;
        public static final int authtoken_login_generic_try_again_error_body = 2131886401;
        public static final int auth_reverify_email_message = 2131886319;
        public static final int auth_site_name_hint = 2131886360;
        public static final int auth_login_unknown_error_body = 2131886280;
        public static final int auth_login_wrong_credentials_heading = 2131886282;
        public static final int auth_login_wrong_credentials_body = 2131886281;
        public static final int auth_invalid_or_expired_verify_email_error_body = 2131886255;
        public static final int auth_help_text = 2131886252;
        public static final int auth_preferred_site_not_available_error_heading = 2131886311;
        public static final int auth_validating_verify_email = 2131886374;
        public static final int auth_name_invalid_error = 2131886294;
        public static final int auth_logging_u_in = 2131886265;
        public static final int auth_preferred_site_not_available_error_body = 2131886310;
        public static final int auth_cancel = 2131886182;
        public static final int auth_password_reset_generic_error_heading = 2131886307;
        public static final int auth_password_reset_invalid_error_heading = 2131886309;
        public static final int auth_select_your_sites = 2131886328;
        public static final int auth_add_sites = 2131886173;
        public static final int authtoken_background = 2131886388;
        public static final int auth_name_too_long_error = 2131886297;
        public static final int authtoken_login_wrong_credentials_heading = 2131886415;
        public static final int authtoken_login_wrong_credentials_body = 2131886414;
        public static final int auth_back = 2131886181;
        public static final int auth_name_not_long_enough_error = 2131886295;
        public static final int auth_create_site_label = 2131886193;
        public static final int auth_environment = 2131886247;
        public static final int auth_device = 2131886245;
        public static final int auth_password_reset_generic_error_body = 2131886306;
        public static final int auth_login_error_heading_contact_support = 2131886269;
        public static final int auth_name_invalid_characters = 2131886293;
        public static final int auth_no_accounts = 2131886298;
        public static final int authtoken_login_email_step_up_mismatch_body = 2131886398;
        public static final int auth_login_no_access_body = 2131886276;
        public static final int auth_local_id = 2131886263;
        public static final int auth_profile_icon = 2131886313;
        public static final int auth_select_site_error_unknown = 2131886323;
        public static final int auth_org = 2131886303;
        public static final int auth_loading = 2131886261;
        public static final int auth_create_site_text_view_default_footer_message = 2131886196;
        public static final int auth_invalid_invitation_error_heading = 2131886254;
        public static final int auth_select_sites_no_teams = 2131886324;
        public static final int authtoken_login_unsupported_browser_body = 2131886411;
        public static final int auth_mobilekit_version = 2131886291;
        public static final int auth_invalid_invitation_error_body = 2131886253;
        public static final int auth_stable_id = 2131886363;
        public static final int authtoken_login_io_error = 2131886403;
        public static final int auth_password_reset_invalid_error_body = 2131886308;
        public static final int auth_no_sites_found = 2131886299;
        public static final int auth_recent_sites_header = 2131886315;
        public static final int auth_add_account_banner_message = 2131886171;
        public static final int auth_org_id = 2131886304;
        public static final int auth_login_error_heading_couldnt_login = 2131886270;
        public static final int authtoken_login_no_play_store_app = 2131886408;
        public static final int auth_create_site_marketing_consent = 2131886195;
        public static final int authtoken_login_unsupported_browser_heading = 2131886412;
        public static final int auth_retry = 2131886318;
        public static final int auth_login_no_access_heading = 2131886277;
        public static final int auth_device_id = 2131886246;
        public static final int auth_change_sites = 2131886183;
        public static final int authtoken_login_no_browser_body_work_profile = 2131886405;
        public static final int auth_site_join_failed_error_body = 2131886354;
        public static final int auth_login_timeout_error = 2131886279;
        public static final int auth_add_account_banner_title = 2131886172;
        public static final int authtoken_login_app_trust_google_play_store_outdated_message = 2131886393;
        public static final int auth_validating_password_reset = 2131886372;
        public static final int authtoken_login_app_trust_bad_request_integrity_failure_message = 2131886390;
        public static final int authtoken_login_no_browser_open_play_store = 2131886407;
        public static final int authtoken_login_email_mismatch_heading = 2131886397;
        public static final int authtoken_login_app_trust_google_play_store_unavailable_message = 2131886394;
        public static final int auth_validating_invitation = 2131886371;
        public static final int authtoken_login_no_browser_body = 2131886404;
        public static final int authtoken_login_app_trust_google_play_service_unavailable_message = 2131886392;
        public static final int authtoken_login_unknown_error_body = 2131886410;
        public static final int auth_other_sites_header = 2131886305;
        public static final int authtoken_login_email_mismatch_body = 2131886395;
        public static final int auth_invitation_signup_error_heading = 2131886257;
        public static final int authtoken_login_no_browser_heading = 2131886406;
        public static final int auth_login_email_mismatch_heading = 2131886268;
        public static final int auth_validating_site_creation_email = 2131886373;
        public static final int authtoken_login_unsupported_browser_toast_message = 2131886413;
        public static final int auth_login_email_mismatch_body = 2131886266;
        public static final int auth_add_account_banner_cta = 2131886170;
        public static final int auth_authmethod_apple = 2131886175;
        public static final int auth_authmethod_google = 2131886176;
        public static final int auth_authmethod_login_email = 2131886177;
        public static final int auth_authmethod_microsoft = 2131886178;
        public static final int auth_authmethod_signup_email = 2131886179;
        public static final int auth_authmethod_slack = 2131886180;
        public static final int auth_collapse = 2131886186;
        public static final int auth_connect_to_env = 2131886187;
        public static final int auth_create_site = 2131886191;
        public static final int auth_create_site_loading_state = 2131886194;
        public static final int auth_default_provisioning_software_name = 2131886198;
        public static final int auth_delete_account_error_generic_message = 2131886199;
        public static final int auth_delete_account_error_generic_title = 2131886200;
        public static final int auth_delete_account_error_screen_header_title = 2131886201;
        public static final int auth_delete_account_learn_more_text = 2131886202;
        public static final int auth_delete_account_request_forbidden_message = 2131886203;
        public static final int auth_delete_account_screen_got_it_button_text = 2131886204;
        public static final int auth_delete_account_site_text = 2131886205;
        public static final int auth_delete_account_sites_text = 2131886206;
        public static final int auth_delete_account_unable_to_continue = 2131886207;
        public static final int auth_delete_account_unable_to_delete_title = 2131886208;
        public static final int auth_delete_account_warning_interstitial_content_created_text = 2131886209;
        public static final int auth_delete_account_warning_interstitial_email_data_text = 2131886210;
        public static final int auth_delete_account_warning_interstitial_lose_access_text = 2131886211;
        public static final int auth_delete_account_warning_interstitial_personal_data_delete_text = 2131886212;
        public static final int auth_delete_account_warning_interstitial_screen_button_text = 2131886213;
        public static final int auth_delete_account_warning_interstitial_screen_sub_header_title = 2131886214;
        public static final int auth_delete_account_warning_interstitial_site_lose_access_more_sites_text = 2131886215;
        public static final int auth_delete_account_warning_interstitial_site_lose_access_one_text = 2131886216;
        public static final int auth_delete_account_warning_interstitial_site_lose_access_other_text = 2131886217;
        public static final int auth_delete_account_warning_screen_button_text = 2131886218;
        public static final int auth_delete_account_warning_screen_header_title = 2131886219;
        public static final int auth_delete_account_warning_screen_sub_header_title = 2131886220;
        public static final int auth_delete_account_warning_screen_title = 2131886221;
        public static final int auth_delete_confirmation_alert_dialog_message_text = 2131886222;
        public static final int auth_delete_confirmation_alert_dialog_positive_button_text = 2131886223;
        public static final int auth_delete_confirmation_alert_dialog_title_text = 2131886224;
        public static final int auth_delete_confirmation_screen_message_text = 2131886225;
        public static final int auth_delete_confirmation_screen_title_text = 2131886226;
        public static final int auth_delete_error_screen_learn_more_text = 2131886227;
        public static final int auth_delete_error_screen_link_highlight_text = 2131886228;
        public static final int auth_delete_error_too_many_requests_message = 2131886229;
        public static final int auth_delete_error_too_many_requests_title = 2131886230;
        public static final int auth_delete_managed_account_error_screen_message = 2131886231;
        public static final int auth_dev_setting_mobile_session_timeout_editor_action_cancel = 2131886232;
        public static final int auth_dev_setting_mobile_session_timeout_editor_action_save = 2131886233;
        public static final int auth_dev_setting_mobile_session_timeout_editor_session_length_format = 2131886234;
        public static final int auth_dev_setting_mobile_session_timeout_editor_suffix_minutes = 2131886235;
        public static final int auth_dev_setting_mobile_session_timeout_intervals = 2131886237;
        public static final int auth_dev_setting_mobile_session_timeout_invalid_interval = 2131886238;
        public static final int auth_dev_setting_mobile_session_timeout_invalid_session_length = 2131886239;
        public static final int auth_dev_setting_mobile_session_timeout_notification_intervals_editor_tooltip = 2131886240;
        public static final int auth_dev_setting_mobile_session_timeout_overrides = 2131886242;
        public static final int auth_dev_setting_mobile_session_timeout_ttl = 2131886243;
        public static final int auth_dev_setting_mobile_session_timeout_ttl_not_set = 2131886244;
        public static final int auth_existing_sites = 2131886248;
        public static final int auth_invalid_or_expired_verify_email_error_heading = 2131886256;
        public static final int auth_log_in = 2131886264;
        public static final int auth_login_email_mismatch_body_deprecated = 2131886267;
        public static final int auth_login_instance_no_network_error = 2131886273;
        public static final int auth_login_io_error = 2131886274;
        public static final int auth_login_screen_signup = 2131886278;
        public static final int auth_logout_alert_dialog_message = 2131886284;
        public static final int auth_logout_alert_dialog_positive_button_text = 2131886285;
        public static final int auth_logout_settings_option_subtitle = 2131886286;
        public static final int auth_logout_settings_option_title = 2131886287;
        public static final int auth_manage_accounts_on_browser_settings_option_subtitle = 2131886288;
        public static final int auth_manage_accounts_on_browser_settings_option_title = 2131886289;
        public static final int auth_manage_accounts_settings_section_title = 2131886290;
        public static final int auth_none = 2131886300;
        public static final int auth_null = 2131886301;
        public static final int auth_ok = 2131886302;
        public static final int auth_select_account_add = 2131886321;
        public static final int auth_select_account_toolbar_title = 2131886322;
        public static final int auth_select_sites_toolbar_title = 2131886326;
        public static final int auth_select_sites_user_image_content_description = 2131886327;
        public static final int auth_selected_site_header = 2131886329;
        public static final int auth_session_expired_notification_text_non_final = 2131886330;
        public static final int auth_session_expired_notification_title_non_final = 2131886331;
        public static final int auth_setting_up_site_subsidiary_message = 2131886335;
        public static final int auth_site_creation_tracking_failed_error_heading = 2131886350;
        public static final int auth_site_error = 2131886351;
        public static final int auth_site_join_failed_error_heading = 2131886355;
        public static final int auth_site_join_failed_licenses_exceeded_body = 2131886356;
        public static final int auth_site_join_failed_precondition_error_body = 2131886357;
        public static final int auth_site_joining_tracking_failed_error_body = 2131886358;
        public static final int auth_site_joining_tracking_failed_error_heading = 2131886359;
        public static final int auth_site_name_suffix = 2131886361;
        public static final int auth_site_no_teams_content_description = 2131886362;
        public static final int auth_test_text_long = 2131886365;
        public static final int auth_test_text_medium = 2131886366;
        public static final int auth_test_text_short = 2131886367;
        public static final int auth_test_text_tiny = 2131886368;
        public static final int auth_value_proposition_image = 2131886375;
        public static final int auth_value_proposition_tab_description = 2131886376;
        public static final int auth_verify_email_signup_error_heading = 2131886377;
        public static final int auth_we_may_have_found_your_site = 2131886380;
        public static final int auth_workspace = 2131886381;
        public static final int auth_workspace_ari = 2131886382;
        public static final int auth_you_can_join_any_of_these_sites = 2131886383;
        public static final int authtoken_login_app_trust_bad_request_message = 2131886391;
        public static final int authtoken_login_email_mismatch_body_deprecated = 2131886396;
        public static final int authtoken_login_error_heading_couldnt_login = 2131886400;

        private string() {
        }
    }

    public static final class style {
        public static final int AuthToken_TextAppearance_Toolbar_Title = 2131951706;
        public static final int AuthSiteSwitcherDialog = 2131951702;
        public static final int AuthToken_TextAppearance_Dialog_Body = 2131951703;
        public static final int AuthToken_TextAppearance_Dialog_Button = 2131951704;
        public static final int AuthToken_TextAppearance_Dialog_Title = 2131951705;
        public static final int AuthToken_Theme = 2131951707;
        public static final int AuthToken_Theme_FullScreen = 2131951708;
        public static final int AuthToken_Widget_Button = 2131951709;
        public static final int AuthToken_Widget_Toolbar = 2131951710;
        public static final int Auth_DeleteAccount = 2131951681;
        public static final int Auth_Dialog = 2131951682;
        public static final int Auth_NoActionBar = 2131951683;
        public static final int Auth_TextAppearance_Dialog_Body = 2131951684;
        public static final int Auth_TextAppearance_Dialog_Button = 2131951685;
        public static final int Auth_TextAppearance_Dialog_Title = 2131951686;
        public static final int Auth_TextAppearance_TextView = 2131951687;
        public static final int Auth_TextAppearance_TextView_Carousel_SubTitle = 2131951688;
        public static final int Auth_TextAppearance_TextView_Carousel_Title = 2131951689;
        public static final int Auth_TextAppearance_TextView_Heading = 2131951690;
        public static final int Auth_TextAppearance_TextView_SmallHeading = 2131951691;
        public static final int Auth_TextAppearance_Toolbar_Title = 2131951692;
        public static final int Auth_Theme = 2131951693;
        public static final int Auth_Theme_FullScreen = 2131951694;
        public static final int Auth_Theme_Login = 2131951695;
        public static final int Auth_Theme_LoginInit = 2131951696;
        public static final int Auth_Widget_Toolbar = 2131951697;
        public static final int Auth_Widget_Toolbar_WithShadow = 2131951698;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131952910;

        private style() {
        }
    }

    public static final class styleable {
        public static final int auth_DualScreenLayout_auth_end_screen_layout = 0;
        public static final int auth_DualScreenLayout_auth_single_screen_layout = 1;
        public static final int auth_DualScreenLayout_auth_start_screen_layout = 2;
        public static final int[] auth_DualScreenLayout = {2130968689, 2130968702, 2130968704};

        private styleable() {
        }
    }

    private R() {
    }
}
