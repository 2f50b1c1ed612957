/*
 * Walks all network interfaces in their enumeration order and returns the first non-loopback
 * address of the requested family. It returns an empty string when no address matches or when
 * enumeration throws.
 */
package app.util

import timber.log.Timber
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface
import java.util.Locale

/**
 * Network 관련 유틸리티 메소드
 */

/**
 * Return local ip address, InetAddress 인스턴스를 받아오지 못할 경우 빈 문자열 리턴
 * **/
fun getLocalIpAddress(ipv4: Boolean): String {
	try {
		val interfaces = NetworkInterface.getNetworkInterfaces()
		while (interfaces.hasMoreElements()) {
			val networkInterface = interfaces.nextElement()
			val addrs = networkInterface.inetAddresses
			while (addrs.hasMoreElements()) {
				val addr = addrs.nextElement()
				if (addr.isLoopbackAddress.not()) {
					var sAddr = addr.hostAddress
					if (ipv4) {
						if (addr is Inet4Address) {
							return sAddr
						}
					} else {
						if (addr is Inet6Address) {
							// IPv6 host strings can carry a scope suffix: "fe80::1%wlan0" is cut
							// to "fe80::1" and then upper-cased to "FE80::1".
							val seperatorIndex = sAddr.indexOf('%')
							if (seperatorIndex >= 0) {
								sAddr = sAddr.substring(0, seperatorIndex)
							}
							return sAddr.uppercase(Locale.ROOT)
						}
					}
				}
			}
		}
	} catch (e: Exception) {
		// The exception is logged and swallowed, so callers see only the empty-string result.
		Timber.e(e)
	}
	return ""
}
