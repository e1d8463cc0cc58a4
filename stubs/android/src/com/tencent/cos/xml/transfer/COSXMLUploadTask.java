/*
 * Stand-in for Tencent COS XML SDK (com.tencent.cos.xml, not served): one upload, run on a background thread. It really
 * uploads, to the app's replacement server instead of Tencent COS. Contract with that server:
 *   1. Credentials: the SessionCredentialProvider's request (the app asks GET NetWorkConstant.URI + "/api/v1/cos-upload/getTmpSign")
 *      is sent and its body handed to the app's parseServerResponse; they are reused until their expiredTime (epoch seconds).
 *   2. Upload: PUT scheme://host:port/cos/<bucket>/<cosPath> on the scheme, host and port the credentials came from (cosPath
 *      without a leading "/", the path percent-encoded as java.net.URI does), with the header
 *      "x-cos-security-token: <sessionToken>", Content-Type guessed from the file name (else application/octet-stream) and
 *      the file's bytes as the body. HTTP 200 means stored; the server then serves the bytes back with GET at the same URL.
 *   3. Result: on 200, onSuccess with a COSXMLUploadTaskResult whose accessUrl is that URL. Otherwise onFail with a
 *      CosXmlServiceException (other status) or a CosXmlClientException (no credentials, missing file, network error).
 * A relative srcPath is taken from "/", the working directory of Android apps. Progress, state and result listeners are called on
 * the main thread; a result that comes before its listener is set is given to the listener when it is set.
 */
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.SessionCredentialProvider;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.tencent.qcloud.core.util.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Uploads one file on its own thread. execute marks the task IN_PROGRESS and calls put, which
 * sends the single PUT and reports the failures it catches as one of the two exceptions. finish
 * then records the outcome under the task's lock, moves the state to COMPLETED or FAILED, and
 * posts delivery. The listener fields, state and outcome are all read and written under that lock,
 * both by the setters and by the runnables posted to the main thread. The result is delivered at
 * most once: finish and a later setCosXmlResultListener both post delivery, and the
 * resultDelivered flag lets only the first posted run that finds a listener call it. Progress is
 * posted after each write of up to 64 KiB, and the initial WAITING state is never reported.
 */
public class COSXMLUploadTask {
    private static final String TAG = "COSXMLUploadTask";

    private final CosXmlSimpleService service;
    private final CosXmlRequest request;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private TransferStateListener stateListener;
    private TransferState state = TransferState.WAITING;

    private boolean finished;
    private boolean resultDelivered;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath, srcPath);
    }

    public synchronized void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public synchronized void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
        if (finished) {
            postResult();
        }
    }

    public synchronized void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    public synchronized TransferState getTaskState() {
        return state;
    }

    void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                execute();
            }
        }, "cos-upload").start();
    }

    private void execute() {
        setState(TransferState.IN_PROGRESS);
        try {
            COSXMLUploadTaskResult uploaded = put();
            finish(uploaded, null, null);
        } catch (CosXmlClientException e) {
            finish(null, e, null);
        } catch (CosXmlServiceException e) {
            finish(null, null, e);
        }
    }

    private COSXMLUploadTaskResult put() throws CosXmlClientException, CosXmlServiceException {
        if (!(service.getCredentialProvider() instanceof SessionCredentialProvider)) {
            throw new CosXmlClientException(10004, "no credential provider", null);
        }
        SessionCredentialProvider provider = (SessionCredentialProvider) service.getCredentialProvider();
        SessionQCloudCredentials credentials;
        try {
            credentials = provider.getCredentials();
        } catch (QCloudClientException e) {
            throw new CosXmlClientException(10004, "getting credentials failed: " + e.getMessage(), e);
        }

        File file = new File(request.getSrcPath());
        if (!file.isAbsolute()) {
            file = new File("/", request.getSrcPath());
        }
        if (!file.isFile()) {
            throw new CosXmlClientException(10000, "upload file does not exist: " + file, null);
        }

        String key = request.getCosPath();
        while (key.startsWith("/")) {
            key = key.substring(1);
        }
        URL base = provider.getRequestUrl();
        String accessUrl;
        try {
            accessUrl = new URI(base.getProtocol(), null, base.getHost(), base.getPort(),
                    "/cos/" + request.getBucket() + "/" + key, null, null).toASCIIString();
        } catch (URISyntaxException e) {
            throw new CosXmlClientException(10000, "bad object key: " + key, e);
        }
        if (service.getConfig() != null && service.getConfig().isDebuggable()) {
            Log.d(TAG, "PUT " + accessUrl + " <- " + file);
        }

        HttpURLConnection connection = null;
        try {
            long total = file.length();
            String contentType = URLConnection.guessContentTypeFromName(file.getName());
            connection = (HttpURLConnection) new URL(accessUrl).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            connection.setFixedLengthStreamingMode(total);
            connection.setRequestProperty("x-cos-security-token", credentials.getToken());
            connection.setRequestProperty("Content-Type", contentType != null ? contentType : "application/octet-stream");
            InputStream in = new FileInputStream(file);
            OutputStream out = connection.getOutputStream();
            try {
                byte[] buffer = new byte[64 * 1024];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    postProgress(done, total);
                }
            } finally {
                in.close();
                out.close();
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                InputStream error = connection.getErrorStream();
                String body = "";
                if (error != null) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    IOUtils.copy(error, bytes);
                    error.close();
                    body = new String(bytes.toByteArray(), "UTF-8");
                }
                throw new CosXmlServiceException(code, body.isEmpty() ? String.valueOf(connection.getResponseMessage()) : body);
            }
            COSXMLUploadTaskResult uploaded = new COSXMLUploadTaskResult();
            uploaded.httpCode = code;
            uploaded.httpMessage = connection.getResponseMessage();
            uploaded.accessUrl = accessUrl;
            return uploaded;
        } catch (IOException e) {
            throw new CosXmlClientException(10005, "upload failed: " + e, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private synchronized void finish(CosXmlResult result, CosXmlClientException client, CosXmlServiceException serviceError) {
        this.result = result;
        this.clientException = client;
        this.serviceException = serviceError;
        finished = true;
        setState(result != null ? TransferState.COMPLETED : TransferState.FAILED);
        postResult();
    }

    private void postResult() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                CosXmlResultListener listener;
                synchronized (COSXMLUploadTask.this) {
                    if (resultListener == null || resultDelivered) {
                        return;
                    }
                    resultDelivered = true;
                    listener = resultListener;
                }
                if (result != null) {
                    listener.onSuccess(request, result);
                } else {
                    listener.onFail(request, clientException, serviceException);
                }
            }
        });
    }

    private void postProgress(final long complete, final long target) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                CosXmlProgressListener listener;
                synchronized (COSXMLUploadTask.this) {
                    listener = progressListener;
                }
                if (listener != null) {
                    listener.onProgress(complete, target);
                }
            }
        });
    }

    private synchronized void setState(final TransferState newState) {
        state = newState;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TransferStateListener listener;
                synchronized (COSXMLUploadTask.this) {
                    listener = stateListener;
                }
                if (listener != null) {
                    listener.onStateChanged(newState);
                }
            }
        });
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }
}
