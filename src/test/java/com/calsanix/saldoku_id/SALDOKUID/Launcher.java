/*
 * Starts the app as the launcher does: the manifest's launch intent is resolved to an activity
 * class, which Robolectric runs through full setup. It then finds the WebView that WebViewer1
 * added to the content. The launch test feeds that view a camera permission request and an SSL
 * error and prints what the screen holds. MainActivityTest reuses start and webView.
 */
package com.calsanix.saldoku_id.SALDOKUID;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the app as Android would, from the manifest's launcher intent, and prints
 * what the screen then holds. Run with: mvn -q test -Dtest=Launcher
 **/
@RunWith(RobolectricTestRunner.class)
public class Launcher {
  static Main_Activity start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // Resolves the activity whose filter is MAIN/LAUNCHER; with none the intent is null and the
    // next line throws NullPointerException.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // setup runs create through resume, so the form's onCreate has already run $define; the cast
    // fails if the launcher activity is another class.
    return (Main_Activity) Robolectric.buildActivity(type, launch).setup().get();
  }

  /** The view that WebViewer1 put in the screen's content. */
  static WebView webView(Activity activity) {
    // Holds only while the WebView is the first view added to the content.
    return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
  }

  @Test
  public void launch() throws Exception {
    Main_Activity activity = start();
    WebView view = webView(activity);
    // The one-element arrays let the anonymous handlers write back; the starting words stay if
    // deny or cancel is called instead.
    final String[] camera = { "denied" };
    shadowOf(view).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
      public Uri getOrigin() { return Uri.parse("https://portal.example"); }
      public String[] getResources() { return new String[] { RESOURCE_VIDEO_CAPTURE }; }
      public void grant(String[] resources) { camera[0] = "allowed"; }
      public void deny() { }
    });
    final String[] ssl = { "cancelled" };
    shadowOf(view).getWebViewClient().onReceivedSslError(view, new SslErrorHandler() {
      public void proceed() { ssl[0] = "ignored"; }
      public void cancel() { }
    }, null);
    System.out.println("title: " + activity.getTitle());
    System.out.println("title bar shown: " + activity.getActionBar().isShowing());
    System.out.println("status bar shown: "
        + ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0));
    // %08X keeps leading zeros, so any ARGB colour prints as exactly eight hex digits.
    System.out.printf("status bar colour: %08X%n", activity.getWindow().getStatusBarColor());
    System.out.println("WebViewer1 loaded: " + shadowOf(view).getLastLoadedUrl());
    System.out.println("camera: " + camera[0] + ", zoom: " + view.getSettings().supportZoom() + ", SSL errors: " + ssl[0]);
  }
}
