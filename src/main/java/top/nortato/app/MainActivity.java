/*
 * Runs on each start of this Capacitor bridge activity: it switches the window to immersive full
 * screen, then tunes the bridge's WebView with hardware layering, gesture-free media, a wide
 * viewport, DOM and database storage, JavaScript, and a bridge-backed chrome client.
 */
package top.nortato.app;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.getcapacitor.BridgeActivity;
import com.getcapacitor.BridgeWebChromeClient;

public class MainActivity extends BridgeActivity {
  @Override
  public void onStart() {
    super.onStart();

    //去除状态栏
    View decorView = getWindow().getDecorView();
    // The flags are set on every start, so full screen is restored whenever the activity becomes
    // visible again.
    decorView.setSystemUiVisibility(
      View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_FULLSCREEN
    );
    WebView _appWebview = this.getBridge().getWebView();
    WebSettings _settings = _appWebview.getSettings();
    _appWebview.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
    // Lets page audio and video start playing without a user tap.
    _settings.setMediaPlaybackRequiresUserGesture(false);
    /* 使能视窗*/
    _settings.setUseWideViewPort(true);
    /* 自适应列表宽度 */
    _settings.setLoadWithOverviewMode(true);
    /* 使能存储 */
    _settings.setDomStorageEnabled(true);
    _settings.setDatabaseEnabled(true);
    /* 使能脚本 */
    _settings.setJavaScriptEnabled(true);
    /* webview的权限 */
    _appWebview.setWebChromeClient(new BridgeWebChromeClient(getBridge()));
  }
}
