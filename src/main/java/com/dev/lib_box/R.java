package com.dev.lib_box;

public final class R {

    public static final class layout {
        public static final int activity_blind_box = 2131558447;
        public static final int activity_blind_box_details = 2131558448;
        public static final int activity_blind_box_hold_details = 2131558449;
        public static final int activity_blind_box_resale_detail = 2131558451;
        public static final int item_blind_box = 2131558562;
        public static final int item_provider_blind_box_coll3 = 2131558605;
        public static final int item_provider_blind_box_collection = 2131558606;
        public static final int item_provider_blind_box_collection2 = 2131558607;
        public static final int item_provider_blind_box_coupon = 2131558608;
        public static final int item_provider_blind_box_head = 2131558609;
        public static final int item_provider_blind_box_issue = 2131558610;
        public static final int item_provider_blind_box_issue2 = 2131558611;
        public static final int item_provider_blind_box_issue3 = 2131558612;
        public static final int item_provider_blind_box_notice = 2131558613;
        public static final int item_provider_blind_box_resale = 2131558614;
        public static final int item_provider_blind_box_resale_more = 2131558615;
        public static final int item_provider_blind_box_series = 2131558616;
        public static final int item_provider_blind_box_title_left = 2131558617;
        public static final int item_provider_blind_box_title_right = 2131558618;

        private layout() {
        }
    }

    private R() {
    }

    public static final class id {
        public static final int cl_bottom = 2131361965;
        public static final int cl_image = 2131361975;
        public static final int cl_number = 2131361978;
        public static final int includeId = 2131362267;
        public static final int included = 2131362268;
        public static final int iv_arrow = 2131362289;
        public static final int iv_head = 2131362314;
        public static final int iv_image = 2131362319;
        public static final int iv_logo = 2131362323;
        public static final int iv_share = 2131362345;
        public static final int recyclerView = 2131362562;
        public static final int refreshLayout = 2131362566;
        public static final int space = 2131362652;
        public static final int tv_10 = 2131362773;
        public static final int tv_2 = 2131362774;
        public static final int tv_3 = 2131362775;
        public static final int tv_6 = 2131362778;
        public static final int tv_author = 2131362792;
        public static final int tv_btn = 2131362797;
        public static final int tv_btn2 = 2131362798;
        public static final int tv_buyNow = 2131362800;
        public static final int tv_describe = 2131362829;
        public static final int tv_description = 2131362830;
        public static final int tv_holdNumber = 2131362853;
        public static final int tv_name = 2131362877;
        public static final int tv_notice = 2131362885;
        public static final int tv_numberCopies = 2131362888;
        public static final int tv_numberCopiesRemaining = 2131362889;
        public static final int tv_open = 2131362894;
        public static final int tv_price = 2131362915;
        public static final int tv_resale = 2131362936;
        public static final int tv_start = 2131362956;
        public static final int tv_time = 2131362961;
        public static final int tv_title = 2131362966;
        public static final int tv_tokenId = 2131362967;
        public static final int tv_useImmediately = 2131362974;
        public static final int tv_validityPeriod = 2131362978;
        public static final int tv_version = 2131362979;
        public static final int v = 2131363016;
        public static final int vLeft = 2131363019;
        public static final int vMargin = 2131363025;
        public static final int vRight = 2131363027;

        private id() {
        }
    }
}
