package com.peldato.g1;

public final class R {

    public static final class array {
        public static final int zone_delay = 2131230720;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int button_blue = 2131034112;
        public static final int text_gray = 2131034113;
    }

    public static final class dimen {
        public static final int ADDITIONAL_ITEM_HEIGHT = 2131099650;
        public static final int TEXT_SIZE = 2131099651;
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
    }

    public static final class drawable {
        public static final int add_normal = 2130837504;
        public static final int add_press = 2130837505;
        public static final int add_selector = 2130837506;
        public static final int alarm_sound = 2130837507;
        public static final int alarm_sound_2 = 2130837508;
        public static final int alarm_sound_selector = 2130837509;
        public static final int alert_cancel = 2130837510;
        public static final int alert_cancel_2 = 2130837511;
        public static final int alert_cancel_selector = 2130837512;
        public static final int alert_dialog = 2130837513;
        public static final int alert_ok = 2130837514;
        public static final int alert_ok_2 = 2130837515;
        public static final int alert_ok_selector = 2130837516;
        public static final int arm_normal = 2130837517;
        public static final int arm_press = 2130837518;
        public static final int arm_selector = 2130837519;
        public static final int back_normal = 2130837520;
        public static final int back_press = 2130837521;
        public static final int back_selector = 2130837522;
        public static final int change_phone_back = 2130837523;
        public static final int confirm_font_color_selector = 2130837524;
        public static final int confirm_normal = 2130837525;
        public static final int confirm_press = 2130837526;
        public static final int confirm_selector = 2130837527;
        public static final int delay_time_back = 2130837528;
        public static final int disarm_normal = 2130837529;
        public static final int disarm_press = 2130837530;
        public static final int disarm_selector = 2130837531;
        public static final int edit_text = 2130837532;
        public static final int home_arm_normal = 2130837533;
        public static final int home_arm_press = 2130837534;
        public static final int home_arm_selector = 2130837535;
        public static final int ic_launcher = 2130837536;
        public static final int kongbai_1 = 2130837537;
        public static final int kongbai_10 = 2130837538;
        public static final int kongbai_10_2 = 2130837539;
        public static final int kongbai_10_selector = 2130837540;
        public static final int kongbai_1_2 = 2130837541;
        public static final int kongbai_1_selector = 2130837542;
        public static final int kongbai_2 = 2130837543;
        public static final int kongbai_2_2 = 2130837544;
        public static final int kongbai_2_selector = 2130837545;
        public static final int kongbai_3 = 2130837546;
        public static final int kongbai_3_2 = 2130837547;
        public static final int kongbai_3_selector = 2130837548;
        public static final int kongbai_4 = 2130837549;
        public static final int kongbai_4_2 = 2130837550;
        public static final int kongbai_4_selector = 2130837551;
        public static final int kongbai_5 = 2130837552;
        public static final int kongbai_5_2 = 2130837553;
        public static final int kongbai_5_selector = 2130837554;
        public static final int kongbai_6 = 2130837555;
        public static final int kongbai_6_2 = 2130837556;
        public static final int kongbai_6_selector = 2130837557;
        public static final int kongbai_7 = 2130837558;
        public static final int kongbai_7_2 = 2130837559;
        public static final int kongbai_7_selector = 2130837560;
        public static final int kongbai_8 = 2130837561;
        public static final int kongbai_8_2 = 2130837562;
        public static final int kongbai_8_selector = 2130837563;
        public static final int kongbai_9 = 2130837564;
        public static final int kongbai_9_2 = 2130837565;
        public static final int kongbai_9_selector = 2130837566;
        public static final int line = 2130837567;
        public static final int login = 2130837568;
        public static final int login_en = 2130837569;
        public static final int main_back = 2130837570;
        public static final int min = 2130837571;
        public static final int min_2 = 2130837572;
        public static final int min_selector = 2130837573;
        public static final int name_set = 2130837574;
        public static final int name_set_2 = 2130837575;
        public static final int name_set_selector = 2130837576;
        public static final int no = 2130837577;
        public static final int no2 = 2130837578;
        public static final int no2_2 = 2130837579;
        public static final int no2_selector = 2130837580;
        public static final int no_2 = 2130837581;
        public static final int no_selector = 2130837582;
        public static final int ok = 2130837583;
        public static final int ok_2 = 2130837584;
        public static final int ok_selector = 2130837585;
        public static final int phone_text = 2130837586;
        public static final int power_normal = 2130837587;
        public static final int power_press = 2130837588;
        public static final int power_selector = 2130837589;
        public static final int pw = 2130837590;
        public static final int pw_2 = 2130837591;
        public static final int pw_selector = 2130837592;
        public static final int query_normal = 2130837593;
        public static final int query_press = 2130837594;
        public static final int query_selector = 2130837595;
        public static final int radio = 2130837596;
        public static final int radio_2 = 2130837597;
        public static final int radio_selector = 2130837598;
        public static final int recover_normal = 2130837599;
        public static final int recover_press = 2130837600;
        public static final int recover_selector = 2130837601;
        public static final int rf = 2130837602;
        public static final int rf_2 = 2130837603;
        public static final int rf_selector = 2130837604;
        public static final int search = 2130837605;
        public static final int search_2 = 2130837606;
        public static final int search_selector = 2130837607;
        public static final int set_normal = 2130837608;
        public static final int set_press = 2130837609;
        public static final int set_s_normal = 2130837610;
        public static final int set_s_press = 2130837611;
        public static final int set_s_selector = 2130837612;
        public static final int set_selector = 2130837613;
        public static final int sos_normal = 2130837614;
        public static final int sos_press = 2130837615;
        public static final int sos_selector = 2130837616;
        public static final int switch_off = 2130837617;
        public static final int switch_on = 2130837618;
        public static final int switch_selector = 2130837619;
        public static final int tel_icon_normal = 2130837620;
        public static final int tel_icon_press = 2130837621;
        public static final int text_font_color_selector = 2130837622;
        public static final int title = 2130837623;
        public static final int wheel_back = 2130837624;
        public static final int wheel_bg = 2130837625;
        public static final int wheel_val = 2130837626;
        public static final int zone_spinner = 2130837627;
        public static final int zone_spinner_2 = 2130837628;
        public static final int zone_spinner_selector = 2130837629;
        public static final int zone_text = 2130837630;
    }

    public static final class id {
        public static final int account_edit_back = 2131427336;
        public static final int account_edit_title = 2131427337;
        public static final int account_item_back = 2131427328;
        public static final int account_item_edit = 2131427330;
        public static final int account_item_text = 2131427329;
        public static final int account_list = 2131427332;
        public static final int accout_title = 2131427331;
        public static final int action_settings = 2131427424;
        public static final int add_account = 2131427334;
        public static final int alert_cancel = 2131427392;
        public static final int alert_ok = 2131427391;
        public static final int arm = 2131427347;
        public static final int bgphone1 = 2131427352;
        public static final int bgphone2 = 2131427354;
        public static final int bgphone3 = 2131427356;
        public static final int bgphone4 = 2131427358;
        public static final int bgphone5 = 2131427360;
        public static final int bgselete11 = 2131427353;
        public static final int bgselete12 = 2131427355;
        public static final int bgselete13 = 2131427357;
        public static final int bgselete14 = 2131427359;
        public static final int bgselete15 = 2131427361;
        public static final int bgselete21 = 2131427382;
        public static final int bgselete22 = 2131427384;
        public static final int bgselete23 = 2131427386;
        public static final int bgselete24 = 2131427388;
        public static final int bgselete25 = 2131427390;
        public static final int bgsms1 = 2131427381;
        public static final int bgsms2 = 2131427383;
        public static final int bgsms3 = 2131427385;
        public static final int bgsms4 = 2131427387;
        public static final int bgsms5 = 2131427389;
        public static final int change_sms_confirm = 2131427403;
        public static final int delay_ok = 2131427410;
        public static final int delay_time = 2131427374;
        public static final int delet_account = 2131427335;
        public static final int disarm = 2131427348;
        public static final int home_arm = 2131427349;
        public static final int home_zone_ok = 2131427415;
        public static final int home_zone_wheel_view = 2131427411;
        public static final int login = 2131427343;
        public static final int main_back = 2131427344;
        public static final int main_serch = 2131427346;
        public static final int main_title = 2131427345;
        public static final int modify_arm_bell = 2131427378;
        public static final int modify_host_phone = 2131427371;
        public static final int new_pw = 2131427405;
        public static final int old_pw = 2131427404;
        public static final int one_wheel_view = 2131427407;
        public static final int phone_text_1 = 2131427393;
        public static final int phone_text_2 = 2131427394;
        public static final int phone_text_3 = 2131427395;
        public static final int phone_text_4 = 2131427396;
        public static final int phone_text_5 = 2131427397;
        public static final int power = 2131427351;
        public static final int pw_confirm = 2131427406;
        public static final int radioArm = 2131427412;
        public static final int radioArm1 = 2131427413;
        public static final int radioArm2 = 2131427414;
        public static final int remote_control_delay = 2131427380;
        public static final int rf_confirm = 2131427418;
        public static final int rf_function = 2131427377;
        public static final int rf_text = 2131427417;
        public static final int rf_toggle = 2131427416;
        public static final int search_back = 2131427362;
        public static final int search_gsm_zone = 2131427367;
        public static final int search_host_current_status = 2131427364;
        public static final int search_imie = 2131427365;
        public static final int search_title = 2131427363;
        public static final int search_version = 2131427366;
        public static final int select_account = 2131427333;
        public static final int set = 2131427350;
        public static final int set_alarm_phone = 2131427372;
        public static final int set_home_arm_zone = 2131427376;
        public static final int set_sms_phone = 2131427373;
        public static final int setting_back = 2131427368;
        public static final int setting_recovery = 2131427370;
        public static final int setting_title = 2131427369;
        public static final int setup_control_password_et = 2131427340;
        public static final int setup_passwd_et = 2131427341;
        public static final int setup_phone_et = 2131427339;
        public static final int setup_save = 2131427342;
        public static final int setup_user_name = 2131427338;
        public static final int sms_control_delay = 2131427379;
        public static final int sms_text_1 = 2131427398;
        public static final int sms_text_2 = 2131427399;
        public static final int sms_text_3 = 2131427400;
        public static final int sms_text_4 = 2131427401;
        public static final int sms_text_5 = 2131427402;
        public static final int three_wheel_view = 2131427409;
        public static final int two_wheel_view = 2131427408;
        public static final int zone_attribute = 2131427375;
        public static final int zone_confirm = 2131427423;
        public static final int zone_spinner = 2131427421;
        public static final int zone_text = 2131427422;
        public static final int zone_toggle = 2131427420;
        public static final int zone_wheel_view = 2131427419;
    }

    public static final class layout {
        public static final int account_list_item = 2130903040;
        public static final int activity_account = 2130903041;
        public static final int activity_account_edit = 2130903042;
        public static final int activity_login = 2130903043;
        public static final int activity_main = 2130903044;
        public static final int activity_phone_num = 2130903045;
        public static final int activity_search = 2130903046;
        public static final int activity_setting = 2130903047;
        public static final int activity_sms_num = 2130903048;
        public static final int alert_dialog = 2130903049;
        public static final int change_phone_dialog = 2130903050;
        public static final int change_pw_dialog = 2130903051;
        public static final int delay_time_dialog = 2130903052;
        public static final int home_zone_dialog = 2130903053;
        public static final int rf_dialog = 2130903054;
        public static final int zone_attribute_dialog = 2130903055;
    }

    public static final class menu {
        public static final int main = 2131361792;
    }

    public static final class raw {
        public static final int key_sound = 2130968576;
    }

    public static final class string {
        public static final int account_select = 2131165187;
        public static final int action_settings = 2131165185;
        public static final int alarm_sound = 2131165234;
        public static final int alert = 2131165231;
        public static final int alert_string = 2131165232;
        public static final int app_name = 2131165184;
        public static final int cancel = 2131165189;
        public static final int change_success = 2131165220;
        public static final int confirm = 2131165188;
        public static final int control = 2131165186;
        public static final int delay_time = 2131165196;
        public static final int delay_time_text1 = 2131165223;
        public static final int delay_time_text2 = 2131165224;
        public static final int delay_time_text3 = 2131165225;
        public static final int home_arm_alarm = 2131165230;
        public static final int home_arm_no_alarm = 2131165229;
        public static final int input_can_not_be_empty = 2131165219;
        public static final int l10 = 2131165205;
        public static final int l11 = 2131165206;
        public static final int l12 = 2131165207;
        public static final int l9 = 2131165204;
        public static final int messagenumber = 2131165222;
        public static final int minute = 2131165227;
        public static final int modify_alarm_phone = 2131165216;
        public static final int modify_arm_bell = 2131165199;
        public static final int modify_host_phone = 2131165193;
        public static final int modify_sms_phone = 2131165217;
        public static final int new_password = 2131165215;
        public static final int old_password = 2131165214;
        public static final int old_password_error = 2131165218;
        public static final int phone_number = 2131165191;
        public static final int phonenumber = 2131165221;
        public static final int pro1 = 2131165202;
        public static final int pro2 = 2131165203;
        public static final int remote_control_delay = 2131165201;
        public static final int rf_function = 2131165198;
        public static final int rf_switch = 2131165238;
        public static final int rf_text = 2131165239;
        public static final int rf_title = 2131165237;
        public static final int rf_toast = 2131165240;
        public static final int search = 2131165208;
        public static final int search_gsm_zone = 2131165212;
        public static final int search_host_current_status = 2131165209;
        public static final int search_imie = 2131165210;
        public static final int search_rf_code = 2131165213;
        public static final int search_version = 2131165211;
        public static final int second = 2131165226;
        public static final int set_alarm_phone = 2131165194;
        public static final int set_home_arm_zone = 2131165197;
        public static final int set_sms_phone = 2131165195;
        public static final int sms_reply = 2131165200;
        public static final int user_editing = 2131165192;
        public static final int user_name = 2131165190;
        public static final int user_name_alert = 2131165236;
        public static final int zone = 2131165228;
        public static final int zone_attribute = 2131165233;
        public static final int zone_text_sms = 2131165235;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
        public static final int buttonItem = 2131296263;
        public static final int listItem = 2131296265;
        public static final int myActivityDialog = 2131296258;
        public static final int myConfirm = 2131296267;
        public static final int myOk = 2131296268;
        public static final int my_title = 2131296259;
        public static final int phoneItem = 2131296269;
        public static final int phoneSelect = 2131296271;
        public static final int searchItem = 2131296266;
        public static final int smsItem = 2131296270;
        public static final int title_back = 2131296260;
        public static final int title_right = 2131296262;
        public static final int title_title = 2131296261;
        public static final int toggleItem = 2131296264;
    }
}
