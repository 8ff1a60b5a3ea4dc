// Stand-in for the unserved AgentWeb library.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays { ASK }
}
