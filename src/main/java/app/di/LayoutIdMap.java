/*
 * Sets up a static String-to-Integer map and, in the static initializer, passes it with pairs of
 * R.layout ids and "layout/<name>_0" key strings to a helper, two pairs per call. The work happens
 * once, when the class is first loaded.
 */
package app.di;

import in.drarotix.dealer.R;

import java.util.HashMap;

/**
 * The class has no instance members, so it is used only through its static field.
 */
public abstract class LayoutIdMap {


    /**
     * Typed String to Integer, so each key is a layout key string and each value a layout resource
     * id; HashMap.get returns null for any key the map does not hold.
     */
    public static final HashMap<String, Integer> layoutIdMap;

    static {
        // The 21 calls below carry two pairs each, 42 in all, which matches the initial capacity
        // given here.
        layoutIdMap = new HashMap(42);
        // Arguments run id, map, key, id, key: each key string comes right after the R.layout id
        // whose resource name it repeats, for example R.layout.add_customer with
        // "layout/add_customer_0".
        androidx.concurrent.futures.a_2.v(R.layout.activity_notification_detail, layoutIdMap,
                "layout/activity_notification_detail_0", R.layout.add_customer, "layout/add_customer_0");
        androidx.concurrent.futures.a_2.v(R.layout.custom_dialog_phone_operation, layoutIdMap,
                "layout/custom_dialog_phone_operation_0", R.layout.dialog_lock_screen_dynamic_message,
                "layout/dialog_lock_screen_dynamic_message_0");
        androidx.concurrent.futures.a_2.v(R.layout.dialog_password_options, layoutIdMap, "layout/dialog_password_options_0",
                R.layout.dilog_user_details, "layout/dilog_user_details_0");
        androidx.concurrent.futures.a_2.v(R.layout.emi_managment_layout, layoutIdMap, "layout/emi_managment_layout_0",
                R.layout.fragment_app_qr, "layout/fragment_app_qr_0");
        androidx.concurrent.futures.a_2.v(R.layout.fragment_code_history, layoutIdMap, "layout/fragment_code_history_0",
                R.layout.fragment_create_installment, "layout/fragment_create_installment_0");
        androidx.concurrent.futures.a_2.v(R.layout.fragment_create_loan, layoutIdMap, "layout/fragment_create_loan_0",
                R.layout.fragment_dash_board, "layout/fragment_dash_board_0");
        androidx.concurrent.futures.a_2.v(R.layout.fragment_dealer_feedback, layoutIdMap, "layout/fragment_dealer_feedback_0",
                R.layout.fragment_due_alert, "layout/fragment_due_alert_0");
        androidx.concurrent.futures.a_2.v(R.layout.fragment_installed_emi, layoutIdMap, "layout/fragment_installed_emi_0",
                R.layout.fragment_key, "layout/fragment_key_0");
        androidx.concurrent.futures.a_2.v(R.layout.fragment_running_phone_qr, layoutIdMap, "layout/fragment_running_phone_qr_0",
                R.layout.fragment_send_ads, "layout/fragment_send_ads_0");
        androidx.concurrent.futures.a_2.v(R.layout.fragment_service_number, layoutIdMap, "layout/fragment_service_number_0",
                R.layout.fragment_show_full_image, "layout/fragment_show_full_image_0");
        // The e1 and e2 layouts are distinct resources with distinct keys; their names differ only
        // in the suffix, so a mixed-up pair here would still compile.
        androidx.concurrent.futures.a_2.v(R.layout.fragment_user_details_e1, layoutIdMap, "layout/fragment_user_details_e1_0",
                R.layout.fragment_user_details_e2, "layout/fragment_user_details_e2_0");
        androidx.concurrent.futures.a_2.v(R.layout.fragment_user_details_form, layoutIdMap, "layout/fragment_user_details_form_0",
                R.layout.fragment_user_profile, "layout/fragment_user_profile_0");
        androidx.concurrent.futures.a_2.v(R.layout.fragment_users_list, layoutIdMap, "layout/fragment_users_list_0",
                R.layout.install_emi_layout, "layout/install_emi_layout_0");
        androidx.concurrent.futures.a_2.v(R.layout.layout_for_emi_due_alert, layoutIdMap, "layout/layout_for_emi_due_alert_0",
                R.layout.layout_for_notification_list, "layout/layout_for_notification_list_0");
        androidx.concurrent.futures.a_2.v(R.layout.list_item_brand, layoutIdMap, "layout/list_item_brand_0",
                R.layout.list_item_codehistory, "layout/list_item_codehistory_0");
        androidx.concurrent.futures.a_2.v(R.layout.list_item_dealer_login, layoutIdMap, "layout/list_item_dealer_login_0",
                R.layout.list_item_keys, "layout/list_item_keys_0");
        androidx.concurrent.futures.a_2.v(R.layout.list_item_menus, layoutIdMap, "layout/list_item_menus_0",
                R.layout.list_item_service_number, "layout/list_item_service_number_0");
        androidx.concurrent.futures.a_2.v(R.layout.list_items_user, layoutIdMap, "layout/list_items_user_0",
                R.layout.loading_error_state, "layout/loading_error_state_0");
        androidx.concurrent.futures.a_2.v(R.layout.location_dialog, layoutIdMap, "layout/location_dialog_0",
                R.layout.show_user_image_dialog, "layout/show_user_image_dialog_0");
        androidx.concurrent.futures.a_2.v(R.layout.upcoming_emi_layout, layoutIdMap, "layout/upcoming_emi_layout_0",
                R.layout.user_feature_detail_e_two_layout, "layout/user_feature_detail_e_two_layout_0");
        // Last call; a new layout needs its id and key added as a pair, and the capacity above
        // raised to keep it equal to the pair count.
        androidx.concurrent.futures.a_2.v(R.layout.user_profile_dialog, layoutIdMap, "layout/user_profile_dialog_0",
                R.layout.users_features_detail_layout, "layout/users_features_detail_layout_0");
    }

}
