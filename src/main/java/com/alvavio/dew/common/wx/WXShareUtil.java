/*
 * Builds WX open SDK share requests for text, a drawable image, music, video and web pages, and
 * hands each one to an IWXAPI through sendReq. Each method wraps a media object in a
 * WXMediaMessage and, where needed, attaches thumbnail bytes. It then puts the message in a
 * SendMessageToWX.Req with a scene and, for most methods, a transaction id. The five WX-prefixed
 * methods share the lazily created static api and always use the chat-session scene. shareWeb and
 * shareTextToWx create a fresh api on every call and take the scene from the caller; only shareWeb
 * checks that the app is installed.
 */
package com.alvavio.dew.common.wx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alvavio.base.utils.Bitmap2Byte;
import com.alvavio.dew.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXShareUtil {

  /**
   * Created from the Context of whichever WX-prefixed method runs first, then reused by all five
   * of them. shareWeb and shareTextToWx use their own local instances instead.
   */
  private static IWXAPI api;

  /**
   * Leaves req.transaction unset, unlike the other send methods. The text is also copied into the
   * description.
   */
  public static void WXTextShare(String text, Context context) {
    //初始化一个WXTextObject对象
    WXTextObject textObj = new WXTextObject();
    textObj.text = text;
    //用WXTextObject对象初始化一个WXMediaMessage对象
    WXMediaMessage msg = new WXMediaMessage();
    msg.mediaObject = textObj;
    //发送文本类型的消息时，title字段不起作用
    msg.description = text;

    //构造一个Req
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.message = msg;
    //发送到聊天界面
    req.scene = SendMessageToWX.Req.WXSceneSession;
    if (api == null) {
      api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
    }
    api.sendReq(req);
  }

  /**
   * Decodes the drawable resource and sends it as the image. A scaled copy becomes the thumbnail.
   */
  public static void WXBitmapShare(int bitmapId, Context context) {
    Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), bitmapId);
    WXImageObject imgObj = new WXImageObject(bmp);

    WXMediaMessage msg = new WXMediaMessage();
    msg.mediaObject = imgObj;

    int THUMB_SIZE = 100;
    // Scaling ignores aspect ratio. For example, a 400x200 source becomes a 100x100 thumbnail.
    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
    msg.thumbData = Bitmap2Byte.bitmap2byteArray(thumbBmp);
    // The source is recycled only after createScaledBitmap has produced the thumbnail from it.
    bmp.recycle();

    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = buildTransaction("img");
    req.message = msg;
    req.scene = SendMessageToWX.Req.WXSceneSession;
    if (api == null) {
      api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
    }
    api.sendReq(req);
  }

  /**
   * Joins the current time in milliseconds with the type. For example, 1234567890123 and "img"
   * give "1234567890123img", so two calls with the same type in the same millisecond yield the
   * same id.
   */
  private static String buildTransaction(final String type) {
    return System.currentTimeMillis() + type;
  }

  /**
   * Shares a music URL with a fixed title and description. The thumbnail comes from a fixed mipmap
   * resource.
   */
  public static void WXMusicShare(String url, Context context) {
    WXMusicObject music = new WXMusicObject();
    music.musicUrl = url;
    WXMediaMessage msg = new WXMediaMessage();
    msg.mediaObject = music;
    msg.title = "音乐标题";
    msg.description = "音乐描述";
    Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.a3p);
    msg.thumbData = Bitmap2Byte.bitmap2byteArray(thumb);
    //构造一个Req
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = buildTransaction("music");
    req.message = msg;
    req.scene = SendMessageToWX.Req.WXSceneSession;
    if (api == null) {
      api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
    }
    api.sendReq(req);
  }

  /**
   * Follows the same pattern as the music share, but wraps a WXVideoObject around the video URL.
   */
  public static void WXVideoShare(String url, Context context) {
    WXVideoObject video = new WXVideoObject();
    video.videoUrl = url;

    WXMediaMessage msg = new WXMediaMessage();
    msg.mediaObject = video;
    msg.title = "视频标题";
    msg.description = "视频描述";
    Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.a3p);
    msg.thumbData = Bitmap2Byte.bitmap2byteArray(thumb);
    //构造一个Req
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = buildTransaction("video");
    req.message = msg;
    req.scene = SendMessageToWX.Req.WXSceneSession;
    if (api == null) {
      api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
    }
    api.sendReq(req);
  }

  /**
   * The caller supplies the title and description. The thumbnail is the same fixed mipmap resource
   * used by the music and video shares.
   */
  public static void WXWebpageShare(String webpageUrl, String title, String description,
      Context context) {
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = webpageUrl;
    WXMediaMessage msg = new WXMediaMessage();
    msg.mediaObject = webpage;
    msg.title = title;
    msg.description = description;
    Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.a3p);
    msg.thumbData = Bitmap2Byte.bitmap2byteArray(thumb);
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = buildTransaction("webpage");
    req.message = msg;
    req.scene = SendMessageToWX.Req.WXSceneSession;
    if (api == null) {
      api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
    }
    api.sendReq(req);
  }

  /**
   * 分享 URL
   *
   * @param context 上下文
   * @param url 网页 URL
   * @param title 标题
   * @param content 内容
   * @param bmp 缩略图
   * @param shareToScene 分享场景
   */
  public static void shareWeb(Context context, String url, String title, String content,
      Bitmap bmp, int shareToScene) {
    // A new api is built on each call. The method returns silently, without sending, when the app
    // is not installed.
    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
    if (!api.isWXAppInstalled()) {
      // 未安装微信，不分享
      return;
    } else {
      WXWebpageObject webpage = new WXWebpageObject();
      webpage.webpageUrl = url;

      WXMediaMessage msg = new WXMediaMessage();
      msg.mediaObject = webpage;

      String content_g = content;
      String title_g = title;

      int max_content = 20;
      int max_description = 100;

      // substring(0, max - 1) keeps max - 1 characters, so a 25-character title becomes 19
      // characters while a 20-character title stays whole. A null title or content throws
      // NullPointerException here.
      if (title.length() > max_content) {
        title_g = title_g.substring(0, max_content - 1);
      }

      // For example, a 150-character content becomes 99 characters.
      if (content.length() > max_description) {
        content_g = content_g.substring(0, max_description - 1);
      }

      msg.title = title_g;
      msg.description = content_g;

      msg.setThumbImage(bmp);

      SendMessageToWX.Req req = new SendMessageToWX.Req();
      // A fixed transaction string is used here, not the timestamp form from buildTransaction.
      req.transaction = "webpage";
      req.message = msg;
      req.scene = shareToScene;

      api.sendReq(req);

    }
  }

  /**
   * The api is created before the check, but nothing is built or sent when the text is null or
   * empty.
   */
  public static void shareTextToWx(Context context, String text, int shareToScene) {
    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
    if (text == null || text.length() == 0) {
      return;
    } else {
      // 初始化一个WXTextObject对象
      WXTextObject textObj = new WXTextObject();
      textObj.text = text;

      // 用WXTextObject对象初始化一个WXMediaMessage对象
      WXMediaMessage msg = new WXMediaMessage();
      msg.mediaObject = textObj;
      // 发送文本类型的消息时，title字段不起作用
      msg.description = text;

      // 构造一个Req
      SendMessageToWX.Req req = new SendMessageToWX.Req();
      req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
      req.message = msg;
      req.scene = shareToScene;

      // 调用api接口发送数据到微信
      api.sendReq(req);
    }
  }
}
