// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.service;

import java.util.UUID;

/**
 * Service and characteristic ids of the bracelet. The stand-in does not speak the bracelet's GATT
 * protocol, so these are stand-in ids derived from their names; only the notify descriptor is the
 * Bluetooth standard client characteristic configuration descriptor.
 */
final class GattUuids {
    static final UUID NOTIFY_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final UUID BASE_SERVICE = id("base.service");
    static final UUID BASE_WRITE = id("base.write");
    static final UUID BASE_NOTIFY = id("base.notify");
    static final UUID BIG_SERVICE = id("big.service");
    static final UUID BIG_WRITE = id("big.write");
    static final UUID BIG_NOTIFY = id("big.notify");
    static final UUID THEME_SERVICE = id("theme.service");
    static final UUID THEME_WRITE = id("theme.write");
    static final UUID THEME_NOTIFY = id("theme.notify");
    static final UUID PROTOBUF_SERVICE = id("protobuf.service");
    static final UUID PROTOBUF_1 = id("protobuf.1");
    static final UUID PROTOBUF_2 = id("protobuf.2");
    static final UUID PROTOBUF_3 = id("protobuf.3");
    static final UUID PROTOBUF_4 = id("protobuf.4");

    private GattUuids() {
    }

    private static UUID id(String name) {
        return UUID.nameUUIDFromBytes(("zhbracelet." + name).getBytes());
    }
}
