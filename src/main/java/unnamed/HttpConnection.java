/*
 * Abstracts an HTTP exchange so callers need not depend on one client implementation:
 * HttpRequestFactory opens a connection for a URL, which can be configured with a method and
 * headers, executed to yield an HttpResponse, then released.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

public interface HttpConnection {
    void addHeader(String key, String value);

    HttpResponse execute() throws IOException;

    Map<String, List<String>> getHeaders();

    void release();

    boolean setRequestMethod(@NonNull String method) throws ProtocolException;

    public interface HttpRequestFactory {
        HttpConnection open(String url) throws IOException;
    }

    public interface HttpResponse {
        /**
         * Both header lookups are Nullable, so callers must handle a missing header or an absent
         * map.
         */
        @Nullable
        String getHeaderField(String key);

        @Nullable
        Map<String, List<String>> getHeaderFields();

        InputStream getInputStream() throws IOException;

        String getResponseMessage();

        int getResponseCode() throws IOException;
    }

}
