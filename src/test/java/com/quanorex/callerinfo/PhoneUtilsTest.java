package com.quanorex.callerinfo;

import static org.junit.Assert.*;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PhoneUtilsTest {
	private final CallerInfoApp app = (CallerInfoApp) RuntimeEnvironment.getApplication();
	private static final String REGION = "Подольск, Подольский р-н, Московская обл., Центральный федеральный округ";
	private static final String MTS = "ПАО \"Мобильные ТелеСистемы\"";

	// The provider row for phone, moved to its first row as Service does, or null.
	private Cursor row(String phone) {
		Cursor c = app.getContentResolver().query(Provider.numberUri, null, null, new String[] { phone }, null);
		return c != null && c.moveToFirst() ? c : null;
	}

	// Sets toastRegionOrCountry, toastCountry, toastBrandOrOperator, toastOperator.
	private String text(Cursor c, String phone, boolean regionOrCountry, boolean country, boolean brandOrOperator, boolean operator) {
		app.toastRegionOrCountry = regionOrCountry;
		app.toastCountry = country;
		app.toastBrandOrOperator = brandOrOperator;
		app.toastOperator = operator;
		return PhoneUtils.buildDisplayText(app, c, phone, false);
	}

	@Test
	public void callerTextFromProviderRow() {
		Cursor c = row("+79163012345");
		// default settings: region or country, brand or operator
		assertEquals(REGION + "\nМТС", PhoneUtils.buildDisplayText(app, c, "+79163012345", false));
		// as the search list shows a range: everything, number rebuilt from ndc and ssn
		assertEquals(REGION + ", Russia\nМТС / " + MTS, PhoneUtils.getDisplayName(app, c));
		c.close();
	}

	@Test
	public void settingsChooseTheParts() {
		String phone = "+79163012345";
		Cursor c = row(phone);
		assertEquals(REGION + ", Russia\nМТС / " + MTS, text(c, phone, true, true, true, true));
		assertEquals("Russia\n" + MTS, text(c, phone, false, true, false, true));
		assertEquals("МТС", text(c, phone, false, false, true, false));
		assertNull(text(c, phone, false, false, false, false));
		assertEquals(app.getString(ResourceIds.unknown_number), PhoneUtils.getDisplayName(app, c, phone, false));
		c.close();
		// no brand: "or" falls back to the operator
		phone = "+73432345678";
		c = row(phone);
		assertEquals("Екатеринбург, Свердловская обл.\nПАО \"Ростелеком\"", text(c, phone, true, false, true, false));
		c.close();
		// no row: "or" falls back to the country; nothing at all gives null
		assertEquals("Russia", text(null, "+79165000000", true, false, true, false));
		assertEquals("Russia", text(null, "+79165000000", false, true, false, false));
		assertNull(text(null, "+79165000000", false, false, true, true));
	}

	@Test
	public void countryLabels() {
		assertEquals("United States (New York)", PhoneUtils.getDisplayName(app, null, "+1 212 555 1234"));
		assertEquals("Canada (Nova Scotia, Prince Edward Island)", PhoneUtils.getDisplayName(app, null, "+19025551234"));
		assertEquals("United Kingdom", PhoneUtils.getDisplayName(app, null, "+442071234567"));
		assertEquals("Jersey", PhoneUtils.getDisplayName(app, null, "+441534123456"));
		assertEquals(app.getString(ResourceIds.unknown_number), PhoneUtils.getDisplayName(app, null, "5551234"));
		assertEquals(app.getString(ResourceIds.unknown_number), PhoneUtils.getDisplayName(app, null, "+"));
		// every label the maps can name exists
		Enum[][] all = { Country.values(), UsState.values(), CanadianProvince.values() };
		String[] prefix = { "cc_", "us_", "ca_" };
		for (int i = 0; i < all.length; i++)
			for (Enum e : all[i])
				assertNotEquals(e.name(), 0, app.getResources().getIdentifier(prefix[i] + e.name().toLowerCase(Locale.ENGLISH), "string", app.getPackageName()));
	}
}
