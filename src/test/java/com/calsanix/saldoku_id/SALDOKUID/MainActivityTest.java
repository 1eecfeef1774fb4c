/*
 * Checks the launched screen against its designer settings: the loaded URL, title, hidden title
 * bar, full screen, status bar colour and WebViewer1's binding. It also checks that in live mode
 * the component is made at once. The Scheme procedures the screen exposes are driven directly,
 * including their argument checks, and PageLoaded travels from the WebView through EventDispatcher
 * to a handler bound by name. Runtime errors become dialogs or log lines. The REPL flag,
 * EventDispatcher's registrations and the active form are static, so a test that changes one must
 * restore it or start a fresh activity.
 */
package com.calsanix.saldoku_id.SALDOKUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * Must equal the URL the screen loads; pageLoaded also reports it as the finished page, so a
   * handler receives exactly this string.
   */
  private static final String PORTAL = "https://portal.example/member";

  private static Symbol symbol(String name) {
    // string->symbol interns, so equal names give the same Symbol, which the assertSame checks
    // rely on.
    return misc.string$To$Symbol(name);
  }

  /** A handler that keeps the arguments it is called with. */
  private static Procedure recorder(final List<Object> calls) {
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        // All arguments of a call are appended flat, so one PageLoaded call adds just its URL.
        calls.addAll(Arrays.asList(args));
        return null;
      }
    };
  }

  /** WebViewer1's page finishes loading, as the WebView tells its client on a device. */
  private static void pageLoaded(Main_Activity activity) {
    WebView view = Launcher.webView(activity);
    // WebViewer's client turns this callback into EventDispatcher.dispatchEvent with the event
    // PageLoaded and this URL.
    shadowOf(view).getWebViewClient().onPageFinished(view, PORTAL);
  }

  private static void assertScreenSet(Main_Activity activity) {
    assertEquals(PORTAL, shadowOf(Launcher.webView(activity)).getLastLoadedUrl());
    assertEquals("Main_Activity", activity.getTitle().toString());
    assertFalse(activity.getActionBar().isShowing());
    assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    assertEquals(0xFFFFFF00, activity.getWindow().getStatusBarColor());
    // The component bound in the form environment must be the very object held in the field.
    assertSame(activity.WebViewer1, activity.lookupInFormEnvironment(symbol("WebViewer1")));
  }

  @Test
  public void startShowsThePortal() throws Exception {
    Main_Activity activity = Launcher.start();
    assertScreenSet(activity);
    // isBound is checked first because a null from get alone would not show whether the name is
    // bound.
    assertTrue(activity.global$Mnvar$Mnenvironment.isBound(symbol("*the-null-value*")));
    assertNull(activity.global$Mnvar$Mnenvironment.get(symbol("*the-null-value*")));
  }

  @Test
  public void liveModeAddsWebViewerAtOnce() throws Exception {
    // The flag is static and read when the screen starts, so it is set before start and reset in
    // finally, or later tests would run in live mode.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      Main_Activity activity = Launcher.start();
      assertScreenSet(activity);
      // An empty queue shows WebViewer1 was made immediately rather than queued, while
      // assertScreenSet confirms it still exists.
      assertSame(LList.Empty, activity.components$Mnto$Mncreate);
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
  }

  @Test
  public void schemeCallersReachTheScreen() throws Throwable {
    final Main_Activity activity = Launcher.start();
    Symbol answer = symbol("answer");
    activity.add$Mnto$Mnform$Mnenvironment.apply2(answer, 42);
    assertEquals(42, activity.lookup$Mnin$Mnform$Mnenvironment.apply1(answer));
    // The second argument is the default returned for an unbound name.
    assertEquals("none", activity.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("unbound"), "none"));
    assertEquals(Boolean.TRUE, activity.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(answer));
    // A String where a Symbol is needed is refused by the procedure's argument check with
    // WrongType.
    assertThrows(WrongType.class, () -> activity.add$Mnto$Mnform$Mnenvironment.apply2("answer", 1));
    assertThrows(WrongType.class, () -> activity.lookup$Mnin$Mnform$Mnenvironment.apply0());

    List<Object> calls = new ArrayList<>();
    // The handler's name is component and event joined by a dollar sign, as
    // EventDispatcher.makeFullEventName builds it.
    activity.add$Mnto$Mnform$Mnenvironment.apply2(symbol("WebViewer1$PageLoaded"), recorder(calls));
    // The arguments travel as one Object[]; TRUE means a handler ran.
    assertEquals(Boolean.TRUE, activity.dispatchEvent.apply4(activity.WebViewer1, "WebViewer1", "PageLoaded",
        new Object[] { PORTAL }));
    assertEquals(List.of(PORTAL), calls);
    // A bare String in place of the argument array is refused.
    assertThrows(WrongType.class,
        () -> activity.dispatchEvent.apply4(activity.WebViewer1, "WebViewer1", "PageLoaded", PORTAL));

    // The error's type becomes the dialog title and its message the dialog body.
    activity.process$Mnexception.apply1(new YailRuntimeError("Bad value", "Invalid Property"));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Invalid Property", shadowOf(dialog).getTitle());
    assertEquals("Bad value", shadowOf(dialog).getMessage());
  }

  @Test
  public void symbolAppendJoinsSymbols() throws Throwable {
    // The names are concatenated and interned, so "Web" plus "Viewer1" gives the same symbol as
    // symbol("WebViewer1").
    assertSame(symbol("WebViewer1"), Main_Activity.symbolAppend(new Object[] { symbol("Web"), symbol("Viewer1") }));
    assertThrows(WrongType.class, () -> Main_Activity.symbolAppend(new Object[] { symbol("Web"), "Viewer1" }));
  }

  @Test
  public void pageLoadedReachesItsHandler() throws Throwable {
    Main_Activity activity = Launcher.start();
    List<Object> calls = new ArrayList<>();
    activity.add$Mnto$Mnform$Mnenvironment.apply2(symbol("WebViewer1$PageLoaded"), recorder(calls));
    // Without this registration EventDispatcher hands PageLoaded to no form, so the handler would
    // not run.
    EventDispatcher.registerEventForDelegation(activity, "WebViewer1", "PageLoaded");
    pageLoaded(activity);
    assertEquals(List.of(PORTAL), calls);

    // A name that is not bound unregisters its event: once bound, it is not reached again.
    calls.clear();
    // Leaves Gone as the only registered pair for PageLoaded.
    EventDispatcher.unregisterEventForDelegation(activity, "WebViewer1", "PageLoaded");
    EventDispatcher.registerEventForDelegation(activity, "Gone", "PageLoaded");
    pageLoaded(activity);
    activity.add$Mnto$Mnform$Mnenvironment.apply2(symbol("Gone"), activity.WebViewer1);
    activity.add$Mnto$Mnform$Mnenvironment.apply2(symbol("Gone$PageLoaded"), recorder(calls));
    pageLoaded(activity);
    // Had the unbound dispatch kept Gone registered, the handler bound afterwards would have
    // received the URL.
    assertTrue(calls.isEmpty());
  }

  @Test
  public void runtimeErrorsReachTheUser() throws Throwable {
    Main_Activity activity = Launcher.start();
    // A handler that throws stands in for a failing event block.
    activity.add$Mnto$Mnform$Mnenvironment.apply2(symbol("WebViewer1$PageLoaded"), new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        throw new IllegalStateException("Handler failed");
      }
    });
    EventDispatcher.registerEventForDelegation(activity, "WebViewer1", "PageLoaded");
    pageLoaded(activity);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(dialog).getTitle());
    assertEquals("Handler failed", shadowOf(dialog).getMessage());
    // The dialog's positive button ends the activity.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Runs any work the click posted to the main looper before isFinishing is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.isFinishing());

    // The message is expected among Robolectric's captured log entries at ERROR level.
    activity.send$Mnerror.apply1("Lost the companion");
    assertTrue(ShadowLog.getLogs().stream()
        .anyMatch(log -> log.type == Log.ERROR && "Lost the companion".equals(log.msg)));
  }
}
