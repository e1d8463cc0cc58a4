/* Stand-in for Tencent COS qcloud-core (com.tencent.qcloud.core, not served): fetches temporary credentials from the app's
 * server with the request it was given (java.net.HttpURLConnection), hands the response body to parseServerResponse and keeps
 * the credentials until they expire. */
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;
import com.tencent.qcloud.core.http.HttpRequest;
import com.tencent.qcloud.core.util.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class SessionCredentialProvider implements QCloudCredentialProvider {
    private final HttpRequest<String> request;
    private SessionQCloudCredentials credentials;

    public SessionCredentialProvider(HttpRequest.Builder<String> builder) {
        this(builder.build());
    }

    public SessionCredentialProvider(HttpRequest<String> request) {
        this.request = request;
    }

    /** The URL the credentials come from. */
    public URL getRequestUrl() {
        return request.url();
    }

    @Override
    public synchronized SessionQCloudCredentials getCredentials() throws QCloudClientException {
        if (credentials == null || !credentials.isValid()) {
            SessionQCloudCredentials fetched = parseServerResponse(fetch());
            if (fetched == null) {
                throw new QCloudClientException("no credentials in the server response");
            }
            credentials = fetched;
        }
        return credentials;
    }

    /** Turns the server's response body into credentials. */
    protected abstract SessionQCloudCredentials parseServerResponse(String serverResponse) throws QCloudClientException;

    private String fetch() throws QCloudClientException {
        if (request.url() == null) {
            throw new QCloudClientException("no credential URL");
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) request.url().openConnection();
            // Only the request's URL and method are used: its headers and body are never sent. The
            // library's provider instead runs the whole HttpRequest through its own HTTP client.
            connection.setRequestMethod(request.method());
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new QCloudClientException("credential request failed: HTTP " + code);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            IOUtils.copy(in, body);
            in.close();
            return new String(body.toByteArray(), "UTF-8");
        } catch (IOException e) {
            throw new QCloudClientException("credential request failed", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
