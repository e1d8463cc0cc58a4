/*
 * Lets the signed-in user edit their profile: avatar, nickname, gender, birthday and signature. On
 * creation, the cached login JSON supplies the user number for a presenter request.
 * getUserInfoSuccess fills the form and records the loaded values as baselines, so saveInfo sends
 * only the fields that differ, plus the signature, which it always sends. Saving with a changed
 * nickname first asks the presenter for the remaining rename count, and when that is "0" a paid
 * rename must be confirmed in a dialog. A new avatar goes from the image picker to
 * CropImageActivity to an upload, and the path the upload returns is kept in imgHead and shown
 * through the handler.
 */
package com.alvavio.dew.mine.main.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePicker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.alvavio.base.di.AppComponent;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.superdialog.SuperDialog;
import com.alvavio.base.utils.DateUtil;
import com.alvavio.base.utils.RxBus;
import com.alvavio.base.utils.SPUtils;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.dew.R;
import com.alvavio.dew.common.clipimage.CropImageActivity;
import com.alvavio.dew.common.uploadImg.UpLoadFileToCOSManager;
import com.alvavio.dew.common.view.BasisTimesUtils;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.mine.main.di.compontent.DaggerMineComponent;
import com.alvavio.dew.mine.main.di.module.MineModule;
import com.alvavio.dew.mine.main.mvp.presenter.MinePresenter;
import com.alvavio.dew.mine.main.mvp.ui.MineView;
import com.alvavio.dew.mine.wallet.mvp.entity.WalletmyBean;
import com.tencent.qcloud.tim.uikit.utils.GlideLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class MineEditActivity extends CustomBaseActivity implements MineView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_dewno)
    TextView tvDewno;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_brith)
    TextView tvBrith;
    @BindView(R.id.tv_singname)
    EditText tvSingname;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.name_ll)
    LinearLayout name_ll;
    private Calendar calendar;
    /**
     * Request code for the image picker; onActivityResult matches it and forwards the first chosen
     * path to cropping.
     */
    private int REQUEST_SELECT_IMAGES_CODE = 1001;
    private int REQUEST_CLIP_IMAGE = 1002;
    /**
     * Remote path of a newly uploaded avatar. It stays empty until an upload succeeds, and
     * saveInfo sends headImgUrl only when it is non-empty.
     */
    private String imgHead = "";
    /**
     * Baselines set by getUserInfoSuccess (nickname, sex name, birthday, signature as loaded),
     * compared with the trimmed form text to decide what saveInfo sends and whether the rename
     * count must be checked.
     */
    private String tvname = "";
    private String tvcode = "";
    private String tvbirth = "";
    private String tvsign = "";
    /**
     * Initial date for the birthday picker, set to today in initView with a one-based month.
     */
    int year = 0;
    int month = 0;
    int day = 0;
    private ArrayList<String> mImageList = new ArrayList<>();

    @Inject
    MinePresenter presenter;

    /**
     * The presenter field stays null until this injection runs, and initPresenter returns whatever
     * the field holds at that point.
     */
    @Override
    protected void setupComponent(AppComponent appComponent) {
        DaggerMineComponent
                .builder()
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
        // The layout must be set before binding, because ButterKnife looks the views up in the
        // content view and initView uses them straight after.
        setContentView(R.layout.activity_mine_info_edit);
        ButterKnife.bind(this);

        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();
    }

    /**
     * Display options shared by the profile load and the post-upload redraw of the avatar; built
     * in initView, so they are null before it runs.
     */
    private DisplayImageOptions options; // 配置图片加载及显示选项

    private void initView() {
        // 时间选择器
        isfirst = true;
        // initView also resets isfirst just above, so the free-rename notice is offered once each
        // time this screen is created.
        calendar = Calendar.getInstance();
        year = calendar.get(calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added: a March date reads 2 and is stored as 3,
        // the form passed to the date picker.
        month = calendar.get(calendar.MONTH) + 1;
        day = calendar.get(calendar.DAY_OF_MONTH);

        // A placeholder shows while loading and the default head shows on an empty URI or a
        // failure; bitmaps are cached in memory and drawn with a corner radius of 140.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.default_head) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.default_head) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(140)) // 设置成圆角图片
                .build(); // 创建配置过的DisplayImageOption对象


        title.setText("编辑资料");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");

        getUserInfo();
        tvName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 昵称最多八个字
                if (s.toString().length() > 8) {
                    // Replacing the text re-enters onTextChanged, but at eight characters the
                    // check fails, so it does not loop. For example, pasting ten characters keeps
                    // the first eight and puts the cursor at the end.
                    tvName.setText(s.toString().substring(0, 8));
                    tvName.setSelection(8);
                    showToast("用户昵称不能超过八个字");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Parsed from the cached login JSON; only its number is used, as the "no" request parameter.
     */
    private LoginUserInfo loginUserInfo;

    private void getUserInfo() {
        // Nothing is requested when the cached entry is missing or empty, so no progress dialog
        // opens and the form keeps its layout defaults.
        if (SPUtils.contains(this, "login_userinfo", "userInfo")) {
            String json = (String) SPUtils.get(this, "login_userinfo", "userInfo", "");
            if (!TextUtils.isEmpty(json)) {
                loginUserInfo = new Gson().fromJson(json, LoginUserInfo.class);
                // Either getUserInfoSuccess or getUserInfoError closes this progress dialog.
                showProgressDialog();
                Map<String, Object> p = new HashMap<>();
                p.put("no", loginUserInfo.getNo());
                presenter.getMineInfo(p);
            }
        }
    }

    @OnClick({R.id.iv_header, R.id.tv_brith, R.id.tv_gender, R.id.iv_back_ll,R.id.tv_name, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                // 调用选择图片库
                ImagePicker.getInstance()
                        .setTitle("选择图片或视频")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setSingleType(true)//设置图片视频不能同时选择
                        .setImagePaths(mImageList)//保存上一次选择图片的状态，如果不需要可以忽略
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(MineEditActivity.this, REQUEST_SELECT_IMAGES_CODE);//REQEST_SELECT_IMAGES_CODE为Intent调用的requestCode
                break;
            case R.id.iv_back_ll:
                finish();
                break;
            case R.id.btn_right:
                // An unchanged nickname saves at once. A changed one first fetches the rename
                // count, and its callback decides whether payment must be confirmed.
                if (tvname.equals(tvName.getText().toString().trim())) {
                    saveInfo(true);
                } else {
                    gettimes();
                }
                break;
            case R.id.tv_brith:
                BasisTimesUtils.showDatePickerDialog(this,
                        BasisTimesUtils.THEME_HOLO_DARK, "请选择出生年月日", year, month, day,
                        new BasisTimesUtils.OnDatePickerListener() {
                            @Override
                            public void onConfirm(int year, int month, int day) {
                                // The callback's year, month and day shadow the fields, so the
                                // fields keep today's date and the picker reopens there. DateUtil
                                // formats the dash-joined string before it is shown.
                                tvBrith.setText(DateUtil.dateStrToString(year + "-" + month + "-" + day));
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;

            case R.id.tv_gender:
                List<String> sexs = new ArrayList<>();
                sexs.add("男");
                sexs.add("女");
                // Only the label changes here; saveInfo later maps the two options to sex codes
                // "1" and "2".
                new SuperDialog.Builder(MineEditActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setItems(sexs, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int which) {
                                tvGender.setText(sexs.get(which));
                            }
                        }).setNegativeButton("取消", null)
                        .build();
                break;
            case R.id.tv_name:
                // The notice shows only on the first tap after initView. Both branches make the
                // field focusable so it can be edited.
                if(isfirst){
                    showToast("你有一次免费修改昵称的机会，第二次起每次需支付100答贝");
                    isfirst = false;
                    tvName.setFocusable(true);
                    tvName.setFocusableInTouchMode(true);
                }else {
                    tvName.setFocusable(true);
                    tvName.setFocusableInTouchMode(true);

                }
                break;
            default:

                break;
        }
    }
    private boolean isfirst = true;

    /**
     * Opens the progress dialog, which the rename-count callbacks either close or leave open for
     * saveInfo(false).
     */
    private void gettimes(){
        showProgressDialog();
        Map<String, Object> p = new HashMap<>();
        presenter.getUserRenameTimes(p);
    }

    /**
     * isTimes says whether to open a progress dialog. It is false only when called from
     * getUserRenameTimesSuccess, where the dialog from gettimes is still showing; the update
     * callbacks close it.
     */
    private void saveInfo(boolean isTimes) {
        if(isTimes){
            showProgressDialog();
        }
        Map<String, Object> p = new HashMap<>();
        if (!TextUtils.isEmpty(imgHead)) {
            p.put("headImgUrl", imgHead);
        }
        if (!tvname.equals(tvName.getText().toString().trim())) {
            p.put("nickName", tvName.getText().toString().trim());
        }
        // tvcode holds the loaded sex name, so a gender is sent only when the label differs from
        // it and equals one of the two options; a placeholder label sends nothing.
        if (!tvcode.equals(tvGender.getText().toString().trim())) {
            if (tvGender.getText().toString().equals("男")) {
                p.put("sexName", "男");
                p.put("sexCode", "1");
            } else if (tvGender.getText().toString().equals("女")) {
                p.put("sexName", "女");
                p.put("sexCode", "2");
            }
        }
        if (!tvbirth.equals(tvBrith.getText().toString().trim())) {
            p.put("birthday", "" + tvBrith.getText().toString().trim());
        }
        // The signature is sent on every save, whether or not it changed.
        p.put("signature", tvSingname.getText().toString().trim());
        presenter.updateUserInfo(p);
    }


    @Override
    public void getUserInfoSuccess(LoginUserInfo loginUserInfo) {
        closeProgressDialog();
        tvname = StringUtils.nullToSpace(loginUserInfo.getNickName());
        tvcode = StringUtils.nullToSpace(loginUserInfo.getSexName());
        tvbirth = StringUtils.nullToSpace(loginUserInfo.getBirthday());
        tvsign = StringUtils.nullToSpace(loginUserInfo.getSignature());
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(loginUserInfo.getHeadImgUrl()), ivHeader, options);
        tvDewno.setText(StringUtils.nullToSpace(loginUserInfo.getDewNo()));
        tvName.setText(loginUserInfo.getNickName());
        if ("0".equals(loginUserInfo.getSexCode())) {
            tvGender.setText("点击设置");
        } else {
            tvGender.setText(loginUserInfo.getSexName());
        }

        if (TextUtils.isEmpty(loginUserInfo.getBirthday())) {
            tvBrith.setText("点击设置");
        } else {
            tvBrith.setText(loginUserInfo.getBirthday());
        }
        tvSingname.setText(loginUserInfo.getSignature());


    }

    @Override
    public void getUserInfoError(ApiException ex) {
        closeProgressDialog();
        showToast(ex.getDisplayMessage());
    }

    @Override
    public void updateUserInfoSuccess(Object response) {
        closeProgressDialog();
        // Tells listeners on "ref_mine" to reload before this screen closes.
        RxBus.get().post("ref_mine", 1);
        showToast("保存成功");
        finish();
    }
    @Override
    public void updateUserInfoError(ApiException ex) {
        closeProgressDialog();
        showToast(ex.getDisplayMessage());
    }

    /**
     * Required by MineView; this screen ignores this callback and the feedback callbacks.
     */
    @Override
    public void getPriceByNoSuccess(WalletmyBean myBean) {

    }

    @Override
    public void getPriceByNoError(ApiException ex) {

    }

    /**
     * A count of "0" closes the progress dialog and asks the user to confirm a paid rename. Any
     * other value saves at once, reusing the dialog opened by gettimes.
     */
    @Override
    public void getUserRenameTimesSuccess(String s) {
        Log.e("dev---getTimes-",s);
        // 免费改名次数已用完时需确认付费
        if("0".equals(s)){
            closeProgressDialog();
            quitLogic();
        }else {
            saveInfo(false);
        }
    }

    @Override
    public void getUserRenameTimesError(ApiException ex) {
        closeProgressDialog();
        showToast(ex.getDisplayMessage());
    }

    /**
     * Builds the paid-rename dialog and keeps it in dialog_quit so the confirm button can dismiss
     * it before saving with a fresh progress dialog. Cancelling leaves the form unsaved.
     */
    private void quitLogic() {
        SuperDialog.Builder superDialog = new SuperDialog.Builder(this);
        superDialog.setMessage("您本次修改需支付100答贝").setBackgroundColor(0xFFFFFFFF)
                .setNegativeButton(getResources().getString(R.string.quit_dialog_cancel), null)
                .setPositiveButton(getResources().getString(R.string.quit_dialog_sure), new SuperDialog.OnClickPositiveListener() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    public void onClick(View v) {
                        if (dialog_quit != null)
                            dialog_quit.dismiss();
                        saveInfo(true);
                    }
                });
        dialog_quit = superDialog.build();
    }

    @Override
    public void feedbackError(ApiException ex) {

    }

    @Override
    public void feedbackSuccess(Object response) {

    }

    /**
     * Created as a field along with the activity, so its no-argument constructor ties it to the
     * creating thread's looper. uploadByCos posts to it so the avatar is redrawn there and not
     * inside the upload callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0x04) {
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(imgHead), ivHeader, options);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker returns its selection under "selectItems", and only the first path is sent on
        // to cropping.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            ArrayList<String> imageList = data.getStringArrayListExtra("selectItems");
            if (imageList != null && imageList.size() > 0) {
                sizeCompress(imageList.get(0));
            }
        }
        // 裁剪完成后上传头像
        if (resultCode == 2 && requestCode == 1) {
            // Crop results arrive here with request code 1 from sizeCompress and result code 2.
            // This case returns without calling super.
            String path = data.getStringExtra("resultpath");
            if (path != null) {
                showProgressDialog();
                uploadByCos(path);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts CropImageActivity with the path under "filepath" and request code 1, which
     * onActivityResult matches.
     */
    public void sizeCompress(String path) {
        Intent intent = new Intent(this, CropImageActivity.class);
        intent.putExtra("filepath", path);
        startActivityForResult(intent, 1);
    }
    /**
     * Uploads under the "avatar" name. On success, the returned path becomes imgHead, which the
     * next save sends, and the avatar is redrawn through the handler; on failure imgHead keeps its
     * old value.
     */
    private void uploadByCos(String path) {
        new UpLoadFileToCOSManager().createService(this).setFileName("avatar", null, path)
                .upload(new UpLoadFileToCOSManager.CosXmlResultCallBack() {
                    @Override
                    public void onSuccess(String path) {
                        closeProgressDialog();
                        Log.v("dev-头像", path);
                        imgHead = path;
                        handler.sendEmptyMessage(0x04);
                    }

                    @Override
                    public void onFail(String content) {
                        closeProgressDialog();
                        Log.v("dev-头像",content);
                        showToast("上传失败");
                    }

                    @Override
                    public void onProgress(String content) {

                    }
                });

    }

    /**
     * Holds the dialog built by quitLogic so its confirm listener can dismiss it.
     */
    private DialogFragment dialog_quit = null;

}
