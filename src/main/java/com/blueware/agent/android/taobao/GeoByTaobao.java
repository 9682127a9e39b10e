/*
 * Lazily creates one shared instance that queries an IP-location web service, parses the reply
 * into a PositionModel and caches it for getPositionModel to return later.
 */
package com.blueware.agent.android.taobao;

public class GeoByTaobao {

	public interface GeoCode {
	};

	PositionModel positionModel;

	static GeoByTaobao _instance;

	private GeoByTaobao() {
		positionModel = new PositionModel();
	}

	public static GeoByTaobao getInstance() {
		if (_instance == null)
			_instance = new GeoByTaobao();
		return _instance;
	}

	public PositionModel getPositionByIp() {
		PositionModel ret = null;
		try {
			String url = "http://ip.taobao.com/service/getIpInfo.php?ip=myip";
			String response = Tools.getFromNet(url);
			ret = PositionModel.parse(response);
			positionModel = ret;
		} catch (Exception e) {
		}
		// After a failed request, the model cached earlier is returned instead; before any lookup
		// succeeds, it is the empty one built in the constructor.
		return positionModel;
	}

	public PositionModel getPositionModel() {
		return positionModel;
	}
}
