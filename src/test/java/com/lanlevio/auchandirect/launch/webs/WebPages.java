package com.lanlevio.auchandirect.launch.webs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives a web view page of the stand-in server, since web views load nothing under Robolectric: posts the page's
 * form over HTTPS and hands the redirect's URL, with its anchor, to the app's WebViewClient.
 */
public final class WebPages {
	private WebPages() {
	}

	/** The web view of the activity's web page fragment. */
	public static WebView webView(FragmentActivity activity) {
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if (fragment instanceof AbstractWebViewFragment) {
				return ((AbstractWebViewFragment) fragment).webView;
			}
		}
		throw new AssertionError("no web page on " + activity);
	}

	/** Posts the form (name=value&...) of the page the web view loaded; returns the redirect's URL, or null. */
	public static String post(WebView view, String form) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(view).getLastLoadedUrl()).openConnection();
		connection.setInstanceFollowRedirects(false);
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		connection.getResponseCode();
		return connection.getHeaderField("Location");
	}

	/** The page at the URL starts and finishes loading, as the web view would tell its client. */
	public static void open(WebView view, String url) {
		WebViewClient client = shadowOf(view).getWebViewClient();
		client.onPageStarted(view, url, null);
		client.onPageFinished(view, url);
	}
}
