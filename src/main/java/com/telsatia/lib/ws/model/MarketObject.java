/*
 * Reads the market type and a URL out of a web service result held as JSON. Either getter returns
 * null when its value is absent.
 */
package com.telsatia.lib.ws.model;

import com.telsatia.lib.ws.response.WSResultObject;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketObject extends WSResultObject {
	
	public static final String MARKET_GOOGLE = "goog";
	public static final String MARKET_AMAZON = "amzn";
	public static final String MARKET_NOM = "nom";
	public static final String MARKET_MOTO_E = "motoe";
	public static final String MARKET_MOTO_W = "motow";
	
	public static final String TYPE_KEY = "market_type";
	public static final String DATA_KEY = "data";
	public static final String URL_KEY = "url";
	
	public MarketObject(JSONObject obj){
		super(obj);
	}
	
	public MarketObject(String jsonStr) throws JSONException {
		super(jsonStr);
	}
	
	public String getMarketType() {
		String retval = null;
		
		// A missing key and an explicit JSON null both give null, rather than the text "null".
		if (!jsonObj.isNull(TYPE_KEY))
		{
			retval = jsonObj.optString(TYPE_KEY);
		}
	
		return retval;
	}
	
	public String getUrl() {
		String url = null;
		
		try {
			// For {"data":{"url":"x"}} this yields "x". A missing or non-object data value throws,
			// and the catch leaves the result null.
			JSONObject dataObj = jsonObj.getJSONObject(DATA_KEY);
			if (dataObj != null&&!dataObj.isNull(URL_KEY))
			{
				url = dataObj.optString(URL_KEY);
			}
		} catch (JSONException e) { }
		
		return url;
	}
}
