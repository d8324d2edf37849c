/*
 * Gives view and attribute ids readable names as int constants, for lookups such as finding a
 * widget by id. Each value must equal the id the build assigned to the same name, or the lookup
 * finds a different view or none.
 */
package com.selvolia.coffeelocator;

/**Stores values that can be used to reference layout ids 
 * (like widgets, layouts, etc.)
 */
public final class IdResources {
	/**
	 * action_settings and the other fields declared without a value are blank finals set in the
	 * static block. They are read from this class at run time and cannot be switch case labels,
	 * while fields given a value inline are constants that javac copies into their readers.
	 */
	public static final int action_settings;
	public static final int adjust_height = 2131492864;
	public static final int adjust_width = 2131492865;
	public static final int book_now = 2131492880;
	public static final int buyButton = 2131492876;
	public static final int buy_now = 2131492881;
	public static final int buy_with_google = 2131492882;
	public static final int classic = 2131492884;
	public static final int display_map_button;
	public static final int donate_with_google = 2131492883;
	public static final int get_directions_button;
	public static final int grayscale = 2131492885;
	public static final int holo_dark = 2131492871;
	public static final int holo_light = 2131492872;
	public static final int hybrid = 2131492867;
	public static final int info_text;
	public static final int linearlayout;
	public static final int map;
	public static final int match_parent = 2131492878;
	public static final int monochrome = 2131492886;
	public static final int none = 2131492866;
	public static final int normal = 2131492868;
	public static final int production = 2131492873;
	public static final int refresh_results_button = 2131492897;
	public static final int sandbox = 2131492874;
	public static final int satellite = 2131492869;
	public static final int second_relative_layout_horizontal = 2131492895;
	public static final int selectionDetails = 2131492877;
	public static final int settings_button = 2131492894;
	public static final int shop_info;
	public static final int share_button;
	public static final int slide = 2131492887;
	public static final int strict_sandbox = 2131492875;
	public static final int street_view_button;
	public static final int terrain = 2131492870;
	public static final int wrap_content = 2131492879;

	static {
		action_settings = 2131492899;
		display_map_button = 2131492896;
		get_directions_button = 2131492891;
		info_text = 2131492898;
		linearlayout = 2131492893;
		map = 2131492888;
		share_button = 2131492892;
		shop_info = 2131492889;
		street_view_button = 2131492890;
	}
}
