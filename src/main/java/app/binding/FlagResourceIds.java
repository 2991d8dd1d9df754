/*
 * Holds integer resource id constants. The two assigned in the static block are not compile-time
 * constants, so callers read them at run time and cannot use them as switch case labels.
 */
package app.binding;

public final class FlagResourceIds {

    public static final int logoImageView_adjustViewBounds = 2131034116;
    public static final int has_push_notifications;
    public static final int set_firebase_analytics_screen_name;

    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_allow_stacked_button_bar = 2131034113;
    public static final int abc_config_actionMenuItemAllCaps = 2131034114;

    public static final int mtrl_btn_textappearance_all_caps = 2131034117;

    static {
        has_push_notifications = 2131034115;
        set_firebase_analytics_screen_name = 2131034118;
    }
}
