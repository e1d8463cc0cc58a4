/* Stand-in for MZBannerView (com.zhouwei.mzbanner, not served): a ViewPager banner built in code. */
package com.zhouwei.mzbanner.holder;

/**
 * Gives a fresh holder for each banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
