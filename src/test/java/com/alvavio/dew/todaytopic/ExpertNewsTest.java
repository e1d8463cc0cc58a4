/*
 * Tests an expert's news feed against the test server: seeded posts shown by their type, likes,
 * comments and replies on a post, and publishing picture and video posts through the device's file
 * picker. Tests seed the store with addPost, or write files into public media folders with device.
 * They then walk the screens: openFeed from the expert page, publishScreen for the kind of post,
 * and pick in the image picker. returnResult passes each finished screen's result back to the
 * screen that started it, both after picking and after publishing. Each test ends by checking the
 * store's comments, praise sets, posts and uploads.
 */
package com.alvavio.dew.todaytopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.alvavio.dew.R;
import com.alvavio.dew.login.mvp.ui.activity.LoginActivity;
import com.alvavio.dew.todaytopic.details.mvp.ui.DkzxDetailsActivity;
import com.alvavio.dew.todaytopic.details.mvp.ui.PublishDkzxPicActivity;
import com.alvavio.dew.todaytopic.details.mvp.ui.PublishDkzxVideoActivity;
import com.alvavio.dew.todaytopic.dkzx.mvp.ui.DkzxActivity;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import dewserver.Store;

/** An expert's news feed, a news item with likes and comments, publishing picture and video posts. */
public class ExpertNewsTest extends TodayTestBase {

    /**
     * Fixed image bytes written as the content of each picture file on the device, so all picked
     * pictures share the same content.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    @Test
    public void expertNewsFeedShowsPicturesAndVideos() {
        Store.Expert x = addIndustry("95", "美食", 1).get(0);
        // Type 1 (pictures), posted 2 hours ago; the video post below is 1 hour old, so the feed
        // lists it first.
        addPost(x, 1, "三张照片", 2);
        addPost(x, 2, "一段视频", 1);
        DkzxActivity feed = openFeed(x);
        RecyclerView posts = list(feed, R.id.recycleview);
        waitFor("the posts", () -> posts.getAdapter().getItemCount() == 2);
        View video = row(posts, 0);
        assertEquals("一段视频", text(video, R.id.actv_content));
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_type_ll).getVisibility());
        View pictures = row(posts, 1);
        assertEquals("三张照片", text(pictures, R.id.actv_content));
        // A type 1 row shows all three seeded image URLs in its nine-grid, while the video row
        // shows video_type_ll instead.
        assertEquals(3, ((ViewGroup) pictures.findViewById(R.id.layout_nine_grid)).getChildCount());

        // Tapping the row opens the details screen, which shows the same post with its three
        // pictures.
        click(pictures.findViewById(R.id.item_ll));
        DkzxDetailsActivity details = follow(DkzxDetailsActivity.class);
        waitFor("the post", () -> "三张照片".equals(text(details, R.id.actv_content)));
        assertEquals(3, ((ViewGroup) details.findViewById(R.id.layout_nine_grid)).getChildCount());
    }

    @Test
    public void expertNewsIsLikedCommentedAndReplied() throws Exception {
        Store.Expert x = addIndustry("96", "旅行", 1).get(0);
        Store.ExpertNews post = addPost(x, 1, "山顶的日出", 1);
        Store.User user = newUser();
        signIn(user.no);
        DkzxActivity feed = openFeed(x);
        RecyclerView posts = list(feed, R.id.recycleview);
        waitFor("the post", () -> posts.getAdapter().getItemCount() == 1);
        click(row(posts, 0).findViewById(R.id.item_ll));
        DkzxDetailsActivity details = follow(DkzxDetailsActivity.class);
        waitFor("the post", () -> "山顶的日出".equals(text(details, R.id.actv_content)));

        // The like is checked twice: on the button's selected state and in the post's praise set
        // in the store.
        click(details, R.id.actv_thumb);
        waitFor("the like", () -> details.findViewById(R.id.actv_thumb).isSelected());
        assertTrue(post.praise.contains(user.no));

        click(details, R.id.actv_chart);
        sendComment("真美");
        waitFor("the comment", () -> "评论成功".equals(lastToast()));
        ExpandableListView comments = details.findViewById(R.id.detail_page_lv_comment);
        assertEquals("真美", text(row(comments, 0), R.id.comment_item_content));
        // comment_item_btn answers that comment; the reply is listed under it only after a pull to
        // refresh.
        click(row(comments, 0).findViewById(R.id.comment_item_btn));
        sendComment("在哪座山");
        waitFor("the reply", () -> "回复成功".equals(lastToast()));
        pull(details.findViewById(R.id.order_refresh), true);
        // Two visible rows: the comment and its one reply.
        waitFor("the reply under the comment", () -> comments.getChildCount() == 2);
        assertEquals("在哪座山", text(row(comments, 1), R.id.reply_item_content));
        click(row(comments, 1).findViewById(R.id.reply_item_like));
        waitFor("the reply's like", () -> "1".equals(text(row(comments, 1), R.id.reply_item_like_num)));

        // latestBy gives the user's newest comment, which is the reply; its parentNo leads to the
        // comment on the post.
        Store.Comment reply = latestBy(user.no);
        assertTrue(reply.praise.contains(user.no));
        Store.Comment comment = server.store().comments.get(reply.parentNo);
        // The comment points at the post's no, with commentType 1 and the commenting user,
        // compared as one string so a failure shows all three.
        assertEquals(post.no + " 1 " + user.no, comment.recordNo + " " + comment.commentType + " " + comment.userNo);
    }

    @Test
    public void publishesPicturePostOnTopOfTheFeed() throws Exception {
        Store.Expert x = addIndustry("97", "摄影", 1).get(0);
        // An older post, 100 hours back, so the new post has to come out on top.
        addPost(x, 1, "上周的照片", 100);
        Store.User user = newUser();
        signIn(user.no);
        // Both files hold the same bytes and differ only in their paths, which is what pick
        // matches on.
        String first = device(Environment.DIRECTORY_PICTURES, "sky.png", PNG);
        String second = device(Environment.DIRECTORY_PICTURES, "sea.png", PNG);
        DkzxActivity feed = openFeed(x);
        PublishDkzxPicActivity publish = publishScreen(feed, "图文", PublishDkzxPicActivity.class);
        type(publish, R.id.requst_content, "海边的天空");
        click(publish, R.id.actv_wordandpic);
        // pick ticks both files and confirms with 完成(2/9); the two picked pictures then fill this
        // screen's list.
        pick(publish, first, second);
        assertEquals(2, list(publish, R.id.recycleview).getAdapter().getItemCount());

        click(publish, R.id.submit);
        // Publishing is asynchronous: the test polls until the screen finishes, and only then
        // checks the success toast.
        waitFor("the post", () -> publish.isFinishing());
        assertEquals("图文发布成功", lastToast());
        // Hands the publish result to the feed, after which it lists two posts with the new one
        // first, under the user's name.
        returnResult(feed, publish);
        RecyclerView posts = list(feed, R.id.recycleview);
        waitFor("the post on top of the feed", () -> posts.getAdapter().getItemCount() == 2);
        assertEquals("海边的天空", text(row(posts, 0), R.id.actv_content));
        assertEquals(user.nickName, text(row(posts, 0), R.id.user_name));
        assertEquals(2, ((ViewGroup) row(posts, 0).findViewById(R.id.layout_nine_grid)).getChildCount());

        Store.ExpertNews post = latestPost(x);
        assertEquals(user.no, post.createUserNo);
        assertEquals(2, post.images.size());
        // Each image URL must lead to a file the server has stored; uploads are keyed by the path
        // part of the URL.
        for (String url : post.images) {
            assertTrue(url, server.store().uploads.containsKey(Uri.parse(url).getPath()));
        }
    }

    @Test
    public void publishesVideoPostWithItsFrameAsCover() throws Exception {
        Store.Expert x = addIndustry("98", "运动", 1).get(0);
        Store.User user = newUser();
        signIn(user.no);
        // The clip's bytes are plain text; the test only checks that they reach the server byte
        // for byte.
        String clip = device(Environment.DIRECTORY_MOVIES, "goal.mp4", "mp4 bytes of a goal".getBytes("UTF-8"));
        // Registers a 320×180 frame at time 1 for this path, so the app gets a bitmap when it
        // takes a frame from the clip for the cover.
        ShadowMediaMetadataRetriever.addFrame(clip, 1, Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888));
        DkzxActivity feed = openFeed(x);
        PublishDkzxVideoActivity publish = publishScreen(feed, "视频", PublishDkzxVideoActivity.class);
        type(publish, R.id.requst_content, "绝杀");
        click(publish, R.id.actv_video);
        pick(publish, clip);
        // A video post holds a single item, which pick confirms with 完成(1/1).
        assertEquals(1, list(publish, R.id.recycleview).getAdapter().getItemCount());

        click(publish, R.id.submit);
        waitFor("the post", () -> publish.isFinishing());
        assertEquals("视频成功", lastToast());
        returnResult(feed, publish);
        RecyclerView posts = list(feed, R.id.recycleview);
        waitFor("the post in the feed", () -> posts.getAdapter().getItemCount() == 1);
        assertEquals("绝杀", text(row(posts, 0), R.id.actv_content));
        assertEquals(View.VISIBLE, row(posts, 0).findViewById(R.id.video_type_ll).getVisibility());

        Store.ExpertNews post = latestPost(x);
        // Type 2 is a video post, the same type addPost uses for the seeded video row.
        assertEquals(2, post.newsType);
        byte[] video = server.store().uploads.get(Uri.parse(post.videoUrl).getPath()).bytes;
        assertEquals("mp4 bytes of a goal", new String(video, "UTF-8"));
        // The cover taken from the frame is uploaded on its own and saved as headImgUrl.
        assertTrue(server.store().uploads.containsKey(Uri.parse(post.headImgUrl).getPath()));
    }

    @Test
    public void publishingNeedsLoginAndContent() throws Exception {
        Store.Expert x = addIndustry("99", "读书", 1).get(0);
        DkzxActivity feed = openFeed(x);
        // With no user signed in, 发布 leads to the login screen instead of the kind dialog.
        click(feed, R.id.btn_right);
        started(LoginActivity.class);

        signIn(newUser().no);
        PublishDkzxPicActivity publish = publishScreen(feed, "图文", PublishDkzxPicActivity.class);
        click(publish, R.id.submit);
        waitFor("the answer", () -> lastToast() != null);
        assertEquals("请输入内容", lastToast());
        // The screen stays open, and latestPost is null because the expert has no post at all.
        assertTrue(!publish.isFinishing() && latestPost(x) == null);
    }

    /** The expert's news feed, from the expert's page. */
    private DkzxActivity openFeed(Store.Expert x) {
        // ll_group_dkdetail_information on the expert page is the way into the news feed.
        click(openExpert(x), R.id.ll_group_dkdetail_information);
        return follow(DkzxActivity.class);
    }

    /** "发布" and the kind of post. */
    private <T extends Activity> T publishScreen(DkzxActivity feed, String kind, Class<T> screen) {
        click(feed, R.id.btn_right);
        // The kind is chosen by its visible label, 图文 or 视频, in the dialog that 发布 opens.
        click(withText(dialog(), kind));
        return follow(screen);
    }

    /** The picker lists the device's files: the user ticks these and taps 完成; the result goes back to the screen. */
    private void pick(Activity screen, String... paths) {
        ImagePickerActivity picker = follow(ImagePickerActivity.class);
        GridView grid = first(picker.getWindow().getDecorView(), GridView.class);
        // For each path, every grid item is compared with it, and the matching position is tapped;
        // the items are the absolute paths that device returns.
        for (String path : paths) {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                if (path.equals(grid.getAdapter().getItem(i))) {
                    grid.performItemClick(grid.getChildAt(i), i, i);
                }
            }
        }
        // Lets the picker handle the taps before its confirm button is looked up by its label.
        idle();
        // The label holds the picked count and the limit: 9 when several files are picked, 1 for a
        // single file, e.g. 完成(2/9) or 完成(1/1).
        click(withText(picker.getWindow().getDecorView(), "完成(" + paths.length + "/" + (paths.length == 1 ? 1 : 9) + ")"));
        returnResult(screen, picker);
    }

    /** Android hands the finished screen's result to the screen that started it. */
    private static void returnResult(Activity caller, Activity finished) {
        // Only a finished screen has a result to pass on.
        assertTrue(finished.isFinishing());
        // Delivers the request intent, result code and data to the caller's onActivityResult, then
        // idles so the work it starts can run.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** A file in one of the device's public media folders. */
    private static String device(String folder, String name, byte[] bytes) throws Exception {
        // The file goes under the public media folder of the given kind, pictures or movies, where
        // the picker can list it.
        File file = new File(Environment.getExternalStoragePublicDirectory(folder), name);
        // The folder is created first, in case it does not exist yet in the test file system.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return file.getAbsolutePath();
    }

    /** A post of the expert's, with three pictures and a video (shown by type). */
    private static Store.ExpertNews addPost(Store.Expert x, int type, String text, int hoursAgo) {
        Store.ExpertNews n = new Store.ExpertNews();
        // The no is built from the expert's no, the type and the age: expert E, type 1, 2 hours
        // ago gives En12. A second post with the same three values replaces the first in the map.
        n.no = x.no + "n" + type + hoursAgo;
        n.expertNo = x.no;
        n.newsType = type;
        n.newsData = text;
        n.createUserNo = x.no;
        // Every post gets three image URLs and a video URL whatever its type; the feed tests show
        // that the type decides what a row shows.
        for (int i = 0; i < 3; i++) {
            n.images.add(server.url() + "/static/" + n.no + i + ".png");
        }
        n.videoUrl = server.url() + "/static/" + n.no + ".mp4";
        // The store's monitor is held, as in all these tests, so reading the clock and adding the
        // post happen together.
        synchronized (server.store()) {
            // createTime is hoursAgo hours before the store's clock, in milliseconds: 2 hours back
            // is 7200000 ms.
            n.createTime = server.store().now() - hoursAgo * 3600000L;
            server.store().expertNews.put(n.no, n);
        }
        return n;
    }

    /**
     * Returns the expert's post that comes last when iterating the store's posts, or null when the
     * expert has none.
     */
    private static Store.ExpertNews latestPost(Store.Expert x) {
        Store.ExpertNews last = null;
        synchronized (server.store()) {
            for (Store.ExpertNews n : server.store().expertNews.values()) {
                last = n.expertNo.equals(x.no) ? n : last;
            }
        }
        return last;
    }
}
