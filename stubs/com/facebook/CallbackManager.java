// Stand-in for the Facebook SDK: the handle a login result is routed through (LoginManager keeps its callback).
package com.facebook;

public class CallbackManager {
    CallbackManager() {}

    public static class Factory {
        private Factory() {}

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
