/*
 * Renders each SendMessage from the inherited datas list as one list row, choosing the layout by
 * message type: types 0 and 4 show plain coloured text only, type 1 shows an avatar, a flag badge
 * and an HTML-built line, and every other type shows avatar, badge and a two-colour "name:message"
 * line. Rows are recycled through a ViewHolder kept in the view's tag. Taps only act on types 2
 * and 3: the avatar opens CheckUserinfoActivity for that user number, and the text calls back into
 * the owning StandAsideYsActivity.
 */
package com.alvavio.dew.standaside.details.mvp.ysadapter;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.dew.R;
import com.alvavio.dew.mine.main.mvp.ui.activity.CheckUserinfoActivity;
import com.alvavio.dew.standaside.ysaside.mvp.entity.SendMessage;
import com.alvavio.dew.standaside.ysaside.mvp.ui.StandAsideYsActivity;

public class MessageAdapter extends BaseListAdapter<SendMessage> {

	/**
	 * Kept as the concrete StandAsideYsActivity rather than a plain Context so the text click
	 * handler can call sendMessagetoPerson on it.
	 */
	private StandAsideYsActivity context;
	private DisplayImageOptions options;

	public MessageAdapter(StandAsideYsActivity context) {
		super(context);
		this.context = context;

		// Built once and shared by every row: a placeholder while loading, default_head for an
		// empty URI or a failed load, memory caching, EXIF orientation honoured, and corners
		// rounded with a 140-pixel radius.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.web_vedio_play_default)
				.showImageForEmptyUri(R.mipmap.default_head)
				.showImageOnFail(R.mipmap.default_head).cacheInMemory(true)
				.considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(140)).build();
	}

	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// A null view means no recycled row is available, so the layout is inflated once and its
		// three children are looked up and stored in the tag for later reuse.
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.item_message, null, false);
			holder.user_img = (ImageView) view.findViewById(R.id.user_img);
			holder.message = (TextView) view.findViewById(R.id.message);
			holder.user_img_flag = (ImageView) view.findViewById(R.id.user_img_flag);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		final SendMessage message = datas.get(position);
		if (message.getMessageType() == 0) {
			holder.user_img.setVisibility(View.GONE);
			holder.user_img_flag.setVisibility(View.GONE);
			holder.message.setText(message.getMessage());
			holder.message.setTextColor(context.getResources().getColor(
					R.color.main02c780));
		} else if (message.getMessageType() == 1) {
			holder.user_img.setVisibility(View.VISIBLE);
			holder.user_img_flag.setVisibility(View.VISIBLE);
			// Badge background by user flag: 1 and 2 pick the two shape drawables, and any other
			// value falls back to the loading placeholder image.
			if(message.getUserFlag()==1){
				holder.user_img_flag.setBackground(context.getResources().getDrawable(R.drawable.shap_blue));
			}else if(message.getUserFlag()==2){
				holder.user_img_flag.setBackground(context.getResources().getDrawable(R.drawable.shap_red));
			}else{
				holder.user_img_flag.setBackgroundResource(R.mipmap.web_vedio_play_default);
			}
			// Each fragment carries its own inline colour and Html.fromHtml turns the string into
			// styled text, so no setTextColor call is made for this type.
			String html = "<font color='#d5c6a1'>管理员:</font><font color='#fdc904'>"+message.getMoney()+"</font><font color='#02c780'>"
					+ message.getMessage()
					+ "</font><font color='#d5c6a1'>"
					+ message.getUserName() + "</font><font color='#02c780'>获得</font>";
			holder.message.setText(Html.fromHtml(html));
			ImageLoader.getInstance().displayImage(
					StringUtils.setEmptyString(message.getUserHeadImage()),
					holder.user_img, options);
		} else if(message.getMessageType() == 4){
			holder.user_img.setVisibility(View.GONE);
			holder.user_img_flag.setVisibility(View.GONE);
			holder.message.setText(message.getMessage());
			holder.message.setTextColor(context.getResources().getColor(
					R.color.main02c780));
		}
		else {
			holder.user_img.setVisibility(View.VISIBLE);
			holder.user_img_flag.setVisibility(View.VISIBLE);
			if(message.getUserFlag()==1){
				holder.user_img_flag.setBackground(context.getResources().getDrawable(R.drawable.shap_blue));
			}else if(message.getUserFlag()==2){
				holder.user_img_flag.setBackground(context.getResources().getDrawable(R.drawable.shap_red));
			}else{
				holder.user_img_flag.setBackgroundResource(R.mipmap.web_vedio_play_default);
			}
			ImageLoader.getInstance().displayImage(
					StringUtils.setEmptyString(message.getUserHeadImage()),
					holder.user_img, options);
			// The plain text is set first only so it can be read back into a
			// SpannableStringBuilder; for name "Ann" and message "hi" the text is "Ann:hi", the
			// mainfdc904 span covers 0 to 4 ("Ann:") and the maind5c6a1 span covers 4 to 6 ("hi").
			holder.message.setText(message.getUserName() + ":"
					+ message.getMessage());
			SpannableStringBuilder builder = new SpannableStringBuilder(
					holder.message.getText().toString());
			ForegroundColorSpan redSpan = new ForegroundColorSpan(
					context.getResources().getColor(R.color.mainfdc904));
			ForegroundColorSpan whiteSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.maind5c6a1));
			builder.setSpan(redSpan, 0, message.getUserName().length() + 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(whiteSpan, message.getUserName().length() + 1,
					builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			holder.message.setText(builder);
		}
		// Listeners are reattached on every bind because the view may be recycled; each captures
		// this position's message, so a tap always acts on the row currently shown.
		holder.user_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (message.getMessageType() == 3 || message.getMessageType() == 2) {
					Intent intent = new Intent(context,
							CheckUserinfoActivity.class);
					intent.putExtra("userno", message.getUserNo());
					context.startActivity(intent);
				}
			}
		});
		holder.message.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (message.getMessageType() == 3 || message.getMessageType() == 2) {
					context.sendMessagetoPerson(message.getUserName());
				}
			}
		});
		return view;
	}

	/**
	 * Caches the row's child views so recycled rows skip findViewById.
	 */
	public class ViewHolder {
		TextView message;
		ImageView user_img;
		ImageView user_img_flag;
	}

}
