/*
 * Builds one DeviceInfo per process and caches it. getDeviceInfo returns the cached object or
 * calls createInfo. createInfo reads the stored id from DeviceStore, combines it with the IMEI,
 * IMSI and current time, and stamps the record with an Adler32 checksum from computeChecksum.
 */
package com.ta.utdid2.device;

import android.content.Context;

import com.ta.utdid2.common.util.PhoneInfoUtil;
import com.ta.utdid2.common.util.StringUtil;

import java.util.zip.Adler32;

public class DeviceIdProvider {
	private static DeviceInfo cachedInfo = null;
	static final Object lock = new Object();

	/**
	 * Joins utdid, device id, create time, IMSI and IMEI with "%s", so a null field becomes the
	 * text "null". Returns 0 when infos is null.
	 */
	static long computeChecksum(DeviceInfo infos) {
		if (infos != null) {
			String tmp = String.format("%s%s%s%s%s", new Object[] { infos.getUtdid(), infos.getDeviceId(), Long.valueOf(infos.getCreateTime()), infos.getImsi(),
					infos.getImei() });
			if (!StringUtil.isEmpty(tmp)) {
				Adler32 adler32 = new Adler32();
				adler32.reset();
				adler32.update(tmp.getBytes());
				return adler32.getValue();
			}
		}
		return 0L;
	}

	private static DeviceInfo createInfo(Context context) {
		if (context != null) {
			synchronized (lock) {
				String tmp = DeviceStore.load(context).getValue();
				// An empty stored id yields null, so no DeviceInfo is built.
				if (!StringUtil.isEmpty(tmp)) {
					// drop a trailing newline from the stored id
					if (tmp.endsWith("\n"))
						tmp = tmp.substring(0, -1 + tmp.length());
					DeviceInfo info = new DeviceInfo();
					long currentTime = System.currentTimeMillis();
					String imei = PhoneInfoUtil.getImei(context);
					String imsi = PhoneInfoUtil.getImsi(context);
					info.setImei(imei);
					info.setDeviceId(imei);
					info.setCreateTime(currentTime);
					info.setImsi(imsi);
					info.setUtdid(tmp);
					// The checksum is computed last because it covers every field set above.
					info.setChecksum(computeChecksum(info));
					return info;
				}
			}
		}
		return null;
	}

	/**
	 * A null result from createInfo is cached as null, so a later call builds the record again.
	 */
	public static synchronized DeviceInfo getDeviceInfo(Context context) {
		if (cachedInfo != null) {
			return cachedInfo;
		}
		if (context != null) {
			DeviceInfo info = createInfo(context);
			cachedInfo = info;
			return info;
		}
		return null;
	}
}
