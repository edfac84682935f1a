/*
 * Checks JSONParser against the local server: a GET sends its params as an encoded query string
 * and returns the parsed reply, and each kind of failure gives an empty object.
 */
package com.tortalia.funny_messages;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONParserTest extends Served {
	final JSONParser parser = new JSONParser();

	@Test
	public void aGetSendsItsParamsAndParsesTheReply() throws Exception {
		served.put("/list", "{\"count\":2}".getBytes());
		assertEquals(2, parser.makeHttpRequest(BASE + "/list", "GET", Arrays.<NameValuePair>asList(
				new BasicNameValuePair("page", "1"), new BasicNameValuePair("q", "a b&c"))).getInt("count"));
		// URLEncoder form-encodes each value: a space becomes + and & becomes %26, so "a b&c"
		// turns into a+b%26c.
		assertEquals("page=1&q=a+b%26c", requests.get(0).getRawQuery());
	}

	@Test
	public void anUnreachableServerOrAReplyThatIsNotJsonGivesAnEmptyObject() {
		served.put("/text", "not json".getBytes());
		assertEquals(0, parser.makeHttpRequest(BASE + "/text", "GET", Collections.<NameValuePair>emptyList()).length());
		// A 404 makes getInputStream throw, which the parser catches as an IOException.
		assertEquals(0, parser.makeHttpRequest(BASE + "/missing", "GET", Collections.<NameValuePair>emptyList()).length());
		assertEquals(0, parser.makeHttpRequest("http://localhost:1/", "GET", Collections.<NameValuePair>emptyList()).length());
	}
}
