package android;

/**
 * The scheme and host of a request.
 */
public class RequestUrl {

    private final String scheme;
    private final String host;

    private RequestUrl(Builder builder) {
        this.scheme = builder.scheme;
        this.host = builder.host;
    }

    public String scheme() {
        return scheme;
    }

    public String host() {
        return host;
    }

    public static class Builder {
        private String scheme;
        private String host;

        public Builder scheme(String scheme) {
            this.scheme = scheme;
            return this;
        }

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        public RequestUrl build() {
            if (scheme == null || host == null || host.isEmpty()) {
                throw new IllegalStateException("scheme and host are needed");
            }
            return new RequestUrl(this);
        }
    }
}
