// Stand-in for App Inventor's WebViewer: a WebView that fills the screen's content and fires
// PageLoaded through EventDispatcher when a page has loaded.
package com.google.appinventor.components.runtime;

import android.net.http.SslError;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewer implements Component {
  private final WebView webView;
  private boolean allowCamera;
  private boolean ignoreSslErrors;

  public WebViewer(Form container) {
    webView = new WebView(container);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        EventDispatcher.dispatchEvent(WebViewer.this, "PageLoaded", url);
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (ignoreSslErrors) {
          handler.proceed();
        } else {
          handler.cancel();
        }
      }
    });
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onPermissionRequest(PermissionRequest request) {
        if (allowCamera) {
          request.grant(request.getResources());
        } else {
          request.deny();
        }
      }
    });
    // The view goes straight into the activity's content here; App Inventor's WebViewer is added
    // through its container's layout instead.
    container.addContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
  }

  public void HomeUrl(String url) {
    webView.loadUrl(url);
  }

  public void AllowCamera(boolean allow) {
    allowCamera = allow;
  }

  public void IgnoreSslErrors(boolean ignore) {
    ignoreSslErrors = ignore;
  }

  public void ZoomEnabled(boolean enabled) {
    webView.getSettings().setSupportZoom(enabled);
    webView.getSettings().setBuiltInZoomControls(enabled);
  }
}
