/*
 * Turns raw phone strings into one canonical form and builds caller labels. countryLabel
 * normalizes the phone, then finds the longest known prefix in the shared CountryCodeMap tables
 * and maps it to string resources. buildDisplayText combines that label with the region, brand and
 * operator columns of a cursor row, filtered by the app's toast flags. getDisplayName substitutes
 * a fixed resource when buildDisplayText returns null.
 */
package com.quanorex.callerinfo;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PhoneUtils {

	/**
	 * Built once when the class initializes; countryLabel reads the tables in CountryCodeMap's
	 * insertion order.
	 */
	private static final LinkedHashMap<String, SparseArray<?>> countryAreaMaps = new CountryCodeMap();

	private static String countryLabel(Context context, String phone) {
		phone = normalizePhone(phone);

		if (phone != null && isInternational(phone)) {
			phone = digitsOnly(phone);

			if (phone != null) {
				// try the longest prefix first, up to 7 digits
				for (int sub = Math.min(7, phone.length()); 0 < sub; sub--) {
					// Seven digits is at most 9999999, so parseInt can't overflow. For
					// "19075550100" the probes are 1907555, 190755, 19075, 1907 and so on down to
					// 1, and for each length the first table holding the code ends the search.
					int code = Integer.parseInt(phone.substring(0, sub));

					for (Map.Entry<String, SparseArray<?>> codeCountry : countryAreaMaps.entrySet()) {
						Object countryCode = codeCountry.getValue().get(code);

						if (countryCode != null) {
							String label;

							if (countryCode instanceof Object[]) {
								Object[] codes = (Object[])countryCode;
								Object[] labels = new Object[codes.length];

								for (int i = 0; i < codes.length; i++) {
									// Each value needs a string resource named key_value in lower
									// case. getIdentifier returns 0 when none exists, and
									// getString then throws.
									String name = (codeCountry.getKey() + "_" + codes[i].toString()).toLowerCase(Locale.ENGLISH);
									int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
									labels[i] = context.getResources().getString(id);
								}

								label = TextUtils.join(", ", labels);
							}
							else {
								String name = (codeCountry.getKey() + "_" + countryCode.toString()).toLowerCase(Locale.ENGLISH);
								int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
								label = context.getResources().getString(id);
							}

							// Calling-code hits stand alone. Area-code hits are wrapped as "<cc_
							// resource text> (<area text>)".
							if (!"CC".equals(codeCountry.getKey())) {
								String name = ("CC_" + codeCountry.getKey()).toLowerCase(Locale.ENGLISH);
								int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
								label = String.format("%s (%s)", context.getResources().getString(id), label);
							}

							return label;
						}
					}
				}
			}
		}

		return null;
	}

	/**
	 * Returns null, never an empty string, when there are no digits; countryLabel checks this
	 * before parsing.
	 */
	public static String digitsOnly(String source) {
		if (source != null) {
			source = source.replaceAll("[^0-9]+", "");

			if (0 != source.length()) {
				return source;
			}
		}

		return null;
	}

	public static String normalizePhone(String source) {
		if (source != null) {
			// The first pass keeps only #, *, + and digits. In the second pass, the optional
			// leading alternative matches empty at index 0 and the matcher resumes at index 1, so
			// the first character survives while later symbols go. Example: "+7 (912) *34" becomes
			// "+7912*34", then "+791234".
			source = source.replaceAll("[^#*+0-9]+", "").replaceAll("^[^#*+0-9]?|[^0-9]+", "");

			if (0 != source.length()) {
				// 11-digit numbers starting with '8' are rewritten to the +7 form
				if (11 == source.length() && '8' == source.charAt(0)) {
					// "89121234567" becomes "+79121234567", which isRussianNumber accepts.
					source = "+7" + source.substring(1);
				}

				return source;
			}
		}

		return null;
	}

	/**
	 * source must be non-null and non-empty.
	 */
	public static boolean isServiceCode(String source) {
		return '#' == source.charAt(0) || '*' == source.charAt(0);
	}

	public static boolean isInternational(String source) {
		return '+' == source.charAt(0);
	}

	/**
	 * Requires '+' then '7', with 12 characters in all.
	 */
	public static boolean isRussianNumber(String source) {
		return '+' == source.charAt(0) && '7' == source.charAt(1) && 12 == source.length();
	}

	public static boolean isInContacts(Context context, String phone) {
		// PHONE_NUMBERS_EQUAL matches loosely, so each row is normalized and compared exactly with
		// phone, which should therefore already be normalized.
		Cursor phones = context.getContentResolver().query(Phone.CONTENT_URI, new String[]{Phone.NUMBER}, "PHONE_NUMBERS_EQUAL(data1, ?)", new String[]{phone}, null);

		if (phones != null) {
			boolean result = false;

			if (phones.moveToFirst()) {
				do {
					if(phone.equals(PhoneUtils.normalizePhone(phones.getString(0)))) {
						result = true;
						break;
					}
				} while (phones.moveToNext());
			}

			// The cursor is closed on both the match and no-match paths; a null cursor counts as
			// not found.
			phones.close();
			return result;
		}

		return false;
	}

	public static String formatRussianNumber(Cursor numberInfo) {
		String country = numberInfo.getString(1);
		String zone = numberInfo.getString(2);
		String number = numberInfo.getString(3);
		// zone and number need at least seven characters each. Country "7", zone "9121234" and
		// number "5678901" give "(7) 912-12-34 – 567-89-01".
		return String.format("(%s) %s-%s-%s \u2013 %s-%s-%s", country, zone.substring(0, 3),  zone.substring(3, 5), zone.substring(5, 7), number.substring(0, 3),  number.substring(3, 5), number.substring(5, 7));
	}

	public static String getDisplayName(Context context, Cursor cursor) {
		return PhoneUtils.getDisplayName(context, cursor, true);
	}

	public static String getDisplayName(Context context, Cursor cursor, boolean ignoreSettings) {
		// Columns 1 and 2 are concatenated after "+7", so "912" and "3456789" give "+79123456789".
		String phone = "+7" + cursor.getString(1) + cursor.getString(2);
		return PhoneUtils.getDisplayName(context, cursor, phone, ignoreSettings);
	}

	public static String getDisplayName(Context context, Cursor cursor, String phone) {
		return PhoneUtils.getDisplayName(context, cursor, phone, true);
	}

	public static String getDisplayName(Context context, Cursor cursor, String phone, boolean ignoreSettings) {
		String displayName = PhoneUtils.buildDisplayText(context, cursor, phone, ignoreSettings);

		if (null == displayName) {
			displayName = context.getResources().getString(ResourceIds.unknown_number);
		}

		return displayName;
	}

	public static String buildDisplayText(Context context, Cursor cursor, String phone, boolean ignoreSettings) {
		CallerInfoApp app = (CallerInfoApp)context.getApplicationContext();
		List<String> items = new ArrayList<String>(), isp = new ArrayList<String>();

		if (cursor != null) {
			String operator = cursor.getString(5);
			String brand = cursor.getString(6);

			// When ignoreSettings is true, every non-empty field is shown.
			if(!TextUtils.isEmpty(brand) && (ignoreSettings || app.toastBrandOrOperator)) {
				isp.add(brand);
			}

			// Under toastBrandOrOperator alone, the operator only stands in for a missing brand;
			// toastOperator adds it in any case.
			if(!TextUtils.isEmpty(operator) && (ignoreSettings || (app.toastBrandOrOperator && 0 == isp.size()) || app.toastOperator)) {
				isp.add(operator);
			}

			String region = cursor.getString(4);

			if(!TextUtils.isEmpty(region) && (ignoreSettings || app.toastRegionOrCountry)) {
				items.add(region);
			}
		}

		String country = PhoneUtils.countryLabel(context, phone);

		// Country follows the same rule: it stands in when toastRegionOrCountry found no region,
		// or is always added under toastCountry.
		if(!TextUtils.isEmpty(country) && (ignoreSettings || (app.toastRegionOrCountry && 0 == items.size()) || app.toastCountry)) {
			items.add(country);
		}

		String result = null;

		if (0 != items.size() || 0 != isp.size()) {
			// Region and country go on the first line and brand and operator on the second, so
			// "R", "C", "B" and "O" give "R, C\nB / O". If either list is empty, only the other
			// line is returned.
			result = (0 == items.size())
				? TextUtils.join(" / ", isp)
				: (0 == isp.size())
					? TextUtils.join(", ", items)
					: TextUtils.join(", ", items) + "\n" + TextUtils.join(" / ", isp);

		}

		return result;
	}
}
