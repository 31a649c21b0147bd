/*
 * Pager adapter that builds one ImageView per carousel entry. Glide loads each picture from a
 * fixed host prefix plus the entry's image address, and the view is removed when the pager drops
 * the page.
 */
package five.npay.com.fivelines.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenroren.xiaoniu.activity.bean.LunboBean;

import java.util.List;

/**
 * Home carousel pages: one full-size picture per entry, loaded from the image host.
 */
public class PicAdapter extends PagerAdapter {
	private Context mContext;
	private List<LunboBean.DataBean> mList;

	public PicAdapter(Context context, List<LunboBean.DataBean> list) {
		this.mContext = context;
		// The list is held as given, so the page count follows its current size.
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The ImageView returned by instantiateItem is itself the page key, so an identity check
		// is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(mContext);
		// FIT_XY stretches the picture to fill the page whatever its aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		Glide.with(mContext).load("http://images.example/" + mList.get(position).getImageAddr()).into(imageView);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
