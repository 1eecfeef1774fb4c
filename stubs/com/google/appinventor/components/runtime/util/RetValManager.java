// Stand-in for App Inventor's RetValManager, the channel to the companion: errors go to the Android
// log, where the companion's reader takes them.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
  private static final String TAG = "RetValManager";

  public static void sendError(String message) {
    Log.e(TAG, message);
  }
}
