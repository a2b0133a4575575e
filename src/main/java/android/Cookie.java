package android;

/**
 * A cookie: name and value, the domain it is sent to and when it expires (ms since the epoch).
 */
public class Cookie {

    private final String name;
    private final String value;
    private final String domain;
    private final long expiresAt;

    public Cookie(String name, String value, String domain, long expiresAt) {
        this.name = name;
        this.value = value;
        this.domain = domain;
        this.expiresAt = expiresAt;
    }

    public String name() {
        return name;
    }

    public String value() {
        return value;
    }

    public String domain() {
        return domain;
    }

    public long expiresAt() {
        return expiresAt;
    }

    /** True when the url's host is the cookie's domain or one of its subdomains. */
    public boolean matches(RequestUrl url) {
        String host = url.host();
        return host.equals(domain) || host.endsWith("." + domain);
    }
}
