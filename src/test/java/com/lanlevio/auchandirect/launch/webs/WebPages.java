package com.lanlevio.auchandirect.launch.webs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

	/**
	 * Plays the page the web view loaded as a user does: fetches it from the stand-in, posts its form (name=value&...)
	 * with redirects off and answers the URL the page sent the browser to.
	 */
	public static String post(WebView view, String form) throws IOException {
		String url = shadowOf(view).getLastLoadedUrl();
		String page = read(new URL(url).openConnection().getInputStream());
		Matcher action = Pattern.compile("<form[^>]*action=\"([^\"]*)\"").matcher(page);
		URL target = action.find() && !action.group(1).isEmpty() ? new URL(new URL(url), action.group(1).replace("&amp;", "&")) : new URL(url);
		HttpURLConnection post = (HttpURLConnection) target.openConnection();
		post.setInstanceFollowRedirects(false);
		post.setRequestMethod("POST");
		post.setDoOutput(true);
		post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = post.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		String location = post.getHeaderField("Location");
		if (location == null) {
			throw new AssertionError("page answered " + post.getResponseCode() + ": " + read(post.getResponseCode() < 400 ? post.getInputStream() : post.getErrorStream()));
		}
		return new URL(target, location).toString();
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		in.close();
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/** The page at the URL starts and finishes loading, as the web view would tell its client. */
	public static void open(WebView view, String url) {
		WebViewClient client = shadowOf(view).getWebViewClient();
		client.onPageStarted(view, url, null);
		client.onPageFinished(view, url);
	}
}
