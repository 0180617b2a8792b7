// Stand-in for the host app's SDK (Weex): only what this plug-in calls.
package com.taobao.weex;

public class WXSDKEngine {
    public abstract static class DestroyableModule {
        /**
         * In Weex this field comes from WXModule, which DestroyableModule extends; here it sits on
         * DestroyableModule itself.
         */
        public WXSDKInstance mWXSDKInstance;

        public abstract void destroy();
    }
}
