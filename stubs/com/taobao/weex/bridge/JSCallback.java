// Stand-in for the host app's SDK (Weex): the JavaScript callback a module answers through.
package com.taobao.weex.bridge;

/**
 * Lacks invokeAndKeepAlive, which the Weex interface also declares.
 */
public interface JSCallback {
    void invoke(Object data);
}
