/*
 * After a failed data request, shows a placeholder message on a chart, posting the update 100 ms
 * later through the handler of the activity, which must be a CustomBaseActivity.
 */
package com.alvavio.dew.common.view.fragment;

import com.MpAndroidChart.charts.Chart;
import com.alvavio.base.exception.ApiException;
import com.alvavio.dew.R;
import com.alvavio.dew.common.view.CustomBaseActivity;

public abstract class BaseChartFragment extends LazyLoadFragment {

	public void getBannerDataError(final Chart chart, final ApiException e) {
		if (chart != null)
			((CustomBaseActivity) getActivity()).mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// An empty message shows no_data; anything else, null included, shows
					// load_fail.
					if ("".equalsIgnoreCase(e.getDisplayMessage())) {
						chart.setNoDataText(getContext().getString(R.string.no_data));
					} else {
						chart.setNoDataText(getContext().getString(R.string.load_fail));
					}
					chart.invalidate();
					chart.refreshDrawableState();
				}
			}, 100);
	}

}
