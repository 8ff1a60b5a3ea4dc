// Stand-in for the unserved AgentWeb library: the platform WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
