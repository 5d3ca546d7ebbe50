/*
 * Shows the forum web page inside an activity and handles back navigation for it. onCreate
 * inflates the activity_web_forum layout by name, finds the back button and WebView, wires the
 * button to onBack, then configures the WebView and loads the home URL built from the FN_APP_ID
 * meta-data value. Both the on-screen button and the system back key go through onBack, which
 * steps the WebView back and closes the activity once the WebView's URL equals the home URL. The
 * static instance field is set in onCreate and cleared in finish, so other code can tell whether
 * the screen is open.
 */
package com.fensatec.libForum;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.fensatec.FNLifecycleBroadcast;
import com.fensatec.util.FNUtils;
import com.fensatec.util.ResourceUtil;

public class FNForumWebActivity extends Activity {
	// ------------------------------------------- 控件 --------------------------------------------
	private WebView mWebView;
	private Button mBtnBack;
	// ------------------------------------------ 成员变量 -----------------------------------------
	private String Url;
	// ------------------------------------------ 单例实现 -----------------------------------------
	static FNForumWebActivity instance = null;
	private static String Tag = FNForumWebActivity.class.getSimpleName();



	// ------------------------------------------ 生命周期 -----------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// The layout and view IDs are resolved by name through ResourceUtil, so these strings must
		// match the resource names.
		setContentView(ResourceUtil.getResourcesIdByName(this, "layout", "activity_web_forum"));

		mBtnBack = findViewById(ResourceUtil.getResourcesIdByName(this, "id", "fn_forum_btn_back"));
		mWebView = findViewById(ResourceUtil.getResourcesIdByName(this, "id", "fn_forum_web_view"));

		setOnClickListener();
		// setWebView must run before any back press, because it assigns Url, which onBack compares
		// against.
		setWebView();
	}

	public void onBack() {
		if (mWebView == null) return;

		mWebView.goBack();

		// Url is the home page with the appid query, so matching it closes the activity; on any
		// other page the activity stays open.
		if (mWebView.getUrl().equals(Url)) {
			finish();
			FNLifecycleBroadcast.getInstance().onFoldFloatsRoundView(2);
		}
	}

	@Override
	public void finish() {
		instance = null;
		super.finish();
		// Passing 0 for both animations closes the screen with no transition.
		overridePendingTransition(0, 0);
	}

	@SuppressLint("MissingSuperCall")
	@Override
	public void onBackPressed() {
		// super is not called, so the system back key never finishes the activity directly; onBack
		// alone decides.
		Log.d(Tag, "onBackPressed");
		onBack();
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d(Tag, "onResume");
	}




	// ------------------------------------------ 初始化WebView --------------------------------------
	/**
	 * Set onclick listener of the back button
	 */
	private void setOnClickListener() {
		mBtnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBack();
			}
		});
	}

	/**
	 * Set WebView, data and webView behaviour
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void setWebView() {
		String appId = FNUtils.getApplicationMetaData("FN_APP_ID");
		Url = "https://forum-host.example/html/forum/#/home?appid=" + appId;
		WebSettings settings = mWebView.getSettings();
		// 设置支持javascript
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);

		String appCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
		settings.setAppCachePath(appCacheDir);

		settings.setAllowFileAccess(false);
		settings.setAppCacheEnabled(true);

		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.d(Tag, "url:" + url);
				if (url.startsWith("mqqopensdkapi://") || url.endsWith(".apk")) {
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					try {
						FNForumWebActivity.this.startActivity(i);
					} catch (ActivityNotFoundException e) {
						Log.d(Tag, "no app for:" + url);
					}
					return true;
				} else {
					view.loadUrl(url);
					return true;
				}
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				Log.d(Tag, "onPageStarted:" + url);
			}
		});

		mWebView.loadUrl(Url);
	}
}
