// Stand-in for Fabric's kit base class (the crash-reporting SDK is not served here): a kit that Fabric starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
