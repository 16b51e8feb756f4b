/*
 * Base fragment that shows a web page in a WebView and passes URL anchors to subclasses.
 * Subclasses give the address through getUrl and receive the text from the last '#' through
 * handleAnchors. The WebViewClient set in onActivityCreated picks the anchor out on page start or
 * page finish and forwards it. The same setup answers HTTP authentication for the configured
 * server and sends mail and phone links to other apps. It also routes page file pickers through
 * startActivityForResult, and onActivityResult hands the picked file back through the stored
 * callback. The injected config must be set before onActivityCreated, which reads its server
 * credentials.
 */
package com.lanlevio.auchandirect.launch.webs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.adobe.mobile.Visitor;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.globals.utils.Base64;
import com.lanlevio.edrive.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public abstract class AbstractWebViewFragment extends BaseFragment {
    /**
     * Request code that lets onActivityResult recognise the answer to the file pick.
     */
    private static final int PICKFILE_REQUEST_CODE = 1;
    @Inject
    protected Config config;
    //views
    protected WebView webView;
    protected ProgressBar progressBar;
    protected TextView tvNoNetwork;
    /**
     * The page's pending file chooser callback, kept until onActivityResult answers it and then
     * cleared.
     */
    protected ValueCallback<Uri[]> mFilePathCallback;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //on get la vue
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        // On récupère les composants nécessaires.
        webView = (WebView) view.findViewById(R.id.webview);
        tvNoNetwork = (TextView) view.findViewById(R.id.webview_tv_no_network);
        progressBar = (ProgressBar) view.findViewById(R.id.webview_loading_wheel);
        return view;
    }

    /**
     * Runs after onCreateView, so webView, progressBar and tvNoNetwork are already bound here.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // On donne le focus à la WebView.
        webView.requestFocusFromTouch();

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // On configure la WebView.
        webView.setWebChromeClient(new WebChromeClient());

        // On configure le client permettant de savoir si on va continuer à recharger les URL suivantes (ajax, GET ...etc)
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpAuthRequest(WebView view, @NonNull HttpAuthHandler handler, String host, String realm) {

                // Credentials are given only when the challenging host matches the host of this
                // fragment's own URL. Other hosts fall back to the default handling, which cancels
                // the request.
                String serverHost = Uri.parse(getUrl()).getHost();
                if (config.getServerAuth() != null && host != null && host.equalsIgnoreCase(serverHost)) {
                    handler.proceed(config.getServerAuth().getLogin(), config.getServerAuth().getPassword());
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                int position = url.lastIndexOf("#");
                if (position != -1) {
                    String anchor = url.substring(position);
                    // Anchors starting with "#connexiontoken_" are handled as soon as loading
                    // starts, and all others wait for onPageFinished, so each anchor reaches
                    // handleAnchors from only one of the two callbacks.
                    if (anchor.startsWith("#connexiontoken_")) {
                        handleAnchors(anchor);
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // This class never shows the wheel again, so it stays hidden after the first page
                // finishes.
                progressBar.setVisibility(View.GONE);

                int position = url.lastIndexOf("#");
                if (position != -1) {
                    String anchor = url.substring(position);
                    if (!anchor.startsWith("#connexiontoken_")) {
                        handleAnchors(anchor);
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // mailto and tel links go to mail and dialer apps, and every other URL loads in
                // this same WebView. Returning true tells the WebView this method has handled the
                // navigation.
                if (url.startsWith("mailto:")) {

                    startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));

                } else if (url.startsWith("tel:")) {

                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));

                } else {

                    view.loadUrl(url);
                }

                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // WebResourceError.getDescription exists only from API 23 on, hence the version
                // check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.d("DBER", "ERROR : " + error.getDescription().toString());
                }
            }

            // The newer overload calls super, whose default forwards main-frame errors to this
            // method, so on every version a failing page shows its error text as a short toast.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
            }

        });

        // Replaces the plain WebChromeClient set above; file chooser support is the only chrome
        // behaviour it adds.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {

                // Returning true keeps the page waiting until onActivityResult answers the stored
                // callback.
                mFilePathCallback = filePathCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setType("*/*");
                startActivityForResult(i, PICKFILE_REQUEST_CODE);
                return true;
            }
        });

        // On load l'URL en utilisant AdobeMobile pour avoir le tracking.
        webView.clearCache(true);
        String url = Visitor.appendToURL(getUrl());

        // Si une authentification serveur est configurée, on l'envoie en en-tête Basic.
        if (config.getServerAuth() != null) {
            // The header carries "Basic " followed by the encoded "login:password". It goes with
            // this first request only; later navigations use loadUrl without extra headers and
            // rely on onReceivedHttpAuthRequest.
            String serilogin = config.getServerAuth().getLogin() + ":" + config.getServerAuth().getPassword();
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Authorization", "Basic " + Base64.encode(serilogin.getBytes()));
            webView.loadUrl(url, extraHeaders);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Address of the page to load; also decides which host receives the server credentials.
     */
    protected abstract String getUrl();

    /**
     * Receives the URL text from the last '#' on, the '#' included.
     */
    protected abstract void handleAnchors(String anchor);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Uri[] results = null;
        if (requestCode == PICKFILE_REQUEST_CODE) {
            // A cancelled or empty pick still answers the page, with null.
            if (data != null && resultCode == Activity.RESULT_OK && data.getData() != null) {
                results = new Uri[]{data.getData()};
            }
            // Clearing the callback after answering makes a second result do nothing, since a
            // chooser callback is answered once.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // On affiche ou non le message comme quoi nous n'avons pas de réseau.
        tvNoNetwork.setVisibility(NetworkUtils.isConnected(getActivity()) ? View.GONE : View.VISIBLE);
    }
}
