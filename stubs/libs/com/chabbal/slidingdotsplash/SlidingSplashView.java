// Stand-in for com.chabbal.slidingdotsplash.SlidingSplashView (the SlidingDotSplash library, served
// by no registry here): pages through the images of its imageResources attribute (an array of
// drawables, declared in res/values/attrs_stubs.xml) with a row of dots for the pages; a tap on a
// page reports its index to the OnItemClickListener.
package com.chabbal.slidingdotsplash;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.he.lichdungsu.R;

/**
 * Reads the drawable ids once in the constructor, pages them in a ViewPager whose adapter builds
 * one ImageView per page, and overlays one 8dp dot per image near the bottom. On each page change
 * showPage repaints the dots with new oval drawables: opaque white for the page shown and
 * half-transparent white for the rest. With no imageResources attribute there are no pages and no
 * dots.
 */
public class SlidingSplashView extends FrameLayout {

    private final int[] images;
    private final LinearLayout dots;
    private OnItemClickListener onItemClickListener;

    public SlidingSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingSplashView);
        int arrayId = a.getResourceId(R.styleable.SlidingSplashView_imageResources, 0);
        a.recycle();
        if (arrayId == 0) {
            images = new int[0];
        } else {
            TypedArray array = getResources().obtainTypedArray(arrayId);
            images = new int[array.length()];
            for (int i = 0; i < images.length; i++) {
                images[i] = array.getResourceId(i, 0);
            }
            array.recycle();
        }

        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new ImagesAdapter());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int dp = Math.round(getResources().getDisplayMetrics().density);
        dots = new LinearLayout(context);
        for (int i = 0; i < images.length; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(8 * dp, 8 * dp);
            params.setMargins(4 * dp, 0, 4 * dp, 0);
            dots.addView(dot, params);
        }
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = 16 * dp;
        addView(dots, dotsParams);
        showPage(0);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private void showPage(int page) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == page ? 0xFFFFFFFF : 0x80FFFFFF);
            dots.getChildAt(i).setBackground(circle);
        }
    }

    private class ImagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(images[position]);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onPagerItemClick(view, position);
                    }
                }
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
