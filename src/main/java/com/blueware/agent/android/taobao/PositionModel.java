/*
 * Holds the location fields of an IP lookup and builds them from a JSON reply. Callers use isNull
 * to tell whether the two key ids actually arrived.
 */
package com.blueware.agent.android.taobao;

import android.text.TextUtils;

import com.blueware.agent.android.logging.AgentLogManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PositionModel {

	public String ip;
	public String country;
	public String area;
	public String region;
	public String city;
	public String county;
	public String isp;
	public String country_id;
	public String area_id;
	public String region_id;
	public String city_id;
	public String county_id;
	public String isp_id;

	public static PositionModel parse(String ret) {
		if (ret == null) {
			// A null reply yields a model whose fields are all null, which isNull reports as true.
			return new PositionModel();
		} else {
			PositionModel model = new PositionModel();
			String ip = "";
			String country = "";
			String area = "";
			String region = "";
			String city = "";
			String county = "";
			String isp = "";
			String country_id = "";
			String area_id = "";
			String region_id = "";
			String city_id = "";
			String county_id = "";
			String isp_id = "";

			try {
				JSONObject json = new JSONObject(ret);
				// optInt gives 0 when "code" is absent or not numeric, so such a reply goes on as
				// a success. Any nonzero code returns an empty model.
				int code = Integer.valueOf(json.optInt("code"));
				if (code != 0) {
					return new PositionModel();
				}
				// getJSONObject throws a JSONException when "data" is missing, which the catch
				// below handles.
				JSONObject dataJson = json.getJSONObject("data");
				ip = dataJson.optString("ip");
				country = dataJson.optString("country");
				city = dataJson.optString("city");
				area = dataJson.optString("area");
				region = dataJson.optString("region");
				county = dataJson.optString("county");
				isp = dataJson.optString("isp");
				country_id = dataJson.optString("country_id");
				area_id = dataJson.optString("area_id");
				region_id = dataJson.optString("region_id");
				city_id = dataJson.optString("city_id");
				county_id = dataJson.optString("county_id");
				isp_id = dataJson.optString("isp_id");

				// Fields are set only after every read has succeeded, so malformed JSON or a
				// missing "data" object leaves them all null rather than partly filled.
				model.ip = ip;
				model.country = country;
				model.area = area;
				model.city = city;
				model.region = region;
				model.county = county;
				model.isp = isp;
				model.area_id = area_id;
				model.country_id = country_id;
				model.region_id = region_id;
				model.city_id = city_id;
				model.county_id = county_id;
				model.isp_id = isp_id;
			} catch (JSONException e) {
				AgentLogManager.getAgentLog().error("PositionModel from ret:" + e.getMessage());
			}
			return model;
		}
	}

	public boolean isNull() {
		// TextUtils.isEmpty treats null and "" alike. So ids absent from "data", for which
		// optString returns "", count as empty, and so do ids from a failed parse.
		if (TextUtils.isEmpty(this.region_id) || TextUtils.isEmpty(this.country_id)) {
			return true;
		}
		return false;
	}
}
