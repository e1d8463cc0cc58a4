/*
 * Lets the user pick one video, shows a compressed frame of it as a thumbnail in a horizontal
 * list, and publishes the typed text, with or without the video, through the injected presenter's
 * addExpertNews. On submit with a picked video, the video is uploaded first. Its success callback
 * uploads the thumbnail, and that success posts message 1 to the handler, which builds and sends
 * the request. Without a video, the request goes out at once with the video fields cleared.
 * mImageList, madapterImageList, file, videoUrl and videoImg carry state between these steps, and
 * publishSuccess or publishError closes the progress dialog opened on submit.
 */
package com.alvavio.dew.todaytopic.details.mvp.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcw.library.imagepicker.ImagePicker;
import com.alvavio.base.di.AppComponent;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.utils.BitmapUtils;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.dew.R;
import com.alvavio.dew.commentwithreply.bean.CommentDetailBean;
import com.alvavio.dew.common.uploadImg.UpLoadFileToCOSManager;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.standaside.details.mvp.entity.PinglunBean;
import com.alvavio.dew.todaytopic.details.di.component.DaggerTopicDetailsComponent;
import com.alvavio.dew.todaytopic.details.di.module.TopicDetailsModule;
import com.alvavio.dew.todaytopic.details.mvp.adapter.PublishVideoAdapter;
import com.alvavio.dew.todaytopic.details.mvp.entity.TodayTopicDetailsBean;
import com.alvavio.dew.todaytopic.details.mvp.entity.TopicComment;
import com.alvavio.dew.todaytopic.details.mvp.presenter.TopicDetailsPresenter;
import com.alvavio.dew.todaytopic.dkzx.mvp.entity.DkDetailsZxBean;
import com.tencent.qcloud.tim.uikit.utils.GlideLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PublishDkzxVideoActivity extends CustomBaseActivity implements TopicDetailsView {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.actv_wordandpic)
    AppCompatTextView actv_wordandpic;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.requst_content)
    EditText requstContent;
    @BindView(R.id.requst_num)
    AppCompatTextView requstNum;


    private PublishVideoAdapter mAdapter;

    /**
     * Passed to the picker in SelectPic and matched in onActivityResult to recognise the returned
     * selection.
     */
    private int REQUEST_SELECT_IMAGES_CODE = 1001;
    private int REQUEST_SELECT_VIDEO_CODE = 1002;

    /**
     * Holds the picked video path, with at most one entry because onActivityResult only accepts a
     * one-item result; submit checks whether it is empty to choose between uploading and sending
     * text only.
     */
    private ArrayList<String> mImageList = new ArrayList<>();
    /**
     * Backing list for the adapter. It starts as one empty-string entry, is cleared when a video
     * is picked, and then gets the saved thumbnail path appended, which uploadpicByCos reads at
     * index 0.
     */
    private ArrayList<String> madapterImageList = new ArrayList<>();
    private List<String> uploadList = new ArrayList<>();
    /**
     * Thumbnail file last written by saveBitmap; the handler's non-1 branch reads its path, so it
     * must be assigned before message 2 is sent.
     */
    private File file;

    @Inject
    TopicDetailsPresenter presenter;

    /**
     * Remote paths filled by the upload callbacks; putRequst adds both to the request only when
     * videoUrl is non-empty.
     */
    private String videoImg = "";
    private String videoUrl = "";

    /**
     * Built with no Looper argument, so it is tied to the thread that creates the activity.
     * Posting here moves the request and adapter updates onto that thread. Message 1 sends the
     * request; any other what, such as the 2 from saveBitmap, appends the thumbnail path and
     * refreshes the adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                putRequst();
            } else {
                List<String> list = new ArrayList<>();
                list.add(file.getPath());
                madapterImageList.addAll(list);
                mAdapter.update(madapterImageList);
            }
        }
    };
    /**
     * Taken from the intent extra in onCreate and sent unchanged, so it is null when the caller
     * omitted the extra.
     */
    private String expertNo;

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        DaggerTopicDetailsComponent.builder()
                .appComponent(appComponent)
                .topicDetailsModule(new TopicDetailsModule())
                .build().inject(this);
    }

    @Override
    protected @Nullable
    BasePresenter initPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dk_publish);
        expertNo = getIntent().getStringExtra("expertNo");
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();
    }

    private void initView() {
        actv_wordandpic.setVisibility(View.GONE);
        title.setText("发布视频");
        // Seeds the adapter with a single entry whose path is empty before any video is picked.
        madapterImageList.add("");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleview.setLayoutManager(linearLayoutManager);
        mAdapter = new PublishVideoAdapter(this);
        recycleview.setAdapter(mAdapter);
        mAdapter.setData(madapterImageList);

        requstContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows the current length against 300, e.g. 12 characters gives "12/300"; nothing
                // here stops input past 300.
                requstNum.setText(charSequence.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @OnClick({R.id.iv_back_ll, R.id.actv_wordandpic, R.id.actv_video, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // A non-empty mImageList means a video was picked, so the upload chain runs and
                // reaches putRequst only after both uploads succeed.
                if (mImageList.size() > 0) {
                    showProgressDialog();
                    uploadVideoByCos();
                } else {
                    // Cleared so that URLs left by an earlier upload are not attached to a
                    // text-only post.
                    videoUrl = "";
                    videoImg = "";
                    showProgressDialog();
                    putRequst();
                }
                break;
            case R.id.actv_wordandpic:

                break;
            case R.id.actv_video:
                SelectPic();
                break;
            case R.id.iv_back_ll:
                finish();
        }
    }

    @Override
    public void commentsaveSuccess(PinglunBean workCommentBean) {

    }

    @Override
    public void commentsaveError(ApiException apiException) {

    }

    @Override
    public void newsDetailsSuccess(TodayTopicDetailsBean topicDetailsBean) {

    }

    @Override
    public void newsDetailsError(ApiException apiException) {

    }

    @Override
    public void queryNewsByNoError(ApiException apiException) {

    }

    @Override
    public void queryNewsByNoSuccess(DkDetailsZxBean workDetailsZxBean) {

    }


    @Override
    public void getCommentDetalsError(ApiException apiException) {

    }

    @Override
    public void getCommentDetalsSuccess(List<CommentDetailBean> workCommentDetailsBean) {

    }


    @Override
    public void getCommentError(ApiException apiException) {

    }

    @Override
    public void getCommentSuccess(TopicComment topicComment) {

    }

    @Override
    public void visitMarkError(ApiException apiException) {

    }

    @Override
    public void visitMarkSuccess(Object o) {

    }


    @Override
    public void praiseMarkError(ApiException apiException) {

    }

    @Override
    public void praiseMarkSuccess(Object o) {

    }

    @Override
    public void topicVisitMarkError(ApiException apiException) {

    }

    @Override
    public void topicVisitMarkSuccess(Object o) {

    }

    @Override
    public void publishSuccess(Object o) {
        closeProgressDialog();
        showToast("视频成功");
        // Result code 2 tells the calling screen that a post was published.
        setResult(2);
        finish();
    }

    @Override
    public void publishError(ApiException apiException) {
        closeProgressDialog();
        showToast(apiException.getDisplayMessage());
    }


    /**
     * Builds the request from expertNo, the trimmed text and newsType "2". For example, text "  hi
     * " with no video gives expertNo, newsData "hi" and newsType "2" only; after both uploads,
     * videoUrl and headImgUrl are added.
     */
    private void putRequst() {
        Map<String, Object> map = new HashMap<>();
        map.put("expertNo", expertNo);
        map.put("newsData", "" + requstContent.getText().toString().trim());
        map.put("newsType", "2");
        if (!TextUtils.isEmpty(videoUrl)) {
            map.put("videoUrl", videoUrl);
            map.put("headImgUrl", "" + videoImg);
        }

        presenter.addExpertNews(map);
    }


    /**
     * Uploads the thumbnail at madapterImageList index 0 and is called only from the video
     * upload's success. Storing videoImg before posting message 1 ensures putRequst sees both
     * paths; on failure the dialog closes and no request is sent.
     */
    private void uploadpicByCos() {
        uploadList = new ArrayList<>();
        UpLoadFileToCOSManager service = new UpLoadFileToCOSManager();
        service.createService(this)
                .setFileName("avatar", null, new File(madapterImageList.get(0)).getPath())
                .upload(new UpLoadFileToCOSManager.CosXmlResultCallBack() {
                    @Override
                    public void onSuccess(String path) {
                        Log.v("glj-缩略图", path);
                        videoImg = path;
                        handler.sendEmptyMessage(1);

                    }

                    @Override
                    public void onFail(String process) {
                        closeProgressDialog();
                        Log.v("glj-头像", process);
                        showToast("发布失败");
                    }

                    @Override
                    public void onProgress(String process) {

                    }
                });
    }


    /**
     * Starts the chain by uploading mImageList index 0, which submit has checked is non-empty.
     * Success stores videoUrl and then starts the thumbnail upload, while failure ends the chain
     * with a toast.
     */
    private void uploadVideoByCos() {
        uploadList = new ArrayList<>();
        UpLoadFileToCOSManager service = new UpLoadFileToCOSManager();
        service.createService(this)
                .setFileName("avatar", null, new File(mImageList.get(0)).getPath())
                .upload(new UpLoadFileToCOSManager.CosXmlResultCallBack() {
                    @Override
                    public void onSuccess(String path) {
                        Log.v("glj-视频", path);
                        videoUrl = path;
                        uploadpicByCos();
                    }

                    @Override
                    public void onFail(String process) {
                        closeProgressDialog();
                        Log.v("glj-头像", process);
                        showToast("发布失败");
                    }

                    @Override
                    public void onProgress(String process) {

                    }
                });
    }



    /**
     * Opens the picker limited to videos, one item and one media type, preselecting mImageList;
     * the choice comes back through onActivityResult under REQUEST_SELECT_IMAGES_CODE.
     */
    public void SelectPic() {
        ImagePicker.getInstance().setTitle("选择视频").showCamera(false).showImage(false).showVideo(true).
                setSingleType(true).
                setMaxCount(1).
                setImagePaths(mImageList).
                setImageLoader(new GlideLoader()).
                start(this, REQUEST_SELECT_IMAGES_CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == Activity.RESULT_OK) {

            List<String> imageList = data.getStringArrayListExtra("selectItems");
            Log.v("glj----", imageList.size() + "");
            // Only a result of exactly one path replaces the pick. The adapter list is emptied
            // first so that getImg's thumbnail becomes its only entry.
            if (imageList != null && imageList.size() == 1) {
                mImageList.clear();
                mImageList.addAll(imageList);

                madapterImageList.clear();
                mAdapter.update(madapterImageList);
                getImg();
            } else {
                // Any other result clears the upload paths but leaves the previous pick in
                // mImageList.
                videoImg = "";
                videoUrl = "";
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads a frame from the picked video with MediaMetadataRetriever, releases the retriever,
     * then compresses the bitmap with BitmapUtils.comp and saves it as the thumbnail.
     */
    private void getImg() {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(mImageList.get(0));
        Bitmap bitmap = media.getFrameAtTime();
        try {
            media.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        saveBitmap(BitmapUtils.comp(bitmap));

    }

    /**
     * Directory on external storage where thumbnails are written; saveBitmap creates it when
     * absent.
     */
    public String sdCardDir = Environment.getExternalStorageDirectory() + "/dew/";

    /**
     * Writes bm as JPEG at quality 100 into sdCardDir, named by the current time in milliseconds,
     * then sends message 2 to show it. On an I/O error the stack trace is printed, the picked
     * video is dropped and no message is sent, so the adapter list stays empty.
     */
    private void saveBitmap(Bitmap bm) {
        try {
            File chartFileDir = new File(sdCardDir);
            if (!chartFileDir.exists()) {
                chartFileDir.mkdirs();
            }
            file = new File(sdCardDir, System.currentTimeMillis() + ".jpg");

            FileOutputStream out = null;
            out = new FileOutputStream(file);

            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);

            out.flush();
            out.close();

            // Sent only after flush and close, so the handler's branch reads a fully written file.
            handler.sendEmptyMessage(2);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mImageList.clear();
        } catch (IOException e) {
            e.printStackTrace();
            mImageList.clear();
        }
    }


}
