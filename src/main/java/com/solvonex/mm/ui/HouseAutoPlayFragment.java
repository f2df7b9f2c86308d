/*
 * Base fragment that puts a timed, auto-playing image banner at the top of a search screen and
 * sizes it from the screen width. initContentView finds the banner view. setAutoPlayDataList then
 * runs initData, which builds a fresh adapter, sets the size, the 3-second interval and the page
 * dots, and finally loads the list of drawable resource ids into the adapter. The banner must
 * therefore be found before any data is set.
 */
package com.solvonex.mm.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ab.adapter.AbPagerAdapter;
import com.ab.util.AbAppUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solvonex.mm.R;
import com.solvonex.mm.ui.view.AutoPlayView;

import java.util.List;

/**
 *  mAutoPlayHeight : get the sliding banner imageView height.
 */
public abstract class HouseAutoPlayFragment extends SearchFragment {

    protected AutoPlayView mAutoPlay;
    private AutoPlayAdapter mAutoPlayAdapter;
    private RelativeLayout rl_point;
    protected int mAutoPlayHeight;

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        // A banner view that a subclass has already assigned is kept; otherwise it is looked up in
        // the inflated layout.
        if(mAutoPlay == null){
            mAutoPlay = (AutoPlayView) view.findViewById(R.id.layout_auto_play);
        }
        rl_point = (RelativeLayout) mAutoPlay.findViewById(R.id.rl_point);
    }


    protected void initData(){
        // Height follows a 640:360 ratio to the screen width, using integer math. For example, a
        // width of 1080 gives 1080 * 360 / 640 = 607.
        mAutoPlayHeight = AbAppUtil.getDisplayMetrics(getActivity()).widthPixels * 360 / 640;
        mAutoPlay.setLayoutParams(new LinearLayout.LayoutParams(AbAppUtil.getDisplayMetrics(getActivity()).widthPixels, mAutoPlayHeight));
        mAutoPlayAdapter = new AutoPlayAdapter(getActivity());
        mAutoPlay.setAdapter(mAutoPlayAdapter);
        mAutoPlay.setInterval(3000L);
        mAutoPlay.setPoint(true);
    }

    protected void setAutoPlayDataList(List<Integer> imgs) {
        // Calls initData each time, so every call replaces the adapter and resets the size before
        // the new list is loaded.
        initData();
        mAutoPlayAdapter.setDataList(imgs);
        mAutoPlayAdapter.notifyDataSetChanged();
    }

    protected void setPointGone() {
        mAutoPlay.setPoint(false);
    }

    /**
     * Each item is a drawable resource id, which the view displays through setImageResId.
     */
    public class AutoPlayAdapter extends AbPagerAdapter <Integer>{

        public AutoPlayAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayout() {
            return R.layout.house_detail_list_item_auto_play;
        }

        @Override
        public void onUpdateView(View convertView, int position) {
            SimpleDraweeView iv = (SimpleDraweeView)convertView.findViewById(R.id.iv_image);
            iv.setImageResId((Integer) getItem(position));
            iv.setOnClickListener(new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                }
            });

        }
    }
}
