/*
 * Maps four-digit dialing prefixes (a leading 1 plus three digits) to UsState constants, exactly
 * one constant per prefix. PhoneUtils.countryLabel parses up to seven leading digits of an
 * international number and probes each shorter prefix in turn, so only its four-digit probe can
 * match a key here. A hit becomes a string-resource lookup named from this table's CountryCodeMap
 * key and the constant's toString, and is then wrapped with the country label.
 */
package com.quanorex.callerinfo;

import android.util.SparseArray;

/**
 * SparseArray keeps its keys sorted and finds them by binary search. Lookups therefore don't
 * depend on the grouped, non-numeric order of the puts below, though each out-of-order put shifts
 * entries that are already stored.
 */
class UsAreaCodeMap extends SparseArray<Object> {

	/**
	 * Set while CountryCodeMap's constructor runs, before this table has been put into that map,
	 * so the map is still empty at that moment.
	 */
	final CountryCodeMap countryMap;

	UsAreaCodeMap(CountryCodeMap countryMap) {
		this.countryMap = countryMap;

		// Worked example: "+1 (907) 555-0100" normalizes to "+19075550100" and digitsOnly gives
		// "19075550100". The probes 1907555, 190755 and 19075 match nothing in this table before
		// 1907 matches here. Another table may still claim one of the longer prefixes first.
		put(1907, UsState.AK);

		put(1205, UsState.AL);
		put(1251, UsState.AL);
		put(1256, UsState.AL);
		put(1334, UsState.AL);
		put(1659, UsState.AL);
		put(1938, UsState.AL);

		put(1327, UsState.AR);
		put(1479, UsState.AR);
		put(1501, UsState.AR);
		put(1870, UsState.AR);

		put(1480, UsState.AZ);
		put(1520, UsState.AZ);
		put(1602, UsState.AZ);
		put(1623, UsState.AZ);
		put(1928, UsState.AZ);

		// In a SparseArray, a put on a key that is already present replaces its value. A prefix
		// repeated later in this constructor would keep only its last constant.
		put(1209, UsState.CA);
		put(1213, UsState.CA);
		put(1310, UsState.CA);
		put(1323, UsState.CA);
		put(1408, UsState.CA);
		put(1415, UsState.CA);
		put(1424, UsState.CA);
		put(1442, UsState.CA);
		put(1510, UsState.CA);
		put(1530, UsState.CA);
		put(1559, UsState.CA);
		put(1562, UsState.CA);
		put(1619, UsState.CA);
		put(1626, UsState.CA);
		put(1650, UsState.CA);
		put(1657, UsState.CA);
		put(1661, UsState.CA);
		put(1669, UsState.CA);
		put(1707, UsState.CA);
		put(1714, UsState.CA);
		put(1747, UsState.CA);
		put(1760, UsState.CA);
		put(1805, UsState.CA);
		put(1818, UsState.CA);
		put(1831, UsState.CA);
		put(1858, UsState.CA);
		put(1909, UsState.CA);
		put(1916, UsState.CA);
		put(1925, UsState.CA);
		put(1949, UsState.CA);
		put(1951, UsState.CA);

		put(1303, UsState.CO);
		put(1719, UsState.CO);
		put(1720, UsState.CO);
		put(1970, UsState.CO);

		put(1203, UsState.CT);
		put(1475, UsState.CT);
		put(1860, UsState.CT);
		put(1959, UsState.CT);

		// A prefix that is also in the Canadian table resolves here. CountryCodeMap inserts this
		// table first, and countryLabel stops at the first table holding the probed code.
		put(1202, UsState.DC);

		put(1302, UsState.DE);

		put(1239, UsState.FL);
		put(1305, UsState.FL);
		put(1321, UsState.FL);
		put(1352, UsState.FL);
		put(1386, UsState.FL);
		put(1407, UsState.FL);
		put(1561, UsState.FL);
		put(1689, UsState.FL);
		put(1727, UsState.FL);
		put(1754, UsState.FL);
		put(1772, UsState.FL);
		put(1786, UsState.FL);
		put(1813, UsState.FL);
		put(1850, UsState.FL);
		put(1863, UsState.FL);
		put(1904, UsState.FL);
		put(1941, UsState.FL);
		put(1954, UsState.FL);

		put(1229, UsState.GA);
		put(1404, UsState.GA);
		put(1470, UsState.GA);
		put(1478, UsState.GA);
		put(1678, UsState.GA);
		put(1706, UsState.GA);
		put(1762, UsState.GA);
		put(1770, UsState.GA);
		put(1912, UsState.GA);

		put(1808, UsState.HI);

		put(1319, UsState.IA);
		put(1515, UsState.IA);
		put(1563, UsState.IA);
		put(1641, UsState.IA);
		put(1712, UsState.IA);

		put(1208, UsState.ID);

		// Every value in this table is a single UsState and never an array. countryLabel always
		// takes its single-resource branch for these keys and never builds a ", "-joined list.
		put(1217, UsState.IL);
		put(1224, UsState.IL);
		put(1309, UsState.IL);
		put(1312, UsState.IL);
		put(1331, UsState.IL);
		put(1447, UsState.IL);
		put(1464, UsState.IL);
		put(1618, UsState.IL);
		put(1630, UsState.IL);
		put(1708, UsState.IL);
		put(1730, UsState.IL);
		put(1773, UsState.IL);
		put(1779, UsState.IL);
		put(1815, UsState.IL);
		put(1847, UsState.IL);
		put(1872, UsState.IL);

		put(1219, UsState.IN);
		put(1260, UsState.IN);
		put(1317, UsState.IN);
		put(1574, UsState.IN);
		put(1765, UsState.IN);
		put(1812, UsState.IN);

		put(1316, UsState.KS);
		put(1620, UsState.KS);
		put(1785, UsState.KS);
		put(1913, UsState.KS);

		put(1270, UsState.KY);
		put(1364, UsState.KY);
		put(1502, UsState.KY);
		put(1606, UsState.KY);
		put(1859, UsState.KY);

		put(1225, UsState.LA);
		put(1318, UsState.LA);
		put(1337, UsState.LA);
		put(1504, UsState.LA);
		put(1985, UsState.LA);

		put(1339, UsState.MA);
		put(1351, UsState.MA);
		put(1413, UsState.MA);
		put(1508, UsState.MA);
		put(1617, UsState.MA);
		put(1774, UsState.MA);
		put(1781, UsState.MA);
		put(1857, UsState.MA);
		put(1978, UsState.MA);

		put(1227, UsState.MD);
		put(1240, UsState.MD);
		put(1301, UsState.MD);
		put(1410, UsState.MD);
		put(1443, UsState.MD);
		put(1667, UsState.MD);

		put(1207, UsState.ME);

		put(1231, UsState.MI);
		put(1248, UsState.MI);
		put(1269, UsState.MI);
		put(1313, UsState.MI);
		put(1517, UsState.MI);
		put(1586, UsState.MI);
		put(1616, UsState.MI);
		put(1679, UsState.MI);
		put(1734, UsState.MI);
		put(1810, UsState.MI);
		put(1906, UsState.MI);
		put(1947, UsState.MI);
		put(1989, UsState.MI);

		put(1218, UsState.MN);
		put(1320, UsState.MN);
		put(1507, UsState.MN);
		put(1612, UsState.MN);
		put(1651, UsState.MN);
		put(1763, UsState.MN);
		put(1952, UsState.MN);

		// Keys fit comfortably in an int: the longest probe is seven digits, at most 9999999.
		put(1314, UsState.MO);
		put(1417, UsState.MO);
		put(1557, UsState.MO);
		put(1573, UsState.MO);
		put(1636, UsState.MO);
		put(1660, UsState.MO);
		put(1816, UsState.MO);
		put(1975, UsState.MO);

		put(1228, UsState.MS);
		put(1601, UsState.MS);
		put(1662, UsState.MS);
		put(1769, UsState.MS);

		put(1406, UsState.MT);

		put(1252, UsState.NC);
		put(1336, UsState.NC);
		put(1704, UsState.NC);
		put(1828, UsState.NC);
		put(1910, UsState.NC);
		put(1919, UsState.NC);
		put(1980, UsState.NC);
		put(1984, UsState.NC);

		put(1701, UsState.ND);

		put(1308, UsState.NE);
		put(1402, UsState.NE);
		put(1531, UsState.NE);

		put(1603, UsState.NH);

		put(1201, UsState.NJ);
		put(1551, UsState.NJ);
		put(1609, UsState.NJ);
		put(1732, UsState.NJ);
		put(1848, UsState.NJ);
		put(1856, UsState.NJ);
		put(1862, UsState.NJ);
		put(1908, UsState.NJ);
		put(1973, UsState.NJ);

		put(1505, UsState.NM);
		put(1575, UsState.NM);

		put(1702, UsState.NV);
		put(1725, UsState.NV);
		put(1775, UsState.NV);

		// A number with fewer than four digits after the plus, such as "+190", never reaches a
		// four-digit probe and can't match any key here.
		put(1212, UsState.NY);
		put(1315, UsState.NY);
		put(1347, UsState.NY);
		put(1516, UsState.NY);
		put(1518, UsState.NY);
		put(1585, UsState.NY);
		put(1607, UsState.NY);
		put(1631, UsState.NY);
		put(1646, UsState.NY);
		put(1716, UsState.NY);
		put(1718, UsState.NY);
		put(1845, UsState.NY);
		put(1914, UsState.NY);
		put(1917, UsState.NY);
		put(1929, UsState.NY);

		put(1216, UsState.OH);
		put(1234, UsState.OH);
		put(1283, UsState.OH);
		put(1330, UsState.OH);
		put(1380, UsState.OH);
		put(1419, UsState.OH);
		put(1440, UsState.OH);
		put(1513, UsState.OH);
		put(1567, UsState.OH);
		put(1614, UsState.OH);
		put(1740, UsState.OH);
		put(1937, UsState.OH);

		put(1405, UsState.OK);
		put(1539, UsState.OK);
		put(1580, UsState.OK);
		put(1918, UsState.OK);

		put(1458, UsState.OR);
		put(1503, UsState.OR);
		put(1541, UsState.OR);
		put(1971, UsState.OR);

		put(1215, UsState.PA);
		put(1267, UsState.PA);
		put(1272, UsState.PA);
		put(1412, UsState.PA);
		put(1484, UsState.PA);
		put(1570, UsState.PA);
		put(1610, UsState.PA);
		put(1717, UsState.PA);
		put(1724, UsState.PA);
		put(1814, UsState.PA);
		put(1878, UsState.PA);

		put(1401, UsState.RI);

		put(1803, UsState.SC);
		put(1843, UsState.SC);
		put(1864, UsState.SC);

		put(1605, UsState.SD);

		put(1423, UsState.TN);
		put(1615, UsState.TN);
		put(1731, UsState.TN);
		put(1865, UsState.TN);
		put(1901, UsState.TN);
		put(1931, UsState.TN);

		// A new prefix needs a put here and a string resource named from this table's key and the
		// constant, in lower case. Without that resource, getIdentifier returns 0 and getString
		// throws.
		put(1210, UsState.TX);
		put(1214, UsState.TX);
		put(1254, UsState.TX);
		put(1281, UsState.TX);
		put(1325, UsState.TX);
		put(1361, UsState.TX);
		put(1409, UsState.TX);
		put(1430, UsState.TX);
		put(1432, UsState.TX);
		put(1469, UsState.TX);
		put(1512, UsState.TX);
		put(1682, UsState.TX);
		put(1713, UsState.TX);
		put(1737, UsState.TX);
		put(1806, UsState.TX);
		put(1817, UsState.TX);
		put(1830, UsState.TX);
		put(1832, UsState.TX);
		put(1903, UsState.TX);
		put(1915, UsState.TX);
		put(1936, UsState.TX);
		put(1940, UsState.TX);
		put(1956, UsState.TX);
		put(1972, UsState.TX);
		put(1979, UsState.TX);

		put(1385, UsState.UT);
		put(1435, UsState.UT);
		put(1801, UsState.UT);

		put(1276, UsState.VA);
		put(1434, UsState.VA);
		put(1540, UsState.VA);
		put(1571, UsState.VA);
		put(1703, UsState.VA);
		put(1757, UsState.VA);
		put(1804, UsState.VA);

		put(1802, UsState.VT);

		put(1206, UsState.WA);
		put(1253, UsState.WA);
		put(1360, UsState.WA);
		put(1425, UsState.WA);
		put(1509, UsState.WA);
		put(1564, UsState.WA);

		put(1262, UsState.WI);
		put(1274, UsState.WI);
		put(1414, UsState.WI);
		put(1534, UsState.WI);
		put(1608, UsState.WI);
		put(1715, UsState.WI);
		put(1920, UsState.WI);

		put(1304, UsState.WV);
		put(1681, UsState.WV);

		// Entries are set only in this constructor. It runs at least when PhoneUtils initializes
		// its static CountryCodeMap.
		put(1307, UsState.WY);
	}
}
