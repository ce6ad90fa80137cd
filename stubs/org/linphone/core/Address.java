// Stand-in for the Linphone SDK (org.linphone.core): a parsed SIP address ("Name" <sip:user@domain:port;params>).
package org.linphone.core;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class Address {
    private final String scheme;
    private final String username;
    private final String domain;
    private final int port;
    private final String displayName;
    /**
     * Only the URI parameters change after parsing in this stub, through setTransport; the SDK's
     * Address also has setters for display name, username, domain and port.
     */
    private final Map<String, String> uriParams;

    private Address(String scheme, String username, String domain, int port, String displayName,
            Map<String, String> uriParams) {
        this.scheme = scheme;
        this.username = username;
        this.domain = domain;
        this.port = port;
        this.displayName = displayName;
        this.uriParams = uriParams;
    }

    static Address parse(String text) {
        if (text == null) return null;
        String s = text.trim();
        String displayName = null;
        int lt = s.indexOf('<');
        if (lt >= 0) {
            int gt = s.indexOf('>', lt);
            if (gt < 0) return null;
            String name = s.substring(0, lt).trim();
            if (name.length() >= 2 && name.startsWith("\"") && name.endsWith("\"")) {
                name = name.substring(1, name.length() - 1);
            }
            displayName = name.isEmpty() ? null : name;
            s = s.substring(lt + 1, gt).trim();
        }
        int colon = s.indexOf(':');
        if (colon < 0) return null;
        String scheme = s.substring(0, colon).toLowerCase(Locale.ROOT);
        if (!scheme.equals("sip") && !scheme.equals("sips")) return null;
        String rest = s.substring(colon + 1);
        Map<String, String> params = new LinkedHashMap<>();
        int semi = rest.indexOf(';');
        if (semi >= 0) {
            for (String p : rest.substring(semi + 1).split(";")) {
                if (p.isEmpty()) continue;
                int eq = p.indexOf('=');
                params.put(eq < 0 ? p : p.substring(0, eq), eq < 0 ? null : p.substring(eq + 1));
            }
            rest = rest.substring(0, semi);
        }
        String username = null;
        int at = rest.lastIndexOf('@');
        if (at >= 0) {
            username = rest.substring(0, at);
            if (username.isEmpty()) return null;
            rest = rest.substring(at + 1);
        }
        int port = 0;
        int portColon = rest.lastIndexOf(':');
        if (portColon >= 0 && !rest.startsWith("[")) {
            try {
                port = Integer.parseInt(rest.substring(portColon + 1));
            } catch (NumberFormatException e) {
                return null;
            }
            rest = rest.substring(0, portColon);
        }
        if (rest.isEmpty() || rest.matches(".*[\\s<>\"@].*")) return null;
        if (username != null && username.matches(".*[\\s<>\"].*")) return null;
        return new Address(scheme, username, rest, port, displayName, params);
    }

    public String getUsername() { return username; }
    public String getDomain() { return domain; }
    public int getPort() { return port; }
    public String getDisplayName() { return displayName; }

    public TransportType getTransport() {
        String t = uriParams.get("transport");
        if (t == null) return scheme.equals("sips") ? TransportType.Tls : TransportType.Udp;
        for (TransportType type : TransportType.values()) {
            if (type.name().equalsIgnoreCase(t)) return type;
        }
        return TransportType.Udp;
    }

    public void setTransport(TransportType transport) {
        if (transport == TransportType.Udp) {
            uriParams.remove("transport");
        } else {
            uriParams.put("transport", transport.name().toLowerCase(Locale.ROOT));
        }
    }

    /** True when scheme-independent user, domain and port match (URI parameters are ignored). */
    public boolean weakEqual(Address other) {
        return other != null
                && (username == null ? other.username == null : username.equals(other.username))
                && domain.equalsIgnoreCase(other.domain)
                && port == other.port;
    }

    public String asStringUriOnly() {
        StringBuilder sb = new StringBuilder(scheme).append(':');
        if (username != null) sb.append(username).append('@');
        sb.append(domain);
        if (port != 0) sb.append(':').append(port);
        for (Map.Entry<String, String> e : uriParams.entrySet()) {
            sb.append(';').append(e.getKey());
            if (e.getValue() != null) sb.append('=').append(e.getValue());
        }
        return sb.toString();
    }

    public String asString() {
        return displayName == null ? asStringUriOnly() : "\"" + displayName + "\" <" + asStringUriOnly() + ">";
    }

    @Override
    public String toString() { return asString(); }
}
