/*
 * Holds the prefix tables that countryLabel scans; insertion order decides which table is checked
 * first.
 */
package com.quanorex.callerinfo;

import android.util.SparseArray;

import java.util.LinkedHashMap;

class CountryCodeMap extends LinkedHashMap<String, SparseArray<?>> {
	CountryCodeMap() {
		put(Country.US.toString(), new UsAreaCodeMap(this));
		put(Country.CA.toString(), new CanadaAreaCodeMap(this));
		put("CC", new CountryCallingCodes(this));
	}
}
