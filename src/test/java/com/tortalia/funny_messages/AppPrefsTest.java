/*
 * Checks AppPrefs on a fresh application: unset keys give their defaults, and each value that is
 * set is read back through its own getter.
 */
package com.tortalia.funny_messages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

	@Test
	public void eachValueIsReadBackUnderItsOwnKeyAndUnsetOnesGiveDefaults() {
		AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
		assertEquals("", prefs.getusertag());
		assertEquals("grey", prefs.getbottomimagecolor());
		assertEquals("2", prefs.getSlideShowTimer());
		assertEquals("20", prefs.getMessageTextViewSize());
		prefs.setusertag("tag");
		// The six arguments map in order to the docstatus, upload date, valid, uploaded,
		// photographer and who-user getters below.
		prefs.setmaintag("status", "date", "valid", "uploaded", "photographer", "who");
		prefs.setAccess_Token("token");
		assertEquals("tag", prefs.getusertag());
		assertEquals("status", prefs.getdocstatus());
		assertEquals("date", prefs.getdocuploadlastdate());
		assertEquals("valid", prefs.getdocisvalid());
		assertEquals("uploaded", prefs.getdocisuploded());
		assertEquals("photographer", prefs.getphotographertag());
		assertEquals("who", prefs.getwhouser());
		assertEquals("token", prefs.getAccess_Token());
		// Still the default after all the writes, so none of the setters touches the bottom image
		// colour key.
		assertEquals("grey", prefs.getbottomimagecolor());
	}
}
