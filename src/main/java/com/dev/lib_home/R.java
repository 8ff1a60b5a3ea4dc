package com.dev.lib_home;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int banner = 2131361899;

    public static final int banner_image = 2131361901;

    public static final int banner_subtitle = 2131361904;

    public static final int banner_title = 2131361905;

    public static final int bDate = 2131361897;

    public static final int cl_editText = 2131361970;

    public static final int cl_history = 2131361974;

    public static final int cl_number = 2131361978;

    public static final int cl_title = 2131361987;

    public static final int et_name = 2131362082;

    public static final int et_number = 2131362085;

    public static final int flowLayout = 2131362175;

    public static final int includeId = 2131362267;

    public static final int included = 2131362268;

    public static final int indicator = 2131362269;

    public static final int iv_avatar = 2131362292;

    public static final int iv_back = 2131362293;

    public static final int iv_close = 2131362300;

    public static final int iv_delete = 2131362308;

    public static final int iv_detailsImage = 2131362309;

    public static final int iv_icon = 2131362318;

    public static final int iv_image = 2131362319;

    public static final int iv_logo = 2131362323;

    public static final int iv_scan = 2131362339;

    public static final int iv_scanLine = 2131362340;

    public static final int iv_search = 2131362341;

    public static final int iv_search_icon = 2131362342;

    public static final int layout = 2131362360;

    public static final int layout_search = 2131362375;

    public static final int pDate = 2131362506;

    public static final int recyclerView = 2131362562;

    public static final int refreshLayout = 2131362566;

    public static final int rim = 2131362576;

    public static final int rv_selected = 2131362591;

    public static final int sale_calendar_view = 2131362593;

    public static final int scan_area = 2131362599;

    public static final int t_version = 2131362697;

    public static final int tabLayout = 2131362698;

    public static final int tab_text = 2131362702;

    public static final int tv = 2131362768;

    public static final int tv_all = 2131362784;

    public static final int tv_btn_ok = 2131362799;

    public static final int tv_buyNow = 2131362800;

    public static final int tv_confirm = 2131362810;

    public static final int tv_dan = 2131362824;

    public static final int tv_date = 2131362826;

    public static final int tv_fast_image = 2131362835;

    public static final int tv_fast_name = 2131362836;

    public static final int tv_name = 2131362877;

    public static final int tv_number = 2131362887;

    public static final int tv_price = 2131362915;

    public static final int tv_search = 2131362945;

    public static final int tv_selected = 2131362947;

    public static final int tv_status = 2131362959;

    public static final int tv_title = 2131362966;

    public static final int v_delete = 2131363028;

    public static final int view = 2131363036;

    public static final int viewPager2 = 2131363042;

    public static final int view_line = 2131363046;

    public static final int view_line1 = 2131363047;

    public static final int view_v2 = 2131363056;

    public static final int webview = 2131363067;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_collection_details = 2131558453;

    public static final int activity_collection_search = 2131558454;

    public static final int activity_custom_scan = 2131558461;

    public static final int activity_find_home = 2131558463;

    public static final int activity_home_html = 2131558464;

    public static final int activity_home_notice = 2131558465;

    public static final int activity_home_sell_calendar = 2131558466;

    public static final int activity_home_sell_calendar_result = 2131558467;

    public static final int activity_nativate_html = 2131558474;

    public static final int banner_image_title = 2131558488;

    public static final int custom_tablayout7 = 2131558502;

    public static final int fragment_notice_system = 2131558534;

    public static final int home_fragment = 2131558546;

    public static final int home_new_fragment = 2131558547;

    public static final int item_all_numbers = 2131558561;

    public static final int item_fast_button = 2131558581;

    public static final int item_flow2 = 2131558585;

    public static final int item_notice_adapter = 2131558597;

    public static final int item_provider_collection_details = 2131558627;

    public static final int item_provider_home_banner = 2131558656;

    public static final int item_provider_home_search = 2131558657;

    public static final int item_select_numbers = 2131558681;

    public static final int item_sell_calendar = 2131558682;

    public static final int item_sell_calendar_after = 2131558683;

    public static final int item_sell_result = 2131558684;

    public static final int layout_popup_select_number = 2131558724;
  }
}
