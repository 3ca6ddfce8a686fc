/*
 * Maps four-digit dialing prefixes (a leading 1 plus three digits) to CanadianProvince values, or
 * to an array of them where one prefix covers several. PhoneUtils.countryLabel probes this table
 * with the number's leading digits after the table that CountryCodeMap inserts before it, and
 * turns a hit into string-resource lookups.
 */
package com.quanorex.callerinfo;

import android.util.SparseArray;

class CanadaAreaCodeMap extends SparseArray<Object> {

	/**
	 * Points to the CountryCodeMap being built; it is passed in before this table is put into it.
	 */
	final CountryCodeMap countryMap;

	CanadaAreaCodeMap(CountryCodeMap countryMap) {
		this.countryMap = countryMap;

		put(1403, CanadianProvince.AB);
		put(1587, CanadianProvince.AB);
		put(1780, CanadianProvince.AB);

		put(1236, CanadianProvince.BC);
		put(1250, CanadianProvince.BC);
		put(1604, CanadianProvince.BC);
		put(1778, CanadianProvince.BC);

		put(1204, CanadianProvince.MB);
		put(1431, CanadianProvince.MB);

		put(1506, CanadianProvince.NB);

		put(1709, CanadianProvince.NL);

		// With an array value, countryLabel looks up one string per element and joins them with ",
		// " in array order, so 1902 yields the NS label, then the PE label.
		put(1782, new CanadianProvince[]{CanadianProvince.NS, CanadianProvince.PE});
		put(1902, new CanadianProvince[]{CanadianProvince.NS, CanadianProvince.PE});

		put(1867, new CanadianProvince[]{CanadianProvince.NT, CanadianProvince.NU, CanadianProvince.YT});

		put(1226, CanadianProvince.ON);
		put(1249, CanadianProvince.ON);
		put(1289, CanadianProvince.ON);
		put(1343, CanadianProvince.ON);
		put(1365, CanadianProvince.ON);
		put(1416, CanadianProvince.ON);
		put(1437, CanadianProvince.ON);
		put(1519, CanadianProvince.ON);
		put(1613, CanadianProvince.ON);
		put(1647, CanadianProvince.ON);
		put(1705, CanadianProvince.ON);
		put(1807, CanadianProvince.ON);
		put(1905, CanadianProvince.ON);

		put(1418, CanadianProvince.QC);
		put(1438, CanadianProvince.QC);
		put(1450, CanadianProvince.QC);
		put(1514, CanadianProvince.QC);
		put(1579, CanadianProvince.QC);
		put(1581, CanadianProvince.QC);
		put(1819, CanadianProvince.QC);
		put(1873, CanadianProvince.QC);

		put(1306, CanadianProvince.SK);
		put(1639, CanadianProvince.SK);
	}
}
