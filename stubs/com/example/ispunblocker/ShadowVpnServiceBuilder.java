/*
 * Stand-in for Android's VPN interface (the TUN device of the host), which Robolectric lacks.
 * A Robolectric shadow of VpnService.Builder with only the members DnsVpnService calls: it records
 * what the service configures, and establish() acts as Android does: null while the app holds no
 * VPN consent, else a real two-way descriptor. That descriptor is one end of a loopback connection;
 * the other end (device()) is where a test or the launcher writes packets in and reads them out.
 * Closing the descriptor shuts the connection down, which wakes a read blocked on it, as closing
 * a device does.
 */
package com.example.ispunblocker;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.List;

@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {
    private static final List<ShadowVpnServiceBuilder> established = new ArrayList<>();

    @RealObject
    private VpnService.Builder realBuilder;

    private String address;
    private final List<String> dnsServers = new ArrayList<>();
    private String session;
    private final List<Integer> families = new ArrayList<>();
    private SocketChannel interfaceEnd;
    private SocketChannel deviceEnd;

    /** The builders whose establish() gave an interface, oldest first. */
    public static synchronized List<ShadowVpnServiceBuilder> established() {
        return new ArrayList<>(established);
    }

    /** Forgets the interfaces established so far. */
    public static synchronized void reset() {
        established.clear();
    }

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        // Each call replaces the address kept here, so only the last is recorded and none is
        // checked, unlike Android's Builder, which adds every address and rejects an invalid one.
        this.address = address + "/" + prefixLength;
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        dnsServers.add(address);
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder setSession(String session) {
        this.session = session;
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder allowFamily(int family) {
        families.add(family);
        return realBuilder;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException, ReflectiveOperationException {
        if (VpnService.prepare(RuntimeEnvironment.getApplication()) != null) {
            return null;
        }
        try (ServerSocketChannel server = ServerSocketChannel.open()) {
            server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            deviceEnd = SocketChannel.open(server.getLocalAddress());
            interfaceEnd = server.accept();
        }
        Field fd = interfaceEnd.getClass().getDeclaredField("fd");
        fd.setAccessible(true);
        ParcelFileDescriptor descriptor = new ParcelFileDescriptor((FileDescriptor) fd.get(interfaceEnd)) {
            @Override
            public void close() throws IOException {
                if (interfaceEnd.isOpen()) {
                    interfaceEnd.shutdownInput();
                    interfaceEnd.close();
                }
                super.close();
            }
        };
        synchronized (ShadowVpnServiceBuilder.class) {
            established.add(this);
        }
        return descriptor;
    }

    public String address() {
        return address;
    }

    public List<String> dnsServers() {
        return dnsServers;
    }

    public String session() {
        return session;
    }

    public List<Integer> families() {
        return families;
    }

    /** The device's far end: what is written here the interface reads, and the reverse. */
    public SocketChannel device() {
        return deviceEnd;
    }

    /** Whether the app has closed the interface. */
    public boolean isClosed() {
        return !interfaceEnd.isOpen();
    }
}
