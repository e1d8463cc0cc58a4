/*
 * Uploads one file to a COS bucket, using temporary session credentials fetched by HTTP GET from
 * NetWorkConstant.COS_CONFIGINFO. Callers first call setFileName to set the bucket, directory and
 * file name, then call createService with a Context, and only then call upload or
 * uploadWithSizeInfo. The upload methods read those fields to build the remote key and the local
 * path. Progress text, the access URL on success and the failure text all go to the
 * CosXmlResultCallBack passed to that upload call. The inner Myss provider turns the credential
 * server's JSON into session credentials.
 */
package com.alvavio.dew.common.uploadImg;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.alvavio.dew.api.NetWorkConstant;
import com.alvavio.base.utils.FileUtil;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.auth.SessionCredentialProvider;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.tencent.qcloud.core.http.HttpRequest;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class UpLoadFileToCOSManager {
       //配置区，修改后使用appid,region,bucket等相关参数
    private  String appid="YOUR_APPID";

    /**
     * Read by the serviceConfig initializer, so it must stay declared above it. Field initializers
     * run in text order, so moving it below would hand the builder null.
     */
    private String region = "ap-shanghai";

    /**
     * Stays null if the constructor's URL parse fails.
     */
    private URL url = null;

    /**
     * Built once per instance from appid and region while the object is being constructed.
     * Changing either field afterwards has no effect on this config.
     */
    CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
            .setAppidAndRegion(appid, region)
            .setDebuggable(true)
            .builder();
    /**
     * Null until createService runs. Each upload method wraps it in a new TransferManager.
     */
    private CosXmlSimpleService cosXmlService;

    /**
     * 需要传入
     * bucketName：桶名
     * dirName：桶下面的子目录名
     * fileName：上传文件名称
     * fileSize：缩略图尺寸
     */
    private String bucketName = "voice";

    /**
     * A non-empty value makes the upload methods read the file from this folder under external
     * storage. An empty value makes them use fileName itself as the path.
     */
    private String dirName = "rtw_mp3";
    private String fileName;
    private String fileSize="80x80";


    public CosXmlResultCallBack getmCosXmlResultCallBack() {
        return mCosXmlResultCallBack;
    }

    public void setmCosXmlResultCallBack(CosXmlResultCallBack mCosXmlResultCallBack) {
        this.mCosXmlResultCallBack = mCosXmlResultCallBack;
    }

    /**
     * The upload methods never read this field. Each one uses the callback passed in as its
     * parameter, which shadows this field.
     */
    private  CosXmlResultCallBack mCosXmlResultCallBack;

    /**
     * A malformed address is only printed, leaving url null for createService.
     */
    public UpLoadFileToCOSManager() {
        try {
            url = new URL(NetWorkConstant.COS_CONFIGINFO);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Gets progress as a percent string, the uploaded object's URL, or a "Failed: ..." message.
     */
    public  interface CosXmlResultCallBack{
        void onFail(String msg);

        void  onSuccess(String url);

        void onProgress(String s);
    }



    /**
     * 按参数个数依次为：
     * 1 个：fileName
     * 2 个：bucketName, fileName
     * 3 个：bucketName, dirName, fileName
     * 4 个：bucketName, dirName, fileName, fileSize
     * 其他个数时不做修改
     *
     * @return 当前对象
     */

    public UpLoadFileToCOSManager setFileName(String... uploadfileName) {

        // For example, setFileName("img", "a.png") sets bucketName to "img" and fileName to
        // "a.png", and keeps dirName as "rtw_mp3". Zero arguments or more than four leave every
        // field unchanged.
        switch (uploadfileName.length) {
            case 1: {
                this.fileName = uploadfileName[0];
                break;
            }
            case 2: {
                this.bucketName = uploadfileName[0];
                this.fileName = uploadfileName[1];
                break;
            }
            case 3: {
                this.bucketName = uploadfileName[0];
                this.dirName = uploadfileName[1];
                this.fileName = uploadfileName[2];
                break;
            }
            case 4: {
                this.bucketName = uploadfileName[0];
                this.dirName = uploadfileName[1];
                this.fileName = uploadfileName[2];
                this.fileSize = uploadfileName[3];
                break;
            }
        }
        // Returned so the calls can be chained, e.g. new
        // UpLoadFileToCOSManager().setFileName(...).createService(ctx).upload(cb).
        return this;
    }


    /* 创建 service */
    public UpLoadFileToCOSManager createService(Context appContext) {

        // The credential provider wraps a GET request to url, so the COS service fetches its keys
        // from that endpoint through Myss.parseServerResponse.
        cosXmlService = new CosXmlSimpleService(
                appContext,
                serviceConfig,
                new Myss(
                        new HttpRequest.Builder<String>().url(
                                url).method("GET")
                                .build()
                )
        );
        return this;
    }





 /* 上传 */


    public void upload(CosXmlResultCallBack mCosXmlResultCallBack) {
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        // bucketName does not name the bucket here. It becomes the first segment of the object key
        // inside this fixed bucket.
        String bucket = "example-bucket";
        String cosPath =bucketName+"/"+fileName;//用于指定文件上传到 COS 的路径。
        String srcPath;
        // Here the first character of fileName is dropped, and the rest serves as both the key
        // tail and the local path. For example, "/a.mp3" gives key "voice/a.mp3" and source path
        // "a.mp3".
        if(TextUtils.isEmpty(dirName)) {
            String temp= fileName.substring(1,fileName.length());
             cosPath = bucketName + "/" +temp ;//用于指定文件上传到 COS 的路径。
             srcPath = temp;//用于指定要上传文件的本地路径。
        }else {
            // Builds a path such as "<external storage>/rtw_mp3/", so srcPath becomes that folder
            // plus fileName.
            String dirLocalPath= new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath()).append(File.separator).append(this.dirName).append(File.separator).toString();
            FileUtil.checkFileName(dirLocalPath);
            srcPath=dirLocalPath+fileName;
        }

        Log.d("TEST1","srcPath----"+srcPath);
        // The null upload ID starts a fresh upload rather than resuming one. Listeners are
        // attached right after the task is created.
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, srcPath, null);
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long max) {
                // Converts bytes into a percentage. For example, 512 of 2048 gives 25.0, so the
                // callback receives "25.0%" and the log shows "progress = 25%".
                float current = progress * 1.0f / max * 100.0f;
                mCosXmlResultCallBack.onProgress(current+ "%");
                Log.d("TEST1", String.format("progress = %d%%",(int)((current))));
            }
        });
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The cast relies on the transfer task returning its own result type. accessUrl is
                // what the caller receives.
                COSXMLUploadTask.COSXMLUploadTaskResult cosxmlResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                Log.d("TEST1", "Success: " + cosxmlResult.printResult());
                mCosXmlResultCallBack.onSuccess(cosxmlResult.accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // Prefers the client-side exception's text. The service exception's message is
                // used only when there is no client exception.
                Log.d("TEST1", "Failed: " + (clientException == null ? serviceException.getMessage() : clientException.toString()));
                mCosXmlResultCallBack.onFail("Failed: " + (clientException == null ? serviceException.getMessage() : clientException.toString()));
            }

        });

        // Only logs state changes. Callers are not told about them.
        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
                Log.d("TEST1", "Task state:" + state.name());
            }
        });
    }



 /* 上传 */

    public void uploadWithSizeInfo(CosXmlResultCallBack mCosXmlResultCallBack) {
        // Follows the same steps as upload: the same key and path rules, the same bucket, and the
        // same listeners.
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        String bucket = "example-bucket";
        String cosPath =bucketName+"/"+fileName;//用于指定文件上传到 COS 的路径。
        String srcPath;
        // An empty dirName again drops the first character of fileName and uses the remainder for
        // both the key and the local path.
        if(TextUtils.isEmpty(dirName)) {
            String temp= fileName.substring(1,fileName.length());
            cosPath =bucketName + "/" +temp;//用于指定文件上传到 COS 的路径。
            srcPath = temp;//用于指定要上传文件的本地路径。
        }else {
            String dirLocalPath= new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath()).append(File.separator).append(this.dirName).append(File.separator).toString();

            FileUtil.checkFileName(dirLocalPath);

            srcPath=dirLocalPath+fileName;
        }

        Log.d("TEST1","srcPath----"+srcPath);
        // Each call builds its own TransferManager and task, so repeated calls start separate
        // uploads.
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, srcPath, null);
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long max) {
                float current = progress * 1.0f / max * 100.0f;
                mCosXmlResultCallBack.onProgress(current+ "%");
                Log.d("TEST1", String.format("progress = %d%%",(int)((current))));
            }
        });
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult cosxmlResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                Log.d("TEST1", "Success: " + cosxmlResult.printResult());
                mCosXmlResultCallBack.onSuccess(cosxmlResult.accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                Log.d("TEST1", "Failed: " + (clientException == null ? serviceException.getMessage() : clientException.toString()));
                mCosXmlResultCallBack.onFail("Failed: " + (clientException == null ? serviceException.getMessage() : clientException.toString()));
            }

        });

        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
                Log.d("TEST1", "Task state:" + state.name());
            }
        });
    }



    /**
     * Supplies credentials to the COS service by parsing the reply from the GET request set up in
     * createService.
     */
    class Myss extends SessionCredentialProvider {

        public Myss(HttpRequest.Builder<String> builder) {
            super(builder);
        }

        public Myss(HttpRequest<String> request) {
            super(request);
        }

        @Override
        protected SessionQCloudCredentials parseServerResponse(String serverResponse) throws QCloudClientException {
            SessionQCloudCredentials credentials = null;
            // A null response skips parsing and returns null credentials.
            if (serverResponse != null) {
                try {
                    //转换为javabean
                    UploadBean uploadFileToCos = new Gson().fromJson(serverResponse, UploadBean.class);
                    //获取到签名过期时间
                    String expiredTime = uploadFileToCos.getData().getExpiredTime();
                    //获取到临时密钥 id
                    String tmpSecretId = uploadFileToCos.getData().getTmpSecretId();
                    //获取到临时密钥 key
                    String tmpSecretKey = uploadFileToCos.getData().getTmpSecretKey();
                    //获取到会话 token
                    String sessionToken = uploadFileToCos.getData().getSessionToken();

                    // expiredTime 表示签名过期时间戳
                    credentials = new SessionQCloudCredentials(tmpSecretId,
                            tmpSecretKey, sessionToken, Long.parseLong(expiredTime));
                } catch (Exception e) {
                    // Any failure is rethrown as a QCloudClientException: bad JSON, missing data,
                    // or an expiredTime that is not a whole number.
                    throw new QCloudClientException("parse session json fails", e);
                }
            }
            // Holds the temporary id, key, token and expiry timestamp from the server's data
            // object.
            return credentials;
        }
    }

}
