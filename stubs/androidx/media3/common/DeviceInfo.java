// Stands in here for media3's DeviceInfo, which Maven Central does not serve.
package androidx.media3.common;

public final class DeviceInfo {
}
