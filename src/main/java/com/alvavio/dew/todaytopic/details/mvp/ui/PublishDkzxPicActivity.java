/*
 * Lets the user write text, pick up to 9 images and publish them as one news entry for the
 * expertNo passed in the Intent. A tap on submit with images re-encodes each picture as a JPEG
 * under sdCardDir and uploads the files through UpLoadFileToCOSManager. It collects the returned
 * URLs in uploadList. When every upload has succeeded, a Handler message runs putRequst, which
 * hands a field map to presenter.addExpertNews. Without images, putRequst runs right away. The
 * presenter reports back through publishSuccess or publishError. mImageList holds the picked paths
 * and madapterImageList the list shown by the adapter; the other view callbacks do nothing.
 */
package com.alvavio.dew.todaytopic.details.mvp.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.dew.R;
import com.alvavio.dew.commentwithreply.bean.CommentDetailBean;
import com.alvavio.dew.common.uploadImg.UpLoadFileToCOSManager;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.standaside.details.mvp.entity.PinglunBean;
import com.alvavio.dew.todaytopic.details.di.component.DaggerTopicDetailsComponent;
import com.alvavio.dew.todaytopic.details.di.module.TopicDetailsModule;
import com.alvavio.dew.todaytopic.details.mvp.adapter.PublishAdapter;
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

public class PublishDkzxPicActivity extends CustomBaseActivity implements TopicDetailsView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.requst_content)
    EditText requstContent;
    @BindView(R.id.requst_num)
    AppCompatTextView requstNum;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.actv_video)
    AppCompatTextView actv_video;
    private PublishAdapter mAdapter;
    /**
     * The images code is matched in onActivityResult. The video code is not used in the code
     * shown.
     */
    private int REQUEST_SELECT_IMAGES_CODE = 1001;
    private int REQUEST_SELECT_VIDEO_CODE = 1002;
    /**
     * Local paths chosen in the picker. They are handed back to the picker to keep the selection,
     * and a non-empty list sends submit down the compress-and-upload path.
     */
    private ArrayList<String> mImageList = new ArrayList<>();
    /**
     * Holds a single empty-string entry until the first selection, which onActivityResult replaces
     * with the chosen paths.
     */
    private ArrayList<String> madapterImageList = new ArrayList<>();
    /**
     * Remote URLs from the current upload batch, in the order their onSuccess callbacks run.
     * uploadByCos resets it.
     */
    private List<String> uploadList = new ArrayList<>();
    private String expertNo;

    @Inject
    TopicDetailsPresenter presenter;

    /**
     * Built while the activity is constructed, so it uses the main looper. putRequst therefore
     * runs on the main thread whichever thread sends the message, and the message's what value is
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            putRequst();
        }
    };


    public String sdCardDir = Environment.getExternalStorageDirectory() + "/dew/";

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        DaggerTopicDetailsComponent.builder()
                .appComponent(appComponent)
                .topicDetailsModule(new TopicDetailsModule())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dk_publish);
        // expertNo is null if the Intent lacks the extra, and that null goes into the request map
        // as is.
        expertNo = getIntent().getStringExtra("expertNo");
        // Must follow setContentView, because binding looks up views in the content just set.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();
    }

    private void initView() {
        title.setText("发布图文");
        madapterImageList.add("");
        actv_video.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleview.setLayoutManager(linearLayoutManager);
        mAdapter = new PublishAdapter(this);
        recycleview.setAdapter(mAdapter);
        mAdapter.setData(madapterImageList);
        requstContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the full new text, so typing "abc" shows "3/300". The counter only displays
                // the count and does not limit input.
                requstNum.setText(s.length()+"/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.iv_back_ll, R.id.actv_video, R.id.actv_wordandpic, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;
            // The video button is hidden in initView, and its case does nothing.
            case R.id.actv_video:
                break;
            case R.id.actv_wordandpic://选择图片
                SelectPic();
                break;
            case R.id.submit://提交
                // With images, putRequst runs later from the handler once the uploads finish.
                // Without images, it runs now and sends no image fields.
                if (mImageList.size() > 0) {
                    showProgressDialog();
                    compressPic(mImageList);
                } else {
                    showProgressDialog();
                    putRequst();
                }
                break;
        }
    }

    //压缩图片
    private void compressPic(List<String> strings) {
        // Any path that BitmapFactory cannot decode gives null and is skipped. Only files written
        // without an exception reach mlist.
        List<String> mlist = new ArrayList<>();

        for (int postition = 0; postition < strings.size(); postition++) {
            Bitmap bitmap = BitmapFactory.decodeFile(strings.get(postition));
            if (bitmap == null) {
                continue;
            }
            //存文件
            try {
                File dirPath = new File(sdCardDir);
                if (!dirPath.exists()) {
                    dirPath.mkdirs();
                }
                // Files are named by the current time in milliseconds and saved as JPEG at quality
                // 100.
                File file = new File(sdCardDir, System.currentTimeMillis() + ".jpg");
                FileOutputStream fos = new FileOutputStream(file);
                // 把位图输出到指定的文件中
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                mlist.add(file.getPath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // If no image could be re-encoded, the dialog closes and nothing is sent. If only some
        // fail, fewer images are uploaded: with 3 picked and 1 unreadable, 2 go up and uploadByCos
        // waits for 2.
        if (mlist.isEmpty()) {
            closeProgressDialog();
            showToast("图片上传失败");
            return;
        }
        uploadByCos(mlist);
    }
    //投稿成功
    @Override
    public void publishSuccess(Object o) {
        closeProgressDialog();
        showToast("图文发布成功");
        // Hands result code 2 back to the activity that started this screen.
        setResult(2);
        finish();
    }

    //投稿失败
    @Override
    public void publishError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    //提交信息
    private void putRequst() {
        // Joins the URLs with commas and no trailing comma, so ["a","b"] becomes "a,b".
        String picurl = "";
        for (int i = 0; i < uploadList.size(); i++) {
            if (i == uploadList.size() - 1) {
                picurl += uploadList.get(i);
            } else {
                picurl += uploadList.get(i) + ",";
            }
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("expertNo", expertNo);
        maps.put("newsData", "" + requstContent.getText().toString().trim());
        // newsType is always "1" on this screen.
        maps.put("newsType", "1");
        // videoUrl and headImgUrl are added only when there is at least one URL. Otherwise the map
        // has just expertNo, newsData and newsType.
        if (uploadList != null && uploadList.size() > 0) {
            maps.put("videoUrl", "");                        //视频链接
            maps.put("headImgUrl", "" + picurl);
        }
        presenter.addExpertNews(maps);
    }
    //上传图片
    private void uploadByCos(List<String> paths) {
        // Starts one upload per path at once. Each success appends its URL, and the success that
        // brings the count to paths.size() sends the handler message.
        uploadList = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            UpLoadFileToCOSManager cosManager = new UpLoadFileToCOSManager();
            File file = new File(paths.get(i));
            cosManager.createService(this).setFileName("avatar", null, file.getPath()).upload(new UpLoadFileToCOSManager.CosXmlResultCallBack() {
                @Override
                public void onSuccess(String urls) {
                    Log.v("glj-头像", urls);
                    uploadList.add(urls);
                    if (uploadList.size() == paths.size()) {
                        handler.sendEmptyMessage(1);
                    }
                }

                @Override
                public void onFail(String fail) {
                    // A failed upload keeps the count below paths.size(), so this batch never
                    // sends the message and putRequst is not called for it.
                    closeProgressDialog();
                    Log.v("glj-头像", fail);
                    showToast("图片上传失败");
                }

                @Override
                public void onProgress(String info) {
                }
            });
        }
    }

    /**
     * Opens the picker for images only, with a camera button and at most 9 picks. setImagePaths
     * preselects the current mImageList.
     */
    public void SelectPic() {
        //调用Imagepicker选择图片
        ImagePicker.getInstance()
                .setTitle("选择图片")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(9)//设置最大选择图片数目
                .setImagePaths(mImageList)//保存上一次选择图片的状态
                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                .start(this, REQUEST_SELECT_IMAGES_CODE);//REQUEST_SELECT_IMAGES_CODE为Intent调用的requestCode
    }

    /**
     * 处理选择的照片的地址
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on an OK result for the images request. A null or empty selection leaves the
        // earlier picks and the adapter unchanged.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            ArrayList<String> images = data.getStringArrayListExtra("selectItems");
            Log.v("glj----", (images == null ? 0 : images.size()) + "");
            if (null != images && images.size() > 0) {
                mImageList.clear();
                mImageList.addAll(images);
                // Replaces the adapter's list with the picked paths, which drops the initial empty
                // entry. The new selection fully replaces the old one rather than adding to it.
                madapterImageList.clear();
                mAdapter.update(madapterImageList);
                madapterImageList.addAll(images);
                mAdapter.update(madapterImageList);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This and the view callbacks below serve other screens' presenter results. Here they are
     * empty, because only publishSuccess and publishError matter.
     */
    @Override
    public void queryNewsByNoSuccess(DkDetailsZxBean dkDetailsZxBean) {

    }

    @Override
    public void queryNewsByNoError(ApiException e) {

    }

    @Override
    public void getCommentSuccess(TopicComment topicComment) {

    }

    @Override
    public void getCommentError(ApiException e) {

    }

    @Override
    public void newsDetailsSuccess(TodayTopicDetailsBean todayTopicDetailsBean) {

    }

    @Override
    public void newsDetailsError(ApiException e) {

    }

    @Override
    public void visitMarkSuccess(Object o) {

    }

    @Override
    public void visitMarkError(ApiException e) {

    }

    @Override
    public void getCommentDetalsSuccess(List<CommentDetailBean> commentDetailBeans) {

    }

    @Override
    public void getCommentDetalsError(ApiException e) {

    }

    @Override
    public void commentsaveSuccess(PinglunBean pinglunBean) {

    }

    @Override
    public void commentsaveError(ApiException e) {

    }

    @Override
    public void praiseMarkSuccess(Object o) {

    }

    @Override
    public void praiseMarkError(ApiException e) {

    }

    /**
     * Also left empty on this screen.
     */
    @Override
    public void topicVisitMarkSuccess(Object o) {

    }

    @Override
    public void topicVisitMarkError(ApiException e) {

    }
}
