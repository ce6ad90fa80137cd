// Stand-in for the Linphone SDK (org.linphone.core): parameters of a call, here its custom SIP headers.
package org.linphone.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class CallParams {
    private final Map<String, String> customHeaders = new LinkedHashMap<>();

    CallParams() {
    }

    public void addCustomHeader(String name, String value) {
        customHeaders.put(name, value);
    }

    public String getCustomHeader(String name) {
        for (Map.Entry<String, String> e : customHeaders.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return null;
    }
}
