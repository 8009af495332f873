package app.deal.review;

public class PageChangeRunnable implements Runnable	{
	public final RatingFragment _fragment;
	public final int _lastIndex;

	public PageChangeRunnable(RatingFragment obj, int i)
	{
		_fragment = obj;
		_lastIndex = i;
	}

	@Override
	public void run()
	{
			_fragment.reviewDialog.viewPager.setCurrentItem(_lastIndex);
		
	}
}
