/*
 * Lets the user submit written feedback with optional pictures. A character counter updates as the
 * user types. Pictures chosen through SelectPic come back in onActivityResult and fill two lists:
 * the path list used for upload, and the adapter's list, which always ends with an empty string.
 * On submit, empty text is refused. With no pictures, putRequst runs at once. With pictures,
 * uploadByCos uploads every file, and once all of them have succeeded it posts to the handler,
 * which calls putRequst. putRequst joins the uploaded URLs with commas and hands a map to
 * presenter.feedback. feedbackSuccess then closes the screen, while feedbackError shows the error
 * message.
 */
package com.alvavio.dew.mine.main.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.dew.R;
import com.alvavio.dew.common.uploadImg.UpLoadFileToCOSManager;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.mine.main.di.compontent.DaggerMineComponent;
import com.alvavio.dew.mine.main.di.module.MineModule;
import com.alvavio.dew.mine.main.mvp.presenter.MinePresenter;
import com.alvavio.dew.mine.main.mvp.ui.MineView;
import com.alvavio.dew.mine.wallet.mvp.entity.WalletmyBean;
import com.tencent.qcloud.tim.uikit.utils.GlideLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * 意见反馈
 */
public class FeedBackActivity extends CustomBaseActivity implements MineView {

    /**
     * Filled by the injection in setupComponent and returned by initPresenter.
     */
    @Inject
    MinePresenter presenter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.requst_content)
    EditText requstContent;
    @BindView(R.id.requst_num)
    AppCompatTextView requstNum;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Passed to the picker as the request code and matched again in onActivityResult.
     */
    private int REQUEST_SELECT_IMAGES_CODE = 1001;
    private int REQUEST_CLIP_IMAGE = 1002;
    /**
     * Local paths of the current selection. These are the files uploaded on submit and the paths
     * the picker is told to preselect.
     */
    private ArrayList<String> mImageList = new ArrayList<>();
    /**
     * The same paths followed by one empty string, in the form the adapter receives. Before
     * anything is picked it holds only that empty entry.
     */
    private ArrayList<String> madapterImageList = new ArrayList<>();
    private FeedBackAdapter mAdapter;
    /**
     * Remote URLs of finished uploads, in the order they completed. Each upload round resets it,
     * and putRequst joins it. With no pictures it stays empty, so the joined value is an empty
     * string.
     */
    private List<String> uploadList = new ArrayList<>();//上传图片成功的地址
    private int uploadindex = 0;//上传图片的索引
    /**
     * Created when the activity is constructed, so handleMessage runs putRequst on that thread's
     * looper, whatever thread the upload callbacks come from. The message's what value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            putRequst();
        }
    };

    @Override
    protected void setupComponent(AppComponent appComponent) {
        DaggerMineComponent.builder()
                .appComponent(appComponent)
                .mineModule(new MineModule())
                .build()
                .inject(this);
    }

    @NotNull
    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();
    }

    private void initView() {
        title.setText("意见反馈");
        // The initial single empty entry gives the adapter one item before any picture is chosen.
        madapterImageList.add("");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The pictures scroll as a horizontal strip.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleview.setLayoutManager(layoutManager);
        mAdapter = new FeedBackAdapter(this);
        recycleview.setAdapter(mAdapter);
        mAdapter.setData(madapterImageList);
        requstContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length over 1000. For example, 37 typed characters display as
                // 37/1000.
                requstNum.setText(charSequence.length() + "/1000");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.iv_back_ll, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;
            case R.id.submit:
                // TextUtils.isEmpty only tests for null or zero length, so text made only of
                // spaces passes this check.
                if (TextUtils.isEmpty(requstContent.getText().toString())) {
                    showToast("请填写问题描述");
                    return;
                }
                // Either branch shows the dialog first. Only feedbackSuccess, feedbackError or an
                // upload failure closes it.
                if (mImageList.size() > 0) {
                    showProgressDialog();
                    uploadByCos(mImageList);
                } else {
                    showProgressDialog();
                    putRequst();

                }
                break;
        }
    }

    /**
     * This screen does not use these callbacks, so they do nothing.
     */
    @Override
    public void getUserInfoSuccess(LoginUserInfo data) {

    }

    @Override
    public void getUserInfoError(ApiException e) {

    }

    @Override
    public void updateUserInfoSuccess(Object data) {

    }

    @Override
    public void updateUserInfoError(ApiException e) {

    }

    @Override
    public void getUserRenameTimesSuccess(String data) {

    }

    @Override
    public void getUserRenameTimesError(ApiException e) {

    }

    @Override
    public void feedbackSuccess(Object data) {
        // On success the dialog closes, the user gets a toast, and the activity finishes.
        closeProgressDialog();
        showToast("意见反馈提交成功");
        finish();
    }

    @Override
    public void feedbackError(ApiException e) {
        // On error the screen stays open with its text and pictures, so the user can submit again.
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    @Override
    public void getPriceByNoSuccess(WalletmyBean data) {

    }

    @Override
    public void getPriceByNoError(ApiException e) {

    }

    private void putRequst() {
        //url拼接
        String imgurls = "";
        // Puts a comma between URLs but not after the last one. Tracing the loop, ["a","b","c"]
        // becomes "a,b,c", a single URL stays unchanged, and an empty list gives "".
        for (int i = 0; i < uploadList.size(); i++) {
            if (i == uploadList.size() - 1) {
                imgurls += uploadList.get(i);
            } else {
                imgurls += uploadList.get(i) + ",";
            }
        }
        Map<String, Object> map = new HashMap<>();
        // The joined URLs go under "headImgUrl" and the typed text under "opinionDate". These are
        // the only two keys presenter.feedback receives.
        map.put("headImgUrl", imgurls);
        map.put("opinionDate", requstContent.getText().toString());
        presenter.feedback(map);
    }

    /**
     * 上传图片到cos
     */
    private void uploadByCos(ArrayList<String> list) {
        // Starting each round with a new list keeps URLs from an earlier, partly failed round from
        // counting toward this round's total.
        uploadList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            uploadindex = i;
            // Each file gets its own manager instance. All uploads are started in this loop
            // without waiting for one another.
            UpLoadFileToCOSManager upLoadFileToCOSManager = new UpLoadFileToCOSManager();
            File file = new File(list.get(i));
            upLoadFileToCOSManager.createService(this).setFileName("avatar", null, file.getPath())
                    .upload(new UpLoadFileToCOSManager.CosXmlResultCallBack() {
                        @Override
                        public void onSuccess(String imgurl) {
                            Log.v("dev-头像", imgurl);
                            uploadList.add(imgurl);
                            // The request is sent only when the number of successes equals the
                            // number of chosen files, so three pictures send after the third
                            // success. A single failure leaves the count short, and nothing is
                            // sent.
                            if (uploadList.size() == list.size()) {
                                handler.sendEmptyMessage(1);
                            }
                        }

                        @Override
                        public void onFail(String fialMsg) {
                            // A failure closes the dialog and shows a toast. URLs already
                            // collected stay in uploadList until the next submit replaces it.
                            closeProgressDialog();
                            Log.v("dev-头像", fialMsg);
                            showToast("图片上传失败");
                        }

                        @Override
                        public void onProgress(String progress) {

                        }
                    });

        }
    }

    /**
     * 选择照片
     */
    public void SelectPic() {
        //开启图片选择器
        ImagePicker.getInstance()
                .setTitle("选择图片")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(9)//设置最大选择图片数目
                .setImagePaths(mImageList)//保存上一次选择图片的状态
                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                .start(FeedBackActivity.this, REQUEST_SELECT_IMAGES_CODE);//REQUEST_SELECT_IMAGES_CODE为Intent调用的requestCode
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's request code together with RESULT_OK is handled here. Cancellations
        // and other codes go straight to super.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            //添加图片返回
            ArrayList<String> tmp = (ArrayList<String>) data.getStringArrayListExtra("selectItems");
            Log.v("dev----", (tmp == null ? 0 : tmp.size()) + "");
            // A missing or empty selection keeps the previous pictures and adapter contents.
            if (tmp != null && tmp.size() > 0) {
                mImageList.clear();
                mImageList.addAll(tmp);
                // The adapter is first updated with an empty list and then with the selection plus
                // a trailing empty string. For example, picking two images gives the adapter three
                // entries.
                madapterImageList.clear();
                mAdapter.update(madapterImageList);
                madapterImageList.addAll(tmp);
                madapterImageList.add("");
                Log.v("dev----", madapterImageList.size() + "");
                mAdapter.update(madapterImageList);
            }
        }
        // super runs for every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
