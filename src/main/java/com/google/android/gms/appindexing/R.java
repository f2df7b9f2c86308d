package com.google.android.gms.appindexing;

public final class R {
    public static final class attr {
        public static final int circleCrop = 2130772003;
        public static final int imageAspectRatio = 2130772002;
        public static final int imageAspectRatioAdjust = 2130772001;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131296283;
        public static final int common_signin_btn_dark_text_default = 2131296284;
        public static final int common_signin_btn_dark_text_disabled = 2131296285;
        public static final int common_signin_btn_dark_text_focused = 2131296286;
        public static final int common_signin_btn_dark_text_pressed = 2131296287;
        public static final int common_signin_btn_default_background = 2131296288;
        public static final int common_signin_btn_light_text_default = 2131296289;
        public static final int common_signin_btn_light_text_disabled = 2131296290;
        public static final int common_signin_btn_light_text_focused = 2131296291;
        public static final int common_signin_btn_light_text_pressed = 2131296292;
        public static final int common_signin_btn_text_dark = 2131296350;
        public static final int common_signin_btn_text_light = 2131296351;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837613;
        public static final int common_ic_googleplayservices = 2130837614;
    }

    public static final class id {
        public static final int adjust_height = 2131427342;
        public static final int adjust_width = 2131427343;
        public static final int none = 2131427341;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131492864;
    }

    public static final class raw {

    }

    public static final class string {
        public static final int auth_google_play_services_client_facebook_display_name = 2131099700;
        public static final int auth_google_play_services_client_google_display_name = 2131099701;
        public static final int common_android_wear_notification_needs_update_text = 2131099648;
        public static final int common_android_wear_update_text = 2131099649;
        public static final int common_android_wear_update_title = 2131099650;
        public static final int common_google_play_services_api_unavailable_text = 2131099651;
        public static final int common_google_play_services_enable_button = 2131099652;
        public static final int common_google_play_services_enable_text = 2131099653;
        public static final int common_google_play_services_enable_title = 2131099654;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131099655;
        public static final int common_google_play_services_install_button = 2131099656;
        public static final int common_google_play_services_install_text_phone = 2131099657;
        public static final int common_google_play_services_install_text_tablet = 2131099658;
        public static final int common_google_play_services_install_title = 2131099659;
        public static final int common_google_play_services_invalid_account_text = 2131099660;
        public static final int common_google_play_services_invalid_account_title = 2131099661;
        public static final int common_google_play_services_needs_enabling_title = 2131099662;
        public static final int common_google_play_services_network_error_text = 2131099663;
        public static final int common_google_play_services_network_error_title = 2131099664;
        public static final int common_google_play_services_notification_needs_update_title = 2131099665;
        public static final int common_google_play_services_notification_ticker = 2131099666;
        public static final int common_google_play_services_sign_in_failed_text = 2131099667;
        public static final int common_google_play_services_sign_in_failed_title = 2131099668;
        public static final int common_google_play_services_unknown_issue = 2131099669;
        public static final int common_google_play_services_unsupported_text = 2131099670;
        public static final int common_google_play_services_unsupported_title = 2131099671;
        public static final int common_google_play_services_update_button = 2131099672;
        public static final int common_google_play_services_update_text = 2131099673;
        public static final int common_google_play_services_update_title = 2131099674;
        public static final int common_google_play_services_updating_text = 2131099675;
        public static final int common_google_play_services_updating_title = 2131099676;
        public static final int common_open_on_phone = 2131099677;
    }

    public static final class style {

    }

    public static final class styleable {
        public static final int[] LoadingImageView = {2130772001, 2130772002, 2130772003};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    }
}
