/*
 * ButterKnife binding for RTImChatActivity: the constructor fills the statusbar and chatLayout
 * fields from the root view, failing if either id is missing, and unbind nulls them and releases
 * the target.
 */
package com.alvavio.dew.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavio.dew.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class RTImChatActivity_ViewBinding<T extends RTImChatActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RTImChatActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusbar = Utils.findRequiredView(source, R.id.statusbar, "field 'statusbar'");
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", ChatLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusbar = null;
    target.chatLayout = null;

    this.target = null;
  }
}
