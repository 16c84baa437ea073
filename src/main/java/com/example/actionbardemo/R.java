package com.example.actionbardemo;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int about_2=0x7f020001;
        public static final int about_bg=0x7f020002;
        public static final int about_selector=0x7f020003;
        public static final int add_bookmark_1=0x7f020004;
        public static final int add_bookmark_2=0x7f020005;
        public static final int add_bookmark_btn_selector=0x7f020006;
        public static final int back_icon1=0x7f020007;
        public static final int back_main=0x7f020008;
        public static final int back_main2=0x7f020009;
        public static final int back_main_selector=0x7f02000a;
        public static final int before_1=0x7f02000b;
        public static final int before_2=0x7f02000c;
        public static final int book_mark=0x7f02000d;
        public static final int bookmark_btn_selector=0x7f02000e;
        public static final int change_size_bg=0x7f02000f;
        public static final int change_size_btn=0x7f020010;
        public static final int change_size_btn2=0x7f020011;
        public static final int change_size_dialog_btn_selector=0x7f020012;
        public static final int devide_line=0x7f020013;
        public static final int dialog_line=0x7f020014;
        public static final int douban_1=0x7f020015;
        public static final int douban_2=0x7f020016;
        public static final int douban_selector=0x7f020017;
        public static final int douban_view=0x7f020018;
        public static final int duanzi_1=0x7f020019;
        public static final int duanzi_2=0x7f02001a;
        public static final int duanzi_before_selector=0x7f02001b;
        public static final int duanzi_next_selector=0x7f02001c;
        public static final int duanzi_selector=0x7f02001d;
        public static final int duanzi_share=0x7f02001e;
        public static final int duanzi_share_1=0x7f02001f;
        public static final int duanzi_view=0x7f020020;
        public static final int exit=0x7f020021;
        public static final int font_size=0x7f020022;
        public static final int go_to_top=0x7f020023;
        public static final int home=0x7f020024;
        public static final int ic_launcher=0x7f020025;
        public static final int icon=0x7f020026;
        public static final int jindu=0x7f020027;
        public static final int maopu_1=0x7f020028;
        public static final int maopu_2=0x7f020029;
        public static final int maopu_selector=0x7f02002a;
        public static final int maopu_view=0x7f02002b;
        public static final int mode=0x7f02002c;
        public static final int more1=0x7f02002d;
        public static final int more2=0x7f02002e;
        public static final int next_1=0x7f02002f;
        public static final int next_2=0x7f020030;
        public static final int qidong_img=0x7f020031;
        public static final int saerch1=0x7f020032;
        public static final int saerch2=0x7f020033;
        public static final int search_1=0x7f020034;
        public static final int search_2=0x7f020035;
        public static final int search_btn_selector=0x7f020036;
        public static final int share_btn_selector=0x7f020037;
        public static final int shuqian1=0x7f020038;
        public static final int shuqian2=0x7f020039;
        public static final int tianya_1=0x7f02003a;
        public static final int tianya_2=0x7f02003b;
        public static final int tianya_selector=0x7f02003c;
        public static final int tianya_view=0x7f02003d;
        public static final int tieba_1=0x7f02003e;
        public static final int tieba_2=0x7f02003f;
        public static final int tieba_btn_selector=0x7f020040;
        public static final int tieba_view=0x7f020041;
        public static final int type_selector=0x7f020042;
        public static final int yangpizhi=0x7f020043;
        public static final int zishi_1=0x7f020044;
        public static final int zishi_2=0x7f020045;
        public static final int zishi_selector=0x7f020046;
        public static final int zishi_view=0x7f020047;
    }
    public static final class id {
        public static final int AdLinearLayout=0x7f09000b;
        public static final int about=0x7f09000d;
        public static final int action_settings=0x7f090039;
        public static final int addButton=0x7f09002a;
        public static final int add_bookmark_btn=0x7f090001;
        public static final int baidu_btn=0x7f090011;
        public static final int bg_bar=0x7f09000c;
        public static final int book_mark=0x7f09002c;
        public static final int bookmark_btn=0x7f09000e;
        public static final int bookmark_list=0x7f090002;
        public static final int bookmark_postname=0x7f090025;
        public static final int bookmark_text=0x7f090024;
        public static final int bookmark_time=0x7f090026;
        public static final int current_jindu=0x7f090037;
        public static final int current_size=0x7f090028;
        public static final int douban_btn=0x7f090015;
        public static final int duanzi_backmain_btn=0x7f090004;
        public static final int duanzi_bar=0x7f090003;
        public static final int duanzi_before_btn=0x7f090008;
        public static final int duanzi_btn=0x7f090018;
        public static final int duanzi_next_btn=0x7f090009;
        public static final int duanzi_scroll=0x7f090006;
        public static final int duanzi_share_btn=0x7f09000a;
        public static final int duanzi_text=0x7f090007;
        public static final int duanzi_type_btn=0x7f090005;
        public static final int exit=0x7f090030;
        public static final int fankuiBtn=0x7f090000;
        public static final int go_to_top=0x7f09002d;
        public static final int jindu=0x7f09002e;
        public static final int layout1=0x7f090010;
        public static final int layout2=0x7f090013;
        public static final int layout3=0x7f090016;
        public static final int linearlayout=0x7f090032;
        public static final int maop_btn=0x7f090012;
        public static final int mode=0x7f09002f;
        public static final int post_content=0x7f090036;
        public static final int post_from=0x7f090023;
        public static final int post_name=0x7f090022;
        public static final int post_read_title=0x7f090031;
        public static final int posts_backmain_btn=0x7f09001a;
        public static final int posts_bar=0x7f090019;
        public static final int posts_listview=0x7f09001d;
        public static final int posts_type_btn=0x7f09001c;
        public static final int posts_view=0x7f09001b;
        public static final int qidong_view=0x7f09001e;
        public static final int quxiao_btn=0x7f090034;
        public static final int reduceButton=0x7f090029;
        public static final int scrollView=0x7f090035;
        public static final int search_btn=0x7f09000f;
        public static final int search_edit=0x7f09001f;
        public static final int search_icon=0x7f090020;
        public static final int search_list=0x7f090021;
        public static final int seekbar=0x7f090038;
        public static final int size_view=0x7f090027;
        public static final int text_size=0x7f09002b;
        public static final int tianya_btn=0x7f090014;
        public static final int tishi_btn=0x7f090033;
        public static final int zishi_btn=0x7f090017;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_book_mark=0x7f030001;
        public static final int activity_duanzi=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int activity_posts=0x7f030004;
        public static final int activity_qidong=0x7f030005;
        public static final int activity_search=0x7f030006;
        public static final int adapter_list=0x7f030007;
        public static final int bookmark_list_adapter=0x7f030008;
        public static final int chang_size_dialog=0x7f030009;
        public static final int menu=0x7f03000a;
        public static final int post_read=0x7f03000b;
        public static final int seekbar_dialog=0x7f03000c;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class raw {
        public static final int mydate=0x7f040000;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070002;
        public static final int search_default=0x7f070004;
        public static final int tieba=0x7f070003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050001;
        public static final int AppTheme=0x7f050002;
        public static final int MyDialog=0x7f050000;
    }
}
