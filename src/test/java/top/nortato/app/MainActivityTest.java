/*
 * Robolectric tests that start MainActivity from the package's launcher intent and check that the
 * bridge WebView loads the local page, that full-screen flags return after a stop and restart, and
 * that the WebView has the expected settings. Each test builds its own activity.
 */
package top.nortato.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.*;
import com.getcapacitor.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * The component check makes every test fail if the launcher stops pointing at MainActivity;
   * setup runs create, start and resume.
   */
  private ActivityController<MainActivity> launch() {
    var intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("top.nortato.app");
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(MainActivity.class, intent).setup();
  }

  @Test
  public void startLoadsTheBundledPage() throws Exception {
    MainActivity activity = launch().get();
    assertEquals("http://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
    // Opening the asset throws if the bundled page is missing.
    activity.getAssets().open("public/index.html").close();
  }

  @Test
  public void systemBarsAreHiddenOnEveryStart() {
    ActivityController<MainActivity> controller = launch();
    View decorView = controller.get().getWindow().getDecorView();
    int fullScreen = 0x1706; // LAYOUT_STABLE, LAYOUT_HIDE_NAVIGATION, LAYOUT_FULLSCREEN, IMMERSIVE_STICKY, HIDE_NAVIGATION, FULLSCREEN
    assertEquals(fullScreen, decorView.getSystemUiVisibility());
    controller.stop();
    // Clearing the flags means the next assertion proves restart sets them again.
    decorView.setSystemUiVisibility(0);
    controller.restart();
    assertEquals(fullScreen, decorView.getSystemUiVisibility());
  }

  @Test
  public void webViewIsSetUpForThePage() {
    WebView webView = launch().get().getBridge().getWebView();
    assertEquals(View.LAYER_TYPE_HARDWARE, webView.getLayerType());
    assertTrue(webView.getSettings().getUseWideViewPort());
    assertTrue(webView.getSettings().getLoadWithOverviewMode());
    // Compares exact classes, so a subclass would fail.
    assertEquals(BridgeWebChromeClient.class, shadowOf(webView).getWebChromeClient().getClass());
  }
}
