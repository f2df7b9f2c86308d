package com.solvonex.mm;

public final class R {

	public static final class anim {

		public static final int fade_in = 2130968576;

		public static final int fade_out = 2130968577;

		public static final int grow_from_bottom = 2130968578;

		public static final int grow_from_bottomleft_to_topright = 2130968579;

		public static final int grow_from_bottomright_to_topleft = 2130968580;

		public static final int grow_from_top = 2130968581;

		public static final int grow_from_topleft_to_bottomright = 2130968582;

		public static final int grow_from_topright_to_bottomleft = 2130968583;

		public static final int head_in = 2130968584;

		public static final int head_out = 2130968585;

		public static final int hold = 2130968586;

		public static final int house_search_pophidden_anim = 2130968587;

		public static final int house_search_popshow_anim = 2130968588;

		public static final int push_bottom_in = 2130968589;

		public static final int push_bottom_out = 2130968590;

		public static final int push_left_in = 2130968591;

		public static final int push_left_out = 2130968592;

		public static final int push_right_in = 2130968593;

		public static final int push_right_out = 2130968594;

		public static final int push_top_in = 2130968595;

		public static final int push_top_in2 = 2130968596;

		public static final int push_top_out = 2130968597;

		public static final int push_top_out2 = 2130968598;

		public static final int rail = 2130968599;

		public static final int scale_translate = 2130968600;

		public static final int shape_check_bo = 2130968601;

		public static final int shape_groupse_bo = 2130968602;

		public static final int shape_map_bo = 2130968603;

		public static final int shrink_from_bottom = 2130968604;

		public static final int shrink_from_bottomleft_to_topright = 2130968605;

		public static final int shrink_from_bottomright_to_topleft = 2130968606;

		public static final int shrink_from_top = 2130968607;

		public static final int shrink_from_topleft_to_bottomright = 2130968608;

		public static final int shrink_from_topright_to_bottomleft = 2130968609;

		public static final int slide_in = 2130968610;

		public static final int slide_in_from_bottom = 2130968611;

		public static final int slide_in_from_left = 2130968612;

		public static final int slide_in_from_right = 2130968613;

		public static final int slide_in_from_top = 2130968614;

		public static final int slide_out = 2130968615;

		public static final int slide_out_to_bottom = 2130968616;

		public static final int slide_out_to_left = 2130968617;

		public static final int slide_out_to_right = 2130968618;

		public static final int slide_out_to_top = 2130968619;

		public static final int tag_normal = 2130968620;
	}

	public static final class array {

		public static final int error_loading = 2131230720;

		public static final int house_fitment = 2131230721;

		public static final int house_property = 2131230722;

		public static final int house_sale_status = 2131230723;

		public static final int house_spark_type = 2131230724;

		public static final int house_towards = 2131230725;

		public static final int main_select_text = 2131230726;

		public static final int main_select_text2 = 2131230727;

		public static final int main_select_text3 = 2131230728;

		public static final int propertytype = 2131230729;

		public static final int sp_house_item1 = 2131230730;

		public static final int sp_house_item2 = 2131230731;

		public static final int sp_house_item3 = 2131230732;
	}

	public static final class attr {

		/**
		 * 设置显示的绝对最大值
		 */
		public static final int absoluteMaxValue = 2130772026;

		/**
		 * 设置显示的绝对最小值
		 */
		public static final int absoluteMinValue = 2130772025;

		/**
		 * 图片缩放类型
		 */
		public static final int actualImageScaleType = 2130771987;

		/**
		 * 背景图
		 */
		public static final int backgroundImage = 2130771988;

		/**
		 * 从左边到屏幕缩放的一侧的宽度
		 */
		public static final int behindOffset = 2130772035;

		/**
		 * 前一个菜单的偏移量作为一个百分比高达
		 */
		public static final int behindScrollScale = 2130772037;

		/**
		 * 在期间的后退菜单的宽度
		 */
		public static final int behindWidth = 2130772036;

		/**
		 * 圆圈边缘颜色
		 */
		public static final int borderColor = 2130772031;

		/**
		 * 圆圈边缘宽度
		 */
		public static final int borderWidth = 2130772030;

		/**
		 * 设置绿色块跟滑块一样高
		 */
		public static final int centerLineHeight = 2130772028;

		/**
		 * 是否要开启圆角
		 */
		public static final int circleCrop = 2130772003;

		/**
		 * 是否显示调试信息
		 */
		public static final int debugDraw = 2130771974;

		/**
		 * 设置滑块图
		 */
		public static final int dragDrawable = 2130772027;

		/**
		 * 设置滑块间分割线的宽度
		 */
		public static final int dividerWidth = 2130772000;

		/**
		 * 淡出程度
		 */
		public static final int fadeDegree = 2130772043;

		/**
		 * 淡出持续时间
		 */
		public static final int fadeDuration = 2130771976;

		/**
		 * 是否淡出
		 */
		public static final int fadeEnabled = 2130772042;

		/**
		 * 加载失败时显示的图像
		 */
		public static final int failureImage = 2130771982;

		/**
		 * 加载失败时图像的缩放类型
		 */
		public static final int failureImageScaleType = 2130771983;

		/**
		 * 显示的网格的颜色
		 */
		public static final int gridColor = 2130772049;

		/**
		 * 内容水平间距
		 */
		public static final int horizontalSpacing = 2130771971;

		/**
		 * float类型的值指定宽度和高度的长宽比。这将使下列情况下，当预期维度。
		 * 1，根据内容的维度，会通过父，和2）,它是未知的（使得wrap_content的）。
		 * 3）允许换行，至少一维的高度和宽度上，以维持纵横比
		 */
		public static final int imageAspectRatio = 2130772002;

		/**
		 * 是否调整imageview的边界，以允许显示整个图像的逐一调整其大小，而不影响它的长宽比
		 */
		public static final int imageAspectRatioAdjust = 2130772001;

		/**
		 * 子视图的宽度等于FlowLayout的内容占用部分宽度
		 */
		public static final int layout_horizontalSpacing = 2130771969;

		/**
		 * 如果为 true指定子视图必须布局时开始新行
		 */
		public static final int layout_newLine = 2130771968;

		/**
		 * 子视图的高度等于在FlowLayout的内容占用部分高度
		 */
		public static final int layout_verticalSpacing = 2130771970;

		/**
		 * 网格线的颜色
		 */
		public static final int lineColor = 2130772048;

		/**
		 * 网格线的粗细
		 */
		public static final int lineWidth = 2130772050;

		/**
		 * 当子视图为空时，流布局使用的最小高度
		 */
		public static final int minHeight = 2130771975;

		/**
		 * 它通过拉菜单现在占据的边上描述滑动模式
		 */
		public static final int mode = 2130772032;

		/**
		 * 配置流式布局内容的流方向
		 */
		public static final int orientation = 2130771973;

		public static final int overlayImage = 2130771989;

		/**
		 * 密码的个数
		 */
		public static final int passwordLength = 2130772051;

		/**
		 * 设置密码显示样式
		 */
		public static final int passwordTransformation = 2130772052;

		/**
		 * 设置密码为明文还是暗文
		 */
		public static final int passwordType = 2130772053;

		/**
		 * 当图片开始加载时的占位图片
		 */
		public static final int placeholderImage = 2130771978;

		/**
		 * 当占位图像加载时的缩放类型
		 */
		public static final int placeholderImageScaleType = 2130771979;

		/**
		 * 当重点时使用的叠加图片
		 */
		public static final int pressedStateOverlayImage = 2130771990;

		/**
		 * 进度条自动旋转间隔
		 */
		public static final int progressBarAutoRotateInterval = 2130771986;

		/**
		 * 进度条图片
		 */
		public static final int progressBarImage = 2130771984;

		/**
		 * 进度条图片的缩放类型
		 */
		public static final int progressBarImageScaleType = 2130771985;

		/**
		 * AdapterView底色，如果更多比活动填满屏幕
		 * 这确保了边缘填充了适当的颜色和“越过”阴影绘制。
		 * 这是需要实现某些效果像ListView的背景色
		 * 什么是列表项背后可见，而不是只是经过列表。
		 * 同样适用于不同观察家，像GRIDVIEW和
		 * ViewPager的（对于最后一个列表和纵向方向）。
		 */
		public static final int ptrAdapterViewBackground = 2130772020;

		/**
		 * 动画类型
		 */
		public static final int ptrAnimationStyle = 2130772016;

		/**
		 * 用于加载图标PTR
		 */
		public static final int ptrDrawable = 2130772010;

		/**
		 * 在页脚模式用于加载图标
		 */
		public static final int ptrDrawableBottom = 2130772022;

		/**
		 * 用于加载图标在最右边的页眉和页脚模式
		 */
		public static final int ptrDrawableEnd = 2130772012;

		/**
		 * 用于加载图标在最左边的页眉和页脚模式
		 */
		public static final int ptrDrawableStart = 2130772011;

		/**
		 * 在页眉模式用于加载图标
		 */
		public static final int ptrDrawableTop = 2130772021;

		/**
		 * 当受到全额模式
		 */
		public static final int ptrFullHeight = 2130772024;

		/**
		 * 标头-原来标头区域背景色
		 */
		public static final int ptrHeaderBackground = 2130772005;

		/**
		 * 标题布局
		 */
		public static final int ptrHeaderLayout = 2130772023;

		/**
		 * 标头-色的次要header文本。 始挂的子文本布局，无论其高度，除非另有说明。
		 */
		public static final int ptrHeaderSubTextColor = 2130772007;

		/**
		 * 标头-始子文本本文够。 如果始子文本布局的高度不为零
		 * 这是用来“加热”的外观。
		 * 然后，此颜色用于子标题文本的。
		 */
		public static final int ptrHeaderTextAppearance = 2130772014;

		/**
		 * 标头-色的主要header文本。 始中心文本布局，无论其高度，除非另有说明。
		 */
		public static final int ptrHeaderTextColor = 2130772006;

		/**
		 * ListView / GridView / etc。允许入列表头部/底部视图的意见是启用/禁用默认为真。
		 * 一定要变成“假”，发送之前放弃的部分列表视图绘制在屏幕外。
		 * ScrollView忽略这个
		 */
		public static final int ptrListViewExtrasEnabled = 2130772018;

		/**
		 * 模式-模式Pull-to-Refresh的。 以真的值通常意味着：
		 * 对于可刷新列表，支持刷新时从上到下/底部的情况下，关闭和
		 * 其他不支持的列表（如scrollviews）。
		 * 指定值将允许pull-to-refresh在所有地方
		 */
		public static final int ptrMode = 2130772008;

		/**
		 * 此模式滑动刷新时，确定是否要滑行屏幕，显示标题;默认为真
		 */
		public static final int ptrOverScroll = 2130772013;

		/**
		 * 该视图被pull-to-refresh组件包装的背景色
		 */
		public static final int ptrRefreshableViewBackground = 2130772004;

		/**
		 * 下拉时是否旋转加载图标
		 */
		public static final int ptrRotateDrawableWhilePulling = 2130772019;

		/**
		 * 刷新时的布尔标志，控制可滚动视图是否允许启用滚动，而刷新。
		 * 默认为真
		 */
		public static final int ptrScrollingWhileRefreshingEnabled = 2130772017;

		/**
		 * 控制当前模式/状态的指示器
		 */
		public static final int ptrShowIndicator = 2130772009;

		/**
		 * 标头子文本的文本外观。 这是用来动画文本资源心烦外观
		 */
		public static final int ptrSubHeaderTextAppearance = 2130772015;

		/**
		 * 当图像加载失败后重试
		 */
		public static final int retryImage = 2130771980;

		/**
		 * 重试图片的缩放类型
		 */
		public static final int retryImageScaleType = 2130771981;

		/**
		 * 是否要圆角
		 */
		public static final int roundAsCircle = 2130771991;

		/**
		 * 圆角半径
		 */
		public static final int roundedCornerRadius = 2130771992;

		/**
		 * 决定了哪些角做是否圆角<br/>
		 * <p>
		 * 左上方（ roundTopLeft）<br/>
		 * <br>
		 * 右上（ roundTopRight）<br/>
		 * <br>
		 * 右下（ roundBottomRight）<br/>
		 * <br>
		 * 左下（ roundBottomLeft）<br/>
		 * <br>
		 * ALL (所有)
		 */
		public static final int roundTopLeft = 2130771993;
		/**
		 * 同上
		 */
		public static final int roundTopRight = 2130771994;
		/**
		 * 同上
		 */
		public static final int roundBottomRight = 2130771995;
		/**
		 * 同上
		 */
		public static final int roundBottomLeft = 2130771996;

		public static final int roundWithOverlayColor = 2130771997;

		/**
		 * 圆圈边缘宽度
		 */
		public static final int roundingBorderWidth = 2130771998;
		/**
		 * 圆圈边缘颜色
		 */
		public static final int roundingBorderColor = 2130771999;

		/**
		 * 菜单的图片
		 */
		public static final int selectorDrawable = 2130772045;

		/**
		 * 是否有选择
		 */
		public static final int selectorEnabled = 2130772044;

		/**
		 * 是否只有一个滑块
		 */
		public static final int singleThumb = 2130772029;

		/**
		 * 阴影的图片
		 */
		public static final int shadowDrawable = 2130772040;

		/**
		 * 阴影的宽度
		 */
		public static final int shadowWidth = 2130772041;


		/**
		 * 如果在后面的菜单应该是可触摸的
		 */
		public static final int touchModeBehind = 2130772039;

		/**
		 * 如果在前面的菜单应该是可触摸的
		 */
		public static final int touchModeAbove = 2130772038;

		/**
		 * 输入的文字颜色
		 */
		public static final int textColor = 2130772046;

		/**
		 * 输入的文本大小
		 */
		public static final int textSize = 2130772047;

		/**
		 * 内容垂直间距
		 */
		public static final int verticalSpacing = 2130771972;

		/**
		 * 前一个菜单作为一个真正的ID
		 */
		public static final int viewAbove = 2130772033;

		/**
		 * 设置GenericDraweeView宽度和高度之间的纵横比（宽/高）
		 */
		public static final int viewAspectRatio = 2130771977;

		/**
		 * 后面的菜单作为一个真正的ID
		 */
		public static final int viewBehind = 2130772034;
	}

	public static final class color {

		public static final int bg_f0f0f0 = 2131296256;

		public static final int bg_green_title = 2131296257;

		public static final int bg_housebutton_E7F5B = 2131296258;

		public static final int bg_title_bar = 2131296259;

		public static final int black = 2131296260;

		public static final int black_333333 = 2131296261;

		public static final int black_4d4d4d = 2131296262;

		public static final int black_545454 = 2131296263;

		public static final int black_666666 = 2131296264;

		public static final int black_737373 = 2131296265;

		public static final int black_8f8f8f = 2131296266;

		public static final int black_999999 = 2131296267;

		public static final int black_9fb3cf = 2131296268;

		public static final int black_alpha_20 = 2131296269;

		public static final int black_alpha_50 = 2131296270;

		public static final int black_alpha_60 = 2131296271;

		public static final int black_cbcbcb = 2131296272;

		public static final int black_cccccc = 2131296273;

		public static final int black_f0f0f0 = 2131296274;

		public static final int black_f7f7f7 = 2131296275;

		public static final int black_underline = 2131296276;

		public static final int blue_5198d4 = 2131296277;

		public static final int blue_66ccff = 2131296278;

		public static final int blue_90c5e4 = 2131296279;

		public static final int blue_a7f1e8 = 2131296280;

		public static final int choose_eara_item_press_color = 2131296281;

		public static final int colorPrimary = 2131296282;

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

		public static final int divider_c1c1c1 = 2131296293;

		public static final int divider_d8d8d8 = 2131296294;

		public static final int divider_white_bg = 2131296295;

		public static final int edit_text_hint = 2131296296;

		public static final int fg_main_bottom_title_select = 2131296297;

		public static final int fg_title_bar = 2131296298;

		public static final int fg_title_bar_inverse = 2131296299;

		public static final int font_7296b2 = 2131296300;

		public static final int forum_type_checked = 2131296301;

		public static final int gray_949494 = 2131296302;

		public static final int gray_e4e4e4 = 2131296303;

		public static final int gray_e6e6e6 = 2131296304;

		public static final int gray_fafafa = 2131296305;

		public static final int green_02A459 = 2131296306;

		public static final int green_42C969 = 2131296307;

		public static final int green_4dd875 = 2131296308;

		public static final int green_55bd90 = 2131296309;

		public static final int green_64d78a = 2131296310;

		public static final int green_8ccf8a = 2131296311;

		public static final int green_9ce097 = 2131296312;

		public static final int green_aae3a6 = 2131296313;

		public static final int green_ffff00 = 2131296314;

		public static final int image_pressed_color = 2131296315;

		public static final int no_color = 2131296316;

		public static final int note_bg_mask = 2131296317;

		public static final int note_section_vertical_divider = 2131296318;

		public static final int popup_main_background = 2131296319;

		public static final int red_e60012 = 2131296320;

		public static final int red_fc7d92 = 2131296321;

		public static final int red_fe0000 = 2131296322;

		public static final int red_ff0000 = 2131296323;

		public static final int red_ff6666 = 2131296324;

		public static final int white = 2131296325;

		public static final int white_ff = 2131296326;

		public static final int white_half = 2131296327;

		public static final int white_my_sign = 2131296328;

		public static final int yellow_EB821D = 2131296329;

		public static final int yellow_b36314 = 2131296330;

		public static final int yellow_ed861a = 2131296331;

		public static final int yellow_ff7354 = 2131296332;

		public static final int yellow_ff8e1f = 2131296333;

		public static final int yellow_ff9900 = 2131296334;

		public static final int yellow_ff9966 = 2131296335;

		public static final int yellow_ffa234 = 2131296336;

		public static final int yellow_ffa340 = 2131296337;

		public static final int yellow_ffa800 = 2131296338;

		public static final int yellow_ffb23e = 2131296339;

		public static final int yellow_ffba60 = 2131296340;

		public static final int yellow_ffcc00 = 2131296341;

		public static final int yellow_ffcc33 = 2131296342;

		public static final int yellow_ffcc66 = 2131296343;

		public static final int yellow_fffeea = 2131296344;

		public static final int yellow_ffff99 = 2131296345;

		public static final int zxing_possible_result_points = 2131296346;

		public static final int zxing_result_view = 2131296347;

		public static final int zxing_viewfinder_mask = 2131296348;


		public static final int bottom_radio_btn_text_color_selector = 2131296349;
		public static final int common_signin_btn_text_dark = 2131296350;
		public static final int common_signin_btn_text_light = 2131296351;
		public static final int main_search_item_click_bg = 2131296352;
		public static final int radio_btn_text_yellow_selector = 2131296353;
		public static final int text_btn_selector = 2131296354;
	}

	public static final class dimen {

		public static final int activity_horizontal_margin = 2131361792;

		public static final int activity_title = 2131361793;

		public static final int activity_vertical_margin = 2131361794;

		public static final int expand_tab_eara_height = 2131361795;

		public static final int expand_tab_item_height = 2131361796;

		public static final int header_footer_left_right_padding = 2131361797;

		public static final int header_footer_top_bottom_padding = 2131361798;

		public static final int indicator_corner_radius = 2131361799;

		public static final int indicator_internal_padding = 2131361800;

		public static final int indicator_right_padding = 2131361801;

		public static final int main_window_height = 2131361802;

		public static final int main_window_width = 2131361803;

		public static final int num_alert_window_height = 2131361804;

		public static final int num_alert_window_width = 2131361805;

		public static final int sliding_behind_offset = 2131361806;

		public static final int sliding_shadow_width = 2131361807;

		public static final int text_size_hint = 2131361808;

		public static final int text_size_normal = 2131361809;

		public static final int text_size_title = 2131361810;

		public static final int title_bar_height = 2131361811;

		public static final int title_bar_icon_padding = 2131361812;

		public static final int title_bar_icon_size = 2131361813;

		public static final int title_bar_text_size = 2131361814;

		public static final int title_bar_text_size_right = 2131361815;

		public static final int view_horizontal_margin = 2131361816;

		public static final int view_horizontal_margin_right = 2131361817;
	}

	public static final class drawable {

		public static final int album_dir_choose = 2130837504;

		public static final int album_left_rotate = 2130837505;

		public static final int album_pic_dir = 2130837506;

		public static final int ani_loading_large = 2130837507;

		public static final int ani_loading_small = 2130837508;

		public static final int apply_logo_success = 2130837509;

		public static final int apply_success_line = 2130837510;

		public static final int arrow_gray_down = 2130837511;

		public static final int arrow_gray_up = 2130837512;

		public static final int arrow_right = 2130837513;

		public static final int arrow_right_blue = 2130837514;

		public static final int arrow_right_green = 2130837515;

		public static final int arrow_right_yellow = 2130837516;

		public static final int arrow_text_down = 2130837517;

		public static final int arrow_text_up = 2130837518;

		public static final int ask_law = 2130837519;

		public static final int back_pop_select = 2130837520;

		public static final int bdp_update_bg_dialog_btn = 2130837521;

		public static final int bdp_update_bg_dialog_content = 2130837522;

		public static final int bdp_update_bg_dialog_title = 2130837523;

		public static final int bdp_update_progress_download = 2130837524;

		public static final int bg_alipay = 2130837525;

		public static final int bg_assess = 2130837526;

		public static final int bg_bottom_border = 2130837527;

		public static final int bg_bottom_line = 2130837528;

		public static final int bg_bottom_line_activity = 2130837529;

		public static final int bg_bottom_line_nopadding = 2130837530;

		public static final int bg_choose_dialog = 2130837531;

		public static final int bg_defend = 2130837532;

		public static final int bg_delegation = 2130837533;

		public static final int bg_form = 2130837534;

		public static final int bg_house_fit_dialog = 2130837535;

		public static final int bg_login_pass = 2130837536;

		public static final int bg_login_tel = 2130837537;

		public static final int bg_msg = 2130837538;

		public static final int bg_order = 2130837539;

		public static final int bg_order_left = 2130837540;

		public static final int bg_order_retry = 2130837541;

		public static final int bg_pay_cancel = 2130837542;

		public static final int bg_pay_ok = 2130837543;

		public static final int bg_person = 2130837544;

		public static final int bg_phone = 2130837545;

		public static final int bg_rect_corners_black = 2130837546;

		public static final int bg_rect_house_radio_select = 2130837547;

		public static final int bg_round_corner_head = 2130837548;

		public static final int bg_round_corners_black = 2130837549;

		public static final int bg_round_corners_green = 2130837550;

		public static final int bg_round_corners_grey = 2130837551;

		public static final int bg_round_corners_nocolor = 2130837552;

		public static final int bg_round_corners_orange = 2130837553;

		public static final int bg_round_corners_white = 2130837554;

		public static final int bg_round_house_radio_select = 2130837555;

		public static final int bg_round_house_searchtext_select = 2130837556;

		public static final int bg_round_housesearch_tag = 2130837557;

		public static final int bg_round_rect_evaluate_tag = 2130837558;

		public static final int bg_round_rect_green_stroke = 2130837559;

		public static final int bg_round_rect_house_tag = 2130837560;

		public static final int bg_round_rect_housesearch_no = 2130837561;

		public static final int bg_round_rect_housesearch_tag = 2130837562;

		public static final int bg_round_rect_note_tag = 2130837563;

		public static final int bg_round_rect_orange_stroke = 2130837564;

		public static final int bg_round_rect_page_indicator = 2130837565;

		public static final int bg_round_rect_reply = 2130837566;

		public static final int bg_search_contract = 2130837567;

		public static final int bg_setting = 2130837568;

		public static final int bg_settings_divider = 2130837569;

		public static final int bg_sh_tag = 2130837570;

		public static final int bg_submit_normal = 2130837571;

		public static final int bg_titlebar_border = 2130837572;

		public static final int bg_weixin = 2130837573;

		public static final int blue_point = 2130837574;

		public static final int bottom_add = 2130837575;

		public static final int bottom_delegate_normal = 2130837576;

		public static final int bottom_delegate_selected = 2130837577;

		public static final int bottom_delegate_selector = 2130837578;

		public static final int bottom_house_normal = 2130837579;

		public static final int bottom_house_selected = 2130837580;

		public static final int bottom_house_selector = 2130837581;

		public static final int bottom_msg_normal = 2130837582;

		public static final int bottom_msg_selected = 2130837583;

		public static final int bottom_msg_selector = 2130837584;

		public static final int bottom_order_normal = 2130837585;

		public static final int bottom_order_selected = 2130837586;

		public static final int bottom_order_selector = 2130837587;

		public static final int bottom_user_normal = 2130837588;

		public static final int bottom_user_selected = 2130837589;

		public static final int bottom_user_selector = 2130837590;

		public static final int btn_dia = 2130837591;

		public static final int button_bg = 2130837592;

		public static final int button_normal_shape = 2130837593;

		public static final int button_selector_shape = 2130837594;

		public static final int call_answer_bg = 2130837595;

		public static final int call_detail = 2130837596;

		public static final int call_hangup_bg = 2130837597;

		public static final int check_order_agree = 2130837598;

		public static final int chk_agree_checked = 2130837599;

		public static final int chk_agree_normal = 2130837600;

		public static final int chk_order_ok = 2130837601;

		public static final int choose_dialog_bg = 2130837602;

		public static final int choose_dialog_left_click = 2130837603;

		public static final int choose_dialog_left_normal = 2130837604;

		public static final int choose_dialog_left_selector = 2130837605;

		public static final int choose_dialog_right_click = 2130837606;

		public static final int choose_dialog_right_normal = 2130837607;

		public static final int choose_dialog_right_selector = 2130837608;

		public static final int choose_eara_item_selector = 2130837609;

		public static final int choose_item_right = 2130837610;

		public static final int choose_radio_item_bg_selector = 2130837611;

		public static final int classic_platform_corners_bg = 2130837612;

		public static final int common_full_open_on_phone = 2130837613;

		public static final int common_ic_googleplayservices = 2130837614;

		public static final int contract_begin = 2130837615;

		public static final int contract_end = 2130837616;

		public static final int contract_middle = 2130837617;

		public static final int default_ptr_flip = 2130837618;

		public static final int default_ptr_rotate = 2130837619;

		public static final int defend = 2130837620;

		public static final int delegate_buy = 2130837621;

		public static final int delegate_sell = 2130837622;

		public static final int delegation_bg = 2130837623;

		public static final int delegation_publish_callphone = 2130837624;

		public static final int delegation_publish_house_camrea = 2130837625;

		public static final int diag_shape = 2130837626;

		public static final int dianhua = 2130837627;

		public static final int divider_image_vertical_line = 2130837628;

		public static final int divider_linear = 2130837629;

		public static final int divider_linear_delegation = 2130837630;

		public static final int divider_linear_home = 2130837631;

		public static final int divider_linear_more = 2130837632;

		public static final int divider_linear_no_color_ = 2130837633;

		public static final int divider_linear_vertical = 2130837634;

		public static final int error_network = 2130837635;

		public static final int fav_normal = 2130837636;

		public static final int fav_selected = 2130837637;

		public static final int filter_floor = 2130837638;

		public static final int filter_loc = 2130837639;

		public static final int filter_more = 2130837640;

		public static final int filter_price = 2130837641;

		public static final int forum_all_selector = 2130837642;

		public static final int forum_list_btn_selected = 2130837643;

		public static final int forum_post_image_add = 2130837644;

		public static final int guanzhu = 2130837645;

		public static final int guanzhu_selector = 2130837646;

		public static final int guanzhu_unable = 2130837647;

		public static final int guide_agent_1 = 2130837648;

		public static final int guide_agent_2 = 2130837649;

		public static final int guide_agent_3 = 2130837650;

		public static final int guide_agent_4 = 2130837651;

		public static final int guide_btn = 2130837652;

		public static final int guide_user_1 = 2130837653;

		public static final int guide_user_2 = 2130837654;

		public static final int guide_user_3 = 2130837655;

		public static final int guide_user_4 = 2130837656;

		public static final int guohu = 2130837657;

		public static final int home_title_list = 2130837658;

		public static final int house_detail_head = 2130837659;

		public static final int house_detail_msg = 2130837660;

		public static final int house_detal_ecom_agent = 2130837661;

		public static final int house_level_add = 2130837662;

		public static final int house_level_boder = 2130837663;

		public static final int house_level_less = 2130837664;

		public static final int house_locate = 2130837665;

		public static final int house_locate_down = 2130837666;

		public static final int house_map_left = 2130837667;

		public static final int house_map_marker_normal = 2130837668;

		public static final int house_map_marker_selected = 2130837669;

		public static final int house_map_marker_selector = 2130837670;

		public static final int house_map_pop_view_arraw = 2130837671;

		public static final int house_more_slidebutton = 2130837672;

		public static final int house_placeholder = 2130837673;

		public static final int house_search_click = 2130837674;

		public static final int house_search_commit_border = 2130837675;

		public static final int house_search_desc_click = 2130837676;

		public static final int house_search_desc_noclick = 2130837677;

		public static final int house_search_desctab_selector = 2130837678;

		public static final int house_search_edit_border = 2130837679;

		public static final int house_search_keyleft = 2130837680;

		public static final int house_search_noclick = 2130837681;

		public static final int house_search_tab_font_selector = 2130837682;

		public static final int house_search_tab_selector = 2130837683;

		public static final int house_seatch_deleteoption = 2130837684;

		public static final int ic_launcher = 2130837685;

		public static final int ic_loading = 2130837686;

		public static final int ic_loading_large = 2130837687;

		public static final int ic_phone_blue = 2130837688;

		public static final int ic_phone_white = 2130837689;

		public static final int icon1 = 2130837690;

		public static final int icon2 = 2130837691;

		public static final int icon3 = 2130837692;

		public static final int icon4 = 2130837693;

		public static final int icon5 = 2130837694;

		public static final int icon6 = 2130837695;

		public static final int icon7 = 2130837696;

		public static final int img_cancel = 2130837697;

		public static final int indicator_arrow = 2130837698;

		public static final int indicator_bg_bottom = 2130837699;

		public static final int indicator_bg_top = 2130837700;

		public static final int indicator_normal = 2130837701;

		public static final int indicator_page_num = 2130837702;

		public static final int indicator_selected = 2130837703;

		public static final int indicator_selector = 2130837704;

		public static final int jubao = 2130837705;

		public static final int left_rotate = 2130837706;

		public static final int light_blue_point = 2130837707;

		public static final int list_item_selector = 2130837708;

		public static final int locate_map = 2130837709;

		public static final int locate_refresh = 2130837710;

		public static final int locate_search = 2130837711;

		public static final int logo = 2130837712;

		public static final int logo_qzone = 2130837713;

		public static final int logo_sinaweibo = 2130837714;

		public static final int logo_wechat = 2130837715;

		public static final int logo_wechatmoments = 2130837716;

		public static final int main_img1 = 2130837717;

		public static final int map_item_area_bg = 2130837718;

		public static final int map_item_area_num_bg = 2130837719;

		public static final int map_loc = 2130837720;

		public static final int map_logo = 2130837721;

		public static final int map_metro = 2130837722;

		public static final int map_ol_bg = 2130837723;

		public static final int map_ol_bg0 = 2130837724;

		public static final int map_ol_bg1 = 2130837725;

		public static final int map_ol_bg2 = 2130837726;

		public static final int map_ol_bg3 = 2130837727;

		public static final int micon1_newhouse = 2130837728;

		public static final int micon2_oldhouse = 2130837729;

		public static final int micon3_subway = 2130837730;

		public static final int micon4_school = 2130837731;

		public static final int micon5_buyhouse = 2130837732;

		public static final int micon6_salehouse = 2130837733;

		public static final int micon7_map = 2130837734;

		public static final int micon8_service = 2130837735;

		public static final int my_collect = 2130837736;

		public static final int my_evaluate_good = 2130837737;

		public static final int my_evaluate_low = 2130837738;

		public static final int my_evaluate_normal = 2130837739;

		public static final int my_msg = 2130837740;

		public static final int my_note = 2130837741;

		public static final int nodatas = 2130837742;

		public static final int order_bg_shape = 2130837743;

		public static final int person_arrow_right = 2130837744;

		public static final int person_bg = 2130837745;

		public static final int person_comment_radio_normal = 2130837746;

		public static final int person_comment_radio_selected = 2130837747;

		public static final int person_myremind_go = 2130837748;

		public static final int pic_dir = 2130837749;

		public static final int place_enable = 2130837750;

		public static final int place_unable = 2130837751;

		public static final int point_black_bg = 2130837752;

		public static final int point_white_bg = 2130837753;

		public static final int progress_horizontal = 2130837754;

		public static final int progress_yellow = 2130837755;

		public static final int property = 2130837756;

		public static final int pull_down = 2130837757;

		public static final int radio_btn_bg_pay_selector = 2130837758;

		public static final int radio_btn_bg_yellow_selector = 2130837759;

		public static final int radio_btn_bg_yellow_selector2 = 2130837760;

		public static final int radio_btn_comment_selector = 2130837761;

		public static final int radio_btn_left_focused = 2130837762;

		public static final int radio_btn_left_normal = 2130837763;

		public static final int radio_btn_right_focused = 2130837764;

		public static final int radio_btn_right_normal = 2130837765;

		public static final int report = 2130837766;

		public static final int ruzhu_selector = 2130837767;

		public static final int search = 2130837768;

		public static final int search_bar_bg = 2130837769;

		public static final int seek_thumb_disabled = 2130837770;

		public static final int seek_thumb_normal = 2130837771;

		public static final int seek_thumb_pressed = 2130837772;

		public static final int selector_bg_house_search_radio = 2130837773;

		public static final int selector_bg_house_search_radio2 = 2130837774;

		public static final int selector_fg_house_plan_radio = 2130837775;

		public static final int selector_fg_house_search_radio = 2130837776;

		public static final int selector_settings_item = 2130837777;

		public static final int service_introduce0 = 2130837778;

		public static final int service_introduce1 = 2130837779;

		public static final int service_introduce15 = 2130837780;

		public static final int service_introduce155 = 2130837781;

		public static final int service_introduce25 = 2130837782;

		public static final int service_introduce3 = 2130837783;

		public static final int service_introduce35 = 2130837784;

		public static final int service_introduce4 = 2130837785;

		public static final int service_introduce45 = 2130837786;

		public static final int service_introduce5 = 2130837787;

		public static final int service_introduce6 = 2130837788;

		public static final int service_introduce65 = 2130837789;

		public static final int setting_edit = 2130837790;

		public static final int settings_arrow_right = 2130837791;

		public static final int settings_checkbox = 2130837792;

		public static final int settings_chk_off = 2130837793;

		public static final int settings_chk_on = 2130837794;

		public static final int sh_tag = 2130837795;

		public static final int sh_type00 = 2130837796;

		public static final int sh_type1 = 2130837797;

		public static final int sh_type3 = 2130837798;

		public static final int share = 2130837799;

		public static final int splash_agent = 2130837800;

		public static final int splash_user = 2130837801;

		public static final int sreach = 2130837802;

		public static final int textfont_pop_select = 2130837803;

		public static final int title_add = 2130837804;

		public static final int title_arraw_green_down = 2130837805;

		public static final int title_arraw_white_down = 2130837806;

		public static final int title_arrow_big = 2130837807;

		public static final int title_back = 2130837808;

		public static final int title_back_white = 2130837809;

		public static final int title_close = 2130837810;

		public static final int title_close_normal = 2130837811;

		public static final int title_credits = 2130837812;

		public static final int title_edit = 2130837813;

		public static final int title_fav_normal = 2130837814;

		public static final int title_fav_selected = 2130837815;

		public static final int title_fav_selector = 2130837816;

		public static final int title_fav_white_normal = 2130837817;

		public static final int title_fav_white_selected = 2130837818;

		public static final int title_fav_white_selector = 2130837819;

		public static final int title_list = 2130837820;

		public static final int title_map = 2130837821;

		public static final int title_menu = 2130837822;

		public static final int title_menu_grid = 2130837823;

		public static final int title_post = 2130837824;

		public static final int title_scan = 2130837825;

		public static final int title_search = 2130837826;

		public static final int title_settings = 2130837827;

		public static final int title_shadow = 2130837828;

		public static final int title_share = 2130837829;

		public static final int title_share_white = 2130837830;

		public static final int titlebar_bg_with_bottom_line = 2130837831;

		public static final int toggle_left_checked = 2130837832;

		public static final int toggle_left_normal = 2130837833;

		public static final int toggle_right_checked = 2130837834;

		public static final int toggle_right_normal = 2130837835;

		public static final int trigon = 2130837836;

		public static final int underline = 2130837837;

		public static final int unpay = 2130837838;

		public static final int unread_count_bg = 2130837839;

		public static final int wallet = 2130837840;

		public static final int wallet_2 = 2130837841;

		public static final int wallet_alipay = 2130837842;

		public static final int wallet_bank_card = 2130837843;

		public static final int watch_house = 2130837844;

		public static final int wheel_bg = 2130837845;

		public static final int wheel_val = 2130837846;

		public static final int yidongyuan = 2130837847;
	}

	public static final class id {

		public static final int LinearLayout1 = 2131427576;
		public static final int activity_city_search_input = 2131427542;
		public static final int adjust_height = 2131427342;
		public static final int adjust_width = 2131427343;
		public static final int area_rang_seekbar = 2131427877;
		public static final int arrow_down = 2131427973;
		public static final int arrow_up = 2131427968;
		public static final int autoCompleteTextView = 2131427729;
		public static final int bnt_submmit = 2131427440;
		public static final int both = 2131427344;
		public static final int bottom_view = 2131427417;
		public static final int bt_b = 2131427991;
		public static final int btnChooseDialogFirst = 2131427788;
		public static final int btnChooseDialogSecond = 2131427789;
		public static final int btn_action_1 = 2131427779;
		public static final int btn_add = 2131427756;
		public static final int btn_buy = 2131427418;
		public static final int btn_cancle = 2131427866;
		public static final int btn_ch_get_code = 2131427410;
		public static final int btn_ch_submit = 2131427413;
		public static final int btn_choose_album = 2131427524;
		public static final int btn_choose_cam = 2131427526;
		public static final int btn_choose_cancel = 2131427528;
		public static final int btn_choose_default = 2131427527;
		public static final int btn_commit = 2131427887;
		public static final int btn_enter = 2131427983;
		public static final int btn_evaluate_submit = 2131427513;
		public static final int btn_fav = 2131427861;
		public static final int btn_fav_cancel = 2131427862;
		public static final int btn_finish = 2131427794;
		public static final int btn_follow = 2131427649;
		public static final int btn_follow_watch = 2131427627;
		public static final int btn_forgetcode = 2131427517;
		public static final int btn_forgetpwd = 2131427561;
		public static final int btn_forsubmit = 2131427521;
		public static final int btn_loc = 2131427831;
		public static final int btn_login = 2131427560;
		public static final int btn_metro = 2131427830;
		public static final int btn_msg = 2131427759;
		public static final int btn_new_property = 2131427752;
		public static final int btn_next = 2131427462;
		public static final int btn_pay = 2131427683;
		public static final int btn_query = 2131427749;
		public static final int btn_register = 2131427475;
		public static final int btn_report = 2131427867;
		public static final int btn_sale = 2131427419;
		public static final int btn_submit = 2131427515;
		public static final int btn_submmit = 2131427431;
		public static final int btn_sure = 2131427730;
		public static final int cancelBtn = 2131427764;
		public static final int cb_fee1 = 2131427797;
		public static final int cb_fee2 = 2131427798;
		public static final int cb_fee3 = 2131427799;
		public static final int cb_has_lond = 2131427569;
		public static final int cb_is_unique = 2131427568;
		public static final int center = 2131427333;
		public static final int centerCrop = 2131427334;
		public static final int centerInside = 2131427335;
		public static final int ch_alipay = 2131427680;
		public static final int ch_wx_pay = 2131427678;
		public static final int ch_yl_pay = 2131427682;
		public static final int click_btn = 2131427947;
		public static final int crop_image = 2131427761;
		public static final int data_list = 2131427791;
		public static final int day = 2131427994;
		public static final int disabled = 2131427345;
		public static final int editText = 2131427869;
		public static final int edit_about_us = 2131427847;
		public static final int edit_age = 2131427700;
		public static final int edit_bring_look = 2131427843;
		public static final int edit_evaluate = 2131427511;
		public static final int edit_help_center = 2131427846;
		public static final int edit_logout = 2131427848;
		public static final int edit_nickname = 2131427696;
		public static final int edit_phone = 2131427702;
		public static final int edit_pwd = 2131427839;
		public static final int edit_sex = 2131427698;
		public static final int edit_suggent = 2131427695;
		public static final int edit_version_code = 2131427844;
		public static final int edt_ch_code = 2131427411;
		public static final int edt_ch_pwd = 2131427412;
		public static final int edt_date_time = 2131427539;
		public static final int edt_for_new_phone = 2131427409;
		public static final int edt_for_pwd = 2131427414;
		public static final int edt_forcode = 2131427518;
		public static final int edt_fornewpassword = 2131427519;
		public static final int edt_fornewpwdtwo = 2131427520;
		public static final int edt_forphone = 2131427516;
		public static final int edt_loginpassword = 2131427559;
		public static final int edt_loginphone = 2131427558;
		public static final int edt_new_pwd = 2131427415;
		public static final int edt_password = 2131427473;
		public static final int edt_password_two = 2131427474;
		public static final int edt_pwd = 2131427723;
		public static final int empty_view = 2131427670;
		public static final int et_age = 2131427709;
		public static final int et_area_name = 2131427443;
		public static final int et_bank = 2131427600;
		public static final int et_budong_canquan = 2131427741;
		public static final int et_budong_unit = 2131427743;
		public static final int et_canquan_owename = 2131427744;
		public static final int et_canquan_squ = 2131427746;
		public static final int et_card = 2131427599;
		public static final int et_chanquan_address = 2131427459;
		public static final int et_fanghao2 = 2131427427;
		public static final int et_floor_num = 2131427422;
		public static final int et_floor_num2 = 2131427428;
		public static final int et_floor_nums = 2131427423;
		public static final int et_floor_nums2 = 2131427429;
		public static final int et_gongtan_squ = 2131427748;
		public static final int et_house_acreage = 2131427457;
		public static final int et_house_area = 2131427395;
		public static final int et_house_area_high = 2131427437;
		public static final int et_house_area_low = 2131427436;
		public static final int et_house_between_price = 2131427396;
		public static final int et_house_comment = 2131427471;
		public static final int et_house_floor_count = 2131427450;
		public static final int et_house_floor_num = 2131427448;
		public static final int et_house_location = 2131427745;
		public static final int et_house_num1 = 2131427420;
		public static final int et_house_num2 = 2131427421;
		public static final int et_house_price = 2131427425;
		public static final int et_house_price_high = 2131427439;
		public static final int et_house_price_low = 2131427438;
		public static final int et_input_text = 2131427977;
		public static final int et_name = 2131427598;
		public static final int et_nickname = 2131427705;
		public static final int et_other_requst = 2131427398;
		public static final int et_phone = 2131427433;
		public static final int et_qiu_number = 2131427461;
		public static final int et_qiudi = 2131427739;
		public static final int et_quanzheng_number = 2131427460;
		public static final int et_report_text = 2131427865;
		public static final int et_seatext = 2131427543;
		public static final int et_sex = 2131427706;
		public static final int et_taonei_squ = 2131427747;
		public static final int et_text = 2131427514;
		public static final int et_update_nickname = 2131427803;
		public static final int et_username = 2131427441;
		public static final int et_village_name = 2131427392;
		public static final int expandtab_view = 2131427984;
		public static final int fitCenter = 2131427336;
		public static final int fitEnd = 2131427337;
		public static final int fitStart = 2131427338;
		public static final int fitXY = 2131427339;
		public static final int fl_attr = 2131427608;
		public static final int fl_hosue_type = 2131427394;
		public static final int fl_house_area = 2131427393;
		public static final int fl_house_lixing = 2131427397;
		public static final int fl_house_year = 2131427466;
		public static final int fl_house_year2 = 2131427467;
		public static final int fl_inner = 2131427960;
		public static final int fl_tag = 2131427606;
		public static final int flip = 2131427351;
		public static final int focusCrop = 2131427340;
		public static final int footer = 2131427972;
		public static final int frm_housemap = 2131427827;
		public static final int fullscreen = 2131427355;
		public static final int gpv_normal = 2131427800;
		public static final int gridview = 2131427328;
		public static final int gridview2 = 2131427821;
		public static final int gridview3 = 2131427822;
		public static final int guohufee_view = 2131427902;
		public static final int gv_floor = 2131427651;
		public static final int gv_image = 2131427384;
		public static final int header2 = 2131427967;
		public static final int horizontal = 2131427331;
		public static final int horizontal_ll = 2131427824;
		public static final int house = 2131427675;
		public static final int house_item = 2131427921;
		public static final int ib = 2131427935;
		public static final int icon = 2131427918;
		public static final int icon_iv = 2131427834;
		public static final int icon_tv = 2131427835;
		public static final int id_gallery = 2131427814;
		public static final int id_horizontalScrollView = 2131427813;
		public static final int id_index_gallery_item_image = 2131427551;
		public static final int idleft = 2131427556;
		public static final int inputView = 2131427953;
		public static final int iv = 2131427852;
		public static final int iv_back = 2131427548;
		public static final int iv_camera = 2131427522;
		public static final int iv_check = 2131427768;
		public static final int iv_close = 2131427938;
		public static final int iv_delete_icon = 2131427820;
		public static final int iv_dir_item_image = 2131427770;
		public static final int iv_empty_default = 2131427958;
		public static final int iv_head = 2131427704;
		public static final int iv_head_order = 2131427476;
		public static final int iv_house = 2131427915;
		public static final int iv_icon = 2131427773;
		public static final int iv_image = 2131427767;
		public static final int iv_loading_indicator = 2131427931;
		public static final int iv_map = 2131427891;
		public static final int iv_news = 2131427939;
		public static final int iv_pulldown1 = 2131427654;
		public static final int iv_pulldown2 = 2131427657;
		public static final int iv_pulldown3 = 2131427660;
		public static final int iv_search = 2131427892;
		public static final int iv_search_view = 2131427979;
		public static final int iv_selected = 2131427774;
		public static final int iv_success_logo = 2131427732;
		public static final int iv_title_logo = 2131427888;
		public static final int iv_update_nickname = 2131427804;
		public static final int l_lay = 2131427986;
		public static final int lay_adress = 2131427716;
		public static final int lay_area = 2131427949;
		public static final int lay_bir = 2131427707;
		public static final int lay_city = 2131427714;
		public static final int lay_history = 2131427545;
		public static final int lay_int = 2131427712;
		public static final int lay_phone = 2131427718;
		public static final int lay_sign = 2131427710;
		public static final int layout = 2131427981;
		public static final int layout_auto_play = 2131427854;
		public static final int layout_bottom = 2131427762;
		public static final int layout_content = 2131427790;
		public static final int layout_empty_data = 2131427957;
		public static final int layout_header = 2131427363;
		public static final int layout_house = 2131427535;
		public static final int layout_intro = 2131427533;
		public static final int layout_leixing = 2131427886;
		public static final int layout_loading = 2131427954;
		public static final int layout_network_error = 2131427956;
		public static final int layout_searchAreaTag = 2131427882;
		public static final int layout_searchOptionTag = 2131427985;
		public static final int layout_searchPersonalTag = 2131427884;
		public static final int layout_seartag = 2131427971;
		public static final int layout_title_bar = 2131427361;
		public static final int layout_title_right = 2131427890;
		public static final int left = 2131427353;
		public static final int left_tv = 2131427557;
		public static final int lin_other_btns = 2131427780;
		public static final int linearLayout = 2131427815;
		public static final int listView = 2131427552;
		public static final int listView1 = 2131427819;
		public static final int listView_searchforum = 2131427547;
		public static final int ll = 2131427988;
		public static final int ll_a1 = 2131427610;
		public static final int ll_a2 = 2131427925;
		public static final int ll_a3 = 2131427614;
		public static final int ll_addr = 2131427640;
		public static final int ll_alipay = 2131427596;
		public static final int ll_ana = 2131427487;
		public static final int ll_analysis_no = 2131427490;
		public static final int ll_analysis_yes = 2131427488;
		public static final int ll_ara_info = 2131427442;
		public static final int ll_around = 2131427643;
		public static final int ll_arr = 2131427481;
		public static final int ll_arrive_no = 2131427484;
		public static final int ll_arrive_yes = 2131427482;
		public static final int ll_back = 2131427667;
		public static final int ll_bank = 2131427594;
		public static final int ll_budong_unit = 2131427742;
		public static final int ll_buy = 2131427671;
		public static final int ll_collect = 2131427379;
		public static final int ll_date_time = 2131427538;
		public static final int ll_defend = 2131427380;
		public static final int ll_dev = 2131427628;
		public static final int ll_diag = 2131427906;
		public static final int ll_diag_agent = 2131427908;
		public static final int ll_evaluate = 2131427378;
		public static final int ll_exit = 2131427383;
		public static final int ll_feature = 2131427883;
		public static final int ll_form = 2131427375;
		public static final int ll_form_cb = 2131427796;
		public static final int ll_guohu_fee = 2131427903;
		public static final int ll_has_lond = 2131427469;
		public static final int ll_hetong = 2131427664;
		public static final int ll_home = 2131427666;
		public static final int ll_house_property = 2131427909;
		public static final int ll_housebiji = 2131427693;
		public static final int ll_is_unique = 2131427468;
		public static final int ll_label = 2131427858;
		public static final int ll_law = 2131427665;
		public static final int ll_left = 2131427449;
		public static final int ll_left2 = 2131427456;
		public static final int ll_maifou = 2131427691;
		public static final int ll_menu1 = 2131427916;
		public static final int ll_msg = 2131427381;
		public static final int ll_my_customer = 2131427373;
		public static final int ll_my_dele = 2131427376;
		public static final int ll_my_order = 2131427374;
		public static final int ll_my_property = 2131427663;
		public static final int ll_nh = 2131427650;
		public static final int ll_nh_com = 2131427634;
		public static final int ll_op = 2131427630;
		public static final int ll_personlogin = 2131427364;
		public static final int ll_personloginok = 2131427367;
		public static final int ll_phone = 2131427536;
		public static final int ll_points = 2131427856;
		public static final int ll_priceandcount = 2131427636;
		public static final int ll_pro = 2131427493;
		public static final int ll_pro_no = 2131427496;
		public static final int ll_pro_yes = 2131427494;
		public static final int ll_query_detail = 2131427751;
		public static final int ll_retry = 2131427924;
		public static final int ll_sale = 2131427673;
		public static final int ll_search_layout = 2131427976;
		public static final int ll_select_hometype = 2131427880;
		public static final int ll_ser = 2131427499;
		public static final int ll_service_no = 2131427502;
		public static final int ll_service_yes = 2131427500;
		public static final int ll_setting = 2131427382;
		public static final int ll_sh = 2131427652;
		public static final int ll_sh_com = 2131427609;
		public static final int ll_tel = 2131427927;
		public static final int ll_time = 2131427607;
		public static final int ll_tip = 2131427505;
		public static final int ll_tip_no = 2131427508;
		public static final int ll_tip_yes = 2131427506;
		public static final int ll_type = 2131427885;
		public static final int ll_update_nickname = 2131427802;
		public static final int ll_user_info = 2131427388;
		public static final int ll_user_tel = 2131427390;
		public static final int ll_userinfo = 2131427922;
		public static final int ll_wallet = 2131427377;
		public static final int ll_wx = 2131427677;
		public static final int ll_yezuinfo = 2131427904;
		public static final int ll_yl = 2131427681;
		public static final int ll_zfb = 2131427679;
		public static final int loading_text = 2131427932;
		public static final int lv_customer = 2131427564;
		public static final int lv_defend = 2131427565;
		public static final int lv_house_list = 2131427948;
		public static final int lv_list = 2131427669;
		public static final int lv_list_dir = 2131427769;
		public static final int lv_news_list = 2131427662;
		public static final int lv_search_areamenu = 2131427950;
		public static final int lv_sh1 = 2131427655;
		public static final int lv_sh2 = 2131427658;
		public static final int lv_sh3 = 2131427661;
		public static final int mBtnGetcode = 2131427721;
		public static final int mBtnNext = 2131427724;
		public static final int mBtnSelectphoto = 2131427736;
		public static final int mBtnUpcard = 2131427728;
		public static final int mEtCompanyName = 2131427725;
		public static final int mEtName = 2131427726;
		public static final int mEtPhoneNum = 2131427472;
		public static final int mEtRegisterCode = 2131427722;
		public static final int mEtRegisterPhone = 2131427720;
		public static final int mEtShopName = 2131427727;
		public static final int mMv_locationmap = 2131427828;
		public static final int mainScrollView = 2131427951;
		public static final int main_radio_group = 2131427753;
		public static final int manualOnly = 2131427346;
		public static final int map = 2131427635;
		public static final int map_fragment_in_house = 2131427826;
		public static final int margin = 2131427356;
		public static final int mbt_cancle = 2131427544;
		public static final int mbt_clear = 2131427978;
		public static final int month = 2131427993;
		public static final int myviewpager = 2131427580;
		public static final int none = 2131427341;
		public static final int numberPassword = 2131427357;
		public static final int okBtn = 2131427765;
		public static final int outer_view = 2131427523;
		public static final int outer_view1 = 2131427987;
		public static final int pb_good = 2131427570;
		public static final int pb_low = 2131427574;
		public static final int pb_normal = 2131427572;
		public static final int point_white = 2131427857;
		public static final int preview_view = 2131427399;
		public static final int price_rang_seekbar = 2131427873;
		public static final int pullDownFromTop = 2131427347;
		public static final int pullFromEnd = 2131427348;
		public static final int pullFromStart = 2131427349;
		public static final int pullUpFromBottom = 2131427350;
		public static final int pull_to_refresh_error_layout = 2131427965;
		public static final int pull_to_refresh_image = 2131427966;
		public static final int pull_to_refresh_loading_layout = 2131427961;
		public static final int pull_to_refresh_progress = 2131427962;
		public static final int pull_to_refresh_sub_text = 2131427964;
		public static final int pull_to_refresh_text = 2131427963;
		public static final int radio0 = 2131427578;
		public static final int radio1 = 2131427579;
		public static final int radioGroup = 2131427849;
		public static final int radioGroup1 = 2131427577;
		public static final int radio_bad_comment = 2131427946;
		public static final int radio_btn_forum = 2131427757;
		public static final int radio_btn_group = 2131427758;
		public static final int radio_btn_home = 2131427754;
		public static final int radio_btn_house = 2131427755;
		public static final int radio_ershou_house = 2131427851;
		public static final int radio_good_comment = 2131427944;
		public static final int radio_group = 2131427943;
		public static final int radio_middle_comment = 2131427945;
		public static final int radio_new_house = 2131427850;
		public static final int ralayout_searchOptionTag = 2131427829;
		public static final int rb_evaluate = 2131427510;
		public static final int rb_floor = 2131427818;
		public static final int rb_search_floor = 2131427871;
		public static final int rb_updateage2 = 2131427809;
		public static final int rb_updateage3 = 2131427810;
		public static final int rb_updateage4 = 2131427811;
		public static final int rb_updateage5 = 2131427812;
		public static final int rb_updatesex1 = 2131427806;
		public static final int rb_updatesex2 = 2131427807;
		public static final int rg_build_type = 2131427567;
		public static final int rg_house_style = 2131427566;
		public static final int rg_update = 2131427805;
		public static final int rg_update_age = 2131427808;
		public static final int right = 2131427354;
		public static final int rl_bottom = 2131427385;
		public static final int rl_h5map = 2131427639;
		public static final int rl_intent = 2131427647;
		public static final int rl_point = 2131427855;
		public static final int rl_search_item = 2131427928;
		public static final int rl_select_photo = 2131427735;
		public static final int rl_watch_house = 2131427625;
		public static final int rotate = 2131427352;
		public static final int rotateLeft = 2131427763;
		public static final int rotateRight = 2131427766;
		public static final int scroll = 2131427969;
		public static final int scrollView = 2131427823;
		public static final int scrollview = 2131427329;
		public static final int sdw_personuserimg = 2131427368;
		public static final int sdw_userinfoimg = 2131427684;
		public static final int searchBox = 2131427541;
		public static final int search_layout = 2131427563;
		public static final int searchcitytwo = 2131427553;
		public static final int sh_type = 2131427893;
		public static final int sliding_content_frame = 2131427562;
		public static final int sp_house_item1 = 2131427452;
		public static final int sp_house_item2 = 2131427453;
		public static final int sp_house_item3 = 2131427454;
		public static final int spinner = 2131427737;
		public static final int splash_iv = 2131427731;
		public static final int st_btn = 2131427593;
		public static final int st_btn0 = 2131427899;
		public static final int st_text = 2131427900;
		public static final int sv_person = 2131427362;
		public static final int tag1 = 2131427896;
		public static final int tag2 = 2131427897;
		public static final int tag3 = 2131427898;
		public static final int textPassword = 2131427358;
		public static final int textView1 = 2131427952;
		public static final int textVisiblePassword = 2131427359;
		public static final int textWebPassword = 2131427360;
		public static final int time = 2131427920;
		public static final int title = 2131427989;
		public static final int title_text = 2131427864;
		public static final int tracks = 2131427970;
		public static final int tv1 = 2131427620;
		public static final int tv2 = 2131427622;
		public static final int tv3 = 2131427624;
		public static final int tv4 = 2131427926;
		public static final int tvChooseDialog = 2131427787;
		public static final int tv_Text = 2131427870;
		public static final int tv_a1 = 2131427611;
		public static final int tv_a2 = 2131427612;
		public static final int tv_a3 = 2131427615;
		public static final int tv_a4 = 2131427616;
		public static final int tv_a5 = 2131427618;
		public static final int tv_a6 = 2131427617;
		public static final int tv_account = 2131427592;
		public static final int tv_adress = 2131427717;
		public static final int tv_age = 2131427701;
		public static final int tv_agentname = 2131427907;
		public static final int tv_alipay = 2131427597;
		public static final int tv_analysis_no = 2131427491;
		public static final int tv_analysis_title = 2131427486;
		public static final int tv_analysis_yes = 2131427489;
		public static final int tv_apply_success = 2131427733;
		public static final int tv_area = 2131427604;
		public static final int tv_arrive_no = 2131427485;
		public static final int tv_arrive_title = 2131427480;
		public static final int tv_arrive_yes = 2131427483;
		public static final int tv_back = 2131427601;
		public static final int tv_bank = 2131427595;
		public static final int tv_birth = 2131427708;
		public static final int tv_bottom_txt = 2131427937;
		public static final int tv_budong_canquan = 2131427740;
		public static final int tv_build = 2131427587;
		public static final int tv_build_update = 2131427588;
		public static final int tv_buiness_infos = 2131427633;
		public static final int tv_buy = 2131427672;
		public static final int tv_call = 2131427783;
		public static final int tv_cellphone = 2131427836;
		public static final int tv_choice1 = 2131427872;
		public static final int tv_choice2 = 2131427876;
		public static final int tv_choose_dir = 2131427386;
		public static final int tv_chose_type = 2131427426;
		public static final int tv_chouse_hosue_type = 2131427424;
		public static final int tv_chouse_hosue_type_2 = 2131427430;
		public static final int tv_cityname = 2131427715;
		public static final int tv_close = 2131427990;
		public static final int tv_comment_percent = 2131427942;
		public static final int tv_company = 2131427372;
		public static final int tv_count = 2131427549;
		public static final int tv_createtime = 2131427603;
		public static final int tv_current_area_max = 2131427879;
		public static final int tv_current_area_min = 2131427878;
		public static final int tv_current_price_max = 2131427875;
		public static final int tv_current_price_min = 2131427874;
		public static final int tv_defend_count = 2131427914;
		public static final int tv_desc = 2131427534;
		public static final int tv_dev = 2131427629;
		public static final int tv_dir_item_count = 2131427772;
		public static final int tv_dir_item_name = 2131427771;
		public static final int tv_discri = 2131427713;
		public static final int tv_edit_phone = 2131427838;
		public static final int tv_edit_psw = 2131427842;
		public static final int tv_empty_desc = 2131427959;
		public static final int tv_fee = 2131427676;
		public static final int tv_floor = 2131427894;
		public static final int tv_follow = 2131427648;
		public static final int tv_form_service_contenet = 2131427795;
		public static final int tv_guanzhu = 2131427785;
		public static final int tv_hall = 2131427911;
		public static final int tv_hint_text = 2131427980;
		public static final int tv_his_clear = 2131427546;
		public static final int tv_home_name = 2131427913;
		public static final int tv_house_area = 2131427434;
		public static final int tv_house_area_district = 2131427435;
		public static final int tv_house_count = 2131427444;
		public static final int tv_house_decorate_pulldown = 2131427463;
		public static final int tv_house_describe = 2131427470;
		public static final int tv_house_num = 2131427446;
		public static final int tv_house_property_pulldown = 2131427465;
		public static final int tv_house_searchdesc = 2131427868;
		public static final int tv_house_towards_pulldown = 2131427464;
		public static final int tv_house_units = 2131427445;
		public static final int tv_houseno = 2131427602;
		public static final int tv_info = 2131427793;
		public static final int tv_intro = 2131427550;
		public static final int tv_item_username = 2131427529;
		public static final int tv_jifen = 2131427371;
		public static final int tv_jubao = 2131427786;
		public static final int tv_label = 2131427859;
		public static final int tv_label_address = 2131427641;
		public static final int tv_label_intro = 2131427613;
		public static final int tv_left_word1 = 2131427447;
		public static final int tv_left_word2 = 2131427451;
		public static final int tv_left_word3 = 2131427455;
		public static final int tv_left_word4 = 2131427458;
		public static final int tv_level = 2131427370;
		public static final int tv_life = 2131427646;
		public static final int tv_loading = 2131427955;
		public static final int tv_located = 2131427555;
		public static final int tv_location = 2131427917;
		public static final int tv_lodetail = 2131427934;
		public static final int tv_login = 2131427365;
		public static final int tv_loname = 2131427933;
		public static final int tv_lv = 2131427895;
		public static final int tv_msg_context = 2131427583;
		public static final int tv_msg_time = 2131427582;
		public static final int tv_msg_title = 2131427581;
		public static final int tv_name = 2131427584;
		public static final int tv_name_order = 2131427477;
		public static final int tv_name_update = 2131427585;
		public static final int tv_news_time = 2131427941;
		public static final int tv_news_title = 2131427940;
		public static final int tv_nh_com = 2131427632;
		public static final int tv_nickname = 2131427369;
		public static final int tv_num_order = 2131427478;
		public static final int tv_oldhousecount = 2131427638;
		public static final int tv_oldhouseprice = 2131427637;
		public static final int tv_op = 2131427631;
		public static final int tv_order = 2131427784;
		public static final int tv_over = 2131427832;
		public static final int tv_ownname = 2131427905;
		public static final int tv_page_indicator = 2131427860;
		public static final int tv_partarea = 2131427605;
		public static final int tv_password = 2131427840;
		public static final int tv_phone = 2131427703;
		public static final int tv_phone_num = 2131427837;
		public static final int tv_phone_update = 2131427586;
		public static final int tv_phonenum = 2131427719;
		public static final int tv_price = 2131427853;
		public static final int tv_priceorarea = 2131427881;
		public static final int tv_pro_no = 2131427497;
		public static final int tv_pro_title = 2131427492;
		public static final int tv_pro_yes = 2131427495;
		public static final int tv_progress_1 = 2131427571;
		public static final int tv_progress_2 = 2131427573;
		public static final int tv_progress_3 = 2131427575;
		public static final int tv_psw_num = 2131427841;
		public static final int tv_region = 2131427642;
		public static final int tv_register = 2131427366;
		public static final int tv_relocate = 2131427554;
		public static final int tv_rest_num = 2131427512;
		public static final int tv_result = 2131427750;
		public static final int tv_room = 2131427863;
		public static final int tv_sale = 2131427674;
		public static final int tv_search_indicate = 2131427930;
		public static final int tv_search_name = 2131427929;
		public static final int tv_searrename = 2131427974;
		public static final int tv_searrevalue = 2131427975;
		public static final int tv_service_no = 2131427503;
		public static final int tv_service_title = 2131427498;
		public static final int tv_service_yes = 2131427501;
		public static final int tv_sex = 2131427699;
		public static final int tv_sh1 = 2131427653;
		public static final int tv_sh2 = 2131427656;
		public static final int tv_sh3 = 2131427659;
		public static final int tv_sign = 2131427711;
		public static final int tv_square = 2131427910;
		public static final int tv_status_update = 2131427589;
		public static final int tv_study = 2131427645;
		public static final int tv_submit = 2131427540;
		public static final int tv_tel = 2131427619;
		public static final int tv_text = 2131427792;
		public static final int tv_time = 2131427901;
		public static final int tv_time_end = 2131427623;
		public static final int tv_time_hotlv = 2131427530;
		public static final int tv_time_start = 2131427621;
		public static final int tv_times_order = 2131427479;
		public static final int tv_tip = 2131427416;
		public static final int tv_tip_no = 2131427509;
		public static final int tv_tip_title = 2131427504;
		public static final int tv_tip_yes = 2131427507;
		public static final int tv_title = 2131427738;
		public static final int tv_title_dele = 2131427668;
		public static final int tv_title_name = 2131427889;
		public static final int tv_top_num = 2131427936;
		public static final int tv_total_count = 2131427387;
		public static final int tv_traffic = 2131427644;
		public static final int tv_type = 2131427912;
		public static final int tv_update_nickname = 2131427801;
		public static final int tv_update_nickname_cancel = 2131427817;
		public static final int tv_update_nickname_ok = 2131427816;
		public static final int tv_user_name = 2131427389;
		public static final int tv_user_phone = 2131427537;
		public static final int tv_user_source = 2131427760;
		public static final int tv_user_tel = 2131427391;
		public static final int tv_userinfoNoteBook = 2131427694;
		public static final int tv_userinfoage = 2131427689;
		public static final int tv_userinfoexplain = 2131427690;
		public static final int tv_userinfolv = 2131427686;
		public static final int tv_userinfomaifounum = 2131427692;
		public static final int tv_userinfosex = 2131427688;
		public static final int tv_userinfousername = 2131427685;
		public static final int tv_username = 2131427923;
		public static final int tv_usersign = 2131427687;
		public static final int tv_version_code = 2131427845;
		public static final int tv_version_code_title = 2131427697;
		public static final int tv_watchhouse = 2131427626;
		public static final int tv_watchtime = 2131427590;
		public static final int tv_watchtime_update = 2131427591;
		public static final int txt_action_2 = 2131427781;
		public static final int txt_action_3 = 2131427782;
		public static final int txt_main_tip = 2131427777;
		public static final int txt_minor_tip = 2131427778;
		public static final int txt_title = 2131427776;
		public static final int type = 2131427919;
		public static final int usename = 2131427432;
		public static final int vertical = 2131427332;
		public static final int vg_detail = 2131427833;
		public static final int view1 = 2131427525;
		public static final int viewFlipper = 2131427825;
		public static final int view_apply_line = 2131427734;
		public static final int viewfinder_view = 2131427400;
		public static final int vp = 2131427532;
		public static final int vp_welcome = 2131427982;
		public static final int web = 2131427775;
		public static final int webview = 2131427330;
		public static final int wv_h5 = 2131427531;
		public static final int year = 2131427992;
		public static final int zxing_auto_focus = 2131427405;
		public static final int zxing_decode = 2131427404;
		public static final int zxing_decode_failed = 2131427403;
		public static final int zxing_decode_success = 2131427402;
		public static final int zxing_launch_product_query = 2131427408;
		public static final int zxing_quit = 2131427401;
		public static final int zxing_restart_preview = 2131427406;
		public static final int zxing_return_scan_result = 2131427407;
	}

	public static final class integer {

		public static final int google_play_services_version = 2131492864;
	}

	public static final class layout {

		public static final int activity_agent_my = 2130903040;

		public static final int activity_album = 2130903041;

		public static final int activity_buy_delegation = 2130903042;

		public static final int activity_capture = 2130903043;

		public static final int activity_changephone = 2130903044;

		public static final int activity_changepwd = 2130903045;

		public static final int activity_delegation_agent = 2130903046;

		public static final int activity_delegation_agent_publish = 2130903047;

		public static final int activity_delegation_buy_user = 2130903048;

		public static final int activity_delegation_sale_agent = 2130903049;

		public static final int activity_delegation_sale_user = 2130903050;

		public static final int activity_enterpwd = 2130903051;

		public static final int activity_evaluate = 2130903052;

		public static final int activity_feedback = 2130903053;

		public static final int activity_forgetpwd = 2130903054;

		public static final int activity_forum_comment = 2130903055;

		public static final int activity_group_choose_photo = 2130903056;

		public static final int activity_guide_layout = 2130903057;

		public static final int activity_h5 = 2130903058;

		public static final int activity_house_album_image = 2130903059;

		public static final int activity_house_order = 2130903060;

		public static final int activity_house_searchkey = 2130903061;

		public static final int activity_image_bucket = 2130903062;

		public static final int activity_images = 2130903063;

		public static final int activity_index_gallery_item = 2130903064;

		public static final int activity_location = 2130903065;

		public static final int activity_location_adress = 2130903066;

		public static final int activity_login = 2130903067;

		public static final int activity_main = 2130903068;

		public static final int activity_my_contract = 2130903069;

		public static final int activity_my_customer = 2130903070;

		public static final int activity_my_defend = 2130903071;

		public static final int activity_my_delegation = 2130903072;

		public static final int activity_my_delegation_buy = 2130903073;

		public static final int activity_my_evaluate = 2130903074;

		public static final int activity_my_form = 2130903075;

		public static final int activity_my_forum = 2130903076;

		public static final int activity_my_message = 2130903077;

		public static final int activity_my_message_detail = 2130903078;

		public static final int activity_my_order = 2130903079;

		public static final int activity_my_wallet = 2130903080;

		public static final int activity_my_wallet_bind = 2130903081;

		public static final int activity_my_wallet_bind2 = 2130903082;

		public static final int activity_mylocation = 2130903083;

		public static final int activity_newhouse_detail = 2130903084;

		public static final int activity_news = 2130903085;

		public static final int activity_person = 2130903086;

		public static final int activity_person_delegate = 2130903087;

		public static final int activity_person_delegates = 2130903088;

		public static final int activity_person_pay = 2130903089;

		public static final int activity_person_usercard = 2130903090;

		public static final int activity_personcenter = 2130903091;

		public static final int activity_personconfig = 2130903092;

		public static final int activity_register = 2130903093;

		public static final int activity_register_agent = 2130903094;

		public static final int activity_set_running_url = 2130903095;

		public static final int activity_show_house = 2130903096;

		public static final int activity_sign = 2130903097;

		public static final int activity_splash = 2130903098;

		public static final int activity_success_logo = 2130903099;

		public static final int activity_upcard_agent = 2130903100;

		public static final int activity_user_house_property = 2130903101;

		public static final int activity_user_property = 2130903102;

		public static final int activity_user_tip = 2130903103;

		public static final int agent_bottom_view = 2130903104;

		public static final int agent_delegation_source = 2130903105;

		public static final int album_crop_image = 2130903106;

		public static final int album_group_item_image_grid = 2130903107;

		public static final int album_list_dir = 2130903108;

		public static final int album_list_item_dir = 2130903109;

		public static final int album_list_item_group_image_bucket = 2130903110;

		public static final int appoint_fragment = 2130903111;

		public static final int asklaw_activity = 2130903112;

		public static final int bdp_update_activity_confirm_dialog = 2130903113;

		public static final int bottom_newhouse = 2130903114;

		public static final int bottom_secondhouse = 2130903115;

		public static final int choose_dialog = 2130903116;

		public static final int choose_item = 2130903117;

		public static final int city_item = 2130903118;

		public static final int content_frame = 2130903119;

		public static final int crop_image = 2130903120;

		public static final int delegation_agent_pop_layout = 2130903121;

		public static final int delegation_agent_pop_layout_item = 2130903122;

		public static final int delegation_fragment_layout = 2130903123;

		public static final int dialog_tip_dg = 2130903124;

		public static final int dialog_tip_order = 2130903125;

		public static final int dialog_tip_pay = 2130903126;

		public static final int dialog_tip_update_nickname = 2130903127;

		public static final int drop_down_item = 2130903128;

		public static final int flow_layout_radio_item = 2130903129;

		public static final int forum_my_fragment = 2130903130;

		public static final int forum_post_photo_item = 2130903131;

		public static final int fragment_house_main = 2130903132;

		public static final int fragment_house_map = 2130903133;

		public static final int fragment_main_icon = 2130903134;

		public static final int fragment_my_message = 2130903135;

		public static final int fragment_settings = 2130903136;

		public static final int frament_my_order = 2130903137;

		public static final int group_item_image_grid = 2130903138;

		public static final int home_title_layout = 2130903139;

		public static final int horizontal_item = 2130903140;

		public static final int house_auto_play_layout = 2130903141;

		public static final int house_detail_fit_item = 2130903142;

		public static final int house_detail_floor_item = 2130903143;

		public static final int house_detail_list_item_auto_play = 2130903144;

		public static final int house_list_map_click_layout = 2130903145;

		public static final int house_report_layout = 2130903146;

		public static final int house_search_desc_choose_item = 2130903147;

		public static final int house_search_key_et = 2130903148;

		public static final int house_search_locate_text = 2130903149;

		public static final int house_search_option_view = 2130903150;

		public static final int house_search_personal_rbt = 2130903151;

		public static final int house_search_personal_rbt2 = 2130903152;

		public static final int house_search_personaloption_view = 2130903153;

		public static final int layout_settings_arrow_right = 2130903154;

		public static final int layout_settings_checkbox = 2130903155;

		public static final int layout_settings_contact = 2130903156;

		public static final int layout_settings_right_text = 2130903157;

		public static final int layout_title_icon = 2130903158;

		public static final int layout_title_post_submit = 2130903159;

		public static final int layout_title_text = 2130903160;

		public static final int layout_titlebar_default = 2130903161;

		public static final int layout_titlebar_house_main = 2130903162;

		public static final int list_item_album_dir = 2130903163;

		public static final int list_item_group_image_bucket = 2130903164;

		public static final int list_item_house = 2130903165;

		public static final int list_item_house_agent = 2130903166;

		public static final int list_item_houseproperty_list = 2130903167;

		public static final int list_item_my_contract = 2130903168;

		public static final int list_item_my_customer = 2130903169;

		public static final int list_item_my_customer_new = 2130903170;

		public static final int list_item_my_defend = 2130903171;

		public static final int list_item_my_defend2 = 2130903172;

		public static final int list_item_my_delegate = 2130903173;

		public static final int list_item_my_message = 2130903174;

		public static final int list_item_my_order = 2130903175;

		public static final int list_item_nh_com = 2130903176;

		public static final int list_item_search = 2130903177;

		public static final int list_item_searchoption = 2130903178;

		public static final int loading_dialog_layout = 2130903179;

		public static final int locate_myaddress = 2130903180;

		public static final int main_bottom_view = 2130903181;

		public static final int main_service_introduce = 2130903182;

		public static final int map_list_item = 2130903183;

		public static final int map_pop = 2130903184;

		public static final int my_spinner_dropdown_item = 2130903185;

		public static final int new_house_search_personaloption_view = 2130903186;

		public static final int news_list_item = 2130903187;

		public static final int person_comment_layout = 2130903188;

		public static final int person_red_package_psw_setttging = 2130903189;

		public static final int photo_drawee_view = 2130903190;

		public static final int pop_delegation_list = 2130903191;

		public static final int pop_house_list = 2130903192;

		public static final int popup_area = 2130903193;

		public static final int popview_agent_upcard = 2130903194;

		public static final int popwindow_mapsearch = 2130903195;

		public static final int preference_item = 2130903196;

		public static final int preference_item_sub = 2130903197;

		public static final int preference_item_vertical = 2130903198;

		public static final int psw_divider = 2130903199;

		public static final int psw_grid_view = 2130903200;

		public static final int psw_textview = 2130903201;

		public static final int pull_to_refresh_empty_view = 2130903202;

		public static final int pull_to_refresh_footer_loading = 2130903203;

		public static final int pull_to_refresh_header_horizontal = 2130903204;

		public static final int pull_to_refresh_header_vertical = 2130903205;

		public static final int quickaction = 2130903206;

		public static final int search_forum_item = 2130903207;

		public static final int search_input_layout = 2130903208;

		public static final int search_layout = 2130903209;

		public static final int search_layout_view = 2130903210;

		public static final int search_popup_item = 2130903211;

		public static final int search_popup_layout = 2130903212;

		public static final int spin_simple_tv = 2130903213;

		public static final int spinner_dele = 2130903214;

		public static final int title_left_tv = 2130903215;

		public static final int title_right_tv = 2130903216;

		public static final int title_text_left_layout = 2130903217;

		public static final int toggle_button = 2130903218;

		public static final int toggle_button_normal = 2130903219;

		public static final int ui_guide = 2130903220;

		public static final int user_house_main = 2130903221;

		public static final int wheel_date_picker = 2130903222;
	}

	public static final class raw {

		public static final int about = 2131034112;

		public static final int agent_help = 2131034113;

		public static final int beep = 2131034114;

		public static final int outgoing = 2131034115;

		public static final int user_help = 2131034116;

		public static final int user_tip = 2131034117;
	}

	public static final class string {

		public static final int AGENT_REG_SUCCESS = 2131099678;

		public static final int agent_image_notselect = 2131099679;

		public static final int agent_register_selectphoto = 2131099680;

		public static final int app_name = 2131099681;

		public static final int app_name_agent = 2131099682;

		public static final int app_tip = 2131099683;

		public static final int appoint_title = 2131099684;

		public static final int area = 2131099685;

		public static final int area_name = 2131099686;

		public static final int ask_law = 2131099687;

		public static final int assistant_Recommend_customer = 2131099688;

		public static final int assistant_agree_1 = 2131099689;

		public static final int assistant_agree_2 = 2131099690;

		public static final int assistant_date_input_tip = 2131099691;

		public static final int assistant_date_time = 2131099692;

		public static final int assistant_name_input = 2131099693;

		public static final int assistant_name_input_tip = 2131099694;

		public static final int assistant_submit = 2131099695;

		public static final int assistant_success = 2131099696;

		public static final int assistant_success_house = 2131099697;

		public static final int assistant_time_not_null = 2131099698;

		public static final int assistant_title = 2131099699;

		public static final int auth_google_play_services_client_facebook_display_name = 2131099700;

		public static final int auth_google_play_services_client_google_display_name = 2131099701;

		public static final int baidutieba = 2131099702;

		public static final int baidutieba_client_inavailable = 2131099703;

		public static final int bdp_update_action_download = 2131099704;

		public static final int bdp_update_action_install = 2131099705;

		public static final int bdp_update_as_action_cancel = 2131099706;

		public static final int bdp_update_as_action_install = 2131099707;

		public static final int bdp_update_as_download_complete = 2131099708;

		public static final int bdp_update_as_install_tip = 2131099709;

		public static final int bdp_update_as_notify_tip = 2131099710;

		public static final int bdp_update_as_notify_title = 2131099711;

		public static final int bdp_update_download_complete = 2131099712;

		public static final int bdp_update_download_main_tip = 2131099713;

		public static final int bdp_update_ignore = 2131099714;

		public static final int bdp_update_install_main_tip = 2131099715;

		public static final int bdp_update_minor_tip = 2131099716;

		public static final int bdp_update_new_download = 2131099717;

		public static final int bdp_update_not_now = 2131099718;

		public static final int bdp_update_request_net_error = 2131099719;

		public static final int bdp_update_title_as = 2131099720;

		public static final int bdp_update_title_download = 2131099721;

		public static final int bdp_update_title_install = 2131099722;

		public static final int bluetooth = 2131099723;

		public static final int cancel = 2131099724;

		public static final int change_code_ok = 2131099725;

		public static final int change_phone_input = 2131099726;

		public static final int change_phone_invalid = 2131099727;

		public static final int change_phone_tip = 2131099728;

		public static final int change_phone_title = 2131099729;

		public static final int change_pwd_null = 2131099730;

		public static final int change_pwd_title = 2131099731;

		public static final int change_success_login = 2131099732;

		public static final int click_msg_button = 2131099733;

		public static final int common_android_wear_notification_needs_update_text = 2131099648;

		public static final int common_android_wear_update_text = 2131099649;

		public static final int common_android_wear_update_title = 2131099650;

		public static final int common_back = 2131099734;

		public static final int common_cancel = 2131099735;

		public static final int common_delete = 2131099736;

		public static final int common_delete_loading = 2131099737;

		public static final int common_edit = 2131099738;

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

		public static final int common_house_tip = 2131099739;

		public static final int common_loading = 2131099740;

		public static final int common_no = 2131099741;

		public static final int common_no_data = 2131099742;

		public static final int common_note_tip = 2131099743;

		public static final int common_ok = 2131099744;

		public static final int common_open_on_phone = 2131099677;

		public static final int common_reset = 2131099745;

		public static final int common_retry = 2131099746;

		public static final int common_select = 2131099747;

		public static final int common_submit = 2131099748;

		public static final int common_submit_empty_text = 2131099749;

		public static final int common_submit_loading = 2131099750;

		public static final int common_topic_tip = 2131099751;

		public static final int common_yes = 2131099752;

		public static final int delegation = 2131099753;

		public static final int delegation_agent_keyuan = 2131099754;

		public static final int delegation_already_2_year = 2131099755;

		public static final int delegation_already_5_year = 2131099756;

		public static final int delegation_buy_house = 2131099757;

		public static final int delegation_house_certification = 2131099758;

		public static final int delegation_house_decorate = 2131099759;

		public static final int delegation_house_describe = 2131099760;

		public static final int delegation_house_isloan = 2131099761;

		public static final int delegation_house_issingle = 2131099762;

		public static final int delegation_house_other_infos = 2131099763;

		public static final int delegation_house_property = 2131099764;

		public static final int delegation_house_pull_select = 2131099765;

		public static final int delegation_house_special = 2131099766;

		public static final int delegation_house_style_1 = 2131099767;

		public static final int delegation_house_style_2 = 2131099768;

		public static final int delegation_house_style_3 = 2131099769;

		public static final int delegation_house_style_4 = 2131099770;

		public static final int delegation_house_style_5 = 2131099771;

		public static final int delegation_house_towards = 2131099772;

		public static final int delegation_house_type = 2131099773;

		public static final int delegation_house_type_1 = 2131099774;

		public static final int delegation_house_type_2 = 2131099775;

		public static final int delegation_house_type_3 = 2131099776;

		public static final int delegation_house_type_4 = 2131099777;

		public static final int delegation_house_type_5 = 2131099778;

		public static final int delegation_house_type_6 = 2131099779;

		public static final int delegation_housesource_infos = 2131099780;

		public static final int delegation_housetype_infos = 2131099781;

		public static final int delegation_man = 2131099782;

		public static final int delegation_no = 2131099783;

		public static final int delegation_no_2_year = 2131099784;

		public static final int delegation_no_5_year = 2131099785;

		public static final int delegation_nodata = 2131099786;

		public static final int delegation_price_acreage = 2131099787;

		public static final int delegation_sale_house = 2131099788;

		public static final int delegation_women = 2131099789;

		public static final int delegation_yes = 2131099790;

		public static final int douban = 2131099791;

		public static final int dropbox = 2131099792;

		public static final int email = 2131099793;

		public static final int error_empty_name = 2131099794;

		public static final int error_invalid_mobile = 2131099795;

		public static final int error_loading = 2131099796;

		public static final int error_loading_retry = 2131099797;

		public static final int error_loading_with_retry = 2131099798;

		public static final int error_type_auth = 2131099799;

		public static final int error_type_logic = 2131099800;

		public static final int error_type_network = 2131099801;

		public static final int error_type_no_network = 2131099802;

		public static final int error_type_parse = 2131099803;

		public static final int error_type_server = 2131099804;

		public static final int error_type_timeout = 2131099805;

		public static final int error_type_unknown = 2131099806;

		public static final int evernote = 2131099807;

		public static final int facebook = 2131099808;

		public static final int facebookmessenger = 2131099809;

		public static final int flickr = 2131099810;

		public static final int forgetpwd_btncode = 2131099811;

		public static final int forgetpwd_commit = 2131099812;

		public static final int forgetpwd_confirmassword = 2131099813;

		public static final int forgetpwd_entercode = 2131099814;

		public static final int forgetpwd_newpassword = 2131099815;

		public static final int form_service_content = 2131099816;

		public static final int foursquare = 2131099817;

		public static final int getting_prepayid = 2131099818;

		public static final int gexing = 2131099819;

		public static final int global_agree = 2131099820;

		public static final int global_all = 2131099821;

		public static final int global_all_pics = 2131099822;

		public static final int global_city_nanjing = 2131099823;

		public static final int global_comment_fail = 2131099824;

		public static final int global_comment_success = 2131099825;

		public static final int global_empty_string = 2131099826;

		public static final int global_fav_cancel = 2131099827;

		public static final int global_fav_fail = 2131099828;

		public static final int global_fav_fail_cancel = 2131099829;

		public static final int global_fav_fail_islogin = 2131099830;

		public static final int global_fav_ok = 2131099831;

		public static final int global_fav_success = 2131099832;

		public static final int global_gongyi = 2131099833;

		public static final int global_help = 2131099834;

		public static final int global_helper_delete = 2131099835;

		public static final int global_helper_join_agree = 2131099836;

		public static final int global_helper_join_refuse = 2131099837;

		public static final int global_helper_num = 2131099838;

		public static final int global_helper_select_all = 2131099839;

		public static final int global_page_current = 2131099840;

		public static final int global_page_total = 2131099841;

		public static final int global_praise_fail = 2131099842;

		public static final int global_praise_success = 2131099843;

		public static final int global_salong = 2131099844;

		public static final int google_plus_client_inavailable = 2131099845;

		public static final int googleplus = 2131099846;

		public static final int house_address = 2131099847;

		public static final int house_age_limit = 2131099848;

		public static final int house_age_limit_value = 2131099849;

		public static final int house_album_title = 2131099850;

		public static final int house_analysis_add_empty = 2131099851;

		public static final int house_analysis_add_hint = 2131099852;

		public static final int house_analysis_recommend = 2131099853;

		public static final int house_analysis_report = 2131099854;

		public static final int house_area = 2131099855;

		public static final int house_begin_time = 2131099856;

		public static final int house_bus = 2131099857;

		public static final int house_detail_analyze = 2131099858;

		public static final int house_detail_appointment = 2131099859;

		public static final int house_detail_baidu_app_noinstall = 2131099860;

		public static final int house_detail_calc = 2131099861;

		public static final int house_detail_detail = 2131099862;

		public static final int house_detail_discuss = 2131099863;

		public static final int house_detail_fit = 2131099864;

		public static final int house_detail_go_sale = 2131099865;

		public static final int house_detail_is_gps = 2131099866;

		public static final int house_detail_navigate = 2131099867;

		public static final int house_detail_review = 2131099868;

		public static final int house_detail_title = 2131099869;

		public static final int house_discuss_count = 2131099870;

		public static final int house_discuss_item_floor = 2131099871;

		public static final int house_discuss_post_title = 2131099872;

		public static final int house_end_time = 2131099873;

		public static final int house_ershou = 2131099874;

		public static final int house_exact_address = 2131099875;

		public static final int house_exact_sale_address = 2131099876;

		public static final int house_finance_first_g1 = 2131099877;

		public static final int house_finance_first_g1_sub = 2131099878;

		public static final int house_finance_first_g2 = 2131099879;

		public static final int house_finance_first_g2_sub = 2131099880;

		public static final int house_finance_first_g3 = 2131099881;

		public static final int house_finance_first_g3_sub = 2131099882;

		public static final int house_finance_first_g4 = 2131099883;

		public static final int house_finance_first_g4_sub = 2131099884;

		public static final int house_finance_first_step1 = 2131099885;

		public static final int house_finance_first_step2 = 2131099886;

		public static final int house_finance_first_step3 = 2131099887;

		public static final int house_finance_first_step_title = 2131099888;

		public static final int house_finance_first_submit = 2131099889;

		public static final int house_finance_first_title = 2131099890;

		public static final int house_fit_more = 2131099891;

		public static final int house_fitment = 2131099892;

		public static final int house_floor_area = 2131099893;

		public static final int house_floor_label_intro = 2131099894;

		public static final int house_floor_label_num = 2131099895;

		public static final int house_floor_label_position = 2131099896;

		public static final int house_floor_label_price = 2131099897;

		public static final int house_floor_label_type = 2131099898;

		public static final int house_floor_price = 2131099899;

		public static final int house_floor_type_all = 2131099900;

		public static final int house_floor_type_detail = 2131099901;

		public static final int house_load_more = 2131099902;

		public static final int house_locate_around = 2131099903;

		public static final int house_locate_city = 2131099904;

		public static final int house_main_item_rate1 = 2131099905;

		public static final int house_main_item_rate2 = 2131099906;

		public static final int house_main_item_rate3 = 2131099907;

		public static final int house_map = 2131099908;

		public static final int house_map_poi = 2131099909;

		public static final int house_map_title = 2131099910;

		public static final int house_metro = 2131099911;

		public static final int house_name = 2131099912;

		public static final int house_new = 2131099913;

		public static final int house_newsearch_hint = 2131099914;

		public static final int house_pick_up = 2131099915;

		public static final int house_plan_select_loan_commercial_num = 2131099916;

		public static final int house_plan_select_loan_commercial_rate = 2131099917;

		public static final int house_plan_select_loan_public_num = 2131099918;

		public static final int house_plan_select_loan_public_rate = 2131099919;

		public static final int house_plan_select_loan_type = 2131099920;

		public static final int house_plan_select_repay_type = 2131099921;

		public static final int house_plan_select_room_type = 2131099922;

		public static final int house_price = 2131099923;

		public static final int house_privilege_apply = 2131099924;

		public static final int house_privilege_apply_error_not_agree = 2131099925;

		public static final int house_privilege_apply_name = 2131099926;

		public static final int house_privilege_apply_phone = 2131099927;

		public static final int house_privilege_apply_submit = 2131099928;

		public static final int house_privilege_protocol = 2131099929;

		public static final int house_property_corp = 2131099930;

		public static final int house_property_fee = 2131099931;

		public static final int house_property_fee_value = 2131099932;

		public static final int house_property_query = 2131099933;

		public static final int house_quitadd_title = 2131099934;

		public static final int house_relative_topic = 2131099935;

		public static final int house_report = 2131099936;

		public static final int house_review_detail = 2131099937;

		public static final int house_review_info = 2131099938;

		public static final int house_review_info_toast = 2131099939;

		public static final int house_review_more = 2131099940;

		public static final int house_review_other_eye = 2131099941;

		public static final int house_review_score = 2131099942;

		public static final int house_room1 = 2131099943;

		public static final int house_room2 = 2131099944;

		public static final int house_room3 = 2131099945;

		public static final int house_room4 = 2131099946;

		public static final int house_sale_address = 2131099947;

		public static final int house_sale_status = 2131099948;

		public static final int house_search = 2131099949;

		public static final int house_search_around_bank = 2131099950;

		public static final int house_search_around_bus = 2131099951;

		public static final int house_search_around_eat = 2131099952;

		public static final int house_search_around_hospital = 2131099953;

		public static final int house_search_around_railway = 2131099954;

		public static final int house_search_around_shopping = 2131099955;

		public static final int house_search_around_tip = 2131099956;

		public static final int house_search_hint = 2131099957;

		public static final int house_search_history = 2131099958;

		public static final int house_search_history_clear = 2131099959;

		public static final int house_search_key_title = 2131099960;

		public static final int house_seller = 2131099961;

		public static final int house_share_price = 2131099962;

		public static final int house_spark_rate = 2131099963;

		public static final int house_spark_rate_value = 2131099964;

		public static final int house_title = 2131099965;

		public static final int house_type = 2131099966;

		public static final int house_value_area = 2131099967;

		public static final int house_value_district = 2131099968;

		public static final int house_value_price = 2131099969;

		public static final int instagram = 2131099970;

		public static final int instagram_client_inavailable = 2131099971;

		public static final int instapager_email_or_password_incorrect = 2131099972;

		public static final int instapaper = 2131099973;

		public static final int instapaper_email = 2131099974;

		public static final int instapaper_login = 2131099975;

		public static final int instapaper_logining = 2131099976;

		public static final int instapaper_pwd = 2131099977;

		public static final int kaixin = 2131099978;

		public static final int kakaostory = 2131099979;

		public static final int kakaostory_client_inavailable = 2131099980;

		public static final int kakaotalk = 2131099981;

		public static final int kakaotalk_client_inavailable = 2131099982;

		public static final int laiwang = 2131099983;

		public static final int laiwang_client_inavailable = 2131099984;

		public static final int laiwangmoments = 2131099985;

		public static final int line = 2131099986;

		public static final int line_client_inavailable = 2131099987;

		public static final int linkedin = 2131099988;

		public static final int loading_empty_result_activity = 2131099989;

		public static final int loading_empty_result_comment = 2131099990;

		public static final int loading_empty_result_fav = 2131099991;

		public static final int loading_empty_result_forum_search = 2131099992;

		public static final int loading_empty_result_group = 2131099993;

		public static final int loading_empty_result_group_invite = 2131099994;

		public static final int loading_empty_result_group_notive = 2131099995;

		public static final int loading_empty_result_history = 2131099996;

		public static final int loading_empty_result_house_album = 2131099997;

		public static final int loading_empty_result_house_guess = 2131099998;

		public static final int loading_empty_result_house_list = 2131099999;

		public static final int loading_empty_result_house_review = 2131100000;

		public static final int loading_empty_result_house_review_detail = 2131100001;

		public static final int loading_empty_result_house_search = 2131100002;

		public static final int loading_empty_result_message = 2131100003;

		public static final int loading_empty_result_my_rely = 2131100004;

		public static final int loading_empty_result_my_topic = 2131100005;

		public static final int loading_empty_result_record = 2131100006;

		public static final int loading_empty_result_ta_topic = 2131100007;

		public static final int loading_empty_result_topic = 2131100008;

		public static final int loading_empty_result_with_retry = 2131100009;

		public static final int locate_no_data = 2131100010;

		public static final int login_commit = 2131100011;

		public static final int login_forgetpwd = 2131100012;

		public static final int login_forgetpwd_title = 2131100013;

		public static final int login_goregister = 2131100014;

		public static final int login_goregister_agent = 2131100015;

		public static final int login_password = 2131100016;

		public static final int login_phone = 2131100017;

		public static final int login_phone_input = 2131100018;

		public static final int login_phone_username = 2131100019;

		public static final int login_success = 2131100020;

		public static final int logout_dia_msg = 2131100021;

		public static final int main_house_new_title = 2131100022;

		public static final int main_quit_tip = 2131100023;

		public static final int mingdao = 2131100024;

		public static final int mingdao_share_content = 2131100025;

		public static final int neteasemicroblog = 2131100026;

		public static final int order_pay_alipay_title = 2131100027;

		public static final int order_pay_cny = 2131100028;

		public static final int order_pay_needed = 2131100029;

		public static final int order_pay_no = 2131100030;

		public static final int order_pay_subject = 2131100031;

		public static final int order_pay_sure = 2131100032;

		public static final int order_pay_tip = 2131100033;

		public static final int order_pay_tip2 = 2131100034;

		public static final int order_pay_wx_tip = 2131100035;

		public static final int order_pay_wx_title = 2131100036;

		public static final int order_pay_yl_tip = 2131100037;

		public static final int order_pay_yl_title = 2131100038;

		public static final int order_pay_zfb_tip = 2131100039;

		public static final int pay_result_cancel = 2131100040;

		public static final int pay_result_fail = 2131100041;

		public static final int pay_result_success = 2131100042;

		public static final int pay_result_tip = 2131100043;

		public static final int person_defend_house_hall = 2131100044;

		public static final int person_defend_house_price = 2131100045;

		public static final int person_defend_house_square = 2131100046;

		public static final int person_defend_num = 2131100047;

		public static final int person_defend_title = 2131100048;

		public static final int person_exit = 2131100049;

		public static final int person_guohu_noagency = 2131100050;

		public static final int person_login_title = 2131100051;

		public static final int person_my_collect = 2131100052;

		public static final int person_my_customer = 2131100053;

		public static final int person_my_delegation = 2131100054;

		public static final int person_my_form = 2131100055;

		public static final int person_my_hetong = 2131100056;

		public static final int person_my_msg = 2131100057;

		public static final int person_my_order = 2131100058;

		public static final int person_my_property = 2131100059;

		public static final int person_my_tip = 2131100060;

		public static final int person_my_title = 2131100061;

		public static final int person_my_wallet = 2131100062;

		public static final int person_myjifen = 2131100063;

		public static final int person_mylevel = 2131100064;

		public static final int person_pwd_confirm_null = 2131100065;

		public static final int person_pwd_forget_phone = 2131100066;

		public static final int person_pwd_length = 2131100067;

		public static final int person_pwd_new_null = 2131100068;

		public static final int person_pwd_now_diff_new = 2131100069;

		public static final int person_pwd_success_login = 2131100070;

		public static final int person_red_packet_psw = 2131100071;

		public static final int person_set = 2131100072;

		public static final int person_set_date = 2131100073;

		public static final int person_today_look = 2131100074;

		public static final int personr_collect = 2131100075;

		public static final int personr_defend = 2131100076;

		public static final int personr_evaluate = 2131100077;

		public static final int phone_style_error = 2131100078;

		public static final int photo_not_selected = 2131100079;

		public static final int pinterest = 2131100080;

		public static final int pinterest_client_inavailable = 2131100081;

		public static final int pocket = 2131100082;

		public static final int pull_to_refresh_empty_reload = 2131100083;

		public static final int pull_to_refresh_from_bottom_pull_label = 2131100084;

		public static final int pull_to_refresh_from_bottom_refreshing_error_label = 2131100085;

		public static final int pull_to_refresh_from_bottom_refreshing_label = 2131100086;

		public static final int pull_to_refresh_from_bottom_release_label = 2131100087;

		public static final int pull_to_refresh_pull_label = 2131100088;

		public static final int pull_to_refresh_refreshing_label = 2131100089;

		public static final int pull_to_refresh_release_label = 2131100090;

		public static final int qq = 2131100091;

		public static final int qq_client_inavailable = 2131100092;

		public static final int qzone = 2131100093;

		public static final int register = 2131100094;

		public static final int register_agree = 2131100095;

		public static final int register_agreement = 2131100096;

		public static final int register_code_success = 2131100097;

		public static final int register_commit = 2131100098;

		public static final int register_company_agent = 2131100099;

		public static final int register_enterpwd_commit = 2131100100;

		public static final int register_enterpwd_rule = 2131100101;

		public static final int register_enterpwd_title = 2131100102;

		public static final int register_enterpwdtwo_rule = 2131100103;

		public static final int register_name_agent = 2131100104;

		public static final int register_next = 2131100105;

		public static final int register_phone = 2131100106;

		public static final int register_store_agent = 2131100107;

		public static final int register_success = 2131100108;

		public static final int register_title = 2131100109;

		public static final int register_upload_card = 2131100110;

		public static final int renren = 2131100111;

		public static final int search = 2131100112;

		public static final int settings_about_intro = 2131100113;

		public static final int settings_about_latest_version = 2131100114;

		public static final int settings_about_story = 2131100115;

		public static final int settings_about_update = 2131100116;

		public static final int settings_about_update_latest = 2131100117;

		public static final int settings_about_us = 2131100118;

		public static final int settings_about_version = 2131100119;

		public static final int settings_app_owner = 2131100120;

		public static final int settings_cellphone = 2131100121;

		public static final int settings_chk_notify = 2131100122;

		public static final int settings_chk_privacy = 2131100123;

		public static final int settings_chk_privacy_note = 2131100124;

		public static final int settings_chk_privacy_profile = 2131100125;

		public static final int settings_chk_privacy_push = 2131100126;

		public static final int settings_chk_volume = 2131100127;

		public static final int settings_clear_cache_finished = 2131100128;

		public static final int settings_clear_cacheing = 2131100129;

		public static final int settings_contact_phone = 2131100130;

		public static final int settings_edit = 2131100131;

		public static final int settings_feedback_hint = 2131100132;

		public static final int settings_feedback_success = 2131100133;

		public static final int settings_help_center = 2131100134;

		public static final int settings_intent_about = 2131100135;

		public static final int settings_intent_feedback = 2131100136;

		public static final int settings_intent_rate = 2131100137;

		public static final int settings_key_about_intro = 2131100138;

		public static final int settings_key_about_story = 2131100139;

		public static final int settings_key_about_update = 2131100140;

		public static final int settings_key_contact = 2131100141;

		public static final int settings_known_look = 2131100142;

		public static final int settings_logout = 2131100143;

		public static final int settings_nor_clear_cache = 2131100144;

		public static final int settings_nor_contact = 2131100145;

		public static final int settings_nor_recommend = 2131100146;

		public static final int settings_psw = 2131100147;

		public static final int settings_suggent = 2131100148;

		public static final int settings_title = 2131100149;

		public static final int settings_usercenter = 2131100150;

		public static final int settings_version_title = 2131100151;

		public static final int share_to_baidutieba = 2131100152;

		public static final int share_to_mingdao = 2131100153;

		public static final int share_to_qq = 2131100154;

		public static final int share_to_qzone = 2131100155;

		public static final int share_to_qzone_default = 2131100156;

		public static final int shortmessage = 2131100157;

		public static final int showhose_text = 2131100158;

		public static final int sinaweibo = 2131100159;

		public static final int sohumicroblog = 2131100160;

		public static final int sohusuishenkan = 2131100161;

		public static final int ssdk_instapager_login_html = 2131100162;

		public static final int ssdk_oks_cancel = 2131100163;

		public static final int ssdk_oks_finish = 2131100164;

		public static final int ssdk_oks_list_friends = 2131100165;

		public static final int ssdk_oks_multi_share = 2131100166;

		public static final int ssdk_oks_pull_to_refresh = 2131100167;

		public static final int ssdk_oks_refreshing = 2131100168;

		public static final int ssdk_oks_release_to_refresh = 2131100169;

		public static final int ssdk_oks_select_a_friend = 2131100170;

		public static final int ssdk_oks_select_one_plat_at_least = 2131100171;

		public static final int ssdk_oks_shake2share = 2131100172;

		public static final int ssdk_oks_share = 2131100173;

		public static final int ssdk_oks_share_canceled = 2131100174;

		public static final int ssdk_oks_share_completed = 2131100175;

		public static final int ssdk_oks_share_failed = 2131100176;

		public static final int ssdk_oks_share_to = 2131100177;

		public static final int ssdk_oks_sharing = 2131100178;

		public static final int ssdk_socialization_auth_failed = 2131100179;

		public static final int ssdk_socialization_bind_account = 2131100180;

		public static final int ssdk_socialization_change_account = 2131100181;

		public static final int ssdk_socialization_click_to_unfold = 2131100182;

		public static final int ssdk_socialization_comment_error = 2131100183;

		public static final int ssdk_socialization_comment_like_author_title = 2131100184;

		public static final int ssdk_socialization_comment_like_comment_list_title = 2131100185;

		public static final int ssdk_socialization_comment_list_is_empty = 2131100186;

		public static final int ssdk_socialization_comment_rejected = 2131100187;

		public static final int ssdk_socialization_comment_repeat = 2131100188;

		public static final int ssdk_socialization_comment_too_long = 2131100189;

		public static final int ssdk_socialization_comment_too_short = 2131100190;

		public static final int ssdk_socialization_copy = 2131100191;

		public static final int ssdk_socialization_failed_to_reply = 2131100192;

		public static final int ssdk_socialization_hot_list = 2131100193;

		public static final int ssdk_socialization_last_refresh_time = 2131100194;

		public static final int ssdk_socialization_let_me_say = 2131100195;

		public static final int ssdk_socialization_like_failed = 2131100196;

		public static final int ssdk_socialization_loading_next = 2131100197;

		public static final int ssdk_socialization_new_list = 2131100198;

		public static final int ssdk_socialization_nickname = 2131100199;

		public static final int ssdk_socialization_not_yet_authorized = 2131100200;

		public static final int ssdk_socialization_progressdialog_auth = 2131100201;

		public static final int ssdk_socialization_progressdialog_do_authing = 2131100202;

		public static final int ssdk_socialization_progressdialog_msg = 2131100203;

		public static final int ssdk_socialization_pull_to_refresh = 2131100204;

		public static final int ssdk_socialization_refreshing = 2131100205;

		public static final int ssdk_socialization_release_to_refresh = 2131100206;

		public static final int ssdk_socialization_replay_too_frequently = 2131100207;

		public static final int ssdk_socialization_reply = 2131100208;

		public static final int ssdk_socialization_reply_page_title = 2131100209;

		public static final int ssdk_socialization_reply_succeeded = 2131100210;

		public static final int ssdk_socialization_reply_to = 2131100211;

		public static final int ssdk_socialization_replying = 2131100212;

		public static final int ssdk_socialization_right_now = 2131100213;

		public static final int ssdk_socialization_select_account = 2131100214;

		public static final int ssdk_socialization_select_another = 2131100215;

		public static final int ssdk_socialization_selsect_account = 2131100216;

		public static final int ssdk_socialization_share = 2131100217;

		public static final int ssdk_socialization_spam_reply = 2131100218;

		public static final int ssdk_socialization_text_copied = 2131100219;

		public static final int ssdk_socialization_xx_hour_before = 2131100220;

		public static final int ssdk_socialization_xx_min_before = 2131100221;

		public static final int ssdk_socialization_you_have_liked_the_topic = 2131100222;

		public static final int star_level = 2131100223;

		public static final int tencentweibo = 2131100224;

		public static final int title_activity_my_customer = 2131100225;

		public static final int title_activity_my_evaluate = 2131100226;

		public static final int title_activity_person_delegate = 2131100227;

		public static final int tumblr = 2131100228;

		public static final int twitter = 2131100229;

		public static final int use_login_button = 2131100230;

		public static final int vkontakte = 2131100231;

		public static final int watch_house = 2131100232;

		public static final int watch_house_apply = 2131100233;

		public static final int website = 2131100234;

		public static final int wechat = 2131100235;

		public static final int wechat_client_inavailable = 2131100236;

		public static final int wechatfavorite = 2131100237;

		public static final int wechatmoments = 2131100238;

		public static final int weibo_oauth_regiseter = 2131100239;

		public static final int weibo_upload_content = 2131100240;

		public static final int whatsapp = 2131100241;

		public static final int whatsapp_client_inavailable = 2131100242;

		public static final int yixin = 2131100243;

		public static final int yixin_client_inavailable = 2131100244;

		public static final int yixinmoments = 2131100245;

		public static final int youdao = 2131100246;

		public static final int zxing_scan_text = 2131100247;
	}

	public static final class style {

		public static final int Activity_SingleImage = 2131165186;

		public static final int AnimBottom = 2131165187;

		public static final int Animations = 2131165188;

		public static final int Animations_PopDownMenu = 2131165189;

		public static final int Animations_PopDownMenu_Center = 2131165190;

		public static final int Animations_PopDownMenu_Left = 2131165191;

		public static final int Animations_PopDownMenu_Right = 2131165192;

		public static final int Animations_PopUpMenu = 2131165193;

		public static final int Animations_PopUpMenu_Center = 2131165194;

		public static final int Animations_PopUpMenu_Left = 2131165195;

		public static final int Animations_PopUpMenu_Right = 2131165196;

		public static final int AppTheme = 2131165184;

		public static final int GridPasswordView = 2131165197;

		public static final int GridPasswordView_Divider = 2131165198;

		public static final int GridPasswordView_EditText = 2131165199;

		public static final int GridPasswordView_TextView = 2131165200;

		public static final int PopupWindowAnimation = 2131165201;

		public static final int ProgressHUD = 2131165202;

		/**
		 * 标准的滑动应用样式
		 */
		public static final int Sliding_Translucent = 2131165185;

		public static final int SplashTheme = 2131165203;

		public static final int Window_SingleImage = 2131165204;

		public static final int bdp_update_dialog_style = 2131165205;

		public static final int bdp_update_dialog_style_fullscreen = 2131165206;

		public static final int bdp_update_progress_download = 2131165207;

		public static final int comment_radio_style = 2131165208;

		public static final int delegation_radio = 2131165209;

		public static final int dialog = 2131165210;

		public static final int fresco = 2131165211;

		public static final int fresco_clickable = 2131165212;

		public static final int fresco_user_icon = 2131165213;

		public static final int house_detail_label = 2131165214;

		public static final int house_detail_label_title = 2131165215;

		public static final int house_search_radio = 2131165216;

		public static final int image_title = 2131165217;

		public static final int ll_delegation_item = 2131165218;

		public static final int ll_delegation_item_hasbold = 2131165219;

		public static final int ll_delegation_item_noshape = 2131165220;

		public static final int ll_delegation_item_v = 2131165221;

		public static final int ll_delegation_user_item = 2131165222;

		public static final int ll_no_divide_bg = 2131165223;

		public static final int main_tab_bottom = 2131165224;

		public static final int radio_button_style = 2131165225;

		public static final int refresh_list = 2131165226;

		public static final int setting_chk = 2131165227;

		public static final int setting_item = 2131165228;

		public static final int setting_title = 2131165229;

		public static final int sh_tag = 2131165230;

		public static final int text_delegation_bottom = 2131165231;

		public static final int text_delegation_edit = 2131165232;

		public static final int text_delegation_title = 2131165233;

		public static final int text_delegation_user_edit = 2131165234;

		public static final int text_delegation_user_title = 2131165235;

		public static final int text_dropdown_list = 2131165236;

		public static final int text_dropdown_more = 2131165237;

		public static final int text_forum_text = 2131165238;

		public static final int text_normal = 2131165239;

		public static final int text_normal_black_999999 = 2131165240;

		public static final int text_normal_multi_line = 2131165241;

		public static final int text_normal_white = 2131165242;

		public static final int text_tip = 2131165243;

		public static final int text_title = 2131165244;

		public static final int text_title_bar = 2131165245;

		public static final int text_title_white = 2131165246;

		public static final int text_white = 2131165247;

	}

	public static final class styleable {

		public static final int[] FlowLayout_LayoutParams = { R.attr.layout_newLine, R.attr.layout_horizontalSpacing,
				R.attr.layout_verticalSpacing };

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#layout_horizontalSpacing} attribute's value can be found in the
		 * {@link #FlowLayout_LayoutParams} array.
		 * </p>
		 * Attribute name: layout_horizontalSpacing Description:
		 * 子视图的宽度等于FlowLayout的内容占用部分宽度
		 */
		public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 1;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#layout_newLine} attribute's value can be found in the
		 * {@link #FlowLayout_LayoutParams} array.
		 * </p>
		 * Attribute name: layout_newLine Description:
		 * 如果为 true指定子视图必须布局时开始新行
		 */
		public static final int FlowLayout_LayoutParams_layout_newLine = 0;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#layout_verticalSpacing} attribute's value can be found in the
		 * {@link #FlowLayout_LayoutParams} array.
		 * </p>
		 * Attribute name: layout_verticalSpacing Description:
		 * 子视图的高度等于在FlowLayout的内容占用部分高度
		 */
		public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;

		public static final int[] ForumFlowLayout = { R.attr.horizontalSpacing, R.attr.verticalSpacing, R.attr.orientation,
				R.attr.debugDraw, R.attr.minHeight };

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#horizontalSpacing}
		 * attribute's value can be found in the {@link #ForumFlowLayout} array.
		 * </p>
		 * Attribute name: horizontalSpacing Description: 内容水平间距
		 */
		public static final int ForumFlowLayout_horizontalSpacing = 0;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#debugDraw} attribute's
		 * value can be found in the {@link #ForumFlowLayout} array.
		 * </p>
		 * Attribute name: debugDraw Description: 是否显示调试信息
		 */
		public static final int ForumFlowLayout_debugDraw = 3;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#minHeight} attribute's
		 * value can be found in the {@link #ForumFlowLayout} array.
		 * </p>
		 * Attribute name: minHeight Description:
		 * 当子视图为空时，流布局使用的最小高度
		 */
		public static final int ForumFlowLayout_minHeight = 4;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#orientation} attribute's
		 * value can be found in the {@link #ForumFlowLayout} array.
		 * </p>
		 * Attribute name: orientation Description:
		 * 配置流式布局内容的流方向
		 */
		public static final int ForumFlowLayout_orientation = 2;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#verticalSpacing}
		 * attribute's value can be found in the {@link #ForumFlowLayout} array.
		 * </p>
		 * Attribute name: verticalSpacing Description: 内容垂直间距
		 */
		public static final int ForumFlowLayout_verticalSpacing = 1;

		public static final int[] GenericDraweeView = { R.attr.fadeDuration, R.attr.viewAspectRatio,
				R.attr.placeholderImage, R.attr.placeholderImageScaleType, R.attr.retryImage, R.attr.retryImageScaleType,
				R.attr.failureImage, R.attr.failureImageScaleType, R.attr.progressBarImage, R.attr.progressBarImageScaleType,
				R.attr.progressBarAutoRotateInterval, R.attr.actualImageScaleType, R.attr.backgroundImage,
				R.attr.overlayImage, R.attr.pressedStateOverlayImage, R.attr.roundAsCircle, R.attr.roundedCornerRadius,
				R.attr.roundTopLeft, R.attr.roundTopRight, R.attr.roundBottomRight, R.attr.roundBottomLeft,
				R.attr.roundWithOverlayColor, R.attr.roundingBorderWidth, R.attr.roundingBorderColor };

		/**
		 * <p>
		 * This symbol is the offset where the {@link com.solvonex.mm.R.attr#actualImageScaleType}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: actualImageScaleType Description: 图片缩放类型
		 */
		public static final int GenericDraweeView_actualImageScaleType = 11;

		/**
		 * <p>
		 * This symbol is the offset where the {@link com.solvonex.mm.R.attr#backgroundImage}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: backgroundImage Description: 背景图
		 */
		public static final int GenericDraweeView_backgroundImage = 12;

		/**
		 * <p>
		 * This symbol is the offset where the {@link com.solvonex.mm.R.attr#fadeDuration}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: fadeDuration Description: 图片淡入的持续时间（以毫秒为单位）
		 */
		public static final int GenericDraweeView_fadeDuration = 0;

		/**
		 * <p>
		 * This symbol is the offset where the {@link com.solvonex.mm.R.attr#failureImage}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: failureImage Description: 加载失败时显示的图像
		 */
		public static final int GenericDraweeView_failureImage = 6;

		/**
		 * <p>
		 * This symbol is the offset where the {@link com.solvonex.mm.R.attr#failureImageScaleType}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: failureImageScaleType Description:
		 * 加载失败时图像的缩放类型
		 */
		public static final int GenericDraweeView_failureImageScaleType = 7;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#overlayImage}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: overlayImage Description:
		 * 图片相关的前置图层
		 */
		public static final int GenericDraweeView_overlayImage = 13;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#placeholderImage}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: placeholderImage Description:
		 * 当图片开始加载时的占位图片
		 */
		public static final int GenericDraweeView_placeholderImage = 2;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#placeholderImageScaleType}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: placeholderImageScaleType Description:
		 * 当占位图像加载时的缩放类型。
		 */
		public static final int GenericDraweeView_placeholderImageScaleType = 3;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#pressedStateOverlayImage}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: pressedStateOverlayImage Description:
		 * 当重点时使用的叠加图片
		 */
		public static final int GenericDraweeView_pressedStateOverlayImage = 14;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#progressBarAutoRotateInterval}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: progressBarAutoRotateInterval Description:
		 * 进度条自动旋转间隔
		 */
		public static final int GenericDraweeView_progressBarAutoRotateInterval = 10;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#progressBarImage}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: progressBarImage Description: 进度条图片
		 */
		public static final int GenericDraweeView_progressBarImage = 8;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#progressBarImageScaleType}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: progressBarImageScaleType Description:
		 * 进度条图片的缩放类型
		 */
		public static final int GenericDraweeView_progressBarImageScaleType = 9;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#retryImage}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: retryImage Description: 当图像加载失败后重试
		 */
		public static final int GenericDraweeView_retryImage = 4;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#retryImageScaleType}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: retryImageScaleType Description:
		 * 重试图片的缩放类型
		 */
		public static final int GenericDraweeView_retryImageScaleType = 5;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#roundAsCircle}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: roundAsCircle Description:
		 * 是否要开启圆角
		 */
		public static final int GenericDraweeView_roundAsCircle = 15;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#roundBottomLeft}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: roundBottomLeft Description:
		 * 是否要圆角左下角
		 */
		public static final int GenericDraweeView_roundBottomLeft = 20;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#roundBottomRight}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: roundBottomRight Description:
		 * 是否要圆角右下角
		 */
		public static final int GenericDraweeView_roundBottomRight = 19;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#roundTopLeft}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: roundTopLeft Description:
		 * 是否要圆角左上角
		 */
		public static final int GenericDraweeView_roundTopLeft = 17;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#roundTopRight}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: roundTopRight Description:
		 * 是否要圆角右上角
		 */
		public static final int GenericDraweeView_roundTopRight = 18;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#roundWithOverlayColor}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: roundWithOverlayColor Description:
		 * 是否要圆角边界带相同的颜色
		 */
		public static final int GenericDraweeView_roundWithOverlayColor = 21;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#roundedCornerRadius}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: roundedCornerRadius Description:
		 * 圆角半径
		 */
		public static final int GenericDraweeView_roundedCornerRadius = 16;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#roundingBorderColor}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: roundingBorderColor Description:
		 * 圆圈边缘的颜色
		 */
		public static final int GenericDraweeView_roundingBorderColor = 23;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#roundingBorderWidth}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: roundingBorderWidth Description:
		 * 圆圈边缘宽度
		 */
		public static final int GenericDraweeView_roundingBorderWidth = 22;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#viewAspectRatio}
		 * attribute's value can be found in the {@link #GenericDraweeView} array.
		 * </p>
		 * Attribute name: viewAspectRatio Description:
		 * 设置GenericDraweeView宽度和高度之间的纵横比（宽/高）
		 */
		public static final int GenericDraweeView_viewAspectRatio = 1;

		public static final int[] HorizontalListView = { android.R.attr.fadingEdgeLength, android.R.attr.divider,
				android.R.attr.requiresFadingEdge, R.attr.dividerWidth };

		/**
		 * <p>
		 * This symbol is the offset where the android.R.attr.divider attribute's value can be found in the
		 * {@link #HorizontalListView} array.
		 * </p>
		 * Attribute name: divider
		 */
		public static final int HorizontalListView_android_divider = 1;

		/**
		 * <p>
		 * This symbol is the offset where the android.R.attr.fadingEdgeLength attribute's value can be found
		 * in the {@link #HorizontalListView} array.
		 * </p>
		 * Attribute name: fadingEdgeLength
		 */
		public static final int HorizontalListView_android_fadingEdgeLength = 0;

		/**
		 * <p>
		 * This symbol is the offset where the android.R.attr.requiresFadingEdge attribute's value can be
		 * found in the {@link #HorizontalListView} array.
		 * </p>
		 * Attribute name: requiresFadingEdge
		 */
		public static final int HorizontalListView_android_requiresFadingEdge = 2;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#dividerWidth}
		 * attribute's value can be found in the {@link #HorizontalListView} array.
		 * </p>
		 * Attribute name: dividerWidth Description:
		 * 设置滑块间分割线的宽度
		 */
		public static final int HorizontalListView_dividerWidth = 3;

		public static final int[] LoadingImageView = { R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio,
				R.attr.circleCrop };

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#circleCrop} attribute's
		 * value can be found in the {@link #LoadingImageView} array.
		 * </p>
		 * Attribute name: circleCrop Description:
		 * 是否要开启圆角
		 */
		public static final int LoadingImageView_circleCrop = 2;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#imageAspectRatio}
		 * attribute's value can be found in the {@link #LoadingImageView} array.
		 * </p>
		 * Attribute name: imageAspectRatio Description:
		 * float类型的值指定宽度和高度的长宽比。
		 * 这将使下列情况下，当预期维度。
		 * 1，根据内容的维度，会通过父，和2）,它是未知的（使得wrap_content的）。
		 * 3）允许换行，至少一维的高度和宽度上，以维持纵横比
		 */
		public static final int LoadingImageView_imageAspectRatio = 1;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#imageAspectRatioAdjust}
		 * attribute's value can be found in the {@link #LoadingImageView} array.
		 * </p>
		 * Attribute name: imageAspectRatioAdjust Description:
		 * 是否调整imageview的边界，以允许显示整个图像的逐一调整其大小，
		 * 而不影响它的长宽比
		 */
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;

		public static final int[] PullToRefresh = { R.attr.ptrRefreshableViewBackground, R.attr.ptrHeaderBackground,
				R.attr.ptrHeaderTextColor, R.attr.ptrHeaderSubTextColor, R.attr.ptrMode, R.attr.ptrShowIndicator,
				R.attr.ptrDrawable, R.attr.ptrDrawableStart, R.attr.ptrDrawableEnd, R.attr.ptrOverScroll,
				R.attr.ptrHeaderTextAppearance, R.attr.ptrSubHeaderTextAppearance, R.attr.ptrAnimationStyle,
				R.attr.ptrScrollingWhileRefreshingEnabled, R.attr.ptrListViewExtrasEnabled,
				R.attr.ptrRotateDrawableWhilePulling, R.attr.ptrAdapterViewBackground, R.attr.ptrDrawableTop,
				R.attr.ptrDrawableBottom, R.attr.ptrHeaderLayout, R.attr.ptrFullHeight };

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#ptrAdapterViewBackground} attribute's value can be found in the
		 * {@link #PullToRefresh} array.
		 * </p>
		 * Attribute name: ptrAdapterViewBackground Description: AdapterView底色，如果更多比活动填满屏幕。
		 * 这确保了边缘填充了适当的颜色和“越过”阴影绘制。
		 * 这是需要实现某些效果像ListView的背景色
		 * 什么是列表项背后可见，而不是只是经过列表。
		 * 同样适用于不同观察家，像GRIDVIEW和
		 * ViewPager的（对于最后一个列表和纵向方向）。
		 */
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#ptrAnimationStyle} attribute's value can be found in the
		 * {@link #PullToRefresh} array.
		 * </p>
		 * Attribute name: ptrAnimationStyle Description: 动画类型
		 */
		public static final int PullToRefresh_ptrAnimationStyle = 12;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#ptrDrawable} attribute's value can be found in the
		 * {@link #PullToRefresh} array.
		 * </p>
		 * Attribute name: ptrDrawable Description:
		 * 用于加载图标PTR。
		 */
		public static final int PullToRefresh_ptrDrawable = 6;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#ptrDrawableBottom} attribute's value can be found in the
		 * {@link #PullToRefresh} array.
		 * </p>
		 * Attribute name: ptrDrawableBottom Description: 在页脚模式用于加载图标
		 */
		public static final int PullToRefresh_ptrDrawableBottom = 18;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#ptrDrawableEnd} attribute's value can be found in the
		 * {@link #PullToRefresh} array.
		 * </p>
		 * Attribute name: ptrDrawableEnd Description:
		 * 用于加载图标在最右边的页眉和页脚模式。
		 */
		public static final int PullToRefresh_ptrDrawableEnd = 8;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#ptrDrawableStart} attribute's value can be found in the
		 * {@link #PullToRefresh} array.
		 * </p>
		 * Attribute name: ptrDrawableStart Description:
		 * 用于加载图标在最左边的页眉和页脚模式
		 */
		public static final int PullToRefresh_ptrDrawableStart = 7;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#ptrDrawableTop} attribute's value can be found in the
		 * {@link #PullToRefresh} array.
		 * </p>
		 * Attribute name: ptrDrawableTop Description:
		 * 在页眉模式用于加载图标
		 */
		public static final int PullToRefresh_ptrDrawableTop = 17;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#ptrFullHeight} attribute's value can be found in the
		 * {@link #PullToRefresh} array.
		 * </p>
		 * Attribute name: ptrFullHeight Description: 当受到全额模式
		 */
		public static final int PullToRefresh_ptrFullHeight = 20;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#ptrHeaderBackground}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * </p>
		 * Attribute name: ptrHeaderBackground Description: 标头-原来标头区域背景色
		 */
		public static final int PullToRefresh_ptrHeaderBackground = 1;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#ptrHeaderLayout}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * </p>
		 * Attribute name: ptrHeaderLayout Description: 标题布局
		 */
		public static final int PullToRefresh_ptrHeaderLayout = 19;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#ptrHeaderSubTextColor} attribute's value can be found in the
		 * {@link #PullToRefresh} array.
		 * </p>
		 * Attribute name: ptrHeaderSubTextColor Description:
		 * 标头-色的次要header文本。 始挂的子文本布局，无论其高度，除非另有说明。
		 */
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#ptrHeaderTextAppearance} attribute's value can be found in the
		 * {@link #PullToRefresh} array.
		 * </p>
		 * Attribute name: ptrHeaderTextAppearance Description:
		 * 标头-始子文本本文够。 如果始子文本布局的高度不为零
		 * 这是用来“加热”的外观。
		 * 然后，此颜色用于子标题文本的。
		 */
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#ptrHeaderTextColor}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * </p>
		 * Attribute name: ptrHeaderTextColor Description:
		 * 标头-色的主要header文本。 始中心文本布局，无论其高度，除非另有说明。
		 */
		public static final int PullToRefresh_ptrHeaderTextColor = 2;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#ptrListViewExtrasEnabled} attribute's value can be found in the
		 * {@link #PullToRefresh} array.
		 * </p>
		 * Attribute name: ptrListViewExtrasEnabled Description:
		 * ListView / GridView / etc。允许入列表头部/底部视图的意见是启用/禁用默认为真。
		 * 一定要变成“假”，发送之前放弃的部分列表视图绘制在屏幕外。
		 * ScrollView忽略这个
		 */
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#ptrMode} attribute's
		 * value can be found in the {@link #PullToRefresh} array.
		 * </p>
		 * Attribute name: ptrMode Description:
		 * 模式-模式Pull-to-Refresh的。 以真的值通常意味着：
		 * 对于可刷新列表，支持刷新时从上到下/底部的情况下，关闭和
		 * 其他不支持的列表（如scrollviews）。
		 * 指定值将允许pull-to-refresh在所有地方。
		 */
		public static final int PullToRefresh_ptrMode = 4;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#ptrOverScroll} attribute's value can be found in the
		 * {@link #PullToRefresh} array.
		 * </p>
		 * Attribute name: ptrOverScroll Description:
		 * 此模式滑动刷新时，确定是否要滑行屏幕，显示标题;默认为真
		 */
		public static final int PullToRefresh_ptrOverScroll = 9;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#ptrRefreshableViewBackground} attribute's value can be found in
		 * the {@link #PullToRefresh} array.
		 * </p>
		 * Attribute name: ptrRefreshableViewBackground Description: 该视图被pull-to-refresh组件包装的背景色
		 */
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#ptrRotateDrawableWhilePulling} attribute's value can be found in
		 * the {@link #PullToRefresh} array.
		 * </p>
		 * Attribute name: ptrRotateDrawableWhilePulling Description:
		 * 下拉时是否旋转加载图标
		 */
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#ptrScrollingWhileRefreshingEnabled} attribute's value can be found
		 * in the {@link #PullToRefresh} array.
		 * </p>
		 * Attribute name: ptrScrollingWhileRefreshingEnabled Description: 刷新时的布尔标志，控制可滚动视图是
		 * 否允许启用滚动，而刷新。 默认为真
		 */
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#ptrShowIndicator}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * </p>
		 * Attribute name: ptrShowIndicator Description:
		 * 控制当前模式/状态的指示器
		 */
		public static final int PullToRefresh_ptrShowIndicator = 5;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#ptrSubHeaderTextAppearance} attribute's value can be found in the
		 * {@link #PullToRefresh} array.
		 * </p>
		 * Attribute name: ptrSubHeaderTextAppearance Description: 标头子文本的文本外观。
		 * 这是用来动画文本资源心烦外观
		 */
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;

		public static final int[] RangeSeekBar = { R.attr.absoluteMinValue, R.attr.absoluteMaxValue, R.attr.dragDrawable,
				R.attr.centerLineHeight, R.attr.singleThumb };

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#absoluteMaxValue} attribute's value can be found in the
		 * {@link #RangeSeekBar} array.
		 * </p>
		 * Attribute name: absoluteMaxValue Description: 设置显示的绝对最大值
		 */
		public static final int RangeSeekBar_absoluteMaxValue = 1;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#absoluteMinValue} attribute's value can be found in the
		 * {@link #RangeSeekBar} array.
		 * </p>
		 * Attribute name: absoluteMinValue Description: 设置显示的绝对最小值
		 */
		public static final int RangeSeekBar_absoluteMinValue = 0;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#centerLineHeight} attribute's value can be found in the
		 * {@link #RangeSeekBar} array.
		 * </p>
		 * Attribute name: centerLineHeight Description: 设置绿色块跟滑块一样高
		 */
		public static final int RangeSeekBar_centerLineHeight = 3;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#dragDrawable} attribute's value can be found in the
		 * {@link #RangeSeekBar} array.
		 * </p>
		 * Attribute name: dragDrawable Description: 设置滑块图
		 */
		public static final int RangeSeekBar_dragDrawable = 2;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#singleThumb} attribute's value can be found in the
		 * {@link #RangeSeekBar} array.
		 * </p>
		 * Attribute name: singleThumb Description: 是否只有一个滑块
		 */
		public static final int RangeSeekBar_singleThumb = 4;

		public static final int[] RoundButton = { android.R.attr.radius, R.attr.borderWidth, R.attr.borderColor };

		/**
		 * <p>
		 * This symbol is the offset where the {@link android.R.attr#radius} attribute's value can be found in
		 * the {@link #RoundButton} array.
		 * </p>
		 * Attribute name: radius Description: 圆角-自定义
		 */
		public static final int RoundButton_android_radius = 0;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#borderColor} attribute's value can be found in the
		 * {@link #RoundButton} array.
		 * </p>
		 * Attribute name: borderColor Description:
		 * 边框颜色-自定义
		 */
		public static final int RoundButton_borderColor = 2;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#borderWidth} attribute's value can be found in the
		 * {@link #RoundButton} array.
		 * </p>
		 * Attribute name: borderWidth Description:
		 * 边框宽度-自定义
		 */
		public static final int RoundButton_borderWidth = 1;

		public static final int[] SlidingMenu = { R.attr.mode, R.attr.viewAbove, R.attr.viewBehind, R.attr.behindOffset,
				R.attr.behindWidth, R.attr.behindScrollScale, R.attr.touchModeAbove, R.attr.touchModeBehind,
				R.attr.shadowDrawable, R.attr.shadowWidth, R.attr.fadeEnabled, R.attr.fadeDegree, R.attr.selectorEnabled,
				R.attr.selectorDrawable };

		/**
		 * <p>
		 * This symbol is the offset where the {@link com.solvonex.mm.R.attr#behindOffset} attribute's
		 * value can be found in the {@link #SlidingMenu} array.
		 * </p>
		 * Attribute name: behindOffset Description: 从左边到屏幕缩放的一侧的宽度
		 */
		public static final int SlidingMenu_behindOffset = 3;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#behindScrollScale}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 * </p>
		 * Attribute name: behindScrollScale Description:
		 * 前一个菜单的偏移量作为一个百分比高达
		 */
		public static final int SlidingMenu_behindScrollScale = 5;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#behindWidth} attribute's
		 * value can be found in the {@link #SlidingMenu} array.
		 * </p>
		 * Attribute name: behindWidth Description:
		 * 在期间的后退菜单的宽度
		 */
		public static final int SlidingMenu_behindWidth = 4;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#fadeDegree} attribute's
		 * value can be found in the {@link #SlidingMenu} array.
		 * </p>
		 * Attribute name: fadeDegree Description:
		 * 淡出程度
		 */
		public static final int SlidingMenu_fadeDegree = 11;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#fadeEnabled} attribute's
		 * value can be found in the {@link #SlidingMenu} array.
		 * </p>
		 * Attribute name: fadeEnabled Description:
		 * 是否淡出
		 */
		public static final int SlidingMenu_fadeEnabled = 10;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#mode} attribute's value
		 * can be found in the {@link #SlidingMenu} array.
		 * </p>
		 * Attribute name: mode Description:
		 * 它通过拉菜单现在占据的边上描述滑动模式
		 */
		public static final int SlidingMenu_mode = 0;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#selectorDrawable} attribute's value can be found in the
		 * {@link #SlidingMenu} array.
		 * </p>
		 * Attribute name: selectorDrawable Description:
		 * 菜单的图片
		 */
		public static final int SlidingMenu_selectorDrawable = 13;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#selectorEnabled} attribute's value can be found in the
		 * {@link #SlidingMenu} array.
		 * </p>
		 * Attribute name: selectorEnabled Description:
		 * 是否有选择
		 */
		public static final int SlidingMenu_selectorEnabled = 12;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#shadowDrawable}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 * </p>
		 * Attribute name: shadowDrawable Description:
		 * 阴影的图片
		 */
		public static final int SlidingMenu_shadowDrawable = 8;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#shadowWidth} attribute's
		 * value can be found in the {@link #SlidingMenu} array.
		 * </p>
		 * Attribute name: shadowWidth Description:
		 * 阴影的宽度
		 */
		public static final int SlidingMenu_shadowWidth = 9;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#touchModeAbove} attribute's value can be found in the
		 * {@link #SlidingMenu} array.
		 * </p>
		 * Attribute name: touchModeAbove Description:
		 * 如果在前面的菜单应该是可触摸的
		 */
		public static final int SlidingMenu_touchModeAbove = 6;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#touchModeBehind} attribute's value can be found in the
		 * {@link #SlidingMenu} array.
		 * </p>
		 * Attribute name: touchModeBehind Description:
		 * 如果在后面的菜单应该是可触摸的
		 */
		public static final int SlidingMenu_touchModeBehind = 7;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#viewAbove}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 * </p>
		 * Attribute name: viewAbove
		 * Description: 前一个菜单作为一个真正的ID。
		 */
		public static final int SlidingMenu_viewAbove = 1;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#viewBehind}
		 * attribute's value can be found in the {@link #SlidingMenu} array.
		 * </p>
		 * Attribute name: viewBehind Description:
		 * 后面的菜单作为一个真正的ID
		 */
		public static final int SlidingMenu_viewBehind = 2;

		public static final int[] gridPasswordView = {
				R.attr.textColor, R.attr.textSize, R.attr.lineColor, R.attr.gridColor, R.attr.lineWidth, R.attr.passwordLength,
				R.attr.passwordTransformation, R.attr.passwordType };

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#gridColor} attribute's
		 * value can be found in the {@link #gridPasswordView} array.
		 * </p>
		 * Attribute name: gridColor Description:
		 * 显示的网格的颜色
		 */
		public static final int gridPasswordView_gridColor = 3;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#lineColor} attribute's
		 * value can be found in the {@link #gridPasswordView} array.
		 * </p>
		 * Attribute name: lineColor Description:
		 * 网格线的颜色
		 */
		public static final int gridPasswordView_lineColor = 2;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#lineWidth} attribute's
		 * value can be found in the {@link #gridPasswordView} array.
		 * </p>
		 * Attribute name: lineWidth Description:
		 * 网格线的粗细
		 */
		public static final int gridPasswordView_lineWidth = 4;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#passwordLength} attribute's
		 * value can be found in the {@link #gridPasswordView} array.
		 * </p>
		 * Attribute name: passwordLength Description:
		 * 密码的长度
		 */
		public static final int gridPasswordView_passwordLength = 5;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#passwordTransformation} attribute's value can be found in the
		 * {@link #gridPasswordView} array.
		 * </p>
		 * Attribute name: passwordTransformation Description:
		 * 密码展示方式
		 */
		public static final int gridPasswordView_passwordTransformation = 6;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#passwordType} attribute's
		 * value can be found in the {@link #gridPasswordView} array.
		 * </p>
		 * Attribute name: passwordType Description:
		 * 密码显示类型明文/暗文
		 */
		public static final int gridPasswordView_passwordType = 7;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#textColor}
		 * attribute's value can be found in the {@link #gridPasswordView} array.
		 * </p>
		 * Attribute name: textColor Description:
		 * 输入的文字颜色
		 */
		public static final int gridPasswordView_textColor = 0;

		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.solvonex.mm.R.attr#textSize}
		 * attribute's value can be found in the {@link #gridPasswordView} array.
		 * </p>
		 * Attribute name: textSize Description:
		 * 输入的文本大小
		 */
		public static final int gridPasswordView_textSize = 1;
	}
}
