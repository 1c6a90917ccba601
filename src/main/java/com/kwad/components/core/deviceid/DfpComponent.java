/*
 * Registers as the device id provider and keeps three identifiers: an egid, its timestamp and a
 * dfp id. init stores the context, sends a policy object to KWEGIDDFP and then asks it
 * asynchronously for the ids. On success, cached ids are cleared if the device signature has
 * changed, and only then is the new dfp id saved. Each id is cached in a field, read lazily from
 * SessionUtils when empty or zero, and written back only when it changes. getDfpId can hold back
 * the dfp id while the egid timestamp lies in the future.
 */
package com.kwad.components.core.deviceid;

import android.content.Context;
import android.text.TextUtils;

import com.kit.text.TextDecoder;
import com.kwad.sdk.components.AbstractComponent;
import com.kwad.sdk.components.DeviceIdProvider;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.crypto.ReportEncryptor;
import com.kwad.sdk.core.crypto.SecureReportEncoder;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.utils.DeviceInfoUtils;
import com.kwad.sdk.utils.SessionUtils;
import com.kwad.sdk.utils.StringUtils;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;
import com.yxcorp.kuaishou.addfp.ResponseDfpCallback;

import strings.encoded.runtime.support.decoder.StringDecoder;

import org.json.JSONObject;

public final class DfpComponent extends AbstractComponent implements DeviceIdProvider {

	/**
	 * Milliseconds compared against System.currentTimeMillis in getDfpId; 0 means not yet loaded
	 * from storage.
	 */
	private long egidTimestamp;

	private String egid;

	private String dfpId;

	/**
	 * Stays null until init runs, and the setters return early while it is null.
	 */
	private Context mContext;

	/**
	 * 请求egid和dfpid
	 */
	private void requestEgid(Context context) {
		LogManager.info(StringDecoder.decode(new byte[]{}, 160), TextDecoder.decode(new byte[]{}, 89));
		try {
			JSONObject json = new JSONObject();
			// The first key is always sent with value 0; the second key is added with 1 only when
			// the dfpPolicySwitch config is on.
			json.put(StringDecoder.decode(new byte[]{}, 216), 0);
			if (SdkConfigHelper.getBoolean(SdkConfigs.dfpPolicySwitch)) {
				json.put(TextDecoder.decode(new byte[]{}, 160), 1);
			}
			KWEGIDDFP.handlePolicy(json);
		} catch (Throwable e) {
			LogManager.printStackTrace(e);
		}
		KWEGIDDFP.instance().getEGidByCallback(context, false, new ResponseDfpCallback() {
			@Override
			public void onSuccess(String egid, String dfpId) {
				LogManager.debug(TextDecoder.decode(new byte[]{}, 119), TextDecoder.decode(new byte[]{}, 25) + dfpId);
				// The reset must come before the save, or a device-change reset would wipe the dfp
				// id just received.
				clearIfDeviceChanged(DfpComponent.this);
				updateDfpId(DfpComponent.this, dfpId);
			}

			@Override
			public void onFailed(int resultCode, String msg) {
				LogManager.error(TextDecoder.decode(new byte[]{}, 224), StringDecoder.decode(new byte[]{}, 119) + resultCode + TextDecoder.decode(new byte[]{}, 40) + msg);
			}
		});
	}

	private void saveDfpId(String dfpId) {
		// Skips a null context, an empty id or an unchanged id, so storage is written only for a
		// real change.
		if (mContext == null || StringUtils.isNullString(dfpId) || StringUtils.isEquals(getCachedDfpId(), dfpId)) {
			return;
		}
		this.dfpId = (dfpId);
		SessionUtils.saveDfpId(mContext, dfpId);
	}

	private void resetOnDeviceChange() {
		final String cachedValue = SessionUtils.getStoredDeviceSignature(mContext);
		final String currentValue = DeviceInfoUtils.getDeviceSignature();

		// On the first run the signature is only recorded and the existing ids are kept.
		if (TextUtils.isEmpty(cachedValue)) {
			SessionUtils.saveDeviceSignature(mContext, currentValue);
		} else if (!TextUtils.equals(cachedValue, currentValue)) {
			// Fields and storage are both cleared, because the lazy getters would otherwise reload
			// the stale stored values.
			this.egid = "";
			this.egidTimestamp = 0L;
			this.dfpId = "";
			SessionUtils.saveEgid(mContext, "");
			SessionUtils.saveEgidTimestamp(mContext, egidTimestamp);
			SessionUtils.saveDfpId(mContext, dfpId);
			SessionUtils.saveDeviceSignature(mContext, currentValue);
		}
	}

	private String getEgid() {
		if (TextUtils.isEmpty(this.egid)) {
			this.egid = SessionUtils.getEgid(mContext);
		}
		return this.egid;
	}

	private long getEgidTimestamp() {
		// A stored value of 0 cannot be told apart from "not loaded", so it is read again on every
		// call.
		if (this.egidTimestamp == 0) {
			this.egidTimestamp = SessionUtils.getEgidTimestamp(mContext);
		}
		return this.egidTimestamp;
	}

	private String getCachedDfpId() {
		if (TextUtils.isEmpty(this.dfpId)) {
			this.dfpId = SessionUtils.getDfpId(mContext);
		}
		return this.dfpId;
	}

	@Override
	public void setEgidTimestamp(final long timestamp) {
		// Rejects non-positive values and values equal to the current one; getEgidTimestamp loads
		// the stored value before the comparison.
		if (mContext == null || timestamp <= 0 || timestamp == getEgidTimestamp()) {
			return;
		}
		this.egidTimestamp = timestamp;
		SessionUtils.saveEgidTimestamp(mContext, this.egidTimestamp);
	}

	@Override
	public void setEgid2(String egid2) {
		if (mContext == null || StringUtils.isNullString(egid2) || StringUtils.isEquals(getEgid(), egid2)) {
			return;
		}

		try {
			this.egid = egid2;
			SessionUtils.saveEgid(mContext, egid2);

			// The library is told about the new egid after the local save, so an exception here
			// leaves the saved value in place.
			KWEGIDDFP.instance().setEgid(mContext, egid2);
		} catch (Throwable e) {
			LogManager.error(TextDecoder.decode(new byte[]{}, 236), StringDecoder.decode(new byte[]{}, 65) + e);
		}
	}

	@Override
	public Class getComponentsType() {
		return DeviceIdProvider.class;
	}

	public static void clearIfDeviceChanged(DfpComponent dfpComponent) {
		dfpComponent.resetOnDeviceChange();
	}

	public static void updateDfpId(DfpComponent dfpComponent, String dfpId) {
		dfpComponent.saveDfpId(dfpId);
	}

	@Override
	public void init(Context context) {
		try {
			this.mContext = context;
			requestEgid(context);
		} catch (Throwable e) {
			LogManager.error(TextDecoder.decode(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 86) + e);
		}
	}

	@Override
	public int priority() {
		return -200;
	}

	@Override
	public String getDfpId() {
		// Example: with force disabled, a timestamp 1000 ms after now and a non-empty egid, the
		// result is ""; once that time passes, the cached dfp id is returned.
		if (!SdkConfigHelper.isForceDfpIdEnabled() && System.currentTimeMillis() < getEgidTimestamp() && !TextUtils.isEmpty(getEgid())) {
			return "";
		}
		return getCachedDfpId();
	}

	@Override
	public ReportEncryptor createCache() {
		return new SecureReportEncoder();
	}

}
