package com.dev.module_market;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int activity_consignment_detail = 2131558458;
        public static final int blind_box_filter_fragment = 2131558489;
        public static final int collection_filter_fragment = 2131558492;
        public static final int consignment_fragment = 2131558493;
        public static final int custom_tablayout4 = 2131558499;
        public static final int custom_tablayout6 = 2131558501;
        public static final int custom_tablayout7 = 2131558502;
        public static final int item_collection_filter = 2131558568;
        public static final int item_collection_filter_child = 2131558569;
        public static final int item_consignment = 2131558573;
        public static final int item_filter_item = 2131558582;
        public static final int item_filter_item_sub = 2131558583;
        public static final int item_flow = 2131558584;
        public static final int layout_popup_multi_type_filter = 2131558709;
        public static final int layout_popup_multi_type_filter2 = 2131558710;
        public static final int market_fragment = 2131558741;
        public static final int starter_fragment = 2131558861;

        private layout() {
        }
    }

    public static final class id {
        public static final int bubbleView = 2131361930;
        public static final int cl_collection = 2131361967;
        public static final int cl_search = 2131361985;
        public static final int flowLayout = 2131362175;
        public static final int included = 2131362268;
        public static final int iv_1 = 2131362287;
        public static final int iv_2 = 2131362288;
        public static final int iv_close = 2131362300;
        public static final int iv_expand = 2131362312;
        public static final int iv_filter = 2131362313;
        public static final int iv_head = 2131362314;
        public static final int iv_image = 2131362319;
        public static final int iv_logo = 2131362323;
        public static final int iv_search = 2131362341;
        public static final int l1 = 2131362355;
        public static final int l2 = 2131362356;
        public static final int layout_fll = 2131362368;
        public static final int recycle = 2131362560;
        public static final int recycler = 2131362561;
        public static final int recyclerView = 2131362562;
        public static final int refreshLayout = 2131362566;
        public static final int tabLayout = 2131362698;
        public static final int tab_text = 2131362702;
        public static final int tv = 2131362768;
        public static final int tv_buyNow = 2131362800;
        public static final int tv_cancel = 2131362801;
        public static final int tv_confirm = 2131362810;
        public static final int tv_filter_price = 2131362837;
        public static final int tv_filter_time = 2131362838;
        public static final int tv_name = 2131362877;
        public static final int tv_number = 2131362887;
        public static final int tv_ok = 2131362891;
        public static final int tv_price = 2131362915;
        public static final int tv_search = 2131362945;
        public static final int tv_status = 2131362959;
        public static final int tv_title = 2131362966;
        public static final int viewPager2 = 2131363042;

        private id() {
        }
    }
}
