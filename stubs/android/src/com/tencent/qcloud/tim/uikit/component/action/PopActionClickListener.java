/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): click handler of a pop-up menu action. */
package com.tencent.qcloud.tim.uikit.component.action;

public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
