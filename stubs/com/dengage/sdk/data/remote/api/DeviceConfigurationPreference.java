// Stand-in for the Dengage SDK: which push services the device uses.
package com.dengage.sdk.data.remote.api;

public enum DeviceConfigurationPreference {
    Google,
    Huawei,
    GoogleAndHuawei
}
