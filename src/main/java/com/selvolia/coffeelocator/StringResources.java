/*
 * Gives string resource ids readable names for calls such as getString, which the activities,
 * dialogs and listeners use to fetch labels, prompts and a Bundle key. The class mixes
 * compile-time constants with blank finals set in a static initializer. getString treats both
 * kinds the same, but only the constants are inlined into callers. Every value must match the id
 * the Android build gave the same name.
 */
package com.selvolia.coffeelocator;

/**Stores string resource ids
 */
public final class StringResources {
	/**
	 * accept and every other field declared without a value is a blank final filled in by the
	 * static block. Because it is not a constant expression, readers load its value from this
	 * class at run time, and it cannot be used as a switch case label.
	 */
	public static final int accept;
	public static final int ad_unit_id;
	public static final int app_name;
	public static final int app_promo_content;
	public static final int app_promo_subject_line;
	public static final int approximate_distance;
	/**
	 * Fields given a value at their declaration, like this one, are compile-time constants that
	 * javac copies into calling classes. A changed number here does not reach classes compiled
	 * earlier until they are rebuilt.
	 */
	public static final int approximate_distance_old = 2131165256;
	public static final int cancel;
	public static final int cannot_access_directions;
	public static final int cannot_retrieve_shop_info_no_internet;
	/**
	 * Title of the measurement unit dialog built in MeasurementUnitDialogFragment.onCreateDialog.
	 */
	public static final int choose_measurement_unit_title;
	public static final int closed_note;
	public static final int common_android_wear_notification_needs_update_text = 2131165193;
	public static final int common_android_wear_update_text = 2131165206;
	public static final int common_android_wear_update_title = 2131165204;
	public static final int common_google_play_services_enable_button = 2131165202;
	public static final int common_google_play_services_enable_text = 2131165201;
	public static final int common_google_play_services_enable_title = 2131165200;
	public static final int common_google_play_services_error_notification_requested_by_msg = 2131165195;
	public static final int common_google_play_services_install_button = 2131165199;
	public static final int common_google_play_services_install_text_phone = 2131165197;
	public static final int common_google_play_services_install_text_tablet = 2131165198;
	public static final int common_google_play_services_install_title = 2131165196;
	public static final int common_google_play_services_invalid_account_text = 2131165210;
	public static final int common_google_play_services_invalid_account_title = 2131165209;
	public static final int common_google_play_services_needs_enabling_title = 2131165194;
	public static final int common_google_play_services_network_error_text = 2131165208;
	public static final int common_google_play_services_network_error_title = 2131165207;
	public static final int common_google_play_services_notification_needs_installation_title = 2131165191;
	public static final int common_google_play_services_notification_needs_update_title = 2131165192;
	public static final int common_google_play_services_notification_ticker = 2131165190;
	public static final int common_google_play_services_sign_in_failed_text = 2131165220;
	public static final int common_google_play_services_sign_in_failed_title = 2131165219;
	public static final int common_google_play_services_unknown_issue = 2131165211;
	public static final int common_google_play_services_unsupported_text = 2131165213;
	public static final int common_google_play_services_unsupported_title = 2131165212;
	public static final int common_google_play_services_update_button = 2131165214;
	public static final int common_google_play_services_update_text = 2131165205;
	public static final int common_google_play_services_update_title = 2131165203;
	public static final int common_open_on_phone = 2131165217;
	public static final int common_signin_button_text = 2131165215;
	public static final int common_signin_button_text_long = 2131165216;
	public static final int commono_google_play_services_api_unavailable_text = 2131165218;
	public static final int continue_anyway;
	public static final int create_calendar_message = 2131165189;
	public static final int create_calendar_title = 2131165188;
	public static final int decline = 2131165187;
	public static final int determining_location;
	public static final int directions_title;
	public static final int display_map_button_text = 2131165250;
	public static final int distance = 2131165258;
	public static final int driving_distance_to_next_step;
	public static final int eula;
	public static final int eula_free_start;
	public static final int eula_paid_start;
	public static final int exit;
	public static final int exit_prompt;
	public static final int feature_requires1;
	public static final int feature_requires2;
	public static final int get_coffee_locator_pro;
	public static final int get_directions = 2131165283;
	public static final int get_itgf = 2131165243;
	public static final int google_maps;
	public static final int google_street_view;
	public static final int initial_alert_more_info = 2131165233;
	public static final int initial_alert_thank_you = 2131165230;
	public static final int initial_alert_title = 2131165229;
	public static final int install_google_play_store_app;
	public static final int kilometres;
	public static final int km;
	public static final int location_is_closed;
	public static final int location_is_open;
	public static final int location_may_be_open_or_closed;
	public static final int measurement_unit_preference;
	public static final int mi;
	public static final int miles;
	/**
	 * miles_and_kilometres, miles and kilometres label rows 0, 1 and 2 of the unit dialog, in the
	 * order of MeasurementUnitDialogFragment.unitLabels. Reordering that array changes which index
	 * each unit reports.
	 */
	public static final int miles_and_kilometres;
	public static final int no;
	public static final int no_internet_at_start;
	public static final int no_location_providers;
	public static final int no_shops_found;
	public static final int no_thanks;
	public static final int note_about_directions;
	public static final int note_about_last_known_location;
	public static final int note_about_network;
	public static final int note_about_street_view = 2131165296;
	/**
	 * ok and cancel label the unit dialog's positive and negative buttons. The positive one
	 * reports the checked row, and the negative one has no listener, so it only closes the dialog.
	 */
	public static final int ok;
	public static final int please_wait;
	public static final int rate_app_heading;
	public static final int rate_app_text;
	public static final int rate_it;
	public static final int refresh_results_button_text = 2131165251;
	public static final int refuse;
	public static final int remind_me_later;
	public static final int retrieving_directions;
	public static final int retrieving_shop_info;
	public static final int retrieving_shop_info_via_gps;
	public static final int retrieving_shop_info_via_last_known_location = 2131165226;
	public static final int retrieving_shop_info_via_network;
	public static final int return_to_map;
	/**
	 * select_shop and tap_refresh are the two prompts the location and shop cancel listeners
	 * choose between. Which one is used depends on whether the activity holds any shop names.
	 */
	public static final int select_shop;
	/**
	 * The string this id resolves to, not the id itself, is the Bundle key the unit dialog reads
	 * its preselected row from. Whoever fills the fragment's arguments must use the same getString
	 * result, or the dialog falls back to row 0.
	 */
	public static final int selected_measurement_unit_position;
	public static final int sent_from;
	public static final int settings = 2131165223;
	public static final int share = 2131165286;
	public static final int share_button_text = 2131165252;
	public static final int share_location;
	public static final int share_location_subject;
	public static final int share_via;
	public static final int shop_rating;
	public static final int shop_rating_out_of_five;
	public static final int show_google_map;
	public static final int store_picture_message = 2131165185;
	public static final int store_picture_title = 2131165184;
	public static final int tap_marker;
	public static final int tap_refresh;
	public static final int tell_about_coffee_locator_pro;
	public static final int tell_about_itgf = 2131165244;
	public static final int title_activity_display_map = 2131165249;
	public static final int to;
	public static final int total_driving_distance;
	public static final int unable_to_get_shop_info;
	public static final int updates;
	public static final int using_free_version = 2131165231;
	public static final int using_paid_version = 2131165232;
	public static final int view_street_view = 2131165291;
	public static final int wallet_buy_button_place_holder = 2131165221;
	public static final int yes;
	
	static {
		// Each number must equal the id the Android build assigned to the same name. A mismatch
		// makes getString return another string or throw Resources.NotFoundException.
		accept = 2131165186;
		ad_unit_id = 2131165309;
		app_name = 2131165222;
		app_promo_content = 2131165255;
		app_promo_subject_line = 2131165254;
		approximate_distance = 2131165257;
		cancel = 2131165248;
		cannot_access_directions = 2131165266;
		cannot_retrieve_shop_info_no_internet = 2131165277;
		choose_measurement_unit_title = 2131165273;
		closed_note = 2131165287;
		continue_anyway = 2131165276;
		determining_location = 2131165302;
		directions_title = 2131165265;
		driving_distance_to_next_step = 2131165289;
		eula = 2131165308;
		eula_free_start = 2131165306;
		eula_paid_start = 2131165307;
		exit = 2131165275;
		exit_prompt = 2131165240;
		feature_requires1 = 2131165292;
		feature_requires2 = 2131165293;
		get_coffee_locator_pro = 2131165246;
		google_maps = 2131165294;
		google_street_view = 2131165295;
		install_google_play_store_app = 2131165239;
		kilometres = 2131165272;
		km = 2131165268;
		location_is_closed = 2131165260;
		location_is_open = 2131165259;
		location_may_be_open_or_closed = 2131165261;
		measurement_unit_preference = 2131165311;
		mi = 2131165269;
		miles = 2131165271;
		miles_and_kilometres = 2131165270;
		no = 2131165242;
		no_internet_at_start = 2131165274;
		no_location_providers = 2131165278;
		no_shops_found = 2131165281;
		no_thanks = 2131165238;
		note_about_directions = 2131165290;
		note_about_last_known_location = 2131165228;
		note_about_network = 2131165227;
		ok = 2131165247;
		please_wait = 2131165300;
		rate_app_heading = 2131165234;
		rate_app_text = 2131165235;
		rate_it = 2131165236;
		refuse = 2131165304;
		remind_me_later = 2131165237;
		retrieving_directions = 2131165301;
		retrieving_shop_info = 2131165303;
		retrieving_shop_info_via_gps = 2131165224;
		retrieving_shop_info_via_network = 2131165225;
		return_to_map = 2131165285;
		select_shop = 2131165279;
		selected_measurement_unit_position = 2131165310;
		sent_from = 2131165299;
		share_location = 2131165298;
		share_location_subject = 2131165297;
		share_via = 2131165253;
		shop_rating = 2131165262;
		shop_rating_out_of_five = 2131165263;
		show_google_map = 2131165284;
		tap_marker = 2131165264;
		tap_refresh = 2131165280;
		tell_about_coffee_locator_pro = 2131165245;
		to = 2131165267;
		total_driving_distance = 2131165288;
		unable_to_get_shop_info = 2131165282;
		updates = 2131165305;
		yes = 2131165241;
	}
}
