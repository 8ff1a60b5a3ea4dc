// Stand-in for the unserved AgentWeb library: the platform WebChromeClient.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
