/*
 * ButterKnife binding for MessageFragment: the constructor looks up the conversation layout and
 * the group row in the given root view, failing if either id is missing or of another type, and
 * assigns them to the fragment's fields; unbind clears both fields and drops the target.
 */
package com.alvavio.dew.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavio.dew.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MessageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
    target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so unbind may be called only once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mConversationLayout = null;
    target.ll_group = null;

    this.target = null;
  }
}
