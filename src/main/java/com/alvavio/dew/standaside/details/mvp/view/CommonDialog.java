/*
 * Shows a dialog that plays one video URL in a DemoQSVideoView sized to the screen width at 16:9.
 * onCreate finds the player, sizes it, installs a play listener and loads the URL; show() then
 * starts playback, so the player exists only after the first show. The listener dismisses the
 * dialog on status 5. It hides the dialog and shows it again as the player mode switches between
 * 101 and 100, tracking this in the static ishide and modestate fields. When the floating window's
 * close button is pressed, it closes through the caller's OnClickBottomListener.
 */
package com.alvavio.dew.standaside.details.mvp.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alvavio.dew.R;

import org.song.videoplayer.DemoQSVideoView;
import org.song.videoplayer.PlayListener;
import org.song.videoplayer.QSVideo;
import org.song.videoplayer.Util;
import org.song.videoplayer.media.AndroidMedia;
import org.song.videoplayer.media.BaseMedia;

/**
 * 播放视频的对话框
 */
public class CommonDialog extends Dialog {
    /**
     * Static, so the hidden flag and the last mode are shared by every instance and survive
     * dismissal.
     */
    public static boolean ishide;
    public static int modestate;
    private String mvideourl;
    public OnClickBottomListener onClickBottomListener;
    private Context mContent;
    private DemoQSVideoView demoVideoView;
public CommonDialog(Context context,String videurl) {
        super(context, R.style.CustomDialog);
    mvideourl=videurl;
    mContent=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        setCanceledOnTouchOutside(true); //按空白处可以取消
        initView();
        refreshView();
        initEvent();
    }
    private void initView(){
        demoVideoView = (DemoQSVideoView) findViewById(R.id.videoplayer);
    }
    private void refreshView(){
        showVideo();
    }
    private void initEvent(){

    }
    @Override
    public  void show(){
        super.show();
        demoVideoView.play();

    }

    /**
     * pau and res assume the dialog has been shown once; before that, demoVideoView is still null.
     */
    public  void pau(){
        demoVideoView.pause();
    }
    public  void res(){
        demoVideoView.play();
    }
    /**
     * 设置按钮监听接口
     * @param onClickBottomListener
     */
    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener){
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     *底部的点击事件监听
     */
    public interface OnClickBottomListener{
        /**
         * 点击取消按钮
         */
        void onNegtiveClick();
    }

    private void showVideo()
    {
        // Height is width*9/16 in integer pixels; a 1080-pixel-wide screen gives 607.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mContent.getResources().getDisplayMetrics().widthPixels*9/16);
        demoVideoView .setLayoutParams(params);
        demoVideoView.enterFullMode =3;
        demoVideoView.isWindowGesture=true;
        demoVideoView.setPlayListener(new PlayListener() {

            int mode;
            @Override
            public void onStatus(int status) {//@PlayStatus
                if(status==5){
                    demoVideoView.quitWindowFullscreen();
                    dismiss();

                }

            }

            @Override
            public void onMode(int mode) {//@PlayMode
                this.mode = mode;
                modestate = mode;
                if (mode == 101)
                {
                    hide();
                    ishide = true;
                }
                // show() here is this class's override, so showing the dialog again after a hide
                // also calls play() again.
                if (mode == 100 && ishide)
                {
                    show();
                    ishide = false;
                }

            }
            @Override
            public void onEvent(int what,Integer... extra) {
                // Full-screen flags are toggled only in mode 100 and on API 19 or later; an
                // extra[0] of 0 clears them, and any other value sets them.
                if( what==1001&&mode==100&&Build.VERSION.SDK_INT>=19){//命令事件
                    if(extra[0]==0){
                        Util.CLEAR_FULL(mContent);
                    }else{
                        Util.SET_FULL(mContent);

                    }
                }
                if( what==1005&&extra[0]==R.id.help_float_close){
                    if(demoVideoView.isSystemFloatMode()) {
                        // Needs a listener set through setOnClickBottomListener beforehand, as it
                        // is called without a null check.
                        onClickBottomListener.onNegtiveClick();
                        dismiss();
                    }
                }
            }
        });
        play(mvideourl,AndroidMedia.class);
    }


    /**
     * Releases any previous source before loading; all four entries point at the same url and
     * differ only in their labels.
     */
    private void play(String url, Class<? extends BaseMedia> media){
        demoVideoView.release();
        demoVideoView.setDecodeMedia(media);
        demoVideoView.setUp(
                QSVideo.Build(url).title("").definition("标清").resolution("标清 720P").build(),
                QSVideo.Build(url).title("").definition("高清").resolution("高清 1080P").build(),
                QSVideo.Build(url).title("").definition("2K").resolution("超高清 2K").build(),
                QSVideo.Build(url).title("").definition("4K").resolution("极致 4K").build()
        );
    }


    public void backfull() {
        if (demoVideoView!=null){
            demoVideoView.quitWindowFullscreen();

        }


    }

    public void release() {
        if (demoVideoView!=null){
            demoVideoView.release();

        }


    }
}
