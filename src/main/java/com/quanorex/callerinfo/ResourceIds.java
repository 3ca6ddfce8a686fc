/*
 * Holds named int constants whose values together fill every integer from 2131034112 through
 * 2131034479 exactly once: 368 fields for 368 values, so no two names share a value. The fields
 * are grouped by name prefix, and each prefix group takes one unbroken run of values. Declaration
 * order does not follow numeric order, though: the us_ group sits numerically below the ca_ and
 * cc_ groups even though it is declared after them. Every field is a public static final int set
 * from a literal, so it is a compile-time constant that the compiler copies into each class that
 * reads it. A changed value therefore reaches those classes only when they are recompiled.
 */
package com.quanorex.callerinfo;

/**
 * The class has no instance state, and its fields are read through the class name. Because they
 * are compile-time constants, they can also serve as switch case labels.
 */
public final class ResourceIds {
	/**
	 * 2131034114 is the third-lowest value. The two below it, 2131034112 and 2131034113, belong to
	 * fields declared near the end of the class.
	 */
	public static final int app_name = 2131034114;
	/**
	 * This field and the ten after it take 2131034125 through 2131034135, one step per line. They
	 * end just below the us_ group, which begins at 2131034136.
	 */
	public static final int search_null = 2131034125;
	public static final int search_cc = 2131034126;
	public static final int search_hint = 2131034127;
	public static final int numbers_title = 2131034128;
	public static final int numbers_null = 2131034129;
	public static final int contacts_title = 2131034130;
	public static final int contacts_null = 2131034131;
	public static final int unknown_number = 2131034132;
	public static final int market_not_set = 2131034133;
	public static final int browser_not_set = 2131034134;
	public static final int no_storage_space = 2131034135;
	/**
	 * The ca_ group has 15 fields running from 2131034187 to 2131034201. It follows directly after
	 * us_wy's 2131034186 and comes before cc_ac's 2131034202.
	 */
	public static final int ca_ab = 2131034187;
	public static final int ca_bc = 2131034188;
	public static final int ca_mb = 2131034189;
	public static final int ca_nb = 2131034190;
	public static final int ca_nl = 2131034191;
	public static final int ca_ns = 2131034192;
	public static final int ca_pe = 2131034193;
	/**
	 * A combined name gets its own value in the run, 2131034194 here, between ca_pe and ca_on. It
	 * is not built from the values of its parts.
	 */
	public static final int ca_ns_pe = 2131034194;
	public static final int ca_on = 2131034195;
	public static final int ca_qc = 2131034196;
	public static final int ca_sk = 2131034197;
	public static final int ca_nt = 2131034198;
	public static final int ca_nu = 2131034199;
	public static final int ca_yt = 2131034200;
	/**
	 * 2131034201 ends the ca_ run, so the next value, 2131034202, opens the cc_ group.
	 */
	public static final int ca_nt_nu_yt = 2131034201;
	/**
	 * The cc_ group has 278 fields running from 2131034202 to 2131034479, each one more than the
	 * line before. For example, cc_ru sits 209 lines below this one, so its value is 2131034202 +
	 * 209 = 2131034411.
	 */
	public static final int cc_ac = 2131034202;
	public static final int cc_ad = 2131034203;
	public static final int cc_ae = 2131034204;
	public static final int cc_af = 2131034205;
	public static final int cc_ag = 2131034206;
	public static final int cc_ai = 2131034207;
	public static final int cc_al = 2131034208;
	public static final int cc_am = 2131034209;
	/**
	 * A suffixed field takes the value right after its base field, 2131034209 then 2131034210.
	 * Every later cc_ value sits one higher as a result, so adding a field mid-run while keeping
	 * the run unbroken means shifting each later value by one.
	 */
	public static final int cc_am_nagorno_karabakh = 2131034210;
	public static final int cc_an = 2131034211;
	public static final int cc_ao = 2131034212;
	public static final int cc_aq = 2131034213;
	public static final int cc_ar = 2131034214;
	public static final int cc_as = 2131034215;
	public static final int cc_at = 2131034216;
	public static final int cc_au = 2131034217;
	/**
	 * Two suffixed fields follow cc_au, and their values follow declaration order: 2131034218,
	 * then 2131034219.
	 */
	public static final int cc_au_external = 2131034218;
	public static final int cc_au_antarctic = 2131034219;
	public static final int cc_aw = 2131034220;
	public static final int cc_ax = 2131034221;
	public static final int cc_az = 2131034222;
	public static final int cc_ba = 2131034223;
	public static final int cc_bb = 2131034224;
	public static final int cc_bd = 2131034225;
	public static final int cc_be = 2131034226;
	public static final int cc_bf = 2131034227;
	public static final int cc_bg = 2131034228;
	public static final int cc_bh = 2131034229;
	public static final int cc_bi = 2131034230;
	public static final int cc_bj = 2131034231;
	public static final int cc_bl = 2131034232;
	public static final int cc_bm = 2131034233;
	public static final int cc_bn = 2131034234;
	public static final int cc_bo = 2131034235;
	public static final int cc_bq = 2131034236;
	/**
	 * Three suffixed fields, 2131034237 to 2131034239, sit between cc_bq's 2131034236 and cc_br's
	 * 2131034240.
	 */
	public static final int cc_bq_bo = 2131034237;
	public static final int cc_bq_sa = 2131034238;
	public static final int cc_bq_se = 2131034239;
	public static final int cc_br = 2131034240;
	public static final int cc_bs = 2131034241;
	public static final int cc_bt = 2131034242;
	public static final int cc_bu = 2131034243;
	public static final int cc_bv = 2131034244;
	public static final int cc_bw = 2131034245;
	public static final int cc_by = 2131034246;
	public static final int cc_bz = 2131034247;
	public static final int cc_ca = 2131034248;
	public static final int cc_cc = 2131034249;
	public static final int cc_cd = 2131034250;
	public static final int cc_cf = 2131034251;
	public static final int cc_cg = 2131034252;
	public static final int cc_ch = 2131034253;
	public static final int cc_ci = 2131034254;
	public static final int cc_ck = 2131034255;
	public static final int cc_cl = 2131034256;
	public static final int cc_cm = 2131034257;
	public static final int cc_cn = 2131034258;
	public static final int cc_co = 2131034259;
	public static final int cc_cp = 2131034260;
	public static final int cc_cr = 2131034261;
	public static final int cc_cs = 2131034262;
	public static final int cc_cu = 2131034263;
	public static final int cc_cv = 2131034264;
	public static final int cc_cw = 2131034265;
	public static final int cc_cx = 2131034266;
	public static final int cc_cy = 2131034267;
	public static final int cc_cz = 2131034268;
	public static final int cc_de = 2131034269;
	public static final int cc_dg = 2131034270;
	public static final int cc_dj = 2131034271;
	public static final int cc_dk = 2131034272;
	public static final int cc_dm = 2131034273;
	public static final int cc_do = 2131034274;
	public static final int cc_dz = 2131034275;
	public static final int cc_ea = 2131034276;
	public static final int cc_ec = 2131034277;
	public static final int cc_ee = 2131034278;
	public static final int cc_eg = 2131034279;
	public static final int cc_eh = 2131034280;
	public static final int cc_er = 2131034281;
	public static final int cc_es = 2131034282;
	public static final int cc_et = 2131034283;
	public static final int cc_eu = 2131034284;
	public static final int cc_fi = 2131034285;
	public static final int cc_fj = 2131034286;
	public static final int cc_fk = 2131034287;
	public static final int cc_fm = 2131034288;
	public static final int cc_fo = 2131034289;
	public static final int cc_fr = 2131034290;
	public static final int cc_fx = 2131034291;
	public static final int cc_ga = 2131034292;
	public static final int cc_gb = 2131034293;
	public static final int cc_gd = 2131034294;
	public static final int cc_ge = 2131034295;
	public static final int cc_gf = 2131034296;
	public static final int cc_gg = 2131034297;
	public static final int cc_gh = 2131034298;
	public static final int cc_gi = 2131034299;
	public static final int cc_gl = 2131034300;
	public static final int cc_gm = 2131034301;
	public static final int cc_gn = 2131034302;
	public static final int cc_gp = 2131034303;
	public static final int cc_gq = 2131034304;
	public static final int cc_gr = 2131034305;
	public static final int cc_gs = 2131034306;
	public static final int cc_gt = 2131034307;
	public static final int cc_gu = 2131034308;
	public static final int cc_gw = 2131034309;
	public static final int cc_gy = 2131034310;
	public static final int cc_hk = 2131034311;
	public static final int cc_hm = 2131034312;
	public static final int cc_hn = 2131034313;
	public static final int cc_hr = 2131034314;
	public static final int cc_ht = 2131034315;
	public static final int cc_hu = 2131034316;
	public static final int cc_ic = 2131034317;
	public static final int cc_id = 2131034318;
	public static final int cc_ie = 2131034319;
	public static final int cc_il = 2131034320;
	public static final int cc_im = 2131034321;
	public static final int cc_in = 2131034322;
	public static final int cc_io = 2131034323;
	public static final int cc_iq = 2131034324;
	public static final int cc_ir = 2131034325;
	public static final int cc_is = 2131034326;
	public static final int cc_it = 2131034327;
	public static final int cc_je = 2131034328;
	public static final int cc_jm = 2131034329;
	public static final int cc_jo = 2131034330;
	public static final int cc_jp = 2131034331;
	public static final int cc_ke = 2131034332;
	public static final int cc_kg = 2131034333;
	public static final int cc_kh = 2131034334;
	public static final int cc_ki = 2131034335;
	public static final int cc_km = 2131034336;
	public static final int cc_kn = 2131034337;
	public static final int cc_kp = 2131034338;
	public static final int cc_kr = 2131034339;
	public static final int cc_kw = 2131034340;
	public static final int cc_ky = 2131034341;
	public static final int cc_kz = 2131034342;
	public static final int cc_la = 2131034343;
	public static final int cc_lb = 2131034344;
	public static final int cc_lc = 2131034345;
	public static final int cc_li = 2131034346;
	public static final int cc_lk = 2131034347;
	public static final int cc_lr = 2131034348;
	public static final int cc_ls = 2131034349;
	public static final int cc_lt = 2131034350;
	public static final int cc_lu = 2131034351;
	public static final int cc_lv = 2131034352;
	public static final int cc_ly = 2131034353;
	public static final int cc_ma = 2131034354;
	public static final int cc_mc = 2131034355;
	public static final int cc_md = 2131034356;
	public static final int cc_md_transnistria = 2131034357;
	public static final int cc_me = 2131034358;
	public static final int cc_mf = 2131034359;
	public static final int cc_mg = 2131034360;
	public static final int cc_mh = 2131034361;
	public static final int cc_mk = 2131034362;
	public static final int cc_ml = 2131034363;
	public static final int cc_mm = 2131034364;
	public static final int cc_mn = 2131034365;
	public static final int cc_mo = 2131034366;
	public static final int cc_mp = 2131034367;
	public static final int cc_mq = 2131034368;
	public static final int cc_mr = 2131034369;
	public static final int cc_ms = 2131034370;
	public static final int cc_mt = 2131034371;
	public static final int cc_mu = 2131034372;
	public static final int cc_mv = 2131034373;
	public static final int cc_mw = 2131034374;
	public static final int cc_mx = 2131034375;
	public static final int cc_my = 2131034376;
	public static final int cc_mz = 2131034377;
	public static final int cc_na = 2131034378;
	public static final int cc_nc = 2131034379;
	public static final int cc_ne = 2131034380;
	public static final int cc_nf = 2131034381;
	public static final int cc_ng = 2131034382;
	public static final int cc_ni = 2131034383;
	public static final int cc_nl = 2131034384;
	public static final int cc_no = 2131034385;
	public static final int cc_np = 2131034386;
	public static final int cc_nr = 2131034387;
	public static final int cc_nt = 2131034388;
	public static final int cc_nu = 2131034389;
	public static final int cc_nz = 2131034390;
	public static final int cc_om = 2131034391;
	public static final int cc_pa = 2131034392;
	public static final int cc_pe = 2131034393;
	public static final int cc_pf = 2131034394;
	public static final int cc_pg = 2131034395;
	public static final int cc_ph = 2131034396;
	public static final int cc_pk = 2131034397;
	public static final int cc_pl = 2131034398;
	public static final int cc_pm = 2131034399;
	public static final int cc_pn = 2131034400;
	public static final int cc_pr = 2131034401;
	public static final int cc_ps = 2131034402;
	public static final int cc_pt = 2131034403;
	public static final int cc_pw = 2131034404;
	public static final int cc_py = 2131034405;
	public static final int cc_qa = 2131034406;
	public static final int cc_re = 2131034407;
	public static final int cc_ro = 2131034408;
	public static final int cc_rs = 2131034409;
	public static final int cc_rs_kosovo = 2131034410;
	/**
	 * cc_ru is followed by two suffixed fields at 2131034412 and 2131034413, which puts cc_rw at
	 * 2131034414.
	 */
	public static final int cc_ru = 2131034411;
	public static final int cc_ru_abkhazia = 2131034412;
	public static final int cc_ru_south_ossetia = 2131034413;
	public static final int cc_rw = 2131034414;
	public static final int cc_sa = 2131034415;
	public static final int cc_sb = 2131034416;
	public static final int cc_sc = 2131034417;
	public static final int cc_sd = 2131034418;
	public static final int cc_se = 2131034419;
	public static final int cc_sg = 2131034420;
	public static final int cc_sh = 2131034421;
	public static final int cc_si = 2131034422;
	public static final int cc_sj = 2131034423;
	public static final int cc_sk = 2131034424;
	public static final int cc_sl = 2131034425;
	public static final int cc_sm = 2131034426;
	public static final int cc_sn = 2131034427;
	public static final int cc_so = 2131034428;
	public static final int cc_sr = 2131034429;
	public static final int cc_ss = 2131034430;
	public static final int cc_st = 2131034431;
	public static final int cc_su = 2131034432;
	public static final int cc_sv = 2131034433;
	public static final int cc_sx = 2131034434;
	public static final int cc_sy = 2131034435;
	public static final int cc_sz = 2131034436;
	public static final int cc_ta = 2131034437;
	public static final int cc_tc = 2131034438;
	public static final int cc_td = 2131034439;
	public static final int cc_tf = 2131034440;
	public static final int cc_tg = 2131034441;
	public static final int cc_th = 2131034442;
	public static final int cc_tj = 2131034443;
	public static final int cc_tk = 2131034444;
	public static final int cc_tl = 2131034445;
	public static final int cc_tm = 2131034446;
	public static final int cc_tn = 2131034447;
	public static final int cc_to = 2131034448;
	public static final int cc_tp = 2131034449;
	public static final int cc_tr = 2131034450;
	public static final int cc_tr_northern_сyprus = 2131034451;
	public static final int cc_tt = 2131034452;
	public static final int cc_tv = 2131034453;
	public static final int cc_tw = 2131034454;
	public static final int cc_tz = 2131034455;
	public static final int cc_tz_zanzibar = 2131034456;
	/**
	 * From cc_ua at 2131034457 the run continues one step per line to cc_zw, 22 lines later.
	 */
	public static final int cc_ua = 2131034457;
	public static final int cc_ug = 2131034458;
	public static final int cc_uk = 2131034459;
	public static final int cc_um = 2131034460;
	public static final int cc_us = 2131034461;
	public static final int cc_uy = 2131034462;
	public static final int cc_uz = 2131034463;
	public static final int cc_va = 2131034464;
	public static final int cc_vc = 2131034465;
	public static final int cc_ve = 2131034466;
	public static final int cc_vg = 2131034467;
	public static final int cc_vi = 2131034468;
	public static final int cc_vn = 2131034469;
	public static final int cc_vu = 2131034470;
	public static final int cc_wf = 2131034471;
	public static final int cc_ws = 2131034472;
	public static final int cc_ye = 2131034473;
	public static final int cc_yt = 2131034474;
	public static final int cc_yu = 2131034475;
	public static final int cc_za = 2131034476;
	public static final int cc_zm = 2131034477;
	public static final int cc_zr = 2131034478;
	/**
	 * 2131034479 is the largest value in the class and the top of the unbroken range.
	 */
	public static final int cc_zw = 2131034479;
	/**
	 * The us_ group has 51 fields running from 2131034136 to 2131034186. It is numerically the
	 * lowest of the three prefix groups and comes right after no_storage_space's 2131034135. For
	 * example, us_tx is 43 lines below, so its value is 2131034136 + 43 = 2131034179.
	 */
	public static final int us_ak = 2131034136;
	public static final int us_al = 2131034137;
	public static final int us_ar = 2131034138;
	public static final int us_az = 2131034139;
	public static final int us_ca = 2131034140;
	public static final int us_co = 2131034141;
	public static final int us_ct = 2131034142;
	public static final int us_dc = 2131034143;
	public static final int us_de = 2131034144;
	public static final int us_fl = 2131034145;
	public static final int us_ga = 2131034146;
	public static final int us_hi = 2131034147;
	public static final int us_ia = 2131034148;
	public static final int us_id = 2131034149;
	public static final int us_il = 2131034150;
	public static final int us_in = 2131034151;
	public static final int us_ks = 2131034152;
	public static final int us_ky = 2131034153;
	public static final int us_la = 2131034154;
	public static final int us_ma = 2131034155;
	public static final int us_md = 2131034156;
	public static final int us_me = 2131034157;
	public static final int us_mi = 2131034158;
	public static final int us_mn = 2131034159;
	public static final int us_mo = 2131034160;
	public static final int us_ms = 2131034161;
	/**
	 * us_mt at 2131034162 is the midpoint of the us_ run, 26 lines after its start.
	 */
	public static final int us_mt = 2131034162;
	public static final int us_nc = 2131034163;
	public static final int us_nd = 2131034164;
	public static final int us_ne = 2131034165;
	public static final int us_nh = 2131034166;
	public static final int us_nj = 2131034167;
	public static final int us_nm = 2131034168;
	public static final int us_nv = 2131034169;
	public static final int us_ny = 2131034170;
	public static final int us_oh = 2131034171;
	public static final int us_ok = 2131034172;
	public static final int us_or = 2131034173;
	public static final int us_pa = 2131034174;
	public static final int us_ri = 2131034175;
	public static final int us_sc = 2131034176;
	public static final int us_sd = 2131034177;
	public static final int us_tn = 2131034178;
	public static final int us_tx = 2131034179;
	public static final int us_ut = 2131034180;
	public static final int us_va = 2131034181;
	public static final int us_vt = 2131034182;
	public static final int us_wa = 2131034183;
	public static final int us_wi = 2131034184;
	public static final int us_wv = 2131034185;
	/**
	 * us_wy's 2131034186 is immediately followed numerically by ca_ab's 2131034187, even though
	 * ca_ab is declared much earlier.
	 */
	public static final int us_wy = 2131034186;
	/**
	 * These eight fields, through review_btn, take 2131034115 through 2131034122. They fill the
	 * gap between app_name's 2131034114 and settings_title's 2131034123.
	 */
	public static final int later = 2131034115;
	public static final int reset = 2131034116;
	public static final int like_title = 2131034117;
	public static final int like_msg = 2131034118;
	public static final int like_btn = 2131034119;
	public static final int review_title = 2131034120;
	public static final int review_msg = 2131034121;
	public static final int review_btn = 2131034122;
	/**
	 * These two fields are declared in the reverse of their numeric order: 2131034113 here, and
	 * 2131034112 on the next line, which is the smallest value in the class.
	 */
	public static final int ga_trackingId = 2131034113;
	public static final int flurry_trackingId = 2131034112;
	/**
	 * 2131034123 and 2131034124 close the gap between review_btn's 2131034122 and search_null's
	 * 2131034125. This completes the unbroken range from 2131034112 to 2131034479.
	 */
	public static final int settings_title = 2131034123;
	public static final int search_title = 2131034124;
}
