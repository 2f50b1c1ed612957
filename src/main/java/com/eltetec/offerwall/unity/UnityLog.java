/*
 * Joins prefix and value into one debug log line under a tag.
 */
package com.eltetec.offerwall.unity;

import com.eltetec.offerwall.common.log.Logger;

public final class UnityLog {
  public static void log(String prefix, String value, String tag) {
    Logger.debug(tag, prefix+value);
  }
}
