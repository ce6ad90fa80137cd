// Stand-in for the Linphone SDK (org.linphone.core): SIP transport of an address.
package org.linphone.core;

public enum TransportType {
    Udp, Tcp, Tls
}
