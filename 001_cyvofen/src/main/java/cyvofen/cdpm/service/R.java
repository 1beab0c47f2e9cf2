package cyvofen.cdpm.service;

/**
 * 全局变量类
 */
public final class R {

	public static final class anim {

		public static final int im_anim_chat_voice_loading = 0x7F040000;
	}

	public static final class attr {

		public static final int horizontalGap = 0x7F010000;
		public static final int verticalGap = 0x7F010001;
		public static final int unitIndentation = 0x7F010002;
		public static final int layout_contentType = 0x7F010003;
	}

	/**
	 * 父亲类 Id
	 */
	public static final class id {

		public static final int cdpm_xkactivity_actionbar_left_layout = 0x7F0A00BC;
		public static final int nol = 0x7F0A0048;
		public static final int layoutNoData = 0x7F0A0049;
		public static final int viewTitle = 0x7F0A004A;
		public static final int viewCommit = 0x7F0A004B;
		public static final int listView = 0x7F0A004C;
		public static final int layoutLoading = 0x7F0A004D;
		public static final int healthrecord_arror_add = 0x7F0A004E;
		public static final int chatting_load_progress = 0x7F0A0092;
		public static final int dialog_title_layout = 0x7F0A00A4;
		public static final int dialog_title = 0x7F0A00A5;
		public static final int dialog_content = 0x7F0A00A8;
		public static final int knowledge_title_layout = 0x7F0A00A9;
		public static final int knowledgeDialogLine = 0x7F0A00A7;

		public static final int wizard_content = 0x7F0A00D3;
		public static final int custom_title = 0x7F0A00BB;

		public static final int actionbar_left_arrow = 0x7F0A00BD;

		public static final int framelayout = 0x7F0A0060;
		public static final int label = 0x7F0A0011;
		public static final int unit = 0x7F0A0012;
		public static final int value = 0x7F0A0013;
		public static final int fill = 0x7F0A0010;

		public static final int decorContainer = 0x7F0A00D0;

		public static final int folderName = 0x7F0A0068;
		public static final int folderImage = 0x7F0A0061;
		public static final int folderCheckbox = 0x7F0A0062;

		public static final int galleryImage = 0x7F0A0067;

		public static final int imageCounts = 0x7F0A0069;
		
		public static final int im_chat_browse_audio_voice_time = 0x7F0A006A;
		public static final int im_chat_browse_audio_content = 0x7F0A006B;
		public static final int im_chat_browse_audio_voice = 0x7F0A006C;

		public static final int view_moble_icon = 0x7F0A00B0;
		
		public static final int photoPager = 0x7F0A009F;
		public static final int knowledge_dialog_layout = 0x7F0A00A3;
		public static final int zoomBackButton = 0x7F0A00A0;
		public static final int zoomConfirmButton = 0x7F0A00A1;
		public static final int imageNameText = 0x7F0A00A2;
		
		public static final int knowledgeDialogCancle = 0x7F0A00A6;
		public static final int boood_suger_cancel = 0x7F0A00AB;
		public static final int knowledge_low_bloodsugar_regist = 0x7F0A00AC;
		public static final int knowledge_befeat_bloodsugar_regist = 0x7F0A00AD;
		public static final int knowledge_aftereat_bloodsugar_regist = 0x7F0A00AE;
		public static final int knowledge_change_bloodsugar_reason = 0x7F0A00AF;
		
		public static final int imageViewRefresh = 0x7F0A00B2;
		public static final int progressBarRefresh = 0x7F0A00B3;
		public static final int textViewRefresh = 0x7F0A00B4;
		public static final int cdpm_xkactivity_actionbar_layout = 0x7F0A00C0;

		public static final int photoToucn = 0x7F0A0021;
		public static final int browser_loading_progressBar = 0x7F0A0022;
		public static final int browser_loading_count = 0x7F0A0023;
		public static final int browser_top_layout = 0x7F0A0024;
		public static final int browser_bottom_layout = 0x7F0A0025;
		public static final int button_finish = 0x7F0A0026;

		public static final int im_chat_item_other_side_audio_time_tag = 0x7F0A006D;
		public static final int im_chat_item_other_side_audio_header = 0x7F0A006E;
		public static final int im_chat_item_other_side_audio_content = 0x7F0A006F;
		public static final int im_chat_item_other_side_audio_loading = 0x7F0A0070;
		public static final int im_chat_item_other_side_audio_voice = 0x7F0A0071;
		public static final int im_chat_item_other_side_audio_voice_time = 0x7F0A0072;
		public static final int im_chat_item_other_side_audio_not_read = 0x7F0A0073;

		public static final int im_chat_item_other_side_image_time_tag = 0x7F0A0074;
		public static final int im_chat_item_other_side_image_header = 0x7F0A0075;
		public static final int im_chat_item_other_side_image_content = 0x7F0A0076;
		public static final int im_chat_item_other_side_image_picture = 0x7F0A0077;
		public static final int im_chat_item_other_side_image_download_progressBar = 0x7F0A0078;
		public static final int im_chat_item_other_side_image_download_count = 0x7F0A0079;

		public static final int im_chat_item_other_side_text_time_tag = 0x7F0A007A;
		public static final int im_chat_item_other_side_text_header = 0x7F0A007B;
		public static final int im_chat_item_other_side_text_text = 0x7F0A007C;

		public static final int im_chat_item_self_audio_time_tag = 0x7F0A007D;
		public static final int im_chat_item_self_audio_header = 0x7F0A007E;
		public static final int im_chat_item_self_audio_progressBar = 0x7F0A007F;
		public static final int im_chat_item_self_audio_voice_time = 0x7F0A0080;
		public static final int im_chat_item_self_audio_retry_tag = 0x7F0A0081;
		public static final int im_chat_item_self_audio_content = 0x7F0A0082;
		public static final int im_chat_item_self_audio_loading = 0x7F0A0083;
		public static final int im_chat_item_self_audio_voice = 0x7F0A0084;

		public static final int im_chat_item_self_image_time_tag = 0x7F0A0085;
		public static final int im_chat_item_self_image_header = 0x7F0A0086;
		public static final int im_chat_item_self_image_progressBar = 0x7F0A0087;
		public static final int im_chat_item_self_image_content = 0x7F0A0088;
		public static final int im_chat_item_self_image_retry_tag = 0x7F0A0089;
		public static final int im_chat_item_self_image_picture = 0x7F0A008A;
		public static final int im_chat_item_self_image_download_progressBar = 0x7F0A008B;
		public static final int im_chat_item_self_image_download_count = 0x7F0A008C;

		public static final int im_chat_item_self_text_time_tag = 0x7F0A008D;
		public static final int im_chat_item_self_text_header = 0x7F0A008E;
		public static final int im_chat_item_self_text_progressBar = 0x7F0A008F;
		public static final int im_chat_item_self_text_retry_tag = 0x7F0A0090;
		public static final int im_chat_item_self_text_text = 0x7F0A0091;

		public static final int im_chat_message_item_self_tag_text = 0x7F0A0093;
		public static final int im_chat_message_item_self_header = 0x7F0A0094;
		public static final int im_chat_message_item_self_progressBar = 0x7F0A0095;
		public static final int im_chat_message_item_self_retry_tag = 0x7F0A0096;
		public static final int im_chat_message_item_self_voice_time = 0x7F0A0097;
		public static final int im_chat_message_item_self_content = 0x7F0A0098;
		public static final int im_chat_message_item_self_text = 0x7F0A0099;
		public static final int im_chat_message_item_self_voice = 0x7F0A009A;
		public static final int im_chat_message_item_self_picture = 0x7F0A009B;

		public static final int chat_list_tag_item_text = 0x7F0A009C;
		public static final int im_chat_function_select_picture = 0x7F0A009D;
		public static final int im_chat_function_camera = 0x7F0A009E;

		public static final int dialog_arrow = 0x7F0A00AA;
		public static final int imageViewLayout = 0x7F0A00B1;

		public static final int cm_chat_top_float_text = 0x7F0A00BA;
		public static final int cdpm_xkactivity_actionbar_title = 0x7F0A00BE;
		public static final int cdpm_xkactivity_actionbar_title_center = 0x7F0A00BF;

		public static final int im_chat_keyboardRelativeLayout = 0x7F0A00C1;
		public static final int im_chat_pull_down_view = 0x7F0A00C2;
		public static final int im_chat_bottom_layout = 0x7F0A00C3;
		public static final int im_chat_listview = 0x7F0A00C4;
		public static final int im_chat_top_float = 0x7F0A00C5;
		public static final int im_chat_top_float_text = 0x7F0A00C6;
		public static final int im_chat_top_float_close = 0x7F0A00C7;
		public static final int im_chat_function_more = 0x7F0A00C8;
		public static final int im_chat_text_voice_switch = 0x7F0A00C9;
		public static final int im_chat_record_voice = 0x7F0A00CA;
		public static final int im_chat_text_input = 0x7F0A00CB;
		public static final int im_chat_text_input_send = 0x7F0A00CC;
		public static final int im_chat_record_voice_init = 0x7F0A00CD;
		public static final int im_chat_record_voice_float = 0x7F0A00CE;

		public static final int navigationLayout = 0x7F0A00CF;
		public static final int steps = 0x7F0A00D1;
		public static final int below_steps = 0x7F0A00D2;

	}

	/**
	 * 父亲类 Layout
	 */
	public static final class layout {
		
		public static final int cyvofen_activity_frame = 0x7F03002F;
		public static final int cyvofen_activity_actionbar = 0x7F03002D;
		public static final int cyvofen_activity_chat = 0x7F03002E;
		public static final int cyvofen_activity_wizard = 0x7F030030;
		
		public static final int cyvofen_acitvity_top_float = 0x7F03002C;
		
		public static final int layout_moble_icon = 0x7F030027;

		public static final int layout_refresh_list = 0x7F030028;
		public static final int activity_xklist_layout = 0x7F03000B;
		
		public static final int im_chat_list_item_self_text = 0x7F03001E;
		public static final int im_chat_list_item_other_side_text  = 0x7F03001B;
		
		public static final int im_chat_list_item_other_side_audio  = 0x7F030019;
		public static final int im_chat_list_item_self_audio = 0x7F03001C;
		
		public static final int im_chat_list_item_other_side_image = 0x7F03001A;
		public static final int im_chat_list_item_self_image   = 0x7F03001D;
		
		public static final int im_chat_list_loading_view = 0x7F03001F;
		public static final int im_chat_message_list_tag = 0x7F030021;
		public static final int im_chat_message_list_item_self = 0x7F030020;

		public static final int activity_browser_layout = 0x7F030002;
		public static final int folder_item_layout = 0x7F030013;
		public static final int gallery_item_layout = 0x7F030017;
		public static final int im_chat_audio_browse = 0x7F030018;
		public static final int im_chat_popupwindow_function = 0x7F030022;
		public static final int image_zoom_layout = 0x7F030023;
		public static final int image_zoom_layout2 = 0x7F030024;
		public static final int knowledge_dialog = 0x7F030025;
		public static final int knowledge_layout = 0x7F030026;
		public static final int layout_xlistview_footer = 0x7F03002A;
	}

	/**
	 * 父亲类 Drawable
	 */
	public static final class drawable {

		public static final int im_icon_voice_left_1   = 0x7F020068;           
		public static final int im_icon_voice_left_2   = 0x7F020069;         
		public static final int im_icon_voice_left_3   = 0x7F02006A;
		
		
		public static final int im_icon_voice_right_1   = 0x7F02006D;   
		public static final int im_icon_voice_right_2   = 0x7F02006E;
		public static final int im_icon_voice_right_3   = 0x7F02006F;
		
		public static final int icon_white_heart = 0x7F02003B;

		public static final int ic_launcher 			= 0x7F02003A;

		public static final int im_bg_chat_button_send_blue_normal   = 0x7F020041;
		public static final int im_bg_chat_button_send_blue_pressed   = 0x7F020042;
		
		public static final int im_bg_chat_button_blue  = 0x7F020040;
		
		public static final int im_bg_chat_content_other_side 	= 0x7F020043;
		public static final int im_bg_chat_content_other_side_pressed  = 0x7F020045;
		
		public static final int im_bg_chat_content_other_side_normal   = 0x7F020044;
		
		public static final int im_bg_chat_content_self 	= 0x7F020046;
		public static final int im_bg_chat_content_self_pressed  = 0x7F020048;
		public static final int im_bg_chat_content_self_normal   = 0x7F020047;
		
		public static final int cyvofen_icon_close				= 0x7F02008A;
		public static final int cyvofen_icon_no_internet			= 0x7F02008B;
		public static final int logo_patient 					= 0x7F02007D;
		public static final int logo_doctor 					= 0x7F02007C;

		public static final int im_icon_voice_right_normal    = 0x7F020070;
		public static final int im_icon_voice_left_normal 	 = 0x7F02006B;

		public static final int im_bg_chat_microphone 						= 0x7F02005D;
		public static final int im_bg_chat_keyboard 						= 0x7F02005B;
		
		public static final int im_bg_chat_function_camera_normal 		= 0x7F020053;
		public static final int im_bg_chat_function_camera_pressed 		= 0x7F020054;
		public static final int im_bg_chat_function_camera 				= 0x7F020052;
		
		public static final int im_bg_chat_function_picture_normal		= 0x7F020056;
		public static final int im_bg_chat_function_picture_pressed 	= 0x7F020057;
		public static final int im_bg_chat_function_picture 			= 0x7F020055;
		
		public static final int  im_bg_chat_float_recording_1           =0x7F02004B;
		public static final int  im_bg_chat_float_recording_2           =0x7F02004C;
		public static final int  im_bg_chat_float_recording_3           =0x7F02004D;
		public static final int  im_bg_chat_float_recording_4           =0x7F02004E;
		public static final int  im_bg_chat_float_recording_5           =0x7F02004F;
		
		
		
		public static final int  im_bg_chat_float_record_short           =0x7F02004A;
		public static final int  im_bg_chat_float_record_cancel           =0x7F020049;
		
		
		
		public static final int im_bg_chat_function_button 					= 0x7F020050;
		public static final int im_bg_chat_function_button_pressed 			= 0x7F020051;
		
		public static final int im_chat_message_item_retry_tag 				= 0x7F020060;
		public static final int im_chat_message_item_not_read           = 0x7F02005F;
		public static final int im_bg_chat_message_list_tag 				= 0x7F02005C;
        public static final int im_bg_chat_image_default 				= 0x7F02005A;
        
		public static final int im_bg_chat_text_input 				= 0x7F02005E;
		public static final int im_bg_chat_function_up 				= 0x7F020058;
		public static final int im_bg_chat_bottom_layout 				= 0x7F02003F;
		public static final int im_bg_chat_functions 				= 0x7F020059;
		
		public static final int im_icon_earpiece 				= 0x7F020063;
		public static final int im_icon_speaker 				= 0x7F020064;
		public static final int im_icon_switch_earpiece 				= 0x7F020065;
		public static final int im_icon_switch_speaker 				= 0x7F020066;
		
		
		public static final int im_bg_browser_button_finish_normal 				= 0x7F02003D;
		public static final int im_bg_browser_button_finish_pressed 				= 0x7F02003E;
		public static final int im_bg_browser_button_finish 				= 0x7F02003C;
		
		public static final int im_icon_voice_right 				= 0x7F02006C;   
		public static final int im_icon_voice_left 				     = 0x7F020067;

		
		public static final int common_actionbutton_bg_normal = 0x7F020012;
		public static final int common_actionbutton_bg_pressed = 0x7F020013;

		public static final int im_icon_chat_voice_loading_other_side   = 0x7F020061;
		public static final int im_icon_chat_voice_loading_self         = 0x7F020062;
		
		
		public static final int common_bg_listview_itme_none    = 0x7F020014;
		public static final int draw_layout_gray_press  = 0x7F020025;
		public static final int draw_layout_white_press  = 0x7F020028;
		public static final int draw_layout_text_gray  = 0x7F020026;
		public static final int draw_layout_text_white  = 0x7F020027;
		
		public static final int moble_icon  = 0x7F020080;

		public static final int draw_layout_arrow1  = 0x7F020020;
		
		public static final int logo  = 0x7F02007B;
		
		
		public static final int draw_layout_arrow2  = 0x7F020021;
		public static final int draw_layout_cancel2  = 0x7F020024;
		public static final int draw_layout_cancel1  = 0x7F020023;
		public static final int draw_layout_cancel  = 0x7F020022;
		
		
		public static final int common_notification_bg    = 0x7F020019;
		
		public static final int common_actionbar_left_arrow    = 0x7F02000E;
		
		public static final int knowledge  = 0x7F020074;
		public static final int knowledge_cancel  = 0x7F020075;
		public static final int knowledge_cancel1  = 0x7F020076;
		public static final int knowledge_cancel2  = 0x7F020077;
		
		
		public static final int hr_cir_no_data  = 0x7F020039;
		
		public static final int common_actionbar_normal = 0x7F02000F;
		public static final int common_actionbar_pressed = 0x7F020010;
		public static final int common_actionbar_dividing    = 0x7F02000D;
		public static final int blood_pressure_entry_icon2    = 0x7F020003;
		
		
		public static final int common_wizard_next_arrow = 0x7F02001C;
		public static final int common_wizard_checked = 0x7F02001B;
		public static final int foot_arrow_imageview = 0x7F020034;
		public static final int common_actionbutton_bg = 0x7F020011;
		public static final int common_bg_none = 0x7F020015;
		public static final int gallery_item_bg = 0x7F020036;
		public static final int folder_select_checkbox = 0x7F020031;
		public static final int folder_select_checkbox_selecte = 0x7F020032;
		public static final int folder_select_checkbox_unselecte = 0x7F020033;
		public static final int healthrecord_arror_add = 0x7F020038;
		public static final int common_dialog_close = 0x7F020018;
		
		public static final int zoom_activity_top_back_button = 0x7F02008C;
		public static final int zoom_activity_top_bg = 0x7F02008D;
		public static final int zoom_activity_top_confirm_button = 0x7F02008E;
	}

	/**
	 * 父亲类 Color
	 */
	public static final class color {
		
		public static final int actionbarTextShadow = 0x7F060000;
		public static final int common_transparent = 0x7F060001;
		public static final int draw_gray  = 0x7F060002;
		public static final int common_white  = 0x7F060003;
		
		public static final int  hr_cir_bg_color = 0x7F060004;

	}
	
	public static final class string{
		
		
		public static final int title = 0x7F070000;
		
		public static final int text_no_internet = 0x7F070001;
		public static final int common_text_back = 0x7F070002;
		
		public static final int im_chat_record_voice_start = 0x7F070003;
		public static final int im_chat_record_voice_end = 0x7F070004;
		public static final int im_chat_text_input_enter = 0x7F070005;
		
		public static final int im_chat_voice_speaker_mode = 0x7F070006;
		public static final int im_chat_voice_earpiece_mode = 0x7F070007;
		public static final int im_chat_image_zero = 0x7F070008;
		
		//血压
		
		public static final int blood_pressure_xk_diettrack_item_k00001 = 0x7F070009;
		public static final int blood_pressure_xk_diettrack_item_k00002 = 0x7F07000A;
		public static final int blood_pressure_xk_diettrack_item_k00003 = 0x7F07000B;
		public static final int blood_pressure_xk_diettrack_item_k00004 = 0x7F07000C;
		public static final int blood_pressure_xk_diettrack_item_k00005 = 0x7F07000D;
		
		public static final int blood_pressure_xk_diettrack_item_k00006 = 0x7F07000E;
		public static final int blood_pressure_xk_diettrack_item_k00007 = 0x7F07000F;
		public static final int blood_pressure_xk_diettrack_item_k00008 = 0x7F070010;
		public static final int blood_pressure_xk_diettrack_item_k00009 = 0x7F070011;
		public static final int blood_pressure_xk_diettrack_item_k00010 = 0x7F070012;
		
		public static final int blood_pressure_xk_diettrack_item_k00011 = 0x7F070013;
		public static final int blood_pressure_xk_diettrack_item_k00012 = 0x7F070014;
        public static final int blood_pressure_xk_diettrack_item_k00013 = 0x7F070015;
		
        public static final int blood_pressure_xk_diettrack_item_k00014 = 0x7F070016;
		public static final int blood_pressure_xk_diettrack_item_k00015 = 0x7F070017;
        public static final int blood_pressure_xk_diettrack_item_k00016 = 0x7F070018;
		
        public static final int blood_pressure_xk_diettrack_item_k00017 = 0x7F070019;
		public static final int blood_pressure_xk_diettrack_item_k00018 = 0x7F07001A;
        public static final int blood_pressure_xk_diettrack_item_k00019 = 0x7F07001B;

        public static final int blood_pressure_xk_diettrack_item_k00020 = 0x7F07001C;
		public static final int blood_pressure_xk_diettrack_item_k00021 = 0x7F07001D;
        public static final int blood_pressure_xk_diettrack_item_k00022 = 0x7F07001E;
		
        public static final int blood_pressure_xk_diettrack_item_k00023 = 0x7F07001F;
		public static final int blood_pressure_xk_diettrack_item_k00024 = 0x7F070020;
        public static final int blood_pressure_xk_diettrack_item_k00025 = 0x7F070021;

        public static final int blood_pressure_xk_diettrack_item_k00026 = 0x7F070022;
		public static final int blood_pressure_xk_diettrack_item_k00027 = 0x7F070023;
        public static final int blood_pressure_xk_diettrack_item_k00028 = 0x7F070024;
		
        public static final int blood_pressure_xk_diettrack_item_k00029 = 0x7F070025;
        
        public static final int blood_pressure_mesures_title = 0x7F070044;
        public static final int blood_pressure_mesures_content = 0x7F070045;
        public static final int blood_pressure_mesures_link = 0x7F070043;
        public static final int blood_high_pressure_title = 0x7F070047;
        public static final int blood_high_pressure_content = 0x7F070048;
        public static final int blood_high_pressure_link = 0x7F070046;
        public static final int blood_low_pressure_title = 0x7F07004A;
        public static final int blood_low_pressure_content = 0x7F07004B;
        public static final int blood_low_pressure_link = 0x7F070049;
        
        
        //血糖
        public static final int blood_sugar_xk_diettrack_item_k00001 = 0x7F070026;
		public static final int blood_sugar_xk_diettrack_item_k00002 = 0x7F070027;
		public static final int blood_sugar_xk_diettrack_item_k00003 = 0x7F070028;
		public static final int blood_sugar_xk_diettrack_item_k00004 = 0x7F070029;
		public static final int blood_sugar_xk_diettrack_item_k00005 = 0x7F07002A;
		
		public static final int blood_sugar_xk_diettrack_item_k00006 = 0x7F07002B;
		public static final int blood_sugar_xk_diettrack_item_k00007 = 0x7F07002C;
		public static final int blood_sugar_xk_diettrack_item_k00008 = 0x7F07002D;
		public static final int blood_sugar_xk_diettrack_item_k00009 = 0x7F07002E;
		public static final int blood_sugar_xk_diettrack_item_k00010 = 0x7F07002F;
		
		public static final int blood_sugar_xk_diettrack_item_k00011 = 0x7F070030;
		public static final int blood_sugar_xk_diettrack_item_k00012 = 0x7F070031;
		public static final int blood_sugar_xk_diettrack_item_k00013 = 0x7F070032;
			
        public static final int blood_sugar_xk_diettrack_item_k00014 = 0x7F070033;
		public static final int blood_sugar_xk_diettrack_item_k00015 = 0x7F070034;
		public static final int blood_sugar_xk_diettrack_item_k00016 = 0x7F070035;
			
        public static final int blood_sugar_xk_diettrack_item_k00017 = 0x7F070036;
		public static final int blood_sugar_xk_diettrack_item_k00018 = 0x7F070037;
		public static final int blood_sugar_xk_diettrack_item_k00019 = 0x7F070038;

        public static final int blood_sugar_xk_diettrack_item_k00020 = 0x7F070039;
		public static final int blood_sugar_xk_diettrack_item_k00021 = 0x7F07003A;
		public static final int blood_sugar_xk_diettrack_item_k00022 = 0x7F07003B;
			
        public static final int blood_sugar_xk_diettrack_item_k00023 = 0x7F07003C;
		public static final int blood_sugar_xk_diettrack_item_k00024 = 0x7F07003D;
		public static final int blood_sugar_xk_diettrack_item_k00025 = 0x7F07003E;

        public static final int blood_sugar_xk_diettrack_item_k00026 = 0x7F07003F;
		public static final int blood_sugar_xk_diettrack_item_k00027 = 0x7F070040;
		public static final int blood_sugar_xk_diettrack_item_k00028 = 0x7F070041;
			
        public static final int blood_sugar_xk_diettrack_item_k00029 = 0x7F070042;
        public static final int blood_sugar_mesures_title = 0x7F07004D;
        public static final int blood_sugar_mesures_content = 0x7F07004E;
        public static final int blood_sugar_mesures_link = 0x7F07004C;
         
        public static final int blood_sugar_noeat_title = 0x7F070050;
        public static final int blood_sugar_noeat_content = 0x7F070051;
        public static final int blood_sugar_noeat_link = 0x7F07004F;
        
        public static final int blood_sugar_even_title = 0x7F070053;
        public static final int blood_sugar_even_content = 0x7F070054;
        public static final int blood_sugar_even_link = 0x7F070052;

        public static final int blood_sugar_befeven_title = 0x7F070056;
        public static final int blood_sugar_befeven_content = 0x7F070057;
        public static final int blood_sugar_befeven_link = 0x7F070055;

        public static final int blood_sugar_eatafter2_title = 0x7F070059;
        public static final int blood_sugar_eatafter2_content = 0x7F07005A;
        public static final int blood_sugar_eatafter2_link = 0x7F070058;
		
		
		/**
		 * 常识
		 */
		public static final int knowledge_low_bloodsugar_regist_title = 0x7F07005B;
		public static final int knowledge_low_bloodsugar_regist_content = 0x7F07005C;
		
		public static final int knowledge_befeat_bloodsugar_regist_title = 0x7F07005D;
		public static final int knowledge_befeat_bloodsugar_regist_content = 0x7F07005E;
		
		public static final int knowledge_aftereat_bloodsugar_regist_title = 0x7F07005F;
		public static final int knowledge_aftereat_bloodsugar_regist_content = 0x7F070060;
		
		public static final int knowledge_change_bloodsugar_reason_title = 0x7F070061;
		public static final int knowledge_change_bloodsugar_reason_content = 0x7F070062;
		
		
	}
	
	/**
	 * 父亲类 Style
	 */
	public static final class style{
		//主题
		public static final int NewProgressBarTheme = 0x7F080000;
		public static final int PreciptionParentStyle = 0x7F080001;
		
		public static final int KnowledgeDialogStyle = 0x7F080002;
		public static final int NewDialogTheme = 0x7F080003;
	}
	
			
	
	public static final class styleable{
		public static final int ArrangedLayout_horizontalGap = 0x00000000;
		public static final int ArrangedLayout_verticalGap = 0x00000001;
		public static final int ArrangedLayout_unitIndentation = 0x00000002;
		
		public static final int ArrangedLayout_Layout_layout_contentType = 0x00000000;
		public static final int[] ArrangedLayout = {
			R.attr.horizontalGap,
			R.attr.verticalGap,
			R.attr.unitIndentation
		}; 
		public static final int[] ArrangedLayout_Layout = {
			R.attr.layout_contentType
		}; 
		
	}
	
	
}
