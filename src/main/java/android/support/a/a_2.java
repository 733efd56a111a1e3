/*
 * Holds int constants grouped into nested classes in the shape of Android resource tables. c_2
 * pairs arrays of attribute ids with index constants into them, b_2 holds id values named after
 * notification views and tag keys, and a_3 holds values named after compat button and notification
 * dimensions. No code runs here. The static final int fields are compile-time constants, so the
 * Java compiler copies their values into the code that reads them, and a change here takes effect
 * only once that code is recompiled.
 */
package android.support.a;

public final class a_2 {

    /**
     * Each int named Array_attr is a position in the array named before the underscore; for
     * example, FontFamily_fontProviderFetchTimeout = 3 selects the fourth entry of FontFamily.
     */
    public static final class c_2 {
        /**
         * Six entries, matched by the FontFamily_* indices 0 to 5.
         */
        public static final int[] FontFamily = {2130903267, 2130903268, 2130903269, 2130903270, 2130903271, 2130903272};
        public static final int FontFamilyFont_android_font = 0;
        /**
         * Indices follow the array's order, not the alphabetical order of the names:
         * android_fontWeight is 1 and android_fontStyle is 2.
         */
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        /**
         * Indices 5 to 9 select the last five entries of FontFamilyFont; indices 0 to 4 belong to
         * the android_-prefixed names.
         */
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        /**
         * These index FontFamily, not FontFamilyFont; using them on the other array reads a
         * different attribute.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Ten entries, so valid indices run from 0 to 9 and match the ten FontFamilyFont_*
         * constants.
         */
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903265, 2130903273, 2130903274, 2130903275, 2130903706};
    }

    /**
     * Values rise with the names in alphabetical order and no two are equal, so each name
     * identifies one id.
     */
    public static final class b_2 {
        public static final int action_container = 2131230765;
        public static final int action_divider = 2131230767;
        public static final int action_image = 2131230768;
        public static final int action_text = 2131230774;
        public static final int actions = 2131230776;
        public static final int async = 2131230794;
        public static final int blocking = 2131230816;
        public static final int chronometer = 2131230881;
        public static final int forever = 2131230994;
        public static final int icon = 2131231020;
        public static final int icon_group = 2131231021;
        public static final int info = 2131231036;
        public static final int italic = 2131231044;
        public static final int line1 = 2131231166;
        public static final int line3 = 2131231168;
        public static final int normal = 2131231237;
        public static final int notification_background = 2131231238;
        public static final int notification_main_column = 2131231239;
        public static final int notification_main_column_container = 2131231240;
        public static final int right_icon = 2131231318;
        public static final int right_side = 2131231319;
        public static final int tag_transition_group = 2131231459;
        public static final int tag_unhandled_key_event_manager = 2131231460;
        public static final int tag_unhandled_key_listeners = 2131231461;
        public static final int text = 2131231463;
        public static final int text2 = 2131231464;
        public static final int time = 2131231482;
        public static final int title = 2131231487;
    }

    /**
     * Values run in two consecutive blocks: the seven compat_* names take 2131099726 to
     * 2131099732, and the fifteen notification_* names take 2131099851 to 2131099865.
     */
    public static final class a_3 {
        public static final int compat_button_inset_horizontal_material = 2131099726;
        public static final int compat_button_inset_vertical_material = 2131099727;
        public static final int compat_button_padding_horizontal_material = 2131099728;
        public static final int compat_button_padding_vertical_material = 2131099729;
        public static final int compat_control_corner_material = 2131099730;
        public static final int compat_notification_large_icon_max_height = 2131099731;
        public static final int compat_notification_large_icon_max_width = 2131099732;
        public static final int notification_action_icon_size = 2131099851;
        public static final int notification_action_text_size = 2131099852;
        public static final int notification_big_circle_margin = 2131099853;
        public static final int notification_content_margin_start = 2131099854;
        public static final int notification_large_icon_height = 2131099855;
        public static final int notification_large_icon_width = 2131099856;
        public static final int notification_main_column_padding_top = 2131099857;
        public static final int notification_media_narrow_margin = 2131099858;
        public static final int notification_right_icon_size = 2131099859;
        public static final int notification_right_side_padding_top = 2131099860;
        public static final int notification_small_icon_background_padding = 2131099861;
        public static final int notification_small_icon_size_as_large = 2131099862;
        public static final int notification_subtext_size = 2131099863;
        public static final int notification_top_pad = 2131099864;
        public static final int notification_top_pad_large_text = 2131099865;
    }
}
