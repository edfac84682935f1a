/*
 * Wraps the private "USER_PREFS" SharedPreferences file with string getters and setters for an
 * access token, display settings and a group of document and user tags. The constructor creates
 * one editor, and every setter shares it. Each put is committed at once, so the value is on disk
 * before the setter returns. A getter returns a fixed default when its key has never been written.
 */
package com.tortalia.funny_messages;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
	private static final String USER_PREFS = "USER_PREFS";
	private SharedPreferences appSharedPrefs;
	private SharedPreferences.Editor prefsEditor;

	public AppPrefs(Context context) {
		this.appSharedPrefs = context.getSharedPreferences(USER_PREFS,
				Context.MODE_PRIVATE);
		// The editor is kept for the object's lifetime. Puts from different setters go through it,
		// and each put is flushed by its own commit.
		this.prefsEditor = appSharedPrefs.edit();
	}

	private String access_token = "access_token_pref";
	
	public void setAccess_Token(String _access_token) {
		prefsEditor.putString(access_token, _access_token).commit();
	}
	public String getAccess_Token() {
		return appSharedPrefs.getString(access_token, "");
	}
	
	// for bottom_image color
	private String bimagecolor = "";
	
	public void setbottomimagecolor(String _bcolor) {
		prefsEditor.putString(bimagecolor, _bcolor).commit();
	}
	public String getbottomimagecolor() {
		return appSharedPrefs.getString(bimagecolor, "grey");
	}
	
	
	// for Settings > SlideShow Timer
	private String time = "2";
	
	/**
	 * The slide-show timer is stored as text, so callers must parse it. An unset value reads back
	 * as "2".
	 */
	public void setSlideShowTimer(String _time) {
		prefsEditor.putString(time, _time).commit();
	}
	public String getSlideShowTimer() {
		return appSharedPrefs.getString(time, "2");
	}
	
	
	// for Settings > Message text view size
	private String textview_size = "20";
	
	public void setMessageTextViewSize(String _textview_size) {
		prefsEditor.putString(textview_size, _textview_size).commit();
	}
	public String getMessageTextViewSize() {
		return appSharedPrefs.getString(textview_size, "20");
	}
	
	private String usertag = "usertag";
	
	public void setusertag(String _user) {
		prefsEditor.putString(usertag, _user).commit();
	}
	public String getusertag() {
		return appSharedPrefs.getString(usertag, "");
	}
	
	private String whouser = "whouser";
	private String docisvalid = "docisvalid";
	private String docisuploded = "docisuploded";
	private String photographertag = "photographertag";
	private String docstatus = "docstatus";
	private String docuploadlastdate = "docuploadlastdate";
	
	/**
	 * Writes six values, each with its own commit, in parameter order. The matching getters below
	 * return the empty string for any value not yet written.
	 */
	public void setmaintag(String _docstatus, String _docuploadlastdate, String _docvalid, String _docupload, String _photographertag, String _whouser) {
		prefsEditor.putString(docstatus, _docstatus).commit();
		prefsEditor.putString(docuploadlastdate, _docuploadlastdate).commit();
		prefsEditor.putString(docisvalid, _docvalid).commit();
		prefsEditor.putString(docisuploded, _docupload).commit();
		prefsEditor.putString(photographertag, _photographertag).commit();
		prefsEditor.putString(whouser, _whouser).commit();
	}
	
	public String getdocstatus() {
		return appSharedPrefs.getString(docstatus, "");
	}
	public String getdocuploadlastdate() {
		return appSharedPrefs.getString(docuploadlastdate, "");
	}
	public String getdocisvalid() {
		return appSharedPrefs.getString(docisvalid, "");
	}
	public String getdocisuploded() {
		return appSharedPrefs.getString(docisuploded, "");
	}
	public String getphotographertag() {
		return appSharedPrefs.getString(photographertag, "");
	}
	public String getwhouser() {
		return appSharedPrefs.getString(whouser, "");
	}
}
