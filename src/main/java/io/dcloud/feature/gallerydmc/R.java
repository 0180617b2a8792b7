package io.dcloud.feature.gallerydmc;

public final class R {
    private R() {}

    public static final class xml {
        public static final int dcloud_gallery_file_dmc_paths = 2131623937;

        private xml() {}
    }

    public static final class string {
        public static final int dcloud_gallery_all_dir_name = 2131427360;
        public static final int dcloud_gallery_all_image = 2131427361;
        public static final int dcloud_gallery_all_video = 2131427362;
        public static final int dcloud_gallery_library_name = 2131427367;
        public static final int dcloud_gallery_read_external_storage = 2131427371;
        public static final int dcloud_gallery_select = 2131427372;
        public static final int dcloud_gallery_video = 2131427377;
        public static final int dcloud_gallery_video_dir_name = 2131427378;
        public static final int dcloud_gallery_cant_play_video = 2131427364;
        public static final int dcloud_gallery_count_string = 2131427365;
        public static final int dcloud_gallery_done = 2131427366;
        public static final int dcloud_gallery_msg_amount_limit = 2131427368;
        public static final int dcloud_gallery_msg_size_limit = 2131427369;
        public static final int dcloud_gallery_preview = 2131427370;
        public static final int dcloud_gallery_select_image_title = 2131427373;
        public static final int dcloud_gallery_select_null = 2131427374;
        public static final int dcloud_gallery_select_title = 2131427375;
        public static final int dcloud_gallery_select_video_title = 2131427376;

        private string() {}
    }

    public static final class layout {
        public static final int dcloud_gallery_folders_view_item = 2131296293;
        public static final int dcloud_gallery_media_view_item = 2131296294;
        public static final int dcloud_gallery_picker_actionbar = 2131296295;
        public static final int dcloud_gallery_picker_main = 2131296296;
        public static final int dcloud_gallery_preview_actionbar = 2131296297;
        public static final int dcloud_gallery_preview_bottombar = 2131296298;
        public static final int dcloud_gallery_preview_fragment_item = 2131296299;
        public static final int dcloud_gallery_preview_main = 2131296300;

        private layout() {}
    }

    public static final class id {
        public static final int bar_title = 2131165227;
        public static final int bottom = 2131165231;
        public static final int btn_back = 2131165233;
        public static final int category_btn = 2131165239;
        public static final int check_image = 2131165243;
        public static final int check_layout = 2131165244;
        public static final int cover = 2131165254;
        public static final int done = 2131165293;
        public static final int footer = 2131165307;
        public static final int gif_info = 2131165361;
        public static final int indicator = 2131165377;
        public static final int mask_view = 2131165390;
        public static final int media_image = 2131165392;
        public static final int name = 2131165398;
        public static final int page = 2131165407;
        public static final int path = 2131165410;
        public static final int photoview = 2131165411;
        public static final int play_view = 2131165412;
        public static final int preview = 2131165413;
        public static final int recycler_view = 2131165432;
        public static final int select_text = 2131165456;
        public static final int size = 2131165471;
        public static final int textView_gif = 2131165494;
        public static final int textView_size = 2131165495;
        public static final int top = 2131165505;
        public static final int video_info = 2131165513;
        public static final int viewpager = 2131165514;

        private id() {}
    }

    public static final class drawable {
        public static final int dcloud_gallery_action_btn = 2131099777;
        public static final int dcloud_gallery_btn_selected = 2131099778;
        public static final int dcloud_gallery_btn_unselected = 2131099779;
        public static final int dcloud_gallery_default_check = 2131099780;
        public static final int dcloud_gallery_default_image = 2131099781;
        public static final int dcloud_gallery_ic_back = 2131099782;
        public static final int dcloud_gallery_text_indicator = 2131099783;
        public static final int dcloud_gallery_video = 2131099784;

        private drawable() {}
    }

    public static final class color {
        public static final int default_text_color = 2130968616;

        private color() {}
    }
}
