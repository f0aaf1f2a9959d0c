// Stand-in for AndEngine's WifiUtils: the device's Wi-Fi IPv4 address as WifiManager reports it.
package org.andengine.extension.multiplayer.protocol.util;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class WifiUtils {
	@SuppressWarnings("deprecation")
	public static String getWifiIPv4Address(final Context pContext) throws UnknownHostException {
		final WifiManager wifiManager = (WifiManager) pContext.getSystemService(Context.WIFI_SERVICE);
		/* The int holds the address's bytes lowest first. */
		final int address = wifiManager.getConnectionInfo().getIpAddress();
		final byte[] bytes = { (byte) address, (byte) (address >> 8), (byte) (address >> 16), (byte) (address >> 24) };
		return InetAddress.getByAddress(bytes).getHostAddress();
	}
}
