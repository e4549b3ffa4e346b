/*
 * Runs the OBD-related server calls behind ITJLogic and reports each result to the UI as a message
 * code, sent through the inherited sendMessage and sendEmptyMessage. The two loadZip overloads
 * stream an install package to a local path with xUtils HttpUtils, using a multipart body built by
 * hand. downloadSysIni fetches ini text with a GET and saves it. The other methods post form
 * fields through HttpFactory and parse the JSON reply, where code "0" means success and anything
 * else means failure. Some calls read ids from ClientConfig, and getDoadIni also stores the car
 * sign there.
 */
package com.zalmevio.client.logic;

import android.content.Context;
import android.text.TextUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.http.client.multipart.HttpMultipartMode;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.zalmevio.client.base.BaseJsonHttpHandler;
import com.zalmevio.lib.base.BaseLogic;
import com.zalmevio.client.base.HttpFactory;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.logic.i.ITJLogic;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.model.CarParams;
import com.zalmevio.client.model.EobdParams;
import com.zalmevio.client.model.OBDInfo;
import com.zalmevio.client.model.TJBGBean;
import com.zalmevio.client.model.TJBGResult;
import com.zalmevio.client.model.obd.OBDResult;
import com.zalmevio.client.model.yjqm.YJQMModel;
import com.zalmevio.lib.tools.FileUtils;
import com.zalmevio.client.tools.JSONTools;
import com.zalmevio.client.tools.StringUtils;
import com.zalmevio.client.config.MessageStates;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All work is asynchronous: every public method returns void, and each callback reports later
 * through BaseLogic's message methods, so callers learn results only from the message codes.
 */
public class TJLogic extends BaseLogic implements ITJLogic {

	/**
	 * Hands the context to BaseLogic; the HttpFactory.post calls below read it back as the
	 * inherited context field.
	 */
	public TJLogic(Context cxt) {
		super(cxt);
	}

	/**
	 * 获取车联网安装包文件
	 */
	@Override
	public void loadZip(CarParams carParams, String path, int type) {
		// The cc and sign values are sent as request headers, and cc is also sent again as a part
		// of the body.
		RequestParams params = new RequestParams();
		params.addHeader("cc", carParams.getCc());
		params.addHeader("sign", carParams.getCarSign());
		String BOUNDARY = "******"; // 定义数据分隔线
		String end = "\r\n";
		String twoHyphens = "--";

		// TreeMap iterates in key order, so the parts are always written as cc, productSerialNo,
		// versionDetailId, whatever order they are put in.
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("cc", carParams.getCc());
		map.put("versionDetailId", carParams.getVersionDetailId());
		map.put("productSerialNo", carParams.getProductSerialNo());

		// The boundary in this header must equal the one written into the body below, or the
		// server cannot split the parts.
		params.addHeader("Content-Type", String.format("multipart/form-data;boundary=%s", BOUNDARY));
		StringBuilder strBuider = new StringBuilder();
		// Each entry becomes one part: a boundary line, three header lines, a blank line, then the
		// value and a CRLF. For example cc=A gives "--******", the disposition, type and encoding
		// lines, an empty line, then "A".
		for (Map.Entry<String, String> e : map.entrySet()) {
			strBuider.append(twoHyphens + BOUNDARY + end);
			strBuider.append("Content-Disposition: form-data;");
			strBuider.append(" name=" + e.getKey() + end);
			strBuider.append("Content-Type: text/plain; charset=UTF-8" + end);
			strBuider.append("Content-Transfer-Encoding: 8bit" + end);
			strBuider.append(end);
			strBuider.append(e.getValue());
			strBuider.append(end);
		}
		// The closing delimiter is the boundary followed by two hyphens, and it ends the multipart
		// body.
		strBuider.append(twoHyphens + BOUNDARY + twoHyphens + end);

		// Encodes the text as UTF-8, matching the charset declared in every part header.
		params.setBodyEntity(new ByteArrayEntity(strBuider.toString().getBytes(Charset.forName("utf-8"))));

		HttpUtils http = new HttpUtils();
		// Writes the reply body to path; start, progress, success and failure are each mapped to
		// their own UI message code.
		http.download(HttpRequest.HttpMethod.POST, carParams.getUrl(), path, params, false, new RequestCallBack<File>() {
			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				super.onLoading(total, current, isUploading);
				// Progress is reported only for the download direction and only when the total
				// size is known, which keeps the division off zero. For example current 512000 of
				// total 2048000 gives 512000*100/2048000 = 25. The multiply is done in long, so
				// large sizes do not overflow before the cast to int.
				if (!isUploading && total != 0) {
					TJLogic.this.sendMessage(MessageStates.UIMessage.DEL_FRIST_TEST_ACTIVITY, (int) (current * 100 / total));
				}
			}

			@Override
			public void onSuccess(ResponseInfo<File> responseInfo) {
				// Success carries no payload; the downloaded file sits at path.
				TJLogic.this.sendEmptyMessage(MessageStates.UIMessage.LOGIN_MODEL_FINISH);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Calls FileUtils.deleteAllFile on path before reporting failure, so the file the
				// download was writing is not left behind.
				FileUtils.deleteAllFile(path);
				TJLogic.this.sendEmptyMessage(MessageStates.UIMessage.JS_BACK);
			}

			@Override
			public void onStart() {
				// Sent when the request begins, before any onLoading progress arrives.
				TJLogic.this.sendEmptyMessage(MessageStates.UIMessage.ACTIVATE_OBD_FINISH);
			}
		});

	}

	/**
	 * 获取obd安装包文件
	 */
	@Override
	public void loadZip(EobdParams eobdParams, String path, int type) {
		// Builds the same multipart POST as the car overload, but takes cc, sign, url and ids from
		// EobdParams. It reports with the same five message codes.
		RequestParams params = new RequestParams();
		params.addHeader("cc", eobdParams.getCc());
		params.addHeader("sign", eobdParams.getEobdSign());
		String BOUNDARY = "******"; // 定义数据分隔线
		String end = "\r\n";
		String twoHyphens = "--";
		// Key order again gives cc, productSerialNo, versionDetailId in the body.
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("cc", eobdParams.getCc());
		map.put("versionDetailId", eobdParams.getVersionDetailId());
		map.put("productSerialNo", eobdParams.getProductSerialNo());

		params.addHeader("Content-Type", String.format("multipart/form-data;boundary=%s", BOUNDARY));
		StringBuilder strBuider = new StringBuilder();
		for (Map.Entry<String, String> e : map.entrySet()) {
			strBuider.append(twoHyphens + BOUNDARY + end);
			strBuider.append("Content-Disposition: form-data;");
			strBuider.append(" name=" + e.getKey() + end);
			strBuider.append("Content-Type: text/plain; charset=UTF-8" + end);
			strBuider.append("Content-Transfer-Encoding: 8bit" + end);
			strBuider.append(end);
			strBuider.append(e.getValue());
			strBuider.append(end);
		}
		strBuider.append(twoHyphens + BOUNDARY + twoHyphens + end);

		params.setBodyEntity(new ByteArrayEntity(strBuider.toString().getBytes(Charset.forName("utf-8"))));

		HttpUtils http = new HttpUtils();
		http.download(HttpRequest.HttpMethod.POST, eobdParams.getUrl(), path, params, false, new RequestCallBack<File>() {
			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				super.onLoading(total, current, isUploading);
				// Same percent rule as the car download: skipped for upload progress and for an
				// unknown total of 0.
				if (!isUploading && total != 0) {
					TJLogic.this.sendMessage(MessageStates.UIMessage.DEL_FRIST_TEST_ACTIVITY, (int) (current * 100 / total));
				}
			}

			@Override
			public void onSuccess(ResponseInfo<File> responseInfo) {
				TJLogic.this.sendEmptyMessage(MessageStates.UIMessage.LOGIN_MODEL_FINISH);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Clears path before JS_BACK, as in the car download.
				FileUtils.deleteAllFile(path);
				TJLogic.this.sendEmptyMessage(MessageStates.UIMessage.JS_BACK);
			}

			@Override
			public void onStart() {
				TJLogic.this.sendEmptyMessage(MessageStates.UIMessage.ACTIVATE_OBD_FINISH);
			}
		});
	}

	/**
	 * 下载sys.ini文件
	 * 
	 * @param url
	 * @param sn
	 */
	@Override
	public void downloadSysIni(String url, final String sn) {
		// Asks for the reply as a String and parses it here; only a code of exactly "0" counts as
		// success.
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject object = new JSONObject(responseInfo.result);
					String code = object.getString("code");
					// Any other code, including an empty one, sends TEST_CONFIG_FRIST with no
					// payload.
					if (!StringUtils.isEmpty(code) && "0".equals(code)) {
						// A reply without a data object or without iniFileContent makes the getter
						// throw, and the catch sends the same failure message.
						String ini = object.getJSONObject("data").getString("iniFileContent");
						// Saves the ini text through FileUtils, keyed by sn, before announcing
						// success.
						FileUtils.saveDpusysIni(sn, ini);
						TJLogic.this.sendEmptyMessage(MessageStates.UIMessage.CHANGE_CAR_STATE_SELECT);
					} else {
						TJLogic.this.sendEmptyMessage(MessageStates.UIMessage.TEST_CONFIG_FRIST);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					TJLogic.this.sendEmptyMessage(MessageStates.UIMessage.TEST_CONFIG_FRIST);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Unlike the parse failures above, a network failure carries the library's error
				// text as payload.
				TJLogic.this.sendMessage(MessageStates.UIMessage.TEST_CONFIG_FRIST, msg);
			}
		});
	}

	/**
	 * 激活obd
	 * 
	 * @param carBaseInfoId
	 * @param deviceId
	 * @param devicePwd
	 * @param vin
	 */
	@Override
	public void jhhz(String carBaseInfoId, String deviceId, String devicePwd, String vin) {
		// The relative endpoint string is both the path given to HttpFactory.post and the argument
		// to BaseJsonHttpHandler.
		String url = "obdDevice/activatedObd";
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.add("carBaseInfoId", carBaseInfoId);
		params.add("deviceId", deviceId);
		params.add("devicePwd", devicePwd);
		// The VIN is sent under the key VINcode, in exactly that case.
		params.add("VINcode", vin);
		HttpFactory.post(context, url, params, new BaseJsonHttpHandler(url) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				// Passes the reply to BaseResponseResult: code "0" sends CAR_TEST_PROGRESS_CONTENT
				// with the Base bean; any other code sends AICHE_JIANCE_FAIL with the massage
				// text.
				TJLogic.this.BaseResponseResult(response.toString(), MessageStates.UIMessage.CAR_TEST_PROGRESS_CONTENT, MessageStates.UIMessage.AICHE_JIANCE_FAIL);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				TJLogic.this.sendEmptyMessage(MessageStates.UIMessage.AICHE_JIANCE_FAIL);
			}
		});

	}

	/**
	 * 获取后台obd安装包对象
	 */
	@Override
	public void getDoadIni(String carBaseInfoId, String deviceId, String devicePwd) {
		String url = "obdDevice/downLoadCarInfo";
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.add("carBaseInfoId", carBaseInfoId);
		params.add("deviceId", deviceId);
		params.add("devicePwd", devicePwd);
		// appId is a fixed value sent with every call of this method.
		params.add("appId", "2013120200000002");
		HttpFactory.post(context, url, params, new BaseJsonHttpHandler(url) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					// Parses the reply's text again, so object and response hold the same fields;
					// the reads below use both.
					JSONObject object = new JSONObject(response.toString());
					String code = object.getString("code");
					// getString throws when a key is absent. A reply lacking "massage" therefore
					// lands in the catch even when code is "0", and the failure code is sent.
					String message = object.getString("massage");
					if (!StringUtils.isEmpty(code) && "0".equals(code)) {
						// dpusysINI, eobdParams and carParams must all be JSON objects inside
						// data, and every key read below must exist. Otherwise a getter throws and
						// the catch sends TEST_ANIM_02 with no text.
						JSONObject data = response.getJSONObject("data");
						OBDInfo info = new OBDInfo();
						JSONObject json_dpusysINI = data.getJSONObject("dpusysINI");
						String ini = json_dpusysINI.getString("url");
						if (!StringUtils.isNullOrEmpty(ini))
							info.setDpusysINI(ini);
						JSONObject eobdParams = data.getJSONObject("eobdParams");
						EobdParams eParams = new EobdParams();
						// A field is copied only when it is non-empty; an empty value leaves that
						// setter uncalled on the new EobdParams.
						if (!StringUtils.isNullOrEmpty(eobdParams.getString("sign")))
							eParams.setEobdSign(eobdParams.getString("sign"));
						if (!StringUtils.isNullOrEmpty(eobdParams.getString("url")))
							eParams.setUrl(eobdParams.getString("url"));
						if (!StringUtils.isNullOrEmpty(eobdParams.getString("productSerialNo")))
							eParams.setProductSerialNo(eobdParams.getString("productSerialNo"));
						if (!StringUtils.isNullOrEmpty(eobdParams.getString("cc")))
							eParams.setCc(eobdParams.getString("cc"));
						if (!StringUtils.isNullOrEmpty(eobdParams.getString("versionDetailId")))
							eParams.setVersionDetailId(eobdParams.getString("versionDetailId"));
						info.setmEobdParams(eParams);
						JSONObject carParams = data.getJSONObject("carParams");
						CarParams cParams = new CarParams();
						// The car sign is also stored through ClientConfig under
						// jiehe_obd_car_sign, so other code can read it by that key.
						if (!StringUtils.isNullOrEmpty(carParams.getString("sign"))) {
							cParams.setCarSign(carParams.getString("sign"));
							ClientConfig.setValue("jiehe_obd_car_sign", carParams.getString("sign"));
						}
						if (!StringUtils.isNullOrEmpty(carParams.getString("url")))
							cParams.setUrl(carParams.getString("url"));
						if (!StringUtils.isNullOrEmpty(carParams.getString("productSerialNo")))
							cParams.setProductSerialNo(carParams.getString("productSerialNo"));
						if (!StringUtils.isNullOrEmpty(carParams.getString("cc")))
							cParams.setCc(carParams.getString("cc"));
						if (!StringUtils.isNullOrEmpty(carParams.getString("versionDetailId")))
							cParams.setVersionDetailId(carParams.getString("versionDetailId"));
						info.setmCarParams(cParams);
						// The assembled OBDInfo holds the ini URL plus an EobdParams and a
						// CarParams, the same types the two loadZip overloads take.
						TJLogic.this.sendMessage(MessageStates.UIMessage.TEST_ANIM_01, info);
					} else {
						// A nonzero code forwards the server's massage text to the UI.
						TJLogic.this.sendMessage(MessageStates.UIMessage.TEST_ANIM_02, message);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					TJLogic.this.sendEmptyMessage(MessageStates.UIMessage.TEST_ANIM_02);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				TJLogic.this.sendEmptyMessage(MessageStates.UIMessage.TEST_ANIM_02);
			}
		});
	}

	/**
	 * 获取用户体检报告
	 * 
	 * @param carBaseInfoId
	 * @param pageNum
	 */
	@Override
	public void getTJBGList(String carBaseInfoId, int pageNum) {
		// pageNum is sent as its decimal string, e.g. 2 becomes "2".
		String url = "obdDevice/examinationList";
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.add("carBaseInfoId", carBaseInfoId);
		params.add("pageNum", pageNum + "");
		HttpFactory.post(context, url, params, new BaseJsonHttpHandler(url) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				TJBGBean bean = JSONTools.getObject(response.toString(), TJBGBean.class);
				// There are three outcomes. Code "0" sends the whole TJBGBean. Otherwise a
				// non-empty massage is forwarded as text. A null bean, or an empty massage, sends
				// TEST_ANIM_04 with no payload.
				if (bean != null && bean.getCode().equals("0")) {
					TJLogic.this.sendMessage(MessageStates.UIMessage.TEST_ANIM_03, bean);
				} else if (bean != null && !TextUtils.isEmpty(bean.getMassage())) {
					TJLogic.this.sendMessage(MessageStates.UIMessage.TEST_ANIM_04, bean.getMassage());
				} else {
					TJLogic.this.sendEmptyMessage(MessageStates.UIMessage.TEST_ANIM_04);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				TJLogic.this.sendEmptyMessage(MessageStates.UIMessage.TEST_ANIM_04);
			}
		});
	}

	/**
	 * 发送体检报告到服务器
	 * 
	 * @param carBaseInfoId
	 * @param jsonReport
	 */
	@Override
	public void sendTJBG2Server(String carBaseInfoId, String jsonReport) {
		String url = "obdDevice/saveExaminationInfo";
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.add("carBaseInfoId", carBaseInfoId);
		// The whole report goes as one form field holding the caller's JSON text.
		params.add("jsonReport", jsonReport);
		HttpFactory.post(context, url, params, new BaseJsonHttpHandler(url) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				TJBGResult bean = JSONTools.getObject(response.toString(), TJBGResult.class);
				// Same three-way split as the report list: WIFIMANGER_LIULIANG_REQUEST carries the
				// TJBGResult on code "0". WIFIMANGER_WIFIINFO_REQUEST carries the massage text, or
				// nothing.
				if (bean != null && bean.getCode().equals("0")) {
					TJLogic.this.sendMessage(MessageStates.UIMessage.WIFIMANGER_LIULIANG_REQUEST, bean);
				} else if (bean != null && !TextUtils.isEmpty(bean.getMassage())) {
					TJLogic.this.sendMessage(MessageStates.UIMessage.WIFIMANGER_WIFIINFO_REQUEST, bean.getMassage());
				} else {
					TJLogic.this.sendEmptyMessage(MessageStates.UIMessage.WIFIMANGER_WIFIINFO_REQUEST);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				TJLogic.this.sendEmptyMessage(MessageStates.UIMessage.WIFIMANGER_WIFIINFO_REQUEST);
			}
		});
	}

	/**
	 * 车联网故障清除上传服务器
	 * 
	 * @param jsonStr
	 */
	@Override
	public void clearTJBG2Server(String jsonStr) {
		String url = "obdDevice/clearTroubleCode";
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		// carBaseInfoId is read from ClientConfig under jiehe_obd_carid, so only jsonStr comes
		// from the caller.
		params.put("carBaseInfoId", ClientConfig.getString("jiehe_obd_carid"));
		params.put("jsonStr", jsonStr);
		HttpFactory.post(context, url, params, new BaseJsonHttpHandler(url) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				YJQMModel bean = JSONTools.getObject(response.toString(), YJQMModel.class);
				if (bean != null) {
					// Because the comparison starts from the constant, a null code simply falls to
					// the failure branch. The failure branch forwards massage even when it is
					// empty.
					if ("0".equals(bean.getCode())) {
						TJLogic.this.sendMessage(MessageStates.UIMessage.RESUCE_UI_MESSAGE, bean);
					} else {
						TJLogic.this.sendMessage(MessageStates.UIMessage.IS_SHOW_MY_CAR_UI, bean.getMassage());
					}
				} else {
					TJLogic.this.sendEmptyMessage(MessageStates.UIMessage.IS_SHOW_MY_CAR_UI);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				TJLogic.this.sendEmptyMessage(MessageStates.UIMessage.IS_SHOW_MY_CAR_UI);
			}
		});
	}

	/**
	 * Shared reply check for calls that need only code and massage, used here by jhhz, deleteObd
	 * and validateDevice. It parses the reply into Base. It sends success with the bean when code
	 * is "0", and fail with the massage text for any other code. It sends fail with no payload
	 * when parsing returns null.
	 */
	public void BaseResponseResult(String response, int success, int fail) {
		Base bean = JSONTools.getObject(response, Base.class);
		if (bean != null) {
			if (bean.getCode().equals("0")) {
				sendMessage(success, bean);
			} else {
				sendMessage(fail, bean.getMassage());
			}
		} else {
			sendEmptyMessage(fail);
		}
	}

	/**
	 * 删除obd关联
	 */
	@Override
	public void deleteObd(String deviceId) {
		String url = "obdDevice/deleteObd";
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		// The deviceId posted is the value stored in ClientConfig under jiehe_obd_xuliehao.
		params.put("deviceId", ClientConfig.getString("jiehe_obd_xuliehao"));
		HttpFactory.post(context, url, params, new BaseJsonHttpHandler(url) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				// SELECT_VOICE_PLAY on code "0"; CONNECT_TO_DEVICE for any other code, an
				// unparsable reply, or a network failure.
				TJLogic.this.BaseResponseResult(response.toString(), MessageStates.UIMessage.SELECT_VOICE_PLAY, MessageStates.UIMessage.CONNECT_TO_DEVICE);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				TJLogic.this.sendEmptyMessage(MessageStates.UIMessage.CONNECT_TO_DEVICE);
			}
		});
	}

	/**
	 * 获取已绑定的obd信息
	 */
	@Override
	public void showObdInfo(String deviceId) {
		String url = "obdDevice/showObdInfo";
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		// Posts the same ClientConfig device id that deleteObd uses.
		params.put("deviceId", ClientConfig.getString("jiehe_obd_xuliehao"));
		HttpFactory.post(context, url, params, new BaseJsonHttpHandler(url) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				OBDResult bean = JSONTools.getObject(response.toString(), OBDResult.class);
				if (bean != null) {
					if (bean.getCode().equals("0")) {
						// Only the data part of OBDResult is sent to the UI, not the whole result
						// with its code.
						TJLogic.this.sendMessage(MessageStates.UIMessage.DISMISS_LOADING_DIALOG, bean.getData());
					} else {
						TJLogic.this.sendMessage(MessageStates.UIMessage.BUY_GIFT_CARD, bean.getMassage());
					}
				} else {
					// A reply that JSONTools cannot map to OBDResult is reported like a network
					// failure, with no payload.
					TJLogic.this.sendEmptyMessage(MessageStates.UIMessage.BUY_GIFT_CARD);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				TJLogic.this.sendEmptyMessage(MessageStates.UIMessage.BUY_GIFT_CARD);
			}
		});
	}

	/**
	 * 关联obd
	 */
	@Override
	public void validateDevice(String carBaseInfoId, String deviceId, String devicePwd) {
		String url = "obdDevice/validateDevice";
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.put("carBaseInfoId", carBaseInfoId);
		// The id and password come straight from the caller here, unlike the deleteObd and
		// showObdInfo calls, which read ClientConfig.
		params.put("deviceId", deviceId);
		params.put("devicePwd", devicePwd);
		HttpFactory.post(context, url, params, new BaseJsonHttpHandler(url) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				// H5_ADD_CAR_CALLBACK carries the Base bean on code "0". REFRESH_ALL_UI carries
				// the massage text for other codes and no payload on parse or network failure.
				TJLogic.this.BaseResponseResult(response.toString(), MessageStates.UIMessage.H5_ADD_CAR_CALLBACK, MessageStates.UIMessage.REFRESH_ALL_UI);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				TJLogic.this.sendEmptyMessage(MessageStates.UIMessage.REFRESH_ALL_UI);
			}
		});
	}
}
