/*
 * Stacks two centred, white, full-size text views. On each page event the first gets the title at
 * position and the second the next title, and TextTransformer places them by the scroll offset.
 * Selection, observer change and invalidation all rerun that path at offset 0.
 */
package android.base.library.presentation.views.widgets;

import android.base.library.presentation.views.widgets.helper.ObservableView;
import android.base.library.presentation.views.widgets.helper.TextTransformer;
import android.base.library.presentation.views.widgets.helper.ViewPagerObserver;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows the title of the pager's current page; while paging, the next title slides in as the
 * current one slides out.
 */
public class TitleIndicator extends FrameLayout implements ObservableView {
    private final TextView mTextCurrent;
    private final TextView mTextNext;
    private final TextTransformer mTextTransformer;
    /**
     * Set by setViewPagerObserver and read by every title lookup, so page events that arrive
     * before it is set throw.
     */
    private ViewPagerObserver mViewPagerObserver;

    public TitleIndicator(Context context) {
        this(context, null);
    }

    public TitleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextTransformer = new TextTransformer(context);
        // The next text is added second, so the frame draws it above the current one.
        mTextCurrent = addText(context);
        mTextNext = addText(context);
    }

    private TextView addText(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    @Override
    public void setViewPagerObserver(ViewPagerObserver viewPagerObserver) {
        mViewPagerObserver = viewPagerObserver;
        // Shows the current page's title at once rather than waiting for the first page event.
        onChanged();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mTextCurrent.setText(getPageTitle(position));
        mTextNext.setText(getPageTitle(position + 1));
        mTextTransformer.transform(mTextNext, mTextCurrent, positionOffset, 1);
    }

    @Override
    public void onPageSelected(int position) {
        onPageScrolled(position, 0, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onChanged() {
        onPageSelected(mViewPagerObserver.getViewPager().getCurrentItem());
    }

    @Override
    public void onInvalidated() {
        onChanged();
    }

    private CharSequence getPageTitle(int position) {
        PagerAdapter adapter = mViewPagerObserver.getViewPager().getAdapter();
        // No adapter, or a position past the last page, gives null, so on the last page the next
        // text is empty.
        return adapter != null && position < adapter.getCount() ? adapter.getPageTitle(position) : null;
    }
}
