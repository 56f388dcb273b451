package com.telsatia.lib.ws.response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the web service results: holds the JSON object they read.
 */
public class WSResultObject {

	protected JSONObject jsonObj;

	public WSResultObject(JSONObject obj) {
		jsonObj = obj;
	}

	public WSResultObject(String jsonStr) throws JSONException {
		this(new JSONObject(jsonStr));
	}
}
