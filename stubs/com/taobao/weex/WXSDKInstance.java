// Stand-in for the host app's SDK (Weex): a page instance on its UI context.
package com.taobao.weex;

import android.content.Context;

public class WXSDKInstance {
    private final Context uiContext;

    /**
     * Only stores the context; the Weex constructor also assigns the instance an id and sets up
     * other state.
     */
    public WXSDKInstance(Context uiContext) {
        this.uiContext = uiContext;
    }

    public Context getUIContext() {
        return uiContext;
    }
}
