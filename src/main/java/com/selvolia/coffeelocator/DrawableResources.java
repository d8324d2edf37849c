/*
 * Maps drawable names to the integer resource ids that Android image calls take, so code can write
 * DrawableResources.name instead of a raw number. The ids fall into two groups: constants
 * initialised where they are declared, and blank finals filled in by the static initializer. Both
 * groups read the same at run time once the class is loaded.
 */
package com.selvolia.coffeelocator;

/**Stores android drawable resource ids
 */
public final class DrawableResources {
	/**
	 * A field with a value at its declaration is a compile-time constant. javac copies the number
	 * into every class that reads it, so changing it here has no effect on those classes until
	 * they are recompiled. Such a field may also be used as a switch case label.
	 */
	public static final int back_with_border = 2130837504;
	public static final int button_main = 2130837506;
	public static final int button_no_state = 2130837507;
	public static final int button_pressed = 2130837508;
	public static final int closed_shop_button_no_state = 2130837512;
	public static final int closed_shop_button_pressed = 2130837513;
	public static final int common_full_open_on_phone = 2130837516;
	public static final int common_ic_googleplayservices = 2130837517;
	public static final int common_signin_btn_icon_dark = 2130837518;
	public static final int common_signin_btn_icon_disabled_dark = 2130837519;
	public static final int common_signin_btn_icon_disabled_focus_dark = 2130837520;
	public static final int common_signin_btn_icon_disabled_focus_light = 2130837521;
	public static final int common_signin_btn_icon_disabled_light = 2130837522;
	public static final int common_signin_btn_icon_focus_dark = 2130837523;
	public static final int common_signin_btn_icon_focus_light = 2130837524;
	public static final int common_signin_btn_icon_light = 2130837525;
	public static final int common_signin_btn_icon_normal_dark = 2130837526;
	public static final int common_signin_btn_icon_normal_light = 2130837527;
	public static final int common_signin_btn_icon_pressed_dark = 2130837528;
	public static final int common_signin_btn_icon_pressed_light = 2130837529;
	public static final int common_signin_btn_text_dark = 2130837530;
	public static final int common_signin_btn_text_disabled_dark = 2130837531;
	public static final int common_signin_btn_text_disabled_focus_dark = 2130837532;
	public static final int common_signin_btn_text_disabled_focus_light = 2130837533;
	public static final int common_signin_btn_text_disabled_light = 2130837534;
	public static final int common_signin_btn_text_focus_dark = 2130837535;
	public static final int common_signin_btn_text_focus_light = 2130837536;
	public static final int common_signin_btn_text_light = 2130837537;
	public static final int common_signin_btn_text_normal_dark = 2130837538;
	public static final int common_signin_btn_text_normal_light = 2130837539;
	public static final int common_signin_btn_text_pressed_dark = 2130837540;
	public static final int common_signin_btn_text_pressed_light = 2130837541;
	public static final int ic_launcher = 2130837547;
	public static final int ic_plusone_medium_off_client = 2130837548;
	public static final int ic_plusone_small_off_client = 2130837549;
	public static final int ic_plusone_standard_off_client = 2130837550;
	public static final int ic_plusone_tall_off_client = 2130837551;
	public static final int open_shop_button_no_state = 2130837555;
	public static final int open_shop_button_pressed = 2130837556;
	public static final int powered_by_google_dark = 2130837559;
	public static final int powered_by_google_light = 2130837560;
	public static final int shop_button_no_state = 2130837565;
	public static final int shop_button_pressed = 2130837566;

	/**
	 * These blank finals have no initializer, so they are not constant expressions. Readers fetch
	 * them from this class at run time, the first read runs the static block, and none of them can
	 * be a switch case label.
	 */
	public static final int bakers_dozen_icon;
	public static final int caffe_nero_icon;
	public static final int caribou_coffee_icon;
	public static final int closed_shop_button_main;
	public static final int coffee_bean_and_tea_icon;
	public static final int coffee_time_icon;
	public static final int costa_coffee_icon;
	public static final int country_style_icon;
	public static final int dunkin_donuts_icon;
	public static final int generic_coffee_icon;
	public static final int gloria_jeans_icon;
	public static final int krispy_kreme_icon;
	public static final int mcdonalds_icon;
	public static final int open_shop_button_main;
	public static final int panera_bread_icon;
	public static final int peets_icon;
	public static final int robins_donuts_icon;
	public static final int seattles_best_coffee_icon;
	public static final int second_cup_icon;
	public static final int shop_button_main;
	public static final int starbucks_icon;
	public static final int tim_hortons_icon;

	static {
		// Every number must equal the id the Android build gave the same named drawable. A
		// mismatch loads a different image or fails the lookup with Resources.NotFoundException.
		// No two fields in this class share a value, and a new entry must not reuse one, or two
		// names would resolve to the same drawable.
		bakers_dozen_icon = 2130837505;
		caffe_nero_icon = 2130837509;
		caribou_coffee_icon = 2130837510;
		closed_shop_button_main = 2130837511;
		coffee_bean_and_tea_icon = 2130837514;
		coffee_time_icon = 2130837515;
		costa_coffee_icon = 2130837542;
		country_style_icon = 2130837543;
		dunkin_donuts_icon = 2130837544;
		generic_coffee_icon = 2130837545;
		gloria_jeans_icon = 2130837546;
		krispy_kreme_icon = 2130837552;
		mcdonalds_icon = 2130837553;
		open_shop_button_main = 2130837554;
		panera_bread_icon = 2130837557;
		peets_icon = 2130837558;
		robins_donuts_icon = 2130837561;
		seattles_best_coffee_icon = 2130837562;
		second_cup_icon = 2130837563;
		shop_button_main = 2130837564;
		starbucks_icon = 2130837567;
		tim_hortons_icon = 2130837568;
	}
}
