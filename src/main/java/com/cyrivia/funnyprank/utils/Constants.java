/*
 * Holds app-wide string keys, table names, type codes and default values in static fields read by
 * other classes. Most are final constants, but several, such as linkDomain, THEME, the HAS_ keys,
 * toneColorLanguageScreen, isHasIntro and MAX_TIME_AT_SPLASH, are plain static fields that any
 * code can reassign at runtime.
 */
package com.cyrivia.funnyprank.utils;

public class Constants {
    /**
     * Not final, so code elsewhere can change this base at runtime.
     */
    public static String linkDomain = "https://storage.cdn.example/";
    public static final String SURFIX = ".png";
    public static final String ID = "ID";
    public static final String NAME = "NAME";
    public static final String POSITION = "POSITION";
    public static final String IS_UPDATE_HOME = "IS_UPDATE_HOME";
    public static final String IS_UPDATE_DETAIL = "IS_UPDATE_DETAIL";
    public static final String CATEGORY_ID = "CATEGORY_ID";
    public static final String APP_NAME = "Prank";
    public static final String CATEGORY = "Category";
    public static final String CATEGORY2 = "Category2";
    public static final String ICON = "Icon";
    public static final String BANNER = "Banner";
    public static final String AUDIO = "Audio";
    public static final String VIBRATION = "VIBRATION";
    public static final String BANNER_MAIN = "BannerMain";
    public static final String OtherAppAds = "OtherAppAds";
    public static final String LIST_ICON = "LIST_ICON";
    public static final String AUDIO_PATH = "AUDIO_PATH";
    public static final String NUMBER_OF_AUDIO = "NUMBER_OF_AUDIO";
    public static final String IS_SET_LANG = "isSetLang";
    public static final String EVENT_CLICK = "event_click";
    public static String THEME = "THEME";

    public static String HAS_SHOW_INTRO = "HAS_SHOW_INTRO";

    public static String HAS_SCREEN_THE_HAND = "HAS_SCREEN_THE_HAND";

    public static final String KEY_LANG = "keyLang";
    public static final String KEY_FLAG = "KEY_FLAG";

    public static String toneColorLanguageScreen = "#D62D8A";
    /**
     * Boxed Boolean, so reading it where a boolean is expected unboxes it; it starts as true.
     */
    public static Boolean isHasIntro = true;



    /**
     * Boxed Long set to 6000; any code may replace it.
     */
    public static Long MAX_TIME_AT_SPLASH = 6000L;


    public static String HAS_OPEN_APP_FIRST_TIME = "HAS_OPEN_APP_FIRST_TIME";

    public static final int ID_CATEGORY_CUSTOM = 100;


    /**
     * The two ad type codes, 0 and 1, must stay distinct so code comparing against them can tell
     * the types apart.
     */
    public static final int TYPE_ADS_OPEN = 0;
    public static final int TYPE_ADS_INTER = 1;

    /**
     * Table name strings; changing one changes the name used wherever it is referenced.
     */
    public static final String TABLE_CATALOG = "category_table";
    public static final String TABLE_SOUND = "sound";
    public static final String TABLE_ADS_OTHER_APP = "ads_other_app_table";
}
