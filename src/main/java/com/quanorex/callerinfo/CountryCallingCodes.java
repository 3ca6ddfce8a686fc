/*
 * Builds a lookup table from the leading digits of international numbers to Country values, filled
 * in the constructor and then read through the inherited SparseArray methods. Keys run from two to
 * seven digits, and some keys are prefixes of others, so a short key and a longer key can both
 * match one number with different results. Each value is either a single Country or an Object
 * array listing several Country constants that share one key.
 */
package com.quanorex.callerinfo;

import android.util.SparseArray;

/**
 * Extending SparseArray keeps the int keys sorted and found by binary search, whatever order the
 * put calls below run in; putting a key twice keeps only the last value.
 */
class CountryCallingCodes extends SparseArray<Object>
{
	/**
	 * The CountryCodeMap handed to the constructor, stored before any entry is added.
	 */
	final CountryCodeMap owner;

	/**
	 * Package-private, so only code in this package can create the table; every entry is added
	 * here.
	 */
	CountryCallingCodes(CountryCodeMap owner)
	{
		this.owner = owner;

		// Keys beginning with 1 always have four digits, the 1 plus three more, and there is no
		// bare key 1, so a number starting with 1 finds an entry only when its next three digits
		// appear here; for example 1242 gives BS, while 1212 has no entry.
		put(1220, Country.US);
		put(1242, Country.BS);
		put(1246, Country.BB);
		put(1257, Country.CA);
		put(1263, Country.CA);
		put(1264, Country.AI);
		put(1268, Country.AG);
		put(1273, Country.CA);
		put(1284, Country.VG);
		put(1340, Country.VI);
		put(1341, Country.US);
		put(1345, Country.KY);
		put(1353, Country.US);
		put(1354, Country.CA);
		put(1367, Country.CA);
		put(1368, Country.CA);
		put(1369, Country.US);
		put(1382, Country.CA);
		put(1387, Country.CA);
		put(1428, Country.CA);
		put(1441, Country.BM);
		put(1460, Country.CA);
		put(1468, Country.CA);
		put(1473, Country.GD);
		put(1474, Country.CA);
		put(1487, Country.CA);
		put(1537, Country.CA);
		put(1548, Country.CA);
		put(1568, Country.CA);
		put(1582, Country.US);
		put(1584, Country.CA);
		put(1600, Country.CA);
		put(1627, Country.US);
		put(1628, Country.US);
		put(1649, Country.TC);
		put(1658, Country.JM);
		put(1664, Country.MS);
		put(1670, Country.MP);
		put(1671, Country.GU);
		put(1672, Country.CA);
		put(1683, Country.CA);
		put(1684, Country.AS);
		put(1710, Country.US);
		put(1721, Country.SX);
		put(1742, Country.CA);
		put(1753, Country.CA);
		put(1758, Country.LC);
		put(1764, Country.US);
		put(1767, Country.DM);
		put(1784, Country.VC);
		put(1787, Country.PR);
		put(1809, Country.DO);
		put(1825, Country.CA);
		put(1829, Country.DO);
		put(1835, Country.US);
		put(1849, Country.DO);
		put(1851, Country.CA);
		put(1868, Country.TT);
		put(1869, Country.KN);
		put(1871, Country.CA);
		put(1876, Country.JM);
		put(1879, Country.CA);
		put(1935, Country.US);
		put(1939, Country.PR);
		put(1942, Country.CA);
		put(1943, Country.US);
		// From here on keys start with 2 through 9, and their length varies by prefix: 20 has two
		// digits, 211 has three.
		put(20, Country.EG);
		put(211, Country.SS);
		put(212, Country.MA);
		// Overlapping keys: the digits 2125288 yield MA if only the first three, 212, are used as
		// the key, and EH if all seven are.
		put(2125288, Country.EH);
		put(2125289, Country.EH);
		put(213, Country.DZ);
		put(216, Country.TN);
		put(218, Country.LY);
		put(220, Country.GM);
		put(221, Country.SN);
		put(222, Country.MR);
		put(223, Country.ML);
		put(224, Country.GN);
		put(225, Country.CI);
		put(226, Country.BF);
		put(227, Country.NE);
		put(228, Country.TG);
		put(229, Country.BJ);
		put(230, Country.MU);
		put(231, Country.LR);
		put(232, Country.SL);
		put(233, Country.GH);
		put(234, Country.NG);
		put(235, Country.TD);
		put(236, Country.CF);
		put(237, Country.CM);
		put(238, Country.CV);
		put(239, Country.ST);
		put(240, Country.GQ);
		put(241, Country.GA);
		put(242, Country.CG);
		put(243, Country.CD);
		put(244, Country.AO);
		put(245, Country.GW);
		put(246, Country.IO);
		put(247, Country.AC);
		put(248, Country.SC);
		put(249, Country.SD);
		put(250, Country.RW);
		put(251, Country.ET);
		put(252, Country.SO);
		put(253, Country.DJ);
		put(254, Country.KE);
		put(255, Country.TZ);
		put(25524, Country.TZ_ZANZIBAR);
		put(256, Country.UG);
		put(257, Country.BI);
		put(258, Country.MZ);
		put(260, Country.ZM);
		put(261, Country.MG);
		put(262, Country.RE);
		put(262269, Country.YT);
		put(262639, Country.YT);
		put(263, Country.ZW);
		put(264, Country.NA);
		put(265, Country.MW);
		put(266, Country.LS);
		put(267, Country.BW);
		put(268, Country.SZ);
		put(269, Country.KM);
		put(27, Country.ZA);
		put(290, Country.SH);
		put(2908, Country.TA);
		put(291, Country.ER);
		put(297, Country.AW);
		put(298, Country.FO);
		put(299, Country.GL);
		put(30, Country.GR);
		put(31, Country.NL);
		put(32, Country.BE);
		put(33, Country.FR);
		put(34, Country.ES);
		put(350, Country.GI);
		put(351, Country.PT);
		put(352, Country.LU);
		put(353, Country.IE);
		put(354, Country.IS);
		put(355, Country.AL);
		put(356, Country.MT);
		put(357, Country.CY);
		put(358, Country.FI);
		put(35818, Country.AX);
		put(359, Country.BG);
		put(36, Country.HU);
		put(370, Country.LT);
		put(371, Country.LV);
		put(372, Country.EE);
		put(373, Country.MD);
		put(3732, Country.MD_TRANSNISTRIA);
		put(3735, Country.MD_TRANSNISTRIA);
		put(374, Country.AM);
		put(37447, Country.AM_NAGORNO_KARABAKH);
		put(37497, Country.AM_NAGORNO_KARABAKH);
		put(375, Country.BY);
		put(376, Country.AD);
		put(377, Country.MC);
		put(37744, Country.RS_KOSOVO);
		put(37745, Country.RS_KOSOVO);
		put(378, Country.SM);
		put(379, Country.VA);
		put(380, Country.UA);
		put(381, Country.RS);
		put(38128, Country.RS_KOSOVO);
		put(38129, Country.RS_KOSOVO);
		put(38138, Country.RS_KOSOVO);
		put(38139, Country.RS_KOSOVO);
		put(382, Country.ME);
		put(385, Country.HR);
		put(386, Country.SI);
		put(38643, Country.RS_KOSOVO);
		put(38649, Country.RS_KOSOVO);
		put(387, Country.BA);
		put(388, Country.EU);
		put(389, Country.MK);
		put(39, Country.IT);
		put(3906698, Country.VA);
		put(40, Country.RO);
		put(41, Country.CH);
		put(420, Country.CZ);
		put(421, Country.SK);
		put(423, Country.LI);
		put(43, Country.AT);
		put(44, Country.GB);
		put(441481, Country.GG);
		put(441534, Country.JE);
		put(441624, Country.IM);
		put(45, Country.DK);
		put(46, Country.SE);
		put(47, Country.NO);
		put(4779, Country.SJ);
		put(48, Country.PL);
		put(49, Country.DE);
		// Shared keys store an Object array rather than a Country, so any reader must check the
		// value's type before casting; here 500 yields the pair FK and GS, and 590 and 64 below do
		// the same with three and two constants.
		put(500, new Object[]{ Country.FK, Country.GS });
		put(501, Country.BZ);
		put(502, Country.GT);
		put(503, Country.SV);
		put(504, Country.HN);
		put(505, Country.NI);
		put(506, Country.CR);
		put(507, Country.PA);
		put(508, Country.PM);
		put(509, Country.HT);
		put(51, Country.PE);
		put(52, Country.MX);
		put(53, Country.CU);
		put(54, Country.AR);
		put(55, Country.BR);
		put(56, Country.CL);
		put(57, Country.CO);
		put(58, Country.VE);
		put(590, new Object[]{ Country.GP, Country.BL, Country.MF });
		put(591, Country.BO);
		put(592, Country.GY);
		put(593, Country.EC);
		put(594, Country.GF);
		put(595, Country.PY);
		put(596, Country.MQ);
		put(597, Country.SR);
		put(598, Country.UY);
		// 599 maps to AN while the four-digit keys 5993, 5994, 5997 and 5999 map to other
		// constants, so a number beginning 5998 matches only the three-digit key.
		put(599, Country.AN);
		put(5993, Country.BQ_SE);
		put(5994, Country.BQ_SA);
		put(5997, Country.BQ_BO);
		put(5999, Country.CW);
		put(60, Country.MY);
		put(61, Country.AU);
		put(6189162, Country.CC);
		put(6189164, Country.CX);
		put(62, Country.ID);
		put(63, Country.PH);
		put(64, new Object[]{ Country.NZ, Country.PN });
		put(65, Country.SG);
		put(66, Country.TH);
		put(670, Country.TL);
		// 672 and its longer forms 6721 and 6723 each carry a different constant.
		put(672, Country.AU_EXTERNAL);
		put(6721, Country.AU_ANTARCTIC);
		put(6723, Country.NF);
		put(673, Country.BN);
		put(674, Country.NR);
		put(675, Country.PG);
		put(676, Country.TO);
		put(677, Country.SB);
		put(678, Country.VU);
		put(679, Country.FJ);
		put(680, Country.PW);
		put(681, Country.WF);
		put(682, Country.CK);
		put(683, Country.NU);
		put(685, Country.WS);
		put(686, Country.KI);
		put(687, Country.NC);
		put(688, Country.TV);
		put(689, Country.PF);
		put(690, Country.TK);
		put(691, Country.FM);
		put(692, Country.MH);
		// No key 7 exists, so numbers starting with 7 need a second digit: 73, 74, 78 and 79 give
		// RU, 76 and 77 give KZ, and 7840 and 7940 narrow further.
		put(73, Country.RU);
		put(74, Country.RU);
		put(76, Country.KZ);
		put(77, Country.KZ);
		put(78, Country.RU);
		put(79, Country.RU);
		put(7840, Country.RU_ABKHAZIA);
		put(7940, Country.RU_ABKHAZIA);
		put(81, Country.JP);
		put(82, Country.KR);
		put(84, Country.VN);
		put(850, Country.KP);
		put(852, Country.HK);
		put(853, Country.MO);
		put(855, Country.KH);
		put(856, Country.LA);
		put(86, Country.CN);
		put(880, Country.BD);
		put(886, Country.TW);
		put(90, Country.TR);
		put(90392, Country.TR_NORTHERN_CYPRUS);
		put(91, Country.IN);
		put(92, Country.PK);
		put(93, Country.AF);
		put(94, Country.LK);
		put(95, Country.MM);
		put(960, Country.MV);
		put(961, Country.LB);
		put(962, Country.JO);
		put(963, Country.SY);
		put(964, Country.IQ);
		put(965, Country.KW);
		put(966, Country.SA);
		put(967, Country.YE);
		put(968, Country.OM);
		put(970, Country.PS);
		put(971, Country.AE);
		put(972, Country.IL);
		put(973, Country.BH);
		put(974, Country.QA);
		put(975, Country.BT);
		put(976, Country.MN);
		put(977, Country.NP);
		put(98, Country.IR);
		put(992, Country.TJ);
		put(993, Country.TM);
		put(994, Country.AZ);
		put(995, Country.GE);
		// The five-digit keys 99534 and 99544 refine 995 and give two constants other than GE.
		put(99534, Country.RU_SOUTH_OSSETIA);
		put(99544, Country.RU_ABKHAZIA);
		put(996, Country.KG);
		put(998, Country.UZ);
	}

}
