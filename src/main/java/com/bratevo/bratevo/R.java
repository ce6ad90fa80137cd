package com.bratevo.bratevo;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int week_days=0x7f030006;
  }

  public static final class color {
    private color() {}

    public static int ic_launcher_background=0x7f06008e;

    public static int bratevoPrimaryColor=0x7f06035d;

    public static int splash_screen_background=0x7f060362;

    public static int stripe_card_form_view_textinput_color=0x7f060377;

    public static int stripe_card_multiline_textinput_hint_color=0x7f060379;
  }

  public static final class drawable {
    private drawable() {}

    public static int access_paused_logo=0x7f080101;

    public static int add_negative_view=0x7f080103;

    public static int alert_circle=0x7f080109;

    public static int alert_circle_filled=0x7f08010a;

    public static int alert_circle_login_temporary_blocked_dialog=0x7f08010b;

    public static int alert_triangle=0x7f08010c;

    public static int alert_triangle_red=0x7f08010d;

    public static int alert_triangle_warning=0x7f08010e;

    public static int allow_contact_access_logo=0x7f08010f;

    public static int android_logo=0x7f080111;

    public static int apn_info_ui2=0x7f080113;

    public static int apple_icon=0x7f080114;

    public static int arrow_left=0x7f080117;

    public static int arrow_narrow_up=0x7f080118;

    public static int arrow_right=0x7f080119;

    public static int auto_top_up=0x7f08011c;

    public static int baseline_android_24=0x7f080124;

    public static int bluetooth_audio=0x7f08012f;

    public static int calendar=0x7f080144;

    public static int call_end_v3=0x7f080145;

    public static int card_icon=0x7f080146;

    public static int check=0x7f08014c;

    public static int check_circle=0x7f08014d;

    public static int check_circle_broken=0x7f08014e;

    public static int check_circle_v3=0x7f08014f;

    public static int check_v1=0x7f080150;

    public static int chevron_down=0x7f080151;

    public static int chevron_right=0x7f080152;

    public static int circle=0x7f080154;

    public static int clipboard_x=0x7f080157;

    public static int continue_learning_enhanced_profile_logo=0x7f080187;

    public static int continue_learning_flex_fix_reward_logo=0x7f080188;

    public static int continue_learning_new_data_logo=0x7f080189;

    public static int copy_07=0x7f08018a;

    public static int credit_card_02=0x7f08018d;

    public static int credit_card_plus=0x7f08018e;

    public static int credit_card_x=0x7f08018f;

    public static int edit_05=0x7f0801a3;

    public static int empty_avatar=0x7f0801a7;

    public static int encrypted_lock=0x7f0801a8;

    public static int enhanced_profile_card_sections=0x7f0801a9;

    public static int enhanced_profile_section_card=0x7f0801aa;

    public static int esim=0x7f0801af;

    public static int esim_countries=0x7f0801b0;

    public static int eye=0x7f080203;

    public static int eye_off_line=0x7f080204;

    public static int eye_off_solid=0x7f080205;

    public static int facebook_icon=0x7f080206;

    public static int file_logo=0x7f080208;

    public static int file_search=0x7f080209;

    public static int file_shield_02=0x7f08020a;

    public static int fix_info_logo=0x7f08020d;

    public static int fix_logo=0x7f08020e;

    public static int flag_01=0x7f080211;

    public static int flag_05=0x7f080212;

    public static int flex_fix_reward_card=0x7f080213;

    public static int flex_logo=0x7f080214;

    public static int gift_01=0x7f080224;

    public static int gift_01_filled=0x7f080225;

    public static int gift_icon=0x7f080226;

    public static int global=0x7f080228;

    public static int globe_01=0x7f080229;

    public static int google_icon=0x7f08022c;

    public static int google_pay_button=0x7f08022d;

    public static int guide1=0x7f080238;

    public static int guide2=0x7f080239;

    public static int guide3_ui2=0x7f08023a;

    public static int hash_02=0x7f08023d;

    public static int heart_hand=0x7f08023e;

    public static int hearts=0x7f08023f;

    public static int help_circle=0x7f080240;

    public static int help_circle_black=0x7f080241;

    public static int ic_stat_onesignal_default=0x7f080262;

    public static int icon_make_a_test_call=0x7f080264;

    public static int image_how_messages_work_1=0x7f080269;

    public static int incoming_call_v3=0x7f08026a;

    public static int info=0x7f08026c;

    public static int info_circle=0x7f08026d;

    public static int info_circle_custom=0x7f08026e;

    public static int info_circle_custom_solid=0x7f08026f;

    public static int keypad_v3=0x7f0802e2;

    public static int lock=0x7f0802f3;

    public static int lock_02=0x7f0802f4;

    public static int lock_03=0x7f0802f5;

    public static int log_out=0x7f0802f6;

    public static int logo_bratevo_as_text=0x7f0802f7;

    public static int mail_01=0x7f08030a;

    public static int marker_pin_01=0x7f08030b;

    public static int marker_pin_02=0x7f08030c;

    public static int message=0x7f08031a;

    public static int message_square_01=0x7f08031b;

    public static int message_v3=0x7f08031c;

    public static int messages_one_tick=0x7f08031d;

    public static int messages_two_ticks=0x7f08031e;

    public static int messages_welcome_top_image=0x7f08031f;

    public static int mic_off_v3=0x7f08032c;

    public static int mic_v3=0x7f08032d;

    public static int monthly_insights=0x7f080333;

    public static int new_data_section_card=0x7f080368;

    public static int no_access_contacts_logo=0x7f08036e;

    public static int no_contacts_icon=0x7f08036f;

    public static int no_favorites_logo=0x7f080370;

    public static int no_recents_logo=0x7f080371;

    public static int onboarding_0_cn=0x7f080384;

    public static int onboarding_0_de=0x7f080385;

    public static int onboarding_0_en=0x7f080386;

    public static int onboarding_0_es=0x7f080387;

    public static int onboarding_0_fr=0x7f080388;

    public static int onboarding_0_it=0x7f080389;

    public static int onboarding_0_ja=0x7f08038a;

    public static int onboarding_0_ko=0x7f08038b;

    public static int onboarding_0_nl=0x7f08038c;

    public static int onboarding_0_pt=0x7f08038d;

    public static int onboarding_0_ru=0x7f08038e;

    public static int onboarding_0_tr=0x7f08038f;

    public static int onboarding_1_cn=0x7f080390;

    public static int onboarding_1_de=0x7f080391;

    public static int onboarding_1_en=0x7f080392;

    public static int onboarding_1_es=0x7f080393;

    public static int onboarding_1_fr=0x7f080394;

    public static int onboarding_1_it=0x7f080395;

    public static int onboarding_1_ja=0x7f080396;

    public static int onboarding_1_ko=0x7f080397;

    public static int onboarding_1_nl=0x7f080398;

    public static int onboarding_1_pt=0x7f080399;

    public static int onboarding_1_ru=0x7f08039a;

    public static int onboarding_1_tr=0x7f08039b;

    public static int onboarding_3_cn=0x7f08039c;

    public static int onboarding_3_de=0x7f08039d;

    public static int onboarding_3_en=0x7f08039e;

    public static int onboarding_3_es=0x7f08039f;

    public static int onboarding_3_fr=0x7f0803a0;

    public static int onboarding_3_it=0x7f0803a1;

    public static int onboarding_3_ja=0x7f0803a2;

    public static int onboarding_3_ko=0x7f0803a3;

    public static int onboarding_3_nl=0x7f0803a4;

    public static int onboarding_3_pt=0x7f0803a5;

    public static int onboarding_3_ru=0x7f0803a6;

    public static int onboarding_3_tr=0x7f0803a7;

    public static int outgoing_v3=0x7f0803a8;

    public static int phone=0x7f0803b2;

    public static int phone_call_01=0x7f0803b3;

    public static int phone_hang_up=0x7f0803b4;

    public static int phone_icon_v3=0x7f0803b5;

    public static int phone_old=0x7f0803b6;

    public static int phone_selected=0x7f0803b7;

    public static int product_call=0x7f0803be;

    public static int product_icon=0x7f0803bf;

    public static int product_icon_2=0x7f0803c0;

    public static int product_icon_3=0x7f0803c1;

    public static int product_messages=0x7f0803c2;

    public static int promo_referral_codes=0x7f0803c3;

    public static int purchase_success_refer_a_friend=0x7f0803c6;

    public static int purchase_success_type_flex_only=0x7f0803c7;

    public static int purchase_success_type_flex_with_reward=0x7f0803c8;

    public static int purchase_success_type_number_only=0x7f0803c9;

    public static int purchase_success_type_plan_only=0x7f0803ca;

    public static int purchase_success_type_reward_only=0x7f0803cb;

    public static int qr_code=0x7f0803cf;

    public static int receipt_check=0x7f0803d1;

    public static int refresh_cw_05=0x7f0803d2;

    public static int reward_filled_logo=0x7f0803d3;

    public static int bratevo_mini_icon=0x7f0803e0;

    public static int bratevo_number_logo=0x7f0803e1;

    public static int bratevo_r_logo_white=0x7f0803e2;

    public static int sale_02=0x7f0803e7;

    public static int search_sm=0x7f0803ed;

    public static int signal=0x7f0803f1;

    public static int signal_02=0x7f0803f2;

    public static int simcard=0x7f0803f3;

    public static int simcard2=0x7f0803f4;

    public static int speaker_v3=0x7f0803fb;

    public static int splash_logo_new_api_v3=0x7f0803fc;

    public static int splash_logo_v3=0x7f0803fd;

    public static int splash_screen=0x7f0803fe;

    public static int splash_screen_new_api=0x7f0803ff;

    public static int star_dialpad=0x7f080403;

    public static int star_empty=0x7f080404;

    public static int star_empty_v3=0x7f080405;

    public static int star_full=0x7f080406;

    public static int star_full_v3=0x7f080407;

    public static int stripe_ic_unknown=0x7f0804bb;

    public static int stripe_logo=0x7f0804ce;

    public static int swap=0x7f0804d3;

    public static int tag_01=0x7f0804d7;

    public static int tool_01=0x7f0804e4;

    public static int top_up=0x7f0804e7;

    public static int translate=0x7f0804e9;

    public static int trash_01=0x7f0804ea;

    public static int trash_04=0x7f0804eb;

    public static int trip_breakdown=0x7f0804ec;

    public static int ui2_bluetooth_logo=0x7f0804f3;

    public static int ui2_launcher_screen=0x7f0804f4;

    public static int ui2_mic_logo=0x7f0804f5;

    public static int ui2_minimum_top_up_dialog_icon=0x7f0804f6;

    public static int ui2_profile_unselected=0x7f0804f7;

    public static int ui2_trash=0x7f0804f8;

    public static int user_02=0x7f0804fb;

    public static int user_03=0x7f0804fc;

    public static int users_01=0x7f0804fd;

    public static int verified_number_success=0x7f080503;

    public static int wallet_03=0x7f080508;

    public static int wallet_03_filled=0x7f080509;

    public static int warning_icon=0x7f08050a;

    public static int web_logo=0x7f08050b;

    public static int whatsnew_data_top=0x7f08050d;

    public static int whatsnew_enhancedprofile_top=0x7f08050e;

    public static int whatsnew_flexfixreward_top=0x7f08050f;

    public static int wifi=0x7f080510;

    public static int x_circle=0x7f080512;

    public static int x_close=0x7f080513;

    public static int x_close_old=0x7f080514;

    public static int _as=0x7f080515;

    public static int _do=0x7f080516;

    public static int _in=0x7f080517;

    public static int _is=0x7f080518;

    public static int ac=0x7f080519;

    public static int actions=0x7f08051a;

    public static int ad=0x7f08051b;

    public static int ae=0x7f08051c;

    public static int af=0x7f08051d;

    public static int ag=0x7f08051e;

    public static int ai=0x7f08051f;

    public static int aircraft=0x7f080520;

    public static int al=0x7f080521;

    public static int am=0x7f080522;

    public static int ao=0x7f080523;

    public static int aq=0x7f080524;

    public static int ar=0x7f080525;

    public static int at=0x7f080526;

    public static int au=0x7f080527;

    public static int aw=0x7f080528;

    public static int ax=0x7f080529;

    public static int az=0x7f08052a;

    public static int ba=0x7f08052b;

    public static int bb=0x7f08052c;

    public static int bd=0x7f08052d;

    public static int be=0x7f08052e;

    public static int bf=0x7f08052f;

    public static int bg=0x7f080530;

    public static int bh=0x7f080531;

    public static int bi=0x7f080532;

    public static int bj=0x7f080533;

    public static int bl=0x7f080534;

    public static int bm=0x7f080535;

    public static int bn=0x7f080536;

    public static int bo=0x7f080537;

    public static int bq=0x7f080538;

    public static int br=0x7f080539;

    public static int bratevo_bg=0x7f08053a;

    public static int bratevo_logo=0x7f08053b;

    public static int bratevo_logo_onboarding=0x7f08053c;

    public static int bratevo_topbar_logo=0x7f08053d;

    public static int bs=0x7f08053e;

    public static int bt=0x7f08053f;

    public static int bv=0x7f080540;

    public static int bw=0x7f080541;

    public static int by=0x7f080542;

    public static int bz=0x7f080543;

    public static int ca=0x7f080544;

    public static int cc=0x7f080545;

    public static int cd=0x7f080546;

    public static int cf=0x7f080547;

    public static int cg=0x7f080548;

    public static int ch=0x7f080549;

    public static int check_fill=0x7f08054a;

    public static int check_sign_48px=0x7f08054b;

    public static int chevron_right_custom_solid_5=0x7f08054c;

    public static int ci=0x7f08054d;

    public static int circle_empty=0x7f08054e;

    public static int circle_filled=0x7f08054f;

    public static int circle_xmark=0x7f080550;

    public static int ck=0x7f080551;

    public static int cl=0x7f080552;

    public static int close_circle_fill=0x7f080553;

    public static int cm=0x7f080554;

    public static int cn=0x7f080555;

    public static int co=0x7f080556;

    public static int connected_world=0x7f080557;

    public static int copy_logo=0x7f080558;

    public static int cp=0x7f080559;

    public static int cr=0x7f08055a;

    public static int cu=0x7f08055b;

    public static int cv=0x7f08055c;

    public static int cw=0x7f08055d;

    public static int cx=0x7f08055e;

    public static int cy=0x7f08055f;

    public static int cz=0x7f080560;

    public static int de=0x7f080561;

    public static int delete_char=0x7f080562;

    public static int dg=0x7f080563;

    public static int dj=0x7f080564;

    public static int dk=0x7f080565;

    public static int dm=0x7f080566;

    public static int dz=0x7f080567;

    public static int ea=0x7f080568;

    public static int ec=0x7f080569;

    public static int ee=0x7f08056a;

    public static int eg=0x7f08056b;

    public static int eh=0x7f08056c;

    public static int er=0x7f08056d;

    public static int es=0x7f08056e;

    public static int et=0x7f08056f;

    public static int face_smile_colorized=0x7f080570;

    public static int fi=0x7f080571;

    public static int fj=0x7f080572;

    public static int fk=0x7f080573;

    public static int fm=0x7f080574;

    public static int fo=0x7f080575;

    public static int fr=0x7f080576;

    public static int ga=0x7f080577;

    public static int gb=0x7f080578;

    public static int gd=0x7f080579;

    public static int ge=0x7f08057a;

    public static int gf=0x7f08057b;

    public static int gg=0x7f08057c;

    public static int gh=0x7f08057d;

    public static int gi=0x7f08057e;

    public static int gl=0x7f08057f;

    public static int globe=0x7f080580;

    public static int gm=0x7f080581;

    public static int gn=0x7f080582;

    public static int gp=0x7f080583;

    public static int gq=0x7f080584;

    public static int gr=0x7f080585;

    public static int gs=0x7f080586;

    public static int gt=0x7f080587;

    public static int gu=0x7f080588;

    public static int gw=0x7f080589;

    public static int gy=0x7f08058a;

    public static int hand_hearth_icon=0x7f08058b;

    public static int hk=0x7f08058c;

    public static int hm=0x7f08058d;

    public static int hn=0x7f08058e;

    public static int hr=0x7f08058f;

    public static int ht=0x7f080590;

    public static int hu=0x7f080591;

    public static int ia=0x7f080592;

    public static int ic=0x7f080593;

    public static int ic_alert_triangle=0x7f080594;

    public static int ic_copy=0x7f080595;

    public static int ic_export_light=0x7f080596;

    public static int ic_globe=0x7f080597;

    public static int ic_info=0x7f080598;

    public static int ic_qr_code=0x7f080599;

    public static int ic_star=0x7f08059a;

    public static int ic_wifi_up_down=0x7f08059b;

    public static int id=0x7f08059c;

    public static int ie=0x7f08059d;

    public static int il=0x7f08059e;

    public static int im=0x7f08059f;

    public static int info_square=0x7f0805a0;

    public static int io=0x7f0805a1;

    public static int iq=0x7f0805a2;

    public static int ir=0x7f0805a3;

    public static int it=0x7f0805a4;

    public static int je=0x7f0805a5;

    public static int jm=0x7f0805a6;

    public static int jo=0x7f0805a7;

    public static int jp=0x7f0805a8;

    public static int ke=0x7f0805a9;

    public static int keypad=0x7f0805aa;

    public static int kg=0x7f0805ab;

    public static int kh=0x7f0805ac;

    public static int ki=0x7f0805ad;

    public static int kk=0x7f0805ae;

    public static int km=0x7f0805af;

    public static int kn=0x7f0805b0;

    public static int kp=0x7f0805b1;

    public static int kr=0x7f0805b2;

    public static int kw=0x7f0805b3;

    public static int ky=0x7f0805b4;

    public static int kz=0x7f0805b5;

    public static int la=0x7f0805b6;

    public static int launcher_1=0x7f0805b7;

    public static int launcher_2=0x7f0805b8;

    public static int launcher_3=0x7f0805b9;

    public static int launcher_4=0x7f0805ba;

    public static int lb=0x7f0805bb;

    public static int lc=0x7f0805bc;

    public static int li=0x7f0805bd;

    public static int live_support_icon=0x7f0805be;

    public static int lk=0x7f0805bf;

    public static int logo=0x7f0805c0;

    public static int lr=0x7f0805c1;

    public static int ls=0x7f0805c2;

    public static int lt=0x7f0805c3;

    public static int lu=0x7f0805c4;

    public static int lv=0x7f0805c5;

    public static int ly=0x7f0805c6;

    public static int ma=0x7f0805c7;

    public static int mc=0x7f0805c8;

    public static int md=0x7f0805c9;

    public static int me=0x7f0805ca;

    public static int message_colorized=0x7f0805cb;

    public static int mf=0x7f0805cc;

    public static int mg=0x7f0805cd;

    public static int mh=0x7f0805ce;

    public static int mic_off=0x7f0805cf;

    public static int mk=0x7f0805d0;

    public static int ml=0x7f0805d1;

    public static int mm=0x7f0805d2;

    public static int mn=0x7f0805d3;

    public static int mo=0x7f0805d4;

    public static int mp=0x7f0805d5;

    public static int mq=0x7f0805d6;

    public static int mr=0x7f0805d7;

    public static int ms=0x7f0805d8;

    public static int mt=0x7f0805d9;

    public static int mu=0x7f0805da;

    public static int mv=0x7f0805db;

    public static int mw=0x7f0805dc;

    public static int mx=0x7f0805dd;

    public static int my=0x7f0805de;

    public static int mz=0x7f0805df;

    public static int na=0x7f0805e0;

    public static int nc=0x7f0805e1;

    public static int ne=0x7f0805e2;

    public static int need_help=0x7f0805e3;

    public static int nf=0x7f0805e4;

    public static int ng=0x7f0805e5;

    public static int ni=0x7f0805e6;

    public static int nl=0x7f0805e7;

    public static int no=0x7f0805e8;

    public static int np=0x7f0805e9;

    public static int nr=0x7f0805ea;

    public static int nu=0x7f0805eb;

    public static int nz=0x7f0805ec;

    public static int om=0x7f0805ed;

    public static int onboarding_01=0x7f0805ee;

    public static int onboarding_02=0x7f0805ef;

    public static int onboarding_03=0x7f0805f0;

    public static int pa=0x7f0805f1;

    public static int pe=0x7f0805f2;

    public static int pf=0x7f0805f3;

    public static int pg=0x7f0805f4;

    public static int ph=0x7f0805f5;

    public static int phone_down=0x7f0805f6;

    public static int pk=0x7f0805f7;

    public static int pl=0x7f0805f8;

    public static int plat=0x7f0805f9;

    public static int plus_solid=0x7f0805fa;

    public static int pm=0x7f0805fb;

    public static int pn=0x7f0805fc;

    public static int pr=0x7f0805fd;

    public static int profile_logo=0x7f0805fe;

    public static int ps=0x7f0805ff;

    public static int pt=0x7f080600;

    public static int pw=0x7f080601;

    public static int py=0x7f080602;

    public static int qa=0x7f080603;

    public static int re=0x7f080604;

    public static int recaptcha_logo=0x7f080605;

    public static int rgaf=0x7f080606;

    public static int rgas=0x7f080607;

    public static int rgcr=0x7f080608;

    public static int rger=0x7f080609;

    public static int rgeu=0x7f08060a;

    public static int rggl=0x7f08060b;

    public static int rgla=0x7f08060c;

    public static int rgme=0x7f08060d;

    public static int rgna=0x7f08060e;

    public static int rgoc=0x7f08060f;

    public static int rgsa=0x7f080610;

    public static int right_arrow=0x7f080611;

    public static int ro=0x7f080612;

    public static int room_services=0x7f080613;

    public static int rs=0x7f080614;

    public static int ru=0x7f080615;

    public static int rw=0x7f080616;

    public static int sa=0x7f080617;

    public static int satallite=0x7f080618;

    public static int sb=0x7f080619;

    public static int sc=0x7f08061a;

    public static int sd=0x7f08061b;

    public static int se=0x7f08061c;

    public static int sg=0x7f08061d;

    public static int sh=0x7f08061e;

    public static int shield_check_regular_outlined=0x7f08061f;

    public static int si=0x7f080620;

    public static int sim_card_download=0x7f080621;

    public static int sj=0x7f080622;

    public static int sk=0x7f080623;

    public static int sl=0x7f080624;

    public static int sm=0x7f080625;

    public static int sn=0x7f080626;

    public static int so=0x7f080627;

    public static int sound=0x7f080628;

    public static int sr=0x7f080629;

    public static int ss=0x7f08062a;

    public static int st=0x7f08062b;

    public static int support=0x7f08062c;

    public static int sv=0x7f08062d;

    public static int sx=0x7f08062e;

    public static int sy=0x7f08062f;

    public static int sz=0x7f080630;

    public static int tc=0x7f080631;

    public static int td=0x7f080632;

    public static int tf=0x7f080633;

    public static int tg=0x7f080634;

    public static int th=0x7f080635;

    public static int tj=0x7f080636;

    public static int tk=0x7f080637;

    public static int tl=0x7f080638;

    public static int tm=0x7f080639;

    public static int tn=0x7f08063a;

    public static int to=0x7f08063b;

    public static int tr=0x7f08063c;

    public static int tt=0x7f08063d;

    public static int tv=0x7f08063e;

    public static int tw=0x7f08063f;

    public static int tz=0x7f080640;

    public static int ua=0x7f080641;

    public static int ug=0x7f080642;

    public static int um=0x7f080643;

    public static int us=0x7f080644;

    public static int user_circle=0x7f080645;

    public static int uy=0x7f080646;

    public static int uz=0x7f080647;

    public static int va=0x7f080648;

    public static int vc=0x7f080649;

    public static int ve=0x7f08064a;

    public static int verification_success=0x7f08064b;

    public static int vg=0x7f08064c;

    public static int vi=0x7f08064d;

    public static int vn=0x7f08064e;

    public static int vpn_info=0x7f08064f;

    public static int vu=0x7f080650;

    public static int wf=0x7f080651;

    public static int ws=0x7f080652;

    public static int x_sm=0x7f080653;

    public static int xk=0x7f080654;

    public static int xx=0x7f080655;

    public static int ye=0x7f080656;

    public static int yt=0x7f080657;

    public static int za=0x7f080658;

    public static int zm=0x7f080659;

    public static int zw=0x7f08065a;
    public static int stripe_ic_paymentsheet_card_visa_day=0x7f08065b;

    public static int stripe_ic_paymentsheet_card_mastercard_day=0x7f08065c;

    public static int stripe_ic_paymentsheet_card_amex_day=0x7f08065d;
  }

  public static final class font {
    private font() {}

    public static int inter_medium=0x7f090001;

    public static int inter_regular=0x7f090002;

    public static int inter_semibold=0x7f090003;

    public static int manrope_bold=0x7f090004;

    public static int manrope_regular=0x7f090005;

    public static int manrope_semibold=0x7f090006;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f100000;

    public static int ic_launcher_foreground=0x7f100001;

    public static int ic_launcher_round=0x7f100002;
  }

  public static final class plurals {
    private plurals() {}

    public static int ui2_profile_x_plans=0x7f110003;

    public static int ui2_used_data_period=0x7f110004;
  }

  public static final class string {
    private string() {}

    public static int activate_esim_instructions=0x7f13001b;

    public static int activate_esim_manual=0x7f13001c;

    public static int activate_esim_no_esim_capable_guides_reminder=0x7f13001d;

    public static int activate_esim_no_esim_capable_instructions=0x7f13001e;

    public static int activate_esim_no_esim_capable_learn_more=0x7f13001f;

    public static int activate_esim_no_esim_capable_manual_button=0x7f130020;

    public static int activate_esim_no_esim_capable_not_supported_description=0x7f130021;

    public static int activate_esim_no_esim_capable_not_supported_warning=0x7f130022;

    public static int activate_esim_no_esim_capable_qr_code_button=0x7f130023;

    public static int activate_esim_no_esim_capable_title=0x7f130024;

    public static int activate_esim_other_methods=0x7f130025;

    public static int activate_esim_qr_code=0x7f130026;

    public static int activate_esim_start_button=0x7f130027;

    public static int activate_esim_title=0x7f130028;

    public static int activating_esim_message_error=0x7f130029;

    public static int activating_esim_message_loading_1=0x7f13002a;

    public static int activating_esim_message_loading_2=0x7f13002b;

    public static int activating_esim_message_success=0x7f13002c;

    public static int activating_esim_retry_button=0x7f13002d;

    public static int activating_esim_title_error=0x7f13002e;

    public static int activating_esim_title_loading=0x7f13002f;

    public static int activating_esim_title_success=0x7f130030;

    public static int add_credit_rate_info_item=0x7f130031;

    public static int add_credits_see_all_rates_button=0x7f130032;

    public static int add_credits_sub_title=0x7f130033;

    public static int add_credits_title=0x7f130034;

    public static int all_error_dialog_box_title=0x7f130035;

    public static int anumbers_bottom_sheet_get_a_bratevo_number=0x7f13003b;

    public static int anumbers_bottom_sheet_label=0x7f13003c;

    public static int anumbers_bottom_sheet_manage=0x7f13003d;

    public static int anumbers_bottom_sheet_new_label=0x7f13003e;

    public static int anumbers_bottom_sheet_title=0x7f13003f;

    public static int anumbers_bottom_sheet_verify_number=0x7f130040;

    public static int app_name=0x7f130041;

    public static int audio_device_phone=0x7f130043;

    public static int audio_device_speaker=0x7f130044;

    public static int auto_top_up_banner_view_default_type_subtitle=0x7f130049;

    public static int auto_top_up_banner_view_failed=0x7f13004a;

    public static int auto_top_up_banner_view_off=0x7f13004b;

    public static int auto_top_up_banner_view_on=0x7f13004c;

    public static int auto_top_up_banner_view_title=0x7f13004d;

    public static int auto_top_up_bottom_sheet_bottom_info=0x7f13004e;

    public static int auto_top_up_bottom_sheet_button_default=0x7f13004f;

    public static int auto_top_up_bottom_sheet_button_try_again=0x7f130050;

    public static int auto_top_up_bottom_sheet_choose_title=0x7f130051;

    public static int auto_top_up_bottom_sheet_desc=0x7f130052;

    public static int auto_top_up_bottom_sheet_disabled_toast_message=0x7f130053;

    public static int auto_top_up_bottom_sheet_enable_button=0x7f130054;

    public static int auto_top_up_bottom_sheet_enabled_toast_message=0x7f130055;

    public static int auto_top_up_bottom_sheet_title=0x7f130056;

    public static int auto_top_up_bottom_sheet_updated_toast_message=0x7f130057;

    public static int balance_banner_view_button=0x7f130058;

    public static int balance_banner_view_type_low_title=0x7f130059;

    public static int balance_banner_view_type_run_out_title=0x7f13005a;

    public static int benefit_code_all_label=0x7f13005b;

    public static int benefit_code_detail_add_funds_sub_title=0x7f13005c;

    public static int benefit_code_detail_add_funds_title=0x7f13005d;

    public static int benefit_code_detail_apply_code_sub_title=0x7f13005e;

    public static int benefit_code_detail_apply_code_title=0x7f13005f;

    public static int benefit_code_detail_bottom_sheet_available_code_to_use=0x7f130060;

    public static int benefit_code_detail_bottom_sheet_button=0x7f130061;

    public static int benefit_code_detail_bottom_sheet_sub_title=0x7f130062;

    public static int benefit_code_detail_bottom_sheet_title=0x7f130063;

    public static int benefit_code_detail_button_add_funds=0x7f130064;

    public static int benefit_code_detail_button_fix=0x7f130065;

    public static int benefit_code_detail_button_info=0x7f130066;

    public static int benefit_code_detail_button_info_esim_activation=0x7f130067;

    public static int benefit_code_detail_button_install_esim=0x7f130068;

    public static int benefit_code_detail_button_subscribe=0x7f130069;

    public static int benefit_code_detail_final_step_added_to_discount=0x7f13006a;

    public static int benefit_code_detail_final_step_added_to_discount_new=0x7f13006b;

    public static int benefit_code_detail_final_step_added_to_discount_subscription_all=0x7f13006c;

    public static int benefit_code_detail_final_step_added_to_discount_subscription_multiple=0x7f13006d;

    public static int benefit_code_detail_final_step_added_to_discount_subscription_single=0x7f13006e;

    public static int benefit_code_detail_final_step_added_to_flex=0x7f13006f;

    public static int benefit_code_detail_final_step_added_to_reward=0x7f130070;

    public static int benefit_code_detail_final_step_expires=0x7f130071;

    public static int benefit_code_detail_final_step_expires_one_time_code_fix=0x7f130072;

    public static int benefit_code_detail_final_step_not_redeemed=0x7f130073;

    public static int benefit_code_detail_final_step_not_redeemed_flex=0x7f130074;

    public static int benefit_code_detail_final_step_not_redeemed_reward=0x7f130075;

    public static int benefit_code_detail_final_step_redeemed=0x7f130076;

    public static int benefit_code_detail_final_title=0x7f130077;

    public static int benefit_code_detail_final_title_discount_type=0x7f130078;

    public static int benefit_code_detail_final_title_discount_type_with_payment_method_benefit=0x7f130079;

    public static int benefit_code_detail_final_title_with_payment_method_benefit=0x7f13007a;

    public static int benefit_code_detail_install_esim_last_installation_date=0x7f13007b;

    public static int benefit_code_detail_install_esim_sub_title=0x7f13007c;

    public static int benefit_code_detail_install_esim_title=0x7f13007d;

    public static int benefit_code_detail_item_all_billing_cycles=0x7f13007e;

    public static int benefit_code_detail_item_available_countries=0x7f13007f;

    public static int benefit_code_detail_item_coverage=0x7f130080;

    public static int benefit_code_detail_item_discount_period=0x7f130081;

    public static int benefit_code_detail_item_min_top_up=0x7f130082;

    public static int benefit_code_detail_item_multiple_billing_cycles=0x7f130083;

    public static int benefit_code_detail_item_single_billing_cycle=0x7f130084;

    public static int benefit_code_detail_item_subscribe_before=0x7f130085;

    public static int benefit_code_detail_item_subscription_type=0x7f130086;

    public static int benefit_code_detail_item_top_up_before=0x7f130087;

    public static int benefit_code_detail_item_valid=0x7f130088;

    public static int benefit_code_detail_item_valid_until=0x7f130089;

    public static int benefit_code_detail_middle_step_subscription_sub_title=0x7f13008a;

    public static int benefit_code_detail_middle_step_subscription_title=0x7f13008b;

    public static int benefit_code_global_label=0x7f13008c;

    public static int benefit_code_referral_label=0x7f13008d;

    public static int benefit_code_signup_label=0x7f13008e;

    public static int benefit_item_bonus_credit=0x7f13008f;

    public static int benefit_item_button_apply=0x7f130090;

    public static int benefit_item_credit=0x7f130091;

    public static int benefit_item_date_prefix_expired=0x7f130092;

    public static int benefit_item_date_prefix_redeemed=0x7f130093;

    public static int benefit_item_date_prefix_submitted=0x7f130094;

    public static int benefit_item_date_prefix_submitted_main_condition_esim_install=0x7f130095;

    public static int benefit_item_discount=0x7f130096;

    public static int benefit_item_discount_value=0x7f130097;

    public static int benefit_item_flex_credit=0x7f130098;

    public static int benefit_item_main_condition_after_esim_install=0x7f130099;

    public static int benefit_item_main_condition_all_fix_purchases=0x7f13009a;

    public static int benefit_item_main_condition_all_flex_purchases=0x7f13009b;

    public static int benefit_item_main_condition_all_purchases=0x7f13009c;

    public static int benefit_item_main_condition_any_purchase=0x7f13009d;

    public static int benefit_item_main_condition_first_fix_purchase=0x7f13009e;

    public static int benefit_item_main_condition_first_flex_purchase=0x7f13009f;

    public static int benefit_item_main_condition_first_purchase=0x7f1300a0;

    public static int benefit_item_main_condition_instant_reward=0x7f1300a1;

    public static int benefit_item_main_condition_next_purchase=0x7f1300a2;

    public static int benefit_item_main_condition_ony_fix_purchase=0x7f1300a3;

    public static int benefit_item_main_condition_ony_flex_purchase=0x7f1300a4;

    public static int benefit_item_main_condition_payment_method_benefit=0x7f1300a5;

    public static int benefit_item_main_condition_subscription_all_billing_cycles=0x7f1300a6;

    public static int benefit_item_main_condition_subscription_billing_cycles=0x7f1300a7;

    public static int benefit_item_main_condition_subscription_single_billing_cycle=0x7f1300a8;

    public static int benefit_item_main_condition_x_any_purchases=0x7f1300a9;

    public static int benefit_item_main_condition_x_fix_purchases=0x7f1300aa;

    public static int benefit_item_main_condition_x_flex_purchases=0x7f1300ab;

    public static int benefit_item_main_remove=0x7f1300ac;

    public static int benefit_item_max_discount=0x7f1300ad;

    public static int benefit_item_max_reward=0x7f1300ae;

    public static int benefit_item_min_purchase_amount=0x7f1300af;

    public static int benefit_item_number_subscription_monthly_and_annual=0x7f1300b0;

    public static int benefit_item_reward=0x7f1300b1;

    public static int benefit_item_reward_value=0x7f1300b2;

    public static int blocked_region_dialog_message=0x7f1300b3;

    public static int blocked_region_dialog_title=0x7f1300b4;

    public static int call_contact_detail_a_number_selector_label=0x7f1300bb;

    public static int call_contact_detail_better_rate=0x7f1300bc;

    public static int call_contact_detail_block_user=0x7f1300bd;

    public static int call_contact_detail_call_rate_free=0x7f1300be;

    public static int call_contact_detail_call_rate_label=0x7f1300bf;

    public static int call_contact_detail_call_rate_per_min=0x7f1300c0;

    public static int call_contact_detail_r2r_encryption_highlight=0x7f1300c1;

    public static int call_contact_detail_r2r_encryption_text=0x7f1300c2;

    public static int call_contact_detail_r2r_header_free_call=0x7f1300c3;

    public static int call_contact_detail_r2r_header_free_call_v2=0x7f1300c4;

    public static int call_contact_detail_r2r_header_r2r=0x7f1300c5;

    public static int call_contact_detail_sms_rate_label=0x7f1300c6;

    public static int call_contact_detail_sms_rate_per_min=0x7f1300c7;

    public static int call_contact_detail_title=0x7f1300c8;

    public static int call_contacts_screen_no_name=0x7f1300c9;

    public static int call_contacts_screen_tab_no_contacts_label=0x7f1300ca;

    public static int call_contacts_screen_tab_no_contacts_title=0x7f1300cb;

    public static int call_contacts_tab_ask_access_view_button=0x7f1300cc;

    public static int call_contacts_tab_ask_access_view_message=0x7f1300cd;

    public static int call_contacts_tab_ask_access_view_sub_message=0x7f1300ce;

    public static int call_contacts_tab_ask_access_view_title=0x7f1300cf;

    public static int call_contacts_tab_ask_no_access_view_button=0x7f1300d0;

    public static int call_contacts_tab_ask_no_access_view_message=0x7f1300d1;

    public static int call_contacts_tab_ask_no_access_view_sub_message=0x7f1300d2;

    public static int call_contacts_tab_ask_no_access_view_title=0x7f1300d3;

    public static int call_detail_call_rate_label=0x7f1300d4;

    public static int call_detail_call_rate_per_min=0x7f1300d5;

    public static int call_detail_cancelled_call=0x7f1300d6;

    public static int call_detail_go_contacts=0x7f1300d7;

    public static int call_detail_incoming_call=0x7f1300d8;

    public static int call_detail_missed_call=0x7f1300d9;

    public static int call_detail_outgoing_call=0x7f1300da;

    public static int call_detail_selected_anumber_label=0x7f1300db;

    public static int call_detail_title=0x7f1300dc;

    public static int call_detail_total_spend=0x7f1300dd;

    public static int call_favorites_screen_r2r=0x7f1300de;

    public static int call_recents_tab_no_recents_view_message=0x7f1300e6;

    public static int call_recents_tab_no_recents_view_title=0x7f1300e7;

    public static int call_screen_keypad_emergency_calls_label=0x7f1300e8;

    public static int call_screen_keypad_rate_per_min_max_minute_per_min=0x7f1300e9;

    public static int call_screen_keypad_rate_r2r=0x7f1300ea;

    public static int call_screen_keypad_rate_r2r_v2=0x7f1300eb;

    public static int calling_audio=0x7f1300ec;

    public static int calling_call_anonymous=0x7f1300ed;

    public static int calling_call_back_button_title=0x7f1300ee;

    public static int calling_call_busy_status_text=0x7f1300ef;

    public static int calling_call_call_ended_text=0x7f1300f0;

    public static int calling_call_calling_text=0x7f1300f1;

    public static int calling_call_connecting_text=0x7f1300f2;

    public static int calling_call_failed_status_text=0x7f1300f3;

    public static int calling_call_no_answer_status_text=0x7f1300f4;

    public static int calling_call_on_hold_text=0x7f1300f5;

    public static int calling_call_status_call_ended=0x7f1300f6;

    public static int calling_call_status_call_error=0x7f1300f7;

    public static int calling_call_status_calling=0x7f1300f8;

    public static int calling_call_status_incoming=0x7f1300f9;

    public static int calling_call_status_ringing=0x7f1300fa;

    public static int calling_call_user_offline=0x7f1300fb;

    public static int calling_cancel_button_title=0x7f1300fc;

    public static int calling_hide=0x7f1300fd;

    public static int calling_keyboard=0x7f1300fe;

    public static int calling_mute=0x7f1300ff;

    public static int calling_rate_per_min=0x7f130100;

    public static int calling_screen_calling_with=0x7f130101;

    public static int calling_screen_r2r=0x7f130102;

    public static int calling_screen_r2r_encrypted=0x7f130103;

    public static int calling_screen_rate_per_min=0x7f130104;

    public static int calls_tab_contacts=0x7f130105;

    public static int calls_tab_favorites=0x7f130106;

    public static int calls_tab_keypad=0x7f130107;

    public static int calls_tab_permission_error_snackbar_action_label=0x7f130108;

    public static int calls_tab_permission_error_snackbar_message=0x7f130109;

    public static int calls_tab_rates=0x7f13010a;

    public static int calls_tab_recents=0x7f13010b;

    public static int cancel_bratevo_number_active_status_info=0x7f13010c;

    public static int cancel_bratevo_number_feedback_screen_button=0x7f13010d;

    public static int cancel_bratevo_number_feedback_screen_description=0x7f13010e;

    public static int cancel_bratevo_number_feedback_screen_option_1=0x7f13010f;

    public static int cancel_bratevo_number_feedback_screen_option_2=0x7f130110;

    public static int cancel_bratevo_number_feedback_screen_option_3=0x7f130111;

    public static int cancel_bratevo_number_feedback_screen_option_4=0x7f130112;

    public static int cancel_bratevo_number_screen_sub_title=0x7f130113;

    public static int cancel_bratevo_number_screen_title=0x7f130114;

    public static int cancel_bratevo_number_screen_you_will_lose_option_1=0x7f130115;

    public static int cancel_bratevo_number_screen_you_will_lose_option_2=0x7f130116;

    public static int cancel_bratevo_number_screen_you_will_lose_option_3=0x7f130117;

    public static int cancel_bratevo_number_screen_your_bratevo_number_title=0x7f130118;

    public static int change_number_screen_no_available_number_desc=0x7f130119;

    public static int change_number_screen_no_available_number_title=0x7f13011a;

    public static int change_number_screen_number_not_available_desc=0x7f13011b;

    public static int change_number_screen_number_not_available_positive_button_title=0x7f13011c;

    public static int change_number_screen_number_not_available_title=0x7f13011d;

    public static int change_number_screen_number_unavailable_badge=0x7f13011e;

    public static int change_number_screen_select_number_button=0x7f13011f;

    public static int change_number_screen_show_10_new_numbers_button=0x7f130120;

    public static int change_number_screen_sub_title=0x7f130121;

    public static int change_number_screen_title=0x7f130122;

    public static int change_number_screen_your_assigned_number=0x7f130123;

    public static int change_number_screen_your_previous_assigned_number=0x7f130124;

    public static int chat_message_date_chip_today=0x7f130128;

    public static int chat_message_date_chip_yesterday=0x7f130129;

    public static int chat_message_not_delivered=0x7f13012a;

    public static int chat_message_number_changed_to=0x7f13012b;

    public static int chat_message_r2r_chip_all=0x7f13012c;

    public static int chat_message_r2r_chip_annotated=0x7f13012d;

    public static int chat_message_you_are_messaging_as=0x7f13012e;

    public static int chat_room_creation_failed_dialog_desc=0x7f13012f;

    public static int chat_room_creation_failed_dialog_title=0x7f130130;

    public static int com_google_firebase_crashlytics_mapping_file_id=0x7f130134;

    public static int com_google_firebase_crashlytics_version_control_info=0x7f130135;

    public static int comparison_table_30_days=0x7f13015f;

    public static int comparison_table_call=0x7f130160;

    public static int comparison_table_call_info_text=0x7f130161;

    public static int comparison_table_country_region=0x7f130162;

    public static int comparison_table_data=0x7f130163;

    public static int comparison_table_esim_installation=0x7f130164;

    public static int comparison_table_expiration=0x7f130165;

    public static int comparison_table_global=0x7f130166;

    public static int comparison_table_no_expiration=0x7f130167;

    public static int comparison_table_single_global_esim=0x7f130168;

    public static int comparison_table_validity=0x7f130169;

    public static int comparison_table_ways_to_message_incoming_call_and_sms_title=0x7f13016a;

    public static int comparison_table_ways_to_message_outgoing_call_and_sms_title=0x7f13016b;

    public static int comparison_table_ways_to_message_r2r_title=0x7f13016c;

    public static int comparison_table_ways_to_message_service_title=0x7f13016d;

    public static int comparison_table_what_s_included=0x7f13016e;

    public static int connected=0x7f130170;

    public static int contact_bottom_sheet_emails=0x7f130171;

    public static int contact_bottom_sheet_personal_email=0x7f130172;

    public static int contact_type_custom=0x7f130173;

    public static int contact_type_home=0x7f130174;

    public static int contact_type_mobile=0x7f130175;

    public static int contact_type_other=0x7f130176;

    public static int contact_type_work=0x7f130177;

    public static int contacts_subtab_title=0x7f130178;

    public static int content_engine_activation_restriction_button=0x7f130179;

    public static int content_engine_explore_data_in_asia_button=0x7f13017a;

    public static int content_engine_get_travel_pass_button=0x7f13017b;

    public static int content_engine_global_cta_close_button=0x7f13017c;

    public static int content_engine_global_cta_learn_more_button=0x7f13017d;

    public static int conversation_detail_screen_place_holder_r2r=0x7f13017e;

    public static int conversation_detail_screen_place_holder_sms=0x7f13017f;

    public static int conversation_no_longer_available_view_desc=0x7f130180;

    public static int conversation_no_longer_available_view_title=0x7f130181;

    public static int conversation_no_service_view_desc=0x7f130182;

    public static int conversation_no_service_view_title=0x7f130183;

    public static int conversation_reply_not_possible_desc=0x7f130184;

    public static int conversation_reply_not_possible_title=0x7f130185;

    public static int conversation_screen_number_payment_waiting_banner_description_today=0x7f130186;

    public static int conversation_screen_number_payment_waiting_banner_description_tomorrow=0x7f130187;

    public static int conversation_screen_number_payment_waiting_banner_description_x_days=0x7f130188;

    public static int conversation_screen_number_suspended_banner_description=0x7f130189;

    public static int conversations_screen_empty_button=0x7f13018a;

    public static int conversations_screen_empty_state_desc=0x7f13018b;

    public static int conversations_screen_empty_state_title=0x7f13018c;

    public static int conversations_screen_get_a_bratevo_number_or_verify_number_title=0x7f13018d;

    public static int conversations_screen_get_a_bratevo_number_title=0x7f13018e;

    public static int conversations_screen_how_messages_work_desc=0x7f13018f;

    public static int conversations_screen_how_messages_work_title=0x7f130190;

    public static int conversations_screen_not_sent_error=0x7f130191;

    public static int conversations_screen_search_place_holder=0x7f130192;

    public static int conversations_screen_title=0x7f130193;

    public static int country_details_call_details_message2=0x7f130196;

    public static int country_details_data_details_message1_1=0x7f130197;

    public static int country_details_data_details_message2_1=0x7f130198;

    public static int country_details_data_details_message3_1=0x7f130199;

    public static int country_details_data_details_message4_1=0x7f13019a;

    public static int country_details_data_details_message5_1=0x7f13019b;

    public static int country_details_payg_card_call_to=0x7f13019c;

    public static int country_details_payg_card_choose_payg=0x7f13019d;

    public static int country_details_payg_card_feature_in_app_calls=0x7f13019e;

    public static int country_details_payg_card_in=0x7f13019f;

    public static int country_details_payg_card_label=0x7f1301a0;

    public static int country_details_payg_detail_title=0x7f1301a1;

    public static int country_details_plan_card_feature_3=0x7f1301a2;

    public static int country_details_plan_card_label=0x7f1301a3;

    public static int country_details_plan_card_valid_countries=0x7f1301a4;

    public static int country_details_region_payg_info_button=0x7f1301a5;

    public static int country_details_region_payg_info_label=0x7f1301a6;

    public static int country_details_region_plan_item_popular=0x7f1301a7;

    public static int country_details_screen_data_info=0x7f1301a8;

    public static int country_details_screen_data_tab_coverage_section_description=0x7f1301a9;

    public static int country_details_screen_data_tab_coverage_section_title=0x7f1301aa;

    public static int country_details_screen_data_tab_coverage_section_title_v2=0x7f1301ab;

    public static int country_details_screen_data_tab_info_section_item_detail=0x7f1301ac;

    public static int country_details_screen_data_tab_region_item_description=0x7f1301ad;

    public static int country_details_screen_data_tab_region_item_description_v2=0x7f1301ae;

    public static int country_details_screen_data_tab_region_item_title=0x7f1301af;

    public static int country_details_screen_info_section_item_comparison=0x7f1301b0;

    public static int country_details_screen_info_section_title=0x7f1301b1;

    public static int country_details_screen_payg_tab_info_section_item_detail=0x7f1301b2;

    public static int country_details_screen_payg_tab_possible_data_text=0x7f1301b3;

    public static int credit_history_screen_activities_title=0x7f1301b4;

    public static int credit_history_screen_sub_title=0x7f1301b5;

    public static int credit_history_screen_title=0x7f1301b6;

    public static int data_esim_settings_screen_install_esim_label=0x7f1301b7;

    public static int data_esim_settings_screen_install_esim_title=0x7f1301b8;

    public static int data_esim_settings_screen_reinstall_esim_label=0x7f1301b9;

    public static int data_esim_settings_screen_reinstall_esim_title=0x7f1301ba;

    public static int data_esim_settings_screen_steps_1=0x7f1301bb;

    public static int data_esim_settings_screen_steps_2=0x7f1301bc;

    public static int data_esim_settings_screen_steps_3=0x7f1301bd;

    public static int data_esim_settings_screen_steps_label=0x7f1301be;

    public static int data_esim_settings_screen_steps_title=0x7f1301bf;

    public static int data_esim_settings_screen_tips_and_tricks_label_1=0x7f1301c0;

    public static int data_esim_settings_screen_tips_and_tricks_label_2_1=0x7f1301c1;

    public static int data_esim_settings_screen_tips_and_tricks_label_2_2=0x7f1301c2;

    public static int data_esim_settings_screen_tips_and_tricks_label_2_3=0x7f1301c3;

    public static int data_esim_settings_screen_tips_and_tricks_main_title=0x7f1301c4;

    public static int data_esim_settings_screen_tips_and_tricks_title_1=0x7f1301c5;

    public static int data_esim_settings_screen_tips_and_tricks_title_2=0x7f1301c6;

    public static int data_esim_settings_screen_title=0x7f1301c7;

    public static int data_home_usage_screen_title=0x7f1301c8;

    public static int data_plan_screen_add_credit_button=0x7f1301c9;

    public static int data_plan_screen_badge_1=0x7f1301ca;

    public static int data_plan_screen_badge_2=0x7f1301cb;

    public static int data_plan_screen_buy_plan_button=0x7f1301cc;

    public static int data_plan_screen_comparison_sub_title_2=0x7f1301cd;

    public static int data_plan_screen_comparison_title=0x7f1301ce;

    public static int data_plan_screen_get_plan_button=0x7f1301cf;

    public static int data_plan_screen_sub_title_1=0x7f1301d0;

    public static int data_plan_screen_sub_title_2_1=0x7f1301d1;

    public static int data_plan_screen_sub_title_2_2=0x7f1301d2;

    public static int data_plan_screen_sub_title_2_3=0x7f1301d3;

    public static int data_plan_screen_title=0x7f1301d4;

    public static int data_tab_all_available_data_info=0x7f1301d5;

    public static int data_tab_all_available_data_title=0x7f1301d6;

    public static int data_tab_esim_container_installed_label=0x7f1301d7;

    public static int data_tab_esim_container_installed_status=0x7f1301d8;

    public static int data_tab_esim_container_last_connected_network=0x7f1301d9;

    public static int data_tab_esim_container_not_installed_install_button=0x7f1301da;

    public static int data_tab_esim_container_not_installed_label=0x7f1301db;

    public static int data_tab_esim_container_not_installed_status=0x7f1301dc;

    public static int data_tab_esim_container_bratevo_esim=0x7f1301dd;

    public static int data_tab_esim_container_status=0x7f1301de;

    public static int data_tab_no_available_data_label=0x7f1301df;

    public static int data_tab_no_available_data_title=0x7f1301e0;

    public static int data_tab_no_data_usage_explore_button=0x7f1301e1;

    public static int data_tab_no_data_usage_label=0x7f1301e2;

    public static int data_tab_no_data_usage_title=0x7f1301e3;

    public static int data_tab_payg_no_data_placeholder=0x7f1301e4;

    public static int data_tab_payg_no_location=0x7f1301e5;

    public static int data_tab_payg_no_rate_placeholder=0x7f1301e6;

    public static int data_tab_usage_see_all_button=0x7f1301e7;

    public static int data_tab_usage_today=0x7f1301e8;

    public static int data_tab_usage_yesterday=0x7f1301e9;

    public static int data_trip_summaries_screen_days_per_trip=0x7f1301ea;

    public static int data_trip_summaries_screen_title=0x7f1301eb;

    public static int data_trip_summaries_screen_usage_per_day=0x7f1301ec;

    public static int data_trip_summaries_screen_usage_per_trip=0x7f1301ed;

    public static int data_usage_screen_countries=0x7f1301ee;

    public static int data_usage_screen_current_usage=0x7f1301ef;

    public static int data_usage_screen_days_of_usage=0x7f1301f0;

    public static int data_usage_screen_days_unit=0x7f1301f1;

    public static int data_usage_screen_home_usage_title=0x7f1301f2;

    public static int data_usage_screen_last_three_months_title=0x7f1301f3;

    public static int data_usage_screen_last_trip_title=0x7f1301f4;

    public static int data_usage_screen_no_trips_description=0x7f1301f5;

    public static int data_usage_screen_no_trips_title=0x7f1301f6;

    public static int data_usage_screen_see_all_home_usage=0x7f1301f7;

    public static int data_usage_screen_see_twelve_months=0x7f1301f8;

    public static int data_usage_screen_title=0x7f1301f9;

    public static int data_usage_screen_total_usage=0x7f1301fa;

    public static int data_usage_screen_trip_from=0x7f1301fb;

    public static int default_call_progress=0x7f1301fc;

    public static int default_web_client_id=0x7f130200;

    public static int delete_account_screen_description=0x7f130201;

    public static int delete_account_screen_explanation_2_line_5=0x7f130202;

    public static int delete_conversation_dialog_button=0x7f130203;

    public static int delete_conversation_dialog_desc=0x7f130204;

    public static int delete_conversation_dialog_title=0x7f130205;

    public static int destinations_screen_country_title=0x7f130206;

    public static int destinations_screen_number_search_enabled_label=0x7f130207;

    public static int destinations_screen_number_temporary_unavailable_description=0x7f130208;

    public static int destinations_screen_number_temporary_unavailable_title=0x7f130209;

    public static int destinations_screen_region_title=0x7f13020a;

    public static int destinations_tab_fixed_word=0x7f13020b;

    public static int destinations_tab_mobile_word=0x7f13020c;

    public static int destinations_tab_northern_cyprus_word=0x7f13020d;

    public static int destinations_tab_others_word=0x7f13020e;

    public static int developer_carrier_screen=0x7f13020f;

    public static int developer_tools_clear_google_sso_cache=0x7f130210;

    public static int developer_tools_design_system=0x7f130211;

    public static int developer_tools_flags=0x7f130212;

    public static int developer_tools_messages=0x7f130213;

    public static int developer_tools_stripe_error_codes=0x7f130214;

    public static int developer_tools_title=0x7f130215;

    public static int e2e_encryption_bottom_sheet_label=0x7f130217;

    public static int e2e_encryption_bottom_sheet_title=0x7f130218;

    public static int emulator_warning_message_1=0x7f130219;

    public static int emulator_warning_message_2=0x7f13021a;

    public static int emulator_warning_message_3=0x7f13021b;

    public static int emulator_warning_title=0x7f13021c;

    public static int error_dialog_box_button_ok=0x7f13021e;

    public static int esim_activation_access_paused_message=0x7f130220;

    public static int esim_activation_access_paused_title=0x7f130221;

    public static int esim_activation_top_up_needed_message=0x7f130222;

    public static int esim_setting_screen_instruction=0x7f130223;

    public static int esim_setting_screen_title=0x7f130224;

    public static int esim_setting_screen_title_instruction_1=0x7f130225;

    public static int esim_setting_screen_title_instruction_2=0x7f130226;

    public static int esim_setting_screen_title_instruction_3=0x7f130227;

    public static int favorites_subtab_title=0x7f130263;

    public static int favorites_title=0x7f130264;

    public static int fb_app_id=0x7f130265;

    public static int fb_authority=0x7f130266;

    public static int fb_client_token=0x7f130267;

    public static int fb_login_protocol_scheme=0x7f130268;

    public static int force_update_button=0x7f130271;

    public static int force_update_description=0x7f130272;

    public static int force_update_title=0x7f130273;

    public static int gcm_defaultSenderId=0x7f130274;

    public static int general_annual_fee=0x7f130275;

    public static int general_cancel_number_button=0x7f130276;

    public static int general_credits=0x7f130277;

    public static int general_details=0x7f130278;

    public static int general_dismiss=0x7f130279;

    public static int general_done=0x7f13027a;

    public static int general_get_a_bratevo_number_button=0x7f13027b;

    public static int general_learn_more_button=0x7f13027c;

    public static int general_monthly_fee=0x7f13027d;

    public static int general_no_service=0x7f13027e;

    public static int general_pay_as_you_go=0x7f13027f;

    public static int general_remove_number_button=0x7f130280;

    public static int general_bratevo_number=0x7f130281;

    public static int general_bratevo_to_bratevo=0x7f130282;

    public static int general_slash_sms=0x7f130283;

    public static int general_usage_status_in_use=0x7f130284;

    public static int general_usage_status_not_in_use=0x7f130285;

    public static int general_verify_my_number_button=0x7f130286;

    public static int general_x_sms=0x7f130287;

    public static int get_a_bratevo_number_to_message_dialog_buy_number_button=0x7f13028b;

    public static int get_a_bratevo_number_to_message_dialog_desc=0x7f13028c;

    public static int get_a_bratevo_number_to_message_dialog_title=0x7f13028d;

    public static int get_a_bratevo_number_to_message_dialog_verify_number_button=0x7f13028e;

    public static int get_help_hint=0x7f13028f;

    public static int get_help_issue_prompt=0x7f130290;

    public static int get_help_label=0x7f130291;

    public static int get_help_send_button=0x7f130292;

    public static int get_help_title=0x7f130293;

    public static int google_api_key=0x7f130294;

    public static int google_app_id=0x7f130295;

    public static int google_crash_reporting_api_key=0x7f130296;

    public static int google_storage_bucket=0x7f130297;

    public static int home_card_active_rewards_plans_info=0x7f13029a;

    public static int home_card_add_credit_or_get_a_plan=0x7f13029b;

    public static int home_card_add_credits=0x7f13029c;

    public static int home_card_almost_out_of_data=0x7f13029d;

    public static int home_card_cellular_data=0x7f13029e;

    public static int home_card_credit=0x7f13029f;

    public static int home_card_current_rate=0x7f1302a0;

    public static int home_card_data_running_low=0x7f1302a1;

    public static int home_card_data_title=0x7f1302a2;

    public static int home_card_dont_lose_connection=0x7f1302a3;

    public static int home_card_expandable_no_data=0x7f1302a4;

    public static int home_card_expires_in_days=0x7f1302a5;

    public static int home_card_expires_today_at=0x7f1302a6;

    public static int home_card_expires_tomorrow_at=0x7f1302a7;

    public static int home_card_get_a_plan=0x7f1302a8;

    public static int home_card_location_permission_open_settings_button=0x7f1302a9;

    public static int home_card_location_permission_sub_title=0x7f1302aa;

    public static int home_card_location_permission_title=0x7f1302ab;

    public static int home_card_next_you_will_use=0x7f1302ac;

    public static int home_card_no_available_data=0x7f1302ad;

    public static int home_card_no_data_available_to_show=0x7f1302ae;

    public static int home_card_see_all_rates=0x7f1302af;

    public static int home_card_stay_connected=0x7f1302b0;

    public static int home_card_total_title=0x7f1302b1;

    public static int home_card_welcome_title=0x7f1302b2;

    public static int home_card_x_is_almost_expires_in_days=0x7f1302b3;

    public static int home_card_x_is_almost_over=0x7f1302b4;

    public static int home_card_x_is_almost_over_expires_today=0x7f1302b5;

    public static int home_card_x_is_almost_over_expires_tomorrow=0x7f1302b6;

    public static int home_card_you_have_less_than=0x7f1302b7;

    public static int home_phone_card_manage_numbers=0x7f1302b8;

    public static int home_screen_no_number_desc=0x7f1302b9;

    public static int home_screen_no_number_first_button=0x7f1302ba;

    public static int home_screen_no_number_second_button=0x7f1302bb;

    public static int home_screen_no_number_title=0x7f1302bc;

    public static int home_screen_tabs_data=0x7f1302bd;

    public static int home_screen_tabs_no_gps_error_description=0x7f1302be;

    public static int home_screen_tabs_no_gps_error_title=0x7f1302bf;

    public static int home_screen_tabs_number=0x7f1302c0;

    public static int hour=0x7f1302c1;

    public static int hours=0x7f1302c2;

    public static int how_calls_work_label=0x7f1302c3;

    public static int how_calls_work_label_feature_label_1=0x7f1302c4;

    public static int how_calls_work_label_feature_label_2=0x7f1302c5;

    public static int how_calls_work_label_feature_label_3=0x7f1302c6;

    public static int how_calls_work_label_feature_label_4=0x7f1302c7;

    public static int how_calls_work_label_feature_title_1=0x7f1302c8;

    public static int how_calls_work_label_feature_title_2=0x7f1302c9;

    public static int how_calls_work_label_feature_title_3=0x7f1302ca;

    public static int how_calls_work_label_feature_title_4=0x7f1302cb;

    public static int how_calls_work_title=0x7f1302cc;

    public static int how_data_works_screen_feature_label_1=0x7f1302cd;

    public static int how_data_works_screen_feature_label_2=0x7f1302ce;

    public static int how_data_works_screen_feature_label_3=0x7f1302cf;

    public static int how_data_works_screen_feature_title_1=0x7f1302d0;

    public static int how_data_works_screen_feature_title_2=0x7f1302d1;

    public static int how_data_works_screen_feature_title_3=0x7f1302d2;

    public static int how_data_works_screen_label=0x7f1302d3;

    public static int how_data_works_screen_title=0x7f1302d4;

    public static int how_messages_work_bottom_sheet_feature_label_1=0x7f1302d5;

    public static int how_messages_work_bottom_sheet_feature_label_2=0x7f1302d6;

    public static int how_messages_work_bottom_sheet_feature_label_3=0x7f1302d7;

    public static int how_messages_work_bottom_sheet_feature_label_4=0x7f1302d8;

    public static int how_messages_work_bottom_sheet_feature_label_5=0x7f1302d9;

    public static int how_messages_work_bottom_sheet_feature_title_1=0x7f1302da;

    public static int how_messages_work_bottom_sheet_feature_title_2=0x7f1302db;

    public static int how_messages_work_bottom_sheet_feature_title_3=0x7f1302dc;

    public static int how_messages_work_bottom_sheet_feature_title_4=0x7f1302dd;

    public static int how_messages_work_bottom_sheet_feature_title_5=0x7f1302de;

    public static int how_messages_work_bottom_sheet_label=0x7f1302df;

    public static int how_messages_work_bottom_sheet_title=0x7f1302e0;

    public static int how_messages_work_explain_feature_button_2=0x7f1302e1;

    public static int how_messages_work_explain_feature_label_1=0x7f1302e2;

    public static int how_messages_work_explain_feature_label_2=0x7f1302e3;

    public static int how_messages_work_explain_feature_label_3=0x7f1302e4;

    public static int how_messages_work_explain_feature_title_1=0x7f1302e5;

    public static int how_messages_work_explain_feature_title_2=0x7f1302e6;

    public static int how_messages_work_explain_feature_title_3=0x7f1302e7;

    public static int how_messages_work_explain_label=0x7f1302e8;

    public static int how_messages_work_explain_title=0x7f1302e9;

    public static int how_number_works_screen_end_information=0x7f1302ea;

    public static int how_number_works_screen_stepper_sub_title_1=0x7f1302eb;

    public static int how_number_works_screen_stepper_sub_title_2=0x7f1302ec;

    public static int how_number_works_screen_stepper_sub_title_3=0x7f1302ed;

    public static int how_number_works_screen_stepper_title_1=0x7f1302ee;

    public static int how_number_works_screen_stepper_title_2=0x7f1302ef;

    public static int how_number_works_screen_stepper_title_3=0x7f1302f0;

    public static int how_number_works_screen_sub_title=0x7f1302f1;

    public static int how_number_works_screen_title=0x7f1302f2;

    public static int if_you_have_any_questions_label=0x7f1302f4;

    public static int in_app_calling_not_available_label=0x7f1302f5;

    public static int incoming_call_accept_button_title=0x7f1302f7;

    public static int incoming_call_cancel_button_title=0x7f1302f8;

    public static int incoming_call_end_call_and_accept_button_title=0x7f1302f9;

    public static int incoming_call_missed_call_notif_label=0x7f1302fa;

    public static int incoming_call_top_header_general=0x7f1302fb;

    public static int install_an_esim_in_the_uae_label=0x7f1302fd;

    public static int install_esim_view_reward_exist_sub_title=0x7f1302fe;

    public static int install_esim_view_reward_exist_title=0x7f1302ff;

    public static int install_esim_view_reward_not_exist_sub_title=0x7f130300;

    public static int install_esim_view_reward_not_exist_title=0x7f130301;

    public static int insufficient_balance_popup_topup_button_title=0x7f130302;

    public static int invite_friends_title=0x7f1304cf;

    public static int is_not_available_for_wifi_cellular_label=0x7f1304d0;

    public static int is_not_available_label=0x7f1304d1;

    public static int landing_messages_tab_name=0x7f1304d3;

    public static int launcher_pinxbox_title=0x7f1304d4;

    public static int launcher_title=0x7f1304d5;

    public static int location_permission_button=0x7f1304d9;

    public static int location_permission_message=0x7f1304da;

    public static int location_permission_title=0x7f1304df;

    public static int manual_activation_animation_text=0x7f130537;

    public static int manual_activation_code_description=0x7f130538;

    public static int manual_activation_code_label=0x7f130539;

    public static int manual_activation_detailed_instructions=0x7f13053a;

    public static int manual_activation_done_button=0x7f13053b;

    public static int manual_activation_error_text=0x7f13053c;

    public static int manual_activation_instructions=0x7f13053d;

    public static int manual_activation_post_installation=0x7f13053e;

    public static int manual_activation_step_1=0x7f13053f;

    public static int manual_activation_step_2=0x7f130540;

    public static int manual_activation_step_3=0x7f130541;

    public static int manual_activation_steps=0x7f130542;

    public static int manual_activation_title=0x7f130543;

    public static int message_details_screen_contact_details_button=0x7f13055b;

    public static int message_details_screen_title=0x7f13055c;

    public static int message_was_not_sent_bottom_sheet_desc=0x7f13055d;

    public static int message_was_not_sent_bottom_sheet_title=0x7f13055e;

    public static int messages_welcome_screen_desc=0x7f13055f;

    public static int messages_welcome_screen_title=0x7f130560;

    public static int messaging_not_enabled_view_buy_number_button=0x7f130561;

    public static int messaging_not_enabled_view_description=0x7f130562;

    public static int messaging_not_enabled_view_title=0x7f130563;

    public static int min=0x7f130565;

    public static int mins=0x7f130566;

    public static int missed_call=0x7f130567;

    public static int new_message_screen_contact_access_button=0x7f1305a7;

    public static int new_message_screen_contact_access_desc=0x7f1305a8;

    public static int new_message_screen_contact_access_info=0x7f1305a9;

    public static int new_message_screen_contact_access_title=0x7f1305aa;

    public static int new_message_screen_empty_state_desc=0x7f1305ab;

    public static int new_message_screen_empty_state_title=0x7f1305ac;

    public static int new_message_screen_from=0x7f1305ad;

    public static int new_message_screen_search_place_holder=0x7f1305ae;

    public static int new_message_screen_title=0x7f1305af;

    public static int new_message_screen_to=0x7f1305b0;

    public static int no_answer=0x7f1305b1;

    public static int no_internet_error=0x7f1305b2;

    public static int no_internet_view_airplane_cd=0x7f1305b3;

    public static int no_internet_view_airplane_message=0x7f1305b4;

    public static int no_internet_view_airplane_title=0x7f1305b5;

    public static int no_internet_view_cd=0x7f1305b6;

    public static int no_internet_view_message=0x7f1305b7;

    public static int no_internet_view_solution_1_button=0x7f1305b8;

    public static int no_internet_view_solution_1_message=0x7f1305b9;

    public static int no_internet_view_solution_1_title=0x7f1305ba;

    public static int no_internet_view_solution_2_message=0x7f1305bb;

    public static int no_internet_view_solution_2_title=0x7f1305bc;

    public static int no_internet_view_solution_3_message=0x7f1305bd;

    public static int no_internet_view_solution_3_title=0x7f1305be;

    public static int no_internet_view_title=0x7f1305bf;

    public static int no_internet_view_try_again_button=0x7f1305c0;

    public static int no_internet_view_wifi_cd=0x7f1305c1;

    public static int no_internet_view_wifi_message=0x7f1305c2;

    public static int no_internet_view_wifi_title=0x7f1305c3;

    public static int no_restriction_features_label=0x7f1305c4;

    public static int non_origin_rates_screen_anonymous=0x7f1305c5;

    public static int non_origin_rates_screen_balance_type_single_sub_title=0x7f1305c6;

    public static int non_origin_rates_screen_call_rates_depends_info=0x7f1305c7;

    public static int non_origin_rates_screen_sms_tab=0x7f1305c8;

    public static int non_origin_rates_screen_title=0x7f1305c9;

    public static int number_copied=0x7f1305ce;

    public static int number_detail_screen_activation_info_message=0x7f1305cf;

    public static int number_detail_screen_change_button=0x7f1305d0;

    public static int number_detail_screen_change_state=0x7f1305d1;

    public static int number_detail_screen_how_number_works_button=0x7f1305d2;

    public static int number_detail_screen_info_1=0x7f1305d3;

    public static int number_detail_screen_info_2=0x7f1305d4;

    public static int number_detail_screen_info_3=0x7f1305d5;

    public static int number_detail_screen_info_4=0x7f1305d6;

    public static int number_detail_screen_more_information_sub_title=0x7f1305d7;

    public static int number_detail_screen_numbers_sold_out_information=0x7f1305d8;

    public static int number_detail_screen_option_annual=0x7f1305d9;

    public static int number_detail_screen_option_monthly=0x7f1305da;

    public static int number_detail_screen_price_tag_annual=0x7f1305db;

    public static int number_detail_screen_price_tag_monthly=0x7f1305dc;

    public static int number_detail_screen_save_tag=0x7f1305dd;

    public static int number_detail_screen_subscribe_button=0x7f1305de;

    public static int number_detail_screen_subscription_details_button=0x7f1305df;

    public static int number_detail_screen_your_bratevo_number_title=0x7f1305e0;

    public static int number_limit_banner_message=0x7f1305e1;

    public static int number_limit_banner_title=0x7f1305e2;

    public static int number_limit_details_dialog_body=0x7f1305e3;

    public static int number_limit_reached_dialog_body=0x7f1305e4;

    public static int number_limit_reached_dialog_manage=0x7f1305e5;

    public static int number_limit_reached_dialog_title=0x7f1305e6;

    public static int number_qr_error=0x7f1305e7;

    public static int number_qr_retry=0x7f1305e8;

    public static int number_select_badge_view_anonymous_number_title=0x7f1305e9;

    public static int number_select_view_anonymous_number_title=0x7f1305ea;

    public static int number_select_view_cancelled_info=0x7f1305eb;

    public static int number_select_view_cancelled_sub_info=0x7f1305ec;

    public static int number_select_view_cancelled_sub_info_today=0x7f1305ed;

    public static int number_select_view_cancelled_title=0x7f1305ee;

    public static int number_select_view_details=0x7f1305ef;

    public static int number_select_view_payment_waiting_info=0x7f1305f0;

    public static int number_select_view_payment_waiting_sub_info=0x7f1305f1;

    public static int number_select_view_payment_waiting_sub_info_today=0x7f1305f2;

    public static int number_select_view_payment_waiting_title=0x7f1305f3;

    public static int number_select_view_suspended_info=0x7f1305f4;

    public static int number_select_view_suspended_title=0x7f1305f5;

    public static int number_share_link_error=0x7f1305f6;

    public static int number_share_message=0x7f1305f7;

    public static int number_share_option_copy=0x7f1305f8;

    public static int number_share_option_create_qr=0x7f1305f9;

    public static int number_share_option_share=0x7f1305fa;

    public static int number_suspended_dialog_button=0x7f1305fb;

    public static int number_suspended_dialog_desc=0x7f1305fc;

    public static int number_suspended_dialog_title=0x7f1305fd;

    public static int okay_label=0x7f1305fe;

    public static int pay_g_screen_badge_1=0x7f130604;

    public static int pay_g_screen_badge_2=0x7f130605;

    public static int pay_g_screen_sub_title_1=0x7f130606;

    public static int pay_g_screen_sub_title_2_1=0x7f130607;

    public static int pay_g_screen_sub_title_2_2=0x7f130608;

    public static int pay_g_screen_sub_title_2_3=0x7f130609;

    public static int pay_g_screen_title=0x7f13060a;

    public static int payg_plan_detail_screen_features_esim=0x7f13060b;

    public static int payg_plan_detail_screen_features_hotspot=0x7f13060c;

    public static int payg_plan_detail_screen_features_speed_limit=0x7f13060d;

    public static int payg_plan_detail_screen_info_after_expiration_description=0x7f13060e;

    public static int payg_plan_detail_screen_info_after_expiration_title=0x7f13060f;

    public static int payg_plan_detail_screen_info_call_tab_esim_description=0x7f130610;

    public static int payg_plan_detail_screen_info_connection_title=0x7f130611;

    public static int payg_plan_detail_screen_info_data_tab_esim_description=0x7f130612;

    public static int payg_plan_detail_screen_info_esim_title=0x7f130613;

    public static int payg_plan_detail_screen_info_expiration_description=0x7f130614;

    public static int payg_plan_detail_screen_info_expiration_title=0x7f130615;

    public static int payg_plan_detail_screen_info_making_calls_description=0x7f130616;

    public static int payg_plan_detail_screen_info_making_calls_title=0x7f130617;

    public static int payg_plan_detail_screen_info_networks_title=0x7f130618;

    public static int payg_plan_detail_screen_info_using_your_plan_description=0x7f130619;

    public static int payg_plan_detail_screen_info_using_your_plan_title=0x7f13061a;

    public static int payment_flow_add_card_button=0x7f13061b;

    public static int payment_flow_add_new_card_button=0x7f13061c;

    public static int payment_flow_add_payment_method_title=0x7f13061d;

    public static int payment_flow_add_payment_method_toast_message=0x7f13061e;

    public static int payment_flow_card_expired=0x7f13061f;

    public static int payment_flow_credit_debit_card_title=0x7f130620;

    public static int payment_flow_credit_debit_cards_title=0x7f130621;

    public static int payment_flow_edit_payment_method_other_title=0x7f130622;

    public static int payment_flow_edit_payment_method_title=0x7f130623;

    public static int payment_flow_general_error=0x7f130624;

    public static int payment_flow_manage_button=0x7f130625;

    public static int payment_flow_payment_address_incorrect_error=0x7f130626;

    public static int payment_flow_payment_card_declined_error=0x7f130627;

    public static int payment_flow_payment_card_expired_error=0x7f130628;

    public static int payment_flow_payment_card_linked_error=0x7f130629;

    public static int payment_flow_payment_card_linked_error_title=0x7f13062a;

    public static int payment_flow_payment_card_linked_to_auto_top_up_error=0x7f13062b;

    public static int payment_flow_payment_card_linked_to_auto_top_up_error_title=0x7f13062c;

    public static int payment_flow_payment_card_number_incorrect_error=0x7f13062d;

    public static int payment_flow_payment_failed_verification_error=0x7f13062e;

    public static int payment_flow_payment_insufficient_funds_error=0x7f13062f;

    public static int payment_flow_payment_item_unavailable_for_purchase_error=0x7f130630;

    public static int payment_flow_payment_outside_limits_error=0x7f130631;

    public static int payment_flow_payment_postal_code_incorrect_error=0x7f130632;

    public static int payment_flow_payment_processing_card_error=0x7f130633;

    public static int payment_flow_payment_security_code_incorrect_error=0x7f130634;

    public static int payment_flow_payment_unable_to_process_error=0x7f130635;

    public static int payment_flow_remove_card_button=0x7f130636;

    public static int payment_flow_remove_card_description=0x7f130637;

    public static int payment_flow_remove_card_title=0x7f130638;

    public static int payment_method_amount_due=0x7f130639;

    public static int payment_method_amount_due_info=0x7f13063a;

    public static int payment_method_amount_overdue=0x7f13063b;

    public static int payment_method_amount_overdue_payment_waiting=0x7f13063c;

    public static int payment_method_not_exist=0x7f13063d;

    public static int payment_method_try_again=0x7f13063e;

    public static int payment_method_update=0x7f13063f;

    public static int plan_detail_screen_expiration_info_desc=0x7f130643;

    public static int plan_detail_screen_expiration_info_title=0x7f130644;

    public static int plan_detail_screen_title=0x7f130645;

    public static int plan_detail_screen_using_info_desc=0x7f130646;

    public static int plan_detail_screen_using_info_title=0x7f130647;

    public static int prices_and_destination_call_info_text=0x7f130649;

    public static int prices_and_destination_displayed_country_call_title=0x7f13064a;

    public static int prices_and_destination_displayed_country_sms_title=0x7f13064b;

    public static int prices_and_destination_other_countries_call_title=0x7f13064c;

    public static int prices_and_destination_other_countries_sms_title=0x7f13064d;

    public static int product_number=0x7f13064e;

    public static int product_pay_as_you_go=0x7f13064f;

    public static int product_plan=0x7f130650;

    public static int product_reward=0x7f130651;

    public static int profile_screen_rewards=0x7f130652;

    public static int profile_screen_verified_number=0x7f130653;

    public static int project_id=0x7f130654;

    public static int promo_referral_codes_screen_description=0x7f130655;

    public static int promo_referral_codes_screen_title=0x7f130656;

    public static int provider_capabilities_bottom_sheet_networks_title=0x7f130657;

    public static int provider_capabilities_bottom_sheet_region_networks_title=0x7f130658;

    public static int provider_capabilities_bottom_sheet_reward_destinations_networks_title=0x7f130659;

    public static int provider_capabilities_view_networks_title=0x7f13065a;

    public static int purchase_success_activation_sub_title_credits=0x7f13065b;

    public static int purchase_success_one_time_code_fix_title=0x7f13065c;

    public static int purchase_success_screen_number_annual_sub=0x7f13065d;

    public static int purchase_success_screen_number_make_a_test_call_button=0x7f13065e;

    public static int purchase_success_screen_number_make_a_test_call_info_desc=0x7f13065f;

    public static int purchase_success_screen_number_make_a_test_call_info_title=0x7f130660;

    public static int purchase_success_screen_number_monthly_sub=0x7f130661;

    public static int purchase_success_screen_number_next_billing_data=0x7f130662;

    public static int purchase_success_screen_number_title=0x7f130663;

    public static int purchase_success_screen_refer_a_friend_info_button=0x7f130664;

    public static int purchase_success_screen_refer_a_friend_info_desc=0x7f130665;

    public static int purchase_success_screen_refer_a_friend_info_title=0x7f130666;

    public static int purchase_success_screen_type_flex_only_message=0x7f130667;

    public static int purchase_success_screen_type_flex_with_reward_message=0x7f130668;

    public static int purchase_success_screen_type_number_only_message=0x7f130669;

    public static int purchase_success_screen_type_plan_message=0x7f13066a;

    public static int purchase_success_screen_type_reward_only_message=0x7f13066b;

    public static int purchase_summary_all_payments_notice=0x7f13066c;

    public static int purchase_summary_campaigns_cannot_be_stacked_toast_message=0x7f13066d;

    public static int purchase_summary_payment_error_message=0x7f13066e;

    public static int purchase_summary_payment_method_edit_button=0x7f13066f;

    public static int purchase_summary_payment_method_sub_title=0x7f130670;

    public static int purchase_summary_promo_code_sub_title=0x7f130671;

    public static int purchase_summary_saved_payment_method_sub_title=0x7f130672;

    public static int purchase_summary_screen_credits_label=0x7f130673;

    public static int purchase_summary_screen_number_annual_info=0x7f130674;

    public static int purchase_summary_screen_number_monthly_info=0x7f130675;

    public static int purchase_summary_screen_number_not_available_positive_button_title=0x7f130676;

    public static int purchase_summary_screen_subscription_promo_info=0x7f130677;

    public static int purchase_summary_service_fee_description=0x7f130678;

    public static int purchase_summary_service_fee_label=0x7f130679;

    public static int purchase_summary_summary_sub_title=0x7f13067a;

    public static int purchase_summary_title=0x7f13067b;

    public static int purchase_summary_total_label=0x7f13067c;

    public static int qr_code_activation_done_button=0x7f13067d;

    public static int qr_code_activation_instruction=0x7f13067e;

    public static int qr_code_activation_post_installation=0x7f13067f;

    public static int qr_code_activation_save=0x7f130680;

    public static int qr_code_activation_step_1=0x7f130681;

    public static int qr_code_activation_step_2=0x7f130682;

    public static int qr_code_activation_step_3=0x7f130683;

    public static int qr_code_activation_title=0x7f130684;

    public static int qr_code_activation_toast_message=0x7f130685;

    public static int r2r_end_to_end_encrypted_message_all=0x7f130686;

    public static int r2r_end_to_end_encrypted_message_annotated=0x7f130687;

    public static int rate_is_not_available_view_desc=0x7f13068a;

    public static int rate_is_not_available_view_title=0x7f13068b;

    public static int reactivate_bratevo_number_screen_confirm=0x7f13068c;

    public static int reactivate_bratevo_number_screen_status_info_cancelled=0x7f13068d;

    public static int reactivate_bratevo_number_screen_status_info_hold=0x7f13068e;

    public static int reactivate_bratevo_number_screen_sub_title=0x7f13068f;

    public static int reactivate_bratevo_number_screen_title=0x7f130690;

    public static int reactivate_bratevo_number_screen_you_will_regain_option_1=0x7f130691;

    public static int reactivate_bratevo_number_screen_you_will_regain_option_2=0x7f130692;

    public static int reactivate_bratevo_number_screen_you_will_regain_option_3=0x7f130693;

    public static int reactivate_bratevo_number_screen_you_will_regain_title=0x7f130694;

    public static int reactivate_bratevo_number_screen_your_bratevo_number_title=0x7f130695;

    public static int recents_subtab_title=0x7f130696;

    public static int recharge_label=0x7f130697;

    public static int refer_a_friend_screen_button=0x7f130698;

    public static int refer_a_friend_screen_copy_code_button=0x7f130699;

    public static int refer_a_friend_screen_earnings_item_title=0x7f13069a;

    public static int refer_a_friend_screen_earnings_title=0x7f13069b;

    public static int refer_a_friend_screen_item_1_sub_title=0x7f13069c;

    public static int refer_a_friend_screen_item_1_title=0x7f13069d;

    public static int refer_a_friend_screen_item_2_sub_title=0x7f13069e;

    public static int refer_a_friend_screen_item_2_sub_title_v2=0x7f13069f;

    public static int refer_a_friend_screen_item_2_title=0x7f1306a0;

    public static int refer_a_friend_screen_item_2_title_v2=0x7f1306a1;

    public static int refer_a_friend_screen_item_3_sub_title=0x7f1306a2;

    public static int refer_a_friend_screen_item_3_title=0x7f1306a3;

    public static int refer_a_friend_screen_title=0x7f1306a4;

    public static int region_destinations_bottom_sheet_searchbar_placeholder=0x7f1306a5;

    public static int remove_verified_number_feedback_screen_description=0x7f1306a6;

    public static int remove_verified_number_feedback_screen_option_1=0x7f1306a7;

    public static int remove_verified_number_feedback_screen_option_2=0x7f1306a8;

    public static int remove_verified_number_feedback_screen_option_3=0x7f1306a9;

    public static int remove_verified_number_feedback_screen_option_4=0x7f1306aa;

    public static int remove_verified_number_feedback_screen_submit_feedback_button=0x7f1306ab;

    public static int remove_verified_number_feedback_screen_title=0x7f1306ac;

    public static int remove_verified_number_screen_keep_your_number_button=0x7f1306ad;

    public static int remove_verified_number_screen_sub_title=0x7f1306ae;

    public static int remove_verified_number_screen_title=0x7f1306af;

    public static int remove_verified_number_screen_you_will_lose_option_1=0x7f1306b0;

    public static int remove_verified_number_screen_you_will_lose_option_2=0x7f1306b1;

    public static int remove_verified_number_screen_you_will_lose_title=0x7f1306b2;

    public static int remove_verified_number_screen_your_verified_number_title=0x7f1306b3;

    public static int restricted_features_label=0x7f1306b5;

    public static int reward_coverage_bottom_sheet_title=0x7f1306b6;

    public static int reward_credit_not_determined_view_expired_info=0x7f1306b7;

    public static int reward_credit_not_determined_view_not_determined_info=0x7f1306b8;

    public static int reward_detail_screen_connectivity_details_title=0x7f1306b9;

    public static int reward_detail_screen_expiration_info_desc=0x7f1306ba;

    public static int reward_detail_screen_expiration_info_title=0x7f1306bb;

    public static int reward_detail_screen_purchase_date_item=0x7f1306bc;

    public static int reward_detail_screen_reward_amount_item=0x7f1306bd;

    public static int reward_detail_screen_see_all_networks_button=0x7f1306be;

    public static int reward_detail_screen_title=0x7f1306bf;

    public static int reward_detail_screen_using_info_desc=0x7f1306c0;

    public static int reward_detail_screen_using_info_title=0x7f1306c1;

    public static int reward_detail_screen_x_countries_item=0x7f1306c2;

    public static int reward_detail_screen_x_days_date=0x7f1306c3;

    public static int bratevo_esims_activated_outside_label=0x7f1306c4;

    public static int bratevo_number_compact_view_canceled_and_hold_info=0x7f1306c5;

    public static int bratevo_number_compact_view_canceled_info=0x7f1306c6;

    public static int bratevo_number_compact_view_expired_info=0x7f1306c7;

    public static int bratevo_number_compact_view_payment_issue_info=0x7f1306c8;

    public static int bratevo_number_compact_view_payment_waiting_info=0x7f1306c9;

    public static int bratevo_number_compact_view_suspended_info=0x7f1306ca;

    public static int bratevo_number_current_numbers_empty_screen_button=0x7f1306cb;

    public static int bratevo_number_current_numbers_empty_screen_description=0x7f1306cc;

    public static int bratevo_number_current_numbers_empty_screen_title=0x7f1306cd;

    public static int bratevo_number_detail_button_get_my_number_back=0x7f1306ce;

    public static int bratevo_number_detail_change_payment_method_toast=0x7f1306cf;

    public static int bratevo_number_detail_change_subscription_change_button=0x7f1306d0;

    public static int bratevo_number_detail_change_subscription_change_label=0x7f1306d1;

    public static int bratevo_number_detail_change_subscription_current_label=0x7f1306d2;

    public static int bratevo_number_detail_change_subscription_info=0x7f1306d3;

    public static int bratevo_number_detail_change_subscription_monthly_equivalent=0x7f1306d4;

    public static int bratevo_number_detail_change_subscription_period_error_button=0x7f1306d5;

    public static int bratevo_number_detail_change_subscription_period_error_description=0x7f1306d6;

    public static int bratevo_number_detail_change_subscription_period_error_title=0x7f1306d7;

    public static int bratevo_number_detail_change_subscription_title=0x7f1306d8;

    public static int bratevo_number_detail_change_subscription_toast=0x7f1306d9;

    public static int bratevo_number_detail_change_subscription_upgrade_button=0x7f1306da;

    public static int bratevo_number_detail_change_subscription_upgrade_label=0x7f1306db;

    public static int bratevo_number_detail_current_cycle=0x7f1306dc;

    public static int bratevo_number_detail_expiration_date=0x7f1306dd;

    public static int bratevo_number_detail_next_billing_date=0x7f1306de;

    public static int bratevo_number_detail_payment_bottom_sheet_fail_description=0x7f1306df;

    public static int bratevo_number_detail_payment_bottom_sheet_fail_payment_title=0x7f1306e0;

    public static int bratevo_number_detail_payment_bottom_sheet_fail_update_title=0x7f1306e1;

    public static int bratevo_number_detail_payment_bottom_sheet_security_description=0x7f1306e2;

    public static int bratevo_number_detail_payment_bottom_sheet_security_secondary_description=0x7f1306e3;

    public static int bratevo_number_detail_payment_bottom_sheet_security_title=0x7f1306e4;

    public static int bratevo_number_detail_payment_bottom_sheet_success_description=0x7f1306e5;

    public static int bratevo_number_detail_payment_bottom_sheet_success_title=0x7f1306e6;

    public static int bratevo_number_detail_payment_waiting_info=0x7f1306e7;

    public static int bratevo_number_detail_screen_cancel_subscription_button=0x7f1306e8;

    public static int bratevo_number_detail_screen_contact_support_button=0x7f1306e9;

    public static int bratevo_number_detail_screen_contact_support_description=0x7f1306ea;

    public static int bratevo_number_detail_subscription_annual=0x7f1306eb;

    public static int bratevo_number_detail_subscription_change=0x7f1306ec;

    public static int bratevo_number_detail_subscription_end_date=0x7f1306ed;

    public static int bratevo_number_detail_subscription_fee=0x7f1306ee;

    public static int bratevo_number_detail_subscription_info=0x7f1306ef;

    public static int bratevo_number_detail_subscription_monthly=0x7f1306f0;

    public static int bratevo_number_detail_subscription_other_option=0x7f1306f1;

    public static int bratevo_number_detail_subscription_start_date=0x7f1306f2;

    public static int bratevo_number_detail_subscription_type=0x7f1306f3;

    public static int bratevo_number_detail_subscription_upgrade=0x7f1306f4;

    public static int bratevo_number_detail_summary_hide_details=0x7f1306f5;

    public static int bratevo_number_detail_summary_previous_cycle=0x7f1306f6;

    public static int bratevo_number_detail_summary_promo_amount_discount=0x7f1306f7;

    public static int bratevo_number_detail_summary_promo_discount_info=0x7f1306f8;

    public static int bratevo_number_detail_summary_promo_discount_info_with_date=0x7f1306f9;

    public static int bratevo_number_detail_summary_promo_percentage_discount=0x7f1306fa;

    public static int bratevo_number_detail_summary_show_details=0x7f1306fb;

    public static int bratevo_number_detail_suspension_date=0x7f1306fc;

    public static int bratevo_number_detail_view_suspend_info=0x7f1306fd;

    public static int bratevo_number_expired_numbers_empty_screen_description=0x7f1306fe;

    public static int bratevo_number_expired_numbers_empty_screen_title=0x7f1306ff;

    public static int bratevo_number_list_screen_tab_1=0x7f130700;

    public static int bratevo_number_list_screen_tab_2=0x7f130701;

    public static int bratevo_number_list_screen_title=0x7f130702;

    public static int bratevo_number_status_active=0x7f130703;

    public static int bratevo_number_status_canceled=0x7f130704;

    public static int bratevo_number_status_canceled_and_hold=0x7f130705;

    public static int bratevo_number_status_expired=0x7f130706;

    public static int bratevo_number_status_payment_waiting=0x7f130707;

    public static int bratevo_number_status_suspended=0x7f130708;

    public static int bratevo_phone_number_input_view_invalid_error_message=0x7f130709;

    public static int rooted_device_dialog_button=0x7f13070a;

    public static int rooted_device_dialog_message_1=0x7f13070b;

    public static int rooted_device_dialog_message_2=0x7f13070c;

    public static int rooted_device_dialog_message_3=0x7f13070d;

    public static int rooted_device_dialog_title=0x7f13070e;

    public static int sec=0x7f130714;

    public static int secs=0x7f130715;

    public static int select_state_screen_title=0x7f130716;

    public static int select_state_search_empty_hint=0x7f130717;

    public static int select_state_search_placeholder=0x7f130718;

    public static int select_state_section_header=0x7f130719;

    public static int session_error_description_label=0x7f13071b;

    public static int session_error_label=0x7f13071c;

    public static int share_feedback_rating_prompt=0x7f13071d;

    public static int share_feedback_subtitle=0x7f13071e;

    public static int share_feedback_thoughts_label=0x7f13071f;

    public static int share_feedback_title=0x7f130720;

    public static int special_condition_label=0x7f130725;

    public static int special_condition_label_v2=0x7f130726;

    public static int special_condition_restricted_features_app_no_access=0x7f130727;

    public static int special_condition_restricted_features_esim_installation=0x7f130728;

    public static int special_condition_restricted_features_in_app_calling=0x7f130729;

    public static int special_condition_title_v2=0x7f13072a;

    public static int state_us_ak=0x7f13072e;

    public static int state_us_al=0x7f13072f;

    public static int state_us_ar=0x7f130730;

    public static int state_us_az=0x7f130731;

    public static int state_us_ca=0x7f130732;

    public static int state_us_co=0x7f130733;

    public static int state_us_ct=0x7f130734;

    public static int state_us_dc=0x7f130735;

    public static int state_us_de=0x7f130736;

    public static int state_us_fl=0x7f130737;

    public static int state_us_ga=0x7f130738;

    public static int state_us_hi=0x7f130739;

    public static int state_us_ia=0x7f13073a;

    public static int state_us_id=0x7f13073b;

    public static int state_us_il=0x7f13073c;

    public static int state_us_in=0x7f13073d;

    public static int state_us_ks=0x7f13073e;

    public static int state_us_ky=0x7f13073f;

    public static int state_us_la=0x7f130740;

    public static int state_us_ma=0x7f130741;

    public static int state_us_md=0x7f130742;

    public static int state_us_me=0x7f130743;

    public static int state_us_mi=0x7f130744;

    public static int state_us_mn=0x7f130745;

    public static int state_us_mo=0x7f130746;

    public static int state_us_ms=0x7f130747;

    public static int state_us_mt=0x7f130748;

    public static int state_us_nc=0x7f130749;

    public static int state_us_nd=0x7f13074a;

    public static int state_us_ne=0x7f13074b;

    public static int state_us_nh=0x7f13074c;

    public static int state_us_nj=0x7f13074d;

    public static int state_us_nm=0x7f13074e;

    public static int state_us_nv=0x7f13074f;

    public static int state_us_ny=0x7f130750;

    public static int state_us_oh=0x7f130751;

    public static int state_us_ok=0x7f130752;

    public static int state_us_or=0x7f130753;

    public static int state_us_pa=0x7f130754;

    public static int state_us_ri=0x7f130755;

    public static int state_us_sc=0x7f130756;

    public static int state_us_sd=0x7f130757;

    public static int state_us_tn=0x7f130758;

    public static int state_us_tx=0x7f130759;

    public static int state_us_ut=0x7f13075a;

    public static int state_us_va=0x7f13075b;

    public static int state_us_vt=0x7f13075c;

    public static int state_us_wa=0x7f13075d;

    public static int state_us_wi=0x7f13075e;

    public static int state_us_wv=0x7f13075f;

    public static int state_us_wy=0x7f130760;

    public static int submit_benefit_code_bottom_sheet_button=0x7f130922;

    public static int submit_benefit_code_bottom_sheet_enter_code_placeholder=0x7f130923;

    public static int submit_benefit_code_bottom_sheet_sub_title=0x7f130924;

    public static int submit_benefit_code_bottom_sheet_title=0x7f130925;

    public static int subscription_detail_screen_stepper_sub_title_1=0x7f130926;

    public static int subscription_detail_screen_stepper_sub_title_2=0x7f130927;

    public static int subscription_detail_screen_stepper_sub_title_3=0x7f130928;

    public static int subscription_detail_screen_stepper_sub_title_4=0x7f130929;

    public static int subscription_detail_screen_stepper_sub_title_5_1=0x7f13092a;

    public static int subscription_detail_screen_stepper_sub_title_5_2=0x7f13092b;

    public static int subscription_detail_screen_stepper_sub_title_5_3=0x7f13092c;

    public static int subscription_detail_screen_stepper_sub_title_5_4=0x7f13092d;

    public static int subscription_detail_screen_stepper_sub_title_6=0x7f13092e;

    public static int subscription_detail_screen_stepper_title_1=0x7f13092f;

    public static int subscription_detail_screen_stepper_title_2=0x7f130930;

    public static int subscription_detail_screen_stepper_title_3=0x7f130931;

    public static int subscription_detail_screen_stepper_title_4=0x7f130932;

    public static int subscription_detail_screen_stepper_title_5=0x7f130933;

    public static int subscription_detail_screen_stepper_title_6=0x7f130934;

    public static int subscription_detail_screen_title=0x7f130935;

    public static int suggestion_view_new_sticker=0x7f130936;

    public static int support_success_get_help_email_reminder_1=0x7f130938;

    public static int support_success_get_help_email_reminder_2=0x7f130939;

    public static int support_success_get_help_message=0x7f13093a;

    public static int support_success_get_help_title=0x7f13093b;

    public static int support_success_share_feedback_message=0x7f13093c;

    public static int support_success_share_feedback_title=0x7f13093d;

    public static int support_success_thank_you=0x7f13093e;

    public static int take_me_to_the_app_store=0x7f130941;

    public static int top_up_dialog_title=0x7f130945;

    public static int transaction_history_screen_item_number_subscription_title=0x7f130946;

    public static int transaction_history_screen_option_all=0x7f130947;

    public static int transaction_history_screen_transaction_item_x_credit=0x7f130948;

    public static int troubleshooting_option_1=0x7f130949;

    public static int troubleshooting_option_1_message_1=0x7f13094a;

    public static int troubleshooting_option_1_message_10=0x7f13094b;

    public static int troubleshooting_option_1_message_11=0x7f13094c;

    public static int troubleshooting_option_1_message_12=0x7f13094d;

    public static int troubleshooting_option_1_message_13=0x7f13094e;

    public static int troubleshooting_option_1_message_14=0x7f13094f;

    public static int troubleshooting_option_1_message_15=0x7f130950;

    public static int troubleshooting_option_1_message_16=0x7f130951;

    public static int troubleshooting_option_1_message_17=0x7f130952;

    public static int troubleshooting_option_1_message_18=0x7f130953;

    public static int troubleshooting_option_1_message_2=0x7f130954;

    public static int troubleshooting_option_1_message_3=0x7f130955;

    public static int troubleshooting_option_1_message_4=0x7f130956;

    public static int troubleshooting_option_1_message_5=0x7f130957;

    public static int troubleshooting_option_1_message_6=0x7f130958;

    public static int troubleshooting_option_1_message_7=0x7f130959;

    public static int troubleshooting_option_1_message_8=0x7f13095a;

    public static int troubleshooting_option_1_message_9=0x7f13095b;

    public static int troubleshooting_option_2=0x7f13095c;

    public static int troubleshooting_option_2_message_1=0x7f13095d;

    public static int troubleshooting_option_2_message_2=0x7f13095e;

    public static int troubleshooting_option_2_message_3=0x7f13095f;

    public static int troubleshooting_option_2_message_4=0x7f130960;

    public static int troubleshooting_option_3=0x7f130961;

    public static int troubleshooting_option_4=0x7f130962;

    public static int troubleshooting_option_4_message_1=0x7f130963;

    public static int troubleshooting_option_5=0x7f130964;

    public static int troubleshooting_option_5_message_1=0x7f130965;

    public static int troubleshooting_option_5_message_2=0x7f130966;

    public static int troubleshooting_option_5_message_3=0x7f130967;

    public static int troubleshooting_option_5_message_4=0x7f130968;

    public static int troubleshooting_option_5_message_5=0x7f130969;

    public static int troubleshooting_option_6=0x7f13096a;

    public static int troubleshooting_option_6_message_1=0x7f13096b;

    public static int troubleshooting_option_6_message_2=0x7f13096c;

    public static int troubleshooting_option_6_message_3=0x7f13096d;

    public static int troubleshooting_option_6_message_4=0x7f13096e;

    public static int troubleshooting_option_6_message_5=0x7f13096f;

    public static int troubleshooting_option_6_message_6=0x7f130970;

    public static int troubleshooting_option_6_message_7=0x7f130971;

    public static int troubleshooting_option_7=0x7f130972;

    public static int troubleshooting_option_7_message_1=0x7f130973;

    public static int troubleshooting_option_7_message_2=0x7f130974;

    public static int troubleshooting_option_7_message_3=0x7f130975;

    public static int troubleshooting_option_7_message_4=0x7f130976;

    public static int troubleshooting_order_esim=0x7f130977;

    public static int troubleshooting_order_esim_solution_order=0x7f130978;

    public static int troubleshooting_title=0x7f130979;

    public static int uae_certain_features_not_availabel_label=0x7f13097a;

    public static int ui2_account_settings_change_button=0x7f13097b;

    public static int ui2_account_settings_delete_account_button=0x7f13097c;

    public static int ui2_account_settings_disconnect_button=0x7f13097d;

    public static int ui2_account_settings_edit_button=0x7f13097e;

    public static int ui2_account_settings_email_info_message=0x7f13097f;

    public static int ui2_account_settings_email_title=0x7f130980;

    public static int ui2_account_settings_full_name_title=0x7f130981;

    public static int ui2_account_settings_home_country_title=0x7f130982;

    public static int ui2_account_settings_login_methods_title=0x7f130983;

    public static int ui2_account_settings_not_set=0x7f130984;

    public static int ui2_account_settings_password_title=0x7f130985;

    public static int ui2_account_settings_personal_title=0x7f130986;

    public static int ui2_account_settings_set_button=0x7f130987;

    public static int ui2_account_settings_sso_disconnect_description=0x7f130988;

    public static int ui2_account_settings_sso_disconnect_negative_button=0x7f130989;

    public static int ui2_account_settings_sso_disconnect_positive_button=0x7f13098a;

    public static int ui2_account_settings_sso_disconnect_title=0x7f13098b;

    public static int ui2_account_settings_sso_info_message=0x7f13098c;

    public static int ui2_account_settings_sso_title=0x7f13098d;

    public static int ui2_account_settings_title=0x7f13098e;

    public static int ui2_add_funds_app_bar_user_amount=0x7f13098f;

    public static int ui2_add_funds_button_label=0x7f130990;

    public static int ui2_add_funds_data_in=0x7f130991;

    public static int ui2_add_funds_enter_amount=0x7f130992;

    public static int ui2_add_funds_error_message=0x7f130993;

    public static int ui2_add_funds_explore_prices_label=0x7f130994;

    public static int ui2_add_funds_explore_prices_title=0x7f130995;

    public static int ui2_add_funds_flex_label=0x7f130996;

    public static int ui2_add_funds_label=0x7f130997;

    public static int ui2_add_funds_last_info1=0x7f130998;

    public static int ui2_add_funds_last_info2=0x7f130999;

    public static int ui2_add_funds_r_info=0x7f13099a;

    public static int ui2_add_funds_title=0x7f13099b;

    public static int ui2_call_initial_top_up_popup_custom_amount=0x7f13099c;

    public static int ui2_calling_wifi_warning_message=0x7f13099d;

    public static int ui2_calls_tab_contacts_subtab_ask_access_view_button=0x7f13099e;

    public static int ui2_calls_tab_contacts_subtab_ask_access_view_message=0x7f13099f;

    public static int ui2_calls_tab_contacts_subtab_ask_access_view_sub_message=0x7f1309a0;

    public static int ui2_calls_tab_contacts_subtab_ask_access_view_title=0x7f1309a1;

    public static int ui2_calls_tab_contacts_subtab_ask_no_access_view_button=0x7f1309a2;

    public static int ui2_calls_tab_contacts_subtab_ask_no_access_view_message=0x7f1309a3;

    public static int ui2_calls_tab_contacts_subtab_ask_no_access_view_sub_message=0x7f1309a4;

    public static int ui2_calls_tab_contacts_subtab_ask_no_access_view_title=0x7f1309a5;

    public static int ui2_calls_tab_contacts_subtab_empty_contact_list_message=0x7f1309a6;

    public static int ui2_calls_tab_contacts_subtab_empty_contact_list_title=0x7f1309a7;

    public static int ui2_calls_tab_contacts_subtab_search_label=0x7f1309a8;

    public static int ui2_calls_tab_favorites_subtab_no_favs_view_button=0x7f1309a9;

    public static int ui2_calls_tab_favorites_subtab_no_favs_view_message=0x7f1309aa;

    public static int ui2_calls_tab_favorites_subtab_no_favs_view_title=0x7f1309ab;

    public static int ui2_calls_tab_initial_top_up_popup_description=0x7f1309ac;

    public static int ui2_calls_tab_initial_top_up_popup_title=0x7f1309ad;

    public static int ui2_calls_tab_insufficient_balance_popup_topup_description_1=0x7f1309ae;

    public static int ui2_calls_tab_insufficient_balance_popup_topup_description_2=0x7f1309af;

    public static int ui2_calls_tab_insufficient_balance_popup_topup_title=0x7f1309b0;

    public static int ui2_calls_tab_keypad_subtab_emergency_call_info=0x7f1309b1;

    public static int ui2_calls_tab_keypad_subtab_rate_per_min=0x7f1309b2;

    public static int ui2_calls_tab_no_call_service_label=0x7f1309b3;

    public static int ui2_calls_tab_recents_subtab_no_recents_view_message=0x7f1309b4;

    public static int ui2_calls_tab_recents_subtab_no_recents_view_title=0x7f1309b5;

    public static int ui2_calls_tab_restriction_popup_description=0x7f1309b6;

    public static int ui2_calls_tab_restriction_popup_okay=0x7f1309b7;

    public static int ui2_calls_tab_restriction_popup_title=0x7f1309b8;

    public static int ui2_change_password_current_password_placeholder=0x7f1309b9;

    public static int ui2_change_password_forgot_password_button=0x7f1309ba;

    public static int ui2_change_password_sub_title=0x7f1309bb;

    public static int ui2_change_password_success_message=0x7f1309bc;

    public static int ui2_change_password_success_title=0x7f1309bd;

    public static int ui2_change_password_title=0x7f1309be;

    public static int ui2_common_empty_list_view_message=0x7f1309bf;

    public static int ui2_common_empty_list_view_title=0x7f1309c0;

    public static int ui2_common_error_view_message=0x7f1309c1;

    public static int ui2_common_error_view_title=0x7f1309c2;

    public static int ui2_country_details_bottom_sheet_region_title=0x7f1309c3;

    public static int ui2_country_details_bottom_sheet_tab1_networks_info=0x7f1309c4;

    public static int ui2_country_details_bottom_sheet_tab1_sub_title1=0x7f1309c5;

    public static int ui2_country_details_bottom_sheet_tab1_sub_title2=0x7f1309c6;

    public static int ui2_country_details_bottom_sheet_tab1_tethering_allowed=0x7f1309c7;

    public static int ui2_country_details_bottom_sheet_tab1_tethering_hotspot=0x7f1309c8;

    public static int ui2_country_details_bottom_sheet_tab1_tethering_not_allowed=0x7f1309c9;

    public static int ui2_country_details_bottom_sheet_tab1_throttling_never=0x7f1309ca;

    public static int ui2_country_details_bottom_sheet_tab1_throttling_speed_limit=0x7f1309cb;

    public static int ui2_country_details_bottom_sheet_tab1_title=0x7f1309cc;

    public static int ui2_country_details_bottom_sheet_tab2_searchbar_placeholder=0x7f1309cd;

    public static int ui2_country_details_bottom_sheet_tab2_sub_title1=0x7f1309ce;

    public static int ui2_country_details_bottom_sheet_tab2_sub_title2=0x7f1309cf;

    public static int ui2_country_details_bottom_sheet_tab2_title=0x7f1309d0;

    public static int ui2_country_details_bottom_sheet_title=0x7f1309d1;

    public static int ui2_country_details_call_details_message1_1=0x7f1309d2;

    public static int ui2_country_details_call_details_message1_2=0x7f1309d3;

    public static int ui2_country_details_call_details_message2=0x7f1309d4;

    public static int ui2_country_details_call_details_message3=0x7f1309d5;

    public static int ui2_country_details_call_details_message4=0x7f1309d6;

    public static int ui2_country_details_call_details_message5_1=0x7f1309d7;

    public static int ui2_country_details_call_details_message5_2=0x7f1309d8;

    public static int ui2_country_details_call_details_message6_1=0x7f1309d9;

    public static int ui2_country_details_call_details_message6_2=0x7f1309da;

    public static int ui2_country_details_call_details_title=0x7f1309db;

    public static int ui2_country_details_data_details_message1_1=0x7f1309dc;

    public static int ui2_country_details_data_details_message1_2=0x7f1309dd;

    public static int ui2_country_details_data_details_message2_1=0x7f1309de;

    public static int ui2_country_details_data_details_message2_2=0x7f1309df;

    public static int ui2_country_details_data_details_message3_1=0x7f1309e0;

    public static int ui2_country_details_data_details_message3_2=0x7f1309e1;

    public static int ui2_country_details_data_details_message4_1=0x7f1309e2;

    public static int ui2_country_details_data_details_message5_1=0x7f1309e3;

    public static int ui2_country_details_data_details_message5_2=0x7f1309e4;

    public static int ui2_country_details_data_details_message5_3=0x7f1309e5;

    public static int ui2_country_details_data_details_message5_4=0x7f1309e6;

    public static int ui2_country_details_data_details_title=0x7f1309e7;

    public static int ui2_country_details_flex_card_choose_flex=0x7f1309e8;

    public static int ui2_country_details_flex_card_data=0x7f1309e9;

    public static int ui2_country_details_flex_card_data_unavailable=0x7f1309ea;

    public static int ui2_country_details_flex_card_feature_1=0x7f1309eb;

    public static int ui2_country_details_flex_card_feature_1_v2=0x7f1309ec;

    public static int ui2_country_details_flex_card_feature_2=0x7f1309ed;

    public static int ui2_country_details_flex_card_feature_in_app_calls=0x7f1309ee;

    public static int ui2_country_details_flex_card_feature_in_app_calls_v2=0x7f1309ef;

    public static int ui2_country_details_flex_card_label=0x7f1309f0;

    public static int ui2_country_details_in_app_calls_only_description=0x7f1309f1;

    public static int ui2_country_details_in_app_calls_only_title=0x7f1309f2;

    public static int ui2_country_details_login_message=0x7f1309f3;

    public static int ui2_country_details_plan_card_choose_fix=0x7f1309f4;

    public static int ui2_country_details_plan_card_feature_1=0x7f1309f5;

    public static int ui2_country_details_plan_card_feature_2=0x7f1309f6;

    public static int ui2_country_details_plan_card_feature_2_region=0x7f1309f7;

    public static int ui2_country_details_plan_card_feature_3=0x7f1309f8;

    public static int ui2_country_details_plan_card_label=0x7f1309f9;

    public static int ui2_country_details_region_flex_info_button=0x7f1309fa;

    public static int ui2_country_details_region_flex_info_label=0x7f1309fb;

    public static int ui2_country_details_region_info_button=0x7f1309fc;

    public static int ui2_country_details_region_info_label=0x7f1309fd;

    public static int ui2_country_details_region_info_region_numbers=0x7f1309fe;

    public static int ui2_country_details_region_info_title=0x7f1309ff;

    public static int ui2_country_details_special_conditions_label=0x7f130a00;

    public static int ui2_country_details_special_conditions_learn_more=0x7f130a01;

    public static int ui2_country_details_special_conditions_title=0x7f130a02;

    public static int ui2_country_details_upgrade_esim_button=0x7f130a03;

    public static int ui2_country_details_upgrade_esim_description=0x7f130a04;

    public static int ui2_country_details_upgrade_esim_title=0x7f130a05;

    public static int ui2_country_plan_details_about_plan=0x7f130a06;

    public static int ui2_country_plan_details_about_plan_message1=0x7f130a07;

    public static int ui2_country_plan_details_about_plan_message2_1=0x7f130a08;

    public static int ui2_country_plan_details_about_plan_message2_2=0x7f130a09;

    public static int ui2_country_plan_details_about_plan_message3_1=0x7f130a0a;

    public static int ui2_country_plan_details_about_plan_message3_2=0x7f130a0b;

    public static int ui2_country_plan_details_active=0x7f130a0c;

    public static int ui2_country_plan_details_expiration=0x7f130a0d;

    public static int ui2_country_plan_details_purchased=0x7f130a0e;

    public static int ui2_country_plan_details_title=0x7f130a0f;

    public static int ui2_country_selection_list_button=0x7f130a10;

    public static int ui2_country_selection_list_title=0x7f130a11;

    public static int ui2_create_account_bottom_info=0x7f130a12;

    public static int ui2_create_account_bottom_info_button=0x7f130a13;

    public static int ui2_create_account_description=0x7f130a14;

    public static int ui2_create_account_did_you_mean_error=0x7f130a15;

    public static int ui2_create_account_invalid_email_error=0x7f130a16;

    public static int ui2_create_account_password_description=0x7f130a17;

    public static int ui2_create_account_password_email_already_in_use_error=0x7f130a18;

    public static int ui2_create_account_policy_text_part_1=0x7f130a19;

    public static int ui2_create_account_policy_text_part_2=0x7f130a1a;

    public static int ui2_create_account_policy_text_part_3=0x7f130a1b;

    public static int ui2_create_account_policy_text_part_4=0x7f130a1c;

    public static int ui2_create_account_policy_text_part_5=0x7f130a1d;

    public static int ui2_create_account_title=0x7f130a1e;

    public static int ui2_days_left=0x7f130a1f;

    public static int ui2_delete_account_dialog_description=0x7f130a20;

    public static int ui2_delete_account_dialog_negative_button=0x7f130a21;

    public static int ui2_delete_account_dialog_positive_button=0x7f130a22;

    public static int ui2_delete_account_dialog_positive_button_v2=0x7f130a23;

    public static int ui2_delete_account_dialog_title=0x7f130a24;

    public static int ui2_delete_account_explanation_2_line_1=0x7f130a25;

    public static int ui2_delete_account_explanation_2_line_2=0x7f130a26;

    public static int ui2_delete_account_explanation_2_line_3=0x7f130a27;

    public static int ui2_delete_account_explanation_2_line_4=0x7f130a28;

    public static int ui2_delete_account_explanation_2_title=0x7f130a29;

    public static int ui2_delete_account_explanation_part_1=0x7f130a2a;

    public static int ui2_delete_account_explanation_part_2=0x7f130a2b;

    public static int ui2_delete_account_explanation_part_3=0x7f130a2c;

    public static int ui2_delete_account_feedback_checkbox=0x7f130a2d;

    public static int ui2_delete_account_feedback_reason_1=0x7f130a2e;

    public static int ui2_delete_account_feedback_reason_2=0x7f130a2f;

    public static int ui2_delete_account_feedback_reason_3=0x7f130a30;

    public static int ui2_delete_account_feedback_reason_4=0x7f130a31;

    public static int ui2_delete_account_feedback_reason_5=0x7f130a32;

    public static int ui2_delete_account_feedback_sub_title=0x7f130a33;

    public static int ui2_delete_account_feedback_title=0x7f130a34;

    public static int ui2_delete_account_negative_button=0x7f130a35;

    public static int ui2_delete_account_positive_button=0x7f130a36;

    public static int ui2_delete_account_sub_title=0x7f130a37;

    public static int ui2_delete_account_title=0x7f130a38;

    public static int ui2_delete_esim_confirmation_button=0x7f130a39;

    public static int ui2_delete_esim_confirmation_info=0x7f130a3a;

    public static int ui2_delete_esim_instructions=0x7f130a3b;

    public static int ui2_delete_esim_title=0x7f130a3c;

    public static int ui2_destination_africa=0x7f130a3d;

    public static int ui2_destination_all=0x7f130a3e;

    public static int ui2_destination_bonaire=0x7f130a3f;

    public static int ui2_destination_caribbean=0x7f130a40;

    public static int ui2_destination_category_asia=0x7f130a41;

    public static int ui2_destination_category_europe=0x7f130a42;

    public static int ui2_destination_category_north_america=0x7f130a43;

    public static int ui2_destination_category_popular=0x7f130a44;

    public static int ui2_destination_category_regions=0x7f130a45;

    public static int ui2_destination_cis=0x7f130a46;

    public static int ui2_destination_global_inmarsat=0x7f130a47;

    public static int ui2_destination_global_iridium=0x7f130a48;

    public static int ui2_destination_global_networks=0x7f130a49;

    public static int ui2_destination_global_star=0x7f130a4a;

    public static int ui2_destination_in_flight_aero_mobile=0x7f130a4b;

    public static int ui2_destination_international_networks=0x7f130a4c;

    public static int ui2_destination_latin_america=0x7f130a4d;

    public static int ui2_destination_middle_east=0x7f130a4e;

    public static int ui2_destination_oceania=0x7f130a4f;

    public static int ui2_destination_other=0x7f130a50;

    public static int ui2_destinations_recent_searches_clear=0x7f130a51;

    public static int ui2_destinations_recent_searches_title=0x7f130a52;

    public static int ui2_destinations_search_cancel=0x7f130a53;

    public static int ui2_destinations_search_enabled_label=0x7f130a54;

    public static int ui2_destinations_search_enabled_results_title=0x7f130a55;

    public static int ui2_destinations_search_placeholder_text=0x7f130a56;

    public static int ui2_destinations_title=0x7f130a57;

    public static int ui2_edit_email_address_button=0x7f130a58;

    public static int ui2_edit_email_address_current_email_title=0x7f130a59;

    public static int ui2_edit_email_address_current_password_placeholder=0x7f130a5a;

    public static int ui2_edit_email_address_invalid_password_or_email_error=0x7f130a5b;

    public static int ui2_edit_email_address_new_email_info=0x7f130a5c;

    public static int ui2_edit_email_address_new_email_placeholder=0x7f130a5d;

    public static int ui2_edit_email_address_title=0x7f130a5e;

    public static int ui2_edit_email_success_message=0x7f130a5f;

    public static int ui2_edit_email_success_title=0x7f130a60;

    public static int ui2_edit_full_name_button=0x7f130a61;

    public static int ui2_edit_full_name_first_name=0x7f130a62;

    public static int ui2_edit_full_name_last_name=0x7f130a63;

    public static int ui2_edit_full_name_sub_title=0x7f130a64;

    public static int ui2_edit_full_name_title=0x7f130a65;

    public static int ui2_edit_full_success_message=0x7f130a66;

    public static int ui2_esim_installed_title=0x7f130a67;

    public static int ui2_esim_not_supported_available_item_1=0x7f130a68;

    public static int ui2_esim_not_supported_available_item_2=0x7f130a69;

    public static int ui2_esim_not_supported_available_item_3=0x7f130a6a;

    public static int ui2_esim_not_supported_available_item_4=0x7f130a6b;

    public static int ui2_esim_not_supported_available_item_5=0x7f130a6c;

    public static int ui2_esim_not_supported_available_title=0x7f130a6d;

    public static int ui2_esim_not_supported_banner_message=0x7f130a6e;

    public static int ui2_esim_not_supported_info_message_paragraph1_1=0x7f130a6f;

    public static int ui2_esim_not_supported_info_message_paragraph1_2=0x7f130a70;

    public static int ui2_esim_not_supported_info_message_paragraph2_1=0x7f130a71;

    public static int ui2_esim_not_supported_info_message_paragraph2_2=0x7f130a72;

    public static int ui2_esim_not_supported_info_message_paragraph3_1=0x7f130a73;

    public static int ui2_esim_not_supported_info_message_paragraph3_2=0x7f130a74;

    public static int ui2_esim_not_supported_info_message_paragraph3_3=0x7f130a75;

    public static int ui2_esim_not_supported_info_title=0x7f130a76;

    public static int ui2_esim_not_supported_label=0x7f130a77;

    public static int ui2_esim_not_supported_not_compatible_item=0x7f130a78;

    public static int ui2_esim_not_supported_not_compatible_title=0x7f130a79;

    public static int ui2_esim_not_supported_title=0x7f130a7a;

    public static int ui2_esim_not_supported_understand_button=0x7f130a7b;

    public static int ui2_esim_settings_data_only_description=0x7f130a7c;

    public static int ui2_esim_settings_data_only_title=0x7f130a7d;

    public static int ui2_esim_settings_go_to_wallet_button=0x7f130a7e;

    public static int ui2_esim_settings_label=0x7f130a7f;

    public static int ui2_esim_settings_local_operator_description=0x7f130a80;

    public static int ui2_esim_settings_local_operator_title=0x7f130a81;

    public static int ui2_esim_settings_step_1_label=0x7f130a82;

    public static int ui2_esim_settings_step_2_label=0x7f130a83;

    public static int ui2_esim_settings_step_3_label=0x7f130a84;

    public static int ui2_esim_settings_title=0x7f130a85;

    public static int ui2_flex_history_history_title=0x7f130a86;

    public static int ui2_flex_history_options_all=0x7f130a87;

    public static int ui2_flex_history_options_last_1_year=0x7f130a88;

    public static int ui2_flex_history_options_last_3_month=0x7f130a89;

    public static int ui2_flex_history_options_last_6_month=0x7f130a8a;

    public static int ui2_flex_history_options_last_month=0x7f130a8b;

    public static int ui2_flex_history_options_transaction_funds_added=0x7f130a8c;

    public static int ui2_flex_history_options_transaction_referral_bonus=0x7f130a8d;

    public static int ui2_flex_history_options_transaction_x_bonus=0x7f130a8e;

    public static int ui2_flex_history_title=0x7f130a8f;

    public static int ui2_forgot_password_description=0x7f130a90;

    public static int ui2_forgot_password_send_code_button=0x7f130a91;

    public static int ui2_forgot_password_set_password_description=0x7f130a92;

    public static int ui2_forgot_password_set_password_input_placeholder=0x7f130a93;

    public static int ui2_forgot_password_set_password_passwords_must_match=0x7f130a94;

    public static int ui2_forgot_password_set_password_second_input_placeholder=0x7f130a95;

    public static int ui2_forgot_password_set_password_success_message=0x7f130a96;

    public static int ui2_forgot_password_set_password_success_title=0x7f130a97;

    public static int ui2_forgot_password_set_password_title=0x7f130a98;

    public static int ui2_forgot_password_title=0x7f130a99;

    public static int ui2_general_cancel=0x7f130a9a;

    public static int ui2_general_client_error_recaptcha_message=0x7f130a9b;

    public static int ui2_general_client_error_recaptcha_title=0x7f130a9c;

    public static int ui2_general_compatible_devices_page_title=0x7f130a9d;

    public static int ui2_general_continue=0x7f130a9e;

    public static int ui2_general_go_to_home_button=0x7f130a9f;

    public static int ui2_general_login=0x7f130aa0;

    public static int ui2_general_name=0x7f130aa1;

    public static int ui2_general_password=0x7f130aa2;

    public static int ui2_general_save=0x7f130aa3;

    public static int ui2_general_slash_minute=0x7f130aa4;

    public static int ui2_general_sso_backend_error_message=0x7f130aa5;

    public static int ui2_general_sso_backend_error_title=0x7f130aa6;

    public static int ui2_general_sso_client_error_missing_information_message=0x7f130aa7;

    public static int ui2_general_sso_client_error_missing_information_title=0x7f130aa8;

    public static int ui2_general_surname=0x7f130aa9;

    public static int ui2_general_unexpected_error_message=0x7f130aaa;

    public static int ui2_general_unexpected_error_title=0x7f130aab;

    public static int ui2_general_x_minutes=0x7f130aac;

    public static int ui2_guest_set_password_description=0x7f130aad;

    public static int ui2_guest_set_password_requirement_1=0x7f130aae;

    public static int ui2_guest_set_password_requirement_2=0x7f130aaf;

    public static int ui2_guest_set_password_requirement_3=0x7f130ab0;

    public static int ui2_guest_set_password_title=0x7f130ab1;

    public static int ui2_home_invite_friends_banner_description=0x7f130ab2;

    public static int ui2_home_tab_active=0x7f130ab3;

    public static int ui2_home_tab_add_funds=0x7f130ab4;

    public static int ui2_home_tab_balance=0x7f130ab5;

    public static int ui2_home_tab_data=0x7f130ab6;

    public static int ui2_home_tab_early_signup_banner_label=0x7f130ab7;

    public static int ui2_home_tab_early_signup_banner_title=0x7f130ab8;

    public static int ui2_home_tab_esim_in_use=0x7f130ab9;

    public static int ui2_home_tab_esim_not_in_use=0x7f130aba;

    public static int ui2_home_tab_esim_not_installed=0x7f130abb;

    public static int ui2_home_tab_esim_not_installed_button=0x7f130abc;

    public static int ui2_home_tab_esim_not_installed_can_reward_button=0x7f130abd;

    public static int ui2_home_tab_get_free_credits_label=0x7f130abe;

    public static int ui2_home_tab_hello_user=0x7f130abf;

    public static int ui2_home_tab_location_permission_denied=0x7f130ac0;

    public static int ui2_home_tab_location_permission_denied_button=0x7f130ac1;

    public static int ui2_home_tab_location_permission_needed=0x7f130ac2;

    public static int ui2_home_tab_location_permission_needed_button=0x7f130ac3;

    public static int ui2_home_tab_plans_rewards=0x7f130ac4;

    public static int ui2_home_tab_popular_destinations=0x7f130ac5;

    public static int ui2_home_tab_referral_promo_code_label=0x7f130ac6;

    public static int ui2_home_tab_reward=0x7f130ac7;

    public static int ui2_home_tab_upgrade_esim_button=0x7f130ac8;

    public static int ui2_home_tab_upgrade_esim_label=0x7f130ac9;

    public static int ui2_home_tab_upgrade_esim_title=0x7f130aca;

    public static int ui2_home_tab_whats_new_banner_label=0x7f130acb;

    public static int ui2_home_tab_whats_new_banner_title=0x7f130acc;

    public static int ui2_home_tab_where_are_you_travelling=0x7f130acd;

    public static int ui2_landing_calls_tab_name=0x7f130ace;

    public static int ui2_landing_data_tab_name=0x7f130acf;

    public static int ui2_landing_home_tab_name=0x7f130ad0;

    public static int ui2_landing_profile_tab_name=0x7f130ad1;

    public static int ui2_launcher_create_button=0x7f130ad2;

    public static int ui2_launcher_destination_button=0x7f130ad3;

    public static int ui2_launcher_free_data_info=0x7f130ad4;

    public static int ui2_launcher_login_button=0x7f130ad5;

    public static int ui2_launcher_slides_next=0x7f130ad6;

    public static int ui2_launcher_slides_skip=0x7f130ad7;

    public static int ui2_launcher_slides_subtitle_0=0x7f130ad8;

    public static int ui2_launcher_slides_subtitle_1=0x7f130ad9;

    public static int ui2_launcher_slides_subtitle_2=0x7f130ada;

    public static int ui2_launcher_slides_subtitle_3=0x7f130adb;

    public static int ui2_launcher_slides_title_0=0x7f130adc;

    public static int ui2_launcher_slides_title_1=0x7f130add;

    public static int ui2_launcher_slides_title_2=0x7f130ade;

    public static int ui2_launcher_slides_title_3=0x7f130adf;

    public static int ui2_local_plan_tab1_title=0x7f130ae0;

    public static int ui2_local_plan_tab2_title=0x7f130ae1;

    public static int ui2_location_permission_accept_button_label=0x7f130ae2;

    public static int ui2_location_permission_decline_button_label=0x7f130ae3;

    public static int ui2_location_permission_info_label=0x7f130ae4;

    public static int ui2_location_permission_info_mini_label=0x7f130ae5;

    public static int ui2_location_permission_info_title=0x7f130ae6;

    public static int ui2_login_authentication_failed_message=0x7f130ae7;

    public static int ui2_login_bottom_info=0x7f130ae8;

    public static int ui2_login_bottom_info_button=0x7f130ae9;

    public static int ui2_login_description=0x7f130aea;

    public static int ui2_login_description_password=0x7f130aeb;

    public static int ui2_login_email_placeholder=0x7f130aec;

    public static int ui2_login_or=0x7f130aed;

    public static int ui2_login_password_account_temporary_locked_description_1=0x7f130aee;

    public static int ui2_login_password_account_temporary_locked_title=0x7f130aef;

    public static int ui2_login_password_email_title=0x7f130af0;

    public static int ui2_login_password_forgot_password_button=0x7f130af1;

    public static int ui2_login_password_info=0x7f130af2;

    public static int ui2_login_password_password_placeholder=0x7f130af3;

    public static int ui2_login_sso_facebook=0x7f130af4;

    public static int ui2_login_sso_google=0x7f130af5;

    public static int ui2_login_title=0x7f130af6;

    public static int ui2_logout_description=0x7f130af7;

    public static int ui2_logout_dialog_days_ago=0x7f130af8;

    public static int ui2_logout_dialog_description=0x7f130af9;

    public static int ui2_logout_dialog_hours_ago=0x7f130afa;

    public static int ui2_logout_dialog_minutes_ago=0x7f130afb;

    public static int ui2_logout_dialog_positive_button=0x7f130afc;

    public static int ui2_logout_dialog_seconds_ago=0x7f130afd;

    public static int ui2_logout_dialog_title=0x7f130afe;

    public static int ui2_logout_from_all_devices=0x7f130aff;

    public static int ui2_logout_from_this_device=0x7f130b00;

    public static int ui2_logout_other_devices=0x7f130b01;

    public static int ui2_logout_this_device=0x7f130b02;

    public static int ui2_logout_title=0x7f130b03;

    public static int ui2_mic_and_bt_permission_accept_button_label=0x7f130b04;

    public static int ui2_mic_and_bt_permission_bt_permission_info_label=0x7f130b05;

    public static int ui2_mic_and_bt_permission_bt_permission_info_title=0x7f130b06;

    public static int ui2_mic_and_bt_permission_decline_button_label=0x7f130b07;

    public static int ui2_mic_and_bt_permission_info_label=0x7f130b08;

    public static int ui2_mic_and_bt_permission_info_mini_label=0x7f130b09;

    public static int ui2_mic_and_bt_permission_info_title=0x7f130b0a;

    public static int ui2_mic_and_bt_permission_mic_permission_info_label=0x7f130b0b;

    public static int ui2_mic_and_bt_permission_mic_permission_info_title=0x7f130b0c;

    public static int ui2_missing_information_description=0x7f130b0d;

    public static int ui2_missing_information_home_country=0x7f130b0e;

    public static int ui2_missing_information_title=0x7f130b0f;

    public static int ui2_monthly_months_title=0x7f130b10;

    public static int ui2_monthly_usage_monthly_average=0x7f130b11;

    public static int ui2_monthly_usage_title=0x7f130b12;

    public static int ui2_monthly_usage_total_usage=0x7f130b13;

    public static int ui2_multiple_countries_subtitle=0x7f130b14;

    public static int ui2_multiple_countries_title=0x7f130b15;

    public static int ui2_notification_permission_accept_button_label=0x7f130b16;

    public static int ui2_notification_permission_decline_button_label=0x7f130b17;

    public static int ui2_notification_permission_example_notif_label_1=0x7f130b18;

    public static int ui2_notification_permission_example_notif_label_2=0x7f130b19;

    public static int ui2_notification_permission_example_notif_title=0x7f130b1a;

    public static int ui2_notification_permission_info_label=0x7f130b1b;

    public static int ui2_notification_permission_info_mini_label=0x7f130b1c;

    public static int ui2_notification_permission_info_title=0x7f130b1d;

    public static int ui2_prices_and_destination_call=0x7f130b1e;

    public static int ui2_prices_and_destination_data=0x7f130b1f;

    public static int ui2_prices_and_destination_sub_title=0x7f130b20;

    public static int ui2_prices_and_destination_title=0x7f130b21;

    public static int ui2_prices_and_destination_usage_type_sub_title=0x7f130b22;

    public static int ui2_prices_and_destination_usage_type_title=0x7f130b23;

    public static int ui2_profile_account_settings=0x7f130b24;

    public static int ui2_profile_legal=0x7f130b25;

    public static int ui2_profile_legal_privacy=0x7f130b26;

    public static int ui2_profile_legal_terms=0x7f130b27;

    public static int ui2_profile_log_out=0x7f130b28;

    public static int ui2_profile_no_plans=0x7f130b29;

    public static int ui2_profile_rewards=0x7f130b2a;

    public static int ui2_profile_rewards_my_rewards=0x7f130b2b;

    public static int ui2_profile_rewards_promo=0x7f130b2c;

    public static int ui2_profile_rewards_refer=0x7f130b2d;

    public static int ui2_profile_settings=0x7f130b2e;

    public static int ui2_profile_settings_language=0x7f130b2f;

    public static int ui2_profile_title=0x7f130b30;

    public static int ui2_profile_transaction_history=0x7f130b31;

    public static int ui2_profile_version=0x7f130b32;

    public static int ui2_profile_whats_new=0x7f130b33;

    public static int ui2_promo_referral_codes_description=0x7f130b34;

    public static int ui2_promo_referral_codes_title=0x7f130b35;

    public static int ui2_promo_referral_codes_top_button_title=0x7f130b36;

    public static int ui2_promo_referral_how_it_works_button=0x7f130b37;

    public static int ui2_promo_referral_section_1=0x7f130b38;

    public static int ui2_promo_referral_section_2=0x7f130b39;

    public static int ui2_promo_referral_section_3=0x7f130b3a;

    public static int ui2_purchase_success_activation_sub_title=0x7f130b3b;

    public static int ui2_purchase_success_activation_title=0x7f130b3c;

    public static int ui2_purchase_success_activation_type_flex_message_1=0x7f130b3d;

    public static int ui2_purchase_success_button_title=0x7f130b3e;

    public static int ui2_purchase_success_expire_date=0x7f130b3f;

    public static int ui2_purchase_success_fix_card_added=0x7f130b40;

    public static int ui2_purchase_success_fixed_discount_info_message=0x7f130b41;

    public static int ui2_purchase_success_flex_credit=0x7f130b42;

    public static int ui2_purchase_success_one_time_code_fix_sub_title=0x7f130b43;

    public static int ui2_purchase_success_one_time_code_fix_title=0x7f130b44;

    public static int ui2_purchase_success_one_time_code_flex_sub_title=0x7f130b45;

    public static int ui2_purchase_success_one_time_code_flex_title=0x7f130b46;

    public static int ui2_purchase_success_one_time_code_reward_sub_title=0x7f130b47;

    public static int ui2_purchase_success_one_time_code_reward_title=0x7f130b48;

    public static int ui2_purchase_success_percentage_discount_info_message=0x7f130b49;

    public static int ui2_purchase_success_sub_title_with_discount=0x7f130b4a;

    public static int ui2_purchase_success_sub_title_without_discount=0x7f130b4b;

    public static int ui2_purchase_success_title=0x7f130b4c;

    public static int ui2_purchase_success_type_fix_message_1=0x7f130b4d;

    public static int ui2_purchase_success_type_flex_message_1=0x7f130b4e;

    public static int ui2_purchase_success_type_flex_message_2=0x7f130b4f;

    public static int ui2_purchase_success_type_flex_message_3=0x7f130b50;

    public static int ui2_purchase_success_valid=0x7f130b51;

    public static int ui2_purchase_summary_applied_label=0x7f130b52;

    public static int ui2_purchase_summary_apply_label=0x7f130b53;

    public static int ui2_purchase_summary_bonus_free_label=0x7f130b54;

    public static int ui2_purchase_summary_code_applied_toast_message=0x7f130b55;

    public static int ui2_purchase_summary_credits_label=0x7f130b56;

    public static int ui2_purchase_summary_esim_dialog_negative_button=0x7f130b57;

    public static int ui2_purchase_summary_esim_dialog_positive_button=0x7f130b58;

    public static int ui2_purchase_summary_esim_dialog_title=0x7f130b59;

    public static int ui2_purchase_summary_esim_info_button=0x7f130b5a;

    public static int ui2_purchase_summary_esim_info_dialog_message=0x7f130b5b;

    public static int ui2_purchase_summary_esim_info_message=0x7f130b5c;

    public static int ui2_purchase_summary_esim_info_title=0x7f130b5d;

    public static int ui2_purchase_summary_fee_notice=0x7f130b5e;

    public static int ui2_purchase_summary_fix_product_label=0x7f130b5f;

    public static int ui2_purchase_summary_flex_product_label=0x7f130b60;

    public static int ui2_purchase_summary_min_top_up_amount_description=0x7f130b61;

    public static int ui2_purchase_summary_min_top_up_amount_dialog_title=0x7f130b62;

    public static int ui2_purchase_summary_min_top_up_amount_negative_button_title=0x7f130b63;

    public static int ui2_purchase_summary_min_top_up_amount_positive_button_title=0x7f130b64;

    public static int ui2_purchase_summary_no_fee_notice=0x7f130b65;

    public static int ui2_purchase_summary_pay_button=0x7f130b66;

    public static int ui2_purchase_summary_payment_method_benefit_applied=0x7f130b67;

    public static int ui2_purchase_summary_payment_method_benefit_apply=0x7f130b68;

    public static int ui2_purchase_summary_payment_method_benefit_card_brand_info=0x7f130b69;

    public static int ui2_purchase_summary_payment_method_benefit_min_top_up_info=0x7f130b6a;

    public static int ui2_purchase_summary_payment_method_benefit_title=0x7f130b6b;

    public static int ui2_purchase_summary_plan_fee_notice=0x7f130b6c;

    public static int ui2_purchase_summary_select_payment_button=0x7f130b6d;

    public static int ui2_refer_a_friend_button=0x7f130b6e;

    public static int ui2_refer_a_friend_card_info_1_description=0x7f130b6f;

    public static int ui2_refer_a_friend_card_info_1_title=0x7f130b70;

    public static int ui2_refer_a_friend_card_info_2_description=0x7f130b71;

    public static int ui2_refer_a_friend_card_info_2_title=0x7f130b72;

    public static int ui2_refer_a_friend_card_info_3_title=0x7f130b73;

    public static int ui2_refer_a_friend_card_referral_earnings_title=0x7f130b74;

    public static int ui2_refer_a_friend_card_title=0x7f130b75;

    public static int ui2_refer_a_friend_code_copied=0x7f130b76;

    public static int ui2_refer_a_friend_copy_code_button=0x7f130b77;

    public static int ui2_refer_a_friend_info=0x7f130b78;

    public static int ui2_refer_a_friend_invite_a_friend_link=0x7f130b79;

    public static int ui2_refer_a_friend_pending_referrals=0x7f130b7a;

    public static int ui2_refer_a_friend_title=0x7f130b7b;

    public static int ui2_refer_a_friend_total_earnings=0x7f130b7c;

    public static int ui2_region_africa=0x7f130b7d;

    public static int ui2_region_asia_oceania=0x7f130b7e;

    public static int ui2_region_caribbean=0x7f130b7f;

    public static int ui2_region_destinations_bottom_sheet_searchbar_placeholder=0x7f130b80;

    public static int ui2_region_destinations_bottom_sheet_suffix_coverage_title=0x7f130b81;

    public static int ui2_region_destinations_bottom_sheet_title=0x7f130b82;

    public static int ui2_region_europe=0x7f130b83;

    public static int ui2_region_european_union=0x7f130b84;

    public static int ui2_region_global=0x7f130b85;

    public static int ui2_region_latin_america=0x7f130b86;

    public static int ui2_region_middle_east=0x7f130b87;

    public static int ui2_region_north_america=0x7f130b88;

    public static int ui2_region_oceania=0x7f130b89;

    public static int ui2_region_south_america=0x7f130b8a;

    public static int ui2_rewards_tab1_title=0x7f130b8b;

    public static int ui2_rewards_tab2_title=0x7f130b8c;

    public static int ui2_rewards_title=0x7f130b8d;

    public static int ui2_search_no_result_1=0x7f130b8e;

    public static int ui2_search_no_result_2=0x7f130b8f;

    public static int ui2_select_language_button=0x7f130b90;

    public static int ui2_select_language_title=0x7f130b91;

    public static int ui2_set_password_button=0x7f130b92;

    public static int ui2_set_password_sub_title=0x7f130b93;

    public static int ui2_set_password_success_button=0x7f130b94;

    public static int ui2_set_password_success_message=0x7f130b95;

    public static int ui2_set_password_success_title=0x7f130b96;

    public static int ui2_set_password_title=0x7f130b97;

    public static int ui2_support_description=0x7f130b98;

    public static int ui2_support_faq_label=0x7f130b99;

    public static int ui2_support_find_answer_label=0x7f130b9a;

    public static int ui2_support_get_help_label=0x7f130b9b;

    public static int ui2_support_send_logs_label=0x7f130b9c;

    public static int ui2_support_share_feedback_label=0x7f130b9d;

    public static int ui2_support_title=0x7f130b9e;

    public static int ui2_support_troubleshooting_label=0x7f130b9f;

    public static int ui2_support_write_to_us_label=0x7f130ba0;

    public static int ui2_today_at=0x7f130ba1;

    public static int ui2_tomorrow_at=0x7f130ba2;

    public static int ui2_transaction_history_options_last_1_year=0x7f130ba3;

    public static int ui2_transaction_history_options_last_3_month=0x7f130ba4;

    public static int ui2_transaction_history_options_last_6_month=0x7f130ba5;

    public static int ui2_transaction_history_options_last_month=0x7f130ba6;

    public static int ui2_transaction_history_title=0x7f130ba7;

    public static int ui2_transaction_history_transaction_flex_credit=0x7f130ba8;

    public static int ui2_transaction_history_transaction_gb_plan=0x7f130ba9;

    public static int ui2_trip_summaries_average_days_per_trip=0x7f130baa;

    public static int ui2_trip_summaries_average_usage_per_trip=0x7f130bab;

    public static int ui2_trip_summaries_current_trip=0x7f130bac;

    public static int ui2_trip_summaries_days=0x7f130bad;

    public static int ui2_trip_summaries_title=0x7f130bae;

    public static int ui2_trip_summaries_trips_title=0x7f130baf;

    public static int ui2_updated_at_today=0x7f130bb0;

    public static int ui2_upgrade_esim_activation_info=0x7f130bb1;

    public static int ui2_upgrade_esim_button=0x7f130bb2;

    public static int ui2_upgrade_esim_description=0x7f130bb3;

    public static int ui2_upgrade_esim_title=0x7f130bb4;

    public static int ui2_used_data_esim_not_installed_1=0x7f130bb5;

    public static int ui2_used_data_esim_not_installed_2=0x7f130bb6;

    public static int ui2_used_data_esim_settings_description=0x7f130bb7;

    public static int ui2_used_data_esim_settings_title=0x7f130bb8;

    public static int ui2_used_data_install_esim_title=0x7f130bb9;

    public static int ui2_used_data_last_three_months_title=0x7f130bba;

    public static int ui2_used_data_last_trip_title=0x7f130bbb;

    public static int ui2_used_data_no_data_description=0x7f130bbc;

    public static int ui2_used_data_no_data_title=0x7f130bbd;

    public static int ui2_used_data_see_all_trips_button=0x7f130bbe;

    public static int ui2_used_data_see_twelve_months_button=0x7f130bbf;

    public static int ui2_used_data_success_esim_button=0x7f130bc0;

    public static int ui2_used_data_title=0x7f130bc1;

    public static int ui2_used_data_today_title=0x7f130bc2;

    public static int ui2_used_data_usage_title=0x7f130bc3;

    public static int ui2_used_data_yesterday_title=0x7f130bc4;

    public static int ui2_verify_account_code_incorrect_error=0x7f130bc5;

    public static int ui2_verify_account_description=0x7f130bc6;

    public static int ui2_verify_account_enter_code_here=0x7f130bc7;

    public static int ui2_verify_account_new_code_sent_description=0x7f130bc8;

    public static int ui2_verify_account_new_code_sent_title=0x7f130bc9;

    public static int ui2_verify_account_not_receive_code_description=0x7f130bca;

    public static int ui2_verify_account_not_receive_code_title=0x7f130bcb;

    public static int ui2_verify_account_resend_code_button=0x7f130bcc;

    public static int ui2_verify_account_success_description=0x7f130bcd;

    public static int ui2_verify_account_success_title=0x7f130bce;

    public static int ui2_verify_account_title=0x7f130bcf;

    public static int ui2_verify_account_verification_failed_description=0x7f130bd0;

    public static int ui2_verify_account_verification_failed_title=0x7f130bd1;

    public static int ui2_verify_account_verification_temporary_blocked_error=0x7f130bd2;

    public static int ui2_wallet_tab_fix_card_esim_not_installed_message=0x7f130bd3;

    public static int ui2_wallet_tab_fix_card_expiration=0x7f130bd4;

    public static int ui2_wallet_tab_fix_card_expired=0x7f130bd5;

    public static int ui2_wallet_tab_fix_card_explore_message=0x7f130bd6;

    public static int ui2_wallet_tab_fix_card_info_message=0x7f130bd7;

    public static int ui2_wallet_tab_fix_card_low_balance=0x7f130bd8;

    public static int ui2_wallet_tab_fix_card_low_data=0x7f130bd9;

    public static int ui2_wallet_tab_fix_card_need_more_data=0x7f130bda;

    public static int ui2_wallet_tab_fix_card_no_data=0x7f130bdb;

    public static int ui2_wallet_tab_fix_card_no_location=0x7f130bdc;

    public static int ui2_wallet_tab_fix_card_starts_with_first_use_message=0x7f130bdd;

    public static int ui2_wallet_tab_fix_card_validity_message=0x7f130bde;

    public static int ui2_wallet_tab_flex_card_low_balance_message=0x7f130bdf;

    public static int ui2_wallet_tab_flex_card_no_balance_message=0x7f130be0;

    public static int ui2_wallet_tab_flex_card_no_location_message=0x7f130be1;

    public static int ui2_wallet_tab_reward_card_balance_label=0x7f130be2;

    public static int ui2_wallet_tab_reward_card_code_message=0x7f130be3;

    public static int ui2_wallet_tab_reward_card_data_label=0x7f130be4;

    public static int ui2_wallet_tab_reward_card_expire_message=0x7f130be5;

    public static int ui2_wallet_tab_reward_card_expired=0x7f130be6;

    public static int ui2_wallet_tab_reward_card_explore_message=0x7f130be7;

    public static int ui2_wallet_tab_reward_card_info_message=0x7f130be8;

    public static int ui2_wallet_tab_reward_card_no_location=0x7f130be9;

    public static int ui2_whats_new_enhanced_profile_continue_learning_card_button=0x7f130bea;

    public static int ui2_whats_new_enhanced_profile_continue_learning_card_label=0x7f130beb;

    public static int ui2_whats_new_enhanced_profile_continue_learning_title=0x7f130bec;

    public static int ui2_whats_new_enhanced_profile_info_content_label_1=0x7f130bed;

    public static int ui2_whats_new_enhanced_profile_info_content_label_2=0x7f130bee;

    public static int ui2_whats_new_enhanced_profile_info_content_label_3=0x7f130bef;

    public static int ui2_whats_new_enhanced_profile_info_content_title_1=0x7f130bf0;

    public static int ui2_whats_new_enhanced_profile_info_content_title_2=0x7f130bf1;

    public static int ui2_whats_new_enhanced_profile_info_content_title_3=0x7f130bf2;

    public static int ui2_whats_new_enhanced_profile_label=0x7f130bf3;

    public static int ui2_whats_new_enhanced_profile_title=0x7f130bf4;

    public static int ui2_whats_new_flex_fix_reward_card_continue_learning_card_button=0x7f130bf5;

    public static int ui2_whats_new_flex_fix_reward_card_continue_learning_card_label=0x7f130bf6;

    public static int ui2_whats_new_flex_fix_reward_card_continue_learning_title=0x7f130bf7;

    public static int ui2_whats_new_flex_fix_reward_card_fix_chip_label=0x7f130bf8;

    public static int ui2_whats_new_flex_fix_reward_card_fix_info_label_1_1=0x7f130bf9;

    public static int ui2_whats_new_flex_fix_reward_card_fix_info_label_1_2=0x7f130bfa;

    public static int ui2_whats_new_flex_fix_reward_card_fix_info_label_2=0x7f130bfb;

    public static int ui2_whats_new_flex_fix_reward_card_fix_label_1=0x7f130bfc;

    public static int ui2_whats_new_flex_fix_reward_card_fix_label_2_1=0x7f130bfd;

    public static int ui2_whats_new_flex_fix_reward_card_fix_label_2_2=0x7f130bfe;

    public static int ui2_whats_new_flex_fix_reward_card_fix_label_3=0x7f130bff;

    public static int ui2_whats_new_flex_fix_reward_card_label=0x7f130c00;

    public static int ui2_whats_new_flex_fix_reward_card_r_info_label_1=0x7f130c01;

    public static int ui2_whats_new_flex_fix_reward_card_r_info_label_2=0x7f130c02;

    public static int ui2_whats_new_flex_fix_reward_card_r_info_label_3=0x7f130c03;

    public static int ui2_whats_new_flex_fix_reward_card_r_info_middle_text=0x7f130c04;

    public static int ui2_whats_new_flex_fix_reward_card_reward_info_label=0x7f130c05;

    public static int ui2_whats_new_flex_fix_reward_card_title=0x7f130c06;

    public static int ui2_whats_new_main_chip_text=0x7f130c07;

    public static int ui2_whats_new_main_enhanced_profile_section_card_button=0x7f130c08;

    public static int ui2_whats_new_main_enhanced_profile_section_card_label=0x7f130c09;

    public static int ui2_whats_new_main_enhanced_profile_section_card_title=0x7f130c0a;

    public static int ui2_whats_new_main_fix_flex_reward_card_button=0x7f130c0b;

    public static int ui2_whats_new_main_fix_flex_reward_card_label=0x7f130c0c;

    public static int ui2_whats_new_main_fix_flex_reward_card_title=0x7f130c0d;

    public static int ui2_whats_new_main_label=0x7f130c0e;

    public static int ui2_whats_new_main_new_data_section_card_button=0x7f130c0f;

    public static int ui2_whats_new_main_new_data_section_card_label=0x7f130c10;

    public static int ui2_whats_new_main_new_data_section_card_title=0x7f130c11;

    public static int ui2_whats_new_main_title=0x7f130c12;

    public static int ui2_whats_new_new_data_section_continue_learning_card_button=0x7f130c13;

    public static int ui2_whats_new_new_data_section_continue_learning_card_label=0x7f130c14;

    public static int ui2_whats_new_new_data_section_continue_learning_title=0x7f130c15;

    public static int ui2_whats_new_new_data_section_info_content_label_1=0x7f130c16;

    public static int ui2_whats_new_new_data_section_info_content_label_2=0x7f130c17;

    public static int ui2_whats_new_new_data_section_info_content_title_1=0x7f130c18;

    public static int ui2_whats_new_new_data_section_info_content_title_2=0x7f130c19;

    public static int ui2_whats_new_new_data_section_label=0x7f130c1a;

    public static int ui2_whats_new_new_data_section_title=0x7f130c1b;

    public static int ui3_home_add_button=0x7f130c1c;

    public static int ui3_home_credits=0x7f130c1d;

    public static int ui3_home_discover_title=0x7f130c1e;

    public static int ui3_home_earn_x_dollar_button=0x7f130c1f;

    public static int ui3_home_suggestions_title=0x7f130c20;

    public static int ui3_launcher_destination_button=0x7f130c21;

    public static int ui3_launcher_slides_next=0x7f130c22;

    public static int ui3_launcher_slides_skip=0x7f130c23;

    public static int ui3_launcher_slides_subtitle_0=0x7f130c24;

    public static int ui3_launcher_slides_subtitle_1=0x7f130c25;

    public static int ui3_launcher_slides_subtitle_2=0x7f130c26;

    public static int ui3_launcher_slides_subtitle_3=0x7f130c27;

    public static int ui3_launcher_slides_title_0=0x7f130c28;

    public static int ui3_launcher_slides_title_1=0x7f130c29;

    public static int ui3_launcher_slides_title_2=0x7f130c2a;

    public static int ui3_launcher_slides_title_3=0x7f130c2b;

    public static int use_code_error_status_1000=0x7f130c2c;

    public static int use_code_error_status_1001=0x7f130c2d;

    public static int use_code_error_status_1002=0x7f130c2e;

    public static int use_code_error_status_1003=0x7f130c2f;

    public static int use_code_error_status_1005=0x7f130c30;

    public static int use_code_error_status_1006=0x7f130c31;

    public static int use_code_error_status_1009=0x7f130c32;

    public static int use_code_error_status_1010=0x7f130c33;

    public static int use_code_error_status_1011=0x7f130c34;

    public static int use_code_error_status_1012=0x7f130c35;

    public static int use_code_error_status_1013=0x7f130c36;

    public static int use_code_error_status_1014=0x7f130c37;

    public static int use_code_error_status_1015=0x7f130c38;

    public static int use_code_error_status_37=0x7f130c39;

    public static int use_code_error_status_39=0x7f130c3a;

    public static int use_code_error_status_41=0x7f130c3b;

    public static int use_code_error_status_42=0x7f130c3c;

    public static int use_code_error_status_47=0x7f130c3d;

    public static int use_code_error_status_50=0x7f130c3e;

    public static int use_code_error_status_51=0x7f130c3f;

    public static int use_code_error_status_52=0x7f130c40;

    public static int use_code_error_status_55=0x7f130c41;

    public static int use_code_error_status_56=0x7f130c42;

    public static int verified_number_list_screen_empty_description=0x7f130c45;

    public static int verified_number_list_screen_empty_title=0x7f130c46;

    public static int verified_number_list_screen_title=0x7f130c47;

    public static int verified_number_list_screen_verification_date=0x7f130c48;

    public static int verify_account_verification_failed_button=0x7f130c49;

    public static int verify_account_verification_unavailable_error=0x7f130c4a;

    public static int verify_number_otp_screen_error_max_sms_limit_title=0x7f130c4b;

    public static int verify_number_otp_screen_title=0x7f130c4c;

    public static int verify_number_screen_error_already_verified=0x7f130c4d;

    public static int verify_number_screen_error_did_number=0x7f130c4e;

    public static int verify_number_screen_error_max_sms_limit_button_ok=0x7f130c4f;

    public static int verify_number_screen_error_max_sms_limit_button_support=0x7f130c50;

    public static int verify_number_screen_error_max_sms_limit_description=0x7f130c51;

    public static int verify_number_screen_error_max_sms_limit_title=0x7f130c52;

    public static int verify_number_screen_error_paid_user=0x7f130c53;

    public static int verify_number_screen_error_subscribed_number=0x7f130c54;

    public static int verify_number_screen_local_calls_not_available_info_message=0x7f130c55;

    public static int verify_number_screen_phone_number_input_hint=0x7f130c56;

    public static int verify_number_screen_sub_title=0x7f130c57;

    public static int verify_number_screen_title=0x7f130c58;

    public static int verify_number_select_dial_code_approve_screen_negative_button_title=0x7f130c59;

    public static int verify_number_select_dial_code_approve_screen_positive_button_title=0x7f130c5a;

    public static int verify_number_select_dial_code_approve_screen_sub_title=0x7f130c5b;

    public static int verify_number_select_dial_code_approve_screen_title=0x7f130c5c;

    public static int verify_number_select_dial_code_item_selected=0x7f130c5d;

    public static int verify_number_select_dial_code_screen_search_hint=0x7f130c5e;

    public static int verify_number_select_dial_code_screen_title=0x7f130c5f;

    public static int verify_number_success_screen_bottom_esim_button=0x7f130c60;

    public static int verify_number_success_screen_bottom_info=0x7f130c61;

    public static int verify_number_success_screen_description=0x7f130c62;

    public static int verify_number_success_screen_subtitle=0x7f130c63;

    public static int verify_number_success_screen_title=0x7f130c64;

    public static int verify_number_welcome_screen_continue_button_title=0x7f130c65;

    public static int verify_number_welcome_screen_error=0x7f130c66;

    public static int verify_number_welcome_screen_how_to_item_1_desc=0x7f130c67;

    public static int verify_number_welcome_screen_how_to_item_1_title=0x7f130c68;

    public static int verify_number_welcome_screen_how_to_item_2_desc=0x7f130c69;

    public static int verify_number_welcome_screen_how_to_item_2_title=0x7f130c6a;

    public static int verify_number_welcome_screen_how_to_item_3_desc=0x7f130c6b;

    public static int verify_number_welcome_screen_how_to_item_3_title=0x7f130c6c;

    public static int verify_number_welcome_screen_how_to_title=0x7f130c6d;

    public static int verify_number_welcome_screen_sub_title=0x7f130c6e;

    public static int verify_number_welcome_screen_title=0x7f130c6f;

    public static int visit_knowledge_base_clickable_text_all=0x7f130c70;

    public static int visit_knowledge_base_clickable_text_annotated_part=0x7f130c71;

    public static int ways_to_message_bottom_sheet_desc=0x7f130c73;

    public static int ways_to_message_bottom_sheet_bratevo_numbers_desc=0x7f130c74;

    public static int ways_to_message_bottom_sheet_bratevo_numbers_title=0x7f130c75;

    public static int ways_to_message_bottom_sheet_title=0x7f130c76;

    public static int ways_to_message_bottom_sheet_verified_number_desc=0x7f130c77;

    public static int ways_to_message_bottom_sheet_verified_number_title=0x7f130c78;

    public static int we_have_updates_for_you=0x7f130c79;

    public static int we_re_working_around_the_clock_text=0x7f130c7a;

    public static int web_client_id=0x7f130c7b;

    public static int welcome_screen_add_card_credits_subtitle=0x7f130c7c;

    public static int welcome_screen_add_card_credits_title=0x7f130c7d;

    public static int welcome_screen_add_card_description=0x7f130c7e;

    public static int welcome_screen_add_card_plans_subtitle=0x7f130c7f;

    public static int welcome_screen_add_card_plans_title=0x7f130c80;

    public static int welcome_screen_add_card_title=0x7f130c81;

    public static int welcome_screen_chart_total=0x7f130c82;

    public static int welcome_screen_data_card_description=0x7f130c83;

    public static int welcome_screen_data_card_title=0x7f130c84;

    public static int welcome_screen_header=0x7f130c85;

    public static int welcome_screen_rates_call=0x7f130c86;

    public static int welcome_screen_rates_card_description=0x7f130c87;

    public static int welcome_screen_rates_card_footer=0x7f130c88;

    public static int welcome_screen_rates_card_from=0x7f130c89;

    public static int welcome_screen_rates_card_title=0x7f130c8a;

    public static int welcome_screen_rates_data=0x7f130c8b;

    public static int welcome_screen_rates_sms=0x7f130c8c;

    public static int welcome_screen_tips_card_avoid_first=0x7f130c8d;

    public static int welcome_screen_tips_card_avoid_item=0x7f130c8e;

    public static int welcome_screen_tips_card_avoid_second=0x7f130c8f;

    public static int welcome_screen_tips_card_avoid_third=0x7f130c90;

    public static int welcome_screen_tips_card_esim_description=0x7f130c91;

    public static int welcome_screen_tips_card_esim_title=0x7f130c92;

    public static int welcome_screen_tips_card_title=0x7f130c93;

    public static int welcome_screen_title_data=0x7f130c94;

    public static int welcome_screen_title_reward=0x7f130c95;

    public static int you_cant_call_or_message_dialog_button=0x7f130c96;

    public static int you_cant_call_or_message_dialog_label=0x7f130c97;

    public static int you_cant_call_or_message_dialog_title=0x7f130c98;

    public static int comparison_tooltip=0x7f130c99;

    public static int data_esim_settings_screen_tip_enabling_mobile_data_1=0x7f130c9a;

    public static int data_esim_settings_screen_tip_enabling_mobile_data_2=0x7f130c9b;

    public static int data_esim_settings_screen_tip_enabling_mobile_data_title=0x7f130c9c;

    public static int data_esim_settings_screen_tip_network_sync=0x7f130c9d;

    public static int data_esim_settings_screen_tip_network_sync_1=0x7f130c9e;

    public static int data_esim_settings_screen_tip_send_mms_1=0x7f130c9f;

    public static int data_esim_settings_screen_tip_send_mms_title=0x7f130ca0;

    public static int data_esim_settings_screen_tip_troubleshooting_1=0x7f130ca1;

    public static int data_esim_settings_screen_tip_troubleshooting_2=0x7f130ca2;

    public static int data_esim_settings_screen_tip_troubleshooting_3=0x7f130ca3;

    public static int data_esim_settings_screen_tip_troubleshooting_title=0x7f130ca4;

    public static int destination_and_prices_screen_title=0x7f130ca5;

    public static int r2r_connection_closed_label=0x7f130ca6;

    public static int r2r_required_chip_label=0x7f130ca7;

    public static int search_preview_screen=0x7f130ca8;

    public static int select_state_search_results_title=0x7f130ca9;

    public static int ui2_account_settings_error_sso_disconnect_setup_password=0x7f130caa;

    public static int ui2_destinations_countries_title=0x7f130cab;

    public static int ui2_destinations_regionals_title=0x7f130cac;

    public static int ui2_used_data_no_trips_yet_title=0x7f130cad;

    public static int ui2_used_data_record_first_trip_subtitle=0x7f130cae;
  }

  public static final class style {
    private style() {}

    public static int CustomStripeTheme=0x7f140139;

    public static int Theme_Bratevo=0x7f14032f;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules=0x7f160003;

    public static int data_extraction_rules=0x7f160004;

    public static int network_security_config=0x7f160008;

    public static int network_security_config_empty=0x7f160009;

    public static int provider_paths=0x7f16000a;

    public static int remote_config_defaults=0x7f16000b;
  }
}
