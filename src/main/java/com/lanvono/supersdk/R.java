package com.lanvono.supersdk;

public final class R {
	private R() {}
	public static final class drawable {
		private drawable() {}
		public final static int bg = 0x7f020001;
		public final static int ic_launcher = 0x7f020002;
		public final static int login_close = 0x7f020003;
		public final static int sdk_notice_bg = 0x7f020004;
		public final static int sdk_notice_bg_port = 0x7f020005;
		public final static int sdk_notice_close_bg = 0x7f020006;
		public final static int sdk_notice_title_bg = 0x7f020007;
		public final static int super_float_dark = 0x7f020008;
		public final static int super_float_dark_left = 0x7f020009;
		public final static int super_float_dark_right = 0x7f02000a;
		public final static int super_float_light = 0x7f02000b;
		public final static int super_menu_check = 0x7f02000c;
		public final static int super_menu_exit = 0x7f02000d;
		public final static int super_menu_logout = 0x7f02000e;
		public final static int super_menu_role = 0x7f02000f;
		public final static int super_notice_bg = 0x7f020010;
		public final static int super_notice_button = 0x7f020011;
		public final static int super_sdk_age_12 = 0x7f020012;
		public final static int super_sdk_age_16 = 0x7f020013;
		public final static int super_sdk_age_8 = 0x7f020014;
		public final static int toast_style = 0x7f020015;
		public final static int toast_warn = 0x7f020016;
		public final static int warn_style = 0x7f020017;
	}
	public static final class layout {
		private layout() {}
		public final static int super_float_dialog = 0x7f040000;
		public final static int super_float_left = 0x7f040001;
		public final static int super_float_right = 0x7f040002;
		public final static int super_login = 0x7f040003;
		public final static int super_menu_check = 0x7f040004;
		public final static int super_menu_logout = 0x7f040005;
		public final static int super_menu_role = 0x7f040006;
		public final static int super_menu_share = 0x7f040007;
		public final static int super_notice_dialog = 0x7f040008;
		public final static int super_notice_new_dialog = 0x7f040009;
		public final static int super_toast = 0x7f04000a;
		public final static int super_user_privacy_dialog = 0x7f04000b;
		public final static int super_warn_dialog = 0x7f04000c;
	}
	public static final class style {
		private style() {}
		public final static int super_baseDialog = 0x7f070003;
		public final static int super_custom = 0x7f070004;
		public final static int super_dialog = 0x7f070005;
		public final static int super_menu_layout = 0x7f070006;
		public final static int super_menu_text = 0x7f070007;
	}
	public static final class attr {
		private attr() {}
		public final static int fixdBug = 0x7f010000;
	}
	public static final class id {
		private id() {}
		public final static int close_button = 0x7f030000;
		public final static int img_line = 0x7f030001;
		public final static int iv_custom_service = 0x7f030002;
		public final static int iv_logout = 0x7f030003;
		public final static int super_content_tv = 0x7f030004;
		public final static int super_custom_check = 0x7f030005;
		public final static int super_custom_exit = 0x7f030006;
		public final static int super_custom_logout = 0x7f030007;
		public final static int super_custom_role = 0x7f030008;
		public final static int super_ico = 0x7f030009;
		public final static int super_iknow_tv = 0x7f03000a;
		public final static int super_layout_left = 0x7f03000b;
		public final static int super_login_btn = 0x7f03000c;
		public final static int super_login_help = 0x7f03000d;
		public final static int super_login_iv = 0x7f03000e;
		public final static int super_login_password = 0x7f03000f;
		public final static int super_login_user = 0x7f030010;
		public final static int super_menu = 0x7f030011;
		public final static int super_notice_web = 0x7f030012;
		public final static int super_parent = 0x7f030013;
		public final static int super_title_tv = 0x7f030014;
		public final static int super_toast_text = 0x7f030015;
		public final static int super_version_code = 0x7f030016;
		public final static int super_warn_dialog_cancle = 0x7f030017;
		public final static int super_warn_dialog_ok = 0x7f030018;
		public final static int super_warn_dialog_text = 0x7f030019;
		public final static int super_warn_dialog_title = 0x7f03001a;
		public final static int title = 0x7f03001b;
		public final static int tv_agree = 0x7f03001c;
		public final static int tv_cancel = 0x7f03001d;
		public final static int tv_content = 0x7f03001e;
		public final static int tv_custom_service = 0x7f03001f;
		public final static int tv_float_popup_protect = 0x7f030020;
		public final static int tv_logout = 0x7f030021;
		public final static int tv_title = 0x7f030022;
		public final static int view_1 = 0x7f030024;
		public final static int view_2 = 0x7f030025;
	}
	public static final class styleable {
		private styleable() {}
		public final static int[] FixdBugViewHHH = {
			0x7f010000
		};
		public final static int FixdBugViewHHH_fixdBug = 0;
	}
}
