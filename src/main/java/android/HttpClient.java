package android;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;

import java.util.concurrent.TimeUnit;

/**
 * The app's HTTP client settings: timeouts in milliseconds and the cookie jar.
 */
public class HttpClient {

    public final long connectTimeout;
    public final long readTimeout;
    public final long writeTimeout;
    public final PersistentCookieJar cookieJar;

    private HttpClient(Builder builder) {
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        writeTimeout = builder.writeTimeout;
        cookieJar = builder.cookieJar;
    }

    public static class Builder {
        private long connectTimeout;
        private long readTimeout;
        private long writeTimeout;
        private PersistentCookieJar cookieJar;

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            connectTimeout = unit.toMillis(timeout);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            readTimeout = unit.toMillis(timeout);
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            writeTimeout = unit.toMillis(timeout);
            return this;
        }

        public Builder cookieJar(PersistentCookieJar cookieJar) {
            this.cookieJar = cookieJar;
            return this;
        }

        public HttpClient build() {
            return new HttpClient(this);
        }
    }
}
