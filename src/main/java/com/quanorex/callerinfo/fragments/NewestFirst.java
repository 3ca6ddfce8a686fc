package com.quanorex.callerinfo.fragments;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders numbers, or a number's calls and messages, by date, newest first.
 */
class NewestFirst implements Comparator<Map.Entry<?, Long>> {
	@Override
	public int compare(Map.Entry<?, Long> a, Map.Entry<?, Long> b) {
		return b.getValue().compareTo(a.getValue());
	}
}
